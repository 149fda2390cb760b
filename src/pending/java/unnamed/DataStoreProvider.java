/*
 * Lazily supplies either a new file-backed DataStoreImpl or the store inside an existing one,
 * depending on the variant byte. Variant 0 resolves the file canonically and records its path in a
 * global set under a lock, rejecting a second live store on the same file with
 * IllegalStateException before building anything. Any other variant reads the holder's store value
 * and returns its store field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import okio.FileHandle;

import java.io.File;
import java.util.Set;

public final class DataStoreProvider implements Function0 {
    public final byte variant;
    public final ChannelHost holder;

    public DataStoreProvider(ChannelHost channelHost, byte b) {
        this.variant = b;
        this.holder = channelHost;
    }

    @Override
    public final Object invoke() {
        try {
            byte b = this.variant;
            ChannelHost channelHost = this.holder;
            switch (b) {
                case 0:
                    DataStoreRegistry dataStoreRegistry = channelHost.registry;
                    // Canonicalising first makes different spellings of one path, such as those
                    // with dot-dot segments, map to a single registry entry.
                    File canonicalFile = ((File) dataStoreRegistry.fileProvider.invoke()).getCanonicalFile();
                    // The check and the insertion share one lock, so two concurrent callers cannot
                    // both register the same path.
                    synchronized (DataStoreRegistry.LOCK) {
                        String absolutePath = canonicalFile.getAbsolutePath();
                        Set set = DataStoreRegistry.activePaths;
                        if (set.contains(absolutePath)) {
                            throw new IllegalStateException(("There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                        }
                        absolutePath.getClass();
                        set.add(absolutePath);
                    }
                    return new DataStoreImpl(canonicalFile, (Serializer) dataStoreRegistry.storageFactory.invoke(canonicalFile), new FileHandle(canonicalFile, (byte) 2));
                default:
                    return ((DataStoreImpl) channelHost.store.getValue()).store;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
