/*
 * Chooses a Parser for an incoming event type through three overloads. The overload taking a
 * BesidaRequest handles request-bound types and falls back to the plain one, the Role overload
 * handles SUBSCRIBE and also falls back, and the plain one returns null for any type it does not
 * list.
 */
package evo.besida.parser;

import evo.besida.util.BesidaRequest;
import evo.besida.util.EventType;
import evo.besida.util.Role;

public class ParserFactory {

    public static Parser create(EventType eventType) {
        switch (eventType) {
            case MESSAGE:
                return new MessageParser();
            case MESSAGE_DELIVERY:
                return new MessageDeliveryParser();
            case ERROR:
                return new ErrorParser();
            case HELLO:
                return new HelloParser();
            case ROOM_INFO:
                return new RoomInfoParser();
            case LATTICE:
                return new LatticeParser();
        }
        return null;
    }

    /**
     * Only these types need the originating request; anything else goes to create(eventType).
     */
    public static Parser create(EventType eventType, BesidaRequest besidaRequest) {
        switch (eventType) {
            case KNOCK_KNOCK:
                return new KnockKnockParser(besidaRequest);
            case CHAT_JOIN:
                return new ChatJoinParser(besidaRequest);
            case MARK_READ:
                return new MarkReadParser(besidaRequest);
            case HISTORY:
                return new HistoryParser(besidaRequest);
            case GET_MESSAGE:
                return new GetMessageParser(besidaRequest);
            case RESULT:
                return new ResultParser(besidaRequest);
        }
        return create(eventType);
    }

    public static Parser create(EventType eventType, Role role) {
        if (eventType == EventType.SUBSCRIBE) {
            return new SubscribeParser(role);
        }
        return create(eventType);
    }
}
