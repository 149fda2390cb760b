/*
 * Supplies insets to composable code: LocalInsets is a holder created with an IndexedLambda
 * default factory, and rememberInsets reads it from the composer and keeps an InsetsState built
 * from the raw left, top, right and bottom values.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;

public abstract class InsetsProvider {
    public static final TransformStateHolder LocalInsets;

    static {
        IndexedLambda defaultFactory = new IndexedLambda((byte) 29);
        LocalInsets = new TransformStateHolder(defaultFactory);
    }

    public static final InsetsState rememberInsets(ComposerScope composerScope) {
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        composerImpl.c0(282942128);
        RawInsets raw = (RawInsets) composerImpl.consume(LocalInsets);
        // On this early return p(false) is still called, as on the normal path, and callers
        // receive null.
        if (raw == null) {
            composerImpl.p(false);
            return null;
        }
        boolean changed = composerImpl.changed(raw);
        Object remembered = composerImpl.Q();
        // recreate the cached value when the source changed or nothing is stored yet
        if (changed || remembered == ComposerSentinels.EMPTY) {
            remembered = new InsetsState(raw.left, raw.top, raw.right, raw.bottom);
            composerImpl.m0(remembered);
        }
        InsetsState insets = (InsetsState) remembered;
        composerImpl.p(false);
        return insets;
    }
}
