/*
 * Wraps a layout node with one measuring modifier node and routes measurement, intrinsic sizes and
 * alignment lines through that node to the wrapped inner layout. Measuring stores the constraints,
 * asks the modifier node to measure the wrapped child and records the resulting size. Placing
 * positions this wrapper and then refreshes its layer. Drawing paints the wrapped child first and,
 * when the owner shows layout bounds, outlines this wrapper with a shared thin paint.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModifiedLayoutWrapper extends FolderSource {
    /**
     * Shared stroke paint of width 1 used to outline layout bounds.
     */
    public static final PaintState layoutBoundsPaint;
    public WrapperMeasure measureWrapper = null;
    public MeasureNode modifier;

    static {
        PaintState paint = HandleFactoryKt.createPaint();
        paint.setColor(ColorValues.boundsColor);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        layoutBoundsPaint = paint;
    }

    public ModifiedLayoutWrapper(LayoutNode2 layoutNode2, MeasureNode measureNode) {
        super(layoutNode2);
        this.modifier = measureNode;
        // When lookahead is present, a measure wrapper is created right away; otherwise one is
        // created later by ensureWrapper.
        if (layoutNode2.lookahead != null) {
            this.measureWrapper = new WrapperMeasure(this);
        }
        // A modifier node with flag 512 set is refused by throwing.
        if ((((ModifierNode) measureNode).nodeState.flags & 512) != 0) {
            ThrowHelper.throwClassCast();
            throw null;
        }
    }

    public final void invalidateLayer() {
        if (!this.released) {
            updateLayer();
            FolderSource folderSource = this.wrapped;
            // The wrapped child carries this wrapper's dirty flag only while the layer is
            // invalidated, and the flag is cleared right after.
            folderSource.layerDirty = this.layerDirty;
            getLayer().invalidate();
            folderSource.layerDirty = false;
        }
    }

    public final void setModifier(MeasureNode measureNode) {
        if (!measureNode.equals(this.modifier) && (((ModifierNode) measureNode).nodeState.flags & 512) != 0) {
            ThrowHelper.throwClassCast();
        } else {
            // The node is replaced only when it is the current node or its flag 512 is clear.
            this.modifier = measureNode;
        }
    }

    @Override
    public final void ensureWrapper() {
        if (this.measureWrapper == null) {
            this.measureWrapper = new WrapperMeasure(this);
        }
    }

    @Override
    public final int getAlignmentLineOffset(ContentWrapper alignmentLine) {
        BoxMeasure wrapper = this.measureWrapper;
        if (wrapper != null) {
            KindCache lines = wrapper.alignmentLines;
            // With a measure wrapper the offset comes from its recorded lines. A line that was not
            // recorded yields Integer.MIN_VALUE, which marks it as absent.
            int index = lines.indexOf(alignmentLine);
            if (index >= 0) {
                return lines.values[index];
            }
            return Integer.MIN_VALUE;
        }
        return ComposerStore.alignmentLineOffset(this, alignmentLine);
    }

    @Override
    public final BoxMeasure getMeasureWrapper() {
        return this.measureWrapper;
    }

    @Override
    public final ModifierNode getLayoutNode() {
        return ((ModifierNode) this.modifier).nodeState;
    }

    @Override
    public final int maxIntrinsicHeight(int size) {
        MeasureNode node = this.modifier;
        FolderSource wrapped = this.wrapped;
        // Each intrinsic query passes both this wrapper and the wrapped child, so the modifier
        // node decides how the child's value is adjusted.
        return node.maxIntrinsicHeight(this, wrapped, size);
    }

    @Override
    public final int minIntrinsicHeight(int size) {
        MeasureNode node = this.modifier;
        FolderSource wrapped = this.wrapped;
        return node.minIntrinsicHeight(this, wrapped, size);
    }

    @Override
    public final int maxIntrinsicWidth(int size) {
        MeasureNode node = this.modifier;
        FolderSource wrapped = this.wrapped;
        return node.maxIntrinsicWidth(this, wrapped, size);
    }

    @Override
    public final int minIntrinsicWidth(int size) {
        MeasureNode node = this.modifier;
        FolderSource wrapped = this.wrapped;
        return node.minIntrinsicWidth(this, wrapped, size);
    }

    @Override
    public final ItemView measure(long constraints) {
        // Constraints are stored before the modifier measures, and onMeasured runs only after the
        // size has been set.
        setConstraints(constraints);
        MeasureNode node = this.modifier;
        FolderSource wrapped = this.wrapped;
        setMeasuredSize(node.measure(this, wrapped, constraints));
        onMeasured();
        return this;
    }

    @Override
    public final void placeWithPaint(long position, float zIndex, Function1 layerBlock) {
        placeSelf(position, zIndex, layerBlock, null);
        // The layer is refreshed after placement, so a moved wrapper redraws.
        invalidateLayer();
    }

    @Override
    public final void placeWithLayer(long position, float zIndex, PagingSink layer) {
        placeSelf(position, zIndex, null, layer);
        invalidateLayer();
    }

    @Override
    public final void drawWithBounds(CanvasHolder canvasHolder, PagingSink layer) {
        FolderSource wrapped = this.wrapped;
        wrapped.drawSelf(canvasHolder, layer);
        // Outline this layout when layout bounds display is switched on
        if (((OwnerView) StateAccess.requireOwner(this.owner)).getShowLayoutBounds()) {
            FolderSource child = this.wrapped;
            // The outline is skipped when the child has the same size and sits at offset 0,
            // because it would then just trace the child's own bounds.
            if (child != null && (!FloatValue.equal(this.measuredSize, child.measuredSize) || !LongBox.equal(child.position, 0L))) {
                long size = this.measuredSize;
                // The measured size packs width into the high 32 bits and height into the low 32.
                // The rect is inset by half a pixel so the 1-wide stroke stays inside: a size of
                // 100 by 40 gives 0.5, 0.5, 99.5, 39.5.
                canvasHolder.drawRect(0.5f, 0.5f, (int) (size >> 32) - 0.5f, (int) (size & 4294967295L) - 0.5f, layoutBoundsPaint);
            }
        }
    }
}
