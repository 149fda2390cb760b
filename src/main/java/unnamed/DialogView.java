package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** The Material AlertDialog in the form the SMB browser's compiled calls use (SourceScreenCalls.alertDialog). */
public final class DialogView {
    private DialogView() {
    }

    public static void alertDialog(Function0 onDismiss, Object confirmButton, Modifier modifier, Object dismissButton,
                                   Object title, Object text, Object shape, long containerColor, long iconColor,
                                   long titleColor, long textColor, Object properties, Composer composer, int changed, int mask) {
        SourceScreenCalls.alertDialog(onDismiss, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
                iconColor, titleColor, textColor, properties, composer, changed, mask);
    }
}
