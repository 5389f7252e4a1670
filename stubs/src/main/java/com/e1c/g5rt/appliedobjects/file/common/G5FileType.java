// Stands in for the platform's G5FileType.
package com.e1c.g5rt.appliedobjects.file.common;

import com.e1c.g5rt.appliedobjects.file.runtime.G5File;
import com.e1c.g5rt.types.IG5Type;

public interface G5FileType extends IG5Type<G5File> {
    G5FileType INSTANCE = value -> value instanceof G5File;
}
