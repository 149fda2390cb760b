/*
 * Holds the state of a suspended run of ReaderActionsKt.processEntries. Its public fields carry
 * values across suspension, and invokeSuspend re-enters that function.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ResumableTask extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ReaderSession engine;
    public List items;
    public String key;
    public Callback source;
    public String path;
    public Map map;
    public int[] indices;
    public HashMap cache;
    public Iterator iterator;
    public FileEntry state;
    public String token;
    public int index;
    public int count;
    public int step;
    public Object result;
    public int resumeFlags;

    public ResumableTask(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Saves the resume value, then sets the top bit of resumeFlags. processEntries is called
        // with null for every argument except this object, so data reaches that call only through
        // these fields.
        this.resumeFlags |= Integer.MIN_VALUE;
        return ReaderActionsKt.processEntries(null, null, null, null, this);
    }
}
