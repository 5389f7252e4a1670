// Stands in for the platform's InvalidEncryptionMethodException.
package com.e1c.g5rt.appliedobjects.zip.runtime;

public class InvalidEncryptionMethodException extends RuntimeException {
    public InvalidEncryptionMethodException(String message) {
        super(message);
    }
}
