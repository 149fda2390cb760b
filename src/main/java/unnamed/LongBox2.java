/*
 * Mutable, serializable holder for one long value that prints as that number.
 */
package unnamed;

import java.io.Serializable;

public final class LongBox2 implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
