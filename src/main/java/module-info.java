/**
 * Declares the module that exports the zip adapter package. Nearly all dependencies are required
 * transitively, so modules that read this one also read the file, stream, zip, type and engine
 * modules its public signatures use.
 */
module com.e1c.g5rt.appliedobjects.zip.xbsl.runtime {
    exports com.e1c.g5rt.appliedobjects.zip.xbsl.runtime;

    requires transitive com.e1c.annotations;
    requires transitive com.e1c.g5rt.appliedobjects.api;
    requires transitive com.e1c.g5rt.appliedobjects.file.runtime;
    requires transitive com.e1c.g5rt.appliedobjects.file.xbsl.runtime;
    requires transitive com.e1c.g5rt.appliedobjects.stream.common;
    requires transitive com.e1c.g5rt.appliedobjects.stream.xbsl.runtime;
    requires transitive com.e1c.g5rt.appliedobjects.zip.common;
    requires transitive com.e1c.g5rt.appliedobjects.zip.runtime;
    requires transitive com.e1c.g5rt.appliedobjects.zip.xbsl.compiletime;
    requires transitive com.e1c.g5rt.types;
    requires transitive com.e1c.g5rt.utils.common;
    requires transitive com.e1c.g5rt.xbsl.engine;
    requires transitive auto.service.annotations;

    requires transitive com.e1c.g5rt.xbsl.mogen.rtlib;
    // This is the one dependency that is not transitive, so modules that read this module do not
    // automatically read it.
    requires com.e1c.g5rt.xbsl.mogen.utils;
    requires transitive com.e1c.g5rt.xbsl.utils;

}
