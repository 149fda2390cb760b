/*
 * Thread factory whose kind picks how threads are made: kind 0 builds them here, and any other
 * kind defers to WebDavClient.createThread with the same prefix.
 */
package unnamed;

import com.sydedex.elroro.webdav.WebDavClient;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final byte kind;
    public final String prefix;

    public NamedThreadFactory2(String str, byte b) {
        this.kind = b;
        this.prefix = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                // The thread name is the prefix exactly as given, and priority 10 equals
                // Thread.MAX_PRIORITY.
                Thread thread = new Thread(runnable, prefix);
                thread.setPriority(10);
                return thread;
            default:
                return WebDavClient.createThread(prefix, runnable);
        }
    }
}
