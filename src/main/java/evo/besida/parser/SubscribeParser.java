/*
 * Builds a SUBSCRIBE BaseResponse with a UserModel made from the role given at construction and
 * the reply's element at index 2.
 */
package evo.besida.parser;

import evo.besida.model.BaseResponse;
import evo.besida.model.UserModel;
import evo.besida.util.EventType;
import evo.besida.util.Role;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscribeParser implements Parser {

    private Role mRole;

    public SubscribeParser(Role role) {
        mRole = role;
    }

    @Override
    public BaseResponse parse(JSONArray response) {
        JSONObject chatConfigJson = response.optJSONObject(2);
        return new BaseResponse(EventType.SUBSCRIBE, new UserModel(mRole, chatConfigJson));
    }
}
