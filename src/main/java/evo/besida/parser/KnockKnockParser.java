/*
 * Builds a KNOCK_KNOCK response for the one request it was constructed with.
 */
package evo.besida.parser;

import evo.besida.model.BaseResponse;
import evo.besida.model.KnockKnockModel;
import evo.besida.util.BesidaRequest;
import evo.besida.util.EventType;

import org.json.JSONArray;

public class KnockKnockParser implements Parser {

    private BesidaRequest mBesidaRequest;

    public KnockKnockParser(BesidaRequest besidaRequest) {
        mBesidaRequest = besidaRequest;
    }

    @Override
    public BaseResponse parse(JSONArray response) {
        BaseResponse baseResponse = new BaseResponse(EventType.KNOCK_KNOCK,
                new KnockKnockModel(mBesidaRequest.getRequestId(), response.optJSONObject(2)));
        // The id comes from the request object, not the frame, so each parser answers only its own
        // request. The same id is also handed to the model.
        baseResponse.setRequestId(mBesidaRequest.getRequestId());
        return baseResponse;
    }
}
