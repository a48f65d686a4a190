/*
 * Shows a client's details screen in one of two modes, chosen from intent extras: chat mode when a
 * non-empty room_id is given, and the normal mode with a create-order or choose-client button.
 * onCreate reads the extras and lays out the chosen mode. onStart asks the presenter for the
 * client's opinions and info, and the presenter answers through showOpinions and showClientInfo,
 * which fill the views. clientInfoModel is set only in showClientInfo, so the edit screen cannot
 * open before the info has loaded. Sub-screens are started from listeners set in bindView and
 * onCreate, and only the client-selection result (code 237) is handled here; it is forwarded back
 * to whoever opened this screen.
 */
package com.zenrotia.ui.clients.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.data.model.network.clients.ClientInfoResponse
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.data.model.network.clients.OpinionModel
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.databinding.ActivityClientInfoChatBinding
import com.zenrotia.ui.clients.comment.AddClientCommentActivity
import com.zenrotia.ui.clients.edit.EditClientActivity
import com.zenrotia.ui.clients.info.orders.ListOrderActivity
import com.zenrotia.ui.clients.list.ClientsActivity
import com.zenrotia.ui.clients.review.AddClientReviewActivity
import com.zenrotia.ui.clients.review.list.ListReviewsActivity
import com.zenrotia.ui.orders.info.OrderInfoActivity
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.helpers.PackageHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class ClientInfoActivity : AppCompatActivity(R.layout.activity_client_info_chat), ClientInfoView {

    /**
     * Starts as an empty ClientModel but is replaced in onCreate by the extra, which is null when
     * the extra is absent; it is passed on as-is to the order-creation and edit screens.
     */
    private var clientModel: ClientModel? = ClientModel()
    /**
     * openEdit requires this to be non-null with a positive id before it opens anything.
     */
    private var clientInfoModel: ClientInfoModel? = null
    /**
     * Read from the "client_id" extra, which defaults to -1 when absent; it feeds both presenter
     * loads and the review screen.
     */
    private var clientId: Long = 0
    private var isSelectClient: Boolean = false
    private var isRalteNiaStatus: Boolean = false
    /**
     * A non-empty value switches onCreate to chat mode and makes onCreateOptionsMenu drop the edit
     * item.
     */
    private var roomId: String? = ""
    /**
     * Holds one of the three blocked codes in the companion; it sets how the block button looks
     * and what a click on it returns.
     */
    private var  blocked:Int = 0
    private val binding by viewBinding(ActivityClientInfoChatBinding::bind)

    companion object {
        const val CLIENT_MODEL_KEY = "client_model_key"
        private const val TAG = "ClientInfoActivity"
        // Notes use 234 and edits use 236, while client selection uses the literal 237;
        // onActivityResult acts only on 237.
        private const val ADD_NOTE_REQUEST_CODE = 234
        const val EDIT_CLIENT_REQUEST_CODE = 236

        // Codes for the "blocked" extra. Any other value leaves the block button with its layout
        // defaults, and a click then returns RESULT_OK with no "action" extra.
        const val  NonBlocked:Int = 0
        const val ByuerBlocked:Int = 1
        const val CompanyBlocked:Int = 2
    }

    private val presenter: ClientInfoPresenter by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        // The presenter gets this view before onStart starts the loads; it is released in
        // onDestroy.
        presenter.bindView(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        try {
            // A failed read is only logged, which leaves clientModel as the empty default set at
            // its declaration.
            clientModel = intent.getParcelableExtra(CLIENT_MODEL_KEY)
        } catch (ex: Exception) {
            Log.e(TAG, "onCreate >>> " + ex.message)
        }

        clientId = intent.getLongExtra("client_id", -1)
        isSelectClient = intent.getBooleanExtra("isSelectClient", false)
        isRalteNiaStatus = intent.getBooleanExtra("isRalteNiaStatus", false)
        roomId = intent.getStringExtra("room_id")
        blocked = intent.getIntExtra("blocked", 0)
        // Chat mode swaps the header for the user card and the save button for the block button.
        if (!roomId.isNullOrEmpty()){
            binding.llHeader.gone()
            binding.rlUser.visible()
            binding.btnSaveOrChoice.gone()
            binding.btnBlockUnBlock.visible()
            binding.toolbar.title = getString(  R.string.about_byuer_label)

            when(blocked){
                NonBlocked -> {
                    binding.btnBlockUnBlock.setBackgroundResource(R.drawable.button_fill_white_no_stroke_selector)
                    binding.btnBlockUnBlock.setTextColor(ContextCompat.getColor(App.appContext, R.color.coral))
                    binding.btnBlockUnBlock.setText(R.string.block_user_label)
                }
                ByuerBlocked -> {
                    binding.btnBlockUnBlock.setBackgroundResource(R.drawable.button_fill_white_no_stroke_selector)
                    binding.btnBlockUnBlock.setTextColor(ContextCompat.getColor(App.appContext, R.color.grey_counter))
                    binding.btnBlockUnBlock.setText(R.string.user_blocked_company_label)
                }
                CompanyBlocked -> {
                    binding.ivUser.setImageResource(R.drawable.ic_user_blocked_red_24dp_wrapped)
                    binding.btnBlockUnBlock.setBackgroundResource(R.drawable.button_fill_selector)
                    binding.btnBlockUnBlock.setTextColor(ContextCompat.getColor(App.appContext, R.color.white))
                    binding.btnBlockUnBlock.setText(R.string.unblock_user_label)
                }
            }
            binding.btnBlockUnBlock.setOnClickListener {
                // When the buyer has blocked, the button only shows the status, and tapping it
                // does nothing.
                if (blocked == ByuerBlocked) return@setOnClickListener
                // The caller receives the block or unblock request as an "action" extra in the
                // result; this screen does not send it to the presenter.
                val intent = Intent()
                if (blocked == NonBlocked){
                    intent.putExtra("action", "block")
                } else if (blocked == CompanyBlocked){
                    intent.putExtra("action", "unblock")
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        } else {
            binding.llHeader.visible()
            binding.rlUser.gone()
            binding.btnSaveOrChoice.visible()
            binding.btnBlockUnBlock.gone()
        }
        // This runs after the room-id branch; it hides btnSaveOrChoice in RalteNia mode and shows
        // it otherwise outside chat mode. The 55 dp bottom padding keeps content clear of that button.
        if (isRalteNiaStatus) {

            binding.btnSaveOrChoice.gone()
            binding.rootLl.setPadding(0, 0, 0, 0)

        } else {
            // In chat mode the earlier branch hid the button, and this guard keeps it hidden.
            if (roomId.isNullOrEmpty()) binding.btnSaveOrChoice.visible()
            binding.rootLl.setPadding(0, 0, 0,MetricHelper.intToDp( 55))
        }

        // A tap on the card's stars rates the client: the review screen opens with that rating.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                // The rating is truncated to an Int, so a tap giving 3.5 stars opens the review
                // screen with 3.
                val intent = Intent(this, AddClientReviewActivity::class.java)
                intent.putExtra(AddClientReviewActivity.CLIENT_ID_KEY, clientId)
                intent.putExtra(AddClientReviewActivity.SET_RATING_KEY, rating.toInt())
                startActivity(intent)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setLang()
        // Both loads run on every start, not only the first. Coming back to this screen after the
        // edit or note screens covered it reloads fresh data, even though their results are not
        // handled here.
        presenter.loadOpinions(clientId)
        presenter.loadInfo(clientId)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unBindView()
    }
    /**
     * Called only from showClientInfo. Each call sets all texts and icons again and replaces the
     * earlier click listeners.
     */
    fun bindView(clientInfoResponse: ClientInfoResponse) {
        val client = clientInfoResponse.client
        // The name goes to both the header (tvFIO) and the card (nameTextView). A null client or
        // an empty name shows the no_name text in both.
        if (!client?.name.isNullOrEmpty()) {
            binding.tvFIO.text = client?.name
            binding.nameTextView.text = client?.name
        } else {
            binding.nameTextView.text = getString(R.string.no_name)
            binding.tvFIO.text = getString(R.string.no_name)
        }

        // Phone, email and note follow the same pattern. A value hides the add button and shows a
        // purple icon; an empty value shows the "add" text, the add button and a grey icon.
        if (!client?.phone.isNullOrEmpty()) {
            binding.ibAddPhone.gone()
            binding.tvTextPhone.text = client?.phone
            binding.ivPhone.setImageResource(R.drawable.ic_phone_purple_24dp_wrapped)

        } else {
            binding.tvTextPhone.text = getText(R.string.add)
            binding.ibAddPhone.visible()
            binding.ivPhone.setImageResource(R.drawable.ic_phone_grey_24dp_wrapped)

        }
        if (!client?.email.isNullOrEmpty()) {
            binding.ibAddEmail.gone()
            binding.tvTextEmail.text = client?.email
            binding.ivEmail.setImageResource(R.drawable.ic_email_purple_24dp_wrapped)
        } else {
            binding.tvTextEmail.text = getText(R.string.add)
            binding.ibAddEmail.visible()
            binding.ivEmail.setImageResource(R.drawable.ic_email_grey_24dp_wrapped)

        }
        if (!client?.comment.isNullOrEmpty()) {
            binding.ibAddNote.gone()
            binding.tvTextNote.text = client?.comment
            binding.ivNote.setImageResource(R.drawable.ic_note_purple_24dp_wrapped)

        } else {
            binding.tvTextNote.text = getText(R.string.add)
            binding.ibAddNote.visible()
            binding.ivNote.setImageResource(R.drawable.ic_note_grey_24dp_wrapped)

        }

        PackageHelper().setLang(App.appContext)

        // The summary is the plural order count followed by a space and total_payout. For example,
        // 3 orders with total_payout "1500" give the plural text for 3, then " 1500".
        if (client != null && client.orders_count > 0) {
            binding.orderTextView.text =
                resources.getQuantityString(
                    R.plurals.count_orders,
                    client.orders_count,
                    client.orders_count
                ) + " " + client.total_payout
            binding.tvOrderInfo.text = resources.getQuantityString(
                R.plurals.count_orders,
                client.orders_count,
                client.orders_count
            ) + " " + client.total_payout

        } else {
            binding.orderTextView.text = App.appContext.resources.getString(R.string.client_no_orders_label)
            binding.tvOrderInfo.text = App.appContext.resources.getString(R.string.client_no_orders_label)
        }
        // avg_rating is parsed with Utils. For example, "4.5" sets the bar to 4.5 stars and the
        // label to the formatted value followed by "/5".
        if (!client?.avg_rating.isNullOrEmpty()) {
            val ratingValue: Float = Utils.getFloatFromString(client?.avg_rating)
            binding.rbUser.rating = ratingValue
            binding.tvRatingNumber.text = Utils.getStringFromFloat(ratingValue.toDouble()) + "/5"
            binding.rbUser.visible()
            binding.tvRatingNumber.visible()
        } else {
            binding.rbUser.gone()
            binding.tvRatingNumber.gone()
            binding.tvRatingNumber.text = ""
        }
        // These views are only ever shown here, never hidden, so a later call with zero orders
        // leaves them as they already were.
        if (client != null && client.orders_count > 0) {
            binding.orderCommentsView.visible()
            binding.orderView.visible()
            binding.orderCounterTextView.text = client.orders_count.toString()
        }

        // All four open the edit screen through openEdit. When reached from here, clientInfoModel
        // was already set by showClientInfo.
        binding.rlEmail.setOnClickListener { openEdit() }
        binding.ibAddEmail.setOnClickListener { openEdit() }

        binding.rlPhone.setOnClickListener { openEdit() }
        binding.ibAddPhone.setOnClickListener { openEdit() }

        // The note screen gets the ClientInfoModel captured by this bind call.
        binding.rlNote.setOnClickListener {
            if (client != null)
                openNoteEdit(client)
        }
        binding.ibAddNote.setOnClickListener {
            if (client != null)
                openNoteEdit(client)

        }

        if (client != null && client.orders_count > 0) {
            binding.orderView.visible()
            binding.orderCounterTextView.text = client.orders_count.toString()
            // Opens the order list with orders_history from this response, cast to Serializable
            // for the intent.
            binding.orderView.setOnClickListener {
                val intent = Intent(this@ClientInfoActivity, ListOrderActivity::class.java)
                intent.putExtra("ORDER_LIST_KEY", clientInfoResponse.orders_history as Serializable?)
                startActivity(intent)
            }
        }

        // The button's label and its click action both follow isSelectClient: choose a client, or
        // create a new order.
        if (isSelectClient) {
            binding.btnSaveOrChoice.text = getString(R.string.choice_client_label)
        } else {
            binding.btnSaveOrChoice.text = getString(R.string.create_new_order_label)

        }

        binding.btnSaveOrChoice.setOnClickListener {
            if (isSelectClient) {
                openClientsActivity()
            } else openCreateOrder()
        }


    }

    private fun openNoteEdit(client: ClientInfoModel) {
        val intent = Intent(this, AddClientCommentActivity::class.java)
        // The note screen gets both the model and its current comment. Its result code 234 is not
        // handled, so new data shows only through the reload in onStart.
        intent.putExtra(CLIENT_MODEL_KEY, client as Parcelable?)
        intent.putExtra("comment", client.comment)
        startActivityForResult(intent, ADD_NOTE_REQUEST_CODE)
    }

    private fun openClientsActivity() {
        val intent = Intent(this, ClientsActivity::class.java)
        intent.putExtra("isSelectClient", true)
        // The chosen client comes back through onActivityResult under request code 237.
        startActivityForResult(intent, 237)
    }

    private fun openCreateOrder() {
        val intent = Intent(this, OrderInfoActivity::class.java)
        val orderModel = OrderModel()
        // A new, empty OrderModel is sent as JSON along with the client this screen was opened
        // with. finish() then removes this screen, so going back from the order screen skips it.
        intent.putExtra("ORDER_MODEL_KEY", Gson().toJson(orderModel))
        intent.putExtra("clientModel", clientModel as Parcelable?)
        intent.putExtra("isCreate", true)
        startActivity(intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_client_info, menu)

        // Editing is not offered in chat mode or RalteNia mode.
        if (!roomId.isNullOrEmpty())
            binding.toolbar.menu.removeItem(R.id.edit_action)
        if (isRalteNiaStatus)
            binding.toolbar.menu.removeItem(R.id.edit_action)

        // The item is removed from the toolbar's menu after inflating into the menu passed in,
        // then the default result is returned.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home acts as back. Both branches still fall through to the super call below.
            android.R.id.home -> onBackPressed()
            R.id.edit_action -> openEdit()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openEdit() {
        // The edit screen gets both the loaded ClientInfoModel and the ClientModel from the launch
        // intent.
        if (clientInfoModel != null && clientInfoModel!!.id > 0) {
            val intent = Intent(this, EditClientActivity::class.java)
            intent.putExtra("CLIENT_INFO_MODEL_KEY", clientInfoModel as Parcelable?)
            intent.putExtra("CLIENT_MODEL_KEY", clientModel as Parcelable?)
            startActivityForResult(intent, EDIT_CLIENT_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For client selection, the picked client and the isSelectClient flag are put into this
        // activity's own launch intent, which is returned as the result before finishing. The
        // selection thus passes through this screen to its caller.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 237) {
                val client = data!!.getParcelableExtra<ClientModel>("clientModel")

                intent.putExtra("isSelectClient", isSelectClient)
                intent.putExtra("clientModel", client as Parcelable?)
                setResult(Activity.RESULT_OK, intent)

                finish()
            }
        }
    }

    override fun showClientInfo(clientInfoResponse: ClientInfoResponse) {
        // Stored before binding, so the edit listeners set up in bindView can open the edit
        // screen.
        clientInfoModel = clientInfoResponse.client
        bindView(clientInfoResponse)

    }

    override fun showOpinions(list: ArrayList<OpinionModel>) {
        // orderCommentsView is shown only when there is at least one opinion. The no-opinion label
        // is hidden and the counters are set even for an empty list, which shows "0".
        if (list.size > 0) {
            binding.orderCommentsView.visible()
        }
        binding.commentsView.visible()
        binding.commensCounterTextView.text = list.size.toString()
        binding.tvNoOpinion.gone()
        binding.tvOpinionsCount.visible()
        binding.tvOpinionsCount.text = list.size.toString() + " отзывов"

        // The review list gets this exact list, cast to Serializable. Each call replaces the
        // earlier listener.
        binding.commentsView.setOnClickListener {
            val intent = Intent(this@ClientInfoActivity, ListReviewsActivity::class.java)
            intent.putExtra("opinions_list_key", list as Serializable?)
            startActivity(intent)
        }
    }

    /**
     * A failure to show the Snackbar on the root view is only logged.
     */
    private fun makeToast(text: String) {
        try {
            Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).show()
        } catch (ex: Exception) {
            Log.e(TAG, "makeToast >>> " + ex.message)
        }
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun noNetwork() {
        // Network loss is shown as a Snackbar, while the error callbacks below use a toast.
        makeToast(getString(R.string.no_network_connection))
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)

    }
}
