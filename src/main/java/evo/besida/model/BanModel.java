/*
 * Holds the role text read from a ban payload and carries it across a Parcel.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A ban on a room; role is the role of the side that banned.
 */
public class BanModel implements Parcelable {
    private String mRole;

    public BanModel(JSONObject jsonObject) {
        // A missing role becomes the text "unknown"; the value stays a plain string and is never
        // mapped to Role.
        mRole = jsonObject.optString("role", "unknown");
    }

    protected BanModel(Parcel in) {
        // Reads the single string that writeToParcel writes; the two must stay in step if fields
        // are added.
        mRole = in.readString();
    }

    public String getRole() {
        return mRole;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRole);
    }

    public static final Creator<BanModel> CREATOR = new Creator<BanModel>() {
        @Override
        public BanModel createFromParcel(Parcel in) {
            return new BanModel(in);
        }

        @Override
        public BanModel[] newArray(int size) {
            return new BanModel[size];
        }
    };
}
