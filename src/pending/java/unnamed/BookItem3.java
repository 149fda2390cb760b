/*
 * Value holder for an async image scope, with value semantics over the parent scope, painter,
 * alignment and content scale. Alpha, clipping, content description and colour filter are not
 * stored; they appear only as fixed literals in equals, hashCode and toString.
 */
package unnamed;

public final class BookItem3 implements ConstraintsScope
{
   public final ConstraintsScope parentScope;
   public final ContentPainter painter;
   public final ContentAlignment alignment;
   public final ContentScaling contentScale;

   public BookItem3(ConstraintsScope parentScope, ContentPainter painter, ContentAlignment alignment, ContentScaling contentScale) {
      this.parentScope = parentScope;
      this.painter = painter;
      this.alignment = alignment;
      this.contentScale = contentScale;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof BookItem3) {
         BookItem3 scope = (BookItem3)other;
         if (parentScope.equals(scope.parentScope)) {
            // the painter is compared by identity
            if (painter != scope.painter) {
               return false;
            }
            // The Float.compare of 1.0 with itself always holds, so in practice only alignment and
            // content scale decide this check.
            if (EqualityUtil.areEqual(alignment, scope.alignment) && EqualityUtil.areEqual(contentScale, scope.contentScale) && Float.compare(1.0F, 1.0F) == 0) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int scopeHash = parentScope.hashCode() * 31;
      // Multiplying by 961, which is 31 squared, shifts by two field positions at once, so the
      // null content description adds nothing to the hash.
      int painterHash = (painter.hashCode() + scopeHash) * 961;
      int alignmentHash = (alignment.hashCode() + painterHash) * 31;
      // mixFloat folds in the constant alpha of 1.0, and the final Boolean.hashCode(true) adds the
      // fixed clipToBounds value.
      int scaleHash = HashMixer.mixFloat((contentScale.hashCode() + alignmentHash) * 31, 1.0F, 961);
      return Boolean.hashCode(true) + scaleHash;
   }

   @Override
   public final String toString() {
      return "RealSubcomposeAsyncImageScope(parentScope=" + parentScope + ", painter=" + painter
            + ", contentDescription=null, alignment=" + alignment + ", contentScale=" + contentScale
            + ", alpha=1.0, colorFilter=null, clipToBounds=true)";
   }
}
