/*
 * Carries a request to enter a room: the requested role, the room identifier and name, and the id
 * of the request it belongs to. It is built from a request's JSON options or from a Parcel, and in
 * a Parcel the role travels as its ordinal.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;

import evo.besida.util.Role;

import org.json.JSONObject;

public class KnockKnockModel implements Parcelable {
    private Role mRole;
    private String mRoomIdent;
    private String mRoomName;
    private int mRequestId;

    public KnockKnockModel() {
    }

    public KnockKnockModel(int requestId, JSONObject requestOptions) {
        // After upper-casing, the role text must match a Role constant, or valueOf throws
        // IllegalArgumentException; the two room fields fall back to empty strings.
        mRole = Role.valueOf(requestOptions.optString("role").toUpperCase());
        mRoomIdent = requestOptions.optString("room_ident", "");
        mRoomName = requestOptions.optString("room_name", "");
        mRequestId = requestId;
    }

    protected KnockKnockModel(Parcel in) {
        int tmpMRole = in.readInt();
        // A value of -1 marks a missing role; any other value indexes Role.values(), so it depends
        // on the order of the constants when the parcel was written.
        mRole = tmpMRole == -1 ? null : Role.values()[tmpMRole];
        mRoomIdent = in.readString();
        mRoomName = in.readString();
        mRequestId = in.readInt();
    }

    public Role getRole() {
        return mRole;
    }

    public void setRole(Role role) {
        mRole = role;
    }

    public String getRoomIdent() {
        return mRoomIdent;
    }

    public void setRoomIdent(String roomIdent) {
        mRoomIdent = roomIdent;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public int getRequestId() {
        return mRequestId;
    }

    public void setRequestId(int requestId) {
        mRequestId = requestId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mRole == null ? -1 : mRole.ordinal());
        dest.writeString(mRoomIdent);
        dest.writeString(mRoomName);
        dest.writeInt(mRequestId);
    }

    public static final Parcelable.Creator<KnockKnockModel> CREATOR = new Parcelable.Creator<KnockKnockModel>() {
        @Override
        public KnockKnockModel createFromParcel(Parcel in) {
            return new KnockKnockModel(in);
        }

        @Override
        public KnockKnockModel[] newArray(int size) {
            return new KnockKnockModel[size];
        }
    };
}
