/*
 * Shows one page bitmap at a time and steps through the page's rectangular regions, each given as
 * fractions of the bitmap, with a choice of rendering and transition styles picked from the
 * BookConfig modes. startLoad launches a loading coroutine, and setPageData installs the region
 * layout and resets all animation, zoom and pan state. onDraw optionally rotates the canvas and
 * calls drawContent. drawContent advances whichever animation is running on each frame from the
 * shared animStartTime, then draws the page, masks and region frames. Touches go to goNext and
 * goPrev, which either animate to another region of this page or hand off to the config callbacks
 * through navigateTo or preloadAdjacent. When bookConfig is null, drawing, loading and navigation
 * all return early, and onDetachedFromWindow relies on this.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.dorvatix.native_.NavigationAction;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.List;

/**
 * 阅读视图 - 管理图片加载和分格渲染。
 * 支持缩放过渡动画和页间滑动过渡。
 */
public final class PageView extends View {

    // ── 公共状态 ──
    public PageLayout pageInfo;
    /**
     * Index of the region currently shown within pageInfo.pages; readers clamp it into range
     * before use.
     */
    public int pageIndex;
    /**
     * Volatile so a write from another thread is visible to drawStatus on the main thread;
     * setPageData clears it.
     */
    public volatile boolean waitingEnhance;
    /**
     * Region index to apply on the next setPageData: null keeps pageIndex clamped,
     * Integer.MIN_VALUE means the last region, and any other value is clamped into range.
     */
    public Integer pendingPageIndex;
    /**
     * Stays -1 until startLoad accepts a page, then holds the page most recently requested.
     */
    public int requestedPage = -1;

    // ── 配置 ──
    public BookConfig bookConfig;

    // ── 绘制 ──
    public Bitmap pageBitmap;
    /**
     * Dims the page outside the shown region; see the constructor for its colour.
     */
    public final Paint maskPaint;
    public final Paint bitmapPaint;
    public final Paint strokePaint;
    public final Paint regionStrokePaint;
    public final Paint textPaint;
    /**
     * Scratch rectangles shared by every drawing step; each step sets them before use, so their
     * value between calls means nothing.
     */
    public final Rect srcRect;
    public final RectF destRect;
    public final RectF regionRect;
    public final Rect tileSrcRect;

    // ── 缩放动画 ──
    public long animDuration;
    /**
     * Start and end of a zoom animation, in canvas scale units; zoomScale moves between them.
     */
    public float startZoom, targetZoom;
    public float startTranslateX, startTranslateY;
    public float targetTranslateX, targetTranslateY;
    /**
     * While true, drawContent eases zoomScale and both translates toward their targets and does
     * not snap them to the fit values.
     */
    public boolean zoomAnimating;
    /**
     * Canvas scale applied before zoomTranslateX and zoomTranslateY, so a bitmap point p lands on
     * screen at (p + translate) * zoomScale.
     */
    public float zoomScale;
    public float zoomTranslateX, zoomTranslateY;
    /**
     * One start time shared by the rect, zoom and scroll animations, so starting any one of them
     * restarts the clock for all.
     */
    public long animStartTime;
    /**
     * Screen rectangle the current region is drawn into; drawPage fills it from getDisplayRect
     * when it is null, and setPageData and the region overlay clear it.
     */
    public RectF currentRect;
    /**
     * Endpoints of the rect animation; a non-null toRect means the animation is still running, and
     * a null fromRect means it starts at toRect.
     */
    public RectF fromRect, toRect;
    /**
     * Screen rectangle and region of the previous region during the cross-fade used when
     * transitionMode is 2.
     */
    public RectF transitionFromRect;
    public PageRegion transitionFromPage;

    // ── 页间滑动过渡 ──
    public Bitmap transitionBitmap;
    /**
     * Layout of the page sliding in; its first region is used when going forward and its last
     * region when going back.
     */
    public PageLayout transitionPage;
    public long transitionStartTime;
    /**
     * While true, drawContent draws only the sliding pair of pages and skips all other rendering.
     */
    public boolean transitioning;
    /**
     * Passed as the target page number to navigateTo when the slide ends; the initial -1 makes
     * that call do nothing.
     */
    public int pendingDirection;
    /**
     * Chooses the slide direction and the pendingIndex used when the slide ends: 0 when true,
     * Integer.MIN_VALUE when false.
     */
    public boolean transitionForward;

    // ── 幽灵图复用 ──
    public final Paint ghostPaint;

    // ── 区域显示 ──
    public boolean showRegions;
    /**
     * Last pointer position seen; ACTION_MOVE updates it so that each move pans only by the change
     * since the previous event.
     */
    public float touchDownX, touchDownY;
    /**
     * Position at ACTION_DOWN, kept unchanged so ACTION_UP can judge tap against swipe over the
     * whole gesture.
     */
    private float downStartX, downStartY;

    // ── 滚动模式（条漫） ──
    public float scrollOffsetX, scrollOffsetY;
    /**
     * Scroll offsets at the start of a scroll animation; the animation always ends with X at 0 and
     * Y at targetOffsetY.
     */
    public float startOffsetX, startOffsetY;
    /**
     * Vertical scroll target in scaled page pixels, clamped between 0 and the overflow of the page
     * beyond the view height.
     */
    public float targetOffsetY;
    public boolean scrollAnimating;

    // ── 缩放状态 ──
    public float zoomFactor;
    /**
     * Offset of the zoomed fit rectangle's centre in view pixels; ACTION_MOVE clamps it so the
     * zoomed page never leaves a gap at the view edges.
     */
    public float panX, panY;
    /**
     * Recomputed by each getFitRect call; a double tap zooms to this factor.
     */
    public float maxZoom;

    // ── 双击检测 ──
    public int pointerCount;
    /**
     * Time of the last single tap in milliseconds, or 0 after a double tap, a swipe, a pan or any
     * other non-tap, so that no third tap can chain.
     */
    public long lastTapTime;

    // ── 工具 ──
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    /**
     * The only tracked loading job; startLoad cancels it before it launches the next one.
     */
    public Job loadJob;
    public final ScaleGestureDetector scaleDetector;

    /**
     * Upper limit in milliseconds between two taps for them to count as a double tap.
     */
    private static final int DOUBLE_TAP_TIMEOUT = 300;
    /**
     * Region coverage below this fraction counts as poor when viewMode is 0; other view modes use
     * 0.92.
     */
    private static final float SINGLE_PAGE_THRESHOLD = 0.85f;

    /**
     * Sets the zoom fields to identity and the slide defaults; the stroke and text sizes scale
     * with the display density.
     */
    public PageView(Context context) {
        super(context);

        maskPaint = new Paint();
        // Opaque black with alpha 140 of 255, so about 55% dimming.
        maskPaint.setColor(0xFF000000);
        maskPaint.setAlpha(140);

        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Stroke widths given here are replaced in drawRegionFrame by the configured frameWidth on
        // each call.
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);

        regionStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        regionStrokePaint.setStyle(Paint.Style.STROKE);
        regionStrokePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Half-transparent white text sized 12 scaled pixels, so it follows the user's font size
        // setting.
        textPaint.setColor(0x99FFFFFF);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);

        srcRect = new Rect();
        destRect = new RectF();
        regionRect = new RectF();
        tileSrcRect = new Rect();

        // Identity zoom, so a draw before any animation scales nothing.
        zoomScale = 1;
        startZoom = 1;
        targetZoom = 1;

        ghostPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

        zoomFactor = 1;
        maxZoom = 1;

        // The listener receives this view; what the gesture does lives in ZoomGestureListener.
        scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this));

        // Used only by the page slide; the other animations read config.animDuration instead.
        animDuration = 180;

        // Slide state defaults: no target page and forward direction.
        pendingDirection = -1;
        transitionForward = true;
    }

    /**
     * Linear interpolation with t not clamped; callers clamp t to 0..1 first, so t=0.25 between 0
     * and 1080 gives 270.
     */
    public static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    // ════════════════════════
    // 缩放/裁剪工具
    // ════════════════════════

    /**
     * 裁剪双页图片的中缝。
     * 带缓存：同一页已裁剪过则直接返回缓存，不重复扫描。
     */
    public static Bitmap cropGutter(BookConfig config, int pageIndex, Bitmap bitmap) {
        // Returns the input bitmap unchanged unless cropping is on, the page is at least 1.3 times
        // wider than tall and a narrow centred gutter is found. A hit returns a new bitmap, stores
        // it in the per-book cache under pageIndex, and later calls with the same pageIndex return
        // the cached one.
        Bitmap result = bitmap;
        boolean cropEnabled = config.cropGutter;
        String bookKey = config.bookKey;
        // Only wide pages are treated as two-page spreads; a 2000x1400 page has a ratio near 1.43
        // and qualifies, while 1400x2000 does not.
        if (cropEnabled && !((float) bitmap.getWidth() / bitmap.getHeight() < 1.3f)) {
            // 裁剪缓存：同一页已裁剪则直接返回
            LruCache cache = (PageBitmapCache) ThumbnailCacheHolder.cache.get(bookKey);
            // A cached result is returned without checking that it came from the same input
            // bitmap, so the key is only the book and the page index.
            Bitmap cached;
            if (cache != null) {
                cached = (Bitmap) cache.get(pageIndex);
            } else {
                cached = null;
            }
            if (cached != null) {
                return cached;
            }

            Pair<Bitmap, CropInfo> cropResult;
            // A recycled input skips detection and falls through to returning the original bitmap.
            if (!bitmap.isRecycled()) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Function2<Integer, Integer, Integer> pixelSource = bitmap::getPixel;
                int[] gutter;
                // Pages smaller than 50 pixels on either side are never cropped.
                if (width >= 50 && height >= 50) {
                    int center = width / 2;
                    // Sample every height/200 rows, at least 1; a 3000 pixel tall page samples
                    // every 15th row.
                    int step = Math.max(1, height / 200);
                    if (GutterDetector.isGutterColumn(height, pixelSource, step, center)) {
                        // 从中线向两侧扩展中缝范围
                        int gutterLeft;
                        // Walks left from the centre column while the next column is also a
                        // gutter, stopping at 0 at the latest.
                        for (gutterLeft = center; gutterLeft > 0
                                && GutterDetector.isGutterColumn(height, pixelSource, step, gutterLeft - 1); gutterLeft--) {
                        }
                        // Walks right the same way, stopping at the last column width - 1.
                        int gutterRight = center;
                        int lastColumn;
                        while (true) {
                            lastColumn = width - 1;
                            if (gutterRight >= lastColumn) {
                                break;
                            }
                            int next = gutterRight + 1;
                            if (!GutterDetector.isGutterColumn(height, pixelSource, step, next)) {
                                break;
                            }
                            gutterRight = next;
                        }
                        // Gutter width in columns, both ends included; a gutter from 1000 to 1009
                        // is 10 wide.
                        int gutterWidth = gutterRight - gutterLeft + 1;
                        float fw = width;
                        // Accepted only if the gutter is at most 4% of the width, its midpoint is
                        // within 3% of the centre and it touches neither edge; for width 2000 that
                        // is at most 80 wide and 60 off centre.
                        int maxGutterWidth = (int) (0.04f * fw);
                        int gutterCenter = (gutterLeft + gutterRight) / 2;
                        if (gutterWidth <= maxGutterWidth && Math.abs(gutterCenter - center) <= (int) (fw * 0.03f)
                                && gutterLeft > 0 && gutterRight < lastColumn) {
                            gutter = new int[]{gutterLeft, gutterRight};
                        } else {
                            gutter = null;
                        }
                    } else {
                        gutter = null;
                    }
                } else {
                    gutter = null;
                }

                // From here on, any crop failure or a non-positive output size gives a null
                // cropResult, so the original bitmap is returned and nothing is cached.
                if (gutter != null) {
                    int row = 0;
                    int gutterLeft = gutter[0];
                    int gutterRight = gutter[1];
                    // Output layout: the left part keeps its columns, then half the gutter width
                    // is kept as a seam, then the right part follows. For a gutter from 1000 to
                    // 1009 on a width of 2000, halfGutter is 5, the right part is copied from 1010,
                    // is 990 wide and is placed at 1005, and outWidth is 1995. An odd gutter width
                    // rounds the seam down.
                    int halfGutter = (gutterRight - gutterLeft + 1) / 2;
                    int rightPartWidth = width - gutterRight - 1;
                    int rightPartStart = halfGutter + gutterLeft;
                    int outWidth = rightPartStart + rightPartWidth;
                    if (outWidth > 0 && height > 0) {
                        if (!bitmap.isRecycled()) {
                            int bmpW = bitmap.getWidth();
                            int bmpH = bitmap.getHeight();
                            if (bmpH > 0 && bmpW > 0) {
                                // 用中缝外侧第 4 列的像素覆盖紧邻中缝的 3 列
                                int offset = 1;
                                fill:
                                while (true) {
                                    int leftX = gutterLeft - offset;
                                    int leftSrcX = leftX - 4;
                                    // Columns whose source would fall outside the bitmap are
                                    // skipped, not clamped.
                                    if (leftX >= 0 && leftSrcX >= 0) {
                                        while (row < bmpH) {
                                            try {
                                                bitmap.setPixel(leftX, row, bitmap.getPixel(leftSrcX, row));
                                                row++;
                                            } catch (Exception e) {
                                                // Any exception from getPixel or setPixel, such as
                                                // the IllegalStateException thrown for an immutable
                                                // bitmap, ends the whole fill, and the crop still
                                                // goes ahead.
                                                break fill;
                                            }
                                        }
                                    }
                                    int rightX = gutterRight + offset;
                                    int rightSrcX = rightX + 4;
                                    if (rightX < bmpW && rightSrcX < bmpW) {
                                        int rightRow = 0;
                                        while (rightRow < bmpH) {
                                            try {
                                                bitmap.setPixel(rightX, rightRow, bitmap.getPixel(rightSrcX, rightRow));
                                                rightRow++;
                                            } catch (Exception e) {
                                                break fill;
                                            }
                                        }
                                    }
                                    // Three offsets per side, so at most six columns are
                                    // rewritten.
                                    if (offset == 3) {
                                        break;
                                    }
                                    offset++;
                                    row = 0;
                                }
                            }
                        }
                        try {
                            // The output is a new ARGB_8888 bitmap; OutOfMemoryError is caught
                            // below as well, so a failed allocation means no crop rather than a
                            // crash.
                            Bitmap cropped = Bitmap.createBitmap(outWidth, height, Bitmap.Config.ARGB_8888);
                            // -1 is opaque white in ARGB, so any pixel not covered by the two
                            // copies shows white.
                            cropped.eraseColor(-1);
                            Canvas canvas = new Canvas(cropped);
                            // The acceptance test requires gutterLeft above 0, so the left part is
                            // always copied here; the check only protects the Rect.
                            if (gutterLeft > 0) {
                                canvas.drawBitmap(bitmap, new Rect(0, 0, gutterLeft, height),
                                        new Rect(0, 0, gutterLeft, height), null);
                            }
                            if (rightPartWidth > 0) {
                                canvas.drawBitmap(bitmap, new Rect(gutterRight + 1, 0, width, height),
                                        new Rect(rightPartStart, 0, outWidth, height), null);
                            }
                            // CropInfo stores the left edge, the start of the right part and the
                            // half gutter as fractions of the output width. For the example above
                            // these are 1000/1995, 1005/1995 and 5/1995.
                            float fOut = outWidth;
                            cropResult = new Pair<>(cropped,
                                    new CropInfo(gutterLeft / fOut, rightPartStart / fOut, halfGutter / fOut));
                        } catch (OutOfMemoryError | Exception e) {
                            // A failed allocation or draw leaves nothing cached, so the next call
                            // for this page scans again.
                            cropResult = null;
                        }
                    } else {
                        cropResult = null;
                    }
                } else {
                    cropResult = null;
                }
            } else {
                cropResult = null;
            }

            // Only the bitmap of the pair is returned; the per-book cache is created on first use
            // and keyed by pageIndex.
            if (cropResult != null) {
                // 放入缓存
                result = cropResult.getFirst();
                LruCache holder = ThumbnailCacheHolder.cache;
                LruCache bookCache = (PageBitmapCache) holder.get(bookKey);
                if (bookCache == null) {
                    bookCache = new PageBitmapCache(32);
                    holder.put(bookKey, bookCache);
                }
                bookCache.put(pageIndex, result);
            }
        }
        return result;
    }

    /**
     * 计算分格覆盖率：各分格面积之和，扣除与此前分格的重叠部分，
     * 结果限制在 [0, 1]。
     */
    public static float computeCoverage(List<PageRegion> regions) {
        // An empty list has coverage 0, which is below both thresholds, but every caller checks
        // for more than one region first.
        if (regions.isEmpty()) return 0;
        float totalArea = 0;
        for (int i = 0; i < regions.size(); i++) {
            PageRegion r = regions.get(i);
            // Regions are in page fractions, so a region 0.5 wide and 0.5 tall covers 0.25 of the
            // page.
            float area = r.width * r.height;
            for (int j = 0; j < regions.size() && j < i; j++) {
                PageRegion s = regions.get(j);
                float overlapW = Math.min(r.right(), s.right()) - Math.max(r.left, s.left);
                float overlapH = Math.min(r.bottom(), s.bottom()) - Math.max(r.top, s.top);
                // Only the overlap with each earlier region is subtracted; for regions 0.5x0.5 at
                // left 0 and left 0.25 on the same row, the second loses 0.25x0.5, giving 0.25 +
                // 0.125 = 0.375.
                if (overlapW > 0 && overlapH > 0) {
                    area -= overlapW * overlapH;
                }
            }
            totalArea += Math.max(0, area);
        }
        // Clamped to 0..1, so regions that together cover more than the page still report 1.
        return RangesKt.coerceIn(totalArea, 0, 1);
    }

    // ════════════════════════
    // 动画
    // ════════════════════════

    public final void animateRect(RectF from, PageRegion fromRegion) {
        // Starts a move of the drawn region rectangle toward from, a target rectangle despite its
        // name; drawContent does the interpolation. fromRegion is used only for the cross-fade of
        // transitionMode 2.
        BookConfig config = bookConfig;
        if (config == null) return;

        int transitionMode = config.transitionMode;
        boolean fixedLayout = config.fixedLayout;
        // Mode 0, or mode 1 with fixedLayout, jumps at once; the jump leaves toRect and fromRect
        // unchanged.
        if (transitionMode == 0 || (fixedLayout && transitionMode == 1)) {
            // 无动画/fixedLayout：直接跳到目标位置
            currentRect = from;
            transitionFromPage = null;
            transitionFromRect = null;
            invalidate();
            return;
        }
        // The cross-fade remembers where the previous region was drawn; a null currentRect leaves
        // transitionFromRect null, and drawPage then draws without the ghost.
        if (transitionMode == 2 && fromRegion != null) {
            transitionFromPage = fromRegion;
            transitionFromRect = currentRect != null ? new RectF(currentRect) : null;
        }
        // Copies are taken so that later changes to currentRect during drawing do not move the
        // animation's endpoints.
        fromRect = currentRect != null ? new RectF(currentRect) : null;
        toRect = new RectF(from);
        // Restarting the shared clock also restarts any zoom or scroll animation already running.
        animStartTime = System.currentTimeMillis();
        postInvalidateOnAnimation();
    }

    public final void animateZoom(PageRegion targetRegion) {
        // Without a bitmap there is nothing to fit, so the call is ignored and the zoom state
        // stays as it is.
        if (pageBitmap == null) return;
        Bitmap bitmap = pageBitmap;

        Triple<Float, Float, Float> target = computeFitZoom(targetRegion, bitmap, getWidth(), getHeight());
        // Starts from the values currently drawn, so a new zoom interrupting a running one
        // continues without a jump.
        startZoom = zoomScale;
        startTranslateX = zoomTranslateX;
        startTranslateY = zoomTranslateY;
        targetZoom = target.getFirst();
        targetTranslateX = target.getSecond();
        targetTranslateY = target.getThird();
        // drawContent then eases toward the targets and clears this flag when done.
        zoomAnimating = true;
        animStartTime = System.currentTimeMillis();
        postInvalidateOnAnimation();
    }

    public final void animateScroll(PageRegion targetRegion) {
        // Scrolls a fit-to-width page so the target region's vertical centre lands at the view's
        // centre.
        BookConfig config = bookConfig;
        if (config == null) return;
        Bitmap bitmap = pageBitmap;
        if (bitmap == null) return;

        float viewW = getWidth();
        float viewH = getHeight();
        // Fit-to-width scale; a 1000x4000 bitmap in a 1080x1920 view gets scale 1.08 and a scaled
        // height of 4320.
        float scale = viewW / bitmap.getWidth();
        float scaledHeight = bitmap.getHeight() * scale;
        // Region centre in scaled pixels minus half the view; a region with top 0.5 and height 0.1
        // gives 0.55 * 4320 - 960 = 1416.
        float targetY = (targetRegion.top + targetRegion.height / 2) * scaledHeight - viewH / 2;
        float maxY = scaledHeight - viewH;
        if (maxY < 0) maxY = 0;
        startOffsetX = scrollOffsetX;
        startOffsetY = scrollOffsetY;
        // Clamped to 0..maxY, where maxY is 4320 - 1920 = 2400 in the example, and 0 when the page
        // is shorter than the view.
        targetOffsetY = RangesKt.coerceIn(targetY, 0f, maxY);
        scrollAnimating = true;
        animStartTime = System.currentTimeMillis();
        postInvalidateOnAnimation();
    }

    // ════════════════════════
    // 页面加载
    // ════════════════════════

    public final void startLoad(int targetPage) {
        // Out-of-range page numbers and a missing config are ignored without changing any state.
        BookConfig config = bookConfig;
        if (config == null) return;
        if (targetPage < 0 || targetPage >= config.pages.size()) return;

        // Recorded before the launch so it already holds the new page while the load is still
        // running.
        requestedPage = targetPage;
        // Undoes the GONE set by goNext for low coverage.
        setVisibility(View.VISIBLE);

        // The earlier load is cancelled so that only the latest request's coroutine keeps running.
        Job previousJob = loadJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }

        PageLoadCoroutine loadCoroutine = new PageLoadCoroutine(config, targetPage, this);
        // Starts on the scope's main dispatcher; the job is kept so the next startLoad or detach
        // can cancel it.
        loadJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadCoroutine);
    }

    public final void setPageData(int targetPage, PageLayout pageData) {
        // Installs the region layout for targetPage, picks the region index from pendingPageIndex
        // and resets every animation, zoom and pan, then invalidates. pageData.pages must not be
        // empty, because coerceIn rejects a range whose maximum is below its minimum.
        BookConfig config = bookConfig;
        if (config == null) return;

        // Put takes the book key first, while getCachedItem elsewhere takes the index first.
        CacheRegistry.putCachedItem(config.bookKey, targetPage, pageData);
        waitingEnhance = false;

        pageInfo = pageData;

        Integer pending = pendingPageIndex;
        pendingPageIndex = null;
        // Integer.MIN_VALUE, set by goPrev and by a backward slide, selects the last region so
        // that going back lands at the page's end.
        if (pending != null && pending == Integer.MIN_VALUE) {
            pageIndex = pageData.pages.size() - 1;
        } else if (pending != null) {
            // Any other pending index is clamped; for example 9 on a 4-region page becomes 3.
            pageIndex = RangesKt.coerceIn(pending.intValue(), 0, pageData.pages.size() - 1);
        } else {
            pageIndex = RangesKt.coerceIn(pageIndex, 0, pageData.pages.size() - 1);
        }

        // Clearing currentRect makes drawPage take the fit rectangle on the next draw with no
        // animation from the previous page.
        currentRect = null;
        toRect = null;
        fromRect = null;
        transitionFromPage = null;
        transitionFromRect = null;
        scrollAnimating = false;
        zoomAnimating = false;
        zoomScale = 1;
        zoomTranslateX = 0;
        zoomTranslateY = 0;
        // The overlay appears only on request, when the page has regions, and when there is more
        // than one; the first ACTION_UP dismisses it.
        showRegions = config.showRegionsOnLoad && !pageData.noGrid && pageData.pages.size() > 1;

        zoomFactor = 1;
        panX = 0;
        panY = 0;

        invalidate();

        // 下一页的分格数据尚未缓存时预先加载
        if (!pageData.noGrid) {
            // Prefetching is skipped for pages without regions.
            BookConfig current = bookConfig;
            if (current != null) {
                // The next page is taken from the currentPage callback plus 1, not from targetPage
                // plus 1.
                int nextIndex = ((Number) current.currentPage.invoke()).intValue() + 1;
                if (nextIndex >= 0 && nextIndex < current.pages.size()
                        && CacheRegistry.getCachedItem(nextIndex, current.bookKey) == null) {
                    // This job is not stored in loadJob, so startLoad does not cancel it; only
                    // cancelling the scope stops it.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBitmapCoroutine(current, nextIndex, this));
                }
            }
        }
    }

    // ════════════════════════
    // 缩放计算
    // ════════════════════════

    public final Triple<Float, Float, Float> computeFitZoom(PageRegion region, Bitmap pageBitmap, float viewW, float viewH) {
        // Returns the scale and the pre-scale translation that centre the region in the view at
        // 90% of the largest scale fitting inside an 8 dp margin on each side.
        float density = getResources().getDisplayMetrics().density;
        float pad = 8 * density;
        // thST is the total margin across one axis, 16 dp; at density 3 that is 48 pixels.
        float thST = 2 * pad;
        float rw = region.width * pageBitmap.getWidth();
        float rh = region.height * pageBitmap.getHeight();
        // With a 1080x1920 view, density 3 and a region of 500x400 bitmap pixels: min(1032/500,
        // 1872/400) = 2.064, times 0.9 gives about 1.858.
        float scale = Math.min(
                (viewW - thST) / rw,
                (viewH - thST) / rh
        ) * 0.9f;
        // The translation is applied after canvas.scale, so it is in bitmap pixels: half the view
        // divided by the scale, minus the region's centre, maps the region's centre to the view's
        // centre.
        float offX = viewW / (2 * scale) - (region.left + region.width / 2) * pageBitmap.getWidth();
        float offY = viewH / (2 * scale) - (region.top + region.height / 2) * pageBitmap.getHeight();
        return new Triple<>(scale, offX, offY);
    }

    // ════════════════════════
    // 布局计算
    // ════════════════════════

    public final RectF getFitRect() {
        // Returns the view rectangle that fits the current region, centred, inside the margin
        // chosen by marginMode; an empty RectF when data, bitmap, size or config are missing. As a
        // side effect it updates maxZoom, so calling it also changes what a double tap zooms to.
        PageLayout pageData = pageInfo;
        Bitmap bitmap = pageBitmap;
        BookConfig config = bookConfig;
        float viewW = getWidth();
        float viewH = getHeight();
        if (pageData == null || bitmap == null || viewW <= 0 || viewH <= 0) return new RectF();
        if (config == null) return new RectF();

        List<PageRegion> pages = pageData.pages;
        PageRegion region = pages.get(RangesKt.coerceIn(pageIndex, 0, pages.size() - 1));
        float regionW = region.width * bitmap.getWidth();
        float regionH = region.height * bitmap.getHeight();
        int marginMode = config.marginMode;
        float pad;
        // Margin modes: 0 none, 1 five percent of the region's larger side in bitmap pixels,
        // anything else 8 dp.
        if (marginMode == 0) {
            pad = 0;
        } else if (marginMode == 1) {
            pad = Math.max(regionW, regionH) * 0.05f;
        } else {
            pad = getResources().getDisplayMetrics().density * 8;
        }
        float margin = pad * 2;
        // For marginMode 0, a 1080x1920 view and a 2160x3840 pixel region, the scale is min(0.5,
        // 0.5) = 0.5.
        float scale = Math.min((viewW - margin) / regionW, (viewH - margin) / regionH);

        // When the region must shrink to fit, maxZoom is the factor that shows it at one bitmap
        // pixel per screen pixel, 2 in the example above; regions that already fit get 1, which
        // turns off double-tap zoom.
        maxZoom = Math.max(1, 1f / scale);

        float drawW = regionW * scale;
        float drawH = regionH * scale;
        // The rectangle is centred in both axes; in the example it fills the whole view.
        return new RectF((viewW - drawW) / 2, (viewH - drawH) / 2, (viewW + drawW) / 2, (viewH + drawH) / 2);
    }

    public final RectF getDisplayRect() {
        // With no zoom and no pan the fit rectangle is returned unchanged.
        RectF fitRect = getFitRect();
        if (zoomFactor == 1 && panX == 0 && panY == 0) return fitRect;
        // Otherwise the fit rectangle is scaled about its own centre by zoomFactor and shifted by
        // the pan; zoom 2 on a 900 pixel wide fit gives 1800 pixels.
        float cx = fitRect.centerX() + panX;
        float cy = fitRect.centerY() + panY;
        float w = fitRect.width() * zoomFactor;
        float h = fitRect.height() * zoomFactor;
        return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    // ════════════════════════
    // 绘制 - 顶层入口
    // ════════════════════════

    @Override
    public final void onDetachedFromWindow() {
        // Clearing bookConfig first makes any draw or touch still queued return early.
        bookConfig = null;
        Job job = loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // Cancelling the scope also stops the prefetch and adjacent-page jobs, which are not
        // tracked in loadJob.
        CoroutineScopeKt.cancel(scope, null);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Rotation applies only when autoRotate is set, the view is portrait and the bitmap is at
        // least 1.3 times wider than tall.
        super.onDraw(canvas);
        BookConfig config = bookConfig;
        if (config == null) return;
        Bitmap bitmap = pageBitmap;
        float viewW = getWidth();
        float viewH = getHeight();

        boolean needRotate = false;
        if (config.autoRotate && bitmap != null && !bitmap.isRecycled()) {
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            int vw = getWidth();
            int vh = getHeight();
            // 屏幕竖屏(高>宽)且图片横向 → 旋转画布
            if (vh > vw && bh > 0 && (float) bw / bh >= 1.3f) {
                needRotate = true;
            }
        }

        if (needRotate) {
            canvas.save();
            int clockwise = config.rotateDirection;
            boolean readingRtl = config.readingRtl;
            int rotateDeg;
            // rotateDirection 0 turns 270 degrees and 1 turns 90; any other value follows the
            // reading direction.
            if (clockwise == 0) {
                rotateDeg = 270;
            } else if (clockwise == 1) {
                rotateDeg = 90;
            } else {
                // 自适应：rtl用270，非rtl用90
                rotateDeg = readingRtl ? 270 : 90;
            }
            // Rotates about the view's centre; drawContent still lays out with the unrotated view
            // width and height.
            canvas.rotate(rotateDeg, viewW / 2, viewH / 2);
        }

        // The finally keeps the save and restore balanced even if drawContent throws.
        try {
            drawContent(canvas);
        } finally {
            if (needRotate) canvas.restore();
        }
    }

    public final void drawContent(Canvas canvas) {
        // Draws one frame. The page slide, when running, replaces everything else. Otherwise the
        // rect, scroll and zoom animations advance first, and then exactly one rendering branch is
        // chosen from the view and transition modes; every path to the end draws status text.
        BookConfig config = bookConfig;
        if (config == null) return;
        int frameMode = config.frameMode;
        int viewMode = config.viewMode;
        boolean fixedLayout = config.fixedLayout;
        int transitionMode = config.transitionMode;

        // The slide stops at once, without navigating, if either bitmap is recycled or missing or
        // either layout has no regions.
        if (transitioning) {
            Bitmap curBmp = pageBitmap;
            Bitmap transBmp = transitionBitmap;
            PageLayout curPage = pageInfo;
            PageLayout transPage = transitionPage;
            if (curBmp == null || curBmp.isRecycled() || transBmp == null || transBmp.isRecycled() || curPage == null || transPage == null) {
                transitioning = false;
                transitionBitmap = null;
                transitionPage = null;
                return;
            }
            List<PageRegion> curRegions = curPage.pages;
            List<PageRegion> transRegions = transPage.pages;
            if (curRegions.isEmpty() || transRegions.isEmpty()) {
                transitioning = false;
                transitionBitmap = null;
                transitionPage = null;
                return;
            }
            float w = getWidth();
            // The slide times itself with the animDuration field, not config.animDuration.
            float elapsed = System.currentTimeMillis() - transitionStartTime;
            float duration = animDuration;
            float t = RangesKt.coerceIn(elapsed / duration, 0f, 1f);

            // Both pages are drawn into the fit rectangle of the current region, shifted sideways;
            // the incoming region is stretched into the same box.
            RectF display = getFitRect();
            int curRegionIdx = RangesKt.coerceIn(pageIndex, 0, curRegions.size() - 1);
            PageRegion curRegion = curRegions.get(curRegionIdx);
            // Source edges are clamped so left and top stay inside the bitmap and right and bottom
            // are at least 1; a region with left 0.5 and width 0.5 on a 1000 pixel wide bitmap
            // gives 500 to 1000.
            int il = RangesKt.coerceIn((int) (curRegion.left * curBmp.getWidth()), 0, curBmp.getWidth() - 1);
            int it = RangesKt.coerceIn((int) (curRegion.top * curBmp.getHeight()), 0, curBmp.getHeight() - 1);
            int ir = RangesKt.coerceIn((int) (curRegion.right() * curBmp.getWidth()), 1, curBmp.getWidth());
            int ib = RangesKt.coerceIn((int) (curRegion.bottom() * curBmp.getHeight()), 1, curBmp.getHeight());
            srcRect.set(il, it, ir, ib);

            // Going forward, the current page moves from 0 to -w; at t=0.5 in a 1080 wide view it
            // sits 540 pixels to the left.
            float curOffX = transitionForward ? lerp(0, -w, t) : lerp(0, w, t);
            float dl = display.left + curOffX;
            float dt = display.top;
            float dr = display.right + curOffX;
            float db = display.bottom;
            canvas.drawBitmap(curBmp, srcRect, new RectF(dl, dt, dr, db), bitmapPaint);

            // Forward brings in the next page's first region, backward the previous page's last
            // region.
            PageRegion transRegion = transitionForward ? transRegions.get(0) : transRegions.get(transRegions.size() - 1);
            il = RangesKt.coerceIn((int) (transRegion.left * transBmp.getWidth()), 0, transBmp.getWidth() - 1);
            it = RangesKt.coerceIn((int) (transRegion.top * transBmp.getHeight()), 0, transBmp.getHeight() - 1);
            ir = RangesKt.coerceIn((int) (transRegion.right() * transBmp.getWidth()), 1, transBmp.getWidth());
            ib = RangesKt.coerceIn((int) (transRegion.bottom() * transBmp.getHeight()), 1, transBmp.getHeight());
            srcRect.set(il, it, ir, ib);

            // The incoming page enters from the opposite side: forward from +w to 0, so at t=0.5
            // it is 540 pixels to the right.
            float transOffX = transitionForward ? lerp(w, 0, t) : lerp(-w, 0, t);
            dl = display.left + transOffX;
            dt = display.top;
            dr = display.right + transOffX;
            db = display.bottom;
            canvas.drawBitmap(transBmp, srcRect, new RectF(dl, dt, dr, db), bitmapPaint);

            // The slide state is cleared before navigateTo, so a redraw caused by the navigation
            // does not run the slide again.
            if (t >= 1) {
                transitioning = false;
                transitionBitmap = null;
                transitionPage = null;
                // The pending index makes the new page open at its first region going forward or
                // its last going back, matching what the slide showed.
                navigateTo(pendingDirection, transitionForward ? 0 : Integer.MIN_VALUE);
            } else {
                postInvalidateOnAnimation();
            }
            return;
        }

        PageLayout pageData = pageInfo;
        Bitmap pageBitmap = this.pageBitmap;
        float viewW = getWidth();
        float viewH = getHeight();

        // A non-positive config.animDuration falls back to 180 ms, as it does for the scroll and
        // zoom animations below.
        if (toRect != null) {
            long duration = config.animDuration > 0 ? config.animDuration : 180;
            float elapsed = System.currentTimeMillis() - animStartTime;
            float t = RangesKt.coerceIn(elapsed / duration, 0f, 1f);
            RectF from = fromRect != null ? fromRect : toRect;
            // Mode 2 jumps the rectangle to its target and leaves the motion to the cross-fade in
            // drawPage.
            if (transitionMode == 2) {
                currentRect = new RectF(toRect);
            } else {
                currentRect = new RectF(
                        lerp(from.left, toRect.left, t),
                        lerp(from.top, toRect.top, t),
                        lerp(from.right, toRect.right, t),
                        lerp(from.bottom, toRect.bottom, t)
                );
            }
            // Once finished, the cross-fade data is cleared as well, so drawPage returns to plain
            // drawing.
            if (t >= 1) {
                toRect = null;
                fromRect = null;
                transitionFromPage = null;
                transitionFromRect = null;
            } else {
                postInvalidateOnAnimation();
            }
        }

        // Scroll state is advanced before drawing so this frame already uses the interpolated
        // offsets.
        if (scrollAnimating) {
            long scrollDuration = config.animDuration > 0 ? config.animDuration : 180;
            float scrollElapsed = System.currentTimeMillis() - animStartTime;
            float scrollT = RangesKt.coerceIn(scrollElapsed / scrollDuration, 0f, 1f);
            // The horizontal offset always returns to 0, while the vertical offset moves linearly
            // toward its target.
            scrollOffsetX = lerp(startOffsetX, 0, scrollT);
            scrollOffsetY = lerp(startOffsetY, targetOffsetY, scrollT);
            if (scrollT >= 1) {
                scrollAnimating = false;
            } else {
                postInvalidateOnAnimation();
            }
        }

        // Zoom uses an ease-out curve instead of linear interpolation.
        if (zoomAnimating) {
            long zoomDuration = config.animDuration > 0 ? config.animDuration : 180;
            float zoomElapsed = System.currentTimeMillis() - animStartTime;
            float zoomT = RangesKt.coerceIn(zoomElapsed / zoomDuration, 0f, 1f);
            // et = 1 - (1 - t)^2, so halfway in time (t = 0.5) the zoom is already 75% of the way.
            float et = 1f - (1f - zoomT) * (1f - zoomT);
            zoomScale = lerp(startZoom, targetZoom, et);
            zoomTranslateX = lerp(startTranslateX, targetTranslateX, et);
            zoomTranslateY = lerp(startTranslateY, targetTranslateY, et);
            if (zoomT >= 1) {
                zoomAnimating = false;
            } else {
                postInvalidateOnAnimation();
            }
        }

        // Animations above still advance without a bitmap, but the frame shows only a black screen
        // and a message.
        if (pageBitmap == null || pageBitmap.isRecycled()) {
            canvas.drawColor(0xFF000000);
            String text = pageInfo != null ? "页面加载失败，点击中键退出" : "分格识别中…";
            // The x position approximates centring by assuming each character is about textSize /
            // 2.2 * 2 wide, rather than measuring the text.
            canvas.drawText(text, viewW / 2 - textPaint.getTextSize() * text.length() / 2.2f, viewH / 2, textPaint);
            return;
        }

        // destRect fits the whole bitmap inside the view, centred, with letterboxing on one axis.
        float scale = Math.min(viewW / pageBitmap.getWidth(), viewH / pageBitmap.getHeight());
        float drawW = pageBitmap.getWidth() * scale;
        float drawH = pageBitmap.getHeight() * scale;
        destRect.set((viewW - drawW) / 2, (viewH - drawH) / 2, (viewW + drawW) / 2, (viewH + drawH) / 2);

        srcRect.set(0, 0, pageBitmap.getWidth(), pageBitmap.getHeight());

        // lowCoverageMode 0 shows the whole page when the regions cover too little; mode 1 is
        // handled in goNext instead.
        boolean fallbackFullPage = false;
        if (config.lowCoverageMode == 0 && pageData != null) {
            List<PageRegion> regions = pageData.pages;
            if (!pageData.noGrid && regions.size() > 1) {
                float coverage = computeCoverage(regions);
                // For example, coverage 0.9 passes in viewMode 0 (threshold 0.85) but falls back
                // to the full page in other modes (threshold 0.92).
                float threshold = (viewMode == 0) ? SINGLE_PAGE_THRESHOLD : 0.92f;
                if (coverage < threshold) {
                    fallbackFullPage = true;
                }
            }
        }

        // The overlay draws the full page with every region framed and returns before any mode
        // branch runs.
        if (showRegions && pageData != null) {
            List<PageRegion> regions = pageData.pages;
            if (!pageData.noGrid && regions.size() > 1) {
                canvas.drawBitmap(pageBitmap, srcRect, destRect, bitmapPaint);
                for (PageRegion r : regions) {
                    float rl = destRect.left + r.left * destRect.width();
                    float rt = destRect.top + r.top * destRect.height();
                    float rr = destRect.left + r.right() * destRect.width();
                    float rb = destRect.top + r.bottom() * destRect.height();
                    regionRect.set(rl, rt, rr, rb);
                    drawRegionFrame(canvas, regionRect);
                }
                drawStatus(canvas, pageData, false);
                return;
            }
        }

        // Pages without regions, with a single region, or with low coverage are drawn whole, and
        // the status line explains why.
        if (pageData == null || pageData.noGrid || pageData.pages.size() <= 1 || fallbackFullPage) {
            canvas.drawBitmap(pageBitmap, srcRect, destRect, bitmapPaint);
            drawStatus(canvas, pageData, fallbackFullPage);
            return;
        }

        // Zoom rendering: viewMode 0 with transitionMode 1, or viewMode 1 with transitionMode 3,
        // and regions not fixed; the same test in goNext and goPrev picks animateZoom.
        if ((viewMode == 0 && transitionMode == 1 || viewMode == 1 && transitionMode == 3) && !fixedLayout) {
            BookConfig vc = bookConfig;
            if (vc == null) return;
            canvas.drawColor(vc.backgroundColor);

            PageRegion region = pageData.pages.get(RangesKt.coerceIn(pageIndex, 0, pageData.pages.size() - 1));

            // When no zoom is animating, the zoom snaps to the fit values on every frame, so a
            // size change or a new region shows correctly without an animation.
            if (!zoomAnimating) {
                Triple<Float, Float, Float> fitZoom = computeFitZoom(region, pageBitmap, viewW, viewH);
                zoomScale = fitZoom.getFirst();
                zoomTranslateX = fitZoom.getSecond();
                zoomTranslateY = fitZoom.getThird();
            }

            canvas.save();
            // Scale first, then translate: the canvas maps a bitmap point p to (p + translate) *
            // scale.
            canvas.scale(zoomScale, zoomScale);
            canvas.translate(zoomTranslateX, zoomTranslateY);

            srcRect.set(0, 0, pageBitmap.getWidth(), pageBitmap.getHeight());
            canvas.drawBitmap(pageBitmap, srcRect, new RectF(0, 0, pageBitmap.getWidth(), pageBitmap.getHeight()), bitmapPaint);

            canvas.restore();

            // The frame is drawn after restore in plain view coordinates, so the same mapping is
            // applied by hand.
            float regionLeft = (region.left * pageBitmap.getWidth() + zoomTranslateX) * zoomScale;
            float regionTop = (region.top * pageBitmap.getHeight() + zoomTranslateY) * zoomScale;
            regionRect.set(regionLeft, regionTop,
                    regionLeft + region.width * pageBitmap.getWidth() * zoomScale,
                    regionTop + region.height * pageBitmap.getHeight() * zoomScale);
            drawRegionFrame(canvas, regionRect);

            drawStatus(canvas, pageData, false);
            drawPageNumber(canvas);

        } else if (viewMode == 0) {
            PageRegion region = pageData.pages.get(RangesKt.coerceIn(pageIndex, 0, pageData.pages.size() - 1));
            float regionLeft = destRect.left + region.left * destRect.width();
            float regionTop = destRect.top + region.top * destRect.height();
            float regionRight = destRect.left + region.right() * destRect.width();
            float regionBottom = destRect.top + region.bottom() * destRect.height();
            regionRect.set(regionLeft, regionTop, regionRight, regionBottom);

            // frameMode 0 draws the full page dimmed around the region; any other frameMode shows
            // the region on white only.
            if (frameMode == 0) {
                canvas.drawBitmap(pageBitmap, srcRect, destRect, bitmapPaint);
                drawMask(canvas, viewW, viewH);
            } else {
                // Opaque white; the page itself is not drawn in this case.
                canvas.drawColor(0xFFFFFFFF);
            }

            // drawPage draws the region into currentRect, usually larger than its place in the
            // letterboxed page, so it sits on top of the dimmed page.
            drawPage(canvas, pageBitmap, region);
            drawStatus(canvas, pageData, false);
            drawPageNumber(canvas);

        } else if (transitionMode == 1 && !fixedLayout) {
            // Scroll rendering: transitionMode 1, regions not fixed and viewMode not 0; the page
            // is fit to width and scrolled vertically.
            BookConfig sc = bookConfig;
            if (sc == null) return;
            PageRegion region = pageData.pages.get(RangesKt.coerceIn(pageIndex, 0, pageData.pages.size() - 1));

            // scrollScale maps bitmap pixels to view pixels; a 1000 wide bitmap in a 1080 view
            // gives 1.08.
            float scrollScale = viewW / pageBitmap.getWidth();
            float scaledHeight = pageBitmap.getHeight() * scrollScale;

            // Without a running scroll animation the offset snaps so the current region is
            // vertically centred, the same formula as animateScroll.
            if (!scrollAnimating) {
                float targetY = (region.top + region.height / 2) * scaledHeight - viewH / 2;
                float scrollMaxY = scaledHeight - viewH;
                if (scrollMaxY < 0) scrollMaxY = 0;
                scrollOffsetX = 0;
                scrollOffsetY = RangesKt.coerceIn(targetY, 0f, scrollMaxY);
            }

            // A page shorter than the view is drawn whole and centred vertically.
            if (scaledHeight <= viewH) {
                srcRect.set(0, 0, pageBitmap.getWidth(), pageBitmap.getHeight());
                destRect.set(0, (viewH - scaledHeight) / 2, viewW, (viewH + scaledHeight) / 2);
                canvas.drawBitmap(pageBitmap, srcRect, destRect, bitmapPaint);
            } else {
                // Otherwise the visible slice in bitmap rows runs from scrollOffsetY / scale to
                // (scrollOffsetY + viewH) / scale; offset 1416 with scale 1.08 and view height
                // 1920 gives rows 1311 to 3088.
                int srcTop = RangesKt.coerceIn((int) (scrollOffsetY / scrollScale), 0, pageBitmap.getHeight() - 1);
                int srcBottom = RangesKt.coerceIn((int) ((scrollOffsetY + viewH) / scrollScale), 1, pageBitmap.getHeight());
                int srcLeft = 0, srcRight = pageBitmap.getWidth();
                tileSrcRect.set(srcLeft, srcTop, srcRight, srcBottom);
                canvas.drawBitmap(pageBitmap, tileSrcRect, new RectF(0, 0, viewW, viewH), bitmapPaint);
            }

            float regionLeft = region.left * viewW;
            // Region edges in view pixels: x is scaled by the view width, y by the scaled height,
            // minus the scroll offset.
            float regionTop = region.top * scaledHeight - scrollOffsetY;
            float regionRight = regionLeft + region.width * viewW;
            float regionBottom = regionTop + region.height * scaledHeight;
            // The centred short page needs its top margin added back; the scrolled page has none.
            if (scaledHeight <= viewH) {
                float baseTop = (viewH - scaledHeight) / 2;
                regionRect.set(regionLeft, regionTop + baseTop, regionRight, regionBottom + baseTop);
            } else {
                regionRect.set(regionLeft, regionTop, regionRight, regionBottom);
            }
            drawRegionFrame(canvas, regionRect);

            drawStatus(canvas, pageData, false);
            drawPageNumber(canvas);

        } else if (!fixedLayout && config.marginMode != 3) {
            // Spotlight with margins: regions not fixed and marginMode not 3.
            PageRegion region = pageData.pages.get(RangesKt.coerceIn(pageIndex, 0, pageData.pages.size() - 1));
            float regionLeft = destRect.left + region.left * destRect.width();
            float regionTop = destRect.top + region.top * destRect.height();
            float regionRight = destRect.left + region.right() * destRect.width();
            float regionBottom = destRect.top + region.bottom() * destRect.height();
            regionRect.set(regionLeft, regionTop, regionRight, regionBottom);

            if (frameMode == 0) {
                canvas.drawBitmap(pageBitmap, srcRect, destRect, bitmapPaint);
                // maskMode 0 dims the whole view, so the region drawn next is the only undimmed
                // content; other values dim only around regionRect.
                int maskColor = config.maskMode;
                if (maskColor == 0) {
                    canvas.drawRect(0, 0, viewW, viewH, maskPaint);
                } else {
                    drawMask(canvas, viewW, viewH);
                }
            }

            drawPage(canvas, pageBitmap, region);
            drawStatus(canvas, pageData, false);
            drawPageNumber(canvas);

        } else {
            // Fixed layout or marginMode 3: the whole page is drawn letterboxed with a frame
            // around the current region and no enlargement.
            canvas.drawBitmap(pageBitmap, srcRect, destRect, bitmapPaint);
            PageRegion region = pageData.pages.get(RangesKt.coerceIn(pageIndex, 0, pageData.pages.size() - 1));
            float regionLeft = destRect.left + region.left * destRect.width();
            float regionTop = destRect.top + region.top * destRect.height();
            float regionRight = destRect.left + region.right() * destRect.width();
            float regionBottom = destRect.top + region.bottom() * destRect.height();
            regionRect.set(regionLeft, regionTop, regionRight, regionBottom);
            drawRegionFrame(canvas, regionRect);
            drawStatus(canvas, pageData, false);
            drawPageNumber(canvas);
        }
    }

    // ════════════════════════
    // 绘制 - 子方法
    // ════════════════════════

    public final void drawMask(Canvas canvas, float viewW, float viewH) {
        // Dims the four bands around regionRect (above, below, left and right) and leaves the
        // region itself clear; callers must set regionRect before calling.
        RectF r = regionRect;
        canvas.drawRect(0, 0, viewW, r.top, maskPaint);
        canvas.drawRect(0, r.bottom, viewW, viewH, maskPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, maskPaint);
        canvas.drawRect(r.right, r.top, viewW, r.bottom, maskPaint);
    }

    public final void drawPage(Canvas canvas, Bitmap bitmap, PageRegion region) {
        // Draws the region's pixels into currentRect, which is set from getDisplayRect on first
        // use, and frames it; when a mode-2 cross-fade is running it first draws the previous
        // region fading out in its old place.
        float rl, rt;
        rl = region.left;
        rt = region.top;
        RectF targetRect = getDisplayRect();
        // Once set, currentRect is not replaced here; only animations, setPageData and the overlay
        // change it.
        if (currentRect == null) {
            currentRect = targetRect;
        }
        RectF actualRect = currentRect;

        BookConfig bc = bookConfig;
        int transitionMode = bc != null ? bc.transitionMode : 0;
        PageRegion fromPage = transitionFromPage;
        RectF fromRect = this.transitionFromRect;
        RectF toRect = this.toRect;

        // The cross-fade needs all four pieces; if any is missing the region is drawn plainly.
        if (transitionMode == 2 && toRect != null && fromPage != null && fromRect != null) {
            long duration = bc.animDuration > 0 ? bc.animDuration : 180;
            float elapsed = System.currentTimeMillis() - animStartTime;
            float t = RangesKt.coerceIn(elapsed / duration, 0f, 1f);

            // Source edges are clamped as in the slide, so a region touching the page edge still
            // yields an in-bounds rectangle.
            int fl = RangesKt.coerceIn((int) (fromPage.left * bitmap.getWidth()), 0, bitmap.getWidth() - 1);
            int ft = RangesKt.coerceIn((int) (fromPage.top * bitmap.getHeight()), 0, bitmap.getHeight() - 1);
            int fr = RangesKt.coerceIn((int) (fromPage.right() * bitmap.getWidth()), 1, bitmap.getWidth());
            int fb = RangesKt.coerceIn((int) (fromPage.bottom() * bitmap.getHeight()), 1, bitmap.getHeight());
            srcRect.set(fl, ft, fr, fb);
            // The old region fades out while the new one fades in; at t = 0.25 the alphas are 191
            // and 63.
            ghostPaint.setAlpha((int) ((1 - t) * 255));
            canvas.drawBitmap(bitmap, srcRect, fromRect, ghostPaint);

            int tl = RangesKt.coerceIn((int) (rl * bitmap.getWidth()), 0, bitmap.getWidth() - 1);
            int tt = RangesKt.coerceIn((int) (rt * bitmap.getHeight()), 0, bitmap.getHeight() - 1);
            int tr2 = RangesKt.coerceIn((int) (region.right() * bitmap.getWidth()), 1, bitmap.getWidth());
            int tb = RangesKt.coerceIn((int) (region.bottom() * bitmap.getHeight()), 1, bitmap.getHeight());
            srcRect.set(tl, tt, tr2, tb);
            // ghostPaint keeps this last alpha after the call; bitmapPaint is not touched.
            ghostPaint.setAlpha((int) (t * 255));
            canvas.drawBitmap(bitmap, srcRect, actualRect, ghostPaint);

            drawRegionFrame(canvas, actualRect);
        } else {
            // Plain path: the same clamping, drawn at full opacity with the filtering paint.
            int dl = RangesKt.coerceIn((int) (rl * bitmap.getWidth()), 0, bitmap.getWidth() - 1);
            int dt = RangesKt.coerceIn((int) (rt * bitmap.getHeight()), 0, bitmap.getHeight() - 1);
            int dr = RangesKt.coerceIn((int) (region.right() * bitmap.getWidth()), 1, bitmap.getWidth());
            int db = RangesKt.coerceIn((int) (region.bottom() * bitmap.getHeight()), 1, bitmap.getHeight());
            srcRect.set(dl, dt, dr, db);
            canvas.drawBitmap(bitmap, srcRect, actualRect, bitmapPaint);
            drawRegionFrame(canvas, actualRect);
        }
    }

    public final void drawStatus(Canvas canvas, PageLayout pageData, boolean fallback) {
        // Only one message is drawn, in this order of priority: waiting for enhancement,
        // recognising, no regions or low coverage; a page with usable regions gets no message.
        if (pageData == null && waitingEnhance) {
            // The x offset is a fixed multiple of the text size roughly matching each message's
            // length, so the text ends near the right edge.
            canvas.drawText("等待画质增强…", getWidth() - textPaint.getTextSize() * 6.9f,
                    getHeight() - textPaint.getTextSize() * 1.6f, textPaint);
        } else if (pageData == null) {
            canvas.drawText("识别中…", getWidth() - textPaint.getTextSize() * 3.6f,
                    getHeight() - textPaint.getTextSize() * 1.6f, textPaint);
        } else if (pageData.noGrid || fallback) {
            canvas.drawText("本页未识别到分格", getWidth() - textPaint.getTextSize() * 8.4f,
                    getHeight() - textPaint.getTextSize() * 1.6f, textPaint);
        }
    }

    public final void drawRegionFrame(Canvas canvas, RectF rect) {
        // A non-positive frameWidth turns off frames in every branch that draws them.
        BookConfig config = bookConfig;
        if (config == null) return;
        int frameWidth = config.frameWidth;
        if (frameWidth <= 0) return;
        // Fixed layout and region views use separate paints but both get the configured colour and
        // width here on every call.
        Paint sp = config.fixedLayout ? regionStrokePaint : strokePaint;
        sp.setColor(config.frameColor);
        // frameWidth is in dp; 2 at density 3 gives a 6 pixel stroke.
        sp.setStrokeWidth(frameWidth * getResources().getDisplayMetrics().density);
        canvas.drawRect(rect, sp);
    }

    public final void drawPageNumber(Canvas canvas) {
        // Shown only when enabled and the page has more than one region, since a lone region needs
        // no count.
        BookConfig bc = bookConfig;
        if (bc == null || pageInfo == null || !bc.showPageNumber || pageInfo.noGrid || pageInfo.pages.size() <= 1) return;
        // One-based, so the third of seven regions reads 3/7.
        String label = (pageIndex + 1) + "/" + pageInfo.pages.size();
        Paint tp = textPaint;
        int savedAlpha = tp.getAlpha();
        // textPaint is shared with drawStatus, so its alpha is saved and put back after drawing at
        // half opacity.
        tp.setAlpha(128);
        float tw = tp.measureText(label);
        canvas.drawText(label, getWidth() / 2f - tw / 2, getHeight() - tp.getTextSize() * 1.6f, tp);
        tp.setAlpha(savedAlpha);
    }

    // ════════════════════════
    // 触摸事件
    // ════════════════════════

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Handles taps, double taps, swipes and one-finger panning; the scale detector sees every
        // event first unless regions are fixed. Every event type returns true except a tap whose
        // zone has no navigation or menu action.
        BookConfig config = bookConfig;
        if (config != null && !config.fixedLayout) {
            // The scale detector is fed before the switch so pinch gestures also reach it on the
            // same events.
            scaleDetector.onTouchEvent(event);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching during a page slide stops it where it is and does not navigate.
                if (transitioning) {
                    transitioning = false;
                    transitionBitmap = null;
                    transitionPage = null;
                    invalidate();
                }
                touchDownX = event.getX();
                touchDownY = event.getY();
                // Both pairs start at the same point; only touchDownX and touchDownY follow the
                // finger afterwards.
                downStartX = touchDownX;
                downStartY = touchDownY;
                pointerCount = 1;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger marks the gesture as multi-touch so ACTION_UP ignores it.
                pointerCount = event.getPointerCount();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Taking the maximum means the count never drops below 2 once reached, so a pinch
                // that ends with one finger still counts as multi-touch.
                pointerCount = Math.max(pointerCount, event.getPointerCount() - 1);
                return true;
            case MotionEvent.ACTION_UP: {
                // Any lift while the region overlay is shown only hides the overlay.
                if (showRegions) {
                    showRegions = false;
                    currentRect = null;
                    invalidate();
                    return true;
                }
                // Multi-touch gestures end here and reset the count; the pinch itself is handled
                // by the scale detector.
                if (pointerCount >= 2) {
                    pointerCount = 0;
                    return true;
                }

                float dx = event.getX() - downStartX;
                float dy = event.getY() - downStartY;
                // 64 dp; a tap must stay within half of it (32 dp) on both axes, and a swipe must
                // travel more than all of it horizontally. At density 3 that is under 96 pixels
                // for a tap and over 192 for a swipe.
                float tapThreshold = 16 * 4 * getResources().getDisplayMetrics().density;
                long now = System.currentTimeMillis();
                // Movement between the two limits counts as neither a tap nor a swipe and does
                // nothing.
                boolean isTap = Math.abs(dx) < tapThreshold / 2 && Math.abs(dy) < tapThreshold / 2;

                // A second tap within 300 ms toggles between no zoom and maxZoom, and between zoom
                // levels it clears the pan.
                if (isTap && now - lastTapTime < DOUBLE_TAP_TIMEOUT) {
                    if (zoomFactor > 1) {
                        zoomFactor = 1;
                        panX = 0;
                        panY = 0;
                    } else if (maxZoom > 1) {
                        zoomFactor = maxZoom;
                    }
                    invalidate();
                    // Resetting to 0 keeps a third quick tap from counting as another double tap.
                    lastTapTime = 0;
                    return true;
                }

                // A lift after dragging a zoomed page only ends the pan.
                if (!isTap && zoomFactor > 1) {
                    // While zoomed, only taps navigate; a drag has already panned in ACTION_MOVE.
                    lastTapTime = 0;
                    return true;
                }

                // A swipe must be mostly horizontal; a long diagonal with a larger vertical part
                // does not turn pages.
                if (Math.abs(dx) > tapThreshold && Math.abs(dx) > Math.abs(dy)) {
                    boolean swipeLeft = dx < 0;
                    BookConfig curConfig = config;
                    boolean rightToLeft = curConfig != null && curConfig.swipeReversed;
                    // Left swipes go forward unless swipeReversed is set; with it, right swipes go
                    // forward.
                    if (swipeLeft != rightToLeft) {
                        goNext();
                    } else {
                        goPrev();
                    }
                } else if (isTap) {
                    float x = event.getX();
                    float y = event.getY();
                    BookConfig config2 = bookConfig;
                    if (config2 != null) {
                        boolean rtl = config2.readingRtl;
                        int w = getWidth();
                        int h = getHeight();
                        if (w > 0 && h > 0) {
                            // Tap zones are looked up with the position as fractions of the view,
                            // so 540, 960 in a 1080x1920 view is 0.5, 0.5.
                            NavigationAction action = config2.tapZones.getAction(
                                    x / w, y / h);
                            // Swapping exchanges PREV and NEXT before the reading direction is
                            // applied, so swap and RTL together cancel out.
                            if (config2.tapZonesSwapped) {
                                if (action == NavigationAction.PREV) action = NavigationAction.NEXT;
                                else if (action == NavigationAction.NEXT) action = NavigationAction.PREV;
                            }
                            // Right-to-left reading reverses the meaning of NEXT and PREV again.
                            switch (action) {
                                case NEXT:
                                    if (rtl) goPrev();
                                    else goNext();
                                    break;
                                case PREV:
                                    if (rtl) goNext();
                                    else goPrev();
                                    break;
                                case MENU:
                                    config2.onMenu.invoke();
                                    break;
                                // Any other action leaves the event unhandled and keeps the
                                // previous lastTapTime.
                                default:
                                    return false;
                            }
                        }
                    }
                }

                // Only a tap starts the double-tap window; a swipe clears it.
                lastTapTime = isTap ? now : 0;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Panning needs one finger and a zoomed page; otherwise moves are consumed and
                // ignored.
                if (pointerCount == 1 && zoomFactor > 1) {
                    // Each move adds only the change since the previous event, because touchDownX
                    // and touchDownY are moved forward below.
                    float dx = event.getX() - touchDownX;
                    float dy = event.getY() - touchDownY;
                    panX += dx;
                    panY += dy;

                    RectF fitRect = getFitRect();
                    float displayW = fitRect.width() * zoomFactor;
                    float displayH = fitRect.height() * zoomFactor;
                    // The limit is half the zoomed size beyond the view; a 900 pixel fit at zoom 2
                    // is 1800 wide, so in a 1080 view the pan is limited to 360 pixels either way.
                    float maxPanX = (displayW - getWidth()) / 2;
                    if (maxPanX < 0) maxPanX = 0;
                    float maxPanY = (displayH - getHeight()) / 2;
                    if (maxPanY < 0) maxPanY = 0;
                    panX = RangesKt.coerceIn(panX, -maxPanX, maxPanX);
                    panY = RangesKt.coerceIn(panY, -maxPanY, maxPanY);

                    // Advanced here, after the clamp, so the next move measures from the current
                    // finger position.
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    invalidate();
                }
                return true;
            }
        }
        return true;
    }

    // ════════════════════════
    // 导航
    // ════════════════════════

    public final void goNext() {
        // Moves to the next region of this page with a matching animation or, at the last region,
        // hides the view for low coverage or leaves the page. A null pageInfo ignores the call.
        PageLayout pageData = pageInfo;
        if (pageData == null) return;
        List<PageRegion> pages = pageData.pages;
        // Still inside the page, so only the region index changes and the book page stays the
        // same.
        if (pageIndex < pages.size() - 1) {
            PageRegion fromRegion = pages.get(pageIndex);
            pageIndex++;
            // Zoom and pan are cleared before getDisplayRect, so it returns the new region's fit
            // rectangle.
            zoomFactor = 1;
            panX = 0;
            panY = 0;
            BookConfig config = bookConfig;
            // Without a config the rect animation is started anyway; animateRect then returns at
            // once.
            if (config == null) { animateRect(getDisplayRect(), fromRegion); return; }
            boolean hasPanels = !config.fixedLayout;
            int transitionMode = config.transitionMode;
            boolean isWaifu = config.viewMode == 0;
            boolean isScrollMode = config.viewMode == 1;
            // Picks the same animation style as the drawContent branch that will draw it: zoom,
            // scroll, or rectangle otherwise.
            if ((isWaifu && transitionMode == 1 || isScrollMode && transitionMode == 3) && hasPanels) {
                animateZoom(pages.get(pageIndex));
            } else if (isScrollMode && transitionMode == 1 && hasPanels) {
                animateScroll(pages.get(pageIndex));
            } else {
                animateRect(getDisplayRect(), fromRegion);
            }
        } else {
            // 检查本页分格覆盖率，低于阈值则隐藏本视图
            BookConfig config = bookConfig;
            // In lowCoverageMode 1, leaving a poorly covered page hides this view instead of
            // navigating; startLoad makes it visible again.
            if (config != null && config.lowCoverageMode == 1 && pages.size() > 1) {
                float coverage = computeCoverage(pages);
                float threshold = (config.viewMode == 0) ? SINGLE_PAGE_THRESHOLD
                        : 0.92f;
                if (coverage < threshold) {
                    // Returning here means the book does not move to the next page on this tap.
                    setVisibility(View.GONE);
                    invalidate();
                    return;
                }
            }
            // When an adjacent-page job starts, it takes over; otherwise navigation asks for the
            // next page, opening at its first region.
            if (!preloadAdjacent(true)) {
                BookConfig cfg = bookConfig;
                navigateTo((cfg != null ? ((Number) cfg.currentPage.invoke()).intValue() : 0) + 1, 0);
            }
        }
    }

    public final void goPrev() {
        // Mirror of goNext without the coverage check; from the first region it goes to the
        // previous page, opening at its last region.
        PageLayout pageData = pageInfo;
        if (pageData == null) return;
        List<PageRegion> pages = pageData.pages;
        // pages.get(pageIndex) assumes pageIndex is already in range, as setPageData leaves it.
        if (pageIndex > 0) {
            PageRegion fromRegion = pages.get(pageIndex);
            pageIndex--;
            zoomFactor = 1;
            panX = 0;
            panY = 0;
            BookConfig config = bookConfig;
            if (config == null) { animateRect(getDisplayRect(), fromRegion); return; }
            boolean hasPanels = !config.fixedLayout;
            int transitionMode = config.transitionMode;
            boolean isWaifu = config.viewMode == 0;
            boolean isScrollMode = config.viewMode == 1;
            if ((isWaifu && transitionMode == 1 || isScrollMode && transitionMode == 3) && hasPanels) {
                animateZoom(pages.get(pageIndex));
            } else if (isScrollMode && transitionMode == 1 && hasPanels) {
                animateScroll(pages.get(pageIndex));
            } else {
                animateRect(getDisplayRect(), fromRegion);
            }
        } else {
            // 已是本页第一个分格，尝试预取上一页
            if (!preloadAdjacent(false)) {
                // Integer.MIN_VALUE makes setPageData select the last region of the previous page.
                BookConfig cfg2 = bookConfig;
                navigateTo((cfg2 != null ? ((Number) cfg2.currentPage.invoke()).intValue() : 0) - 1, Integer.MIN_VALUE);
            }
        }
    }

    public final void navigateTo(int targetPage, int pendingIndex) {
        // Stores the region index to apply when the new page's data arrives and asks the host to
        // open the page through onNavigate; past the last page it calls onReachEnd instead.
        BookConfig config = bookConfig;
        if (config == null) return;
        List pages = config.pages;
        // A negative target does nothing, so going back from the first page has no effect.
        if (targetPage >= 0 && targetPage < pages.size()) {
            pendingPageIndex = pendingIndex;
            config.onNavigate.invoke(targetPage);
        } else if (targetPage >= pages.size()) {
            // pendingPageIndex is not changed on this path.
            config.onReachEnd.invoke();
        }
    }

    /**
     * 相邻页的分格数据已缓存时，启动切换到相邻页的任务。
     *
     * @param forward true 向后导航, false 向前导航
     * @return true 表示已启动切换任务，false 表示条件不满足或相邻页数据未缓存
     */
    public final boolean preloadAdjacent(boolean forward) {
        // Returns true only when it has launched a job for the adjacent page, and the caller then
        // skips navigateTo; every other case returns false and the caller navigates directly.
        BookConfig config = bookConfig;
        if (config == null) return false;

        boolean isScrollMode = config.viewMode == 1;
        boolean hasPanels = !config.fixedLayout;
        // This accepts transitionMode 1 in every view mode, plus transitionMode 3 in view mode 1.
        boolean tm = config.transitionMode == 1
                || (isScrollMode && config.transitionMode == 3);
        if (!config.preloadAdjacentPages || !hasPanels || !tm) return false;

        // Adjacency is taken from the host's current page, not from requestedPage.
        int current = ((Number) config.currentPage.invoke()).intValue();
        int adjacent = forward ? current + 1 : current - 1;
        if (adjacent < 0 || adjacent >= config.pages.size()) return false;

        // Region data must already be cached, for example by the prefetch in setPageData; a cache
        // miss falls back to plain navigation.
        PageLayout adjData = CacheRegistry.getCachedItem(adjacent, config.bookKey);
        if (adjData == null) return false;

        // Launched on the view's scope and not stored in loadJob, so only detaching cancels it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitmapLoadJob(this, config, adjacent, adjData, forward));
        return true;
    }

}
