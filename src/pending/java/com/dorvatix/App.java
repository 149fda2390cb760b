package com.dorvatix;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sydedex.elroro.coil.HardwareBitmapInterceptor;
import com.dorvatix.data.MangaDatabase;

import java.io.File;
import java.util.ArrayList;

import unnamed.AnrWatchdogTask;
import unnamed.AppProvider;
import unnamed.BuildersKt2;
import unnamed.CacheHolder;
import unnamed.CacheInitializer;
import unnamed.ClassRef;
import unnamed.ClassResolver;
import unnamed.ComponentSet;
import unnamed.CoroutineContextOwner;
import unnamed.CoverData;
import unnamed.CoverFetcherFactory;
import unnamed.CrashHandler;
import unnamed.DataKeyer;
import unnamed.DecoderEntry;
import unnamed.DiagnosticsTrimmer;
import unnamed.DurationTransitionFactory;
import unnamed.EdgeToEdgeBase;
import unnamed.ExtrasBuilder;
import unnamed.FactoryEntry;
import unnamed.ImageDecoderFactory;
import unnamed.ImageLoaderBuilder;
import unnamed.ImageLoaderProvider;
import unnamed.IoDispatcher2;
import unnamed.Jobs;
import unnamed.LazyTitle;
import unnamed.LoaderKeys;
import unnamed.MaintenanceCoroutine;
import unnamed.MaintenanceRunnable;
import unnamed.MultiStepTask;
import unnamed.ObjectPair;
import unnamed.PageData;
import unnamed.PageFetcherFactory;
import unnamed.ParallelDispatcher;
import unnamed.ProviderDispatcher;
import unnamed.RequestDefaults;
import unnamed.SmbPrewarmCoroutine;
import unnamed.SourceRegistry;
import unnamed.StaticDecoderFactory;
import unnamed.TypeReflector;

/**
 * Application entry point and image-loader provider. The database, crash handler, source registry
 * and app scope are created lazily, on first getValue(), so the constructor does no heavy work.
 */
public final class App extends Application implements ImageLoaderProvider {
    public final LazyTitle database;
    public final LazyTitle crashHandler;
    public final LazyTitle sourceRegistry;
    public final LazyTitle appScope;
    /**
     * Set in onCreate before any other startup step. It stays null until then, so code running
     * earlier must not read it.
     */
    public static volatile App instance;

    public App() {
        AppProvider databaseProvider = new AppProvider(this, (byte) 0);
        this.database = new LazyTitle(databaseProvider);
        AppProvider crashHandlerProvider = new AppProvider(this, (byte) 1);
        this.crashHandler = new LazyTitle(crashHandlerProvider);
        AppProvider registryProvider = new AppProvider(this, (byte) 2);
        this.sourceRegistry = new LazyTitle(registryProvider);
        ProviderDispatcher scopeProvider = new ProviderDispatcher((byte) 1);
        this.appScope = new LazyTitle(scopeProvider);
    }

    @Override
    public final CacheHolder newImageLoader(Context context) {
        // Fails fast with a NullPointerException on a null context.
        context.getClass();
        ImageLoaderBuilder builder = new ImageLoaderBuilder(context);
        CacheInitializer memoryCacheInit = new CacheInitializer(context, (byte) 0);
        builder.memoryCacheLazy = new LazyTitle(memoryCacheInit);
        CacheInitializer diskCacheInit = new CacheInitializer(context, (byte) 1);
        builder.diskCacheLazy = new LazyTitle(diskCacheInit);
        // The crossfade duration between placeholder and image is 300 ms.
        DurationTransitionFactory transition = new DurationTransitionFactory(300);
        ExtrasBuilder extras = (ExtrasBuilder) builder.extras;
        extras.set(LoaderKeys.transitionFactory, transition);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // If the service is missing or of another type, memoryInfo keeps its default totalMem of
        // 0. The device is then treated as low-memory.
        Object systemService = getSystemService("activity");
        ActivityManager manager;
        if (systemService instanceof ActivityManager) {
            manager = (ActivityManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            manager.getMemoryInfo(memoryInfo);
        }
        // devices with less than 3 GiB of RAM
        boolean lowMemory = memoryInfo.totalMem < 3221225472L;
        extras.set(LoaderKeys.lowMemoryMode, lowMemory);
        IoDispatcher2 io = IoDispatcher2.INSTANCE;
        // Up to 12 fetches run at once on the IO pool. Decoding is capped separately at 3 below,
        // which bounds the number of bitmaps held in flight.
        ParallelDispatcher fetcherDispatcher = io.withParallelism(12);
        // The trailing int is a bit mask telling copy() which arguments to keep from the old
        // defaults. It must match the position of the non-null argument: the fetcher dispatcher
        // here, the decoder dispatcher in the next copy.
        builder.defaults = RequestDefaults.copy((RequestDefaults) builder.defaults, fetcherDispatcher, null, null, 16379);
        ParallelDispatcher decoderDispatcher = io.withParallelism(3);
        builder.defaults = RequestDefaults.copy((RequestDefaults) builder.defaults, null, decoderDispatcher, null, 16375);
        extras.set(BuildersKt2.extrasFlagKey, Boolean.FALSE);
        ArrayList interceptors = new ArrayList<>();
        ArrayList mappers = new ArrayList<>();
        ArrayList keyers = new ArrayList<>();
        ArrayList fetcherFactories = new ArrayList<>();
        ArrayList decoderFactories = new ArrayList<>();
        LazyTitle registry = this.sourceRegistry;
        // Both fetchers share the one lazily created registry, so building the loader forces the
        // registry into existence.
        PageFetcherFactory pageFetcher = new PageFetcherFactory((SourceRegistry) registry.getValue());
        ClassResolver resolver = TypeReflector.resolver;
        ClassRef pageClass = resolver.resolve(PageData.class);
        // Page and cover data each need a fetcher and a keyer registered for the same class.
        // Without the keyer, cache lookups for that type cannot be keyed.
        fetcherFactories.add(new FactoryEntry(pageFetcher, pageClass, (byte) 7));
        DataKeyer pageKeyer = DataKeyer.PAGE;
        ClassRef pageKeyClass = resolver.resolve(PageData.class);
        keyers.add(new ObjectPair(pageKeyer, pageKeyClass));
        CoverFetcherFactory coverFetcher = new CoverFetcherFactory((SourceRegistry) registry.getValue());
        ClassRef coverClass = resolver.resolve(CoverData.class);
        fetcherFactories.add(new FactoryEntry(coverFetcher, coverClass, (byte) 7));
        DataKeyer coverKeyer = DataKeyer.COVER;
        ClassRef coverKeyClass = resolver.resolve(CoverData.class);
        keyers.add(new ObjectPair(coverKeyer, coverKeyClass));
        StaticDecoderFactory staticDecoder = StaticDecoderFactory.INSTANCE;
        // Decoders are tried in list order, so the static decoder gets the first chance before the
        // general image decoder.
        decoderFactories.add(new DecoderEntry(staticDecoder, (byte) 1));
        ImageDecoderFactory imageDecoder = new ImageDecoderFactory(false);
        decoderFactories.add(new DecoderEntry(imageDecoder, (byte) 1));
        interceptors.add(HardwareBitmapInterceptor.INSTANCE);
        builder.components = new ComponentSet(EdgeToEdgeBase.toImmutableList(interceptors), EdgeToEdgeBase.toImmutableList(mappers), EdgeToEdgeBase.toImmutableList(keyers), EdgeToEdgeBase.toImmutableList(fetcherFactories), EdgeToEdgeBase.toImmutableList(decoderFactories));
        return builder.build();
    }

    public final CoroutineContextOwner getAppScope() {
        return (CoroutineContextOwner) this.appScope.getValue();
    }

    public final MangaDatabase getDatabase() {
        return (MangaDatabase) this.database.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Published first so that anything started below, including crash handling, can reach the
        // application.
        instance = this;
        CrashHandler handler = (CrashHandler) this.crashHandler.getValue();
        handler.getClass();
        // Installed before any background work is launched, so uncaught failures in the jobs below
        // reach this handler.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        Log.d("CrashHandler", "CrashHandler initialized");
        BuildersKt2.appendLog(this, "==== session v1.5 ====");
        BuildersKt2.appendLog(this, "app.onCreate: enter");
        File filesDir = this.getFilesDir();
        filesDir.getClass();
        // Stored globally before the diagnostics coroutines run, since they may rely on it.
        BuildersKt2.appFilesDir = filesDir;
        CoroutineContextOwner scope = this.getAppScope();
        IoDispatcher2 io = IoDispatcher2.INSTANCE;
        BuildersKt2.launch(scope, io, null, new DiagnosticsTrimmer(this, null, (byte) 0), 2);
        BuildersKt2.launch(this.getAppScope(), io, null, new DiagnosticsTrimmer(this, null, (byte) 1), 2);
        BuildersKt2.launch(this.getAppScope(), io, null, new MaintenanceCoroutine(this, null, (byte) 0), 2);
        // Failure to load the native archive library is ignored and startup continues. Features
        // needing it must cope with its absence.
        try {
            System.loadLibrary("archive_stream");
        }
        catch(Throwable ignored) {
        }

        BuildersKt2.appendLog(this, "app.onCreate: phase-1 done");
        BuildersKt2.launch(this.getAppScope(), IoDispatcher2.INSTANCE, null, new SmbPrewarmCoroutine(2, null, (byte) 0), 2);
        BuildersKt2.appendLog(this, "app.onCreate: phase-2 done");
        Jobs.initialize(this);
        BuildersKt2.appendLog(this, "app.onCreate: phase-3 done");
        // Both threads are daemons so they never keep the process alive.
        Thread maintenanceThread = new Thread(new MaintenanceRunnable((byte) 3, this));
        maintenanceThread.setDaemon(true);
        maintenanceThread.setName("bg-maint");
        maintenanceThread.start();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        boolean einkMode = this.getSharedPreferences("manga_reader", 0).getBoolean("isEinkMode", false);
        // e-ink screens are slow, so the watchdog waits longer there
        long checkIntervalMs = einkMode ? 5000L : 2000L;
        long timeoutMs = einkMode ? 8000L : 3000L;
        Thread watchdogThread = new Thread(new AnrWatchdogTask(checkIntervalMs, mainHandler, timeoutMs, this));
        watchdogThread.setDaemon(true);
        watchdogThread.setName("AnrWatchdog");
        watchdogThread.start();
        BuildersKt2.appendLog(this, "app.onCreate: background maintenance started");
        // Launched with the scope's default dispatcher, unlike the IO-bound jobs above.
        BuildersKt2.launch(this.getAppScope(), null, null, new MultiStepTask(this, null, (byte) 1), 3);
    }
}
