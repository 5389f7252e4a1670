// Stands in for the platform's G5ZipCompressionLevel.
package com.e1c.g5rt.appliedobjects.zip.common;

public enum G5ZipCompressionLevel {
    NONE,
    NORMAL,
    MAXIMUM
}
