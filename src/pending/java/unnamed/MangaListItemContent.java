/*
 * Renders one lazy-list or grid cell: the scope, index, composer and change flags arrive as
 * untyped arguments, the entry at that index is looked up, and a column is emitted holding a cover
 * box and a title underneath. The box stacks the async cover image, an optional highlight overlay
 * and an optional read-status badge. Read status, the image request and both click handlers are
 * stored in composer slots and rebuilt only when their keys change. Slots are read by position, so
 * these remember blocks and their changed checks must run in the same order on every composition.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.text.StringsKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Composes one grid cell for items[index], with the cover, match highlight, read badge and title.
 */
public final class MangaListItemContent implements ComposeFunction4 {
    /**
     * Picks the title layout: a fixed width with one line when true, otherwise two lines at the
     * default width.
     */
    public final boolean compact;
    public final ActionCallback contentSlot;
    public final Context context;
    /**
     * Passed to computeReadingStatus and also used as a key, so a new folder list forces the read
     * status to be recomputed.
     */
    public final List folders;
    /**
     * Looked up by the index argument, which must be in range or get throws.
     */
    public final List items;
    public final boolean matchEnabled;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onItemSelect;
    public final Map progressMap;
    /**
     * Supplies the match string through singleOrNull, and is also passed to buildLookupKey and to
     * the long-click task.
     */
    public final List queries;
    /**
     * Maps the entry name to the text shown under the cover.
     */
    public final Function1 titleProvider;

    /**
     * Stores each argument as given; callbacks and collections are shared with the caller.
     */
    public MangaListItemContent(List items, List queries, boolean matchEnabled, List folders, Function1 onItemClick, Function1 onItemLongClick, Function1 onItemSelect, ActionCallback contentSlot, Map progressMap, Context context, Function1 titleProvider, boolean compact) {
        this.items = items;
        this.queries = queries;
        this.matchEnabled = matchEnabled;
        this.folders = folders;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemSelect = onItemSelect;
        this.contentSlot = contentSlot;
        this.progressMap = progressMap;
        this.context = context;
        this.titleProvider = titleProvider;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object item, Object indexArg, Object composerArg, Object flagsArg) {
        // A wrong argument type fails here with ClassCastException, because the interface passes
        // everything as Object.
        LazyItemScope lazyItemScope = (LazyItemScope) item;
        int index = (Integer) indexArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // Calling getClass throws NullPointerException if the scope is null.
        lazyItemScope.getClass();
        // Index state unknown: compare it now and set 32 for changed or 16 for unchanged.
        if ((flags & 48) == 0) {
            flags |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Masking with 145 and comparing to 144 allows skipping only when the index is unchanged
        // and bit 1 is clear.
        if (composerImpl.shouldExecute(flags & 1, (flags & 145) != 144)) {
            BookEntry bookEntry = (BookEntry) this.items.get(index);
            List list = this.queries;
            // Anything other than exactly one query gives an empty string, which never matches a
            // non-empty path.
            String str = (String) Collections2.singleOrNull(list);
            if (str == null) {
                str = "";
            }
            // For example, query "/books/a/vol1" and path "vol1": the query ends with the path,
            // and the character just before it is '/', so the cell is highlighted; query
            // "/books/avol1" ends the same way but fails the separator test.
            String path;
            // Highlighted when the last query ends with the entry's path at a separator boundary.
            boolean matchesCurrentPath = this.matchEnabled && (path = bookEntry.path).length() > 0
                    && StringsKt.endsWith(str, path, false)
                    && (str.length() == path.length()
                            || str.charAt(str.length() - path.length() - 1) == '/'
                            || str.charAt(str.length() - path.length() - 1) == '\\');
            String name = bookEntry.name;
            // The same name keys the status memo, labels the image and feeds titleProvider.
            String title = bookEntry.name;
            List list2 = this.folders;
            boolean foldersChanged = composerImpl.changed(list2);
            boolean statusKeysChanged = composerImpl.changed(name) | foldersChanged;
            // Each rememberedValue call reads the next slot; if that slot has never been written,
            // it returns the EMPTY marker, which forces the value to be computed.
            Object rememberedStatus = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // The read status is recomputed only when the name or folder list changes.
            if (statusKeysChanged || rememberedStatus == empty) {
                rememberedStatus = ShelfHelpers.computeReadingStatus(bookEntry, list2);
                composerImpl.updateRememberedValue(rememberedStatus);
            }
            ReadStatus readStatus = (ReadStatus) rememberedStatus;
            // The lookup key depends on the whole query list, not only on the single match string.
            String lookupKey = ShelfHelpers.buildLookupKey(bookEntry, list);
            // No lookup key means no progress entry, so the cover falls back to the entry itself.
            ObjectPair objectPair = lookupKey != null ? (ObjectPair) this.progressMap.get(lookupKey) : null;
            String sourceKey = bookEntry.sourceKey;
            String fileKey = bookEntry.fileKey;
            String versionKey = bookEntry.versionKey;
            String entryPath = bookEntry.path;
            // The non-short-circuit | makes every changed call run, so each one records its value
            // in its own slot even after an earlier key has already changed.
            boolean requestKeysChanged = composerImpl.changed(sourceKey) | composerImpl.changed(fileKey) | composerImpl.changed(versionKey) | composerImpl.changed(entryPath) | composerImpl.changed(objectPair);
            Object rememberedRequest = composerImpl.rememberedValue();
            // The image request is rebuilt when any entry key or the progress pair changes.
            if (requestKeysChanged || rememberedRequest == empty) {
                RequestBuilder requestBuilder = new RequestBuilder(this.context);
                // With a progress pair the image model is a CoverData built from the pair's first
                // part; without one the entry itself is the model.
                requestBuilder.model = objectPair != null ? new CoverData((String) objectPair.first) : bookEntry;
                requestBuilder.scale = ImageScale.FILL;
                if (objectPair != null) {
                    // Both cache keys combine the pair's two parts, so a new second part forces a
                    // fresh load for the same first.
                    requestBuilder.memoryKey = objectPair.first + "|" + objectPair.second;
                    requestBuilder.diskKey = objectPair.first + "|" + objectPair.second;
                }
                rememberedRequest = requestBuilder.build();
                composerImpl.updateRememberedValue(rememberedRequest);
            }
            RequestParams requestParams = (RequestParams) rememberedRequest;
            RoundedCornerShape cardShape = Shapes.rounded(8.0F);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier clipped = ClipKt.clip(modifier, cardShape);
            boolean keyChanged = composerImpl.changed(lookupKey);
            Function1 function1 = this.onItemClick;
            boolean clickChanged = keyChanged | composerImpl.changed(function1) | composerImpl.changedInstance(bookEntry);
            Object rememberedClick = composerImpl.rememberedValue();
            if (clickChanged || rememberedClick == empty) {
                // The click handler captures the lookup key, onItemClick and the entry, which is
                // why those three are its keys.
                rememberedClick = new ChangeCallback(lookupKey, function1, bookEntry, (byte) 23);
                composerImpl.updateRememberedValue(rememberedClick);
            }
            ActionCallback actionCallback = (ActionCallback) rememberedClick;
            boolean entryChanged = composerImpl.changedInstance(bookEntry) | composerImpl.changedInstance(list);
            Function1 function12 = this.onItemLongClick;
            boolean longClickChanged = entryChanged | composerImpl.changed(function12);
            Function1 function13 = this.onItemSelect;
            boolean selectChanged = longClickChanged | composerImpl.changed(function13);
            ActionCallback actionCallback2 = this.contentSlot;
            boolean actionChanged = selectChanged | composerImpl.changed(actionCallback2);
            Object rememberedAction = composerImpl.rememberedValue();
            if (actionChanged || rememberedAction == empty) {
                // The long-click task captures the entry, the query list, the long-click and
                // select callbacks and the content slot, all of which are checked above.
                rememberedAction = new LibraryActionTask(bookEntry, list, function12, function13, actionCallback2, (byte) 12);
                composerImpl.updateRememberedValue(rememberedAction);
            }
            // The click and long-click callbacks are remembered separately, each keyed on what it
            // captures.
            Modifier clickable = ComposedModifierKt.combinedClickable(clipped, actionCallback, (ActionCallback) rememberedAction, 239);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            // Children are stacked from the top and centered horizontally; the cover and the title
            // are the column's two children.
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, composerImpl, 48);
            int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materialize(composerImpl, clickable);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = Layout2.CONSTRUCTOR;
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused and only updated.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = Layout2.SET_MEASURE_POLICY;
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = Layout2.SET_LOCAL_MAP;
            Updater.set(composerImpl, setLocalMap, columnLocals);
            NodeSetter setHashCode = Layout2.SET_HASH_CODE;
            // The compound key hash is written only on insert or when it differs from the stored
            // one, which avoids a redundant node update.
            if (composerImpl.inserting || !ComposeUtils.areEqual(composerImpl.rememberedValue(), columnHash)) {
                ComposerHelpers.applyHashCode(columnHash, composerImpl, columnHash, setHashCode);
            }
            NodeSetter setModifier = Layout2.SET_MODIFIER;
            Updater.set(composerImpl, setModifier, columnMaterialized);
            // The cover is fill-width at a 0.72 width-to-height ratio.
            Modifier coverModifier = ClipKt.clip(AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 1.0F), 0.72F), Shapes.roundedCorners(12, 8.0F, 8.0F));
            CompositionLocal colorSchemeLocal = ColorSchemeKt.LOCAL_COLOR_SCHEME;
            // The cover box is painted with the theme's surfaceVariant, read from the color-scheme
            // composition local, so a gap or a transparent image shows that color.
            long coverBackground = ((ColorScheme) composerImpl.consume(colorSchemeLocal)).surfaceVariant;
            RectShape rectangle = ComposeUtils.RECTANGLE;
            Modifier coverWithBackground = BackgroundKt.background(coverModifier, coverBackground, rectangle);
            // Children are centered in the box, and false leaves their minimum constraints
            // unpropagated.
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER, false);
            int boxHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materialize(composerImpl, coverWithBackground);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, boxPolicy);
            Updater.set(composerImpl, setLocalMap, boxLocals);
            if (composerImpl.inserting || !ComposeUtils.areEqual(composerImpl.rememberedValue(), boxHash)) {
                ComposerHelpers.applyHashCode(boxHash, composerImpl, boxHash, setHashCode);
            }
            Updater.set(composerImpl, setModifier, boxMaterialized);
            Alignments boxScope = Alignments.BOX_SCOPE;
            FillModifier fillMaxSize = SizeKt.FILL_MAX_SIZE;
            // The remembered request is drawn at full box size, with the entry name passed
            // alongside it.
            AsyncImageKt.asyncImage(requestParams, title, fillMaxSize, composerImpl, 1573248);
            // Both branches open a group so toggling the highlight does not shift later slots.
            if (matchesCurrentPath) {
                composerImpl.startReplaceableGroup(380524612);
                // The overlay fills the cover with the theme's primary color at 30 percent alpha,
                // drawn over the image because it is emitted after it.
                BoxKt.box(BackgroundKt.background(fillMaxSize, ColorUtils.withAlpha(0.3F, ((ColorScheme) composerImpl.consume(colorSchemeLocal)).primary), rectangle), composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(380689904);
                composerImpl.endGroup(false);
            }
            // Unread entries get no badge; every other status draws its own color at 95 percent
            // opacity.
            if (readStatus != ReadStatus.UNREAD) {
                composerImpl.startReplaceableGroup(380791491);
                // The badge is aligned to BADGE_POSITION inside the box, inset by 2 and rounded by
                // 6, and its content lambda receives the status so it can draw its own label.
                SurfaceKt.surface(PaddingKt.paddingAll(boxScope.align(modifier, Alignments.BADGE_POSITION), 2.0F), Shapes.rounded(6.0F), ColorUtils.withAlpha(0.95F, readStatus.color), 0L, 0.0F, 0.0F, null,
                        ComposeUtils.composableLambda(-1730042177, new ReadStatusLambda(readStatus, (byte) 1), composerImpl), composerImpl, 12582912, 120);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(381695792);
                composerImpl.endGroup(false);
            }
            // Closes the cover box node; the text that follows lands in the column, below the
            // cover.
            composerImpl.endGroup(true);
            String string = (String) this.titleProvider.invoke(title);
            boolean isCompact = this.compact;
            // Compact cells use a fixed width of 63 and a single line; otherwise two lines.
            TextKt.text(string, PaddingKt.paddingAll(isCompact ? UiHelpers.fixedWidth(63) : modifier, 4.0F), ((ColorScheme) composerImpl.consume(colorSchemeLocal)).onSurface, TextUnits.sp(11), null, 0L, null, 0L, 2, false,
                    isCompact ? 1 : 2, 0, null, composerImpl, 3072, 48, 120816);
            // Closes the column node opened before the cover box.
            composerImpl.endGroup(true);
        } else {
            // When nothing changed and skipping is allowed, the output of the previous composition
            // is kept as it was.
            composerImpl.skipToGroupEnd();
        }
        // Returns Unit, since the function is used only for what it emits into the composer.
        return Unit.INSTANCE;
    }
}
