/*
 * Supplies small pieces of Compose UI content, text labels and icon buttons, as two-argument
 * lambdas, and one class serves every piece: the byte label fixed at construction selects which
 * branch of invoke runs. Each branch casts its arguments to a Composer and an int of change flags,
 * then asks the Composer whether the body must run. If it must, the branch emits a single
 * ActionButton.Text or ActionButton.show call; otherwise it skips the group. Two icons are drawn
 * from path data here and kept in static fields, so every instance reuses a vector once it exists.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

// Composable content lambdas; the label picks which one runs.
public final class ActionHandler implements ComposeInvoker {
    /**
     * Fixed per instance. Values 0 to 28 each have their own case. Any other byte value falls to
     * the default branch, including negative ones, since byte is signed.
     */
    public final byte label;

    /** Filled.ArrowDropUp (label 15) and Filled.Restore (label 21), built on first use. */
    private static ImageVector arrowDropUpIcon;
    private static ImageVector restoreIcon;

    /**
     * The label is the only per-instance state, so two handlers built with the same byte render
     * identical content.
     */
    public ActionHandler(byte b) {
        this.label = b;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        byte b = this.label;
        // Every path returns this same Unit instance, so the result only marks completion.
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                // changed is false only when the two low flag bits equal exactly 2. For example,
                // flags 6 (binary 110) gives 6 & 3 = 2, so changed is false, while flags 7 gives
                // 3, so changed is true.
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                // Label 0 has no body, so on the execute path it emits nothing, and otherwise it
                // only skips the group.
                if (!impl.shouldExecute(changed, lowBit)) {
                    // Called whenever the body is not run, so the Composer reuses what it recorded
                    // for this group on the previous pass instead of expecting new content.
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // All text branches pass the same trailing 6, 0, 131070 after the Composer,
                    // with only the string changing. A new text label can copy this call and swap
                    // the string.
                    ActionButton.Text("导入漫画", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // The same string is the icon description at label 6, but the two are separate
                    // literals, so editing one leaves the other unchanged.
                    ActionButton.Text("本地漫画设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // Every icon call passes the same trailing 48, 12. Only the icon and
                    // the description string differ between branches.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, impl, 48, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // Labels 4 and 5 hold a short line and a longer one. The longer string has no
                    // embedded line breaks, unlike the texts at labels 10 and 23.
                    ActionButton.Text("重新命名已入库的书？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.Text("将按当前文件名重新解析全部书籍的书名（含手动改过的），解析不出结构时保持原名。固有规则可能误判，改错可长按书名核对原文件名。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.show(SettingsKt.getSettings(Icons.Filled.INSTANCE), "本地漫画设置", null, 0L, impl, 48, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // The folder icon comes from MangaUiUtils rather than the Icons set, so its
                    // look is changed there, not here.
                    ActionButton.show(MangaUiUtils.getFolderIcon(), "导入文件夹", null, 0L, impl, 48, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.Text("删除文件夹？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.Text("添加 .nomedia 文件", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // The embedded \n\n pairs put a blank line between each of three paragraphs
                    // within a single Text call.
                    ActionButton.Text("该文件夹中没有 .nomedia 文件。\n\n添加后可以防止系统相册扫描到漫画图片，避免漫画封面出现在相册中。\n\n是否添加？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.Text("重命名文件夹", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.Text("分组排序", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.Text("恢复默认", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.Text("将分组排序配置恢复为默认值。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = 1 & flags;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // Built once on first use, then served from the cache.
                    ImageVector icon = arrowDropUpIcon;
                    if (icon == null) {
                        // Same builder helper and black fill as label 21; only the icon name and
                        // path differ.
                        ImageVector.Builder builder = MaterialIconVectors.iconBuilder("Filled.ArrowDropUp", false);
                        int fillType = 0; // PathFillType.NonZero
                        Brush fill = MaterialIconVectors.blackFill();
                        ArrayList nodes = new ArrayList<>(32);
                        // Traced: start at (7,14), move by (5,-5) to (12,9), then by (5,5) to
                        // (17,14), and close back to (7,14). The result is a triangle with its
                        // flat base along y = 14 and its point at (12,9), pointing upward.
                        nodes.add(new PathNode.MoveTo(7.0F, 14.0F));
                        nodes.add(new PathNode.RelativeLineTo(5.0F, -5.0F));
                        nodes.add(new PathNode.RelativeLineTo(5.0F, 5.0F));
                        nodes.add(PathNode.Close.INSTANCE);
                        // The path must be added before build(), since the builder produces the
                        // vector from the paths added to it so far.
                        MaterialIconVectors.addFilledPath(builder, nodes, fill);
                        icon = builder.build();
                        // Stored only after build returns, so a failure while building leaves the
                        // cache null and the next composition tries again.
                        arrowDropUpIcon = icon;
                    }
                    ActionButton.show(icon, "上移", null, 0L, impl, 48, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // The down arrow comes from ComparatorFactory.arrowDown(), not from a cache in
                    // this class like the up arrow at label 15, so the two icons of the pair are
                    // built in different places.
                    ActionButton.show(ComparatorFactory.arrowDown(), "下移", null, 0L, impl, 48, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.Text("组名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.Text("关键词", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.Text("多个关键词用逗号分隔", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // Labels 3, 20 and 25 and the default branch all make this identical
                    // back-arrow call.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, impl, 48, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = 1 & flags;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // Built once on first use, then served from the cache.
                    ImageVector icon = restoreIcon;
                    if (icon == null) {
                        ImageVector.Builder builder = MaterialIconVectors.iconBuilder("Filled.Restore", false);
                        int fillType = 0; // PathFillType.NonZero
                        Brush fill = MaterialIconVectors.blackFill();
                        // First subpath, the outer ring with its arrowhead. The curve from (13,3)
                        // ends at (4,12) and a line goes to (1,12). Two relative steps reach
                        // (4.89,15.89), then (4.96,16.03), and lines to (9,12) and (6,12) finish
                        // the arrowhead outline.
                        PathBuilder path = new PathBuilder().moveTo(13.0F, 3.0F);
                        path.curveToRelative(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                        path.lineTo(1.0F, 12.0F);
                        path.lineToRelative(3.89F, 3.89F);
                        path.lineToRelative(0.07F, 0.14F);
                        path.lineTo(9.0F, 12.0F);
                        path.lineTo(6.0F, 12.0F);
                        // From (6,12) the ring runs through (13,5), (20,12) and (13,19). Each
                        // reflective curve mirrors the previous control point, so it depends on
                        // the call before it being a curve.
                        path.curveToRelative(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                        path.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
                        path.reflectiveCurveToRelative(-3.13F, 7.0F, -7.0F, 7.0F);
                        // This curve ends at (8.06,16.94), and the relative line steps to
                        // (6.64,18.36). curveTo then returns to (13,21), the next curve reaches
                        // (22,12), and the last one comes back to the start at (13,3) before
                        // close.
                        path.curveToRelative(-1.93F, 0.0F, -3.68F, -0.79F, -4.94F, -2.06F);
                        path.lineToRelative(-1.42F, 1.42F);
                        path.curveTo(8.27F, 19.99F, 10.51F, 21.0F, 13.0F, 21.0F);
                        path.curveToRelative(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
                        path.reflectiveCurveToRelative(-4.03F, -9.0F, -9.0F, -9.0F);
                        path.close();
                        // Second subpath, the clock hands: down from (12,8) to (12,13), out to
                        // (16.28,15.54), to (17,14.33), back to (13.5,12.25), up to (13.5,8) and
                        // across to (12,8).
                        path.moveTo(12.0F, 8.0F);
                        path.verticalLineToRelative(5.0F);
                        path.lineToRelative(4.28F, 2.54F);
                        path.lineToRelative(0.72F, -1.21F);
                        path.lineToRelative(-3.5F, -2.08F);
                        path.lineTo(13.5F, 8.0F).lineTo(12.0F, 8.0F).close();
                        // getNodes hands the accumulated commands to the same helper used at label
                        // 15, so both icons are filled with the black brush in the same way.
                        MaterialIconVectors.addFilledPath(builder, path.getNodes(), fill);
                        icon = builder.build();
                        restoreIcon = icon;
                    }
                    // The description string is the same as the text at label 13.
                    ActionButton.show(icon, "恢复默认", null, 0L, impl, 48, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.Text("清空阅读历史", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // A single \n splits this text into two lines, with no blank line between them
                    // as there is at label 10.
                    ActionButton.Text("将把全部记录移出阅读历史。\n各卷的阅读进度与「继续读」位置会保留，不受影响。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.Text("阅读历史", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, impl, 48, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // The Delete icon comes from the Icons set, not from the static caches in this
                    // class.
                    ActionButton.show(DeleteKt.getDelete(Icons.Filled.INSTANCE), "清空历史", null, 0L, impl, 48, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    ActionButton.Text("移除这条记录", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // Label 28 is the highest with its own case. A new label needs a case before
                    // default, or its byte gets the back arrow.
                    ActionButton.Text("按键自定义", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed, lowBit)) {
                    // Any label not matched above ends here, so a mistyped or out-of-range byte
                    // shows a back arrow rather than failing.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, impl, 48, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
