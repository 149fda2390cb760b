/*
 * Composable body that provides a viewport spec to its content and then composes a bookshelf card.
 * invoke checks the change flags, and when the composer says to run, it provides f_themeRef under
 * the viewportSpec local. Under that value it composes a remembered lambda built from the max
 * chars, the image flag, the text style and the scale. Otherwise it skips the whole group.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

public final class TemplatedLayout implements ComposeInvoker {
    public final Modifier2 f_textStyle;
    public final ViewportSpec f_themeRef;
    public final FloatState f_scale;
    public final long f_maxChars;
    public final boolean f_hasImage;

    public TemplatedLayout(ViewportSpec viewportSpec, long j, boolean z, Modifier2 modifier2, FloatState floatState) {
        this.f_themeRef = viewportSpec;
        this.f_maxChars = j;
        this.f_hasImage = z;
        this.f_textStyle = modifier2;
        this.f_scale = floatState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composerScope = (ComposerScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        // z2 is false only when the low two bits equal 2. For example, flags 2 give z2 false and i
        // 0, so shouldExecute may allow the group to be skipped.
        boolean z2 = (iIntValue & 3) != 2;
        int i = iIntValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        if (composerImpl.shouldExecute(i, z2)) {
            // The provided value applies to everything composed inside provideCompositionLocal.
            ComposeState composeState = CompositionLocals.viewportSpec.provides(this.f_themeRef);
            long j = this.f_maxChars;
            boolean z3 = this.f_hasImage;
            Modifier2 modifier2 = this.f_textStyle;
            FloatState floatState = this.f_scale;
            // Remembered under a fixed integer key, so recomposition can reuse the stored lambda
            // built around the card content.
            ComposableLambda composableLambda = ObjectsUtil.rememberComposableLambda(1260045569, new BookshelfCardContent(j, z3, modifier2, floatState), composerImpl);
            ObjectsUtil.provideCompositionLocal(composeState, composableLambda, composerImpl, 56);
        } else {
            // Skipping leaves the previously composed content in place.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
