/*
 * Flow collector that writes each emitted value into a Compose state, which it treats as
 * MutableState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ValueSetCollector implements FlowCollector {
  public final byte kind;
  public final State state;

  public ValueSetCollector(State state, byte kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    State state = this.state;
    // Both kind branches do the same. state must really be a MutableState, or emit throws
    // ClassCastException. emit never suspends and returns Unit.
    if (kind != 0) {
      ((MutableState) state).setValue(value);
      return unit;
    }
    ((MutableState) state).setValue(value);
    return unit;
  }

}
