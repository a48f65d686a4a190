/*
 * Maps each user id in a users lattice payload to an online status. Status holds the wire text of
 * each state, and Status.of turns text into a constant, falling back to OFFLINE. StatusRegister
 * wraps one Status per user. The map is written to a Parcel as a count followed by pairs of id and
 * ordinal.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * A lattice update of the users' namespace: the online status of each user by id.
 */
public class LatticeOnlineStatus implements Parcelable {

    public enum Status {
        ACTIVE("active"),
        OFFLINE("offline");

        /**
         * The text the server uses for this state.
         */
        private final String mStatus;

        Status(String status) {
            mStatus = status;
        }

        public String getStatus() {
            return mStatus;
        }

        /**
         * A status this client doesn't know counts as OFFLINE.
         */
        static Status of(String status) {
            // Case is ignored, so "Active" gives ACTIVE; an empty or null text matches nothing and
            // gives OFFLINE.
            for (Status item : values()) {
                if (item.mStatus.equalsIgnoreCase(status)) return item;
            }
            return OFFLINE;
        }
    }

    public static class StatusRegister {
        private final Status mStatus;

        public StatusRegister(Status status) {
            mStatus = status;
        }

        public Status getStatus() {
            return mStatus;
        }
    }

    private HashMap<String, StatusRegister> mUsersStatus = new HashMap<>();

    public LatticeOnlineStatus(JSONObject users) {
        if (users != null) {
            Iterator<String> keys = users.keys();
            while (keys.hasNext()) {
                String userId = keys.next();
                JSONObject user = users.optJSONObject(userId);
                // A user whose value is not an object gets "" and so OFFLINE, which means every
                // key in the payload gets an entry.
                String status = user == null ? "" : user.optString("status");
                mUsersStatus.put(userId, new StatusRegister(Status.of(status)));
            }
        }
    }

    protected LatticeOnlineStatus(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // The int is a Status ordinal written by writeToParcel, so reordering the Status
            // constants would change which state it reads back as.
            mUsersStatus.put(in.readString(), new StatusRegister(Status.values()[in.readInt()]));
        }
    }

    public HashMap<String, StatusRegister> getUsersStatus() {
        return mUsersStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mUsersStatus.size());
        // HashMap iteration order is arbitrary, but each id is written right before its status, so
        // every pair stays matched.
        for (String userId : mUsersStatus.keySet()) {
            dest.writeString(userId);
            dest.writeInt(mUsersStatus.get(userId).getStatus().ordinal());
        }
    }

    public static final Creator<LatticeOnlineStatus> CREATOR = new Creator<LatticeOnlineStatus>() {
        @Override
        public LatticeOnlineStatus createFromParcel(Parcel in) {
            return new LatticeOnlineStatus(in);
        }

        @Override
        public LatticeOnlineStatus[] newArray(int size) {
            return new LatticeOnlineStatus[size];
        }
    };
}
