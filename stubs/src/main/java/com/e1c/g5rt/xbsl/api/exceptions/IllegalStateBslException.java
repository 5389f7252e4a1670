// Stands in for the platform's IllegalStateBslException.
package com.e1c.g5rt.xbsl.api.exceptions;

public class IllegalStateBslException extends RuntimeException {
    public IllegalStateBslException(Throwable cause) {
        super(cause);
    }

    public IllegalStateBslException(String message, Throwable cause) {
        super(message, cause);
    }
}
