package unnamed;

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

/**
 * Composable lambda holder whose invoke renders one of five bodies, chosen by kind: 0 to 3, or any
 * other value for the default body. first, second and third are untyped and cast per kind, so a
 * constructor must store the types that its kind's branch casts to.
 */
public final class SettingsScreenContent2 implements Function3 {
    // Selects which composable body invoke renders.
    public final byte kind;
    public final Context context;
    public final Object first;
    public final Object second;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final Object third;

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
     * The parameters are the receiver scope, the composer and the changed bitmask. Every branch
     * returns unit, and each group or node it opens is closed before that return.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        MutableState stateThree = this.stateThree;
        MutableState stateOne = this.stateOne;
        Arrangement.Vertical columnArrangement = Arrangements.top;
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
                    // Bit value 4 marks the padding as unchanged since the last composition; 2
                    // marks it as changed.
                    int changedFlag = 4;
                    vm0 scope = (vm0) first;
                    SharedPreferences preferences = (SharedPreferences) second;
                    MutableState thirdState = (MutableState) third;
                    at3 padding = (at3) scopeArg;
                    Composer rawComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    padding.getClass();
                    // Only probe the padding when the caller left its two stability bits unset.
                    if ((changed & 6) == 0) {
                        changed |= !((df0) rawComposer).f(padding) ? 2 : changedFlag;
                    }
                    // Skip only when the bits equal exactly 18, meaning the padding is reported
                    // unchanged and no other change is flagged. T also receives bit 1, so it can
                    // force composition anyway.
                    boolean shouldCompose = (changed & 0x13) != 18;
                    df0 composer = (df0) rawComposer;
                    if (composer.T(changed & 1, shouldCompose)) {
                        // Padding is applied first, the width is capped at 640 and the content is
                        // wrapped in a scroll area, with 16 of inner padding added last.
                        jb3 columnModifier = ef2.K(r52.J(d95.q(d95.t(ef2.J(modifier, padding).e(d95.c), 2), 640.0F), r52.G(composer), true), 16.0F);
                        ka0 columnPolicy = ia0.a(columnArrangement, z2.y, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        zz3 localMap = composer.l();
                        jb3 materialized = fu0.y(composer, columnModifier);
                        qe0.b.getClass();
                        vf0 factory = pe0.b;
                        composer.g0();
                        // While S is set, a new node is built from factory; otherwise the existing
                        // node is reused. The measure policy, locals and modifier are then written
                        // onto that node.
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.p0();
                        }
                        n42.N(composer, pe0.f, columnPolicy);
                        n42.N(composer, pe0.e, localMap);
                        bf setCompositeKey = pe0.g;
                        // The composite key is rewritten only on insertion or when the stored key
                        // differs, which avoids a write on every recomposition.
                        if (composer.S || !k52.s(composer.Q(), compositeKey)) {
                            aa0.u(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        n42.N(composer, pe0.d, materialized);
                        Context context;
                        mi5.c("\u626b\u63cf\u8bbe\u7f6e",
                                k52.N(-1635047499, new pv1(preferences, this.stateOne, this.stateTwo, scope, context = this.context), composer), composer, 54);
                        mi5.c("\u5f52\u6863\u5bc6\u7801", k52.N(-1002375778, new im(stateThree, thirdState, (byte) 1), composer), composer, 54);
                        mi5.a(context, scope, tn1.a, composer, 0);
                        // Closes the column node opened by g0.
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 1:
                {
                    int changedFlag = 4;
                    List list = (List) first;
                    ot1 gridState = (ot1) second;
                    Function1 onItemClick = (Function1) third;
                    at3 padding = (at3) scopeArg;
                    Composer rawComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    dt center = z2.q;
                    padding.getClass();
                    if ((changed & 6) == 0) {
                        changed |= !((df0) rawComposer).f(padding) ? 2 : changedFlag;
                    }
                    boolean shouldCompose = (changed & 0x13) != 18;
                    df0 composer = (df0) rawComposer;
                    if (composer.T(changed & 1, shouldCompose)) {
                        // Branch order sets priority: an error beats loading, loading beats empty,
                        // and the grid shows only when none of those apply.
                        if ((String) stateOne.getValue() != null) {
                            // Error message
                            composer.c0(-1204112227);
                            jb3 boxModifier = ef2.J(d95.c, padding);
                            s73 boxPolicy = qw.c(center, false);
                            int compositeKey = Long.hashCode(composer.T);
                            zz3 localMap = composer.l();
                            jb3 materialized = fu0.y(composer, boxModifier);
                            qe0.b.getClass();
                            vf0 factory = pe0.b;
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            n42.N(composer, pe0.f, boxPolicy);
                            n42.N(composer, pe0.e, localMap);
                            bf setCompositeKey = pe0.g;
                            if (composer.S || !k52.s(composer.Q(), compositeKey)) {
                                aa0.u(compositeKey, composer, compositeKey, setCompositeKey);
                            }
                            n42.N(composer, pe0.d, materialized);
                            // The value is read again rather than reused from the check; a null at
                            // this point falls back to an empty string.
                            String value = (String) stateOne.getValue();
                            c06.b(value == null ? "" : value, null, ((z90) composer.j(ba0.a)).s, 0L, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, composer, 0, 0, 131066);
                            composer.p(true);
                            // Each c0 group is matched by p(false) after the node closes with
                            // p(true). Dropping either call unbalances the slot table for the
                            // sibling branches.
                            composer.p(false);
                        } else if ((List) this.stateTwo.getValue() == null) {
                            // Still loading
                            composer.c0(-1204105453);
                            jb3 boxModifier = ef2.J(d95.c, padding);
                            s73 boxPolicy = qw.c(center, false);
                            int compositeKey = Long.hashCode(composer.T);
                            zz3 localMap = composer.l();
                            jb3 materialized = fu0.y(composer, boxModifier);
                            qe0.b.getClass();
                            vf0 factory = pe0.b;
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            n42.N(composer, pe0.f, boxPolicy);
                            n42.N(composer, pe0.e, localMap);
                            bf setCompositeKey = pe0.g;
                            if (composer.S || !k52.s(composer.Q(), compositeKey)) {
                                aa0.u(compositeKey, composer, compositeKey, setCompositeKey);
                            }
                            n42.N(composer, pe0.d, materialized);
                            x64.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                            composer.p(true);
                            composer.p(false);
                        } else if (list.isEmpty()) {
                            composer.c0(-1204099844);
                            jb3 boxModifier = ef2.J(d95.c, padding);
                            s73 boxPolicy = qw.c(center, false);
                            int compositeKey = Long.hashCode(composer.T);
                            zz3 localMap = composer.l();
                            jb3 materialized = fu0.y(composer, boxModifier);
                            qe0.b.getClass();
                            vf0 factory = pe0.b;
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            n42.N(composer, pe0.f, boxPolicy);
                            n42.N(composer, pe0.e, localMap);
                            bf setCompositeKey = pe0.g;
                            if (composer.S || !k52.s(composer.Q(), compositeKey)) {
                                aa0.u(compositeKey, composer, compositeKey, setCompositeKey);
                            }
                            n42.N(composer, pe0.d, materialized);
                            c06.b("\u672c\u7cfb\u5217\u6682\u65e0\u53ef\u89c1\u5377", null, ((z90) composer.j(ba0.a)).s, 0L,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            composer.c0(-1204089052);
                            jb3 columnModifier = ef2.J(d95.c, padding);
                            ka0 columnPolicy = ia0.a(columnArrangement, z2.y, composer, 0);
                            int compositeKey = Long.hashCode(composer.T);
                            zz3 localMap = composer.l();
                            jb3 materialized = fu0.y(composer, columnModifier);
                            qe0.b.getClass();
                            vf0 factory = pe0.b;
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            // These setters are kept in locals because the nested header row
                            // reuses them, along with factory, for its own node.
                            bf setMeasurePolicy = pe0.f;
                            n42.N(composer, setMeasurePolicy, columnPolicy);
                            bf setLocalMap = pe0.e;
                            n42.N(composer, setLocalMap, localMap);
                            bf setCompositeKey = pe0.g;
                            if (composer.S || !k52.s(composer.Q(), compositeKey)) {
                                aa0.u(compositeKey, composer, compositeKey, setCompositeKey);
                            }
                            bf setModifier = pe0.d;
                            n42.N(composer, setModifier, materialized);
                            // Header row: item count and toggle
                            jb3 headerModifier = ef2.L(d95.d(modifier, 1.0F), 12.0F, 4.0F);
                            av4 rowPolicy = zu4.a(sm.f, z2.w, composer, 54);
                            int rowKey = Long.hashCode(composer.T);
                            zz3 rowLocalMap = composer.l();
                            jb3 rowMaterialized = fu0.y(composer, headerModifier);
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            n42.N(composer, setMeasurePolicy, rowPolicy);
                            n42.N(composer, setLocalMap, rowLocalMap);
                            if (composer.S || !k52.s(composer.Q(), rowKey)) {
                                aa0.u(rowKey, composer, rowKey, setCompositeKey);
                            }
                            n42.N(composer, setModifier, rowMaterialized);
                            // Shows the item count, for example 7 for a list of seven, followed by
                            // a suffix.
                            String countText = aa0.h(list.size(), " \u9879");
                            long fontSize = d32.t(12);
                            c06.b(countText, null, ((z90) composer.j(ba0.a)).s, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072,
                                    0, 131058);
                            // The toggle lambda is created once and cached in the slot. It only
                            // captures stateThree, so it never needs rebuilding.
                            Object toggle = composer.Q();
                            if (toggle == empty) {
                                toggle = new tv1(stateThree, (byte) 16);
                                composer.m0(toggle);
                            }
                            gw.l((Function0) toggle, null, false, null, null, new ct3(8.0F, 0.0F, 8.0F, 0.0F),
                                    k52.N(-2072867410, new an1(stateThree, (byte) 7), composer), composer, 817889286, 382);
                            composer.p(true);
                            ct3 gridPadding = new ct3(12.0F, 12.0F, 12.0F, 12.0F);
                            qm horizontalSpacing = new qm(8.0F, true, new nl((byte) 6));
                            qm verticalSpacing = new qm(12.0F, true, new nl((byte) 6));
                            zo2 fillWeight = new zo2(1.0F, true);
                            // Bitwise OR, not ||, so every h/f call runs and records its key, even
                            // after one has already returned true.
                            boolean inputsChanged = composer.h(list) | composer.f(onItemClick);
                            Context context = this.context;
                            boolean invalid = inputsChanged | composer.h(context);
                            Object gridContent = composer.Q();
                            // The grid content lambda is rebuilt when the list, click handler or
                            // context changes, or when the slot is still empty.
                            if (invalid || gridContent == empty) {
                                gridContent = new gk(list, onItemClick, context, (byte) 11);
                                composer.m0(gridContent);
                            }
                            h62.b(gridState, fillWeight, null, gridPadding, verticalSpacing, horizontalSpacing, null, false, null, (Function1) gridContent, composer, 1772544, 916);
                            // The first p(true) closes the column node and p(false) closes the c0
                            // group; the header row was closed earlier.
                            composer.p(true);
                            composer.p(false);
                        }
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 2:
                {
                    Iterable entries = (List) second;
                    CoroutineScope scope = (CoroutineScope) first;
                    ImageLoader handle = (ImageLoader) third;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer rawComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    Composer composer = rawComposer;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        composer.startReplaceGroup(-347698658);
                        Iterator iterator = entries.iterator();
                        MutableState activeKeyState;
                        Modifier baseModifier;
                        MutableState busyState;
                        Context context;
                        MutableState sizesState;
                        // The state fields are reloaded on every pass so they hold values after
                        // the loop exits, where the clear-all button reads them.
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
                            // A key missing from the size map counts as 0 bytes and shows as "0
                            // B".
                            Long cachedSize = (Long) ((Map) sizesState.getValue()).get(entry.relativePath);
                            long size = cachedSize != null ? cachedSize.longValue() : 0L;
                            String activeKey = (String) activeKeyState.getValue();
                            MutableState busy = busyState;
                            // The row whose key matches the active key is treated as in progress,
                            // and its own clear button is disabled.
                            boolean isActive = Intrinsics.areEqual(activeKey, entry.relativePath);
                            Modifier rowModifier = PaddingModifiers.paddingSymmetricDefault(SizeKt.fillMaxWidth(baseModifier, 1.0F), 0.0F, 8.0F, 1);
                            Alignment.Vertical centerVertically = Alignments.centerVertically;
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                            int compositeKey = composer.getCompoundKeyHash();
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 factory = UiNodeSetters.CONSTRUCTOR;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Function2 setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                            NodeUpdates.set(composer, setMeasurePolicy, rowPolicy);
                            Function2 setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
                            NodeUpdates.set(composer, setLocalMap, localMap);
                            Function2 setCompositeKey = UiNodeSetters.SET_KEY_HASH;
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                                NodeUpdates.applyKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                            }
                            Function2 setModifier = UiNodeSetters.SET_MODIFIER;
                            // The text column takes weight 1, so the size label and button keep
                            // their natural width at the row end.
                            NodeUpdates.set(composer, setModifier, materialized);
                            Modifier textWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignments.start, composer, 0);
                            int columnKey = composer.getCompoundKeyHash();
                            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, textWeight);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(composer, setMeasurePolicy, columnPolicy);
                            NodeUpdates.set(composer, setLocalMap, columnLocalMap);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                                NodeUpdates.applyKeyHash(columnKey, composer, columnKey, setCompositeKey);
                            }
                            NodeUpdates.set(composer, setModifier, columnMaterialized);
                            ActionButton.Text(entry.title, null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                                    131062);
                            String description = entry.description;
                            long smallSize = TextUnits.sp(12);
                            CompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
                            ActionButton.Text(description, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(colorsLocal)), smallSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072,
                                    0, 131058);
                            composer.endNode();
                            // Human-readable byte count
                            String sizeText = size < 1024L ? size + " B"
                                    : size < 1048576L ? size / 1024L + " KB"
                                    : size < 1073741824L
                                    ? String.format("%.1f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(size / 1.048576E06)}, 1)).concat(" MB")
                                    : String.format("%.2f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(size / 1.073741824E09)}, 1)).concat(" GB");
                            long sizeFont = TextUnits.sp(14);
                            long secondaryColor = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(colorsLocal));
                            ActionButton.Text(sizeText, PaddingModifiers.paddingEdgesDefault(baseModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11), secondaryColor, sizeFont, null, 0L, null, 0L, 0, false, 0, 0,
                                    null, composer, 3120, 0, 131056);
                            // The per-row clear action is keyed on the entry as well, so each row
                            // caches its own action.
                            boolean invalid = composer.changedInstance(scope) | composer.changed(entry) | composer.changedInstance(context) | composer.changedInstance(handle);
                            Object clearAction = composer.rememberedValue();
                            if (invalid || clearAction == empty) {
                                clearAction = new CacheClearAction(scope, entry, handle, activeKeyState, sizesState, context, (byte) 11);
                                composer.updateRememberedValue(clearAction);
                            }
                            // A row can be cleared only when it is not the active one and nothing
                            // is busy.
                            SettingsButtons.textButton((Function0) clearAction, null, !isActive && !(Boolean) busy.getValue(), null, null, null,
                                    ComposableLambdaKt.rememberComposableLambda(663978801, true, new CacheClearLabel((byte) 4, isActive), composer, 54), composer, 805306368, 506);
                            composer.endNode();
                        }
                        // Closes the c0 group opened before the loop. Each row node was already
                        // closed inside the loop.
                        composer.endReplaceGroup();
                        // Clear-all is enabled only when nothing is busy and no single entry is
                        // being cleared.
                        boolean enabled = !(Boolean) busyState.getValue() && (String) activeKeyState.getValue() == null;
                        Modifier buttonModifier = PaddingModifiers.paddingEdgesDefault(SizeKt.fillMaxWidth(baseModifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                        // The cached action is keyed on the entries iterable, so a new list
                        // instance rebuilds it.
                        boolean invalid = composer.changedInstance(scope) | composer.changedInstance(entries) | composer.changedInstance(context) | composer.changedInstance(handle);
                        Object remembered = composer.rememberedValue();
                        Object clearAllAction;
                        MutableState labelState;
                        if (!invalid && remembered != empty) {
                            clearAllAction = remembered;
                            labelState = busyState;
                        } else {
                            // Both paths set labelState to busyState, so the button label follows
                            // busy.
                            clearAllAction = new CacheClearAction(scope, entries, handle, labelState = busyState, sizesState, context, (byte) 12);
                            composer.updateRememberedValue(clearAllAction);
                        }
                        SettingsButtons.button((Function0) clearAllAction, buttonModifier, enabled, null, null, null, null, null,
                                ComposableLambdaKt.rememberComposableLambda(1746183699, true, new CacheClearLabel(labelState, (byte) 6), composer, 54), composer, 805306416, 504);
                        long noteSize = TextUnits.sp(11);
                        long noteColor = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        ActionButton.Text("\u6b63\u5728\u9605\u8bfb\u7684\u4e66\u4e0d\u53d7\u5f71\u54cd\uff0c\u9000\u51fa\u9605\u8bfb\u540e\u7f13\u5b58\u4f1a\u6309\u9700\u91cd\u5efa",
                                PaddingModifiers.paddingEdgesDefault(baseModifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), noteColor, noteSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 3126, 0, 131056);
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
            case 3:
                {
                    vm0 scope = (vm0) first;
                    MutableState thirdState = (MutableState) third;
                    MutableState secondState = (MutableState) second;
                    bv4 rowScope = (bv4) scopeArg;
                    Composer rawComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    rowScope.getClass();
                    // Composition is skipped only when the changed bits equal exactly 16, which
                    // means the scope is unchanged.
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : falseValue;
                    int forceFlag = changed & 1;
                    df0 composer = (df0) rawComposer;
                    if (composer.T(forceFlag, shouldCompose)) {
                        Context context = this.context;
                        boolean contextChanged = composer.h(context);
                        Object firstAction = composer.Q();
                        // This action is keyed only on the context, even though it also captures
                        // stateOne.
                        if (contextChanged || firstAction == empty) {
                            firstAction = new au1(context, stateOne, (byte) 7);
                            composer.m0(firstAction);
                        }
                        gw.l((Function0) firstAction, null, false, null, null, null, k52.N(-769054122, new l45(stateOne, (byte) 8), composer), composer,
                                805306368, 510);
                        boolean invalid = composer.h(context) | composer.h(scope);
                        Object secondAction = composer.Q();
                        // The second action is rebuilt when the context or scope changes. The four
                        // states it captures do not affect the key.
                        if (invalid || secondAction == empty) {
                            rn0 action = new rn0(context, scope, this.stateTwo, this.stateThree, thirdState, secondState, (byte) 14);
                            composer.m0(action);
                            secondAction = action;
                        }
                        gw.l((Function0) secondAction, null, false, null, null, null, p90.R, composer, 805306368, 510);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            default:
                {
                    vm0 scope = (vm0) first;
                    MangaDatabase database = (MangaDatabase) second;
                    MutableState thirdState = (MutableState) third;
                    iq2 itemScope = (iq2) scopeArg;
                    Composer rawComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    itemScope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    df0 composer = (df0) rawComposer;
                    if (composer.T(forceFlag, shouldCompose)) {
                        // An 8-high spacer sits above the button.
                        p62.d(composer, d95.f(modifier, 8.0F));
                        Context context = this.context;
                        // The action is rebuilt when the context, scope or database changes. The
                        // states are captured in the lambda, not used as keys.
                        boolean invalid = composer.h(context) | composer.h(scope) | composer.h(database);
                        Object action = composer.Q();
                        MutableState folderState = this.stateOne;
                        MutableState highlightState = this.stateTwo;
                        MutableState currentFolderState;
                        if (!invalid && action != empty) {
                            currentFolderState = folderState;
                        } else {
                            MutableState currentHighlightState;
                            action = new un0(context, scope, currentFolderState = folderState, currentHighlightState = highlightState, this.stateThree, thirdState, database);
                            highlightState = currentHighlightState;
                            composer.m0(action);
                        }
                        Function0 onClick = (Function0) action;
                        jb3 fillWidth = d95.d(modifier, 1.0F);
                        // The button is enabled only while a folder is selected.
                        boolean hasFolder = (Folder) currentFolderState.getValue() != null;
                        yz colors;
                        // Highlighted mode swaps the container colour for the theme's w colour.
                        // The c0 keys differ per branch so that each branch keeps separate slots.
                        if ((Boolean) highlightState.getValue()) {
                            composer.c0(1767514116);
                            ct3 defaultPadding = zz.a;
                            r71 colorsLocal = ba0.a;
                            long accentColor = ((z90) composer.j(colorsLocal)).w;
                            long unspecified = t90.h;
                            yz defaults = zz.a((z90) composer.j(colorsLocal));
                            // The value 16 is treated here as "unspecified": any colour equal to
                            // it falls back to the matching default. Because t90.h is passed in,
                            // the other three colours always resolve to the defaults unless t90.h
                            // differs from 16.
                            long containerColor = accentColor == 16L ? defaults.a : accentColor;
                            long contentColor = unspecified != 16L ? unspecified : defaults.b;
                            long disabledContainerColor = unspecified != 16L ? unspecified : defaults.c;
                            long disabledContentColor = unspecified == 16L ? defaults.d : unspecified;
                            colors = new yz(containerColor, contentColor, disabledContainerColor, disabledContentColor);
                            composer.p(false);
                        } else {
                            composer.c0(1767517364);
                            ct3 defaultPadding = zz.a;
                            colors = zz.a((z90) composer.j(ba0.a));
                            composer.p(false);
                        }
                        gw.a(onClick, fillWidth, hasFolder, null, colors, null, null, null, k52.N(-416550666, new l45(highlightState, (byte) 19), composer), composer,
                                805306416, 488);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor. The caller picks kind, and it must be 0, or a value outside 1 to 3 for
     * the default body, with second holding that branch's type.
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

    /**
     * Builds the kind 2 body: a list of entries with per-entry and clear-all actions.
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

    /**
     * Builds the kind 1 body: the error, loading, empty or grid view for a list.
     */
    public SettingsScreenContent2(List first, MutableState stateOne, MutableState stateTwo, LazyGridState second, Function1 third, Context context, MutableState stateThree) {
        kind = 1;
        this.first = first;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.second = second;
        this.third = third;
        this.context = context;
        this.stateThree = stateThree;
    }
}
