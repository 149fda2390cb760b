package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.ui.Modifier;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elroro.core.preferences.PrefDelegate;
import com.sydedex.elroro.Settings;

/**
 * Renders one of 29 fixed settings fragments, selected by kind. The value is set once in the
 * constructor and never changes, so each instance always draws the same fragment. Every branch
 * returns Unit.INSTANCE.
 */
public final class SettingsSectionRenderer implements SuspendFunction3 {
    /**
     * Values 0 through 28 select an explicit case. Any other byte value, including negative ones,
     * falls through to the default branch, which draws the "清空" label.
     */
    public final byte kind;

    public SettingsSectionRenderer(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Common values are hoisted above the switch. Cases 6 and 12 reuse the row and column
        // arrangements, modifier and te0.a, and every case returns unit.
        byte kind = this.kind;
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Always false. The "? true : noChange" form used in cases 13 and later therefore gives
        // the same result as the plain comparison in the earlier cases.
        boolean noChange = false;
        switch (kind) {
            case 0:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        ActionButton.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        ActionButton.text("测试", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        ActionButton.text("浏览", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        // The icon and the 4-unit spacer are drawn before the text, so this order
                        // sets their left-to-right placement in the action.
                        ButtonItem.icon(EditKt.getEdit(Icons.Filled.INSTANCE), null, PaddingModifier.size(modifier, 16.0F), 0L, composer, 432, 8);
                        Spacers.spacer(composer, PaddingModifier.width(modifier, 4.0F));
                        ActionButton.text("编辑", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        ActionButton.text("重算本页", null, 0L, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        long labelSize = TextUnits.sp(12);
                        // Same text as renderUninstallLabel (kind 25) but with a size of 12 added,
                        // so the mask is 131058 instead of 131066.
                        ActionButton.text("卸载", null, ThemeAccess.colors(composer).error, labelSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        ActionButton.text("重下/换包 · 对照表", null, 0L, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        // The colour is supplied but not the size, so the mask is 131066 and the
                        // flag stays at 6.
                        ActionButton.text("清空实时缓存（不动自动保存产物）", null, ThemeAccess.colors(composer).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    columnScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        // The padding modifier is the second argument, so the mask 131056 also
                        // clears bit 2 (131058 minus 2). The flag becomes 3120 instead of 3078.
                        Modifier noticeModifier = PaddingModifier.padding(modifier, 12.0F);
                        long noticeSize = TextUnits.sp(12);
                        ActionButton.text("本书未关联到书架条目。离线增强与产物管理不可用；本次阅读（实时增强）不受影响，可到上一页使用。",
                                noticeModifier, ThemeAccess.colors(composer).onSurfaceVariant, noticeSize, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 3120, 0, 131056);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        ActionButton.text("去改 ›", null, 0L, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        ActionButton.text("加入增强队列", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        ActionButton.text("查看增强队列与缓存管理", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        // Colour only, the same pattern as case 18: mask 131066, flag 6.
                        ActionButton.text("清除本书自动保存产物", null, ThemeAccess.colors(composer).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 26:
                return renderRestoreSpeedLabel(scopeArg, composerArg, changedArg);
            default:
                throw new IllegalStateException("SettingsSectionRenderer kind " + kind + " is not built (see SettingsSectionRendererUnbuilt.txt)");
        }
    }

    private final Object renderRestoreSpeedLabel(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope actionScope = (RowScope) scopeArg;
        Composer composerScope = (Composer) composerArg;
        int flags = (Integer) changedArg;
        actionScope.getClass();
        boolean mustRender = (flags & 0x11) != 16;
        int dirtyBit = flags & 1;
        Composer composer = composerScope;
        if (composer.shouldExecute(mustRender, dirtyBit)) {
            // 131062 is 131070 with bit 8 cleared, because the fourth argument (a size of 12) is
            // supplied. 3078 equals 6 | 3072, and the extra bits accompany that size argument.
            ActionButton.text("恢复加速", null, 0L, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
