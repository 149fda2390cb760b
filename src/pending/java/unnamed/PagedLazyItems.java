/*
 * Captures the arguments of one renderPagedItems call and passes them back when invoke is called
 * with a ComposerScope. The constructor narrows flags and defaultBits once, so every later invoke
 * passes the same truncated values.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart lambda that calls renderPagedItems again with the captured arguments; flags keep only
 * their low 8 bits and defaultBits the low 16.
 */
public final class PagedLazyItems extends ArityLambda implements ComposeInvoker {
    public final Modifier2 state;
    public final ContentLambda key;
    public final ComposeInvoker contentFn;
    public final ComposeInvoker headerFn;
    public final ComposeInvoker footerFn;
    /**
     * Narrowed to a byte: for example, 0x1FF is stored as -1 and 0x80 as -128.
     */
    public final byte flags;
    public final long startMillis;
    public final long endMillis;
    public final ShapeSpec modifierState;
    public final ContentLambda content;
    public final int changedBits;
    /**
     * Narrowed to a short: 0x18000 is stored as -32768, because bits above 15 are dropped and bit
     * 15 becomes the sign.
     */
    public final short defaultBits;

    /**
     * Takes flags and defaultBits as int, so wider values lose their upper bits here before
     * storage.
     */
    public PagedLazyItems(Modifier2 state, ContentLambda key, ComposeInvoker contentFn, ComposeInvoker headerFn, ComposeInvoker footerFn, int flags, long startMillis, long endMillis, ShapeSpec modifierState, ContentLambda content, int changedBits, int defaultBits) {
        super(2);
        this.state = state;
        this.key = key;
        this.contentFn = contentFn;
        this.headerFn = headerFn;
        this.footerFn = footerFn;
        this.flags = (byte) flags;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.modifierState = modifierState;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = (short) defaultBits;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Throws ClassCastException unless the first argument is a ComposerScope; the second must
        // be a Number, and its value is discarded.
        ComposerScope composer = (ComposerScope) a;
        ((Number) b).intValue();
        // Bit 0 forces the restarted call to recompose; the default bits pass through unchanged.
        int compositeChanged = ClassifierBase.updateChangedFlags(this.changedBits | 1);
        short compositeDefaults = this.defaultBits;
        // Arguments go back in constructor order, followed by the composer and both masks.
        Jobs.renderPagedItems(this.state, this.key, this.contentFn, this.headerFn, this.footerFn, this.flags, this.startMillis, this.endMillis, this.modifierState, this.content, composer, compositeChanged, compositeDefaults);
        return Unit.INSTANCE;
    }
}
