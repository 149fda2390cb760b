/*
 * Int callback on a FolderPageLoader that always returns Unit. Kind 0 calls growTo with the value,
 * and any other kind calls markPageExtracted with it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageGrowAction implements Function1 {
  public final byte kind;
  public final FolderPageLoader cache;

  public PageGrowAction(FolderPageLoader cache, byte kind) {
    this.kind = kind;
    this.cache = cache;
  }

  @Override
  public final Object invoke(Object p1) {
    // The argument may be any Number; it is truncated to int.
    int it = ((Number) p1).intValue();
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    FolderPageLoader cache = this.cache;
    if (kind != 0) {
      cache.markPageExtracted(it);
      return unit;
    }
    cache.growTo(it);
    return unit;
  }

}
