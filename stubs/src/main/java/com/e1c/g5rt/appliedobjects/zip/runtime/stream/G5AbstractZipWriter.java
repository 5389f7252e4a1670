// Stands in for the platform's G5AbstractZipWriter.
package com.e1c.g5rt.appliedobjects.zip.runtime.stream;

import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.appliedobjects.zip.common.G5ZipCompressionLevel;

public abstract class G5AbstractZipWriter {
    public abstract void add(G5ReadableStream entryStream, String pathInArchive, G5ZipCompressionLevel level,
                             long modifyEpochTimeInMillis);

    public void add(G5ReadableStream entryStream, String pathInArchive, G5ZipCompressionLevel level) {
        add(entryStream, pathInArchive, level, System.currentTimeMillis());
    }

    public abstract void write();
}
