/*
 * Holds one chat-list entry's display data as a mutable bean that Android can flatten into a
 * Parcel and rebuild. writeToParcel and the Parcel constructor must stay in lockstep: ten values
 * go out and come back in the same order, and CREATOR routes unparcelling into that constructor.
 * contextType and status are outside that sequence, so a copy rebuilt from a Parcel has both null
 * whatever the source held.
 */
package com.zenrotia.ui.chat.presenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

import evo.besida.model.LatticeOnlineStatus;
import evo.besida.util.ContextType;

public class ChatItem implements Parcelable {
    /**
     * Android finds this public static field by name when unparcelling; createFromParcel hands the
     * Parcel to the protected constructor, and newArray supplies typed arrays when ChatItem arrays
     * are parcelled.
     */
    public static final Parcelable.Creator<ChatItem> CREATOR = new Parcelable.Creator<ChatItem>() {
        @Override
        public ChatItem createFromParcel(Parcel source) {
            return new ChatItem(source);
        }

        @Override
        public ChatItem[] newArray(int size) {
            return new ChatItem[size];
        }
    };

    private String name;
    private String message;
    private String time;
    private String realtime;
    /**
     * Both counters are plain ints with no range check; they default to 0 and travel through the
     * Parcel as the fifth and sixth values.
     */
    private int last_message_counter;
    private int last_read_counter;
    private String room_ident;
    private String role;
    private String userIdent;
    private String myself_id;
    /**
     * These two are set only by the full constructor and their setters, and neither is ever
     * written to a Parcel.
     */
    private ContextType contextType;
    private LatticeOnlineStatus.Status status;

    /**
     * Copies every argument straight into its field with no checks, so nulls and negative counters
     * are stored as given.
     */
    public ChatItem(String name, String message, String time, String realtime, int last_message_counter, int last_read_counter, String room_ident, String role, String userIdent, String myself_id, ContextType contextType, LatticeOnlineStatus.Status status) {
        this.name = name;
        this.message = message;
        this.time = time;
        this.realtime = realtime;
        this.last_message_counter = last_message_counter;
        this.last_read_counter = last_read_counter;
        this.room_ident = room_ident;
        this.role = role;
        this.userIdent = userIdent;
        this.myself_id = myself_id;
        this.contextType = contextType;
        this.status = status;
    }

    /**
     * Leaves every reference field null and both counters 0 until the setters fill them.
     */
    public ChatItem() {

    }

    /**
     * Reads in exactly the order writeToParcel wrote: four strings, two ints, then four strings.
     * Reordering either side without the other shifts values into the wrong fields, for example
     * message landing in name.
     */
    protected ChatItem(Parcel in) {
        this.name = in.readString();
        this.message = in.readString();
        this.time = in.readString();
        this.realtime = in.readString();
        this.last_message_counter = in.readInt();
        this.last_read_counter = in.readInt();
        this.room_ident = in.readString();
        this.role = in.readString();
        this.userIdent = in.readString();
        this.myself_id = in.readString();
    }

    /**
     * Writes the ten parcelled fields and ignores flags; writeString also carries null, so a null
     * name comes back as null rather than as an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.message);
        dest.writeString(this.time);
        dest.writeString(this.realtime);
        dest.writeInt(this.last_message_counter);
        dest.writeInt(this.last_read_counter);
        dest.writeString(this.room_ident);
        dest.writeString(this.role);
        dest.writeString(this.userIdent);
        dest.writeString(this.myself_id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRealtime() {
        return realtime;
    }

    public void setRealtime(String realtime) {
        this.realtime = realtime;
    }

    public int getLast_message_counter() {
        return last_message_counter;
    }

    public void setLast_message_counter(int last_message_counter) {
        this.last_message_counter = last_message_counter;
    }

    public int getLast_read_counter() {
        return last_read_counter;
    }

    public void setLast_read_counter(int last_read_counter) {
        this.last_read_counter = last_read_counter;
    }

    public String getRoom_ident() {
        return room_ident;
    }

    public void setRoom_ident(String room_ident) {
        this.room_ident = room_ident;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUserIdent() {
        return userIdent;
    }

    public void setUserIdent(String userIdent) {
        this.userIdent = userIdent;
    }

    public String getMyself_id() {
        return myself_id;
    }

    public void setMyself_id(String myself_id) {
        this.myself_id = myself_id;
    }

    public ContextType getContextType() {
        return contextType;
    }

    public void setContextType(ContextType contextType) {
        this.contextType = contextType;
    }

    public LatticeOnlineStatus.Status getStatus() {
        return status;
    }

    public void setStatus(LatticeOnlineStatus.Status status) {
        this.status = status;
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
