/*
 * Iterates a paged list chunk by chunk. The item count comes from pagedList.k, and a new chunk is
 * fetched from PageSource only when the current chunk is exhausted.
 */
package unnamed;

import java.util.Iterator;

public final class PagedIterator implements Iterator {

   public ChunkIterator currentChunk;

   public final PageSource pageSource;

   public int remaining;

   public PagedIterator(PagedSource pagedList) {
      this.pageSource = new PageSource(pagedList);
      PageChunk chunk = this.pageSource.next();
      this.currentChunk = new ChunkIterator(chunk);
      this.remaining = pagedList.k;
   }

   @Override
   public final boolean hasNext() {
      // Ends on the count alone, not on the chunks; a k of 0 still fetches one chunk in the
      // constructor.
      return remaining > 0;
   }

   @Override
   public final Object next() {
      if (!currentChunk.hasNext()) {
         PageChunk chunk = this.pageSource.next();
         this.currentChunk = new ChunkIterator(chunk);
      }
      remaining--;
      return currentChunk.a();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
