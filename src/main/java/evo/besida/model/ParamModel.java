/*
 * Key and value of one request argument. MarkReadParser reads them back, and toString writes them
 * into the request text.
 */
package evo.besida.model;

/**
 * One named value of a request. toString() gives the JSON member "key":value; a string value is
 * put in quotes as it is (user text goes through EncodeHelper first).
 */
public class ParamModel {
    private final String mKey;
    private final Object mValue;

    public ParamModel(String key, Object value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public Object getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        String value;
        // Examples: ("room_id", "r1") gives "room_id":"r1", ("message_id", 42L) gives
        // "message_id":42, and ("x", null) gives "x":null.
        if (mValue == null) {
            value = "null";
        } else if (mValue instanceof String) {
            value = "\"" + mValue + "\"";
        } else {
            value = String.valueOf(mValue);
        }
        return "\"" + mKey + "\":" + value;
    }
}
