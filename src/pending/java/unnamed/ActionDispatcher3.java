package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dorvatix.data.BookDeduper;

import eu.belrabex.pagecurl.page.CurlDrawKt;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.content.ProgressListener;
import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.plugins.BodyProgressKt;
import io.ktor.client.plugins.DefaultResponseValidationKt;
import io.ktor.client.plugins.HttpCallValidatorConfig;
import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.HttpRequestLifecycleKt;
import io.ktor.client.plugins.sse.DefaultClientSSESession;
import io.ktor.client.statement.HttpResponse;
import io.ktor.http.CodecsKt;
import io.ktor.http.cio.CIOHeaders;
import io.ktor.network.tls.cipher.CBCCipher;
import io.ktor.server.auth.AuthenticationInterceptorsKt;
import io.ktor.server.auth.RouteAuthenticationConfig;
import io.ktor.server.cio.CIOApplicationEngine;
import io.ktor.server.cio.EngineMain;
import io.ktor.server.engine.CommandLineConfig;
import io.ktor.util.cio.FileChannelsKt;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * One Function1 that stands in for many one-argument lambdas; tag picks the body and target is the
 * captured value, so each tag must be paired with a target of the type its case casts to.
 */
public final class ActionDispatcher3 implements Function1 {
    public final byte tag;
    public final Object target;

    /**
     * Fixed to tag 20, the edit command formatting case; the marker argument only separates this
     * overload from the byte-tag one and is not stored.
     */
    public ActionDispatcher3(EditCommand target, EditCommandMarker marker) {
        this.tag = 20;
        this.target = target;
    }

    public ActionDispatcher3(byte tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every case runs inside one try so that checked exceptions from close or send leave
        // through rethrow unchanged.
        try {
            byte tag = this.tag;
            int index = 0;
            Unit unit = Unit.INSTANCE;
            Object target = this.target;
            // Each tag selects one of the merged lambda bodies.
            switch (tag) {
                case 0:
                    // Guards against a collection containing itself, which would otherwise recurse
                    // forever when printed.
                    return obj == (CollectionBase) target ? "(this Collection)" : String.valueOf(obj);
                case 1:
                    {
                        MapBase map = (MapBase) target;
                        Map.Entry entry = (Map.Entry) obj;
                        Object key = entry.getKey();
                        // Key and value are each checked against the map itself so a
                        // self-referencing entry prints a marker instead of recursing.
                        String keyText = key == map ? "(this Map)" : String.valueOf(key);
                        StringBuilder append = new StringBuilder(keyText).append('=');
                        Object value = entry.getValue();
                        return append.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                    }
                case 2:
                    {
                        Holder holder = (Holder) target;
                        Event event = (Event) obj;
                        // The callback gets the event together with the current value of a
                        // composition local read through the holder.
                        holder.callback.invoke(event, ComposeUtils.currentValueOf(holder, AndroidCompositionLocals_androidKt.b));
                        return unit;
                    }
                case 3:
                    {
                        FloatState floatState = (FloatState) target;
                        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                        PropertyKey propertyKey = Keys.Key;
                        long offset = floatState.offset();
                        Anchor anchor = Anchor.Middle;
                        Role role = Role.Cursor;
                        // Publishes the cursor position as a semantics property anchored at the
                        // middle, so the float state offset is what tools and tests see.
                        semanticsPropertyReceiver.set(propertyKey, new Properties(role, offset, anchor, true));
                        return unit;
                    }
                case 4:
                    return AuthenticationInterceptorsKt.a((List) target, (RouteAuthenticationConfig) obj);
                case 5:
                    {
                        // Releases the captured resource when the receiving job completes; the
                        // cause is not used.
                        AutoCloseable autoCloseable = (AutoCloseable) target;
                        Throwable cause = (Throwable) obj;
                        if (autoCloseable instanceof AutoCloseable) {
                            autoCloseable.close();
                        } else if (autoCloseable instanceof ExecutorService) {
                            ExecutorService executorService = (ExecutorService) autoCloseable;
                            // The common pool is shared by the whole process and must never be
                            // shut down; a pool already terminated needs no wait.
                            if (executorService != ForkJoinPool.commonPool() && !executorService.isTerminated()) {
                                executorService.shutdown();
                                boolean terminated = false;
                                boolean interrupted = false;
                                // Waits without a deadline; the one-day timeout only bounds each
                                // wait, and the loop keeps going until termination is confirmed.
                                while (!terminated) {
                                    try {
                                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                    } catch (InterruptedException e) {
                                        // On the first interrupt running tasks are cancelled with
                                        // shutdownNow, but waiting continues until the pool really
                                        // stops.
                                        if (!interrupted) {
                                            executorService.shutdownNow();
                                            interrupted = true;
                                        }
                                    }
                                }
                                // The interrupt swallowed while waiting is restored so callers
                                // still see it.
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                            }
                        } else if (autoCloseable instanceof TypedArray) {
                            ((TypedArray) autoCloseable).recycle();
                        } else if (autoCloseable instanceof MediaMetadataRetriever) {
                            ((MediaMetadataRetriever) autoCloseable).release();
                        } else if (autoCloseable instanceof MediaDrm) {
                            ((MediaDrm) autoCloseable).release();
                        } else {
                            // Types with no known release method end up here; nothing is released
                            // for them.
                            CloseErrors.unsupported();
                            unit = null;
                        }
                        return unit;
                    }
                case 6:
                    {
                        StateDispatcher stateDispatcher = (StateDispatcher) target;
                        ReaderEvent readerEvent = (ReaderEvent) obj;
                        // The reader event is not read; every call returns a fresh transition
                        // action bound to the same dispatcher.
                        return new StateTransitionAction((byte) 6, stateDispatcher);
                    }
                case 7:
                    return BodyProgressKt.b((ProgressListener) target, (HttpResponse) obj);
                case 8:
                    return BookDeduper.dedupe((HashMap) target, (List) obj);
                case 9:
                    {
                        Painter painter = (Painter) target;
                        DrawContext drawContext = (DrawContext) obj;
                        float borderScale = painter.borderScale;
                        DrawResult result;
                        // A negative scaled border or an empty draw area skips border work and
                        // falls through to the plain draw action.
                        if (drawContext.density() * borderScale >= 0.0F
                                && SizeUtils.minDimension(drawContext.drawParams.size()) > 0.0F) {
                            float strokeWidth;
                            // A border scale of about zero still draws a one pixel hairline rather
                            // than nothing.
                            if (FloatUtils.approxEquals(painter.borderScale, 0.0F)) {
                                strokeWidth = 1.0F;
                            } else {
                                float scale = painter.borderScale;
                                strokeWidth = (float) Math.ceil(drawContext.density() * scale);
                            }
                            // Stroke is capped at half the smaller side, rounded up. Example: a 10
                            // by 7 area with a 6 pixel stroke gives ceil(3.5) = 4, so min = 4 and
                            // halfStroke = 2.
                            float min = Math.min(strokeWidth,
                                    (float) Math.ceil(SizeUtils.minDimension(drawContext.drawParams.size()) / 2.0F));
                            float halfStroke = min / 2.0F;
                            // Two floats packed into one long: x in the high bits, y in the low bits.
                            long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32
                                    | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                            // The inset rectangle is the full size less one stroke, so a stroke
                            // centered halfStroke in from the edge stays inside the bounds. For 10
                            // by 7 with min 4 this is 6 by 3.
                            float insetWidth = Float.intBitsToFloat((int) (drawContext.drawParams.size() >> 32)) - min;
                            float insetHeight = Float.intBitsToFloat((int) (drawContext.drawParams.size() & 0xffffffffL)) - min;
                            long borderSize = (long) Float.floatToRawIntBits(insetWidth) << 32
                                    | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                            float doubleStroke = min * 2.0F;
                            boolean fillArea;
                            // When two strokes are wider than the smaller side, the border covers
                            // the whole shape and is drawn as a fill.
                            if (doubleStroke > SizeUtils.minDimension(drawContext.drawParams.size())) {
                                fillArea = true;
                            } else {
                                fillArea = false;
                            }
                            Outline outline = painter.shapeFactory.createOutline(drawContext.drawParams.size(),
                                    drawContext.drawParams.getLayoutDirection(), drawContext);
                            if (outline instanceof ResultProvider) {
                                SolidColorBrush brush = painter.brush;
                                ResultProvider genericOutline = (ResultProvider) outline;
                                OutlineOwner outlinePath = genericOutline.owner;
                                if (fillArea) {
                                    result = drawContext.wrap(new PathDrawAction(genericOutline, brush, (byte) 1));
                                } else {
                                    ColorFilterSpec colorFilter;
                                    int bitmapConfig;
                                    // With a solid brush the mask bitmap is drawn in opaque color
                                    // and tinted by a filter, so the cheaper bitmap config 1 is
                                    // enough; without one config 0 keeps full color.
                                    if (brush != null) {
                                        long color = ColorValues.withAlpha(1.0F, brush.color);
                                        colorFilter = new ColorFilterSpec(color, 5);
                                        bitmapConfig = 1;
                                    } else {
                                        bitmapConfig = 0;
                                        colorFilter = null;
                                    }
                                    FloatRect bounds = ((PathHolder) outlinePath).bounds();
                                    float top = bounds.top;
                                    float left = bounds.left;
                                    // Cache objects are created lazily and kept on the painter so
                                    // later frames reuse the path, bitmap, canvas and draw scope.
                                    BorderCache borderCache = painter.borderCache;
                                    if (borderCache == null) {
                                        borderCache = new BorderCache();
                                        painter.borderCache = borderCache;
                                    }
                                    PathHolder borderPath = borderCache.borderPath;
                                    if (borderPath == null) {
                                        borderPath = PathHolderFactory.create();
                                        borderCache.borderPath = borderPath;
                                    }
                                    borderPath.reset();
                                    float rectLeft = bounds.left;
                                    float rectBottom = bounds.bottom;
                                    float rectRight = bounds.right;
                                    float rectTop = bounds.top;
                                    // NaN bounds would corrupt the path, so they are rejected
                                    // before use.
                                    if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight)
                                            || Float.isNaN(rectBottom)) {
                                        PathHolderFactory.fail("Invalid rectangle, make sure no value is NaN");
                                    }
                                    RectF rect = borderPath.rect;
                                    if (rect == null) {
                                        rect = new RectF();
                                        borderPath.rect = rect;
                                    }
                                    rect.set(rectLeft, rectTop, rectRight, rectBottom);
                                    Path path = borderPath.path;
                                    RectF pathRect = borderPath.rect;
                                    path.addRect(pathRect, Path.Direction.CCW);
                                    // Joins the bounding rectangle with the outline path, combine
                                    // mode 0; this path is later drawn scaled over the stroked
                                    // outline.
                                    borderPath.attach(borderPath, outlinePath, 0);
                                    ErrorMessage bitmapRef = new ErrorMessage();
                                    int bitmapWidth = (int) (float) Math.ceil(bounds.right - left);
                                    // Packs the bitmap size with width in the high 32 bits and
                                    // height in the low 32 bits, each rounded up so the bitmap
                                    // covers fractional bounds.
                                    long bitmapSize = (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL
                                            | (long) bitmapWidth << 32;
                                    BorderCache cache = painter.borderCache;
                                    BitmapHolder bitmapHolder = cache.imageBitmap;
                                    CanvasWrapper canvasWrapper = cache.canvas;
                                    IntHolder currentConfig;
                                    if (bitmapHolder != null) {
                                        int id = bitmapHolder.id();
                                        currentConfig = new IntHolder(id);
                                    } else {
                                        currentConfig = null;
                                    }
                                    int compatible;
                                    // A cached bitmap counts as compatible if its config id is 0
                                    // or equals the config needed now.
                                    if (currentConfig == null || currentConfig.value != 0) {
                                        IntHolder sameConfig;
                                        if (bitmapHolder != null) {
                                            int id = bitmapHolder.id();
                                            sameConfig = new IntHolder(id);
                                        } else {
                                            sameConfig = null;
                                        }
                                        if (sameConfig == null || bitmapConfig != sameConfig.value) {
                                            compatible = 0;
                                        } else {
                                            compatible = 1;
                                        }
                                    } else {
                                        compatible = 1;
                                    }
                                    // Reuses the cached bitmap and canvas only when both exist,
                                    // the draw area fits in the bitmap, and the config is
                                    // compatible; otherwise both are rebuilt.
                                    reuse: {
                                        if (bitmapHolder != null && canvasWrapper != null) {
                                            float drawWidth = Float.intBitsToFloat((int) (drawContext.drawParams.size() >> 32));
                                            Bitmap bitmap = bitmapHolder.bitmap;
                                            if (!(drawWidth > bitmap.getWidth())
                                                    && !(Float.intBitsToFloat((int) (drawContext.drawParams.size() & 0xffffffffL))
                                                    > bitmap.getHeight()) && compatible != 0) {
                                                break reuse;
                                            }
                                        }
                                        bitmapHolder = IconBuilder.build((int) (bitmapSize >> 32),
                                                (int) (bitmapSize & 0xffffffffL), bitmapConfig);
                                        cache.imageBitmap = bitmapHolder;
                                        Canvas emptyCanvas = CanvasFactory.emptyCanvas;
                                        canvasWrapper = new CanvasWrapper();
                                        Bitmap bitmap = MangaUiUtils.unwrapBitmap(bitmapHolder);
                                        canvasWrapper.canvas = new Canvas(bitmap);
                                        cache.canvas = canvasWrapper;
                                    }
                                    DrawScopeHolder drawScopeHolder = cache.canvasDrawScope;
                                    if (drawScopeHolder == null) {
                                        drawScopeHolder = new DrawScopeHolder();
                                        cache.canvasDrawScope = drawScopeHolder;
                                    }
                                    Gate gate = drawScopeHolder.gate;
                                    DrawParams drawParams = drawScopeHolder.params;
                                    DrawScope drawScope = drawScopeHolder;
                                    long drawSize = FlowBuilders.packedToSize(bitmapSize);
                                    LayoutDirection layoutDirection = drawContext.drawParams.getLayoutDirection();
                                    // The shared draw parameters are pointed at the offscreen
                                    // canvas for this pass and restored after it, because the same
                                    // scope object is used elsewhere.
                                    Config previousDensity = drawParams.density;
                                    LayoutDirection previousLayoutDirection = drawParams.layoutDirection;
                                    CanvasHolder previousCanvas = drawParams.canvas;
                                    long previousSize = drawParams.size;
                                    drawParams.density = drawContext;
                                    drawParams.layoutDirection = layoutDirection;
                                    drawParams.canvas = canvasWrapper;
                                    drawParams.size = drawSize;
                                    canvasWrapper.begin();
                                    // Clears the reused bitmap first so an earlier border cannot
                                    // show through.
                                    DrawScope.drawRect(drawScope, ColorValues.Clear, 0L, drawSize, 0.0F, null, 58);
                                    // Shifts drawing so the outline bounds start at the bitmap
                                    // origin.
                                    float translateX = -left;
                                    float translateY = -top;
                                    ((DatabaseHolder) gate.canvas).translate(translateX, translateY);
                                    try {
                                        // The stroke is twice the border width because only the
                                        // inner half is kept; the outer half is cut away by the
                                        // next draw.
                                        DrawScope.drawOutline(drawScope, genericOutline.owner, brush, 0.0F,
                                                new Stroke(doubleStroke, 0.0F, 0, 0, 30), 52);
                                        // Scaling by (size + 1) / size around the center grows the
                                        // mask by one pixel so it fully covers antialiased stroke
                                        // edges.
                                        float scaleX = (Float.intBitsToFloat((int) (drawScope.size() >> 32)) + 1.0F)
                                                / Float.intBitsToFloat((int) (drawScope.size() >> 32));
                                        float scaleY = (Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)) + 1.0F)
                                                / Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL));
                                        long center = drawScope.center();
                                        long count = gate.count();
                                        gate.state().begin();
                                        try {
                                            ((DatabaseHolder) gate.canvas).scale(scaleX, scaleY, center);
                                            DrawScope.drawOutline(drawScope, borderPath, brush, 0.0F, null, 28);
                                        } finally {
                                            gate.state().end();
                                            gate.restoreTo(count);
                                        }
                                    } finally {
                                        ((DatabaseHolder) gate.canvas).translate(-translateX, -translateY);
                                    }
                                    canvasWrapper.end();
                                    drawParams.density = previousDensity;
                                    drawParams.layoutDirection = previousLayoutDirection;
                                    drawParams.canvas = previousCanvas;
                                    drawParams.size = previousSize;
                                    // Lets the platform upload the finished bitmap ahead of
                                    // drawing it.
                                    bitmapHolder.bitmap.prepareToDraw();
                                    bitmapRef.value = bitmapHolder;
                                    result = drawContext.wrap(new BitmapBorderDraw(bounds, bitmapRef, bitmapSize, colorFilter));
                                }
                            } else if (outline instanceof RectHolder) {
                                SolidColorBrush brush = painter.brush;
                                RoundRectData roundRectData = ((RectHolder) outline).bounds;
                                // A rectangle with equal corners can be drawn directly as a
                                // stroked round rect with no path.
                                if (StateWriter.isSimpleRect(roundRectData)) {
                                    long cornerRadius = roundRectData.topLeft;
                                    Stroke stroke = new Stroke(min, 0.0F, 0, 0, 30);
                                    result = drawContext.wrap(new RoundRectDraw(fillArea, brush, cornerRadius, halfStroke, min,
                                            topLeft, borderSize, stroke));
                                } else {
                                    BorderCache borderCache = painter.borderCache;
                                    if (borderCache == null) {
                                        borderCache = new BorderCache();
                                        painter.borderCache = borderCache;
                                    }
                                    PathHolder borderPath = borderCache.borderPath;
                                    if (borderPath == null) {
                                        borderPath = PathHolderFactory.create();
                                        borderCache.borderPath = borderPath;
                                    }
                                    borderPath.reset();
                                    OutlineOwner.copyInto(borderPath, roundRectData);
                                    if (!fillArea) {
                                        // The inner rounded rectangle is offset by min on each
                                        // side and its corner radii are shrunk by min, so joining
                                        // it to the outer path leaves a ring min pixels wide.
                                        PathHolder innerPath = PathHolderFactory.create();
                                        float innerWidth = roundRectData.right - roundRectData.left - min;
                                        float innerHeight = roundRectData.bottom - roundRectData.top - min;
                                        long innerTopLeft = ComposeUtils.shrinkCornerRadius(min, roundRectData.topLeft);
                                        long innerTopRight = ComposeUtils.shrinkCornerRadius(min, roundRectData.topRight);
                                        long innerBottomLeft = ComposeUtils.shrinkCornerRadius(min, roundRectData.bottomLeft);
                                        long innerBottomRight = ComposeUtils.shrinkCornerRadius(min, roundRectData.bottomRight);
                                        OutlineOwner.copyInto(innerPath, new RoundRectData(min, min, innerWidth, innerHeight,
                                                innerTopLeft, innerTopRight, innerBottomRight, innerBottomLeft));
                                        borderPath.attach(borderPath, innerPath, 0);
                                    }
                                    result = drawContext.wrap(new PathDrawAction(borderPath, brush, (byte) 0));
                                }
                            } else if (outline instanceof RectOutline) {
                                SolidColorBrush brush = painter.brush;
                                // A filled border covers the whole area from the origin; a stroked
                                // one uses the half-stroke inset so the stroke stays inside.
                                long offset = fillArea ? 0L : topLeft;
                                long size = fillArea ? drawContext.drawParams.size() : borderSize;
                                DrawStyle style = fillArea ? ShadowDefaults.none : new Stroke(min, 0.0F, 0, 0, 30);
                                result = drawContext.wrap(new ShadowDraw(brush, offset, size, style));
                            } else {
                                BranchErrors.noMatch();
                                result = null;
                            }
                        } else {
                            result = drawContext.wrap(new DrawLambda((byte) 28));
                        }
                        return result;
                    }
                case 10:
                    return CBCCipher.a((CBCCipher) target, (CipherInput) obj);
                case 11:
                    return CIOApplicationEngine.c((CIOApplicationEngine) target, (Throwable) obj);
                case 12:
                    return CIOHeaders.a((CIOHeaders) target, (Integer) obj);
                case 13:
                    return CodecsKt.b((StringBuilder) target, (Byte) obj);
                case 14:
                    return CurlDrawKt.o((PathHolder) target, (CurlParams) obj);
                case 15:
                    {
                        ResourceOwner owner = (ResourceOwner) target;
                        LazyValue resource = owner.resource;
                        Throwable cause = (Throwable) obj;
                        if (cause != null) {
                            // A non-null cause is forwarded to the channel as a cancel message
                            // before the resource is closed.
                            owner.channel.send(new CancelMessage(cause));
                        }
                        // Only closes a lazy resource that was already created; closing must not
                        // force its creation.
                        if (resource.isInitialized()) {
                            ((ResourceHandle) resource.getValue()).close();
                        }
                        return unit;
                    }
                case 16:
                    return DefaultClientSSESession.a((DefaultClientSSESession) target, (Throwable) obj);
                case 17:
                    return DefaultResponseValidationKt.a((HttpClientConfig) target, (HttpCallValidatorConfig) obj);
                case 18:
                    {
                        Session session = (Session) target;
                        IOException innerException = (IOException) obj;
                        session.closed = true;
                        return unit;
                    }
                case 19:
                    {
                        ContentLambda4 contentLambda4 = (ContentLambda4) target;
                        PackedOffset packedOffset = (PackedOffset) obj;
                        // Passes only the vertical part of the drag delta (the low 32 bits), then
                        // consumes the change so no other handler acts on it.
                        contentLambda4.invoke(packedOffset,
                                Float.intBitsToFloat((int) (MangaDatabaseHolder.dragDelta(packedOffset, false) & 0xffffffffL)));
                        packedOffset.consume();
                        return unit;
                    }
                case 20:
                    {
                        EditCommand editCommand = (EditCommand) target;
                        EditCommand editCommand2 = (EditCommand) obj;
                        // The command equal to the captured one is marked with " > "; others get
                        // three spaces so the lines stay aligned.
                        String prefix = editCommand == editCommand2 ? " > " : "   ";
                        StringBuilder builder;
                        int newCursorPosition;
                        String description;
                        if (editCommand2 instanceof CommitTextCommand) {
                            // Only the text length is printed, not the text itself.
                            builder = new StringBuilder("CommitTextCommand(text.length=");
                            CommitTextCommand commitTextCommand = (CommitTextCommand) editCommand2;
                            builder.append(commitTextCommand.text.text.length());
                            builder.append(", newCursorPosition=");
                            newCursorPosition = commitTextCommand.newCursorPosition;
                            description = StringBuilders.appendAndBuild(builder, newCursorPosition, ')');
                        } else if (!(editCommand2 instanceof SetComposingTextCommand)) {
                            if (editCommand2 instanceof SetComposingRegionCommand) {
                                description = ((SetComposingRegionCommand) editCommand2).toString();
                            } else if (editCommand2 instanceof DeleteSurroundingCommand) {
                                description = ((DeleteSurroundingCommand) editCommand2).toString();
                            } else if (editCommand2 instanceof DeleteSurroundingCodePointsCommand) {
                                description = ((DeleteSurroundingCodePointsCommand) editCommand2).toString();
                            } else if (editCommand2 instanceof SetSelectionCommand) {
                                description = ((SetSelectionCommand) editCommand2).toString();
                            } else if (editCommand2 instanceof FinishComposingTextCommand) {
                                description = "FinishComposingTextCommand()";
                            } else if (editCommand2 instanceof DeleteAllCommand) {
                                description = "DeleteAllCommand()";
                            } else {
                                Class type = editCommand2.getClass();
                                // Anonymous classes have no simple name, so a fixed placeholder is
                                // printed for them.
                                String simpleName = ClassNames.factory.classOf(type).simpleName();
                                description = "Unknown EditCommand: "
                                        .concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                            }
                        } else {
                            builder = new StringBuilder("SetComposingTextCommand(text.length=");
                            SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) editCommand2;
                            builder.append(setComposingTextCommand.text.text.length());
                            builder.append(", newCursorPosition=");
                            newCursorPosition = setComposingTextCommand.newCursorPosition;
                            description = StringBuilders.appendAndBuild(builder, newCursorPosition, ')');
                        }
                        return prefix.concat(description);
                    }
                case 21:
                    return EngineMain.a((CommandLineConfig) target, (CIOApplicationEngine.Configuration) obj);
                case 22:
                    return FileChannelsKt.a((LazyValue) target, (Throwable) obj);
                case 23:
                    {
                        SlotTable slotTable = (SlotTable) target;
                        SlotCanvas slotCanvas = (SlotCanvas) obj;
                        Object[] slots = slotTable.slots;
                        int size = slotTable.size;
                        // Disposes each slot from the start up to the recorded size; entries past
                        // size are left alone.
                        for (; index < size; index++) {
                            ((Slot) slots[index]).dispose();
                        }
                        return unit;
                    }
                case 24:
                    {
                        BooleanState progress = (BooleanState) target;
                        DrawScope drawScope = (DrawScope) obj;
                        float width = Float.intBitsToFloat((int) (drawScope.size() >> 32));
                        float height = Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL));
                        float centerX = 0.5F * width;
                        float groundY = 0.85F * height;
                        // Progress maps one full limb swing cycle to 0..1. Example: 0.25 gives
                        // pi/2, full swing to one side.
                        float angle = ((Number) progress.getValue()).floatValue() * 2.0F * 3.1415927F;
                        // The figure is laid out in fractions of the canvas: head at 30% height,
                        // hips at 60%, feet on a ground line at 85%.
                        DrawScope.drawCircle(drawScope, ColorUtils.argb(4286352632L), width * 0.08F,
                                (long) Float.floatToRawIntBits(centerX) << 32
                                | Float.floatToRawIntBits(0.3F * height) & 0xffffffffL, null, 120);
                        long bodyColor = ColorUtils.argb(4286352632L);
                        long neck = (long) Float.floatToRawIntBits(centerX) << 32
                                | Float.floatToRawIntBits(0.38F * height) & 0xffffffffL;
                        float hipY = 0.6F * height;
                        DrawScope.drawLine(drawScope, bodyColor, neck,
                                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(hipY) & 0xffffffffL,
                                width * 0.06F, 0, 496);
                        double phase = angle;
                        // Arms and legs use the same sine phase, mirrored around the center line,
                        // so they swing together.
                        float armSwing = (float) Math.sin(phase) * width * 0.12F;
                        long armColor = ColorUtils.argb(4286352632L);
                        float shoulderY = 0.42F * height;
                        long shoulderXBits = Float.floatToRawIntBits(centerX);
                        int shoulderYBits = Float.floatToRawIntBits(shoulderY);
                        float handY = height * 0.55F;
                        long leftHand = (long) Float.floatToRawIntBits(centerX - armSwing) << 32
                                | Float.floatToRawIntBits(handY) & 0xffffffffL;
                        float armWidth = width * 0.04F;
                        DrawScope.drawLine(drawScope, armColor, shoulderXBits << 32 | shoulderYBits & 0xffffffffL, leftHand,
                                armWidth, 0, 496);
                        DrawScope.drawLine(drawScope, ColorUtils.argb(4286352632L),
                                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(shoulderY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(centerX + armSwing) << 32 | Float.floatToRawIntBits(handY) & 0xffffffffL,
                                armWidth, 0, 496);
                        float legSwing = (float) Math.sin(phase) * width * 0.14F;
                        long legColor = ColorUtils.argb(4286352632L);
                        long hip = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(hipY) & 0xffffffffL;
                        long leftFoot = (long) Float.floatToRawIntBits(centerX - legSwing) << 32
                                | Float.floatToRawIntBits(groundY) & 0xffffffffL;
                        float legWidth = width * 0.05F;
                        DrawScope.drawLine(drawScope, legColor, hip, leftFoot, legWidth, 0, 496);
                        DrawScope.drawLine(drawScope, ColorUtils.argb(4286352632L),
                                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(hipY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(centerX + legSwing) << 32 | Float.floatToRawIntBits(groundY) & 0xffffffffL,
                                legWidth, 0, 496);
                        // The ground shadow spans 10% to 90% of the width at foot level.
                        DrawScope.drawLine(drawScope, ColorValues.Shadow,
                                (long) Float.floatToRawIntBits(width * 0.1F) << 32
                                | Float.floatToRawIntBits(groundY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(width * 0.9F) << 32
                                | Float.floatToRawIntBits(groundY) & 0xffffffffL, width * 0.02F, 0, 496);
                        return unit;
                    }
                case 25:
                    {
                        AndroidFontLoader androidFontLoader = (AndroidFontLoader) target;
                        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
                        FontWeight fontWeight = typefaceRequest.fontWeight;
                        int fontStyle = typefaceRequest.fontStyle;
                        int fontSynthesis = typefaceRequest.fontSynthesis;
                        Object resourceLoaderCacheKey = typefaceRequest.resourceLoaderCacheKey;
                        // Resolves the same request again with the font family set to null,
                        // keeping weight, style, synthesis and cache key.
                        return androidFontLoader.resolve(new TypefaceRequest(null, fontWeight, fontStyle, fontSynthesis,
                                resourceLoaderCacheKey)).typeface;
                    }
                case 26:
                    return HttpClient.h((HttpClientEngine) target, (Throwable) obj);
                case 27:
                    return HttpClientConfig.e((HttpClientPlugin) target, (HttpClient) obj);
                case 28:
                    return HttpRequestLifecycleKt.b((TextInputHost) target, (Throwable) obj);
                default:
                    return HttpRequestLifecycleKt.a((DisposableSlot) target, (Throwable) obj);
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping so callers see the original exception type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
