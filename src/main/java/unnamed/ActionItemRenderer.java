/*
 * Renders the content of single action buttons as Compose content lambdas, with one class serving
 * many buttons and a byte chosen at construction picking which one. invoke casts its three
 * arguments to a layout scope, the Composer and an Integer of change flags. It then asks the
 * composer whether the group must run, and either calls ActionButton.show with a fixed text label
 * or skips the group. Variants 16 and 28 instead emit an icon, a 4-unit padding spacer and a
 * label, in that order. Variant 8 expects a ColumnScope and the other rendering variants a
 * RowScope, while the numbers with no case throw IllegalStateException.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;

/**
 * Implements the three-argument Function3 so an instance can be passed where a scoped content
 * lambda taking a composer and flags is expected; because the parameters are raw Objects, a wrong
 * argument type shows up only as a ClassCastException inside invoke.
 */
public final class ActionItemRenderer implements Function3 {
    /**
     * Fixed at construction and never reassigned, so one instance always renders the same button;
     * values 0 through 28 have cases, but 1, 21, 24 and every value outside that range, negative
     * bytes included, reach the throwing branch.
     */
    public final byte variant;

    public ActionItemRenderer(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Read once before the switch so that every case that breaks shares a single return path.
        Unit unit = Unit.INSTANCE;
        // Each variant renders the content of one action button; the composer
        // decides from the change flags whether to render or skip the group.
        switch (this.variant) {
            case 0: {
                // Casting obj to RowScope means variant 0 works only when the caller places it in
                // a row; passing a ColumnScope here raises ClassCastException, which is the
                // reverse of what variant 8 requires.
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing the third argument throws NullPointerException if the flags arrive as
                // null, and this happens before the composer is consulted.
                int intValue = ((Integer) obj3).intValue();
                // The call only dereferences the scope, so a null scope fails at once with
                // NullPointerException; nothing else in the case reads it.
                actionScope.getClass();
                // The first argument is false only when bit 4 is set and bit 0 is clear. For
                // example, flags 16 give 16 & 17 = 16, so false, while flags 17 give 17 and flags
                // 2 give 0, both true. The low bit alone is passed as the second argument.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Shows the label 恢复显示 ("restore display") and leaves every other option at
                    // null, 0 or false; the trailing 6, 0 and 131070 are the same three integers
                    // that most text-only cases pass.
                    ActionButton.show("恢复显示", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 131070);
                } else {
                    // Reached when the composer declines to run the group; it jumps to the group's
                    // end, so nothing is emitted anew and the content from an earlier pass stands.
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Values 1, 21 and 24 share the throwing branch with every unlisted value; because
            // that branch throws, control never falls through into case 8 below it.
            case 1:
            case 21:
            case 24:
            default:
                // The message includes the byte, so a variant 21 instance reports 21.
                throw new IllegalStateException("ActionItemRenderer variant " + this.variant + " waits in ActionItemRendererUnbuilt.txt");
            case 8: {
                // This is the only variant that runs in a column scope; its label is "← 返回上一级目录"
                // ("back to the parent directory").
                ColumnScope folderItem = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                folderItem.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Unlike the other text calls, this one passes a 12-unit padding modifier and
                    // a 13 sp size in the second and fourth argument positions. Its last mask,
                    // 131060, is 131070 minus 10, so bits 1 and 3 (2 + 8) are cleared, the same
                    // two positions it fills. The first flag value also grows from 6 to 3126.
                    ActionButton.show("← 返回上一级目录",
                            PaddingModifier.padding(Modifier.Companion, 12.0f), 0L, TextUnitKt.getSp(13), null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131060);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // The order of cases in the switch has no effect on dispatch. Variants 2, 4, 7, 11,
            // 18, 23 and 26 all show the label 取消 ("cancel") with identical arguments, so they
            // render the same button.
            case 2: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Variant 3 differs from variant 2 only in its label, 添加 ("add").
                    ActionButton.show("添加", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 4: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 5: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The plus sign in "+ 新建书架" ("new bookshelf") is part of the text, not an
                    // icon; only variants 16 and 28 draw real icons.
                    ActionButton.show("+ 新建书架", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 6: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Label 创建 ("create"), with the same defaults and flags as the other plain
                    // text buttons.
                    ActionButton.show("创建", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 7: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 9: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Variant 9 shows the longest plain label, 选定此目录，保存书源 ("select this directory,
                    // save the book source"), still with the default styling arguments.
                    ActionButton.show("选定此目录，保存书源", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 10: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Label 继续下载 ("continue download").
                    ActionButton.show("继续下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 11: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 12: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Label 搜索 ("search").
                    ActionButton.show("搜索", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 13: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Label 重试 ("retry").
                    ActionButton.show("重试", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 14: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Label 去设置 ("go to settings").
                    ActionButton.show("去设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 15: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Label 知道了 ("got it"); variant 27 renders exactly the same button.
                    ActionButton.show("知道了", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 16: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The download icon comes from ComparatorFactory, whereas variant 28 takes its
                    // delete icon from the Material Icons set.
                    ImageVector downloadIcon = ComparatorFactory.getDownloadIcon();
                    // The 432 and 8 are flags for ActionButton.show with an 18 size modifier; case
                    // 28 uses the same flags with a 16 size.
                    ActionButton.show(downloadIcon, null, PaddingModifier.size(modifierCompanion, 18.0f), 0L,
                            composer, 432, 8);
                    // A Spacer carrying the 4-unit padding modifier separates icon and label. The
                    // three calls emit in this order, which decides their order in the row.
                    SpacerKt.Spacer(PaddingModifier.padding(modifierCompanion, 4.0f), composer, 0);
                    // Label 下载 ("download"), shown after the icon and the gap.
                    ActionButton.show("下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 17: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Label 清除缓存 ("clear cache").
                    ActionButton.show("清除缓存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 18: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 19: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Label 清空已完成 ("clear completed").
                    ActionButton.show("清空已完成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 20: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Label 移除失效 ("remove invalid").
                    ActionButton.show("移除失效", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 22: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Label 仅删任务 ("delete task only"); variant 25 shows the same button.
                    ActionButton.show("仅删任务", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 23: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 25: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ActionButton.show("仅删任务", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 26: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 27: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ActionButton.show("知道了", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 28: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    // Icons.Filled.INSTANCE is the receiver for the Delete extension getter, which
                    // yields the filled delete vector.
                    ImageVector deleteIcon = DeleteKt.getDelete(Icons.Filled.INSTANCE);
                    ActionButton.show(deleteIcon, null, PaddingModifier.size(modifierCompanion2, 16.0f), 0L, composer,
                            432, 8);
                    // The same 4-unit spacer as in variant 16 keeps the icon and the label 删除
                    // ("delete") apart.
                    SpacerKt.Spacer(PaddingModifier.padding(modifierCompanion2, 4.0f), composer, 0);
                    ActionButton.show("删除", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        // Every case falls through to return Unit, so the result never depends on which variant
        // ran.
        // (The variants cut out into ActionItemRendererUnbuilt.txt throw instead.)
        return unit;
    }
}
