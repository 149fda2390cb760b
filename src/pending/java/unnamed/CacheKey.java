/*
 * Key object that compares a value through a pluggable equivalence instead of the value's own
 * equals, scoped by a handle. Two keys match only when their equivalences are equal, the
 * equivalence judges the values equal and the scopes are equal. hashCode mixes the same three
 * parts.
 */
package unnamed;

public final class CacheKey {
   public final Object value;
   public final AsyncImageModelEqualityDelegate equivalence;
   public final ScopeHandle scope;

   public CacheKey(Object value, AsyncImageModelEqualityDelegate equivalence, ScopeHandle scope) {
      this.value = value;
      this.equivalence = equivalence;
      this.scope = scope;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CacheKey) {
            CacheKey key = (CacheKey)other;
            AsyncImageModelEqualityDelegate otherEquivalence = key.equivalence;
            AsyncImageModelEqualityDelegate equivalence = this.equivalence;
            // The equivalences are checked first, so values are only compared by a delegate both
            // keys agree on. This keeps equals symmetric.
            if (ObjectsUtil.equal(equivalence, otherEquivalence) && equivalence.isEqual(this.value, key.value) && this.scope.equals(key.scope)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Uses the delegate's hashOf rather than value.hashCode to stay consistent with isEqual. For
      // example, scope hash 1, equivalence hash 2 and hashOf 3 give 1 + (2*31 + 3)*31 = 2016.
      return this.scope.hashCode()
         + (this.equivalence.hashCode() * 31 + this.equivalence.hashOf(this.value)) * 31;
   }
}
