/*
 * Shows one product opinion with its comments and lets the user post a reply. onCreate binds the
 * activity to the presenter and draws the ProductOpinionModel passed in the intent. onStart then
 * asks the presenter to load that opinion by id, and the result comes back through
 * onProductOpinionInfo, which redraws the opinion and rebuilds the comment rows. A reply goes to
 * the presenter only after it passes the length check. onCommentAdded clears the field and runs
 * onStart again to reload. The shared `opinion` field holds the model last drawn, and its id
 * drives every reload.
 */
package com.zenrotia.ui.opinions.product.details

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.opinions.ProductOpinionCommentModel
import com.zenrotia.data.model.network.opinions.ProductOpinionModel
import com.zenrotia.data.model.network.opinions.ProductOpinionResult
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.opinions.product.DialogHelper
import com.zenrotia.ui.opinions.product.ProductOpinionsAdapter
import com.zenrotia.ui.opinions.product.complain.ProductComplainOpinionActivity
import com.zenrotia.ui.orders.info.OrderInfoActivity
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setFromPicasso
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import io.reactivex.Single
import kotlinx.android.synthetic.main.activity_product_opinion_info_exp.*
import kotlinx.android.synthetic.main.item_opinion_comment.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductOpinionInfoActivity : AppCompatActivity(), ProductOpinionInfoView {

    /**
     * The Koin viewModel delegate resolves the presenter lazily, scoped as a ViewModel of this
     * activity.
     */
    val presenter: ProductOpinionInfoPresenter by viewModel()
    private var TAG = "ProductOpinionInfoActivity"
    /**
     * Starts as the intent's model and is replaced by each loaded result; onStart reads its id to
     * reload.
     */
    private var opinion: ProductOpinionModel? = null

    companion object {
        /**
         * Callers put the Parcelable opinion model under this key when they start the activity.
         */
        const val PRODUCT_OPINION_MODEL_KEY = "ProductOpinionInfoActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_product_opinion_info_exp)
        // Bound before onStart runs, so the presenter has a view when the first load's callbacks
        // arrive.
        presenter.bindView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        toolbar_title.setOnClickListener { onBackPressed() }
        toolbar_back.setOnClickListener { onBackPressed() }

        // If the extra is missing, nothing is drawn here and onStart skips loading, so the screen
        // stays unfilled.
        opinion = intent.getParcelableExtra(PRODUCT_OPINION_MODEL_KEY)
        if (opinion != null) {
            bind(opinion!!)
        }
    }

    /**
     * Runs once for the intent model and again for every loaded result. Each branch sets both
     * visibility and click listener, so a later call fully overwrites the earlier one. Each call
     * also builds a fresh popup menu.
     */
    fun bind(model: ProductOpinionModel) {

        tv_time.text = DateTimeHelper.formatDateForChat(model.date_created, false)
        tv_name.text = model.author_name
        // Ratings 1 to 5 map to text labels. Any other value, such as 0, gives an empty label
        // while the bar shows that number.
        val rate = if (model.rating == 1) {
            getString(R.string.rate_awful_label)
        } else if (model.rating == 2) {
            getString(R.string.rate_bad_label)
        } else if (model.rating == 3) {
            getString(R.string.rate_fine_label)
        } else if (model.rating == 4) {
            getString(R.string.rate_ok_label)
        } else if (model.rating == 5) {
            getString(R.string.rate_excellent_label)
        } else {
            ""
        }
        tv_rating_label.text = rate

        if (!model.comment_work.isNullOrEmpty()) {
            tv_opinion.visible()
            tv_opinion.text = model.comment_work
        } else {
            tv_opinion.gone()
        }
        ratingBar.rating = model.rating.toFloat()

        // Only a positive id counts as a linked order, e.g. 57 shows "№ 57". Otherwise the
        // listener is replaced with a no-op so a click handler from an earlier bind does nothing.
        if (model.linked_order_id > 0) {
            tv_order.visible()
            tv_order.text = "№ ${model.linked_order_id}"
            tv_order.setOnClickListener { openOrder(model.linked_order_id) }
        } else {
            tv_order.gone()
            tv_order.setOnClickListener { }
        }

        if (model.product_id > 0) {
            tvProduct.text = model.product_name
            ivProduct.setFromPicasso(model.product_img, R.drawable.img_empty)
            llProduct.visible()
            llProduct.setOnClickListener {
                ProductDetailsActivity.start(
                    this@ProductOpinionInfoActivity,
                    model.product_id
                )
            }
        } else {
            llProduct.gone()
            llProduct.setOnClickListener { }
        }

        // The header starts hidden and shows only for canceled opinions. Its description holds the
        // moderation result, or empty text when there is none.
        cvHeader.gone()
        if (model.status == ProductOpinionsAdapter.CANCELED) {
            cvHeader.visible()
            ivImage.setImageResource(R.drawable.ic_review_block_white_24dp_wrapped)
            llImage.setBackgroundResource(R.drawable.circle_coral)
            tvTitle.text = getString(R.string.blocked_for_reason_label)

            val sb: StringBuilder = StringBuilder()
            if (!model.moderation_result.isNullOrEmpty()) {
                sb.append(model.moderation_result)
            }

            tvDescription.text = sb.toString()
        } else {
            cvHeader.gone()
        }

        // The overflow button appears only for canceled or published opinions; every other status
        // hides it.
        if (model.status != ProductOpinionsAdapter.CANCELED && model.status != ProductOpinionsAdapter.PUBLISHED) {
            ivOther.gone()
        } else {
            ivOther.visible()
            val menu = PopupMenu(this, ivOther)
            // Items are matched by their title text, so this string must equal the title added
            // below. An opinion already flagged as blocked gets a dialog instead of the complaint
            // screen, which is started with request code 300 and the opinion id.
            menu.setOnMenuItemClickListener { item ->
                val s: String = item.title.toString()
                when (s) {
                    getString(R.string.complain_label).capitalize() -> {
                        if (!model.already_blocked) {
                            val intent =
                                Intent(
                                    this@ProductOpinionInfoActivity,
                                    ProductComplainOpinionActivity::class.java
                                )
                            intent.putExtra("product_opinion_id", model.id)
                            startActivityForResult(intent, 300)
                        } else {
                            DialogHelper().complainOpinionDialog(this)
                        }

                    }
                }
                return@setOnMenuItemClickListener true
            }

            // Each title's index becomes its menu item id.
            val nameArray: ArrayList<String> = arrayListOf()
            nameArray.add(getString(R.string.complain_label).capitalize())

            // No scheduler is given, so the callable runs synchronously during subscribe and the
            // items exist before the click listener is set.
            Single.fromCallable {
                for ((i, item) in nameArray.withIndex()) {
                    menu.menu.add(Menu.NONE, i, Menu.NONE, item)
                }
            }.subscribe()

            ivOther.setOnClickListener {
                menu.show()
            }
        }

        // The reply header reads the company name from the AppStatus singleton.
        tvCompanyName.text =
            getString(R.string.answer_from_name_label) + "\n" + AppStatus.getInstance().companyName

        // Only the opinion id and the typed text go to the presenter. On success the result comes
        // back through onCommentAdded.
        sendButton.setOnClickListener {
            if (!isValidate()) return@setOnClickListener
            Utils.hideKeyBoard(this)
            presenter.setProductCommentOpinion(model.id, etMessage.text.toString())
        }

        // The send row and keyboard follow the field's focus, so the row is shown only while the
        // user is typing.
        etMessage.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                rlSendAction.visible()
                Utils.showKeyBoard(this, etMessage)
            } else {
                rlSendAction.gone()
                Utils.hideKeyBoard(this)
            }
        }

    }

    /**
     * Only a lower bound is checked here: 19 characters set the error and move focus to the field,
     * while 20 pass.
     */
    private fun isValidate(): Boolean {
        var cancel = false
        var focusView: View? = null
        etMessage.error = null

        when {
            etMessage.text.isNullOrEmpty() || etMessage.text.toString().length < 20 -> {
                etMessage.error = getString(R.string.count_of_symb_20_2200_label)
                focusView = etMessage
                cancel = true
            }
        }

        if (cancel) {
            focusView?.requestFocus()
            return false
        }
        return true
    }

    private fun openOrder(orderId: Long) {
        val intent = Intent(this, OrderInfoActivity::class.java)
        // The order id is passed as an Int under the key "orderId".
        intent.putExtra("orderId", orderId.toInt())
        startActivity(intent)
    }

    /**
     * Runs each time the activity becomes visible, including after returning from the complaint
     * screen, and only when the opinion has a positive id.
     */
    override fun onStart() {
        super.onStart()
        if (opinion != null && opinion!!.id > 0) {
            presenter.loadOpinionInfo(opinion!!.id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with bindView in onCreate.
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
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

    override fun showProgress() {
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
    }

    /**
     * A null opinion in the result keeps the previous drawing, but the comment rows are rebuilt
     * either way.
     */
    override fun onProductOpinionInfo(productOpinionResult: ProductOpinionResult) {
        opinion = productOpinionResult.opinion
        if (opinion != null) {
            bind(opinion!!)
        }
        addLayoutComments(productOpinionResult.comments)
    }

    /**
     * Rebuilds all rows from scratch on each call, so an empty list leaves the container cleared.
     * An exception is only logged, and rows added before it stay.
     */
    private fun addLayoutComments(items: ArrayList<ProductOpinionCommentModel>) {
        try {
            llComments.removeAllViewsInLayout()
            llComments.removeAllViews()

            if (items.isEmpty()) return

            for (model in items) {
                val v = LayoutInflater.from(this).inflate(R.layout.item_opinion_comment, llComments, false)

                // The status label shows only for comments whose status is 0.
                if (model.status == 0) {
                    v.tvStatus.visible()
                } else {
                    v.tvStatus.gone()
                }

                // Comments written by the company show the own-comment label instead of the
                // author's name.
                if (!model.author_is_company) {
                    v.tvNameAuthor.text = model.author_name
                } else {
                    v.tvNameAuthor.text = getString(R.string.message_yours_comment_label)
                }

                v.tvCommentAuthor.text = model.message

                llComments.addView(v)
            }

        } catch (ex: Exception) {
            Log.e(TAG, "addLayoutComments >>> ${ex.message}")
        }
    }

    /**
     * Clears the input and reruns onStart so the opinion and its comments load again.
     */
    override fun onCommentAdded(product_opinion_id: Long, comment_text: String) {
        etMessage.setText("")
        onStart()
    }
}
