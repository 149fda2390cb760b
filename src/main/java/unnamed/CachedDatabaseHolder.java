package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Font sizes in sp as packed TextUnit values, for the compiled screens' Text calls. */
public final class CachedDatabaseHolder {
    private CachedDatabaseHolder() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long toTextUnit(int value) {
        return TextUnitKt.getSp(value);
    }
}
