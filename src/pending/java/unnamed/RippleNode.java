/*
 * Draw modifier node that paints its content, then a black overlay reflecting its hover, focus and
 * drag flags. Attaching launches a coroutine on the node's scope that is given this node.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class RippleNode extends ModifierNode implements DrawModifier {
    public final EventChannel state;
    public boolean dragged;
    public boolean focused;
    public boolean hovered;

    public RippleNode(EventChannel eventChannel) {
        this.state = eventChannel;
    }

    @Override
    public final void onAttach() {
        BuildersKt2.launch(getCoroutineScope(), null, null, new SuspendTaskContinuation(this, null, (byte) 4), 3);
    }

    @Override
    public final void onDraw(Measure measure) {
        measure.drawContent();
        // Hover takes precedence with the stronger 0.3 overlay; focus or drag alone gets 0.1, and
        // with no flag set only the content is drawn.
        if (this.hovered) {
            DrawScope.drawRect(measure, ColorValues.copy(0.3f, ColorValues.BLACK), 0L, measure.drawScope.getSize(), 0.0f, null, 122);
        } else if (this.focused || this.dragged) {
            DrawScope.drawRect(measure, ColorValues.copy(0.1f, ColorValues.BLACK), 0L, measure.drawScope.getSize(), 0.0f, null, 122);
        }
    }
}
