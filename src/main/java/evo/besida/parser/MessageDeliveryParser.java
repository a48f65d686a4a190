/*
 * Builds a MESSAGE_DELIVERY response whose request id is copied from the MessageDelivery model
 * read from the whole frame, so the answer can be matched to its request.
 */
package evo.besida.parser;

import evo.besida.model.BaseResponse;
import evo.besida.model.MessageDelivery;
import evo.besida.util.EventType;

import org.json.JSONArray;

public class MessageDeliveryParser implements Parser {

    @Override
    public BaseResponse parse(JSONArray response) {
        MessageDelivery delivery = new MessageDelivery(response);
        BaseResponse baseResponse = new BaseResponse(EventType.MESSAGE_DELIVERY, delivery);
        baseResponse.setRequestId(delivery.getRequestId());
        return baseResponse;
    }
}
