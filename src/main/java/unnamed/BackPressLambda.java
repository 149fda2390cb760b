/*
 * A back press first dismisses the dialog through the shared dialogVisible state, so leaving takes
 * a second press, and only that press reaches onBack.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Back on the settings screen (kind 7): closes the password dialog when open, else leaves. */
public final class BackPressLambda implements ActionCallback<Unit> {
    public final Function0 onBack;
    public final MutableState dialogVisible;
    public final byte kind;

    public BackPressLambda(Function0 onBack, MutableState dialogVisible, byte kind) {
        this.onBack = onBack;
        this.dialogVisible = dialogVisible;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // The held value is cast and unboxed, so dialogVisible must hold a non-null Boolean.
        if ((Boolean) dialogVisible.getValue()) {
            dialogVisible.setValue(Boolean.FALSE);
        } else {
            onBack.invoke();
        }
        return Unit.INSTANCE;
    }
}
