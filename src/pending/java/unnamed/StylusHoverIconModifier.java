/*
 * Hover icon node that reacts only to pointer event types 3 and 4 and uses its own fixed traverse
 * key, separate from other hover-icon nodes.
 */
package unnamed;

public final class StylusHoverIconModifier extends HoverIconNodeBase {
   @Override
   public final boolean isRelevantPointerType(int pointerEventType) {
      return pointerEventType == 3 || pointerEventType == 4;
   }

   @Override
   public final Object getTraverseKey() {
      return "androidx.compose.ui.input.pointer.StylusHoverIcon";
   }

   public StylusHoverIconModifier(HoverIcon icon, TouchBoundsExpansion touchBounds) {
      super(icon, touchBounds);
   }
}
