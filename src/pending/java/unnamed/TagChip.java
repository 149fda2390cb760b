/*
 * Node that carries a tag chip's interaction source, bounded flag, radius and color provider, and
 * registers a read observer on FsCache. startLoading and onReset both install a new kind-1
 * TagChipCallback, so the observer is set again after each reset.
 */
package unnamed;

public final class TagChip extends BaseTagChipNode implements ReaderMarker, Invalidatable {
    public AbstractAnimatedNode scope;
    public final InteractionSource source;
    public final boolean bounded;
    public final float radius;
    public final ColorProvider colorProvider;

    public TagChip(InteractionSource source, boolean bounded, float radius, ColorProvider colorProvider) {
        this.source = source;
        this.bounded = bounded;
        this.radius = radius;
        this.colorProvider = colorProvider;
    }

    @Override
    public final void startLoading() {
        FsCache.setReadObserver(this, new TagChipCallback(this, (byte) 1));
    }

    @Override // unnamed.Invalidatable
    public final void onReset() {
        FsCache.setReadObserver(this, new TagChipCallback(this, (byte) 1));
    }
}
