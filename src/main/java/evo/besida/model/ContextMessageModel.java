/*
 * Extends a text message with details of the item the message refers to: a theme, price, currency,
 * description, numeric id, uid and a ContextType. The fields are filled either from a server JSON
 * object, after the superclass has parsed its own part, or from a Parcel. writeToParcel lets the
 * superclass write first and then appends this class's fields, and the Parcel constructor reads
 * them back in that same order after super(in).
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import evo.besida.util.ContextType;

import org.json.JSONObject;

public class ContextMessageModel extends TextMessageModel implements Parcelable {
    /**
     * A blank context message has every text field set to "" rather than null, and its type starts
     * as COMPANY.
     */
    public ContextMessageModel() {
        mTheme = "";
        mContextItemPrice = "";
        mContextItemCurrency = "";
        mContextType = ContextType.COMPANY;
        mContextDescription = "";
        mContextItemUuid = "";
    }

    private String mTheme;
    private String mContextItemPrice;
    private String mContextItemCurrency;
    private ContextType mContextType;
    private String mContextDescription;
    private long mContextItemId;
    private String mContextItemUuid;

    protected ContextMessageModel(Parcel in) {
        // The superclass must read its part of the parcel first, to match the super.writeToParcel
        // call at the head of writeToParcel.
        super(in);
        mTheme = in.readString();
        mContextItemPrice = in.readString();
        mContextItemCurrency = in.readString();
        mContextDescription = in.readString();
        mContextItemId = in.readLong();
        mContextItemUuid = in.readString();
        // The type is written last with writeSerializable, which enums support, so it must also be
        // read last.
        mContextType = (ContextType) in.readSerializable();
    }

    public ContextMessageModel(String roomIdent, JSONObject jsonObject) {
        super(roomIdent, jsonObject);
        mTheme = "";
        mContextItemPrice = "";
        mContextItemCurrency = "";
        mContextDescription = "";
        mContextItemUuid = "";
        // optString with an empty fallback returns "" for missing keys, so the text fields are not
        // null after parsing; the uuid comes from the "context_item_uid" key.
        mTheme = jsonObject.optString("theme", "");
        mContextItemPrice = jsonObject.optString("context_item_price", "");
        mContextItemCurrency = jsonObject.optString("context_item_currency", "");
        mContextDescription = jsonObject.optString("context_description", "");
        mContextItemUuid = jsonObject.optString("context_item_uid", "");

        // COMPANY is the fallback type. It stays when "context_item_type" is missing or empty, and
        // also when the text matches no constant: then valueOf throws, the exception is logged and
        // parsing goes on. For example "abc" becomes "ABC", fails the lookup and leaves COMPANY.
        mContextType = ContextType.COMPANY;
        String typeString = jsonObject.optString("context_item_type");

        if (typeString != null) {
            try {
                if (!typeString.isEmpty()) {
                    mContextType = ContextType.valueOf(typeString.toUpperCase());
                }
            } catch (Exception e) {
                Log.e("ContextMessageModel", "ContextMessageModel >>> " + e.getMessage());
            }
        }

        // optLong yields 0 when the id is missing or cannot be read as a number.
        mContextItemId = jsonObject.optLong("context_item_id");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mTheme);
        dest.writeString(mContextItemPrice);
        dest.writeString(mContextItemCurrency);
        dest.writeString(mContextDescription);
        dest.writeLong(mContextItemId);
        dest.writeString(mContextItemUuid);
        dest.writeSerializable(mContextType);

    }

    public static final Creator<ContextMessageModel> CREATOR = new Creator<ContextMessageModel>() {
        @Override
        public ContextMessageModel createFromParcel(Parcel in) {
            return new ContextMessageModel(in);
        }

        @Override
        public ContextMessageModel[] newArray(int size) {
            return new ContextMessageModel[size];
        }
    };

    public String getContextItemUuid() {
        return mContextItemUuid;
    }

    public void setContextItemUuid(String contextItemUuid) {
        mContextItemUuid = contextItemUuid;
    }

    /**
     * These return the room and user identifiers that the superclass holds.
     */
    public String getRoomIdent() {
        return mRoomIdent;
    }

    public String getUserIdent() {
        return mUserId;
    }

    public String getTheme() {
        return mTheme;
    }

    public void setTheme(String theme) {
        mTheme = theme;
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
}
