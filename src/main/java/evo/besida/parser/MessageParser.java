/*
 * Turns a pushed message frame into a MESSAGE response whose body type depends on the subject.
 */
package evo.besida.parser;

import evo.besida.model.BaseResponse;
import evo.besida.model.ContextMessageModel;
import evo.besida.model.DefaultMessageModel;
import evo.besida.model.TextMessageModel;
import evo.besida.util.EventType;
import evo.besida.util.Role;
import evo.besida.util.SubjectType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A pushed message: text and notifications become TextMessageModel, context messages
 * ContextMessageModel, every other subject (typing, read marks, bans...) DefaultMessageModel. The
 * room is the message's room_id, else the frame's topic.
 */
public class MessageParser implements Parser {

    @Override
    public BaseResponse parse(JSONArray response) {
        JSONObject meta = response.optJSONObject(1);
        JSONObject json = response.optJSONObject(2);
        // Example: a payload without room_id and a meta topic "abc" give room "abc"; with neither,
        // the room is "".
        String roomIdent = json.optString("room_id", meta == null ? "" : meta.optString("topic", ""));

        // A missing subject is read as "message". Every constant is compared, and with no match
        // the subject stays UNKNOWN.
        SubjectType subjectType = SubjectType.UNKNOWN;
        for (SubjectType item : SubjectType.values()) {
            if (item.value().equals(json.optString("subject", "message"))) subjectType = item;
        }

        DefaultMessageModel model;
        if (subjectType == SubjectType.MESSAGE || subjectType == SubjectType.NOTIFICATION) {
            model = new TextMessageModel(roomIdent, json);
        } else if (subjectType == SubjectType.CONTEXT) {
            model = new ContextMessageModel(roomIdent, json);
        } else {
            // user_role is uppercased and looked up in Role, which throws IllegalArgumentException
            // when no constant has that name. Missing user ids give "", and a missing message_id
            // gives 0.
            model = new DefaultMessageModel(subjectType, json.optString("user_id", ""), json.optString("from_user_id", ""),
                    roomIdent, Role.valueOf(json.optString("user_role", "unknown").toUpperCase()), json.optLong("message_id"));
        }
        // No request id is set, so pushed messages keep -1.
        return new BaseResponse(EventType.MESSAGE, model);
    }
}
