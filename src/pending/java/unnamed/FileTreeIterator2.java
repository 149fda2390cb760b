/*
 * Iterates over one directory level. The directory is listed lazily on the first call to next;
 * each child is returned, then the directory itself, and after that null.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator2 extends FileIteratorBase {
   public boolean rootVisited;
   public File[] children;
   public int childIndex;
   public boolean listingFailed;

   // Yields each child of the directory first, then the directory itself.
   @Override
   public File next() {
      // The listing happens at most once. A null result from listFiles, such as for a
      // non-directory or an I/O failure, sets listingFailed so it is not retried.
      if (!this.listingFailed && this.children == null) {
         this.children = this.root.listFiles();
         if (this.children == null) {
            this.listingFailed = true;
         }
      }

      File[] children = this.children;
      // children is null after a failed listing, so only the root is returned.
      if (children != null && this.childIndex < children.length) {
         int current = this.childIndex;
         this.childIndex = current + 1;
         return children[current];
      } else if (!this.rootVisited) {
         this.rootVisited = true;
         return this.root;
      } else {
         // null marks the end; further calls keep returning null.
         return null;
      }
   }

   public FileTreeIterator2(File root) {
      super(root);
   }
}
