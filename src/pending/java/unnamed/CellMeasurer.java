/*
 * Measure lambda for one item. It measures the item with the given constraints. While the host is
 * looking ahead, it reports a zero size if the predicate rejects the current exit state. In every
 * other case it reports the measured size. Placement is always handed to a PlaceableLambda over
 * the measured view.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CellMeasurer extends ArityLambda implements SuspendFunction3 {
   public final ExitStateSource stateHolder;

   public final Function1 predicate;

   public final Object invoke(Object viewHost, Object item, Object constraints) {

      int width = 0;

      int height = 0;

      ViewHost viewHost2 = (ViewHost) viewHost;
      ItemView itemView = ((ItemModel) item).measure(((Constraints) constraints).value);
      // While looking ahead, a rejected state collapses the item to zero size.
      if (viewHost2.isLookingAhead()) {
         if (!((Boolean) this.predicate.invoke(this.stateHolder.current.getValue())).booleanValue()) {
            // The packed zero splits into width 0 from the high 32 bits and height 0 from the low
            // 32 bits.
            long v = 0;
            width = (int) (v >> 32);
            height = (int) (v & 0xFFFFFFFFL);
         } else {
            width = itemView.width;
            height = itemView.height;

         }
      } else {
         width = itemView.width;
         height = itemView.height;

      }

      // The placement still uses the measured view, even when the reported size is zero.
      PlaceableLambda placementBlock = new PlaceableLambda(itemView, (byte) 2);

      return viewHost2.layout(width, height, EmptyCache.INSTANCE, placementBlock);
   }

   public CellMeasurer(Function1 predicate, ExitStateSource exitStateSource) {
      super(3);
      this.predicate = predicate;
      this.stateHolder = exitStateSource;
   }
}
