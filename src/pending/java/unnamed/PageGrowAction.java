package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageGrowAction implements Function1 {
  public final byte kind;
  public final SolidExtractLoader cache;

  public PageGrowAction(SolidExtractLoader cache, byte kind) {
    this.kind = kind;
    this.cache = cache;
  }

  @Override
  public final Object invoke(Object p1) {
    int it = ((Number) p1).intValue();
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    SolidExtractLoader cache = this.cache;
    if (kind != 0) {
      cache.markPageExtracted(it);
      return unit;
    }
    cache.growTo(it);
    return unit;
  }

}
