// Stands in for the platform's G5ReadableStream.
package com.e1c.g5rt.appliedobjects.stream.runtime;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class G5ReadableStream extends FilterInputStream {
    private G5ReadableStream(InputStream in) {
        super(in);
    }

    public static G5ReadableStream wrap(InputStream in) {
        return new G5ReadableStream(in);
    }
}
