// Stands in for the platform's IG5Type, the type descriptors' type.
package com.e1c.g5rt.types;

public interface IG5Type<T> {
    boolean canValueBeAssigned(Object value);
}
