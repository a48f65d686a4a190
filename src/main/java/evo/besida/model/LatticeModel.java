/*
 * Turns the rooms object of a lattice frame into a list of RoomModel, one per room ident key, and
 * keeps the namespace beside it. Both fields go through a Parcel in the order they are written.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * A lattice update: the namespace and, per room, its last message and last read counters.
 */
public class LatticeModel implements Parcelable {
    private String mNamespace;
    private ArrayList<RoomModel> mChatList = new ArrayList<>();

    public LatticeModel(String namespace, JSONObject rooms) {
        mNamespace = namespace;
        // A null rooms object gives an empty list.
        if (rooms != null) {
            Iterator<String> keys = rooms.keys();
            while (keys.hasNext()) {
                String roomIdent = keys.next();
                JSONObject room = rooms.optJSONObject(roomIdent);
                // Keys whose value is not an object are skipped.
                if (room != null) {
                    // The key is passed as the room ident because the payload keys each room
                    // object by it.
                    mChatList.add(new RoomModel(roomIdent, room));
                }
            }
        }
    }

    protected LatticeModel(Parcel in) {
        mNamespace = in.readString();
        // createTypedArrayList with RoomModel.CREATOR reads back, in the same order, the list that
        // writeTypedList wrote; the two calls must stay paired.
        mChatList = in.createTypedArrayList(RoomModel.CREATOR);
    }

    public String getNamespace() {
        return mNamespace;
    }

    public ArrayList<RoomModel> getChatList() {
        return mChatList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mNamespace);
        dest.writeTypedList(mChatList);
    }

    public static final Creator<LatticeModel> CREATOR = new Creator<LatticeModel>() {
        @Override
        public LatticeModel createFromParcel(Parcel in) {
            return new LatticeModel(in);
        }

        @Override
        public LatticeModel[] newArray(int size) {
            return new LatticeModel[size];
        }
    };
}
