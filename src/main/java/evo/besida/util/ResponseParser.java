/*
 * Turns one raw server frame into a BaseResponse. parse reads the text as a JSON array, and
 * parseJson picks a parser by the frame's first string. Hello, lattice, message and error frames
 * go straight to ParserFactory. A result frame is matched by request id against the caller's
 * requestStack to learn which call it answers. Requests must stay in that list until their results
 * arrive, or their results fall back to a bare RESULT response. Text that is not a JSON array, or
 * a first string matching no key, yields null.
 */
package evo.besida.util;

import evo.besida.model.BaseResponse;
import evo.besida.parser.ParserFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ResponseParser {

    /**
     * Prints and swallows JSONException and returns null, so callers must check the result.
     * Exceptions from reading the request id are not caught here.
     */
    public static BaseResponse parse(ArrayList<BesidaRequest> requestStack, Role role, String json){
        BaseResponse baseResponse = null;
        try {
            JSONArray jsonArray = new JSONArray(json);
            baseResponse = parseJson(requestStack, role, jsonArray);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return baseResponse;
    }

    private static BaseResponse parseJson(ArrayList<BesidaRequest> requestStack, Role role, JSONArray jsonArray) {
        BaseResponse baseResponse = null;
        // Keys are compared ignoring case.
        String request = jsonArray.optString(0);
        if (request.equalsIgnoreCase(EventType.HELLO.key())){
            baseResponse = ParserFactory.create(EventType.HELLO).parse(jsonArray);
        } else if (request.equalsIgnoreCase(EventType.LATTICE.key())){
            baseResponse = ParserFactory.create(EventType.LATTICE).parse(jsonArray);
        } else if (request.equalsIgnoreCase(EventType.MESSAGE.key())){
            baseResponse = ParserFactory.create(EventType.MESSAGE).parse(jsonArray);
        } else if (request.equalsIgnoreCase(EventType.ERROR.key())){
            baseResponse = ParserFactory.create(EventType.ERROR).parse(jsonArray);
        } else if (request.equalsIgnoreCase(EventType.RESULT.key())){
            // A frame without request_id gets -1, which also matches any stacked request whose
            // metadata is not a request_id pair.
            int requestId = getRequestIdByParentJson(jsonArray);
            EventType eventType = getResponseTypeByRequestId(requestStack, requestId);
            BesidaRequest besidaRequest = getBesidaRequest(requestStack, requestId);
            // Subscribe results are parsed per role, and delivery and room info need only the
            // frame. A result that no request matches carries just its id. The rest also get the
            // matching request.
            if (eventType == EventType.SUBSCRIBE) {
                baseResponse = ParserFactory.create(eventType, role).parse(jsonArray);
            } else if (eventType == EventType.MESSAGE_DELIVERY || eventType == EventType.ROOM_INFO){
                baseResponse = ParserFactory.create(eventType).parse(jsonArray);
            } else if (besidaRequest == null) {
                baseResponse = new BaseResponse(EventType.RESULT, requestId);
            } else {
                baseResponse = ParserFactory.create(eventType, besidaRequest).parse(jsonArray);
            }
        }
        return baseResponse;
    }

    /**
     * Takes the first request whose id matches and maps its method to an event type. Ids that are
     * not found, and methods outside the switch such as LEAVE or BAN, stay RESULT. Example: a
     * stacked chat.v2.history request with id 7 and a frame whose request_id is 7 give HISTORY.
     */
    private static EventType getResponseTypeByRequestId(ArrayList<BesidaRequest> requestStack, int requestId) {
        EventType eventType = EventType.RESULT;
        for (BesidaRequest besidaRequest : requestStack){
            if (besidaRequest.getRequestId() == requestId){
               switch (besidaRequest.getMethod()){
                   case ApiMethods.HISTORY:
                       eventType = EventType.HISTORY;
                       break;
                   case ApiMethods.MARK_MESSAGE_READ:
                       eventType = EventType.MARK_READ;
                       break;
                   case ApiMethods.SEND_MESSAGE:
                       eventType = EventType.MESSAGE_DELIVERY;
                       break;
                   case ApiMethods.SUBSCRIBE:
                       eventType = EventType.SUBSCRIBE;
                       break;
                   case ApiMethods.JOIN_TO_CHAT:
                       eventType = EventType.CHAT_JOIN;
                       break;
                   case ApiMethods.ROOM_INFO:
                       eventType = EventType.ROOM_INFO;
                       break;
                   case ApiMethods.GET_MESSAGE:
                       eventType = EventType.GET_MESSAGE;
                       break;
                   case ApiMethods.KNOCK_KNOCK_TO_CHAT:
                       eventType = EventType.KNOCK_KNOCK;
                       break;
               }
                // Stops at the first match, so duplicate ids resolve to the earliest request in
                // the list.
                break;
            }
        }
        return eventType;
    }

    private static int getRequestIdByParentJson(JSONArray jsonRoot) {
        // Reads request_id from the object at index 1 as a string and parses it, so 12 and "12"
        // both give 12. A missing key gives -1, and a non-numeric value throws
        // NumberFormatException.
        return Integer.valueOf(jsonRoot.optJSONObject(1).optString("request_id", "-1"));
    }

    /**
     * Uses the same first-match scan as getResponseTypeByRequestId, so both helpers agree on which
     * request a result belongs to.
     */
    private static BesidaRequest getBesidaRequest(ArrayList<BesidaRequest> requestStack, int requestId) {
        BesidaRequest besidaR = null;
        for (BesidaRequest besidaRequest : requestStack){
            if (besidaRequest.getRequestId() == requestId){
                besidaR = besidaRequest;
                break;
            }
        }
        return besidaR;
    }

}
