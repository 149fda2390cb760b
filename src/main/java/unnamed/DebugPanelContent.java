/*
 * Renders one of six button labels as a Compose lambda, chosen by the byte variant and filled from
 * a MutableState that each variant reads. invoke receives a scope, the Composer and the change
 * flags. For a known variant it either calls ActionButton.Text with a label built from the state,
 * or skips the group when the composer reports nothing to redo. Because the state is read during
 * composition, the label follows state updates on recomposition.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.List;
import kotlin.jvm.functions.Function3;

/**
 * Each instance is fixed to one variant, so the caller must pair the state's value type with it:
 * each case casts getValue() to a List for 3, a Boolean for 4, 5, 13 and 19, and a nullable String
 * for 23. A mismatch raises ClassCastException.
 */
public final class DebugPanelContent implements Function3 {
    public final byte variant;
    public final MutableState state;

    public DebugPanelContent(MutableState mutableState, byte b) {
        this.variant = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        MutableState mutableState = this.state;
        Object empty = Composer.Companion.getEmpty();
        switch (this.variant) {
            case 3: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // Example: flags 16 gives 16 & 17 = 16, so shouldRun is false and the composer may
                // skip. Flags 17 or 0 give true. The low bit is also passed on as flags & 1.
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    // The label counts the key mappings; a list of 3 gives "按键映射（3）" ("Key mapping
                    // (3)"). Only this variant sets 14 sp medium-weight text with a value from
                    // ColorSchemeRoles.primary on the current LocalColorScheme.
                    ActionButton.Text("按键映射（" + ((List) mutableState.getValue()).size() + "）", null, ColorSchemeRoles.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026);
                } else {
                    // Skipping leaves the previously emitted button untouched, and the same
                    // pattern repeats in every case.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    // True shows the detecting prompt (press any remote or keyboard key, back
                    // stops it), false the prompt to start detection, both at 12 sp.
                    ActionButton.Text(((Boolean) mutableState.getValue()).booleanValue() ? "侦测中…请按遥控器/键盘任意键（返回键停止）" : "点此侦测：按遥控器任意键自动填入按键码", null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    // Switches between "testing…" and "test connection". Case 13 renders the
                    // identical label from its own state.
                    ActionButton.Text(((Boolean) mutableState.getValue()).booleanValue() ? "测试中…" : "测试连接", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    ActionButton.Text(((Boolean) mutableState.getValue()).booleanValue() ? "测试中…" : "测试连接", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    // True shows "exporting…", false the "export diagnostic log (for
                    // troubleshooting)" label.
                    ActionButton.Text(((Boolean) mutableState.getValue()).booleanValue() ? "正在导出…" : "导出诊断日志（排障用）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    // A null state means no directory has been picked, so the label offers
                    // choosing one, with the downloads folder as default. Otherwise the current
                    // value is passed between the "change export directory (current:" pieces to
                    // StringHashLayoutHelpers.concat. The text is 13 sp.
                    ActionButton.Text((String) mutableState.getValue() == null ? "选择日志导出目录（默认下载目录）" : StringHashLayoutHelpers.concat("更换导出目录（当前：", (String) mutableState.getValue(), "）"), null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // Any byte other than 3, 4, 5, 13, 19 and 23 ends in an IllegalStateException
                // naming the variant, so each new variant needs its own case here.
                throw new IllegalStateException("DebugPanelContent variant " + this.variant + " waits in DebugPanelContentPendingKinds.txt");
        }
    }
}
