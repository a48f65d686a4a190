/*
 * Builds the HELLO response from the payload at index 2; no request id is set, so it stays -1.
 */
package evo.besida.parser;

import evo.besida.model.BaseResponse;
import evo.besida.model.HelloModel;
import evo.besida.util.EventType;

import org.json.JSONArray;

public class HelloParser implements Parser {

    @Override
    public BaseResponse parse(JSONArray response) {
        return new BaseResponse(EventType.HELLO, new HelloModel(response.optJSONObject(2)));
    }
}
