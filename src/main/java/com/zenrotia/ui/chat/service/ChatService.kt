package com.zenrotia.ui.chat.service

import android.os.Bundle
import android.os.Message
import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.chat.model.formatIsoToChatListString
import com.zenrotia.ui.chat.presenter.vo.ChatItem
import com.zenrotia.ui.chat.presenter.vo.MessageItem
import com.zenrotia.utils.NetworkUtil

import evo.besida.BesidaClient
import evo.besida.ConnectionListener
import evo.besida.EventListener
import evo.besida.model.ContextMessageModel
import evo.besida.model.DefaultMessageModel
import evo.besida.model.ErrorModel
import evo.besida.model.HelloModel
import evo.besida.model.HistoryMessageModel
import evo.besida.model.JoinModel
import evo.besida.model.KnockKnockModel
import evo.besida.model.LatticeModel
import evo.besida.model.LatticeOnlineStatus
import evo.besida.model.MessageDelivery
import evo.besida.model.MessageReadModel
import evo.besida.model.RoomModel
import evo.besida.model.TextMessageModel
import evo.besida.model.UserModel
import evo.besida.util.ProjectType
import evo.besida.util.Role
import evo.besida.util.SubjectType
import evo.besida.util.SubscribeStatus

import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Turns incoming Message codes into BesidaClient calls and turns client callbacks back into
 * Messages through send. Several replies reuse the request's own code, e.g. MSG_JOIN_ROOM,
 * MSG_GET_HISTORY, MSG_SUBSCRIBE, MSG_GET_ROOM_INFO and MSG_GET_MESSAGE_INFO.
 */
class ChatService : AbstractService() {

    private var mChatClient: BesidaClient? = null

    var mJoinRoomTrace: Trace? = null
    var mGetHistoryTrace: Trace? = null
    private var mSubcribeTrace: Trace? = null
    private var mUserId: String? = null

    fun getSslFactory(): SSLSocketFactory {
        // null trust managers make the context use the platform defaults
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, null, SecureRandom())
        return sslContext.socketFactory
    }

    override fun onStartService() {
        Log.d("MyService", "START")
        try {
            // A GeneralSecurityException is reported and startup continues, so the connect step
            // below still runs and fails on a null client.
            init()
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            try {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }

        try {
            // Connecting only when neither connected nor connecting keeps a repeated start from
            // opening a second attempt. If init threw, mChatClient is still null, and the !!
            // throws here and is reported by the catch below.
            if (!mChatClient!!.isConnected && !mChatClient!!.isConnecting) {
                mChatClient!!.connect(3)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    override fun onStopService() {
        Log.d("MyService", "Service Stopped.")
    }

    override fun onReceiveMessage(msg: Message) {
        try {
            // With no network the socket is dropped, the caller gets "Not connected" and the
            // command is skipped. If disconnect throws, the catch only logs and execution falls
            // through to the reconnect below.
            if (!NetworkUtil.isNetworkAvailable()) {
                mChatClient!!.disconnect()
                onMsgError()
                return
            }
        } catch (e: Exception) {
            Log.e(TAG, "onReceiveMessage >>> mChatClient.disconnect() " + e.message)
        }

        // Any incoming command first restarts a dropped connection. Each branch below still checks
        // isConnected on its own, so the command is not held back until the connection is up.
        if (!mChatClient!!.isConnected && !mChatClient!!.isConnecting) {
            mChatClient!!.connect(1)
        }

        if (msg.what == MSG_CONNECT) {
            try {
                if (!mChatClient!!.isConnected && !mChatClient!!.isConnecting) {
                    mChatClient!!.connect(3)
                } else {
                    val subscribeStatus = msg.data.getString("subscribeStatus")
                    if (subscribeStatus != null) {
                        // The status name is upper-cased to match an enum constant name. An
                        // unknown name makes valueOf throw IllegalArgumentException, the catch
                        // logs it, and no subscription is sent.
                        mChatClient!!.subscribe(SubscribeStatus.valueOf(subscribeStatus.uppercase(Locale.getDefault())))
                    } else {
                        mChatClient!!.subscribe(SubscribeStatus.ACTIVE)
                    }

                    // The subscribe trace starts only on the already-connected path and is stopped
                    // in subscribed(). A later subscribe request replaces the stored trace.
                    mSubcribeTrace = FirebasePerformance.getInstance().newTrace("MSG_SUBSCRIBE")
                    mSubcribeTrace?.start()
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_CONNECT" + e.message)
            }

        } else if (msg.what == MSG_JOIN_ROOM) {
            try {
                val roomId = msg.data.getString("room_id")
                if (mChatClient!!.isConnected) {
                    mChatClient!!.join(roomId)
                    // mJoinRoomTrace holds only the latest join. joinToChat stops it and clears
                    // it.
                    mJoinRoomTrace = FirebasePerformance.getInstance().newTrace("MSG_JOIN_ROOM")
                    mJoinRoomTrace?.start()
                } else {
                    sendError("Not connected", null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_JOIN_ROOM" + e.message)
            }

        } else if (msg.what == MSG_SEND_MESSAGE) {
            try {
                val isResend = msg.data.getBoolean("isResend")
                val roomId = msg.data.getString("room_id")
                val text = msg.data.getString("message")
                val messageItem: MessageItem? = msg.data.getParcelable("messageItem")
                if (mChatClient!!.isConnected) {
                    // The reply swaps request ids. It sends the item's old id under "request_id",
                    // while messageItem now carries the new id from sendMessage. The receiver can
                    // then find its pending item by the old id and later match
                    // MSG_MESSAGE_DELIVERY by the new one. For example, an item holding 5 that
                    // gets 12 back is returned as request_id 5 with messageItem.requestId 12.
                    val requestId = mChatClient!!.sendMessage(roomId, text)
                    // Without a messageItem the reply carries request_id 0, and the new id from
                    // sendMessage is not passed back at all.
                    var oldRequestId = 0
                    if (messageItem != null) {
                        oldRequestId = messageItem.requestId
                        messageItem.requestId = requestId
                    }
                    // Message.obtain takes a pooled instance, so each reply gets its own Bundle
                    // rather than sharing one.
                    val resultMsg = Message.obtain(null, MSG_REQUEST_ID)
                    val b = Bundle()
                    b.putInt("request_id", oldRequestId)
                    b.putParcelable("messageItem", messageItem)
                    b.putBoolean("isResend", isResend)
                    resultMsg.data = b
                    send(resultMsg)
                } else {
                    onMsgError()
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_SEND_MESSAGE" + e.message)
            }

        } else if (msg.what == MSG_SEND_CONTEXT) {
            try {
                val isResend = msg.data.getBoolean("isResend")
                val roomId = msg.data.getString("room_id")
                val text = msg.data.getString("message")
                val messageItem: MessageItem? = msg.data.getParcelable("messageItem")
                // A missing messageItem takes the same onMsgError path as a lost connection, so
                // the caller gets "Not connected" even while connected.
                if (mChatClient!!.isConnected && messageItem != null) {
                    val requestId =
                        mChatClient!!.sendContext(messageItem.contextType, messageItem.contextItemId, messageItem.contextItemUuid, "", "руб", messageItem.contextDescription, roomId)
                    val oldRequestId: Int = messageItem.requestId
                    messageItem.requestId = requestId
                    val resultMsg = Message.obtain(null, MSG_REQUEST_ID)
                    val b = Bundle()
                    b.putInt("request_id", oldRequestId)
                    b.putParcelable("messageItem", messageItem)
                    b.putBoolean("isResend", isResend)
                    resultMsg.data = b
                    send(resultMsg)
                } else {
                    onMsgError()
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_SEND_CONTEXT" + e.message)
            }

        } else if (msg.what == MSG_LEAVE_ROOM) {
            try {
                val roomId = msg.data.getString("room_id")
                if (mChatClient!!.isConnected) {
                    mChatClient!!.leave(roomId)
                } else {
                    sendError("Not connected", null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_LEAVE_ROOM" + e.message)
            }

        } else if (msg.what == MSG_MARK_READ) {
            try {
                val roomId = msg.data.getString("room_id")
                val messageId = msg.data.getInt("message_id")
                if (mChatClient!!.isConnected) {
                    // getInt returns 0 for a missing "message_id", so ids of 0 or below are
                    // skipped without any reply.
                    if (messageId > 0) {
                        mChatClient!!.markMessageRead(roomId, messageId)
                    }
                } else {
                    onMsgError()
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_MARK_READ" + e.message)
            }

        } else if (msg.what == MSG_CLOSE_CONNECT) {
            try {
                if (mChatClient!!.isConnected) {
                    mChatClient!!.disconnect()
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_CLOSE_CONNECT" + e.message)
            }

        } else if (msg.what == MSG_GET_HISTORY) {
            try {
                val roomId = msg.data.getString("room_id")
                // A missing "lastMessageId" reaches getHistory as 0, the Bundle default.
                val lastMessageId = msg.data.getInt("lastMessageId")
                if (mChatClient!!.isConnected) {
                    mChatClient!!.getHistory(roomId, lastMessageId)
                    mGetHistoryTrace = FirebasePerformance.getInstance().newTrace("MSG_GET_HISTORY")
                    mGetHistoryTrace?.start()
                } else {
                    sendError("Not connected", null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_GET_HISTORY" + e.message)
            }

        } else if (msg.what == MSG_GET_ROOM_INFO) {
            try {
                val roomId = msg.data.getString("room_id")
                if (mChatClient!!.isConnected) {
                    mChatClient!!.roomInfo(roomId)
                } else {
                    sendError("Not connected", null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_GET_ROOM_INFO" + e.message)
            }

        } else if (msg.what == MSG_GET_MESSAGE_INFO) {
            try {
                val roomId = msg.data.getString("room_id")
                val messageId = msg.data.getInt("message_id")
                if (mChatClient!!.isConnected) {
                    mChatClient!!.getMessageById(roomId, messageId)
                } else {
                    sendError("Not connected", null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_GET_MESSAGE_INFO" + e.message)
            }

        } else if (msg.what == MSG_GET_CHATS) {
            try {
                if (mChatClient!!.isConnected) {
                    val subscribeStatus = msg.data.getString("subscribeStatus")
                    if (subscribeStatus != null) {
                        mChatClient!!.subscribe(SubscribeStatus.valueOf(subscribeStatus.uppercase(Locale.getDefault())))
                    } else {
                        mChatClient!!.subscribe(SubscribeStatus.ACTIVE)
                    }
                } else {
                    sendError("Not connected", null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_GET_CHATS" + e.message)
            }

        } else if (msg.what == MSG_SUBSCRIBE) {
            // The trace starts before the connection check, so it is created even when the reply
            // is "Not connected". Only subscribed() stops it.
            mSubcribeTrace = FirebasePerformance.getInstance().newTrace("MSG_SUBSCRIBE")
            mSubcribeTrace?.start()

            try {
                if (mChatClient!!.isConnected) {
                    val subscribeStatus = msg.data.getString("subscribeStatus")
                    if (subscribeStatus != null) {
                        mChatClient!!.subscribe(SubscribeStatus.valueOf(subscribeStatus.uppercase(Locale.getDefault())))
                    } else {
                        mChatClient!!.subscribe(SubscribeStatus.ACTIVE)
                    }
                } else {
                    sendError("Not connected", null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_SUBSCRIBE" + e.message)
            }

        } else if (msg.what == MSG_BAN_ROOM) {
            try {
                if (mChatClient!!.isConnected) {
                    val roomIdent = msg.data.getString("roomIdent")
                    // A missing roomIdent sends nothing and produces no error reply. The same
                    // applies to unban and typing below.
                    if (roomIdent != null) {
                        mChatClient!!.banRoom(roomIdent)
                    }
                } else {
                    sendError("Not connected", null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_BAN_ROOM" + e.message)
            }

        } else if (msg.what == MSG_UNBAN_ROOM) {
            try {
                if (mChatClient!!.isConnected) {
                    val roomIdent = msg.data.getString("roomIdent")
                    if (roomIdent != null) {
                        mChatClient!!.unbanRoom(roomIdent)
                    }
                } else {
                    sendError("Not connected", null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_UNBAN_ROOM" + e.message)
            }

        } else if (msg.what == MSG_COMPANY_TYPING) {
            try {
                if (mChatClient!!.isConnected) {
                    val roomIdent = msg.data.getString("roomIdent")
                    if (roomIdent != null) {
                        mChatClient!!.sendTopic(roomIdent, SubjectType.TYPING)
                    }
                } else {
                    sendError("Not connected", null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReceiveMessage >>> MSG_COMPANY_TYPING" + e.message)
            }

        }
    }

    /**
     * Same MSG_ERROR shape as sendError with a fixed text, but with no "errorModel" key at all.
     */
    private fun onMsgError() {
        val msg = Message.obtain(null, MSG_ERROR)
        val b = Bundle()
        b.putString("error", "Not connected")
        msg.data = b
        send(msg)
    }

    private fun sendError(error: String, errorModel: ErrorModel?) {
        val msg = Message.obtain(null, MSG_ERROR)
        val b = Bundle()
        b.putString("error", error)
        // A null errorModel is stored as a null entry, so the receiver reads null for transport
        // errors.
        b.putParcelable("errorModel", errorModel)
        msg.data = b
        send(msg)
    }

    /**
     * The same trust manager goes to the SSLContext and to the builder, so OkHttp checks
     * certificate chains with the manager the socket factory uses. Reads that stall for longer
     * than one minute fail.
     */
    @Throws(GeneralSecurityException::class)
    private fun buildOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val trustManager = createTrustManager()
        val context = SSLContext.getInstance("SSL")
        context.init(null, arrayOf(trustManager), null)
        val sslSocketFactory = context.socketFactory
        builder.sslSocketFactory(sslSocketFactory, trustManager)
        builder.readTimeout(1, TimeUnit.MINUTES)
        return builder.build()
    }

    @Throws(GeneralSecurityException::class)
    private fun createTrustManager(): X509TrustManager {
        // platform default trust manager backed by the system key store
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // first throws NoSuchElementException if the factory offers no X509TrustManager. That
        // exception is not a GeneralSecurityException.
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    @Throws(GeneralSecurityException::class)
    private fun init() {
        val okHttpClient = buildOkHttpClient()

        mChatClient = BesidaClient(okHttpClient, App.appContext.getString(R.string.chat_url), Role.COMPANY, ProjectType.PROM)
        mChatClient!!.enableLog(false)

        // The token is read once, here. A token that changes later reaches the server only after
        // init runs again.
        mChatClient!!.setCredentials("Bearer " + AppStatus.getInstance().token)

        mChatClient!!.setEventListener(object : EventListener {
            override fun knockKnockToChat(knockKnockModel: KnockKnockModel) {

            }

            override fun joinToChat(joinedModel: JoinModel) {
                if (mJoinRoomTrace != null) {
                    mJoinRoomTrace?.stop()
                    mJoinRoomTrace = null
                }
                val msg = Message.obtain(null, MSG_JOIN_ROOM)
                val b = Bundle()
                b.putParcelable("MessageList", joinedModel)
                msg.data = b
                send(msg)
            }

            override fun hello(helloModel: HelloModel) {
                val msg = Message.obtain(null, MSG_CONNECT)
                val b = Bundle()
                b.putString("userId", helloModel.userId)
                msg.data = b
                send(msg)
                // mUserId is set only here and is copied into every ChatItem built in
                // subscribed(). Until hello arrives, those items get null.
                mUserId = helloModel.userId
            }

            override fun lattice(latticeModel: LatticeModel?) {
                var newMessagesCount = 0
                // A chat counts as unread when lastId differs from lastReadId. For chats (10,10),
                // (12,9) and (7,7) the count is 1, so the flag is true. A null or empty list sets
                // it to false.
                if (latticeModel != null && latticeModel.chatList != null && latticeModel.chatList.size > 0) {
                    for (model in latticeModel.chatList) {
                        if (model.lastId != model.lastReadId) {
                            newMessagesCount++
                        }
                    }
                    AppStatus.getInstance().isHaveNewChatItems = newMessagesCount > 0
                } else {
                    AppStatus.getInstance().isHaveNewChatItems = false
                }
                val msg = Message.obtain(null, MSG_LATTICE)
                val b = Bundle()
                b.putParcelable("latticeModel", latticeModel)
                msg.data = b
                send(msg)
            }

            override fun latticeOnlineStatus(latticeOnlineStatus: LatticeOnlineStatus) {
                val msg = Message.obtain(null, MSG_LATTICE_ONLINE_STATUS)
                val b = Bundle()
                b.putParcelable("latticeOnlineStatus", latticeOnlineStatus)
                msg.data = b
                send(msg)
            }

            override fun message(messageModel: TextMessageModel, s: String) {
                val msg = Message.obtain(null, MSG_MESSAGE)
                val b = Bundle()
                b.putParcelable("messageModel", messageModel)
                b.putString("roomIdent", messageModel.roomIdent)
                msg.data = b
                send(msg)
            }

            override fun contextMessage(contextMessageModel: ContextMessageModel, s: String) {
                val msg = Message.obtain(null, MSG_CONTEXT_MESSAGE)
                val b = Bundle()
                b.putParcelable("messageModel", contextMessageModel)
                b.putString("roomIdent", contextMessageModel.roomIdent)
                msg.data = b
                send(msg)
            }

            override fun error(errorModel: ErrorModel) {
                sendError(errorModel.errorKind, errorModel)
            }

            override fun roomInfo(roomModel: RoomModel) {
                val msg = Message.obtain(null, MSG_GET_ROOM_INFO)
                val b = Bundle()
                b.putParcelable("roomModel", roomModel)
                msg.data = b
                send(msg)
            }

            override fun subscribed(chatModel: UserModel?) {
                if (mSubcribeTrace != null) {
                    mSubcribeTrace?.stop()
                    mSubcribeTrace = null
                }
                // The chat list goes out before haveNewChatItems is recomputed below, so a
                // receiver reading that flag on MSG_SUBSCRIBE may still see the previous value.
                val msg = Message.obtain(null, MSG_SUBSCRIBE)
                val b = Bundle()
                b.putParcelable("ChatList", chatModel)
                msg.data = b
                send(msg)

                // Any exception while building the items clears the unread flag instead of keeping
                // the old value. The MSG_SUBSCRIBE reply has already been sent at that point.
                try {
                    var newMessagesCount = 0
                    if (chatModel != null && chatModel.chats != null) {
                        val chatItems = ArrayList<ChatItem>()
                        for (roomModel in chatModel.chats) {
                            chatItems.add(
                                ChatItem(
                                    roomModel.roomName,
                                    if (roomModel.lastMessage == null) null else roomModel.lastMessage.body,
                                    if (roomModel.lastMessage == null) null else formatIsoToChatListString(roomModel.lastMessage.dateSent),
                                    if (roomModel.lastMessage == null) null else roomModel.lastMessage.dateSent,
                                    roomModel.lastId,
                                    roomModel.lastReadId,
                                    roomModel.roomIdent,
                                    roomModel.role,
                                    if (roomModel.lastMessage == null) null else roomModel.lastMessage.fromUserId,
                                    mUserId,
                                    if (roomModel.lastMessage == null) null else roomModel.lastMessage.contextItemType,
                                    LatticeOnlineStatus.Status.OFFLINE
                                )
                            )
                        }
                        for (item in chatItems) {
                            if (item.last_message_counter != item.last_read_counter)
                                newMessagesCount++
                        }
                        AppStatus.getInstance().isHaveNewChatItems = newMessagesCount > 0
                    } else {
                        AppStatus.getInstance().isHaveNewChatItems = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppStatus.getInstance().isHaveNewChatItems = false
                }

            }

            override fun history(historyModel: ArrayList<HistoryMessageModel>) {
                if (mGetHistoryTrace != null) {
                    mGetHistoryTrace?.stop()
                    mGetHistoryTrace = null
                }
                // History is wrapped in a JoinModel so the receiver can parse MSG_GET_HISTORY like
                // MSG_JOIN_ROOM, under the same "MessageList" key. Only the history list is
                // meaningful; the other fields are zero, empty or null.
                val model = JoinModel(0, "", historyModel, null, 0, null, null, 0)
                val msg = Message.obtain(null, MSG_GET_HISTORY)
                val b = Bundle()
                b.putParcelable("MessageList", model)
                msg.data = b
                send(msg)
            }

            override fun getMessage(messageModel: HistoryMessageModel) {
                val msg = Message.obtain(null, MSG_GET_MESSAGE_INFO)
                val b = Bundle()
                b.putParcelable("messageModel", messageModel)
                msg.data = b
                send(msg)
            }

            override fun onBannedResponse(room_id: Int) {
            }

            override fun onUnBannedResponse(room_id: Int) {
            }

            override fun messageDelivery(messageDelivery: MessageDelivery) {
                try {
                    val msg = Message.obtain(null, MSG_MESSAGE_DELIVERY)
                    val b = Bundle()
                    b.putInt("requestId", messageDelivery.requestId)
                    b.putInt("messageId", messageDelivery.messageId)
                    msg.data = b
                    send(msg)
                } catch (e: NumberFormatException) {
                    Log.e(TAG, "result >>> " + e.message)
                }
            }

            override fun readMessage(messageReadModel: MessageReadModel) {
            }

            override fun besidaNotificationMessage(defaultMessageModel: DefaultMessageModel, s: String) {
                // Only typing, mark-read, ban and unban notifications are forwarded; other subject
                // types are dropped.
                if (defaultMessageModel.subjectType == SubjectType.TYPING) {
                    val msg = Message.obtain(null, MSG_USER_TYPING)
                    val b = Bundle()
                    b.putParcelable("defaultMessageModel", defaultMessageModel)
                    msg.data = b
                    send(msg)
                } else if (defaultMessageModel.subjectType == SubjectType.MARK_READ) {
                    val msg = Message.obtain(null, MSG_USER_MARK_READ)
                    val b = Bundle()
                    b.putParcelable("defaultMessageModel", defaultMessageModel)
                    msg.data = b
                    send(msg)
                } else if (defaultMessageModel.subjectType == SubjectType.BAN_ROOM) {
                    val msg = Message.obtain(null, MSG_LATTICE_BAN)
                    val b = Bundle()
                    b.putParcelable("defaultMessageModel", defaultMessageModel)
                    msg.data = b
                    send(msg)
                } else if (defaultMessageModel.subjectType == SubjectType.UNBAN_ROOM) {
                    val msg = Message.obtain(null, MSG_LATTICE_UNBAN)
                    val b = Bundle()
                    b.putParcelable("defaultMessageModel", defaultMessageModel)
                    msg.data = b
                    send(msg)
                }
            }

            override fun result(i: Int) {

            }

        })

        mChatClient!!.setConnectionListener(object : ConnectionListener {
            override fun connected(response: Response) {
                Log.d(TAG, "connected >>> " + response.code + " : " + response.message)
            }

            override fun disconnected(i: Int, s: String) {

            }

            // Transport failures use the throwable's message when there is one, otherwise the
            // localized generic text. No errorModel is attached.
            override fun error(throwable: Throwable?, response: Response?) {
                if (throwable?.message != null) {
                    sendError(throwable.message as String, null)
                } else {
                    sendError(getString(R.string.something_wrong), null)
                }
            }

            override fun message(s: String) {

            }
        })
    }

    /**
     * These numbers are the protocol shared with the other side of the Messenger. Renumbering or
     * reusing one changes how both requests and replies are dispatched.
     */
    companion object {
        val TAG = "ChatService"

        const val MSG_ERROR = 0
        const val MSG_CONNECT = 1
        const val MSG_JOIN_ROOM = 2
        const val MSG_SEND_MESSAGE = 3
        const val MSG_MESSAGE = 4
        const val MSG_LEAVE_ROOM = 5
        const val MSG_MARK_READ = 6
        const val MSG_REQUEST_ID = 7
        const val MSG_MESSAGE_DELIVERY = 8
        const val MSG_CLOSE_CONNECT = 9
        const val MSG_GET_HISTORY = 10
        const val MSG_GET_CHATS = 11
        const val MSG_SUBSCRIBE = 12
        const val MSG_GET_ROOM_INFO = 13
        const val MSG_LATTICE = 14
        const val MSG_LATTICE_ONLINE_STATUS = 15
        const val MSG_SEND_CONTEXT = 16
        const val MSG_GET_MESSAGE_INFO = 17
        const val MSG_CONTEXT_MESSAGE = 18
        const val MSG_BAN_ROOM = 19
        const val MSG_UNBAN_ROOM = 20
        const val MSG_USER_TYPING = 21
        const val MSG_COMPANY_TYPING = 22
        const val MSG_USER_MARK_READ = 23
        const val MSG_LATTICE_BAN = 24
        const val MSG_LATTICE_UNBAN = 25
    }
}
