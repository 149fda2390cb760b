/*
 * Renders small pieces of Compose UI chosen by a numeric id, and implements Function3 so an
 * instance can be passed wherever a content lambda taking a receiver scope, a Composer and an int
 * change mask is expected. Most ids emit one ActionButton.Text label inside a RowScope. One id
 * emits a padded Spacer inside a LazyItemScope, and one emits an Add icon, a spacer and a label in
 * a row. Every rendering branch first asks Composer.shouldExecute whether to run, skips to the
 * group end otherwise, and returns Unit; ids without a branch throw IllegalStateException.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;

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
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;

// Composable content lambdas for dialogs, menus and buttons; the id picks which one runs.
public final class BookshelfMenuLambda implements Function3 {
    /**
     * Selects the branch of invoke and is the only state, so two instances with the same id render
     * the same content. Ids that render are 3 to 9, 11 to 16, 19 to 23 and 25 to 28; every other
     * byte value throws when invoked.
     */
    public final byte id;

    /**
     * The id is stored unchecked, so an id with no branch is accepted here and only fails later,
     * when invoke runs.
     */
    public BookshelfMenuLambda(byte b) {
        this.id = b;
    }

    /**
     * Arguments arrive as scope, Composer and change mask, in that order, and each branch casts
     * them to those types. A wrong type raises ClassCastException, and a null third argument
     * raises NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Shared return value for every branch that renders; the throwing branch never returns.
        Unit unit = Unit.INSTANCE;
        // Base modifier that branches 3 and 23 extend, with padding and with width respectively.
        Modifier.Companion modifierCompanion = Modifier.Companion;
        switch (this.id) {
            case 0:
            case 1:
            case 2:
            case 10:
            case 17:
            case 18:
            case 24:
            default:
                // Ids 0, 1, 2, 10, 17, 18, 24 and any value outside the handled cases end here
                // with IllegalStateException whose message includes the id; nothing is composed
                // before the throw.
                throw new IllegalStateException("BookshelfMenuLambda id " + this.id + " waits in BookshelfMenuLambdaUnbuilt.txt");
            case 3: {
                // Branch 3 is the only one that receives a LazyItemScope instead of a RowScope, so
                // it is meant for a lazy list item rather than a button row.
                LazyItemScope flowBuilder = (LazyItemScope) obj;
                Composer composerScope5 = (Composer) obj2;
                // The change mask arrives boxed as an Integer and is unboxed here; only its low
                // bits are read below.
                int intValue4 = (Integer) obj3;
                // Calling getClass only dereferences the scope, turning a null receiver into an
                // immediate NullPointerException; the scope is not used otherwise. Every branch
                // repeats this step.
                flowBuilder.getClass();
                Composer composerImpl = composerScope5;
                // The first argument is true unless bits 0 and 4 of the mask equal exactly 16. For
                // example, with mask 16, 16 & 17 is 16, so it is false and the composer may skip;
                // with mask 0 or 17 it is true and the content is emitted. Bit 0 is passed as the
                // second argument. Every branch uses this same test.
                if (composerImpl.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    // Emits an empty Spacer whose size comes only from PaddingModifier.padding
                    // with 24, leaving fixed blank space in the list.
                    SpacerKt.Spacer(PaddingModifier.padding(modifierCompanion, 24.0f), composerImpl, 0);
                } else {
                    // When skipping, the composer jumps past this group and keeps what it emitted
                    // last time, so none of the content calls run.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                // Branches 4 to 28 receive a RowScope, so their content is placed in a row
                // supplied by the caller.
                RowScope actionScope = (RowScope) obj;
                Composer composerScope6 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                actionScope.getClass();
                Composer composerImpl = composerScope6;
                if (composerImpl.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    // Label 应用 (Apply). The other parameters get null, 0L, 0 and false
                    // placeholders, and the ints 6, 0 and 131070 close the call; every plain-label
                    // branch except 9 uses this same argument layout.
                    ActionButton.Text("应用", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                RowScope actionScope2 = (RowScope) obj;
                Composer composerScope7 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                actionScope2.getClass();
                Composer composerImpl = composerScope7;
                if (composerImpl.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    // Label 取消 (Cancel). Branches 11, 12, 22 and 26 make exactly the same call, so
                    // editing this text does not change them.
                    ActionButton.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                RowScope actionScope3 = (RowScope) obj;
                Composer composerScope8 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                actionScope3.getClass();
                Composer composerImpl = composerScope8;
                if (composerImpl.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    // Label 重试 (Retry), same layout as branch 4.
                    ActionButton.Text("重试", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowScope actionScope4 = (RowScope) obj;
                Composer composerScope9 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                actionScope4.getClass();
                Composer composerImpl = composerScope9;
                if (composerImpl.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    // Label 返回 (Back), same layout as branch 4.
                    ActionButton.Text("返回", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                RowScope actionScope5 = (RowScope) obj;
                Composer composerScope10 = (Composer) obj2;
                int intValue9 = (Integer) obj3;
                actionScope5.getClass();
                Composer composerImpl = composerScope10;
                if (composerImpl.shouldExecute((intValue9 & 17) != 16, intValue9 & 1)) {
                    // Label 关闭 (Close), same layout as branch 4.
                    ActionButton.Text("关闭", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RowScope actionScope6 = (RowScope) obj;
                Composer composerScope11 = (Composer) obj2;
                int intValue10 = (Integer) obj3;
                actionScope6.getClass();
                Composer composerImpl = composerScope11;
                if (composerImpl.shouldExecute((intValue10 & 17) != 16, intValue10 & 1)) {
                    // This is the only text branch that passes a value in the fourth slot, 13 sp
                    // from TextUnitKt.getSp. It also passes 3078 and 131062 where the others pass
                    // 6 and 131070. The label reads as applying the parsed renaming to books
                    // already in the library.
                    ActionButton.Text("对已入库的书应用解析改名", null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RowScope actionScope8 = (RowScope) obj;
                Composer composerScope13 = (Composer) obj2;
                int intValue12 = (Integer) obj3;
                actionScope8.getClass();
                Composer composerImpl = composerScope13;
                if (composerImpl.shouldExecute((intValue12 & 17) != 16, intValue12 & 1)) {
                    // Same Cancel label as branch 5.
                    ActionButton.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                RowScope actionScope9 = (RowScope) obj;
                Composer composerScope14 = (Composer) obj2;
                int intValue13 = (Integer) obj3;
                actionScope9.getClass();
                Composer composerImpl = composerScope14;
                if (composerImpl.shouldExecute((intValue13 & 17) != 16, intValue13 & 1)) {
                    // Same Cancel label as branch 5.
                    ActionButton.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                RowScope actionScope10 = (RowScope) obj;
                Composer composerScope15 = (Composer) obj2;
                int intValue14 = (Integer) obj3;
                actionScope10.getClass();
                Composer composerImpl = composerScope15;
                if (composerImpl.shouldExecute((intValue14 & 17) != 16, intValue14 & 1)) {
                    // Label 书架 (Bookshelf).
                    ActionButton.Text("书架", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                RowScope actionScope11 = (RowScope) obj;
                Composer composerScope16 = (Composer) obj2;
                int intValue15 = (Integer) obj3;
                actionScope11.getClass();
                Composer composerImpl = composerScope16;
                if (composerImpl.shouldExecute((intValue15 & 17) != 16, intValue15 & 1)) {
                    // Label 标签 (Tags).
                    ActionButton.Text("标签", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                RowScope actionScope12 = (RowScope) obj;
                Composer composerScope17 = (Composer) obj2;
                int intValue16 = (Integer) obj3;
                actionScope12.getClass();
                Composer composerImpl = composerScope17;
                if (composerImpl.shouldExecute((intValue16 & 17) != 16, intValue16 & 1)) {
                    // Label 刷新 (Refresh).
                    ActionButton.Text("刷新", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                RowScope actionScope13 = (RowScope) obj;
                Composer composerScope18 = (Composer) obj2;
                int intValue17 = (Integer) obj3;
                actionScope13.getClass();
                Composer composerImpl = composerScope18;
                if (composerImpl.shouldExecute((intValue17 & 17) != 16, intValue17 & 1)) {
                    // Label 重命名 (Rename).
                    ActionButton.Text("重命名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                RowScope actionScope16 = (RowScope) obj;
                Composer composerScope21 = (Composer) obj2;
                int intValue20 = (Integer) obj3;
                actionScope16.getClass();
                Composer composerImpl = composerScope21;
                if (composerImpl.shouldExecute((intValue20 & 17) != 16, intValue20 & 1)) {
                    // Label 添加 (Add).
                    ActionButton.Text("添加", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                RowScope actionScope17 = (RowScope) obj;
                Composer composerScope22 = (Composer) obj2;
                int intValue21 = (Integer) obj3;
                actionScope17.getClass();
                Composer composerImpl = composerScope22;
                if (composerImpl.shouldExecute((intValue21 & 17) != 16, intValue21 & 1)) {
                    // Label 跳过 (Skip).
                    ActionButton.Text("跳过", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                RowScope actionScope18 = (RowScope) obj;
                Composer composerScope23 = (Composer) obj2;
                int intValue22 = (Integer) obj3;
                actionScope18.getClass();
                Composer composerImpl = composerScope23;
                if (composerImpl.shouldExecute((intValue22 & 17) != 16, intValue22 & 1)) {
                    // Label 保存 (Save); branch 27 makes the identical call.
                    ActionButton.Text("保存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                RowScope actionScope19 = (RowScope) obj;
                Composer composerScope24 = (Composer) obj2;
                int intValue23 = (Integer) obj3;
                actionScope19.getClass();
                Composer composerImpl = composerScope24;
                if (composerImpl.shouldExecute((intValue23 & 17) != 16, intValue23 & 1)) {
                    // Same Cancel label as branch 5.
                    ActionButton.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                RowScope actionScope20 = (RowScope) obj;
                Composer composerScope25 = (Composer) obj2;
                int intValue24 = (Integer) obj3;
                actionScope20.getClass();
                // Branch 23 is the only one that emits more than one child.
                Composer composerImpl4 = composerScope25;
                if (composerImpl4.shouldExecute((intValue24 & 17) != 16, intValue24 & 1)) {
                    // The three children are composed in order inside the row: the filled Add icon
                    // from the Material icon set, a Spacer 4 wide from PaddingModifier.width, then
                    // the label 新增分组 (add group). Reordering these calls reorders them in the row.
                    ActionButton.show(AddKt.getAdd(Icons.Filled.INSTANCE), null, null, 0L, composerImpl4, 48, 12);
                    SpacerKt.Spacer(PaddingModifier.width(modifierCompanion, 4.0f), composerImpl4, 0);
                    ActionButton.Text("新增分组", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl4, 6, 0, 131070);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                RowScope actionScope21 = (RowScope) obj;
                Composer composerScope27 = (Composer) obj2;
                int intValue26 = (Integer) obj3;
                actionScope21.getClass();
                Composer composerImpl = composerScope27;
                if (composerImpl.shouldExecute((intValue26 & 17) != 16, intValue26 & 1)) {
                    // Label 确定 (OK).
                    ActionButton.Text("确定", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                RowScope actionScope22 = (RowScope) obj;
                Composer composerScope28 = (Composer) obj2;
                int intValue27 = (Integer) obj3;
                actionScope22.getClass();
                Composer composerImpl = composerScope28;
                if (composerImpl.shouldExecute((intValue27 & 17) != 16, intValue27 & 1)) {
                    // Same Cancel label as branch 5.
                    ActionButton.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                RowScope actionScope23 = (RowScope) obj;
                Composer composerScope29 = (Composer) obj2;
                int intValue28 = (Integer) obj3;
                actionScope23.getClass();
                Composer composerImpl = composerScope29;
                if (composerImpl.shouldExecute((intValue28 & 17) != 16, intValue28 & 1)) {
                    // Same Save label as branch 21.
                    ActionButton.Text("保存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                RowScope actionScope24 = (RowScope) obj;
                Composer composerScope30 = (Composer) obj2;
                int intValue29 = (Integer) obj3;
                actionScope24.getClass();
                Composer composerImpl = composerScope30;
                if (composerImpl.shouldExecute((intValue29 & 17) != 16, intValue29 & 1)) {
                    // Label 重置 (Reset).
                    ActionButton.Text("重置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
