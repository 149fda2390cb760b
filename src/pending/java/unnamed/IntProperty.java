/*
 * Exposes a BookmarkCounter's count as a Compose MutableState value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public interface IntProperty extends MutableState, BooleanState {
    @Override
    default Object getValue() {
        return ((BookmarkCounter) this).getCount();
    }

    /**
     * Accepts any Number and truncates it with intValue.
     */
    @Override
    default void setValue(Object obj) {
        ((BookmarkCounter) this).setCount(((Number) obj).intValue());
    }
}
