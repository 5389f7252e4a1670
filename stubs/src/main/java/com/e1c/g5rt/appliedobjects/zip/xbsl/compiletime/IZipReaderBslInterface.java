// Stands in for the platform's script interface of the ZipReader type.
package com.e1c.g5rt.appliedobjects.zip.xbsl.compiletime;

import com.e1c.g5rt.xbsl.api.IBslProcess;

public interface IZipReaderBslInterface<R, RS> {
    boolean next(R receiver);

    Object getEntry(R receiver);

    RS getEntryStream(R receiver, IBslProcess bslProcess);

    R constructor(RS stream, String password);
}
