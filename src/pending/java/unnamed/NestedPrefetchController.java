/*
 * Tracks prefetch progress over a non-empty list of states, with one slot per state in
 * statesByIndex. An empty list is reported through InlineChecks.fail after the array is sized.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {
   public int currentIndex;
   public int outstanding;
   public boolean running;
   public final PrefetchRequest owner;
   public final List states;
   public final List[] statesByIndex;

   public NestedPrefetchController(PrefetchRequest owner, List states) {
      this.owner = owner;
      this.states = states;
      this.statesByIndex = new List[states.size()];
      if (states.isEmpty()) {
         InlineChecks.fail("NestedPrefetchController shouldn't be created with no states");
      }

   }
}
