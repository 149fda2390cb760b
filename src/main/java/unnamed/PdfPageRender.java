/*
 * Renders one PDF page as a coroutine body. It reads the page size in points, converts it to
 * pixels at targetSize DPI, and shrinks it to fit maxDimension. It then renders a bitmap, encodes
 * it as JPEG, writes it to the extract cache, records the path in pageMap, and calls onRendered.
 * Both variants run the same steps, and create only carries the variant over. Cancellation is
 * logged and rethrown; any other failure is logged and, when notifyOnFailure is set, reported to
 * the loader.
 */
package unnamed;

import kotlin.ResultKt;

import okio.Path;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.sydedex.elroro.gallery.PageLoader;
import com.sydedex.elroro.library.DocumentExtractCache;
import com.dorvatix.native_.NativeEngine;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Renderuje jedną stronę PDF przez pdfium do bitmapy, kompresuje ją do JPEG,
 * zapisuje w {@code DocumentExtractCache} i wkłada wynik do {@code pageMap}.
 */
public final class PdfPageRender extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
    /** Gdy true: po sukcesie czyści {@code pendingPage}, po błędzie zgłasza go loaderowi. */
    public final boolean notifyOnFailure;
    /** Rozdzielczość renderowania w DPI (rozmiar strony w punktach / 72). */
    public final int targetSize;
    /** Maksymalny bok bitmapy w pikselach. */
    public final int maxDimension;
    /**
     * Identifies the document for both native calls.
     */
    public final String filename;
    /**
     * Used for the native calls, as the pageMap key, in the cache write, and as the value expected
     * in pendingPage.
     */
    public final int pageIndex;
    public final String cacheKey;
    /**
     * Receives pageIndex mapped to the cached file Path; a concurrent map lets several renders
     * store pages in parallel.
     */
    public final ConcurrentHashMap pageMap;
    /**
     * Called with no arguments only after the page is in pageMap.
     */
    public final ActionCallback onRendered;
    /**
     * Cleared to -1 only while it still holds this page index.
     */
    public final AtomicInteger pendingPage;
    /**
     * Used only to report failures.
     */
    public final PageLoader loader;
    public final byte variant;

    public PdfPageRender(String filename, int pageIndex, int targetSize, int maxDimension, String cacheKey, ConcurrentHashMap pageMap, ActionCallback onRendered, boolean notifyOnFailure, AtomicInteger pendingPage, PageLoader loader, Continuation continuation, byte variant) {
        // Arity 2 matches invoke taking a scope and a continuation.
        super(2, continuation);
        this.variant = variant;
        this.filename = filename;
        this.pageIndex = pageIndex;
        this.targetSize = targetSize;
        this.maxDimension = maxDimension;
        this.cacheKey = cacheKey;
        this.pageMap = pageMap;
        this.onRendered = onRendered;
        this.notifyOnFailure = notifyOnFailure;
        this.pendingPage = pendingPage;
        this.loader = loader;
    }

    /**
     * Copies every field into a new instance bound to the given continuation; the scope argument
     * is not kept, and any variant other than 0 becomes 1.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                PageLoader state = loader;
                PdfPageRender render = new PdfPageRender(filename, pageIndex, targetSize, maxDimension, cacheKey, pageMap, onRendered, notifyOnFailure, pendingPage, state, continuation, (byte) 0);
                return render;
            default:
                PageLoader state2 = loader;
                PdfPageRender render2 = new PdfPageRender(filename, pageIndex, targetSize, maxDimension, cacheKey, pageMap, onRendered, notifyOnFailure, pendingPage, state2, continuation, (byte) 1);
                return render2;
        }
    }

    /**
     * Runs the fresh copy's body at once and returns Unit; the body never suspends and only
     * returns Unit or throws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                PdfPageRender render = (PdfPageRender) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                render.invokeSuspend(unit);
                return unit;
            default:
                PdfPageRender render2 = (PdfPageRender) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                render2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap;
        int renderWidth;
        int renderHeight;
        switch (this.variant) {
            case 0:
                // Rethrows if the resume value is a failure result.
                kotlin.ResultKt.throwOnFailure(obj);
                // The start time feeds the duration logged on both success and failure.
                long startTime = SystemClock.elapsedRealtime();
                try {
                    NativeEngine nativeEngine = NativeEngine.INSTANCE;
                    int[] pageSize = nativeEngine.pdfGetPageSize(filename, pageIndex);
                    // A null size becomes an IllegalStateException, which the Throwable handler
                    // below logs and reports.
                    if (pageSize == null) {
                        throw new IllegalStateException(("pdfium getPageSize failed for page " + pageIndex).toString());
                    }
                    float pageWidth = pageSize[0];
                    float pageHeight = pageSize[1];
                    // Points times DPI over 72, truncated, with a minimum of 1 pixel. A 612×792
                    // point page at targetSize 144 gives 1224×1584.
                    int width = (int) ((pageWidth * targetSize) / 72.0f);
                    if (width < 1) {
                        width = 1;
                    }
                    int height = (int) ((pageHeight * targetSize) / 72.0f);
                    if (height < 1) {
                        height = 1;
                    }
                    // Scaling keeps the aspect ratio. With maxDimension 792, the 1224×1584 page
                    // gets scale 792/1584 = 0.5 and becomes 612×792.
                    if (width > maxDimension || height > maxDimension) {
                        float scale = (float) maxDimension / Math.max(width, height);
                        int scaledWidth = (int) (width * scale);
                        if (scaledWidth < 1) {
                            scaledWidth = 1;
                        }
                        int scaledHeight = (int) (height * scale);
                        if (scaledHeight < 1) {
                            scaledHeight = 1;
                        }
                        width = scaledWidth;
                        height = scaledHeight;
                    }
                    // The pixel size is passed separately from the DPI.
                    bitmap = nativeEngine.pdfRenderPageBitmap(filename, pageIndex, width, height, targetSize);
                    if (bitmap == null) {
                        throw new IllegalStateException(("pdfium render failed for page " + pageIndex).toString());
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] byteArray;
                    try {
                        // JPEG at quality 95 is built in memory before anything is written.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, byteArrayOutputStream);
                        byteArray = byteArrayOutputStream.toByteArray();
                    } catch (Throwable th) {
                        // zamyka strumień z przyczyną błędu i rzuca go dalej
                        try {
                            throw th;
                        } catch (Throwable rethrown) {
                            Closeables.closeFinally(byteArrayOutputStream, th);
                            throw rethrown;
                        }
                    }
                    byteArrayOutputStream.close();
                    // Returns the Path under which the bytes were stored for this cache key and
                    // page.
                    Path page = DocumentExtractCache.INSTANCE.writePage(cacheKey, pageIndex, "jpg", byteArray);
                    // Stored before onRendered runs, so the callback can already see the page.
                    pageMap.put(new Integer(pageIndex), page);
                    Log.d("PdfRender", "page=" + pageIndex + " done ms=" + (SystemClock.elapsedRealtime() - startTime));
                    onRendered.invoke();
                    if (notifyOnFailure) {
                        // If another page was requested in the meantime, the compare fails and
                        // pendingPage is left alone.
                        pendingPage.compareAndSet(pageIndex, -1);
                    }
                } catch (CancellationException e) {
                    Log.d("PdfRender", "page=" + pageIndex + " cancelled");
                    throw e;
                } catch (Throwable th) {
                    // Other errors are swallowed. The page is not added to pageMap, pendingPage is
                    // not cleared, and Unit is still returned.
                    Log.w("PdfRender", "page=" + pageIndex + " failed ms=" + (SystemClock.elapsedRealtime() - startTime), th);
                    if (notifyOnFailure) {
                        // The message passed on may be null.
                        loader.notifyPageFailed(pageIndex, th.getMessage());
                    }
                }
                return Unit.INSTANCE;
            // Same steps as variant 0; the size is only held in separate locals.
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                long startTime2 = SystemClock.elapsedRealtime();
                try {
                    NativeEngine nativeEngine2 = NativeEngine.INSTANCE;
                    int[] pageSize2 = nativeEngine2.pdfGetPageSize(filename, pageIndex);
                    if (pageSize2 == null) {
                        throw new IllegalStateException(("pdfium getPageSize failed for page " + pageIndex).toString());
                    }
                    float pageWidth2 = pageSize2[0];
                    float pageHeight2 = pageSize2[1];
                    int width2 = (int) ((pageWidth2 * targetSize) / 72.0f);
                    if (width2 < 1) {
                        width2 = 1;
                    }
                    int height2 = (int) ((pageHeight2 * targetSize) / 72.0f);
                    if (height2 < 1) {
                        height2 = 1;
                    }
                    // The same shrink-to-fit as variant 0, written into renderWidth and
                    // renderHeight.
                    if (width2 > maxDimension || height2 > maxDimension) {
                        float scale2 = (float) maxDimension / Math.max(width2, height2);
                        int scaledWidth2 = (int) (width2 * scale2);
                        if (scaledWidth2 < 1) {
                            scaledWidth2 = 1;
                        }
                        int scaledHeight2 = (int) (height2 * scale2);
                        if (scaledHeight2 < 1) {
                            scaledHeight2 = 1;
                        }
                        renderWidth = scaledWidth2;
                        renderHeight = scaledHeight2;
                    } else {
                        int fittedWidth = width2;
                        renderHeight = height2;
                        renderWidth = fittedWidth;
                    }
                    bitmap = nativeEngine2.pdfRenderPageBitmap(filename, pageIndex, renderWidth, renderHeight, targetSize);
                    if (bitmap == null) {
                        throw new IllegalStateException(("pdfium render failed for page " + pageIndex).toString());
                    }
                    ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                    byte[] byteArray2;
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, byteArrayOutputStream2);
                        byteArray2 = byteArrayOutputStream2.toByteArray();
                    } catch (Throwable th2) {
                        // zamyka strumień z przyczyną błędu i rzuca go dalej
                        try {
                            throw th2;
                        } catch (Throwable rethrown2) {
                            Closeables.closeFinally(byteArrayOutputStream2, th2);
                            throw rethrown2;
                        }
                    }
                    byteArrayOutputStream2.close();
                    // The cache write and map entry come before the callback, as in variant 0.
                    Path page2 = DocumentExtractCache.INSTANCE.writePage(cacheKey, pageIndex, "jpg", byteArray2);
                    pageMap.put(new Integer(pageIndex), page2);
                    Log.d("PdfRender", "page=" + pageIndex + " done ms=" + (SystemClock.elapsedRealtime() - startTime2));
                    onRendered.invoke();
                    if (notifyOnFailure) {
                        // Clears pendingPage only if it still holds this page index.
                        pendingPage.compareAndSet(pageIndex, -1);
                    }
                } catch (CancellationException e2) {
                    Log.d("PdfRender", "page=" + pageIndex + " cancelled");
                    // Rethrown so the coroutine's cancellation is not treated as a render failure.
                    throw e2;
                } catch (Throwable th2) {
                    Log.w("PdfRender", "page=" + pageIndex + " failed ms=" + (SystemClock.elapsedRealtime() - startTime2), th2);
                    if (notifyOnFailure) {
                        // Only reported when notifyOnFailure is set; otherwise the failure is only
                        // logged.
                        loader.notifyPageFailed(pageIndex, th2.getMessage());
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
