/*
 * Composable body for one tag row: an optional checkbox or tag icon, a color dot, the tag name
 * above its book count, and a menu button with a dropdown. Two flags choose the layout and
 * gestures. isSelected shows a checkbox bound to selectedTagIds; isEditable without isSelected
 * shows an icon and drops the tap action. Tap, long-press and checkbox callbacks are remembered
 * across recompositions and rebuilt only when the values they capture change. The dropdown's open
 * flag is remembered state local to the row, and the menu content receives the DAO, the coroutine
 * owner and the passed-in MutableState fields.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;

import java.util.Set;

public final class TagItemComposable implements ComposeInvoker {
    public final boolean isSelected;
    public final boolean isEditable;
    public final Function1 pagerState;
    public final long bookId;
    public final MutableState selectedTagIds;
    public final TagWithCount tagWithCount;
    public final CoroutineContextOwner onTagClick;
    public final MangaDao mangaDao;
    public final MutableState onLongPress;
    public final MutableState onDelete;
    public final MutableState onEdit;
    public final MutableState onToggle;
    public final MutableState onDismiss;

    public TagItemComposable(boolean isSelected, boolean isEditable, Function1 pagerState, long bookId, MutableState selectedTagIds, TagWithCount tagWithCount, CoroutineContextOwner onTagClick, MangaDao mangaDao, MutableState onLongPress, MutableState onDelete, MutableState onEdit, MutableState onToggle, MutableState onDismiss) {
        this.isSelected = isSelected;
        this.isEditable = isEditable;
        this.pagerState = pagerState;
        this.bookId = bookId;
        this.selectedTagIds = selectedTagIds;
        this.tagWithCount = tagWithCount;
        this.onTagClick = onTagClick;
        this.mangaDao = mangaDao;
        this.onLongPress = onLongPress;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object $this$ClickableSurface, Object it) {
        ComposerScope scope = (ComposerScope) $this$ClickableSurface;
        int changed = ((Number) it).intValue();
        // Unless the low two bits equal 2 the body must run; otherwise shouldExecute decides, and
        // a skip jumps to the group end at the bottom.
        boolean shouldCompose = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl $composer = (ComposerImpl) scope;
        if ($composer.shouldExecute(changedBit, shouldCompose)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // Base row modifier with a minimum height of 64 and padding of 12; click handling is
            // added to it later.
            Modifier2 rowModifier = PaddingUtils.padding(PaddingModifier.minHeight(modifier, 64.0F), 12.0F, 0.0F, 2);
            boolean isEditable = this.isEditable;
            MutableState selectedTagIds = this.selectedTagIds;
            EmptyMarker empty = ComposerCompanion.EMPTY;
            long bookId = this.bookId;
            boolean isSelected = this.isSelected;
            Function0 onClick;
            // With isEditable and not isSelected the row has no tap action. The empty group keeps
            // the slot layout in step with the other branch, which stores a remembered
            // TagClickAction.
            if (!isSelected && isEditable) {
                $composer.startReplaceGroup(1063331);
                $composer.endGroup(false);
                onClick = null;
            } else {
                $composer.startReplaceGroup(927521);
                Function1 pagerState = this.pagerState;
                // The tap action is rebuilt only when the pagerState instance or bookId changes,
                // or on first composition while the slot still holds the empty marker.
                boolean clickInvalid = $composer.changedInstance(pagerState) | $composer.changedLong(bookId);
                // Remembered values are read by position, so this one sits inside its group;
                // moving it out would shift every later remembered slot.
                Object rememberedClick = $composer.rememberedValue();
                if (clickInvalid || rememberedClick == empty) {
                    rememberedClick = new TagClickAction(pagerState, bookId, selectedTagIds);
                    $composer.updateRememberedValue(rememberedClick);
                }
                onClick = (Function0) rememberedClick;
                $composer.endGroup(false);
            }
            // The long-press action exists in every branch and is keyed on isSelected and bookId,
            // so toggling selection swaps in a new one.
            boolean longClickInvalid = $composer.changedBoolean(isSelected) | $composer.changedLong(bookId);
            Object rememberedLongClick = $composer.rememberedValue();
            if (longClickInvalid || rememberedLongClick == empty) {
                rememberedLongClick = new TagLongClickAction(isSelected, bookId, selectedTagIds);
                $composer.updateRememberedValue(rememberedLongClick);
            }
            // Attaches both gestures to the row modifier; onClick is null when it comes from the
            // editable branch above.
            Modifier2 clickableModifier = MangaUiUtils.applyContentModifier(rowModifier, onClick, (Function0) rememberedLongClick, 239);

            // Row layout node
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, centerVertically, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValueMap rowLocals = $composer.currentLocalMap();
            Modifier2 rowMaterialized = MangaUiUtils.materializeModifier($composer, clickableModifier);
            NodeFactory nodeFactory = UiNodeProperties.constructor;
            // Node setup shared by the row, column and box: create the node when inserting,
            // otherwise reuse it, then apply measure policy, locals, composite key hash and
            // modifier, in that order.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeProperties.setMeasurePolicy;
            StateWriter.set($composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = UiNodeProperties.setLocalMap;
            StateWriter.set($composer, setLocalMap, rowLocals);
            NodeSetter setCompositeKeyHash = UiNodeProperties.setCompositeKeyHash;
            // The key hash is written again only on insertion or when the remembered value differs
            // from the current hash, which avoids a node update on every recomposition.
            if ($composer.inserting || !ObjectsUtil.areEqual($composer.rememberedValue(), rowKeyHash)) {
                ComposerStore.applyCompositeKeyHash(rowKeyHash, $composer, rowKeyHash, setCompositeKeyHash);
            }
            NodeSetter setModifier = UiNodeProperties.setModifier;
            StateWriter.set($composer, setModifier, rowMaterialized);

            // The bookId field serves as the tag id for the checkbox and the menu.
            long tagId = this.bookId;
            if (isSelected) {
                // Each leading-slot branch opens a replace group with its own key. Switching
                // between checkbox, icon and nothing then replaces that part of the slot table
                // instead of reusing slots that don't match.
                $composer.startReplaceGroup(923458093);
                // The box is checked when the id is in the current selectedTagIds set. The state
                // is read during composition, so a change to it recomposes the row.
                boolean contains = ((Set) selectedTagIds.getValue()).contains(tagId);
                boolean idChanged = $composer.changedLong(tagId);
                Object rememberedCheckedChange = $composer.rememberedValue();
                // The checked-change callback is keyed only on tagId.
                if (idChanged || rememberedCheckedChange == empty) {
                    rememberedCheckedChange = new TagCheckedChangeAction(tagId, selectedTagIds);
                    $composer.updateRememberedValue(rememberedCheckedChange);
                }
                DelayKt.checkbox(contains, (Function1) rememberedCheckedChange, PaddingModifier.width(modifier, 32.0F), false, null, $composer, 384, 56);
                UiHelpers.spacer($composer, PaddingModifier.height(modifier, 4.0F));
                $composer.endGroup(false);
            } else if (isEditable) {
                $composer.startReplaceGroup(923825815);
                ButtonItem.icon(ChannelFactory.tagIcon(), null, PaddingModifier.width(modifier, 20.0F), ((TextStyle) $composer.consume(LocalTextSize.local)).secondaryColor, $composer, 432, 0);
                UiHelpers.spacer($composer, PaddingModifier.height(modifier, 8.0F));
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(924061260);
                $composer.endGroup(false);
            }
            // Color dot built from the tag's name and color at size 20.
            TagWithCount tagWithCount = this.tagWithCount;
            ColorDots.colorDot(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 20.0F, 0.0F, $composer, 384, 8);

            // Column with tag name and book count
            WeightedModifier columnModifier = SharedHelpers.weightedPadding(modifier, 12.0F, $composer, 1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValueMap columnLocals = $composer.currentLocalMap();
            Modifier2 columnMaterialized = MangaUiUtils.materializeModifier($composer, columnModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            StateWriter.set($composer, setMeasurePolicy, columnPolicy);
            StateWriter.set($composer, setLocalMap, columnLocals);
            if ($composer.inserting || !ObjectsUtil.areEqual($composer.rememberedValue(), columnKeyHash)) {
                ComposerStore.applyCompositeKeyHash(columnKeyHash, $composer, columnKeyHash, setCompositeKeyHash);
            }
            StateWriter.set($composer, setModifier, columnMaterialized);
            ActionButton.text(tagWithCount.getTag().getName(), null, 0L, TextUnits.sp(15), FontWeight.medium, 0L, null, 0L, 0, false, 1, 0, null, $composer, 199680,
                    3072, 122838);
            // The book count is followed by a fixed suffix, drawn at 12 sp in the secondary color
            // from LocalTextSize.
            String countText = ComposerStore.concat(tagWithCount.getBookCount(), " \u672c");
            long countSize = TextUnits.sp(12);
            ActionButton.text(countText, null, ((TextStyle) $composer.consume(LocalTextSize.local)).secondaryColor, countSize, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 3072, 0, 131058);
            // Closes the column node opened above.
            $composer.endGroup(true);

            // The menu open flag starts false and is remembered without keys, so it lasts as long
            // as this row stays in composition.
            Object rememberedMenuExpanded = $composer.rememberedValue();
            if (rememberedMenuExpanded == empty) {
                rememberedMenuExpanded = StateWriter.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(rememberedMenuExpanded);
            }
            MutableState menuExpanded = (MutableState) rememberedMenuExpanded;

            // Box holding the menu button and its dropdown menu
            BoxMeasurePolicy boxPolicy = BoxSupport.measurePolicy(Alignments.topStart, false);
            int boxKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValueMap boxLocals = $composer.currentLocalMap();
            Modifier2 boxMaterialized = MangaUiUtils.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            StateWriter.set($composer, setMeasurePolicy, boxPolicy);
            StateWriter.set($composer, setLocalMap, boxLocals);
            if ($composer.inserting || !ObjectsUtil.areEqual($composer.rememberedValue(), boxKeyHash)) {
                ComposerStore.applyCompositeKeyHash(boxKeyHash, $composer, boxKeyHash, setCompositeKeyHash);
            }
            StateWriter.set($composer, setModifier, boxMaterialized);
            // Both setters share menuExpanded and differ only in their byte. The first is the
            // button's click action and the second is the menu's dismiss action; each is created
            // once because nothing keys them.
            Object openMenu = $composer.rememberedValue();
            if (openMenu == empty) {
                openMenu = new MenuExpandedSetter(menuExpanded, (byte) 0);
                $composer.updateRememberedValue(openMenu);
            }
            ObjectsUtil.iconButton((Function0) openMenu, PaddingModifier.width(modifier, 36.0F), false, null, IconContents.moreOptions, $composer, 196662, 28);
            boolean expanded = (Boolean) menuExpanded.getValue();
            Object closeMenu = $composer.rememberedValue();
            if (closeMenu == empty) {
                closeMenu = new MenuExpandedSetter(menuExpanded, (byte) 1);
                $composer.updateRememberedValue(closeMenu);
            }
            // Menu content is a composable lambda with a fixed key that captures the tag, tagId,
            // the menu flag, the DAO and the passed-in states.
            MenuComposables.dropdownMenu(expanded, (Function0) closeMenu, null, 0L, null, null, null, 0L, 0.0F,
                    ObjectsUtil.composableLambda(1153542187, new TagMenuContent(tagWithCount, onTagClick, mangaDao, tagId, menuExpanded, onLongPress, this.onDelete, this.onEdit, onToggle, onDismiss), $composer), $composer, 48);
            // These two calls close the box and then the row, matching the nodes opened earlier.
            $composer.endGroup(true);
            $composer.endGroup(true);
        } else {
            // Skipped: the composer moves past this row's whole group without running it.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
