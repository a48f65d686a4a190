/*
 * Holds one member's role and the id of the last message they read, built from a JSON object or a
 * Parcel.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;

import evo.besida.util.Role;

import org.json.JSONObject;

/**
 * The last message one member of a room has read.
 */
public class LastReadMessageModel implements Parcelable {
    private Role mRole;
    private long mMessageId;

    public LastReadMessageModel(JSONObject jsonObject) {
        // A missing role is looked up as "UNKNOWN". Enum.valueOf throws IllegalArgumentException
        // when the uppercased text matches no Role constant.
        mRole = Role.valueOf(jsonObject.optString("role", "unknown").toUpperCase());
        // optLong gives 0 when message_id is absent or not a number.
        mMessageId = jsonObject.optLong("message_id");
    }

    protected LastReadMessageModel(Parcel in) {
        // Same encoding as writeToParcel: -1 for a null role, otherwise the Role ordinal, then the
        // id.
        int role = in.readInt();
        mRole = role == -1 ? null : Role.values()[role];
        mMessageId = in.readLong();
    }

    public Role getRole() {
        return mRole;
    }

    public long getMessageId() {
        return mMessageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mRole == null ? -1 : mRole.ordinal());
        dest.writeLong(mMessageId);
    }

    public static final Creator<LastReadMessageModel> CREATOR = new Creator<LastReadMessageModel>() {
        @Override
        public LastReadMessageModel createFromParcel(Parcel in) {
            return new LastReadMessageModel(in);
        }

        @Override
        public LastReadMessageModel[] newArray(int size) {
            return new LastReadMessageModel[size];
        }
    };
}
