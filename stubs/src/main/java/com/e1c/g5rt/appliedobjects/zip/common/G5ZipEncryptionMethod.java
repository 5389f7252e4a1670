// Stands in for the platform's G5ZipEncryptionMethod.
package com.e1c.g5rt.appliedobjects.zip.common;

public enum G5ZipEncryptionMethod {
    ZIP_STANDARD,
    AES_128,
    AES_256
}
