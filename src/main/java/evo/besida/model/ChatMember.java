/*
 * Holds one chat participant parsed from a server JSON object and lets it move between Android
 * components as a Parcelable. The JSON constructor fills every field at once, and the setters
 * change single fields later. writeToParcel and the Parcel constructor copy the same seven fields
 * in one fixed order.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;

import evo.besida.util.Role;

import org.json.JSONObject;

public class ChatMember implements Parcelable {
    private String mIdKey;
    private String mId;
    private String mName;
    private String mNickName;
    private Role mRole;
    private boolean mAnonymous;
    private String mLastActivity;

    public ChatMember() {
    }

    public ChatMember(JSONObject jsonObject) {
        // The JSON "id" goes to mIdKey and "ident" goes to mId, so these are two separate
        // identifiers; optString gives "" for a missing key.
        mIdKey = jsonObject.optString("id");
        mId = jsonObject.optString("ident");
        mName = jsonObject.optString("name");
        mNickName = jsonObject.optString("nickname");
        // The role text is upper-cased and must then name a Role constant; for a missing or
        // unknown role Enum.valueOf throws IllegalArgumentException and no member is built.
        mRole = Role.valueOf(jsonObject.optString("role").toUpperCase());
        mAnonymous = jsonObject.optBoolean("anonymous");
        mLastActivity = jsonObject.optString("last_activity");
    }

    protected ChatMember(Parcel in) {
        mIdKey = in.readString();
        mId = in.readString();
        mName = in.readString();
        mNickName = in.readString();
        // Reads back the ordinal that writeToParcel wrote, with -1 meaning no role; every field
        // must be read in exactly the order it was written.
        int tmpMRole = in.readInt();
        mRole = tmpMRole == -1 ? null : Role.values()[tmpMRole];
        mAnonymous = in.readByte() != 0;
        mLastActivity = in.readString();
    }

    public String getIdKey() {
        return mIdKey;
    }

    public void setIdKey(String idKey) {
        mIdKey = idKey;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public Role getRole() {
        return mRole;
    }

    public void setRole(Role role) {
        mRole = role;
    }

    public boolean isAnonymous() {
        return mAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        mAnonymous = anonymous;
    }

    public String getLastActivity() {
        return mLastActivity;
    }

    public void setLastActivity(String lastActivity) {
        mLastActivity = lastActivity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIdKey);
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeString(mNickName);
        // The role is stored as its ordinal, so reordering the Role constants changes which role a
        // parcelled value comes back as.
        dest.writeInt(mRole == null ? -1 : mRole.ordinal());
        dest.writeByte((byte) (mAnonymous ? 1 : 0));
        dest.writeString(mLastActivity);
    }

    public static final Parcelable.Creator<ChatMember> CREATOR = new Parcelable.Creator<ChatMember>() {
        @Override
        public ChatMember createFromParcel(Parcel in) {
            return new ChatMember(in);
        }

        @Override
        public ChatMember[] newArray(int size) {
            return new ChatMember[size];
        }
    };
}
