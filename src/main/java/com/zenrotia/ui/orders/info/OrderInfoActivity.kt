package com.zenrotia.ui.orders.info

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.data.model.network.clients.ClientOrderHistoryModel
import com.zenrotia.data.model.network.orders.CartModel
import com.zenrotia.data.model.network.orders.GetOrderStatusModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.data.model.network.orders.SaveOrderModel
import com.zenrotia.data.model.network.orders.SetOrderStatusModel
import com.zenrotia.data.model.network.orders.StatusOrderModel
import com.zenrotia.databinding.ActivityOrderInfoBinding
import com.zenrotia.ui.goods.GoodsListActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.BufferCopyHelper
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderInfoActivity : AppCompatActivity(),
    OrderInfoView {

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
        const val CANCEL_STATUS = 4
    }

    private lateinit var binding: ActivityOrderInfoBinding

    private lateinit var orderInfoFromList: OrderModel
    private lateinit var orderInfoFromClient: ClientOrderHistoryModel
    private var orderInfoModel = OrderInfoModel()
    private var saveOrderModel = SaveOrderModel()

    private var cart_id = 0L

    private var clientInfoModel: ClientInfoModel? = null

    private var order_id = 0L
    private var buyerClientId = 0L
    private var isClickMore = false
    private var isExpandHistory = false
    private var tempSnack: Unit? = null


    private var isCreate = false
    private var productToAdd = 0

    private var isClientInfoGeted = false
    private var isFromChat = false


    val presenter: OrderInfoPresenter by viewModel()

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang(this)
        binding = ActivityOrderInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        App.instance.bus?.register(this)


        val order = intent.getStringExtra(ORDER_MODEL_KEY)
        val clientOrder = intent.getStringExtra(ORDER_CLIENT_MODEL_KEY)

        isCreate = intent.getBooleanExtra("isCreate", false)

        productToAdd = intent.getIntExtra("productToAdd", 0)
        isFromChat = intent.getBooleanExtra("created_in_chat", false)

        // The id extra is read as an Int, and -1 means none was passed. It is overwritten below
        // when an order JSON extra is present.
        order_id = intent.getIntExtra("orderId", -1).toLong()
        buyerClientId = intent.getLongExtra("buyerClientId", -1L)


        // Analytics errors are caught and logged so they never stop the screen from opening.
        if (isCreate) {
            try {
                val bundleFirebase = FirebaseHelper(null).firebaseBundle()
                FirebaseAnalytics.getInstance(this).logEvent("add_new_order_start", bundleFirebase)
            } catch (exc: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${exc.message}")
            }
        }


        if (order != null) {
            orderInfoFromList = Gson().fromJson(order, OrderModel::class.java)
            bindViewOnStart(orderInfoFromList)
            order_id = orderInfoFromList.id
            cart_id = orderInfoFromList.cart_id
        }
        // This runs after the list-order branch, so when both extras are present the
        // client-history id wins for order_id. cart_id still comes from the list order.
        if (clientOrder != null) {
            orderInfoFromClient = Gson().fromJson(clientOrder, ClientOrderHistoryModel::class.java)
            order_id = orderInfoFromClient.id.toLong()
        }


        try {
            val bundleAdd = FirebaseHelper(null).firebaseBundle()
            bundleAdd.putString("order_id", order_id.toString())
            FirebaseAnalytics.getInstance(this).logEvent("order_details", bundleAdd)
        } catch (exc: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${exc.message}")
        }


        // The passed client is applied at once, and onClientInfo may replace it later with fetched
        // data.
        setClient(intent.getParcelableExtra<ClientModel>("clientModel"))


        if (isCreate) {
            visible(binding.llCreateOrder)
            gone(binding.llHandleOrder)

            // A positive productToAdd preselects that single product in the picker. Otherwise
            // nothing is preselected.
            GoodsListActivity.startActivityForResultToSelectProducts(
                this, if (productToAdd > 0) setOf(productToAdd.toLong()).toLongArray() else null,
                REQUEST_SELECT_PRODUCT_IDS_TO_ADD, null
            )


        } else {
            gone(binding.llCreateOrder)
            visible(binding.llHandleOrder)
        }

        binding.btnCreateOrder.setOnClickListener {


            // The flag is only ever set to true here, never cleared, so it stays set on later
            // taps.
            if (isFromChat) {
                saveOrderModel.created_in_chat = true
            }

            presenter.saveOrder(saveOrderModel)


        }


        //RU: Обработка нажатия на кнопку изменения статуса
        binding.btnHandle.setOnClickListener {
            //RU: Показать диалоговое окно со статусами
            presenter.loadOrderStatuses()
        }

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


        // The order header is hidden while a new order is being created, since there is no
        // existing order to show.
        binding.cvHeaderOrder.visibility = if (isCreate) View.GONE else View.VISIBLE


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


    override fun onClientInfo(clientInfoModel: ClientInfoModel?) {
        setClient(clientInfoModel)
        // The flag is set after the client is applied. This stops onStart from fetching the same
        // client again when the activity returns to the foreground.
        isClientInfoGeted = true
    }

    override fun noNetwork() {
        makeToast(getString(R.string.no_network_connection))
    }

    override fun showError(@StringRes resId: Int) {
        toast(this, resId)
    }

    override fun showError(text: String?) {
        toast(this, text ?: getString(R.string.error_title))
    }

    override fun showProgress() {
        visible(binding.progressBar)
    }

    override fun hideProgress() {
        gone(binding.progressBar)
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
        // Order info is reloaded so the screen shows the status the server now holds.
        presenter.loadOrderInfo(order_id)

        // Only codes 0, 1, 3, 4 and 6 have names, and any other code is reported as "custom". For
        // example, status 4 gives "canceled", which also matches CANCEL_STATUS below.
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
            // A cancellation reason is sent only for the cancel status.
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


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The view is bound here, after onCreate has set up binding and read order_id, so
        // presenter callbacks find the views ready. It is unbound in onDestroy.
        presenter.bindView(this)
        // A zero or negative id (for example, the -1 default when creating) means there is no
        // existing order to load.
        if (order_id > 0) {
            presenter.loadOrderInfo(order_id)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground. The client is fetched only when creating
        // an order for a known buyer, and only until it has arrived once.
        if (isCreate && buyerClientId > 0 && !isClientInfoGeted) {
            presenter.getClient(buyerClientId)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
        // This pairs with the register call in onCreate, so the bus holds no reference to a
        // destroyed activity.
        App.instance.bus?.unregister(this)

    }

    override fun onChangeItem(it: CartModel) {
        orderInfoModel.cart = it
        bindView(orderInfoModel, true)
    }


    //RU: Для обновление інфы о заказе
    fun bindView(orderInfoModel: OrderInfoModel) {
        bindView(orderInfoModel, false)
    }

}
