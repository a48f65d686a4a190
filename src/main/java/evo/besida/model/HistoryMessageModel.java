/*
 * Represents one message from a room's history, built from a server JSON object plus the
 * identifier of the room it belongs to. The no-argument and JSON constructors both start every
 * text field at "", the context type at ContextType.NULL and the status at DELIVERED, and the JSON
 * constructor then overwrites these from the object. Parcelling carries the id, the texts and the
 * context item id, but not the type or the status, so a message passed through a Parcel comes back
 * with NULL and DELIVERED. isContext treats a message without a text body as a context message.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import evo.besida.util.ContextType;
import evo.besida.util.MessageStatus;

import org.json.JSONObject;

public class HistoryMessageModel implements Parcelable {
    private int mId;
    private String mRoomIdent;
    private String mDateSent;
    private String mBody;
    private String mUserIdent;
    private String mContextItemPrice;
    private String mContextItemCurrency;
    private ContextType mContextType;
    private String mContextDescription;
    private long mContextItemId;
    private String mContextItemUuid;
    private MessageStatus mMessageStatus;

    public HistoryMessageModel() {
        mRoomIdent = "";
        mDateSent = "";
        mBody = "";
        mUserIdent = "";
        mContextItemPrice = "";
        mContextItemCurrency = "";
        mContextType = ContextType.NULL;
        mContextDescription = "";
        mContextItemUuid = "";
        mMessageStatus = MessageStatus.DELIVERED;
    }

    /**
     * The room identifier comes from the caller, not from the JSON, and optInt gives an id of 0
     * when "id" is missing.
     */
    public HistoryMessageModel(String roomIdent, JSONObject jsonObject) {
        mRoomIdent = "";
        mDateSent = "";
        mBody = "";
        mUserIdent = "";
        mContextItemPrice = "";
        mContextItemCurrency = "";
        mContextType = ContextType.NULL;
        mContextDescription = "";
        mContextItemUuid = "";
        mMessageStatus = MessageStatus.DELIVERED;
        mRoomIdent = roomIdent;
        mId = jsonObject.optInt("id");
        mDateSent = jsonObject.optString("date_sent", "");
        mBody = jsonObject.optString("body", "");
        // The sender is read from "from_user_id", and the uuid further down is read from the
        // "context_item_uid" key.
        mUserIdent = jsonObject.optString("from_user_id", "");
        mContextItemPrice = jsonObject.optString("context_item_price", "");
        mContextItemCurrency = jsonObject.optString("context_item_currency", "");
        mContextDescription = jsonObject.optString("context_description", "");
        mContextItemUuid = jsonObject.optString("context_item_uid", "");

        // Unlike ContextMessageModel, the fallback type here is NULL. A missing or empty type
        // keeps it, and an unknown name such as "abc" makes valueOf throw; the exception is logged
        // and NULL stays.
        String typeString = jsonObject.optString("context_item_type");

        if (typeString != null) {
            try {
                if (!typeString.isEmpty()) {
                    mContextType = ContextType.valueOf(typeString.toUpperCase());
                }
            } catch (Exception e) {
                Log.e("HistoryMessageModel", "HistoryMessageModel >>> " + e.getMessage());
            }
        }

        // optLong gives 0 when the key is missing.
        mContextItemId = jsonObject.optLong("context_item_id");
    }

    protected HistoryMessageModel(Parcel in) {
        // context type and status are not parcelled and keep their defaults
        mContextType = ContextType.NULL;
        mMessageStatus = MessageStatus.DELIVERED;
        mId = in.readInt();
        mRoomIdent = in.readString();
        mDateSent = in.readString();
        mBody = in.readString();
        mUserIdent = in.readString();
        mContextItemPrice = in.readString();
        mContextItemCurrency = in.readString();
        mContextDescription = in.readString();
        mContextItemUuid = in.readString();
        mContextItemId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must stay in step with the Parcel constructor, which reads the int
        // id first and the long item id last.
        dest.writeInt(mId);
        dest.writeString(mRoomIdent);
        dest.writeString(mDateSent);
        dest.writeString(mBody);
        dest.writeString(mUserIdent);
        dest.writeString(mContextItemPrice);
        dest.writeString(mContextItemCurrency);
        dest.writeString(mContextDescription);
        dest.writeString(mContextItemUuid);
        dest.writeLong(mContextItemId);
    }

    public static final Creator<HistoryMessageModel> CREATOR = new Creator<HistoryMessageModel>() {
        @Override
        public HistoryMessageModel createFromParcel(Parcel in) {
            return new HistoryMessageModel(in);
        }

        @Override
        public HistoryMessageModel[] newArray(int size) {
            return new HistoryMessageModel[size];
        }
    };

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getRoomIdent() {
        return mRoomIdent;
    }

    public void setRoomIdent(String roomIdent) {
        mRoomIdent = roomIdent;
    }

    public String getDateSent() {
        return mDateSent;
    }

    public void setDateSent(String dateSent) {
        mDateSent = dateSent;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public String getUserIdent() {
        return mUserIdent;
    }

    public void setUserIdent(String userIdent) {
        mUserIdent = userIdent;
    }

    /**
     * A message counts as a context message when its body is null, empty or the literal text
     * "null", which Android's optString returns for a JSON null value. A body of "hi" gives false
     * and a body of "" gives true.
     */
    public boolean isContext() {
        return mBody == null || mBody.isEmpty() || mBody.equals("null");
    }

    public String getContextItemPrice() {
        return mContextItemPrice;
    }

    public void setContextItemPrice(String contextItemPrice) {
        mContextItemPrice = contextItemPrice;
    }

    public String getContextItemCurrency() {
        return mContextItemCurrency;
    }

    public void setContextItemCurrency(String contextItemCurrency) {
        mContextItemCurrency = contextItemCurrency;
    }

    public ContextType getContextType() {
        return mContextType;
    }

    public void setContextType(ContextType contextType) {
        mContextType = contextType;
    }

    public String getContextDescription() {
        return mContextDescription;
    }

    public void setContextDescription(String contextDescription) {
        mContextDescription = contextDescription;
    }

    public long getContextItemId() {
        return mContextItemId;
    }

    public void setContextItemId(long contextItemId) {
        mContextItemId = contextItemId;
    }

    /**
     * The status is never read from JSON or a parcel, so it stays DELIVERED until it is set here.
     */
    public MessageStatus getMessageStatus() {
        return mMessageStatus;
    }

    public void setMessageStatus(MessageStatus messageStatus) {
        mMessageStatus = messageStatus;
    }

    public String getContextItemUuid() {
        return mContextItemUuid;
    }

    public void setContextItemUuid(String contextItemUuid) {
        mContextItemUuid = contextItemUuid;
    }
}
