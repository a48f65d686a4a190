/*
 * Bundles everything returned for joining a room: the room identifier, the request id it answers,
 * the message history, the members, the last-read markers, the bans, a buyer client id and a
 * response median value. The constructor stores the given lists without copying them, so the
 * caller and this model share the same list objects. Parcelling writes the scalar values first and
 * then each list with writeTypedList, and the Parcel constructor reads them back in the same order
 * using each element type's CREATOR.
 */
package evo.besida.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JoinModel implements Parcelable {
    private String mRoomIdent;
    private ArrayList<HistoryMessageModel> mHistoryMessages;
    private ArrayList<ChatMember> mChatMembers;
    private ArrayList<LastReadMessageModel> mLastReadMessages;
    private int mRequestId;
    private int mResponseMedian;
    private ArrayList<BanModel> mRoomBans = new ArrayList<>();
    private long mBuyerClientId;

    /**
     * The order of these arguments does not have to match the parcel order; only the parcel read
     * and write sequences must match each other.
     */
    public JoinModel(int requestId,
                     String roomIdent,
                     ArrayList<HistoryMessageModel> historyMessageModel,
                     ArrayList<ChatMember> chatMembers,
                     int responseMedian,
                     ArrayList<LastReadMessageModel> lastReadMessageMedel,
                     ArrayList<BanModel> roomBanModels,
                     long buyerClientId) {
        mRequestId = requestId;
        mRoomIdent = roomIdent;
        mHistoryMessages = historyMessageModel;
        mChatMembers = chatMembers;
        mResponseMedian = responseMedian;
        mLastReadMessages = lastReadMessageMedel;
        mRoomBans = roomBanModels;
        mBuyerClientId = buyerClientId;
    }

    protected JoinModel(Parcel in) {
        mRequestId = in.readInt();
        mRoomIdent = in.readString();
        mResponseMedian = in.readInt();
        // Each list is rebuilt with its element type's CREATOR. History messages rebuilt here come
        // back with context type NULL and status DELIVERED, because HistoryMessageModel does not
        // parcel those two fields.
        mHistoryMessages = in.createTypedArrayList(HistoryMessageModel.CREATOR);
        mChatMembers = in.createTypedArrayList(ChatMember.CREATOR);
        mLastReadMessages = in.createTypedArrayList(LastReadMessageModel.CREATOR);
        // A list written as null by writeTypedList comes back as null, not as an empty list.
        mRoomBans = in.createTypedArrayList(BanModel.CREATOR);
        mBuyerClientId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The scalar values go first and the buyer client id goes last; the Parcel constructor
        // follows this order exactly, so any change here must also be made there.
        dest.writeInt(mRequestId);
        dest.writeString(mRoomIdent);
        dest.writeInt(mResponseMedian);
        dest.writeTypedList(mHistoryMessages);
        dest.writeTypedList(mChatMembers);
        dest.writeTypedList(mLastReadMessages);
        dest.writeTypedList(mRoomBans);
        dest.writeLong(mBuyerClientId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JoinModel> CREATOR = new Creator<JoinModel>() {
        @Override
        public JoinModel createFromParcel(Parcel in) {
            return new JoinModel(in);
        }

        @Override
        public JoinModel[] newArray(int size) {
            return new JoinModel[size];
        }
    };

    public String getRoomIdent() {
        return mRoomIdent;
    }

    public void setRoomIdent(String roomIdent) {
        mRoomIdent = roomIdent;
    }

    public ArrayList<HistoryMessageModel> getHistoryMessages() {
        return mHistoryMessages;
    }

    public void setHistoryMessages(ArrayList<HistoryMessageModel> historyMessages) {
        mHistoryMessages = historyMessages;
    }

    public ArrayList<ChatMember> getChatMembers() {
        return mChatMembers;
    }

    public void setChatMembers(ArrayList<ChatMember> chatMembers) {
        mChatMembers = chatMembers;
    }

    public int getRequestId() {
        return mRequestId;
    }

    public void setRequestId(int requestId) {
        mRequestId = requestId;
    }

    public int getResponseMedian() {
        return mResponseMedian;
    }

    public void setResponseMedian(int responseMedian) {
        mResponseMedian = responseMedian;
    }

    public ArrayList<LastReadMessageModel> getLastReadMessages() {
        return mLastReadMessages;
    }

    public void setLastReadMessages(ArrayList<LastReadMessageModel> lastReadMessages) {
        mLastReadMessages = lastReadMessages;
    }

    public ArrayList<BanModel> getRoomBans() {
        return mRoomBans;
    }

    public void setRoomBans(ArrayList<BanModel> roomBans) {
        mRoomBans = roomBans;
    }

    public long getBuyerClientId() {
        return mBuyerClientId;
    }

    public void setBuyerClientId(long buyerClientId) {
        mBuyerClientId = buyerClientId;
    }

}
