/*
 * Drives a chat screen. User actions go to a bound chat service as numbered android.os.Message
 * commands, and the service's replies become calls on ChatView. onCreate must run first: it
 * restores any saved message list, builds the ServiceManager whose Handler dispatches replies on
 * msg.what, and starts the service, and the send methods dereference that manager. Join and
 * history replies are mapped into messageList and given member names and roles; join replies also
 * get date and new-message dividers before they reach the view. Picture attachments skip the
 * service and upload through komoraApiService with RxJava, their state flowing back through
 * onPictureItemUpdated, while chat toggles go through dataRepository with isClicked blocking
 * repeated taps.
 */
package com.zenrotia.ui.chat.presenter

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.chat.KomoraFileUploadResponse
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceKomora
import com.zenrotia.ui.chat.model.checkTodayTwoDates
import com.zenrotia.ui.chat.model.convertDateToReadableString
import com.zenrotia.ui.chat.model.sameDayTwoDates
import com.zenrotia.ui.chat.presenter.vo.ChatItem
import com.zenrotia.ui.chat.presenter.vo.MessageItem
import com.zenrotia.ui.chat.service.ChatService
import com.zenrotia.ui.chat.service.ServiceManager
import com.zenrotia.ui.chat.view.adapters.ChatAdapter
import com.zenrotia.ui.chat.view.fragments.ChatView
import com.zenrotia.ui.gallery.Attachments
import com.zenrotia.ui.settings.model.dto.ToggleGetModel
import com.zenrotia.ui.settings.model.dto.ToggleSetModel
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.helpers.LocaleHelper
import com.zenrotia.utils.helpers.PackageHelper
import evo.besida.model.ChatMember
import evo.besida.model.ContextMessageModel
import evo.besida.model.DefaultMessageModel
import evo.besida.model.ErrorModel
import evo.besida.model.JoinModel
import evo.besida.model.LatticeOnlineStatus
import evo.besida.model.TextMessageModel
import evo.besida.util.ContextType
import evo.besida.util.Role
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException

/**
 * Holds per-screen chat state between the view and the service. used_id lets the handler skip
 * incoming messages whose sender is the current user. isFirstMessageFromCustomer goes along with
 * the join-time message list and is set to false after the first join reply that carries history.
 */
class ChatPresenter(
    private val view: ChatView,
    private val used_id: String?,
    private var isFirstMessageFromCustomer: Boolean,
    private val komoraApiService: ApiInterfaceKomora,
    apiService: ApiInterface
) : BasePresenter(apiService) {

    /**
     * Becomes true once a join or history reply holds fewer than 30 messages, or a history reply
     * holds none. Nothing in this class sets it back, so from then on requestHistory only hides
     * the refresh indicator.
     */
    private var isHistoryOver = false
    /**
     * Last-read message id from the latest joinRoom or requestHistory call. Only the join reply
     * reads it, passing it to sortByDateAndPutDivider to place the new-message divider.
     */
    private var lastReadCounter = 0
    /**
     * Latest online status received with what 15. It is replaced on each update, including by
     * null, and is public so other code can read it.
     */
    var latticeOnlineStatuses: LatticeOnlineStatus? = null
    /**
     * Assigned only in onCreate. The send methods use it with !!, so they need onCreate to have
     * run first.
     */
    private var mServiceManager: ServiceManager? = null
    /**
     * Members from the latest join or history reply that had both mapped messages and members. The
     * send methods match idKey against the sender id here to fill name and nickName on outgoing
     * messages.
     */
    private var chatMembers: ArrayList<ChatMember> = arrayListOf()
    /**
     * Working buffer for mapped history. It is cleared and refilled on each join or history reply,
     * and it is also what onCreate restores and onSaveInstanceState saves.
     */
    private var messageList: ArrayList<MessageItem> = arrayListOf()

    private val isMessageListEmpty: Boolean
        get() = messageList.isEmpty()

    /**
     * Parent of every coroutine launched through viewModelScope; onDestroy cancels it so pending
     * mapping and sends stop with the screen.
     */
    private var viewModelJob: CompletableJob = Job()
    private val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Buyer id from the latest join reply with a positive value; a reply with zero or less keeps
     * the previous value. clickCreateOrder passes it to the view.
     */
    var buyerClientId: Long = 0
    /**
     * 0 when the join reply lists no bans, 2 for a COMPANY ban and 1 for a BUYER ban. With several
     * bans the last one in the list decides.
     */
    var blockedChat = 0

    /**
     * Asks the service to join room_id with what 2; the handler's case 2 maps the reply into the
     * message list. last_read_counter is stored first so that reply can place the new-message
     * divider. Unlike the other senders this one catches Throwable, so a call made before onCreate
     * is printed rather than thrown.
     */
    fun joinRoom(room_id: String, last_read_counter: Int) {
        // With no network the call is dropped silently and lastReadCounter keeps its old value.
        if (!NetworkUtil.isNetworkAvailable()) return
        lastReadCounter = last_read_counter
        try {
            val msg = Message.obtain(null, 2)
            val bundle = Bundle()
            bundle.putString("room_id", room_id)
            msg.setData(bundle)
            mServiceManager!!.send(msg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Sends what 5 with the room id; the handler only logs the reply with that code.
     */
    fun leaveRoom(room_id: String) {
        if (!NetworkUtil.isNetworkAvailable()) return
        try {
            val msg = Message.obtain(null, 5)
            val bundle = Bundle()
            bundle.putString("room_id", room_id)
            msg.setData(bundle)
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    /**
     * Sends what 6 with the room and message id; the reply is only logged, while read notices from
     * the other side arrive as what 23.
     */
    fun markMessageRead(room_id: String, message_id: Int) {
        if (!NetworkUtil.isNetworkAvailable()) return
        try {
            val msg = Message.obtain(null, 6)
            val bundle = Bundle()
            bundle.putString("room_id", room_id)
            bundle.putInt("message_id", message_id)
            msg.setData(bundle)
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    /**
     * Sends what 19 under the key roomIdent, not room_id as the join, leave and read commands use.
     * view.setBan and setUnBan are driven by replies 24 and 25, not by this call directly.
     */
    fun banRoom(room_id: String) {
        if (!NetworkUtil.isNetworkAvailable()) return
        try {
            val msg = Message.obtain(null, 19)
            val bundle = Bundle()
            bundle.putString("roomIdent", room_id)
            msg.setData(bundle)
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            Log.e(TAG, "banRoom >>> ${e.message}")
        }
    }

    /**
     * Same shape as banRoom, with what 20.
     */
    fun unBanRoom(room_id: String) {
        if (!NetworkUtil.isNetworkAvailable()) return
        try {
            val msg = Message.obtain(null, 20)
            val bundle = Bundle()
            bundle.putString("roomIdent", room_id)
            msg.setData(bundle)
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            Log.e(TAG, "unBanRoom >>> ${e.message}")
        }
    }

    /**
     * Sends what 22; room_id may be null and is put into the bundle as is. Typing from others
     * arrives separately as what 21.
     */
    fun companyTyping(room_id: String?) {
        if (!NetworkUtil.isNetworkAvailable()) return
        try {
            val msg = Message.obtain(null, 22)
            val bundle = Bundle()
            bundle.putString("roomIdent", room_id)
            msg.setData(bundle)
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            Log.e(TAG, "companyTyping >>> ${e.message}")
        }
    }

    /**
     * Must run before any call that talks to the service. It restores messageList from the bundle
     * and shows it at once, then builds the ServiceManager whose Handler turns service replies
     * into view calls, and starts the service.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            try {
                // The cast is unchecked. A missing or mismatched entry is logged and messageList
                // stays empty, so nothing shows until the join reply.
                messageList =
                    savedInstanceState.getSerializable(BUNDLE_MESSAGE_LIST_KEY) as ArrayList<MessageItem>
            } catch (e: Exception) {
                Log.e(TAG, "onCreate >>> ${e.message}")
            }
        }
        if (!isMessageListEmpty) {
            // Restored messages go to the view with no first-message flag and no last-read data.
            view.showMessageList(messageList, false, null)
        }
        mServiceManager =
            ServiceManager(ChatService::class.java, object : Handler() {
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        // Error reply; nothing is shown unless the error string is non-empty. A
                        // non-empty errorModel map wins over the raw string: the stop-words and
                        // caps-lock keys get their own labels and delivery types, and any other
                        // keys have their values joined.
                        0 -> {
                            val error = msg.data.getString("error")
                            val errorModel = msg.data.getParcelable<ErrorModel>("errorModel")
                            if (!error.isNullOrEmpty()) {
                                if (errorModel != null && errorModel.errorsMap.isNotEmpty()) {
                                    PackageHelper().setLang(App.appContext)
                                    when {
                                        errorModel.errorsMap.containsKey("message_stop_words") -> {
                                            val message = App.appContext.getString(R.string.message_stop_words_label)
                                            view.showError(message, MessageItem.ErrorDeliveryType.STOP_WORDS)
                                        }
                                        errorModel.errorsMap.containsKey("message_caps_lock") -> {
                                            val message = App.appContext.getString(R.string.message_caps_lock_label)
                                            view.showError(message, MessageItem.ErrorDeliveryType.CAPS_LOCK)
                                        }
                                        else -> {
                                            var errorText = StringBuilder()
                                            // Values are appended with no separator: values x and
                                            // y show as xy.
                                            errorModel.errorsMap.values.forEach {
                                                errorText.append(it)
                                            }
                                            view.showError(errorText.toString())
                                        }
                                    }
                                } else if (!error.contains("http_error")) {
                                    view.showError(error)
                                } else {
                                    Log.e("MyService", error)
                                }
                                // Whatever was shown above, the exact text Not connected also
                                // triggers a reconnect request with ChatService.MSG_CONNECT.
                                if (error == "Not connected") {
                                    try {
                                        val msgg = Message.obtain(null, ChatService.MSG_CONNECT)
                                        mServiceManager!!.send(msgg)
                                    } catch (e: RemoteException) {
                                        e.printStackTrace()
                                    }

                                }
                            }
                            Log.i("MyService", "MSG_ERROR")
                        }

                        // Join reply. The buyer id and ban state are updated first, and checkBlock
                        // runs even for a null model, with the previous blockedChat value.
                        2 -> {
                            val joinModel =
                                msg.data.getParcelable<Parcelable>("MessageList") as JoinModel?
                            if (joinModel != null && joinModel.buyerClientId > 0) {
                                buyerClientId = joinModel.buyerClientId
                                // A null or empty ban list resets the value to 0, so a later join
                                // with no bans clears an earlier block.
                                if (joinModel.roomBans.isNullOrEmpty()) blockedChat = 0
                                else {
                                    joinModel.roomBans.forEach {
                                        if (Role.valueOf(it.role.toUpperCase()) == Role.COMPANY) {
                                            blockedChat = 2
                                        } else if (Role.valueOf(it.role.toUpperCase()) == Role.BUYER) {
                                            blockedChat = 1
                                        }
                                    }
                                }
                            }
                            view.checkBlock(blockedChat)
                            if (joinModel != null && !joinModel.historyMessages.isNullOrEmpty()) {
                                // Fewer than 30 history messages means there is no older page to
                                // fetch.
                                if (joinModel.historyMessages.size < 30) {
                                    isHistoryOver = true
                                }
                                // Cleared here, while the refill happens in the coroutine launched
                                // next, which runs as a separate task on the main dispatcher.
                                messageList.clear()
                                try {
                                    viewModelScope.launch {
                                        withContext(Dispatchers.Main) {
                                            mapToView(joinModel)
                                            // Names and roles are filled only when something was
                                            // mapped and the reply lists members; otherwise
                                            // chatMembers keeps its earlier value.
                                            if (messageList.isNotEmpty() && !joinModel.chatMembers.isNullOrEmpty()) {
                                                chatMembers = joinModel.chatMembers
                                                setNameAndRole(joinModel)
                                            }
                                            // Divider placement uses lastReadCounter from
                                            // joinRoom, and date labels use the locale from
                                            // LocaleHelper.
                                            val sortedList = sortByDateAndPutDivider(
                                                messageList,
                                                LocaleHelper().getLocale(),
                                                lastReadCounter
                                            )
                                            view.showMessageList(
                                                sortedList,
                                                isFirstMessageFromCustomer,
                                                joinModel.lastReadMessages
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    Log.e(TAG, "joinModel.historyMessages.forEach >>> ${e.message}")
                                }
                                // Only the first join reply with history carries the flag; later
                                // ones pass false.
                                if (isFirstMessageFromCustomer)
                                    isFirstMessageFromCustomer = false
                            } else {
                                // A null model or empty history shows the empty state; messageList
                                // keeps whatever it held.
                                view.showEmptyList()
                            }
                            Log.i("MyService", "MSG_JOIN_ROOM")
                        }

                        5 -> Log.i("MyService", "MSG_LEAVE_ROOM")

                        6 -> Log.i("MyService", "MSG_MARK_READ")

                        // Incoming text message. Messages whose sender equals used_id are skipped,
                        // since the user's own sends reach the view through the what 7 reply
                        // instead. The item has empty context fields, isContext false and the role
                        // from the model.
                        4 -> {
                            val textMessageModel =
                                msg.data.getParcelable<TextMessageModel>("messageModel")
                            val roomIdent = msg.data.getString("roomIdent")
                            if (textMessageModel == null || textMessageModel.fromUserId == null || textMessageModel.fromUserId != used_id) {
                                var textMessage: MessageItem? = null
                                try {
                                    // A null model makes the !! throw inside this try, leaving
                                    // textMessage null, so the view shows the empty state instead
                                    // of adding anything.
                                    textMessage = MessageItem(
                                        textMessageModel!!.id,
                                        textMessageModel.roomIdent,
                                        DateTimeHelper.formatDateForChatNewUI(textMessageModel.dateSent),
                                        textMessageModel.dateSent,
                                        textMessageModel.body,
                                        textMessageModel.fromUserId,
                                        "",
                                        "",
                                        "",
                                        -1L,
                                        "",
                                        -1,
                                        -1,
                                        "",
                                        false,
                                        MessageItem.ErrorDeliveryType.NoN,
                                        ContextType.COMPANY,
                                        false,
                                        "",
                                        "",
                                        textMessageModel.role
                                    )
                                } catch (e: Exception) {
                                    Log.e(TAG, "MessageItem parse >>> ${e.message}")
                                }
                                if (textMessage != null) view.addMessage(textMessage, roomIdent, false)
                                else view.showEmptyList()
                            }
                            Log.i("MyService", "MSG_MESSAGE")
                        }

                        // Incoming context message. It uses the same sender filter as what 4, but
                        // the item carries price, currency, description, item id and uuid,
                        // isContext true, the model's context type and Role.UNKNOWN.
                        18 -> {
                            val contextMessageModel =
                                msg.data.getParcelable<ContextMessageModel>("messageModel")
                            val roomIdent = msg.data.getString("roomIdent")
                            if (contextMessageModel == null || contextMessageModel.fromUserId == null || contextMessageModel.fromUserId != used_id) {
                                var contextMessage: MessageItem? = null
                                try {
                                    contextMessage = MessageItem(
                                        contextMessageModel!!.id,
                                        contextMessageModel.roomIdent,
                                        DateTimeHelper.formatDateForChatNewUI(contextMessageModel.dateSent),
                                        contextMessageModel.dateSent,
                                        contextMessageModel.body,
                                        contextMessageModel.fromUserId,
                                        contextMessageModel.contextItemPrice,
                                        contextMessageModel.contextItemCurrency,
                                        contextMessageModel.contextDescription,
                                        contextMessageModel.contextItemId,
                                        contextMessageModel.contextItemUuid,
                                        -1,
                                        -1,
                                        "",
                                        true,
                                        MessageItem.ErrorDeliveryType.NoN,
                                        contextMessageModel.contextType,
                                        false,
                                        "",
                                        "",
                                        Role.UNKNOWN
                                    )
                                } catch (e: Exception) {
                                    Log.e(TAG, "MessageItem parse >>> ${e.message}")
                                }
                                if (contextMessage != null) view.addMessage(contextMessage, roomIdent, false)
                                else view.showEmptyList()
                            }
                            Log.i("MyService", "MSG_CONTEXT_MESSAGE")
                        }

                        // Delivery confirmation: the view swaps the request id it knew the message
                        // by for the server message id.
                        8 -> {
                            val request_id = msg.data.getInt("requestId")
                            val message_id = msg.data.getInt("messageId")
                            view.updateMessage(request_id, message_id)
                            Log.i("MyService", "MSG_MESSAGE_DELIVERY")
                        }

                        // Reply to a send command. A first send of anything but a file is added as
                        // the user's own message; a resend or a file message instead updates the
                        // row found by request_id. Items with no room are ignored.
                        7 -> {
                            val isResend = msg.data.getBoolean("isResend")
                            val msgItem = msg.data.getParcelable<MessageItem>("messageItem")
                            val request_id = msg.data.getInt("request_id")
                            if (!isResend && msgItem?.contextType != ContextType.FILE) {
                                if (msgItem != null && msgItem.roomIdent != null)
                                    view.addMessage(msgItem, msgItem.roomIdent!!, true)
                            } else {
                                if (msgItem != null && msgItem.roomIdent != null)
                                    view.updateMessage(msgItem, request_id)
                            }
                            Log.i("MyService", "MSG_REQUEST_ID")
                        }

                        // Older-history reply. messageList is cleared before the null check, so an
                        // empty reply also empties the buffer. Fewer than 30 messages, or none,
                        // ends paging and hides the refresh indicator.
                        10 -> {
                            messageList.clear()
                            val historyModel = msg.data.getParcelable<Parcelable>("MessageList") as JoinModel?
                            if (historyModel != null && !historyModel.historyMessages.isNullOrEmpty()) {
                                if (historyModel.historyMessages.size < 30) {
                                    isHistoryOver = true
                                    view.hideSwipeToRefresh()
                                }
                                try {
                                    viewModelScope.launch {
                                        withContext(Dispatchers.Main) {
                                            mapToView(historyModel)
                                            if (messageList.isNotEmpty() && !historyModel.chatMembers.isNullOrEmpty()) {
                                                chatMembers = historyModel.chatMembers
                                                setNameAndRole(historyModel)
                                            }
                                            // Unlike the join path, history goes to addHistory
                                            // unsorted and without dividers.
                                            view.addHistory(messageList, historyModel.lastReadMessages)
                                        }
                                    }
                                } catch (e: Exception) {
                                    Log.e(
                                        TAG,
                                        "historyModel.historyMessages.forEach >>> ${e.message}"
                                    )
                                }

                            } else {
                                isHistoryOver = true
                                view.hideSwipeToRefresh()
                            }
                            Log.i("MyService", "MSG_GET_HISTORY")
                        }

                        // Typing, read, ban and unban notices each pass their DefaultMessageModel
                        // straight to the view and are dropped when it is null.
                        21 -> {
                            val defaultMessageModel = msg.data.getParcelable<DefaultMessageModel>("defaultMessageModel")
                            if (defaultMessageModel != null) view.setUserTyping(defaultMessageModel)
                        }

                        23 -> {
                            val defaultMessageModel = msg.data.getParcelable<DefaultMessageModel>("defaultMessageModel")
                            if (defaultMessageModel != null) view.setUserMarkRead(defaultMessageModel)
                            Log.i("MyService", "MSG_USER_MARK_READ")
                        }

                        24 -> {
                            val defaultMessageModel = msg.data.getParcelable<DefaultMessageModel>("defaultMessageModel")
                            if (defaultMessageModel != null) view.setBan(defaultMessageModel)
                            Log.i("MyService", "MSG_USER_MARK_READ")
                        }

                        25 -> {
                            val defaultMessageModel = msg.data.getParcelable<DefaultMessageModel>("defaultMessageModel")
                            if (defaultMessageModel != null) view.setUnBan(defaultMessageModel)
                            Log.i("MyService", "MSG_USER_MARK_READ")
                        }

                        // The status is stored before it is shown; a null status clears the field
                        // and skips the view.
                        15 -> {
                            val latticeOnlineStatus = msg.data.getParcelable<LatticeOnlineStatus>("latticeOnlineStatus")
                            latticeOnlineStatuses = latticeOnlineStatus
                            if (latticeOnlineStatuses != null) view.setOnlineStatus(latticeOnlineStatuses!!)
                        }
                        else -> super.handleMessage(msg)
                    }

                }

            })
        // The service is started only when the newly built manager does not report it as running.
        if (!mServiceManager!!.isRunning) mServiceManager!!.start()
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Saves a copy of messageList rather than the live list. An empty list saves nothing, so
        // onCreate then finds no entry and shows nothing until the join reply.
        if (!isMessageListEmpty) outState.putSerializable(
            BUNDLE_MESSAGE_LIST_KEY,
            ArrayList(messageList)
        )
    }

    /**
     * Cancels pending coroutines before unbinding. Unbinding is skipped when the manager reports
     * the service not running, and the !! needs onCreate to have run.
     */
    override fun onDestroy() {
        viewModelJob.cancel()
        if (mServiceManager!!.isRunning) mServiceManager!!.unbind()
    }

    override fun stopService() {

    }

    fun clickProduct(messageItem: MessageItem) {
        view.openGoodsAddEditActivity(messageItem)
    }

    override fun clickBlockChat(chatItem: ChatItem) {

    }

    fun checkChatAvailable() {
        // The reply field is shown only when settings exist and is_portal_chat_visible is true;
        // missing settings hide it.
        if (AppStatus.getInstance().settingsModel?.is_portal_chat_visible == true)
            view.showChatReplyField()
        else
            view.hideChatReplyField()
    }

    fun clickCreateOrder(messageItem: MessageItem) {
        // Passes the buyerClientId stored from the last join reply that had a positive one.
        view.createOrderActivity(messageItem, buyerClientId)
    }

    /**
     * Takes the buyer id as an argument instead of reading the stored field.
     */
    fun showMore(messageItem: MessageItem, buyerClientId: Long) {
        view.showMore(messageItem, buyerClientId)
    }

    /**
     * Sends an order-context message with what 16. The bundle holds only the room id and a
     * placeholder item: id -1, the sending label in the date slot, the text as both body and
     * description, orderNumber as the item id, ContextType.ORDER and Role.COMPANY. Name and
     * nickName come from chatMembers and stay empty when no member matches.
     */
    fun sendContextText(
        room_id: String,
        orderNumber: Long,
        user_id: String,
        message: String
    ) {
        if (!NetworkUtil.isNetworkAvailable()) return
        try {
            var name = ""
            var nickName = ""
            for (it in chatMembers) {
                if (it.idKey == user_id) {
                    name = it.name
                    nickName = it.nickName
                    break
                }
            }
            val msg = Message.obtain(null, 16)
            val bundle = Bundle()
            bundle.putString("room_id", room_id)
            PackageHelper().setLang(App.appContext)
            val msgSending = MessageItem(
                -1,
                room_id,
                App.appContext.getString(R.string.message_sending_label),
                null,
                message,
                user_id,
                null,
                null,
                message,
                orderNumber,
                "",
                -1,
                -1,
                "",
                true,
                MessageItem.ErrorDeliveryType.NoN,
                ContextType.ORDER,
                false,
                name,
                nickName,
                Role.COMPANY)
            bundle.putParcelable("messageItem", msgSending)
            msg.setData(bundle)
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    /**
     * Sends a file message the caller has already built, with the same what 16 as sendContextText.
     * The work runs as a coroutine on the main dispatcher, so it happens after this call returns
     * and never runs once onDestroy has cancelled the job. It writes name and nickName into the
     * caller's own messageItem when a member matches userIdent.
     */
    fun sendContextFile(
        room_id: String,
        messageItem: MessageItem
    ) {
        if (!NetworkUtil.isNetworkAvailable()) return
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                if (chatMembers.isNotEmpty()){
                    for (it in chatMembers){
                        if (it.idKey == messageItem.userIdent){
                            messageItem.name = it.name
                            messageItem.nickName = it.nickName
                            break
                        }
                    }
                }
                try {
                    val msg = Message.obtain(null, 16)
                    val bundle = Bundle()
                    bundle.putString("room_id", room_id)
                    bundle.putParcelable("messageItem", messageItem)
                    msg.setData(bundle)
                    mServiceManager!!.send(msg)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

    }


    /**
     * Sends plain text with what 3. Null or empty text and text longer than 999 characters return
     * silently: 999 characters are sent, 1000 are dropped. The bundle carries the raw text and a
     * placeholder with id -1, the sending label, no context fields and Role.COMPANY, which the
     * what 7 reply then adds to the view.
     */
    fun sendMessage(
        room_id: String?,
        message: String?,
        user_id: String?
    ) {
        if (!NetworkUtil.isNetworkAvailable()) return
        try {
            if (message.isNullOrEmpty()) return
            if (message.length > 999) return
            var name = ""
            var nickName = ""
            for (it in chatMembers) {
                if (it.idKey == user_id) {
                    name = it.name
                    nickName = it.nickName
                    break
                }
            }
            val msg = Message.obtain(null, 3)
            val bundle = Bundle()
            bundle.putString("room_id", room_id)

            bundle.putString("message", message)
            PackageHelper().setLang(App.appContext)
            val msgSending = MessageItem(
                -1,
                room_id,
                App.appContext.getString(R.string.message_sending_label),
                null,
                message,
                user_id,
                null,
                null,
                null,
                0L,
                "",
                -1,
                -1,
                "",
                false,
                MessageItem.ErrorDeliveryType.NoN,
                ContextType.COMPANY,
                false,
                name,
                nickName,
                Role.COMPANY
            )
            bundle.putParcelable("messageItem", msgSending)
            msg.setData(bundle)
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    /**
     * Resends a message with what 3. It resets the item's own dateSent to the sending label and
     * its id to -1, and isResend true makes the what 7 reply update the existing row instead of
     * adding one.
     */
    fun sendMessage(message: MessageItem?) {
        if (!NetworkUtil.isNetworkAvailable()) return
        if (message == null) return
        try {
            PackageHelper().setLang(App.appContext)
            message.dateSent = App.appContext.getString(R.string.message_sending_label)
            message.id = -1
            val msg = Message.obtain(null, 3)
            val bundle = Bundle()
            bundle.putBoolean("isResend", true)
            bundle.putString("room_id", message.roomIdent)
            bundle.putString("message", message.body)
            bundle.putParcelable("messageItem", message)
            msg.setData(bundle)
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    /**
     * Requests older history with what 10, passing lastMessageId. last_read_counter is recorded
     * even when paging has ended, though only the join reply reads it.
     */
    fun requestHistory(room_id: String?, lastMessageId: Int, last_read_counter: Int) {
        if (!NetworkUtil.isNetworkAvailable()) return
        lastReadCounter = last_read_counter
        if (isHistoryOver) {
            view.hideSwipeToRefresh()
            return
        }
        try {
            val msg = Message.obtain(null, 10)
            val bundle = Bundle()
            bundle.putString("room_id", room_id)
            bundle.putInt("lastMessageId", lastMessageId)
            msg.setData(bundle)
            mServiceManager!!.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    /**
     * Appends one MessageItem per history entry whose context type is PRODUCT, NULL, COMPANY,
     * ORDER or FILE; any other type is skipped. All five branches build the same fields: the date
     * is formatted with the extra true flag, name and nickName are empty and the role is
     * Role.UNKNOWN until setNameAndRole fills them. It never clears the list, so callers clear
     * messageList first.
     */
    fun mapToView(joinModel: JoinModel) {
        joinModel.historyMessages.forEach {
            when (it.contextType) {
                ContextType.PRODUCT -> {
                    messageList.add(
                        MessageItem(
                            it.id,
                            it.roomIdent,
                            DateTimeHelper.formatDateForChatNewUI(it.dateSent, true),
                            it.dateSent,
                            it.body,
                            it.userIdent,
                            it.contextItemPrice,
                            it.contextItemCurrency,
                            it.contextDescription,
                            it.contextItemId,
                            it.contextItemUuid,
                            -1,
                            -1,
                            "",
                            it.isContext,
                            MessageItem.ErrorDeliveryType.NoN,
                            it.contextType,
                            false,
                            "",
                            "",
                            Role.UNKNOWN
                        )
                    )
                }
                ContextType.NULL -> {
                    messageList.add(
                        MessageItem(
                            it.id,
                            it.roomIdent,
                            DateTimeHelper.formatDateForChatNewUI(it.dateSent, true),
                            it.dateSent,
                            it.body,
                            it.userIdent,
                            it.contextItemPrice,
                            it.contextItemCurrency,
                            it.contextDescription,
                            it.contextItemId,
                            it.contextItemUuid,
                            -1,
                            -1,
                            "",
                            it.isContext,
                            MessageItem.ErrorDeliveryType.NoN,
                            it.contextType,
                            false,
                            "",
                            "",
                            Role.UNKNOWN
                            )
                    )
                }
                ContextType.COMPANY -> {
                    messageList.add(
                        MessageItem(
                            it.id,
                            it.roomIdent,
                            DateTimeHelper.formatDateForChatNewUI(it.dateSent, true),
                            it.dateSent,
                            it.body,
                            it.userIdent,
                            it.contextItemPrice,
                            it.contextItemCurrency,
                            it.contextDescription,
                            it.contextItemId,
                            it.contextItemUuid,
                            -1,
                            -1,
                            "",
                            it.isContext,
                            MessageItem.ErrorDeliveryType.NoN,
                            it.contextType,
                            false,
                            "",
                            "",
                            Role.UNKNOWN
                        )
                    )
                }
                ContextType.ORDER -> {
                    messageList.add(
                        MessageItem(
                            it.id,
                            it.roomIdent,
                            DateTimeHelper.formatDateForChatNewUI(it.dateSent, true),
                            it.dateSent,
                            it.body,
                            it.userIdent,
                            it.contextItemPrice,
                            it.contextItemCurrency,
                            it.contextDescription,
                            it.contextItemId,
                            it.contextItemUuid,
                            -1,
                            -1,
                            "",
                            it.isContext,
                            MessageItem.ErrorDeliveryType.NoN,
                            it.contextType,
                            false,
                            "",
                            "",
                            Role.UNKNOWN
                        )
                    )
                }
                ContextType.FILE -> {
                        messageList.add(
                            MessageItem(
                                it.id,
                                it.roomIdent,
                                DateTimeHelper.formatDateForChatNewUI(it.dateSent, true),
                                it.dateSent,
                                it.body,
                                it.userIdent,
                                it.contextItemPrice,
                                it.contextItemCurrency,
                                it.contextDescription,
                                it.contextItemId,
                                it.contextItemUuid,
                                -1,
                                -1,
                                "",
                                it.isContext,
                                MessageItem.ErrorDeliveryType.NoN,
                                it.contextType,
                                false,
                                "",
                                "",
                                Role.UNKNOWN
                            )
                        )
                 }

                else -> {}
            }
        }
    }

    /**
     * For each message, copies name, nickName and role from every member whose idKey equals the
     * message's userIdent; if several match, the last one in chatMembers wins. The lambda
     * parameter named messageList is a single item and hides the field. Work grows with messages
     * times members.
     */
    fun setNameAndRole(joinModel: JoinModel) {
        messageList.forEach { messageList ->
            joinModel.chatMembers.forEach { chatMember ->
                if (messageList.userIdent == chatMember.idKey) {
                    messageList.name = chatMember.name
                    messageList.nickName = chatMember.nickName
                    messageList.role = chatMember.role
                }
            }
        }
    }

    /**
     * Keeps the input order and inserts divider items; a list of exactly one context message is
     * returned as is. Otherwise one new-message divider goes before the first item whose id is
     * above lastReadId, and date dividers go before items that start a new day, until the
     * new-message divider has been placed. Example: ids 3, 4, 6, 7, lastReadId 5, day change
     * between 4 and 6: item 6 gets the new divider and no date divider.
     */
    fun sortByDateAndPutDivider(
        oldList: ArrayList<MessageItem>,
        locale: Locale,
        lastReadId: Int
    ): ArrayList<MessageItem> {
        val resultList = arrayListOf<MessageItem>()
        var compare = ""
        if (oldList.size == 1 && oldList[0].isContext) {
            resultList.add(oldList[0])
            return resultList
        } else {
            var isNewDividerDeclared = false
            oldList.forEach {
                // With lastReadId 0, the first item with a positive id triggers the divider.
                if (lastReadId < it.id && !isNewDividerDeclared) {
                    isNewDividerDeclared = true
                    val divider = MessageItem()
                    divider.typeDivider = ChatAdapter.TYPE_DIVIDER_NEW
                    PackageHelper().setLang(App.appContext)
                    divider.stringDivider = App.appContext.getString(R.string.new_message_chat_label)
                    resultList.add(divider)
                }
                // compare starts empty and only moves forward when a date divider is added, so
                // each later item is compared with the date of the last divider.
                if (!sameDayTwoDates(compare, it.realDateSent) && !isNewDividerDeclared) {
                    compare = it.realDateSent
                    val divider = MessageItem()
                    divider.typeDivider = ChatAdapter.TYPE_DIVIDER
                    divider.stringDivider = convertDateToReadableString(compare, locale)
                    // For today's date the label and type are replaced by the today_label string
                    // and TYPE_DIVIDER_TODAY.
                    if (checkTodayTwoDates(compare)) {
                        divider.typeDivider = ChatAdapter.TYPE_DIVIDER_TODAY
                        PackageHelper().setLang(App.appContext)
                        divider.stringDivider = App.appContext.getString(R.string.today_label)
                    }
                    resultList.add(divider)
                    resultList.add(it)
                } else resultList.add(it)
            }
        }
        return resultList
    }

    /**
     * Turns messages on through dataRepository. An ok or success status marks messages enabled in
     * settings and chains to setChatToggle, which finishes the flow; here isClicked is cleared
     * only in onError.
     */
    private fun setMessageToggle(obj: Map<String, @JvmSuppressWildcards Any>) {
        dataRepository.setMessageToggle(obj)
            .subscribe(object : Observer<ToggleGetModel> {
                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }

                override fun onError(e: Throwable) {
                    if (e is HttpException) {
                        val errModel = NetworkErrorHandler().errorHandler(e)
                        view.showError(errModel.getMessage()!!)
                    } else {
                        view.showError(e.message ?: App.appContext.getString(R.string.something_wrong))
                    }
                    view.hideSwipeToRefresh()
                    isClicked = false
                }

                override fun onComplete() {}

                override fun onNext(toggleGetModel: ToggleGetModel) {
                    if (toggleGetModel.status == "ok" || toggleGetModel.status == "success") {
                        AppStatus.getInstance().settingsModel!!.isMessages_enabled = true
                        val model = ToggleSetModel("on")
                        setChatToggle(model.toMap())
                    }
                }
            })
    }

    /**
     * Turns portal chat on. An ok or success status marks chat visible in settings, shows the
     * success text through showError, clears isClicked and shows the reply field. Errors show the
     * HTTP error's message or the throwable's, hide the refresh indicator and clear isClicked.
     */
    fun setChatToggle(obj: Map<String, @JvmSuppressWildcards Any>) {
        dataRepository.setChatToggle(obj)
            .subscribe(object : Observer<ToggleGetModel> {
                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }

                override fun onError(e: Throwable) {
                    if (e is HttpException) {
                        val errModel = NetworkErrorHandler().errorHandler(e)
                        view.showError(errModel.getMessage()!!)
                    } else {
                        view.showError(e.message ?: App.appContext.getString(R.string.something_wrong))
                    }
                    view.hideSwipeToRefresh()
                    isClicked = false
                }

                override fun onComplete() {}

                override fun onNext(toggleGetModel: ToggleGetModel) {
                    if (toggleGetModel.status == "ok" || toggleGetModel.status == "success") {
                        AppStatus.getInstance().settingsModel!!.is_portal_chat_visible = true
                        PackageHelper().setLang(App.appContext)
                        view.showError(App.appContext.getString(R.string.success))
                        view.hideSwipeToRefresh()
                        isClicked = false
                        view.showChatReplyField()
                    }
                }
            })
    }

    /**
     * Blocks repeat taps in clickToEnableChat. It is cleared by the toggle error callbacks and by
     * an accepted setChatToggle reply.
     */
    private var isClicked = false
    /**
     * Turns messages on first only when settings exist and isMessages_enabled is false. Otherwise,
     * including when settings are missing, it goes straight to setChatToggle.
     */
    fun clickToEnableChat() {
        if (!isClicked) {
            isClicked = true
            if (AppStatus.getInstance().settingsModel?.isMessages_enabled == false) {
                setMessageToggle(ToggleSetModel("on").toMap())
            } else {
                setChatToggle(ToggleSetModel("on").toMap())
            }
        }
    }

    fun clickOpenOrder(order_id: Int) {
        view.openOrder(order_id)
    }

    fun unbind() {
        // Unbinds without the isRunning check that onDestroy makes.
        mServiceManager!!.unbind()
    }

    fun editMessage(body: String) {
        view.editMessage(body)
    }

    fun removeItem(messageItem: MessageItem) {
        view.removeItem(messageItem)
    }

    /**
     * Items still uploading cannot be opened, and failed uploads are retried instead of opened.
     * Uploaded items open a one-item gallery whose URL is file_chat_url, then /file/, then the
     * item's uuid. Other states do nothing.
     */
    fun openGalleryView(messageItem: MessageItem) {
        if (!canOpenGallery(messageItem)) {
            view.onCantOpenGalleryDueUploading()
        } else {
            if (messageItem.state === MessageItem.State.FAILED_TO_UPLOAD) {
                // The retry uses the caller's own object, so uploadPicture changes that item's
                // state in place.
                uploadPicture(messageItem)
            } else if (messageItem.state === MessageItem.State.UPLOADED ) {
                val attachments = ArrayList<Attachments>()
                val attachment = Attachments()
                attachment.attachment_url = App.appContext.getString(R.string.file_chat_url) + "/file/" + messageItem.contextItemUuid
                attachment.attachment_name = messageItem.contextDescription
                attachments.add(attachment)
                view.openImagesGallery(0, attachments)
            }
        }
    }

    private fun canOpenGallery(messageItem: MessageItem): Boolean {
        return messageItem.state !== MessageItem.State.LOADING
    }

    /**
     * Adds a local picture message in LOADING state and starts its upload. The view and the upload
     * each get their own Gson copy, so the upload's state changes reach the view only through
     * onPictureItemUpdated, never by sharing the object.
     */
    fun onPictureItemAdded(path: String, room_id: String, user_id: String?) {
        val newMessageItem = MessageItem().apply {
            // temporary local id until the upload is confirmed
            id = (1000..99999).random()
            userIdent = user_id
            localUri = path
            isContext = true
            realDateSent = DateTimeHelper.getDateTimeNowChat()
            dateSent = DateTimeHelper.formatDateForChatNewUI(this.realDateSent)
            this.contextType = ContextType.FILE
            role = Role.COMPANY
            state = MessageItem.State.LOADING
        }
        view.addMessage(clone(newMessageItem), room_id, true)
        Log.i(TAG, "TEST >>> ${Gson().toJson(newMessageItem)}")
        uploadPicture(clone(newMessageItem))
    }

    /**
     * Deep copy by writing to JSON and reading it back; only fields Gson writes survive the round
     * trip.
     */
    private fun clone(messageItem: MessageItem): MessageItem {
        return Gson().fromJson(Gson().toJson(messageItem, MessageItem::class.java), MessageItem::class.java)
    }

    fun uploadPicture(messageItem: MessageItem) {
        if (!NetworkUtil.isNetworkAvailable()) {
            messageItem.state = MessageItem.State.FAILED_TO_UPLOAD
            view.onPictureItemUpdated(messageItem)
            return
        }
        messageItem.state = MessageItem.State.LOADING
        view.onPictureItemUpdated(messageItem)
        val file = File(messageItem.localUri)
        // asRequestBody reads the file only when the request is written, so an unreadable path
        // shows up in onError, not here.
        val requestBody: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val fileToUpload = MultipartBody.Part.createFormData("file", "image", requestBody)
        komoraApiService
                .upload(arrayListOf(fileToUpload))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<KomoraFileUploadResponse> {
                    override fun onSuccess(t: KomoraFileUploadResponse) {
                        val metadata = t.metadata
                        // Success needs a first metadata entry with no error. Its uid becomes
                        // contextItemUuid, which openGalleryView uses to build the URL, and its
                        // name becomes the description.
                        if (!metadata.isNullOrEmpty()) {
                            val error = metadata[0].error
                            if (error.isNullOrEmpty()) {
                                messageItem.state = MessageItem.State.UPLOADED
                                messageItem.contextItemUuid = metadata[0].uid
                                messageItem.contextDescription = metadata[0].name
                                view.onPictureItemUpdated(messageItem)
                                return
                            }
                        }
                        // Any other reply counts as a failure, keeping the server's file name when
                        // metadata exists.
                        messageItem.state = MessageItem.State.FAILED_TO_UPLOAD
                        val metadata2 = t.metadata
                        if (!metadata2.isNullOrEmpty()) messageItem.contextDescription = metadata2[0].name
                        view.onPictureItemUpdated(messageItem)
                    }
                    override fun onSubscribe(d: Disposable) {
                        addSubscription(d)
                    }
                    override fun onError(e: Throwable) {
                        // The item is marked failed before the message is extracted; exceptions
                        // from that extraction are only logged.
                        try {
                            messageItem.state = MessageItem.State.FAILED_TO_UPLOAD
                            view.onPictureItemUpdated(messageItem)
                            val errModel = NetworkErrorHandler().errorHandler(e)
                            val msg = errModel.getMessage()
                            if (msg != null) {
                                view.showError(msg.toString())
                            } else {
                                PackageHelper().setLang(App.appContext)
                                view.showError(App.appContext.getString(R.string.something_wrong))
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "upLoad img onError >>> ${e.message}")
                        }
                    }
                })
    }

    companion object {
        internal const val TAG = "ChatPresenter"
        private const val BUNDLE_MESSAGE_LIST_KEY = "BUNDLE_MESSAGE_LIST_KEY"
    }

}
