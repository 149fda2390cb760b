package unnamed;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * An icon button of a bar. Kind 14, the Komga server edit page's navigation icon, is the back arrow
 * (SettingsComposable2 kind 9) and runs the given action.
 */
public final class ActionIconLambda implements Function2 {
    /** The back arrow, built once. */
    private static final Function2 BACK = ComposableLambdaKt.composableLambdaInstance(-1190434569, false, new SettingsComposable2((byte) 9));

    public final Function0 action;
    public final byte kind;

    public ActionIconLambda(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconButtonKt.IconButton(action, null, false, null, null, BACK, composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
