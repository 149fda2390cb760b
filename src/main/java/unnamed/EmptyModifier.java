package unnamed;

import androidx.compose.ui.Modifier;

/** The empty Modifier (Modifier.Companion) under the name the app's compiled calls read it by. */
public interface EmptyModifier {
    Modifier.Companion instance = Modifier.Companion;
}
