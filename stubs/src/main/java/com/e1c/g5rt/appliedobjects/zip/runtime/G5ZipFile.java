// Stands in for the platform's G5ZipFile.
package com.e1c.g5rt.appliedobjects.zip.runtime;

import com.e1c.g5rt.appliedobjects.file.runtime.IFileSystemPermissionProvider;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.appliedobjects.zip.common.G5ZipCompressionLevel;
import com.e1c.g5rt.appliedobjects.zip.common.G5ZipEncryptionMethod;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.stream.Collectors;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public final class G5ZipFile {
    private final ZipFile zipFile;
    private final boolean hasPassword;

    private G5ZipFile(ZipFile zipFile, boolean hasPassword) {
        this.zipFile = zipFile;
        this.hasPassword = hasPassword;
    }

    public static G5ZipFile create(String path, String password, IFileSystemPermissionProvider permissionProvider) {
        boolean hasPassword = password != null && !password.isEmpty();
        return new G5ZipFile(new ZipFile(path, hasPassword ? password.toCharArray() : null), hasPassword);
    }

    public static ZipParameters parameters(G5ZipCompressionLevel level, G5ZipEncryptionMethod method,
                                           boolean hasPassword) {
        if (method != null && !hasPassword) {
            throw new InvalidEncryptionMethodException("No password to encrypt with.");
        }
        ZipParameters parameters = new ZipParameters();
        if (level == G5ZipCompressionLevel.NONE) {
            parameters.setCompressionMethod(CompressionMethod.STORE);
        } else if (level == G5ZipCompressionLevel.MAXIMUM) {
            parameters.setCompressionLevel(CompressionLevel.MAXIMUM);
        }
        if (method != null) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(
                    method == G5ZipEncryptionMethod.ZIP_STANDARD ? EncryptionMethod.ZIP_STANDARD : EncryptionMethod.AES);
            parameters.setAesKeyStrength(
                    method == G5ZipEncryptionMethod.AES_128 ? AesKeyStrength.KEY_STRENGTH_128 : AesKeyStrength.KEY_STRENGTH_256);
        }
        return parameters;
    }

    public void extract(String pathInArchive, String destinationFolder) {
        call(() -> {
            zipFile.extractFile(pathInArchive, destinationFolder);
            return null;
        });
    }

    public void extractAll(String destinationFolder, boolean restoreDirectories) {
        call(() -> {
            if (restoreDirectories) {
                zipFile.extractAll(destinationFolder);
            } else {
                for (FileHeader header : zipFile.getFileHeaders()) {
                    if (!header.isDirectory()) {
                        zipFile.extractFile(header, destinationFolder, new G5ZipEntry(header).nameWithExtension());
                    }
                }
            }
            return null;
        });
    }

    public List<G5ZipEntry> find(String pathPart) {
        return getEntries().stream().filter(entry -> entry.pathInArchive().contains(pathPart)).collect(Collectors.toList());
    }

    public List<G5ZipEntry> getEntries() {
        return call(zipFile::getFileHeaders).stream().map(G5ZipEntry::new).collect(Collectors.toList());
    }

    public boolean isEncrypted() {
        return call(zipFile::isEncrypted);
    }

    public void add(String sourcePath, G5ZipCompressionLevel level, String pathInArchive, G5ZipEncryptionMethod method) {
        ZipParameters parameters = parameters(level, method, hasPassword);
        parameters.setFileNameInZip(pathInArchive);
        call(() -> {
            zipFile.addFile(sourcePath, parameters);
            return null;
        });
    }

    public void add(G5ReadableStream source, String pathInArchive, G5ZipCompressionLevel level,
                    G5ZipEncryptionMethod method, long modifyEpochTimeInMillis) {
        ZipParameters parameters = parameters(level, method, hasPassword);
        parameters.setFileNameInZip(pathInArchive);
        parameters.setLastModifiedFileTime(modifyEpochTimeInMillis);
        call(() -> {
            zipFile.addStream(source, parameters);
            return null;
        });
    }

    public void remove(String pathInArchive) {
        call(() -> {
            zipFile.removeFile(pathInArchive);
            return null;
        });
    }

    public String getComment() {
        return call(zipFile::getComment);
    }

    public void setComment(String comment) {
        call(() -> {
            zipFile.setComment(comment);
            return null;
        });
    }

    @Override
    public String toString() {
        return zipFile.toString();
    }

    private interface ZipCall<T> {
        T run() throws IOException;
    }

    private static <T> T call(ZipCall<T> zipCall) {
        try {
            return zipCall.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
