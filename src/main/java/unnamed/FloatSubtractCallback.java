/*
 * Subtracts each incoming number from a shared float holder and hands the new value to the
 * callback, reading the argument as any Number.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class FloatSubtractCallback implements Function1 {
  public final byte kind;
  public final Ref.FloatRef target;
  public final Function1 callback;

  public FloatSubtractCallback(Ref.FloatRef target, Function1 callback, byte kind) {
    this.kind = kind;
    this.target = target;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object p1) {
    float delta = ((Number) p1).floatValue();
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    Ref.FloatRef target = this.target;
    Function1 callback = this.callback;
    // Both kind branches do the same work. Example: with element 5 and delta 2, element becomes 3
    // and the callback receives 3.0. The method always returns Unit.
    if (kind != 0) {
      callback.invoke(Float.valueOf(target.element -= delta));
      return unit;
    }
    callback.invoke(Float.valueOf(target.element -= delta));
    return unit;
  }

}
