/*
 * Shows one order and lets the user edit its client, delivery, payment, note, discount, goods and
 * status. In create mode it instead builds a new order as a draft that one button saves. Input
 * arrives as intent extras: an order JSON from a list or from client history, an order id, a
 * client, and flags for create mode and chat origin. onPostCreate binds the presenter and asks it
 * for the full order, which comes back through showOrderInfo into orderInfoModel and bindView. For
 * an existing order, edits go to the presenter at once; for a new one they collect in
 * saveOrderModel. Child screens report back through onActivityResult by request code, and an Otto
 * bus message triggers a reload.
 */
package com.zenrotia.ui.orders.info

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Spannable
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import com.squareup.otto.Subscribe
import com.squareup.picasso.Picasso
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.data.model.network.clients.ClientOrderHistoryModel
import com.zenrotia.data.model.network.orders.CancellationReasonModel
import com.zenrotia.data.model.network.orders.CartItemModel
import com.zenrotia.data.model.network.orders.CartModel
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.GetOrderStatusModel
import com.zenrotia.data.model.network.orders.HistoryModel
import com.zenrotia.data.model.network.orders.ItemOrderRequest
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.data.model.network.orders.PaymentOptionModel
import com.zenrotia.data.model.network.orders.RalteNiaStatusTypeModel
import com.zenrotia.data.model.network.orders.SaveOrderModel
import com.zenrotia.data.model.network.orders.SaveOrderResponse
import com.zenrotia.data.model.network.orders.SetDiscountRequest
import com.zenrotia.data.model.network.orders.SetDiscountResponse
import com.zenrotia.data.model.network.orders.SetOptionsModel
import com.zenrotia.data.model.network.orders.SetOrderStatusModel
import com.zenrotia.data.model.network.orders.StatusOrderModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoRequest
import com.zenrotia.databinding.ActivityOrderInfoBinding
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.ui.clients.info.ClientInfoActivity
import com.zenrotia.ui.clients.list.ClientsActivity
import com.zenrotia.ui.goods.GoodsListActivity
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.orders.action.SendRequisitesActivity
import com.zenrotia.ui.clients.comment.AddClientCommentActivity
import com.zenrotia.ui.orders.delivery.OrderDeliveryInfoActivity
import com.zenrotia.ui.orders.info.cancellation.OrderCancellationReasonActivity
import com.zenrotia.ui.orders.note.AddOrderNoteActivity
import com.zenrotia.ui.orders.payment.OrderPaymentsActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.PresenceType
import com.zenrotia.utils.Utils
import com.zenrotia.utils.Utils.getStringFromFloat
import ua.midanor.b2b.core.extensions.getCompatColor
import com.zenrotia.utils.getUk
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.ActionOnQuestionHelper
import com.zenrotia.utils.helpers.BufferCopyHelper
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.invisible
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OrderInfoView, so the presenter hands every result back through the override methods
 * below. The activity keeps two pieces of state: orderInfoModel, the order being displayed, and
 * saveOrderModel, the draft sent when a new order is created.
 */
class OrderInfoActivity : AppCompatActivity(),
    OrderInfoView {

    /**
     * onActivityResult matches raw numbers rather than these names. So each private code shares a
     * branch with the public constant of the same value: 7082 for product selection, 234 for the
     * note, 235 for payment, 237 for the client and 239 for delivery.
     */
    companion object {
        const val TAG = "OrderInfoActivity"

        const val ORDER_MODEL_KEY = "ORDER_MODEL_KEY"
        const val ORDER_CLIENT_MODEL_KEY = "ORDER_CLIENT_MODEL_KEY"
        const val ADD_NOTE_REQUEST_CODE = 234
        const val ADD_PAYMENT_REQUEST_CODE = 235
        const val CLIENT_CHOICE_REQUEST_CODE = 237
        const val LIST_DELIVERY_REQUEST_CODE = 238
        const val SET_DELIVERY_INFO_REQUEST_CODE = 239
        const val CANCELATTION_REASONS_REQUEST_CODE = 240

        const val REQUEST_SELECT_PRODUCT_IDS_TO_ADD = 7082

        const val REQUEST_CREATE_ORDER = 242

        const val AMOUNT = "amount"
        const val PERCENT = "percent"
        /**
         * Status code that onStatusOrderChange reports as canceled. A change to this status is the
         * only case where a cancellation reason goes into the analytics bundle.
         */
        const val CANCEL_STATUS = 4

        private const val GOODS_ACTIVITY_CODE = 7082
        private const val ADD_NOTE_ORDER_CODE = 234
        private const val ORDER_PAYMENTS_ACTIVITY_CODE = 235
        private const val OPEN_CLIENT_CODE = 237
        private const val OPEN_DELIVERY_CODE = 239
    }

    private lateinit var binding: ActivityOrderInfoBinding

    /**
     * Set only when the ORDER_MODEL_KEY extra is present; reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderInfoFromList: OrderModel
    /**
     * Set only when the ORDER_CLIENT_MODEL_KEY extra is present; only its id is used, to choose
     * which order to load.
     */
    private lateinit var orderInfoFromClient: ClientOrderHistoryModel
    /**
     * The order as displayed. showOrderInfo replaces it whole. setClient, the note and payment
     * results, and onChangeItem patch it in place. It starts as an empty model, so fields such as
     * status and cart stay null until the server answers.
     */
    private var orderInfoModel = OrderInfoModel()
    /**
     * Draft sent by btnCreateOrder. Client, delivery, payment and cart id are copied into it as
     * the user picks them, and the copy action clears its address fields.
     */
    private var saveOrderModel = SaveOrderModel()

    /**
     * Cart of the displayed order. bindView refreshes it from the model, and quantity requests
     * pass it truncated to Int. It is 0 for a fresh draft and after copying an order.
     */
    private var cart_id = 0L

    private var clientInfoModel: ClientInfoModel? = null

    /**
     * Id of the order on screen. A value of 0 or below means a new order, which onPostCreate and
     * setDeliveryOnCreate use to skip loading from the server.
     */
    private var order_id = 0L
    /**
     * Buyer to prefill while creating. It is -1 when the extra is missing, and onStart fetches
     * this client only for a positive id.
     */
    private var buyerClientId = 0L
    private var isClickMore = false
    /**
     * Remembers whether the history rows are currently inflated, so showHideHistory knows whether
     * the next tap collapses or expands them.
     */
    private var isExpandHistory = false
    private var tempSnack: Unit? = null


    /**
     * True for a new order. It swaps the bottom bars, hides the header, hides the note row and
     * keeps client, delivery and payment choices local instead of sending them to the server. The
     * copy menu action switches it on for an existing order.
     */
    private var isCreate = false
    /**
     * Product id to preselect in the goods picker when creating; 0 means nothing is preselected.
     */
    private var productToAdd = 0

    /**
     * Set once onClientInfo has delivered the buyer, so onStart does not fetch it again each time
     * the user returns from another screen.
     */
    private var isClientInfoGeted = false
    private var isFromChat = false


    /**
     * Resolved through Koin's viewModel delegate, so it is created on first access and kept in the
     * activity's ViewModel store.
     */
    val presenter: OrderInfoPresenter by viewModel()

    /**
     * Shared Handler used only for the delayed server-side item deletion, so
     * removeCallbacksAndMessages(null) on undo clears only that pending work.
     */
    private val handler = Handler()

    /**
     * Reads the extras, draws what the intent already carries and wires the fixed buttons. In
     * create mode it also opens the goods picker at once. The full order is requested later, in
     * onPostCreate, after the presenter has a view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        binding = ActivityOrderInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Registers for the Otto messages handled by getMessage; onDestroy unregisters it.
        App.instance.bus?.register(this)


        val order = intent.getStringExtra(ORDER_MODEL_KEY)
        val clientOrder = intent.getStringExtra(ORDER_CLIENT_MODEL_KEY)

        // These extras use literal key strings, unlike the JSON keys in the companion object, so
        // callers must pass exactly these names.
        isCreate = intent.getBooleanExtra("isCreate", false)

        productToAdd = intent.getIntExtra("productToAdd", 0)
        isFromChat = intent.getBooleanExtra("created_in_chat", false)

        // The int extra is widened to Long and is -1 when absent. Either order JSON below
        // overwrites it.
        order_id = intent.getIntExtra("orderId", -1).toLong()
        buyerClientId = intent.getLongExtra("buyerClientId", -1L)


        if (isCreate) {
            try {
                val bundleFirebase = FirebaseHelper(null).firebaseBundle()
                FirebaseAnalytics.getInstance(this).logEvent("add_new_order_start", bundleFirebase)
            } catch (exc: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${exc.message}")
            }
        }


        // A list order is drawn right away by bindViewOnStart, so the header appears before the
        // full details load. It also supplies both the order id and the cart id.
        if (order != null) {
            orderInfoFromList = Gson().fromJson(order, OrderModel::class.java)
            bindViewOnStart(orderInfoFromList)
            order_id = orderInfoFromList.id
            cart_id = orderInfoFromList.cart_id.toLong()
        }
        // A client-history order supplies only the id. It is read after the list order, so its id
        // wins when both extras are present.
        if (clientOrder != null) {
            orderInfoFromClient = Gson().fromJson(clientOrder, ClientOrderHistoryModel::class.java)
            order_id = orderInfoFromClient.id.toLong()
        }


        // Logged on every opening. In create mode the id sent is whatever order_id holds at this
        // point, -1 when no id extra was passed.
        try {
            val bundleAdd = FirebaseHelper(null).firebaseBundle()
            bundleAdd.putString("order_id", order_id.toString())
            FirebaseAnalytics.getInstance(this).logEvent("order_details", bundleAdd)
        } catch (exc: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${exc.message}")
        }


        // A ClientModel extra prefills the client; setClient does nothing when the extra is
        // missing.
        setClient(intent.getParcelableExtra<ClientModel>("clientModel"))


        if (isCreate) {
            binding.llCreateOrder.visible()
            binding.llHandleOrder.gone()

            // Opens the picker immediately. When productToAdd is above 0, that id is passed as a
            // preselection. The answer returns under 7082, where an empty selection on an empty
            // cart closes this screen.
            GoodsListActivity.startActivityForResultToSelectProducts(
                this, if (productToAdd > 0) setOf(productToAdd.toLong()).toLongArray() else null,
                REQUEST_SELECT_PRODUCT_IDS_TO_ADD, null
            )


        } else {
            binding.llCreateOrder.gone()
            binding.llHandleOrder.visible()
        }

        binding.btnCreateOrder.setOnClickListener {


            if (isFromChat) {
                // Chat origin is marked on the draft only at save time, so copying or editing
                // earlier does not depend on it.
                saveOrderModel.created_in_chat = true
            }

            // Sends the whole draft in one call. Success arrives in onSaveOrder, and validation
            // failures arrive in onSaveOrderError.
            presenter.saveOrder(saveOrderModel)


        }


        //RU: Обработка нажатия на кнопку изменения статуса
        binding.btnHandle.setOnClickListener {
            //RU: Показать диалоговое окно со статусами
            presenter.loadOrderStatuses()
        }

        // Passes the client phone and the order id into the actions sheet. Any exception from
        // creating or showing it is logged rather than allowed to crash the screen.
        binding.btnActions.setOnClickListener {
            try {
                val modal = ActionDialogFragment.newInstance(
                    orderInfoModel.client_phone,
                    order_id.toString()
                )
                modal.show(supportFragmentManager, modal.tag)
            } catch (exc: Exception) {
                Log.e(TAG, "btn_actions >>> ${exc.message}")
            }
        }


        // The header card carries status, number and date, which a new order does not have yet.
        binding.cvHeaderOrder.visibility = if (isCreate) View.GONE else View.VISIBLE


        // Each section gets its own BufferCopyHelper. Four whole layouts are registered, while the
        // client notes are passed as a single TextView through a different method.
        val orderHeader = BufferCopyHelper()
        orderHeader.setLongClickToAllinLayout(binding.clOrderHeader)
        val client = BufferCopyHelper()
        client.setLongClickToAllinLayout(binding.rlClient)
        val delivery = BufferCopyHelper()
        delivery.setLongClickToAllinLayout(binding.rlDelivery)
        val payment = BufferCopyHelper()
        payment.setLongClickToAllinLayout(binding.rlPayment)
        val note = BufferCopyHelper()
        note.setLongClickToAllinLayout(binding.rlNote)
        val clientNotes = BufferCopyHelper()
        clientNotes.copyToBufferListener(binding.tvClientNotes)

    }


    /**
     * Presenter answer to the getClient call made in onStart. It fills the client row and sets the
     * flag that stops a repeat fetch.
     */
    override fun onClientInfo(clientInfoModel: ClientInfoModel?) {
        setClient(clientInfoModel)
        isClientInfoGeted = true
    }

    /**
     * Goes through makeToast, so the message appears as a Snackbar rather than a toast.
     */
    override fun noNetwork() {
        makeToast(getString(R.string.no_network_connection))
    }

    override fun showError(@StringRes resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text ?: getString(R.string.error_title))
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    //RU: Показать диалоговое окно со статусами
    override fun showOrderStatuses(list: ArrayList<StatusOrderModel>) {
        try {
            val modal = ChangeStatusDialogFragment.newInstance(
                orderInfoModel.status!!.id.toInt(),
                list,
                order_id,
                false
            )
            modal.show(supportFragmentManager, modal.tag)
        } catch (exc: Exception) {
            Log.e(TAG, "showOrderStatuses >>> ${exc.message}")
        }
    }


    //RU:Принимаем ответ с сервера о состоянии заказа
    override fun onStatusOrderChange(it: GetOrderStatusModel, orderStatusModel: SetOrderStatusModel) {
        presenter.loadOrderInfo(order_id)

        val status = when (orderStatusModel.status) {
            0 -> "new"
            1 -> "accepted"
            3 -> "done"
            4 -> "canceled"
            6 -> "paid"

            else -> "custom"
        }

        try {
            val bundleChange = FirebaseHelper(null).firebaseBundle()
            bundleChange.putString("order_id", order_id.toString())
            bundleChange.putString("order_status", status)
            // Only a cancellation carries a reason; the value is sent in its toString form.
            if (orderStatusModel.status == CANCEL_STATUS) {
                bundleChange.putString(
                    "order_cancel_reason",
                    orderStatusModel.cancellation_reason.toString()
                )
            }
            FirebaseAnalytics.getInstance(this).logEvent("order_status_change", bundleChange)
        } catch (exc: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${exc.message}")
        }
    }


    /**
     * Binding here, after onCreate has finished, gives the presenter its view before the first
     * load. A new order, with id 0 or below, is never loaded.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        presenter.bindView(this)
        if (order_id > 0) {
            presenter.loadOrderInfo(order_id)
        }
    }

    override fun onStart() {
        super.onStart()
        // Fetches the buyer only while creating, only for a positive id, and only until
        // onClientInfo has answered once.
        if (isCreate && buyerClientId > 0 && !isClientInfoGeted) {
            presenter.getClient(buyerClientId)
        }
    }


    /**
     * Reverses the bindView done in onPostCreate and the bus registration done in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
        App.instance.bus?.unregister(this)

    }

    /**
     * After an item change only the cart and totals are redrawn. Passing true skips the header,
     * client, delivery, payment, note and history sections.
     */
    override fun onChangeItem(it: CartModel) {
        orderInfoModel.cart = it
        bindView(orderInfoModel, true)
    }


    //RU: Для обновление інфы о заказе
    fun bindView(orderInfoModel: OrderInfoModel) {
        bindView(orderInfoModel, false)
    }




    @SuppressLint("SetTextI18n")
    fun bindView(orderInfoModel: OrderInfoModel, isAddItemToCard: Boolean) {
        // InitComponents
        try {
            binding.rlNote.visibility = if (isCreate) View.GONE else View.VISIBLE
            // A missing cart leaves cart_id at 0.
            this.cart_id = orderInfoModel.cart?.cart_id ?: 0L
            if (!isAddItemToCard) {
                // Status id 0 shows vStatus and any other id hides it; a null status throws and is
                // caught below.
                if (orderInfoModel.status!!.id.toInt() == 0)
                    binding.vStatus.visible()
                else
                    binding.vStatus.gone()
                // The number shown comes from the order_id field, not from the model.
                binding.tvOrderId.text = "${orderInfoModel.status!!.title.orEmpty().getUk()} №  $order_id"
                binding.tvDate.text = DateTimeHelper.formatDateForOrderInfo(orderInfoModel.created)
                val fullName = orderInfoModel.client_full_name.orEmpty()
                val phone = orderInfoModel.client_phone.orEmpty()
                // With neither name nor phone, the row switches to the add icons and tvClientText
                // keeps its previous text. With a phone but no name, the name falls back to the
                // no-name string.
                if (fullName.isEmpty() && phone.isEmpty()) {
                    binding.ibClientAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                    binding.ivClient.setImageResource(R.drawable.ic_user_grey_24dp_wrapped)
                } else {
                    binding.ibClientAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                    binding.ivClient.setImageResource(R.drawable.ic_user_purple_24dp_wrapped)
                    binding.tvClientText.text = fullName.ifEmpty { getString(R.string.no_name) }
                }
                if (phone.isNotEmpty()) {
                    binding.tvClientPhone.text = orderInfoModel.client_phone
                    binding.tvClientPhone.visible()
                } else {
                    binding.tvClientPhone.text = ""
                    binding.tvClientPhone.gone()

                }
                // Client notes are hidden while creating, even when the model has some.
                if (!orderInfoModel.client_notes.isNullOrEmpty() && !isCreate) {
                    binding.rlClientNotes.visible()
                    binding.tvClientNotes.text = orderInfoModel.client_notes
                } else {
                    binding.rlClientNotes.gone()
                    binding.tvClientNotes.text = ""
                }
                // Builds the delivery line from the option name, then the address, or the city
                // when no address is usable. The two literal address texts compared here count as
                // no address and also block the city. For example, Courier plus Main St 1 gives
                // "Courier, Main St 1"; an empty address with city Kyiv gives "Courier, Kyiv".
                val deliveryAddress = StringBuffer()
                if (!orderInfoModel.delivery_option_name.isNullOrEmpty())
                    deliveryAddress.append(orderInfoModel.delivery_option_name)
                if (!orderInfoModel.delivery_address.isNullOrEmpty() && (orderInfoModel.delivery_address != "Адрес неизвестен." && orderInfoModel.delivery_address != "Не указан")) {
                    if (deliveryAddress.isNotEmpty())
                        deliveryAddress.append(", ")
                    deliveryAddress.append(orderInfoModel.delivery_address)
                } else if (!orderInfoModel.delivery_city.isNullOrEmpty()
                        && orderInfoModel.delivery_address != "Адрес неизвестен."
                        && orderInfoModel.delivery_address != "Не указан"
                ) {
                    if (deliveryAddress.isNotEmpty())
                        deliveryAddress.append(", ")
                    deliveryAddress.append(orderInfoModel.delivery_city)
                }
                // An empty line switches to the add icons but leaves tvDeliveryText as it was.
                if (deliveryAddress.isEmpty()) {
                    binding.ivDelivery.setImageResource(R.drawable.ic_delivery_grey_24dp_wrapped)
                    binding.ibDeliveryAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                } else {
                    binding.ibDeliveryAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                    binding.ivDelivery.setImageResource(R.drawable.ic_delivery_purple_24dp_wrapped)
                    binding.tvDeliveryText.text = deliveryAddress.toString()
                }

                if (orderInfoModel.payment_option_name.isNullOrEmpty()) {
                    binding.ibPaymentAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                    binding.ivPayment.setImageResource(R.drawable.ic_payment_grey_24dp_wrapped)
                } else {
                    binding.ibPaymentAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                    binding.ivPayment.setImageResource(R.drawable.ic_payment_purple_24dp_wrapped)
                    binding.tvPaymentText.text = orderInfoModel.payment_option_name
                }
                if (orderInfoModel.note.isNullOrEmpty()) {
                    binding.ibCommentAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                    binding.ivComment.setImageResource(R.drawable.ic_note_grey_24dp_wrapped)
                } else {
                    binding.ibCommentAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                    binding.ivComment.setImageResource(R.drawable.ic_note_purple_24dp_wrapped)
                    binding.tvCommentText.text = orderInfoModel.note
                }
                // History is shown only when non-empty. The rows themselves are inflated only when
                // the user expands the list.
                if (!orderInfoModel.history.isEmpty()) {
                    binding.cvHistory.visible()
                    binding.llListHistory.visible()
                } else {
                    binding.cvHistory.gone()
                    binding.llListHistory.gone()
                }
                // All three views toggle the same list. Each lambda captures this model's history,
                // and a later bindView replaces the listeners, so they always follow the latest
                // model.
                binding.rlHistorySpinner.setOnClickListener { showHideHistory(orderInfoModel.history) }
                binding.ivUpDownHistory.setOnClickListener { showHideHistory(orderInfoModel.history) }
                binding.tvHistoryInOrder.setOnClickListener { showHideHistory(orderInfoModel.history) }
            }

            // InitCart
            addLayoutProducts(orderInfoModel.cart!!.items)

            // The discount is parsed and then truncated to Int, and a parse failure leaves 0. So
            // "12.7" shows the discount label, while "0.4" counts as no discount and shows the add
            // button instead.
            var discount = 0
            try {
                discount = Utils.getFloatFromString(orderInfoModel.cart?.discount).toInt()
            } catch (e: Exception) {
            }

            if (!orderInfoModel.cart!!.discount.isNullOrEmpty() && discount != 0) {
                binding.tvAddDiscountValue.visible()
                binding.tvAddDiscountValue.text = "${Utils.getFloatFromString(orderInfoModel.cart!!.discount.toString())} руб"
                binding.btnAddDiscount.gone()
            } else {
                binding.btnAddDiscount.visible()
                binding.tvAddDiscountValue.gone()
            }

            // More than one entry in discounted_price_totals hides the discount row entirely; with
            // one entry or none it stays available.
            if (orderInfoModel.cart!!.discounted_price_totals!!.size > 1)
                binding.rlAddDiscount.gone()
            else
                binding.rlAddDiscount.visible()

            // A delivery price of 0 or below, or one that cannot be parsed, shows the
            // need-to-clarify text. Otherwise the comma becomes a dot, so "50,00" shows as "50.00
            // руб".
            binding.tvDeliveryPriceValue.text = if (Utils.getFloatFromString(orderInfoModel.cart!!.delivery_price) <= 0f) {
                getString(R.string.need_to_clarify_label)
            } else {
                "${orderInfoModel.cart!!.delivery_price?.replace(",", ".")} руб"
            }
            // A special-offer total, when present, is shown instead of the total with modifiers.
            // In both cases commas are replaced by dots.
            if (orderInfoModel.cart?.total_with_applied_special_offer.isNullOrEmpty()) {
                binding.tvTotalPriceValue.text = Utils.formatPriceTotals(orderInfoModel.cart?.price_totals_with_modifiers).replace(",", ".")
            } else {
                binding.tvTotalPriceValue.text = Utils.formatPriceTotals(orderInfoModel.cart?.total_with_applied_special_offer).replace(",", ".")
            }
//          Set free delivery if needed
            if (orderInfoModel.has_order_prom_pay_promo_free_delivery &&
                FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery()
            ) {
                // Runs after the delivery price line, so it overrides that text. It needs both the
                // order's promo flag and the remote-config switch.
                binding.tvDeliveryPriceValue.text = getString(R.string.free_label)
            }

//          Promo code
            val promoCode = orderInfoModel.cart?.special_offer_promocode
            // The promo row appears only when a promo code exists, and it shows the code next to
            // the discount value as received.
            if (!promoCode.isNullOrEmpty()) {
                binding.rlPromoPrice.visible()
                binding.tvPromoPrice.text = "${getString(R.string.promo_code_label)} ${orderInfoModel.cart?.special_offer_promocode}"
                binding.tvPromoPriceValue.text = "${orderInfoModel.cart?.special_offer_discount}"
            } else {
                binding.rlPromoPrice.gone()
            }
        } catch (ex: Exception) {
            // The listeners and RalteNia controls below are still set up even after a failure here.
            Log.e("OrderInfoActivity", "bindView >>> ${ex.message}")
        }
        // Set all listeners for buttons and other elements
        setOnClickListeners(orderInfoModel)
        // Evo pay button
        setRalteNiaStatusLabel(orderInfoModel)
        // Statuses refund, order_created and expired or failure leave editing available. Any other
        // non-empty RalteNia status locks it.
        if (isProm()) {
//          Hide editing controls while the order has an active RalteNia payment
            if (!orderInfoModel.raltenia_status.isNullOrEmpty() &&
                !RalteNiaStatusTypeModel.refund.equalsName(orderInfoModel.raltenia_status) &&
                !RalteNiaStatusTypeModel.order_created.equalsName(orderInfoModel.raltenia_status) &&
                !RalteNiaStatusTypeModel.expired.equalsName(orderInfoModel.raltenia_status) &&
                !RalteNiaStatusTypeModel.failure.equalsName(orderInfoModel.raltenia_status)
            ) {
                binding.btnAddGoods.gone()
                binding.rlAddGoods.gone()
                binding.ibAddGoods.gone()
                binding.ibPaymentAdd.gone()
                binding.tvPaymentText.setOnClickListener { }
                binding.tvAddDiscountValue.setOnClickListener { }
                binding.btnAddDiscount.gone()
            }
        }
        // Status ids 3 and 4, which onStatusOrderChange labels done and canceled, lock the same
        // controls whatever the payment state.
        if (orderInfoModel.status!!.id in 3L..4L) {
            binding.btnAddGoods.gone()
            binding.rlAddGoods.gone()
            binding.ibAddGoods.gone()
            binding.ibPaymentAdd.gone()
            binding.tvPaymentText.setOnClickListener { }
            binding.tvAddDiscountValue.setOnClickListener { }
            binding.btnAddDiscount.gone()
        }
    }



    /**
     * Tests a fixed host string for "prom" or "trunk", so every call returns the same value. Every
     * RalteNia-specific branch in this class is gated by it.
     */
    private fun isProm(): Boolean =
        "https://my.market.example".contains("prom") || "https://my.market.example".contains("trunk")

    /**
     * Shows the payment badge when either the status text or the status is present. The text
     * passes through getUk and is upper-cased. If it would not fit in the header row, the badge
     * moves below the order number. The background follows the status: credit, the five paid
     * variants, or refund and the failure family, which share the refund drawable. Any other
     * status keeps the current background.
     */
    private fun setRalteNiaStatusLabel(orderInfoModel: OrderInfoModel) {
        val isProm = isProm()
        // Off prom hosts the RalteNia label is always hidden.
        if (!isProm) binding.tvRalteNiaStatus.gone()
        else {
            if ((orderInfoModel.raltenia_status_text.isNullOrEmpty()) && (orderInfoModel.raltenia_status.isNullOrEmpty())) {
                binding.tvRalteNiaStatus.gone()
                return
            }
            val textToUpperCase = orderInfoModel.raltenia_status_text?.getUk()?.uppercase() ?: ""
            val isEnough = isEvoPaymentStatusFit(textToUpperCase, this)
            if (isEnough) changeHeaderConstraints()
            binding.tvRalteNiaStatus.text = textToUpperCase
            binding.tvRalteNiaStatus.visible()
            // The & is stripped before matching against enum names, so a value written as
            // "paid&sent" matches paidsent.
            orderInfoModel.raltenia_status?.replace("&", "")?.let {
                when (it) {
                    RalteNiaStatusTypeModel.credit.name -> binding.tvRalteNiaStatus.setBackgroundResource(
                        R.drawable.bg_evo_pay_credit_rounded
                    )
                    RalteNiaStatusTypeModel.paid.name, RalteNiaStatusTypeModel.paiddelivered.name, RalteNiaStatusTypeModel.paidpicked_up.name,
                    RalteNiaStatusTypeModel.paidsent.name, RalteNiaStatusTypeModel.paidstale.name -> binding.tvRalteNiaStatus.setBackgroundResource(
                        R.drawable.bg_evo_pay_paid_rounded
                    )
                    RalteNiaStatusTypeModel.refund.name -> binding.tvRalteNiaStatus.setBackgroundResource(R.drawable.bg_evo_pay_refund_rounded)

                    RalteNiaStatusTypeModel.failure.name, RalteNiaStatusTypeModel.expired.name, RalteNiaStatusTypeModel.order_created.name -> binding.tvRalteNiaStatus.setBackgroundResource(
                        R.drawable.bg_evo_pay_refund_rounded
                    )
                }
            }
        }
    }

    /**
     * Returns true when the badge does not fit. It measures the text in the header font and size,
     * adds the widths of the order id, vStatus and all margins, and compares the sum with the
     * header width. For example, header 600, order id 300, vStatus 20, margins 48 and text 250
     * give 618, which exceeds 600, so the result is true. Before the first layout pass all widths
     * are 0, so the result is true as well.
     */
    private fun isEvoPaymentStatusFit(status: String, context: Context): Boolean {
        var textWidth = 0f
        Paint().apply {
            typeface =
                ResourcesCompat.getFont(context, R.font.roboto_bold) // Set the typeface to match
            textSize =
                resources.getDimension(R.dimen.order_info_order_header_text_size) // Set text size
        }.measureText(status).let { textWidth = it }
        val headerWidth = binding.clOrderHeader.width
        val orderIdWidth = binding.tvOrderId.width
        val ralteNiaWidth = binding.vStatus.width
        val marginsWidth = resources.getDimensionPixelSize(R.dimen.order_info_header_all_margins)
        val textWidthPixels = textWidth
        val minWidth = orderIdWidth + ralteNiaWidth + marginsWidth + textWidthPixels
        return headerWidth < minWidth
    }

    /**
     * Re-anchors the badge below tvOrderId across the full header width. It clears the bottom
     * constraint, ties the top to the order id's bottom and the sides to the parent, then zeroes
     * the start margin and adds a top margin. Nothing here moves it back, so later rebinds keep
     * the new position.
     */
    private fun changeHeaderConstraints() {
        binding.apply {
            val margin = resources.getDimensionPixelSize(R.dimen.order_info_margin)
            val set = ConstraintSet()
            set.clone(this.clOrderHeader)
            set.clear(R.id.tvRalteNiaStatus, ConstraintSet.BOTTOM)
            set.connect(R.id.tvRalteNiaStatus, ConstraintSet.TOP, R.id.tvOrderId, ConstraintSet.BOTTOM)
            set.connect(R.id.tvRalteNiaStatus, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(R.id.tvRalteNiaStatus, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.applyTo(this.clOrderHeader)
            val layoutParams = this.tvRalteNiaStatus.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = 0
            layoutParams.topMargin = margin
            this.tvRalteNiaStatus.layoutParams = layoutParams
        }
    }

    /**
     * Installs every section listener around the given model. It runs on each bindView, so the
     * handlers always read the latest model. A failure stops the remaining registrations and is
     * only logged.
     */
    private fun setOnClickListeners(orderInfoModel: OrderInfoModel) {
        try {
            // The dialog is prefilled from the visible label with the suffix and spaces stripped,
            // so "120.0 руб" becomes "120.0". The type is always amount, and price_totals is
            // passed alongside.
            binding.tvAddDiscountValue.setOnClickListener {
                DialogHelper().setDiscountDialog(
                    this@OrderInfoActivity,
                    object : DialogHelper.CallbackSetDiscount {
                        override fun setDiscount(setDiscountModel: SetDiscountRequest) {
                            presenter.setDiscount(setDiscountModel)
                        }
                    },
                    SetDiscountRequest().apply {
                        cart_id = orderInfoModel.cart!!.cart_id
                        discount = binding.tvAddDiscountValue.text.toString()
                            .replace("руб", "").replace(" ", "")
                        type = "amount"
                    },
                    orderInfoModel.cart!!.price_totals, presenter
                )
            }
            // The add button opens the same dialog starting from a discount of "0".
            binding.btnAddDiscount.setOnClickListener {
                DialogHelper().setDiscountDialog(
                    this@OrderInfoActivity,
                    object : DialogHelper.CallbackSetDiscount {
                        override fun setDiscount(setDiscountModel: SetDiscountRequest) {
                            presenter.setDiscount(setDiscountModel)
                        }
                    },
                    SetDiscountRequest().apply {
                        cart_id = orderInfoModel.cart?.cart_id
                        discount = "0"
                        type = "amount"
                    },
                    orderInfoModel.cart!!.price_totals, presenter
                )
            }
            binding.tvCommentText.setOnClickListener {
                setOnClickListenersAddNoteA(orderInfoModel, it)
            }
            binding.ibCommentAdd.setOnClickListener {
                setOnClickListenersAddNoteB(orderInfoModel, it)
            }
            binding.ibClientAdd.setOnClickListener {
                setOnClickListenersClientA(orderInfoModel, it)
            }
            binding.tvClientText.setOnClickListener {
                setOnClickListenersClientB(orderInfoModel, it)
            }
            binding.rlClientNotes.setOnClickListener {
                setOnClickListenersClientNoteA(orderInfoModel, it)
            }
            binding.tvClientNotesHint.setOnClickListener {
                setOnClickListenersClientNoteB(orderInfoModel, it)
            }
            binding.tvClientNotes.setOnClickListener {
                setOnClickListenersClientNoteC(orderInfoModel, it)
            }
            binding.ibClientNotesAdd.setOnClickListener {
                setOnClickListenersClientNoteD(orderInfoModel, it)
            }
            // Goes through the call confirmation with the client_call source tag and the order id.
            binding.tvClientPhone.setOnClickListener {
                setOnClickListenersCallClient(orderInfoModel, it)
            }
            binding.ibPaymentAdd.setOnClickListener {
                setOnClickListenersPaymentA(orderInfoModel, it)
            }
            binding.tvPaymentText.setOnClickListener {
                setOnClickListenersPaymentB(orderInfoModel, it)
            }
            binding.btnAddGoods.setOnClickListener {
                setOnClickListenersAddProductA(it)
            }
            binding.rlAddGoods.setOnClickListener {
                setOnClickListenersAddProductB(it)
            }
            binding.tvEmptyDescriptionLabel.setOnClickListener {
                setOnClickListenersAddProductC(it)
            }
            binding.ibAddGoods.setOnClickListener {
                setOnClickListenersAddProductD(it)
            }
            binding.ibDeliveryAdd.setOnClickListener {
                setOnClickListenersDeliveryA(orderInfoModel, it)
            }
            binding.tvDeliveryText.setOnClickListener {
                setOnClickListenersDeliveryB(orderInfoModel, it)
            }

        } catch (e: Exception) {
            Log.e("OrderInfoActivity","setOnClickListeners >>> ${e.message}")
        }
    }



    /**
     * The A, B, C and D helpers each back one view; views in the same group lead to the same
     * action.
     */
    private fun setOnClickListenersAddNoteA(orderInfoModel: OrderInfoModel, view: View) {
        openAddNoteOrderActivity(orderInfoModel)
    }

    private fun setOnClickListenersAddNoteB(orderInfoModel: OrderInfoModel, view: View) {
        openAddNoteOrderActivity(orderInfoModel)
    }

    private fun setOnClickListenersClientA(orderInfoModel: OrderInfoModel, view: View) {
        openClientActivity(orderInfoModel.client_id)
    }

    private fun setOnClickListenersClientB(orderInfoModel: OrderInfoModel, view: View) {
        openClientActivity(orderInfoModel.client_id)
    }

    private fun setOnClickListenersClientNoteA(orderInfoModel: OrderInfoModel, view: View) {
        openClientNoteActivity(orderInfoModel)
    }

    private fun setOnClickListenersClientNoteB(orderInfoModel: OrderInfoModel, view: View) {
        openClientNoteActivity(orderInfoModel)
    }

    private fun setOnClickListenersClientNoteC(orderInfoModel: OrderInfoModel, view: View) {
        openClientNoteActivity(orderInfoModel)
    }

    private fun setOnClickListenersClientNoteD(orderInfoModel: OrderInfoModel, view: View) {
        openClientNoteActivity(orderInfoModel)
    }

    private fun setOnClickListenersCallClient(orderInfoModel: OrderInfoModel, view: View) {
        ActionOnQuestionHelper(this).confirmDialogMakeCall(orderInfoModel.client_phone, "client_call", order_id.toString())
    }

    private fun setOnClickListenersPaymentA(orderInfoModel: OrderInfoModel, view: View) {
        // The payment name is passed through a string template, so a null name arrives as the text
        // "null".
        openPaymentOptionActivity(orderInfoModel.payment_option_id, "${orderInfoModel.payment_option_name}")
    }

    private fun setOnClickListenersPaymentB(orderInfoModel: OrderInfoModel, view: View) {
        openPaymentOptionActivity(orderInfoModel.payment_option_id, "${orderInfoModel.payment_option_name}")
    }

    /**
     * Opens the picker with nothing preselected; the result is handled under 7082 exactly like the
     * create flow.
     */
    private fun setOnClickListenersAddProductA(view: View) {
        GoodsListActivity.startActivityForResultToSelectProducts(this, null, GOODS_ACTIVITY_CODE, null)
        // firebase analytic manual
        try {
            val bundle = FirebaseHelper(null).firebaseBundle().apply { putString("order_id", order_id.toString()) }
            FirebaseAnalytics.getInstance(this).logEvent("order_details_add_product_start", bundle)
        } catch (errorMsg: Exception) {
            Log.e("OrderInfoActivity", "FirebaseAnalytics >>> " + errorMsg.message)
        }
    }

    private fun setOnClickListenersAddProductB(view: View) {
        GoodsListActivity.startActivityForResultToSelectProducts(this, null, GOODS_ACTIVITY_CODE, null)
        // firebase analytic manual
        try {
            val bundle = FirebaseHelper(null).firebaseBundle().apply { putString("order_id", order_id.toString()) }
            FirebaseAnalytics.getInstance(this).logEvent("order_details_add_product_start", bundle)
        } catch (errorMsg: Exception) {
            Log.e("OrderInfoActivity", "FirebaseAnalytics >>> " + errorMsg.message)
        }
    }

    /**
     * Unlike its siblings, this entry, the empty-list label, logs no analytics event.
     */
    private fun setOnClickListenersAddProductC(view: View) {
        GoodsListActivity.startActivityForResultToSelectProducts(this, null, GOODS_ACTIVITY_CODE, null)
    }

    private fun setOnClickListenersAddProductD(view: View) {
        GoodsListActivity.startActivityForResultToSelectProducts(this, null, GOODS_ACTIVITY_CODE, null)
        // firebase analytic manual
        try {
            val bundle = FirebaseHelper(null).firebaseBundle().apply { putString("order_id", order_id.toString()) }
            FirebaseAnalytics.getInstance(this).logEvent("order_details_add_product_start", bundle)
        } catch (errorMsg: Exception) {
            Log.e("OrderInfoActivity", "FirebaseAnalytics >>> " + errorMsg.message)
        }
    }

    private fun setOnClickListenersDeliveryA(orderInfoModel: OrderInfoModel, view: View) {
        openDeliveryOptionActivity(orderInfoModel)
    }

    private fun setOnClickListenersDeliveryB(orderInfoModel: OrderInfoModel, view: View) {
        openDeliveryOptionActivity(orderInfoModel)
    }

    /**
     * Status ids 3 and 4 stop here with a toast. Otherwise it resets any red error colouring from
     * onSaveOrderError, stamps the order id into the model and opens the delivery screen with
     * extras that say what may be edited. The result returns under 239 to setDeliveryOnCreate.
     */
    private fun openDeliveryOptionActivity(orderInfoModel: OrderInfoModel) {
        // the field can't be edited for orders with status id 3..4
        if (orderInfoModel.status!!.id in 3L..4L) {
            toast(getString(R.string.not_avail_field_delivery_text))
            return
        }
        binding.tvDeliveryText.setTextColor(ContextCompat.getColor(App.appContext, R.color.textColor))
        binding.tvDeliveryHint.setTextColor(ContextCompat.getColor(App.appContext, R.color.textColor))

        // The id is written into the model before it is put into the intent, so the delivery
        // screen receives it even when the server model lacked one.
        orderInfoModel.order_id = this.order_id
        val intent = Intent(this, OrderDeliveryInfoActivity::class.java)
        if (isProm()) {
            // The Evo pay extras are only considered on prom and when raltenia_status is neither
            // null nor empty. Otherwise neither extra is added.
            if (!orderInfoModel.raltenia_status.isNullOrEmpty()) {
                // Any status other than refund, order_created, expired or failure counts here and
                // sets isRalteNiaStatus.
                if (!RalteNiaStatusTypeModel.refund.equalsName(orderInfoModel.raltenia_status) &&
                        !RalteNiaStatusTypeModel.order_created.equalsName(orderInfoModel.raltenia_status) &&
                        !RalteNiaStatusTypeModel.expired.equalsName(orderInfoModel.raltenia_status)&&
                        !RalteNiaStatusTypeModel.failure.equalsName(orderInfoModel.raltenia_status)) {
                    intent.putExtra("isRalteNiaStatus", true)
                }
                if (isNonPaidWithFreeDeliveryFlag(orderInfoModel)) {
                    intent.putExtra("isCanAddOrInputENNP", false)
                }
            }
        }
        if (orderInfoModel.status!!.id in 3L..4L) {
            intent.putExtra("isRalteNiaStatus", true)
        }
        // The delivery screen gets the model, an empty DeliveryOptionModel, the draft's email and
        // the create flag.
        intent.putExtra("orderInfoModel", orderInfoModel)
        intent.putExtra("deliveryOptionModel", DeliveryOptionModel())
        intent.putExtra("from_email", saveOrderModel.from_email)
        intent.putExtra("isCreate", isCreate)
        intent.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
        startActivityForResult(intent, OPEN_DELIVERY_CODE)
        // firebase analytic manual
        try {
            val bundle = FirebaseHelper(null).firebaseBundle().apply { putString("order_id", order_id.toString()) }
            FirebaseAnalytics.getInstance(this).logEvent("order_details_delivery", bundle)
        } catch (errorMsg: Exception) {
            Log.e("OrderInfoActivity", "FirebaseAnalytics >>> " + errorMsg.message)
        }
    }

    // unpaid prom pay order that has the free delivery promo
    private fun isNonPaidWithFreeDeliveryFlag(orderInfoModel: OrderInfoModel) =
            (RalteNiaStatusTypeModel.order_created.equalsName(orderInfoModel.raltenia_status) ||
                    RalteNiaStatusTypeModel.expired.equalsName(orderInfoModel.raltenia_status) ||
                    RalteNiaStatusTypeModel.failure.equalsName(orderInfoModel.raltenia_status)) &&
                    orderInfoModel.has_order_prom_pay_promo_free_delivery

    /**
     * Started without a request code, so no result comes back to onActivityResult from this
     * screen.
     */
    private fun openClientNoteActivity(orderInfoModel: OrderInfoModel) {
        val intent = Intent(this, AddClientCommentActivity::class.java)
        intent.putExtra("comment", orderInfoModel.client_notes)
        startActivity(intent)
    }

    /**
     * The status check reads the orderInfoModel field, not the parameters. The chosen option
     * returns under 235, and opening it clears any red colouring on the payment row.
     */
    private fun openPaymentOptionActivity(payment_option_id: Long, payment_option_name: String) {
        if (orderInfoModel.status!!.id in 3L..4L) {
            toast(getString(R.string.not_avail_field_delivery_text))
            return
        }
        binding.tvPaymentHint.setTextColor(getCompatColor(R.color.textColor))
        binding.tvPaymentText.setTextColor(getCompatColor(R.color.textColor))
        startActivityForResult(OrderPaymentsActivity.newIntent(this, payment_option_name, payment_option_id, order_id.toString()), ORDER_PAYMENTS_ACTIVITY_CODE)
    }

    /**
     * For an existing order, a set client (id above 0) opens the client card and no client opens
     * the list. Both answer under 237 to setClient. In create mode a dialog is shown instead and
     * the red colouring is left as it is.
     */
    private fun openClientActivity(client_id: Long) {
        if (!isCreate) {
            binding.tvClientHint.setTextColor(getCompatColor(R.color.textColor))
            binding.tvClientText.setTextColor(getCompatColor(R.color.textColor))

            val intent: Intent =
                if (client_id > 0L) {
                    Intent(this, ClientInfoActivity::class.java)
                } else {
                    Intent(this, ClientsActivity::class.java)
                }
            if (isProm()) {
                // The Evo pay rule is the same as for delivery, but it reads the orderInfoModel
                // field. A null or empty raltenia_status adds nothing here.
                if (!orderInfoModel.raltenia_status.isNullOrEmpty() &&
                        !RalteNiaStatusTypeModel.refund.equalsName(orderInfoModel.raltenia_status) &&
                        !RalteNiaStatusTypeModel.order_created.equalsName(orderInfoModel.raltenia_status) &&
                        !RalteNiaStatusTypeModel.expired.equalsName(orderInfoModel.raltenia_status) &&
                        !RalteNiaStatusTypeModel.failure.equalsName(orderInfoModel.raltenia_status)) {
                    intent.putExtra("isRalteNiaStatus", true)
                }
            }
            // Status 3..4 forces isRalteNiaStatus regardless of platform or payment state.
            if (orderInfoModel.status!!.id in 3L..4L) {
                intent.putExtra("isRalteNiaStatus", true)
            }
            // isSelectClient tells the child screen that it is choosing a client for this order;
            // client_id is 0 or below when none is set.
            intent.putExtra("isSelectClient", true)
            intent.putExtra("client_id", client_id)
            intent.putExtra("isCreate", isCreate)
            startActivityForResult(intent, OPEN_CLIENT_CODE)
        } else {
            DialogHelper().setClientDialog(this)
        }
    }

    /**
     * Clears any red colouring on the note row and opens the editor. The text returns under 234,
     * and the create flag is passed along with the order id.
     */
    private fun openAddNoteOrderActivity(orderInfoModel: OrderInfoModel) {
        binding.tvCommentHint.setTextColor(ContextCompat.getColor(App.appContext, R.color.textColor))
        binding.tvCommentText.setTextColor(ContextCompat.getColor(App.appContext, R.color.textColor))
        val intent = AddOrderNoteActivity.newIntent(this, order_id, orderInfoModel.note, isCreate)
        intent.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
        startActivityForResult(intent, ADD_NOTE_ORDER_CODE)
    }


    // Fills the goods list with one row per cart item and wires up the row controls.
    private fun addLayoutProducts(cartItems: ArrayList<CartItemModel>) {
        // Rebuilds the whole list on every call: both remove calls run, so stale rows go away and
        // a layout pass is requested.
        try {
            binding.llListGoods.removeAllViewsInLayout()
            binding.llListGoods.removeAllViews()

            if (cartItems.isNotEmpty()) {
                binding.llListGoods.visible()
                binding.rlAddGoods.gone()
            } else {
                binding.llListGoods.gone()
                binding.rlAddGoods.visible()
            }

            // An empty cart stops here after showing the add-goods row, so presenter.bindItem is
            // not called.
            if (cartItems.isEmpty()) return

            presenter.bindItem()

            for (item in cartItems) {
                // Each row is inflated without attaching and added at the end of the loop body. A
                // failure partway through therefore leaves only the rows finished so far.
                val layout = LayoutInflater.from(this).inflate(R.layout.item_cart, binding.llListGoods, false)

                if (cartItems.indexOf(item) == 0) {
                    layout.findViewById<View>(R.id.v_divider_item_cart).gone()
                } else layout.findViewById<View>(R.id.v_divider_item_cart).visible()
                // Difference between list price and discounted price; any non-zero value, negative
                // included, takes the discounted layout.
                val discount = item.price - (item.discounted_price)

                val sum = Utils.getSum(item.quantity, item)
                if (discount != 0.0) {
                    layout.findViewById<TextView>(R.id.tv_discount).visible()
                    // Percentage off the list price. For example, price 200 and discounted price
                    // 150 give 100 - 15000/200 = 25, shown as "-25%".
                    val discountProc = (100.0 - ((item.discounted_price.toDouble() * 100) / item.price.toDouble()))
                    layout.findViewById<TextView>(R.id.tv_discount)
                            .text = ("-" + Utils.getStringFromFloat(discountProc) + "%")

                    layout.findViewById<TextView>(R.id.tv_price).text =
                        (Utils.getStringFromFloat(item.discounted_price) + " " + item.currency)
                    // A positive quantity shows line totals. For example, 3 units at 150 instead
                    // of 200 show 450 and a struck-through 600. Otherwise the unit prices are
                    // shown.
                    if (item.quantity > 0) {
                        layout.findViewById<TextView>(R.id.tv_price)
                            .text = ((Utils.getStringFromFloat(item.quantity * (item.discounted_price)))
                                    + " " + item.currency)
                        layout.findViewById<TextView>(R.id.tv_price_without_discount).text =
                            (Utils.getStringFromFloat(item.quantity * item.price) + " " + item.currency)
                    } else {
                        layout.findViewById<TextView>(R.id.tv_price)
                            .text = ((Utils.getStringFromFloat(item.discounted_price))
                                    + " " + item.currency)
                        layout.findViewById<TextView>(R.id.tv_price_without_discount)
                            .text = (Utils.getStringFromFloat(item.price) + " " + item.currency)
                    }

                    layout.findViewById<TextView>(R.id.tv_price_without_discount).visible()
                    layout.findViewById<TextView>(R.id.tv_price_without_discount)
                        .paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                    // The count line is the new price, then the old price, then the quantity and
                    // unit. The strike covers only the middle part: if firstPart has 8 characters
                    // and secondPart 9, the span runs from 8 to 17. The old price uses the raw
                    // toString, not the formatter.
                    val firstPart = (Utils.getStringFromFloat(item.discounted_price)) + " " + item.currency + " "
                    val secondPart = item.price.toString() + " " + item.currency

                    val thirdPart = " x " + (Utils.getStringFromFloat(item.quantity)) +
                            " (" + item.product_measure_unit + ")"

                    setStrike(layout.findViewById(R.id.tvPriceCount),
                        firstPart + secondPart + thirdPart, firstPart.length, firstPart.length + secondPart.length)
                } else {
                    layout.findViewById<TextView>(R.id.tv_price_without_discount).gone()
                    layout.findViewById<TextView>(R.id.tv_discount).gone()
                    layout.findViewById<TextView>(R.id.tv_discount).text = ""

                    // Without a discount the row shows quantity times the value from Utils.getSum,
                    // or that value alone when the quantity is 0 or below.
                    if (item.quantity > 0) {
                        layout.findViewById<TextView>(R.id.tv_price)
                            .text = ((Utils.getStringFromFloat(item.quantity * sum)) + " " + item.currency)
                    } else {
                        layout.findViewById<TextView>(R.id.tv_price).text =
                            ((Utils.getStringFromFloat(sum)) + " " + item.currency)

                    }
                    layout.findViewById<TextView>(R.id.tvPriceCount).text =
                        (((Utils.getStringFromFloat(sum)) + " " + item.currency + " x "
                                + Utils.getStringFromFloat(item.quantity)) + " (" +
                                item.product_measure_unit + ")")
                }

                // Gift rows override everything set above. They hide wholesale, the menu, the
                // struck price and the edit controls, and they show the gift label, the free label
                // and only the quantity.
                if (item.is_gift) {
                    layout.findViewById<RelativeLayout>(R.id.rl_wholesale).gone()
                    layout.findViewById<ImageView>(R.id.ivMore).gone()
                    layout.findViewById<TextView>(R.id.tv_price_without_discount).gone()
                    layout.findViewById<RelativeLayout>(R.id.rl_edit_goods_in_order).gone()
                    layout.findViewById<TextView>(R.id.tv_discount).visible()
                    layout.findViewById<TextView>(R.id.tv_discount)
                            .text = getString(R.string.gift_label)
                    layout.findViewById<TextView>(R.id.tv_price)
                            .text = getString(R.string.free_label)
                    layout.findViewById<TextView>(R.id.tvPriceCount).text =
                        (Utils.getStringFromFloat(item.quantity)) + " ("+item.product_measure_unit+")"
                }

                // For these orders the more menu stays visible only when raltenia_status is empty or
                // one of refund, order_created, expired or failure.
                if (isProm()) {
                    if (!orderInfoModel.raltenia_status.isNullOrEmpty()) {
                        if (!RalteNiaStatusTypeModel.refund.equalsName(orderInfoModel.raltenia_status) &&
                                !RalteNiaStatusTypeModel.order_created.equalsName(orderInfoModel.raltenia_status) &&
                                !RalteNiaStatusTypeModel.expired.equalsName(orderInfoModel.raltenia_status) &&
                                !RalteNiaStatusTypeModel.failure.equalsName(orderInfoModel.raltenia_status)) {
                            layout.findViewById<ImageView>(R.id.ivMore).gone()
                        }
                    }
                }

                // Status ids 3 and 4 also hide the menu, whatever the payment state.
                if (orderInfoModel.status!!.id in 3..4) {
                    layout.findViewById<ImageView>(R.id.ivMore).gone()
                }
                layout.findViewById<TextView>(R.id.tv_name).text = item.product_name
                layout.findViewById<EditText>(R.id.et_count).setText((Utils.getStringFromFloat(item.quantity)))

                var textDrawable = R.drawable.ic_attention_red_14dp_wrapped
                // Any presence value containing "not" is drawn red with the attention icon; every
                // other value is grey with the check icon.
                if (item.presence!!.contains("not")) {
                    layout.findViewById<TextView>(R.id.tv_availability)
                        .setTextColor(ContextCompat.getColor(this, R.color.red_avail))
                } else {
                    layout.findViewById<TextView>(R.id.tv_availability)
                        .setTextColor(ContextCompat.getColor(this, R.color.grey_counter))
                    textDrawable = R.drawable.ic_check_gray_14dp_wrapped
                }

                layout.findViewById<TextView>(R.id.tv_availability)
                    .setCompoundDrawablesWithIntrinsicBounds(textDrawable, 0, 0, 0)
                // The label is the presence text from PresenceType, followed by the warehouse
                // stock in brackets when given, for example "(12)".
                layout.findViewById<TextView>(R.id.tv_availability).text =
                    (PresenceType().getPresenceForType(item.presence!!)
                            + " " + if(!item.available_in_warehouse.isNullOrEmpty()) "(${item.available_in_warehouse})" else "")

                // Images load through Picasso, skipping the memory cache and resized to 56 dp
                // square. Rows without an image keep the layout default.
                if (!item.image.isNullOrEmpty()) {
                    Picasso.with(this).load(item.image).skipMemoryCache().centerCrop()
                        .placeholder(R.drawable.no_image)
                        .error(R.drawable.no_image).resize(MetricHelper.dpToPx(56), MetricHelper.dpToPx(56))
                        .into(layout.findViewById<ImageView>(R.id.coverImageView))
                }

                layout.findViewById<ImageView>(R.id.coverImageView)
                        .setOnClickListener { openProduct(item.product_id) }

                layout.findViewById<TextView>(R.id.tv_name)
                        .setOnClickListener { openProduct(item.product_id) }
                layout.findViewById<TextView>(R.id.tv_discount)
                        .setOnClickListener { openProduct(item.product_id) }
                layout.findViewById<TextView>(R.id.tv_price)
                        .setOnClickListener { openProduct(item.product_id) }

                if (item.wholesale_prices.size > 0) {
                    layout.findViewById<RelativeLayout>(R.id.rl_wholesale).gone()
                    // countFrom is the wholesale threshold picked by setWholeSalePrice; the button
                    // below jumps the quantity to it.
                    var countFrom = setWholeSalePrice(item, layout)
                    // Sets the field to the threshold and, when it is at least 1, also updates
                    // item.quantity and sends it right away. The price line then shows the first
                    // tier's price when the threshold equals the first tier's minimum. Otherwise
                    // it shows the unit price (discounted when different) with "x 1".
                    layout.findViewById<Button>(R.id.btn_add_count)
                        .setOnClickListener {
                            layout.findViewById<EditText>(R.id.et_count).setText(Utils.getStringFromFloat(countFrom))
                            if (countFrom >= 1) {
                                val request = ItemOrderRequest()
                                request.cart_id = cart_id.toInt()
                                request.cart_item_id = item.cart_item_id.toInt()
                                request.product_id = item.product_id.toInt()
                                item.quantity = countFrom
                                request.quantity = Utils.getFloatFromString(layout.findViewById<EditText>(R.id.et_count)
                                        .text.toString())
                                presenter.changeQuantity(request)
                            }

                            var price = ""
                            if (countFrom > item.wholesale_prices[0].min_order_quantity) {
                                price = if (item.discounted_price.toDouble() != item.price.toDouble()) {
                                    Utils.getStringFromFloat(item.discounted_price) + " " + item.currency
                                } else {
                                    Utils.getStringFromFloat(item.price) + " " + item.currency
                                }
                                layout.findViewById<TextView>(R.id.tv_price).text = price
                                layout.findViewById<TextView>(R.id.tvPriceCount).text =
                                    (price + " " + "x 1"+" ("+item.product_measure_unit+")")
                            } else {
                                layout.findViewById<TextView>(R.id.tv_price)
                                    .text = Utils.getStringFromFloat(item.wholesale_prices[0].price) +
                                        " " + item.currency
                                layout.findViewById<TextView>(R.id.tvPriceCount).text =
                                    (Utils.getStringFromFloat(item.wholesale_prices[0].price) + " " + item.currency
                                            + " " + "x" +
                                            " " + Utils.getStringFromFloat(countFrom) +
                                            " (" + item.product_measure_unit + ")")
                            }
                        }
                } else {
                    layout.findViewById<RelativeLayout>(R.id.rl_wholesale).gone()
                }

                // The SKU label is shown only when the item has a SKU; otherwise it is hidden and
                // holds the empty-field text.
                if (!item.sku.isNullOrEmpty()) {
                    layout.findViewById<TextView>(R.id.labelProductCode).visible()
                    layout.findViewById<TextView>(R.id.labelProductCode).text = item.sku
                } else {
                    layout.findViewById<TextView>(R.id.labelProductCode).gone()
                    layout.findViewById<TextView>(R.id.labelProductCode)
                            .text = getString(R.string.empty_field_label)
                }

                // The first emission is the quantity set above, not a user edit.
                val isFirst = Ref.BooleanRef()
                isFirst.element = true
                // RxTextView emits the current text on subscription. The 2-second debounce passes
                // only the last value of a burst, so several taps on plus or minus within 2 s send
                // one request. Empty text is ignored, and values are parsed with
                // getFloatFromString.
                RxTextView.textChanges(layout.findViewById<EditText>(R.id.et_count))
                        .map {
                            it.toString()
                        }
                        .debounce(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (it.isNotEmpty()) {
                                if (isFirst.element) {
                                    isFirst.element = false
                                    return@subscribe
                                }

                                val request = ItemOrderRequest()
                                request.cart_id = cart_id.toInt()
                                request.cart_item_id = item.cart_item_id.toInt()
                                request.product_id = item.product_id.toInt()
                                request.quantity = Utils.getFloatFromString(it)
                                presenter.changeQuantity(request)
                            }
                        },{})

                // Asks for confirmation, then hands the item to deleteItem, which hides it at once
                // and deletes it on the server later.
                layout.findViewById<Button>(R.id.iv_delete).setOnClickListener {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(this.getString(R.string.delete_product_label))
                    builder.setMessage(this.getString(R.string.delete_order_alert))
                    builder.setPositiveButton(getString(R.string.yes_label)) { _, _ ->
                        deleteItem(item)
                    }.setNegativeButton(getString(R.string.cancel_label)) { _, _ -> }.show()
                }

                // Only edits the field, for example "2" becomes "3". The debounced watcher sends
                // the change to the server.
                layout.findViewById<ImageView>(R.id.iv_plus).setOnClickListener {
                    var count = Utils.getFloatFromString(layout.findViewById<EditText>(R.id.et_count).text.toString())
                    count++
                    layout.findViewById<EditText>(R.id.et_count).setText(Utils.getStringFromFloat(count))
                }

                // Refuses to go below min_order_quantity; for example, with a minimum of 1 and the
                // field at 1, nothing happens.
                layout.findViewById<ImageView>(R.id.iv_minus).setOnClickListener {
                    var count = Utils.getFloatFromString(layout.findViewById<EditText>(R.id.et_count).text.toString())
                    if (count > item.min_order_quantity) {
                        count--
                        layout.findViewById<EditText>(R.id.et_count).setText(Utils.getStringFromFloat(count))
                    }
                }

                // Raises the quantity to the item minimum and sends it immediately. For example,
                // quantity 1 with minimum 3 sends 3. This setText falls within the same debounce
                // window as the initial emission, so the two merge into the one value that isFirst
                // swallows. That is why the request is sent here directly.
                if (item.quantity < item.min_order_quantity) {
                    item.quantity = item.min_order_quantity
                    layout.findViewById<EditText>(R.id.et_count).setText((Utils.getStringFromFloat(item.quantity)))
                    val request = ItemOrderRequest()
                    request.cart_id = cart_id.toInt()
                    request.cart_item_id = item.cart_item_id.toInt()
                    request.product_id = item.product_id.toInt()
                    request.quantity = Utils.getFloatFromString(layout.findViewById<EditText>(R.id.et_count).text
                            .toString())
                    presenter.changeQuantity(request)
                }

                // The popup offers delete, with the same confirmation as the delete button; any
                // other entry opens the product.
                layout.findViewById<ImageView>(R.id.ivMore).setOnClickListener {
                    val menu = PopupMenu(this, it)
                    menu.menuInflater.inflate(R.menu.item_swipe_menu, menu.menu)
                    menu.setOnMenuItemClickListener {
                        when (it.itemId) {
                            R.id.action_delete -> {
                                val builder = AlertDialog.Builder(this)
                                builder.setTitle(this.getString(R.string.delete_product_label))
                                builder.setMessage(this.getString(R.string.delete_order_alert))
                                builder.setPositiveButton(R.string.yes_label)
                                { _, _ -> deleteItem(item) }
                                    .setNegativeButton(R.string.cancel_label) { _, _ -> }.show()
                                true
                            }
                            else -> {
                                openProduct(item.product_id)
                                true

                            }
                        }
                    }

                    menu.show()
                }
                binding.llListGoods.addView(layout)
            }
        } catch (e: Exception) {
            Log.e("OrderInfoActivity", "addLayoutProducts >>> ${e.message}")
        }
    }



    /**
     * Setting the text as SPANNABLE is what allows casting getText to Spannable. A negative start
     * is clamped to 0, while end must not exceed the text length.
     */
    private fun setStrike(textView: TextView, text: String, start: Int, end: Int) {
        textView.setText(text, TextView.BufferType.SPANNABLE)
        val spannable = textView.text as Spannable
        spannable.setSpan(StrikethroughSpan(), if (start < 0) 0 else start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * Sends the quantity stored on the item, not the field's text, then hides the keyboard after
     * 500 ms on a fresh Handler.
     */
    fun saveProduct(item: CartItemModel) {
        val req = ItemOrderRequest().apply {
            cart_id = this@OrderInfoActivity.cart_id.toInt()
            cart_item_id = item.cart_item_id.toInt()
            product_id = item.product_id.toInt()
            quantity = item.quantity.toFloat()
        }
        presenter.changeQuantity(req)
        Handler().postDelayed({ hideKeyboard() }, 500)
    }

    /**
     * Hides the item at once and deletes it on the server only if the undo bar times out after
     * 2000 ms. The local list drops every item with the same product_id, but orderInfoModel.cart
     * stays untouched, so undo redraws from it. Only a timeout deletes: undo, a swipe or another
     * Snackbar replacing this one leave the server cart unchanged.
     */
    fun deleteItem(item: CartItemModel) {
        val cart: CartModel = orderInfoModel.cart!!
        val list = cart.items.filterIndexed { _, cartItem -> cartItem.product_id != item.product_id }
        addLayoutProducts(ArrayList(list))
        // the item is deleted on the server only if the undo snackbar times out
        val deleteItemRunnable = Runnable {
            if (presenter != null) {
                presenter.deleteItem(item, cart_id, order_id)
            }
        }
        tempSnack = Snackbar.make(binding.root, R.string.undo_product_delete, 2000)
            .setActionTextColor(ContextCompat.getColor(this, R.color.yellow_tab))
            .setAction(R.string.action_undo) {
                // Clears anything pending on the shared handler before restoring the rows from the
                // unchanged cart.
                handler.removeCallbacksAndMessages(null)
                addLayoutProducts(orderInfoModel.cart!!.items)
            }
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                        handler.postDelayed(deleteItemRunnable, 0)
                    }
                }
            })
            .show()
        Handler().postDelayed({ hideKeyboard() }, 500)
    }

    /**
     * Walks the tiers in list order and returns the first minimum above the current quantity, or
     * the last tier when none is above it. For example, with tiers 5 at 90 and 10 at 80, quantity
     * 3 gives 5, quantity 7 gives 10 and quantity 12 gives 10.
     */
    private fun setWholeSalePrice(item: CartItemModel, layout: View): Double {
        var wholeSalePrice = 0.0
        var price = 0.0
        for (wholeSale in item.wholesale_prices) {
            if (wholeSale.min_order_quantity > item.quantity) {
                wholeSalePrice = wholeSale.min_order_quantity
                price = wholeSale.price
                break
            } else {
                wholeSalePrice = wholeSale.min_order_quantity
                price = wholeSale.price
            }
        }
        layout.findViewById<TextView>(R.id.tv_from_price_count)
            .setText("от ${getStringFromFloat(wholeSalePrice)} ${item.product_measure_unit} ${getStringFromFloat(price)} ${item.currency}")
        // The jump button appears only while the quantity is below the returned threshold; for
        // example, 12 against 10 hides it.
        if (item.quantity >= wholeSalePrice) {
            layout.findViewById<Button>(R.id.btn_add_count).gone()
        } else {
            layout.findViewById<Button>(R.id.btn_add_count).visible()
        }
        return wholeSalePrice
    }

    /**
     * Opening a product is wrapped so that a failure is only logged.
     */
    private fun openProduct(product_id: Long) {
        try {
            ProductDetailsActivity.start(this, product_id)
        } catch (ex: Exception) {
            Log.e(OrderInfoActivity::class.java.simpleName, "openProduct >>> ${ex.message}")
        }
    }

    /**
     * Collapsing removes the rows. Expanding inflates them again from the history captured by the
     * bindView that set the listener.
     */
    private fun showHideHistory(history: ArrayList<HistoryModel>) {
        if (isExpandHistory) {
            binding.ivUpDownHistory.setImageResource(R.drawable.ic_arrow_more_grey_24dp_wrapped)
            isExpandHistory = false
            binding.llListHistory.removeAllViewsInLayout()
            binding.llListHistory.removeAllViews()
        } else {
            binding.ivUpDownHistory.setImageResource(R.drawable.ic_arrow_up_grey_24dp_wrapped)
            isExpandHistory = true
            addLayoutStatusHistory(history)
        }
    }




    /**
     * Draws the header, client, delivery and payment rows from the list JSON, so the screen is not
     * blank while the full order loads. The next bindView overwrites all of it.
     */
    private fun bindViewOnStart(order: OrderModel) {
        try {
            val orderStatus = order.status
            val i: Int = orderStatus!!.id.toInt()
            when (i) {
                0 -> binding.vStatus.visible()
                else -> binding.vStatus.gone()
            }
            binding.tvOrderId.text = "${order.status!!.title} №${order.id}"
            binding.tvSource.text = order.source_map.getUk()
            binding.tvDate.text = DateTimeHelper.formatDateForOrderInfo(order.created)

            if (order.client_last_name.isNullOrEmpty() && order.client_phone.isNullOrEmpty()) {
                binding.ibClientAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
            } else {
                binding.ibClientAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                binding.tvClientText.text = if (order.client_last_name.isNullOrEmpty()) {
                    getString(R.string.no_name)
                } else {
                    order.client_last_name
                }
            }
            if (!order.client_phone.isNullOrEmpty()) {
                binding.tvClientPhone.text = orderInfoModel.client_phone
                binding.tvClientPhone.visible()
            } else {
                binding.tvClientPhone.text = ""
                binding.tvClientPhone.gone()
            }
            if (order.delivery_option_name.isNullOrEmpty()) {
                binding.ibDeliveryAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
            } else {
                binding.ibDeliveryAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                binding.tvDeliveryText.text = order.delivery_option_name
            }
            if (order.payment_option_name.isNullOrEmpty()) {
                binding.ibPaymentAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
            } else {
                binding.ibPaymentAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                binding.tvPaymentText.text = order.payment_option_name
            }
        } catch (e: Exception) {
            Log.e("OrderInfoActivity", "bindViewOnStart >>> ${e.message}")
        }
    }

    /**
     * The first row hides v_first and the last row hides v_last, so a single entry hides both. The
     * scroll is posted so that it runs after layout and brings the expanded list into view.
     */
    private fun addLayoutStatusHistory(listHistory: ArrayList<HistoryModel>) {
        binding.llListHistory.removeAllViewsInLayout()
        if (listHistory.isEmpty()) {
            return
        }
        for (historyModel in listHistory) {
            //Dynamic create layout
            val view = LayoutInflater.from(this).inflate(
                R.layout.item_history,
                binding.llListHistory, false
            )
            if (listHistory.indexOf(historyModel) == 0)
                view.findViewById<View>(R.id.v_first).invisible()
            if (listHistory.indexOf(historyModel) == listHistory.size - 1)
                view.findViewById<View>(R.id.v_last).invisible()

            view.findViewById<TextView>(R.id.tv_text).text = historyModel.text
            if (historyModel.who.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.tv_time_and_who).text =
                    DateTimeHelper.formatDateForOrderInfo(historyModel.date)
            } else {
                view.findViewById<TextView>(R.id.tv_time_and_who).text =
                    "${DateTimeHelper.formatDateForOrderInfo(historyModel.date)} ${historyModel.who}"
            }
            binding.llListHistory.addView(view)
        }
        binding.cvRoot.post {
            binding.cvRoot.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_order_info, menu)
        // New orders cannot be copied. The copy action also removes itself once used.
        if (isCreate) {
            binding.toolbar.menu.removeItem(R.id.copy_action)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes through onBackPressed, which finishes without setting a result.
            android.R.id.home -> onBackPressed()
            R.id.call_action -> {
                ActionOnQuestionHelper(this).confirmDialogMakeCall(
                    orderInfoModel.client_phone,
                    "header_call",
                    order_id.toString()
                )
            }
            // Turns the displayed order into a new draft in place. Ids reset to 0, create mode
            // switches on, the header hides and the create bar shows. The draft keeps the
            // displayed client name and phone and drops the address fields. Only product ids are
            // sent to a new cart (cart id 0), so quantities are not carried over.
            R.id.copy_action -> {
                try {
                    binding.toolbar.menu.removeItem(R.id.copy_action)
                    isCreate = true
                    order_id = 0L
                    cart_id = 0L
                    binding.toolbar.title = getString(R.string.order_copy_title)
                    binding.cvHeaderOrder.gone()
                    binding.llCreateOrder.visible()
                    binding.llHandleOrder.gone()
                    binding.btnAddGoods.visible()

                    saveOrderModel.client_notes = null
                    saveOrderModel.address_city = null
                    saveOrderModel.address_region = null
                    saveOrderModel.address_region_text = null
                    saveOrderModel.address_street = null
                    saveOrderModel.address_zip_code = null
                    saveOrderModel.from_first_name = binding.tvClientText.text.toString()
                    saveOrderModel.phone = binding.tvClientPhone.text.toString()

                    // Items list
                    val list: ArrayList<Long> = arrayListOf()
                    for (cartItem in orderInfoModel.cart?.items!!) {
                        list.add(cartItem.product_id)
                    }
                    // Calls the presenter directly, skipping this class's addItemsToCard and its
                    // single-product analytics event.
                    presenter.addItemsToCard(list, 0L)

                    // Delivery
                    binding.ivDelivery.setImageResource(R.drawable.ic_delivery_grey_24dp_wrapped)
                    binding.ibDeliveryAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                    binding.tvDeliveryText.text = getString(R.string.empty_field_label)

                    // Payment
                    binding.ivPayment.setImageResource(R.drawable.ic_payment_grey_24dp_wrapped)
                    binding.ibPaymentAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                    binding.tvPaymentText.text = getString(R.string.empty_field_label)

                    binding.llListHistory.removeAllViewsInLayout()
                    binding.llListHistory.gone()
                } catch (e: Exception) {
                    Log.e("OrderInfoActivity", "copy_action >>> ${e.message}")
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe
    fun getMessage(message: String) {
        if (message == "refresh_order_details") {
            presenter.loadOrderInfo(order_id)
        }
    }



    // Request codes: 234 comment, 235 payment, 237/299 client, 238/239 delivery,
    // 240 cancellation reason, 7082 product selection.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every non-OK result is ignored, the goods picker included. So backing out of the first
        // picker in create mode leaves the empty draft open.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                234 -> {

                    val comment = data?.getStringExtra("note")

                    // An empty note resets the row to the add state, but orderInfoModel.note keeps
                    // its old value.
                    if (comment.isNullOrEmpty()) {
                        binding.ibCommentAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                        binding.ivComment.setImageResource(R.drawable.ic_note_grey_24dp_wrapped)
                        binding.tvCommentText.text = getString(R.string.add)
                    } else {
                        orderInfoModel.note = comment
                        binding.ibCommentAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                        binding.ivComment.setImageResource(R.drawable.ic_note_purple_24dp_wrapped)
                        binding.tvCommentText.text = orderInfoModel.note
                    }
                }
                238, 239 -> {
                    // setDeliveryOnCreate reloads an existing order from the server or, for a
                    // draft, copies the address into saveOrderModel.
                    setDeliveryOnCreate(data)
                }
                237, 299 -> {
                    // Code 299 lands here too, although none of the methods shown starts a request
                    // with it.
                    setClient(data?.getParcelableExtra("clientModel") as ClientModel?)
                }
                235 -> {
                    val paymentOption: PaymentOptionModel? =
                        data?.getParcelableExtra("paymentOptionModel")
                    // Updates the model and the draft. An existing order is also sent to the
                    // server, while a draft waits for btnCreateOrder.
                    paymentOption?.let { it ->

                        orderInfoModel.payment_option_id = it.id
                        orderInfoModel.payment_option_name = it.name

                        binding.ibPaymentAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                        binding.ivPayment.setImageResource(R.drawable.ic_payment_purple_24dp_wrapped)
                        binding.tvPaymentText.text = orderInfoModel.payment_option_name

                        saveOrderModel.payment_option = it.id

                        if (!isCreate) {
                            presenter.setPaymentOption(
                                SetOptionsModel(
                                    orderInfoModel.payment_option_id,
                                    order_id
                                )
                            )
                        }

                    }
                }

                7082 -> {
                    var selectedIds: LongArray? = null

                    if (data != null) {
                        selectedIds = data.getLongArrayExtra(GoodsListActivity.KEY_SELECTED_IDS)
                    }
                    // In create mode, an empty selection on an empty cart closes the screen,
                    // because there is nothing to order.
                    if (isCreate && (selectedIds == null || selectedIds.isEmpty()) && orderInfoModel.cart!!.items.isEmpty()) {
                        finish()
                        return
                    }
                    if (selectedIds != null) {
                        toast(getString(R.string.selected_label) + " ${selectedIds.size} " + getString(
                                R.string.of_products_label
                            )
                        )

                        val openCartPositions: ArrayList<Long> = ArrayList()
                        openCartPositions.addAll(selectedIds.toList())

                        // Goes through addItemsToCard, so a single-product pick is logged. The
                        // current cart_id is passed, which is 0 for a fresh draft.
                        addItemsToCard(openCartPositions, cart_id)
                    }
                }

                240 -> {
                    var status = data?.getParcelableExtra<CancellationReasonModel>("selectedCancellationReason")
                    status?.let { cancellationReason ->
                        var is_paid = false
                        if (isProm() && orderInfoModel.raltenia_status != null && orderInfoModel?.raltenia_status!!.isNotEmpty()) {
                            // The & is stripped before comparing with the enum values, the same
                            // normalisation the badge uses.
                            val  status= orderInfoModel?.raltenia_status!!.replace("&", "")
                            if (status == RalteNiaStatusTypeModel.paid.toString() || status == RalteNiaStatusTypeModel.paiddelivered.toString()
                                || status == RalteNiaStatusTypeModel.paidpicked_up.toString() || status == RalteNiaStatusTypeModel.paidsent.toString()
                                || status == RalteNiaStatusTypeModel.paidstale.toString()) is_paid = true
                        }

                        // Built here with status 4 and type default, so a cancellation does not
                        // pass through setStatus a second time.
                        val setOrderStatusModel = SetOrderStatusModel(
                            arrayListOf(order_id),
                            4,
                            "default",
                            cancellationReason.reason_id.toInt(),
                            cancellationReason.reason_message
                        )
                        // is_paid is true only on Prom and only for one of the five paid RalteNia
                        // statuses; every other case cancels as unpaid.
                        presenter.setStatus(setOrderStatusModel,is_paid)
                    }
                }

            }
        }
    }

    /**
     * Applies a chosen client to the displayed model and the draft, and for an existing order also
     * sends it to the server. Null does nothing. The email is copied only when non-empty, so an
     * earlier email survives a client without one.
     */
    private fun setClient(clientModel: ClientModel?) {
        clientModel?.let {

            orderInfoModel.client_id = it.id
            orderInfoModel.client_full_name = it.name
            orderInfoModel.client_phone = it.phone

            saveOrderModel.from_first_name = it.name.toString()
            saveOrderModel.phone = it.phone.toString()
            if (!it.email.isNullOrEmpty())
                saveOrderModel.from_email = it.email!!

            if (orderInfoModel.client_full_name.isNullOrEmpty() &&
                orderInfoModel.client_phone.isNullOrEmpty()
            ) {

                binding.ibClientAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                binding.ivClient.setImageResource(R.drawable.ic_user_grey_24dp_wrapped)

            } else {

                binding.ibClientAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                binding.ivClient.setImageResource(R.drawable.ic_user_purple_24dp_wrapped)
                binding.tvClientText.text =
                    if (!orderInfoModel.client_full_name.isNullOrEmpty()) orderInfoModel.client_full_name
                    else getString(R.string.no_name)

                if (!orderInfoModel.client_phone.isNullOrEmpty()) {
                    binding.tvClientPhone.text = orderInfoModel.client_phone
                    binding.tvClientPhone.visible()
                } else {
                    binding.tvClientPhone.text = ""
                    binding.tvClientPhone.gone()
                }
            }

            if (!isCreate) {
                presenter.setClient(it.id, order_id)
            }

        }

    }

    /**
     * Same update for a client fetched by id, reached from onClientInfo. It always shows the
     * filled icons and never calls presenter.setClient.
     */
    private fun setClient(clientModel: ClientInfoModel?) {
        clientModel?.let {

            orderInfoModel.client_id = it.id
            orderInfoModel.client_full_name = it.name
            orderInfoModel.client_phone = it.phone

            saveOrderModel.from_first_name = it.name.toString()
            saveOrderModel.phone = it.phone.toString()
            if (!it.email.isNullOrEmpty())
                saveOrderModel.from_email = it.email!!


            binding.ibClientAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
            binding.ivClient.setImageResource(R.drawable.ic_user_purple_24dp_wrapped)
            binding.tvClientText.text =
                if (!orderInfoModel.client_full_name.isNullOrEmpty()) orderInfoModel.client_full_name
                else getString(R.string.no_name)

            if (!orderInfoModel.client_phone.isNullOrEmpty()) {
                binding.tvClientPhone.text = orderInfoModel.client_phone
                binding.tvClientPhone.visible()

            } else {
                binding.tvClientPhone.text = ""
                binding.tvClientPhone.gone()
            }

        }

    }


    /**
     * An existing order is simply reloaded, since the delivery screen has already saved the
     * change. For a draft, the returned DeliveryInfoRequest fills saveOrderModel and the row text.
     * For example, with create mode on, Post, 01001, Region, Town and Street 5 give "Post, 01001,
     * Region, Town, Street 5".
     */
    private fun setDeliveryOnCreate(data: Intent?) {
        if (order_id > 0) {
            presenter.loadOrderInfo(order_id)
        } else {
            val deliveryInfoRequest = data?.getParcelableExtra("deliveryInfoRequest") as DeliveryInfoRequest?

            deliveryInfoRequest?.let {
                saveOrderModel.address_region = it.address_region
                saveOrderModel.address_region_text = it.address_region_text

                // When isCity is set, the city is stored as an empty string and left out of the
                // displayed line.
                if (!it.isCity) saveOrderModel.address_city = it.address_city
                else saveOrderModel.address_city = ""

                saveOrderModel.address_street = it.address_street
                saveOrderModel.address_zip_code = it.address_zip_code

                saveOrderModel.from_email = it.from_email
                saveOrderModel.from_second_name = it.from_second_name
                saveOrderModel.from_last_name = it.from_last_name
                saveOrderModel.delivery_option = it.option_id

                val deliveryBuilder: StringBuilder = StringBuilder()
                if(it.option_name.toString().isNotEmpty()) deliveryBuilder.append(it.option_name)
                if(it.address_zip_code.toString().isNotEmpty()) deliveryBuilder.append(", ${it.address_zip_code}")
                if(isCreate) {
                    if(it.address_region_text.toString().isNotEmpty()) deliveryBuilder.append(", ${it.address_region_text}")
                    if(!it.isCity && it.address_city.toString().isNotEmpty()) deliveryBuilder.append(", ${it.address_city}")
                }
                if(it.address_street.toString().isNotEmpty()) deliveryBuilder.append(", ${it.address_street}")


                binding.ibDeliveryAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                binding.ivDelivery.setImageResource(R.drawable.ic_delivery_purple_24dp_wrapped)
                binding.tvDeliveryText.text = deliveryBuilder.toString()
            }
        }
    }



    /**
     * An empty list does nothing. The finish event is logged only when exactly one product is
     * added, and the presenter call always follows.
     */
    override fun addItemsToCard(productIds: ArrayList<Long>, cart_id: Long) {
        if (productIds.isEmpty()) return

        if (productIds.size == 1) {
            try {
                val helper = FirebaseHelper(null)
                val params = helper.firebaseBundle()
                params.putString(
                    "order_id", order_id.toString()
                )

                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@OrderInfoActivity)
                mFirebaseAnalytics.logEvent("order_details_add_product_finish", params)
            } catch (e: Exception) {
                Log.e(
                    "OrderInfoActivity", "FirebaseAnalytics >>> ${e.message}"
                )
            }
        }

        presenter.addItemsToCard(productIds, cart_id)
    }

    /**
     * On failure the server error is shown and the totals stay as they are. On success the total
     * is redrawn the same way bindView does it. Unlike bindView, any non-empty discount, "0"
     * included, shows the label, for example "0.0 руб".
     */
    override fun onDiscountChange(setDiscountResponse: SetDiscountResponse) {

        if (!setDiscountResponse.isSuccess) {
            makeToast(setDiscountResponse.error.toString())
            return
        }
        if (setDiscountResponse.total_with_applied_special_offer.isNullOrEmpty()) {
            binding.tvTotalPriceValue.text = Utils.formatPriceTotals(
                setDiscountResponse.price_totals_with_modifiers
            )
                .replace(",", ".")
        } else {
            binding.tvTotalPriceValue.text = Utils.formatPriceTotals(
                setDiscountResponse.total_with_applied_special_offer
            )
                .replace(",", ".")
        }
        if (setDiscountResponse.discount.isNullOrEmpty()) {
            binding.btnAddDiscount.visible()
            binding.tvAddDiscountValue.gone()
        } else {
            binding.tvAddDiscountValue.visible()
            binding.tvAddDiscountValue.text =
                "${Utils.getFloatFromString(setDiscountResponse.discount.toString())} руб"
            binding.btnAddDiscount.gone()
        }
    }


    /**
     * Keeps the draft's cart id in step with the loaded order, or 0 when the order has no cart.
     */
    override fun showOrderInfo(orderInfoModel: OrderInfoModel) {
        this.orderInfoModel = orderInfoModel
        saveOrderModel.cart_id = orderInfoModel.cart?.cart_id ?: 0L
        bindView(orderInfoModel)
    }

    override fun showOrderInfo(orderInfoModel: OrderInfoModel, isAddItemToCard: Boolean) {
        this.orderInfoModel = orderInfoModel
        saveOrderModel.cart_id = orderInfoModel.cart?.cart_id ?: 0L
        bindView(orderInfoModel, isAddItemToCard)
    }


    private fun bindViewClick9(view: View) {
    }

    private fun bindViewClick10(view: View) {
    }

    private fun bindViewClick11(view: View) {
    }

    private fun bindViewClick12(view: View) {
    }

    /**
     * Sends a status change for this order. Status 4 first asks for a reason, and the change is
     * sent from onActivityResult under 240 with the paid flag. Status 3, on prom hosts with the
     * free-delivery promo and no declaration id, waits for confirmation. Every other case is sent
     * directly with is_paid false.
     */
    fun setStatus(status: Int, type: String) {
        val listId = ArrayList<Long>()
        listId.add(order_id)

        // Если статус отмена, запускаем экран отмены с вопросом причины
        when (status) {
            4 -> {
                val intent = Intent(this, OrderCancellationReasonActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivityForResult(intent, 240)
            }
            3 -> {
                if (isProm() && orderInfoModel.has_order_prom_pay_promo_free_delivery &&
                    orderInfoModel.delivery_info?.declaration_id.isNullOrEmpty()
                ) {
                    // The callback sends status 3 only when the dialog invokes setStatus.
                    DialogHelper().setOrderStatusCompletedDialog(this,
                        object : DialogHelper.CallbackSetStatusCompleted {
                            override fun setStatus() {
                                presenter.setStatus(
                                    SetOrderStatusModel(
                                        listId,
                                        status,
                                        type
                                    ),
                                    false
                                )
                            }
                        })
                } else {
                    presenter.setStatus(
                        SetOrderStatusModel(
                            listId,
                            status,
                            type
                        ),
                        false
                    )
                }
            }
            else -> {
                presenter.setStatus(
                    SetOrderStatusModel(
                        listId,
                        status,
                        type
                    ),
                    false
                )
            }
        }
    }

    private fun onAddLayoutProductsFailure(e: Throwable) {

    }

    /**
     * Opens the send screen with the client id, the action type, the whole model as a Parcelable
     * and the order id as a string; failures are only logged.
     */
    fun openActionActivity(type: Int) {
        try {
            val intent = Intent(this, SendRequisitesActivity::class.java)
            intent.putExtra("SEND_TO", orderInfoModel.client_id)
            intent.putExtra("SEND_TYPE", type)
            intent.putExtra("ORDER_INFO", orderInfoModel as Parcelable?)
            intent.putExtra("order_id", order_id.toString())
            startActivity(intent)
        } catch (e: Exception) {
            Log.e(
                "OrderInfoActivity", "openActionActivity >>> ${e.message}"
            )
        }
    }

    /**
     * Same call confirmation as the phone row, tagged actions_call.
     */
    fun callToClient() {
        ActionOnQuestionHelper(this).confirmDialogMakeCall(
            orderInfoModel.client_phone,
            "actions_call",
            order_id.toString()
        )

    }

    /**
     * Logs the finish event only for new orders. It returns RESULT_OK with requestStatus true and
     * the order number truncated to Int, then closes.
     */
    override fun onSaveOrder(response: SaveOrderResponse) {
        toast(getString(R.string.success))
        if (isCreate) {
            try {
                val helper = FirebaseHelper(null)
                val params = helper.firebaseBundle()
                params.putString(
                    "order_id", response.order_id.toString()
                )
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@OrderInfoActivity)
                mFirebaseAnalytics.logEvent("add_new_order_finish", params)
            } catch (e: Exception) {
                Log.e(
                    "OrderInfoActivity", "FirebaseAnalytics >>> ${e.message}"
                )
            }
        }
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("requestStatus", true)
                putExtra("orderNumber", response.order_id.toInt())
            })
        finish()
    }

    /**
     * Builds one message: the general text unless it mentions form_errors, then client, payment,
     * comment and delivery sections with labelled field errors, each ending in a newline. The
     * affected rows turn red. For example, message "Invalid data" plus a phone error "Wrong
     * format" give the message, a newline, the client heading, a newline, then the phone label and
     * "Wrong format".
     */
    override fun onSaveOrderError(error: HttpRespAuthModel) {
        val stringArray = arrayListOf<String>()

        if (!error.message.contains("form_errors")) {
            stringArray.add(error.message)
        }

        if (error.form_errors != null) {
            // This leading newline is added whenever form_errors exists, even if every list turns
            // out to be empty.
            stringArray.add("\n")
            if ((error.form_errors.from_email.isNotEmpty()) || (error.form_errors.from_first_name.isNotEmpty()) ||
                (error.form_errors.phone.isNotEmpty())
            ) {
                stringArray.add("${getString(R.string.client)}: ")
                stringArray.add("\n")
                if (error.form_errors.from_first_name.isNotEmpty()) {
                    stringArray.add("${getString(R.string.firstname)}: ")
                    stringArray.addAll(error.form_errors.from_first_name)
                    stringArray.add("\n")
                }
                if (error.form_errors.phone.isNotEmpty()) {
                    stringArray.add("${getString(R.string.order_phone)}: ")
                    stringArray.addAll(error.form_errors.phone)
                    stringArray.add("\n")
                }
                if (error.form_errors.from_email.isNotEmpty()) {
                    stringArray.add("${getString(R.string.email)}: ")
                    stringArray.addAll(error.form_errors.from_email)
                    stringArray.add("\n")
                }
                binding.tvClientHint.setTextColor(ContextCompat.getColor(App.appContext, R.color.red))
                binding.tvClientText.setTextColor(
                    ContextCompat.getColor(
                        App.appContext,
                        R.color.red
                    )
                )
            }

            if (error.form_errors.payment_option.isNotEmpty()) {
                binding.tvPaymentHint.setTextColor(ContextCompat.getColor(App.appContext, R.color.red))
                binding.tvPaymentText.setTextColor(
                    ContextCompat.getColor(
                        App.appContext,
                        R.color.red
                    )
                )

                stringArray.add("${getString(R.string.case_of_pay)}: ")
                stringArray.add("\n")
                if (error.form_errors.payment_option.isNotEmpty()) {
                    stringArray.addAll(error.form_errors.payment_option)
                    stringArray.add("\n")
                }
            }

            if (error.form_errors.client_notes.isNotEmpty()) {
                binding.tvCommentHint.setTextColor(ContextCompat.getColor(App.appContext, R.color.red))
                binding.tvCommentText.setTextColor(
                    ContextCompat.getColor(
                        App.appContext,
                        R.color.red
                    )
                )
                if (error.form_errors.client_notes.isNotEmpty()) {
                    stringArray.addAll(error.form_errors.client_notes)
                    stringArray.add("\n")
                }
            }

            if ((error.form_errors.from_last_name.isNotEmpty()) || (error.form_errors.from_second_name.isNotEmpty()) ||
                (error.form_errors.delivery_option.isNotEmpty()) || (error.form_errors.address_city.isNotEmpty()) ||
                (error.form_errors.address_street.isNotEmpty()) || (error.form_errors.address_region.isNotEmpty()) ||
                (error.form_errors.address_zip_code.isNotEmpty())
            ) {
                stringArray.add("${getString(R.string.case_of_delivery)}: ")
                stringArray.add("\n")
                if (error.form_errors.from_last_name.isNotEmpty()) {
                    stringArray.add("${getString(R.string.lastname)}: ")
                    stringArray.addAll(error.form_errors.from_last_name)
                    stringArray.add("\n")
                }
                if (error.form_errors.from_second_name.isNotEmpty()) {
                    stringArray.add("${getString(R.string.secondname)}: ")
                    stringArray.addAll(error.form_errors.from_second_name)
                    stringArray.add("\n")
                }
                // Delivery-option errors are appended without a field label, unlike the other
                // delivery fields.
                if (error.form_errors.delivery_option.isNotEmpty()) {
                    stringArray.addAll(error.form_errors.delivery_option)
                    stringArray.add("\n")
                }
                if (error.form_errors.address_city.isNotEmpty()) {
                    stringArray.add("${getString(R.string.order_city)}: ")
                    stringArray.addAll(error.form_errors.address_city)
                    stringArray.add("\n")
                }
                if (error.form_errors.address_street.isNotEmpty()) {
                    stringArray.add("${getString(R.string.address_street)}: ")
                    stringArray.addAll(error.form_errors.address_street)
                    stringArray.add("\n")
                }
                if (error.form_errors.address_region.isNotEmpty()) {
                    stringArray.add("${getString(R.string.region)}: ")
                    stringArray.addAll(error.form_errors.address_region)
                    stringArray.add("\n")
                }
                if (error.form_errors.address_zip_code.isNotEmpty()) {
                    stringArray.add("${getString(R.string.address_index)}: ")
                    stringArray.addAll(error.form_errors.address_zip_code)
                    stringArray.add("\n")
                }
                binding.tvDeliveryText.setTextColor(ContextCompat.getColor(App.appContext, R.color.red))
                binding.tvDeliveryHint.setTextColor(ContextCompat.getColor(App.appContext, R.color.red))
            }
        }

        val textError = StringBuilder()
        stringArray.forEach {
            textError.append(it)
        }
        // Shown through makeToast, whose Snackbar allows up to seven lines for these longer
        // messages.
        makeToast(text = textError.toString())
    }

    override fun onNote(status: Boolean) {

    }


    /**
     * Uses a Snackbar with maxLines raised to 7, so multi-line error text has room; any failure
     * while building it is only logged.
     */
    private fun makeToast(text: String) {
        try {
            val snackbar: Snackbar =
                Snackbar.make(
                    binding.root,
                    text,
                    Snackbar.LENGTH_LONG
                )
            val snackbarView = snackbar.view
            val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
            textView.maxLines = 7
            snackbar.show()
        } catch (e: Exception) {
            Log.e(
                "OrderInfoActivity", "makeToast >>> ${e.message}"
            )
        }
    }

    /**
     * Finishes without setResult, so a caller waiting for a result gets RESULT_CANCELED.
     * onSaveOrder is the only place that reports success.
     */
    override fun onBackPressed() {
        finish()
    }
}
