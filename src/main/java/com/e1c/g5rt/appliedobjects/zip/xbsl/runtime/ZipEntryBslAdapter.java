/*
 * Exposes the properties of a G5ZipEntry through IZipEntryBslInterface by forwarding each getter
 * to the receiver passed in. The adapter keeps no state of its own, so one instance can answer for
 * any entry.
 */
package com.e1c.g5rt.appliedobjects.zip.xbsl.runtime;

import com.e1c.g5rt.appliedobjects.zip.runtime.G5ZipEntry;
import com.e1c.g5rt.appliedobjects.zip.xbsl.compiletime.IZipEntryBslInterface;

import org.threeten.bp.Instant;

public final class ZipEntryBslAdapter implements IZipEntryBslInterface<G5ZipEntry> {
    @Override
    public String getName(G5ZipEntry receiver) {
        // The name here includes the extension; getNameWithoutExtension and getExtension return
        // the two parts separately.
        return receiver.nameWithExtension();
    }

    @Override
    public String getNameWithoutExtension(G5ZipEntry receiver) {
        return receiver.nameWithoutExtension();
    }

    @Override
    public String getExtension(G5ZipEntry receiver) {
        return receiver.extension();
    }

    @Override
    public String getPathInArchive(G5ZipEntry receiver) {
        return receiver.pathInArchive();
    }

    @Override
    public long getCompressedSize(G5ZipEntry receiver) {
        return receiver.compressedSize();
    }

    @Override
    public long getUncompressedSize(G5ZipEntry receiver) {
        return receiver.uncompressedSize();
    }

    @Override
    public Instant getModifyTime(G5ZipEntry receiver) {
        // The entry stores its time as epoch milliseconds, which is converted to an Instant; for
        // example, a stored 1000 becomes the instant one second after the epoch.
        return Instant.ofEpochMilli(receiver.modifyEpochTimeInMillis());
    }

    @Override
    public boolean isCompressed(G5ZipEntry receiver) {
        return receiver.isCompressed();
    }

    @Override
    public boolean isDirectory(G5ZipEntry receiver) {
        return receiver.isDirectory();
    }

    @Override
    public boolean isEncrypt(G5ZipEntry receiver) {
        return receiver.isEncrypt();
    }
}
