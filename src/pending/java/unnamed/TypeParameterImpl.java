/*
 * Describes a type parameter by name, variance and upper bounds, taken from a source descriptor.
 * The substituting constructor passes each source bound through a BoundSubstitutor in invariant
 * position and stores the results. The variance is mapped from the descriptor's variance kind by
 * ordinal. getUpperBounds throws while the bounds list is unset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TypeParameterImpl extends DeclarationBase implements Holder, TypeParameterView {
   public final String name;
   public final TypeVariance variance;
   public final TypeParameterSource containingDeclaration;
   /**
    * Stays null after the four-argument constructor alone, so getUpperBounds throws for such
    * objects until the field is assigned.
    */
   public volatile List upperBounds;

   public TypeParameterImpl(TypeParameterSource descriptor, ContainingDeclaration containingDeclarationParent, String name, TypeVariance variance) {
      super(containingDeclarationParent);
      this.name = name;
      this.variance = variance;
      this.containingDeclaration = descriptor;
   }

   public TypeParameterImpl(ContainingDeclaration containingDeclarationParent, TypeParameterSource descriptor, BoundSubstitutor substitutor) {
      // Name and variance are resolved first, so an unknown variance kind fails before any bound
      // is substituted.
      this(descriptor, containingDeclarationParent, nameOf(descriptor), varianceOf(descriptor));
      Iterable bounds = descriptor.getUpperBounds();
      ArrayList list = new ArrayList<>(CollectionUtils.mapSize(bounds, 10));

      for (AbstractKotlinType bound : (Iterable<AbstractKotlinType>) bounds) {
         // Only the substituted type is kept; the rest of the result is dropped.
         ResolvedType type = substitutor.substitute(new BoundTypeRef(bound, null, false), TypeVariance.INVARIANT).type;
         // A bound that cannot be substituted marks the declaration invalid. If the helper ever
         // returned, throw null would raise a NullPointerException.
         if (type == null) {
            DeclarationErrors.throwInvalidDeclaration(containingDeclarationParent);
            throw null;
         }

         list.add(type);
      }

      this.upperBounds = list;
   }

   public TypeParameterImpl(ContainingDeclaration containingDeclarationParent, TypeParameterSource descriptor) {
      // Behaves like the substituting constructor with BoundSubstitutor.EMPTY.
      this(containingDeclarationParent, descriptor, BoundSubstitutor.EMPTY);
   }

   private static String nameOf(TypeParameterSource descriptor) {
      return descriptor.getName().asText();
   }

   private static TypeVariance varianceOf(TypeParameterSource descriptor) {
      VarianceKind kind = descriptor.getVarianceKind();
      TypeVariance result;
      // Ordinals 0, 1 and 2 map to invariant, in and out; any other ordinal throws.
      switch (kind.ordinal()) {
         case 0:
            result = TypeVariance.INVARIANT;
            break;
         case 1:
            result = TypeVariance.IN;
            break;
         case 2:
            result = TypeVariance.OUT;
            break;
         default:
            TransferCurve.throwNoValue();
            throw null;
      }

      // Reached only once a variance has been chosen, so the failing path never resolves the
      // descriptor.
      descriptor.ensureResolved();
      return result;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final List getUpperBounds() {
      List bounds = this.upperBounds;
      if (bounds == null) {
         PropertyChecks.throwUninitialized("upperBounds");
         throw null;
      }

      return bounds;
   }

   @Override
   public final TypeVariance getVariance() {
      return this.variance;
   }
}
