/*
 * Shows one chat room and its message list, acting as the view that ChatPresenter calls back into.
 * onCreate reads the room, user and buyer ids from the arguments and builds the presenter.
 * onViewCreated wires a fresh ChatAdapter, the input field and the scroll listeners, then joins
 * the room after a one-second delay. Presenter callbacks such as showMessageList, addMessage,
 * addHistory and updateMessage feed the adapter and stop the refresh spinner. The companion field
 * room_id is shared by every instance: it is set in onCreate, checked against the room of incoming
 * events, and cleared in onDestroy. Block state, picture uploads and order creation come back
 * through checkBlock and onActivityResult, and most user actions also log a Firebase Analytics
 * event.
 */
package com.zenrotia.ui.chat.view.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import com.squareup.otto.Subscribe
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.enums.NameActivityEnum
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceKomora
import com.zenrotia.ui.chat.DialogHelper
import com.zenrotia.ui.chat.model.sortByDateWithDivider
import com.zenrotia.ui.chat.presenter.BasePresenter
import com.zenrotia.ui.chat.presenter.ChatPresenter
import com.zenrotia.ui.chat.presenter.vo.ChatItem
import com.zenrotia.ui.chat.presenter.vo.MessageItem
import com.zenrotia.ui.chat.view.ActivityCallback
import com.zenrotia.ui.chat.view.adapters.ChatAdapter
import com.zenrotia.ui.clients.info.ClientInfoActivity
import com.zenrotia.ui.gallery.Attachments
import com.zenrotia.ui.gallery.GalleryActivity
import com.zenrotia.ui.goods.product.ImageManagerAnalyticModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.LocaleHelper
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import evo.besida.model.DefaultMessageModel
import evo.besida.model.LastReadMessageModel
import evo.besida.model.LatticeOnlineStatus
import evo.besida.util.Role
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_chat.*
import org.koin.android.ext.android.inject
import ua.midanor.imagemanager.ImageManagerActivity

/**
 * Implements ChatView so the presenter can drive the screen, and OnRefreshListener so that a
 * pull-to-refresh asks for older history through onRefresh.
 */
class ChatFragment : Fragment(), ChatView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both services are injected lazily by Koin and are only handed on to the presenter in
     * onCreate.
     */
    private val apiService: ApiInterface by inject()
    private val komoraApiService: ApiInterfaceKomora by inject()

    private var adapter: ChatAdapter? = null
    /**
     * userId is the caller's own id, taken from the chat item's myself_id; it is passed to the
     * presenter, the adapter and every send call.
     */
    private var userId: String? = null
    /**
     * buyerId is the key looked up in the usersStatus map when setOnlineStatus arrives.
     */
    private var buyerId: String? = null
    private var userName: String? = null
    /**
     * Starts from the chat item's last_read_counter. It is passed to joinRoom, requestHistory and
     * sortByDateWithDivider, raised from 0 to 1 on the first shown message, and overwritten with a
     * server message id in updateMessage(requestId, messageId).
     */
    private var lastReadCounter = 0
    private var presenter: ChatPresenter? = null
    /**
     * Set to true in onCreate and cleared by the first showMessageList, so the "chat_page" event
     * is logged once per fragment creation.
     */
    private var isFirstCreate: Boolean = false
    private var isFirstMessageFromCustomer: Boolean = false
    /**
     * Product id of the last theme for which "chat_product" was logged; it stops the same product
     * from being logged again on every scroll.
     */
    private var oldLastThemeChat: Long? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Defaults to OFFLINE and is replaced in onCreate by the status string from the arguments.
     */
    private var statusOnline: LatticeOnlineStatus.Status? = LatticeOnlineStatus.Status.OFFLINE

    /**
     * Request code for ClientInfoActivity; onActivityResult routes a result carrying it to
     * onClientInfo.
     */
    private val FROM_CLIENT_ACTIVE = 2411 // action from client active
    private lateinit var llm: LinearLayoutManager
    /**
     * Latest theme item found in the visible range by the first scroll listener; the second
     * listener shows it in the floating theme bar.
     */
    private var mLastThemeChat: MessageItem? = null
    private var activityCallback: ActivityCallback? = null

    companion object {
        /**
         * Lives in the companion, so it is one value for the whole class rather than per fragment;
         * onDestroy of any instance sets it to null.
         */
        var room_id: String? = null

        private const val ROOM_ID = "ROOM_ID"
        private const val USER_ID = "USER_ID"
        private const val FIRST_MESSAGE = "FIRST_MESSAGE"
        private const val CHAT_ITEM = "CHAT_ITEM"

        private const val TAG = "ChatFragment"

        /**
         * Room and user ids travel inside the parcelable chat item. latticeOnlineStatus must name
         * a LatticeOnlineStatus.Status constant in any letter case, because onCreate upper-cases
         * it and calls valueOf, which throws for an unknown name.
         */
        fun newInstance(isFirstMessageFromCustomer: Boolean, chatItem: ChatItem, latticeOnlineStatus: String): ChatFragment {
            val fragment = ChatFragment()
            val args = Bundle()
            args.putBoolean(FIRST_MESSAGE, isFirstMessageFromCustomer)
            args.putParcelable(CHAT_ITEM, chatItem)
            args.putString("latticeOnlineStatus", latticeOnlineStatus)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast runs only when the context is an Activity; an activity that does not implement
        // ActivityCallback fails here with a message naming it.
        if (context is Activity) {
            try {
                activityCallback = context as ActivityCallback?
            } catch (e: ClassCastException) {
                throw ClassCastException("${context.toString()} must implement activityCallback")
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance keeps its fields and presenter across configuration changes, so
        // onCreate does not run again then, while onViewCreated does and builds a new adapter.
        setRetainInstance(true)
        arguments?.let {
            val chatItem = it.getParcelable<ChatItem>(CHAT_ITEM)
            isFirstMessageFromCustomer = it.getBoolean(FIRST_MESSAGE)
            chatItem?.run {
                room_id = room_ident
                userId = myself_id
                buyerId = userIdent
                userName = name
                lastReadCounter = last_read_counter
            }

            // Missing status defaults to "offline". For example "online" becomes "ONLINE" before
            // valueOf.
            val strStatus = it.getString("latticeOnlineStatus", "offline")
            statusOnline = LatticeOnlineStatus.Status.valueOf(strStatus.toUpperCase())
        }

        // Created only after the arguments are read, so userId and isFirstMessageFromCustomer
        // already hold their values; without a chat item userId stays null.
        presenter = ChatPresenter(this, userId, isFirstMessageFromCustomer, komoraApiService, apiService)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.requireContext())
        isFirstCreate = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Applies the app language before inflation, so strings in the inflated layout use it.
        setLang()
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        llm = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        llm.isAutoMeasureEnabled = true
        recycler_view.layoutManager = llm

        // The adapter starts empty and is filled once the presenter calls showMessageList.
        adapter = ChatAdapter(ArrayList(), presenter, userId)
        recycler_view.adapter = adapter

        // Hands the state saved in onSaveInstanceState to the presenter, after the adapter has
        // been attached to the list.
        presenter?.onCreate(savedInstanceState)

        swipe_refresh_layout.setOnRefreshListener(this)
        swipe_refresh_layout.setColorSchemeResources(R.color.colorPrimary)

        // The join is posted to run one second later, see joinToRoom.
        joinToRoom()

        // Every edit strips leading whitespace and reports typing for room_id before the filter
        // decides. Blank input such as "   " becomes "", greys the send icon and is dropped;
        // non-empty text passes a 1 ms debounce and shows the active icon on the main thread.
        RxTextView.textChanges(et_reply!!)
            .map { it.toString().replace("^\\s+".toRegex(), "") }
            .filter {
                presenter?.companyTyping(room_id)
                if (it.isNotEmpty())
                    true
                else {
                    ib_send_reply?.setImageResource(R.drawable.ic_send_gray)
                    false
                }
            }
            .debounce(1, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                ib_send_reply?.setImageResource(R.drawable.ic_send)
            }

        // The keyboard is hidden first, and failures there are only printed so they cannot stop
        // the send.
        ib_send_reply?.setOnClickListener {
            try {
                Utils.hideKeyBoard(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // FirebaseAnalytics
            if (lastReadCounter <= 1) {
                try {
                    val bundle = FirebaseHelper(null).firebaseBundle()
                    bundle.putString("customer_id", presenter?.buyerClientId.toString())
                    activity?.let { act ->
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
                        mFirebaseAnalytics.logEvent("chat_message_reply_start", bundle)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }


            val et = et_reply
            // Leading whitespace goes first, then trim drops every character up to a space from
            // both ends, so "  hi \n" is sent as "hi".
            val text = et?.text.toString().replace("^\\s+".toRegex(), "").trim { it <= ' ' }

            presenter?.sendMessage(room_id, text, userId)
            // The same adapter call follows an incoming message in addMessage and a created order
            // in onActivityResult.
            adapter?.removeDividerNew()

            // FirebaseAnalytics
            try {
                val bundle = FirebaseHelper(null).firebaseBundle()
                bundle.putString("customer_id", presenter?.buyerClientId.toString())
                activity?.let { act ->
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
                    mFirebaseAnalytics.logEvent("chat_message_reply_send", bundle)
                }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }
        }


        // Uses the presenter with !!, so this click throws if the presenter is null.
        tv_chat_enable?.setOnClickListener {
            presenter!!.clickToEnableChat()
        }

        // Remembers the last theme item seen among the visible rows. A scroll with no theme in
        // view keeps the previous one, so the bar can still show it.
        recycler_view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    val theme = adapter?.getThemeInRange(llm.findFirstVisibleItemPosition(), llm.findLastVisibleItemPosition())

                    if (theme != null) {
                        mLastThemeChat = theme
                    }

                } catch (e: Exception) {
                    Log.e(TAG, "onScrolled >>> ${e.message}")
                }

            }
        })

        // Registered after the tracking listener, and RecyclerView calls listeners in the order
        // they were added, so mLastThemeChat is already current here. Scrolling down (dy > 0) with
        // no theme row visible slides the bar in, and scrolling up with a theme row visible slides
        // it out.
        recycler_view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    val start = llm.findFirstVisibleItemPosition()
                    val end = llm.findLastVisibleItemPosition()

                    if (dy > 0 && mLastThemeChat != null) {
                        if (!adapter!!.isVisibleTheme(start, end)) {
                            showThemeChatView(presenter!!.buyerClientId, mLastThemeChat)
                        }
                    }

                    if (dy < 0) {
                        if (adapter!!.isVisibleTheme(start, end)) {
                            hideThemeChatView()
                        }
                    }

                } catch (e: Exception) {
                    Log.e(TAG, "onScrolled >>> ${e.message}")
                }
            }
        })

        // Paints the indicator from the status passed in the arguments until setOnlineStatus
        // updates it.
        setStatusOnline(statusOnline)

        ivCamera?.setOnClickListener {
            onAddNewPictureClick()
        }

        // Shared by both block views. It unbans the room, resets the state to 0 and reruns
        // checkBlock, which hides both block panels and asks the presenter to recheck
        // availability. room_id!! throws when no room is set.
        fun unbanAndRefreshBlock() {
            presenter?.unBanRoom(room_id!!)
            presenter?.blockedChat = 0
            checkBlock(presenter?.blockedChat)
        }

        llMyBlock?.setOnClickListener {
            unbanAndRefreshBlock()
        }

        tvMyBlockAction?.setOnClickListener {
            unbanAndRefreshBlock()
        }

        // After any insertion into a list of more than one item, it scrolls smoothly towards the
        // end, using itemCount as the target position.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)

                try {
                    if (recycler_view != null && adapter != null) {
                        if (adapter!!.itemCount > 1) {
                            llm.smoothScrollToPosition(recycler_view, null, adapter!!.itemCount)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "onItemRangeInserted: >>> ${e.message}")
                }

            }
        })
    }

    /**
     * The indicator is in the host activity's layout, so the non-null cast throws when the
     * fragment is detached or the view is absent. Any status other than OFFLINE paints green,
     * while OFFLINE or null paints grey.
     */
    private fun setStatusOnline(status: LatticeOnlineStatus.Status?) {
        // the online indicator lives in the host activity's layout
        val button = activity?.findViewById<View>(R.id.ivOnline) as View
        if (status != null) {
            if (status != LatticeOnlineStatus.Status.OFFLINE) {
                button.setBackgroundResource(R.drawable.circle_green)
            } else {
                button.setBackgroundResource(R.drawable.circle_grey)
            }
        } else {
            button.setBackgroundResource(R.drawable.circle_grey)
        }
    }

    override fun setUserMarkRead(defaultMessageModel: DefaultMessageModel) {
        // Only read marks from the buyer's side are shown; the company's own read events are
        // ignored.
        if (defaultMessageModel.role == Role.BUYER) {
            adapter?.setUserMarkRead(defaultMessageModel.messageId)
        }
    }

    /**
     * The indicator is added only for a buyer, but every call posts its own removal five seconds
     * later whatever the role. With events at 0 s and 3 s, removals run at 5 s and 8 s, so the
     * first one clears the indicator two seconds after the second event.
     */
    override fun setUserTyping(defaultMessageModel: DefaultMessageModel) {
        try {
            if (defaultMessageModel.role == Role.BUYER) {
                adapter?.addUserTyping()
            }
            try {
                Handler(Looper.getMainLooper()).postDelayed({
                    adapter?.removeUserTyping()
                }, 5000)
            } catch (e: Exception) {
                Log.e(TAG, "removeUserTyping: >>> ${e.message}")
            }
        } catch (e: Exception) {
            Log.e(TAG, "setUserTyping: >>> ${e.message}")
        }
    }

    /**
     * presenter and room_id are checked when the delayed block runs, not when it is posted. The
     * spinner is shown there and stays until a presenter callback calls hideSwipeToRefresh.
     * "chat_reconnect" from the bus runs this again.
     */
    private fun joinToRoom() {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                if (presenter != null && room_id != null) {
                    presenter!!.joinRoom(room_id!!, lastReadCounter)
                    showSwipeToRefresh()
                }
            }, 1000)
        } catch (e: Exception) {
            Log.e(TAG, "joinToRoom >>> ${e.message}")
        }
    }

    /**
     * Registers on the bus here and unregisters in onStop, so getMessage only receives events
     * while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        try {
            App.instance.bus?.register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Despite its name it shows a long Snackbar anchored on the list; a missing list view is
     * caught and logged.
     */
    private fun makeToast(text: String) {
        try {
            Snackbar.make(recycler_view!!, text, Snackbar.LENGTH_LONG).show()
        } catch (e: Exception) {
            Log.e(TAG, "makeToast >>> ${e.message}")
        }
    }

    fun getPresenter(): BasePresenter? {
        return presenter
    }


    /**
     * Without a type, the adapter is given ErrorDeliveryType.NoN. Both overloads stop the spinner.
     */
    override fun showError(error: String) {
        makeToast(error)
        adapter?.setNotDelivered(MessageItem.ErrorDeliveryType.NoN)
        hideSwipeToRefresh()
    }

    override fun showError(error: String, type: MessageItem.ErrorDeliveryType) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
        adapter?.setNotDelivered(type)
        hideSwipeToRefresh()
    }

    /**
     * Replaces the whole list and scrolls smoothly to its last entry, then uses the adapter item
     * at vo.size - 1 as the newest message.
     */
    override fun showMessageList(vo: ArrayList<MessageItem>, isFirstMessageFromCustomer: Boolean, lastReadMessages: ArrayList<LastReadMessageModel>?) {
        hideSwipeToRefresh()

        try {
            adapter?.setMessageList(vo)


            if (vo.size > 0) {
                if (recycler_view != null) {
                    recycler_view?.smoothScrollToPosition(vo.size - 1)
                }
            }

            try {
                // With an empty vo this asks for position -1; whatever getItem or item!! throws is
                // caught and logged by this inner try.
                val item = adapter!!.getItem(vo.size - 1)
                // Only a message of the current room with a positive id is marked read. The first
                // time through, with lastReadCounter at 0, it becomes 1 and "chat_message_start"
                // is logged once.
                if (item!!.roomIdent == room_id && item.id > 0) {
                    if (lastReadCounter == 0) {
                        lastReadCounter = 1
                        // FirebaseAnalytics
                        try {
                            val bundle = FirebaseHelper(null).firebaseBundle()
                            bundle.putString("customer_id", presenter?.buyerClientId.toString())
                            activity?.let { act ->
                                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
                                mFirebaseAnalytics.logEvent("chat_message_start", bundle)
                            }

                        } catch (e: Exception) {
                            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                        }
                    }

                    presenter?.markMessageRead(room_id!!, item.id)
                }

            } catch (e: Exception) {
                Log.e(TAG, "showMessageList >>> ${e.message}")
            }

            // FirebaseAnalytics
            try {
                if (isFirstCreate) {
                    isFirstCreate = false

                    val bundle = FirebaseHelper(null).firebaseBundle()
                    bundle.putString("customer_id", presenter?.buyerClientId.toString())
                    activity?.let { act ->
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
                        mFirebaseAnalytics.logEvent("chat_page", bundle)
                    }
                }

            } catch (e: Exception) {
                Log.e(TAG, "mFirebaseAnalytics isFirstCreate >>> ${e.message}")
            }

            if (lastReadCounter >= 0) {
                val list = adapter?.getListOfContext(lastReadCounter)

                if (list != null && list.size > 0) {
                    for (item in list) {
                        val price = item.contextItemPrice

                        if (price != null && price.isNotEmpty()) {
                            try {
                                Utils.getFloatFromString(price)
                            } catch (e: Exception) {
                                Log.e(TAG, "price >>> ${e.message}")
                            }
                        }

                    }
                }
            }

            // On the main thread, where the adapter may be changed, the first buyer entry's
            // messageId is marked read and the loop stops. Failures go to Crashlytics.
            if (!lastReadMessages.isNullOrEmpty()) {
                Single.fromCallable {
                    if (lastReadMessages.isEmpty()) return@fromCallable
                    for (lrm in lastReadMessages) {
                        if (lrm.role == Role.BUYER) {
                            if (adapter != null) {
                                adapter?.setUserMarkRead(lrm.messageId)
                                return@fromCallable
                            }
                        }
                    }
                }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                    }, {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    })
            }

        } catch (e: Exception) {
            Log.e(TAG, "showMessageList >>> ${e.message}")
        }
    }

    /**
     * Clears the new-messages divider and the typing row, then counts the items whose typeDivider
     * is TYPE_DIVIDER_TODAY. With no such item a "today" divider goes in before the message, so
     * the first message of the day adds two rows and later ones add one.
     */
    override fun addMessage(messageItem: MessageItem, roomIdent: String?, isLocal: Boolean) {
        adapter?.removeDividerNew()
        adapter?.removeUserTyping()

        var count = 0
        val list = adapter?.items

        if (list != null) {
            for (item in list) {
                if (item.typeDivider == ChatAdapter.TYPE_DIVIDER_TODAY) {
                    count++
                }
            }
        }

        if (count == 0) {
            val item = MessageItem()
            item.typeDivider = ChatAdapter.TYPE_DIVIDER_TODAY
            item.stringDivider = App.appContext.getString(R.string.today_label)

            adapter?.add(item)
        }

        // The message is added whatever roomIdent is; only the read mark and the receive event
        // depend on it matching room_id.
        adapter?.add(messageItem)
        hideSwipeToRefresh()

        // A local message is one the user just sent, so only the input is cleared; a remote one in
        // the open room is marked read at once.
        if (isLocal) {
            et_reply?.setText("")
        } else if (roomIdent == room_id) {
            presenter?.markMessageRead(room_id!!, messageItem.id)
            // FirebaseAnalytics
            try {
                val bundle = FirebaseHelper(null).firebaseBundle()
                bundle.putString("customer_id", presenter?.buyerClientId.toString())
                activity?.let { act ->
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
                    mFirebaseAnalytics.logEvent("chat_message_recieve", bundle)
                }
            } catch (e: Exception) {
                Log.e(TAG, "chat_message_recieve >>> ${e.message}")
            }

        }
    }

    /**
     * Two text changes reach the textChanges stream: the empty one greys the send icon, then the
     * body enables it again.
     */
    override fun editMessage(body: String) {
        et_reply?.setText("")
        et_reply?.setText(body)
    }

    /**
     * An empty page only stops the spinner. Otherwise the older page is merged with the current
     * rows whose typeDivider is 0 or below, which drops the existing dividers, and the merge is
     * re-sorted with new dividers on an io thread.
     */
    override fun addHistory(result: ArrayList<MessageItem>, lastReadMessages: ArrayList<LastReadMessageModel>?) {
        if (result.size == 0) {
            hideSwipeToRefresh()
            return
        }
        try {
            // Captured before the list is replaced, so that after the merge the view can jump back
            // to where the former first row ended up.
            val oldestItem = adapter?.itemFirst
            val resultList: List<MessageItem>? = adapter?.items?.filter { it.typeDivider <= 0 }
            val newList = ArrayList<MessageItem>()
            newList.addAll(result)

            if (resultList != null && resultList.isNotEmpty()) {
                newList.addAll(resultList)
            }
            sortByDateWithDivider(newList, LocaleHelper().getLocale(), lastReadCounter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { messageItems ->
                    adapter?.setMessageList(messageItems)

                    if (recycler_view != null && oldestItem != null) {
                        // Uses the index within newList, the merged list before sorting. For
                        // example, with 20 history items put in front of 30 current ones, the
                        // former first current item sits at index 20.
                        recycler_view?.scrollToPosition(newList.indexOf(oldestItem))
                    }
                }

            // Runs straight away, before the sorted list arrives on the main thread.
            hideSwipeToRefresh()


        } catch (e: Exception) {
            Log.e(TAG, "addHistory >>> ${e.message}")
        }

    }

    override fun updateMessage(messageItem: MessageItem, request_id: Int) {
        adapter?.updateMessage(messageItem, request_id)
        hideSwipeToRefresh()
    }

    override fun hideChatReplyField() {
        ll_send_reply?.visibility = View.GONE
        ll_chat_disable?.visibility = View.VISIBLE
    }

    override fun showChatReplyField() {
        ll_send_reply?.visibility = View.VISIBLE
        ll_chat_disable?.visibility = View.GONE
    }

    /**
     * The server id of a confirmed message becomes the new lastReadCounter, and the row created
     * under requestId is refreshed with it.
     */
    override fun updateMessage(requestId: Int, messageId: Int) {
        lastReadCounter = messageId
        adapter?.refreshItem(requestId, messageId)
    }

    override fun showEmptyList() {
        val err = App.appContext.getString(R.string.empty_chat)
        makeToast(err)
        hideSwipeToRefresh()
    }

    /**
     * Logs "chat_product_view" with the product and customer ids, then leaves the opening of the
     * goods screen to the host activity.
     */
    override fun openGoodsAddEditActivity(messageItem: MessageItem) {

        val price = messageItem.contextItemPrice

        if (price != null && price.isNotEmpty()) {
            try {
                Utils.getFloatFromString(price)
            } catch (e: Exception) {
                Log.e(TAG, "price >>> ${e.message}")
            }

        }

        // FirebaseAnalytics
        try {
            val bundle = FirebaseHelper(null).firebaseBundle()
            bundle.putString("product_id", messageItem.contextItemId.toString())
            bundle.putString("customer_id", presenter?.buyerClientId.toString())
            activity?.let { act ->
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
                mFirebaseAnalytics.logEvent("chat_product_view", bundle)
            }
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }



        activityCallback?.openGoodsAddEditActivity(messageItem)
    }

    /**
     * Same as openGoodsAddEditActivity but logs "chat_product_order" and passes buyerClientId on
     * to the host activity.
     */
    override fun createOrderActivity(messageItem: MessageItem, buyerClientId: Long) {


        val price = messageItem.contextItemPrice
        if (price != null && price.isNotEmpty()) {
            try {
                Utils.getFloatFromString(price)
            } catch (e: Exception) {
                Log.e(TAG, "price >>> ${e.message}")
            }

        }

        // FirebaseAnalytics
        try {
            val bundle = FirebaseHelper(null).firebaseBundle()
            bundle.putString("product_id", messageItem.contextItemId.toString())
            bundle.putString("customer_id", presenter?.buyerClientId.toString())
            activity?.let { act ->
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
                mFirebaseAnalytics.logEvent("chat_product_order", bundle)
            }
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }


        activityCallback?.createOrderActivity(messageItem, buyerClientId)
    }

    override fun showMore(messageItem: MessageItem, buyerClientId: Long) {
        activityCallback?.showMore(messageItem, buyerClientId)
    }

    /**
     * The presenter writes its own state into the same bundle, which it gets back in onCreate
     * through onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.onSaveInstanceState(outState)
    }

    /**
     * Leaves the current room before the presenter is destroyed, then clears the shared room_id;
     * room_id is cleared even when there is no presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter?.onDestroy()

        try {
            if (presenter != null) {
                room_id?.let { presenter!!.leaveRoom(it) }
                presenter!!.onDestroy()
            }
            room_id = null

        } catch (e: Exception) {
            Log.e(TAG, "onDestroy >>> ${e.message}")
        }
    }

    /**
     * Otto delivers string events here while the fragment is between onStart and onStop. Only
     * "chat_reconnect" acts, rejoining the room with the one-second delay; other strings change
     * nothing.
     */
    @Subscribe
    fun getMessage(str: String) {
        when (str) {
            "chat_reconnect" -> joinToRoom()
            "chat_disconnect" -> {
            }
        }
    }

    override fun onStop() {
        super.onStop()
        App.instance.bus?.unregister(this)

        try {
            Utils.hideKeyBoard(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Asks the presenter for history older than the first item's id. With an empty adapter or no
     * presenter nothing is requested, and a null first item throws inside the try and is logged.
     */
    override fun onRefresh() {
        try {
            if (adapter != null && adapter!!.itemCount > 0 && presenter != null) {
                presenter!!.requestHistory(room_id, adapter?.itemFirst!!.id, lastReadCounter)
            }
        } catch (e: Exception) {
            Log.e(TAG, "onRefresh >>> ${e.message}")
        }

    }

    /**
     * The more button is rebound to the given theme on each call. A price counts as missing when
     * it contains "null" or equals "0" or "0.00" in any letter case; for example "150.00" shows as
     * "150.00" followed by the currency.
     */
    private fun showThemeChatView(buyerClientId: Long, themeChat: MessageItem?) {
        try {

            if (themeChat != null) {
                ib_more?.setOnClickListener {
                    presenter?.showMore(themeChat, buyerClientId)
                }
            }

            themeName_textView?.text = themeChat?.contextDescription

            val price = themeChat?.contextItemPrice

            if (price != null && price.isNotEmpty()) {
                if (!(price.toLowerCase().contains("null")
                            || (price.toLowerCase() == "0.00")
                            || (price.toLowerCase() == "0"))
                ) {
                    price_textView?.text =
                        "${themeChat.contextItemPrice} ${themeChat.contextItemCurrency}"
                } else {
                    price_textView?.setText(R.string.price_not_enter_label)
                }
            } else {
                price_textView?.setText(R.string.price_not_enter_label)
            }

            // FirebaseAnalytics
            try {
                // "chat_product" is logged only when the product id differs from the last logged
                // one. The bundle reads mLastThemeChat, which is the same object the scroll
                // listener passes in as themeChat.
                if (oldLastThemeChat == null || oldLastThemeChat != themeChat?.contextItemId) {
                    val bundle = FirebaseHelper(null).firebaseBundle()
                    bundle.putString("customer_id", presenter?.buyerClientId.toString())
                    bundle.putString("product_id", mLastThemeChat?.contextItemId.toString())
                    activity?.let { act ->
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
                        mFirebaseAnalytics.logEvent("chat_product", bundle)
                    }
                }

                oldLastThemeChat = themeChat?.contextItemId

            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }

            // Slides the bar back to its resting place; hideThemeChatView moves it up by 60 dp.
            themeChat_view!!.animate().translationY(0f).start()

        } catch (e: Exception) {
            Log.e(TAG, "showThemeChatView >>> ${e.message}")
        }
    }

    private fun hideThemeChatView() {
        try {
            themeChat_view!!.animate().translationY(-MetricHelper.dpToPx(60).toFloat())
                .start()

        } catch (e: Exception) {
            Log.e(TAG, "hideThemeChatView >>> ${e.message}")
        }

    }


    /**
     * Both spinner helpers tolerate a destroyed view and only change the state when it differs.
     */
    override fun hideSwipeToRefresh() {
        if (swipe_refresh_layout != null && swipe_refresh_layout.isRefreshing) {
            swipe_refresh_layout.isRefreshing = false
        }
    }

    override fun showSwipeToRefresh() {
        if (swipe_refresh_layout != null && !swipe_refresh_layout.isRefreshing) {
            swipe_refresh_layout.isRefreshing = true
        }
    }

    override fun setAuthorTitle(name: String) {
    }

    override fun openOrder(order_id: Int) {
        activityCallback?.openOrderActivity(order_id)
    }

    override fun refreshTimeInList() {

    }


    override fun setOnlineStatus(latticeOnlineStatus: LatticeOnlineStatus) {

        // A buyer missing from usersStatus counts as OFFLINE, and the result is stored so
        // statusOnline matches what is painted.
        val status: LatticeOnlineStatus.Status = latticeOnlineStatus.usersStatus[buyerId]?.status
                ?: LatticeOnlineStatus.Status.OFFLINE

        this.statusOnline = status
        setStatusOnline(status)
    }

    override fun removeItem(messageItem: MessageItem) {
        adapter?.removeItem(messageItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results carrying data are handled, and each branch failing is caught and
        // logged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                if (requestCode == NameActivityEnum.orderCreate.toInt()) {
                    val orderIsCreate = data.getBooleanExtra("requestStatus", false)
                    val orderNumber = data.getIntExtra("orderNumber", 0)
                    // The order message is sent only when the order screen reports success and the
                    // settings have is_portal_chat_visible. The text is built from the format
                    // string with orderNumber, which is also sent as the context id; room_id!! or
                    // userId!! throws when either is null.
                    if (orderIsCreate && AppStatus.getInstance().settingsModel != null
                        && AppStatus.getInstance().settingsModel.is_portal_chat_visible
                    ) {
                        adapter?.removeDividerNew()
                        presenter?.let {
                            val roomId = room_id!!
                            val user = userId!!
                            val message = String.format("Заказ №%d успешно оформлен", orderNumber)
                            it.sendContextText(roomId, orderNumber.toLong(), user, message)
                        }
                    }
                } else if (requestCode == REQUEST_PICTURE_FROM_CAMERA_OR_STORAGE) {
                    onRequestPictureResult(data)
                } else if (requestCode == FROM_CLIENT_ACTIVE) {
                    onClientInfo(data)
                }

            } catch (e: Exception) {
                Log.e(TAG, "onActivityResult >>> ${e.message}")
            }
        }
    }

    /**
     * "block" bans the room, sets state 2 and logs "chat_blocking", while "unblock" unbans and
     * sets state 0. Any non-null action, even an unknown one, then reruns checkBlock with the
     * presenter's current state.
     */
    private fun onClientInfo(data: Intent) {
            val menuAction = data.getStringExtra("action")
            if (menuAction != null) {
                when (menuAction) {
                    "block" -> {
                        presenter?.banRoom(room_id!!)
                        presenter?.blockedChat = 2

                        // FirebaseAnalytics
                        try {
                            val bundle = FirebaseHelper(null).firebaseBundle()
                            bundle.putString("customer_id", presenter?.buyerClientId.toString())
                            activity?.let { act ->
                                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
                                mFirebaseAnalytics.logEvent("chat_blocking", bundle)
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                        }



                    }
                    "unblock" -> {
                        presenter?.unBanRoom(room_id!!)
                        presenter?.blockedChat = 0
                    }
                }
                checkBlock(presenter?.blockedChat)
            }
    }

    /**
     * 0 - is standard
     * 1 - company is blocked
     * 2 - you blocked company
     */
    override fun checkBlock(blockedChat: Int?) {
        // Any other value, including null, changes nothing. State 0 leaves the reply field
        // untouched and asks the presenter to recheck, while states 1 and 2 hide the reply field;
        // only state 1 also shows the blocked dialog.
        when (blockedChat) {
            0 -> {
                presenter?.checkChatAvailable()
                llMyBlock.gone()
                llUserBlock.gone()
            }
            1 -> {
                ll_send_reply.gone()
                llMyBlock.gone()
                llUserBlock.visible()
                activity?.let {
                    val dialogHelper = DialogHelper()
                    dialogHelper.companyBlockedDialog(it)
                }
            }
            2 -> {
                ll_send_reply.gone()
                llMyBlock.visible()
                llUserBlock.gone()
            }
        }
    }

    /**
     * Only a ban that comes from the buyer for the open room moves the screen to state 1; setUnBan
     * returns it to state 0 under the same checks.
     */
    override fun setBan(defaultMessageModel: DefaultMessageModel?) {
        if (defaultMessageModel == null) return
        if (defaultMessageModel.role == Role.BUYER && defaultMessageModel.roomIdent == room_id) {
            presenter?.blockedChat = 1
            checkBlock(presenter?.blockedChat)
        }
    }

    override fun setUnBan(defaultMessageModel: DefaultMessageModel?) {
        if (defaultMessageModel == null) return
        if (defaultMessageModel.role == Role.BUYER && defaultMessageModel.roomIdent == room_id) {
            presenter?.blockedChat = 0
            checkBlock(presenter?.blockedChat)
        }
    }


    /*** picture block code here ***/


    private val REQUEST_PICTURE_FROM_CAMERA_OR_STORAGE = 2029
    /**
     * Request code for the permission dialog started in checkPermissionsAndProceed.
     */
    private val PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 1959
    /**
     * Holds the action to run once permissions are granted. Each call to
     * checkPermissionsAndProceed overwrites it, so only the latest request is kept.
     */
    private var actionAfterPermissionGranted: Action? = null

    /**
     * A single "path" extra takes precedence. Only when it is missing or empty is "listPath" read,
     * and each of its entries is added for room_id and userId in list order.
     */
    private fun onRequestPictureResult(data: Intent) {
        if (data.getStringExtra("path").isNullOrEmpty()) {
                val listPictures = data.getStringArrayListExtra("listPath")
                if (!listPictures.isNullOrEmpty()) {
                    for (pw in listPictures)
                        presenter?.onPictureItemAdded(pw, room_id!!, userId)
                }
        } else {
            val pictureWrapper = data.getStringExtra("path")
            if (!pictureWrapper.isNullOrEmpty())
                presenter?.onPictureItemAdded(pictureWrapper, room_id!!, userId)
        }
    }


    /**
     * Opens the gallery at position with isEdit false, so the attachments are only viewed.
     */
    override fun openImagesGallery(position: Int, list: ArrayList<Attachments>) {
        val intent = Intent(requireActivity(), GalleryActivity::class.java).apply {
            putExtra("key_parcelable_attachments_list", list)
            putExtra("position", position)
            putExtra("isEdit", false)
        }
        startActivity(intent)
    }

    /**
     * The image manager gets the analytics model as JSON and a limit of 5 uploads. Its result
     * comes back under REQUEST_PICTURE_FROM_CAMERA_OR_STORAGE. "chat_add_image_start" is logged
     * even when the picker waits for permissions.
     */
    override fun onAddNewPictureClick() {
        checkPermissionsAndProceed {
            val intent = Intent(requireActivity(), ImageManagerActivity::class.java).apply {
                val gson = Gson()
                val modelAnalytic =
                    ImageManagerAnalyticModel(
                        AppStatus.getInstance().companyId,
                        AppStatus.getInstance().settingsModel.userId,
                        null,
                        false,
                        AppStatus.getInstance().settingsModel.isPackage_paid
                    )
                val jsonAnalyticsModel = gson.toJson(modelAnalytic)
                putExtra("ImageManagerAnalyticModel", jsonAnalyticsModel)
                putExtra("limitUpload", 5)
            }

            activity?.startActivityForResult(intent, REQUEST_PICTURE_FROM_CAMERA_OR_STORAGE)
        }

        // FirebaseAnalytics
        try {
            val bundle = FirebaseHelper(null).firebaseBundle()
            activity?.let { act ->
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
                mFirebaseAnalytics.logEvent("chat_add_image_start", bundle)
            }

        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }


    }

    /**
     * Runs func at once only if both camera and storage permissions are already granted. Otherwise
     * it requests both through the activity and does not run func during this call.
     */
    private fun checkPermissionsAndProceed(func: () -> Unit) {
        actionAfterPermissionGranted = Action { func() }
        val cameraPermissionCheck =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            )

        val storagePermissionCheck =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        if (cameraPermissionCheck == PackageManager.PERMISSION_GRANTED && storagePermissionCheck == PackageManager.PERMISSION_GRANTED) {
            actionAfterPermissionGranted?.run()
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSIONS_REQUEST_CAMERA_AND_STORAGE
            )
        }
    }

    override fun onPictureItemInserted(messageItem: MessageItem) {
        adapter?.add(messageItem)
    }

    /**
     * The upload is sent to the room only once the item has a contextItemUuid and a room is open.
     * It then logs both "chat_add_image" and the same "chat_message_reply_send" event as a text
     * reply.
     */
    override fun onPictureItemUpdated(messageItem: MessageItem) {
        adapter?.updateMessageFile(messageItem)

        if (!messageItem.contextItemUuid.isNullOrEmpty()) {
            if (!room_id.isNullOrEmpty()) {
                presenter?.sendContextFile(room_id!!, messageItem)

                // FirebaseAnalytics
                try {
                    val bundle = FirebaseHelper(null).firebaseBundle()
                    activity?.let { act ->
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
                        mFirebaseAnalytics.logEvent("chat_add_image", bundle)

                    }

                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }

                try {
                    val bundle = FirebaseHelper(null).firebaseBundle()
                    bundle.putString("customer_id", presenter?.buyerClientId.toString())
                    activity?.let { act ->
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
                        mFirebaseAnalytics.logEvent("chat_message_reply_send", bundle)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }
        }
    }

    override fun onCantOpenGalleryDueUploading() {
        toast(R.string.cant_open_gallery_while_upload_in_progress)
    }

    /**
     * Needs a presenter and a buyer client id above 0; otherwise nothing opens. The client screen
     * gets the room and the current block state, and its result returns under FROM_CLIENT_ACTIVE
     * to onClientInfo.
     */
    fun onClientInfoClick() {
        val buyerClientId = presenter!!.buyerClientId
        if (buyerClientId <= 0) return
        val intent = Intent(requireActivity(), ClientInfoActivity::class.java).apply {
            putExtra("isSelectClient", false)
            putExtra("room_id", room_id)
            putExtra("client_id", presenter?.buyerClientId)
            putExtra("isCreate", false)
            putExtra("blocked", presenter?.blockedChat)
        }
        activity?.startActivityForResult(intent, FROM_CLIENT_ACTIVE)
    }

}
