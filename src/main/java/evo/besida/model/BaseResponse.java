/*
 * Pairs the kind of a parsed frame with its model, plus the request id when the frame answers a
 * request.
 */
package evo.besida.model;

import evo.besida.util.EventType;

/**
 * One parsed frame: its kind and the model built from it.
 */
public class BaseResponse {
    private final EventType mEventType;
    private final Object mBody;
    /**
     * -1 means the frame carries no request id; ErrorParser, KnockKnockParser, MarkReadParser and
     * MessageDeliveryParser set it.
     */
    private int mRequestId = -1;

    public BaseResponse(EventType eventType, Object body) {
        mEventType = eventType;
        mBody = body;
    }

    public EventType getEventType() {
        return mEventType;
    }

    public Object getBody() {
        return mBody;
    }

    public int getRequestId() {
        return mRequestId;
    }

    public void setRequestId(int requestId) {
        mRequestId = requestId;
    }
}
