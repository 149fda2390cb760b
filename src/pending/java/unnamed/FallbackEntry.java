/*
 * Pairs a primary holder with candidate holders under an optional name. A named entry builds, as
 * its fallback, an unnamed entry holding copies of the primary and of every candidate. An unnamed
 * entry has no fallback, so the chain stops after one level.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FallbackEntry {
   public final EntryMapHolder primary;
   public final List candidates;
   public final String name;
   public final FallbackEntry fallback;

   public FallbackEntry(EntryMapHolder primary, List candidates, String name) {
      this.primary = primary;
      this.candidates = candidates;
      this.name = name;
      FallbackEntry copy = null;
      // A named entry keeps an unnamed copy of itself as fallback
      if (name != null) {
         EntryMapHolder primaryCopy;
         if (primary != null) {
            primaryCopy = primary.copy();
         } else {
            primaryCopy = null;
         }

         ArrayList copies = new ArrayList(CollectionUtils.collectionSizeOrDefault(candidates, 10));
         for (EntryMapHolder candidate : (List<EntryMapHolder>) candidates) {
            EntryMapHolder candidateCopy;
            // Null candidates stay null in the copied list, so positions line up with candidates.
            if (candidate != null) {
               candidateCopy = candidate.copy();
            } else {
               candidateCopy = null;
            }

            copies.add(candidateCopy);
         }

         copy = new FallbackEntry(primaryCopy, copies, null);
      }

      this.fallback = copy;
   }
}
