package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.IconKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content lambdas for dialogs, menus and buttons; the id picks which one runs.
public final class BookshelfMenuLambda implements SuspendFunction3 {
    /**
     * Chosen once at construction and never changed, so one instance always renders the same
     * branch. Each id needs its own case; any value without a case falls to the default branch.
     */
    public final byte id;

    public BookshelfMenuLambda(byte b) {
        this.id = b;
    }

    /**
     * The three arguments are the receiver scope, the composer and the packed change-flags int.
     * The receiver's type differs per id, so calling an instance with a scope other than the one
     * its case casts to throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch returns Unit, whether it emitted content or skipped.
        Unit unit = Unit.INSTANCE;
        Modifier.Companion modifierCompanion = Modifier.Companion.$$INSTANCE;
        switch (this.id) {
            case 0: {
                ItemScope itemScope = (ItemScope) obj;
                Composer composerScope2 = (Composer) obj2;
                int intValue = (Integer) obj3;
                itemScope.getClass();
                // If the caller did not report whether the item scope changed (bits 0b110 both
                // clear), ask the composer. A changed scope sets 4 and an unchanged one sets 2, so
                // the skip test below can rely on those bits.
                if ((intValue & 6) == 0) {
                    intValue |= ((Composer) composerScope2).changed(itemScope) ? 4 : 2;
                }
                Composer composerImpl = (Composer) composerScope2;
                // Recomposition runs unless the scope is known unchanged and bit 16 is set: (flags
                // & 19) == 18 means only bits 2 and 16 are set. Bit 0 forces execution even then.
                if (composerImpl.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    Modifier modifier = LayoutModifiers.HeaderHorizontalPadding;
                    Modifier fillMaxWidth = SizeModifiers.fillMaxWidth(modifier, itemScope);
                    // Top alignment with propagation off is remembered, so the same policy object
                    // is reused across recompositions.
                    StateObject measurePolicy = BoxKt.rememberMeasurePolicy(Alignment.Top, false);
                    // The composite key hash is folded to an int. On each pass it is compared with
                    // the remembered value, so the node's key hash is rewritten only when it
                    // differs.
                    int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                    Density density = composerImpl.currentDensity();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, fillMaxWidth);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor = ComposeUiNodeCompanion.Constructor;
                    // Starting a reusable node must be matched by endNode below, or the slot table
                    // group structure is left unbalanced.
                    composerImpl.startReusableNode();
                    // On first composition the node is created from the factory. Later passes
                    // reuse the existing node, so all setters below must be idempotent.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, density, key hash and modifier are pushed in this order.
                    // Updater.set only writes when the value differs from what the node already
                    // holds.
                    Updater.set(composerImpl, ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy);
                    Updater.set(composerImpl, ComposeUiNodeCompanion.SetDensity, density);
                    Function2 function2 = ComposeUiNodeCompanion.SetCompositeKeyHash;
                    // While inserting there is no remembered hash yet, so the update must run
                    // unconditionally.
                    if (composerImpl.getInserting() || !EqualityUtils.areEqual(composerImpl.rememberedValue(), hashCode)) {
                        ComposerHelpers.updateCompositeKeyHash(hashCode, composerImpl, hashCode, function2);
                    }
                    Updater.set(composerImpl, ComposeUiNodeCompanion.SetModifier, materialized);
                    // The last args 6, 0, 131070 are the changed bits and the default mask. 6
                    // marks the text argument as static. 131070 is 0x1FFFE, meaning every optional
                    // parameter except the text uses its default.
                    ActionButton.text("服务器不存在", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    // Closes the node opened by startReusableNode. The true argument marks it as a
                    // reusable node.
                    composerImpl.endNode();
                } else {
                    // When skipping, the composer must still advance past this group so the slot
                    // table stays aligned.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Same content as case 0 (a full-width row holding one text). It is kept as a separate
            // id so each call site gets its own lambda identity.
            case 1: {
                ItemScope itemScope2 = (ItemScope) obj;
                Composer composerScope3 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                itemScope2.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((Composer) composerScope3).changed(itemScope2) ? 4 : 2;
                }
                Composer composerImpl2 = (Composer) composerScope3;
                if (composerImpl2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    Modifier modifier2 = LayoutModifiers.HeaderHorizontalPadding;
                    Modifier fillMaxWidth2 = SizeModifiers.fillMaxWidth(modifier2, itemScope2);
                    StateObject measurePolicy2 = BoxKt.rememberMeasurePolicy(Alignment.Top, false);
                    int hashCode2 = Long.hashCode(composerImpl2.compositeKeyHash);
                    Density density2 = composerImpl2.currentDensity();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl2, fillMaxWidth2);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor2 = ComposeUiNodeCompanion.Constructor;
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(constructor2);
                    } else {
                        composerImpl2.useNode();
                    }
                    Updater.set(composerImpl2, ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy2);
                    Updater.set(composerImpl2, ComposeUiNodeCompanion.SetDensity, density2);
                    Function2 function22 = ComposeUiNodeCompanion.SetCompositeKeyHash;
                    if (composerImpl2.getInserting() || !EqualityUtils.areEqual(composerImpl2.rememberedValue(), hashCode2)) {
                        ComposerHelpers.updateCompositeKeyHash(hashCode2, composerImpl2, hashCode2, function22);
                    }
                    Updater.set(composerImpl2, ComposeUiNodeCompanion.SetModifier, materialized2);
                    ActionButton.text("服务器不存在", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 6, 0, 131070);
                    composerImpl2.endNode();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            // A third copy of the case 0 layout. Changes to the message or padding must be
            // repeated in all three.
            case 2: {
                ItemScope itemScope3 = (ItemScope) obj;
                Composer composerScope4 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                itemScope3.getClass();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((Composer) composerScope4).changed(itemScope3) ? 4 : 2;
                }
                Composer composerImpl3 = (Composer) composerScope4;
                if (composerImpl3.shouldExecute((intValue3 & 19) != 18, intValue3 & 1)) {
                    Modifier modifier3 = LayoutModifiers.HeaderHorizontalPadding;
                    Modifier fillMaxWidth3 = SizeModifiers.fillMaxWidth(modifier3, itemScope3);
                    StateObject measurePolicy3 = BoxKt.rememberMeasurePolicy(Alignment.Top, false);
                    int hashCode3 = Long.hashCode(composerImpl3.compositeKeyHash);
                    Density density3 = composerImpl3.currentDensity();
                    Modifier materialized3 = ComposedModifierKt.materializeModifier(composerImpl3, fillMaxWidth3);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor3 = ComposeUiNodeCompanion.Constructor;
                    composerImpl3.startReusableNode();
                    if (composerImpl3.getInserting()) {
                        composerImpl3.createNode(constructor3);
                    } else {
                        composerImpl3.useNode();
                    }
                    Updater.set(composerImpl3, ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy3);
                    Updater.set(composerImpl3, ComposeUiNodeCompanion.SetDensity, density3);
                    Function2 function23 = ComposeUiNodeCompanion.SetCompositeKeyHash;
                    if (composerImpl3.getInserting() || !EqualityUtils.areEqual(composerImpl3.rememberedValue(), hashCode3)) {
                        ComposerHelpers.updateCompositeKeyHash(hashCode3, composerImpl3, hashCode3, function23);
                    }
                    Updater.set(composerImpl3, ComposeUiNodeCompanion.SetModifier, materialized3);
                    ActionButton.text("服务器不存在", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 6, 0, 131070);
                    composerImpl3.endNode();
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            }
            // Flow-scope content. There is no scope-change probe here, so only the force bit and
            // bit 16 decide skipping: (flags & 17) == 16 skips.
            case 3: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope5 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                flowBuilder.getClass();
                Composer composerImpl = (Composer) composerScope5;
                if (composerImpl.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    // Inserts a blank 24 dp padded spacer as the flow's only child.
                    SpacerKt.Spacer(composerImpl, LayoutModifiers.padding(modifierCompanion, 24.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 4 through 22 and 25 through 28 are single-label button contents in an action
            // scope. They skip on the same 17/16 rule as case 3.
            case 4: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope6 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                actionScope.getClass();
                Composer composerImpl = (Composer) composerScope6;
                if (composerImpl.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    ActionButton.text("应用", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ActionScope actionScope2 = (ActionScope) obj;
                Composer composerScope7 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                actionScope2.getClass();
                Composer composerImpl = (Composer) composerScope7;
                if (composerImpl.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    ActionButton.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ActionScope actionScope3 = (ActionScope) obj;
                Composer composerScope8 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                actionScope3.getClass();
                Composer composerImpl = (Composer) composerScope8;
                if (composerImpl.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    ActionButton.text("重试", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ActionScope actionScope4 = (ActionScope) obj;
                Composer composerScope9 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                actionScope4.getClass();
                Composer composerImpl = (Composer) composerScope9;
                if (composerImpl.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    ActionButton.text("返回", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ActionScope actionScope5 = (ActionScope) obj;
                Composer composerScope10 = (Composer) obj2;
                int intValue9 = (Integer) obj3;
                actionScope5.getClass();
                Composer composerImpl = (Composer) composerScope10;
                if (composerImpl.shouldExecute((intValue9 & 17) != 16, intValue9 & 1)) {
                    ActionButton.text("关闭", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ActionScope actionScope6 = (ActionScope) obj;
                Composer composerScope11 = (Composer) obj2;
                int intValue10 = (Integer) obj3;
                actionScope6.getClass();
                Composer composerImpl = (Composer) composerScope11;
                if (composerImpl.shouldExecute((intValue10 & 17) != 16, intValue10 & 1)) {
                    // The 13 sp size is supplied explicitly. The changed value 3078 is 6 plus
                    // 3072, marking text and fontSize as static. The mask 131062 is 131070 minus
                    // 8, clearing the default bit for fontSize.
                    ActionButton.text("对已入库的书应用解析改名", null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                ActionScope actionScope7 = (ActionScope) obj;
                Composer composerScope12 = (Composer) obj2;
                int intValue11 = (Integer) obj3;
                actionScope7.getClass();
                Composer composerImpl = (Composer) composerScope12;
                if (composerImpl.shouldExecute((intValue11 & 17) != 16, intValue11 & 1)) {
                    // The color comes from the ambient text style's accentColor, read through
                    // consume, so this call recomposes when LocalTextStyle changes. The mask
                    // 131066 is 131070 minus 4 because color is given.
                    ActionButton.text("应用", null, ((TextStyle) composerImpl.consume(LocalTextStyle.key)).accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                ActionScope actionScope8 = (ActionScope) obj;
                Composer composerScope13 = (Composer) obj2;
                int intValue12 = (Integer) obj3;
                actionScope8.getClass();
                Composer composerImpl = (Composer) composerScope13;
                if (composerImpl.shouldExecute((intValue12 & 17) != 16, intValue12 & 1)) {
                    ActionButton.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                ActionScope actionScope9 = (ActionScope) obj;
                Composer composerScope14 = (Composer) obj2;
                int intValue13 = (Integer) obj3;
                actionScope9.getClass();
                Composer composerImpl = (Composer) composerScope14;
                if (composerImpl.shouldExecute((intValue13 & 17) != 16, intValue13 & 1)) {
                    ActionButton.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                ActionScope actionScope10 = (ActionScope) obj;
                Composer composerScope15 = (Composer) obj2;
                int intValue14 = (Integer) obj3;
                actionScope10.getClass();
                Composer composerImpl = (Composer) composerScope15;
                if (composerImpl.shouldExecute((intValue14 & 17) != 16, intValue14 & 1)) {
                    ActionButton.text("书架", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                ActionScope actionScope11 = (ActionScope) obj;
                Composer composerScope16 = (Composer) obj2;
                int intValue15 = (Integer) obj3;
                actionScope11.getClass();
                Composer composerImpl = (Composer) composerScope16;
                if (composerImpl.shouldExecute((intValue15 & 17) != 16, intValue15 & 1)) {
                    ActionButton.text("标签", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                ActionScope actionScope12 = (ActionScope) obj;
                Composer composerScope17 = (Composer) obj2;
                int intValue16 = (Integer) obj3;
                actionScope12.getClass();
                Composer composerImpl = (Composer) composerScope17;
                if (composerImpl.shouldExecute((intValue16 & 17) != 16, intValue16 & 1)) {
                    ActionButton.text("刷新", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                ActionScope actionScope13 = (ActionScope) obj;
                Composer composerScope18 = (Composer) obj2;
                int intValue17 = (Integer) obj3;
                actionScope13.getClass();
                Composer composerImpl = (Composer) composerScope18;
                if (composerImpl.shouldExecute((intValue17 & 17) != 16, intValue17 & 1)) {
                    ActionButton.text("重命名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                ActionScope actionScope14 = (ActionScope) obj;
                Composer composerScope19 = (Composer) obj2;
                int intValue18 = (Integer) obj3;
                actionScope14.getClass();
                Composer composerImpl = (Composer) composerScope19;
                if (composerImpl.shouldExecute((intValue18 & 17) != 16, intValue18 & 1)) {
                    // Uses the accent color like case 10. Cases 17 and 18 are identical, and a
                    // style change must be made in both.
                    ActionButton.text("删除", null, ((TextStyle) composerImpl.consume(LocalTextStyle.key)).accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                ActionScope actionScope15 = (ActionScope) obj;
                Composer composerScope20 = (Composer) obj2;
                int intValue19 = (Integer) obj3;
                actionScope15.getClass();
                Composer composerImpl = (Composer) composerScope20;
                if (composerImpl.shouldExecute((intValue19 & 17) != 16, intValue19 & 1)) {
                    ActionButton.text("删除", null, ((TextStyle) composerImpl.consume(LocalTextStyle.key)).accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                ActionScope actionScope16 = (ActionScope) obj;
                Composer composerScope21 = (Composer) obj2;
                int intValue20 = (Integer) obj3;
                actionScope16.getClass();
                Composer composerImpl = (Composer) composerScope21;
                if (composerImpl.shouldExecute((intValue20 & 17) != 16, intValue20 & 1)) {
                    ActionButton.text("添加", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                ActionScope actionScope17 = (ActionScope) obj;
                Composer composerScope22 = (Composer) obj2;
                int intValue21 = (Integer) obj3;
                actionScope17.getClass();
                Composer composerImpl = (Composer) composerScope22;
                if (composerImpl.shouldExecute((intValue21 & 17) != 16, intValue21 & 1)) {
                    ActionButton.text("跳过", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                ActionScope actionScope18 = (ActionScope) obj;
                Composer composerScope23 = (Composer) obj2;
                int intValue22 = (Integer) obj3;
                actionScope18.getClass();
                Composer composerImpl = (Composer) composerScope23;
                if (composerImpl.shouldExecute((intValue22 & 17) != 16, intValue22 & 1)) {
                    ActionButton.text("保存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                ActionScope actionScope19 = (ActionScope) obj;
                Composer composerScope24 = (Composer) obj2;
                int intValue23 = (Integer) obj3;
                actionScope19.getClass();
                Composer composerImpl = (Composer) composerScope24;
                if (composerImpl.shouldExecute((intValue23 & 17) != 16, intValue23 & 1)) {
                    ActionButton.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                ActionScope actionScope20 = (ActionScope) obj;
                Composer composerScope25 = (Composer) obj2;
                int intValue24 = (Integer) obj3;
                actionScope20.getClass();
                Composer composerImpl4 = (Composer) composerScope25;
                if (composerImpl4.shouldExecute((intValue24 & 17) != 16, intValue24 & 1)) {
                    // The icon has a null content description, so only the text label that follows
                    // describes the button. Flags 48 with mask 12 keep the remaining icon
                    // parameters at their defaults.
                    IconKt.Icon(Icons.getAdd(), null, null, 0L, composerImpl4, 48, 12);
                    // A 4 dp gap separates the icon from the label; the default branch uses the
                    // same spacing.
                    SpacerKt.Spacer(composerImpl4, LayoutModifiers.width(modifierCompanion, 4.0f));
                    ActionButton.text("新增分组", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl4, 6, 0, 131070);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            }
            // Renders a column of help text for folder rules. The FolderItem receiver is only
            // null-checked through getClass and is otherwise unused.
            case 24: {
                FolderItem folderItem = (FolderItem) obj;
                Composer composerScope26 = (Composer) obj2;
                int intValue25 = (Integer) obj3;
                folderItem.getClass();
                Composer composerImpl5 = (Composer) composerScope26;
                if (composerImpl5.shouldExecute((intValue25 & 17) != 16, intValue25 & 1)) {
                    // The 16 dp size modifier is applied to the column node itself, not to its
                    // text children.
                    Modifier sized = SizeModifiers.size(modifierCompanion, 16.0f);
                    // Children are stacked with 6 dp spacing. Changed flag 6 tells the remembered
                    // policy its arguments are static.
                    ColumnMeasurePolicy columnPolicy = ColumnKt.rememberColumnMeasurePolicy(new SpacedArrangement(6.0f, true, new AlignmentLambda((byte) 6)), Alignment.Start, composerImpl5, 6);
                    int hashCode4 = Long.hashCode(composerImpl5.compositeKeyHash);
                    Density density4 = composerImpl5.currentDensity();
                    Modifier materialized4 = ComposedModifierKt.materializeModifier(composerImpl5, sized);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor4 = ComposeUiNodeCompanion.Constructor;
                    composerImpl5.startReusableNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(constructor4);
                    } else {
                        composerImpl5.useNode();
                    }
                    Updater.set(composerImpl5, ComposeUiNodeCompanion.SetMeasurePolicy, columnPolicy);
                    Updater.set(composerImpl5, ComposeUiNodeCompanion.SetDensity, density4);
                    Function2 function24 = ComposeUiNodeCompanion.SetCompositeKeyHash;
                    if (composerImpl5.getInserting() || !EqualityUtils.areEqual(composerImpl5.rememberedValue(), hashCode4)) {
                        ComposerHelpers.updateCompositeKeyHash(hashCode4, composerImpl5, hashCode4, function24);
                    }
                    Updater.set(composerImpl5, ComposeUiNodeCompanion.SetModifier, materialized4);
                    // Flags 199686 are 6 + 3072 + 196608, marking text, fontSize and fontWeight as
                    // static. The mask 131030 is 131070 minus 8 minus 32, because size and weight
                    // are both supplied.
                    ActionButton.text("规则说明", null, 0L, TextUnitKt.getSp(14), FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 199686, 0, 131030);
                    long sp = TextUnitKt.getSp(12);
                    // The key is read once and consumed for each line, so every bullet takes the
                    // current text style's color.
                    ProvidableDefault providableDefault = LocalTextStyle.key;
                    // The bullet lines share 12 sp and the style color. The mask 131058 is 131070
                    // minus 4 minus 8, for the color and size arguments.
                    ActionButton.text("• 使用关键字识别(支持繁体)", null, ((TextStyle) composerImpl5.consume(providableDefault)).color, sp, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 3078, 0, 131058);
                    long sp2 = TextUnitKt.getSp(12);
                    ActionButton.text("• 以数字结尾会被当作章节对待", null, ((TextStyle) composerImpl5.consume(providableDefault)).color, sp2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 3078, 0, 131058);
                    long sp3 = TextUnitKt.getSp(12);
                    ActionButton.text("• 修改后立即生效", null, ((TextStyle) composerImpl5.consume(providableDefault)).color, sp3, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 3078, 0, 131058);
                    long sp4 = TextUnitKt.getSp(12);
                    ActionButton.text("• 未匹配任何关键词的条目归入其他组，排在最后", null, ((TextStyle) composerImpl5.consume(providableDefault)).color, sp4, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 3078, 0, 131058);
                    // Must match startReusableNode above. An early return between the two would
                    // unbalance the composition.
                    composerImpl5.endNode();
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                ActionScope actionScope21 = (ActionScope) obj;
                Composer composerScope27 = (Composer) obj2;
                int intValue26 = (Integer) obj3;
                actionScope21.getClass();
                Composer composerImpl = (Composer) composerScope27;
                if (composerImpl.shouldExecute((intValue26 & 17) != 16, intValue26 & 1)) {
                    ActionButton.text("确定", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                ActionScope actionScope22 = (ActionScope) obj;
                Composer composerScope28 = (Composer) obj2;
                int intValue27 = (Integer) obj3;
                actionScope22.getClass();
                Composer composerImpl = (Composer) composerScope28;
                if (composerImpl.shouldExecute((intValue27 & 17) != 16, intValue27 & 1)) {
                    ActionButton.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                ActionScope actionScope23 = (ActionScope) obj;
                Composer composerScope29 = (Composer) obj2;
                int intValue28 = (Integer) obj3;
                actionScope23.getClass();
                Composer composerImpl = (Composer) composerScope29;
                if (composerImpl.shouldExecute((intValue28 & 17) != 16, intValue28 & 1)) {
                    ActionButton.text("保存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                ActionScope actionScope24 = (ActionScope) obj;
                Composer composerScope30 = (Composer) obj2;
                int intValue29 = (Integer) obj3;
                actionScope24.getClass();
                Composer composerImpl = (Composer) composerScope30;
                if (composerImpl.shouldExecute((intValue29 & 17) != 16, intValue29 & 1)) {
                    ActionButton.text("重置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Every id without its own case lands here, including negative byte values and ids
            // above 28. It shows an icon, a 4 dp gap and a label.
            default: {
                ActionScope actionScope25 = (ActionScope) obj;
                Composer composerScope31 = (Composer) obj2;
                int intValue30 = (Integer) obj3;
                actionScope25.getClass();
                Composer composerImpl6 = (Composer) composerScope31;
                if (composerImpl6.shouldExecute((intValue30 & 17) != 16, intValue30 & 1)) {
                    // Flags 432 are 48 + 384, marking contentDescription and modifier as static.
                    // Mask 8 leaves only the tint at its default, so the 18 dp size modifier is
                    // honored.
                    IconKt.Icon(Icons.getMonetizationOn(), null, LayoutModifiers.size(modifierCompanion, 18.0f), 0L, composerImpl6, 432, 8);
                    SpacerKt.Spacer(composerImpl6, LayoutModifiers.width(modifierCompanion, 4.0f));
                    ActionButton.text("删除", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 6, 0, 131070);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
