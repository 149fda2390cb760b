/*
 * Holds the saved locals and resume label for suspended calls of ExtensionSets.scanSmbDirectory.
 */
package unnamed;

import com.sydedex.elroro.library.BrowseEntryRemote;

import java.util.Iterator;

public final class ScanDirContinuation extends Continuation2 {
   public ScanTarget L$0;
   public String L$1;
   public Callback L$2;
   public Iterator L$3;
   public BrowseEntryRemote L$4;
   public String L$5;
   public Object result;
   public int label;
   public final ExtensionSets owner;

   public ScanDirContinuation(ExtensionSets provider, Continuation2 downloadExe) {
      super(downloadExe);
      this.owner = provider;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label marks a resumption; scanSmbDirectory then restores its state from
      // these fields instead of from the null arguments.
      this.label |= Integer.MIN_VALUE;
      return this.owner.scanSmbDirectory(null, null, null, this);
   }
}
