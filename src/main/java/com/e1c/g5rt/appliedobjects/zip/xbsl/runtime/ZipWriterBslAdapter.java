/*
 * Adapts G5AbstractZipWriter to IZipWriterBslInterface. Both constructors build the writer with
 * G5ZipWriterBuilder from an output stream, a default compression level, a thread count and a
 * comment; the second also sets an encryption method and a password. Calls to add hand entry
 * streams to the writer. The write call invokes the writer's write and translates its
 * IllegalStateException into IllegalStateBslException. Deprecation warnings are suppressed for the
 * whole class.
 */
package com.e1c.g5rt.appliedobjects.zip.xbsl.runtime;

import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5WritableStream;
import com.e1c.g5rt.appliedobjects.zip.common.G5ZipCompressionLevel;
import com.e1c.g5rt.appliedobjects.zip.common.G5ZipEncryptionMethod;
import com.e1c.g5rt.appliedobjects.zip.runtime.IMessageList;
import com.e1c.g5rt.appliedobjects.zip.runtime.stream.G5AbstractZipWriter;
import com.e1c.g5rt.appliedobjects.zip.runtime.stream.G5ZipWriterBuilder;
import com.e1c.g5rt.appliedobjects.zip.xbsl.compiletime.IZipWriterBslInterface;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.xbsl.api.exceptions.IllegalArgumentBslException;
import com.e1c.g5rt.xbsl.api.exceptions.IllegalStateBslException;

import org.threeten.bp.Instant;

@SuppressWarnings("deprecation")
public final class ZipWriterBslAdapter
        implements IZipWriterBslInterface<G5AbstractZipWriter, G5WritableStream, G5ReadableStream> {

    @Override
    public void add(
            G5AbstractZipWriter receiver,
            G5ReadableStream entryStream,
            String pathInArchive,
            Object compressionLevel,
            Object modifyTime
    ) {
        // Only the empty string is rejected here. A path of spaces passes, unlike the blank check
        // in ZipFileBslAdapter.
        if (pathInArchive.isEmpty()) {
            throw new IllegalArgumentBslException(IMessageList.MESSAGES.no_empty_path_in_archive());
        }
        // Undefined is detected by identity with UndefinedG5Type.VALUE_INSTANCE and becomes a null
        // level. Any other value is cast to G5ZipCompressionLevel.
        G5ZipCompressionLevel compLevel = compressionLevel == UndefinedG5Type.VALUE_INSTANCE
                ? null : (G5ZipCompressionLevel) compressionLevel;
        // Without a time, the overload that takes no modification time is called; otherwise the
        // Instant is converted to epoch milliseconds.
        if (modifyTime != UndefinedG5Type.VALUE_INSTANCE) {
            receiver.add(entryStream, pathInArchive, compLevel, ((Instant) modifyTime).toEpochMilli());
        } else {
            receiver.add(entryStream, pathInArchive, compLevel);
        }
    }

    @Override
    public void write(G5AbstractZipWriter receiver) {
        try {
            receiver.write();
        } catch (IllegalStateException e) {
            // The message and cause are kept when the exception is rewrapped for the BSL side.
            throw new IllegalStateBslException(e.getMessage(), e);
        }
    }

    @Override
    public G5AbstractZipWriter constructorWithCompressionOption(G5WritableStream g5WritableStream,
                                                                G5ZipCompressionLevel compressionLevel,
                                                                long maximumThreadsCount,
                                                                String comment) {
        return G5ZipWriterBuilder.newBuilder()
                .setOutputStream(g5WritableStream)
                .setDefaultCompressionLevel(compressionLevel)
                .setComment(comment)
                .setThreadsNumber((int) maximumThreadsCount)
                .build();
    }

    @Override
    public G5AbstractZipWriter constructorWithCompressionOptionAndEncryption(G5WritableStream g5WritableStream,
                                                                             String password,
                                                                             G5ZipCompressionLevel compressionLevel,
                                                                             G5ZipEncryptionMethod encryptionMethod,
                                                                             long maximumThreadsCount,
                                                                             String comment) {
        // This path repeats the plain constructor's builder settings and adds the encryption
        // method and password before build.
        return G5ZipWriterBuilder
                .newBuilder()
                .setOutputStream(g5WritableStream)
                .setDefaultCompressionLevel(compressionLevel)
                .setG5ZipEncryptionMethod(encryptionMethod)
                .setThreadsNumber((int) maximumThreadsCount)
                .setPassword(password)
                .setComment(comment)
                .build();
    }
}
