/*
 * Layout policy that measures one child with no height limit and reports a height clipped to the
 * incoming maximum, keeping the child's full width. Placement is delegated to a ScrollLayout built
 * from this policy, the placeable and the clipped height. Equality compares the scroller by
 * identity and the other three fields by value.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
public final class VerticalScrollModifier implements MeasurePolicy3 {
   public final ScrollerState scrollerPosition;
   public final int cursorOffset;
   public final TransformedText transformedText;
   public final Action textLayoutResultProvider;

   public VerticalScrollModifier(ScrollerState scrollerPosition, int cursorOffset, TransformedText transformedText, Action textLayoutResultProvider) {
      this.scrollerPosition = scrollerPosition;
      this.cursorOffset = cursorOffset;
      this.transformedText = transformedText;
      this.textLayoutResultProvider = textLayoutResultProvider;
   }

   @Override
   public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
      // Measure without a height limit, then clip the height to the incoming maximum.
      Placeable placeable = measurable.measure(Constraints.copy(constraints, 0, 0, 0, Integer.MAX_VALUE, 7));
      // Example: a child 900 px tall under a 300 px maximum gives a layout height of 300, while
      // the placeable stays 900 px tall.
      int height = Math.min(placeable.height, Constraints.maxHeight(constraints));
      // ScrollLayout receives this policy itself, so what it places can depend on these four
      // fields.
      ScrollLayout placement = new ScrollLayout(this, placeable, height);
      // The width comes straight from the placeable and is not checked again against the
      // constraints.
      return scope.layout(placeable.width, height, Arrangement.EMPTY, placement);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerticalScrollModifier)) {
         return false;
      } else {
         VerticalScrollModifier modifier = (VerticalScrollModifier)other;
         // Two policies with equal but distinct ScrollerState objects are not equal.
         if (this.scrollerPosition != modifier.scrollerPosition) {
            return false;
         } else if (this.cursorOffset != modifier.cursorOffset) {
            return false;
         } else if (!this.transformedText.equals(modifier.transformedText)) {
            return false;
         } else {
            return Objects2.areEqual(this.textLayoutResultProvider, modifier.textLayoutResultProvider);
         }
      }
   }

   @Override
   public int hashCode() {
      int hash = this.scrollerPosition.hashCode();
      // Combines scroller, cursorOffset, transformedText and provider in that order, with factor
      // 31. scrollerPosition, transformedText and textLayoutResultProvider must all be non-null
      // here.
      return this.textLayoutResultProvider.hashCode() + (this.transformedText.hashCode() + StringUtils.combineHash(this.cursorOffset, hash * 31, 31)) * 31;
   }

   @Override
   public String toString() {
      ScrollerState scrollerPosition = this.scrollerPosition;
      int cursorOffset = this.cursorOffset;
      TransformedText transformedText = this.transformedText;
      Action textLayoutResultProvider = this.textLayoutResultProvider;
      StringBuilder builder = new StringBuilder("VerticalScrollLayoutModifier(scrollerPosition=");
      builder.append(scrollerPosition);
      builder.append(", cursorOffset=");
      builder.append(cursorOffset);
      builder.append(", transformedText=");
      builder.append(transformedText);
      builder.append(", textLayoutResultProvider=");
      builder.append(textLayoutResultProvider);
      builder.append(")");
      return builder.toString();
   }
}
