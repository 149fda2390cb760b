/*
 * Sets up the process-wide services when the app process starts and acts as the image-loader
 * factory for Coil. The database, crash handler, source registry and coroutine scope are each
 * built lazily on first access, and `instance` exposes the app to code without a Context.
 * `newImageLoader` builds a single loader that routes page, cover and remote-folder data through
 * fetchers that share one `SourceRegistry`. `onCreate` installs the crash handler first, then
 * starts background coroutines, daemon threads and the startup task, logging progress between
 * phases.
 */
package com.dorvatix;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.ImageLoadersKt;
import coil3.SingletonImageLoader;
import coil3.decode.StaticImageDecoder;
import coil3.disk.DiskCache;
import coil3.gif.AnimatedImageDecoder;
import coil3.key.Keyer;
import coil3.map.Mapper;
import coil3.memory.MemoryCache;
import coil3.request.ImageRequests_androidKt;
import com.sydedex.elroro.coil.CoverPath;
import com.sydedex.elroro.coil.CoverPathFetcher;
import com.sydedex.elroro.coil.CoverPathKeyer;
import com.sydedex.elroro.coil.HardwareBitmapInterceptor;
import com.dorvatix.data.MangaDatabase;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import okio.Path;
import unnamed.AnrWatchdogTask;
import unnamed.AppState;
import unnamed.CoverData;
import unnamed.CoverFetcherFactory;
import unnamed.ImageFolderRef;
import unnamed.RemoteThumbFetcher;
import unnamed.CrashHandler;
import unnamed.DiagnosticsTrimmer;
import unnamed.Jobs;
import unnamed.MaintenanceCoroutine;
import unnamed.MaintenanceRunnable;
import unnamed.MultiStepTask;
import unnamed.PageData;
import unnamed.PageFetcherFactory;
import unnamed.SmbPrewarmCoroutine;
import unnamed.SourceRegistry;

public class App extends Application implements SingletonImageLoader.Factory {
    /**
     * Each service is held in a Kotlin `Lazy`, so nothing is built in the constructor, before the
     * Application has its base context. It is built on the first getter call, and the default lazy
     * mode builds it only once even under concurrent access.
     */
    private final Lazy<MangaDatabase> database;
    private final Lazy<CrashHandler> crashHandler;
    private final Lazy<SourceRegistry> sourceRegistry;
    private final Lazy<CoroutineScope> appScope;
    /**
     * Assigned at the start of `onCreate` and null until then; it is volatile so other threads see
     * the assignment.
     */
    public static volatile App instance;

    public App() {
        this.database = LazyKt.lazy(() -> MangaDatabase.Companion.getDatabase(this));
        this.crashHandler = LazyKt.lazy(() -> new CrashHandler(this));
        this.sourceRegistry = LazyKt.lazy(() -> new SourceRegistry(this));
        // The SupervisorJob keeps one failing child coroutine from cancelling its siblings or the
        // scope. Coroutines launched without their own dispatcher run on `Dispatchers.Default`.
        this.appScope = LazyKt.lazy(() -> CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())));
    }

    @Override
    public final ImageLoader newImageLoader(Context context) {
        context.getClass();
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        // The memory cache may use a quarter of the app's available memory. The disk cache lives
        // in cacheDir/image_cache and may use 2% of disk space.
        builder.memoryCache(() -> new MemoryCache.Builder().maxSizePercent(context, 0.25d).build());
        builder.diskCache(() -> new DiskCache.Builder().directory(Path.get(new File(context.getCacheDir(), "image_cache"))).maxSizePercent(0.02d).build());
        ImageRequests_androidKt.crossfade(builder, 300);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        Object systemService = getSystemService("activity");
        ActivityManager manager;
        if (systemService instanceof ActivityManager) {
            manager = (ActivityManager) systemService;
        } else {
            manager = null;
        }
        // If no ActivityManager is returned, `totalMem` stays 0, so the device is treated as
        // low-memory below.
        if (manager != null) {
            manager.getMemoryInfo(memoryInfo);
        }
        // devices with less than 3 GiB of RAM
        boolean lowMemory = memoryInfo.totalMem < 3221225472L;
        // On low-memory devices Coil may decode opaque images as RGB_565, which uses half the
        // bytes of ARGB_8888.
        ImageRequests_androidKt.allowRgb565(builder, lowMemory);
        CoroutineDispatcher io = Dispatchers.getIO();
        // At most 12 fetches and 3 decodes run at once, both on the shared IO pool. Decoding is
        // kept narrower because each decode holds a full bitmap in memory.
        builder.fetcherCoroutineContext(io.limitedParallelism(12, null));
        builder.decoderCoroutineContext(io.limitedParallelism(3, null));
        // With ServiceLoader discovery off, only the components registered below are used, so any
        // new data type must be added here.
        ImageLoadersKt.serviceLoaderEnabled(builder, false);
        ComponentRegistry.Builder components = new ComponentRegistry.Builder();
        SourceRegistry registry = getSourceRegistry();
        PageFetcherFactory pageFetcher = new PageFetcherFactory(registry);
        components.add(pageFetcher, JvmClassMappingKt.getKotlinClass(PageData.class));
        // The cache key is `toString()`, so two PageData values with equal strings share the same
        // cached image.
        Keyer<PageData> pageKeyer = (data, options) -> data.toString();
        components.add(pageKeyer, JvmClassMappingKt.getKotlinClass(PageData.class));
        CoverFetcherFactory coverFetcher = new CoverFetcherFactory(registry);
        components.add(coverFetcher, JvmClassMappingKt.getKotlinClass(CoverData.class));
        // Covers are cached by their path string alone.
        Keyer<CoverData> coverKeyer = (data, options) -> data.path;
        components.add(coverKeyer, JvmClassMappingKt.getKotlinClass(CoverData.class));
        // The library's cover paths (CoverPath): the stored "cv:", "z:" and "custom:" covers are
        // CoverFetcher2's, a plain file path or zip member CoverPathFetcher's.
        Mapper<CoverPath, CoverData> storedCover = (data, options) -> data.getPath().startsWith("cv:") || data.getPath().startsWith("z:")
                || data.getPath().startsWith("custom:") ? new CoverData(data.getPath()) : null;
        // Coil tries mappers in registration order, and a null result means no mapping. For
        // example, "cv:12" becomes CoverData("cv:12") and is loaded by `CoverFetcherFactory`,
        // while "/sdcard/a.jpg" is left as a CoverPath for `CoverPathFetcher`.
        components.add(storedCover, JvmClassMappingKt.getKotlinClass(CoverPath.class));
        components.add(new CoverPathFetcher.Factory(), JvmClassMappingKt.getKotlinClass(CoverPath.class));
        components.add(CoverPathKeyer.INSTANCE, JvmClassMappingKt.getKotlinClass(CoverPath.class));
        // Thumbnails of the entries of remote folders (SMB browser): RemoteThumbs finds or makes them.
        components.add(new RemoteThumbFetcher.Factory(), JvmClassMappingKt.getKotlinClass(ImageFolderRef.class));
        components.add(new RemoteThumbFetcher.Key(), JvmClassMappingKt.getKotlinClass(ImageFolderRef.class));
        components.add(new StaticImageDecoder.Factory());
        components.add(new AnimatedImageDecoder.Factory(false));
        components.add(HardwareBitmapInterceptor.INSTANCE);
        builder.components(components.build());
        return builder.build();
    }

    public final CoroutineScope getAppScope() {
        return this.appScope.getValue();
    }

    public final MangaDatabase getDatabase() {
        return this.database.getValue();
    }

    public final CrashHandler getCrashHandler() {
        return this.crashHandler.getValue();
    }

    public final SourceRegistry getSourceRegistry() {
        return this.sourceRegistry.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that code started below can already reach the app through
        // `instance`.
        instance = this;
        CrashHandler handler = getCrashHandler();
        handler.getClass();
        // Installed before the rest of startup, so an uncaught exception on any thread during the
        // later phases reaches the crash handler.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        Log.d("CrashHandler", "CrashHandler initialized");
        AppState.appendLog(this, "==== session v1.5 ====");
        AppState.appendLog(this, "app.onCreate: enter");
        File filesDir = this.getFilesDir();
        filesDir.getClass();
        AppState.appFilesDir = filesDir;
        CoroutineScope scope = this.getAppScope();
        CoroutineDispatcher io = Dispatchers.getIO();
        // Two trimmer coroutines and one maintenance coroutine run on IO, in parallel with the
        // rest of `onCreate`. The two trimmers differ only in their byte argument.
        BuildersKt.launch(scope, io, CoroutineStart.DEFAULT, new DiagnosticsTrimmer(this, null, (byte) 0));
        BuildersKt.launch(this.getAppScope(), io, CoroutineStart.DEFAULT, new DiagnosticsTrimmer(this, null, (byte) 1));
        BuildersKt.launch(this.getAppScope(), io, CoroutineStart.DEFAULT, new MaintenanceCoroutine(this, null, (byte) 0));
        try {
            // Any Throwable, including a missing native library, is swallowed, so startup
            // continues without the native code.
            System.loadLibrary("archive_stream");
        }
        catch(Throwable ignored) {
        }

        AppState.appendLog(this, "app.onCreate: phase-1 done");
        BuildersKt.launch(this.getAppScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SmbPrewarmCoroutine(2, null, (byte) 0));
        AppState.appendLog(this, "app.onCreate: phase-2 done");
        Jobs.initialize(this);
        AppState.appendLog(this, "app.onCreate: phase-3 done");
        Thread maintenanceThread = new Thread(new MaintenanceRunnable((byte) 3, this));
        maintenanceThread.setDaemon(true);
        maintenanceThread.setName("bg-maint");
        maintenanceThread.start();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Reads the same private "manga_reader" preferences that MainActivity uses.
        boolean einkMode = this.getSharedPreferences("manga_reader", 0).getBoolean("isEinkMode", false);
        // e-ink screens are slow, so the watchdog waits longer there
        long checkIntervalMs = einkMode ? 5000L : 2000L;
        long timeoutMs = einkMode ? 8000L : 3000L;
        // Normal mode checks every 2 s with a 3 s timeout; e-ink mode checks every 5 s with an 8 s
        // timeout. Both threads are daemons, so they never keep the process alive.
        Thread watchdogThread = new Thread(new AnrWatchdogTask(checkIntervalMs, mainHandler, timeoutMs, this));
        watchdogThread.setDaemon(true);
        watchdogThread.setName("AnrWatchdog");
        watchdogThread.start();
        AppState.appendLog(this, "app.onCreate: background maintenance started");
        MultiStepTask startup = new MultiStepTask((byte) 1, null, this);
        // With `EmptyCoroutineContext`, the task runs on the scope's Default dispatcher. The
        // lambda passes the scope and continuation straight to `MultiStepTask.run`.
        BuildersKt.launch(this.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (appScope, continuation) -> startup.run(appScope, (Continuation) continuation));
    }
}
