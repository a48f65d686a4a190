/*
 * Pairs the id of a sent request with the id the server gave the delivered message, parsed from a
 * JSON array or restored from a Parcel.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;

public class MessageDelivery implements Parcelable {
    private int mRequestId;

    private int mMessageId;

    public MessageDelivery() {

    }

    public MessageDelivery(JSONArray jsonArray) {
        // The array must hold objects at positions 1 and 2: the first gives "request_id" and the
        // second gives the message "id". A missing key gives 0, and position 0 is not read.
        mRequestId = jsonArray.optJSONObject(1).optInt("request_id");
        mMessageId = jsonArray.optJSONObject(2).optInt("id");
    }

    protected MessageDelivery(Parcel in) {
        mRequestId = in.readInt();
        mMessageId = in.readInt();
    }

    public static final Creator<MessageDelivery> CREATOR = new Creator<MessageDelivery>() {
        @Override
        public MessageDelivery createFromParcel(Parcel in) {
            return new MessageDelivery(in);
        }

        @Override
        public MessageDelivery[] newArray(int size) {
            return new MessageDelivery[size];
        }
    };

    public int getRequestId() {
        return mRequestId;
    }

    public void setRequestId(int requestId) {
        mRequestId = requestId;
    }

    public int getMessageId() {
        return mMessageId;
    }

    public void setMessageId(int messageId) {
        mMessageId = messageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ids are written and read in the same order: request id first, then message id.
        dest.writeInt(mRequestId);
        dest.writeInt(mMessageId);
    }
}
