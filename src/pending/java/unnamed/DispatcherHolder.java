/*
 * Chooses its lookup from a kind byte: kind 1 uses CachingLookup, and every other value uses
 * SwitchLookup with selector 23; the kind byte is kept in a field.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class DispatcherHolder {
    public final byte kind;
    public final ProviderLookup dispatcher;

    public DispatcherHolder(byte b) {
        this.kind = b;
        switch (b) {
            case 1:
                this.dispatcher = new CachingLookup();
                new ConcurrentHashMap<>();
                new MapThreadLocal();
                break;
            default:
                this.dispatcher = new SwitchLookup((byte) 23);
                new ConcurrentHashMap<>();
                break;
        }
    }
}
