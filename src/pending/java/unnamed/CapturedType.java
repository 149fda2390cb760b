/*
 * Wraps a TypeProjection as a TypeInfo; supertypes stays null until assigned from outside, and
 * toString shows only the projection.
 */
package unnamed;

import java.util.ArrayList;

public final class CapturedType implements TypeInfo {
    public ArrayList supertypes;
    public final TypeProjection projection;

    public CapturedType(TypeProjection typeProjection) {
        this.projection = typeProjection;
    }

    @Override
    public String toString() {
        return "CapturedType(" + this.projection + ')';
    }
}
