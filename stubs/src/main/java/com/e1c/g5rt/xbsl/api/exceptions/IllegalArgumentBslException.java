// Stands in for the platform's IllegalArgumentBslException.
package com.e1c.g5rt.xbsl.api.exceptions;

public class IllegalArgumentBslException extends RuntimeException {
    public IllegalArgumentBslException(String message) {
        super(message);
    }

    public IllegalArgumentBslException(String message, Throwable cause) {
        super(message, cause);
    }
}
