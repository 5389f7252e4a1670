// Stands in for the platform's G5ZipReader.
package com.e1c.g5rt.appliedobjects.zip.runtime.stream;

import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.appliedobjects.zip.runtime.G5ZipEntry;
import com.e1c.g5rt.types.base.UndefinedG5Type;

import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.LocalFileHeader;

public final class G5ZipReader {
    private final ZipInputStream zipStream;
    private G5ZipEntry entry;

    private G5ZipReader(ZipInputStream zipStream) {
        this.zipStream = zipStream;
    }

    public static G5ZipReader create(G5ReadableStream stream, String password) {
        return new G5ZipReader(new ZipInputStream(stream, password == null ? null : password.toCharArray()));
    }

    public boolean next() {
        entry = null;
        try {
            LocalFileHeader header = zipStream.getNextEntry();
            entry = header == null ? null : new G5ZipEntry(header);
            return entry != null;
        } catch (IOException e) {
            throw new InvalidEntryException(e.getMessage(), e);
        }
    }

    public Object getEntry() {
        return entry == null ? UndefinedG5Type.VALUE_INSTANCE : entry;
    }

    public InputStream getEntryStream() {
        if (entry == null) {
            throw new InvalidEntryException("No current entry.", null);
        }
        return zipStream;
    }
}
