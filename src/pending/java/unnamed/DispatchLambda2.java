package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.graphics.CanvasHolder;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextPainter;
import androidx.compose.ui.text.style.TextDecoration;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.RemoteAction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;
import android.widget.Toast;

import com.sydedex.elroro.library.LocalFolderListing;
import com.sydedex.elroro.library.RemoteChild;
import com.sydedex.elroro.library.ZipCentralDirectory;
import com.dorvatix.data.BookCrop;
import com.dorvatix.data.BookCropStore;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.MangaDao_Impl;
import com.dorvatix.data.ReaderSessionStore;
import com.dorvatix.data.SearchHistory;
import com.dorvatix.data.TagWithCount;
import com.dorvatix.native_.NativeReaderScreenKt;
import com.dorvatix.native_.curl.CurlDoublePageView;
import com.dorvatix.native_.curl.CurlReaderView;

import io.ktor.client.plugins.cache.HttpCacheKt;
import io.ktor.http.content.OutgoingContent;
import io.ktor.network.tls.TLSClientHandshake;
import io.ktor.network.tls.extensions.HashAndSign;
import io.ktor.server.config.ApplicationConfig;
import io.ktor.server.engine.ApplicationEnvironmentBuilder;
import io.ktor.server.engine.CommandLineKt;
import io.ktor.server.http.content.PreCompressedKt;

import java.net.URL;
import java.security.Signature;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

/**
 * Shared one-argument lambda; {@code kind} selects which body runs on the captured values.
 */
public final class DispatchLambda2 implements Function1 {
    /**
     * Selects the branch in invoke. Any value without a case falls to the default branch, which
     * launches the tag colour coroutine.
     */
    public final byte kind;
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * This constructor fixes kind 20. The context goes into third, matching how case 20 reads its
     * fields.
     */
    public DispatchLambda2(Context context, MutableState state, ActionCallback2 callback) {
        this.kind = 20;
        this.third = context;
        this.first = state;
        this.second = callback;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object input) {
        try {
            byte kind = this.kind;
            float zero = 0.0F;
            DisposableEffectResult result = null;
            int handled = 0;
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0: {
                    SharedPreferences preferences = (SharedPreferences) first;
                    Activity activity = (Activity) second;
                    Context context = (Context) third;
                    ActionQueue queue = (ActionQueue) input;
                    queue.getClass();
                    // Three settings rows and a dialog entry are enqueued in this fixed order,
                    // which is the order they appear in.
                    ThemeSettingsContent2 firstContent = new ThemeSettingsContent2(preferences, activity, (byte) 1);
                    ActionQueue.enqueueDefault(queue, null, ComposableLambdaKt.composableLambdaInstance(746400272, true, firstContent), 3);
                    ThemeSettingsContent secondContent = new ThemeSettingsContent(preferences, context, activity, (byte) 2);
                    ActionQueue.enqueueDefault(queue, null, ComposableLambdaKt.composableLambdaInstance(-1742917831, true, secondContent), 3);
                    ThemeSettingsContent2 thirdContent = new ThemeSettingsContent2(preferences, activity, (byte) 2);
                    ActionQueue.enqueueDefault(queue, null, ComposableLambdaKt.composableLambdaInstance(2067104216, true, thirdContent), 3);
                    ActionQueue.enqueueDefault(queue, null, MangaUiUtils.dialogKey, 3);
                    return unit;
                }
                case 1: {
                    Function1 callback = (Function1) first;
                    MutableState state = (MutableState) second;
                    MutableState prev = (MutableState) third;
                    Selection selection = (Selection) input;
                    state.setValue(selection);
                    // The equality check reads the previous text before prev is overwritten, so
                    // the callback fires only when the text actually changed. Selection-only
                    // changes still update state but are not reported.
                    boolean same = Intrinsics.areEqual((String) prev.getValue(), selection.value.text);
                    AnnotatedString annotated = selection.value;
                    prev.setValue(annotated.text);
                    if (!same) {
                        callback.invoke(annotated.text);
                    }
                    return unit;
                }
                case 2: {
                    return CommandLineKt.b((Logger2) first, (String[]) second, (ApplicationConfig) third, (ApplicationEnvironmentBuilder) input);
                }
                case 3: {
                    SwipeAnimationState state = (SwipeAnimationState) first;
                    Job2 job = (Job2) second;
                    ScrollDelta delta = (ScrollDelta) third;
                    float floatValue = (Float) input;
                    float sign;
                    // Reversed layouts scroll in the positive direction. Otherwise the delta is
                    // negated before dispatch, and the same sign is reapplied to the result.
                    if (state.isReversed) {
                        sign = 1.0F;
                    } else {
                        sign = -1.0F;
                    }
                    float scaled = sign * floatValue;
                    ActionDispatcher2 config = state.scrollConfig;
                    long e = config.toPacked(config.toUnits(scaled));
                    ActionDispatcher2 holder = delta.dispatcher;
                    // The scroll is dispatched in the dispatcher's units and converted back to a
                    // float, then multiplied by the sign again. This makes the consumed amount
                    // comparable with the requested value.
                    float consumed = config.toFloat(config.toPacked(holder.apply(holder.current, e, 1))) * sign;
                    // Consuming less than was requested means the content hit a limit. The job is
                    // cancelled with a message giving both amounts.
                    if (Math.abs(consumed) < Math.abs(floatValue)) {
                        Jobs.log(job, "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + floatValue + ")", null);
                    }
                    return unit;
                }
                case 4: {
                    LayoutNode node = (LayoutNode) first;
                    long packed = ((Selection) second).packed;
                    TextLayoutResult layout = (TextLayoutResult) third;
                    DrawScope scope = (DrawScope) input;
                    LayoutPlacement placement = node.getPlacement();
                    if (placement != null) {
                        CanvasHolder canvas = scope.getDrawContext().getCanvas();
                        long startSel = ((Constants) node.selectionStart.getValue()).packed;
                        long endSel = ((Constants) node.selectionEnd.getValue()).packed;
                        TextLayoutInput input2 = placement.input;
                        TextPainter painter = input2.painter;
                        TextStyleHolder style = input2.style;
                        PaintState paintState = node.paintState;
                        long drawOffset = node.drawOffset;
                        // Only one selection highlight is drawn. The start selection wins, then
                        // the end selection, then the captured one. A highlight path is drawn only
                        // when the range spans more than one line.
                        if (!Constants.isUnspecified(startSel)) {
                            paintState.setColor(drawOffset);
                            int startLine = layout.getLineForOffset(Constants.minOf(startSel));
                            int endLine = layout.getLineForOffset(Constants.maxOf(startSel));
                            if (startLine != endLine) {
                                canvas.drawPath(input2.getPathForLines(startLine, endLine), paintState);
                            }
                        } else if (!Constants.isUnspecified(endSel)) {
                            long bgColor = style.colorHolder.getColor();
                            ColorValues colorValue = new ColorValues(bgColor);
                            if (bgColor == 16) colorValue = null;
                            long packedColor;
                            if (colorValue != null) packedColor = colorValue.packed;
                            else packedColor = ColorValues.UNSPECIFIED;
                            // The end-selection highlight uses the style's colour at 20% of its
                            // alpha. For example, an opaque colour (alpha 1.0) gives alpha 0.2.
                            paintState.setColor(ColorValues.copy(ColorValues.alpha(packedColor) * 0.2F, packedColor));
                            int startLine = layout.getLineForOffset(Constants.minOf(endSel));
                            int endLine = layout.getLineForOffset(Constants.maxOf(endSel));
                            if (startLine != endLine) {
                                canvas.drawPath(input2.getPathForLines(startLine, endLine), paintState);
                            }
                        } else if (!Constants.isUnspecified(packed)) {
                            paintState.setColor(drawOffset);
                            int startLine = layout.getLineForOffset(Constants.minOf(packed));
                            int endLine = layout.getLineForOffset(Constants.maxOf(packed));
                            if (startLine != endLine) {
                                canvas.drawPath(input2.getPathForLines(startLine, endLine), paintState);
                            }
                        }
                        long packedSize = input2.size;
                        TextPainter textPainter = input2.painter;
                        int clip;
                        // Clipping is needed only when the text overflows its box. That means the
                        // laid-out width (high 32 bits of size) or height (low 32 bits) is smaller
                        // than the painter's measured size, or the painter reports overflow. Style
                        // mode 3 never clips.
                        if (((int) (packedSize >> 32) < textPainter.width || textPainter.overflowed || (int) (packedSize & 0xffffffffL) < textPainter.height ? 1 : 0) != 0 && style.mode != 3) {
                            clip = 1;
                        } else {
                            clip = 0;
                        }
                        if (clip != 0) {
                            long clipSize = input2.size;
                            // The int width and height from the packed size become floats and are
                            // repacked as two raw float bit patterns. For example, a 200x50 size
                            // packs 200.0F in the high word and 50.0F in the low word, giving a
                            // rect from the origin to (200, 50).
                            FloatRect clipRect = SavedStateKt.rectOf(0L, ((long) Float.floatToRawIntBits((int) (clipSize >> 32)) << 32) | (Float.floatToRawIntBits((int) (clipSize & 0xffffffffL)) & 0xffffffffL));
                            // The save is paired with a restore on both the success path and the
                            // failure path, so the clip never leaks into later drawing.
                            canvas.save();
                            CanvasHolder.clipRect(canvas, clipRect);
                        }
                        ParagraphStyle paragraph = style.colorHolder.paragraph;
                        TextDecoration decoration = paragraph.decoration;
                        FontFamilyHolder fontFamily = paragraph.fontFamily;
                        TextDecoration resolvedDecoration = decoration;
                        if (decoration == null) resolvedDecoration = TextDecoration.NONE;
                        Shadow shadow = paragraph.shadow;
                        Shadow shadowOrDefault = shadow;
                        if (shadow == null) shadowOrDefault = Shadow.DEFAULT;
                        TextShadow textShadow = paragraph.textShadow;
                        TextShadow resolvedTextShadow = textShadow;
                        if (textShadow == null) resolvedTextShadow = EmptyDefault.INSTANCE;
                        Throwable failure;
                        try {
                            FontHandle fontHandle = fontFamily.resolve();
                            FontWeightHolder defaultWeight = FontWeightHolder.UNSET;
                            // With a resolved font handle the painter draws everything in one
                            // call. Otherwise each paragraph is drawn in turn, and the canvas is
                            // shifted down by that paragraph's height. The translation is undone
                            // by the surrounding save/restore.
                            if (fontHandle != null) {
                                // The alpha is taken from the font family unless it is the UNSET
                                // marker, which means fully opaque (1.0).
                                TextPainter.paint(painter, canvas, fontHandle, fontFamily != defaultWeight ? fontFamily.alpha() : 1.0F, shadowOrDefault, resolvedDecoration, resolvedTextShadow);
                            } else {
                                long color;
                                if (fontFamily != defaultWeight) color = fontFamily.getColor();
                                else color = ColorValues.UNSPECIFIED;
                                canvas.save();
                                ArrayList paragraphs = painter.paragraphs;
                                int count = paragraphs.size();
                                for (int index = 0; index < count; index++) {
                                    ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphs.get(index);
                                    paragraphInfo.paragraph.drawParagraph(canvas, color, shadowOrDefault, resolvedDecoration, resolvedTextShadow);
                                    canvas.translate(0.0F, paragraphInfo.paragraph.getHeight());
                                }
                                canvas.restore();
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            // Restores before rethrowing, so a failed paint still balances the
                            // save made for the clip.
                            if (clip != 0) canvas.restore();
                            throw failure;
                        }
                        if (clip != 0) canvas.restore();
                        return unit;
                    }
                    return unit;
                }
                case 5: {
                    return CurlDoublePageView.extendPageList((CurlDoublePageView) first, (String) second, (ReaderSession) third, (Integer) input);
                }
                case 6: {
                    return CurlReaderView.bindPages((CurlReaderView) first, (String) second, (ReaderSession) third, (Integer) input);
                }
                case 7: {
                    FloatHolder holder = (FloatHolder) first;
                    EasingFunction easing = (EasingFunction) second;
                    FloatHolder other = (FloatHolder) third;
                    AnimationState animation = (AnimationState) input;
                    // The delta is measured against the value seen on the previous frame, and
                    // holder.value is then advanced to the current value. This means the first
                    // call compares against whatever the holder started with.
                    float delta = ((Number) animation.valueState.getValue()).floatValue() - holder.value;
                    float eased = easing.transform(delta);
                    holder.value = ((Number) animation.valueState.getValue()).floatValue();
                    other.value = ((Number) ((CallbackPair) animation.spec).second.invoke(animation.target)).floatValue();
                    // The animation stops once easing changes the delta by more than half a unit.
                    if (Math.abs(delta - eased) > 0.5F) {
                        animation.stop();
                    }
                    return unit;
                }
                case 8: {
                    ClickableItemList list = (ClickableItemList) first;
                    Context context = (Context) third;
                    Message message = (Message) second;
                    ItemRenderer renderer = (ItemRenderer) input;
                    List items = list.items;
                    int size = items.size();
                    for (int index = 0; index < size; index++) {
                        ListItem item = (ListItem) items.get(index);
                        if (item instanceof TextItem) {
                            TextItem textItem = (TextItem) item;
                            ItemKey key = new ItemKey((byte) 0, textItem);
                            ComposableLambda iconLambda;
                            if (textItem.iconRes == 0) {
                                iconLambda = null;
                            } else {
                                ContentLambda3 iconHolder = new ContentLambda3((byte) 0, textItem);
                                iconLambda = ComposableLambdaKt.composableLambdaInstance(-1930700965, true, iconHolder);
                            }
                            ItemRenderer.render(renderer, key, iconLambda, new ActionDispatcher5(textItem, message, (byte) 10), 6);
                        } else if (item instanceof ActionItem) {
                            // Classification items are rendered only on API 28 or later and only
                            // with a non-null context. Otherwise they are skipped silently.
                            if (Build.VERSION.SDK_INT >= 28) {
                                ActionItem actionItem = (ActionItem) item;
                                if (context != null) {
                                    int actionIndex = actionItem.actionIndex;
                                    TextClassification classification = actionItem.classification;
                                    // A negative index stands for the classification itself rather
                                    // than one of its remote actions.
                                    if (actionIndex < 0) {
                                        ItemKey key = new ItemKey((byte) 5, classification);
                                        Drawable icon = classification.getIcon();
                                        ComposableLambda iconLambda;
                                        if (icon != null) {
                                            ContentLambda3 iconHolder = new ContentLambda3((byte) 4, icon);
                                            iconLambda = ComposableLambdaKt.composableLambdaInstance(-1123224187, true, iconHolder);
                                        } else {
                                            iconLambda = null;
                                        }
                                        ItemRenderer.render(renderer, key, iconLambda, new TaskDispatcher(context, classification, (byte) 10), 6);
                                    } else {
                                        RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
                                        // The first action always gets an icon. Later actions get
                                        // one only if they ask to show it.
                                        int isFirst = actionIndex == 0 ? 1 : 0;
                                        ItemKey key = new ItemKey((byte) 6, action);
                                        ComposableLambda iconLambda;
                                        if (isFirst == 0 && !action.shouldShowIcon()) {
                                            iconLambda = null;
                                        } else {
                                            ContentLambda3 iconHolder = new ContentLambda3((byte) 5, action);
                                            iconLambda = ComposableLambdaKt.composableLambdaInstance(-1261173016, true, iconHolder);
                                        }
                                        ItemRenderer.render(renderer, key, iconLambda, new RemoteActionHolder((byte) 13, action), 6);
                                    }
                                }
                            }
                        } else if (item instanceof DividerItem) {
                            // A divider adds a shared default item instead of rendering through
                            // render().
                            renderer.items.add(DefaultItem.INSTANCE);
                        }
                    }
                    return unit;
                }
                case 9: {
                    VelocityTrackerHolder tracker = (VelocityTrackerHolder) first;
                    FolderRepo repo = (FolderRepo) second;
                    PagerState pager = (PagerState) third;
                    // The final pointer position is recorded before the velocity is computed, so
                    // the release point counts toward the velocity.
                    ModifierKt.addPosition(tracker, (PackedOffset) input, 0L);
                    PackedSize packedSize = (PackedSize) repo;
                    packedSize.getClass();
                    float density = DensityUtils.toDensity(packedSize).scale.value();
                    // The velocity is computed with the same density value on both axes.
                    long velocity = tracker.calculateVelocity(ClassifierBase.pack(density, density));
                    TwoLevelCache caches = tracker.trackers;
                    VelocityTracker horizontal = (VelocityTracker) caches.delegate;
                    // After the velocity is read, both axis trackers have their jobs cancelled and
                    // their counts reset, and the max weight is cleared. This stops the next
                    // gesture from inheriting samples.
                    BuildersKt2.cancel(null, horizontal.job);
                    horizontal.count = 0;
                    VelocityTracker vertical = (VelocityTracker) caches.weightTracker;
                    BuildersKt2.cancel(null, vertical.job);
                    vertical.count = 0;
                    caches.maxWeight = 0L;
                    ChannelSender sender = pager.eventSender;
                    if (sender != null) {
                        DefaultDispatcher dispatcher = ColorSpaceHolder.INSTANCE;
                        // NaN velocity components are replaced by 0 before sending, so the
                        // receiver never sees NaN. Nothing is sent when there is no event sender.
                        long packedVelocity = ClassifierBase.pack(Float.isNaN(VelocityVector.getX(velocity)) ? 0.0F : VelocityVector.getX(velocity), !Float.isNaN(VelocityVector.getY(velocity)) ? VelocityVector.getY(velocity) : zero);
                        sender.trySend_JP2dKIU(new ElapsedValue(packedVelocity));
                    }
                    return unit;
                }
                case 10: {
                    return HttpCacheKt.a((OutgoingContent) first, (Function1) second, (Function1) third, (String) input);
                }
                case 11: {
                    List items = (List) first;
                    Function1 callback = (Function1) second;
                    Context context = (Context) third;
                    ChapterLoader loader = (ChapterLoader) input;
                    loader.getClass();
                    int size = items.size();
                    IndexedListAccessor accessor = new IndexedListAccessor((byte) 8, items);
                    BookListItemLambda lambda = new BookListItemLambda(items, callback, context, (byte) 0);
                    loader.load(size, null, null, accessor, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, lambda));
                    return unit;
                }
                case 12: {
                    SearchHistory history = (SearchHistory) first;
                    StateHolder query = (MutableState) second;
                    MutableState resultState = (MutableState) third;
                    ((KeyboardActionHandler) input).getClass();
                    // Blank or whitespace-only queries are not added to history, and the displayed
                    // history is left unchanged.
                    if (!StringUtils.isBlank((String) query.getValue())) {
                        history.add((String) query.getValue());
                        resultState.setValue(history.getHistory());
                    }
                    return unit;
                }
                case 13: {
                    IntCounter2 total = (IntCounter2) first;
                    IntCounter2 pending = (IntCounter2) second;
                    Context context = (Context) third;
                    int intValue = (Integer) input;
                    total.value += intValue;
                    // Each result adds to the running total, and the toast appears only when the
                    // last pending result arrives. Negative or zero totals show nothing.
                    if (--pending.value <= 0) {
                        int count = total.value;
                        if (count > 0) {
                            Toast.makeText(context, "自动刷新：新增 " + count + " 本", 0).show();
                        }
                    }
                    return unit;
                }
                case 14: {
                    return LocalFolderListing.onRemoteChild((ArchiveSource) first, (ConcurrentHashMap) second, (Map) third, (RemoteChild) input);
                }
                case 15: {
                    return LocalFolderListing.onZipDirectory((ConcurrentHashMap) first, (RemoteChild) second, (Map) third, (ZipCentralDirectory) input);
                }
                case 16: {
                    return MangaDao_Impl.setMergedParent2((String) first, (Long) second, (List) third, (SnapshotStore) input);
                }
                case 17: {
                    return NativeReaderScreenKt.runPageCallback((Function1) first, (IntProperty) second, (MutableState) third, (Integer) input);
                }
                case 18: {
                    return PreCompressedKt.e((String) first, (String) second, (Function1) third, (URL) input);
                }
                case 19: {
                    SharedPreferences preferences = (SharedPreferences) first;
                    CoroutineContextOwner scope = (CoroutineContextOwner) second;
                    IntProperty property = (IntProperty) third;
                    ((ReaderEvent) input).getClass();
                    ErrorMessage store = new ErrorMessage();
                    // A fresh store is shared by the session change callback and the preference
                    // listener. The returned registration holds the preferences and listener so
                    // the listener can be unregistered later.
                    ReaderSessionStore.INSTANCE.setOnChange(new ChangeCallback(store, scope, property, (byte) 20));
                    PrefListener listener = new PrefListener(store, scope, property);
                    preferences.registerOnSharedPreferenceChangeListener(listener);
                    return new ListenerRegistration(preferences, listener, (byte) 7);
                }
                case 20: {
                    Context context = (Context) third;
                    MutableState state = (MutableState) first;
                    ActionCallback2 callback = (ActionCallback2) second;
                    BookCrop crop = (BookCrop) input;
                    crop.getClass();
                    // The UI state is set before the crop is saved under the callback's key.
                    state.setValue(crop);
                    BookCropStore.INSTANCE.save(context, callback.getKey(), crop);
                    return unit;
                }
                case 21: {
                    Iterable zones = (List) first;
                    Paint paint = (Paint) second;
                    Paint strokePaint = (Paint) third;
                    DrawScope scope = (DrawScope) input;
                    scope.getClass();
                    long shadowColor = ColorValues.copy(0.3F, ColorPalette.SHADOW);
                    // Both halves are 0.0F, so this packs the origin offset.
                    long zeroOffset = ((long) Float.floatToRawIntBits(0.0F) << 32) | (Float.floatToRawIntBits(0.0F) & 0xffffffffL);
                    float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                    // The top shadow band spans the full width and is 5% of the height tall. For
                    // example, a height of 800 gives a 40-pixel band.
                    float shadowOffset = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) * 0.05F;
                    DrawScope.drawRect(scope, shadowColor, zeroOffset, ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(shadowOffset) & 0xffffffffL), 0.0F, null, 120);
                    for (NavZone zone : (Iterable<NavZone>) zones) {
                        FloatRect rect = zone.rect;
                        float top = rect.top;
                        float left = rect.left;
                        String label = zone.label;
                        // Zone rects are stored as fractions of the canvas. For example, left 0.25
                        // on a width of 400 gives 100.
                        float scaledLeft = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * left;
                        float scaledTop = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) * top;
                        float deltaX = rect.right - left;
                        float scaledWidth = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * deltaX;
                        float deltaY = rect.bottom - top;
                        float scaledHeight = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) * deltaY;
                        DrawScope.drawRect(scope, zone.color, ((long) Float.floatToRawIntBits(scaledLeft) << 32) | (Float.floatToRawIntBits(scaledTop) & 0xffffffffL), ((long) Float.floatToRawIntBits(scaledWidth) << 32) | (Float.floatToRawIntBits(scaledHeight) & 0xffffffffL), 0.0F, null, 120);
                        float centerX = scaledWidth / 2.0F + scaledLeft;
                        float centerY = scaledHeight / 2.0F + scaledTop;
                        // The label is drawn twice at the zone centre, fill paint first and then
                        // stroke paint, so the stroke sits on top.
                        TextCanvas.wrap(scope.getDrawContext().getCanvas()).drawText(label, centerX, centerY, paint);
                        TextCanvas.wrap(scope.getDrawContext().getCanvas()).drawText(label, centerX, centerY, strokePaint);
                    }
                    return unit;
                }
                case 22: {
                    CacheEntry entry = (CacheEntry) first;
                    CacheValue value = (CacheValue) third;
                    ReaderEvent event = (ReaderEvent) input;
                    ObjectMap map = entry.map;
                    // Each key may be registered only once per entry. A duplicate throws
                    // IllegalArgumentException naming the key, and result stays null only on that
                    // path.
                    if (!map.containsKey(this.second)) {
                        // The key is removed from the pending entries before the value is stored
                        // in the map.
                        entry.entries.remove(this.second);
                        map.put(this.second, value);
                        result = new DisposableEffectResult(entry, this.second, value, (byte) 3);
                    } else {
                        ThrowHelper.throwIllegalArgumentWithValues("Key ", this.second, " was used multiple times ");
                    }
                    return result;
                }
                case 23: {
                    JobHolder holder = (JobHolder) first;
                    ThrowHelper helper = (ThrowHelper) second;
                    OrientationLock lock = (OrientationLock) third;
                    PackedOffset offset = (PackedOffset) input;
                    long packedValue = offset.packedValue;
                    Measurable2 measurable = (Measurable2) holder.target;
                    // A drag starts only when the target is attached, has non-empty text and a
                    // placed layout node. Only then is the offset consumed and the orientation
                    // locked.
                    if (measurable.isAttached() && measurable.getContent().value.text.length() != 0) {
                        LayoutNode node = measurable.node;
                        if (node != null && node.getPlacement() != null) {
                            holder.start(measurable.getContent(), packedValue, false, helper);
                            handled = 1;
                        }
                    }
                    if (handled != 0) {
                        offset.consume();
                        lock.locked = true;
                    }
                    return unit;
                }
                case 24: {
                    SharedPreferences preferences = (SharedPreferences) first;
                    Context context = (Context) third;
                    MutableState state = (MutableState) second;
                    Boolean hidden = (Boolean) input;
                    boolean booleanValue = hidden;
                    // The state is updated and the value persisted under "global_hide" before the
                    // toast is shown.
                    MiscHelpersKt.setAndPersistBoolean(state, hidden, preferences, "global_hide", booleanValue);
                    Toast.makeText(context, booleanValue ? "已全局隐藏" : "已取消全局隐藏", 0).show();
                    return unit;
                }
                case 25: {
                    String key = (String) first;
                    Context context = (Context) third;
                    MutableState state = (MutableState) second;
                    LinkedHashSet set;
                    if (((Boolean) input).booleanValue()) {
                        // The selected key set is rebuilt with the key added or removed. The
                        // settings are then replaced through copy (mask 95) and saved from the new
                        // state value.
                        set = AppHolder.addKey(((ReaderSettings) state.getValue()).selectedKeys, key);
                    } else {
                        set = AppHolder.removeKey(((ReaderSettings) state.getValue()).selectedKeys, key);
                    }
                    state.setValue(ReaderSettings.copy((ReaderSettings) state.getValue(), false, false, false, false, null, set, false, 95));
                    ((ReaderSettings) state.getValue()).save(context);
                    return unit;
                }
                case 26: {
                    ActionDispatcher3 onError = (ActionDispatcher3) first;
                    CodepointTrieBuilder builder = (CodepointTrieBuilder) second;
                    DispatchingFunction2 onElement = (DispatchingFunction2) third;
                    Throwable cause = (Throwable) input;
                    onError.invoke(cause);
                    ChannelQueue channel = (ChannelQueue) builder.channel;
                    // The channel is closed with the cause first, so no new elements can arrive
                    // while the remaining ones are drained.
                    channel.close(cause, false);
                    // Hand every element still buffered in the closed channel to the callback.
                    while (true) {
                        Object element = OptionalUnwrap.unwrap(channel.tryReceive_PtdJZtk());
                        // A null from the unwrapped receive means the channel is empty, which ends
                        // the drain.
                        if (element == null) return unit;
                        onElement.invoke(element, cause);
                    }
                }
                case 27: {
                    StateHolder state = (StateHolder) first;
                    ComposeInvoker invoker = (ComposeInvoker) second;
                    MutableState target = (MutableState) third;
                    ActionQueue queue = (ActionQueue) input;
                    queue.getClass();
                    List value = (List) state.getValue();
                    DispatchLambda3 builder = new DispatchLambda3((byte) 11);
                    int size = value.size();
                    ListAction action = new ListAction(builder, value, (byte) 25);
                    IndexedListAccessor accessor = new IndexedListAccessor((byte) 22, value);
                    BookListItemLambda lambda = new BookListItemLambda(value, invoker, target, (byte) 2);
                    queue.enqueueWith(size, action, accessor, ComposableLambdaKt.composableLambdaInstance(802480018, true, lambda));
                    return unit;
                }
                case 28: {
                    return TLSClientHandshake.d((HashAndSign) first, (TLSClientHandshake) second, (Signature) third, (HandshakeInput) input);
                }
                default: {
                    CoroutineContextOwner owner = (CoroutineContextOwner) first;
                    MangaDao dao = (MangaDao) second;
                    TagWithCount count = (TagWithCount) third;
                    long longValue = (Long) input;
                    // The coroutine is launched on the owner's scope and invoke returns at once,
                    // without waiting for the update.
                    BuildersKt.launch(owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TagColorCoroutine(dao, count, longValue, null, (byte) 1));
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from any branch leave unchanged and unwrapped. The generic helper
            // lets them pass through a method that declares none, and the throw expression
            // satisfies the compiler's need for a value.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Always throws and never returns normally. The cast to T is unchecked, so the original
     * Throwable is rethrown as-is, checked or not.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The marker argument is not stored, and kind is fixed at 7.
     */
    public DispatchLambda2(FloatHolder holder, EasingFunction easing, FloatHolder other, DefaultMarker marker) {
        this.kind = 7;
        this.first = holder;
        this.second = easing;
        this.third = other;
    }

    /**
     * The animation argument is not stored. Job goes into second and delta into third, as case 3
     * expects.
     */
    public DispatchLambda2(SwipeAnimationState state, AnimateToZeroTask animation, Job2 job, ScrollDelta delta) {
        this.kind = 3;
        this.first = state;
        this.second = job;
        this.third = delta;
    }

    /**
     * The context is stored in third and the second object in second, the layout expected by the
     * context-taking cases.
     */
    public DispatchLambda2(Object first, Context context, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = context;
        this.second = second;
    }

    public DispatchLambda2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
