/*
 * Renders the archive-password settings screen as a Compose composable lambda whose body is chosen
 * by kind. Kind 10 draws a settings group and nests a kind 11 instance, built from the same two
 * states, as its content. Kind 11 draws a summary row whose title counts the entries in the second
 * state's set, with a remembered callback built from the first state attached to the row modifier.
 * Kind 0 draws a full-screen column holding an input row bound to the first state, a hint line, a
 * divider and a lazy list whose content is built from the second state.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ColorScheme;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.List;
import java.util.Set;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;

public final class ContentLambda2 implements Function3 {
    /**
     * Selects the body that invoke runs. Only 0, 10 and 11 are handled.
     */
    public final byte kind;
    /**
     * Kind 0 reads its value as the text field's String and gives it to the text field's setter.
     * Kind 11 gives it to the row's callback.
     */
    public final MutableState firstState;
    /**
     * Kind 11 reads its value as a Set whose size goes into the title. Kind 0 gives it to the lazy
     * list content and to the button action.
     */
    public final MutableState secondState;

    public ContentLambda2(MutableState mutableState, MutableState mutableState2, byte kind) {
        this.kind = kind;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    // kind selects which composable body this shared lambda class renders
    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object receiver, Object obj, Object obj2) {
        byte kind = this.kind;
        Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // This is the sentinel that rememberedValue returns for a slot that was never written.
        // Each remember block below compares against it to decide whether to create its object.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // mutableState aliases secondState and mutableState2 aliases firstState. Every case uses
        // these aliases, so keep the mapping straight when editing.
        MutableState mutableState = this.secondState;
        MutableState mutableState2 = this.firstState;
        boolean falseValue = false;
        // Cases 0 and 11 emit layout nodes directly. Case 10 only wraps a kind 11 lambda in a
        // settings group.
        switch (kind) {
            case 0:
                {
                    // Arguments arrive untyped through Function3 in this order: receiver,
                    // composer, changed bitmask.
                    PaddingValues contentPadding = (PaddingValues) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // getClass() throws NullPointerException on a null receiver, so a null padding
                    // fails here instead of later inside layout.
                    contentPadding.getClass();
                    // If neither the 2 bit nor the 4 bit is set, the caller gave no change
                    // information for the padding. The composer is then asked: 4 means changed, 2
                    // means same.
                    if ((intValue & 6) == 0) {
                        intValue |= composerScope.changed(contentPadding) ? 4 : 2;
                    }
                    // 0x13 keeps the 1, 2 and 16 bits. The result is 18 only when the padding is
                    // the same, bit 16 is set and bit 1 is clear. Example: intValue 16 with an
                    // equal padding becomes 18, so changed is false and the body may be skipped.
                    // With a new padding it becomes 20, 20 & 0x13 is 16, and the body runs.
                    boolean changed = (intValue & 0x13) != 18;
                    Composer composerImpl = composerScope;
                    // When shouldExecute is false, the else branch skips to the group end and the
                    // previous output stays in place.
                    if (composerImpl.shouldExecute(changed, intValue & 1)) {
                        // This fill-size modifier is reused later as the LazyColumn's modifier, so
                        // the list also asks to fill the space it is given.
                        Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        Modifier modifier = PaddingKt.padding(fillElement, contentPadding);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composerImpl, 0);
                        int hashCode = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Every layout node follows the same order. Start a reusable node, create
                        // it on first insertion or reuse the existing one, then set measure
                        // policy, composition locals, key hash and modifier. Emit the children,
                        // then call endNode.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composerImpl, setLocals, localMap);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash update runs only on insertion or when the remembered value
                        // differs from the current hash. An unchanged hash on recomposition causes
                        // no update.
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                            NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composerImpl, setModifier, materialized);
                        Modifier.Companion modifierCompanion2 = Modifier.Companion;
                        // This starts the second node, a full-width padded row. Its children are
                        // vertically centred and spaced with spacedBy(8), and it holds the text
                        // field and the button.
                        Modifier rowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion2, 1.0F), 16.0F, 8.0F);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        Arrangement.HorizontalOrVertical spacedArrangement = LibraryUi.spacedBy(8.0F);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacedArrangement, centerVertically, composerImpl, 54);
                        int hashCode1 = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap localMap1 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized1 = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composerImpl, setLocals, localMap1);
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode1))) {
                            NodeUpdater.updateKeyHash(hashCode1, composerImpl, hashCode1, setKeyHash);
                        }
                        NodeUpdater.set(composerImpl, setModifier, materialized1);
                        String value = (String) mutableState2.getValue();
                        // Remembered slots are read in a fixed order during composition. The three
                        // remember blocks in this case must keep their order and count, or
                        // recomposition will read the wrong slot.
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            // Created only on the first composition and then stored, so the text
                            // field gets the same setter object on every recomposition.
                            rememberedValue = new StateValueSetter(mutableState2, (byte) 1);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // Weight 1 with fill true lets the text field take the row width left over
                        // after the button.
                        TextFields.textField(value, (Function1) rememberedValue, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), false, false, null, null, PasswordDialogs.textFieldLabel, null, null, null,
                                null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 12582960, 12582912,
                                8257400);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (rememberedValue2 == empty) {
                            // The button action captures both states: first state, then second
                            // state.
                            rememberedValue2 = new TwoStateAction(mutableState2, mutableState, (byte) 0);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        SettingsButtons.textButton((ActionCallback) rememberedValue2, null, false, null, null, null, PasswordDialogs.buttonContent, composerImpl, 196614, 62);
                        // Closes the row. The hint, divider and list below are children of the
                        // outer column.
                        composerImpl.endNode();
                        long fontSize = TextUnitKt.getSp(12);
                        // The hint colour is the secondary role of the current color scheme. It is
                        // read through the composition local, so a theme change recomposes this
                        // text.
                        long color = ColorSchemeRoles.secondary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                        ActionButton.Text("加密压缩包打开时自动尝试，命中的优先（本地/SMB/WebDAV 通用）",
                                PaddingModifier.paddingEdges(modifierCompanion2, 16.0F, 0.0F, 16.0F, 8.0F, 2), color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composerImpl, 3126, 0, 131056);
                        SpacerDividerKt.SpacerDivider(null, 0.0F, 0L, 7, composerImpl, 0);
                        // The list padding is zero on every edge, because the outer column already
                        // applies contentPadding.
                        PaddingValues listPadding = LibraryUi.paddingValues(0.0F, 0.0F, 0.0F, 0.0F);
                        Object rememberedValue3 = composerImpl.rememberedValue();
                        if (rememberedValue3 == empty) {
                            // The list content function is remembered with the second state, so
                            // LazyColumn gets the same content object on each recomposition.
                            rememberedValue3 = new StateValueSetter(mutableState, (byte) 2);
                            composerImpl.updateRememberedValue(rememberedValue3);
                        }
                        LazyDslKt.LazyColumn(fillElement, null, listPadding, false, null, null, null, true, null, (Function1) rememberedValue3, composerImpl, 805306758, 506);
                        // Closes the outer column opened at the start of this case.
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    // The receiver here is a lazy-list item scope. It is only null-checked and
                    // never read further.
                    LazyItemScope boxScope = (LazyItemScope) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boxScope.getClass();
                    // No changed() query is made here. With mask 0x11, intValue 16 gives 16, so
                    // changed is false and the body may be skipped. 17 gives 17, so the body runs.
                    boolean changed = (intValue & 0x11) != 16 ? true : falseValue;
                    int flag = intValue & 1;
                    Composer composerImpl = composerScope;
                    if (composerImpl.shouldExecute(changed, flag)) {
                        // The nested lambda receives firstState and secondState in constructor
                        // order, so kind 11 works on the same two states. rememberComposableLambda
                        // keeps one lambda per call site across recompositions.
                        CacheSettingsUi.settingsGroup("归档密码", ComposableLambdaKt.rememberComposableLambda(-1220580735, true, new ContentLambda2(mutableState2, mutableState, (byte) 11), composerImpl, 54), composerImpl, 54);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    ColumnScope folderItem = (ColumnScope) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    folderItem.getClass();
                    boolean changed = (intValue & 0x11) != 16;
                    Composer composerImpl = composerScope;
                    if (composerImpl.shouldExecute(changed, intValue & 1)) {
                        // The outer row is full width and padded through paddingSymmetric. Its
                        // modifier also receives the remembered callback built from the first
                        // state.
                        Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            // Stored on first composition, so the row modifier gets the same
                            // callback object on each recomposition.
                            rememberedValue = new SrSettingsToggle(mutableState2, (byte) 5);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Modifier rowModifier = PaddingModifier.paddingSymmetric(ModifierBridgesKt.labelledClickable(fillWidth, false, null, (Function0) rememberedValue, 15), 0.0F, 12.0F, 1);
                        // The row's children start at the leading edge and are centred vertically.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                        int hashCode = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composerImpl, setLocals, localMap);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                            NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        // The inner column gets weight 1 with fill, so it takes the row width left
                        // over after the trailing edit label.
                        NodeUpdater.set(composerImpl, setModifier, materialized); Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composerImpl, 0);
                        int hashCode1 = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap localMap1 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized1 = ComposedModifierKt.materializeModifier(composerImpl, weight);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composerImpl, setLocals, localMap1);
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode1))) {
                            NodeUpdater.updateKeyHash(hashCode1, composerImpl, hashCode1, setKeyHash);
                        }
                        NodeUpdater.set(composerImpl, setModifier, materialized1);
                        // The title joins the size of the second state's Set with a prefix and a
                        // suffix, so an empty set shows 0. The cast throws ClassCastException if
                        // that state holds anything other than a Set.
                        ActionButton.Text(MiscHelpersKt.joinWithInt(((Set) mutableState.getValue()).size(), "归档密码 (", " 条)"), null, 0L,
                                TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                        long fontSize = TextUnitKt.getSp(12);
                        // The color scheme local is fetched once and consumed twice: for the
                        // subtitle's secondary colour and for the edit label's primary colour.
                        CompositionLocal localColors = ColorSchemeKt.getLocalColorScheme();
                        ActionButton.Text("加密归档打开时按列表自动尝试",
                                null, ColorSchemeRoles.secondary((ColorScheme) composerImpl.consume(localColors)), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0,
                                131058);
                        // Closes the inner column, so the edit label that follows sits to its
                        // right inside the row.
                        composerImpl.endNode();
                        long fontSize1 = TextUnitKt.getSp(13);
                        ActionButton.Text("编辑 ›", null, ColorSchemeRoles.primary((ColorScheme) composerImpl.consume(localColors)), fontSize1, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composerImpl, 3078, 0, 131058);
                        // Closes the outer row.
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
        // Kinds other than 0, 10 and 11 fall through to here and emit nothing.
        return unit;
    }
}
