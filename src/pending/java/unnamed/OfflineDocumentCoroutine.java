/*
 * Serves the pages of a document book in offline mode from a disk extract cache keyed by cacheKey.
 * Requests are bounds-checked and deduplicated, then handed to a background extraction task. That
 * task receives the same ready and requested sets, engine reference, lock and index as this
 * loader. openSource and savePage read the cached file for a page, built from cacheKey, the page
 * index and its extension. close takes the engine out of engineRef, saves an index that records
 * whether every page is cached, then closes the engine and the base loader.
 */
package unnamed;

import okio.Path;

import com.sydedex.elroro.gallery.PageLoader;
import com.sydedex.elroro.image.ImageSource;
import com.sydedex.elroro.library.DocumentExtractCache;
import com.sydedex.elroro.library.document.DocumentImageEngine;
import com.sydedex.elroro.library.document.ProgressiveDocumentImageEngine;
import com.sydedex.elroro.smb.SmbArchiveByteSource;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 离线模式下 document 书的页面加载器。
 *
 * 用户阅读时（{@link #onRequest}）：
 *  - 已抽取到磁盘（readyPages 含该页）→ 立即通知就绪。
 *  - 未抽取 → 投到后台跑 {@link ExtractPageTask}；同一页已在请求中则跳过。
 *
 * 离线模式不做预抽取（{@link #prefetchPages} 为空实现）。
 */
public final class OfflineDocumentCoroutine extends PageLoader {
    /**
     * Upper bound for valid indices in onRequest; an index must be at least 0 and below this
     * value.
     */
    public final int pageCount;
    public final String galleryKey;
    /**
     * Page index to file extension; a missing entry means "bin" when reading but makes savePage
     * refuse.
     */
    public final LinkedHashMap<Integer, String> extensions;
    public final String cacheKey;
    /**
     * Shared with the extraction tasks; close swaps it to null, so this loader closes a given
     * engine at most once.
     */
    public final AtomicReference<DocumentImageEngine> engineRef;
    public final ConcurrentHashMap.KeySetView<Integer, Boolean> readyPages;
    /**
     * Pages with a launched extraction; add returning false is what suppresses a second launch for
     * the same page.
     */
    public final ConcurrentHashMap.KeySetView<Integer, Boolean> requestedPages;
    public final SourceFactory sourceFactory;
    public final InstanceLock instanceLock;
    public final SmbArchiveByteSource archiveSource;
    public final String archivePath;
    public final DocumentExtractCache.Index extractIndex;
    public final boolean forceExtract;
    public final LazyHolder title;

    public OfflineDocumentCoroutine(StreamScope streamScope, int pageCount, String galleryKey,
            LinkedHashMap<Integer, String> extensions, String cacheKey,
            AtomicReference<DocumentImageEngine> engineRef,
            ConcurrentHashMap.KeySetView<Integer, Boolean> readyPages,
            ConcurrentHashMap.KeySetView<Integer, Boolean> requestedPages,
            SourceFactory sourceFactory, InstanceLock instanceLock,
            SmbArchiveByteSource archiveSource, String archivePath,
            DocumentExtractCache.Index extractIndex, boolean forceExtract, int prefetch) {
        super(streamScope, null, prefetch, pageCount, false, false);
        this.pageCount = pageCount;
        this.galleryKey = galleryKey;
        this.extensions = extensions;
        this.cacheKey = cacheKey;
        this.engineRef = engineRef;
        this.readyPages = readyPages;
        this.requestedPages = requestedPages;
        this.sourceFactory = sourceFactory;
        this.instanceLock = instanceLock;
        this.archiveSource = archiveSource;
        this.archivePath = archivePath;
        this.extractIndex = extractIndex;
        this.forceExtract = forceExtract;
        // 标题按 galleryKey 懒加载
        this.title = new LazyHolder(new TitleLoader(galleryKey));
    }

    @Override
    public final String getTitle() {
        return (String) title.getValue();
    }

    @Override
    public final void onRequest(int index, boolean force, boolean original) {
        // 1. 缓存命中：直接通知就绪
        if (readyPages.contains(index)) {
            notifySourceReady(index, original);
            return;
        }
        // 2. 越界：直接失败
        if (index < 0 || index >= pageCount) {
            notifyPageFailed(index, "离线不可用（未缓存）");
            return;
        }
        // 3. 未缓存：投到后台抽取单页（已在请求中则跳过）
        if (!requestedPages.add(index)) {
            return;
        }
        // The task is given this loader and the original flag along with the shared sets and cache
        // settings.
        CoroutineLauncher.launch(
            getScope(), BackgroundDispatcher.INSTANCE, null,
            new ExtractPageTask(
                sourceFactory, readyPages, index, requestedPages, instanceLock, extensions, cacheKey,
                archiveSource, engineRef, archivePath, galleryKey, extractIndex, forceExtract, this, original, null),
            2);
    }

    @Override
    public final void prefetchPages(List<Integer> pages, PrefetchListener listener) {
        // 离线模式不做预抽取
    }

    @Override
    public final String getImageExtension(int index) {
        String ext = extensions.get(index);
        return ext == null ? "bin" : ext;
    }

    @Override
    public final ImageSource openSource(int index) {
        String ext = extensions.get(index);
        if (ext == null) {
            ext = "bin";
        }
        // No existence check here: for page 3 with extension "jpg" the path for (cacheKey, 3,
        // "jpg") is opened even if it was never extracted.
        Path path = DocumentExtractCache.INSTANCE.pagePath(cacheKey, index, ext);
        return new ArchiveImageSource(path, ext, (byte) 0);
    }

    @Override
    public final boolean savePage(int index, Path targetFile) {
        try {
            String ext = extensions.get(index);
            // Unlike openSource there is no "bin" fallback, so a page with no known extension
            // cannot be saved.
            if (ext == null) {
                return false;
            }
            DocumentExtractCache cache = DocumentExtractCache.INSTANCE;
            if (!cache.isPageCached(cacheKey, index, ext)) {
                return false;
            }
            Path src = cache.pagePath(cacheKey, index, ext);
            FileCopier.copyTo(src.toFile(), targetFile.toFile());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public final void close() {
        DocumentImageEngine engine = engineRef.getAndSet(null);
        if (engine != null) {
            try {
                // Engines that are not progressive are treated as having a complete structure.
                boolean complete = engine instanceof ProgressiveDocumentImageEngine
                        ? ((ProgressiveDocumentImageEngine) engine).getStructureComplete()
                        : true;
                // 结构完整且每一页都已缓存时，索引标记为完整
                boolean hasAllPages = complete && engine.getPageCount() > 0;
                if (hasAllPages) {
                    int count = engine.getPageCount();
                    // The scan stops at the first missing page: with 10 pages and page 4 uncached,
                    // the flag becomes false and pages 5 to 9 are not checked.
                    for (int i = 0; i < count; i++) {
                        String ext = engine.extOf(i);
                        if (ext == null || !DocumentExtractCache.INSTANCE.isPageCached(cacheKey, i, ext)) {
                            hasAllPages = false;
                            break;
                        }
                    }
                }
                // The index is saved even when incomplete, carrying false as its completeness
                // flag.
                DocumentExtractCache.INSTANCE.saveIndexAsync(engine.toIndex(cacheKey, hasAllPages));
            } catch (Throwable ignored) {
            }
            // The engine is closed in its own try block, so a failure while saving the index
            // cannot stop the close.
            try {
                engine.close();
            } catch (Throwable ignored) {
            }
        }
        // Runs even when engineRef was already null.
        super.close();
    }
}
