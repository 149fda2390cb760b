/*
 * Immutable holder for one `PrimaryPart` and one `SecondaryPart`, both set in the constructor.
 */
package unnamed;

public final class PairHolder {
   public final PrimaryPart first;
   public final SecondaryPart second;

   public PairHolder(PrimaryPart first, SecondaryPart second) {
      this.first = first;
      this.second = second;
   }
}
