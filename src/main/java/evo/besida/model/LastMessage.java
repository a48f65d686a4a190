/*
 * Holds the most recent message of a room: its body, send time, sender id, message type text and
 * the type of any item it refers to. It is filled from a server JSON object or from a Parcel.
 * writeToParcel writes the same five fields in the order the Parcel constructor reads them.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import evo.besida.util.ContextType;

import org.json.JSONObject;

public class LastMessage implements Parcelable {
    private String mBody;
    private String mDateSent;
    private String mFromUserId;
    private String mType;
    private ContextType mContextItemType;

    public LastMessage() {
    }

    public LastMessage(JSONObject jsonObject) {
        // These plain optString calls give "" for missing keys, so the fields are not null after
        // JSON parsing.
        mBody = jsonObject.optString("body");
        mDateSent = jsonObject.optString("date_sent");
        mFromUserId = jsonObject.optString("from_user_id");
        mType = jsonObject.optString("type");


        String type = jsonObject.optString("context_item_type");
        // NULL is the default type. It stays when the key is missing or empty, and also when the
        // text names no ContextType constant; in that case valueOf throws and the exception is
        // only logged.
        mContextItemType = ContextType.NULL;

        if (type != null) {
            try {
                if (!type.isEmpty()) {
                    mContextItemType  = ContextType.valueOf(type.toUpperCase());
                }
            } catch (Exception e) {
                Log.e("RoomModel", "RoomModel >>> " + e.getMessage());
            }
        }
    }

    protected LastMessage(Parcel in) {
        mBody = in.readString();
        mDateSent = in.readString();
        mFromUserId = in.readString();
        mType = in.readString();
        int tmpMContextItemType = in.readInt();
        // The context type travels as its ordinal, with -1 meaning null, and is read back by
        // indexing ContextType.values().
        mContextItemType = tmpMContextItemType == -1 ? null : ContextType.values()[tmpMContextItemType];
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public String getDateSent() {
        return mDateSent;
    }

    public void setDateSent(String dateSent) {
        mDateSent = dateSent;
    }

    public String getFromUserId() {
        return mFromUserId;
    }

    public void setFromUserId(String fromUserId) {
        mFromUserId = fromUserId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public ContextType getContextItemType() {
        return mContextItemType;
    }

    public void setContextItemType(ContextType contextItemType) {
        mContextItemType = contextItemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBody);
        dest.writeString(mDateSent);
        dest.writeString(mFromUserId);
        dest.writeString(mType);
        // Unlike ContextMessageModel, this class stores the enum as an int ordinal rather than as
        // a Serializable.
        dest.writeInt(mContextItemType == null ? -1 : mContextItemType.ordinal());
    }

    public static final Parcelable.Creator<LastMessage> CREATOR = new Parcelable.Creator<LastMessage>() {
        @Override
        public LastMessage createFromParcel(Parcel in) {
            return new LastMessage(in);
        }

        @Override
        public LastMessage[] newArray(int size) {
            return new LastMessage[size];
        }
    };
}
