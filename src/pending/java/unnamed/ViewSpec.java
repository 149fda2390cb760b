/*
 * Holds the outcome of one measurement, meaning its size, alignment lines and rulers, together
 * with the block that places children. placeChildren runs that block in a placement scope taken
 * from the owner's node. During a lookahead pass with a delegate present, that is the lookahead
 * delegate's scope; otherwise it is the outer coordinator's scope. The getters return the stored
 * values unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class ViewSpec implements MeasureOutcome {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 rulers;
    public final LookaheadState lookaheadState;
    public final NodeOwner owner;
    public final Function1 placementBlock;

    public ViewSpec(int width, int height, Map alignmentLines, Function1 rulers, LookaheadState lookaheadState, NodeOwner owner, Function1 placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulers;
        this.lookaheadState = lookaheadState;
        this.owner = owner;
        this.placementBlock = placementBlock;
    }

    @Override // unnamed.MeasureOutcome
    public final void placeChildren() {
        LayoutNodeState node = this.owner.node;
        // The lookahead state is read at call time rather than at construction, so the same
        // outcome can place children in either pass.
        boolean lookingAhead = this.lookaheadState.isLookingAhead();
        Function1 placementBlock = this.placementBlock;
        // While looking ahead, place through the lookahead delegate when there is one.
        if (lookingAhead) {
            LookaheadLayer lookahead = node.nodes.outerCoordinator.lookaheadDelegate;
            if (lookahead != null) {
                placementBlock.invoke(lookahead.placementScope);
                return;
            }
        }
        // Reached outside lookahead and also when lookahead has no delegate, so the block runs
        // exactly once on every call.
        placementBlock.invoke(node.nodes.outerCoordinator.placementScope);
    }

    @Override // unnamed.MeasureOutcome
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override // unnamed.MeasureOutcome
    public final Function1 getRulers() {
        return this.rulers;
    }

    @Override // unnamed.MeasureOutcome
    public final int getHeight() {
        return this.height;
    }

    @Override // unnamed.MeasureOutcome
    public final int getWidth() {
        return this.width;
    }
}
