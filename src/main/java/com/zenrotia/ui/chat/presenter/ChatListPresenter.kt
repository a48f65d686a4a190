/*
 * Runs the chat list screen by exchanging Android Message objects with a bound ChatService through
 * a ServiceManager. Outgoing requests carry an integer code and a Bundle payload, and replies come
 * back to a Handler created in onCreate, which dispatches on the code. Chat list replies are
 * mapped to ChatItem rows, sorted, cached in chatList and shown by the view; the cache is written
 * to and restored from the instance state Bundle. onCreate must run before any send or unbind
 * method, because mServiceManager is assigned only there and those methods dereference it with !!.
 * Enabling chat is a network chain: the messages toggle runs first when messages are off, and its
 * success starts the chat toggle.
 */
package com.zenrotia.ui.chat.presenter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import android.util.Log
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.chat.model.formatIsoToChatListString
import com.zenrotia.ui.chat.presenter.mappers.ChatListComparator
import com.zenrotia.ui.chat.presenter.vo.ChatItem
import com.zenrotia.ui.chat.service.ChatService
import com.zenrotia.ui.chat.service.ServiceManager
import com.zenrotia.ui.chat.view.fragments.ChatListView
import com.zenrotia.ui.settings.model.dto.ToggleGetModel
import com.zenrotia.ui.settings.model.dto.ToggleSetModel
import evo.besida.model.LatticeModel
import evo.besida.model.LatticeOnlineStatus
import evo.besida.model.RoomModel
import evo.besida.model.UserModel
import evo.besida.util.SubscribeStatus
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Collections
import retrofit2.HttpException

/**
 * apiService is only passed on to BasePresenter; every UI effect, including those caused by
 * service replies, goes through view.
 */
class ChatListPresenter(private val view: ChatListView, apiService: ApiInterface) :
    BasePresenter(apiService) {

    /**
     * Null until a saved list is restored or the first chat list reply arrives. It is replaced as
     * a whole, never edited in place here.
     */
    private var chatList: ArrayList<ChatItem>? = null
    /**
     * Holds the last payload of reply 15; a reply without a status sets it back to null.
     */
    var latticeOnlineStatuses: LatticeOnlineStatus? = null
    /**
     * Blocks repeated enable taps; cleared when either toggle request fails or when the chat
     * toggle succeeds.
     */
    private var isClicked = false

    /**
     * Assigned once in onCreate; stopService is the only method here that checks it for null.
     */
    private var mServiceManager: ServiceManager? = null
    /**
     * Set from the connect reply and again from each chat list reply; room info rows and goToPush
     * read it and may get null before either arrives.
     */
    private var user_id: String? = null

    /**
     * Treats a null list and an empty list the same, so both save and show are skipped.
     */
    private val isChatListEmpty: Boolean
        get() = chatList == null || chatList!!.isEmpty()

    /**
     * Sends request code 1 with the status type. A null subscribeStatus throws
     * NullPointerException at the !!, which the RemoteException catch does not cover.
     */
    fun sendCommand(subscribeStatus: SubscribeStatus?) {
        try {
            // Message.obtain takes a pooled message with no target; ServiceManager.send delivers
            // it to the service.
            val msg = Message.obtain(null, 1)
            val b = Bundle()
            b.putString("subscribeStatus", subscribeStatus!!.type)
            msg.data = b
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    fun refresh() {
        view.refresh()
    }

    /**
     * Same payload key as sendCommand; only request code 12 differs, and failures are logged
     * rather than printed.
     */
    fun sendSubscribe(subscribeStatus: SubscribeStatus?) {
        try {
            val msg = Message.obtain(null, 12)
            val b = Bundle()
            b.putString("subscribeStatus", subscribeStatus!!.type)
            msg.data = b
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            Log.e(TAG, "sendSubscribe >>> " + e.message)
        }
    }

    /**
     * Request code 19 with the room under "roomIdent"; unBanRoom uses the same key with code 20.
     */
    fun banRoom(room_id: String) {
        try {
            val msg = Message.obtain(null, 19)
            val b = Bundle()
            b.putString("roomIdent", room_id)
            msg.data = b
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            Log.e(TAG, "banRoom >>> " + e.message)
        }
    }

    fun unBanRoom(room_id: String) {
        try {
            val msg = Message.obtain(null, 20)
            val b = Bundle()
            b.putString("roomIdent", room_id)
            msg.data = b
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            Log.e(TAG, "unBanRoom >>> " + e.message)
        }
    }

    /**
     * Request code 13 with the room under "room_id"; the answer comes back as reply 13 carrying
     * "roomModel".
     */
    fun getRoomInfo(room_id: String) {
        try {
            val msg = Message.obtain(null, 13)
            val b = Bundle()
            b.putString("room_id", room_id)
            msg.data = b
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            Log.e(TAG, "getRoomInfo >>> " + e.message)
        }
    }


    /**
     * Restores and shows the cached list first, so rows appear before the service has connected,
     * then creates the service link and starts it if needed.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // A missing key makes getSerializable return null, and casting null to ArrayList
            // throws; the catch turns that into an empty list, which isChatListEmpty then skips.
            chatList = try {
                it.getSerializable(BUNDLE_CHAT_LIST_KEY) as ArrayList<ChatItem>
            } catch (e: Exception) {
                ArrayList()
            }
        }
        if (!isChatListEmpty) {
            view.showChatList(chatList!!)
        }

        // The no-argument Handler binds to the Looper of the thread that calls onCreate, so
        // replies are handled on that thread.
        mServiceManager = ServiceManager(
            ChatService::class.java, object : Handler() {
                override fun handleMessage(msg: Message) {
                    // Reply codes reuse numbers of outgoing requests: reply 13 answers request 13,
                    // while reply 12 is a list and request 12 is a subscribe.
                    when (msg.what) {
                        // error reported by the service
                        0 -> {
                            // Errors containing "http_error" are only logged, not shown; a null or
                            // empty error produces just the MSG_ERROR log line.
                            val error = msg.data.getString("error")
                            if (error != null && error.isNotEmpty()) {
                                if (!error.contains("http_error")) {
                                    view.showError(error)
                                } else {
                                    Log.e("MyService", error)
                                }
                            }
                            Log.i("MyService", "MSG_ERROR")
                        }
                        // connected
                        1 -> {
                            user_id = msg.data.getString("userId")
                            // After storing the user id, control passes to the view to start the
                            // subscription.
                            Log.i("MyService", "MSG_CONNECT")
                            view.getSubscribe()
                        }
                        // chat list received
                        11 -> {
                            val userModel = msg.data.getParcelable<UserModel>("ChatList")
                            // A missing or empty chat list shows the empty state and leaves the
                            // cached chatList unchanged.
                            if (userModel != null && userModel.chats != null && !userModel.chats.isEmpty()) {
                                val tempChatList = ArrayList<ChatItem>()
                                try {
                                    // The try only wraps posting; the mapping runs later on the
                                    // main Looper, outside this catch.
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.post {
                                        for (room in userModel.chats) {
                                            // One row per room; a room without a last message gets
                                            // null body, sender and type and an empty date string.
                                            // Every row starts OFFLINE until a status reply
                                            // arrives.
                                            tempChatList.add(
                                                ChatItem(
                                                    room.roomName,
                                                    room.lastMessage?.body,
                                                    room.lastMessage?.dateSent?.let { formatIsoToChatListString(it) } ?: "",
                                                    room.lastMessage?.dateSent,
                                                    room.lastId,
                                                    room.lastReadId,
                                                    room.roomIdent,
                                                    room.role,
                                                    room.lastMessage?.fromUserId,
                                                    userModel.userId,
                                                    room.lastMessage?.contextItemType,
                                                    LatticeOnlineStatus.Status.OFFLINE
                                                )
                                            )
                                        }
                                        // Sorting before caching keeps chatList, the saved state
                                        // and the shown list in the same order.
                                        Collections.sort(tempChatList, ChatListComparator())
                                        user_id = userModel.userId
                                        // The cache and the view receive the same list instance.
                                        chatList = tempChatList
                                        view.showChatList(tempChatList)
                                        if (tempChatList.size == 0) view.showEmptyList()
                                    }
                                } catch (e: Exception) {
                                    Log.e(TAG, "userModel.chats.forEach >>> " + e.message)
                                }
                            } else {
                                view.showEmptyList()
                            }
                            Log.i("MyService", "MSG_GET_CHATS")
                        }
                        // chat list received after subscribing
                        12 -> {
                            val userModel = msg.data.getParcelable<UserModel>("ChatList")
                            if (userModel != null && userModel.chats != null && !userModel.chats.isEmpty()) {
                                val tempChatList = ArrayList<ChatItem>()
                                try {
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.post {
                                        for (room in userModel.chats) {
                                            tempChatList.add(
                                                ChatItem(
                                                    room.roomName,
                                                    room.lastMessage?.body,
                                                    room.lastMessage?.dateSent?.let { formatIsoToChatListString(it) } ?: "",
                                                    room.lastMessage?.dateSent,
                                                    room.lastId,
                                                    room.lastReadId,
                                                    room.roomIdent,
                                                    room.role,
                                                    room.lastMessage?.fromUserId,
                                                    userModel.userId,
                                                    room.lastMessage?.contextItemType,
                                                    LatticeOnlineStatus.Status.OFFLINE
                                                )
                                            )
                                        }
                                        Collections.sort(tempChatList, ChatListComparator())
                                        user_id = userModel.userId
                                        chatList = tempChatList
                                        view.showChatList(tempChatList)
                                        if (tempChatList.size == 0) view.showEmptyList()
                                    }
                                } catch (e: Exception) {
                                    Log.e(TAG, "userModel.chats.forEach >>> " + e.message)
                                }
                            } else {
                                view.showEmptyList()
                            }
                            Log.i("MyService", "MSG_GET_CHATS")
                        }
                        // room info received
                        13 -> {
                            try {
                                val roomModel =
                                    msg.data.getParcelable<RoomModel>("roomModel")

                                // Rows are rebuilt only for rooms with unread messages: lastId 40
                                // with lastReadId 38 refreshes the row, while equal ids skip it. A
                                // null roomModel makes both sides null, so nothing happens. A null
                                // lastMessage throws, and the catch logs it.
                                if (roomModel?.lastId != roomModel?.lastReadId) {
                                    val newItem = ChatItem(
                                        roomModel!!.roomName,
                                        roomModel.lastMessage.body,
                                        formatIsoToChatListString(roomModel.lastMessage.dateSent),
                                        roomModel.lastMessage.dateSent,
                                        roomModel.lastId,
                                        roomModel.lastReadId,
                                        roomModel.roomIdent,
                                        roomModel.role,
                                        roomModel.lastMessage.fromUserId,
                                        user_id,
                                        roomModel.lastMessage.contextItemType,
                                        LatticeOnlineStatus.Status.OFFLINE
                                    )

                                    // The view receives a single row; the cached chatList is not
                                    // updated here.
                                    view.refreshItemOfList(newItem)
                                }
                            } catch (e: Exception) {
                                Log.i("MyService", "MSG_GET_ROOM_INFO >>> " + e.message)
                            }
                            Log.i("MyService", "MSG_GET_ROOM_INFO")
                        }
                        // message info
                        17 -> {
                            // Only logged; no state or view change.
                            Log.i("MyService", "MSG_GET_MESSAGE_INFO")
                        }
                        // lattice update
                        14 -> {
                            val latticeModel =
                                msg.data.getParcelable<LatticeModel>("latticeModel")
                            // Only "rooms" updates with items are acted on. Each item triggers a
                            // room info request, whose reply 13 arrives later.
                            if (latticeModel != null && latticeModel.namespace == "rooms" && !latticeModel.chatList.isEmpty()) {
                                for (latticeItem in latticeModel.chatList) {
                                    getRoomInfo(latticeItem.roomIdent)
                                }
                                // Runs right after the requests are sent, before any of their
                                // replies have been handled.
                                view.refreshTimeInList()
                            }
                            Log.i("MyService", "MSG_LATTICE")
                        }
                        // lattice online status
                        15 -> {
                            // Overwritten on every reply 15, even with null; only a non-null value
                            // reaches the view.
                            latticeOnlineStatuses =
                                msg.data.getParcelable("latticeOnlineStatus")
                            if (latticeOnlineStatuses != null) {
                                view.setOnlineStatus(latticeOnlineStatuses!!)
                            }
                        }
                        else -> {
                            // Unknown codes fall back to Handler's default handling.
                            super.handleMessage(msg)
                        }
                    }
                }
            })
        // Checking isRunning avoids a second start when the screen is recreated while the service
        // is still running.
        if (!mServiceManager!!.isRunning) {
            mServiceManager!!.start()
        }
    }

    /**
     * Stores a copy of the list. Nothing is stored when the list is empty, so onCreate's cast then
     * fails and gives an empty list.
     */
    fun onSaveInstanceState(outState: Bundle) {
        if (!isChatListEmpty) outState.putSerializable(BUNDLE_CHAT_LIST_KEY, ArrayList(
            chatList!!
        ))
    }

    /**
     * Only unbinds; the service keeps running. Requires onCreate to have run, since the manager is
     * read with !!.
     */
    override fun onDestroy() {
        if (mServiceManager!!.isRunning) {
            mServiceManager!!.unbind()
        }
    }

    /**
     * Sends the close request before stop, while the link can still deliver it; any failure is
     * logged and skipped.
     */
    override fun stopService() {
        try {
            if (mServiceManager != null) {
                if (mServiceManager!!.isRunning) {
                    val msg = Message.obtain(null, ChatService.MSG_CLOSE_CONNECT)
                    mServiceManager!!.send(msg)
                    mServiceManager!!.stop()
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e(
                TAG,
                "stopService >>> " + e.message
            )
        }
    }

    /**
     * Navigation only; the presenter keeps no record of the click.
     */
    fun clickChat(chatItem: ChatItem) {
        view.startChatFragment(chatItem)
    }

    /**
     * When several items share the room_ident, the first match wins.
     */
    fun goToPush(repoList: List<ChatItem>?, roomIdent: String?) {
        try {
            // Uses the pushed room's item. Without it, the name is "" and the unread count is -1.
            // user_id may still be null before the service connects.
            val room = repoList?.firstOrNull { it.room_ident == roomIdent }
            val chatName = room?.name ?: ""
            val unreadMessagesCount = room?.last_read_counter ?: -1
            view.goToPush(chatName, user_id, unreadMessagesCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The warning shows only when settings exist and portal chat is not visible; null settings
     * hide it.
     */
    fun checkChatAvailable() {
        if (AppStatus.getInstance().settingsModel != null && !AppStatus.getInstance().settingsModel!!.is_portal_chat_visible()
        ) {
            view.showChatAttention()
        } else {
            view.hideChatAttention()
        }
    }

    /**
     * First step of the enable chain, used when messages are disabled; on success it starts
     * setChatToggle.
     */
    private fun setMessageToggle(obj: Map<String, Any>) {
        dataRepository
            .setMessageToggle(obj)
            .subscribe(object : Observer<ToggleGetModel> {
                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }

                override fun onError(e: Throwable) {
                    // HTTP errors show the message parsed by NetworkErrorHandler; other errors
                    // show their own message or a generic string.
                    if (e is HttpException) {
                        val errorResponse = NetworkErrorHandler().errorHandler(
                            e
                        )
                        view.showError(errorResponse.message!!)
                    } else {
                        view.showError(e.message ?: App.appContext.getString(R.string.something_wrong))
                    }
                    // On failure, swipe refresh is hidden and a new tap is allowed.
                    view.hideSwipeToRefresh()
                    isClicked = false
                }

                override fun onNext(toggleGetModel: ToggleGetModel) {
                    // Only "ok" or "success" count as success; any other status ends the chain
                    // without showing anything.
                    if (toggleGetModel.status == "ok"
                        || toggleGetModel.status == "success"
                    ) {
                        // Marks messages as enabled locally, then asks for chat with the same "on"
                        // state.
                        AppStatus.getInstance().settingsModel.setMessages_enabled(true)
                        val state = ToggleSetModel("on")
                        setChatToggle(state.toMap())
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Final step of the enable chain, called directly or after a successful messages toggle.
     */
    fun setChatToggle(obj: HashMap<String, Any>) {
        dataRepository
            .setChatToggle(obj)
            .subscribe(object : Observer<ToggleGetModel> {
                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }

                override fun onError(e: Throwable) {
                    if (e is HttpException) {
                        val errorResponse =
                            NetworkErrorHandler().errorHandler(e)
                        view.showError(errorResponse.message!!)
                    } else {
                        if (e.message != null) view.showError(e.message!!) else view.showError(
                            App.appContext.getString(R.string.something_wrong)
                        )
                    }
                    view.hideSwipeToRefresh()
                    isClicked = false
                }

                override fun onNext(toggleGetModel: ToggleGetModel) {
                    if (toggleGetModel.status == "ok"
                        || toggleGetModel.status == "success"
                    ) {
                        // On success, portal chat is marked visible locally and the success text
                        // is shown through showError. The tap guard is then cleared and the
                        // warning hidden.
                        AppStatus.getInstance().settingsModel.set_portal_chat_visible(true)
                        view.showError(App.appContext.getString(R.string.success))
                        view.hideSwipeToRefresh()
                        isClicked = false
                        view.hideChatAttention()
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * With null settings this takes the else branch and calls only the chat toggle. With messages
     * disabled, both toggles run in order.
     */
    fun clickToEnableChat() {
        if (!isClicked) {
            isClicked = true
            if (AppStatus.getInstance().settingsModel != null && !AppStatus.getInstance().settingsModel!!.isMessages_enabled) {
                val state = ToggleSetModel("on")
                setMessageToggle(state.toMap())
            } else {
                val state = ToggleSetModel("on")
                setChatToggle(state.toMap())
            }
        }
    }

    /**
     * Only reports analytics; the block request goes out through banRoom.
     */
    override fun clickBlockChat(chatItem: ChatItem) {
        view.sendBlockChatAnalytic(chatItem)
    }

    /**
     * Unlike onDestroy, unbinds without checking isRunning.
     */
    fun unbindService() {
        mServiceManager!!.unbind()
    }

    companion object {
        /**
         * Log tag shared by this presenter's error logs; service replies log under "MyService".
         */
        private val TAG =
            ChatListPresenter::class.java.canonicalName
        /**
         * Bundle key used by both onSaveInstanceState and onCreate, so the two must stay the same.
         */
        private const val BUNDLE_CHAT_LIST_KEY = "BUNDLE_CHAT_LIST_KEY"
    }
}
