/*
 * Node that passes each measurement it receives to a replaceable callback field.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ActionBridge extends ModifierNode implements MeasureListenerNode {
    public Function1 callback;

    @Override
    public final void forward(Measure measure) {
        Function1 f = this.callback;
        f.invoke(measure);
    }
}
