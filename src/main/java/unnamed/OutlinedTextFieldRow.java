package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Material OutlinedTextField under the name the Komga server form calls it by. The form passes
 * the field's arguments up to its shape, then the composer, two change masks and the default mask;
 * the colours always take their default (mask bit 22), and the change masks are not passed on.
 */
public final class OutlinedTextFieldRow {
    private OutlinedTextFieldRow() {
    }

    public static void render(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, Composer composer, int changed, int changed1, int mask) {
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, (VisualTransformation) visualTransformation, (KeyboardOptions) keyboardOptions, null, singleLine, maxLines, minLines, null, null, null, composer, 0, 0, 0, mask | 0x710000);
    }
}
