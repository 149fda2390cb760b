package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatSubtractCallback implements Function1 {
  public final byte kind;
  public final FloatHolder target;
  public final Function1 callback;

  public FloatSubtractCallback(FloatHolder target, Function1 callback, byte kind) {
    this.kind = kind;
    this.target = target;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object p1) {
    float delta = ((Number) p1).floatValue();
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    FloatHolder target = this.target;
    Function1 callback = this.callback;
    if (kind != 0) {
      callback.invoke(Float.valueOf(target.value -= delta));
      return unit;
    }
    callback.invoke(Float.valueOf(target.value -= delta));
    return unit;
  }

}
