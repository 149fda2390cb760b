/*
 * Provides a Compose screen that loads the books for a title and subtitle, picks the most recently
 * read unfinished one and shows the list in a grid whose sort direction can flip. It also holds
 * two classifiers that turn a failure into one of several fixed message strings, a geometric sort
 * of rectangles into reading order, and a lazily built menu-book vector icon. BookGridSection
 * keeps its book list, loading flag and sort direction in remembered snapshot state, which the
 * loader, top bar and grid from SeriesBooks read or fill. Both classifiers first walk to a root
 * cause through getRootCause and then match class names and lowercased messages, so the order of
 * their checks decides which message wins. The other helpers are independent; the only state they
 * keep is the icon cache field.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import android.content.Context;
import android.content.res.Configuration;
import android.database.SQLException;
import android.view.View;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import com.sydedex.elroro.Settings;
import com.dorvatix.data.Book;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class UiHelpers {

    /**
     * Composes the book grid screen for one title and subtitle. The book list, loading flag and
     * sort direction live in remembered snapshot state created on first composition, and a loader
     * launched per title and subtitle fills the first two. Each recomposition then derives three
     * values from that state: the column count, the last-read book and the sorted list. It passes
     * them, with the callbacks, to LibraryUi.Scaffold.
     */
    public static final void BookGridSection(String title, String subtitle, Function0 onBack, Function1 onOpenBook, Composer composer,
            int changed) {
        Composer composerImpl = composer.startRestartGroup(-1811080713);
        // changed holds the caller's flags. Each parameter then adds one of two values to its own
        // three-bit slot of dirty, the larger one when the composer reports the argument as new: 4
        // or 2 for title, 32 or 16 for subtitle, 256 or 128 for onBack, and 2048 or 1024 for
        // onOpenBook. Later tests such as (dirty & 0x380) == 256 read one slot back.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(subtitle) ? 32 : 16)
                | (composerImpl.changedInstance(onBack) ? 256 : 128) | (composerImpl.changedInstance(onOpenBook) ? 2048 : 1024);
        // 0x493 is 1170 plus bit 0, and 1170 is 2 + 16 + 128 + 1024, the four "unchanged" values.
        // The body therefore runs unless every argument reads as unchanged and bit 0 is clear. For
        // example, a new subtitle puts 32 instead of 16 in its slot and forces a run, while four
        // unchanged arguments go to skipToGroupEnd.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            int onBackChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object backHandler = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The stored back callback is replaced only when onBack's slot reads 256 or nothing
            // has been stored yet, so BackHandler receives the newer onBack without a second
            // remembered slot.
            if (onBackChanged != 0 || backHandler == empty) {
                backHandler = onBack;
                composerImpl.updateRememberedValue(backHandler);
            }
            BackHandlerKt.BackHandler(false, (Function0) backHandler, composerImpl, 0, 1);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Configuration configuration = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            // The composer hands back remembered values by position, so these remember blocks and
            // the ones below must run unconditionally and in this order. booksState and
            // loadingState both start as null, which the code below reads as no list loaded yet.
            Object booksHolder = composerImpl.rememberedValue();
            if (booksHolder == empty) {
                booksHolder = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(booksHolder);
            }
            MutableState booksState = (MutableState) booksHolder;
            Object loadingHolder = composerImpl.rememberedValue();
            if (loadingHolder == empty) {
                loadingHolder = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(loadingHolder);
            }
            MutableState loadingState = (MutableState) loadingHolder;
            Object sortHolder = composerImpl.rememberedValue();
            if (sortHolder == empty) {
                // true keeps SeriesBooks.titleOrder as it is and false reverses it. sortState is
                // read here and is also handed to the grid.
                sortHolder = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(sortHolder);
            }
            MutableState sortState = (MutableState) sortHolder;
            Settings settings = Settings.INSTANCE;
            State portraitColumns = SnapshotStateKt.collectAsState(settings.getThumbColumnsPortrait().valueFlow(),
                    settings.getThumbColumnsPortrait().getValue(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 2);
            State landscapeColumns = SnapshotStateKt.collectAsState(settings.getThumbColumnsLandscape().valueFlow(),
                    settings.getThumbColumnsLandscape().getValue(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 2);
            // Both column settings are collected on every pass, and only the orientation picks
            // one; orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Example: portrait 3 and
            // landscape 5 give 5 columns in landscape and 3 otherwise. A landscape value of 0 or
            // 25 falls outside 1..20 and gives adaptive cells instead.
            int orientation = configuration.orientation;
            int columns = ((Number) portraitColumns.getValue()).intValue();
            int landscapeCount = ((Number) landscapeColumns.getValue()).intValue();
            if (orientation == 2) {
                columns = landscapeCount;
            }
            // Fixed column count for 1..20, adaptive cells otherwise
            GridCells gridCells = 1 <= columns && columns < 21 ? new GridCells.Fixed(columns) : SeriesBooks.adaptiveCells(96.0F);
            // keysChanged is set when the title slot reads 4 or the subtitle slot reads 32. The
            // loader lambda is then rebuilt around the new strings, and LaunchedEffect, keyed on
            // the same two strings, cancels the earlier run and starts this one. Without the
            // rebuild, the restarted effect would still run a lambda holding the old title.
            int keysChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object loader = composerImpl.rememberedValue();
            if (keysChanged != 0 || loader == empty) {
                loader = SeriesBooks.loader(title, subtitle, booksState, loadingState);
                composerImpl.updateRememberedValue(loader);
            }
            EffectsKt.LaunchedEffect(title, subtitle, (Function2) loader, composerImpl, 0);
            Iterable books = (List) booksState.getValue();
            Book lastRead;
            // lastRead is the unfinished book read most recently. A book counts as started if
            // readPages is above 0 or lastReadAt is positive: 0 pages with lastReadAt 500 counts,
            // while 0 pages with lastReadAt null does not. While booksState is null, lastRead
            // stays null.
            if (books != null) {
                ArrayList started = new ArrayList<>();
                for (Object element : books) {
                    Book candidate = (Book) element;
                    if (candidate.getReadPages() <= 0
                            && (candidate.getLastReadAt() == null || candidate.getLastReadAt() <= 0L)) {
                        continue;
                    }
                    started.add(element);
                }
                ArrayList unfinished = new ArrayList<>();
                for (Object element : started) {
                    Book candidate = (Book) element;
                    // A book is dropped as finished only when totalPages is nonzero and readPages
                    // has reached it. So 10 of 10 and 12 of 10 are dropped, while 9 of 10 and 3 of
                    // 0 are kept.
                    if (candidate.getTotalPages() != 0 && candidate.getReadPages() >= candidate.getTotalPages()) {
                        continue;
                    }
                    unfinished.add(element);
                }
                Iterator iterator = unfinished.iterator();
                Object latest;
                if (!iterator.hasNext()) {
                    latest = null;
                } else {
                    latest = iterator.next();
                    // Picks the largest lastReadAt, reading null as 0. The comparison is strict,
                    // so on a tie the earlier book in the list wins: times 300, 500, 500 select
                    // the second book. A single unfinished book is returned without any
                    // comparison.
                    if (iterator.hasNext()) {
                        Long lastReadAt = ((Book) latest).getLastReadAt();
                        long latestTime = lastReadAt != null ? lastReadAt.longValue() : 0L;
                        do {
                            Object element = iterator.next();
                            Long readAt = ((Book) element).getLastReadAt();
                            long time;
                            if (readAt != null) {
                                time = readAt;
                            } else {
                                time = 0L;
                            }
                            if (latestTime < time) {
                                latest = element;
                                latestTime = time;
                            }
                        } while (iterator.hasNext());
                    }
                }
                lastRead = (Book) latest;
            } else {
                lastRead = null;
            }
            List currentBooks = (List) booksState.getValue();
            boolean ascending = (Boolean) sortState.getValue();
            // changed() compares by equality, so the sorted list is rebuilt when the loader stores
            // a different list or the direction toggles, and is reused from its slot otherwise.
            // The single | makes both changed() calls run every time, so each keeps its own slot
            // position.
            boolean sortChanged = composerImpl.changed(currentBooks) | composerImpl.changed(ascending);
            Object sorted = composerImpl.rememberedValue();
            if (sortChanged || sorted == empty) {
                List source = (List) booksState.getValue();
                List ordered;
                if (source != null) {
                    Comparator comparator = SeriesBooks.titleOrder;
                    ordered = CollectionsKt.sortedWith(source, comparator);
                } else {
                    ordered = CollectionsKt.emptyList();
                }
                // The title order is applied first and reversed afterwards, so false yields
                // descending order. With no list loaded, both directions give an empty list.
                sorted = !((Boolean) sortState.getValue()).booleanValue() ? CollectionsKt.reversed(ordered) : ordered;
                composerImpl.updateRememberedValue(sorted);
            }
            List sortedBooks = (List) sorted;
            // The grid is a composable lambda already (SeriesBooks.grid), which goes to the scaffold
            // as it is: wrapped once more, the wrapper can't call it.
            LibraryUi.Scaffold((Function2) ComposableLambdaKt.rememberComposableLambda(393071547, true, SeriesBooks.topBar(booksState, onBack, lastRead, onOpenBook), composerImpl, 54),
                    SeriesBooks.grid(sortedBooks, loadingState, booksState, gridCells, onOpenBook, context, sortState),
                    composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, the lambda stored in it calls BookGridSection
        // again with the same four arguments. It passes changed with bit 0 added, through
        // updateChangedFlags.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> { BookGridSection(title, subtitle, onBack, onOpenBook, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    public static Throwable getRootCause(Throwable error) {
        int depth = 0;
        // Follow at most nine causes
        while (error.getCause() != null && error.getCause() != error) {
            int nextDepth = depth + 1;
            // depth is tested before each step, and the loop leaves once depth reaches 8, so at
            // most eight causes are followed. A self-referencing cause also stops the walk.
            // Example: for a chain twelve exceptions deep, the result is the eighth cause below
            // the argument. For A caused by B caused by A, the cap is what ends the walk.
            if (depth >= 8) {
                break;
            }
            error = error.getCause();
            depth = nextDepth;
        }
        return error;
    }

    /**
     * Maps a failure to one of several fixed messages. typeNames joins the root and outer simple
     * class names, e.g. SocketTimeoutException/IOException, and messages joins both messages with
     * a space, reading null as empty. Class-name needles match with case intact. Message needles
     * match the text lowercased with Locale.ROOT, so the result does not depend on the device
     * locale.
     */
    public static String describeSmbError(Throwable error) {
        Throwable root = getRootCause(error);
        String typeNames = root.getClass().getSimpleName() + "/" + error.getClass().getSimpleName();
        String rootMessage = root.getMessage();
        String rootText = rootMessage == null ? "" : rootMessage;
        String errorMessage = error.getMessage();
        String messages = rootText + " " + (errorMessage != null ? errorMessage : "");
        String lower = messages.toLowerCase(Locale.ROOT);
        // Most ifs pass only when their patterns are absent, and the message for a match is the
        // return just after that if's closing brace; the rest return inside. The order is: host
        // resolution, refused, timeout, no route or unreachable, NetworkUnreachable type, logon
        // failure, access denied, bad network name, share name required, port 445, negotiation or
        // protocol failure, a fixed non-ASCII phrase, broken pipe or reset, then the detail
        // fallback. Moving a check changes which message wins when text matches several.
        if (!StringsKt.contains(typeNames, "UnknownHost", false) && !StringsKt.contains(lower, "unable to resolve host", false)) {
            if (!StringsKt.contains(typeNames, "ConnectException", false) && !StringsKt.contains(lower, "refused", false)) {
                if (!StringsKt.contains(typeNames, "SocketTimeout", false) && !StringsKt.contains(lower, "timeout", false)
                        && !StringsKt.contains(lower, "timed out", false)) {
                    if (!StringsKt.contains(typeNames, "NoRoute", false) && !StringsKt.contains(lower, "unreachable", false)) {
                        if (StringsKt.contains(typeNames, "NetworkUnreachable", false)) {
                            return "\u624b\u673a\u7f51\u7edc\u4e0d\u53ef\u7528\uff1a\u8bf7\u68c0\u67e5 Wi-Fi / \u6d41\u91cf";
                        }
                        if (!StringsKt.contains(lower, "logon_failure", false) && !StringsKt.contains(lower, "logon failure", false)) {
                            if (!StringsKt.contains(lower, "access_denied", false) && !StringsKt.contains(lower, "access is denied", false)
                                    && !StringsKt.contains(lower, "access denied", false)) {
                                if (!StringsKt.contains(lower, "bad_network_name", false) && !StringsKt.contains(lower, "bad network name", false)) {
                                    if (StringsKt.contains(lower, "share name required", false)) {
                                        return "\u9700\u8981\u6307\u5b9a\u5171\u4eab\uff1a\u8be5\u670d\u52a1\u5668\u4e0d\u652f\u6301\u81ea\u52a8\u679a\u4e3e\u5171\u4eab\uff0c\u8bf7\u7f16\u8f91\u4e66\u6e90\u76f4\u63a5\u586b\u5199\u5171\u4eab\u540d";
                                    }
                                    if (StringsKt.contains(messages, "445", false)
                                            && (StringsKt.contains(lower, "refused", false) || StringsKt.contains(lower, "timeout", false))) {
                                        return "\u7aef\u53e3 445 \u8fde\u63a5\u5931\u8d25\uff1a\u670d\u52a1\u5668\u53ef\u80fd\u672a\u5f00\u542f SMB \u5171\u4eab\uff0c\u6216\u88ab\u9632\u706b\u5899\u62e6\u622a";
                                    }
                                    // Matches "negotiation" anywhere, or "protocol" and "fail"
                                    // together. So "protocol negotiation" and "protocol handshake
                                    // failed" match, while "unsupported protocol version" falls
                                    // through.
                                    if (!StringsKt.contains(lower, "negotiation", false)
                                            && (!StringsKt.contains(lower, "protocol", false) || !StringsKt.contains(lower, "fail", false))) {
                                        if (StringsKt.contains(messages, "\u9700\u8981\u5bc6\u7801", false)) {
                                            return "\u8be5\u5f52\u6863\u9700\u8981\u5bc6\u7801";
                                        }
                                        if (!StringsKt.contains(lower, "broken pipe", false) && !StringsKt.contains(lower, "reset", false)) {
                                            // The fallback detail prefers the root message, then
                                            // the outer one, then a fixed text; it is passed
                                            // through StringsKt.take with 120.
                                            String detail = root.getMessage();
                                            if (detail == null) {
                                                detail = error.getMessage();
                                                if (detail == null) {
                                                    detail = "\u672a\u77e5\u9519\u8bef";
                                                }
                                            }
                                            return "\u8fde\u63a5\u5931\u8d25\uff1a".concat(StringsKt.take(detail, 120));
                                        }
                                        return "\u8fde\u63a5\u88ab\u4e2d\u65ad\uff1a\u7f51\u7edc\u6ce2\u52a8\u6216\u670d\u52a1\u5668\u4e3b\u52a8\u65ad\u5f00\uff0c\u8bf7\u91cd\u8bd5";
                                    }
                                    return "\u534f\u8bae\u534f\u5546\u5931\u8d25\uff1a\u670d\u52a1\u5668\u53ef\u80fd\u4ec5\u5f00\u542f SMB1\uff0c\u672c\u5e94\u7528\u9700\u8981 SMB2/SMB3";
                                }
                                return "\u5171\u4eab\u4e0d\u5b58\u5728\uff1a\u5171\u4eab\u540d\u4e0d\u6b63\u786e\u6216\u5df2\u88ab\u79fb\u9664";
                            }
                            return "\u8bbf\u95ee\u88ab\u62d2\u7edd\uff1a\u8be5\u8d26\u53f7\u6743\u9650\u4e0d\u8db3";
                        }
                        return "\u8ba4\u8bc1\u5931\u8d25\uff1a\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef";
                    }
                    return "\u65e0\u6cd5\u8bbf\u95ee\u670d\u52a1\u5668\uff1a\u8bf7\u786e\u8ba4\u624b\u673a\u4e0e\u670d\u52a1\u5668\u5728\u540c\u4e00\u5c40\u57df\u7f51";
                }
                return "\u8fde\u63a5\u8d85\u65f6\uff1a\u8bf7\u786e\u8ba4\u670d\u52a1\u5668\u5df2\u5f00\u673a\u5728\u7ebf\uff0c\u4e14\u624b\u673a\u4e0e\u5176\u5728\u540c\u4e00\u7f51\u7edc";
            }
            return "\u8fde\u63a5\u88ab\u62d2\u7edd\uff1a\u8bf7\u68c0\u67e5 IP \u4e0e\u7aef\u53e3\uff08SMB \u9ed8\u8ba4 445\uff09";
        }
        return "\u65e0\u6cd5\u89e3\u6790\u4e3b\u673a\u540d\uff1a\u8bf7\u68c0\u67e5\u5730\u5740/IP \u662f\u5426\u586b\u5199\u6b63\u786e";
    }

    /**
     * Uses the same scheme as describeSmbError, in this order: TLS and certificate problems, host
     * resolution, refused, timeout, unreachable, 401, 403, 404, 405, broken pipe or reset, and the
     * detail fallback. Because TLS is checked first, a message like "handshake timed out" yields
     * the certificate message, not the timeout one.
     */
    public static String describeWebDavError(Throwable error) {
        Throwable root = getRootCause(error);
        String typeNames = root.getClass().getSimpleName() + "/" + error.getClass().getSimpleName();
        String rootMessage = root.getMessage();
        String rootText = rootMessage == null ? "" : rootMessage;
        String errorMessage = error.getMessage();
        String messages = rootText + " " + (errorMessage != null ? errorMessage : "");
        String lower = messages.toLowerCase(Locale.ROOT);
        if (!StringsKt.contains(typeNames, "SSL", false) && !StringsKt.contains(lower, "ssl", false) && !StringsKt.contains(lower, "trust anchor", false)
                && !StringsKt.contains(lower, "certificate", false) && !StringsKt.contains(lower, "handshake", false)) {
            if (!StringsKt.contains(typeNames, "UnknownHost", false) && !StringsKt.contains(lower, "unable to resolve host", false)) {
                if (!StringsKt.contains(typeNames, "ConnectException", false) && !StringsKt.contains(lower, "refused", false)) {
                    if (!StringsKt.contains(typeNames, "SocketTimeout", false) && !StringsKt.contains(lower, "timeout", false)
                            && !StringsKt.contains(lower, "timed out", false)) {
                        if (!StringsKt.contains(typeNames, "NoRoute", false) && !StringsKt.contains(lower, "unreachable", false)) {
                            // Status codes are plain substring matches over messages, so "connect
                            // to port 4040" takes the 404 branch below. The word needles, such as
                            // "unauthorized", "forbidden" and "not found", are matched in lower.
                            if (!StringsKt.contains(messages, "401", false) && !StringsKt.contains(lower, "unauthorized", false)
                                    && !StringsKt.contains(lower, "\u51ed\u636e", false)) {
                                if (!StringsKt.contains(messages, "403", false) && !StringsKt.contains(lower, "forbidden", false)) {
                                    if (!StringsKt.contains(messages, "404", false) && !StringsKt.contains(lower, "not found", false)) {
                                        if (!StringsKt.contains(messages, "405", false) && !StringsKt.contains(lower, "method not allowed", false)) {
                                            if (!StringsKt.contains(lower, "broken pipe", false) && !StringsKt.contains(lower, "reset", false)) {
                                                String detail = root.getMessage();
                                                if (detail == null) {
                                                    detail = error.getMessage();
                                                    if (detail == null) {
                                                        detail = "\u672a\u77e5\u9519\u8bef";
                                                    }
                                                }
                                                return "\u8fde\u63a5\u5931\u8d25\uff1a".concat(StringsKt.take(detail, 120));
                                            }
                                            return "\u8fde\u63a5\u88ab\u4e2d\u65ad\uff1a\u7f51\u7edc\u6ce2\u52a8\u6216\u670d\u52a1\u5668\u4e3b\u52a8\u65ad\u5f00\uff0c\u8bf7\u91cd\u8bd5";
                                        }
                                        return "\u8be5\u670d\u52a1\u5668\u4e0d\u652f\u6301 WebDAV\uff08PROPFIND \u88ab\u62d2\u7edd\uff09";
                                    }
                                    return "\u8def\u5f84\u4e0d\u5b58\u5728\uff1a\u8bf7\u68c0\u67e5\u670d\u52a1\u5668\u5730\u5740\u4e0e\u8d77\u59cb\u8def\u5f84";
                                }
                                return "\u8bbf\u95ee\u88ab\u62d2\u7edd\uff1a\u8d26\u53f7\u6743\u9650\u4e0d\u8db3\u6216\u8def\u5f84\u53d7\u9650";
                            }
                            return "\u8ba4\u8bc1\u5931\u8d25\uff1a\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef";
                        }
                        return "\u65e0\u6cd5\u8bbf\u95ee\u670d\u52a1\u5668\uff1a\u8bf7\u786e\u8ba4\u624b\u673a\u4e0e\u670d\u52a1\u5668\u5728\u540c\u4e00\u5c40\u57df\u7f51";
                    }
                    return "\u8fde\u63a5\u8d85\u65f6\uff1a\u8bf7\u786e\u8ba4\u670d\u52a1\u5668\u5728\u7ebf\uff0c\u4e14\u624b\u673a\u4e0e\u5176\u5728\u540c\u4e00\u7f51\u7edc";
                }
                return "\u8fde\u63a5\u88ab\u62d2\u7edd\uff1a\u8bf7\u68c0\u67e5\u5730\u5740\u4e0e\u7aef\u53e3";
            }
            return "\u65e0\u6cd5\u89e3\u6790\u57df\u540d\uff1a\u8bf7\u68c0\u67e5\u670d\u52a1\u5668\u5730\u5740\u662f\u5426\u6b63\u786e";
        }
        return "HTTPS \u8bc1\u4e66\u6821\u9a8c\u5931\u8d25\uff1a\u81ea\u7b7e\u540d/\u79c1\u6709\u8bc1\u4e66\u8bf7\u5728 WebDAV \u8bbe\u7f6e\u5f00\u542f\u300c\u5141\u8bb8\u81ea\u7b7e\u540d/\u4e0d\u5b89\u5168\u8bc1\u4e66\u300d";
    }

    /**
     * Orders boxes for reading in four steps. Boxes are grouped by vertical overlap, the groups
     * are ordered top to bottom, and each group is sorted along the reading direction. The result
     * is then adjusted by adjacent swaps. Coordinates are treated as inclusive, since every
     * overlap adds 1. Zero or one box returns the given list itself; otherwise a new list holds
     * the same boxes and the given list is left as it was.
     */
    public static List sortReadingOrder(List boxes, boolean rightToLeft) {
        if (boxes.size() <= 1) {
            return boxes;
        }
        // Group boxes whose spans overlap by at least half
        ArrayList groups = new ArrayList<>();
        // Boxes are visited in order of their top edge (y0) and each joins the group with the best overlap ratio
        // of at least 0.5. Ties keep the group found first.
        for (IntRect box : (List<IntRect>) CollectionsKt.sortedWith(boxes, Comparator.comparingInt((IntRect x) -> x.y0))) {
            // A group is never empty, since each starts with one box and only gains more, so the
            // two NoSuchElementException throws below are not reached. Each group's span, from its
            // smallest y0 to its largest y1, is recomputed from its members for every box.
            Iterator iterator = groups.iterator();
            float bestRatio = 0.0F;
            List bestGroup = null;
            while (iterator.hasNext()) {
                List group = (List) iterator.next();
                Iterator startIterator = group.iterator();
                if (startIterator.hasNext()) {
                    int groupStart = ((IntRect) startIterator.next()).y0;
                    while (startIterator.hasNext()) {
                        int start = ((IntRect) startIterator.next()).y0;
                        if (groupStart > start) {
                            groupStart = start;
                        }
                    }
                    Iterator endIterator = group.iterator();
                    if (endIterator.hasNext()) {
                        int groupEnd = ((IntRect) endIterator.next()).y1;
                        while (endIterator.hasNext()) {
                            int end = ((IntRect) endIterator.next()).y1;
                            if (groupEnd < end) {
                                groupEnd = end;
                            }
                        }
                        // Example: a group spanning 0..19 and a box at 10..29 give an overlap of
                        // 19 - 10 + 1 = 10. If box.height() is 20, the ratio is 10 / min(20, 20) =
                        // 0.5 and the box joins. Dividing by the smaller extent lets a short box
                        // join a tall group when it lies mostly inside it.
                        int overlap = Math.min(box.y1, groupEnd) - Math.max(box.y0, groupStart) + 1;
                        if (overlap > 0) {
                            float ratio = (float) overlap / Math.min(box.height(), groupEnd - groupStart + 1);
                            if (ratio >= 0.5F && ratio > bestRatio) {
                                bestGroup = group;
                                bestRatio = ratio;
                            }
                        }
                        continue;
                    }
                    throw new NoSuchElementException();
                }
                throw new NoSuchElementException();
            }
            if (bestGroup != null) {
                bestGroup.add(box);
                continue;
            }
            groups.add(CollectionsKt.mutableListOf(new IntRect[]{box}));
        }
        List sortedGroups = CollectionsKt.sortedWith(groups, Comparator.comparingInt((List g) -> ((List<IntRect>) g).stream().mapToInt(x -> x.y0).min().getAsInt()));
        ArrayList flattened = new ArrayList<>(boxes.size());
        for (List group : (List<List>) sortedGroups) {
            if (group.size() > 1) {
                // Within a group, boxes go by x0 ascending, or for right-to-left by x1 descending
                // through the negated key. Boxes spanning x 5..15 and 30..40 come out 5 then 30
                // left-to-right, and 30 then 5 right-to-left.
                CollectionsKt.sortWith(group, rightToLeft ? Comparator.comparingInt((IntRect x) -> -x.x1) : Comparator.comparingInt((IntRect x) -> x.x0));
            }
            CollectionsKt.addAll(flattened, group);
        }
        ArrayList ordered = new ArrayList<>(flattened);
        if (ordered.size() >= 2) {
            Iterator iterator = ordered.iterator();
            if (iterator.hasNext()) {
                int maxSize = ((IntRect) iterator.next()).height();
                while (iterator.hasNext()) {
                    int size = ((IntRect) iterator.next()).height();
                    if (maxSize < size) {
                        maxSize = size;
                    }
                }
                // gap is 6% of the tallest height, with a floor of 2: tallest 50 gives 3.0, and
                // tallest 20 gives 1.2, raised to 2.0. It is the vertical distance the first swap
                // rule below must exceed.
                float gap = 0.06F * maxSize;
                if (gap < 2.0F) {
                    gap = 2.0F;
                }
                int size = ordered.size();
                // Passes stop after one pass without swaps, or after size * size passes, e.g. 16
                // for four boxes. The cap ends the loop even if the two swap rules keep moving the
                // same pair, and the list is then returned as it stands.
                int maxPasses = ordered.size() * size;
                int swapped = 1;
                int pass = 0;
                // Bubble passes, bounded by size squared
                while (swapped != 0) {
                    int nextPass = pass + 1;
                    if (pass >= maxPasses) {
                        return ordered;
                    }
                    int last = ordered.size() - 1;
                    swapped = 0;
                    int next;
                    for (int index = 0; index < last; index = next) {
                        next = index + 1;
                        IntRect later = (IntRect) ordered.get(next);
                        IntRect earlier = (IntRect) ordered.get(index);
                        int laterRight = later.x1;
                        int laterTop = later.y0;
                        int laterBottom = later.y1;
                        int earlierRight = earlier.x1;
                        int earlierBottom = earlier.y1;
                        int earlierTop = earlier.y0;
                        int minRight = Math.min(laterRight, earlierRight);
                        int laterLeft = later.x0;
                        int earlierLeft = earlier.x0;
                        int horizontalOverlap = minRight - Math.max(laterLeft, earlierLeft) + 1;
                        // The first rule swaps when the following box lies wholly above the
                        // current one in the same column. The two must overlap horizontally by at
                        // least a third of the narrower width, later's bottom must be above
                        // earlier's top, and the distance between them must exceed gap. Example:
                        // earlier at y 40..60, later at y 10..30, both at x 0..99, gap 2. The
                        // overlap is 100 and the distance is 10, so later moves ahead.
                        if (horizontalOverlap <= 0 || laterBottom >= earlierTop && earlierBottom >= laterTop
                                || laterBottom >= earlierTop
                                || (horizontalOverlap * 3 < Math.min(later.width(), earlier.width())
                                || !(earlierTop - laterBottom > gap))) {
                            // Otherwise the second rule swaps boxes on the same line that are out
                            // of direction order. They must share at least a third of the shorter
                            // height. Left-to-right, the following box must end at or before the
                            // current one's x0; right-to-left, it must start at or after its x1.
                            // Example: earlier at x 50..90, later at x 10..40, both at y 0..20,
                            // left-to-right: 40 > 50 is false, so they swap.
                            int verticalOverlap = Math.min(laterBottom, earlierBottom) - Math.max(laterTop, earlierTop) + 1;
                            if (verticalOverlap <= 0 || verticalOverlap * 3 < Math.min(later.height(), earlier.height())
                                    || (rightToLeft ? laterLeft < earlier.x1 : later.x1 > earlierLeft)) {
                                continue;
                            }
                        }
                        IntRect swap = (IntRect) ordered.get(index);
                        ordered.set(index, ordered.get(next));
                        ordered.set(next, swap);
                        swapped = 1;
                    }
                    pass = nextPass;
                }
                return ordered;
            }
            throw new NoSuchElementException();
        }
        return ordered;
    }

    public abstract String describe();

    /**
     * Throws any Throwable, checked or not, from a method with no throws clause. The cast to the
     * type variable is unchecked and erased, so nothing tests it at run time. It never returns;
     * callers write throw rethrowUnchecked(x) so the call site reads as a throw statement.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A Spacer of [modifier]'s size. */
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    /** A Spacer of the given modifier (the gap between a row's or column's children). */
    public static void ComposeNodeContent(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    /** The Filled.MenuBook icon (阅读设置's row, ShelfTagLambda kind 11), built on first use. */
    public static ImageVector cachedMenuBookIcon;

    /**
     * Builds the icon on the first call and stores it in cachedMenuBookIcon; later calls return
     * that same instance. The outline comes from the PathBuilder calls. Three inner subpaths are
     * then appended as PathNode lists, and the whole node list goes to FilledIcons.filledIcon
     * under the name Filled.MenuBook.
     */
    public static final ImageVector getMenuBookIcon() {
        ImageVector cached = UiHelpers.cachedMenuBookIcon;
        if (cached != null) {
            return cached;
        }
        PathBuilder pathBuilder = LibraryUi.pathStart(21.0F, 5.0F);
        pathBuilder.curveToRelative(-1.11F, -0.35F, -2.33F, -0.5F, -3.5F, -0.5F);
        pathBuilder.curveToRelative(-1.95F, 0.0F, -4.05F, 0.4F, -5.5F, 1.5F);
        pathBuilder.curveToRelative(-1.45F, -1.1F, -3.55F, -1.5F, -5.5F, -1.5F);
        pathBuilder.reflectiveCurveTo(2.45F, 4.9F, 1.0F, 6.0F);
        pathBuilder.verticalLineToRelative(14.65F);
        pathBuilder.curveToRelative(0.0F, 0.25F, 0.25F, 0.5F, 0.5F, 0.5F);
        pathBuilder.curveToRelative(0.1F, 0.0F, 0.15F, -0.05F, 0.25F, -0.05F);
        pathBuilder.curveTo(3.1F, 20.45F, 5.05F, 20.0F, 6.5F, 20.0F);
        pathBuilder.curveToRelative(1.95F, 0.0F, 4.05F, 0.4F, 5.5F, 1.5F);
        pathBuilder.curveToRelative(1.35F, -0.85F, 3.8F, -1.5F, 5.5F, -1.5F);
        pathBuilder.curveToRelative(1.65F, 0.0F, 3.35F, 0.3F, 4.75F, 1.05F);
        pathBuilder.curveToRelative(0.1F, 0.05F, 0.15F, 0.05F, 0.25F, 0.05F);
        pathBuilder.curveToRelative(0.25F, 0.0F, 0.5F, -0.25F, 0.5F, -0.5F);
        pathBuilder.verticalLineTo(6.0F);
        pathBuilder.curveTo(22.4F, 5.55F, 21.75F, 5.25F, 21.0F, 5.0F);
        pathBuilder.close();
        pathBuilder.moveTo(21.0F, 18.5F);
        pathBuilder.curveToRelative(-1.1F, -0.35F, -2.3F, -0.5F, -3.5F, -0.5F);
        pathBuilder.curveToRelative(-1.7F, 0.0F, -4.15F, 0.65F, -5.5F, 1.5F);
        pathBuilder.verticalLineTo(8.0F);
        pathBuilder.curveToRelative(1.35F, -0.85F, 3.8F, -1.5F, 5.5F, -1.5F);
        pathBuilder.curveToRelative(1.2F, 0.0F, 2.4F, 0.15F, 3.5F, 0.5F);
        pathBuilder.verticalLineTo(18.5F);
        pathBuilder.close();
        // Copying the builder's nodes into an ArrayList gives a list that accepts the extra
        // subpaths. PathNode.Close is a single object, so one instance ends all three.
        ArrayList nodes = new ArrayList<>(pathBuilder.getNodes());
        ArrayList arrayList = new ArrayList<>(32);
        arrayList.add(new PathNode.MoveTo(17.5F, 10.5F));
        arrayList.add(new PathNode.RelativeCurveTo(0.88F, 0.0F, 1.73F, 0.09F, 2.5F, 0.26F));
        arrayList.add(new PathNode.VerticalTo(9.24F));
        arrayList.add(new PathNode.CurveTo(19.21F, 9.09F, 18.36F, 9.0F, 17.5F, 9.0F));
        arrayList.add(new PathNode.RelativeCurveTo(-1.7F, 0.0F, -3.24F, 0.29F, -4.5F, 0.83F));
        arrayList.add(new PathNode.RelativeVerticalTo(1.66F));
        arrayList.add(new PathNode.CurveTo(14.13F, 10.85F, 15.7F, 10.5F, 17.5F, 10.5F));
        PathNode close = PathNode.Close.INSTANCE;
        arrayList.add(close);
        nodes.addAll(arrayList);
        ArrayList arrayList2 = new ArrayList<>(32);
        arrayList2.add(new PathNode.MoveTo(13.0F, 12.49F));
        arrayList2.add(new PathNode.RelativeVerticalTo(1.66F));
        arrayList2.add(new PathNode.RelativeCurveTo(1.13F, -0.64F, 2.7F, -0.99F, 4.5F, -0.99F));
        arrayList2.add(new PathNode.RelativeCurveTo(0.88F, 0.0F, 1.73F, 0.09F, 2.5F, 0.26F));
        arrayList2.add(new PathNode.VerticalTo(11.9F));
        arrayList2.add(new PathNode.RelativeCurveTo(-0.79F, -0.15F, -1.64F, -0.24F, -2.5F, -0.24F));
        arrayList2.add(new PathNode.CurveTo(15.8F, 11.66F, 14.26F, 11.96F, 13.0F, 12.49F));
        arrayList2.add(close);
        nodes.addAll(arrayList2);
        ArrayList arrayList3 = new ArrayList<>(32);
        arrayList3.add(new PathNode.MoveTo(17.5F, 14.33F));
        arrayList3.add(new PathNode.RelativeCurveTo(-1.7F, 0.0F, -3.24F, 0.29F, -4.5F, 0.83F));
        arrayList3.add(new PathNode.RelativeVerticalTo(1.66F));
        arrayList3.add(new PathNode.RelativeCurveTo(1.13F, -0.64F, 2.7F, -0.99F, 4.5F, -0.99F));
        arrayList3.add(new PathNode.RelativeCurveTo(0.88F, 0.0F, 1.73F, 0.09F, 2.5F, 0.26F));
        arrayList3.add(new PathNode.RelativeVerticalTo(-1.52F));
        arrayList3.add(new PathNode.CurveTo(19.21F, 14.41F, 18.36F, 14.33F, 17.5F, 14.33F));
        arrayList3.add(close);
        nodes.addAll(arrayList3);
        return UiHelpers.cachedMenuBookIcon = FilledIcons.filledIcon("Filled.MenuBook", nodes);
    }
}
