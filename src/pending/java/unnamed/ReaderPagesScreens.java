/*
 * Builds the reader screen from remembered pieces: a decode size chosen from the low-RAM flag,
 * separate page and thumbnail caches, a destination stack, and message, page-source, loading,
 * error and toggle states, all handed to BookScreenLambda as the content of the outer call.
 * startLoading lets only one book-opening run start while no page source exists. CoverThumbnail
 * shows a cover from a cache entry keyed on the item and cover kind, starting a CoverLoader to
 * fill it. resolveFolderPath turns an entry and a base path into a folder path string.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import com.dorvatix.data.Book;
import com.dorvatix.native_.RemotePageSupply;
import io.ktor.client.HttpClient;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * The composables and loaders of ReaderPagesKt in their compiled form: the old reader screen and
 * the cover thumbnail.
 * They call the Compose runtime and the app's lambda classes by the compiler's short
 * names (pe3, ve0, df0, l25, ...), which no file holds, so they can't be compiled; left out of the
 * build. The route "reader/{id}" shows NativeReaderScreen instead. ReaderPagesKt keeps the helpers
 * that the page loaders call (decodeSampledBitmap, filterPages, fitInside, coverBounds), the
 * labels the cover picker draws (LabeledText, StatusText, withPadding), its page lists and
 * preview (PageGrid, RemotePageList, ImagePreview) and its folder list (PageChooser).
 */
public abstract class ReaderPagesScreens {
    public static final l25 pageListState = new l25(3);
    /**
     * book, session, onBack and onShowStatus are required to be non-null; context is not checked
     * here.
     */
    public static final void ReaderScreen(Book book, ReaderSession session, Context context, bq1 onBack,
            rp1 onShowStatus, ve0 _composer, int _composerChanged) {
        tz5 empty = te0.a;
        Objects.requireNonNull(book);
        Objects.requireNonNull(session);
        Objects.requireNonNull(onBack);
        Objects.requireNonNull(onShowStatus);
        df0 composer = (df0) _composer;
        composer.e0(91032213);
        // Slots: 0 book, 1 session, 2 context, 3 onBack; onShowStatus's slot only holds what the
        // caller passed.
        int changed = _composerChanged | (composer.f(book) ? 4 : 2) | (composer.h(session) ? 32 : 16)
                | (composer.h(context) ? 256 : 128);
        changed |= composer.h(onBack) ? 2048 : 1024;
        if (composer.T(changed & 1, (changed & 0x2493) != 9362)) {
            Object remembered = composer.Q();
            if (remembered == empty) {
                remembered = i.w(composer);
                composer.m0(remembered);
            }
            vm0 scope = (vm0) remembered;
            Object remembered1 = composer.Q();
            if (remembered1 == empty) {
                // low-RAM devices decode pages at a smaller size
                int maxSize = 2048;
                // Any exception while reading the service keeps 2048, so a normal device gets 4096
                // and a failed lookup is treated like a low-RAM one; the value is chosen once and
                // not re-read.
                try {
                    Object systemService = context.getSystemService("activity");
                    Objects.requireNonNull(systemService, "null cannot be cast to non-null type android.app.ActivityManager");
                    if (!((ActivityManager) systemService).isLowRamDevice()) {
                        maxSize = 4096;
                    }
                } catch (Exception e) {}
                remembered1 = maxSize;
                composer.m0(remembered1);
            }
            int maxImageSize = ((Number) remembered1).intValue();
            Object remembered2 = composer.Q();
            if (remembered2 == empty) {
                // Pages and thumbnails get separate caches of equal capacity, so adding thumbnails
                // never evicts a cached page and the reverse.
                remembered2 = new BitmapCache(33554432, (byte) 3);
                composer.m0(remembered2);
            }
            LruCache pageCache = (LruCache) remembered2;
            Object remembered3 = composer.Q();
            if (remembered3 == empty) {
                remembered3 = new BitmapCache(33554432, (byte) 3);
                composer.m0(remembered3);
            }
            LruCache thumbnailCache = (LruCache) remembered3;
            Object remembered4 = composer.Q();
            if (remembered4 == empty) {
                // The destination stack is built from StartDestination; canGoBack below is true
                // only once the list holds more than one entry.
                remembered4 = n42.F(p90.N(StartDestination.INSTANCE));
                composer.m0(remembered4);
            }
            pe3 screenStack = (pe3) remembered4;
            Object remembered5 = composer.Q();
            if (remembered5 == empty) {
                remembered5 = new ReaderSessionLambda(screenStack, (byte) 3);
                composer.m0(remembered5);
            }
            py0 currentScreen = sj5.b((rp1) remembered5);
            boolean canGoBack = ((List) screenStack.getValue()).size() > 1;
            Object remembered6 = composer.Q();
            if (remembered6 == empty) {
                remembered6 = new ReaderSessionLambda(screenStack, (byte) 4);
                composer.m0(remembered6);
            }
            ed2.c(canGoBack, (rp1) remembered6, composer, 48, 0);
            Object remembered7 = composer.Q();
            if (remembered7 == empty) {
                remembered7 = n42.F(null);
                composer.m0(remembered7);
            }
            pe3 messageState = (pe3) remembered7;
            String message = (String) messageState.getValue();
            // A null message still opens and closes a group with its own key, so the message
            // branch can appear and vanish without shifting the groups that follow.
            if (message == null) {
                composer.c0(1817459773);
                composer.p(false);
            } else {
                composer.c0(1817459774);
                boolean messageChanged = composer.h(context) | composer.f(message);
                Object messageJob = composer.Q();
                // The message job is rebuilt for a new context or a new message, and is handed
                // messageState together with the text.
                if (messageChanged || messageJob == empty) {
                    ShowMessageJob showMessageJob = new ShowMessageJob(context, message, messageState, null, (byte) 0);
                    composer.m0(showMessageJob);
                    messageJob = showMessageJob;
                }
                i.f(composer, (eq1) messageJob, message);
                composer.p(false);
            }
            // isLocal and isPrefixedPath come from the book's source and from the "d:" and "z:"
            // path prefixes, and are only passed on to BookScreenLambda.
            boolean isLocal = k52.s(book.getSource(), "local");
            boolean isPrefixedPath = wp5.o0(book.getFilePath(), "d:", false) || wp5.o0(book.getFilePath(), "z:", false);
            d5 pickContract = new d5((byte) 0);
            boolean launcherChanged = composer.h(scope) | composer.h(context);
            Object resultHandler = composer.Q();
            // The result handler captures maxImageSize, scope, context, the stack and
            // messageState, and is rebuilt when scope or context changes.
            if (launcherChanged || resultHandler == empty) {
                resultHandler = new PickResultHandler((byte) 1, maxImageSize, scope, context, screenStack, messageState);
                composer.m0(resultHandler);
            }
            g53 launcher = on.t0(pickContract, (bq1) resultHandler, composer, 0);
            Object remembered10 = composer.Q();
            if (remembered10 == empty) {
                remembered10 = n42.F(null);
                composer.m0(remembered10);
            }
            pe3 supplyState = (pe3) remembered10;
            Object remembered11 = composer.Q();
            if (remembered11 == empty) {
                remembered11 = new tx3(0);
                composer.m0(remembered11);
            }
            ld3 pageIndex = (ld3) remembered11;
            Object remembered12 = composer.Q();
            if (remembered12 == empty) {
                remembered12 = n42.F(Boolean.FALSE);
                composer.m0(remembered12);
            }
            pe3 loadingState = (pe3) remembered12;
            Object remembered13 = composer.Q();
            if (remembered13 == empty) {
                remembered13 = n42.F(null);
                composer.m0(remembered13);
            }
            pe3 errorState = (pe3) remembered13;
            Object remembered14 = composer.Q();
            if (remembered14 == empty) {
                remembered14 = n42.F(Boolean.FALSE);
                composer.m0(remembered14);
            }
            pe3 toggleState = (pe3) remembered14;
            e96 unit = e96.a;
            boolean scopeChanged = composer.h(scope);
            Object disposer = composer.Q();
            // The disposer task holds scope and supplyState and is rebuilt when scope changes.
            if (scopeChanged || disposer == empty) {
                disposer = new LambdaTask(scope, supplyState, (byte) 7);
                composer.m0(disposer);
            }
            i.c(unit, (bq1) disposer, composer);
            boolean pathChanged = composer.f(book.getFilePath());
            Object pageLoader = composer.Q();
            // The loader depends only on the file path: a source change without a path change
            // keeps the previous value.
            if (pathChanged || pageLoader == empty) {
                PageSourceTask pageSourceTask;
                // Only Komga books get a loader; any other source, a malformed path or an unknown
                // server leaves pageLoader null, and BookScreenLambda receives that null as
                // loadPages.
                if (k52.s(book.getSource(), "komga")) {
                    String filePath = book.getFilePath();
                    Objects.requireNonNull(filePath);
                    KomgaPath komgaPath;
                    // file path form: "komga:<server>:<book>"
                    if (wp5.o0(filePath, "komga:", false)) {
                        String rest = pp5.S0(filePath, "komga:");
                        String serverId = pp5.v1(pp5.n1(':', rest, "")).toString();
                        String bookRef = pp5.v1(pp5.g1(':', rest, "")).toString();
                        // An empty server part or an empty book part yields no KomgaPath, and so
                        // no loader.
                        if (serverId.length() != 0 && bookRef.length() != 0) {
                            komgaPath = new KomgaPath(serverId, bookRef);
                        } else {
                            komgaPath = null;
                        }
                    } else {
                        komgaPath = null;
                    }
                    KomgaConnection connection;
                    if (komgaPath != null) {
                        // The server id is looked up in a KomgaConnectionStore built on the
                        // app-wide context; requireNonNull throws if AppContextHolder.appContext
                        // has not been set by then.
                        connection = new KomgaConnectionStore(Objects.requireNonNull(AppContextHolder.appContext))
                                .find(komgaPath.serverId);
                    } else {
                        connection = null;
                    }
                    if (komgaPath != null && connection != null) {
                        // The HTTP client is picked by the connection's own settings before
                        // BookPageApi is built on it.
                        HttpClient client = HttpClientProvider.INSTANCE.clientFor(connection.httpSettings);
                        BookPageApi bookPageApi = new BookPageApi(connection, client);
                        pageSourceTask = new PageSourceTask(bookPageApi, komgaPath, null);
                    } else {
                        pageSourceTask = null;
                    }
                } else {
                    pageSourceTask = null;
                }
                composer.m0(pageSourceTask);
                pageLoader = pageSourceTask;
            }
            eq1 loadPages = (eq1) pageLoader;
            j52.a(onShowStatus, new l21(3),
                    k52.N(-431120418,
                    new BookScreenLambda(session, pageCache, scope, maxImageSize, book, onBack, currentScreen, launcher,
                    isLocal, isPrefixedPath, onShowStatus, screenStack, loadingState, supplyState, errorState, pageIndex,
                    messageState, loadPages, thumbnailCache, toggleState, (byte) 0), composer), composer, 438, 0);
        } else {
            composer.W();
        }
        cl4 scopeUpdateScope = composer.t();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new ReaderScreenLambda2(book, session, context, onBack, onShowStatus, _composerChanged);
        }
    }
    public static final void setPageIndex(ld3 pageIndex, int index) {
        ((tx3) pageIndex).h(index);
    }

    public static final void startLoading(vm0 scope, pe3 loading, pe3 pageSource, pe3 error, Book book, ld3 pageIndex) {
        // Proceeds only when no load is in progress and no page source exists yet; a call during a
        // load or after success does nothing.
        if (!(Boolean) loading.getValue() && (RemotePageSupply) pageSource.getValue() == null) {
            // loading is set to true before the work goes to scope, so a call that arrives before
            // the work starts already sees true and is turned away.
            loading.setValue(Boolean.TRUE);
            // A previous error is cleared so it no longer shows during the new attempt.
            error.setValue(null);
            on.l0(scope, null, null, new OpenBookBlock(book, pageIndex, pageSource, error, loading, null), 3);
        }
    }
    /**
     * Shows the cover for item from cache or has a CoverLoader fill it; volumeCover, seriesCover
     * and bookTitle are optional and are marked as defaulted by bits 8, 0x10 and 0x20 of the
     * second flag word.
     */
    public static final void CoverThumbnail(ReaderSession session, BookEntry item, LruCache cache, boolean volumeCover,
            boolean seriesCover, String bookTitle, ve0 _composer, int _composerChanged, int _composerChanged2) {
        df0 composer = (df0) _composer;
        composer.e0(-2002506428);
        int changed = (composer.h(session) ? 4 : 2) | _composerChanged | (composer.f(item) ? 32 : 16)
                | (composer.h(cache) ? 256 : 128);
        int volumeDefault = _composerChanged2 & 8;
        if (volumeDefault != 0) {
            changed |= 0xc00;
        } else if ((_composerChanged & 0xc00) == 0) {
            changed |= composer.g(volumeCover) ? 2048 : 1024;
        }
        int seriesDefault = _composerChanged2 & 0x10;
        if (seriesDefault != 0) {
            changed |= 0x6000;
        } else if ((_composerChanged & 0x6000) == 0) {
            changed |= composer.g(seriesCover) ? 16384 : 8192;
        }
        int titleDefault = _composerChanged2 & 0x20;
        if (titleDefault != 0) {
            changed |= 0x30000;
        } else {
            changed |= composer.f(bookTitle) ? 131072 : 65536;
        }
        if (composer.T(changed & 1, (changed & 0x12493) != 74898)) {
            // Defaults are applied only inside the executing branch: false for both cover flags
            // and an empty title.
            if (volumeDefault != 0) {
                volumeCover = false;
            }
            if (seriesDefault != 0) {
                seriesCover = false;
            }
            if (titleDefault != 0) {
                bookTitle = "";
            }
            String fullPath = item.fullPath;
            // Example: fullPath "" and id "42" with volumeCover true give "item|42|vol"; fullPath
            // "/a/b.cbz" with neither flag gives "item|/a/b.cbz". Volume and series covers share
            // the "|vol" suffix, so for one item they use the same entry.
            String keyBase = fullPath.length() == 0 ? item.id : fullPath;
            String keySuffix = volumeCover || seriesCover ? "|vol" : "";
            String cacheKey = "item|" + keyBase + keySuffix;
            boolean keyChanged = composer.f(cacheKey);
            Object remembered = composer.Q();
            tz5 empty = te0.a;
            if (keyChanged || remembered == empty) {
                // The state is seeded from the cache during composition, so a cached cover is
                // shown on the first composition without waiting for the loader.
                remembered = n42.F(cache.get(cacheKey));
                composer.m0(remembered);
            }
            pe3 bitmapState = (pe3) remembered;
            boolean keyChanged1 = composer.f(cacheKey);
            Object remembered1 = composer.Q();
            if (keyChanged1 || remembered1 == empty) {
                // loading starts true only on a cache miss; both states are recreated whenever the
                // key changes.
                remembered1 = n42.F((Bitmap) bitmapState.getValue() == null);
                composer.m0(remembered1);
            }
            pe3 loadingState = (pe3) remembered1;
            // Slot masks: 0x1c00 is volumeCover, 0xe000 seriesCover, 0x70000 bookTitle, 0x70 item
            // and 0xe session; the states, cache and key are compared directly.
            boolean loaderChanged = (changed & 0x1c00) == 2048
                    | (composer.f(bitmapState) | composer.h(cache) | composer.f(cacheKey)) | (0xe000 & changed) == 16384
                    | (0x70000 & changed) == 131072 | (changed & 0x70) == 32
                    | ((changed & 0xe) == 4 || composer.h(session)) | composer.f(loadingState);
            Object loader = composer.Q();
            if (loaderChanged || loader == empty) {
                CoverLoader coverLoader = new CoverLoader(bitmapState, cache, cacheKey, volumeCover, seriesCover, bookTitle,
                        item, session, loadingState, null);
                composer.m0(coverLoader);
                loader = coverLoader;
            }
            i.f(composer, (eq1) loader, cacheKey);
            Bitmap bitmap = (Bitmap) bitmapState.getValue();
            // A bitmap always takes priority; without one, volume and series covers show a
            // placeholder while loading and plain items show nothing. The empty third branch still
            // opens its own group so the three cases keep distinct keys.
            if (bitmap != null) {
                composer.c0(-263285141);
                p90.n(new bb(bitmap), null, d95.c, kk0.a, composer, 25008, 232);
                composer.p(false);
            } else if ((Boolean) loadingState.getValue() && (volumeCover || seriesCover)) {
                composer.c0(-263280473);
                x64.a(d95.l(gb3.b, 22.0F), 0L, 2.0F, 0L, 0, composer, 390, 26);
                composer.p(false);
            } else {
                composer.c0(428310270);
                composer.p(false);
            }
        } else {
            composer.W();
        }
        cl4 scopeUpdateScope = composer.t();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new CoverThumbnailLambda(session, item, cache, volumeCover, seriesCover, bookTitle,
                    _composerChanged, _composerChanged2);
        }
    }

    /**
     * A non-empty fullPath is returned unchanged; otherwise the path is built from str and the
     * entry's name, with separate handling for "z:" paths that contain a "//".
     */
    public static final String resolveFolderPath(BookEntry bookEntry, String str) {
        String folder = bookEntry.fullPath;
        String entryPath = bookEntry.name;
        if (folder.length() > 0) {
            return folder;
        }
        if (wp5.o0(str, "z:", false)) {
            String serverPath = pp5.S0(str, "z:");
            int serverPathEnd = pp5.H0(serverPath, "//", 0, false, 6);
            if (serverPathEnd >= 0) {
                String protocol = serverPath.substring(0, serverPathEnd);
                // The part before "//" is given an "a:" prefix when it lacks one.
                if (!wp5.o0(protocol, "a:", false)) {
                    protocol = "a:".concat(protocol);
                }
                int pathStart = serverPathEnd + 2;
                String remaining = serverPath.substring(pathStart);
                if (remaining.length() == 0) {
                    remaining = "";
                } else if (!wp5.e0(remaining, "/", false)) {
                    remaining = remaining.concat("/");
                }
                StringBuilder sb = jl5.q("z:", protocol, "//", remaining, entryPath);
                sb.append("/");
                return sb.toString();
            }
        }
        // Paths without the "z:" prefix, or without a "//" after it, fall through to me0.n with
        // str, "/" and the entry name.
        return me0.n(str, "/", entryPath);
    }
}
