/*
 * Holds the suspended state of WebDavFolderLoader.loadFolder: a label, the last result and a
 * RamByteSink. On resumption it stores the result, sets the top bit of suspendFlags and calls
 * loadFolder with itself.
 */
package unnamed;

import com.sydedex.elroro.gallery.RamByteSink;

public final class RamSinkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final WebDavFolderLoader this$0;
    public RamByteSink sink;
    public int suspendFlags;

    public RamSinkContinuation(WebDavFolderLoader webDavFolderLoader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = webDavFolderLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.this$0.loadFolder(0, this);
    }
}
