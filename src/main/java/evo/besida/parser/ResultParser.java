/*
 * Builds a RESULT BaseResponse carrying only the originating request's id; the contents of the
 * reply array are ignored.
 */
package evo.besida.parser;

import evo.besida.model.BaseResponse;
import evo.besida.util.BesidaRequest;
import evo.besida.util.EventType;

import org.json.JSONArray;

public class ResultParser implements Parser {

    private BesidaRequest mBesidaRequest;

    public ResultParser(BesidaRequest besidaRequest) {
        mBesidaRequest = besidaRequest;
    }

    @Override
    public BaseResponse parse(JSONArray response) {
        return new BaseResponse(EventType.RESULT, mBesidaRequest.getRequestId());
    }
}
