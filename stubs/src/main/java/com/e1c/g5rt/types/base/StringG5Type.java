// Stands in for the platform's StringG5Type.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.IG5Type;

public interface StringG5Type extends IG5Type<String> {
    StringG5Type INSTANCE = value -> value instanceof String;
}
