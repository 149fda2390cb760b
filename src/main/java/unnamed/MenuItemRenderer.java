/*
 * Supplies thirty small Compose content lambdas and picks one by the variant byte given at
 * construction. Most of them pass a fixed Chinese label to ActionButton.show, and the rest emit
 * padded nodes, a header or a Coil image slot. Each call to invoke casts its three arguments to a
 * scope, the Composer and the change flags. It then asks the composer whether the group must run,
 * and either emits its content or skips to the group end. The variant is the only state, it is set
 * once in the constructor, and every branch returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.unit.TextUnitKt;
import coil3.compose.SubcomposeAsyncImageKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import coil3.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Implements Function3 so that one instance can stand in for a (scope, Composer, Int) -> Unit
 * content lambda. The Object parameters are cast inside each branch.
 */
public final class MenuItemRenderer implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and every other byte,
     * negatives included, falls to default, which shows 重试 (Retry). Some values give the same
     * output: 3, 6, 8, 10, 11, 17 and 27 all show 取消 (Cancel), and 9 and 16 both show 删除 (Delete)
     * in the error color.
     */
    public final byte variant;

    /**
     * No range check is made because out-of-range values reach the default case.
     */
    public MenuItemRenderer(byte b) {
        this.variant = b;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        // Read once up front because cases 1, 12, 14 and 24 build padding modifiers from it.
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                LazyItemScope flowBuilder = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass() serves only as a null check, so a null scope throws
                // NullPointerException. The scope is not used otherwise here, nor in any branch
                // except case 5.
                flowBuilder.getClass();
                Composer composerImpl = composer;
                // Runs the content unless bit 4 of the flags is set and bit 0 is clear. Flags 16
                // give 16 & 17 = 16, so shouldExecute gets false and 0 and the composer may skip.
                // Flags 0 and flags 17 both differ from 16 and pass true. Every branch except case
                // 5 repeats this test.
                if (composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Empty-queue hint: "The queue is empty. Tap the button above to queue every
                    // unenhanced book on the shelf at once, or long-press on the shelf to
                    // multi-select and add in bulk, or queue this book from the reader's
                    // image-enhancement panel." It is drawn in onSurfaceVariant from
                    // LocalColorScheme at 13 sp, and its trailing Ints 3078 and 131058 match case
                    // 12, which also passes a color and a size.
                    ActionButton.show("队列为空。可点上方按钮把整书架未增强的书一次性排进来；也可以在书架长按多选批量加，或在阅读器画质增强面板里入队本书。", null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                } else {
                    // On the skip path, skipToGroupEnd moves the composer past the group so that
                    // the content composed earlier stays in place.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                LazyItemScope flowBuilder2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                flowBuilder2.getClass();
                Composer composerImpl2 = composer2;
                if (composerImpl2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // Emits a node through UiHelpers.ComposeNodeContent with a bare Modifier
                    // padded by 8.0f. Cases 12 and 14 do the same with 4.0f and 72.0f.
                    UiHelpers.ComposeNodeContent(composerImpl2, PaddingModifier.padding(modifierCompanion, 8.0f));
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 2:
                RowScope actionScope = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                actionScope.getClass();
                Composer composerImpl3 = composer3;
                if (composerImpl3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // 整本（含未读章）: the whole book, unread chapters included. Plain labels like this
                    // one pass 0L in the color and size slots, with trailing Ints 6, 0 and 131070.
                    ActionButton.show("整本（含未读章）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 6, 0, 131070);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 3:
                RowScope actionScope2 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                actionScope2.getClass();
                Composer composerImpl4 = composer4;
                if (composerImpl4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    // 取消 (Cancel). Cases 6, 8, 10, 11, 17 and 27 repeat this exact call.
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl4, 6, 0, 131070);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 4:
                RowScope actionScope3 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                actionScope3.getClass();
                Composer composerImpl5 = composer5;
                if (composerImpl5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    // 清空队列 (Clear queue).
                    ActionButton.show("清空队列", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 6, 0, 131070);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 5:
                SubcomposeAsyncImageScope bookItem3 = (SubcomposeAsyncImageScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                // This branch reads its scope, so it folds the scope's change state into the
                // flags. When bits 1 and 2 are both clear, it adds 4 if changed(scope) returns
                // true and 2 otherwise. Flags 0 with a changed scope give i = 4. Flags 18 already
                // have bit 1 set, so nothing is added and i stays 18.
                int i = intValue6 | (((intValue6 & 6) == 0 ? composer6.changed(bookItem3) ? 4 : 2 : 0) | 0);
                Composer composerImpl6 = composer6;
                // Skips only with bit 4 set, bit 1 set and bit 0 clear. i = 18 gives 18 & 19 = 18,
                // so the composer may skip. i = 4 gives 4 & 19 = 4, not 18, so the image content
                // runs.
                if (composerImpl6.shouldExecute((i & 19) != 18, i & 1)) {
                    // Only the change bits (i & 14) are passed on to SubcomposeAsyncImageContent. Bit 0 and bit 4 stay
                    // in this scope.
                    SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(bookItem3, null, null, null, null, null, 1.0f, (ColorFilter) null, true, composerImpl6, i & 14, 510);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            case 6:
                RowScope actionScope4 = (RowScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                actionScope4.getClass();
                Composer composerImpl7 = composer7;
                if (composerImpl7.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    // 取消 (Cancel), the same as case 3.
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 6, 0, 131070);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            case 7:
                RowScope actionScope5 = (RowScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                actionScope5.getClass();
                Composer composerImpl8 = composer8;
                if (composerImpl8.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    // 完成 (Done).
                    ActionButton.show("完成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl8, 6, 0, 131070);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return unit;
            case 8:
                RowScope actionScope6 = (RowScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = (Integer) obj3;
                actionScope6.getClass();
                Composer composerImpl9 = composer9;
                if (composerImpl9.shouldExecute((intValue9 & 17) != 16, intValue9 & 1)) {
                    // 取消 (Cancel), the same as case 3.
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl9, 6, 0, 131070);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return unit;
            case 9:
                RowScope actionScope7 = (RowScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = (Integer) obj3;
                actionScope7.getClass();
                Composer composerImpl10 = composer10;
                if (composerImpl10.shouldExecute((intValue10 & 17) != 16, intValue10 & 1)) {
                    // 删除 (Delete) in the theme's error color from LocalColorScheme, and case 16 is
                    // identical. Compared with the plain labels, this call passes a color in the
                    // third slot, and its last Int is 131066 instead of 131070.
                    ActionButton.show("删除", null, ColorSchemeRoles.error(composerImpl10.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl10, 6, 0, 131066);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return unit;
            case 10:
                RowScope actionScope8 = (RowScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = (Integer) obj3;
                actionScope8.getClass();
                Composer composerImpl11 = composer11;
                if (composerImpl11.shouldExecute((intValue11 & 17) != 16, intValue11 & 1)) {
                    // 取消 (Cancel), the same as case 3.
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl11, 6, 0, 131070);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return unit;
            case 11:
                RowScope actionScope9 = (RowScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = (Integer) obj3;
                actionScope9.getClass();
                Composer composerImpl12 = composer12;
                if (composerImpl12.shouldExecute((intValue12 & 17) != 16, intValue12 & 1)) {
                    // 取消 (Cancel), the same as case 3.
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl12, 6, 0, 131070);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                return unit;
            case 12:
                // The header stands in a lazy list or, on 书架与标签设置, a lazy grid: the scope is not read.
                Object flowBuilder3 = obj;
                Composer composer13 = (Composer) obj2;
                int intValue13 = (Integer) obj3;
                // The scope stays an Object, so no cast can fail here, but getClass() still throws
                // on null.
                flowBuilder3.getClass();
                Composer composerImpl13 = composer13;
                if (composerImpl13.shouldExecute((intValue13 & 17) != 16, intValue13 & 1)) {
                    // Header 已隐藏的标签 (Hidden tags) in onSurfaceVariant. Its fourth argument comes
                    // from MiscHelpersKt.applyLayerAndGet with 14.0f and 12, where other calls use
                    // TextUnitKt.getSp.
                    ActionButton.show("已隐藏的标签", null, ColorSchemeRoles.onSurfaceVariant(composerImpl13.consume(ColorSchemeKt.getLocalColorScheme())), MiscHelpersKt.applyLayerAndGet(modifierCompanion, 14.0f, composerImpl13, 12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl13, 3078, 0, 131058);
                    // Emitted after the header inside the same group, so it is skipped together
                    // with the header.
                    UiHelpers.ComposeNodeContent(composerImpl13, PaddingModifier.padding(modifierCompanion, 4.0f));
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return unit;
            case 13:
                RowScope actionScope10 = (RowScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = (Integer) obj3;
                actionScope10.getClass();
                Composer composerImpl14 = composer14;
                if (composerImpl14.shouldExecute((intValue14 & 17) != 16, intValue14 & 1)) {
                    // 恢复显示 (Show again).
                    ActionButton.show("恢复显示", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl14, 6, 0, 131070);
                } else {
                    composerImpl14.skipToGroupEnd();
                }
                return unit;
            case 14:
                LazyItemScope flowBuilder4 = (LazyItemScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = (Integer) obj3;
                flowBuilder4.getClass();
                Composer composerImpl15 = composer15;
                if (composerImpl15.shouldExecute((intValue15 & 17) != 16, intValue15 & 1)) {
                    // The same node as case 1, padded by 72.0f.
                    UiHelpers.ComposeNodeContent(composerImpl15, PaddingModifier.padding(modifierCompanion, 72.0f));
                } else {
                    composerImpl15.skipToGroupEnd();
                }
                return unit;
            case 15:
                RowScope actionScope11 = (RowScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = (Integer) obj3;
                actionScope11.getClass();
                Composer composerImpl16 = composer16;
                if (composerImpl16.shouldExecute((intValue16 & 17) != 16, intValue16 & 1)) {
                    // 合并到… (Merge into…).
                    ActionButton.show("合并到…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl16, 6, 0, 131070);
                } else {
                    composerImpl16.skipToGroupEnd();
                }
                return unit;
            case 16:
                RowScope actionScope12 = (RowScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue17 = (Integer) obj3;
                actionScope12.getClass();
                Composer composerImpl17 = composer17;
                if (composerImpl17.shouldExecute((intValue17 & 17) != 16, intValue17 & 1)) {
                    // 删除 (Delete) in the error color, the same as case 9, including the 131066
                    // mask.
                    ActionButton.show("删除", null, ColorSchemeRoles.error(composerImpl17.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl17, 6, 0, 131066);
                } else {
                    composerImpl17.skipToGroupEnd();
                }
                return unit;
            case 17:
                RowScope actionScope13 = (RowScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue18 = (Integer) obj3;
                actionScope13.getClass();
                Composer composerImpl18 = composer18;
                if (composerImpl18.shouldExecute((intValue18 & 17) != 16, intValue18 & 1)) {
                    // 取消 (Cancel), the same as case 3.
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl18, 6, 0, 131070);
                } else {
                    composerImpl18.skipToGroupEnd();
                }
                return unit;
            case 18:
                RowScope actionScope14 = (RowScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue19 = (Integer) obj3;
                actionScope14.getClass();
                Composer composerImpl19 = composer19;
                if (composerImpl19.shouldExecute((intValue19 & 17) != 16, intValue19 & 1)) {
                    // 重命名 (Rename).
                    ActionButton.show("重命名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl19, 6, 0, 131070);
                } else {
                    composerImpl19.skipToGroupEnd();
                }
                return unit;
            case 19:
                RowScope actionScope15 = (RowScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue20 = (Integer) obj3;
                actionScope15.getClass();
                Composer composerImpl20 = composer20;
                if (composerImpl20.shouldExecute((intValue20 & 17) != 16, intValue20 & 1)) {
                    // 清除全部 (Clear all) at 14 sp. With a size but no color, the trailing Ints are
                    // 3078 and 131062.
                    ActionButton.show("清除全部", null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl20, 3078, 0, 131062);
                } else {
                    composerImpl20.skipToGroupEnd();
                }
                return unit;
            case 20:
                RowScope actionScope16 = (RowScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue21 = (Integer) obj3;
                actionScope16.getClass();
                Composer composerImpl21 = composer21;
                if (composerImpl21.shouldExecute((intValue21 & 17) != 16, intValue21 & 1)) {
                    // 查看 (View).
                    ActionButton.show("查看", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl21, 6, 0, 131070);
                } else {
                    composerImpl21.skipToGroupEnd();
                }
                return unit;
            case 21:
                RowScope actionScope17 = (RowScope) obj;
                Composer composer22 = (Composer) obj2;
                int intValue22 = (Integer) obj3;
                actionScope17.getClass();
                Composer composerImpl22 = composer22;
                if (composerImpl22.shouldExecute((intValue22 & 17) != 16, intValue22 & 1)) {
                    // 稍后再说 (Not now).
                    ActionButton.show("稍后再说", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl22, 6, 0, 131070);
                } else {
                    composerImpl22.skipToGroupEnd();
                }
                return unit;
            case 22:
                RowScope actionScope18 = (RowScope) obj;
                Composer composer23 = (Composer) obj2;
                int intValue23 = (Integer) obj3;
                actionScope18.getClass();
                Composer composerImpl23 = composer23;
                if (composerImpl23.shouldExecute((intValue23 & 17) != 16, intValue23 & 1)) {
                    // 立即更新 (Update now).
                    ActionButton.show("立即更新", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl23, 6, 0, 131070);
                } else {
                    composerImpl23.skipToGroupEnd();
                }
                return unit;
            case 23:
                RowScope actionScope19 = (RowScope) obj;
                Composer composer24 = (Composer) obj2;
                int intValue24 = (Integer) obj3;
                actionScope19.getClass();
                Composer composerImpl24 = composer24;
                if (composerImpl24.shouldExecute((intValue24 & 17) != 16, intValue24 & 1)) {
                    // 用浏览器下载 (Download with a browser).
                    ActionButton.show("用浏览器下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl24, 6, 0, 131070);
                } else {
                    composerImpl24.skipToGroupEnd();
                }
                return unit;
            case 24:
                // The only branch whose scope is cast to ColumnScope, so its caller must pass a
                // ColumnScope or the cast throws.
                ColumnScope folderItem = (ColumnScope) obj;
                Composer composer25 = (Composer) obj2;
                int intValue25 = (Integer) obj3;
                folderItem.getClass();
                Composer composerImpl25 = composer25;
                if (composerImpl25.shouldExecute((intValue25 & 17) != 16, intValue25 & 1)) {
                    // ← 返回上一级目录 (back to the parent folder), at 13 sp. It is the only
                    // ActionButton.show call here that passes a modifier, padded by 12.0f in the
                    // second slot, and its trailing Ints are 3126 and 131060.
                    ActionButton.show("← 返回上一级目录", PaddingModifier.padding(modifierCompanion, 12.0f), 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl25, 3126, 0, 131060);
                } else {
                    composerImpl25.skipToGroupEnd();
                }
                return unit;
            case 25:
                RowScope actionScope20 = (RowScope) obj;
                Composer composer26 = (Composer) obj2;
                int intValue26 = (Integer) obj3;
                actionScope20.getClass();
                Composer composerImpl26 = composer26;
                if (composerImpl26.shouldExecute((intValue26 & 17) != 16, intValue26 & 1)) {
                    // 选定此目录，保存书源 (Select this folder and save the book source).
                    ActionButton.show("选定此目录，保存书源", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl26, 6, 0, 131070);
                } else {
                    composerImpl26.skipToGroupEnd();
                }
                return unit;
            case 26:
                RowScope actionScope21 = (RowScope) obj;
                Composer composer27 = (Composer) obj2;
                int intValue27 = (Integer) obj3;
                actionScope21.getClass();
                Composer composerImpl27 = composer27;
                if (composerImpl27.shouldExecute((intValue27 & 17) != 16, intValue27 & 1)) {
                    // 继续下载 (Continue downloading).
                    ActionButton.show("继续下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl27, 6, 0, 131070);
                } else {
                    composerImpl27.skipToGroupEnd();
                }
                return unit;
            case 27:
                RowScope actionScope22 = (RowScope) obj;
                Composer composer28 = (Composer) obj2;
                int intValue28 = (Integer) obj3;
                actionScope22.getClass();
                Composer composerImpl28 = composer28;
                if (composerImpl28.shouldExecute((intValue28 & 17) != 16, intValue28 & 1)) {
                    // 取消 (Cancel), the same as case 3.
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl28, 6, 0, 131070);
                } else {
                    composerImpl28.skipToGroupEnd();
                }
                return unit;
            case 28:
                RowScope actionScope23 = (RowScope) obj;
                Composer composer29 = (Composer) obj2;
                int intValue29 = (Integer) obj3;
                actionScope23.getClass();
                Composer composerImpl29 = composer29;
                if (composerImpl29.shouldExecute((intValue29 & 17) != 16, intValue29 & 1)) {
                    // 搜索 (Search).
                    ActionButton.show("搜索", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl29, 6, 0, 131070);
                } else {
                    composerImpl29.skipToGroupEnd();
                }
                return unit;
            default:
                // Reached by every variant outside 0 to 28, negative bytes included. It shows 重试
                // (Retry).
                RowScope actionScope24 = (RowScope) obj;
                Composer composer30 = (Composer) obj2;
                int intValue30 = (Integer) obj3;
                actionScope24.getClass();
                Composer composerImpl30 = composer30;
                if (composerImpl30.shouldExecute((intValue30 & 17) != 16, intValue30 & 1)) {
                    ActionButton.show("重试", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl30, 6, 0, 131070);
                } else {
                    composerImpl30.skipToGroupEnd();
                }
                return unit;
        }
    }
}
