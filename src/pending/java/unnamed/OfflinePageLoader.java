/*
 * Answers page requests for one book from DocumentExtractCache alone. A request succeeds only for
 * indices in cachedPages. Sources are opened from the cache path built from bookPath, the page
 * index and its extension, and savePage copies that cached file to a target path. Every method
 * looks up the extension the same way, falling back to jpg, so the paths they build agree.
 * Prefetch does nothing, so pages become ready only through onRequest.
 */
package unnamed;

import okio.Path;

import com.sydedex.elroro.gallery.PageLoader;
import com.sydedex.elroro.image.ImageSource;
import com.sydedex.elroro.library.DocumentExtractCache;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Serves pages only from the extract cache of bookPath; kind picks the title source and image
 * source variant, and any kind other than 1 uses the default title source.
 */
public final class OfflinePageLoader extends PageLoader {
    public final byte kind;
    /**
     * contains is called with a boxed int, so the set must hold Integer values for any page to
     * match.
     */
    public final Set cachedPages;
    /**
     * Built once in the constructor from s; getTitle reads its value on every call.
     */
    public final LazyTitle titleState;
    /**
     * Keys are page indices looked up as boxed Integers, and values are file extensions; a missing
     * entry means jpg.
     */
    public final LinkedHashMap pageNames;
    /**
     * Names the book inside the cache for both pagePath and isPageCached.
     */
    public final String bookPath;

    /**
     * n2 and n reach the superclass in that order, alongside the fixed false, false, 32 and null.
     * Kind 1 builds the title from StringSource variant 9, and every other kind from variant 3.
     */
    public OfflinePageLoader(final CoroutineContextOwner coroutineContextOwner, final int n, final String s, final LinkedHashMap pageNames, final String bookPath, final Set cachedPages, final int n2, final byte kind) {
        super(coroutineContextOwner, null, n2, n, false, false, 32, null);
        this.kind = kind;
        this.pageNames = pageNames;
        this.bookPath = bookPath;
        this.cachedPages = cachedPages;
        switch (kind) {
            case 1: {
                this.titleState = new LazyTitle(new StringSource(s, (byte)9));
                break;
            }
            default: {
                this.titleState = new LazyTitle(new StringSource(s, (byte)3));
                break;
            }
        }
    }

    @Override
    public final String getTitle() {
        // Both branches read the same LazyTitle, so kind affects the title only through how
        // titleState was built.
        switch (this.kind) {
            default: {
                final LazyTitle titleState = this.titleState;
                return (String)titleState.getValue();
            }
            case 0: {
                final LazyTitle titleState2 = this.titleState;
                return (String)titleState2.getValue();
            }
        }
    }

    @Override
    public final String getImageExtension(final int n) {
        // Both branches give the same result: if pageNames maps 4 to png, page 4 yields png, and
        // page 5 with no entry yields jpg.
        switch (this.kind) {
            default: {
                String s2;
                // Pages with no recorded name default to the jpg extension.
                final String s = s2 = (String)this.pageNames.get(n);
                if (s == null) {
                    s2 = "jpg";
                }
                return s2;
            }
            case 0: {
                String s4;
                final String s3 = s4 = (String)this.pageNames.get(n);
                if (s3 == null) {
                    s4 = "jpg";
                }
                return s4;
            }
        }
    }

    @Override
    public final void onRequest(final int n, final boolean b, final boolean b2) {
        // b is not used; b2 is passed on unchanged to notifySourceReady.
        switch (this.kind) {
            default: {
                // Pages not in cachedPages fail at once with a fixed message rather than being
                // fetched.
                if (this.cachedPages.contains(n)) {
                    this.notifySourceReady(n, b2);
                }
                else {
                    this.notifyPageFailed(n, "离线不可用（未缓存）");
                }
                return;
            }
            case 0: {
                if (this.cachedPages.contains(n)) {
                    this.notifySourceReady(n, b2);
                }
                else {
                    this.notifyPageFailed(n, "离线不可用（未缓存）");
                }
                return;
            }
        }
    }

    @Override
    public final ImageSource openSource(final int n) {
        // Kind 0 wraps the path in CachedImageSource variant 2 and any other kind uses variant 8.
        // Unlike savePage, no isPageCached check is made before building the source.
        switch (this.kind) {
            default: {
                final DocumentExtractCache instance = DocumentExtractCache.INSTANCE;
                final String bookPath = this.bookPath;
                String s2;
                final String s = s2 = (String)this.pageNames.get(n);
                if (s == null) {
                    s2 = "jpg";
                }
                // The cache path is built from book path, page index and extension, so they must
                // match those used when the page was cached.
                final Path pagePath = instance.pagePath(bookPath, n, s2);
                return new CachedImageSource(pagePath, s2, (byte)8);
            }
            case 0: {
                final DocumentExtractCache instance2 = DocumentExtractCache.INSTANCE;
                final String bookPath2 = this.bookPath;
                String s4;
                final String s3 = s4 = (String)this.pageNames.get(n);
                if (s3 == null) {
                    s4 = "jpg";
                }
                final Path pagePath2 = instance2.pagePath(bookPath2, n, s4);
                return new CachedImageSource(pagePath2, s4, (byte)2);
            }
        }
    }

    @Override
    public final void prefetchPages(final List list, final IntRangeValue intRangeValue) {
        // Prefetch does nothing beyond null checks on its arguments.
        list.getClass();
        intRangeValue.getClass();
    }

    /**
     * Returns true only after the copy finishes. A page missing from the cache gives false, and
     * any Throwable from the lookup or the copy is caught and also turned into false.
     */
    @Override
    public final boolean savePage(final int n, final Path archiveSource) {
        final byte kind = this.kind;
        boolean b = true;
        final String bookPath = this.bookPath;
        final LinkedHashMap pageNames = this.pageNames;
        // This null check runs before the try, so a null target throws instead of returning false.
        archiveSource.getClass();
        switch (kind) {
            default: {
                Object value;
                try {
                    String s2;
                    final String s = s2 = (String)pageNames.get(n);
                    if (s == null) {
                        s2 = "jpg";
                    }
                    final DocumentExtractCache instance = DocumentExtractCache.INSTANCE;
                    // Returns false without copying when the page is not cached.
                    if (instance.isPageCached(bookPath, n, s2)) {
                        final Path pagePath = instance.pagePath(bookPath, n, s2);
                        FileCopier.copyFile(pagePath.toFile(), archiveSource.toFile());
                    }
                    else {
                        b = false;
                    }
                    value = b;
                }
                catch (Throwable e) {
                    value = new FailureResult(e);
                }
                // The caught cause is dropped here; callers see only false, whether the page was
                // uncached or the copy failed.
                if (value instanceof FailureResult) {
                    value = false;
                }
                return (Boolean)value;
            }
            case 0: {
                Object value2;
                try {
                    String s4;
                    final String s3 = s4 = (String)pageNames.get(n);
                    if (s3 == null) {
                        s4 = "jpg";
                    }
                    final DocumentExtractCache instance2 = DocumentExtractCache.INSTANCE;
                    if (instance2.isPageCached(bookPath, n, s4)) {
                        final Path pagePath2 = instance2.pagePath(bookPath, n, s4);
                        FileCopier.copyFile(pagePath2.toFile(), archiveSource.toFile());
                    }
                    else {
                        b = false;
                    }
                    value2 = b;
                }
                catch (Throwable e) {
                    value2 = new FailureResult(e);
                }
                if (value2 instanceof FailureResult) {
                    value2 = false;
                }
                return (Boolean)value2;
            }
        }
    }
}
