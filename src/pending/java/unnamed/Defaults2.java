/*
 * Singleton exposing Compose's default Density as a constant.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class Defaults2 {
    public static final Defaults2 INSTANCE = new Defaults2();
    public static final Density DEFAULT = Density.DEFAULT;
}
