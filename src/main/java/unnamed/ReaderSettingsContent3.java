/*
 * Builds a Compose column that starts with an intro sentence giving the number of entries in a
 * list, followed by one row per entry. The list is read from configState as a List of String. Each
 * row shows the entry with a fixed package prefix removed, plus a TextButton whose click action is
 * a DeleteModelAction. That action is remembered per context and entry, and it is given the
 * context, the entry and both state holders. invoke has only a default branch, so every kind value
 * renders this same layout.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.material3.ButtonKt;
import kotlin.text.StringsKt;
import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.dorvatix.data.ReaderConfig;

import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

public final class ReaderSettingsContent3 implements ComposeInvoker {
    // Selects which composable body invoke renders.
    public final byte kind;
    /**
     * Handed to each row's DeleteModelAction; changedInstance tracks it, so a different context
     * makes every row build a new action.
     */
    public final Context context;
    /**
     * Its value must be a List of String. invoke casts it once to get the count and again to drive
     * the rows.
     */
    public final MutableState configState;
    /**
     * Only passed through to DeleteModelAction; invoke never reads its value.
     */
    public final MutableState onChange;

    /**
     * Fixes kind to 3; the state arguments come in a different order from the four-argument
     * constructor.
     */
    public ReaderSettingsContent3(MutableState mutableState, Context context, MutableState mutableState2) {
        this.kind = 3;
        this.configState = mutableState;
        this.context = context;
        this.onChange = mutableState2;
    }

    /**
     * Takes kind explicitly, but the lone default branch makes every byte render the same UI.
     */
    public ReaderSettingsContent3(Context context, MutableState mutableState, MutableState mutableState2, byte b3) {
        this.kind = b3;
        this.context = context;
        this.configState = mutableState;
        this.onChange = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b3 = this.kind;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        final MutableState mutableState = this.onChange;
        final Context context = this.context;
        final MutableState mutableState2 = this.configState;
        Unit unit = Unit.INSTANCE;
        // The sentinel that rememberedValue returns while a slot has not yet stored anything.
        Object webDavTransfer = Composer.Companion.getEmpty();
        switch (b3) {
            default:
                Composer composerScope4 = (Composer) obj;
                int iIntValue4 = (Integer) obj2;
                Composer composerImpl6 = composerScope4;
                // Either renders the whole column or skips it when the parameters are unchanged
                // and no forced run is requested.
                if (composerImpl6.shouldExecute((iIntValue4 & 3) != 2, iIntValue4 & 1)) {
                    // Children are start-aligned and spaced by LibraryUi.spacedBy(6).
                    MeasurePolicy stateValueRememberValue2 = ColumnKt.columnMeasurePolicy(LibraryUi.spacedBy(6.0f), Alignment.Companion.getStart(), composerImpl6, 6);
                    // Read before startNode so the new layout node carries this group's key hash.
                    int iHashCode3 = composerImpl6.getCompoundKeyHash();
                    CompositionLocalMap composeState2CurrentCompositionContext3 = composerImpl6.getCurrentCompositionLocalMap();
                    Modifier modifier2Materialize3 = ComposedModifierKt.materializeModifier(composerImpl6, modifierCompanion);
                    Function0 settingsPreference3 = ComposeUiNode.Companion.getConstructor();
                    // Every startNode needs a matching endNode, here the one after the loop; if
                    // the two are unbalanced the composer's slot table is corrupted.
                    composerImpl6.startNode();
                    // While inserting, a fresh node is built from the constructor factory; on
                    // recomposition the existing node is reused and only updated.
                    if (composerImpl6.getInserting()) {
                        composerImpl6.createNode(settingsPreference3);
                    } else {
                        composerImpl6.useNode();
                    }
                    NodeUpdater.set(composerImpl6, ComposeUiNode.Companion.getSetMeasurePolicy(), stateValueRememberValue2);
                    NodeUpdater.set(composerImpl6, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeState2CurrentCompositionContext3);
                    // The key hash is written only on insertion or when the remembered value
                    // differs, which avoids redundant node updates.
                    if (composerImpl6.getInserting() || !Intrinsics.areEqual(composerImpl6.rememberedValue(), iHashCode3)) {
                        NodeUpdater.updateKeyHash(iHashCode3, composerImpl6, iHashCode3, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    NodeUpdater.set(composerImpl6, ComposeUiNode.Companion.getSetModifier(), modifier2Materialize3);
                    // Builds the intro text by passing the list size and two fixed text pieces to
                    // joinWithInt.
                    String strJoinWithInt = MiscHelpersKt.joinWithInt(((List) mutableState2.getValue()).size(), "模型包是独立的纯资产应用（共 ", " 个），卸载不影响漫读本体；卸掉后对应代次的 NPU 不可用，可随时从下载入口重装。");
                    long jSp = TextUnitKt.getSp(12);
                    // Drawn at 12sp in the theme's onSurfaceVariant colour.
                    ActionButton.Text(strJoinWithInt, null, ThemeAccess.colors(composerImpl6).onSurfaceVariant, jSp, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 3072, 0, 131058);
                    // A replaceable group wraps the loop so the composer can handle a row count
                    // that changes between compositions; endReplaceableGroup after the loop closes
                    // it.
                    composerImpl6.startReplaceableGroup(396049721);
                    // Each entry produces one full-width row laid out SpaceBetween and centred
                    // vertically. An empty list leaves only the intro text.
                    for (final String str2 : (List<String>) mutableState2.getValue()) {
                        Modifier modifier2FillMaxWidth2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        MeasurePolicy painterRememberIcon2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composerImpl6, 54);
                        int iHashCode4 = composerImpl6.getCompoundKeyHash();
                        CompositionLocalMap composeState2CurrentCompositionContext4 = composerImpl6.getCurrentCompositionLocalMap();
                        Modifier modifier2Materialize4 = ComposedModifierKt.materializeModifier(composerImpl6, modifier2FillMaxWidth2);
                        Function0 settingsPreference4 = ComposeUiNode.Companion.getConstructor();
                        composerImpl6.startNode();
                        if (composerImpl6.getInserting()) {
                            composerImpl6.createNode(settingsPreference4);
                        } else {
                            composerImpl6.useNode();
                        }
                        NodeUpdater.set(composerImpl6, ComposeUiNode.Companion.getSetMeasurePolicy(), painterRememberIcon2);
                        NodeUpdater.set(composerImpl6, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeState2CurrentCompositionContext4);
                        if (composerImpl6.getInserting() || !Intrinsics.areEqual(composerImpl6.rememberedValue(), iHashCode4)) {
                            NodeUpdater.updateKeyHash(iHashCode4, composerImpl6, iHashCode4, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        }
                        NodeUpdater.set(composerImpl6, ComposeUiNode.Companion.getSetModifier(), modifier2Materialize4);
                        // Shown at 14sp with the fixed prefix removed; an entry without that
                        // prefix is shown unchanged.
                        ActionButton.Text(StringsKt.removePrefix(str2, "com.dorvatix.model."), null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 3072, 0, 131062);
                        // A bitwise OR makes both changed checks run every time, so each one keeps
                        // its own slot in step.
                        boolean zChanged3 = composerImpl6.changedInstance(context) | composerImpl6.changed(str2);
                        Object next5 = composerImpl6.rememberedValue();
                        // A new DeleteModelAction is built on first composition or when the
                        // context or entry changes; otherwise the remembered one is reused. Slots
                        // follow row position, so removing one entry can shift which row sees a
                        // change.
                        if (zChanged3 || next5 == webDavTransfer) {
                            next5 = new DeleteModelAction(context, str2, mutableState2, mutableState);
                            composerImpl6.updateRememberedValue(next5);
                        }
                        // The remembered action is the click handler, and
                        // LayoutHelpers.DELETE_ICON_CONTENT supplies the button's content.
                        ButtonKt.TextButton((Function0) next5, null, false, null, null, null, null, null, null, LayoutHelpers.DELETE_ICON_CONTENT, composerImpl6, 805306368, 510);
                        // Closes this row's node, which was opened by the row's startNode.
                        composerImpl6.endNode();
                    }
                    composerImpl6.endReplaceableGroup();
                    // Closes the column node opened before the intro text.
                    composerImpl6.endNode();
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
        }
    }
}
