/*
 * Chooses one of three outcomes for a pair of elements, which getCount reports. The result is 1
 * when both are NamedNodes with equal names and both are fields, 2 when the names are equal and
 * exactly one is a field, and 3 otherwise.
 */
package unnamed;

public final class NamedEntityComparator implements ChildSelector {
   @Override
   public int selectChild(TypeElement first, TypeElement second, TypeContext context) {
      // A pair that is not two NamedNodes, or whose names differ, always gets 3.
      if (second instanceof NamedNode && first instanceof NamedNode) {
         NamedNode secondNode = (NamedNode)second;
         ClassReference name = secondNode.getName();
         NamedNode firstNode = (NamedNode)first;
         if (Objects2.areEqual(name, firstNode.getName())) {
            if (ResultKt.isField(secondNode) && ResultKt.isField(firstNode)) {
               return 1;
            }

            // Equal names with neither side a field also end at 3.
            if (ResultKt.isField(secondNode) || ResultKt.isField(firstNode)) {
               return 2;
            }
         }
      }

      return 3;
   }

   @Override
   public int getCount() {
      return 3;
   }
}
