// Stands in for the platform's InstantG5Type.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.IG5Type;

import org.threeten.bp.Instant;

public interface InstantG5Type extends IG5Type<Instant> {
    InstantG5Type INSTANCE = value -> value instanceof Instant;
}
