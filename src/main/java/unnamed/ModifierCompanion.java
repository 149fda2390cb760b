package unnamed;

import androidx.compose.ui.Modifier;

/** The empty Modifier (Modifier.Companion) under the names the app's compiled calls read it by. */
public interface ModifierCompanion {
    Modifier.Companion INSTANCE = Modifier.Companion;
    Modifier.Companion EMPTY = INSTANCE;
    Modifier.Companion instance = INSTANCE;
    Modifier.Companion companion = INSTANCE;
    Modifier.Companion base = INSTANCE;
    Modifier.Companion BASE = INSTANCE;
    Modifier.Companion b = INSTANCE;
}
