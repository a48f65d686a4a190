/*
 * Message states; DELIVERED is the only constant defined.
 */
package evo.besida.util;

public enum MessageStatus {
    DELIVERED
}
