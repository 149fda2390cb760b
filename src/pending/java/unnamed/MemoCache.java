/*
 * Per-key cache of composable content handles, where each entry remembers the count and tag it was
 * created with. getOrCreate reuses an entry while both still match and replaces it otherwise.
 * lookupValue answers from a cached entry's tag first, and otherwise from the index lookup
 * produced by the state updater.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MemoCache {
    public final ContentRenderer contentRenderer;
    public final SettingsStateUpdater stateUpdater;
    public final ObjectMap cache;

    public MemoCache(ContentRenderer snapshotStateObserver, SettingsStateUpdater saveablePreferences) {
        this.contentRenderer = snapshotStateObserver;
        this.stateUpdater = saveablePreferences;

        long[] emptyGroup = EmptyGroupHolder.EMPTY_GROUP;

        this.cache = new ObjectMap();
    }

    public final ComposeInvoker getOrCreate(Object key, int count, Object tag) {
        ObjectMap memoCache = this.cache;
        PendingEntry pendingEntry = (PendingEntry) memoCache.get(key);

        // Tags are compared with null-safe equality. A change in count or tag, say from count 3 to
        // count 4, falls through and builds a new entry.
        if (pendingEntry != null && pendingEntry.count == count && kotlin.jvm.internal.Intrinsics.areEqual(pendingEntry.tag, tag)) {
            ComposableLambda composableLambda = pendingEntry.handle;
            // The handle is created lazily on first request and stored on the entry, so later
            // matching calls return the same lambda.
            if (composableLambda == null) {
                return pendingEntry.handle = ComposableLambdaKt.composableLambdaInstance(818252804, true, new EntryContentLambda(pendingEntry.owner, pendingEntry, (byte) 3));
            }
            return composableLambda;
        }

        PendingEntry newEntry = new PendingEntry(this, count, key, tag);
        // Stored under the same key, so the next call with a matching count and tag reuses it.
        memoCache.set(key, newEntry);

        ComposableLambda composableLambda = newEntry.handle;
        if (composableLambda == null) {
            return newEntry.handle = ComposableLambdaKt.composableLambdaInstance(818252804, true, new EntryContentLambda(this, newEntry, (byte) 3));
        }
        return composableLambda;
    }

    public final Object lookupValue(Object key) {
        Object obj;
        if (key == null) {
            return null;
        }
        PendingEntry pendingEntry = (PendingEntry) this.cache.get(key);
        if (pendingEntry == null) {
            ArrayIndexLookup arrayIndexLookup = (ArrayIndexLookup) this.stateUpdater.invoke();
            int index = arrayIndexLookup.indexOf(key);
            // An index of -1 from the lookup means the key is unknown, which gives null.
            obj = index != -1 ? arrayIndexLookup.valueAt(index) : null;
        } else {
            obj = pendingEntry.tag;
        }
        if (obj != null) {
            return obj;
        }
        return null;
    }
}
