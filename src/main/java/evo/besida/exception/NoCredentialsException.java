/*
 * Unchecked exception with a fixed message, so callers need not declare it.
 */
package evo.besida.exception;

/**
 * A request or connect was made before setCredentials.
 */
public class NoCredentialsException extends RuntimeException {

    public NoCredentialsException() {
        super("Credentials are not set");
    }
}
