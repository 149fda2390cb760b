/*
 * Draws one fixed label or icon element per instance, chosen by the byte kind given at
 * construction. A caller hands invoke a Compose Composer and an Integer of change flags. invoke
 * switches on kind, casts both arguments and asks the composer whether this group must run. If it
 * must, the case calls ActionButton.Text for a plain label or ActionButton.show for an icon with
 * an optional label, modifier and colour; if not, it skips the group. The only state is the final
 * kind, so repeated calls on one instance always take the same branch.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

/**
 * Implements ComposeInvoker's two-argument invoke, so instances can be handed to any code that
 * calls invoke with a composer and a flags value.
 */
public final class ToolbarButtonRenderer implements ComposeInvoker {
    /**
     * Set once in the constructor and final, so every call to invoke runs the same branch. Values
     * 0 through 28 other than 20 have their own case. Kind 20 and every other byte value,
     * negatives included, fall through to default.
     */
    public final byte kind;

    /**
     * No range check is done here, so an unmatched kind is not rejected; it draws the default Add
     * icon when invoked.
     */
    public ToolbarButtonRenderer(byte kind) {
        this.kind = kind;
    }

    // Each kind draws one fixed label or icon; drawing is skipped when the composer reports nothing changed.
    @Override
    public final Object invoke(Object param1Composer, Object param1Int) {
        // Each case must read its arguments as a Composer and an Integer flags value. If the
        // wrong types are passed in, the casts below throw ClassCastException.
        switch (this.kind) {
            // Kinds 0 to 5 draw text only. Every case repeats the same cast, flag test and skip
            // logic, so a change to that pattern has to be made in every branch, default included.
            case 0: {
                Composer composer = (Composer) param1Composer;
                // The cast is followed by unboxing to int, so a null flags argument throws
                // NullPointerException rather than ClassCastException.
                int flags = (Integer) param1Int;
                // Only the lowest two bits of flags are used here. Bit 0 goes to shouldExecute on its own, and
                // the second argument is false only when those two bits equal 2. When it returns
                // false, skipToGroupEnd is called and nothing is drawn.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Text-only cases call ActionButton.Text with the label string and the composer. All the
                    // other arguments are left at the same defaults in every case except kind 10.
                    ActionButton.Text("端口 *", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // Skipping leaves whatever this group emitted on its last run in place, so the
                    // previously drawn label stays on screen rather than disappearing.
                    composer.skipToGroupEnd();
                }
                // Every branch returns Unit.INSTANCE, whether or not it drew anything, so callers cannot
                // tell the two paths apart by the return value.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                // Worked example of the shared test: flags 2 or 6 make the first argument false
                // and the second 0, which lets the composer skip. Flags 0, 1 and 3 make the first
                // argument true, with second arguments of 0, 1 and 1.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.Text("域（可选）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.Text("用户名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.Text("密码", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.Text("选择操作", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 5's label reads as a confirmation title, but like the other text cases it only
            // draws the text; no action is attached to it here.
            case 5: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.Text("大文件下载确认", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kinds 6 to 9 switch to ActionButton.show with an icon and a label. They pass null
            // where kind 21 passes a size modifier and 0L where kind 22 passes a colour, together
            // with the constants 48 and 12, which those two kinds change.
            case 6: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Kinds 6, 23 and 26 are identical: the same ArrowBack icon with the "返回" label.
                    // Keep them in step if one of them changes.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.show(SearchKt.getSearch(Icons.Filled.INSTANCE), "搜索", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 8 labels the Close icon as leaving multi-select, and kind 9 labels the Check
            // icon as multi-select. Kind 12 reuses the Close icon without any text.
            case 8: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.show(CloseKt.getClose(Icons.Filled.INSTANCE), "退出多选", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.show(CheckKt.getCheck(Icons.Filled.INSTANCE), "多选", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // This is the only text case that passes a non-default fourth argument,
                    // TextUnitKt.getSp(13). Because of that it also uses different flag constants from the
                    // other text cases, so change the argument and the constants together.
                    ActionButton.Text("搜索当前目录及子目录", null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Kind 11 draws the same Search icon as kind 7, but passes null instead of a
                    // label string.
                    ActionButton.show(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Kind 12 draws the same Close icon as kind 8, but without a label.
                    ActionButton.show(CloseKt.getClose(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kinds 13 to 19 are text-only again, all with the default arguments. Kinds 13 and 14
            // both concern an unset download path, so reword them together.
            case 13: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.Text("未设置下载路径", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.Text("请先设置下载保存路径", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.Text("下载队列", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.Text("删除任务", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.Text("清空已完成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The only label with embedded line breaks: the \n\n puts a blank line between
                    // its two sentences, while ActionButton.Text still receives it as one string.
                    ActionButton.Text("将清空所有已完成和失败的下载任务。\n\n选择是否同时删除已下载的文件。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.Text("移除失效任务", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // There is no case 20, so kind 20 is handled by default and the numbering resumes here
            // at 21.
            case 21: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Kind 21 is the first case to pass a modifier,
                    // PaddingModifier.size(Modifier.Companion, 18.0F), and with it the constants
                    // change from 48 and 12 to 432 and 8. Change the modifier and these constants
                    // together.
                    ActionButton.show(PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE), "继续", PaddingModifier.size(Modifier.Companion, 18.0F), 0L, composer, 432, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 22 passes both the size modifier used by kind 21 and a colour, and its last
            // constant drops to 0. The colour is read through composer.consume only on the drawing
            // path, so a skipped call never reads the local colour scheme.
            case 22: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Only kind 22 reads a value from the composer before drawing: the colour
                    // scheme's onSurfaceVariant, where the other icon cases pass 0L.
                    ActionButton.show(DeleteKt.getDelete(Icons.Filled.INSTANCE), "删除", PaddingModifier.size(Modifier.Companion, 18.0F), ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kinds 24 and 25 are plain text labels again, with the same default arguments and
            // constants as kinds 0 to 5.
            case 24: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.Text("SMB 服务器", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.Text("删除服务器", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 27 is the only case that takes its icon from AppIcons.queueIcon() instead of
            // the Icons library. Its label is the same string that kind 15 draws as plain text, so
            // rewording one leaves the two out of step.
            case 27: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.show(AppIcons.queueIcon(), "下载队列", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Kind 28 draws the Settings icon. Like kinds 6 to 9, it passes no modifier or
                    // colour and keeps the constants 48 and 12.
                    ActionButton.show(SettingsKt.getSettings(Icons.Filled.INSTANCE), "SMB 设置", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Default is the catch-all, so a new kind without its own case above draws the Add
            // icon instead of failing. Add the case before handing that value to the constructor.
            default: {
                Composer composer = (Composer) param1Composer;
                int flags = (Integer) param1Int;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ActionButton.show(AddKt.getAdd(Icons.Filled.INSTANCE), "添加服务器（向导）", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
