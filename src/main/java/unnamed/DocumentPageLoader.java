/*
 * Serves document pages from the disk cache keyed by cacheKey and extracts missing pages on demand
 * through a shared engine. onRequest answers pages already in readyPages at once and rejects
 * indices outside 0..pageCount-1. requestedPages.add admits one submission per page, and each
 * admitted request launches a DocumentPagePrefetchJob on the IO dispatcher. That job receives the
 * engine reference, both page sets, the extension map and the mutex, so it shares that state with
 * this loader. openSource, getImageExtension and savePage only read the extension map and the
 * cache.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.sydedex.elroro.gallery.PageLoader;
import com.sydedex.elroro.image.ImageSource;
import com.sydedex.elroro.library.DocumentExtractCache;
import com.sydedex.elroro.library.document.DocumentImageEngine;
import com.sydedex.elroro.library.document.ProgressiveDocumentImageEngine;
import com.sydedex.elroro.webdav.WebDavArchiveByteSource;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 文档多页加载器 - 持有 DocumentImageEngine，按页懒提取，
 * 并在 close() 时保存 DocumentExtractCache.Index。
 */
public final class DocumentPageLoader extends PageLoader {

    /**
     * Also the exclusive upper bound that onRequest checks before any job is launched.
     */
    public final int pageCount;
    public final String documentId;
    public final LinkedHashMap<Integer, String> extensions; // 页码 -> 扩展名映射
    public final String cacheKey; // 缓存标识
    public final AtomicReference<DocumentImageEngine> engineRef; // DocumentImageEngine 引用
    public final ConcurrentHashMap.KeySetView<Integer, Boolean> readyPages; // 已就绪页码集合
    public final ConcurrentHashMap.KeySetView<Integer, Boolean> requestedPages; // 已请求页码去重集合
    public final androidx.compose.runtime.MutableState sourceResolver;
    public final kotlinx.coroutines.sync.Mutex cacheStore;
    public final WebDavArchiveByteSource archiveSource;
    public final String archiveName;
    public final DocumentExtractCache.Index extractIndex;
    public final boolean progressive;
    /**
     * getTitle reads this lazy, which is built once from documentId at construction.
     */
    public final kotlin.Lazy titleState;

    public DocumentPageLoader(kotlinx.coroutines.CoroutineScope scope, int pageCount, String documentId,
                               LinkedHashMap<Integer, String> extensions, String cacheKey,
                               AtomicReference<DocumentImageEngine> engineRef,
                               ConcurrentHashMap.KeySetView<Integer, Boolean> readyPages,
                               ConcurrentHashMap.KeySetView<Integer, Boolean> requestedPages,
                               androidx.compose.runtime.MutableState sourceResolver,
                               kotlinx.coroutines.sync.Mutex cacheStore,
                               WebDavArchiveByteSource archiveSource,
                               String archiveName,
                               DocumentExtractCache.Index extractIndex,
                               boolean progressive, int startIndex) {
        super(scope, null, startIndex, pageCount, false, false);
        this.pageCount = pageCount;
        this.documentId = documentId;
        this.extensions = extensions;
        this.cacheKey = cacheKey;
        this.engineRef = engineRef;
        this.readyPages = readyPages;
        this.requestedPages = requestedPages;
        this.sourceResolver = sourceResolver;
        this.cacheStore = cacheStore;
        this.archiveSource = archiveSource;
        this.archiveName = archiveName;
        this.extractIndex = extractIndex;
        this.progressive = progressive;
        this.titleState = kotlin.LazyKt.lazy(new ConstantString(documentId));
    }

    @Override
    public void close() {
        // 原子取出并关闭引擎，避免竞态
        DocumentImageEngine eng = engineRef.getAndSet(null);
        // A null here means an earlier close already took the engine, so a repeated close skips
        // the index save and goes straight to the base close.
        if (eng != null) {
            try {
                // 渐进模式需要 getStructureComplete() 确认结构已完整
                boolean docCompleted = eng instanceof ProgressiveDocumentImageEngine
                        ? ((ProgressiveDocumentImageEngine) eng).getStructureComplete()
                        : true;
                final DocumentExtractCache docCache = DocumentExtractCache.INSTANCE;
                final String ck = cacheKey;
                // 如果所有页都已提取到磁盘，标记 docCompleted
                if (docCompleted && eng.getPageCount() > 0) {
                    // An engine with zero pages, or an incomplete progressive structure, saves
                    // docCompleted false. For example, three pages where page 2 has no extension
                    // or no cached file also end false.
                    boolean allCached = true;
                    for (int i : kotlin.ranges.RangesKt.until(0, eng.getPageCount())) {
                        final String eExt = eng.extOf(i);
                        // The loop breaks on the first missing page, since one gap already makes
                        // the document incomplete.
                        if (eExt == null || !docCache.isPageCached(ck, i, eExt)) { allCached = false; break; }
                    }
                    docCompleted = allCached;
                } else {
                    docCompleted = false;
                }
                // The snapshot is taken before eng.close below, because toIndex reads the engine's
                // state.
                final DocumentExtractCache.Index snapshot = eng.toIndex(ck, docCompleted);
                docCache.saveIndexAsync(snapshot);
            } catch (Throwable ignored) { }
            // Failures in building or saving the index are swallowed above, so this close still
            // runs; its own failure is swallowed too.
            try { eng.close(); } catch (Throwable ignored) { }
        }
        // The base close runs whether or not an engine was present.
        super.close();
    }

    @Override
    public ImageSource openSource(int index) {
        // A page with no known extension falls back to "bin", and the path is built whether or not
        // that file has been extracted yet.
        String ext = extensions.get(index);
        if (ext == null) {
            ext = "bin";
        }
        return new com.sydedex.elroro.gallery.DocumentPathSource(DocumentExtractCache.INSTANCE.pagePath(cacheKey, index, ext), ext);
    }

    @Override
    public String getImageExtension(int index) {
        String result = extensions.get(index);
        return result != null ? result : "bin";
    }

    @Override
    public String getTitle() {
        return (String) titleState.getValue();
    }

    @Override
    public void onRequest(int index, boolean start, boolean bol) {
        // 已就绪，立即通知
        if (readyPages.contains(index)) {
            // This check comes before the bounds and duplicate checks, so a finished page is
            // announced again on every request.
            notifySourceReady(index, bol);
            return;
        }
        // 越界
        if (index < 0 || index >= pageCount) {
            // Out-of-range indices fail immediately with a fixed message and are never added to
            // requestedPages.
            notifyPageFailed(index, "离线不可用（未缓存）");
            return;
        }
        // 已请求中，避免重复提交同一页
        if (!requestedPages.add(index)) return;
        // The job receives this loader and bol, together with the shared page sets, extension map,
        // mutex and engine reference, and runs on the IO dispatcher within the base loader's
        // scope.
        BuildersKt.launch(getScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DocumentPagePrefetchJob(
                this.sourceResolver, this.readyPages, index, this.requestedPages, this.cacheStore, this.extensions, this.cacheKey, this.archiveSource, this.engineRef, this.archiveName, this.documentId, this.extractIndex, this.progressive, this, bol, null));
    }

    @Override
    public void prefetchPages(List<Integer> indices, kotlin.ranges.IntRange contentIndex) {
        // Only the null checks run here; pages are extracted through onRequest.
        indices.getClass();
        contentIndex.getClass();
    }

    @Override
    public boolean savePage(int index, okio.Path file) {
        file.getClass();
        String ext = extensions.get(index);
        final DocumentExtractCache cache = DocumentExtractCache.INSTANCE;
        final String ck = cacheKey;
        Object result;
        try {
            boolean cached = false;
            // A page is copied only when its extension is known and the cache reports the file
            // present. Otherwise the result is false and the target is not touched.
            if (ext != null && cache.isPageCached(ck, index, ext)) {
                okio.Path src = cache.pagePath(ck, index, ext);
                // Overwrites an existing target file and copies with an 8192-byte buffer.
                kotlin.io.FilesKt.copyTo(src.toFile(),
                        file.toFile(), true, 8192);
                cached = true;
            }
            result = cached;
        } catch (Throwable throwable) {
            // Any exception from the copy becomes a Result failure, which the return line turns
            // into false.
            result = kotlin.ResultKt.createFailure(throwable);
        }
        return (Boolean) (result instanceof kotlin.Result.Failure ? false : result);
    }
}
