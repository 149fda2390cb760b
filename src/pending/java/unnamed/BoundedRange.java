/*
 * Models a type bounded by a lower and an upper BoundType, and answers annotations, arguments,
 * variance, projection and the marked flag from the lower bound alone. formatRange renders both
 * bounds, and toString goes through the default renderer.
 */
package unnamed;

import java.util.List;

public abstract class BoundedRange extends AbstractBoundedRange implements ScopedSource {
   public final BoundType lowerBound;
   public final BoundType upperBound;

   public BoundedRange(BoundType lowerBound, BoundType upperBound) {
      super();
      // Throws NullPointerException on a null bound before any field is set.
      lowerBound.getClass();
      upperBound.getClass();
      this.lowerBound = lowerBound;
      this.upperBound = upperBound;
   }

   /**
    * Every delegate calls getLowerBound rather than the field, so a subclass that overrides it
    * redirects all of them.
    */
   @Override
   public TypeAnnotations getAnnotations() {
      return this.getLowerBound().getAnnotations();
   }

   @Override
   public final List getArguments() {
      return this.getLowerBound().getArguments();
   }

   @Override
   public final Variance getVariance() {
      return this.getLowerBound().getVariance();
   }

   @Override
   public final TypeProjection getProjection() {
      return this.getLowerBound().getProjection();
   }

   @Override
   public final boolean isMarked() {
      return this.getLowerBound().isMarked();
   }

   public BoundType getLowerBound() {
      return this.lowerBound;
   }

   public String formatRange(Renderer renderer, Renderer renderer2) {
      // When the second renderer's options say flexible, the bounds print as '(L..U)'; otherwise
      // the first renderer combines both strings with this class's descriptor.
      boolean isFlexible = renderer2.options.isFlexible();
      BoundType upper = this.upperBound;
      BoundType lower = this.lowerBound;
      return isFlexible ? "(" + renderer.render(lower) + ".." + renderer.render(upper) + ")" : renderer.combine(renderer.render(lower), renderer.render(upper), UiHelpers.getClassDescriptor(this));
   }

   public String toString() {
      return Renderer.DEFAULT.render(this);
   }
}
