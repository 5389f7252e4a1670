/*
 * Adapts G5ZipFile operations to IZipFileBslInterface. Arguments typed as Object are turned into
 * plain values by toFilePath, toArchivePath and toEncryptionMethod, which check which runtime type
 * can accept each value. Most operations run inside handleExceptions, so an
 * InvalidEncryptionMethodException from the archive reaches the caller as
 * IllegalArgumentBslException. The constructor takes the file-system permission provider from the
 * calling process and passes it to G5ZipFile.create.
 */
package com.e1c.g5rt.appliedobjects.zip.xbsl.runtime;

import com.e1c.g5rt.appliedobjects.file.common.G5FileType;
import com.e1c.g5rt.appliedobjects.file.runtime.AllowAllFilePermissionProvider;
import com.e1c.g5rt.appliedobjects.file.runtime.G5File;
import com.e1c.g5rt.appliedobjects.file.runtime.IFileSystemPermissionProvider;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.appliedobjects.zip.common.G5ZipCompressionLevel;
import com.e1c.g5rt.appliedobjects.zip.common.G5ZipEncryptionMethod;
import com.e1c.g5rt.appliedobjects.zip.common.G5ZipEncryptionMethodType;
import com.e1c.g5rt.appliedobjects.zip.common.G5ZipEntryType;
import com.e1c.g5rt.appliedobjects.zip.runtime.G5ZipEntry;
import com.e1c.g5rt.appliedobjects.zip.runtime.G5ZipFile;
import com.e1c.g5rt.appliedobjects.zip.runtime.IMessageList;
import com.e1c.g5rt.appliedobjects.zip.runtime.InvalidEncryptionMethodException;
import com.e1c.g5rt.appliedobjects.zip.xbsl.compiletime.IZipFileBslInterface;
import com.e1c.g5rt.types.base.InstantG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.types.collections.impl.G5ReadableArray;
import com.e1c.g5rt.utils.common.G5Strings;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.exceptions.IllegalArgumentBslException;

import java8.util.function.Supplier;

import org.threeten.bp.Instant;

public final class ZipFileBslAdapter
        implements IZipFileBslInterface<G5ZipFile, G5ZipEntry, G5ReadableStream> {

    @Override
    public void extract(G5ZipFile receiver, Object entry, Object destination) {
        handleExceptions(() -> {
            // The entry may be a string or a G5ZipEntry and resolves to a path inside the archive;
            // the destination resolves to a file-system path.
            receiver.extract(toArchivePath(entry), toFilePath(destination));
            return null;
        });
    }

    @Override
    public void extractAll(G5ZipFile receiver, Object destination, boolean restoreDirectories) {
        handleExceptions(() -> {
            receiver.extractAll(toFilePath(destination), restoreDirectories);
            return null;
        });
    }

    @Override
    public IG5ReadableArray<G5ZipEntry> find(G5ZipFile receiver, String pathPart) {
        // The matching entries are wrapped in a readable array typed with G5ZipEntryType.
        return handleExceptions(() -> G5ReadableArray.wrapItems(G5ZipEntryType.INSTANCE, receiver.find(pathPart)));
    }

    @Override
    public boolean encryptedFilesExist(G5ZipFile receiver) {
        return handleExceptions(receiver::isEncrypted);
    }

    @Override
    public IG5ReadableArray<G5ZipEntry> entries(G5ZipFile receiver) {
        return handleExceptions(() -> G5ReadableArray.wrapItems(G5ZipEntryType.INSTANCE, receiver.getEntries()));
    }

    @Override
    public void add(
            G5ZipFile receiver,
            Object source,
            String pathInArchive,
            G5ZipCompressionLevel compressionLevel,
            Object encryptionMethod
    ) {
        handleExceptions(() -> {
            // This receiver overload takes the compression level before the path in the archive,
            // while the stream overload below takes the path first. An Undefined encryption method
            // is passed on as null.
            receiver.add(toFilePath(source), compressionLevel, pathInArchive, toEncryptionMethod(encryptionMethod));
            return null;
        });
    }

    @Override
    public void add(
            G5ZipFile receiver,
            G5ReadableStream source,
            String pathInArchive,
            G5ZipCompressionLevel compressionLevel,
            Object modifyTime,
            Object encryptionMethod
    ) {
        // The check runs outside handleExceptions, so the error is thrown before the archive is
        // touched; both null and blank paths are rejected.
        if (G5Strings.isNullOrBlank(pathInArchive)) {
            throw new IllegalArgumentBslException(IMessageList.MESSAGES.no_empty_path_in_archive());
        }
        handleExceptions(() -> {
            // Only a value accepted by InstantG5Type supplies the modification time. Anything
            // else, such as Undefined, falls back to the current system time in milliseconds.
            if (InstantG5Type.INSTANCE.canValueBeAssigned(modifyTime)) {
                receiver.add(
                        source,
                        pathInArchive,
                        compressionLevel,
                        toEncryptionMethod(encryptionMethod),
                        ((Instant) modifyTime).toEpochMilli()
                );
            } else {
                receiver.add(
                        source,
                        pathInArchive,
                        compressionLevel,
                        toEncryptionMethod(encryptionMethod),
                        System.currentTimeMillis()
                );
            }
            return null;
        });
    }

    @Override
    public void delete(G5ZipFile receiver, Object entry) {
        handleExceptions(() -> {
            // Deletion maps to the receiver's remove, with the entry resolved the same way as in
            // extract.
            receiver.remove(toArchivePath(entry));
            return null;
        });
    }

    @Override
    public String getComment(G5ZipFile receiver) {
        return handleExceptions(receiver::getComment);
    }

    @Override
    public void setComment(G5ZipFile receiver, String comment) {
        handleExceptions(() -> {
            receiver.setComment(comment);
            return null;
        });
    }

    @Override
    public G5ZipFile constructor(String archive, String password, IBslProcess process) {
        // The permission provider comes from the process and is the one given to the archive. The
        // AllowAllFilePermissionProvider in toFilePath only builds a G5File so that its path can
        // be read back.
        IFileSystemPermissionProvider permissionProvider = process.getService(IFileSystemPermissionProvider.class);
        return G5ZipFile.create(toFilePath(archive), password, permissionProvider);
    }

    @Override
    public String toString(G5ZipFile receiver) {
        return receiver.toString();
    }

    /**
     * The checks run in a fixed order: string, then zip entry, then file. A zip entry yields its
     * path inside the archive, not a file-system path. Any other value throws
     * IllegalStateException.
     */
    private String toFilePath(Object value) {
        if (StringG5Type.INSTANCE.canValueBeAssigned(value)) {
            return new G5File(AllowAllFilePermissionProvider.INSTANCE, (String) value).getPath();
        } else if (G5ZipEntryType.INSTANCE.canValueBeAssigned(value)) {
            return ((G5ZipEntry) value).pathInArchive();
        } else if (G5FileType.INSTANCE.canValueBeAssigned(value)) {
            return ((G5File) value).getPath();
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Strings are used as given, and entries give their pathInArchive. G5File values are not
     * accepted here and throw IllegalStateException.
     */
    private String toArchivePath(Object value) {
        if (StringG5Type.INSTANCE.canValueBeAssigned(value)) {
            return (String) value;
        } else if (G5ZipEntryType.INSTANCE.canValueBeAssigned(value)) {
            return ((G5ZipEntry) value).pathInArchive();
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Undefined becomes null, which the receiver's add methods receive as the encryption method.
     * Any value that is neither Undefined nor an encryption method throws IllegalStateException.
     */
    private G5ZipEncryptionMethod toEncryptionMethod(Object value) {
        if (UndefinedG5Type.INSTANCE.canValueBeAssigned(value)) {
            return null;
        } else if (G5ZipEncryptionMethodType.INSTANCE.canValueBeAssigned(value)) {
            return (G5ZipEncryptionMethod) value;
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Only InvalidEncryptionMethodException is translated, and its message and cause are kept.
     * Every other exception propagates unchanged.
     */
    private <T> T handleExceptions(Supplier<T> supplier) {
        try {
            return supplier.get();
        } catch (InvalidEncryptionMethodException e) {
            throw new IllegalArgumentBslException(e.getMessage(), e);
        }
    }
}
