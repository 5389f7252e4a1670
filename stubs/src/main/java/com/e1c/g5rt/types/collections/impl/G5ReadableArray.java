// Stands in for the platform's G5ReadableArray.
package com.e1c.g5rt.types.collections.impl;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;

import java.util.ArrayList;
import java.util.Collection;

public final class G5ReadableArray<T> extends ArrayList<T> implements IG5ReadableArray<T> {
    private G5ReadableArray(Collection<? extends T> items) {
        super(items);
    }

    public static <T> G5ReadableArray<T> wrapItems(IG5Type<T> itemType, Collection<? extends T> items) {
        return new G5ReadableArray<>(items);
    }
}
