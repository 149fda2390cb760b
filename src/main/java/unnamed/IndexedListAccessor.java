/*
 * Wraps a list in a single-argument function whose behaviour is picked by a byte variant fixed
 * when the object is built. Each call converts its argument to an int and reads the list at that
 * position. What happens to the read entry depends on the variant. The three-argument and
 * two-argument constructors leave the object in the same state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class IndexedListAccessor implements Function1 {
   /**
    * Chooses the branch in invoke. It never changes after construction, and any value outside 0 to
    * 28 falls to the default branch.
    */
   public final byte variant;
   /**
    * Only the reference is stored, so later changes to the list show up in later calls.
    */
   public final List items;

   public IndexedListAccessor(byte variant, Function1 callback, List items) {
      this.variant = variant;
      this.items = items;
   }

   // Variants 0 and 16 return the string at the given index; the others only read the entry.
   @Override
   public final Object invoke(Object index) {
      byte variant = this.variant;
      List items = this.items;
      switch (variant) {
         case 0:
            // The argument must be a Number, or the cast throws ClassCastException. intValue
            // truncates, so a Double 2.9 reads index 2. An index outside the list makes List.get
            // throw IndexOutOfBoundsException, and an entry that is not a String fails the cast.
            return (String) items.get(((Number) index).intValue());
         case 1:
            // The entry is still fetched, so a wrong argument type or a bad index throws here just
            // as in the returning variants; the fetched value is then dropped and the call yields
            // null.
            items.get(((Number) index).intValue());
            return null;
         case 2:
            items.get(((Number) index).intValue());
            return null;
         case 3:
            items.get(((Number) index).intValue());
            return null;
         case 4:
            items.get(((Number) index).intValue());
            return null;
         case 5:
            items.get(((Number) index).intValue());
            return null;
         case 6:
            items.get(((Number) index).intValue());
            return null;
         case 7:
            items.get(((Number) index).intValue());
            return null;
         case 8:
            items.get(((Number) index).intValue());
            return null;
         case 9:
            items.get(((Number) index).intValue());
            return null;
         case 10:
            items.get(((Number) index).intValue());
            return null;
         case 11:
            items.get(((Number) index).intValue());
            return null;
         case 12:
            items.get(((Number) index).intValue());
            return null;
         case 13:
            items.get(((Number) index).intValue());
            return null;
         case 14:
            items.get(((Number) index).intValue());
            return null;
         case 15:
            items.get(((Number) index).intValue());
            return null;
         case 16:
            return (String) items.get(((Number) index).intValue());
         case 17:
            items.get(((Number) index).intValue());
            return null;
         case 18:
            items.get(((Number) index).intValue());
            return null;
         case 19:
            items.get(((Number) index).intValue());
            return null;
         case 20:
            items.get(((Number) index).intValue());
            return null;
         case 21:
            items.get(((Number) index).intValue());
            return null;
         case 22:
            items.get(((Number) index).intValue());
            return null;
         case 23:
            items.get(((Number) index).intValue());
            return null;
         case 24:
            items.get(((Number) index).intValue());
            return null;
         case 25:
            items.get(((Number) index).intValue());
            return null;
         case 26:
            items.get(((Number) index).intValue());
            return null;
         case 27:
            items.get(((Number) index).intValue());
            return null;
         case 28:
            items.get(((Number) index).intValue());
            return null;
         // Catches every other byte, including negatives, for example -1 or 29, with the same
         // read-and-return-null behaviour.
         default:
            items.get(((Number) index).intValue());
            return null;
      }
   }

   /**
    * Builds the same state as the three-argument constructor, without taking a callback.
    */
   public IndexedListAccessor(byte variant, List items) {
      this.variant = variant;
      this.items = items;
   }
}
