// Stands in for the engine's process: it hands out its services and closes registered resources.
package com.e1c.g5rt.xbsl.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BslProcess implements IBslProcess, AutoCloseable {
    private final Object[] services;
    private final List<AutoCloseable> resources = new ArrayList<>();

    public BslProcess(Object... services) {
        this.services = services;
    }

    @Override
    public <T> T getService(Class<T> type) {
        return Arrays.stream(services).filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    @Override
    public void registerResourceSilent(AutoCloseable resource) {
        resources.add(resource);
    }

    @Override
    public void close() throws Exception {
        for (AutoCloseable resource : resources) {
            resource.close();
        }
    }
}
