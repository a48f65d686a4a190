/*
 * Turns a chat-join reply into a CHAT_JOIN BaseResponse wrapping a JoinModel. The reply is a JSON
 * array whose element at index 2 holds the room data; parse and each private helper read that
 * element on their own and pull one part each: history, members, bans and the buyer client id. The
 * room ident and request id come from the BesidaRequest given at construction, not from the reply.
 */
package evo.besida.parser;

import evo.besida.model.BanModel;
import evo.besida.model.BaseResponse;
import evo.besida.model.ChatMember;
import evo.besida.model.HistoryMessageModel;
import evo.besida.model.JoinModel;
import evo.besida.model.LastReadMessageModel;
import evo.besida.model.ParamModel;
import evo.besida.util.BesidaRequest;
import evo.besida.util.EventType;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatJoinParser implements Parser {

    private BesidaRequest mBesidaRequest;

    public ChatJoinParser(BesidaRequest besidaRequest) {
        mBesidaRequest = besidaRequest;
    }

    @Override
    public BaseResponse parse(JSONArray response) {
        JSONObject jsonObject = response.optJSONObject(2);
        ParamModel[] paramModels = mBesidaRequest.getNamedArgs();
        String roomIdent = "";
        // If several "room_id" args exist the last one wins; with none the ident stays "".
        for (ParamModel item : paramModels) {
            if (item.getKey().equals("room_id")) {
                roomIdent = item.getValue().toString().trim();
            }
        }
        // A missing response_median reads as 0.
        int responseMedian = jsonObject.optInt("response_median");

        // "last_read_messages" is keyed by some id; the keys are dropped and each value becomes
        // one LastReadMessageModel.
        JSONObject lastReadMessagesJson = jsonObject.optJSONObject("last_read_messages");
        ArrayList<LastReadMessageModel> lastReadMessages = new ArrayList<>();
        if (lastReadMessagesJson != null) {
            Iterator iterator = lastReadMessagesJson.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                lastReadMessages.add(new LastReadMessageModel(lastReadMessagesJson.optJSONObject(key)));
            }
        }
        // The request id is stored both in the JoinModel and on the BaseResponse below.
        JoinModel joinModel = new JoinModel(mBesidaRequest.getRequestId(), roomIdent, getHistoryFromResponse(roomIdent, response),
                getChatMembersFromResponse(response), responseMedian, lastReadMessages, getRoomBansFromResponse(response), getBuyerClientIdFromResponse(response));
        BaseResponse baseResponse = new BaseResponse(EventType.CHAT_JOIN, joinModel);
        baseResponse.setRequestId(mBesidaRequest.getRequestId());
        return baseResponse;
    }

    /**
     * Returns an empty list when the "bans" key is absent or not an array.
     */
    private ArrayList<BanModel> getRoomBansFromResponse(JSONArray response) {
        ArrayList<BanModel> bans = new ArrayList<>();
        JSONObject chatRoomJson = response.optJSONObject(2);

        JSONArray bansJson = chatRoomJson.optJSONArray("bans");
        if (bansJson != null) {
            for (int i = 0; i < bansJson.length(); i++) {
                JSONObject banJson = bansJson.optJSONObject(i);
                bans.add(new BanModel(banJson));
            }
        }
        return bans;
    }

    /**
     * Each history entry is paired with the request's room ident; an absent history array yields
     * an empty list.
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

    /**
     * Same member parsing as in the room model: keys dropped, one ChatMember per value, an empty
     * list when "users" is absent.
     */
    private ArrayList<ChatMember> getChatMembersFromResponse(JSONArray response) {
        ArrayList<ChatMember> chatMembers = new ArrayList<>();
        JSONObject jsonObject = response.optJSONObject(2);
        JSONObject users = jsonObject.optJSONObject("users");
        if (users != null) {
            Iterator iterator = users.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                chatMembers.add(new ChatMember(users.optJSONObject(key)));
            }
        }
        return chatMembers;
    }

    /**
     * Defaults to 0 when there is no "extra" object or no buyer_client_id inside it.
     */
    private long getBuyerClientIdFromResponse(JSONArray response) {
        long buyerClientId = 0;
        JSONObject chatRoomJson = response.optJSONObject(2);
        JSONObject extraJson = chatRoomJson.optJSONObject("extra");
        if (extraJson != null) {
            buyerClientId = extraJson.optLong("buyer_client_id");
        }

        return buyerClientId;
    }

}
