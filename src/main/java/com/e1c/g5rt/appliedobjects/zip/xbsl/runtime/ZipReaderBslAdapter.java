/*
 * Adapts G5ZipReader to IZipReaderBslInterface. Each operation, including construction, runs
 * through doTask, so an InvalidEntryException raised while reading the stream surfaces as
 * IllegalStateBslException.
 */
package com.e1c.g5rt.appliedobjects.zip.xbsl.runtime;

import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.appliedobjects.zip.runtime.stream.G5ZipReader;
import com.e1c.g5rt.appliedobjects.zip.runtime.stream.InvalidEntryException;
import com.e1c.g5rt.appliedobjects.zip.xbsl.compiletime.IZipReaderBslInterface;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.exceptions.IllegalStateBslException;

import java8.util.function.Supplier;

public final class ZipReaderBslAdapter implements IZipReaderBslInterface<G5ZipReader, G5ReadableStream> {

    @Override
    public boolean next(G5ZipReader receiver) {
        return doTask(receiver::next);
    }

    @Override
    public Object getEntry(G5ZipReader receiver) {
        return doTask(receiver::getEntry);
    }

    @Override
    public G5ReadableStream getEntryStream(G5ZipReader receiver, IBslProcess bslProcess) {
        return doTask(() -> {
            // The raw entry stream is wrapped as a G5ReadableStream and registered with the
            // process as a resource before it is returned.
            G5ReadableStream readableStream = G5ReadableStream.wrap(receiver.getEntryStream());
            bslProcess.registerResourceSilent(readableStream);
            return readableStream;
        });
    }

    @Override
    public G5ZipReader constructor(G5ReadableStream g5ReadableStream, String password) {
        // Creation also goes through doTask, so an InvalidEntryException thrown while opening the
        // reader is translated too.
        return doTask(() -> G5ZipReader.create(g5ReadableStream, password));
    }

    /**
     * Only InvalidEntryException is converted, with the original exception kept as the cause.
     * Other exceptions pass through.
     */
    private <T> T doTask(Supplier<T> resultSupplier) {
        try {
            return resultSupplier.get();
        } catch (InvalidEntryException e) {
            throw new IllegalStateBslException(e);
        }
    }
}
