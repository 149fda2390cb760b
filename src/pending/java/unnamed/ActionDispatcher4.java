package unnamed;

import kotlin.Unit;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import android.net.Uri;

import com.dorvatix.MainActivity;

import java.util.List;
import java.util.Set;

/**
 * Bundles several three-argument lambdas into one class, chosen by kind. The cast applied to
 * payload and to each argument depends on kind, so a mismatched caller fails with
 * ClassCastException.
 */
public final class ActionDispatcher4 implements SuspendTriFunction {
    public final byte kind;
    public final Object payload;

    public ActionDispatcher4(byte kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // Each kind is a separate lambda body; payload is the value it captured.
    @Override // unnamed.SuspendTriFunction
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        VerticalArrangement columnArrangement = Alignment3.top;
        Modifier.Companion model = Modifier.Companion;
        boolean handled = false;
        Unit value = Unit.INSTANCE;
        Object captured = this.payload;
        // Any kind not listed from 0 to 13 falls through to default, the slider layout branch, and
        // is never rejected.
        switch (kind) {
            case 0: {
                BookRef2 bookRef2 = (BookRef2) captured;
                Continuation3 continuation3 = (Continuation3) p1;
                return new ChapterLoader(p3, bookRef2, continuation3, (byte) 1);
            }
            case 1: {
                Errors errors = (Errors) captured;
                Throwable error = (Throwable) p1;
                CacheFlow cacheFlow = (CacheFlow) p3;
                errors.invoke(error);
                return value;
            }
            case 2: {
                ReaderState readerState = (ReaderState) captured;
                int start = ((Integer) p1).intValue();
                int end = ((Integer) p2).intValue();
                boolean isOriginal = ((Boolean) p3).booleanValue();
                // When the offsets are not original, both ends are first mapped back to
                // original-text positions through offsetMapping and only then compared or applied.
                if (!isOriginal) {
                    start = readerState.offsetMapping.toOriginal(start);
                }
                if (!isOriginal) {
                    end = readerState.offsetMapping.toOriginal(end);
                }
                if (readerState.enabled) {
                    long ref = readerState.value.selection;
                    int rangeDefault = RangeDefaults.defaultValue;
                    // Selection is packed as start in the high 32 bits and end in the low 32 bits.
                    if (start != ((int) (ref >> 32)) || end != ((int) (ref & 4294967295L))) {
                        int min = Math.min(start, end);
                        Page handleState = Page.None;
                        // The range is accepted only when both ends lie in 0..text length. For a
                        // 5-character text, (2,5) passes and (2,6) or (-1,3) is refused.
                        if (min >= 0 && Math.max(start, end) <= readerState.value.text.text.length()) {
                            // Selection mode with handles is entered only for a non-empty range
                            // from transformed offsets. A collapsed range or original offsets hide
                            // the handles.
                            if (!isOriginal && start != end) {
                                readerState.selectionManager.enterSelection(true);
                            } else {
                                SelectionController controller = readerState.selectionManager;
                                controller.setShowHandles(false);
                                controller.setHandleState(handleState);
                            }
                            // The new value keeps the existing text and changes only the packed
                            // selection. Only this path sets the true result.
                            readerState.callbacks.onValueChange.invoke(new PageEvent(readerState.value.text, RangePacker.pack(start, end), null));
                            handled = true;
                        } else {
                            // An out-of-range request only hides the handles. It sends no value
                            // change and returns false.
                            SelectionController controller = readerState.selectionManager;
                            controller.setShowHandles(false);
                            controller.setHandleState(handleState);
                        }
                    }
                }
                return Boolean.valueOf(handled);
            }
            case 3: {
                Callback callback = (Callback) captured;
                PointerChange previous = (PointerChange) p1;
                PointerChange current = (PointerChange) p2;
                PointOffset offset = (PointOffset) p3;
                long position = current.position;
                callback.invoke(new PointOffset(position));
                return value;
            }
            case 4: {
                PaneModel paneModel = (PaneModel) captured;
                ComposeParams composeParams = (ComposeParams) p1;
                Composer composer = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                composeParams.getClass();
                // In the change flags, bit 0 and bit 4 together mark the unchanged case. Exactly
                // 16 (bit 4 set, bit 0 clear) lets the composer skip, and every other combination
                // forces a redraw.
                boolean changed = (changedFlags & 0x11) != 16 ? true : handled;
                int force = changedFlags & 1;
                Composer composerCore = (Composer) composer;
                if (composerCore.shouldExecute(changed, force)) {
                    PaneState paneState = (PaneState) paneModel;
                    // The count suffix appears only when something is selected. Three items give
                    // "确认删除 (3)", while zero gives the bare label.
                    ActionButton.text(paneState.selectedCount() > 0 ? ConcatBuilder.joinWithInt(paneState.selectedCount(), "确认删除 (", ")") : "确认删除", null, ((ColorScheme2) composerCore.consume(ColorSchemes.local)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerCore, 0, 0, 131066);
                } else {
                    composerCore.skipToGroupEnd();
                }
                return value;
            }
            case 5: {
                ReaderNavigator readerNavigator = (ReaderNavigator) captured;
                long bookId = ((Long) p1).longValue();
                String jump = (String) p2;
                int startPage = ((Integer) p3).intValue();
                int navState = MainActivity.navigationState;
                StringBuilder sb = new StringBuilder();
                sb.append("reader/");
                sb.append(bookId);
                // The jump value is URI-encoded, so characters such as ? or & in it cannot break
                // the query string.
                if (jump != null) {
                    sb.append("?jump=");
                    sb.append(Uri.encode(jump));
                }
                // A negative startPage leaves the parameter out. The separator depends on whether
                // jump already added a "?". Book 7, jump "a b", page 2 gives
                // reader/7?jump=a%20b&startPage=2.
                if (startPage >= 0) {
                    sb.append(StringUtils2.contains(sb, '?') ? "&" : "?");
                    sb.append("startPage=");
                    sb.append(startPage);
                }
                String url = sb.toString();
                readerNavigator.getClass();
                UrlBuilderOptions urlBuilderOptions = new UrlBuilderOptions();
                int navStateAgain = MainActivity.navigationState;
                // Navigation is single-top with restoreState off, and popUpTo and inclusive keep
                // the option defaults.
                urlBuilderOptions.singleTop = true;
                boolean singleTop = urlBuilderOptions.singleTop;
                RouteOptionsBuilder builder = urlBuilderOptions.builder;
                builder.singleTop = singleTop;
                builder.restoreState = false;
                int popUpTo = urlBuilderOptions.popUpTo;
                boolean inclusive = urlBuilderOptions.inclusive;
                builder.popUpTo = popUpTo;
                builder.inclusive = inclusive;
                ReaderNavigator.navigate(readerNavigator, url, builder.build(), 4);
                return value;
            }
            case 6: {
                LockHandle lockHandle = (LockHandle) captured;
                Continuation3 continuation3 = (Continuation3) p1;
                return new ScrollEvent(lockHandle, p2, (byte) 4);
            }
            case 7: {
                Set set = (Set) captured;
                ComposeParams composeParams = (ComposeParams) p1;
                Composer composer = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                composeParams.getClass();
                boolean changed = (changedFlags & 0x11) != 16 ? true : handled;
                int force = changedFlags & 1;
                Composer composerCore = (Composer) composer;
                if (composerCore.shouldExecute(changed, force)) {
                    String text = ConcatBuilder.joinWithInt(set.size(), "重置豁免(", ")");
                    long fontSize = CachedDatabaseHolder.sp(12);
                    ActionButton.text(text, null, ((ColorScheme2) composerCore.consume(ColorSchemes.local)).error, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerCore, 3072, 0, 131058);
                } else {
                    composerCore.skipToGroupEnd();
                }
                return value;
            }
            case 8: {
                List list = (List) captured;
                ColumnArea columnArea = (ColumnArea) p1;
                Composer composer = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                columnArea.getClass();
                boolean changed = (changedFlags & 0x11) != 16 ? true : handled;
                int force = changedFlags & 1;
                Composer composerCore = (Composer) composer;
                if (composerCore.shouldExecute(changed, force)) {
                    ActionButton.text(ConcatBuilder.joinWithInt(list.size(), "书签 (", ")"), Defaults.padDefault(model, 0.0f, 10.0f, 1), 0L, CachedDatabaseHolder.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerCore, 3120, 0, 131060);
                } else {
                    composerCore.skipToGroupEnd();
                }
                return value;
            }
            case 9: {
                StateHolder stateHolder = (StateHolder) captured;
                ComposeParams composeParams = (ComposeParams) p1;
                Composer composer = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                composeParams.getClass();
                boolean changed = (changedFlags & 0x11) != 16 ? true : handled;
                int force = changedFlags & 1;
                Composer composerCore = (Composer) composer;
                if (composerCore.shouldExecute(changed, force)) {
                    ActionButton.text(((Boolean) stateHolder.getValue()).booleanValue() ? "下载中…" : "下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerCore, 0, 0, 131070);
                } else {
                    composerCore.skipToGroupEnd();
                }
                return value;
            }
            case 10: {
                TaskHandle taskHandle = (TaskHandle) captured;
                Throwable error = (Throwable) p1;
                Unit unit = (Unit) p2;
                CacheFlow cacheFlow = (CacheFlow) p3;
                // On completion or failure the captured task is cancelled. The error, which may be
                // null, is ignored.
                taskHandle.cancel();
                return value;
            }
            case 11: {
                SuspendTriFunction content = (SuspendTriFunction) captured;
                ColumnArea columnArea = (ColumnArea) p1;
                Composer composer = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                columnArea.getClass();
                // Here the flag test gives its result directly, with no fallback to handled. The
                // outcome is the same, since handled is still false at this point.
                boolean changed = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                Composer composerCore = (Composer) composer;
                if (composerCore.shouldExecute(changed, force)) {
                    Modifier padded = Defaults.padAll(model, 16.0f);
                    // A padded column node whose children come from the captured content lambda.
                    // startNode must pair with the endNode below, or the composer's group
                    // structure is corrupted.
                    ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(columnArrangement, DimensionKeys.startHorizontal, composerCore, 0);
                    int keyHash = Long.hashCode(composerCore.getCompoundKeyHash());
                    LocalMap locals = composerCore.currentLocals();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composerCore, padded);
                    Alignment2.DEFAULT.getClass();
                    NodeFactory constructor = ComposeKeys.constructor;
                    composerCore.startNode();
                    // The node is created on first composition and reused on recomposition.
                    if (composerCore.getInserting()) {
                        composerCore.createNode(constructor);
                    } else {
                        composerCore.useNode();
                    }
                    NodeUpdater.set(composerCore, ComposeKeys.setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composerCore, ComposeKeys.setLocals, locals);
                    NodeSetter setKeyHash = ComposeKeys.setCompositeKeyHash;
                    // The key hash is written on insert, or when the remembered value no longer
                    // matches.
                    if (composerCore.getInserting() || !ValueChecks.matches(composerCore.rememberedValue(), keyHash)) {
                        HashUpdater.apply(keyHash, composerCore, keyHash, setKeyHash);
                    }
                    NodeUpdater.set(composerCore, ComposeKeys.setModifier, materialized);
                    Integer integer = 6;
                    // The value 6 is passed as the change flags for the child content.
                    content.invoke(ColumnArea.INSTANCE, composerCore, integer);
                    composerCore.endNode();
                } else {
                    composerCore.skipToGroupEnd();
                }
                return value;
            }
            case 12: {
                ChapterStats chapterStats = (ChapterStats) captured;
                ColumnArea columnArea = (ColumnArea) p1;
                Composer composer = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                columnArea.getClass();
                boolean changed = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                Composer composerCore = (Composer) composer;
                if (composerCore.shouldExecute(changed, force)) {
                    // An outer full-width row holds a weighted column, then a trailing "队列 ›"
                    // label. Two startNode calls need two endNode calls, in reverse order.
                    Modifier rowModifier = Defaults.padSymmetric(Alignment3Helper.fillWidth(model, 1.0f), 12.0f, 10.0f);
                    VerticalAlign centerVertical = DimensionKeys.centerVertical;
                    RowPolicy rowPolicy = IconFactory.measurePolicy(Alignment3.start, centerVertical, composerCore, 48);
                    int keyHash = Long.hashCode(composerCore.getCompoundKeyHash());
                    LocalMap locals = composerCore.currentLocals();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composerCore, rowModifier);
                    Alignment2.DEFAULT.getClass();
                    NodeFactory constructor = ComposeKeys.constructor;
                    composerCore.startNode();
                    if (composerCore.getInserting()) {
                        composerCore.createNode(constructor);
                    } else {
                        composerCore.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
                    NodeUpdater.set(composerCore, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = ComposeKeys.setLocals;
                    NodeUpdater.set(composerCore, setLocals, locals);
                    NodeSetter setKeyHash = ComposeKeys.setCompositeKeyHash;
                    if (composerCore.getInserting() || !ValueChecks.matches(composerCore.rememberedValue(), keyHash)) {
                        HashUpdater.apply(keyHash, composerCore, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeKeys.setModifier;
                    // Weight 1 with fill true makes the text column take the remaining row width,
                    // keeping the queue label at the end.
                    WeightedModifier weighted = WeightHelper.weighted(composerCore, materialized, setModifier, 1.0f, true);
                    ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(columnArrangement, DimensionKeys.startHorizontal, composerCore, 0);
                    int columnKeyHash = Long.hashCode(composerCore.getCompoundKeyHash());
                    LocalMap columnLocals = composerCore.currentLocals();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composerCore, weighted);
                    composerCore.startNode();
                    if (composerCore.getInserting()) {
                        composerCore.createNode(constructor);
                    } else {
                        composerCore.useNode();
                    }
                    NodeUpdater.set(composerCore, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composerCore, setLocals, columnLocals);
                    if (composerCore.getInserting() || !ValueChecks.matches(composerCore.rememberedValue(), columnKeyHash)) {
                        HashUpdater.apply(columnKeyHash, composerCore, columnKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composerCore, setModifier, columnModifier);
                    long titleSize = CachedDatabaseHolder.sp(12);
                    TextWeight medium = TextWeight.medium;
                    LocalKey colorSchemeKey = ColorSchemes.local;
                    ActionButton.text("本书离线增强", null, ((ColorScheme2) composerCore.consume(colorSchemeKey)).primary, titleSize, medium, 0L, null, 0L, 0, false, 0, 0, null, composerCore, 199686, 0, 131026);
                    String summary;
                    // Null stats show a generic hint in place of counts.
                    if (chapterStats == null) {
                        summary = "查看本书已增强的章节与页数";
                    } else {
                        int totalPages = chapterStats.totalPages;
                        int processedPages = chapterStats.processedPages;
                        int enhancedPages = chapterStats.enhancedPages;
                        int enhancedChapters = chapterStats.enhancedChapters;
                        int pending = chapterStats.pending;
                        // The checks run in a fixed order. With pending work and enhanced
                        // chapters, both progress and totals are shown, such as "已增强 2 章 · 40
                        // 页；处理中 10/50 页". Pending alone shows progress only, enhanced alone shows
                        // totals, and neither shows the empty message.
                        summary = pending > 0 && enhancedChapters > 0
                                ? ConcatBuilder.startBuilder("已增强 ", enhancedChapters, " 章 · ", enhancedPages,
                                " 页；处理中 ").append(processedPages).append("/").append(totalPages)
                                .append(" 页").toString()
                                : pending > 0
                                ? ConcatBuilder.join("处理中：", processedPages, "/", totalPages,
                                " 页（空闲时自动继续）")
                                : enhancedChapters > 0
                                ? ConcatBuilder.join("已增强 ", enhancedChapters, " 章 · ", enhancedPages,
                                " 页，阅读时自动生效")
                                : "本书还没有离线增强产物";
                    }
                    long summarySize = CachedDatabaseHolder.sp(12);
                    ActionButton.text(summary, null, ((ColorScheme2) composerCore.consume(colorSchemeKey)).onSurfaceVariant, summarySize, null, 0L, null, 0L, 0, false, 0, 0, null, composerCore, 3072, 0, 131058);
                    // This closes the inner column. The following endNode closes the row.
                    composerCore.endNode();
                    long queueSize = CachedDatabaseHolder.sp(12);
                    ActionButton.text("队列 ›", null, ((ColorScheme2) composerCore.consume(colorSchemeKey)).primary, queueSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerCore, 3078, 0, 131058);
                    composerCore.endNode();
                } else {
                    composerCore.skipToGroupEnd();
                }
                return value;
            }
            case 13: {
                ActionButton actionButton = (ActionButton) captured;
                FlowBuilder flowBuilder = (FlowBuilder) p1;
                Composer composer = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                flowBuilder.getClass();
                boolean changed = (changedFlags & 0x11) != 16 ? true : handled;
                int force = changedFlags & 1;
                Composer composerCore = (Composer) composer;
                if (composerCore.shouldExecute(changed, force)) {
                    MenuButton.draw(false, actionButton, DensityUtils.standard, null, false, null, null, null, null, null, composerCore, 390, 4088);
                } else {
                    composerCore.skipToGroupEnd();
                }
                return value;
            }
            default: {
                SliderModel sliderModel = (SliderModel) captured;
                LayoutScope layoutScope = (LayoutScope) p1;
                MeasureTarget measureTarget = (MeasureTarget) p2;
                SizeConstraints constraints = (SizeConstraints) p3;
                // Size is packed as width in the high 32 bits and height in the low 32 bits.
                long size = sliderModel.packedSize;
                long packed = constraints.packed;
                int minWidth = SizeConstraints.minWidth(packed);
                long packedAgain = constraints.packed;
                // The model's preferred size is clamped into the incoming constraints on each
                // axis. With a preferred width of 300 and allowed widths of 0..200, the child is
                // measured at exactly 200 wide.
                PlacedItem placed = measureTarget.measure(SizeConstraints.copy(packed, Bounds.coerceIn((int) (size >> 32), minWidth, SizeConstraints.maxWidth(packedAgain)), 0, Bounds.coerceIn((int) (size & 4294967295L), SizeConstraints.minHeight(packedAgain), SizeConstraints.maxHeight(packedAgain)), 0, 10));
                int width = placed.width;
                int height = placed.height;
                PlacementBlock placementBlock = new PlacementBlock(placed, (byte) 8);
                // The layout takes the measured child's size and places it through the placement
                // block, with no alignment lines.
                return layoutScope.layout(width, height, EmptyMapHolder.EMPTY, placementBlock);
            }
        }
    }
}
