/*
 * Holds a list of items plus a changed flag, with value equality over both and a fixed type key.
 */
package unnamed;

import java.util.ArrayList;

public final class BoolListState implements TypedElement {
    public static final ClassKey TYPE = new ClassKey(TypeReflector.factory.getKotlinClass(BoolListState.class));
    public final ArrayList items;
    public boolean changed;

    public BoolListState() {
        this.items = new ArrayList();
    }

    @Override
    public final ClassKey getType() {
        return TYPE;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> clsI = obj != null ? obj.getClass() : null;
        // Requires the exact class, so a subclass instance never compares equal even with matching
        // fields.
        if (BoolListState.class.equals(clsI)) {
            obj.getClass();
            BoolListState boolListState = (BoolListState) obj;
            return this.changed == boolListState.changed && this.items.equals(boolListState.items);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the list hash with 31 times the flag's hash: Boolean.hashCode gives 1231 for
        // true and 1237 for false, so the flag shifts the hash by 38161 or 38347.
        return this.items.hashCode() + (Boolean.hashCode(this.changed) * 31);
    }
}
