package evo.besida;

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
import evo.besida.model.RoomModel;
import evo.besida.model.TextMessageModel;
import evo.besida.model.UserModel;

import java.util.ArrayList;

/**
 * Принимает ответы от веб сокета
 */

public interface EventListener {


    /**
     * Событие получения текстового сообщения
     *
     * @param message
     * @param roomIdent
     */
    void message(TextMessageModel message, String roomIdent);

    /**
     * Событие получения технического оповещения Besida
     *
     * @param message
     * @param roomIdent
     */
    void besidaNotificationMessage(DefaultMessageModel message, String roomIdent);

    /**
     * Событие получения ошибки от сервера
     *
     * @param error
     */
    void error(ErrorModel error);

    /**
     * Событие подключения с сервером
     *
     * @param hello
     */
    void hello(HelloModel hello);

    /**
     * Событие получения изменений в чате
     *
     * @param latticeModel
     */
    void lattice(LatticeModel latticeModel);

    /**
     * Событие получения изменений онлайн статуса
     *
     * @param latticeOnlineStatus
     */
    void latticeOnlineStatus(LatticeOnlineStatus latticeOnlineStatus);

    /**
     * Событие отсылки заявки на присоединение к чату
     *
     * @param joinModel
     */
    void joinToChat(JoinModel joinModel);

    /**
     * Событие отсылки сообщения пищать собеседнику
     *
     * @param knockKnockModel
     */
    void knockKnockToChat(KnockKnockModel knockKnockModel);

    /**
     * Событие прочтения сообщения из списка всех сообщений
     *
     * @param message
     */
    @Deprecated
    void readMessage(MessageReadModel message);

    /**
     * Событие получения доставки сообщения
     *
     * @param messageDelivery
     */
    void messageDelivery(MessageDelivery messageDelivery);

    /**
     * Событие получения ответа с запросом о чате
     *
     * @param roomModel
     */
    void roomInfo(RoomModel roomModel);

    /**
     * Событие получения контекстного сообщения
     *
     * @param message
     * @param roomIdent
     */
    void contextMessage(ContextMessageModel message, String roomIdent);

    /**
     * Событие получения ответов на запросы, когда не пришли другие объекты
     *
     * @param requestId
     */
    void result(int requestId);

    /**
     * Событие подписи на чат
     *
     * @param userModel
     */
    void subscribed(UserModel userModel);

    /**
     * Событие получения истории сообщений
     *
     * @param messages
     */
    void history(ArrayList<HistoryMessageModel> messages);

    /**
     * Событие получения одного сообщения из истории
     *
     * @param message
     */
    void getMessage(HistoryMessageModel message);

    /**
     * Событие получения ответа с запросом о блокировании комнаты.
     *
     * @param requestId
     */
    void onBannedResponse(int requestId);

    /**
     * Событие получения ответа с запросом о разблокировании комнаты.
     *
     * @param requestId
     */
    void onUnBannedResponse(int requestId);
}
