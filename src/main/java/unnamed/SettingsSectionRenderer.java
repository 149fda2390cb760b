package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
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
            default:
                throw new IllegalStateException("SettingsSectionRenderer kind " + kind + " is not built (see SettingsSectionRendererUnbuilt.txt)");
        }
    }
}
