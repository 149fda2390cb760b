package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

/** The Material TextButton under the name the app's compiled calls use (arguments as ChannelFactory's). */
public final class TextButtons {
    private TextButtons() {
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, Object content, Composer composer, int changed, int mask) {
        ChannelFactory.textButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, mask);
    }
}
