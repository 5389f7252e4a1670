// Stands in for the platform's script interface of the ZipEntry type.
package com.e1c.g5rt.appliedobjects.zip.xbsl.compiletime;

import org.threeten.bp.Instant;

public interface IZipEntryBslInterface<E> {
    String getName(E receiver);

    String getNameWithoutExtension(E receiver);

    String getExtension(E receiver);

    String getPathInArchive(E receiver);

    long getCompressedSize(E receiver);

    long getUncompressedSize(E receiver);

    Instant getModifyTime(E receiver);

    boolean isCompressed(E receiver);

    boolean isDirectory(E receiver);

    boolean isEncrypt(E receiver);
}
