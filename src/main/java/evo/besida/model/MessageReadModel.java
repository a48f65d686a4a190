/*
 * Immutable room ident and message id that MarkReadParser fills from the arguments of the
 * mark-read request it answers.
 */
package evo.besida.model;

/**
 * Answer to a mark-read request: the room and the last message read.
 */
public class MessageReadModel {
    private final String mRoomIdent;
    private final long mMessageId;

    public MessageReadModel(String roomIdent, long messageId) {
        mRoomIdent = roomIdent;
        mMessageId = messageId;
    }

    public String getRoomIdent() {
        return mRoomIdent;
    }

    public long getMessageId() {
        return mMessageId;
    }
}
