package unnamed;

import kotlin.Unit;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;

import java.util.List;

/**
 * Lazy-list item content. $arity selects a book grid cell (0), a menu row (1), a download task row
 * (2) or any other value for a tag row; items, action and extra are cast to whatever that case
 * needs.
 */
public final class BookListItemLambda implements ComposeFunction4 {
    public final byte $arity;
    public final List items;
    public final Object action;
    public final Object extra;

    public BookListItemLambda(List list, Object obj, Object obj2, byte b) {
        this.$arity = b;
        this.items = list;
        this.action = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Function0 openAction = null;
        WebDavTransfer empty = ComposerSentinels.EMPTY;
        Modifier.Companion modifier = Modifier.Companion;
        switch (this.$arity) {
            case 0: {
                GridCellScope scope = (GridCellScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composerScope = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                Callback1 onClick = (Callback1) this.action;
                int changed;
                if ((flags & 6) == 0) {
                    changed = flags | (!((ComposerRuntime) composerScope).changed(scope) ? 2 : 4);
                } else {
                    changed = flags;
                }
                // Bits 0x30 carry the index change state in the same way as bits 6 carry the
                // scope; 0x93 equal to 146 means both are unchanged and the force bit is clear, so
                // the cell may skip.
                if ((flags & 0x30) == 0) {
                    changed |= !((ComposerRuntime) composerScope).changedInt(index) ? 16 : 32;
                }
                boolean notSkippable = (changed & 0x93) != 146;
                ComposerRuntime composer = (ComposerRuntime) composerScope;
                if (composer.shouldExecute(changed & 1, notSkippable)) {
                    Book book = (Book) this.items.get(index);
                    composer.startReplaceGroup(1182792411);
                    // These getter results are discarded; only the status computation below uses
                    // the page counts.
                    if (book.getTotalPages() > 0) {
                        book.getReadPages();
                        book.getTotalPages();
                    }
                    // A book with zero total pages can never count as finished, so it shows as
                    // reading or unread.
                    boolean finished = book.getTotalPages() > 0 && book.getReadPages() >= book.getTotalPages();
                    // A positive lastReadAt marks a book as reading even if no page was counted; a
                    // null lastReadAt does not.
                    boolean reading = !finished && (book.getReadPages() > 0
                            || book.getLastReadAt() != null && book.getLastReadAt() > 0L);
                    String status = finished ? "\u5df2\u8bfb\u5b8c" : reading ? "\u9605\u8bfb\u4e2d" : "\u672a\u8bfb";
                    long statusColor = finished ? ColorMath.argb(4286695300L) : reading ? ColorMath.argb(4294948685L) : ColorMath.argb(4293227379L);
                    Modifier clipped = TextStyles.clip(modifier, Dimens.rounded(12.0F));
                    // Both are checked with a non-short-circuit OR so that each changed() call
                    // runs and keeps its slot, and the click callback is rebuilt when either the
                    // handler or the book changes.
                    boolean clickChanged = composer.changed(onClick) | composer.changed(book);
                    Object clickAction = composer.rememberedValue();
                    if (clickChanged || clickAction == empty) {
                        clickAction = new BoundCallback((byte) 21, onClick, book, false);
                        composer.updateRememberedValue(clickAction);
                    }
                    Modifier cardModifier = ShadowModifiers.shadow(ModifierSupport.clickable(clipped, false, null, (Function0) clickAction, 15), 4.0F, Dimens.rounded(12.0F));
                    ColumnPolicy columnPolicy = ColumnSupport.columnPolicy(Arrangements.COLUMN_ARRANGEMENT, BoxAlignments.COLUMN_ALIGN, composer, 0);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    LocalMap locals = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                    NodeFactory factory = NodeOps.CONSTRUCTOR;
                    // Every reusable node opened here is closed by one of the endGroup(true) calls
                    // below: cover, then title, then card.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = NodeOps.SET_MEASURE_POLICY;
                    NodeUpdater.set(composer, setPolicy, columnPolicy);
                    NodeSetter setLocals = NodeOps.SET_LOCALS;
                    NodeUpdater.set(composer, setLocals, locals);
                    NodeSetter setHash = NodeOps.SET_COMPOSITE_KEY_HASH;
                    // The composite key hash is written only on insertion or when the stored value
                    // differs, which avoids updating an unchanged node.
                    if (composer.getInserting() || !ComposeHelpers.matches(composer.rememberedValue(), hashCode)) {
                        NodeSupport.updateCompositeKey(hashCode, composer, hashCode, setHash);
                    }
                    NodeSetter setModifier = NodeOps.SET_MODIFIER;
                    NodeUpdater.set(composer, setModifier, materialized);

                    // Cover area
                    Modifier coverModifier = TextStyles.clip(LaunchSupport.aspectRatio(PaddingModifier.fillMaxWidth(modifier, 1.0F), 0.72F), Dimens.roundedCorners(12, 12.0F, 12.0F));
                    CompositionKey colorsKey = ThemeLocals.COLORS;
                    long placeholderColor = ((AppColors) composer.consume(colorsKey)).placeholderColor;
                    BasicShape rectangle = ComposeHelpers.RECTANGLE;
                    Modifier coverBackground = BackgroundModifiers.background(coverModifier, placeholderColor, rectangle);
                    LayoutPolicy coverPolicy = BoxSupport.boxMeasurePolicy(BoxAlignments.CONTENT_ALIGN, false);
                    int coverHash = Long.hashCode(composer.getCompoundKeyHash());
                    LocalMap coverLocals = composer.currentCompositionLocalMap();
                    Modifier coverMaterialized = ComposedModifierKt.materializeModifier(composer, coverBackground);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setPolicy, coverPolicy);
                    NodeUpdater.set(composer, setLocals, coverLocals);
                    if (composer.getInserting() || !ComposeHelpers.matches(composer.rememberedValue(), coverHash)) {
                        NodeSupport.updateCompositeKey(coverHash, composer, coverHash, setHash);
                    }
                    NodeUpdater.set(composer, setModifier, coverMaterialized);
                    BoxAlignments boxScope = BoxAlignments.SCOPE;
                    String displayCoverPath = book.getDisplayCoverPath();
                    // Each branch opens its own replace group with its own key, so switching
                    // between an image and the placeholder replaces the content instead of reusing
                    // the wrong slots.
                    if (displayCoverPath != null) {
                        composer.startReplaceGroup(-1425052389);
                        boolean pathChanged = composer.changed(displayCoverPath);
                        Object request = composer.rememberedValue();
                        // The image request is rebuilt only when the cover path changes, and is
                        // remembered otherwise.
                        if (pathChanged || request == empty) {
                            CoverRequestBuilder builder = new CoverRequestBuilder((Context) this.extra);
                            builder.data = new PathData(displayCoverPath);
                            builder.scale = ScaleSettings.COVER_SCALE;
                            request = builder.build();
                            composer.updateRememberedValue(request);
                        }
                        ImageComposables.asyncImage((CoverRequest) request, book.getTitle(), PaddingModifier.FILL_MAX_SIZE, composer, 1573248);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1424271127);
                        VectorIcon icon = ImageComposables.placeholderIcon();
                        long iconColor = ColorValues.withAlpha(0.5F, ((AppColors) composer.consume(colorsKey)).iconColor);
                        IconComposables.icon(icon, null, PaddingModifier.size(modifier, 28.0F), iconColor, composer, 432, 0);
                        composer.endGroup(false);
                    }
                    Modifier shade = boxScope.align(PaddingModifier.height(PaddingModifier.fillMaxWidth(modifier, 1.0F), 36.0F), BoxAlignments.SHADE_ALIGN);
                    ColorValues[] colors = new ColorValues[2];
                    long transparent = ColorValues.TRANSPARENT;
                    colors[0] = new ColorValues(transparent);
                    long shadeColor = ColorValues.withAlpha(0.5F, ColorValues.BLACK);
                    colors[1] = new ColorValues(shadeColor);
                    // A 36-high gradient from transparent to half-black along the bottom edge of
                    // the cover.
                    BoxSupport.ContentBox(BackgroundModifiers.gradientBackground(shade, WebDavTransfer.gradient(CollectionUtils.listOf(colors))), composer, 0);
                    SurfaceComposables.surface(Paddings.padding(boxScope.align(modifier, BoxAlignments.BADGE_ALIGN), 4.0F), Dimens.rounded(6.0F), ColorValues.withAlpha(0.9F, statusColor), 0L, 0.0F, 0.0F, null,
                            ComposeHelpers.rememberLambda(2011338897, new LabelContent((byte) 2, status), composer), composer, 12582912, 120);
                    composer.endGroup(true);

                    // Title area
                    Modifier titleModifier = Paddings.paddingSymmetric(BackgroundModifiers.background(PaddingModifier.fillMaxWidth(modifier, 1.0F), ((AppColors) composer.consume(colorsKey)).containerColor, rectangle), 8.0F, 6.0F);
                    LayoutPolicy titlePolicy = BoxSupport.boxMeasurePolicy(BoxAlignments.TITLE_ALIGN, false);
                    int titleHash = Long.hashCode(composer.getCompoundKeyHash());
                    LocalMap titleLocals = composer.currentCompositionLocalMap();
                    Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setPolicy, titlePolicy);
                    NodeUpdater.set(composer, setLocals, titleLocals);
                    if (composer.getInserting() || !ComposeHelpers.matches(composer.rememberedValue(), titleHash)) {
                        NodeSupport.updateCompositeKey(titleHash, composer, titleHash, setHash);
                    }
                    NodeUpdater.set(composer, setModifier, titleMaterialized);
                    String title = book.getTitle();
                    long fontSize = SharedFactories.sp(12);
                    TextComposables.text(title, null, ((AppColors) composer.consume(colorsKey)).textColor, fontSize, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 3072,
                            3120, 120818);
                    composer.endGroup(true);
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ListCellScope scope = (ListCellScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composerScope = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                Callback1 onClick = (Callback1) this.action;
                int changed;
                if ((flags & 6) == 0) {
                    changed = flags | (!((ComposerRuntime) composerScope).changed(scope) ? 2 : 4);
                } else {
                    changed = flags;
                }
                if ((flags & 0x30) == 0) {
                    changed |= !((ComposerRuntime) composerScope).changedInt(index) ? 16 : 32;
                }
                boolean notSkippable = (changed & 0x93) != 146;
                ComposerRuntime composer = (ComposerRuntime) composerScope;
                if (composer.shouldExecute(changed & 1, notSkippable)) {
                    MenuEntry entry = (MenuEntry) this.items.get(index);
                    composer.startReplaceGroup(496960286);
                    Modifier rowModifier = Paddings.paddingSymmetric(PaddingModifier.fillMaxWidth(modifier, 1.0F), 12.0F, 6.0F);
                    // changedInstance compares the entry by identity, so an equal but new entry
                    // still rebuilds the callback.
                    boolean clickChanged = composer.changed(onClick) | composer.changedInstance(entry);
                    Object clickAction = composer.rememberedValue();
                    if (clickChanged || clickAction == empty) {
                        clickAction = new BoundCallback((byte) 20, onClick, entry, false);
                        composer.updateRememberedValue(clickAction);
                    }
                    BackgroundModifiers.rowItem(ModifierSupport.clickable(rowModifier, false, null, (Function0) clickAction, 15), null, null, null, null,
                            ComposeHelpers.rememberLambda(90904556, new EntryRowContent((EntryHandler) this.extra, entry, (byte) 2), composer), composer, 196608, 30);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ListCellScope scope = (ListCellScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composerScope = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                ItemCallback onOpen = (ItemCallback) this.action;
                int changed;
                if ((flags & 6) == 0) {
                    changed = flags | (!((ComposerRuntime) composerScope).changed(scope) ? 2 : 4);
                } else {
                    changed = flags;
                }
                if ((flags & 0x30) == 0) {
                    changed |= !((ComposerRuntime) composerScope).changedInt(index) ? 16 : 32;
                }
                boolean notSkippable = (changed & 0x93) != 146;
                ComposerRuntime composer = (ComposerRuntime) composerScope;
                if (composer.shouldExecute(changed & 1, notSkippable)) {
                    DownloadTask task = (DownloadTask) this.items.get(index);
                    composer.startReplaceGroup(-1454622273);
                    // Each of the three callbacks reads its own remembered slot in order; their
                    // order and number must stay the same on every composition.
                    boolean firstChanged = composer.changedInstance(task);
                    Object first = composer.rememberedValue();
                    if (firstChanged || first == empty) {
                        first = new TaskAction(task, (byte) 0);
                        composer.updateRememberedValue(first);
                    }
                    Function0 firstAction = (Function0) first;
                    boolean secondChanged = composer.changedInstance(task);
                    Object second = composer.rememberedValue();
                    if (secondChanged || second == empty) {
                        second = new TaskAction(task, (byte) 1);
                        composer.updateRememberedValue(second);
                    }
                    Function0 secondAction = (Function0) second;
                    boolean thirdChanged = composer.changedInstance(task);
                    Object third = composer.rememberedValue();
                    if (thirdChanged || third == empty) {
                        third = new BoundCallback((byte) 28, task, (StateHolder) this.extra, false);
                        composer.updateRememberedValue(third);
                    }
                    Function0 thirdAction = (Function0) third;
                    // Only finished tasks with a positive size get an open action
                    if (task.status == DownloadStatus.Completed && task.size > 0L) {
                        composer.startReplaceGroup(-1454281181);
                        boolean openChanged = composer.changed(onOpen) | composer.changedInstance(task);
                        Object open = composer.rememberedValue();
                        if (openChanged || open == empty) {
                            open = new BoundCallback((byte) 29, onOpen, task, false);
                            composer.updateRememberedValue(open);
                        }
                        openAction = (Function0) open;
                        composer.endGroup(false);
                    } else {
                        // An empty group with its own key stands in for the open-action group,
                        // which keeps the group structure the same in both branches.
                        composer.startReplaceGroup(-1454183811);
                        composer.endGroup(false);
                    }
                    TaskRowComposable.render(task, firstAction, secondAction, thirdAction, openAction, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ListCellScope scope = (ListCellScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composerScope = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                int changed;
                if ((flags & 6) == 0) {
                    changed = flags | (!((ComposerRuntime) composerScope).changed(scope) ? 2 : 4);
                } else {
                    changed = flags;
                }
                if ((flags & 0x30) == 0) {
                    changed |= !((ComposerRuntime) composerScope).changedInt(index) ? 16 : 32;
                }
                boolean notSkippable = (changed & 0x93) != 146;
                ComposerRuntime composer = (ComposerRuntime) composerScope;
                if (composer.shouldExecute(changed & 1, notSkippable)) {
                    TagWithCount count = (TagWithCount) this.items.get(index);
                    composer.startReplaceGroup(15198327);
                    // The tag id is read once here and passed into the row content.
                    long id = count.getTag().getId();
                    RoundedShape shape = Dimens.rounded(14.0F);
                    long containerColor = ((AppColors) composer.consume(ThemeLocals.COLORS)).containerColor;
                    SurfaceComposables.surface(Paddings.paddingPartial(PaddingModifier.fillMaxWidth(modifier, 1.0F), 0.0F, 3.0F, 1), shape, containerColor, 0L, 1.0F, 0.0F, null,
                            ComposeHelpers.rememberLambda(29610632, new TagRowContent(count, (CoroutineScope) this.action, (MangaDao) this.extra, id), composer), composer, 12607494, 104);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
