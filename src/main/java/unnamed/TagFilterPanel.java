/*
 * Builds the body of a tag picker inside a column: a title, an optional match-mode chip row, a
 * search field, a list of tags grouped by name prefix and filtered by the trimmed query, and a row
 * of two buttons. isAddMode chooses the title and hides the chip row, and it is passed into the
 * list content and both button actions. Each click, change and list-content callback given to a
 * child is cached in the composer and rebuilt only when one of its inputs changes. Remembered
 * slots are read in a fixed order, so the order of remember calls within each branch must stay the
 * same.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dorvatix.data.TagWithCount;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Composable content lambda taking (ColumnScope, Composer, change flags) and returning Unit; all
 * fields are fixed at construction and read on every run of invoke.
 */
public final class TagFilterPanel implements Function3 {
    public final boolean isAddMode;
    public final MutableState query;
    public final List tags;
    public final MutableState selectedTag;
    public final Set expandedGroups;
    public final Function1 onQueryChange;
    /**
     * Decides which of the two match-mode chips shows as selected: true marks the first, false
     * marks the second.
     */
    public final boolean isEnabled;
    public final Function1 onTagToggle;
    public final Function0 onConfirm;
    public final Function1 onCancel;
    public final Function0 onDismiss;

    public TagFilterPanel(boolean isAddMode, MutableState query, List tags, MutableState selectedTag, Set expandedGroups, Function1 onQueryChange, boolean isEnabled, Function1 onTagToggle, Function0 onConfirm, Function1 onCancel, Function0 onDismiss) {
        this.isAddMode = isAddMode;
        this.query = query;
        this.tags = tags;
        this.selectedTag = selectedTag;
        this.expandedGroups = expandedGroups;
        this.onQueryChange = onQueryChange;
        this.isEnabled = isEnabled;
        this.onTagToggle = onTagToggle;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Alignment.Vertical topBias = Alignment.Companion.getCenterVertically();
        // A null scope throws NullPointerException before anything is emitted.
        columnScope.getClass();
        // Compose change bits: when (flags & 17) == 16 the scope is unchanged and the body may be
        // skipped, and bit 0 forces a run. Example: 16 gives changed false, 17 gives changed true.
        boolean changed = (intValue & 17) != 16;
        int force = intValue & 1;
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute(changed, force)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier padded = PaddingModifier.paddingSymmetric(modifierCompanion, 16.0f, 0.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int compositeKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, padded);
            Function0 layout2 = ComposeUiNode.Companion.getConstructor();
            // Standard layout-node emission: start a reusable node, create it on first insertion
            // or reuse the existing one, then set measure policy, composition locals, key hash and
            // modifier. The endNode at the end of the body closes this column.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(layout2);
            } else {
                composerImpl.useNode();
            }
            Function2 policyKey = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, policyKey, columnPolicy);
            Function2 localsKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, localsKey, locals);
            Function2 composeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the value
            // remembered for this node, so an unchanged node gets no update.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKey)) {
                NodeUpdater.updateKeyHash(compositeKey, composerImpl, compositeKey, composeKey);
            }
            Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, modifierKey, columnModifier);
            boolean addMode = this.isAddMode;
            // Title text, one of two fixed strings chosen by add mode.
            String title = addMode ? "\u6dfb\u52a0\u6807\u7b7e" : "\u6309\u6807\u7b7e\u7b5b\u9009";
            ActionButton.Text(title, null, 0L, TextUnitKt.getSp(20), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131030);
            SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 10.0f), composerImpl, 0);
            // rememberedValue returns this empty sentinel for a slot that has not been filled yet;
            // each cached value below is built when it sees the sentinel or when its key changed.
            Object webDavTransfer = Composer.Companion.getEmpty();
            // Each branch opens a replace group with its own key, so the composer can tell the
            // chip row from its absence when add mode flips. The add-mode branch keeps an empty
            // group for the same reason.
            if (!addMode) {
                composerImpl.startReplaceGroup(-92353215);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0f), topBias, composerImpl, 54);
                int rowKey = composerImpl.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(layout2);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, policyKey, rowPolicy);
                NodeUpdater.set(composerImpl, localsKey, rowLocals);
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKey)) {
                    NodeUpdater.updateKeyHash(rowKey, composerImpl, rowKey, composeKey);
                }
                NodeUpdater.set(composerImpl, modifierKey, rowModifier);
                long fontSize = TextUnitKt.getSp(13);
                ActionButton.Text("\u5339\u914d", null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                Function1 toggle = this.onTagToggle;
                boolean toggleChanged = composerImpl.changed(toggle);
                Object firstAction = composerImpl.rememberedValue();
                // Each chip callback is cached against the onTagToggle instance. The first chip
                // uses matchMode(toggle, true) and the second uses matchMode(toggle, false).
                if (toggleChanged || firstAction == webDavTransfer) {
                    firstAction = TagFilterPartsKt.matchMode(toggle, true);
                    composerImpl.updateRememberedValue(firstAction);
                }
                Function0 actionCallback = (Function0) firstAction;
                Function2 firstLabel = new WebDavDialogContent((byte) 7);
                boolean enabled = this.isEnabled;
                // Only one chip is ever selected, because the first takes isEnabled and the second
                // takes its negation; together they act as a two-way switch.
                ChipKt.FilterChip(enabled, actionCallback, firstLabel, null, false, null, null, null, null, null, null, null, composerImpl, 384, 0, 4088);
                boolean notEnabled = !enabled;
                boolean toggleChanged2 = composerImpl.changed(toggle);
                Object secondAction = composerImpl.rememberedValue();
                if (toggleChanged2 || secondAction == webDavTransfer) {
                    secondAction = TagFilterPartsKt.matchMode(toggle, false);
                    composerImpl.updateRememberedValue(secondAction);
                }
                ChipKt.FilterChip(notEnabled, (Function0) secondAction, new WebDavDialogContent((byte) 8), null, false, null, null, null, null, null, null, null, composerImpl, 384, 0, 4088);
                // Closes the chip row node; the spacer after it and the end of the group belong
                // only to this branch.
                composerImpl.endNode();
                SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 10.0f), composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-91808328);
                composerImpl.endReplaceGroup();
            }
            MutableState queryState = this.query;
            String queryValue = (String) queryState.getValue();
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            // The change handler is keyed on the query state object, not on its text, so typing
            // does not rebuild it.
            boolean queryChanged = composerImpl.changed(queryState);
            Object onValueChange = composerImpl.rememberedValue();
            if (queryChanged || onValueChange == webDavTransfer) {
                onValueChange = new StateSetterLambda(queryState, (byte) 11);
                composerImpl.updateRememberedValue(onValueChange);
            }
            OutlinedTextFieldKt.OutlinedTextField(queryValue, (Function1) onValueChange, fillWidth, false, false, null, null, new WebDavDialogContent((byte) 9), new WebDavDialogContent((byte) 10), null, null, null, null, false, null,
                    null, null, true, 0, 0, null, null, null, composerImpl, 113246592, 12582912, 0, 8257144);
            SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0f), composerImpl, 0);
            // Filtering uses the trimmed text, so surrounding blanks are ignored; a blank query
            // keeps every tag in input order.
            String strV1 = StringsKt.trim((String) queryState.getValue()).toString();
            int length = strV1.length();
            List list = this.tags;
            List filtered;
            if (length == 0) {
                filtered = list;
            } else {
                ArrayList matches = new ArrayList();
                filtered = matches;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Case-insensitive substring match on the tag name. Example: query " ma " is
                    // trimmed to "ma", which keeps "Manga" and "drama" and drops "action".
                    if (StringsKt.contains(((TagWithCount) next).getTag().getName(), strV1, true)) {
                        matches.add(next);
                    }
                }
            }
            // An empty result, from no tags at all or from no match, shows a fixed message in
            // place of the list.
            boolean empty = filtered.isEmpty();
            MutableState selected = this.selectedTag;
            if (empty) {
                composerImpl.startReplaceGroup(-91192172);
                long fontSize = TextUnitKt.getSp(13);
                long color = ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                ActionButton.Text("\u6ca1\u6709\u5339\u914d\u7684\u6807\u7b7e", PaddingModifier.paddingSymmetric(modifierCompanion, 0.0f, 24.0f), color, fontSize, null, 0L, null, 0L,
                        0, false, 0, 0, null, composerImpl, 3126, 0, 131056);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-90978117);
                // changed compares by equals. A non-blank query builds a fresh filtered list on
                // every pass, but that list only causes regrouping when its contents differ.
                boolean listChanged = composerImpl.changed(filtered);
                Object grouped = composerImpl.rememberedValue();
                if (listChanged || grouped == webDavTransfer) {
                    // Tags named "group:tag" are grouped by their prefix, all others go to the general group.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (TagWithCount tagWithCount : (List<TagWithCount>) filtered) {
                        String name = tagWithCount.getTag().getName();
                        boolean hasPrefix = StringsKt.contains(name, ':', false);
                        String group = "\u901a\u7528";
                        if (hasPrefix) {
                            // The split is at the first colon. Examples: "artist:Ann" goes to
                            // group "artist" and "a:b:c" goes to "a"; ":x" has a blank prefix and
                            // "plain" has no colon, so both go to the default group.
                            String prefix = StringsKt.substringBefore(name, ':', name);
                            if (!StringsKt.isBlank(prefix)) {
                                group = prefix;
                            }
                        }
                        // Groups enter the map in the order of their first tag, and members keep
                        // filtered order; the sort below then reorders the groups.
                        Object members = linkedHashMap.get(group);
                        if (members == null) {
                            members = new ArrayList();
                            linkedHashMap.put(group, members);
                        }
                        ((List) members).add(tagWithCount);
                    }
                    Set setEntrySet = linkedHashMap.entrySet();
                    setEntrySet.getClass();
                    // Groups are ordered by SortComparator variant 18 and turned into (group name,
                    // members) pairs, which is the form the list content receives.
                    List sorted = CollectionsKt.sortedWith((Iterable) setEntrySet, new SortComparator((byte) 18));
                    ArrayList pairs = new ArrayList(sorted.size());
                    grouped = pairs;
                    for (Map.Entry entry : (Iterable<Map.Entry>) sorted) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        pairs.add(new Pair(key, value));
                    }
                    composerImpl.updateRememberedValue(grouped);
                }
                List list2 = (List) grouped;
                // The height bound is min(420, screenHeightDp - 160). Example: a 700 dp screen
                // gives 420, and a 500 dp screen gives 340.
                Modifier modifierH = TagFilterPartsKt.maxHeight(SizeKt.fillMaxWidth(modifierCompanion, 1.0f),
                        Math.min(420, composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenHeightDp - 160));
                // changed compares by equals but changedInstance compares by identity. A new tags
                // list, expanded set or grouped list therefore rebuilds the list content even when
                // its contents are equal.
                boolean inputsChanged = composerImpl.changed(strV1) | composerImpl.changedInstance(list) | composerImpl.changed(addMode) | composerImpl.changed(selected);
                Set set = this.expandedGroups;
                boolean inputsChanged2 = inputsChanged | composerImpl.changedInstance(set);
                Function1 function12 = this.onQueryChange;
                boolean inputsChanged3 = inputsChanged2 | composerImpl.changed(function12) | composerImpl.changedInstance(list2);
                Object listContent = composerImpl.rememberedValue();
                if (inputsChanged3 || listContent == webDavTransfer) {
                    // The list content gets the trimmed query, the grouped pairs, the unfiltered
                    // tags, add mode, the expanded-group set, the selected-tag state and
                    // onQueryChange.
                    listContent = new ChapterGroupAction(strV1, list2, list, addMode, set, selected, function12);
                    composerImpl.updateRememberedValue(listContent);
                }
                LazyDslKt.LazyColumn(modifierH, null, null, false, null, null, null, false, null, (Function1) listContent, composerImpl, 0, 510);
                composerImpl.endReplaceGroup();
            }
            Modifier modifierM = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 10.0f);
            // The button row pushes its two buttons to opposite ends and is the last row in the
            // column.
            MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), topBias, composerImpl, 54);
            int buttonRowKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap buttonRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierJ3 = ComposedModifierKt.materializeModifier(composerImpl, modifierM);
            Function0 layout25 = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(layout25);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), buttonRowPolicy);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), buttonRowLocals);
            Function2 composeKey2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), buttonRowKey)) {
                NodeUpdater.updateKeyHash(buttonRowKey, composerImpl, buttonRowKey, composeKey2);
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), modifierJ3);
            Function0 actionCallback2 = this.onConfirm;
            // The keys match every value the first button's action captures: onConfirm, the
            // selected state, the query state and add mode.
            boolean confirmChanged = composerImpl.changed(actionCallback2) | composerImpl.changed(addMode) | composerImpl.changed(selected) | composerImpl.changed(queryState);
            Object confirmAction = composerImpl.rememberedValue();
            if (confirmChanged || confirmAction == webDavTransfer) {
                confirmAction = new PreferenceAction(actionCallback2, selected, queryState, addMode);
                composerImpl.updateRememberedValue(confirmAction);
            }
            ButtonKt.TextButton((Function0) confirmAction, null, false, null, null, null, null, null, null, TagFilterPartsKt.getClearLabel(), composerImpl, 805306368, 510);
            boolean addModeChanged = composerImpl.changed(addMode);
            Function1 function14 = this.onCancel;
            boolean cancelChanged = addModeChanged | composerImpl.changed(function14) | composerImpl.changed(selected);
            Function0 actionCallback4 = this.onDismiss;
            boolean dismissChanged = cancelChanged | composerImpl.changed(actionCallback4);
            Object cancelAction = composerImpl.rememberedValue();
            if (dismissChanged || cancelAction == webDavTransfer) {
                // The second button's action captures onCancel, onDismiss, the selected state and
                // add mode, and it is rebuilt when any of them changes.
                cancelAction = new PreferenceAction((byte) 3, function14, actionCallback4, selected, addMode);
                composerImpl.updateRememberedValue(cancelAction);
            }
            // The button label is a remembered composable lambda under a fixed group key that
            // captures add mode.
            ButtonKt.Button((Function0) cancelAction, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(684688766, true, new ToolbarButtonLambda((byte) 5, addMode), composerImpl, 54), composerImpl,
                    805306368, 510);
            // Closes the button row; the column is closed after the final spacer. Each
            // startReusableNode above has exactly one matching endNode.
            composerImpl.endNode();
            SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0f), composerImpl, 0);
            composerImpl.endNode();
        } else {
            // On a skip, the UI emitted before is kept as it was and no remembered slots are read.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
