/*
 * Chooses the lattice model by the namespace given in meta.
 */
package evo.besida.parser;

import evo.besida.model.BaseResponse;
import evo.besida.model.LatticeModel;
import evo.besida.model.LatticeOnlineStatus;
import evo.besida.util.EventType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The "users" namespace carries online statuses; any other (such as "rooms") room counters.
 */
public class LatticeParser implements Parser {

    @Override
    public BaseResponse parse(JSONArray response) {
        JSONObject meta = response.optJSONObject(1);
        String namespace = meta == null ? "" : meta.optString("namespace");
        // The match is exact and case-sensitive. A missing meta or namespace gives "" and so a
        // LATTICE response with an empty namespace. Neither response gets a request id.
        if (namespace.equals("users")) {
            return new BaseResponse(EventType.LATTICE_ONLINE_STATUS, new LatticeOnlineStatus(response.optJSONObject(2)));
        }
        return new BaseResponse(EventType.LATTICE, new LatticeModel(namespace, response.optJSONObject(2)));
    }
}
