/*
 * Renders one of three Compose bodies, chosen by kind, as a Function3 taking a scope receiver, a
 * Composer and Compose change flags. Each constructor fixes kind. The scope-first seven-argument
 * one gives 3, a row of two queue buttons. The list-first one gives 2, a cache list with per-entry
 * and clear-all buttons. The one taking an explicit byte lets the caller choose, and it is the
 * only way to reach 0, a scrolling settings column. invoke casts first, second and third to the
 * types its case expects, so a kind that does not match the stored values throws
 * ClassCastException. Button actions are kept in composer slots and rebuilt only when the inputs
 * they capture change.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.material3.ButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import coil3.ImageLoader;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.data.Folder;
import com.dorvatix.data.MangaDatabase;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SettingsScreenContent2 implements Function3 {
    // Selects which composable body invoke renders.
    public final byte kind;
    public final Context context;
    /**
     * first holds a CoroutineScope in every constructor. second and third hold values that depend
     * on the kind: SharedPreferences and a state for kind 0, the entry list and an ImageLoader for
     * kind 2, and two states for kind 3.
     */
    public final Object first;
    public final Object second;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final Object third;

    /**
     * Builds the queue button row, kind 3. The fifth parameter is stored as third and the sixth as
     * second. Case 3 reads them back in that order, so QueueClearAction receives stateTwo,
     * stateThree, then the fifth and sixth arguments as declared here.
     */
    public SettingsScreenContent2(CoroutineScope first, MutableState stateOne, MutableState stateTwo, MutableState stateThree, MutableState third, MutableState second, Context context) {
        kind = 3;
        this.context = context;
        this.first = first;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.third = third;
        this.second = second;
    }

    /**
     * This constructor takes kind as given. A kind other than 0, 2 or 3 makes invoke compose
     * nothing and simply return Unit.
     */
    public SettingsScreenContent2(Context context, CoroutineScope scope, Object second, MutableState stateOne, MutableState stateTwo, MutableState stateThree, MutableState third, byte kind) {
        this.kind = kind;
        this.context = context;
        first = scope;
        this.second = second;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        MutableState stateThree = this.stateThree;
        MutableState stateOne = this.stateOne;
        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
        Modifier modifier = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        boolean falseValue = false;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // In the padding's two-bit slot (mask 6), 4 marks the padding as changed and 2
                    // as unchanged.
                    int changedFlag = 4;
                    CoroutineScope scope = (CoroutineScope) first;
                    SharedPreferences preferences = (SharedPreferences) second;
                    MutableState thirdState = (MutableState) third;
                    PaddingValues padding = (PaddingValues) scopeArg;
                    Composer rawComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Dereferencing padding makes a null argument fail here with
                    // NullPointerException before anything is composed.
                    padding.getClass();
                    // The composer compares the padding itself only when the caller left its slot
                    // empty. Example: changed 16 with an equal padding becomes 18, and 18 & 0x13
                    // is 18, so the body is skipped. With a different padding it becomes 20, and
                    // 20 & 0x13 is 16, so the body composes.
                    if ((changed & 6) == 0) {
                        changed |= !rawComposer.changed(padding) ? 2 : changedFlag;
                    }
                    // Skip only when the bits equal exactly 18, meaning the padding is reported
                    // unchanged and no other change is flagged. shouldExecute also receives bit 1, so it can
                    // force composition anyway.
                    boolean shouldCompose = (changed & 0x13) != 18;
                    Composer composer = rawComposer;
                    if (composer.shouldExecute(shouldCompose, changed & 1)) {
                        // Modifiers apply from the inside out: the incoming padding, fill max
                        // size, LibraryUi.centeredMaxWidth with 640, vertical scroll with a
                        // remembered scroll state, then PaddingModifier.padding with 16. Because
                        // the 16 is applied after the scroll, it belongs to the scrolled content.
                        Modifier columnModifier = PaddingModifier.padding(ScrollKt.verticalScroll(LibraryUi.centeredMaxWidth(PaddingKt.padding(modifier, padding).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), 640.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16.0F);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignment.Companion.getStart(), composer, 0);
                        // The compound key, the current composition locals and the materialized
                        // modifier are captured here and written onto the column node below.
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // While inserting, a new node is built from factory; otherwise the existing
                        // node is reused. The measure policy, locals and modifier are then written
                        // onto that node.
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on first insertion or when the remembered
                        // hash differs, so an unchanged hash causes no node update.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey);
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        Context context;
                        // context is declared just above and assigned inside this argument list,
                        // so the same context reaches ScanSettingsLambda and the
                        // cacheSettingsScreen call two lines down. The lambda also gets the
                        // preferences, stateOne, stateTwo and the scope.
                        CacheSettingsUi.settingsGroup("\u626b\u63cf\u8bbe\u7f6e",
                                ComposableLambdaKt.rememberComposableLambda(-1635047499, true, new ScanSettingsLambda(preferences, this.stateOne, this.stateTwo, scope, context = this.context), composer, 54), composer, 54);
                        // The second group's body is ContentLambda2 with byte 11, built over
                        // stateThree and third cast to MutableState.
                        CacheSettingsUi.settingsGroup("\u5f52\u6863\u5bc6\u7801", ComposableLambdaKt.rememberComposableLambda(-1002375778, true, new ContentLambda2(stateThree, thirdState, (byte) 11), composer, 54), composer, 54);
                        // The cache section gets the static CacheSettingsUi.cacheEntries list, the
                        // context assigned for the first group, and the scope.
                        CacheSettingsUi.cacheSettingsScreen(context, scope, CacheSettingsUi.cacheEntries, composer, 0);
                        // Closes the column node opened by startReusableNode.
                        composer.endNode();
                    } else {
                        // When skipped, the previous composition of this column, including its
                        // scroll state slot, stays as it was.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // second is the list of CacheEntry rows, first the scope, and third the
                    // ImageLoader handed to every clear action.
                    Iterable entries = (List) second;
                    CoroutineScope scope = (CoroutineScope) first;
                    ImageLoader handle = (ImageLoader) third;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer rawComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();
                    // Only the 0x11 bits are tested here; no parameter slot is checked. Example:
                    // changed 16 gives 16 and skips, while 17 or 0 composes.
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    Composer composer = rawComposer;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // A replace group wraps the loop because the number of rows it emits can
                        // differ from one composition to the next.
                        composer.startReplaceGroup(-347698658);
                        Iterator iterator = entries.iterator();
                        MutableState activeKeyState;
                        Modifier baseModifier;
                        MutableState busyState;
                        Context context;
                        MutableState sizesState;
                        // The fields are reloaded into locals before the hasNext test, so they are
                        // assigned even when the list is empty. Code after the loop reads
                        // busyState, activeKeyState, sizesState, context and baseModifier, so an
                        // empty list still shows the clear-all button and the note.
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            baseModifier = Modifier.Companion;
                            context = this.context;
                            sizesState = this.stateOne;
                            activeKeyState = this.stateTwo;
                            busyState = this.stateThree;
                            if (!hasNext) {
                                break;
                            }
                            CacheEntry entry = (CacheEntry) iterator.next();
                            // Sizes come from the map in stateOne, keyed by relativePath. An entry
                            // missing from the map shows as 0 B.
                            Long cachedSize = (Long) ((Map) sizesState.getValue()).get(entry.relativePath);
                            long size = cachedSize != null ? cachedSize.longValue() : 0L;
                            String activeKey = (String) activeKeyState.getValue();
                            MutableState busy = busyState;
                            // A row is active when stateTwo equals its relativePath.
                            boolean isActive = Intrinsics.areEqual(activeKey, entry.relativePath);
                            Modifier rowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(baseModifier, 1.0F), 0.0F, 8.0F, 1);
                            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                            int compositeKey = composer.getCompoundKeyHash();
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 factory = ComposeUiNode.Companion.getConstructor();
                            // Each row opens its own node here. It stays open until the endNode at
                            // the end of this loop body, after the button has been added.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            NodeUpdater.set(composer, setLocalMap, localMap);
                            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                                NodeUpdater.updateKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                            }
                            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            NodeUpdater.set(composer, setModifier, materialized);
                            // With weight 1 and fill true, the text column takes the width the
                            // size text and the button leave free.
                            Modifier textWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignment.Companion.getStart(), composer, 0);
                            int columnKey = composer.getCompoundKeyHash();
                            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, textWeight);
                            // A nested column node inside the row holds the two texts. It is
                            // closed by the first endNode below.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                            NodeUpdater.set(composer, setLocalMap, columnLocalMap);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                                NodeUpdater.updateKeyHash(columnKey, composer, columnKey, setCompositeKey);
                            }
                            NodeUpdater.set(composer, setModifier, columnMaterialized);
                            // The title is drawn at 16 sp. The description follows at 12 sp in the
                            // color scheme's onSurfaceVariant.
                            ActionButton.Text(entry.title, null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                                    131062);
                            String description = entry.description;
                            long smallSize = TextUnitKt.getSp(12);
                            CompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
                            ActionButton.Text(description, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(colorsLocal)), smallSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072,
                                    0, 131058);
                            // Closes the text column. The size text and the button that follow are
                            // its siblings inside the row.
                            composer.endNode();
                            // Human-readable byte count
                            String sizeText = size < 1024L ? size + " B"
                                    : size < 1048576L ? size / 1024L + " KB"
                                    : size < 1073741824L
                                    ? String.format("%.1f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(size / 1.048576E06)}, 1)).concat(" MB")
                                    : String.format("%.2f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(size / 1.073741824E09)}, 1)).concat(" GB");
                            // The size text above steps at powers of 1024. 1536 gives 1 KB by
                            // integer division, 5242880 gives 5.0 MB, and 3221225472 gives 3.00
                            // GB. The MB and GB forms use String.format with the default locale,
                            // so the decimal separator can vary.
                            long sizeFont = TextUnitKt.getSp(14);
                            long secondaryColor = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(colorsLocal));
                            ActionButton.Text(sizeText, PaddingModifier.paddingEdges(baseModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11), secondaryColor, sizeFont, null, 0L, null, 0L, 0, false, 0, 0,
                                    null, composer, 3120, 0, 131056);
                            // changedInstance compares by identity and changed by equals. Any
                            // change rebuilds this row's CacheClearAction (byte 11). Remembered
                            // slots are read in call order, so each row's action occupies its own
                            // position, following the list order.
                            boolean invalid = composer.changedInstance(scope) | composer.changed(entry) | composer.changedInstance(context) | composer.changedInstance(handle);
                            Object clearAction = composer.rememberedValue();
                            if (invalid || clearAction == empty) {
                                clearAction = new CacheClearAction(scope, entry, handle, activeKeyState, sizesState, context, (byte) 11);
                                composer.updateRememberedValue(clearAction);
                            }
                            // The row button is disabled while this row is active or while
                            // stateThree reports busy. Its label is a CacheClearLabel given
                            // isActive.
                            SettingsButtons.textButton((Function0) clearAction, null, !isActive && !(Boolean) busy.getValue(), null, null, null,
                                    ComposableLambdaKt.rememberComposableLambda(663978801, true, new CacheClearLabel((byte) 4, isActive), composer, 54), composer, 805306368, 506);
                            // Closes the row node opened at the top of this iteration.
                            composer.endNode();
                        }
                        // Closes the startReplaceGroup group opened before the loop. Each row node was already
                        // closed inside the loop.
                        composer.endReplaceGroup();
                        // Clear-all is enabled only when nothing is busy and stateTwo is null,
                        // meaning no row is active.
                        boolean enabled = !(Boolean) busyState.getValue() && (String) activeKeyState.getValue() == null;
                        Modifier buttonModifier = PaddingModifier.paddingEdges(SizeKt.fillMaxWidth(baseModifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                        // The clear-all CacheClearAction (byte 12) captures the whole list.
                        // Because changedInstance compares by identity, only a different list
                        // object rebuilds it, not a change of contents within the same object.
                        boolean invalid = composer.changedInstance(scope) | composer.changedInstance(entries) | composer.changedInstance(context) | composer.changedInstance(handle);
                        Object remembered = composer.rememberedValue();
                        Object clearAllAction;
                        MutableState labelState;
                        // labelState ends up as busyState on both branches, and it feeds the
                        // clear-all button's label.
                        if (!invalid && remembered != empty) {
                            clearAllAction = remembered;
                            labelState = busyState;
                        } else {
                            clearAllAction = new CacheClearAction(scope, entries, handle, labelState = busyState, sizesState, context, (byte) 12);
                            composer.updateRememberedValue(clearAllAction);
                        }
                        SettingsButtons.button((Function0) clearAllAction, buttonModifier, enabled, null, null, null, null, null,
                                ComposableLambdaKt.rememberComposableLambda(1746183699, true, new CacheClearLabel(labelState, (byte) 6), composer, 54), composer, 805306416, 504);
                        long noteSize = TextUnitKt.getSp(11);
                        long noteColor = ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        // A fixed note at 11 sp in the onSurfaceVariant color follows the
                        // clear-all button.
                        ActionButton.Text("\u6b63\u5728\u9605\u8bfb\u7684\u4e66\u4e0d\u53d7\u5f71\u54cd\uff0c\u9000\u51fa\u9605\u8bfb\u540e\u7f13\u5b58\u4f1a\u6309\u9700\u91cd\u5efa",
                                PaddingModifier.paddingEdges(baseModifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), noteColor, noteSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 3126, 0, 131056);
                        return unit;
                    }
                    // When skipped, the rows, the clear-all button and the note keep their
                    // previous composition.
                    composer.skipToGroupEnd();
                    return unit;
                }
            case 3:
                {
                    // first is the scope. third and second hold the states given as the fifth and
                    // sixth constructor arguments.
                    CoroutineScope scope = (CoroutineScope) first;
                    MutableState thirdState = (MutableState) third;
                    MutableState secondState = (MutableState) second;
                    RowScope rowScope = (RowScope) scopeArg;
                    Composer rawComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    rowScope.getClass();
                    // This uses the same 0x11 test as the list case; falseValue is plain false.
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : falseValue;
                    int forceFlag = changed & 1;
                    Composer composer = rawComposer;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        Context context = this.context;
                        // QueuePauseAction (byte 7), over the context and stateOne, is remembered
                        // and rebuilt only when the context differs by equals.
                        boolean contextChanged = composer.changed(context);
                        Object firstAction = composer.rememberedValue();
                        if (contextChanged || firstAction == empty) {
                            firstAction = new QueuePauseAction(context, stateOne, (byte) 7);
                            composer.updateRememberedValue(firstAction);
                        }
                        // The first button's label is StatusPanelLambda over stateOne with byte 8.
                        ButtonKt.TextButton((Function0) firstAction, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-769054122, true, new StatusPanelLambda(stateOne, (byte) 8), composer, 54), composer,
                                805306368, 510);
                        // QueueClearAction (byte 14) is rebuilt when the context or the scope
                        // differs. Its slot is read after the pause action's slot, so the two
                        // reads must keep this order.
                        boolean invalid = composer.changed(context) | composer.changed(scope);
                        Object secondAction = composer.rememberedValue();
                        if (invalid || secondAction == empty) {
                            QueueClearAction action = new QueueClearAction(context, scope, this.stateTwo, this.stateThree, thirdState, secondState, (byte) 14);
                            composer.updateRememberedValue(action);
                            secondAction = action;
                        }
                        // The second button uses the fixed label lambda
                        // ComposableLambdas.queueClearContent.
                        ButtonKt.TextButton((Function0) secondAction, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.queueClearContent, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
        // This is reached for any kind other than 0, 2 or 3, with nothing composed.
        return unit;
    }

    /**
     * Builds the cache list body, kind 2. Case 2 uses stateOne as the size map, stateTwo as the
     * active key and stateThree as the busy flag.
     */
    public SettingsScreenContent2(List second, CoroutineScope first, Context context, ImageLoader third, MutableState stateOne, MutableState stateTwo, MutableState stateThree) {
        kind = 2;
        this.second = second;
        this.first = first;
        this.context = context;
        this.third = third;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
    }
}
