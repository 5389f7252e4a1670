// Stands in for the platform's G5ZipEncryptionMethodType.
package com.e1c.g5rt.appliedobjects.zip.common;

import com.e1c.g5rt.types.IG5Type;

public interface G5ZipEncryptionMethodType extends IG5Type<G5ZipEncryptionMethod> {
    G5ZipEncryptionMethodType INSTANCE = value -> value instanceof G5ZipEncryptionMethod;
}
