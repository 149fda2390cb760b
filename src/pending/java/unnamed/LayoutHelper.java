/*
 * Layout helpers: a remembered ScrollState whose provider lambda is refreshed on each composition,
 * and the scroll offset of a given line, clamped at zero.
 */
package unnamed;

public abstract class LayoutHelper {
    public static final LayoutParams defaultParams = new LayoutParams(0, 0, 0, 0, 0, 0, LayoutDefaults.EMPTY, new DimensionSpec((byte) 2), SharedUtils.createScope(EmptyContext.INSTANCE));
    public static final ConstantScale defaultFactory = new ConstantScale((byte) 0);

    public static final ScrollState rememberLineState(final ActionCallback provider, ComposerScope composerScope) {
        ContentWriter composer = (ContentWriter) composerScope;
        boolean changed = composer.changedInt(0) | composer.changedFloat(0.0F);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerSentinels.EMPTY) {
            remembered = new TaggedInvokeWrapper(provider, (byte) 24);
            composer.updateRememberedValue(remembered);
        }
        ScrollState state = (ScrollState) ReaderUtils2.createArrayStateOf(new Object[0], ScrollState.DEFAULT_SAVER, (ActionCallback) remembered, composerScope, 0);
        // The provider is overwritten on every call, so a restored or cached state reads the
        // latest lambda rather than the one captured when the state was created.
        state.valueState.setValue(provider);
        return state;
    }

    public static final long lineOffset(LayoutParams params, int i) {
        // Takes the main-axis extent from the packed viewport size: the high 32 bits when
        // horizontal, the low 32 bits otherwise.
        int i2 = (int) (params.orientation == ScrollOrientation.Horizontal ? params.viewportSize() >> 32 : params.viewportSize() & 4294967295L);
        long j = (long) i * (params.itemSize + params.spacing) + -params.startOffset + params.afterPadding - params.spacing;
        params.snapPosition.getClass();
        long j2 = j - (i2 - CoreUtils.coerceIn(0, 0, i2));
        if (j2 < 0) {
            return 0L;
        }
        return j2;
    }
}
