package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** Font weights under the names the app's compiled calls read them by. */
public interface TextWeight {
    FontWeight BOLD = FontWeight.Companion.getBold();
}
