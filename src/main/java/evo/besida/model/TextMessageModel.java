/*
 * Represents one text chat message on top of DefaultMessageModel, built from a JSON message
 * object, as an empty message, or from a Parcel. The parent's fields are parcelled first and then
 * this class's four fields, so both the Parcel constructor and writeToParcel must keep the super
 * call first and the same field order.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;

import evo.besida.util.MessageStatus;
import evo.besida.util.Role;
import evo.besida.util.SubjectType;

import org.json.JSONObject;

public class TextMessageModel extends DefaultMessageModel implements Parcelable {
    private int mId;
    private String mDateSent = "";
    private String mBody = "";
    private int mType = 0;
    /**
     * Not parcelled, so a copy restored from a Parcel always carries DELIVERED.
     */
    private MessageStatus mMessageStatus = MessageStatus.DELIVERED;

    protected TextMessageModel(Parcel in) {
        super(in);
        mId = in.readInt();
        mDateSent = in.readString();
        mBody = in.readString();
        mType = in.readInt();
    }

    public TextMessageModel() {
        super(SubjectType.MESSAGE, "", "", "", Role.UNKNOWN, 0L);
    }

    /**
     * Missing subject and user_role fall back to "message" and "unknown", upper-cased to MESSAGE
     * and UNKNOWN; a value with no matching constant makes valueOf throw out of the constructor.
     */
    public TextMessageModel(String roomIdent, JSONObject jsonObject) {
        super(SubjectType.valueOf(jsonObject.optString("subject", "message").toUpperCase()),
                jsonObject.optString("user_id", ""), jsonObject.optString("from_user_id", ""),
                roomIdent, Role.valueOf(jsonObject.optString("user_role", "unknown").toUpperCase()), 0L);
        // A missing id or type reads as 0, a missing date_sent or body as "".
        mId = jsonObject.optInt("id");
        mDateSent = jsonObject.optString("date_sent", "");
        mBody = jsonObject.optString("body", "");
        mType = jsonObject.optInt("type",0);
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    @Override
    public String getRoomIdent() {
        return mRoomIdent;
    }

    public String getDateSent() {
        return mDateSent;
    }

    public void setDateSent(String dateSent) {
        this.mDateSent = dateSent;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        this.mBody = body;
    }

    /**
     * Returns the inherited mUserId, which the JSON constructor fills from the "user_id" key.
     */
    public String getUserIdent() {
        return mUserId;
    }

    public MessageStatus getMessageStatus() {
        return mMessageStatus;
    }

    public void setMessageStatus(MessageStatus mMessageStatus) {
        this.mMessageStatus = mMessageStatus;
    }

    public static final Creator<TextMessageModel> CREATOR = new Creator<TextMessageModel>() {
        @Override
        public TextMessageModel createFromParcel(Parcel in) {
            return new TextMessageModel(in);
        }

        @Override
        public TextMessageModel[] newArray(int size) {
            return new TextMessageModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);
        dest.writeInt(mId);
        dest.writeString(mDateSent);
        dest.writeString(mBody);
        dest.writeInt(mType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setType(int type) {
        mType = type;
    }
}
