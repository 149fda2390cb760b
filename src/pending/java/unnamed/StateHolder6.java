/*
 * Holds one remembered state, initialised with a PackedValue of zero.
 */
package unnamed;

public final class StateHolder6 implements StateProvider
{
    public final MutableState2 state = StateWriter.rememberState(new PackedValue(0L));
}
