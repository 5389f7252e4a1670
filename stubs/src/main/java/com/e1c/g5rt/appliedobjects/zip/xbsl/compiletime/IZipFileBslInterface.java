// Stands in for the platform's script interface of the ZipFile type.
package com.e1c.g5rt.appliedobjects.zip.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.zip.common.G5ZipCompressionLevel;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.xbsl.api.IBslProcess;

public interface IZipFileBslInterface<F, E, RS> {
    void extract(F receiver, Object entry, Object destination);

    void extractAll(F receiver, Object destination, boolean restoreDirectories);

    IG5ReadableArray<E> find(F receiver, String pathPart);

    boolean encryptedFilesExist(F receiver);

    IG5ReadableArray<E> entries(F receiver);

    void add(F receiver, Object source, String pathInArchive, G5ZipCompressionLevel compressionLevel,
             Object encryptionMethod);

    void add(F receiver, RS source, String pathInArchive, G5ZipCompressionLevel compressionLevel, Object modifyTime,
             Object encryptionMethod);

    void delete(F receiver, Object entry);

    String getComment(F receiver);

    void setComment(F receiver, String comment);

    F constructor(String archive, String password, IBslProcess process);

    String toString(F receiver);
}
