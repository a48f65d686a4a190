/*
 * Names the kinds of incoming frames and gives each a lowercase key.
 */
package evo.besida.util;

import java.util.Locale;

/**
 * Kinds of incoming frames. HELLO, LATTICE, MESSAGE, ERROR and RESULT name a frame by its first
 * element; the others are the kinds a RESULT frame takes from the method of its request.
 */
public enum EventType {
    HELLO,
    LATTICE,
    LATTICE_ONLINE_STATUS,
    MESSAGE,
    ERROR,
    RESULT,
    SUBSCRIBE,
    CHAT_JOIN,
    HISTORY,
    MESSAGE_DELIVERY,
    ROOM_INFO,
    GET_MESSAGE,
    KNOCK_KNOCK,
    MARK_READ;

    public String key() {
        // Locale.ROOT keeps the result the same on every device locale; MESSAGE_DELIVERY gives
        // "message_delivery".
        return name().toLowerCase(Locale.ROOT);
    }
}
