package unnamed;

import kotlin.Unit;

/**
 * Four-argument composable that only casts its arguments and draws nothing.
 */
public final class TopBarLambda extends ArityLambda implements ComposeFunction4 {
    public static final TopBarLambda INSTANCE = new TopBarLambda(4);

    public TopBarLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object scopeArg, Object itemArg, Object composerArg, Object changedArg) {
        ContentScope scope = (ContentScope) scopeArg;
        ContentItem item = (ContentItem) itemArg;
        ComposerScope composer = (ComposerScope) composerArg;
        ((Number) changedArg).intValue();
        return Unit.INSTANCE;
    }
}
