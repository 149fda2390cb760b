/*
 * Chains an item animation element onto a modifier, built from three spring specs: two made with
 * argument 5 for fade in and fade out, and one made with argument 1 and a boxed long for
 * placement.
 */
package unnamed;

import java.util.Map;

public final class FlowBuilder {
   public BookmarkCounter downstream;
   public BookmarkCounter upstream;

   public static Modifier2 buildWith(FlowBuilder builder, Modifier2 modifier) {
      SpringSpec fadeIn = BuiltinSerializersKt.spring(5, (Object)null);
      Map factors = ScaleFactors.factors;
      SpringSpec placement = BuiltinSerializersKt.spring(1, new LongBox(4294967297L));
      SpringSpec fadeOut = BuiltinSerializersKt.spring(5, (Object)null);
      // Throws NullPointerException when builder is null, before the element is chained.
      builder.getClass();
      return modifier.then(new ItemAnimationElement(fadeIn, placement, fadeOut));
   }
}
