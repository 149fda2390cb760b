/*
 * Immutable node holding a boolean plus source info. It renders as true or false, reports type
 * code 4 and exposes the boxed value. withContext returns a copy bound to new source info with the
 * same value.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanValue extends Node implements Serializable {
    public final boolean value;

    public BooleanValue(Scope2 sourceInfo, boolean z) {
        super(sourceInfo);
        this.value = z;
    }

    @Override
    public final String toText() {
        return this.value ? "true" : "false";
    }

    @Override
    public final int getTypeCode() {
        return 4;
    }

    @Override
    public final Object getRawValue() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final Node withContext(Scope2 sourceInfo) {
        return new BooleanValue(sourceInfo, this.value);
    }
}
