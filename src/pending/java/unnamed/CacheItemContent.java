package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import com.dorvatix.data.Folder;

import java.util.List;

/**
 * Renders one list row for a lazy list; variant picks the row kind: 0 text rows, 1 action cards, 2
 * entry cards, 3 toggle chips, any other value folder cards. items must hold elements of the type
 * the variant casts to, or the cast fails.
 */
public final class CacheItemContent implements ComposeFunction4 {
    public final byte variant;
    public final List items;
    public final MutableState selection;

    public CacheItemContent(List list, MutableState mutableState, byte b) {
        this.variant = b;
        this.items = list;
        this.selection = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The fields are read into locals once, so every branch below sees the same list and state
        // for this call.
        byte b = this.variant;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object empty = ComposerSentinels.EMPTY;
        List list = this.items;
        ReadableState state = this.selection;
        switch (b) {
            case 0: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composerScope = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Bits 1-2 describe the first argument. A zero there means the caller did not say
                // whether it changed, so the composer is asked: 4 means changed, 2 means
                // unchanged.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((Composer) composerScope).changed(flowBuilder) ? 4 : 2;
                }
                // Bits 4-5 do the same for the row index: 32 changed, 16 unchanged.
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((Composer) composerScope).changed(intValue) ? 32 : 16;
                }
                Composer composerImpl2 = (Composer) composerScope;
                // 147 masks bits 0, 1, 4 and 7. The result equals 146 only when both arguments are
                // reported unchanged and bit 7 is set, so the composer may skip the row. Any other
                // combination forces the body to run.
                if (composerImpl2.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                    // The index comes from the lazy list, so it must be within items. An
                    // out-of-range index throws here before any group is opened.
                    String str = (String) list.get(intValue);
                    // The group key must stay constant across recompositions. Changing it makes
                    // the composer treat the row as new and drop its remembered values.
                    composerImpl2.startReplaceGroup(-579939666);
                    Modifier paddedModifier = IconBuilder.paddingSymmetric(Padding.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 10.0f);
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(new IconSpec(8.0f, true, new SwitchLambda2((byte) 6)), DimensionKeys.centerVertically, composerImpl2, 54);
                    // The composite key hash is read before the node starts, because it identifies
                    // this position in the tree for the hash setter below.
                    int hashCode = Long.hashCode(composerImpl2.compositeKeyHash);
                    ComposeState2 compositionLocalMap = composerImpl2.currentCompositionLocalMap();
                    Modifier modifier = BackgroundModifiers.materialize(composerImpl2, paddedModifier);
                    PreferenceDefaults.INSTANCE.getClass();
                    Layout2 layout2 = PreferenceKeys.CONSTRUCTOR;
                    composerImpl2.startNode();
                    // A node is created only on first insertion. On recomposition the existing
                    // node is reused and only its properties are updated.
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(layout2);
                    } else {
                        composerImpl2.useNode();
                    }
                    NodeUpdater.set(composerImpl2, PreferenceKeys.setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composerImpl2, PreferenceKeys.setDensity, compositionLocalMap);
                    NodeSetter setHash = PreferenceKeys.setCompositeKeyHash;
                    // The hash is written only when inserting or when it differs from the stored
                    // value, which avoids a node update on every pass.
                    if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), hashCode)) {
                        GroupUpdater.updateHash(hashCode, composerImpl2, hashCode, setHash);
                    }
                    NodeUpdater.set(composerImpl2, PreferenceKeys.setModifier, modifier);
                    ActionButton.text(str, new ScaleBorderElement(1.0f, true), 0L, TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 3072, 0, 131060);
                    // The callback is rebuilt only when the text changes or nothing is remembered
                    // yet. This keeps the same instance across frames, so the button does not
                    // recompose needlessly.
                    boolean changed = composerImpl2.changed(str);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SettingsTask((byte) 3, str, state, false);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    ObjectsUtil.iconButton((ActionCallback) rememberedValue, null, false, null, IconBuilder.iconContent, composerImpl2, 196608, 30);
                    // Closes the row node opened by startNode. It must come before the divider so
                    // the divider sits below the row and not inside it.
                    composerImpl2.endNode();
                    SpacerComposable.divider(null, 0.0f, 0L, composerImpl2, 0, 7);
                    // Closes the replace group opened with the row key. Every start must have
                    // exactly one matching end, or the composer's slot table gets out of step.
                    composerImpl2.endReplaceableGroup();
                } else {
                    // When skipped, the composer keeps the previous output for this row unchanged.
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                FlowBuilder flowBuilder2 = (FlowBuilder) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composerScope2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((Composer) composerScope2).changed(flowBuilder2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= ((Composer) composerScope2).changed(intValue3) ? 32 : 16;
                }
                Composer composerImpl3 = (Composer) composerScope2;
                if (composerImpl3.shouldExecute((intValue4 & 147) != 146, intValue4 & 1)) {
                    ActionItem action = (ActionItem) list.get(intValue3);
                    composerImpl3.startReplaceGroup(-232774716);
                    Modifier modifier2 = Padding.fillMaxWidth(modifierCompanion, 1.0f);
                    // changedInstance compares by identity. A new ActionItem object with equal
                    // content still rebuilds the click callback.
                    boolean changed2 = composerImpl3.changedInstance(action);
                    Object rememberedValue2 = composerImpl3.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new SettingsTask((byte) 18, action, state, false);
                        composerImpl3.updateRememberedValue(rememberedValue2);
                    }
                    // The card content is wrapped in a remembered lambda under a fixed key, so the
                    // content can recompose on its own without rebuilding the card.
                    ButtonGroup.card(BackgroundModifiers.clickable(modifier2, false, null, (ActionCallback) rememberedValue2, 15), ActionScale.roundedCorner(12.0f), null, null, null, ObjectsUtil.rememberLambda(-1925704523, new ContentLambda3((byte) 1, action), composerImpl3), composerImpl3, 196608, 28);
                    composerImpl3.endReplaceableGroup();
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                FlowBuilder flowBuilder3 = (FlowBuilder) obj;
                int intValue5 = ((Number) obj2).intValue();
                Composer composerScope3 = (Composer) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= ((Composer) composerScope3).changed(flowBuilder3) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= ((Composer) composerScope3).changed(intValue5) ? 32 : 16;
                }
                Composer composerImpl4 = (Composer) composerScope3;
                if (composerImpl4.shouldExecute((intValue6 & 147) != 146, intValue6 & 1)) {
                    EntryItem entry = (EntryItem) list.get(intValue5);
                    composerImpl4.startReplaceGroup(783847887);
                    Modifier modifier3 = IconBuilder.paddingSymmetric(Padding.fillMaxWidth(modifierCompanion, 1.0f), 12.0f, 6.0f);
                    // As with the action cards, a new entry object triggers a new callback even if
                    // its fields are equal.
                    boolean changed3 = composerImpl4.changedInstance(entry);
                    Object rememberedValue3 = composerImpl4.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new SettingsTask((byte) 19, entry, state, false);
                        composerImpl4.updateRememberedValue(rememberedValue3);
                    }
                    ButtonGroup.card(BackgroundModifiers.clickable(modifier3, false, null, (ActionCallback) rememberedValue3, 15), null, null, null, null, ObjectsUtil.rememberLambda(-237026795, new ContentLambda3((byte) 2, entry), composerImpl4), composerImpl4, 196608, 30);
                    composerImpl4.endReplaceableGroup();
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                FlowBuilder flowBuilder4 = (FlowBuilder) obj;
                int intValue7 = ((Number) obj2).intValue();
                Composer composerScope4 = (Composer) obj3;
                int intValue8 = ((Number) obj4).intValue();
                if ((intValue8 & 6) == 0) {
                    intValue8 |= ((Composer) composerScope4).changed(flowBuilder4) ? 4 : 2;
                }
                if ((intValue8 & 48) == 0) {
                    intValue8 |= ((Composer) composerScope4).changed(intValue7) ? 32 : 16;
                }
                Composer composerImpl5 = (Composer) composerScope4;
                if (composerImpl5.shouldExecute((intValue8 & 147) != 146, intValue8 & 1)) {
                    ToggleItem toggleItem = (ToggleItem) list.get(intValue7);
                    composerImpl5.startReplaceGroup(1052169042);
                    // checked is read directly from the item, so the chip shows what the item held
                    // at composition time. The state does not change until a new item arrives.
                    boolean checked = toggleItem.checked;
                    // The callback is keyed on the toggle item instance. Replacing the item in the
                    // list gives the chip a fresh callback that captures the new item.
                    boolean changed4 = composerImpl5.changedInstance(toggleItem);
                    Object rememberedValue4 = composerImpl5.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new SettingsTask((byte) 26, toggleItem, state, false);
                        composerImpl5.updateRememberedValue(rememberedValue4);
                    }
                    MenuButton.chip(checked, (ActionCallback) rememberedValue4, ObjectsUtil.rememberLambda(-420702311, new ItemKey((byte) 3, toggleItem), composerImpl5), null, false, null, null, null, null, null, composerImpl5, 384, 4088);
                    composerImpl5.endReplaceableGroup();
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                FlowBuilder flowBuilder5 = (FlowBuilder) obj;
                int intValue9 = ((Number) obj2).intValue();
                Composer composerScope5 = (Composer) obj3;
                int intValue10 = ((Number) obj4).intValue();
                if ((intValue10 & 6) == 0) {
                    intValue10 |= ((Composer) composerScope5).changed(flowBuilder5) ? 4 : 2;
                }
                if ((intValue10 & 48) == 0) {
                    intValue10 |= ((Composer) composerScope5).changed(intValue9) ? 32 : 16;
                }
                Composer composerImpl6 = (Composer) composerScope5;
                if (composerImpl6.shouldExecute((intValue10 & 147) != 146, intValue10 & 1)) {
                    Folder folder = (Folder) list.get(intValue9);
                    composerImpl6.startReplaceGroup(394161996);
                    // A null selection gives a null uri, so no folder matches and every card uses
                    // the normal colour.
                    Folder folder2 = (Folder) state.getValue();
                    String str2 = null;
                    if (folder2 != null) {
                        str2 = folder2.getTreeUri();
                    }
                    // Selection is matched by tree uri rather than by object identity, so an equal
                    // folder loaded again still shows as selected.
                    boolean s = Intrinsics.areEqual(str2, folder.getTreeUri());
                    Modifier modifier4 = Padding.fillMaxWidth(modifierCompanion, 1.0f);
                    boolean changed5 = composerImpl6.changedInstance(folder);
                    Object rememberedValue5 = composerImpl6.rememberedValue();
                    if (changed5 || rememberedValue5 == empty) {
                        // The callback captures the folder and the shared state; clicking it is
                        // what changes which folder is highlighted.
                        rememberedValue5 = new DeferredAction(folder, state, (byte) 3);
                        composerImpl6.updateRememberedValue(rememberedValue5);
                    }
                    Modifier h = BackgroundModifiers.clickable(modifier4, false, null, (ActionCallback) rememberedValue5, 15);
                    long j;
                    // the selected folder gets the highlight colour
                    if (s) {
                        // Each colour branch has its own group key, so switching between selected
                        // and unselected swaps groups cleanly instead of reusing the other
                        // branch's slots.
                        composerImpl6.startReplaceGroup(12724106);
                        j = ((ColorScheme2) composerImpl6.consume(LocalTextSize.current)).highlightColor;
                        composerImpl6.endReplaceableGroup();
                    } else {
                        composerImpl6.startReplaceGroup(12726529);
                        j = ((ColorScheme2) composerImpl6.consume(LocalTextSize.current)).normalColor;
                        composerImpl6.endReplaceableGroup();
                    }
                    // The selection flag is passed into the label as well, so the text can reflect
                    // the same selected state as the card colour.
                    ButtonGroup.card(h, null, CardColorSchemes.colors(j, composerImpl6), null, null, ObjectsUtil.rememberLambda(117711980, new FolderLabel(s, folder), composerImpl6), composerImpl6, 196608, 26);
                    composerImpl6.endReplaceableGroup();
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
