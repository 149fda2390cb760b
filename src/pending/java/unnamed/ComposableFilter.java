/*
 * A zero-argument callback whose result depends on mode. Mode 0 reads a list from state and
 * returns a new list of the items whose target name is "composable". Every other mode reads a
 * number from state and returns whether it is above zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComposableFilter extends ArityLambda implements ActionCallback
{
    public final byte mode;
    public final ReadableState state;

    public ComposableFilter(final ReadableState state, final byte mode) {
        super(0);
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // In mode 0 the state must hold a List of BookItem; any other element type fails
                // the cast inside the loop.
                final Iterable iterable = (List) this.state.getValue();
                final ArrayList collection = new ArrayList<>();
                for (final Object entry : iterable) {
                    if (((BookItem) entry).target.name.equals("composable")) {
                        collection.add(entry);
                    }
                }
                return collection;
            }
            case 1: {
                // Mode 1 and the default branch give the same result; e.g. 0.0 gives false and 0.5
                // gives true.
                return ((Number) this.state.getValue()).floatValue() > 0.0f;
            }
            default: {
                return ((Number) this.state.getValue()).floatValue() > 0.0f;
            }
        }
    }
}
