package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Java entry points for the Material TextButton and Button in the order the settings screens call
 * them: the button's arguments, its content, then the composer, the change mask and the default mask.
 */
public final class SettingsButtons {
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int mask) {
        SettingsButtonsUiKt.SettingsTextButton(onClick, modifier, enabled, shape, colors, contentPadding, content, mask, composer, 0);
    }

    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int mask) {
        SettingsButtonsUiKt.SettingsButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, mask, composer, 0);
    }

    private SettingsButtons() {
    }
}
