package unnamed;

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

/**
 * Holds fourteen composable bodies behind one SuspendFunction3; the byte kind passed to the
 * constructor fixes for life which branch of invoke runs, and kinds outside 0..13 all fall to the
 * default branch.
 */
public final class ContentLambda2 implements SuspendFunction3 {
    public final byte kind;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * The two states keep a per-kind meaning: most branches read or write firstState as their
     * primary value and secondState as the companion, so swapping the arguments swaps roles in
     * every branch that uses both.
     */
    public ContentLambda2(MutableState mutableState, MutableState mutableState2, byte kind) {
        this.kind = kind;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    // kind selects which composable body this shared lambda class renders
    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object receiver, Object obj, Object obj2) {
        // The locals below are read once up front so every branch shares the same arrangement,
        // modifier and sentinel references; the Composer.EMPTY marker is what marks a remembered
        // slot as never written.
        byte kind = this.kind;
        HorizontalArrangement horizontalArrangement = Arrangements.start;
        VerticalArrangement verticalArrangement = Arrangements.top;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        EmptyMarker empty = Composer.EMPTY;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.secondState;
        MutableState mutableState2 = this.firstState;
        boolean falseValue = false;
        // Each branch receives the scope receiver, the composer and the changed-bits int, and
        // always returns Unit; a branch whose dirty bits show no change and whose force bit is
        // clear skips to its group end instead of emitting.
        switch (kind) {
            case 0:
                {
                    ContentPadding contentPadding = (ContentPadding) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    contentPadding.getClass();
                    // When the low two bits of the param mask are zero the caller did not say
                    // whether contentPadding changed, so the composer is asked and 4 (changed) or
                    // 2 (same) is ORed in.
                    if ((intValue & 6) == 0) {
                        intValue |= ((Composer) composerScope).changed(contentPadding) ? 4 : 2;
                    }
                    // Masking with 0x13 keeps the receiver bits and the force bit; a result of 18
                    // means "unchanged, not forced", and only then may the body be skipped.
                    boolean changed = (intValue & 0x13) != 18;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, intValue & 1)) {
                        FillElement fillElement = PaddingModifier.fillMaxSize;
                        // The outer column fills the screen and is inset by the scaffold padding
                        // so that content stays clear of bars.
                        Modifier modifier = Paddings.padding(fillElement, contentPadding);
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(verticalArrangement, Alignments.start, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier materialized = ApkFiles.materialize(composerImpl, modifier);
                        UiNode.Companion.getClass();
                        NodeConstructor constructor = UiNodeCompanion.constructor;
                        // The node sequence here must keep its order: start a reusable node,
                        // create it only when inserting, then set measure policy, locals, key hash
                        // and modifier; the matching end(true) lines close these nodes in reverse
                        // order.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
                        Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = UiNodeCompanion.setLocals;
                        Updater.set(composerImpl, setLocals, localMap);
                        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
                        // The key hash is written on first insertion and again only when the
                        // remembered value no longer equals it, so an unchanged hash costs no node
                        // update.
                        if (composerImpl.getInserting() || !Composables.areEqual(composerImpl.rememberedValue(), hashCode)) {
                            KeyHashes.apply(hashCode, composerImpl, hashCode, setKeyHash);
                        }
                        NodeSetter setModifier = UiNodeCompanion.setModifier;
                        Updater.set(composerImpl, setModifier, materialized);
                        ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                        // The input row spans the width with 16 horizontal and 8 vertical padding,
                        // and children are spaced 8 apart and centered vertically.
                        Modifier rowModifier = Paddings.paddingSymmetric(PaddingModifier.fillMaxWidth(modifierCompanion2, 1.0F), 16.0F, 8.0F);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        SpacingAlignment spacingAlignment = new SpacingAlignment((byte) 6);
                        RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(8.0F, true, spacingAlignment), centerVertically, composerImpl, 54);
                        int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
                        Modifier materialized1 = ApkFiles.materialize(composerImpl, rowModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
                        Updater.set(composerImpl, setLocals, localMap1);
                        if (composerImpl.getInserting() || !Composables.areEqual(composerImpl.rememberedValue(), hashCode1)) {
                            KeyHashes.apply(hashCode1, composerImpl, hashCode1, setKeyHash);
                        }
                        Updater.set(composerImpl, setModifier, materialized1);
                        String value = (String) mutableState2.getValue();
                        Object rememberedValue = composerImpl.rememberedValue();
                        // Remembered callbacks are built once per slot and reused on
                        // recomposition; because the check is only against EMPTY, a change of the
                        // captured state object would not rebuild them.
                        if (rememberedValue == empty) {
                            rememberedValue = new StateValueSetter(mutableState2, (byte) 1);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The text field takes weight 1 so that it absorbs the width left over
                        // after the button in the same row.
                        TextFields.textField(value, (Function1) rememberedValue, new LayoutWeightElement(1.0F, true), false, false, null, null, Paddings.textFieldLabel, null, null, null,
                                null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 12582960, 12582912,
                                8257400);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (rememberedValue2 == empty) {
                            // The button's action captures both states, so it can read the text
                            // entered in firstState and update the collection held in secondState.
                            rememberedValue2 = new TwoStateAction(mutableState2, mutableState, (byte) 0);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        Composables.textButton((ActionCallback) rememberedValue2, null, false, null, Paddings.buttonContent, composerImpl, 196614, 30);
                        // Closes the row node opened above; the description and divider that
                        // follow belong to the outer column.
                        composerImpl.end(true);
                        long fontSize = TextUnits.sp(12);
                        long color = ColorSchemeRoles.secondary((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                        ActionButtonKt.text("加密压缩包打开时自动尝试，命中的优先（本地/SMB/WebDAV 通用）",
                                Paddings.paddingSides(modifierCompanion2, 16.0F, 0.0F, 16.0F, 8.0F, 2), color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composerImpl, 3126, 0, 131056);
                        Dividers.horizontalDivider(null, 0.0F, 0L, composerImpl, 0, 7);
                        // The list uses the same fill modifier as the column and its items come
                        // from a lambda remembered over secondState, so its contents follow that
                        // state.
                        PaddingValuesImpl listPadding = Paddings.paddingValuesOf(0.0F, 1);
                        Object rememberedValue3 = composerImpl.rememberedValue();
                        if (rememberedValue3 == empty) {
                            rememberedValue3 = new StateValueSetter(mutableState, (byte) 2);
                            composerImpl.updateRememberedValue(rememberedValue3);
                        }
                        LazyLists.lazyColumn(fillElement, null, listPadding, null, null, null, false, null, (Function1) rememberedValue3, composerImpl, 805306758, 506);
                        // Closes the outer column node; removing either end(true) would leave the
                        // composer's group stack unbalanced.
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    FolderItem folderItem = (FolderItem) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    folderItem.getClass();
                    // With no unknown-bit check, 0x11 tests only the receiver-changed bit and the
                    // force bit; 16 means neither is set.
                    boolean changed = (intValue & 0x11) != 16;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, intValue & 1)) {
                        Modifier fillWidth = PaddingModifier.fillMaxWidth(modifierCompanion, 1.0F);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new StateClickAction(mutableState2, (byte) 17);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The whole row is clickable and opens the editor through the remembered
                        // action, with 12 of vertical padding applied after the click area.
                        Modifier rowModifier = Paddings.paddingDefaults(ApkFiles.clickable(fillWidth, false, null, (ActionCallback) rememberedValue, 15), 0.0F, 12.0F, 1);
                        RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(horizontalArrangement, Alignments.centerVertically, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier materialized = ApkFiles.materialize(composerImpl, rowModifier);
                        UiNode.Companion.getClass();
                        NodeConstructor constructor = UiNodeCompanion.constructor;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
                        Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocals = UiNodeCompanion.setLocals;
                        Updater.set(composerImpl, setLocals, localMap);
                        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
                        if (composerImpl.getInserting() || !Composables.areEqual(composerImpl.rememberedValue(), hashCode)) {
                            KeyHashes.apply(hashCode, composerImpl, hashCode, setKeyHash);
                        }
                        NodeSetter setModifier = UiNodeCompanion.setModifier;
                        // The weighted column fills the row's free space so that the trailing "编辑
                        // ›" label stays at the right edge.
                        LayoutWeightElement weight = LayoutHelpers.setModifierAndWeight(composerImpl, materialized, setModifier, 1.0F, true);
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(verticalArrangement, Alignments.start, composerImpl, 0);
                        int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
                        Modifier materialized1 = ApkFiles.materialize(composerImpl, weight);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
                        Updater.set(composerImpl, setLocals, localMap1);
                        if (composerImpl.getInserting() || !Composables.areEqual(composerImpl.rememberedValue(), hashCode1)) {
                            KeyHashes.apply(hashCode1, composerImpl, hashCode1, setKeyHash);
                        }
                        Updater.set(composerImpl, setModifier, materialized1);
                        // The heading shows how many entries the Set in secondState holds; an
                        // empty set still renders, with a count of zero.
                        ActionButtonKt.text(MiscHelpersKt.formatCount(((Set) mutableState.getValue()).size(), "归档密码 (", " 条)"), null, 0L,
                                TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                        long fontSize = TextUnits.sp(12);
                        CompositionLocal localColors = ColorSchemeKt.getLocalColorScheme();
                        ActionButtonKt.text("加密压缩包打开时自动尝试，命中的优先（本地/SMB/WebDAV 通用）",
                                null, ColorSchemeRoles.secondary((ColorScheme) composerImpl.consume(localColors)), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0,
                                131058);
                        // Ends the inner column so that the edit label is placed as a sibling in
                        // the row, not under the subtitle.
                        composerImpl.end(true);
                        long fontSize1 = TextUnits.sp(13);
                        ActionButtonKt.text("编辑 ›", null, ColorSchemeRoles.primary((ColorScheme) composerImpl.consume(localColors)), fontSize1, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composerImpl, 3078, 0, 131058);
                        // Ends the row node opened at the start of this branch.
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ActionScope actionScope = (ActionScope) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    actionScope.getClass();
                    boolean changed = (intValue & 0x11) != 16;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, intValue & 1)) {
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new StateClickAction(mutableState2, (byte) 29);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The button is enabled only while the List in secondState is non-empty;
                        // an empty list leaves it rendered but disabled.
                        Composables.textButton((ActionCallback) rememberedValue, null, !((List) mutableState.getValue()).isEmpty(), null, ListContents.buttonContent, composerImpl, 196614, 26);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    FolderItem folderItem = (FolderItem) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    folderItem.getClass();
                    boolean changed = (intValue & 0x11) != 16;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, intValue & 1)) {
                        // One dropdown item is emitted per ReaderAction entry, in declaration
                        // order.
                        for (ReaderAction readerAction : (Iterable<ReaderAction>) ReaderAction.entries) {
                            ComposableLambda itemText = Composables.composableLambda(1447972531, new EntryLabelLambda((byte) 9, readerAction), composerImpl);
                            // The selection callback is rebuilt when the entry ordinal differs
                            // from the one stored in this slot, so each item keeps a callback
                            // bound to its own action.
                            boolean ordinalChanged = composerImpl.changedInt(readerAction.ordinal());
                            Object rememberedValue = composerImpl.rememberedValue();
                            if (ordinalChanged || rememberedValue == empty) {
                                rememberedValue = new EntrySelectAction(readerAction, mutableState2, mutableState, (byte) 10);
                                composerImpl.updateRememberedValue(rememberedValue);
                            }
                            MenuItems.dropdownMenuItem(itemText, (ActionCallback) rememberedValue, null, false, null, null, composerImpl, 6);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    DropdownBoxScope dropdownBoxScope = (DropdownBoxScope) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    dropdownBoxScope.getClass();
                    // The receiver is compared by value when bit 8 is clear, and by instance when
                    // it is set; either way 4 or 2 records the result for the skip check below.
                    if ((intValue & 6) == 0) {
                        intValue |= ((intValue & 8) == 0 ? ((Composer) composerScope).changed(dropdownBoxScope) : ((Composer) composerScope).changedInstance(dropdownBoxScope)) ? 4 : 2;
                    }
                    boolean changed = (intValue & 0x13) != 18;
                    int flag = intValue & 1;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, flag)) {
                        // The field text is the label of the ReaderAction currently held in
                        // firstState, so firstState must always hold a non-null action here.
                        String str2 = ((ReaderAction) mutableState2.getValue()).label;
                        Modifier modifierF = AnchorModifiers.menuAnchor(PaddingModifier.fillMaxWidth(modifierCompanion, 1.0F), dropdownBoxScope.anchor);
                        boolean z3 = dropdownBoxScope.editable;
                        MutableState mutableState3 = dropdownBoxScope.expandedState;
                        Function1 onExpandedChange = dropdownBoxScope.onExpandedChange;
                        DeferredAction3 deferredAction3 = new DeferredAction3(onExpandedChange, mutableState3, z3);
                        String str3 = dropdownBoxScope.expandedDescription;
                        String str4 = dropdownBoxScope.collapsedDescription;
                        String str5 = dropdownBoxScope.toggleDescription;
                        Continuation2 continuation2 = dropdownBoxScope.keyboardController;
                        // The field is made the menu anchor and given pointer and semantics
                        // handling that toggle expansion, using the scope's expanded state, its
                        // callback and its descriptions.
                        Modifier modifierE = modifierF.then(PainterResourcesKt.semantics(PointerInputs.pointerInput(modifierCompanion, deferredAction3, new Runner(deferredAction3, null, (byte) 19)), false, new Restarter(z3, str3, str4, str5, deferredAction3, continuation2)));
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new ConfigInitializer((byte) 20);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The field is read-only and the text-change callback is a remembered
                        // no-op holder, so only menu selection can change the shown value.
                        TextFields.textField(str2, (Function1) rememberedValue, modifierE, false, true, null, SettingLabels.actionLabel, null, null,
                                Composables.composableLambda(655410760, new ContentLambda4(mutableState, (byte) 12), composerImpl), null, null, null, false, null, null, null,
                                false, 0, 0, null, null, composerImpl, 806903856, 0, 8388008);
                        // secondState decides whether the menu is open; the remembered dismiss
                        // action writes back to that same state.
                        boolean booleanValue = (Boolean) mutableState.getValue();
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new SettingsStateUpdater(mutableState, (byte) 6);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        // Items are rendered by a kind-3 instance with the same state pair, and
                        // the receiver's changed bits are shifted into the slot the menu expects.
                        dropdownBoxScope.dropdownMenu(booleanValue, (ActionCallback) rememberedValue2, null, null, false, null, 0L, 0.0F,
                                Composables.composableLambda(637136417, new ContentLambda2(mutableState2, mutableState, (byte) 3), composerImpl), composerImpl, 48, 6 | intValue << 3 & 0x70);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    ActionScope actionScope = (ActionScope) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    actionScope.getClass();
                    boolean changed = (intValue & 0x11) != 16;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, intValue & 1)) {
                        // The button appears only when an archive is loaded in firstState and the
                        // flag in secondState is false; otherwise an empty group is still opened
                        // and closed.
                        if ((ArchiveInfo) mutableState2.getValue() != null && !(Boolean) mutableState.getValue()) {
                            // The two branches use different replace-group keys so that the
                            // composer treats the shown and hidden button as distinct groups
                            // rather than matching one against the other.
                            composerImpl.startReplaceGroup(-2146700727);
                            Object rememberedValue = composerImpl.rememberedValue();
                            if (rememberedValue == empty) {
                                rememberedValue = new SettingsStateUpdater(mutableState, (byte) 14);
                                composerImpl.updateRememberedValue(rememberedValue);
                            }
                            Composables.textButton((ActionCallback) rememberedValue, null, false, null, ArchiveContents.buttonContent, composerImpl, 196614, 30);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(-2146521981);
                            composerImpl.end(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    ActionScope actionScope = (ActionScope) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    actionScope.getClass();
                    boolean changed = (intValue & 0x11) != 16 ? true : falseValue;
                    int flag = intValue & 1;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, flag)) {
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new SettingsPreference(mutableState2, (byte) 8);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // Two buttons are emitted in a fixed order, the first writing to
                        // firstState and the second to secondState through their remembered
                        // actions.
                        Composables.textButton((ActionCallback) rememberedValue, null, false, null, Dividers.firstButtonContent, composerImpl, 196614, 30);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new SettingsPreference(mutableState, (byte) 9);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        Composables.textButton((ActionCallback) rememberedValue2, null, false, null, Dividers.secondButtonContent, composerImpl, 196614, 30);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    BoxScope boxScope = (BoxScope) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boxScope.getClass();
                    boolean changed = (intValue & 0x11) != 16;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, intValue & 1)) {
                        // Both list items share the spaced, full-width modifier; each is made
                        // clickable with the action for its own state.
                        Modifier modifierF2 = MiscHelpersKt.spacedFillWidth(modifierCompanion, 8.0F, composerImpl, modifierCompanion, 1.0F);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new FlowBuilder(mutableState2, (byte) 1);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        ListItems.listItem(ApkFiles.clickable(modifierF2, false, null, (ActionCallback) rememberedValue, 15), null, null, null, null, ArchiveContents.firstItemContent, composerImpl, 196608, 30);
                        Modifier modifierF3 = MiscHelpersKt.spacedFillWidth(modifierCompanion, 8.0F, composerImpl, modifierCompanion, 1.0F);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new FlowBuilder(mutableState, (byte) 2);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        ListItems.listItem(ApkFiles.clickable(modifierF3, false, null, (ActionCallback) rememberedValue2, 15), null, null, null, null, ArchiveContents.secondItemContent, composerImpl, 196608, 30);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    ActionScope actionScope = (ActionScope) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    actionScope.getClass();
                    boolean changed = (intValue & 0x11) != 16;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, intValue & 1)) {
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new StatePairAction(mutableState2, mutableState, (byte) 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The button label is a composable lambda over firstState, so it
                        // recomposes when that state changes, while the action touches both
                        // states.
                        Composables.textButton((ActionCallback) rememberedValue, null, false, null, Composables.composableLambda(-1565436701, new ButtonLabelLambda(mutableState2, (byte) 29), composerImpl), composerImpl, 196614,
                                30);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    BoxScope boxScope = (BoxScope) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boxScope.getClass();
                    boolean changed = (intValue & 0x11) != 16 ? true : falseValue;
                    int flag = intValue & 1;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, flag)) {
                        // The query is trimmed before display; for a query "abc" with 37 results
                        // this reads 「abc」· 37 个结果（上限 2000）. The 2000 is shown text only and is
                        // not applied here.
                        String summary = "「" + StringUtils.trim((String) mutableState2.getValue()).toString() + "」· "
                                + ((List) mutableState.getValue()).size() + " 个结果（上限 2000）";
                        long fontSize = TextUnits.sp(12);
                        long color = ColorSchemeRoles.secondary((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                        ActionButtonKt.text(summary, Paddings.paddingSymmetric(modifierCompanion, 16.0F, 4.0F), color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3120, 0,
                                131056);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    BoxScope boxScope = (BoxScope) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boxScope.getClass();
                    boolean changed = (intValue & 0x11) != 16 ? true : falseValue;
                    int flag = intValue & 1;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, flag)) {
                        // The section body is a kind-11 instance bound to the same state pair.
                        CacheSettingsUi.section("归档密码", Composables.composableLambda(-1220580735, new ContentLambda2(mutableState2, mutableState, (byte) 11), composerImpl), composerImpl, 54);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    FolderItem folderItem = (FolderItem) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    folderItem.getClass();
                    boolean changed = (intValue & 0x11) != 16;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, intValue & 1)) {
                        Modifier fillWidth = PaddingModifier.fillMaxWidth(modifierCompanion, 1.0F);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            // Clicking the row runs a remembered toggle bound to firstState.
                            rememberedValue = new SrSettingsToggle(mutableState2, (byte) 5);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Modifier rowModifier = Paddings.paddingDefaults(ApkFiles.clickable(fillWidth, false, null, (ActionCallback) rememberedValue, 15), 0.0F, 12.0F, 1);
                        RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(horizontalArrangement, Alignments.centerVertically, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier materialized = ApkFiles.materialize(composerImpl, rowModifier);
                        UiNode.Companion.getClass();
                        NodeConstructor constructor = UiNodeCompanion.constructor;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
                        Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocals = UiNodeCompanion.setLocals;
                        Updater.set(composerImpl, setLocals, localMap);
                        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
                        if (composerImpl.getInserting() || !Composables.areEqual(composerImpl.rememberedValue(), hashCode)) {
                            KeyHashes.apply(hashCode, composerImpl, hashCode, setKeyHash);
                        }
                        NodeSetter setModifier = UiNodeCompanion.setModifier;
                        LayoutWeightElement weight = LayoutHelpers.setModifierAndWeight(composerImpl, materialized, setModifier, 1.0F, true);
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(verticalArrangement, Alignments.start, composerImpl, 0);
                        int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
                        Modifier materialized1 = ApkFiles.materialize(composerImpl, weight);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
                        Updater.set(composerImpl, setLocals, localMap1);
                        if (composerImpl.getInserting() || !Composables.areEqual(composerImpl.rememberedValue(), hashCode1)) {
                            KeyHashes.apply(hashCode1, composerImpl, hashCode1, setKeyHash);
                        }
                        Updater.set(composerImpl, setModifier, materialized1);
                        ActionButtonKt.text(MiscHelpersKt.formatCount(((Set) mutableState.getValue()).size(), "归档密码 (", " 条)"), null, 0L,
                                TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                        long fontSize = TextUnits.sp(12);
                        CompositionLocal localColors = ColorSchemeKt.getLocalColorScheme();
                        // This branch has the same layout as kind 1 but a shorter subtitle and its
                        // own click action.
                        ActionButtonKt.text("加密归档打开时按列表自动尝试",
                                null, ColorSchemeRoles.secondary((ColorScheme) composerImpl.consume(localColors)), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0,
                                131058);
                        composerImpl.end(true);
                        long fontSize1 = TextUnits.sp(13);
                        ActionButtonKt.text("编辑 ›", null, ColorSchemeRoles.primary((ColorScheme) composerImpl.consume(localColors)), fontSize1, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composerImpl, 3078, 0, 131058);
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    ActionScope actionScope = (ActionScope) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    actionScope.getClass();
                    boolean changed = (intValue & 0x11) != 16 ? true : falseValue;
                    int flag = intValue & 1;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, flag)) {
                        // Label priority: a running test in firstState wins, then a completed
                        // result in secondState, and otherwise the initial prompt is shown.
                        ActionButtonKt.text(((Boolean) mutableState2.getValue()).booleanValue() ? "正在实测…"
                                : ((Boolean) mutableState.getValue()).booleanValue() ? "重新测试 NPU"
                                : "测试 NPU", null, 0L, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                                3072, 0, 131062);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    BoxScope boxScope = (BoxScope) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boxScope.getClass();
                    boolean changed = (intValue & 0x11) != 16 ? true : falseValue;
                    int flag = intValue & 1;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, flag)) {
                        // Same section title as kind 10, but its body is the default-branch
                        // layout, whose row click wraps firstState.
                        CacheSettingsUi.section("归档密码", Composables.composableLambda(980734676, new ContentLambda2(mutableState2, mutableState, (byte) 14), composerImpl), composerImpl, 54);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // The default branch serves kind 14 and any other unlisted value; it differs
                    // from kind 11 only in the remembered click action.
                    FolderItem folderItem = (FolderItem) receiver;
                    Composer composerScope = (Composer) obj;
                    int intValue = (Integer) obj2;
                    folderItem.getClass();
                    boolean changed = (intValue & 0x11) != 16;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(changed, intValue & 1)) {
                        Modifier fillWidth = PaddingModifier.fillMaxWidth(modifierCompanion, 1.0F);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new StateValueWrapper(mutableState2, (byte) 18);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Modifier rowModifier = Paddings.paddingDefaults(ApkFiles.clickable(fillWidth, false, null, (ActionCallback) rememberedValue, 15), 0.0F, 12.0F, 1);
                        RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(horizontalArrangement, Alignments.centerVertically, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier materialized = ApkFiles.materialize(composerImpl, rowModifier);
                        UiNode.Companion.getClass();
                        NodeConstructor constructor = UiNodeCompanion.constructor;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
                        Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocals = UiNodeCompanion.setLocals;
                        Updater.set(composerImpl, setLocals, localMap);
                        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
                        if (composerImpl.getInserting() || !Composables.areEqual(composerImpl.rememberedValue(), hashCode)) {
                            KeyHashes.apply(hashCode, composerImpl, hashCode, setKeyHash);
                        }
                        NodeSetter setModifier = UiNodeCompanion.setModifier;
                        LayoutWeightElement weight = LayoutHelpers.setModifierAndWeight(composerImpl, materialized, setModifier, 1.0F, true);
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(verticalArrangement, Alignments.start, composerImpl, 0);
                        int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
                        Modifier materialized1 = ApkFiles.materialize(composerImpl, weight);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
                        Updater.set(composerImpl, setLocals, localMap1);
                        if (composerImpl.getInserting() || !Composables.areEqual(composerImpl.rememberedValue(), hashCode1)) {
                            KeyHashes.apply(hashCode1, composerImpl, hashCode1, setKeyHash);
                        }
                        Updater.set(composerImpl, setModifier, materialized1);
                        ActionButtonKt.text(MiscHelpersKt.formatCount(((Set) mutableState.getValue()).size(), "归档密码 (", " 条)"), null, 0L,
                                TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                        long fontSize = TextUnits.sp(12);
                        CompositionLocal localColors = ColorSchemeKt.getLocalColorScheme();
                        ActionButtonKt.text("加密归档打开时按列表自动尝试",
                                null, ColorSchemeRoles.secondary((ColorScheme) composerImpl.consume(localColors)), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0,
                                131058);
                        composerImpl.end(true);
                        long fontSize1 = TextUnits.sp(13);
                        ActionButtonKt.text("编辑 ›", null, ColorSchemeRoles.primary((ColorScheme) composerImpl.consume(localColors)), fontSize1, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composerImpl, 3078, 0, 131058);
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
