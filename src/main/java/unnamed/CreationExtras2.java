/*
 * Value wrapper around an insertion-ordered map of extras. Equality, hash code and text form all
 * come from that map alone, so any two instances compare equal when their maps hold equal entries.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras2 {
    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public final boolean equals(Object object) {
        boolean result;
        block3: {
            block2: {
                // Any argument that is not a CreationExtras2, null included, fails instanceof and
                // yields false.
                if (!(object instanceof CreationExtras2)) break block2;
                object = ((CreationExtras2) object).extras;
                if (!this.extras.equals(object)) break block2;
                result = true;
                break block3;
            }
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        String string = "CreationExtras(extras=" + this.extras + ")";
        return string;
    }
}
