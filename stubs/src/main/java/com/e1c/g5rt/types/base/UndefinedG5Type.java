// Stands in for the platform's UndefinedG5Type and Undefined, its one value.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.IG5Type;

public interface UndefinedG5Type extends IG5Type<Object> {
    Object VALUE_INSTANCE = new Object();
    UndefinedG5Type INSTANCE = value -> value == VALUE_INSTANCE;
}
