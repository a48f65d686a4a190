/*
 * Shows the user's finance phone and saved payment cards, and starts the flows that add, delete or
 * re-prioritise a card. Each time the screen starts, it hides the network error view and asks the
 * presenter for the finance phone. If a phone comes back, onFinancePhone asks for the cards, and
 * onPaymentsCardsList rebuilds the rows. Delete and star taps go to the presenter, and its
 * onDeletePaymentCard and onEditPaymentCard callbacks reload the list. The presenter is bound in
 * onCreate and unbound in onDestroy, and analytics failures are caught and only logged.
 */
package com.zenrotia.ui.payments.cards.list

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.ui.payments.cards.add.ActionPaymentCardActivity
import com.zenrotia.ui.payments.paymentphone.PaymentPhoneActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import kotlinx.android.synthetic.main.activity_payment_card_list.*
import kotlinx.android.synthetic.main.item_payment_card.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentCardListActivity : AppCompatActivity(), PaymentCardListView {

    companion object {
        const val TAG = "PaymentCardListActivity"
    }

    /**
     * Koin's viewModel delegate resolves the presenter lazily and keeps it across configuration
     * changes, so it is bound to each new activity instance.
     */
    val presenter by viewModel<PaymentCardListPresenter>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_payment_card_list)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Binding must come before onStart, which calls getFinancePhone, so the presenter has a
        // view to call back into.
        presenter.bindView(this)

        toolbar_title.setOnClickListener { onBackPressed() }
        toolbar_back.setOnClickListener { onBackPressed() }

        // This button opens the phone screen first and logs step1, while tvAddCard asks the
        // presenter for an add-card URL and logs step2.
        btnAddCard.setOnClickListener {
            startActivity(Intent(this, PaymentPhoneActivity::class.java))
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
            // The try keeps a failed analytics call from undoing the navigation already started
            // above.
            try {
                val params = FirebaseHelper(null).firebaseBundle()

                FirebaseAnalytics.getInstance(this).logEvent("bank_cards_add_step1", params)
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
            }
        }

        ivEditPhone.setOnClickListener {
            startActivity(Intent(this, PaymentPhoneActivity::class.java))
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }

        tvAddCard.setOnClickListener {
            presenter.addPaymentCard()
            try {
                val params = FirebaseHelper(null).firebaseBundle()

                FirebaseAnalytics.getInstance(this).logEvent("bank_cards_add_step2", params)
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
            }
        }

        // Retrying restarts the whole chain from the finance phone, not just the card list.
        refreshButton.setOnClickListener {
            emptyNetworkView.gone()
            presenter.getFinancePhone()
        }

        try {
            val params = FirebaseHelper(null).firebaseBundle()

            FirebaseAnalytics.getInstance(this).logEvent("bank_cards", params)
        }catch (e :Exception){
            Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
        }

    }

    /**
     * A null or empty phone shows the empty state and skips loading cards. Any other value shows
     * it and then requests the cards.
     */
    override fun onFinancePhone(finance_phone: String?) {
        if (finance_phone.isNullOrEmpty()) {
            llEmptyCard.visible()
            llPhoneCards.gone()
            cvFinancePhone.gone()
        } else {
            cvFinancePhone.visible()
            llEmptyCard.gone()

            llPhoneCards.visible()
            tvPhoneNumber.text = finance_phone
            presenter.getPaymentCards()
        }
    }

    /**
     * An empty or null list clears the rows but leaves llCardList visible, so it shows as an empty
     * container.
     */
    override fun onPaymentsCardsList(cards: ArrayList<PaymentCardModel>?) {
        if (cards.isNullOrEmpty()) {
            llCardList.removeAllViewsInLayout()
            llCardList.removeAllViews()
        } else {
            addLayoutCards(cards)
        }
    }

    /**
     * Rebuilds every row from scratch, so repeated reloads never duplicate cards.
     */
    private fun addLayoutCards(cards: ArrayList<PaymentCardModel>) {
        try {
            llCardList.removeAllViewsInLayout()
            llCardList.removeAllViews()

            if (!cards.isNullOrEmpty()) {
                llCardList.visible()
            } else {
                llCardList.gone()
            }
            cards.forEach { model ->
                val item = LayoutInflater.from(this).inflate(R.layout.item_payment_card, llCardList, false)
                item.tvCardMask.text = model.bin
                // Card brand is picked by the first digit of the BIN
                model.bin?.let {
                    if (!it.isNullOrEmpty()) {
                        // For example, a BIN of "411111" gets the Visa logo and "5..." gets the
                        // Mastercard logo. Any other first digit keeps the image from the item
                        // layout.
                        when (it.first().toString()) {
                            "4" -> item.ivCard.setImageResource(R.drawable.visa_logo)
                            "5" -> item.ivCard.setImageResource(R.drawable.mastercard_logo)
                        }
                    }
                }
                // The filled star marks the primary card, and the grey outline marks the others.
                if (model.primary) {
                    item.ivMainCard.setImageResource(R.drawable.ic_star_fill_yellow_24dp_wrapped)
                } else {
                    item.ivMainCard.setImageResource(R.drawable.ic_star_border_grey_24dp_wrapped)
                }


                // Tapping the star on a non-primary card makes it primary and passes its alias
                // through. Tapping it on the primary card does nothing.
                item.ivMainCard.setOnClickListener {
                    if (!model.primary) {
                        presenter.editPaymentCard(model.id, true, model.alias)
                    }
                }

                // Deletes at once, with no confirmation. The list refreshes through
                // onDeletePaymentCard.
                item.ivDeleteCard.setOnClickListener {
                    presenter.deletePaymentCard(model.id)
                }
                llCardList.addView(item)
            }
        } catch (e: Exception) {
            // An exception stops the remaining rows, but rows already added stay on screen.
            Log.e(TAG, "addLayoutProducts >>> " + e.message)
        }
    }

    /**
     * Reloads the cards so the deleted row disappears, then logs the delete event.
     */
    override fun onDeletePaymentCard() {
        presenter.getPaymentCards()

        try {
            val params = FirebaseHelper(null).firebaseBundle()

            FirebaseAnalytics.getInstance(this).logEvent("bank_cards_delete", params)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
        }
    }


    override fun onEditPaymentCard() {
        presenter.getPaymentCards()
    }

    /**
     * A null or empty URL is ignored without any message to the user.
     */
    override fun onAddPaymentCardUrl(user_action_url: String?) {
        if (!user_action_url.isNullOrEmpty()) {
            val intent = Intent(this, ActionPaymentCardActivity::class.java)
            intent.putExtra("url", user_action_url)
            startActivity(intent)
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }
    }

    /**
     * Reloading here refreshes the screen whenever the user comes back from the phone or add-card
     * screens.
     */
    override fun onStart() {
        super.onStart()
        emptyNetworkView.gone()
        presenter.getFinancePhone()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    /**
     * This stays visible until onStart or the refresh button hides it again.
     */
    override fun showErrorLoadingData() {
        emptyNetworkView.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
    }

    override fun showProgress() {
        progressBar.visible()
    }
}
