package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Composable bodies for the settings rows and dialog button labels; {@link #kind} selects which one is drawn.
 */
public final class SettingsScreenContent implements SuspendFunction3 {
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
        // These shared values are read once, before the switch, so the long row cases can use
        // them. The label-only cases ignore them.
        VerticalArrangement top = ColorTokens.top;
        HorizontalArrangement start = ColorTokens.start;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.a;
        // The cases fall into four shapes. Kinds 0–15 draw a single dialog button label. Kinds
        // 16–21, 23, 25 and the default draw an icon–title–subtitle row. Kinds 22 and 28 draw a
        // vertical gap. Kind 26 lists the license entries. Kinds 20, 21 and 23–28 are delegated to
        // private methods.
        switch (kind) {
            case 0: {
                ActionScope actionScope = (ActionScope) obj;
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
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                // When this check fails, the else branch runs and this call draws nothing. Both
                // outcomes return Unit.
                if (composerImpl.T(flags, changed)) {
                    // The final mask 131070 is 0x1FFFE. In branches that also pass a color value,
                    // the mask becomes 131066, which is 4 less. Keep each mask in step with the
                    // arguments actually supplied.
                    SpacerComposable.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 1: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    SpacerComposable.text("撤销上次重置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 2: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    // The same label is drawn by gotItDialog for kind 24.
                    SpacerComposable.text("知道了", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 3: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    SpacerComposable.text("下一步", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 4: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    SpacerComposable.text("再想想", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 5: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    // This is the first label here that passes a color read through the text-size
                    // local. Because of that, the mask drops by 4, from 131070 to 131066.
                    SpacerComposable.text("确定关闭", null, ((z90) composerImpl.j(LocalTextSize.key)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 6: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    SpacerComposable.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 7: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    SpacerComposable.text("清除", null, ((z90) composerImpl.j(LocalTextSize.key)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 8: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    SpacerComposable.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 9: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    SpacerComposable.text("清空并重置", null, ((z90) composerImpl.j(LocalTextSize.key)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 10: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    // 15 sp is passed explicitly as the size. The mask is therefore 131058, which
                    // is 131070 minus 12: 4 for the color and 8 for the size. The flag 3078 is 6 +
                    // 3072, adding bits for the extra size argument.
                    long textSize = TextUnits.sp(15);
                    SpacerComposable.text("恢复默认设置", null, ((z90) composerImpl.j(LocalTextSize.key)).w, textSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 11: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    SpacerComposable.text("重置", null, ((z90) composerImpl.j(LocalTextSize.key)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 12: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    SpacerComposable.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 13: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    SpacerComposable.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 14: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    SpacerComposable.text("重命名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 15: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    SpacerComposable.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 16: {
                FolderItem columnScope = (FolderItem) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    // A 16-unit padding is applied before the modifier is materialized, so the
                    // padding is part of the row node's modifier.
                    Modifier2 paddedModifier = Startup.padding(modifier, 16.0f);
                    // The row uses start arrangement with vertical centering. The 48 passed here
                    // is a fixed flag value shared by every row branch.
                    av4 rowPolicy = zu4.a(start, Key2.centerVertically, composerImpl, 48);
                    // The 64-bit value is folded to 32 bits as (int)(v ^ (v >>> 32)). For example,
                    // v = (1L << 32) | 5 gives 1 ^ 5 = 4. This value is later compared with the
                    // stored key hash.
                    int hashCode = Long.hashCode(composerImpl.T);
                    // The locals and the materialized modifier are captured before the node is
                    // opened. They describe the row's own position, not the column inside it.
                    ComposeState locals = composerImpl.l();
                    Modifier2 combinedClickable = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                    SettingsPreference.Companion.getClass();
                    NodeFactory composeUiNode = PreferenceKeys.nodeFactory;
                    // Opening the row node must come before any setter below. The setters write
                    // into whichever node is currently open.
                    composerImpl.g0();
                    // The branch taken decides how the node factory is used. Both paths leave a
                    // node open for the setters that follow.
                    if (composerImpl.S) {
                        composerImpl.k(composeUiNode);
                    } else {
                        composerImpl.p0();
                    }
                    NodeSetter setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
                    // The setters run in a fixed order: measure policy, locals, key hash and then
                    // modifier. The same order is repeated for the inner column below.
                    StateWriter.set(composerImpl, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = PreferenceKeys.setLocals;
                    StateWriter.set(composerImpl, setLocals, locals);
                    NodeSetter setKeyHash = PreferenceKeys.setKeyHash;
                    // The key hash is written only on the first pass, or when the stored value
                    // differs from the freshly computed one. Equal hashes skip the write.
                    if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), hashCode)) {
                        ComposerStore.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
                    }
                    NodeSetter setModifier = PreferenceKeys.setModifier;
                    StateWriter.set(composerImpl, setModifier, combinedClickable);
                    // The leading icon is a fixed 24 × 24. The flag 432 and mask 8 match every
                    // other leading icon call in this class.
                    IconView.show(QueueIcons.queueIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    // 12 units of spacing separate the icon from the text column. Weight 1.0 with
                    // true is passed so the column takes the width left between the two icons.
                    WeightModifier weightModifier = BookmarkAdder.spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
                    // The inner column is opened with the same sequence as the row. Its own hash,
                    // locals and modifier are computed afresh after the icon has been emitted.
                    ColumnPolicy columnPolicy = StateValueFactory.columnPolicy(top, Key2.start, composerImpl, 0);
                    int columnHashCode = Long.hashCode(composerImpl.T);
                    ComposeState columnLocals = composerImpl.l();
                    Modifier2 columnModifier = ModifierMaterializer.materialize(composerImpl, weightModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(composeUiNode);
                    } else {
                        composerImpl.p0();
                    }
                    StateWriter.set(composerImpl, setMeasurePolicy, columnPolicy);
                    StateWriter.set(composerImpl, setLocals, columnLocals);
                    if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), columnHashCode)) {
                        ComposerStore.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
                    }
                    StateWriter.set(composerImpl, setModifier, columnModifier);
                    // The title is 16 sp with the default color. Its mask, 131062, is 131070 minus
                    // 8, matching the one size argument.
                    SpacerComposable.text("增强队列", null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long subtitleSize = TextUnits.sp(12);
                    // The subtitle is 12 sp and uses the color read through the text-size local.
                    // It therefore has mask 131058, which is 131070 minus 12.
                    SpacerComposable.text("批量离线增强进度、已完成产物与缓存管理", null, ((z90) composerImpl.j(LocalTextSize.key)).s, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    // This call pairs with the inner column's open, closing it so that the
                    // trailing arrow becomes a sibling of the column inside the row.
                    composerImpl.p(true);
                    // The arrow has no size modifier. It is passed with flag 48 and mask 12,
                    // unlike the 24-unit leading icons.
                    IconView.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
                    // This second call pairs with the row's open. Removing either call, or
                    // changing their order, leaves a node open for the rest of the composition.
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 17: {
                FolderItem columnScope = (FolderItem) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    Modifier2 paddedModifier = Startup.padding(modifier, 16.0f);
                    av4 rowPolicy = zu4.a(start, Key2.centerVertically, composerImpl, 48);
                    int hashCode = Long.hashCode(composerImpl.T);
                    ComposeState locals = composerImpl.l();
                    Modifier2 combinedClickable = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                    SettingsPreference.Companion.getClass();
                    NodeFactory composeUiNode = PreferenceKeys.nodeFactory;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(composeUiNode);
                    } else {
                        composerImpl.p0();
                    }
                    NodeSetter setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
                    StateWriter.set(composerImpl, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = PreferenceKeys.setLocals;
                    StateWriter.set(composerImpl, setLocals, locals);
                    NodeSetter setKeyHash = PreferenceKeys.setKeyHash;
                    if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), hashCode)) {
                        ComposerStore.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
                    }
                    NodeSetter setModifier = PreferenceKeys.setModifier;
                    StateWriter.set(composerImpl, setModifier, combinedClickable);
                    IconView.show(ClassifierBase.smbIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    WeightModifier weightModifier = BookmarkAdder.spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
                    ColumnPolicy columnPolicy = StateValueFactory.columnPolicy(top, Key2.start, composerImpl, 0);
                    int columnHashCode = Long.hashCode(composerImpl.T);
                    ComposeState columnLocals = composerImpl.l();
                    Modifier2 columnModifier = ModifierMaterializer.materialize(composerImpl, weightModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(composeUiNode);
                    } else {
                        composerImpl.p0();
                    }
                    StateWriter.set(composerImpl, setMeasurePolicy, columnPolicy);
                    StateWriter.set(composerImpl, setLocals, columnLocals);
                    if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), columnHashCode)) {
                        ComposerStore.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
                    }
                    StateWriter.set(composerImpl, setModifier, columnModifier);
                    SpacerComposable.text("SMB 服务器管理", null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long subtitleSize = TextUnits.sp(12);
                    SpacerComposable.text("配置局域网共享并扫描阅读漫画", null, ((z90) composerImpl.j(LocalTextSize.key)).s, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    composerImpl.p(true);
                    IconView.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 18: {
                FolderItem columnScope = (FolderItem) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    Modifier2 paddedModifier = Startup.padding(modifier, 16.0f);
                    av4 rowPolicy = zu4.a(start, Key2.centerVertically, composerImpl, 48);
                    int hashCode = Long.hashCode(composerImpl.T);
                    ComposeState locals = composerImpl.l();
                    Modifier2 combinedClickable = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                    SettingsPreference.Companion.getClass();
                    NodeFactory composeUiNode = PreferenceKeys.nodeFactory;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(composeUiNode);
                    } else {
                        composerImpl.p0();
                    }
                    NodeSetter setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
                    StateWriter.set(composerImpl, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = PreferenceKeys.setLocals;
                    StateWriter.set(composerImpl, setLocals, locals);
                    NodeSetter setKeyHash = PreferenceKeys.setKeyHash;
                    if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), hashCode)) {
                        ComposerStore.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
                    }
                    NodeSetter setModifier = PreferenceKeys.setModifier;
                    StateWriter.set(composerImpl, setModifier, combinedClickable);
                    // The cloud icon is built on first use and cached
                    VectorIcon cloudIcon = ObjectsUtil.cloudIcon;
                    if (cloudIcon == null) {
                        // The icon is a 24 × 24 canvas with a 24 × 24 viewport, so path
                        // coordinates map one-to-one onto icon units.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Cloud", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // The value is read here but never passed to the builder. Only the brush
                        // and the path nodes reach addPath.
                        int fillType = VectorDefaults.fillType;
                        SolidBrush brush = new SolidBrush(IconColors.fill);
                        // The outline starts at (19.35, 10.04) and is drawn in absolute
                        // coordinates until the relative curve further down.
                        VectorPath path = ComposerStore.pathStartingAt(19.35f, 10.04f);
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
                        VectorIconBuilder.addPath(builder, path.nodes, 0, brush);
                        cloudIcon = builder.build();
                        // The cache is stored only after build() returns. If the build throws, the
                        // field stays null and the next draw retries.
                        ObjectsUtil.cloudIcon = cloudIcon;
                    }
                    IconView.show(cloudIcon, null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    WeightModifier weightModifier = BookmarkAdder.spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
                    ColumnPolicy columnPolicy = StateValueFactory.columnPolicy(top, Key2.start, composerImpl, 0);
                    int columnHashCode = Long.hashCode(composerImpl.T);
                    ComposeState columnLocals = composerImpl.l();
                    Modifier2 columnModifier = ModifierMaterializer.materialize(composerImpl, weightModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(composeUiNode);
                    } else {
                        composerImpl.p0();
                    }
                    StateWriter.set(composerImpl, setMeasurePolicy, columnPolicy);
                    StateWriter.set(composerImpl, setLocals, columnLocals);
                    if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), columnHashCode)) {
                        ComposerStore.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
                    }
                    StateWriter.set(composerImpl, setModifier, columnModifier);
                    // Only the leading icon and the two strings differ from the other row
                    // branches. The layout sequence must stay identical across all of them.
                    SpacerComposable.text("WebDAV 服务器管理", null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long subtitleSize = TextUnits.sp(12);
                    SpacerComposable.text("配置 WebDAV 网盘并在线阅读远端漫画", null, ((z90) composerImpl.j(LocalTextSize.key)).s, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    composerImpl.p(true);
                    IconView.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 19: {
                FolderItem columnScope = (FolderItem) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    Modifier2 paddedModifier = Startup.padding(modifier, 16.0f);
                    av4 rowPolicy = zu4.a(start, Key2.centerVertically, composerImpl, 48);
                    int hashCode = Long.hashCode(composerImpl.T);
                    ComposeState locals = composerImpl.l();
                    Modifier2 combinedClickable = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                    SettingsPreference.Companion.getClass();
                    NodeFactory composeUiNode = PreferenceKeys.nodeFactory;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(composeUiNode);
                    } else {
                        composerImpl.p0();
                    }
                    NodeSetter setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
                    StateWriter.set(composerImpl, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = PreferenceKeys.setLocals;
                    StateWriter.set(composerImpl, setLocals, locals);
                    NodeSetter setKeyHash = PreferenceKeys.setKeyHash;
                    if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), hashCode)) {
                        ComposerStore.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
                    }
                    NodeSetter setModifier = PreferenceKeys.setModifier;
                    StateWriter.set(composerImpl, setModifier, combinedClickable);
                    IconView.show(ServerIcons.serverIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    WeightModifier weightModifier = BookmarkAdder.spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
                    ColumnPolicy columnPolicy = StateValueFactory.columnPolicy(top, Key2.start, composerImpl, 0);
                    int columnHashCode = Long.hashCode(composerImpl.T);
                    ComposeState columnLocals = composerImpl.l();
                    Modifier2 columnModifier = ModifierMaterializer.materialize(composerImpl, weightModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(composeUiNode);
                    } else {
                        composerImpl.p0();
                    }
                    StateWriter.set(composerImpl, setMeasurePolicy, columnPolicy);
                    StateWriter.set(composerImpl, setLocals, columnLocals);
                    if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), columnHashCode)) {
                        ComposerStore.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
                    }
                    StateWriter.set(composerImpl, setModifier, columnModifier);
                    SpacerComposable.text("Komga 服务器管理", null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long subtitleSize = TextUnits.sp(12);
                    SpacerComposable.text("配置 Komga 自建漫画服务器并在线阅读", null, ((z90) composerImpl.j(LocalTextSize.key)).s, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    composerImpl.p(true);
                    IconView.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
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
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    // This gap is 16 units tall. Kind 28 draws a 12-unit gap, so the two kinds are
                    // not interchangeable.
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(modifier, 16.0f));
                } else {
                    composerImpl.W();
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
                FolderItem columnScope = (FolderItem) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flags, changed)) {
                    Modifier2 paddedModifier = Startup.padding(modifier, 16.0f);
                    av4 rowPolicy = zu4.a(start, Key2.centerVertically, composerImpl, 48);
                    int hashCode = Long.hashCode(composerImpl.T);
                    ComposeState locals = composerImpl.l();
                    Modifier2 combinedClickable = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                    SettingsPreference.Companion.getClass();
                    NodeFactory composeUiNode = PreferenceKeys.nodeFactory;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(composeUiNode);
                    } else {
                        composerImpl.p0();
                    }
                    NodeSetter setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
                    StateWriter.set(composerImpl, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = PreferenceKeys.setLocals;
                    StateWriter.set(composerImpl, setLocals, locals);
                    NodeSetter setKeyHash = PreferenceKeys.setKeyHash;
                    if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), hashCode)) {
                        ComposerStore.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
                    }
                    NodeSetter setModifier = PreferenceKeys.setModifier;
                    StateWriter.set(composerImpl, setModifier, combinedClickable);
                    IconView.show(MangaUiUtils.getFolderIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    WeightModifier weightModifier = BookmarkAdder.spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
                    ColumnPolicy columnPolicy = StateValueFactory.columnPolicy(top, Key2.start, composerImpl, 0);
                    int columnHashCode = Long.hashCode(composerImpl.T);
                    ComposeState columnLocals = composerImpl.l();
                    Modifier2 columnModifier = ModifierMaterializer.materialize(composerImpl, weightModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(composeUiNode);
                    } else {
                        composerImpl.p0();
                    }
                    StateWriter.set(composerImpl, setMeasurePolicy, columnPolicy);
                    StateWriter.set(composerImpl, setLocals, columnLocals);
                    if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), columnHashCode)) {
                        ComposerStore.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
                    }
                    StateWriter.set(composerImpl, setModifier, columnModifier);
                    SpacerComposable.text("本地漫画管理", null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long subtitleSize = TextUnits.sp(12);
                    SpacerComposable.text("添加文件夹、扫描刷新、显示隐藏", null, ((z90) composerImpl.j(LocalTextSize.key)).s, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    composerImpl.p(true);
                    IconView.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
        }
    }

    /**
     * This draws the donation row for kind 25. It uses the same row layout as the inline row
     * cases, but fetches the modifier and arrangements itself instead of using invoke's locals.
     */
    private final Object donationPage(Object obj, Object obj2, Object obj3) {
        FolderItem columnScope = (FolderItem) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        if (composerImpl.T(flags, changed)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 paddedModifier = Startup.padding(modifier, 16.0f);
            VerticalAlignment centerVertically = Key2.centerVertically;
            av4 rowPolicy = zu4.a(ColorTokens.start, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            ComposeState locals = composerImpl.l();
            Modifier2 combinedClickable = ModifierMaterializer.materialize(composerImpl, paddedModifier);
            SettingsPreference.Companion.getClass();
            NodeFactory composeUiNode = PreferenceKeys.nodeFactory;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(composeUiNode);
            } else {
                composerImpl.p0();
            }
            NodeSetter setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
            StateWriter.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = PreferenceKeys.setLocals;
            StateWriter.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = PreferenceKeys.setKeyHash;
            if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), hashCode)) {
                ComposerStore.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }
            NodeSetter setModifier = PreferenceKeys.setModifier;
            StateWriter.set(composerImpl, setModifier, combinedClickable);
            IconView.show(TextStyles.donateIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
            WeightModifier weightModifier = BookmarkAdder.spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
            ColumnPolicy columnPolicy = StateValueFactory.columnPolicy(ColorTokens.top, Key2.start, composerImpl, 0);
            int columnHashCode = Long.hashCode(composerImpl.T);
            ComposeState columnLocals = composerImpl.l();
            Modifier2 columnModifier = ModifierMaterializer.materialize(composerImpl, weightModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(composeUiNode);
            } else {
                composerImpl.p0();
            }
            StateWriter.set(composerImpl, setMeasurePolicy, columnPolicy);
            StateWriter.set(composerImpl, setLocals, columnLocals);
            if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), columnHashCode)) {
                ComposerStore.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
            }
            StateWriter.set(composerImpl, setModifier, columnModifier);
            SpacerComposable.text("请作者喝杯咖啡", null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
            long subtitleSize = TextUnits.sp(12);
            SpacerComposable.text("随心就好，不看也没关系", null, ((z90) composerImpl.j(LocalTextSize.key)).s, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
            composerImpl.p(true);
            IconView.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * This draws the OPDS row for kind 20. It uses the same leading icon as kind 19, so the two
     * rows are told apart only by their text.
     */
    private final Object opdsServerPage(Object obj, Object obj2, Object obj3) {
        FolderItem columnScope = (FolderItem) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        if (composerImpl.T(flags, changed)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 paddedModifier = Startup.padding(modifier, 16.0f);
            VerticalAlignment centerVertically = Key2.centerVertically;
            av4 rowPolicy = zu4.a(ColorTokens.start, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            ComposeState locals = composerImpl.l();
            Modifier2 combinedClickable = ModifierMaterializer.materialize(composerImpl, paddedModifier);
            SettingsPreference.Companion.getClass();
            NodeFactory composeUiNode = PreferenceKeys.nodeFactory;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(composeUiNode);
            } else {
                composerImpl.p0();
            }
            NodeSetter setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
            StateWriter.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = PreferenceKeys.setLocals;
            StateWriter.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = PreferenceKeys.setKeyHash;
            if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), hashCode)) {
                ComposerStore.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }
            NodeSetter setModifier = PreferenceKeys.setModifier;
            StateWriter.set(composerImpl, setModifier, combinedClickable);
            IconView.show(ServerIcons.serverIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
            WeightModifier weightModifier = BookmarkAdder.spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
            ColumnPolicy columnPolicy = StateValueFactory.columnPolicy(ColorTokens.top, Key2.start, composerImpl, 0);
            int columnHashCode = Long.hashCode(composerImpl.T);
            ComposeState columnLocals = composerImpl.l();
            Modifier2 columnModifier = ModifierMaterializer.materialize(composerImpl, weightModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(composeUiNode);
            } else {
                composerImpl.p0();
            }
            StateWriter.set(composerImpl, setMeasurePolicy, columnPolicy);
            StateWriter.set(composerImpl, setLocals, columnLocals);
            if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), columnHashCode)) {
                ComposerStore.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
            }
            StateWriter.set(composerImpl, setModifier, columnModifier);
            SpacerComposable.text("OPDS 服务器管理 Beta", null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
            long subtitleSize = TextUnits.sp(12);
            SpacerComposable.text("配置 OPDS 漫画服务器（Kavita/LANraragi/Calibre 等）", null, ((z90) composerImpl.j(LocalTextSize.key)).s, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
            composerImpl.p(true);
            IconView.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * This draws the Wi-Fi transfer row for kind 21. Its icon is built lazily and cached in a
     * static field, like the cloud icon in kind 18.
     */
    private final Object wifiTransferPage(Object obj, Object obj2, Object obj3) {
        FolderItem columnScope = (FolderItem) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        if (composerImpl.T(flags, changed)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 paddedModifier = Startup.padding(modifier, 16.0f);
            VerticalAlignment centerVertically = Key2.centerVertically;
            av4 rowPolicy = zu4.a(ColorTokens.start, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            ComposeState locals = composerImpl.l();
            Modifier2 combinedClickable = ModifierMaterializer.materialize(composerImpl, paddedModifier);
            SettingsPreference.Companion.getClass();
            NodeFactory composeUiNode = PreferenceKeys.nodeFactory;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(composeUiNode);
            } else {
                composerImpl.p0();
            }
            NodeSetter setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
            StateWriter.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = PreferenceKeys.setLocals;
            StateWriter.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = PreferenceKeys.setKeyHash;
            if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), hashCode)) {
                ComposerStore.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }
            NodeSetter setModifier = PreferenceKeys.setModifier;
            StateWriter.set(composerImpl, setModifier, combinedClickable);
            // The Wi-Fi icon is built on first use and cached
            VectorIcon wifiIcon = ClassifierBase.wifiIcon;
            if (wifiIcon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Filled.Wifi", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.fillType;
                SolidBrush brush = new SolidBrush(IconColors.fill);
                // The path holds three closed subpaths: an outer arc, a bottom wedge and a middle
                // arc. Each starts with its own moveTo.
                VectorPath path = new VectorPath((byte) 3);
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
                VectorIconBuilder.addPath(builder, path.nodes, 0, brush);
                wifiIcon = builder.build();
                // Written only after a successful build. A failed build leaves the field null, so
                // the next draw tries again.
                ClassifierBase.wifiIcon = wifiIcon;
            }
            IconView.show(wifiIcon, null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
            WeightModifier weightModifier = BookmarkAdder.spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
            ColumnPolicy columnPolicy = StateValueFactory.columnPolicy(ColorTokens.top, Key2.start, composerImpl, 0);
            int columnHashCode = Long.hashCode(composerImpl.T);
            ComposeState columnLocals = composerImpl.l();
            Modifier2 columnModifier = ModifierMaterializer.materialize(composerImpl, weightModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(composeUiNode);
            } else {
                composerImpl.p0();
            }
            StateWriter.set(composerImpl, setMeasurePolicy, columnPolicy);
            StateWriter.set(composerImpl, setLocals, columnLocals);
            if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), columnHashCode)) {
                ComposerStore.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
            }
            StateWriter.set(composerImpl, setModifier, columnModifier);
            SpacerComposable.text("WiFi 传书", null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
            long subtitleSize = TextUnits.sp(12);
            SpacerComposable.text("通过局域网无线传输文件到手机", null, ((z90) composerImpl.j(LocalTextSize.key)).s, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
            composerImpl.p(true);
            IconView.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * This draws the About row for kind 23. The version text shown is a fixed string inside this
     * method.
     */
    private final Object aboutPage(Object obj, Object obj2, Object obj3) {
        FolderItem columnScope = (FolderItem) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        if (composerImpl.T(flags, changed)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 paddedModifier = Startup.padding(modifier, 16.0f);
            VerticalAlignment centerVertically = Key2.centerVertically;
            av4 rowPolicy = zu4.a(ColorTokens.start, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            ComposeState locals = composerImpl.l();
            Modifier2 combinedClickable = ModifierMaterializer.materialize(composerImpl, paddedModifier);
            SettingsPreference.Companion.getClass();
            NodeFactory composeUiNode = PreferenceKeys.nodeFactory;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(composeUiNode);
            } else {
                composerImpl.p0();
            }
            NodeSetter setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
            StateWriter.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = PreferenceKeys.setLocals;
            StateWriter.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = PreferenceKeys.setKeyHash;
            if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), hashCode)) {
                ComposerStore.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }
            NodeSetter setModifier = PreferenceKeys.setModifier;
            StateWriter.set(composerImpl, setModifier, combinedClickable);
            IconView.show(InfoIcons.infoIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
            WeightModifier weightModifier = BookmarkAdder.spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
            ColumnPolicy columnPolicy = StateValueFactory.columnPolicy(ColorTokens.top, Key2.start, composerImpl, 0);
            int columnHashCode = Long.hashCode(composerImpl.T);
            ComposeState columnLocals = composerImpl.l();
            Modifier2 columnModifier = ModifierMaterializer.materialize(composerImpl, weightModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(composeUiNode);
            } else {
                composerImpl.p0();
            }
            StateWriter.set(composerImpl, setMeasurePolicy, columnPolicy);
            StateWriter.set(composerImpl, setLocals, columnLocals);
            if (composerImpl.S || !Intrinsics.areEqual(composerImpl.Q(), columnHashCode)) {
                ComposerStore.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
            }
            StateWriter.set(composerImpl, setModifier, columnModifier);
            SpacerComposable.text("关于", null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
            long subtitleSize = TextUnits.sp(12);
            // The flag here is 3072 instead of the 3078 used for other subtitles, so the low bits
            // 6 are absent for this call.
            SpacerComposable.text("漫读 v1.5", null, ((z90) composerImpl.j(LocalTextSize.key)).s, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
            composerImpl.p(true);
            IconView.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * This draws the label for kind 24. Its text and flags are identical to kind 2.
     */
    private final Object gotItDialog(Object obj, Object obj2, Object obj3) {
        ActionScope actionScope = (ActionScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        actionScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        if (composerImpl.T(flags, changed)) {
            SpacerComposable.text("知道了", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * This lists one labeled entry per dependency for kind 26, in a fixed order. Every call passes
     * flag 54. Adding an entry means adding another call of the same form.
     */
    private final Object openSourceLicensesPage(Object obj, Object obj2, Object obj3) {
        LicenseScope licenseScope = (LicenseScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        licenseScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        if (composerImpl.T(flags, changed)) {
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
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * This draws the label for kind 27 at 13 sp. Its mask 131062 reflects the single size
     * argument, with the default color.
     */
    private final Object restoreDefaultsPage(Object obj, Object obj2, Object obj3) {
        ActionScope actionScope = (ActionScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        actionScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        if (composerImpl.T(flags, changed)) {
            SpacerComposable.text("恢复默认（导出到下载）", null, 0L, TextUnits.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    /**
     * This draws a 12-unit gap for kind 28. It is the same shape as kind 22, which is 16 units
     * tall.
     */
    private final Object spacer(Object obj, Object obj2, Object obj3) {
        FlowBuilder flowBuilder = (FlowBuilder) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        flowBuilder.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        if (composerImpl.T(flags, changed)) {
            UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(ModifierCompanion.INSTANCE, 12.0f));
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }
}
