/*
 * Chat client that talks JSON to a server over an OkHttp WebSocket and passes replies to Android
 * listeners on the main thread. setCredentials must come before connect and before every request
 * method, and request methods throw until onOpen has stored the socket. Each request method builds
 * a BesidaRequest, appends it to mRequests and writes its text to the socket. Incoming text is
 * parsed on the main thread by ResponseParser, using mRequests to match replies, and sendEvent
 * routes the result to the EventListener. Close and some failures go through
 * internalCloseConnection, which may reconnect and which empties mRequests and mUserId.
 */
package evo.besida;

import android.os.Handler;
import android.os.Looper;

import evo.besida.exception.NoConnectionException;
import evo.besida.exception.NoCredentialsException;
import evo.besida.model.BaseResponse;
import evo.besida.model.ContextMessageModel;
import evo.besida.model.DefaultMessageModel;
import evo.besida.model.ErrorModel;
import evo.besida.model.HelloModel;
import evo.besida.model.HistoryMessageModel;
import evo.besida.model.JoinModel;
import evo.besida.model.KnockKnockModel;
import evo.besida.model.LatticeModel;
import evo.besida.model.LatticeOnlineStatus;
import evo.besida.model.MessageDelivery;
import evo.besida.model.MessageReadModel;
import evo.besida.model.ParamModel;
import evo.besida.model.RoomModel;
import evo.besida.model.TextMessageModel;
import evo.besida.model.UserModel;
import evo.besida.util.BesidaRequest;
import evo.besida.util.ContextType;
import evo.besida.util.EncodeHelper;
import evo.besida.util.EventType;
import evo.besida.util.Logger;
import evo.besida.util.ProjectType;
import evo.besida.util.ResponseParser;
import evo.besida.util.Role;
import evo.besida.util.SubjectType;
import evo.besida.util.SubscribeStatus;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Random;

import javax.net.ssl.SSLException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Клиент для взаимодействия с сервером
 */

public class BesidaClient {

    /**
     * Source of request ids through createRequestId, which returns Math.abs(nextInt()).
     * setRequestIdGenerator can swap it, for example for a seeded Random that gives repeatable
     * ids. Ids are not checked against those already in mRequests.
     */
    private Random mRequestIdGenerator = new Random();

    /**
     * Together with mSource and mDevice, sent as the platform, source and device arguments of
     * sendMessage(int, …) and sendContext only.
     */
    private final String mPlatform = "app";
    private final String mSource = "android";
    private final String mDevice = "phone";

    private final OkHttpClient mClient;
    /**
     * A non-null value is what isConnected and checkConnection treat as connected. onOpen sets it,
     * and disconnect, onFailure and internalCloseConnection's no-retry branch clear it.
     */
    private WebSocket mWebSocket;
    private EventListener mEventListener;
    private ConnectionListener mConnectionListener;

    private String mUserId;
    private String mCredentials;
    private final String mUrl;
    private Role mRole;
    private ProjectType mProjectType;

    /**
     * Bound to the main looper, so listener calls, reply parsing and the close handling started
     * from socket callbacks all run on the main thread, whatever thread built the client.
     */
    private Handler mHandler;

    /**
     * Every request sent is appended here, and nothing removes a single entry; the list grows
     * until internalCloseConnection clears it. ResponseParser, sendEvent and repeatSendRequestById
     * all look requests up by id in it.
     */
    private final ArrayList<BesidaRequest> mRequests;
    /**
     * Counts the connection attempt in progress, starting at 1. It is reset to 1 when a socket
     * opens or when retries stop.
     */
    private int mConnectAttempts = 1;
    /**
     * Set from the start of connect until onOpen, onFailure or internalCloseConnection. While it
     * is set, further connect calls return at once without doing anything.
     */
    private boolean mConnecting;
    /**
     * Nothing in this class assigns it, so getChatPaginationLoader returns a new
     * ChatPaginationLoader on every call.
     */
    private ChatPaginationLoader mChatPaginationLoader;
    /**
     * Set by disconnect and cleared by connect. While it is set, internalCloseConnection does not
     * reconnect.
     */
    private boolean mForceClosed;

    /**
     * Compared with getAmountSent using <=, so a stored request with an amount of 3 is still
     * resent and one with 4 is not, unless force is passed.
     */
    public final int LIMIT_REPEAT_SEND_REQUEST = 3;


    /**
     * All four arguments are stored before they are checked, and a null client, role or project
     * type, or a null or empty url, throws IllegalArgumentException. Credentials are not passed
     * here; they come later through setCredentials.
     */
    public BesidaClient(OkHttpClient client, String url, Role role, ProjectType projectType) {
        mClient = client;
        mUrl = url;
        mRole = role;
        mProjectType = projectType;


        if (client == null) {
            throw new IllegalArgumentException("Client can't be null");
        }
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("Url can't be null or empty");
        }

        if (mRole == null) {
            throw new IllegalArgumentException("Role can't be null");
        }

        if (mProjectType == null) {
            throw new IllegalArgumentException("Project type can't be null");
        }

        // Uses getMainLooper rather than the calling thread's looper, so the client may be built
        // off the main thread.
        mHandler = new Handler(Looper.getMainLooper());
        mRequests = new ArrayList<>();
    }


    /**
     * Passes the flag to Logger, which handles every log call this client makes, including the
     * full text of each request sent and each message received.
     */
    public void enableLog(boolean enabled) {
        Logger.enableLog(enabled);
    }

    /**
     * Отслеживает состояние веб сокета
     *
     * @param connectionListener
     */
    public void setConnectionListener(ConnectionListener connectionListener) {
        mConnectionListener = connectionListener;
    }

    public void removeConnectionListener() {
        mConnectionListener = null;
    }

    /**
     * Отслеживает события приходящие с сервера
     *
     * @param eventListener
     */
    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    public void removeEventListener() {
        mEventListener = null;
    }

    /**
     * Установка соединения с сервером
     */
    public void connect() {
        // A single attempt: if the first connection closes or fails, the client does not
        // reconnect.
        connect(1);
    }

    /**
     * Установка соединения с сервером
     */
    public void connect(final int attempts) {
        // attempts is the total number of tries, counting the first, so connect(3) allows up to
        // two automatic reconnects.
        connect(attempts, null);
    }

    /**
     * Returns quietly if a connection is already in progress, and throws NoCredentialsException
     * before changing any state if no credentials are set. action runs once, on OkHttp's listener
     * thread, after this connection opens; reconnects started by internalCloseConnection do not
     * run it again.
     */
    public void connect(final int attempts, final Runnable action) {

        if (mConnecting) {
            return;
        }

        checkCredential();

        mConnecting = true;
        // Clearing the flag lets a client that was disconnected by hand retry again on later
        // drops.
        mForceClosed = false;

        // "?chat_version=v2" is appended as-is, so mUrl must not already contain a query string.
        // mCredentials is read here, so later calls to setCredentials only affect the header of
        // the next connect.
        final Request request = new Request.Builder()
                .url(mUrl + "?chat_version=v2")
                .addHeader("Authorization", mCredentials)
                .addHeader("Sec-Websocket-Protocol", "v1.swindon-lattice+json")
                .build();

        // Only header names are logged so the Authorization token stays out of the log
        Logger.log("Connecting: " + request.toString() + "; Headers: " + request.headers().names());
        // Returns immediately. The listener's callbacks arrive on an OkHttp thread, and each one
        // posts to mHandler whatever must run on the main thread.
        mClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, final Response response) {
                Logger.log("Connected: " + response.toString() + "; Headers: " + request.headers().names());
                // Stored straight on the OkHttp thread rather than posted, so isConnected turns
                // true before connected reaches the listener, and request methods called from
                // action already find the socket.
                mWebSocket = webSocket;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mConnectionListener != null) {
                            mConnectionListener.connected(response);
                        }
                    }
                });
                // Resetting the counter gives the next drop the full number of retries again.
                mConnectAttempts = 1;
                mConnecting = false;
                if (action != null) {
                    action.run();
                }

                Logger.log("Socket open");
            }

            @Override
            public void onMessage(WebSocket webSocket, final String text) {
                Logger.log("Receive: " + text);

                // Parsing reads mRequests to match replies to request ids, so it is posted to the
                // main thread together with the dispatch of the result.
                // Both posts go to the same main looper, so the raw text always reaches the
                // connection listener before the parsed event reaches the event listener.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mConnectionListener != null) {
                            mConnectionListener.message(text);
                        }
                    }
                });

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendEvent(ResponseParser.parse(mRequests, mRole, text));
                    }
                });
            }

            @Override
            public void onClosed(WebSocket webSocket, final int code, final String reason) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        internalCloseConnection(attempts, code, reason);
                    }
                });
            }

            @Override
            public void onFailure(final WebSocket webSocket, final Throwable t, final Response response) {

                Logger.log("Failure: " + t.getMessage());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        if (mConnectionListener != null) {
                            if (t instanceof SSLException || t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                                internalCloseConnection(attempts, 1000, t.getMessage());
                            }
                            mConnectionListener.error(t, response);
                        }
                        // Clears the field only if it still holds the failed socket, so a newer
                        // socket opened in the meantime is kept.
                        if (mWebSocket == webSocket) {
                            mWebSocket = null;
                        }
                    }
                });

            }
        });
    }

    /**
     * Для авторизации устанавливается полученный токен
     *
     * @param credentials
     */
    public void setCredentials(String credentials) {
        // Every request method, and connect, throws NoCredentialsException while this is null or
        // empty.
        mCredentials = credentials;
    }

    /**
     * Устанавливает генератор числовых идентификаторов запросов
     *
     * @param randomIdGenerator
     */
    public void setRequestIdGenerator(Random randomIdGenerator) {
        mRequestIdGenerator = randomIdGenerator;
    }

    /**
     * Отправка текстового сообщения
     *
     * @param roomIdent
     * @param message
     * @return
     */
    public int sendMessage(String roomIdent, String message) {
        // Uses a new random id; the id is returned so the caller can match the later result or
        // error, or resend the request.
        return sendMessage(createRequestId(), roomIdent, message);
    }

    /**
     * Отправка текстового сообщения
     *
     * @param requestId
     * @param roomIdent
     * @param message
     * @return
     */
    public int sendMessage(int requestId, String roomIdent, String message) {
        // With a caller-chosen id, an earlier request with the same id may still be in mRequests.
        // repeatSendRequestById then finds the older entry, while sendEvent's backward search
        // finds this newer one. The message is passed through EncodeHelper before it is sent.
        checkCredential();
        checkConnection();

        BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.send_message")
                .requestId(requestId)
                .namedArg(new ParamModel("room_id", roomIdent),
                        new ParamModel("body", EncodeHelper.encode(message)),
                        new ParamModel("source", mSource),
                        new ParamModel("device", mDevice),
                        new ParamModel("platform", mPlatform))
                .build();

        // Stored before sending, so the reply, which is parsed later on the main thread, can find
        // this request by its id.
        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();
    }

    /**
     * Повторная отправка текстового сообщения
     *
     * @param roomIdent
     * @param message
     * @param requestId
     * @return
     */
    public int repeatSendMessage(String roomIdent, String message, int requestId) {
        // Sends only room_id and body, without the source, device and platform arguments that
        // sendMessage adds. It appends a new entry with the given id instead of replacing the
        // earlier one, and returns the id it was given.
        checkCredential();
        checkConnection();

        BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.send_message")
                .requestId(requestId)
                .namedArg(new ParamModel("room_id", roomIdent),
                        new ParamModel("body", EncodeHelper.encode(message)))
                .build();

        mRequests.add(request);
        sendRequest(request.asString());
        return requestId;
    }

    /**
     * Poke poke người trò chuyện
     *
     * @param body
     * @return
     */
    public int knockKnock(String body) {
        // The theme is the body, an underscore and the role name; for example, body "ping" with
        // role name "r" gives "ping_r".
        checkCredential();
        checkConnection();

        BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.knock_knock")
                .requestId(createRequestId())
                .namedArg(new ParamModel("theme", body + "_" + (mRole == null ? "" : mRole.roleName())))
                .build();
        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();
    }

    /**
     * Lấy thông tin phòng trò chuyện bằng khóa phòng
     *
     * @param roomIdent
     * @return
     */
    public int roomInfo(String roomIdent) {
        // Sends chat.v2.room with only the room id and returns the new request id.
        checkCredential();
        checkConnection();

        BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.room")
                .requestId(createRequestId())
                .namedArg(new ParamModel("room_id", roomIdent))
                .build();

        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();
    }

    /**
     * Присоединение к чату
     *
     * @param roomIdent
     * @return
     */
    public int join(String roomIdent) {
        // Sends chat.v2.join with only the room id and returns the new request id.
        checkCredential();
        checkConnection();

        BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.join")
                .requestId(createRequestId())
                .namedArg(new ParamModel("room_id", roomIdent))
                .build();

        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();
    }

    /**
     * Разметка сообщения, как прочитанное
     *
     * @param roomIdent
     * @param messageId
     * @return
     */
    public int markMessageRead(String roomIdent, int messageId) {
        // messageId is sent as a number, next to the room id as a string.
        checkCredential();
        checkConnection();

        BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.mark_read")
                .requestId(createRequestId())
                .namedArg(new ParamModel("room_id", roomIdent),
                        new ParamModel("message_id", messageId))
                .build();

        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();
    }

    /**
     * Подписаться на получение сообщений чата
     *
     * @return
     */
    public int subscribe() {
        // Sends no status argument, because NONE takes the else branch below.
        return subscribe(SubscribeStatus.NONE);
    }

    /**
     * Подписаться на получение сообщений чата, указав тип подписки
     *
     * @param status - тип подписки
     * @return
     */
    public int subscribe(SubscribeStatus status) {
        // The project and status enum names are lowercased, so a constant such as A_B is sent as
        // "a_b". Only a status other than NONE adds the status argument.
        checkCredential();
        checkConnection();

        BesidaRequest request;
        if (status != SubscribeStatus.NONE) {
            request = BesidaRequest.RequestBuilder.newBuilder()
                    .method("chat.v2.subscribe")
                    .namedArg(new ParamModel("role", mRole.roleName()),
                            new ParamModel("project", mProjectType.name().toLowerCase()),
                            new ParamModel("status", status.name().toLowerCase()))
                    .requestId(createRequestId())
                    .build();
        } else {
            request = BesidaRequest.RequestBuilder.newBuilder()
                    .method("chat.v2.subscribe")
                    .namedArg(new ParamModel("role", mRole.roleName()),
                            new ParamModel("project", mProjectType.name().toLowerCase()))
                    .requestId(createRequestId())
                    .build();
        }

        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();

    }

    /**
     * Subscribe with limit and offset
     *
     * @param lastPartitionNumber
     * @param lastPartitionPosition
     * @return
     */
    int subscribe(int lastPartitionNumber, int lastPartitionPosition) {
        // Package-private, so only classes in evo.besida can call it. lastPartitionNumber is sent
        // as "limit" and lastPartitionPosition as "offset", next to the same role and project as
        // the public subscribe.
        checkCredential();
        checkConnection();

        final BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.subscribe")
                .namedArg(new ParamModel("role", mRole.roleName()),
                        new ParamModel("project", mProjectType.name().toLowerCase()),
                        new ParamModel("limit", lastPartitionNumber),
                        new ParamModel("offset", lastPartitionPosition)
                )
                .requestId(createRequestId())
                .build();

        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();

    }

    /**
     * Get one message from history
     *
     * @param roomIdent
     * @param messageId
     * @return
     */
    public int getMessageById(String roomIdent, int messageId) {
        // Sends chat.v2.message with the room and message id and returns the new request id.
        checkCredential();
        checkConnection();

        final BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.message")
                .requestId(createRequestId())
                .namedArg(new ParamModel("room_id", roomIdent),
                        new ParamModel("message_id", messageId))
                .build();

        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();
    }

    /**
     * Отправляет строку в сокет сервера
     *
     * @param data
     */
    protected void sendRequest(final String data) {
        // Callers run checkConnection first, because a null socket throws here. The boolean
        // returned by WebSocket.send is not checked, so a message that OkHttp refuses stays in
        // mRequests and its id is still returned to the caller.
        Logger.log("Send: " + data);
        mWebSocket.send(data);
    }

    /**
     * Закрывает соединение сокета
     */
    public void disconnect() {
        // The flag is set before anything else, so no close handling started by this call, or by
        // the socket callbacks that follow it, will reconnect.
        mForceClosed = true;
        try {
            if (isConnected()) {
                mWebSocket.close(1000, "Close connection");
                mWebSocket.cancel();
            } else {
                // With no open socket, the listener gets disconnected with code 100, and pending
                // requests and the user id are cleared right away, on the calling thread.
                internalCloseConnection(1, 100, " Close connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mWebSocket = null;
            internalCloseConnection(1, 100, "Close connection");
        }
        mWebSocket = null;
    }

    /**
     * Проверяет, что соединение установлено
     *
     * @return
     */
    public boolean isConnected() {
        // Reflects only the stored reference, not the live state of the socket. A socket that has
        // dropped still counts as connected until its close or failure handling clears the field.
        return mWebSocket != null;
    }

    /**
     * Check that connection is in process
     *
     * @return
     */
    public boolean isConnecting() {
        return mConnecting;
    }


    /**
     * Покинуть чат
     *
     * @param roomIdent
     * @return
     */
    public int leave(String roomIdent) {
        // Unlike the other room calls, the room is sent under the argument name "room_ident".
        checkCredential();
        checkConnection();

        BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.leave")
                .requestId(createRequestId())
                .namedArg(new ParamModel("room_ident", roomIdent))
                .build();

        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();
    }

    /**
     * Отправка контекстного сообщения
     *
     * @param contextType
     * @param contextItemId
     * @param contextItemUId
     * @param contextItemPrice
     * @param contextItemCurrency
     * @param description
     * @param roomIdent
     * @return
     */
    public int sendContext(ContextType contextType, long contextItemId, String contextItemUId, String contextItemPrice, String contextItemCurrency, String description, String roomIdent) {
        // A contextItemId above 0 is sent as context_item_id and contextItemUId is left out;
        // otherwise, 0 for example, only context_item_uid is sent. A null description is passed as
        // a null value without encoding, and context_source is always "Android".
        checkCredential();
        checkConnection();

        BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.send_context")
                .requestId(createRequestId())
                .namedArg(new ParamModel("room_id", roomIdent),
                        new ParamModel("context_item_type", contextType.getType()),
                        new ParamModel("context_item_price", contextItemPrice),
                        new ParamModel("context_item_currency", contextItemCurrency),
                        contextItemId > 0 ? new ParamModel("context_item_id", Long.valueOf(contextItemId)) : new ParamModel("context_item_uid", contextItemUId),
                        new ParamModel("context_source", "Android"),
                        new ParamModel("context_description", description != null ? EncodeHelper.encode(description) : null),
                        new ParamModel("source", mSource),
                        new ParamModel("device", mDevice),
                        new ParamModel("platform", mPlatform)
                )
                .build();

        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();
    }

    /**
     * Get part of history
     *
     * @param roomIdent
     * @param lastMessageId
     * @return
     */
    public int getHistory(String roomIdent, int lastMessageId) {
        // lastMessageId is sent as last_message_id next to the room id; the reply is given to
        // history as a list.
        checkCredential();
        checkConnection();

        BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.history")
                .requestId(createRequestId())
                .namedArg(new ParamModel("room_id", roomIdent),
                        new ParamModel("last_message_id", lastMessageId))
                .build();

        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();
    }

    /**
     * Отправка сообщения, что пользователь начал пищать или перестал
     *
     * @param roomIdent
     * @param subjectType
     * @return
     */
    public int sendTopic(String roomIdent, SubjectType subjectType) {
        // Sends the value of subjectType, not its enum name, as the subject argument.
        checkCredential();
        checkConnection();

        BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.topic_publish")
                .requestId(createRequestId())
                .namedArg(new ParamModel("room_id", roomIdent),
                        new ParamModel("subject", subjectType.value()))
                .build();

        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();
    }

    /**
     * Отправка сообщения на сервер о том, что администратор заблокировал комнату.
     *
     * @param roomIdent
     * @return
     */
    public int banRoom(String roomIdent) {
        // When a RESULT comes back for this id, sendEvent finds the chat.v2.ban_room method and
        // calls onBannedResponse instead of result.
        checkCredential();
        checkConnection();

        BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.ban_room")
                .requestId(createRequestId())
                .namedArg(new ParamModel("room_id", roomIdent))
                .build();

        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();
    }

    /**
     * Отправка сообщения на сервер о том, что администратор разблокировал комнату.
     *
     * @param roomIdent
     * @return
     */
    public int unbanRoom(String roomIdent) {
        // Its RESULT goes to onUnBannedResponse, found the same way through the stored method
        // name.
        checkCredential();
        checkConnection();

        BesidaRequest request = BesidaRequest.RequestBuilder.newBuilder()
                .method("chat.v2.unban_room")
                .requestId(createRequestId())
                .namedArg(new ParamModel("room_id", roomIdent))
                .build();

        mRequests.add(request);
        sendRequest(request.asString());
        return request.getRequestId();
    }

    /**
     * Get request list
     *
     * @return
     */
    public ArrayList<BesidaRequest> getRequests() {
        // Returns the field itself, not a copy, so changing this list changes how replies are
        // matched and what can be resent.
        return mRequests;
    }

    /**
     * Повторно отправить ранее сделанный запрос
     *
     * @param requestId
     */
    public void repeatSendRequestById(int requestId) {
        repeatSendRequestById(requestId, false);
    }

    /**
     * Повторно отправить ранее сделанный запрос
     *
     * @param requestId
     * @param force
     */
    public void repeatSendRequestById(int requestId, boolean force) {
        // Uses the first request stored with this id, and does nothing if none is found or no
        // socket is open. The stored text is sent again unchanged, and no new entry is added to
        // mRequests.
        BesidaRequest foundRequest = null;
        for (BesidaRequest request : mRequests) {
            if (request.getRequestId() == requestId) {
                foundRequest = request;
                break;
            }
        }
        if (foundRequest == null || !isConnected()) {
            return;
        }
        if (force || foundRequest.getAmountSent() <= LIMIT_REPEAT_SEND_REQUEST) {
            sendRequest(foundRequest.asString());
        }
    }

    /**
     * Получить загрузчик страницы
     *
     * @return
     */
    public ChatPaginationLoader getChatPaginationLoader() {
        return mChatPaginationLoader == null ? new ChatPaginationLoader(this) : mChatPaginationLoader;
    }

    /**
     * Runs on the main thread and drops the event when parsing returned null or no event listener
     * is set. Each branch casts the body to the type that ResponseParser produced for that event
     * type.
     */
    private void sendEvent(BaseResponse response) {

        if (response == null || mEventListener == null) {
            return;
        }

        if (response.getEventType() == EventType.ERROR) {
            mEventListener.error((ErrorModel) response.getBody());
        } else if (response.getEventType() == EventType.HELLO) {
            final HelloModel helloModel = (HelloModel) response.getBody();
            // The user id from HELLO is kept so that a later SUBSCRIBE reply can be filled in with
            // it.
            mUserId = helloModel.getUserId();
            mEventListener.hello(helloModel);
        } else if (response.getEventType() == EventType.LATTICE) {
            mEventListener.lattice((LatticeModel) response.getBody());
        } else if (response.getEventType() == EventType.LATTICE_ONLINE_STATUS) {
            mEventListener.latticeOnlineStatus((LatticeOnlineStatus) response.getBody());
        } else if (response.getEventType() == EventType.CHAT_JOIN) {
            mEventListener.joinToChat((JoinModel) response.getBody());
        } else if (response.getEventType() == EventType.KNOCK_KNOCK) {
            mEventListener.knockKnockToChat((KnockKnockModel) response.getBody());
        } else if (response.getEventType() == EventType.MARK_READ) {
            mEventListener.readMessage((MessageReadModel) response.getBody());
        } else if (response.getEventType() == EventType.MESSAGE) {
            DefaultMessageModel messageModel = (DefaultMessageModel) response.getBody();
            // MESSAGE and NOTIFICATION subjects are cast to TextMessageModel, CONTEXT to
            // ContextMessageModel, and any other subject goes to besidaNotificationMessage as the
            // base model.
            if (messageModel.getSubjectType() == SubjectType.MESSAGE ||
                    messageModel.getSubjectType() == SubjectType.NOTIFICATION) {
                TextMessageModel textMessageModel = (TextMessageModel) response.getBody();
                mEventListener.message(textMessageModel, textMessageModel.getRoomIdent());
            } else if (messageModel.getSubjectType() == SubjectType.CONTEXT) {
                ContextMessageModel textMessageModel = (ContextMessageModel) response.getBody();
                mEventListener.contextMessage(textMessageModel, textMessageModel.getRoomIdent());
            } else {
                mEventListener.besidaNotificationMessage(messageModel, messageModel.getRoomIdent());
            }
        } else if (response.getEventType() == EventType.HISTORY) {
            mEventListener.history((ArrayList<HistoryMessageModel>) response.getBody());
        } else if (response.getEventType() == EventType.MESSAGE_DELIVERY) {
            mEventListener.messageDelivery((MessageDelivery) response.getBody());
        } else if (response.getEventType() == EventType.ROOM_INFO) {
            mEventListener.roomInfo((RoomModel) response.getBody());
        } else if (response.getEventType() == EventType.RESULT) {
            // A RESULT body carries only the request id. The list is searched from the newest
            // entry down to find the method name, so with duplicate ids the latest request wins.
            // If mRequests was cleared in between, the name stays "UNKNOWN METHOD" and result is
            // called.
            int requestId = (int) response.getBody();

            String command = "UNKNOWN METHOD";
            for (int i = getRequests().size() - 1; i >= 0; i--) {
                BesidaRequest item = getRequests().get(i);
                if (item.getRequestId() == requestId) {
                    command = item.getMethod();
                    break;
                }
            }

            switch (command) {
                case "chat.v2.ban_room":
                    mEventListener.onBannedResponse(requestId);
                    break;

                case "chat.v2.unban_room":
                    mEventListener.onUnBannedResponse(requestId);
                    break;

                default:
                    mEventListener.result(requestId);
            }
        } else if (response.getEventType() == EventType.SUBSCRIBE) {
            final UserModel userModel = (UserModel) response.getBody();
            // mUserId is null before the first HELLO and empty after a close, so a subscribe reply
            // that arrives before a new HELLO gets that value.
            userModel.setUserId(mUserId);
            mEventListener.subscribed(userModel);
        } else if (response.getEventType() == EventType.GET_MESSAGE) {
            final HistoryMessageModel event = (HistoryMessageModel) response.getBody();
            mEventListener.getMessage(event);
        }
    }

    private int createRequestId() {
        return Math.abs(mRequestIdGenerator.nextInt());
    }

    /**
     * Both exceptions here are unchecked, since no method declares them, so callers must catch
     * them themselves.
     */
    private void checkCredential() {
        if (mCredentials == null || mCredentials.isEmpty()) {
            throw new NoCredentialsException();
        }
    }

    /**
     * Only tests for a stored socket; see isConnected.
     */
    private void checkConnection() {
        if (!isConnected()) {
            throw new NoConnectionException();
        }
    }

    /**
     * Called on the main thread from socket callbacks, and on the caller's thread from disconnect.
     * The listener is told about the close through a further post, so it hears disconnected after
     * this method has finished.
     */
    private void internalCloseConnection(final int attempts, final int code, final String reason) {
        Logger.log("Socket closed: code = " + code + "; reason = " + reason);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mConnectionListener != null) {
                    mConnectionListener.disconnected(code, reason);
                }
            }
        });

        // Retry only when no socket is open, attempts remain and disconnect() was not called. The
        // counter counts the attempt in progress, so connect(3) gives three tries: failures at
        // counts 1 and 2 reconnect, and the one at count 3 stops. A retry calls connect(attempts)
        // without the original action, so that action does not run again after a reconnect. The
        // retry's connect sets mConnecting again, so it stays set while the retry is out.
        mConnecting = false;
        if (mWebSocket == null && mConnectAttempts < attempts && !mForceClosed) {
            connect(attempts);
            mConnectAttempts++;
        } else {
            mWebSocket = null;
            mConnectAttempts = 1;
            Logger.log("Attempts is over");
        }
        // Runs on both branches, so replies to requests sent before the drop can no longer be
        // matched, and repeatSendRequestById cannot find them.
        mRequests.clear();
        mUserId = "";
    }
}
