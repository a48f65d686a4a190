/*
 * Holds one chat room's state and builds it in three ways: from a full room JSON object, from a
 * room ident plus the two read counters only, or from an Android Parcel. The Parcel constructor
 * and writeToParcel share one field order, so a field added to one must be added at the same
 * position in the other. The lists start empty and the getters hand them out by reference, so
 * callers that mutate the result of getChatMembers or getRoomBans change this model.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import evo.besida.util.ContextType;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomModel implements Parcelable {
    private int mLastId;
    private int mLastReadId;
    private String mRoomIdent;
    private String mRole;
    private String mStatus;
    private String mProject;
    private String mRoomName;
    private String mTheme;
    private int mCompanyId;
    private long mClientId;
    private boolean mIsPortalChatVisible;
    /**
     * Defaults to ContextType.NULL for the JSON and no-arg constructors; only the Parcel path can
     * leave it null, when -1 was written.
     */
    private ContextType mContextType = ContextType.NULL;
    private ArrayList<BanModel> mRoomBans = new ArrayList<>();
    private ArrayList<ChatMember> mChatMembers = new ArrayList<>();
    private LastMessage mLastMessage;

    /**
     * Reads fields in exactly the order writeToParcel writes them: two ints, six strings, the
     * context ordinal, company id, client id, the visibility byte, the two typed lists and the
     * last message. A mismatch anywhere shifts every later read.
     */
    protected RoomModel(Parcel in) {
        mLastId = in.readInt();
        mLastReadId = in.readInt();
        mRoomIdent = in.readString();
        mRole = in.readString();
        mStatus = in.readString();
        mProject = in.readString();
        mRoomName = in.readString();
        mTheme = in.readString();
        int tmpMContextType = in.readInt();
        // -1 marks a null context; any other value indexes ContextType.values(), so both ends must
        // see the same constant order.
        mContextType = tmpMContextType == -1 ? null : ContextType.values()[tmpMContextType];
        mCompanyId = in.readInt();
        mClientId = in.readLong();
        // The boolean travels as one byte, and any nonzero value reads as true.
        mIsPortalChatVisible = in.readByte() != 0;
        mRoomBans = in.createTypedArrayList(BanModel.CREATOR);
        mChatMembers = in.createTypedArrayList(ChatMember.CREATOR);
        mLastMessage = in.readParcelable(LastMessage.class.getClassLoader());
    }

    /**
     * Lightweight form that sets only the ident and the two counters; missing counters read as 0
     * through optInt, strings stay null and lists stay empty.
     */
    public RoomModel(String roomIdent, JSONObject jsonObject) {
        mRoomIdent = roomIdent;
        mLastId = jsonObject.optInt("last_message_counter");
        mLastReadId = jsonObject.optInt("last_read_counter");
    }

    /**
     * Parses a full room object. Missing string keys become "" through optString, missing numbers
     * become 0, and missing nested objects leave their fields at their defaults.
     */
    public RoomModel(JSONObject jsonObject) {
        mRoomIdent = jsonObject.optString("id");
        mRoomName = jsonObject.optString("name");
        mTheme = jsonObject.optString("theme");


        // Company id, portal visibility and buyer client id live only inside the "extra" object;
        // without it they stay 0, false and 0.
        JSONObject extraJson = jsonObject.optJSONObject("extra");
        if (extraJson != null) {
            mCompanyId = extraJson.optInt("company_id");
            mIsPortalChatVisible = extraJson.optBoolean("is_portal_chat_visible");
            mClientId = extraJson.optLong("buyer_client_id");
        }

        JSONObject lastMessage = jsonObject.optJSONObject("last_message");
        if (lastMessage != null) {
            mLastMessage = new LastMessage(lastMessage);
        }


        // "users" is an object keyed by some id; the keys are dropped and each value becomes one
        // ChatMember, in the iteration order of keys().
        JSONObject usersJson = jsonObject.optJSONObject("users");
        if (usersJson != null) {
            Iterator iterator = usersJson.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                mChatMembers.add(new ChatMember(usersJson.optJSONObject(key)));
            }
        }


        mRole = jsonObject.optString("role");
        mStatus = jsonObject.optString("status");
        mProject = jsonObject.optString("project");

        mLastId = jsonObject.optInt("last_message_counter");
        mLastReadId = jsonObject.optInt("last_read_counter");
        // An empty value keeps ContextType.NULL. Otherwise the text is upper-cased and matched by
        // constant name, so "abc" needs a constant ABC; a name with no match throws, is logged,
        // and leaves the default in place.
        String contextItemType = jsonObject.optString("context_item_type");
        if (contextItemType != null) {
            try {
                if (!contextItemType.isEmpty()) {
                    mContextType = ContextType.valueOf(contextItemType.toUpperCase());
                }

            } catch (Exception e) {
                Log.e("RoomModel", "RoomModel >>> " + e.getMessage());
            }
        }

        // Each array entry becomes one BanModel, appended in array order.
        JSONArray bansJson = jsonObject.optJSONArray("bans");
        if (bansJson != null) {
            for (int i = 0; i < bansJson.length(); i++) {
                JSONObject banJson = bansJson.optJSONObject(i);
                mRoomBans.add(new BanModel(banJson));

            }
        }

    }

    public int getLastId() {
        return mLastId;
    }

    public void setLastId(int mLastId) {
        this.mLastId = mLastId;
    }

    public int getLastReadId() {
        return mLastReadId;
    }

    public void setLastReadId(int mLastReadId) {
        this.mLastReadId = mLastReadId;
    }

    public String getRoomIdent() {
        return mRoomIdent;
    }

    public void setRoomIdent(String mRoomIdent) {
        this.mRoomIdent = mRoomIdent;
    }

    public String getRole() {
        return mRole;
    }

    public void setRole(String mRole) {
        this.mRole = mRole;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String mRoomName) {
        this.mRoomName = mRoomName;
    }

    public String getTheme() {
        return mTheme;
    }

    public void setTheme(String theme) {
        mTheme = theme;
    }

    public int getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(int companyId) {
        mCompanyId = companyId;
    }

    public long getClientId() {
        return mClientId;
    }

    public void setClientId(long clientId) {
        mClientId = clientId;
    }

    public boolean isPortalChatVisible() {
        return mIsPortalChatVisible;
    }

    public void setPortalChatVisible(boolean portalChatVisible) {
        mIsPortalChatVisible = portalChatVisible;
    }

    public ArrayList<ChatMember> getChatMembers() {
        return mChatMembers;
    }

    public void setChatMembers(ArrayList<ChatMember> chatMembers) {
        mChatMembers = chatMembers;
    }

    public ArrayList<BanModel> getRoomBans() {
        return mRoomBans;
    }

    public void setRoomBans(ArrayList<BanModel> roomBans) {
        this.mRoomBans = roomBans;
    }

    public ContextType getContextType() {
        return mContextType;
    }

    public void setContextType(ContextType contextType) {
        this.mContextType = contextType;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public String getProject() {
        return mProject;
    }

    public void setProject(String mProject) {
        this.mProject = mProject;
    }

    /**
     * Leaves every field at its declared default: counters 0, strings null, context
     * ContextType.NULL, lists empty.
     */
    public RoomModel() {
    }

    public LastMessage getLastMessage() {
        return mLastMessage;
    }

    public void setLastMessage(LastMessage lastMessage) {
        this.mLastMessage = lastMessage;
    }

    public static final Creator<RoomModel> CREATOR = new Creator<RoomModel>() {
        @Override
        public RoomModel createFromParcel(Parcel in) {
            return new RoomModel(in);
        }

        @Override
        public RoomModel[] newArray(int size) {
            return new RoomModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field; the flags are passed on to the nested
     * LastMessage.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(mLastId);
        dest.writeInt(mLastReadId);
        dest.writeString(mRoomIdent);
        dest.writeString(mRole);
        dest.writeString(mStatus);
        dest.writeString(mProject);
        dest.writeString(mRoomName);
        dest.writeString(mTheme);
        // Stores the ordinal rather than the name, so the value depends on ContextType's
        // declaration order; null becomes -1.
        dest.writeInt(mContextType == null ? -1 : mContextType.ordinal());
        dest.writeInt(mCompanyId);
        dest.writeLong(mClientId);
        dest.writeByte((byte) (mIsPortalChatVisible ? 1 : 0));
        dest.writeTypedList(mRoomBans);
        dest.writeTypedList(mChatMembers);
        dest.writeParcelable(mLastMessage, i);
    }
}
