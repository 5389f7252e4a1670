// Stands in for the platform's InvalidEntryException.
package com.e1c.g5rt.appliedobjects.zip.runtime.stream;

public class InvalidEntryException extends RuntimeException {
    public InvalidEntryException(String message, Throwable cause) {
        super(message, cause);
    }
}
