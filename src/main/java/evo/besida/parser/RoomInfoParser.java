/*
 * Builds the ROOM_INFO response from the payload at index 2; no request id is set, so it stays -1.
 */
package evo.besida.parser;

import evo.besida.model.BaseResponse;
import evo.besida.model.RoomModel;
import evo.besida.util.EventType;

import org.json.JSONArray;

public class RoomInfoParser implements Parser {

    @Override
    public BaseResponse parse(JSONArray response) {
        return new BaseResponse(EventType.ROOM_INFO, new RoomModel(response.optJSONObject(2)));
    }
}
