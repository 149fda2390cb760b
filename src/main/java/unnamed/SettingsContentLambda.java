/*
 * Supplies composable bodies for settings screens as a three-argument function that takes a scope,
 * a Composer and an integer of changed flags. When built with a callback and a mode byte, it
 * renders either a clickable row (modes 0 and 1) or a settings group (modes 2 and 3). Each group
 * wraps a new instance in mode 1 or 0, so the same callback passes from the group down to the
 * row's click handler. When built with the page array, it ignores mode and hands the stored
 * context, scope, preferences and four states to LocalFolderSettings, with the first argument used
 * as padding.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.ComposedModifierKt;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Each constructor leaves one of callback and page unset: the first sets page to null, and the
 * second sets callback to null.
 */
public final class SettingsContentLambda implements Function3 {
    /**
     * Click action for the rows, shared unchanged with the nested instances that modes 2 and 3
     * create.
     */
    public final Function0 callback;
    /**
     * Read only when page is null. 0 and 1 draw rows, 2 and 3 draw groups, and any other value
     * throws when invoked.
     */
    public final byte mode;

    /**
     * Used for modes 0 to 3, including by this class itself from modes 2 and 3.
     */
    public SettingsContentLambda(Function0 actionCallback, byte b) {
        this.mode = b;
        this.callback = actionCallback;
        this.page = null;
    }

    /** The local folder page's settings sheet (本地漫画设置): its context, scope, preferences and states. */
    private final Object[] page;

    /**
     * Element order in page must match the indices read in invoke: context, scope and prefs at 0
     * to 2, then scanVerifyZip, autoRefresh, showPasswordDialog and archivePasswords at 3 to 6.
     * The mode byte is stored but never read on this path.
     */
    public SettingsContentLambda(Context context, CoroutineScope scope, SharedPreferences prefs, MutableState scanVerifyZip, MutableState autoRefresh, MutableState showPasswordDialog, MutableState archivePasswords, byte b) {
        this.mode = b;
        this.callback = null;
        this.page = new Object[]{context, scope, prefs, scanVerifyZip, autoRefresh, showPasswordDialog, archivePasswords};
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The page path runs before the mode switch. On this path p1 must be a PaddingValues
        // rather than a ColumnScope or LazyItemScope, p3 is ignored, and 0 is passed as the flags.
        if (this.page != null) {
            Object[] a = this.page;
            LocalFolderPartsKt.LocalFolderSettings((PaddingValues) p1, (Context) a[0], (CoroutineScope) a[1], (SharedPreferences) a[2], (MutableState) a[3], (MutableState) a[4], (MutableState) a[5], (MutableState) a[6], (Composer) p2, 0);
            return Unit.INSTANCE;
        }
        // mode picks which composable body this lambda renders
        switch (this.mode) {
            case 0:
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int i = ((Integer) p3).intValue();
                Composer composer2 = composer;
                // The body runs unless i & 17 equals 16, in which case the composer may skip it.
                // For example, i = 16 or 48 gives 16 and allows skipping, while i = 0 or 17 forces
                // execution. The second argument passes bit 0 of i.
                if (composer2.shouldExecute((i & 17) != 16, i & 1)) {
                    Modifier padding = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // The click wrapper is remembered across recompositions and rebuilt only when
                    // the composer reports callback as changed or nothing has been remembered yet.
                    // Without this, each recomposition would create a new wrapper and a new
                    // clickable modifier.
                    boolean changed = composer2.changed(this.callback);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == ComposerSentinels.EMPTY) {
                        // Tag 29 is this row's wrapper tag; mode 1 uses tag 1 with the same
                        // callback.
                        rememberedValue = new TaggedInvokeWrapper(this.callback, (byte) 29);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // Only the 12.0f vertical padding is given explicitly.
                    Modifier padded$default = PaddingModifier.paddingSymmetric(ModifierBridgesKt.labelledClickable(padding, false, null, (Function0) rememberedValue, 3), 0.0f, 12.0f);
                    // Outer row: its children start at the leading edge and are centred
                    // vertically.
                    MeasurePolicy painterResource = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer2, 48);
                    int hashCode = composer2.getCompoundKeyHash();
                    CompositionLocalMap currentLocalState = composer2.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer2, padded$default);
                    ComposeUiNode.Companion preferenceDefaults = ComposeUiNode.Companion;
                    preferenceDefaults.getClass();
                    // The same node constructor serves both the row node and the column node
                    // nested inside it.
                    Function0 settingsPreference = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must be paired with the endNode call after the texts, so
                    // that node nesting stays balanced.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(settingsPreference);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), painterResource);
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentLocalState);
                    Function2 composeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is first inserted or when the
                    // remembered value differs from the current hash; otherwise this write is
                    // skipped.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composer2, hashCode, composeKey);
                    }
                    Function2 composeKey2 = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composer2, composeKey2, materialize);
                    // The column takes all remaining row width (weight 1, fill true), which pushes
                    // the trailing text to the end of the row.
                    Modifier scaleBorder = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                    MeasurePolicy create = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    int hashCode2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap currentLocalState2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialize2 = ComposedModifierKt.materializeModifier(composer2, scaleBorder);
                    // This second node is nested inside the first and is closed by the first
                    // endNode, before the trailing arrow text is added to the outer node.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(settingsPreference);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), create);
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentLocalState2);
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode2)) {
                        NodeUpdater.updateKeyHash(hashCode2, composer2, hashCode2, composeKey);
                    }
                    NodeUpdater.set(composer2, composeKey2, materialize2);
                    // Title at 16sp in the default text color.
                    ActionButton.Text("\u5206\u7ec4\u6392\u5e8f", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3078, 0, 131062);
                    // Subtitle at 12sp, colored with onSurfaceVariant from the color scheme read
                    // through LocalColorScheme at this point.
                    ActionButton.Text("\u6309\u5173\u952e\u8bcd\u5206\u7ec4\u6392\u5e8f\u7ae0\u8282\uff0c\u756a\u5916\u7bc7\u4e0d\u518d\u8dd1\u5230\u6b63\u7bc7\u4e0a\u9762", null, ColorSchemeRoles.onSurfaceVariant(composer2.consume(ColorSchemeKt.getLocalColorScheme())), TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3078, 0, 131058);
                    composer2.endNode();
                    // Trailing text at 18sp in the same muted color as the subtitle.
                    ActionButton.Text("\u203a", null, ColorSchemeRoles.onSurfaceVariant(composer2.consume(ColorSchemeKt.getLocalColorScheme())), TextUnitKt.getSp(18), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3078, 0, 131058);
                    composer2.endNode();
                } else {
                    // When skipped, the previously composed row stays as it was.
                    composer2.skipToGroupEnd();
                }
                break;
            // Same row structure as mode 0, but with different title and subtitle text and wrapper
            // tag 1.
            case 1:
                ColumnScope columnScope2 = (ColumnScope) p1;
                Composer composer3 = (Composer) p2;
                int i2 = ((Integer) p3).intValue();
                Composer composer4 = composer3;
                if (composer4.shouldExecute((i2 & 17) != 16, i2 & 1)) {
                    Modifier padding2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    boolean changed2 = composer4.changed(this.callback);
                    Object rememberedValue2 = composer4.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerSentinels.EMPTY) {
                        rememberedValue2 = new TaggedInvokeWrapper(this.callback, (byte) 1);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    Modifier padded$default2 = PaddingModifier.paddingSymmetric(ModifierBridgesKt.labelledClickable(padding2, false, null, (Function0) rememberedValue2, 3), 0.0f, 12.0f);
                    MeasurePolicy painterResource2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer4, 48);
                    int hashCode3 = composer4.getCompoundKeyHash();
                    CompositionLocalMap currentLocalState3 = composer4.getCurrentCompositionLocalMap();
                    Modifier materialize3 = ComposedModifierKt.materializeModifier(composer4, padded$default2);
                    ComposeUiNode.Companion preferenceDefaults2 = ComposeUiNode.Companion;
                    preferenceDefaults2.getClass();
                    Function0 settingsPreference2 = ComposeUiNode.Companion.getConstructor();
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(settingsPreference2);
                    } else {
                        composer4.useNode();
                    }
                    NodeUpdater.set(composer4, ComposeUiNode.Companion.getSetMeasurePolicy(), painterResource2);
                    NodeUpdater.set(composer4, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentLocalState3);
                    Function2 composeKey3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), hashCode3)) {
                        NodeUpdater.updateKeyHash(hashCode3, composer4, hashCode3, composeKey3);
                    }
                    Function2 composeKey4 = ComposeUiNode.Companion.getSetModifier();
                    // The weight modifier is built here, before the outer modifier is applied.
                    // Neither depends on the other, so the order has no effect on the result.
                    Modifier scaleBorder2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                    NodeUpdater.set(composer4, composeKey4, materialize3);
                    MeasurePolicy create2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer4, 0);
                    int hashCode4 = composer4.getCompoundKeyHash();
                    CompositionLocalMap currentLocalState4 = composer4.getCurrentCompositionLocalMap();
                    Modifier materialize4 = ComposedModifierKt.materializeModifier(composer4, scaleBorder2);
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(settingsPreference2);
                    } else {
                        composer4.useNode();
                    }
                    NodeUpdater.set(composer4, ComposeUiNode.Companion.getSetMeasurePolicy(), create2);
                    NodeUpdater.set(composer4, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentLocalState4);
                    if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), hashCode4)) {
                        NodeUpdater.updateKeyHash(hashCode4, composer4, hashCode4, composeKey3);
                    }
                    NodeUpdater.set(composer4, composeKey4, materialize4);
                    ActionButton.Text("\u9605\u8bfb\u504f\u597d", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3078, 0, 131062);
                    ActionButton.Text("\u6bcf\u9879\u90fd\u80fd\u76f4\u63a5\u6539\u5168\u5c40\u9ed8\u8ba4\u503c\uff0c\u4e5f\u80fd\u5207\u6210\u53ea\u5bf9\u4e00\u672c\u4e66\u751f\u6548", null, ColorSchemeRoles.onSurfaceVariant(composer4.consume(ColorSchemeKt.getLocalColorScheme())), TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3078, 0, 131058);
                    composer4.endNode();
                    ActionButton.Text("\u203a", null, ColorSchemeRoles.onSurfaceVariant(composer4.consume(ColorSchemeKt.getLocalColorScheme())), TextUnitKt.getSp(18), null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3078, 0, 131058);
                    composer4.endNode();
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            // Settings group whose content is a mode 1 row. The group heading and the key given to
            // rememberComposableLambda differ from mode 3.
            case 2:
                LazyItemScope boxScope = (LazyItemScope) p1;
                Composer composer5 = (Composer) p2;
                int i3 = ((Integer) p3).intValue();
                Composer composer6 = composer5;
                if (composer6.shouldExecute((i3 & 17) != 16, i3 & 1)) {
                    // Each run allocates a new SettingsContentLambda. rememberComposableLambda
                    // keeps one lambda for this key within the group and updates its body, so the
                    // group does not see a new lambda identity.
                    CacheSettingsUi.settingsGroup("\u4f5c\u7528\u57df", ComposableLambdaKt.rememberComposableLambda(-1047123680, true, new SettingsContentLambda(this.callback, (byte) 1), composer6, 54), composer6, 54);
                } else {
                    composer6.skipToGroupEnd();
                }
                break;
            // Mirrors mode 2, but the group wraps a mode 0 row. For example, mode 3 creates an
            // instance with mode 0, which remembers a wrapper tagged 29 around the same callback.
            case 3:
                LazyItemScope boxScope2 = (LazyItemScope) p1;
                Composer composer7 = (Composer) p2;
                int i4 = ((Integer) p3).intValue();
                Composer composer8 = composer7;
                if (composer8.shouldExecute((i4 & 17) != 16, i4 & 1)) {
                    CacheSettingsUi.settingsGroup("\u6392\u5e8f", ComposableLambdaKt.rememberComposableLambda(-1403406263, true, new SettingsContentLambda(this.callback, (byte) 0), composer8, 54), composer8, 54);
                } else {
                    composer8.skipToGroupEnd();
                }
                break;
            default:
                // A mode outside 0 to 3 fails only when composed, not when constructed.
                throw new IllegalStateException("SettingsContentLambda mode " + this.mode + " is not built (see SettingsContentLambdaUnbuilt.txt)");
        }
        return Unit.INSTANCE;
    }
}
