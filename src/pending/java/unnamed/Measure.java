/*
 * Draw scope that hands drawing and unit conversions to one CanvasScopeDelegate while tracking the
 * node being drawn in content. drawNodeWithLayer points the delegate's Gate at a given canvas,
 * size, layout direction and sink, runs the node's l0 with this scope, and then puts the earlier
 * Gate values back. drawContent2, called during that pass, searches the modifier chain after the
 * current node for further nodes to draw and, for each pointer node, re-enters drawNodeWithLayer
 * through the owner's shared draw scope; when none is found it hands the canvas to the node's
 * FolderSource.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;

public final class Measure implements DrawScope, ContentDrawingScope {
    /**
     * Set by drawNodeWithLayer around each node.l0 call; drawContent2 needs it non-null.
     */
    public PointerInputNode content;
    public final CanvasScopeDelegate delegate;

    public Measure() {
        CanvasScopeDelegate q = new CanvasScopeDelegate();
        delegate = q;
    }

    /**
     * This and the other overrides pass their arguments unchanged to the delegate, except R and
     * b0, which compute from delegate.a(), and getLayoutDirection and d0, which read delegate
     * fields.
     */
    @Override
    public final void A(long color, long start, long end, float width, int cap) {
        this.delegate.A(color, start, end, width, cap);
    }

    @Override
    public final void D(DrawPath path, long color, TextShadow style) {
        delegate.D(path, color, style);
    }

    @Override
    public final void D0(long color, float startAngle, float sweepAngle, long topLeft, long size, TextShadow style) {
        delegate.D0(color, startAngle, sweepAngle, topLeft, size, style);
    }

    @Override
    public final void J(long color, float radius, long center, TextShadow style) {
        delegate.J(color, radius, center, style);
    }

    @Override
    public final long K(float value) {
        return delegate.K(value);
    }

    @Override
    public final float O(int value) {
        return this.delegate.O(value);
    }

    /**
     * R divides by delegate.a() and b0 multiplies by it, so with a() of 2, R(10) is 5 and b0(5) is
     * 10.
     */
    @Override
    public final float R(float value) {
        return value / delegate.a();
    }

    @Override
    public final void S(DrawPath path, FontHandle brush, float alpha, TextShadow style, int blendMode) {
        this.delegate.S(path, brush, alpha, style, blendMode);
    }

    @Override
    public final float W() {
        return delegate.W();
    }

    @Override
    public final float a() {
        return delegate.a();
    }

    @Override
    public final void a0(long color, long topLeft, long size, long cornerRadius, TextShadow style) {
        delegate.a0(color, topLeft, size, cornerRadius, style);
    }

    public final void drawContent2() {
        CanvasScopeDelegate delegate = this.delegate;
        Gate gate = delegate.k;
        CanvasHolder canvas = delegate.k.h();
        PointerInputNode content = this.content;
        // A null here means drawContent2 ran outside the l0 call made by drawNodeWithLayer.
        if (content == null) {
            throw ComposerStore.d("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        ModifierNode node = (ModifierNode) content;
        // The search starts at the node after content's own node in the o chain.
        ModifierNode current = node.node.o;
        l1: {
            // The walk runs only when the first node's m has bit 4; it stops at the first node
            // whose l has bit 2 or bit 4 and keeps it only for bit 4, so current ends null if bit
            // 2 comes first or nothing matches.
            if (current != null && (current.m & 4) != 0) {
                for (; current != null; current = current.o) {
                    int kindMask = current.l;
                    if ((kindMask & 2) != 0) {
                        break;
                    }
                    if ((kindMask & 4) != 0) {
                        break l1;
                    }
                }
            }
            current = null;
        }
        if (current != null) {
            // Created only when a branch has two or more matching children, with room for 16.
            ListSnapshot stack = null;
            while (current != null) {
                // Pointer nodes are drawn through the owner's shared draw scope, which runs
                // drawNodeWithLayer on them with this canvas and the Gate's current sink.
                if (current instanceof PointerInputNode) {
                    PointerInputNode pointerNode = (PointerInputNode) current;
                    PagingSink sink = (PagingSink) gate.l;
                    FolderSource folder = DensityUtils.N(pointerNode, 4);
                    long size = FlowBuilders.R(folder.l);
                    NodeState owner = folder.x;
                    owner.getClass();
                    ((OwnerView) StateAccess.a(owner)).getSharedDrawScope().drawNodeWithLayer(canvas, size, folder, pointerNode, sink);
                } else if ((current.l & 4) != 0 && current instanceof BranchNode) {
                    ModifierNode child = ((BranchNode) current).y;
                    int count = 0;
                    // With children A, B, C where only A and C have bit 4: A becomes current, then
                    // at C the count reaches 2, so A is pushed, current is cleared and C is
                    // pushed.
                    for (; child != null; child = child.o) {
                        if ((child.l & 4) != 0) {
                            if (++count == 1) {
                                current = child;
                            } else {
                                if (stack == null) {
                                    stack = new ListSnapshot(new ModifierNode[16]);
                                }
                                if (current != null) {
                                    stack.b(current);
                                    current = null;
                                }
                                stack.b(child);
                            }
                        }
                    }
                    if (count == 1) {
                        continue;
                    }
                }
                // Reached after a pointer node, a non-matching node, or a branch with zero or
                // several matches; the loop ends only when DensityUtils.K returns null.
                current = DensityUtils.K(stack);
            }
            return;
        }
        // No further node matched, so drawing falls to content's FolderSource, moving to its y
        // when its Z0 is content's own node.
        FolderSource folder = DensityUtils.N(content, 4);
        if (folder.Z0() == node.node) {
            folder = folder.y;
            folder.getClass();
        }
        folder.o1(canvas, (PagingSink) gate.l);
    }

    @Override
    public final float b0(float value) {
        return delegate.a() * value;
    }

    public final void drawNodeWithLayer(CanvasHolder canvas, long size, FolderSource folder, PointerInputNode node, PagingSink sink) {
        // Keeping the previous node lets nested calls, such as those started from drawContent2,
        // hand content back to the outer node.
        PointerInputNode previous = this.content;
        this.content = node;
        LayoutDirection direction = folder.x.J;
        Gate gate = delegate.k;
        // Captures every Gate value about to be replaced so the finally block can put each one
        // back.
        Config config = gate.j();
        LayoutDirection previousDirection = gate.l();
        CanvasHolder previousCanvas = gate.h();
        long previousSize = gate.n();
        PagingSink previousSink = (PagingSink) gate.l;
        gate.v(folder);
        gate.w(direction);
        gate.u(canvas);
        gate.x(size);
        gate.l = sink;
        // f is paired with p in the finally block, so the pair stays balanced even when l0 throws.
        canvas.f();
        try {
            node.l0(this);
        } finally {
            canvas.p();
            gate.v(config);
            gate.w(previousDirection);
            gate.u(previousCanvas);
            gate.x(previousSize);
            gate.l = previousSink;
        }
        this.content = previous;
    }

    /**
     * Each long packs two floats, the high 32 bits holding x or width and the low 32 bits y or
     * height; offset (10, 20) with size (30, 40) gives the rectangle from 10, 20 to 40, 60, and
     * radius is unpacked the same way into two values.
     */
    public final void drawRoundRect(FontHandle brush, long offset, long size, long radius, float alpha, TextShadow shadow) {
        CanvasScopeDelegate delegate = this.delegate;
        CanvasHolder canvas = delegate.i.c;
        int xBits = (int)(offset >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int)(offset & 0xFFFFFFFFL);
        float top = Float.intBitsToFloat(yBits);
        float leftAgain = Float.intBitsToFloat(xBits);
        float right = Float.intBitsToFloat((int)(size >> 32)) + leftAgain;
        float topAgain = Float.intBitsToFloat(yBits);
        canvas.b(left, top, right, Float.intBitsToFloat((int)(size & 0xFFFFFFFFL)) + topAgain,
                Float.intBitsToFloat((int)(radius >> 32)), Float.intBitsToFloat((int)(radius & 0xFFFFFFFFL)),
                delegate.c(brush, shadow, alpha, null, 3, 1));
    }

    @Override
    public final Gate d0() {
        // The same Gate that drawNodeWithLayer reconfigures for the length of each node draw.
        return delegate.k;
    }

    @Override
    public final long e() {
        return delegate.e();
    }

    @Override
    public final int g0(long value) {
        return delegate.g0(value);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        // Read from delegate.i, not from the Gate whose direction drawNodeWithLayer sets.
        return delegate.i.b;
    }

    @Override
    public final void h(ImageSource image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, ColorTint tint, int mode) {
        this.delegate.h(image, srcOffset, srcSize, dstOffset, dstSize, alpha, tint, mode);
    }

    @Override
    public final int o0(float value) {
        return delegate.o0(value);
    }

    @Override
    public final long q(float value) {
        return delegate.q(value);
    }

    @Override
    public final long q0() {
        return delegate.q0();
    }

    @Override
    public final long r(long value) {
        return delegate.r(value);
    }

    @Override
    public final void t(long color, long topLeft, long size, float alpha, TextShadow style, int blendMode) {
        this.delegate.t(color, topLeft, size, alpha, style, blendMode);
    }

    @Override
    public final void t0(FontHandle brush, long topLeft, long size, float alpha, TextShadow style) {
        delegate.t0(brush, topLeft, size, alpha, style);
    }

    @Override
    public final long u0(long value) {
        return delegate.u0(value);
    }

    @Override
    public final float w(long value) {
        return delegate.w(value);
    }

    @Override
    public final float w0(long value) {
        return delegate.w0(value);
    }
}
