package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ValueSetCollector implements ValueCollector {
  public final byte kind;
  public final ReadableValue state;

  public ValueSetCollector(ReadableValue state, byte kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    ReadableValue state = this.state;
    if (kind != 0) {
      ((SettableValue) state).setValue(value);
      return unit;
    }
    ((SettableValue) state).setValue(value);
    return unit;
  }

}
