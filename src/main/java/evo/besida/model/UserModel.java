/*
 * Holds a role, the signed-in user's id and the list of rooms from a subscribe answer. The
 * constructor fills the role and rooms, and the id stays null until setUserId is called. All three
 * go through a Parcel in the order role, id, rooms.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;

import evo.besida.util.Role;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer to a subscribe: the rooms of the signed-in user in the given role. The user id comes
 * from the hello frame (setUserId).
 */
public class UserModel implements Parcelable {
    private Role mRole;
    /**
     * Null in a model built from JSON until setUserId is called.
     */
    private String mUserId;
    private ArrayList<RoomModel> mChats = new ArrayList<>();

    public UserModel(Role role, JSONObject chatConfig) {
        mRole = role;
        // A null config or a missing rooms array gives an empty list.
        JSONArray rooms = chatConfig == null ? null : chatConfig.optJSONArray("rooms");
        if (rooms != null) {
            for (int i = 0; i < rooms.length(); i++) {
                JSONObject room = rooms.optJSONObject(i);
                // Array items that are not objects are skipped.
                if (room != null) {
                    mChats.add(new RoomModel(room));
                }
            }
        }
    }

    protected UserModel(Parcel in) {
        int role = in.readInt();
        // -1 marks a null role, and any other value is a Role ordinal; the reading order must
        // match writeToParcel.
        mRole = role == -1 ? null : Role.values()[role];
        mUserId = in.readString();
        mChats = in.createTypedArrayList(RoomModel.CREATOR);
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public ArrayList<RoomModel> getChats() {
        return mChats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mRole == null ? -1 : mRole.ordinal());
        dest.writeString(mUserId);
        dest.writeTypedList(mChats);
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };
}
