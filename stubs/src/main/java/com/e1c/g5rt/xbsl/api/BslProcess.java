// Stands in for the engine's process: it hands out its services.
package com.e1c.g5rt.xbsl.api;

import java.util.Arrays;

public final class BslProcess implements IBslProcess {
    private final Object[] services;

    public BslProcess(Object... services) {
        this.services = services;
    }

    @Override
    public <T> T getService(Class<T> type) {
        return Arrays.stream(services).filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** The engine closes a script's resources when the script ends. */
    @Override
    public void registerResourceSilent(AutoCloseable resource) {
    }
}
