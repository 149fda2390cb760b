/*
 * Routes a generic two-argument call to one of thirty behaviours chosen by the mode byte fixed at
 * construction. Most cases cast both arguments to a pair of library, archive, reader, HTTP or
 * page-curl types and return whatever a static helper gives for them. A few compute the result
 * inline: an equality test, grid item spans, two-element scroll position lists, and a cache map
 * that becomes null when empty. No state is shared between calls apart from mode and, for mode 15,
 * the static SingletonHolder.instanceCount. The caller must therefore pair each mode with matching
 * argument types, or a ClassCastException is thrown.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PointF;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sydedex.elroro.library.BrowseChild;
import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.DirectoryListingKt;
import com.sydedex.elroro.library.FolderGalleryIndex;
import com.sydedex.elroro.library.FolderSearch;
import com.sydedex.elroro.library.LibraryScanner;
import com.sydedex.elroro.library.LocalArchivePageCountKt;
import com.sydedex.elroro.library.MediaStoreFs;
import com.sydedex.elroro.library.MediaTypesKt;
import com.sydedex.elroro.library.ZipCentralDirectory;
import com.sydedex.elroro.library.document.EpubEngine;
import com.dorvatix.data.Book;
import com.dorvatix.native_.NativeReaderScreenKt;
import com.dorvatix.native_.PagerSSIV;

import eu.belrabex.pagecurl.config.PageCurlConfig;
import eu.belrabex.pagecurl.config.PageCurlConfigKt;
import eu.belrabex.pagecurl.page.PageCurlState;
import eu.belrabex.pagecurl.page.PageCurlStateKt;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryModifyRequestContext;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.URLBuilder;
import io.ktor.http.cio.HttpParserKt;
import io.ktor.server.auth.OAuthServerSettings;
import io.ktor.server.request.ApplicationRequest;

import java.util.Map;

/**
 * One two-argument function class selecting its behaviour by mode; each case casts the arguments
 * to its own types.
 */
public final class CompareDispatcher implements ComposeInvoker {
    /**
     * Signed byte, so any value from -128 to 127 is accepted; 0 to 28 select their own case and
     * every other value lands in the default.
     */
    public final byte mode;

    public CompareDispatcher(byte mode) {
        this.mode = mode;
    }

    /**
     * The return type varies with mode: delegating cases pass on the helper's result, mode 3 gives
     * a Boolean, 11 and 15 a GridItemSpan, 12 and 13 a List of two Integers, and 14 a Map or null.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // A mode not listed reaches the default and maps a point back, so modes above 28 behave
        // like 29.
        switch (this.mode) {
            case 0: {
                BrowseEntryRemote.ArchiveGallery a = (BrowseEntryRemote.ArchiveGallery) p1;

                // p2 is cast at the call, so a second argument of the wrong type fails with
                // ClassCastException before the helper runs; the later delegating cases work the
                // same way.
                return DirectoryListingKt.compareArchiveGalleries((BrowseEntryRemote.ArchiveGallery) (Object) a, (BrowseEntryRemote.ArchiveGallery) p2);

            }
            case 1: {
                BrowseEntryRemote.VideoFile v = (BrowseEntryRemote.VideoFile) p1;

                return DirectoryListingKt.compareVideoFiles((BrowseEntryRemote.VideoFile) (Object) v, (BrowseEntryRemote.VideoFile) p2);

            }
            case 2: {
                ZipCentralDirectory.Entry v = (ZipCentralDirectory.Entry) p1;

                return EpubEngine.Companion.compareEntries((ZipCentralDirectory.Entry) (Object) v, (ZipCentralDirectory.Entry) p2);

            }
            case 3: {
                // Equality test through areEqual rather than a comparison.
                return Intrinsics.areEqual(p1, p2);

            }
            case 4: {
                String filename = (String) p1;

                return FolderGalleryIndex.compareNames((String) (Object) filename, (String) p2);

            }
            case 5: {
                BrowseEntryRemote d = (BrowseEntryRemote) p1;

                return FolderSearch.compareEntries((BrowseEntryRemote) (Object) d, (BrowseEntryRemote) p2);

            }
            case 6: {
                String s1 = (String) p1;

                String s2 = (String) p2;

                // Both strings must be non-null before comparing.
                s1.getClass();

                s2.getClass();

                return Key2.compareStrings(s1, s2);

            }
            // Modes 7 and 8 take the same Character and Integer pair and differ only in which
            // HttpParserKt helper receives them.
            case 7: {
                Character c = (Character) p1;

                return HttpParserKt.a((Character) (Object) c, (Integer) p2);

            }
            case 8: {
                Character c = (Character) p1;

                return HttpParserKt.b((Character) (Object) c, (Integer) p2);

            }
            case 9: {
                HttpRetryModifyRequestContext b = (HttpRetryModifyRequestContext) p1;

                return HttpRequestRetryConfig.g((HttpRetryModifyRequestContext) (Object) b, (HttpRequestBuilder) p2);

            }
            case 10: {
                // Compares books by title using natural ordering.
                return MediaTypesKt.naturalCompare(((Book) p1).getTitle(), ((Book) p2).getTitle());
            }
            case 11: {
                SingletonHolder scope = (SingletonHolder) p1;

                ((Integer) p2).intValue();
                // p2 is unboxed above but its value is dropped, so every index gets the same span
                // built from 1; a null p2 still fails with NullPointerException at that unboxing.
                long span = ResultKt.a(1);
                return new GridItemSpan(span);

            }
            case 12: {
                Pair3 s = (Pair3) p1;

                // Saves scroll index then offset, in that order, for restoration.
                Integer[] values = new Integer[2];

                ListScrollRestorer restorer = (ListScrollRestorer) p2;
                // getIntValue reads the current index and offset from the restorer's scroll
                // position at the moment of saving; p1 is cast but not used.
                values[0] = restorer.scrollPosition.index.getIntValue();
                values[1] = restorer.scrollPosition.offset.getIntValue();

                return CollectionUtils.listOf(values);
            }
            case 13: {
                Pair3 s = (Pair3) p1;

                // Same two-element layout as mode 12, read from a ScrollRestorer instead of a
                // ListScrollRestorer.
                Integer[] values = new Integer[2];

                ScrollRestorer restorer = (ScrollRestorer) p2;
                values[0] = restorer.scrollPosition.index.getIntValue();
                values[1] = restorer.scrollPosition.offset.getIntValue();

                return CollectionUtils.listOf(values);
            }
            case 14: {
                Pair3 stateCache = (Pair3) p1;

                // p1 is cast but unused; only the StateCache contents in p2 decide the result.
                Map map = ((StateCache) p2).toMap();
                // An empty map becomes null so nothing is stored for an empty cache.
                return map.isEmpty() ? null : map;
            }
            case 15: {
                SingletonHolder scope = (SingletonHolder) p1;

                GridItemInfo item = (GridItemInfo) p2;

                // getClass on scope and item makes a null argument throw NullPointerException
                // before the span is built, even though neither value feeds the span.
                scope.getClass();

                item.getClass();

                // Span is taken from SingletonHolder.instanceCount, not the item.
                long span = ResultKt.a(SingletonHolder.instanceCount);
                return new GridItemSpan(span);

            }
            // Modes 16 to 18 all take BrowseChild pairs and differ only in which LibraryScanner
            // helper gets them.
            case 16: {
                BrowseChild b = (BrowseChild) p1;

                return LibraryScanner.compareChildren((BrowseChild) (Object) b, (BrowseChild) p2);

            }
            case 17: {
                BrowseChild b = (BrowseChild) p1;

                return LibraryScanner.compareChildEntries((BrowseChild) (Object) b, (BrowseChild) p2);

            }
            case 18: {
                BrowseChild b = (BrowseChild) p1;

                return LibraryScanner.compareChildItems((BrowseChild) (Object) b, (BrowseChild) p2);

            }
            case 19: {
                ZipCentralDirectory.Entry z = (ZipCentralDirectory.Entry) p1;

                return LocalArchivePageCountKt.compareEntries((ZipCentralDirectory.Entry) (Object) z, (ZipCentralDirectory.Entry) p2);

            }
            // Modes 20 and 21 likewise share MediaStoreFs.Child arguments and choose between two
            // MediaStoreFs helpers.
            case 20: {
                MediaStoreFs.Child d = (MediaStoreFs.Child) p1;

                return MediaStoreFs.compareChildren((MediaStoreFs.Child) (Object) d, (MediaStoreFs.Child) p2);

            }
            case 21: {
                MediaStoreFs.Child d = (MediaStoreFs.Child) p1;

                return MediaStoreFs.compareChildEntries((MediaStoreFs.Child) (Object) d, (MediaStoreFs.Child) p2);

            }
            case 22: {
                View noopview = (View) p1;

                return NativeReaderScreenKt.noopViewPair((View) (Object) noopview, (View) p2);

            }
            case 23: {
                URLBuilder u = (URLBuilder) p1;

                return OAuthServerSettings.OAuth2ServerSettings.c((URLBuilder) (Object) u, (ApplicationRequest) p2);

            }
            // Modes 24 to 27 all take a Pair3 first; 24 pairs it with a PageCurlConfig, while 25
            // to 27 pass a PageCurlState to three different PageCurlStateKt helpers.
            case 24: {
                Pair3 s = (Pair3) p1;

                return PageCurlConfigKt.c((Pair3) (Object) s, (PageCurlConfig) p2);

            }
            case 25: {
                Pair3 s = (Pair3) p1;

                return PageCurlStateKt.a((Pair3) (Object) s, (PageCurlState) p2);

            }
            case 26: {
                Pair3 s = (Pair3) p1;

                return PageCurlStateKt.b((Pair3) (Object) s, (PageCurlState) p2);

            }
            case 27: {
                Pair3 s = (Pair3) p1;

                return PageCurlStateKt.g((Pair3) (Object) s, (PageCurlState) p2);

            }
            case 28: {
                PointF f = (PointF) p1;

                // Maps the point forward for this view; the reverse mapping is in the default case
                // below.
                return PagerSSIV.mapPoint((PointF) (Object) f, (SubsamplingScaleImageView) p2);

            }
            // Negative modes also arrive here, since byte is signed.
            default: {
                PointF f = (PointF) p1;

                return PagerSSIV.mapPointBack((PointF) (Object) f, (SubsamplingScaleImageView) p2);

            }
        }
    }
}
