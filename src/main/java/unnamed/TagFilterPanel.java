package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dorvatix.data.TagWithCount;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Composable body of the tag picker: title, optional match-mode buttons, search field, grouped tag
 * list, and confirm/cancel row.
 */
public final class TagFilterPanel implements fq1 {
    public final boolean isAddMode;
    public final pe3 query;
    public final List tags;
    public final pe3 selectedTag;
    public final Set expandedGroups;
    public final bq1 onQueryChange;
    public final boolean isEnabled;
    public final bq1 onTagToggle;
    public final Function0 onConfirm;
    public final bq1 onCancel;
    public final Function0 onDismiss;

    public TagFilterPanel(boolean isAddMode, pe3 query, List tags, pe3 selectedTag, Set expandedGroups, bq1 onQueryChange, boolean isEnabled, bq1 onTagToggle, Function0 onConfirm, bq1 onCancel, Function0 onDismiss) {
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
        FolderItem folderItem = (FolderItem) obj;
        ComposerScope composerScope = (ComposerScope) obj2;
        int intValue = ((Integer) obj3).intValue();
        TopBias topBias = Key2.w;
        folderItem.getClass();
        // Bits 0 and 4 of the flags decide whether this body may be skipped when nothing changed.
        boolean changed = (intValue & 17) != 16;
        int force = intValue & 1;
        df composerImpl = (df) composerScope;
        if (composerImpl.T(force, changed)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.b;
            Modifier2 padded = ef2.M(modifierCompanion, 16.0f, 0.0f, 2);
            ka0 columnPolicy = StateValueFactory.a(ColorTokens.c, Key2.y, composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            ComposeState2 locals = composerImpl.l();
            Modifier2 columnModifier = ApkFiles.y(composerImpl, padded);
            PreferenceDefaults.b.getClass();
            Layout2 layout2 = PreferenceKeys.b;
            // Starts a column node; a new node is created only while inserting, otherwise the
            // existing one is reused.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(layout2);
            } else {
                composerImpl.p0();
            }
            ComposeKey policyKey = PreferenceKeys.f;
            StateWriter.N(composerImpl, policyKey, columnPolicy);
            ComposeKey localsKey = PreferenceKeys.e;
            StateWriter.N(composerImpl, localsKey, locals);
            ComposeKey composeKey = PreferenceKeys.g;
            // The composite key is written only on insert or when it differs from the stored one.
            if (composerImpl.S || !ObjectsUtil.equals(composerImpl.Q(), compositeKey)) {
                ComposerStore.u(compositeKey, composerImpl, compositeKey, composeKey);
            }
            ComposeKey modifierKey = PreferenceKeys.d;
            StateWriter.N(composerImpl, modifierKey, columnModifier);
            boolean addMode = this.isAddMode;
            String title = addMode ? "\u6dfb\u52a0\u6807\u7b7e" : "\u6309\u6807\u7b7e\u7b5b\u9009";
            ActionButton.b(title, null, 0L, TextUnits.t(20), ko1.o, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131030);
            UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.f(modifierCompanion, 10.0f));
            WebDavTransfer webDavTransfer = ComposerSentinels.a;
            // Match-mode buttons appear only when filtering, not when adding a tag.
            if (!addMode) {
                composerImpl.c0(-92353215);
                av4 rowPolicy = zu4.a(new qm(8.0f, true, new SwitchLambda2((byte) 6)), topBias, composerImpl, 54);
                int rowKey = Long.hashCode(composerImpl.T);
                ComposeState2 rowLocals = composerImpl.l();
                Modifier2 rowModifier = ApkFiles.y(composerImpl, modifierCompanion);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.k(layout2);
                } else {
                    composerImpl.p0();
                }
                StateWriter.N(composerImpl, policyKey, rowPolicy);
                StateWriter.N(composerImpl, localsKey, rowLocals);
                if (composerImpl.S || !ObjectsUtil.equals(composerImpl.Q(), rowKey)) {
                    ComposerStore.u(rowKey, composerImpl, rowKey, composeKey);
                }
                StateWriter.N(composerImpl, modifierKey, rowModifier);
                long fontSize = TextUnits.t(13);
                ActionButton.b("\u5339\u914d", null, ((z90) composerImpl.j(LocalTextSize.a)).s, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                bq1 toggle = this.onTagToggle;
                boolean toggleChanged = composerImpl.f(toggle);
                Object firstAction = composerImpl.Q();
                // Each callback is remembered and rebuilt only when its captured toggle changes or
                // nothing was stored yet.
                if (toggleChanged || firstAction == webDavTransfer) {
                    firstAction = new SwitchLambda3(toggle, (byte) 3);
                    composerImpl.m0(firstAction);
                }
                Function0 actionCallback = (Function0) firstAction;
                jc0 firstLabel = CoroutineRunner.y;
                boolean enabled = this.isEnabled;
                MenuButton.b(enabled, actionCallback, firstLabel, null, false, null, null, null, null, null, composerImpl, 384, 4088);
                // The two buttons are mutually exclusive: the second is enabled exactly when the
                // first is not.
                boolean notEnabled = !enabled;
                boolean toggleChanged2 = composerImpl.f(toggle);
                Object secondAction = composerImpl.Q();
                if (toggleChanged2 || secondAction == webDavTransfer) {
                    secondAction = new SwitchLambda3(toggle, (byte) 4);
                    composerImpl.m0(secondAction);
                }
                MenuButton.b(notEnabled, (Function0) secondAction, CoroutineRunner.z, null, false, null, null, null, null, null, composerImpl, 384, 4088);
                BookmarkAdder.v(composerImpl, true, modifierCompanion, 10.0f, composerImpl);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-91808328);
                composerImpl.p(false);
            }
            pe3 queryState = this.query;
            String queryValue = (String) queryState.getValue();
            Modifier2 fillWidth = PaddingModifier.d(modifierCompanion, 1.0f);
            boolean queryChanged = composerImpl.f(queryState);
            Object onValueChange = composerImpl.Q();
            if (queryChanged || onValueChange == webDavTransfer) {
                onValueChange = new StateUpdateLambda(queryState, (byte) 11);
                composerImpl.m0(onValueChange);
            }
            sr3.a(queryValue, (bq1) onValueChange, fillWidth, false, false, null, null, CoroutineRunner.A, CoroutineRunner.B, null, null, null, null, false, null,
                    null, null, true, 0, 0, null, null, composerImpl, 113246592, 12582912, 8257144);
            // The trimmed query drives filtering; an empty query shows every tag.
            String strV1 = StringUtils.v1((String) BookmarkAdder.h(modifierCompanion, 8.0f, composerImpl, queryState)).toString();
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
                    // Case-insensitive match against the tag name.
                    if (StringUtils.u0(((TagWithCount) next).getTag().getName(), strV1, true)) {
                        matches.add(next);
                    }
                }
            }
            boolean empty = filtered.isEmpty();
            pe3 selected = this.selectedTag;
            // An empty result shows a placeholder text instead of the list.
            if (empty) {
                composerImpl.c0(-91192172);
                long fontSize = TextUnits.t(13);
                long color = ((z90) composerImpl.j(LocalTextSize.a)).s;
                ActionButton.b("\u6ca1\u6709\u5339\u914d\u7684\u6807\u7b7e", ef2.M(modifierCompanion, 0.0f, 24.0f, 1), color, fontSize, null, 0L, null, 0L,
                        0, false, 0, 0, null, composerImpl, 3126, 0, 131056);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-90978117);
                boolean listChanged = composerImpl.f(filtered);
                Object grouped = composerImpl.Q();
                // Grouping is recomputed only when the filtered list changes.
                if (listChanged || grouped == webDavTransfer) {
                    // Tags named "group:tag" are grouped by their prefix, all others go to the general group.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (TagWithCount tagWithCount : (List<TagWithCount>) filtered) {
                        String name = tagWithCount.getTag().getName();
                        boolean hasPrefix = StringUtils.v0(name, ':');
                        String group = "\u901a\u7528";
                        if (hasPrefix) {
                            String prefix = StringUtils.n1(':', name, name);
                            // A blank prefix, as in a name starting with ':', falls back to the
                            // general group.
                            if (!StringUtils.J0(prefix)) {
                                group = prefix;
                            }
                        }
                        // LinkedHashMap keeps first-seen group order before sorting.
                        Object members = linkedHashMap.get(group);
                        if (members == null) {
                            members = new ArrayList();
                            linkedHashMap.put(group, members);
                        }
                        ((List) members).add(tagWithCount);
                    }
                    Set setEntrySet = linkedHashMap.entrySet();
                    setEntrySet.getClass();
                    // Groups are sorted by the given comparator, then turned into key/list pairs.
                    Iterable sorted = n90.a1((Iterable) setEntrySet, new SortComparator((byte) 18));
                    ArrayList pairs = new ArrayList(CollectionUtils.z(sorted, 10));
                    grouped = pairs;
                    for (Map.Entry entry : (Iterable<Map.Entry>) sorted) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        pairs.add(new ObjectPair(key, value));
                    }
                    composerImpl.m0(grouped);
                }
                List list2 = (List) grouped;
                // List height is capped at 420 dp or screen height minus 160, whichever is
                // smaller; for an 800 dp screen that is 420.
                Modifier2 modifierH = PaddingModifier.h(PaddingModifier.d(modifierCompanion, 1.0f), 0.0f,
                        Math.min(420, ((Configuration) composerImpl.j(AndroidCompositionLocals_androidKt.a)).screenHeightDp - 160),
                        1);
                // The list content lambda is rebuilt whenever any captured input changes.
                boolean inputsChanged = composerImpl.f(strV1) | composerImpl.h(list) | composerImpl.g(addMode) | composerImpl.f(selected);
                Set set = this.expandedGroups;
                boolean inputsChanged2 = inputsChanged | composerImpl.h(set);
                bq1 function12 = this.onQueryChange;
                boolean inputsChanged3 = inputsChanged2 | composerImpl.f(function12) | composerImpl.h(list2);
                Object listContent = composerImpl.Q();
                if (inputsChanged3 || listContent == webDavTransfer) {
                    listContent = new ChapterGroupAction(strV1, list2, list, addMode, set, selected, function12);
                    composerImpl.m0(listContent);
                }
                AppHolder.a(modifierH, null, null, null, null, null, false, null, (bq1) listContent, composerImpl, 0, 510);
                composerImpl.p(false);
            }
            Modifier2 modifierM = ef2.M(PaddingModifier.d(modifierCompanion, 1.0f), 0.0f, 10.0f, 1);
            av4 buttonRowPolicy = zu4.a(ColorTokens.f, topBias, composerImpl, 54);
            int buttonRowKey = Long.hashCode(composerImpl.T);
            ComposeState2 buttonRowLocals = composerImpl.l();
            Modifier2 modifierJ3 = ApkFiles.y(composerImpl, modifierM);
            PreferenceDefaults.b.getClass();
            Layout2 layout25 = PreferenceKeys.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(layout25);
            } else {
                composerImpl.p0();
            }
            StateWriter.N(composerImpl, PreferenceKeys.f, buttonRowPolicy);
            StateWriter.N(composerImpl, PreferenceKeys.e, buttonRowLocals);
            ComposeKey composeKey2 = PreferenceKeys.g;
            if (composerImpl.S || !ObjectsUtil.equals(composerImpl.Q(), buttonRowKey)) {
                ComposerStore.u(buttonRowKey, composerImpl, buttonRowKey, composeKey2);
            }
            StateWriter.N(composerImpl, PreferenceKeys.d, modifierJ3);
            Function0 actionCallback2 = this.onConfirm;
            // Confirm captures mode, selection and query so it acts on their current values.
            boolean confirmChanged = composerImpl.f(actionCallback2) | composerImpl.g(addMode) | composerImpl.f(selected) | composerImpl.f(queryState);
            Object confirmAction = composerImpl.Q();
            if (confirmChanged || confirmAction == webDavTransfer) {
                confirmAction = new PreferenceAction(actionCallback2, selected, queryState, addMode);
                composerImpl.m0(confirmAction);
            }
            ChannelFactory.l((Function0) confirmAction, null, false, null, null, null, CoroutineRunner.C, composerImpl, 805306368, 510);
            boolean addModeChanged = composerImpl.g(addMode);
            bq1 function14 = this.onCancel;
            boolean cancelChanged = addModeChanged | composerImpl.f(function14) | composerImpl.f(selected);
            Function0 actionCallback4 = this.onDismiss;
            boolean dismissChanged = cancelChanged | composerImpl.f(actionCallback4);
            Object cancelAction = composerImpl.Q();
            if (dismissChanged || cancelAction == webDavTransfer) {
                // Cancel and dismiss share one action whose behaviour depends on mode.
                cancelAction = new PreferenceAction((byte) 3, function14, actionCallback4, selected, addMode);
                composerImpl.m0(cancelAction);
            }
            ChannelFactory.a((Function0) cancelAction, null, false, null, null, null, null, null, ObjectsUtil.N(684688766, new ToolbarButtonLambda((byte) 5, addMode), composerImpl), composerImpl,
                    805306368, 510);
            BookmarkAdder.v(composerImpl, true, modifierCompanion, 8.0f, composerImpl);
            composerImpl.p(true);
        } else {
            // Skips the whole body when inputs are unchanged.
            composerImpl.W();
        }
        return e96.a;
    }
}
