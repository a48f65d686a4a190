/*
 * Reads an error frame [event, meta, body] into an error kind and a map from field name to message
 * text, and parcels both. The kind comes from meta's error_kind. The messages come from
 * body.errors, where a field holding a list of texts is joined into one string.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An error frame: its kind and the messages per field (several texts of one field joined).
 */
public class ErrorModel implements Parcelable {
    private String mErrorKind;
    private HashMap<String, String> mErrorsMap = new HashMap<>();

    public ErrorModel(JSONArray response) {
        JSONObject meta = response.optJSONObject(1);
        // A missing meta object and a missing error_kind both give "error".
        mErrorKind = meta == null ? "error" : meta.optString("error_kind", "error");
        JSONObject body = response.optJSONObject(2);
        JSONObject errors = body == null ? null : body.optJSONObject("errors");
        // A missing body or errors object leaves the map empty.
        if (errors != null) {
            Iterator<String> keys = errors.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Example: "email": ["is empty", "is invalid"] stores email as "is empty is
                // invalid". A non-array value such as "taken" is stored as its string form.
                JSONArray texts = errors.optJSONArray(key);
                if (texts == null) {
                    mErrorsMap.put(key, errors.optString(key));
                } else {
                    StringBuilder joined = new StringBuilder();
                    for (int i = 0; i < texts.length(); i++) {
                        if (i > 0) joined.append(" ");
                        joined.append(texts.optString(i));
                    }
                    mErrorsMap.put(key, joined.toString());
                }
            }
        }
    }

    protected ErrorModel(Parcel in) {
        mErrorKind = in.readString();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // Java evaluates arguments left to right, so the key is read before its value,
            // matching the order writeToParcel uses.
            mErrorsMap.put(in.readString(), in.readString());
        }
    }

    public String getErrorKind() {
        return mErrorKind;
    }

    public HashMap<String, String> getErrorsMap() {
        return mErrorsMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mErrorKind);
        // The count goes first so the reading constructor knows how many key and value pairs
        // follow.
        dest.writeInt(mErrorsMap.size());
        for (String key : mErrorsMap.keySet()) {
            dest.writeString(key);
            dest.writeString(mErrorsMap.get(key));
        }
    }

    public static final Creator<ErrorModel> CREATOR = new Creator<ErrorModel>() {
        @Override
        public ErrorModel createFromParcel(Parcel in) {
            return new ErrorModel(in);
        }

        @Override
        public ErrorModel[] newArray(int size) {
            return new ErrorModel[size];
        }
    };
}
