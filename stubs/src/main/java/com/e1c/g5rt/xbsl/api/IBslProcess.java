// Stands in for the platform's IBslProcess, a script run.
package com.e1c.g5rt.xbsl.api;

public interface IBslProcess {
    <T> T getService(Class<T> type);

    void registerResourceSilent(AutoCloseable resource);
}
