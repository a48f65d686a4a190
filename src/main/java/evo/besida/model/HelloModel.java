/*
 * Keeps the user id from the hello frame's payload.
 */
package evo.besida.model;

import org.json.JSONObject;

/**
 * The greeting the server sends on connect: the id of the signed-in user.
 */
public class HelloModel {
    private final String mUserId;

    public HelloModel(JSONObject jsonObject) {
        // A null payload and a missing user_id both give an empty id, so this field is never null.
        mUserId = jsonObject == null ? "" : jsonObject.optString("user_id", "");
    }

    public String getUserId() {
        return mUserId;
    }
}
