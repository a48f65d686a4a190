/*
 * Turns a single-message reply into a GET_MESSAGE BaseResponse holding one HistoryMessageModel,
 * built from the array element at index 2 and the room ident named in the request.
 */
package evo.besida.parser;

import evo.besida.model.BaseResponse;
import evo.besida.model.HistoryMessageModel;
import evo.besida.model.ParamModel;
import evo.besida.util.BesidaRequest;
import evo.besida.util.EventType;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMessageParser implements Parser {

    private BesidaRequest mBesidaRequest;

    public GetMessageParser(BesidaRequest besidaRequest) {
        this.mBesidaRequest = besidaRequest;
    }

    @Override
    public BaseResponse parse(JSONArray response) {
        // The room ident comes from the request's "room_id" argument. It stays "" when the
        // argument is absent.
        ParamModel[] paramModels = mBesidaRequest.getNamedArgs();
        String roomIdent = "";
        for (ParamModel item : paramModels) {
            if (item.getKey().equals("room_id")) {
                roomIdent = item.getValue().toString().trim();
            }
        }

        // Index 2 of the reply carries the message object itself, which is passed whole to
        // HistoryMessageModel.
        JSONObject actualChatConfigJson = response.optJSONObject(2);
        HistoryMessageModel messageModel = new HistoryMessageModel(roomIdent, actualChatConfigJson);
        return new BaseResponse(EventType.GET_MESSAGE, messageModel);
    }
}
