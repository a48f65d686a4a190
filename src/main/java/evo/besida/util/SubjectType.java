/*
 * Subject kinds for chat events, each tied to the lowercase string that value returns, plus an
 * UNKNOWN entry.
 */
package evo.besida.util;

public enum SubjectType {
    MESSAGE("message"),
    CONTEXT("context"),
    NOTIFICATION("notification"),
    BAN_ROOM("ban_room"),
    UNBAN_ROOM("unban_room"),
    JOIN_ROOM("join_room"),
    LEAVE_ROOM("leave_room"),
    TYPING("typing"),
    MARK_READ("mark_read"),
    UNKNOWN("unknown");

    private String mValue;
    SubjectType(String value) {
        mValue = value;
    }

    public String value() {
        return mValue;
    }
}
