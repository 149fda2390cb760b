/*
 * Pairs an object, compared by reference rather than by equals, with an int index, so the pair can
 * key hash maps by identity plus position.
 */
package unnamed;

public final class IdentityIndexPair {
   public final Object target;
   public final int index;

   public IdentityIndexPair(int index, Object target) {
      this.target = target;
      this.index = index;
   }

   public final boolean equals(Object other) {
      if (!(other instanceof IdentityIndexPair)) {
         return false;
      } else if (this.target != ((IdentityIndexPair)other).target) {
         return false;
      } else {
         return this.index == ((IdentityIndexPair)other).index;
      }
   }

   public final int hashCode() {
      // The identity hash times 65535 plus the index. Equal pairs share both the target and the
      // index, so their hashes agree.
      return System.identityHashCode(this.target) * '\uffff' + this.index;
   }
}
