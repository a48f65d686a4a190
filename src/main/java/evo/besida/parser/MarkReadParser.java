/*
 * Builds a MARK_READ answer without reading the frame: the room and message come from the named
 * arguments of the request the parser was built with.
 */
package evo.besida.parser;

import evo.besida.model.BaseResponse;
import evo.besida.model.MessageReadModel;
import evo.besida.model.ParamModel;
import evo.besida.util.BesidaRequest;
import evo.besida.util.EventType;

import org.json.JSONArray;

/**
 * The room and message come from the request's own arguments.
 */
public class MarkReadParser implements Parser {

    private BesidaRequest mBesidaRequest;

    public MarkReadParser(BesidaRequest besidaRequest) {
        mBesidaRequest = besidaRequest;
    }

    @Override
    public BaseResponse parse(JSONArray response) {
        String roomIdent = "";
        long messageId = 0;
        // Other keys are ignored, and a repeated key keeps its last value. A missing room_id
        // leaves "" and a missing message_id leaves 0. Example: room_id "r7" and message_id 15
        // give MessageReadModel("r7", 15).
        for (ParamModel item : mBesidaRequest.getNamedArgs()) {
            if (item.getKey().equals("room_id")) {
                // String.valueOf turns a null value into the text "null".
                roomIdent = String.valueOf(item.getValue());
            } else if (item.getKey().equals("message_id")) {
                // The value must be a Number, such as an Integer or a Long; any other type throws
                // ClassCastException.
                messageId = ((Number) item.getValue()).longValue();
            }
        }
        BaseResponse baseResponse = new BaseResponse(EventType.MARK_READ, new MessageReadModel(roomIdent, messageId));
        baseResponse.setRequestId(mBesidaRequest.getRequestId());
        return baseResponse;
    }
}
