/*
 * Wraps an error frame in an ERROR response built by ErrorModel.
 */
package evo.besida.parser;

import evo.besida.model.BaseResponse;
import evo.besida.model.ErrorModel;
import evo.besida.util.EventType;

import org.json.JSONArray;
import org.json.JSONObject;

public class ErrorParser implements Parser {

    @Override
    public BaseResponse parse(JSONArray response) {
        BaseResponse baseResponse = new BaseResponse(EventType.ERROR, new ErrorModel(response));
        JSONObject meta = response.optJSONObject(1);
        if (meta != null) {
            // The request id comes from meta's request_id. Without meta or that key it stays -1,
            // and the error is tied to no request.
            baseResponse.setRequestId(meta.optInt("request_id", -1));
        }
        return baseResponse;
    }
}
