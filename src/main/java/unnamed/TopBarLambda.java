package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Four-argument composable that only casts its arguments and draws nothing. The scope and item
 * types it cast to are held by no file, so they stay plain objects.
 */
public final class TopBarLambda extends ArityLambda implements ComposeFunction4 {
    public static final TopBarLambda INSTANCE = new TopBarLambda(4);

    public TopBarLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object scopeArg, Object itemArg, Object composerArg, Object changedArg) {
        Object scope = scopeArg;
        Object item = itemArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        return Unit.INSTANCE;
    }
}
