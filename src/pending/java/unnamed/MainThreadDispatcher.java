/*
 * Holds a lock object, a fixed pool of four worker threads and a volatile Handler field.
 * createHandler builds a Handler for a given looper, using HandlerFactory.a from API 28 and
 * reflection below that.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadDispatcher extends FlowBuilders {
    public final Object lock = new Object();
    /**
     * Pool of 4 threads, each created through ThreadFactoryImpl.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactoryImpl());
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 28) {
            return HandlerFactory.a(looper);
        }
        // Older releases hide the async Handler constructor, so it is reached by reflection.
        try {
            // Arguments are the looper, no callback, and true for the async flag.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
