package unnamed;

import androidx.compose.runtime.Composer;

/** The composer's empty-slot marker under the name the display sheet's menus compare with. */
public interface ComposerScope {
    Object EMPTY = Composer.Companion.getEmpty();
}
