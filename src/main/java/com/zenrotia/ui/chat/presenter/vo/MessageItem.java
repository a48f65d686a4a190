/*
 * Holds one chat message's display data as a mutable Parcelable bean, with the State and
 * ErrorDeliveryType enums nested inside. Nine string fields start empty, the id starts at -9 and
 * state at UPLOADED, so those fields read as non-null on a no-arg instance. writeToParcel and the
 * Parcel constructor share one fixed order of 23 values: strings as-is, booleans as one byte, each
 * enum as its ordinal or -1 for null. CREATOR sends unparcelling to that constructor, so any field
 * added on one side must be added at the same position on the other.
 */
package com.zenrotia.ui.chat.presenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

import evo.besida.util.ContextType;
import evo.besida.util.Role;

public class MessageItem implements Parcelable {
    /**
     * Android looks this field up by name when unparcelling; createFromParcel defers to the
     * protected Parcel constructor, and newArray allocates typed arrays.
     */
    public static final Parcelable.Creator<MessageItem> CREATOR = new Parcelable.Creator<MessageItem>() {
        @Override
        public MessageItem createFromParcel(Parcel source) {
            return new MessageItem(source);
        }

        @Override
        public MessageItem[] newArray(int size) {
            return new MessageItem[size];
        }
    };
    /**
     * Starts at -9 rather than 0, so a no-arg instance carries -9 until setId or the full
     * constructor replaces it.
     */
    private int mId = -9;
    /**
     * These empty-string defaults hold only on the no-arg path; the full constructor and the
     * Parcel constructor overwrite them, possibly with null.
     */
    private String mRoomIdent = "";
    private String mDateSent = "";
    private String mRealDateSent = "";
    private String mBody = "";
    private String mUserIdent = "";

    private String mContextItemPrice = "";
    private String mContextItemCurrency = "";
    private String mContextDescription = "";
    /**
     * Unlike the context strings around it, this long has no initializer and defaults to 0.
     */
    private long mContextItemId;
    private String contextItemUuid = "";

    private int mRequestId;
    private int mTypeDivider;
    /**
     * Like mName and mNickName, this string has no initializer and stays null until set.
     */
    private String mStringDivider;
    private boolean isContext;
    /**
     * The enum fields here default to null, which the Parcel encodes as -1.
     */
    private ErrorDeliveryType typeDeliveryError;
    private ContextType mContextType;
    private boolean isWasRead;

    /**
     * The only enum field with a non-null default; the full constructor takes no state, so objects
     * built through it also start as UPLOADED, while the Parcel path can restore null.
     */
    private State state = State.UPLOADED;
    /**
     * Public, so it can be read directly as well as through getLocalUri; it has no initializer, is
     * absent from the full constructor, and is parcelled between state and mName.
     */
    public String localUri;

    private String mName;
    private String mNickName;
    private Role mRole;


    /**
     * Keeps every field initializer: id -9, the initialized strings empty, state UPLOADED, and
     * everything else null, 0 or false.
     */
    public MessageItem() {
    }

    /**
     * Assigns each argument to its field unchecked, so a null passed here replaces the
     * empty-string default; state and localUri are not parameters and keep their initial values.
     */
    public MessageItem(int id, String roomIdent, String dateSent, String realDateSent, String body, String userIdent,
                       String contextItemPrice, String contextItemCurrency, String contextDescription, long contextItemId, String contextItemUuid,
                       int requestId, int typeDivider, String stringDivider,
                       boolean isContext, ErrorDeliveryType typeDeliveryError, ContextType contextType, boolean isWasRead,
                       String name, String nickName, Role role) {

        this.mId = id;
        this.mRoomIdent = roomIdent;
        this.mDateSent = dateSent;
        this.mRealDateSent = realDateSent;
        this.mBody = body;
        this.mUserIdent = userIdent;
        this.mContextItemPrice = contextItemPrice;
        this.mContextItemCurrency = contextItemCurrency;
        this.mContextDescription = contextDescription;
        this.mContextItemId = contextItemId;
        this.contextItemUuid = contextItemUuid;
        this.mRequestId = requestId;
        this.mTypeDivider = typeDivider;
        this.mStringDivider = stringDivider;
        this.isContext = isContext;
        this.typeDeliveryError = typeDeliveryError;
        this.mContextType = contextType;
        this.isWasRead = isWasRead;
        this.mName = name;
        this.mNickName = nickName;
        this.mRole = role;
    }

    /**
     * Reads values in the exact order writeToParcel wrote them, so any change to the order in one
     * method must be made in the other.
     */
    protected MessageItem(Parcel in) {
        this.mId = in.readInt();
        this.mRoomIdent = in.readString();
        this.mDateSent = in.readString();
        this.mRealDateSent = in.readString();
        this.mBody = in.readString();
        this.mUserIdent = in.readString();

        this.mContextItemPrice = in.readString();
        this.mContextItemCurrency = in.readString();
        this.mContextDescription = in.readString();
        this.mContextItemId = in.readLong();
        this.contextItemUuid = in.readString();

        this.mRequestId = in.readInt();
        this.mTypeDivider = in.readInt();
        this.mStringDivider = in.readString();
        // A byte of 0 reads as false and any other value as true, matching the 1 or 0 that was
        // written.
        this.isContext = in.readByte() != 0;
        int tmpTypeDeliveryError = in.readInt();
        // -1 restores null; any other int is used as an index into values(), so an int outside
        // 0..2 throws ArrayIndexOutOfBoundsException, and reordering the enum's constants changes
        // which constant a given ordinal maps to.
        this.typeDeliveryError = tmpTypeDeliveryError == -1 ? null : ErrorDeliveryType.values()[tmpTypeDeliveryError];
        int tmpMContextType = in.readInt();
        this.mContextType = tmpMContextType == -1 ? null : ContextType.values()[tmpMContextType];
        this.isWasRead = in.readByte() != 0;
        int tmpState = in.readInt();
        // Example: FAILED_TO_UPLOAD is written as ordinal 2 and State.values()[2] gives it back; a
        // null state is written as -1 and comes back as null rather than as the UPLOADED default.
        this.state = tmpState == -1 ? null : State.values()[tmpState];
        this.localUri = in.readString();

        this.mName = in.readString();
        this.mNickName = in.readString();
        int tmp = in.readInt();
        // Role ordinals decode the same way, which relies on Role having the same constant order
        // on the writing and reading sides.
        this.mRole = tmp == -1 ? null : Role.values()[tmp];
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getRoomIdent() {
        return mRoomIdent;
    }

    public void setRoomIdent(String roomIdent) {
        this.mRoomIdent = roomIdent;
    }

    public String getDateSent() {
        return mDateSent;
    }

    public void setDateSent(String dateSent) {
        this.mDateSent = dateSent;
    }

    public String getRealDateSent() {
        return mRealDateSent;
    }

    public void setRealDateSent(String realDateSent) {
        this.mRealDateSent = realDateSent;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        this.mBody = body;
    }

    public String getUserIdent() {
        return mUserIdent;
    }

    public void setUserIdent(String userIdent) {
        this.mUserIdent = userIdent;
    }

    public String getContextItemPrice() {
        return mContextItemPrice;
    }

    public void setContextItemPrice(String contextItemPrice) {
        this.mContextItemPrice = contextItemPrice;
    }

    public String getContextItemCurrency() {
        return mContextItemCurrency;
    }

    public void setContextItemCurrency(String contextItemCurrency) {
        this.mContextItemCurrency = contextItemCurrency;
    }

    public String getContextDescription() {
        return mContextDescription;
    }

    public void setContextDescription(String contextDescription) {
        this.mContextDescription = contextDescription;
    }

    public long getContextItemId() {
        return mContextItemId;
    }

    public void setContextItemId(long contextItemId) {
        this.mContextItemId = contextItemId;
    }

    public int getRequestId() {
        return mRequestId;
    }

    public void setRequestId(int requestId) {
        this.mRequestId = requestId;
    }

    public int getTypeDivider() {
        return mTypeDivider;
    }

    public void setTypeDivider(int typeDivider) {
        this.mTypeDivider = typeDivider;
    }

    public String getStringDivider() {
        return mStringDivider;
    }

    public void setStringDivider(String stringDivider) {
        this.mStringDivider = stringDivider;
    }

    /**
     * This flag is stored on its own; nothing in this class ties it to mContextType.
     */
    public boolean isContext() {
        return isContext;
    }

    public void setContext(boolean context) {
        isContext = context;
    }

    public ErrorDeliveryType getTypeDeliveryError() {
        return typeDeliveryError;
    }

    public void setTypeDeliveryError(ErrorDeliveryType typeDeliveryError) {
        this.typeDeliveryError = typeDeliveryError;
    }

    public ContextType getContextType() {
        return mContextType;
    }

    public void setContextType(ContextType contextType) {
        this.mContextType = contextType;
    }

    public boolean isWasRead() {
        return isWasRead;
    }

    public void setWasRead(boolean wasRead) {
        isWasRead = wasRead;
    }

    public String getContextItemUuid() {
        return contextItemUuid;
    }

    public void setContextItemUuid(String contextItemUuid) {
        this.contextItemUuid = contextItemUuid;
    }

    /**
     * Can return null for an instance rebuilt from a Parcel whose state was null, even though new
     * instances start as UPLOADED.
     */
    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        this.mNickName = nickName;
    }

    public Role getRole() {
        return mRole;
    }

    public void setRole(Role role) {
        this.mRole = role;
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; the sequence below is the exact order the Parcel constructor reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeString(this.mRoomIdent);
        dest.writeString(this.mDateSent);
        dest.writeString(this.mRealDateSent);
        dest.writeString(this.mBody);
        dest.writeString(this.mUserIdent);
        dest.writeString(this.mContextItemPrice);
        dest.writeString(this.mContextItemCurrency);
        dest.writeString(this.mContextDescription);
        dest.writeLong(this.mContextItemId);
        dest.writeString(this.contextItemUuid);
        dest.writeInt(this.mRequestId);
        dest.writeInt(this.mTypeDivider);
        dest.writeString(this.mStringDivider);
        // Booleans go out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isContext ? (byte) 1 : (byte) 0);
        // Each enum is written as its ordinal, or -1 when null; ordinals are never negative, so -1
        // cannot collide with a real constant.
        dest.writeInt(this.typeDeliveryError == null ? -1 : this.typeDeliveryError.ordinal());
        dest.writeInt(this.mContextType == null ? -1 : this.mContextType.ordinal());
        dest.writeByte(this.isWasRead ? (byte) 1 : (byte) 0);
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        // localUri is parcelled even though it is not a constructor argument, so its value
        // survives a Parcel round trip.
        dest.writeString(this.localUri);

        dest.writeString(this.mName);
        dest.writeString(this.mNickName);
        dest.writeInt(this.mRole == null ? -1 : this.mRole.ordinal());
    }

    /**
     * Carried in the Parcel by ordinal: LOADING 0, UPLOADED 1, FAILED_TO_UPLOAD 2; inserting or
     * reordering constants changes what those numbers decode to.
     */
    public enum State {
        LOADING, UPLOADED, FAILED_TO_UPLOAD
    }

    /**
     * Also carried by ordinal, with CAPS_LOCK 0, STOP_WORDS 1 and NoN 2, under the same rule about
     * constant order.
     */
    public enum ErrorDeliveryType {
        CAPS_LOCK, STOP_WORDS, NoN
    }
}
