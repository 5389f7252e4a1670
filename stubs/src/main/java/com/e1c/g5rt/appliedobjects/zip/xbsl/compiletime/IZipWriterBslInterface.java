// Stands in for the platform's script interface of the ZipWriter type.
package com.e1c.g5rt.appliedobjects.zip.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.zip.common.G5ZipCompressionLevel;
import com.e1c.g5rt.appliedobjects.zip.common.G5ZipEncryptionMethod;

public interface IZipWriterBslInterface<W, WS, RS> {
    void add(W receiver, RS entryStream, String pathInArchive, Object compressionLevel, Object modifyTime);

    void write(W receiver);

    W constructorWithCompressionOption(WS stream, G5ZipCompressionLevel compressionLevel, long maximumThreadsCount,
                                       String comment);

    W constructorWithCompressionOptionAndEncryption(WS stream, String password, G5ZipCompressionLevel compressionLevel,
                                                    G5ZipEncryptionMethod encryptionMethod, long maximumThreadsCount,
                                                    String comment);
}
