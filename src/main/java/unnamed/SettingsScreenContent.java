package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Composable bodies for the settings rows and dialog button labels; {@link #kind} selects which one is drawn.
 */
public final class SettingsScreenContent implements Function3 {
    /**
     * Chosen once at construction and never reassigned. Any byte outside 0..28, including
     * negatives, falls to the default branch.
     */
    public final byte kind;

    /**
     * The same class backs every row and button label. Callers pick the body by passing the
     * matching kind value.
     */
    public SettingsScreenContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The field is copied into a local before the switch. All branches therefore see one value
        // for the whole call.
        byte kind = this.kind;
        // The cases fall into four shapes. Kinds 0–15 draw a single dialog button label. Kinds
        // 16–21, 23, 25 and the default draw an icon–title–subtitle row. Kinds 22 and 28 draw a
        // vertical gap. Kind 26 lists the license entries. Kinds 20, 21 and 23–28 are delegated to
        // private methods.
        // These shared values are read once, before the switch, so the long row cases can use
        // them. The label-only cases ignore them.
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass() is used only for its side effect. It throws NullPointerException when
                // the scope is null, before anything is drawn.
                actionScope.getClass();
                // 17 is bits 0 and 4, and 16 is bit 4 alone. The value is false only when bit 4 is
                // set and bit 0 is clear. Examples: 16 gives false, while 17, 1 and 0 give true.
                boolean changed = (intValue & 17) != 16;
                // Only bit 0 of the flag word is kept. For example, 17 & 1 = 1 and 16 & 1 = 0.
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                // When this check fails, the else branch runs and this call draws nothing. Both
                // outcomes return Unit.
                if (composerImpl.shouldExecute(changed, flags)) {
                    // The final mask 131070 is 0x1FFFE. In branches that also pass a color value,
                    // the mask becomes 131066, which is 4 less. Keep each mask in step with the
                    // arguments actually supplied.
                    ActionButton.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    ActionButton.Text("撤销上次重置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    // The same label is drawn by gotItDialog for kind 24.
                    ActionButton.Text("知道了", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    ActionButton.Text("下一步", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    ActionButton.Text("再想想", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    // This is the first label here that passes a color read through the text-size
                    // local. Because of that, the mask drops by 4, from 131070 to 131066.
                    ActionButton.Text("确定关闭", null, LibraryUi.error((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    ActionButton.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    ActionButton.Text("清除", null, LibraryUi.error((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    ActionButton.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    ActionButton.Text("清空并重置", null, LibraryUi.error((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    // 15 sp is passed explicitly as the size. The mask is therefore 131058, which
                    // is 131070 minus 12: 4 for the color and 8 for the size. The flag 3078 is 6 +
                    // 3072, adding bits for the extra size argument.
                    long textSize = TextUnitKt.getSp(15);
                    ActionButton.Text("恢复默认设置", null, LibraryUi.error((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), textSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    ActionButton.Text("重置", null, LibraryUi.error((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    ActionButton.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    ActionButton.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    ActionButton.Text("重命名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    ActionButton.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    // A 16-unit padding is applied before the modifier is materialized, so the
                    // padding is part of the row node's modifier.
                    Modifier paddedModifier = PaddingModifier.padding(modifier, 16.0f);
                    // The row uses start arrangement with vertical centering. The 48 passed here
                    // is a fixed flag value shared by every row branch.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                    // The 64-bit value is folded to 32 bits as (int)(v ^ (v >>> 32)). For example,
                    // v = (1L << 32) | 5 gives 1 ^ 5 = 4. This value is later compared with the
                    // stored key hash.
                    int hashCode = composerImpl.getCompoundKeyHash();
                    // The locals and the materialized modifier are captured before the node is
                    // opened. They describe the row's own position, not the column inside it.
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier combinedClickable = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeUiNode = ComposeUiNode.Companion.getConstructor();
                    // Opening the row node must come before any setter below. The setters write
                    // into whichever node is currently open.
                    composerImpl.startReusableNode();
                    // The branch taken decides how the node factory is used. Both paths leave a
                    // node open for the setters that follow.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeUiNode);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // The setters run in a fixed order: measure policy, locals, key hash and then
                    // modifier. The same order is repeated for the inner column below.
                    NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composerImpl, setLocals, locals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on the first pass, or when the stored value
                    // differs from the freshly computed one. Equal hashes skip the write.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composerImpl, setModifier, combinedClickable);
                    // The leading icon is a fixed 24 × 24. The flag 432 and mask 8 match every
                    // other leading icon call in this class.
                    ActionButton.show(QueueIcons.queueIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    // 12 units of spacing separate the icon from the text column. Weight 1.0 with
                    // true is passed so the column takes the width left between the two icons.
                    Modifier weightModifier = spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
                    // The inner column is opened with the same sequence as the row. Its own hash,
                    // locals and modifier are computed afresh after the icon has been emitted.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composerImpl, 0);
                    int columnHashCode = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeUiNode);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composerImpl, setLocals, columnLocals);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHashCode)) {
                        NodeUpdater.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
                    }
                    NodeUpdater.set(composerImpl, setModifier, columnModifier);
                    // The title is 16 sp with the default color. Its mask, 131062, is 131070 minus
                    // 8, matching the one size argument.
                    ActionButton.Text("增强队列", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long subtitleSize = TextUnitKt.getSp(12);
                    // The subtitle is 12 sp and uses the color read through the text-size local.
                    // It therefore has mask 131058, which is 131070 minus 12.
                    ActionButton.Text("批量离线增强进度、已完成产物与缓存管理", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    // This call pairs with the inner column's open, closing it so that the
                    // trailing arrow becomes a sibling of the column inside the row.
                    composerImpl.endNode();
                    // The arrow has no size modifier. It is passed with flag 48 and mask 12,
                    // unlike the 24-unit leading icons.
                    ActionButton.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
                    // This second call pairs with the row's open. Removing either call, or
                    // changing their order, leaves a node open for the rest of the composition.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    Modifier paddedModifier = PaddingModifier.padding(modifier, 16.0f);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                    int hashCode = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier combinedClickable = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeUiNode = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeUiNode);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composerImpl, setLocals, locals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composerImpl, setModifier, combinedClickable);
                    ActionButton.show(ServerIcons.smbIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    Modifier weightModifier = spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composerImpl, 0);
                    int columnHashCode = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeUiNode);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composerImpl, setLocals, columnLocals);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHashCode)) {
                        NodeUpdater.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
                    }
                    NodeUpdater.set(composerImpl, setModifier, columnModifier);
                    ActionButton.Text("SMB 服务器管理", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long subtitleSize = TextUnitKt.getSp(12);
                    ActionButton.Text("配置局域网共享并扫描阅读漫画", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    composerImpl.endNode();
                    ActionButton.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    Modifier paddedModifier = PaddingModifier.padding(modifier, 16.0f);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                    int hashCode = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier combinedClickable = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeUiNode = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeUiNode);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composerImpl, setLocals, locals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composerImpl, setModifier, combinedClickable);
                    // The cloud icon is built on first use and cached
                    ImageVector cloudIcon = SettingsScreenContent.cloudIcon;
                    if (cloudIcon == null) {
                        // The icon is a 24 × 24 canvas with a 24 × 24 viewport, so path
                        // coordinates map one-to-one onto icon units.
                        // The value is read here but never passed to the builder. Only the brush
                        // and the path nodes reach addPath.
                        // The outline starts at (19.35, 10.04) and is drawn in absolute
                        // coordinates until the relative curve further down.
                        PathBuilder path = LibraryUi.pathStart(19.35f, 10.04f);
                        path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                        path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
                        path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
                        // From this point the coordinates are relative. For example, the 6,6 here
                        // ends at (6, 20), because the previous absolute curve ended at (0, 14).
                        path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                        // This draws a 13-unit straight bottom edge, from x = 6 to x = 19, at y =
                        // 20.
                        path.horizontalLineToRelative(13.0f);
                        path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                        // The last relative curve ends 4.96 units above its start. This returns to
                        // about y = 10.04 near the starting point before the path closes.
                        path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                        path.close();
                        cloudIcon = FilledIcons.filledIcon("Filled.Cloud", path.getNodes());
                        // The cache is stored only after build() returns. If the build throws, the
                        // field stays null and the next draw retries.
                        SettingsScreenContent.cloudIcon = cloudIcon;
                    }
                    ActionButton.show(cloudIcon, null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    Modifier weightModifier = spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composerImpl, 0);
                    int columnHashCode = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeUiNode);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composerImpl, setLocals, columnLocals);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHashCode)) {
                        NodeUpdater.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
                    }
                    NodeUpdater.set(composerImpl, setModifier, columnModifier);
                    // Only the leading icon and the two strings differ from the other row
                    // branches. The layout sequence must stay identical across all of them.
                    ActionButton.Text("WebDAV 服务器管理", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long subtitleSize = TextUnitKt.getSp(12);
                    ActionButton.Text("配置 WebDAV 网盘并在线阅读远端漫画", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    composerImpl.endNode();
                    ActionButton.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    Modifier paddedModifier = PaddingModifier.padding(modifier, 16.0f);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                    int hashCode = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier combinedClickable = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeUiNode = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeUiNode);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composerImpl, setLocals, locals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composerImpl, setModifier, combinedClickable);
                    ActionButton.show(ServerIcons.serverIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    Modifier weightModifier = spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composerImpl, 0);
                    int columnHashCode = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeUiNode);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composerImpl, setLocals, columnLocals);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHashCode)) {
                        NodeUpdater.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
                    }
                    NodeUpdater.set(composerImpl, setModifier, columnModifier);
                    ActionButton.Text("Komga 服务器管理", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long subtitleSize = TextUnitKt.getSp(12);
                    ActionButton.Text("配置 Komga 自建漫画服务器并在线阅读", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    composerImpl.endNode();
                    ActionButton.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 20:
                // Kinds 20, 21 and 23–28 are moved into separate methods. Each method repeats the
                // same flag check as the inline cases.
                return opdsServerPage(obj, obj2, obj3);
            case 21:
                return wifiTransferPage(obj, obj2, obj3);
            case 22: {
                LazyItemScope flowBuilder = (LazyItemScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    // This gap is 16 units tall. Kind 28 draws a 12-unit gap, so the two kinds are
                    // not interchangeable.
                    SpacerKt.Spacer(PaddingModifier.height(modifier, 16.0f), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 23:
                return aboutPage(obj, obj2, obj3);
            case 24:
                return gotItDialog(obj, obj2, obj3);
            case 25:
                return donationPage(obj, obj2, obj3);
            case 26:
                return openSourceLicensesPage(obj, obj2, obj3);
            case 27:
                return restoreDefaultsPage(obj, obj2, obj3);
            case 28:
                return spacer(obj, obj2, obj3);
            // Kind 29 and every other value outside the listed cases draw the local-library row.
            // An unexpected kind shows this row instead of failing.
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, flags)) {
                    Modifier paddedModifier = PaddingModifier.padding(modifier, 16.0f);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                    int hashCode = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier combinedClickable = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeUiNode = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeUiNode);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composerImpl, setLocals, locals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composerImpl, setModifier, combinedClickable);
                    ActionButton.show(MangaUiUtils.getFolderIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    Modifier weightModifier = spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composerImpl, 0);
                    int columnHashCode = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeUiNode);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composerImpl, setLocals, columnLocals);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHashCode)) {
                        NodeUpdater.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
                    }
                    NodeUpdater.set(composerImpl, setModifier, columnModifier);
                    ActionButton.Text("本地漫画管理", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long subtitleSize = TextUnitKt.getSp(12);
                    ActionButton.Text("添加文件夹、扫描刷新、显示隐藏", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    composerImpl.endNode();
                    ActionButton.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /** The Wi-Fi and cloud icons, built on the first draw of kinds 21 and 18. */
    private static ImageVector wifiIcon, cloudIcon;


    /**
     * This draws the Wi-Fi transfer row for kind 21. Its icon is built lazily and cached in a
     * static field, like the cloud icon in kind 18.
     */
    private final Object wifiTransferPage(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute(changed, flags)) {
            Modifier modifier = Modifier.Companion;
            Modifier paddedModifier = PaddingModifier.padding(modifier, 16.0f);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier combinedClickable = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeUiNode = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeUiNode);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, setLocals, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, setModifier, combinedClickable);
            // The Wi-Fi icon is built on first use and cached
            ImageVector wifiIcon = SettingsScreenContent.wifiIcon;
            if (wifiIcon == null) {
                // The path holds three closed subpaths: an outer arc, a bottom wedge and a middle
                // arc. Each starts with its own moveTo.
                PathBuilder path = new PathBuilder();
                // The outer arc runs from (1, 9). After the 2,2 step it reaches (3, 11), and its
                // relative curve spans 18 units across to (21, 11).
                path.moveTo(1.0f, 9.0f);
                path.lineToRelative(2.0f, 2.0f);
                path.curveToRelative(4.97f, -4.97f, 13.03f, -4.97f, 18.0f, 0.0f);
                path.lineToRelative(2.0f, -2.0f);
                path.curveTo(16.93f, 2.93f, 7.08f, 2.93f, 1.0f, 9.0f);
                path.close();
                // The small wedge starts at (9, 17). It goes to (12, 20) and then (15, 17), and a
                // curve closes it back to (9, 17).
                path.moveTo(9.0f, 17.0f);
                path.lineToRelative(3.0f, 3.0f);
                path.lineToRelative(3.0f, -3.0f);
                path.curveToRelative(-1.65f, -1.66f, -4.34f, -1.66f, -6.0f, 0.0f);
                path.close();
                // The middle arc starts at (5, 13). After the 2,2 step it reaches (7, 15), and it
                // spans 10 units across to (17, 15).
                path.moveTo(5.0f, 13.0f);
                path.lineToRelative(2.0f, 2.0f);
                path.curveToRelative(2.76f, -2.76f, 7.24f, -2.76f, 10.0f, 0.0f);
                path.lineToRelative(2.0f, -2.0f);
                path.curveTo(15.14f, 9.14f, 8.87f, 9.14f, 5.0f, 13.0f);
                path.close();
                wifiIcon = FilledIcons.filledIcon("Filled.Wifi", path.getNodes());
                // Written only after a successful build. A failed build leaves the field null, so
                // the next draw tries again.
                SettingsScreenContent.wifiIcon = wifiIcon;
            }
            ActionButton.show(wifiIcon, null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
            SpacerKt.Spacer(PaddingModifier.width(modifier, 12.0f), composerImpl, 6);
            Modifier weightModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int columnHashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeUiNode);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, columnLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHashCode)) {
                NodeUpdater.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
            }
            NodeUpdater.set(composerImpl, setModifier, columnModifier);
            ActionButton.Text("WiFi 传书", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
            long subtitleSize = TextUnitKt.getSp(12);
            ActionButton.Text("通过局域网无线传输文件到手机", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
            composerImpl.endNode();
            ActionButton.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This draws the donation row for kind 25. It uses the same row layout as the inline row
     * cases, but fetches the modifier and arrangements itself instead of using invoke's locals.
     */
    private final Object donationPage(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute(changed, flags)) {
            Modifier modifier = Modifier.Companion;
            Modifier paddedModifier = PaddingModifier.padding(modifier, 16.0f);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier combinedClickable = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeUiNode = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeUiNode);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, setLocals, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, setModifier, combinedClickable);
            ActionButton.show(InfoIcons.donateIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
            Modifier weightModifier = spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int columnHashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeUiNode);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, columnLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHashCode)) {
                NodeUpdater.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
            }
            NodeUpdater.set(composerImpl, setModifier, columnModifier);
            ActionButton.Text("请作者喝杯咖啡", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
            long subtitleSize = TextUnitKt.getSp(12);
            ActionButton.Text("随心就好，不看也没关系", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
            composerImpl.endNode();
            ActionButton.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This draws the OPDS row for kind 20. It uses the same leading icon as kind 19, so the two
     * rows are told apart only by their text.
     */
    private final Object opdsServerPage(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute(changed, flags)) {
            Modifier modifier = Modifier.Companion;
            Modifier paddedModifier = PaddingModifier.padding(modifier, 16.0f);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier combinedClickable = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeUiNode = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeUiNode);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, setLocals, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, setModifier, combinedClickable);
            ActionButton.show(ServerIcons.serverIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
            Modifier weightModifier = spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int columnHashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeUiNode);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, columnLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHashCode)) {
                NodeUpdater.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
            }
            NodeUpdater.set(composerImpl, setModifier, columnModifier);
            ActionButton.Text("OPDS 服务器管理 Beta", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
            long subtitleSize = TextUnitKt.getSp(12);
            ActionButton.Text("配置 OPDS 漫画服务器（Kavita/LANraragi/Calibre 等）", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
            composerImpl.endNode();
            ActionButton.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    /**
     * This draws the About row for kind 23. The version text shown is a fixed string inside this
     * method.
     */
    private final Object aboutPage(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute(changed, flags)) {
            Modifier modifier = Modifier.Companion;
            Modifier paddedModifier = PaddingModifier.padding(modifier, 16.0f);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier combinedClickable = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeUiNode = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeUiNode);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, setLocals, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, setModifier, combinedClickable);
            ActionButton.show(InfoIcons.infoIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
            Modifier weightModifier = spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int columnHashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeUiNode);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, columnLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHashCode)) {
                NodeUpdater.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
            }
            NodeUpdater.set(composerImpl, setModifier, columnModifier);
            ActionButton.Text("关于", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
            long subtitleSize = TextUnitKt.getSp(12);
            // The flag here is 3072 instead of the 3078 used for other subtitles, so the low bits
            // 6 are absent for this call.
            ActionButton.Text("漫读 v1.5", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
            composerImpl.endNode();
            ActionButton.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This draws the label for kind 24. Its text and flags are identical to kind 2.
     */
    private final Object gotItDialog(Object obj, Object obj2, Object obj3) {
        RowScope actionScope = (RowScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        actionScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute(changed, flags)) {
            ActionButton.Text("知道了", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This lists one labeled entry per dependency for kind 26, in a fixed order. Every call passes
     * flag 54. Adding an entry means adding another call of the same form.
     */
    private final Object openSourceLicensesPage(Object obj, Object obj2, Object obj3) {
        FlowRowScope licenseScope = (FlowRowScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        licenseScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute(changed, flags)) {
            // Both strings are passed as literals. Nothing checks or formats them before display.
            ReaderScreens.LabeledText("Coil", "https://github.com/coil-kt/coil", composerImpl, 54);
            ReaderScreens.LabeledText("Subsampling Scale Image View", "https://github.com/tachiyomiorg/subsampling-scale-image-view", composerImpl, 54);
            ReaderScreens.LabeledText("AndroidX Jetpack Compose", "https://developer.android.com/jetpack", composerImpl, 54);
            ReaderScreens.LabeledText("Kotlin Coroutines", "https://github.com/Kotlin/kotlinx.coroutines", composerImpl, 54);
            ReaderScreens.LabeledText("kotlinx.serialization", "https://github.com/Kotlin/kotlinx.serialization", composerImpl, 54);
            ReaderScreens.LabeledText("Ktor", "https://github.com/kotlin/ktor", composerImpl, 54);
            ReaderScreens.LabeledText("OkHttp", "https://github.com/square/okhttp", composerImpl, 54);
            ReaderScreens.LabeledText("Okio", "https://github.com/square/okio", composerImpl, 54);
            ReaderScreens.LabeledText("SMBJ", "https://github.com/hierynomus/smbj", composerImpl, 54);
            ReaderScreens.LabeledText("Apache Commons Compress", "https://github.com/apache/commons-compress", composerImpl, 54);
            ReaderScreens.LabeledText("junrar", "https://github.com/junrar/junrar", composerImpl, 54);
            ReaderScreens.LabeledText("XZ for Java", "https://tukaani.org/xz/java.html", composerImpl, 54);
            ReaderScreens.LabeledText("libarchive-android (zhanghai)", "https://github.com/zhanghai/libarchive-android", composerImpl, 54);
            ReaderScreens.LabeledText("pdfium", "https://github.com/sample-dev/pdfium", composerImpl, 54);
            ReaderScreens.LabeledText("stb_image", "https://github.com/sample-dev/stb", composerImpl, 54);
            ReaderScreens.LabeledText("libwebp", "https://github.com/sample-dev/libwebp", composerImpl, 54);
            ReaderScreens.LabeledText("libmobi", "https://github.com/sample-dev/libmobi", composerImpl, 54);
            ReaderScreens.LabeledText("libzip", "https://github.com/sample-dev/libzip", composerImpl, 54);
            ReaderScreens.LabeledText("APNG4Android (penfeizhou)", "https://github.com/penfeizhou/APNG4Android", composerImpl, 54);
            ReaderScreens.LabeledText("PageCurl (oleksandrbalan)", "https://github.com/oleksandrbalan/pagecurl", composerImpl, 54);
            ReaderScreens.LabeledText("Reorderable (Calvin-LL)", "https://github.com/Calvin-LL/Reorderable", composerImpl, 54);
            ReaderScreens.LabeledText("Splitties", "https://github.com/LouisCAD/Splitties", composerImpl, 54);
            ReaderScreens.LabeledText("Arrow", "https://github.com/arrow-kt/arrow", composerImpl, 54);
            ReaderScreens.LabeledText("TachiyomiSY", "https://github.com/NightstarTeam/TachiyomiSY", composerImpl, 54);
            ReaderScreens.LabeledText("Mihon", "https://github.com/mihonapp/mihon", composerImpl, 54);
            ReaderScreens.LabeledText("PanelsPlus (MIT)", "https://github.com/KristanLaimon/PanelsPlus", composerImpl, 54);
            ReaderScreens.LabeledText("LocalViewer (GPL v3)", "https://github.com/zmz125000/LocalViewer", composerImpl, 54);
            ReaderScreens.LabeledText("ncnn (Tencent)", "https://github.com/Tencent/ncnn", composerImpl, 54);
            ReaderScreens.LabeledText("Real-CUGAN 模型 (bilibili/ailab)", "https://github.com/bilibili/ailab", composerImpl, 54);
            ReaderScreens.LabeledText("Real-ESRGAN 模型 (xinntao)", "https://github.com/xinntao/Real-ESRGAN", composerImpl, 54);
            ReaderScreens.LabeledText("ncnn (nihui)", "https://github.com/nihui/realcugan-ncnn-vulkan", composerImpl, 54);
            ReaderScreens.LabeledText("waifu2x (nagadomi / nihui)", "https://github.com/nihui/waifu2x-ncnn-vulkan", composerImpl, 54);
            ReaderScreens.LabeledText("Qualcomm QNN (NPU 运行时)", "https://www.qualcomm.com/developer/software/qualcomm-ai-stack", composerImpl, 54);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This draws the label for kind 27 at 13 sp. Its mask 131062 reflects the single size
     * argument, with the default color.
     */
    private final Object restoreDefaultsPage(Object obj, Object obj2, Object obj3) {
        RowScope actionScope = (RowScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        actionScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute(changed, flags)) {
            ActionButton.Text("恢复默认（导出到下载）", null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This draws a 12-unit gap for kind 28. It is the same shape as kind 22, which is 16 units
     * tall.
     */
    private final Object spacer(Object obj, Object obj2, Object obj3) {
        LazyItemScope flowBuilder = (LazyItemScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        flowBuilder.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute(changed, flags)) {
            SpacerKt.Spacer(PaddingModifier.height(Modifier.Companion, 12.0f), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** A 12 dp gap, then the weight that lets a row's text column take the width left. */
    private static Modifier spacedWeight(Modifier modifier, float gap, Composer composer, float weight, boolean fill) {
        SpacerKt.Spacer(PaddingModifier.width(modifier, gap), composer, 6);
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
