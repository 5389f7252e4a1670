// Stands in for the platform's G5ZipEntry.
package com.e1c.g5rt.appliedobjects.zip.runtime;

import java.io.File;

import net.lingala.zip4j.model.AESExtraDataRecord;
import net.lingala.zip4j.model.AbstractFileHeader;
import net.lingala.zip4j.model.enums.CompressionMethod;

public final class G5ZipEntry {
    private final AbstractFileHeader header;

    public G5ZipEntry(AbstractFileHeader header) {
        this.header = header;
    }

    public String nameWithExtension() {
        return new File(pathInArchive()).getName();
    }

    public String nameWithoutExtension() {
        String name = nameWithExtension();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public String extension() {
        String name = nameWithExtension();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public String pathInArchive() {
        return header.getFileName();
    }

    public long compressedSize() {
        return header.getCompressedSize();
    }

    public long uncompressedSize() {
        return header.getUncompressedSize();
    }

    public long modifyEpochTimeInMillis() {
        return header.getLastModifiedTimeEpoch();
    }

    public boolean isCompressed() {
        AESExtraDataRecord aes = header.getAesExtraDataRecord();
        return (aes != null ? aes.getCompressionMethod() : header.getCompressionMethod()) != CompressionMethod.STORE;
    }

    public boolean isDirectory() {
        return header.isDirectory();
    }

    public boolean isEncrypt() {
        return header.isEncrypted();
    }
}
