/*
 * Turns a history reply into a HISTORY BaseResponse whose payload is a list of
 * HistoryMessageModel. The room ident comes from the request, and the messages are read from the
 * "history" array inside the reply's element at index 2.
 */
package evo.besida.parser;

import evo.besida.model.BaseResponse;
import evo.besida.model.HistoryMessageModel;
import evo.besida.model.ParamModel;
import evo.besida.util.BesidaRequest;
import evo.besida.util.EventType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryParser implements Parser {

    private BesidaRequest mBesidaRequest;

    public HistoryParser(BesidaRequest besidaRequest) {
        mBesidaRequest = besidaRequest;
    }

    @Override
    public BaseResponse parse(JSONArray response) {
        // The room ident comes from the request's "room_id" argument and stays "" when absent.
        // It is stamped on every message.
        ParamModel[] paramModels = mBesidaRequest.getNamedArgs();
        String roomIdent = "";
        for (ParamModel item : paramModels) {
            if (item.getKey().equals("room_id")) {
                roomIdent = item.getValue().toString().trim();
            }
        }
        return new BaseResponse(EventType.HISTORY, getHistoryFromResponse(roomIdent, response));
    }

    /**
     * Keeps array order; an absent or non-array "history" key gives an empty list rather than
     * null.
     */
    private ArrayList<HistoryMessageModel> getHistoryFromResponse(String roomIdent, JSONArray response) {
        ArrayList<HistoryMessageModel> messages = new ArrayList<>();
        JSONObject chatRoomJson = response.optJSONObject(2);

        JSONArray historyJson = chatRoomJson.optJSONArray("history");
        if (historyJson != null) {
            for (int i = 0; i < historyJson.length(); i++) {
                JSONObject historyItemJSON = historyJson.optJSONObject(i);
                messages.add(new HistoryMessageModel(roomIdent, historyItemJSON));
            }
        }
        return messages;
    }
}
