/*
 * Iterable view over a GroupTable, defined by the table, a count and a filter; the context given
 * to the constructor is not kept. Equality compares the table by identity and the filter with
 * equals. Each iterator call builds a fresh ReadOnlyIterator with a null context.
 */
package unnamed;

import java.util.Iterator;

public final class ValueSequence implements GroupData, Iterable, MappedMarker
{
   public final GroupTable table;
   public final int count;
   public final GroupFilter filter;
   
   public ValueSequence(GroupTable table, int count, GroupContext context, GroupFilter filter) {
      super();
      this.table = table;
      this.count = count;
      this.filter = filter;
   }
   
   @Override
   public boolean equals(Object other) {
      if (other instanceof ValueSequence) {
         ValueSequence sequence = (ValueSequence)other;
         if (sequence.count == this.count && sequence.table == this.table && sequence.filter.equals(this.filter)) {
            return true;
         }
      }
      return false;
   }
   
   @Override
   public int hashCode() {
      return (this.count * 31 + this.table.hashCode()) * 31 + this.filter.hashCode();
   }
   
   @Override
   public Iterator iterator() {
      return new ReadOnlyIterator(this.table, this.count, (GroupContext)null, this.filter);
   }
}
