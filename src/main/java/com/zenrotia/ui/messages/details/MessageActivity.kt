/*
 * Shows one incoming message and lets the user reply to it. initViews reads a parcelled
 * MessageModel from the intent, turns part of it into a MessageDetailsModel and shows it through
 * bind. onStart then asks the presenter to load the full details, and the presenter calls back
 * onMessage. onMessage stores the details, binds them again and, for a new message (status 0),
 * asks to mark it read (status 1). The onStatus and onSendMessage callbacks then re-bind or
 * reload, and bind rebuilds the popup menu, the history rows and the custom-order rows on every
 * call.
 */
package com.zenrotia.ui.messages.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.data.model.network.messages.HistoryMessageModel
import com.zenrotia.data.model.network.messages.MessageDetailsModel
import com.zenrotia.data.model.network.messages.MessageModel
import com.zenrotia.data.model.network.messages.request.SetMessageReplyModel
import com.zenrotia.data.model.network.messages.request.SetMessageStatusModel
import com.zenrotia.data.model.network.messages.response.GetMessageStatusModel
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.databinding.ActivityMessageBinding
import com.zenrotia.databinding.ItemMessageCommentBinding
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.orders.info.OrderInfoActivity
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.isTiu
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.DateTimeHelper
import io.reactivex.Single
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageActivity : AppCompatActivity(R.layout.activity_message), MessageView {

    companion object {

        /**
         * Key used both to write the MessageModel extra in newIntent and to read it back in
         * initViews.
         */
        private const val EXTRA_MESSAGE_MODEL_KEY = "MessageActivity"

        fun newIntent(context: Context, message: MessageModel): Intent {
            val intent = Intent(context, MessageActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, which matches the
            // getParcelableExtra read in initViews.
            intent.putExtra(EXTRA_MESSAGE_MODEL_KEY, message as Parcelable)
            return intent
        }

    }

    private val binding by viewBinding(ActivityMessageBinding::bind)

    /**
     * Bound to this view in onCreate and unbound in onDestroy. In between, its results arrive
     * through the MessageView callbacks below.
     */
    val presenter by viewModel<MessagePresenter>()

    /**
     * Full details from the presenter, null until onMessage runs. The create-order menu action
     * reads this field, not the bound model, so client and product extras are only added once
     * loading has finished.
     */
    private var messageDetailsModel: MessageDetailsModel? = null
    /**
     * Message passed in by the caller. Its id drives the reload in onStart.
     */
    private var messageModel: MessageModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        presenter.bindView(this)
        initViews()
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        binding.apply {
            toolbarTitle.setOnClickListener { onBackPressed() }
            toolbarBack.setOnClickListener { onBackPressed() }
        }

        // If the extra is missing, messageModel stays null: nothing is bound here and onStart
        // loads nothing.
        messageModel = intent.getParcelableExtra(EXTRA_MESSAGE_MODEL_KEY)
        messageModel?.let {
            // Only subject, date, text, status, id and sender names are copied. Phone, email,
            // history, item and custom orders keep their defaults until onMessage supplies the
            // full model.
            val messageDetailsModel = MessageDetailsModel().apply {
                subject = it.subject
                date = it.date_created
                message = it.message
                status = it.status
                id = it.id
                from_first_name = it.from_first_name
                from_last_name = it.from_last_name
            }
            bind(messageDetailsModel)
        }

        // The reply panel is hidden whenever isTiu() returns true.
        binding.llMessage.isVisible = !isTiu()
    }

    /**
     * Called from initViews, onMessage and onStatus. Each call sets every field and listener again
     * and creates a fresh PopupMenu.
     */
    fun bind(model: MessageDetailsModel) {
        binding.apply {
            tvName.text = StringBuilder().apply {
                // Example: first "Ann" and last null gives "Ann " with a trailing space. If both
                // are empty, the no_name string is shown.
                if (model.from_first_name.isNullOrEmpty() && model.from_last_name.isNullOrEmpty()) {
                    append(getString(R.string.no_name))
                } else {
                    if (!model.from_first_name.isNullOrEmpty()) {
                        append(model.from_first_name)
                        append(" ")
                    }
                    if (!model.from_last_name.isNullOrEmpty()) {
                        append(model.from_last_name)
                    }
                }
            }.toString()

            // Status codes are 0 new, 1 read and 2 deleted. Any other value shows blank text, and
            // addLayoutComments uses the same mapping.
            tvStatus.text = when (model.status) {
                0 -> getString(R.string.new_message_label)
                1 -> getString(R.string.read_label)
                2 -> getString(R.string.deleted_label)
                else -> ""
            }
            tvTime.text = DateTimeHelper.formatDateForMessages(model.date)
            tvSubject.text = model.subject

            // A new menu is built on each bind. The ivOther click listener is replaced below, so
            // only the newest menu is ever shown.
            val menu = PopupMenu(this@MessageActivity, ivOther)
            menu.setOnMenuItemClickListener {
                // Items are matched by title, not id, so this comparison must use the same
                // capitalized string that is added to the list below.
                if (it.title.toString() == getString(R.string.create_new_order_label).capitalize()) {
                    val intent = Intent(this@MessageActivity, OrderInfoActivity::class.java)
                    val orderModel = OrderModel()
                    // An empty OrderModel is sent as JSON, and the isCreate flag below marks the
                    // order as new.
                    intent.putExtra("ORDER_MODEL_KEY", Gson().toJson(orderModel))
                    val clientModel = ClientModel()
                    messageDetailsModel?.let {
                        clientModel.phone = it.from_phone
                        clientModel.name = it.from_full_name
                        clientModel.email = it.from_email
                        intent.putExtra("clientModel", clientModel as Parcelable)
                    }

                    messageDetailsModel?.let {
                        // The product id is added only when the item has a non-empty url, the same
                        // condition that adds the show-product entry. toInt narrows the Long id.
                        if (it.item != null && !it.item!!.url.isNullOrEmpty()) {
                            intent.putExtra("productToAdd", it.item!!.id.toInt())
                        }
                    }

                    intent.putExtra("isCreate", true)
                    startActivity(intent)
                } else if (it.title.toString() == getString(R.string.show_product_label)) {
                    // This entry exists only when model.item was non-null with a url, so the item
                    // is present when the entry is clicked.
                    openProduct(model.item!!.id)
                }
                true
            }
            // Each entry's position becomes its item id: 0 is create order and 1 is show product.
            val guestOrderMenuList = ArrayList<String>()
            guestOrderMenuList.add(getString(R.string.create_new_order_label).capitalize())
            if (model.item != null && !model.item!!.url.isNullOrEmpty()) {
                guestOrderMenuList.add(getString(R.string.show_product_label))
            }
            // No scheduler is given, so the callable runs on the subscribing main thread during
            // subscribe(). The items are therefore added before the click listener can show the
            // menu.
            Single.fromCallable {
                guestOrderMenuList.forEachIndexed { index, s ->
                    menu.menu.add(Menu.NONE, index, Menu.NONE, s)
                }
            }.subscribe()
            ivOther.setOnClickListener {
                menu.show()
            }
            tvCompanyName.text =
                getString(R.string.answer_from_name_label) + "\n" + AppStatus.getInstance().companyName
            // Sends the reply for the id of the model passed to the latest bind. The presenter
            // answers through onSendMessage.
            sendButton.setOnClickListener {
                if (!isValidate()) return@setOnClickListener
                Utils.hideKeyBoard(this@MessageActivity)
                presenter.setReplyOfMessage(SetMessageReplyModel(model.id, etMessage.text.toString()))
            }
            // The send action row is shown, with the keyboard, only while the input has focus.
            etMessage.setOnFocusChangeListener { _, b ->
                if (b) {
                    rlSendAction.visible()
                    Utils.showKeyBoard(this@MessageActivity, etMessage)
                } else {
                    rlSendAction.gone()
                    Utils.hideKeyBoard(this@MessageActivity)
                }
            }

            if (!model.message.isNullOrEmpty()) {
                tvMessage.visible()
                tvMessage.text = model.message
            } else {
                tvMessage.gone()
            }

            if (!model.from_phone.isNullOrEmpty()) {
                tvPhone.visible()
                tvPhone.text = model.from_phone
            } else {
                tvPhone.gone()
            }

            if (!model.from_email.isNullOrEmpty()) {
                tvEmail.visible()
                tvEmail.text = model.from_email
            } else {
                tvEmail.gone()
            }

            // Both lists are null in the provisional model. The helpers clear their old rows
            // first, so repeated binds do not add duplicates.
            addLayoutComments(model.history)
            addLayoutCustomOrders(model.custom_order)
        }
    }

    /**
     * Any exception from opening the product screen is only logged.
     */
    private fun openProduct(id: Long) {
        try {
            ProductDetailsActivity.start(this, id)
        } catch (e: java.lang.Exception) {
            Log.e("OrderInfoActivity", "openProduct >>> " + e.message)
        }
    }

    /**
     * Takes each row's first two strings as a label/value pair. For example, [["Size","L"]] adds
     * one view with text1 "Size" and text2 "L". A null or empty array leaves the container empty.
     */
    private fun addLayoutCustomOrders(map: Array<Array<String>>?) {
        binding.llCustomOrders.let {
            it.removeAllViews()
            it.removeAllViewsInLayout()
            map?.let {
                if (map.isNotEmpty()) {
                    for (row in map) {
                        val view = LayoutInflater.from(this)
                            .inflate(R.layout.item_custom_order_message, binding.llCustomOrders, false)
                            .apply {
                                val text1 = findViewById<TextView>(R.id.text1)
                                val text2 = findViewById<TextView>(R.id.text2)
                                text1.text = row[0]
                                text2.text = row[1]
                            }
                        binding.llCustomOrders.addView(view)
                    }
                }
            }
        }
    }

    /**
     * Clears the previous error first. For empty input it shows the 1–1000 symbols message,
     * focuses the field and returns false.
     */
    private fun isValidate(): Boolean {
        binding.etMessage.error = null

        return if (binding.etMessage.text.isNullOrEmpty() || binding.etMessage.text.toString().isEmpty()) {
            binding.etMessage.error = getString(R.string.message_count_of_symb_1_1000_label)
            binding.etMessage.requestFocus()
            return false
        } else {
            true
        }
    }

    /**
     * Runs every time the screen becomes visible, and onSendMessage also calls it directly to
     * refresh after a reply. Ids of 0 or below are never requested.
     */
    override fun onStart() {
        super.onStart()
        messageModel?.let {
            if (it.id > 0) {
                presenter.loadMessage(it.id)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The keyboard is hidden after the back action runs.
        super.onBackPressed()
        Utils.hideKeyBoard(this)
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
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * Keeps the details for the menu actions, then binds them. A status of 0 triggers a request to
     * set status 1, and the presenter answers with onStatus.
     */
    override fun onMessage(messageDetailsModel: MessageDetailsModel) {
        this.messageDetailsModel = messageDetailsModel
        bind(messageDetailsModel)
        if (messageDetailsModel.status == 0) {
            presenter.setStatusOfMessage(SetMessageStatusModel(messageDetailsModel.id, 1))
        }
    }

    /**
     * The response body is not read. The stored copy is marked read locally and bound again, and
     * nothing happens if the details never loaded.
     */
    override fun onStatus(getMessageStatusModel: GetMessageStatusModel?) {
        messageDetailsModel?.let {
            it.status = 1
            bind(it)
        }
    }

    /**
     * Clears the input, then reloads so the new reply appears in the history.
     */
    override fun onSendMessage(getMessageStatusModel: GetMessageStatusModel?) {
        binding.etMessage.setText("")
        onStart()
    }

    private fun addLayoutComments(items: ArrayList<HistoryMessageModel>?) {
        binding.llComments.let {
            it.removeAllViewsInLayout()
            it.removeAllViews()
            if (items.isNullOrEmpty()) return
            // Rows are shown in reverse list order: a list [a, b, c] appears as c, b, a from top
            // to bottom.
            for (comment in items.asReversed()) {
                val itemCommentBinding = ItemMessageCommentBinding.inflate(layoutInflater, binding.llComments, false)
                itemCommentBinding.tvStatus.text = when (comment.status) {
                    0 -> getString(R.string.new_message_label)
                    1 -> getString(R.string.read_label)
                    2 -> getString(R.string.deleted_label)
                    else -> ""
                }
                if (!comment.from_full_name.isNullOrEmpty()) itemCommentBinding.tvNameAuthor.text =
                    comment.from_full_name
                else itemCommentBinding.tvNameAuthor.text = getString(R.string.no_name)

                itemCommentBinding.tvCommentAuthor.text = comment.message

                binding.llComments.addView(itemCommentBinding.root)

                // The time is set after the row is added to the layout, and the TextView still
                // updates on screen.
                itemCommentBinding.tvTime.text = DateTimeHelper.formatDateForMessages(comment.date_created)
            }
        }
    }
}
