/*
 * Returns the root on the first call, then one entry directly under it per call, and null once
 * none are left; it does not descend into subdirectories.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends FileWalkerBase {
   public File[] children;
   public int index;
   public boolean started;

   public FileTreeIterator(File root) {
      super(root);
   }

   @Override
   public final File next() {
      boolean started = this.started;
      File root = this.root;
      if (!started) {
         this.started = true;
         return root;
      }

      File[] children = this.children;
      if (children != null && this.index >= children.length) {
         return null;
      }

      if (children == null) {
         // listFiles returns null for a non-directory or an I/O error; children then stays null,
         // so each later call lists the root again and returns null.
         children = root.listFiles();
         this.children = children;
         if (children == null || children.length == 0) {
            return null;
         }
      }

      return children[this.index++];
   }
}
