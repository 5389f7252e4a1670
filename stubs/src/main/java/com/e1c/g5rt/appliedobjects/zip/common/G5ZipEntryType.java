// Stands in for the platform's G5ZipEntryType.
package com.e1c.g5rt.appliedobjects.zip.common;

import com.e1c.g5rt.appliedobjects.zip.runtime.G5ZipEntry;
import com.e1c.g5rt.types.IG5Type;

public interface G5ZipEntryType extends IG5Type<G5ZipEntry> {
    G5ZipEntryType INSTANCE = value -> value instanceof G5ZipEntry;
}
