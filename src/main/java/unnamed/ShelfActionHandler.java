/*
 * Draws one fixed piece of Compose UI per instance, chosen by the byte id set at construction.
 * invoke casts its two arguments to the Composer and the Integer change flags, then asks the
 * composer whether this group must run. If it must, the case shows either a constant text through
 * ActionButton.Text or an icon with a string through ActionButton.show; otherwise it calls
 * skipToGroupEnd. Id 21 and any id outside 0 to 28 draw nothing, ids 24 and 25 throw, and every
 * other path returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import androidx.compose.material.icons.filled.DeleteKt;

/**
 * The only state is the final id, so an instance draws the same case on every call across
 * recompositions.
 */
public final class ShelfActionHandler implements ComposeInvoker {
    /**
     * Because this is a byte, negative values and anything above 28 reach the default branch,
     * which draws nothing.
     */
    public final byte id;

    public ShelfActionHandler(byte b) {
        this.id = b;
    }

    /**
     * obj must be the Composer and obj2 a boxed Integer of change flags, or the casts throw.
     * The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String message;
        // Each case draws one small piece of UI; it is skipped when the composer reports nothing changed.
        switch (this.id) {
            case 0:
                // The casts run before the composer is used, so a wrong argument type throws
                // ClassCastException; a null obj2 passes the cast but throws NullPointerException
                // when unboxed to int.
                Composer $this$item = (Composer) obj;
                int $changed = (Integer) obj2;
                // The first argument is false only when the low two flag bits are exactly binary
                // 10. For example, $changed 2 gives false and $changed 3 gives true. Bit 0 is
                // passed on by itself as the second argument.
                if ($this$item.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Only the string and the composer vary between the plain text cases; every
                    // other argument is fixed, and the trailing ints 6, 0 and 131070 are the same
                    // in each text case except id 22.
                    ActionButton.Text("OPDS 服务器", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item, 6, 0, 131070);
                } else {
                    // When the composer reports nothing changed, this call moves it past the group
                    // so its previous output is kept; each case does this in its skip branch.
                    $this$item.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer $this$ButtonItem = (Composer) obj;
                int $changed2 = (Integer) obj2;
                if ($this$ButtonItem.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    // The auto-mirrored arrow is flipped by Compose in right-to-left layouts; the
                    // string "back" is passed alongside the icon.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "back", null, 0L, $this$ButtonItem, 48, 12);
                } else {
                    $this$ButtonItem.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer $this$ButtonItem2 = (Composer) obj;
                int $changed3 = (Integer) obj2;
                if ($this$ButtonItem2.shouldExecute(($changed3 & 3) != 2, $changed3 & 1)) {
                    // Same call shape and trailing ints as id 1; only the icon and its string
                    // differ.
                    ActionButton.show(AddKt.getAdd(Icons.Filled.INSTANCE), "add", null, 0L, $this$ButtonItem2, 48, 12);
                } else {
                    $this$ButtonItem2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer $this$ButtonItem3 = (Composer) obj;
                int $changed4 = (Integer) obj2;
                if ($this$ButtonItem3.shouldExecute(($changed4 & 3) != 2, $changed4 & 1)) {
                    // Unlike ids 1, 2, 7, 8 and 27, this case and id 4 pass a padding modifier
                    // built with 18.0f, and their trailing ints are 432 and 8 instead of 48 and
                    // 12.
                    ActionButton.show(EditKt.getEdit(Icons.Filled.INSTANCE), "edit", PaddingModifier.padding(Modifier.Companion, 18.0f), 0L, $this$ButtonItem3, 432, 8);
                } else {
                    $this$ButtonItem3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer $this$ButtonItem4 = (Composer) obj;
                int $changed5 = (Integer) obj2;
                if ($this$ButtonItem4.shouldExecute(($changed5 & 3) != 2, $changed5 & 1)) {
                    // Matches id 3 apart from the icon and string: same padding value and same
                    // trailing ints.
                    ActionButton.show(DeleteKt.getDelete(Icons.Filled.INSTANCE), "delete", PaddingModifier.padding(Modifier.Companion, 18.0f), 0L, $this$ButtonItem4, 432, 8);
                } else {
                    $this$ButtonItem4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer $this$item2 = (Composer) obj;
                int $changed6 = (Integer) obj2;
                if ($this$item2.shouldExecute(($changed6 & 3) != 2, $changed6 & 1)) {
                    // Id 11 makes the identical call with the same string and arguments, so the
                    // two ids produce the same output.
                    ActionButton.Text("重命名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item2, 6, 0, 131070);
                } else {
                    $this$item2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer $this$item3 = (Composer) obj;
                int $changed7 = (Integer) obj2;
                if ($this$item3.shouldExecute(($changed7 & 3) != 2, $changed7 & 1)) {
                    // Every text is a literal in its case, so changing wording means editing the
                    // case itself; nothing shown here looks strings up elsewhere.
                    ActionButton.Text("新名称", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item3, 6, 0, 131070);
                } else {
                    $this$item3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer $this$ButtonItem5 = (Composer) obj;
                int $changed8 = (Integer) obj2;
                if ($this$ButtonItem5.shouldExecute(($changed8 & 3) != 2, $changed8 & 1)) {
                    // Same edit icon as id 3, but with a Chinese string, no padding modifier, and
                    // the 48 and 12 trailing ints used by ids 1 and 2.
                    ActionButton.show(EditKt.getEdit(Icons.Filled.INSTANCE), "重命名", null, 0L, $this$ButtonItem5, 48, 12);
                } else {
                    $this$ButtonItem5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer $this$ButtonItem6 = (Composer) obj;
                int $changed9 = (Integer) obj2;
                if ($this$ButtonItem6.shouldExecute(($changed9 & 3) != 2, $changed9 & 1)) {
                    // Relates to id 4 as id 7 relates to id 3: delete icon, Chinese string, no
                    // padding modifier.
                    ActionButton.show(DeleteKt.getDelete(Icons.Filled.INSTANCE), "删除", null, 0L, $this$ButtonItem6, 48, 12);
                } else {
                    $this$ButtonItem6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer $this$item4 = (Composer) obj;
                int $changed10 = (Integer) obj2;
                if ($this$item4.shouldExecute(($changed10 & 3) != 2, $changed10 & 1)) {
                    ActionButton.Text("存为预设", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item4, 6, 0, 131070);
                } else {
                    $this$item4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer $this$item5 = (Composer) obj;
                int $changed11 = (Integer) obj2;
                if ($this$item5.shouldExecute(($changed11 & 3) != 2, $changed11 & 1)) {
                    ActionButton.Text("预设名称", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item5, 6, 0, 131070);
                } else {
                    $this$item5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer $this$item6 = (Composer) obj;
                int $changed12 = (Integer) obj2;
                if ($this$item6.shouldExecute(($changed12 & 3) != 2, $changed12 & 1)) {
                    ActionButton.Text("重命名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item6, 6, 0, 131070);
                } else {
                    $this$item6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer $this$item7 = (Composer) obj;
                int $changed13 = (Integer) obj2;
                if ($this$item7.shouldExecute(($changed13 & 3) != 2, $changed13 & 1)) {
                    // The question and its explanation sit in one string, so they are drawn as a
                    // single text element.
                    ActionButton.Text("为该章节设置自定义封面？封面会显示在目录列表中，原始文件不受影响。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item7, 6, 0, 131070);
                } else {
                    $this$item7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer $this$item8 = (Composer) obj;
                int $changed14 = (Integer) obj2;
                if ($this$item8.shouldExecute(($changed14 & 3) != 2, $changed14 & 1)) {
                    ActionButton.Text("书签备注", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item8, 6, 0, 131070);
                } else {
                    $this$item8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer $this$item9 = (Composer) obj;
                int $changed15 = (Integer) obj2;
                if ($this$item9.shouldExecute(($changed15 & 3) != 2, $changed15 & 1)) {
                    ActionButton.Text("备注（可选）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item9, 6, 0, 131070);
                } else {
                    $this$item9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer $this$item10 = (Composer) obj;
                int $changed16 = (Integer) obj2;
                if ($this$item10.shouldExecute(($changed16 & 3) != 2, $changed16 & 1)) {
                    ActionButton.Text("源文件丢失", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item10, 6, 0, 131070);
                } else {
                    $this$item10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer $this$item11 = (Composer) obj;
                int $changed17 = (Integer) obj2;
                if ($this$item11.shouldExecute(($changed17 & 3) != 2, $changed17 & 1)) {
                    // The embedded \n\n puts a blank line between the statement and the question
                    // inside one text element.
                    ActionButton.Text("该漫画的源文件已不存在或无法访问。\n\n是否从书架中移除？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item11, 6, 0, 131070);
                } else {
                    $this$item11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer $this$item12 = (Composer) obj;
                int $changed18 = (Integer) obj2;
                if ($this$item12.shouldExecute(($changed18 & 3) != 2, $changed18 & 1)) {
                    ActionButton.Text("需要全量下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item12, 6, 0, 131070);
                } else {
                    $this$item12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer $this$item13 = (Composer) obj;
                int $changed19 = (Integer) obj2;
                if ($this$item13.shouldExecute(($changed19 & 3) != 2, $changed19 & 1)) {
                    ActionButton.Text("源文件可能丢失", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item13, 6, 0, 131070);
                } else {
                    $this$item13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer $this$item14 = (Composer) obj;
                int $changed20 = (Integer) obj2;
                if ($this$item14.shouldExecute(($changed20 & 3) != 2, $changed20 & 1)) {
                    // Uses a single \n, so the second sentence starts on the next line with no
                    // blank line between, unlike id 16.
                    ActionButton.Text("本地文件不存在。是否恢复为远程书籍？\n恢复后可重新下载或直接在线阅读。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item14, 6, 0, 131070);
                } else {
                    $this$item14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer $this$item15 = (Composer) obj;
                int $changed21 = (Integer) obj2;
                if ($this$item15.shouldExecute(($changed21 & 3) != 2, $changed21 & 1)) {
                    ActionButton.Text("阅读完成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item15, 6, 0, 131070);
                } else {
                    $this$item15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer $this$item16 = (Composer) obj;
                int $changed22 = (Integer) obj2;
                // The condition is inverted and there is no drawing call, so when the composer
                // says to run, this id emits nothing; it only skips when nothing changed.
                if (!$this$item16.shouldExecute(($changed22 & 3) != 2, $changed22 & 1)) {
                    $this$item16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer $this$item17 = (Composer) obj;
                int $changed23 = (Integer) obj2;
                if ($this$item17.shouldExecute(($changed23 & 3) != 2, $changed23 & 1)) {
                    // The only text case that passes TextUnitKt.getSp(13) as the fourth argument
                    // instead of 0L; its trailing ints are 3078, 0 and 131062 rather than 6, 0 and
                    // 131070.
                    ActionButton.Text("+ 导入", null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, $this$item17, 3078, 0, 131062);
                } else {
                    $this$item17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer $this$item18 = (Composer) obj;
                int $changed24 = (Integer) obj2;
                if ($this$item18.shouldExecute(($changed24 & 3) != 2, $changed24 & 1)) {
                    ActionButton.Text("移除氛围音", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item18, 6, 0, 131070);
                } else {
                    $this$item18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
            case 25:
                // Ids 24 and 25 were cut (ShelfActionHandlerUnbuilt.txt): nothing creates them.
                throw new IllegalArgumentException("ShelfActionHandler id " + this.id);
            case 26:
                Composer $this$item20 = (Composer) obj;
                int $changed27 = (Integer) obj2;
                if ($this$item20.shouldExecute(($changed27 & 3) != 2, $changed27 & 1)) {
                    ActionButton.Text("阅读偏好", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item20, 6, 0, 131070);
                } else {
                    $this$item20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer $this$ButtonItem8 = (Composer) obj;
                int $changed28 = (Integer) obj2;
                if ($this$ButtonItem8.shouldExecute(($changed28 & 3) != 2, $changed28 & 1)) {
                    // Same icon and trailing ints as id 1; only the string differs.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, $this$ButtonItem8, 48, 12);
                } else {
                    $this$ButtonItem8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer $this$item21 = (Composer) obj;
                int $changed29 = (Integer) obj2;
                if ($this$item21.shouldExecute(($changed29 & 3) != 2, $changed29 & 1)) {
                    // Highest id with its own case; 29 and above go to the default branch.
                    ActionButton.Text("恢复默认", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$item21, 6, 0, 131070);
                } else {
                    $this$item21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer $this$item22 = (Composer) obj;
                int $changed30 = (Integer) obj2;
                // Like id 21, this branch draws nothing when it runs and only skips when nothing
                // changed.
                if (!$this$item22.shouldExecute(($changed30 & 3) != 2, $changed30 & 1)) {
                    $this$item22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
