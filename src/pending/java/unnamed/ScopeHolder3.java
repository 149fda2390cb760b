/*
 * Holds one final to6 reference, set once at construction.
 */
package unnamed;

public final class ScopeHolder3 {
   public final to6 flow;

   public ScopeHolder3(to6 flow) {
      this.flow = flow;
   }
}
