/*
 * Message model that MessageParser builds for every subject other than text, notification and
 * context; TextMessageModel and ContextMessageModel are assigned to this type as well. It can be
 * written to a Parcel and rebuilt from one. Its two enums are stored by position, with -1 for
 * null.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;

import evo.besida.util.Role;
import evo.besida.util.SubjectType;

/**
 * A message pushed to a room: its subject, who it is for and from, the room, the sender's role and
 * the message it refers to (a read mark names the last message read).
 */
public class DefaultMessageModel implements Parcelable {
    /**
     * Protected, so subclasses can read and set these fields directly.
     */
    protected SubjectType mSubjectType;
    protected String mUserId;
    protected String mFromUserId;
    protected String mRoomIdent;
    protected Role mRole;
    /**
     * For a read mark this is the last message read; MessageParser leaves it 0 when the payload
     * has no message_id.
     */
    protected long mMessageId;

    public DefaultMessageModel(SubjectType subjectType, String userId, String fromUserId, String roomIdent, Role role, long messageId) {
        mSubjectType = subjectType;
        mUserId = userId;
        mFromUserId = fromUserId;
        mRoomIdent = roomIdent;
        mRole = role;
        mMessageId = messageId;
    }

    protected DefaultMessageModel(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them. -1 stands for null;
        // any other int indexes values(), so 2 gives the third SubjectType constant.
        int subject = in.readInt();
        mSubjectType = subject == -1 ? null : SubjectType.values()[subject];
        mUserId = in.readString();
        mFromUserId = in.readString();
        mRoomIdent = in.readString();
        int role = in.readInt();
        mRole = role == -1 ? null : Role.values()[role];
        mMessageId = in.readLong();
    }

    public SubjectType getSubjectType() {
        return mSubjectType;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getFromUserId() {
        return mFromUserId;
    }

    public String getRoomIdent() {
        return mRoomIdent;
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
        // Enums are written as ordinal(), so reordering the SubjectType or Role constants changes
        // what a written value reads back as.
        dest.writeInt(mSubjectType == null ? -1 : mSubjectType.ordinal());
        dest.writeString(mUserId);
        dest.writeString(mFromUserId);
        dest.writeString(mRoomIdent);
        dest.writeInt(mRole == null ? -1 : mRole.ordinal());
        dest.writeLong(mMessageId);
    }

    public static final Creator<DefaultMessageModel> CREATOR = new Creator<DefaultMessageModel>() {
        @Override
        public DefaultMessageModel createFromParcel(Parcel in) {
            return new DefaultMessageModel(in);
        }

        @Override
        public DefaultMessageModel[] newArray(int size) {
            return new DefaultMessageModel[size];
        }
    };
}
