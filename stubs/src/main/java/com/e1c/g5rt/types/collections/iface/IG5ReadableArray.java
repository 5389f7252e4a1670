// Stands in for the platform's IG5ReadableArray.
package com.e1c.g5rt.types.collections.iface;

public interface IG5ReadableArray<T> {
    int size();

    T get(int index);
}
