/*
 * Composable body for one keyword group entry in a reorderable list. It emits a padded outer
 * column holding a header row and an animated expandable section. The header row has a clickable
 * column with the title and keywords, move-up and move-down buttons, and a toggle button whose
 * icon follows expanded. The expandable section renders GroupItemsContent with the two
 * MutableStates, the update and action callbacks, and the enabled flag. Each layout node opened
 * with startNode must be closed with endNode in reverse order; the three endNode calls close the
 * text column, the header row and the outer column.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;
import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class KeywordGroupItemContent implements Function3 {
    /**
     * Chooses both the toggle button's icon content and whether the expandable section is shown.
     */
    public final boolean expanded;
    public final ActionCallback onClick;
    public final ActionCallback onMoveUp;
    /**
     * Zero-based position of this group: it is shown as index + 1 and decides whether the move-up
     * button is enabled.
     */
    public final int index;
    public final ActionCallback onMoveDown;
    /**
     * Total number of groups; together with index it decides whether the move-down button is
     * enabled.
     */
    public final int count;
    public final KeywordGroup group;
    public final MutableState firstState;
    public final MutableState secondState;
    public final UpdateCallback onUpdate;
    public final ActionCallback onAction;
    public final boolean enabled;

    public KeywordGroupItemContent(boolean expanded, ActionCallback onClick, ActionCallback onMoveUp, int index, ActionCallback onMoveDown, int count, KeywordGroup group, MutableState firstState, MutableState secondState, UpdateCallback onUpdate, ActionCallback onAction, boolean enabled) {
        this.expanded = expanded;
        this.onClick = onClick;
        this.onMoveUp = onMoveUp;
        this.index = index;
        this.onMoveDown = onMoveDown;
        this.count = count;
        this.group = group;
        this.firstState = firstState;
        this.secondState = secondState;
        this.onUpdate = onUpdate;
        this.onAction = onAction;
        this.enabled = enabled;
    }

    /**
     * The arguments are the FolderItem scope, the Composer and an int of change flags; the scope
     * is only null-checked and is not otherwise used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FolderItem folderItem = (FolderItem) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        folderItem.getClass();
        // Only bits 0 and 4 are examined. A masked value of exactly 16 means nothing changed, so
        // the body may be skipped; for example, flags 16 give false, while flags 17 or 0 give
        // true.
        boolean changed = (intValue & 17) != 16;
        int skipFlag = intValue & 1;
        ComposerCore composer = (ComposerCore) composerScope;
        // When shouldRun is false, skipToGroupEnd replaces the whole body.
        if (composer.shouldRun(skipFlag, changed)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier paddedModifier = PaddingHelpers.padding(modifierCompanion, 12.0f);
            HorizontalBias start = Alignments.start;
            VerticalArrangement top = Arrangements.top;
            // Outer column
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            // The key hash is read before the node starts so that it can be stored on that node
            // below.
            int keyHash = Long.hashCode(composer.keyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier materialized = ApkFiles.materialize(composer, paddedModifier);
            UiNodes.companion.getClass();
            NodeFactory constructor = ComposeKey.constructor;
            composer.startNode();
            // A new node is created only while inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKey.setMeasurePolicy;
            // Measure policy, locals, key hash and modifier are set on the current node in this
            // order, and the same sequence repeats for each of the three nodes.
            GridItemSpan.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeKey.setLocals;
            GridItemSpan.set(composer, setLocals, locals);
            NodeSetter setKeyHash = ComposeKey.setKeyHash;
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids writing it again on each recomposition.
            if (composer.inserting || !ObjectsUtil.valueEquals(composer.rememberedValue(), keyHash)) {
                ComposerStore.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeKey.setModifier;
            GridItemSpan.set(composer, setModifier, materialized);
            // Header row
            Modifier rowModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
            VerticalBias centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.keyHash);
            LocalsMap rowLocals = composer.currentLocals();
            Modifier rowMaterialized = ApkFiles.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            GridItemSpan.set(composer, setMeasurePolicy, rowPolicy);
            GridItemSpan.set(composer, setLocals, rowLocals);
            if (composer.inserting || !ObjectsUtil.valueEquals(composer.rememberedValue(), rowKeyHash)) {
                ComposerStore.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            // Sets the row's modifier and returns a modifier with weight 1 and fill enabled, so
            // the text column takes the width the buttons leave free.
            LayoutModifier weighted = BookmarkAdder.setModifierAndWeight(composer, rowMaterialized, setModifier, 1.0f, true);
            ActionCallback onClick = this.onClick;
            boolean clickChanged = composer.changed(onClick);
            Object remembered = composer.rememberedValue();
            // The click wrapper is rebuilt only when onClick has changed or nothing is remembered
            // yet, so the same instance is kept across recompositions.
            if (clickChanged || remembered == ComposerSentinels.EMPTY) {
                remembered = new ComposeInvoker(onClick, (byte) 4);
                composer.updateRememberedValue(remembered);
            }
            Modifier clickable = ApkFiles.clickable(weighted, false, null, (ActionCallback) remembered, 15);
            // Title and keyword column
            ColumnPolicy textColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            int textKeyHash = Long.hashCode(composer.keyHash);
            LocalsMap textLocals = composer.currentLocals();
            Modifier textMaterialized = ApkFiles.materialize(composer, clickable);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            GridItemSpan.set(composer, setMeasurePolicy, textColumnPolicy);
            GridItemSpan.set(composer, setLocals, textLocals);
            if (composer.inserting || !ObjectsUtil.valueEquals(composer.rememberedValue(), textKeyHash)) {
                ComposerStore.applyKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
            }
            GridItemSpan.set(composer, setModifier, textMaterialized);
            int index = this.index;
            KeywordGroup group = this.group;
            // Title line: for example, index 0 with the name "News" shows "1. News" at 15 sp in
            // medium weight.
            ActionButton.text(index + 1 + ". " + group.name, null, 0L, TextUnits.sp(15), FontWeights.medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
            String joined = ListHelpers.joinToString(group.keywords, ", ", null, null, null, 62);
            // An empty keyword list joins to an empty string, which is replaced by a fixed
            // placeholder text.
            String keywordText = joined.length() == 0 ? "无关键词" : joined;
            long fontSize = TextUnits.sp(12);
            // The keyword line uses the theme's muted text color at 12 sp.
            ActionButton.text(keywordText, null, ((ThemeColors) composer.consume(ThemeLocals.colors)).mutedText, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // Closes the title-and-keywords column, so the buttons that follow are added to the
            // header row.
            composer.endNode(true);
            // Moving up is disabled for the first group, at index 0.
            boolean canMoveUp = index > 0;
            IconContent upIcon = SpacerComposable.moveUpIcon;
            ObjectsUtil.iconButton(this.onMoveUp, null, canMoveUp, null, upIcon, composer, 196608, 26);
            // Moving down is disabled for the last group; for example, with count 5, index 4 fails
            // the test 4 < 4.
            boolean canMoveDown = index < this.count - 1;
            IconContent downIcon = SpacerComposable.moveDownIcon;
            ObjectsUtil.iconButton(this.onMoveDown, null, canMoveDown, null, downIcon, composer, 196608, 26);
            boolean isExpanded;
            // The toggle button reuses onClick, so tapping it does the same as tapping the text
            // column; its icon content receives the expanded flag.
            ObjectsUtil.iconButton(onClick, null, false, null, ObjectsUtil.composableLambda(959622194, new ReaderActionContent((byte) 2, isExpanded = this.expanded), composer), composer, 196608, 30);
            // Closes the header row.
            composer.endNode(true);
            // Shows or hides the group's items with animation according to expanded, inside the
            // outer column.
            CollectionUtils.animatedVisibility(isExpanded, null, null, null, null, ObjectsUtil.composableLambda(1343655825, new GroupItemsContent(this.firstState, this.secondState, this.onUpdate, group, this.onAction, this.enabled), composer), composer, 1572870);
            // Closes the outer column opened first.
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
