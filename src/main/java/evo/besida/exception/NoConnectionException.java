/*
 * Unchecked exception with a fixed message, so callers need not declare it.
 */
package evo.besida.exception;

/**
 * A request was made while no socket is open.
 */
public class NoConnectionException extends RuntimeException {

    public NoConnectionException() {
        super("No connection to the chat server");
    }
}
