/*
 * Stores every argument of a ButtonRenderer.render call so that call can be replayed later through
 * the two-argument Compose invoke shape. invoke ignores the incoming flags. It replays the stored
 * values with the saved flags OR 1 run through ClassifierBase.changedFlags, followed by the mode
 * byte.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonComposable extends ArityLambda implements ComposeInvoker {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean checked;
    public final long startTime;
    public final long endTime;
    public final jc0 content;
    public final int flags;
    public final byte mode;

    public ButtonComposable(boolean z2, Function0 actionCallback, Modifier modifier2, boolean z3, long j3, long j4, jc0 composableLambda, int i3, int i4) {
        // Arity 2 matches the composer and flags that invoke receives.
        super(2);
        this.enabled = z2;
        this.onClick = actionCallback;
        this.modifier = modifier2;
        this.checked = z3;
        this.startTime = j3;
        this.endTime = j4;
        this.content = composableLambda;
        this.flags = i3;
        // Narrowed to a byte, so only the low 8 bits of i4 remain; for example 300 becomes 44.
        this.mode = (byte) i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerScope = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets bit 0 of the stored flags before conversion, whatever they held when
        // captured.
        ButtonRenderer.render(this.enabled, this.onClick, this.modifier, this.checked, this.startTime, this.endTime, this.content, composerScope, ClassifierBase.changedFlags(this.flags | 1), this.mode);
        return Unit.INSTANCE;
    }
}
