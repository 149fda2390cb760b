/*
 * Draws a top bar through PredefinedListItems.topBar with two composable slots. One slot wraps the
 * content callback in a CallbackLambda; the other wraps the title and subtitle states in a
 * StatePairLambda. Variant 0 uses SharedSingletons.mainTitle; every other variant uses the
 * MangaEditor editorTitle singleton. The two branches pass different byte selectors and different
 * composableLambda keys. When the composer's T check fails, W is called instead and nothing is
 * drawn.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurfaceContentLambda2 implements ComposeInvoker {
    public final byte variant;
    public final Function0 content$delegate;
    public final MutableState title$delegate;
    public final MutableState subtitle$delegate;

    public SurfaceContentLambda2(Function0 content, MutableState title, MutableState subtitle, byte variant) {
        this.variant = variant;
        this.content$delegate = content;
        this.title$delegate = title;
        this.subtitle$delegate = subtitle;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object composer, Object changedFlags) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        Function0 content = this.content$delegate;
        MutableState title$delegate = this.title$delegate;
        MutableState subtitle$delegate = this.subtitle$delegate;
        switch (b) {
            case 0: {
                Composer composerScope = (Composer) composer;
                int intValue = (Integer) changedFlags;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                // T receives bit 0 of the flags and whether the low two bits differ from 2; for
                // example, flags 2 give (0, false) and flags 3 give (1, true).
                if (composerImpl.T(intValue & 1, (intValue & 3) != 2)) {
                    // Each composableLambda gets its own fixed integer key, and the CallbackLambda
                    // and StatePairLambda here get bytes 11 and 2.
                    PredefinedListItems.topBar(SharedSingletons.mainTitle, null, ObjectsUtil.composableLambda(-1597480734, new CallbackLambda(content, (byte) 11), composerImpl), ObjectsUtil.composableLambda(941972569, new StatePairLambda(title$delegate, subtitle$delegate, (byte) 2), composerImpl), 0.0f, null, null, composerImpl, 3462, 242);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            // This branch passes bytes 28 and 6 and its own keys, but otherwise makes the same
            // topBar call as case 0.
            default: {
                Composer composerScope2 = (Composer) composer;
                int intValue2 = (Integer) changedFlags;
                ComposerImpl composerImpl2 = (ComposerImpl) composerScope2;
                if (composerImpl2.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    PredefinedListItems.topBar(ComposableSingletons$MangaEditorKt.editorTitle, null, ObjectsUtil.composableLambda(1179545850, new CallbackLambda(content, (byte) 28), composerImpl2), ObjectsUtil.composableLambda(-575968143, new StatePairLambda(title$delegate, subtitle$delegate, (byte) 6), composerImpl2), 0.0f, null, null, composerImpl2, 3462, 242);
                } else {
                    composerImpl2.W();
                }
                return unit;
            }
        }
    }
}
