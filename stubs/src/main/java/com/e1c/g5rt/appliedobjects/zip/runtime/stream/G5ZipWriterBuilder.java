// Stands in for the platform's G5ZipWriterBuilder, which builds itself as the one writer.
package com.e1c.g5rt.appliedobjects.zip.runtime.stream;

import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5WritableStream;
import com.e1c.g5rt.appliedobjects.zip.common.G5ZipCompressionLevel;
import com.e1c.g5rt.appliedobjects.zip.common.G5ZipEncryptionMethod;
import com.e1c.g5rt.appliedobjects.zip.runtime.G5ZipFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.lingala.zip4j.io.outputstream.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;

public final class G5ZipWriterBuilder extends G5AbstractZipWriter {
    private final Map<ZipParameters, InputStream> entries = new LinkedHashMap<>();
    private boolean written;
    private G5WritableStream outputStream;
    private G5ZipCompressionLevel defaultCompressionLevel;
    private String comment;
    private G5ZipEncryptionMethod encryptionMethod;
    private String password;

    public static G5ZipWriterBuilder newBuilder() {
        return new G5ZipWriterBuilder();
    }

    public G5ZipWriterBuilder setOutputStream(G5WritableStream outputStream) {
        this.outputStream = outputStream;
        return this;
    }

    public G5ZipWriterBuilder setDefaultCompressionLevel(G5ZipCompressionLevel defaultCompressionLevel) {
        this.defaultCompressionLevel = defaultCompressionLevel;
        return this;
    }

    public G5ZipWriterBuilder setComment(String comment) {
        this.comment = comment;
        return this;
    }

    /** Not kept: the stand-in writes on one thread. */
    public G5ZipWriterBuilder setThreadsNumber(int threadsNumber) {
        return this;
    }

    public G5ZipWriterBuilder setG5ZipEncryptionMethod(G5ZipEncryptionMethod encryptionMethod) {
        this.encryptionMethod = encryptionMethod;
        return this;
    }

    public G5ZipWriterBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public G5AbstractZipWriter build() {
        return this;
    }

    @Override
    public void add(G5ReadableStream entryStream, String pathInArchive, G5ZipCompressionLevel level,
                    long modifyEpochTimeInMillis) {
        ZipParameters parameters = G5ZipFile.parameters(level == null ? defaultCompressionLevel : level,
                encryptionMethod, password != null && !password.isEmpty());
        parameters.setFileNameInZip(pathInArchive);
        parameters.setLastModifiedFileTime(modifyEpochTimeInMillis);
        entries.put(parameters, entryStream);
    }

    @Override
    public void write() {
        if (written) {
            throw new IllegalStateException("Already written.");
        }
        written = true;
        try (ZipOutputStream zipStream = new ZipOutputStream(outputStream,
                password == null ? null : password.toCharArray())) {
            for (Map.Entry<ZipParameters, InputStream> entry : entries.entrySet()) {
                byte[] data = entry.getValue().readAllBytes();
                // zip4j needs a stored entry's size before its data.
                entry.getKey().setEntrySize(data.length);
                zipStream.putNextEntry(entry.getKey());
                zipStream.write(data);
                zipStream.closeEntry();
            }
            zipStream.setComment(comment);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
