/*
 * Wraps an initializer in a LazyHolder and returns the holder's value from map, ignoring the
 * Density argument.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class LazyValueProvider implements ResultMapper {
    public final LazyHolder lazyValue;

    public LazyValueProvider(Action initializer) {
        this.lazyValue = new LazyHolder(initializer);
    }

    @Override
    public final Object map(Density it) {
        return lazyValue.getValue();
    }
}
