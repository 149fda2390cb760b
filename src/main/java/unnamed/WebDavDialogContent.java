/*
 * invoke casts its first argument to a Composer and its second to a boxed Integer of flags, then
 * branches on the byte kind fixed at construction. Every drawing branch asks the Composer through
 * shouldExecute whether to run, passing a test on the flags' low two bits and the flags' lowest
 * bit. It calls ActionButton.show with either a text label or a Material icon when the answer is
 * yes, and skipCurrentGroup when it is no. The labels cover WebDAV server fields, tag filters,
 * item actions and download-path prompts, and the icons are search, close, back and overflow menu.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.material.icons.filled.CloseKt;

/**
 * One two-argument composable body per kind. Each kind draws one fixed label or icon button, and
 * any value outside 0 to 28 falls to the default back button with the "返回" label.
 * Kinds 2, 6 and 21 wait in WebDavDialogContentUnbuilt.txt; here they throw.
 */
public final class WebDavDialogContent implements ComposeInvoker {

    /**
     * Set once in the constructor and read on each invoke, so a given instance draws the same
     * control every time it is called.
     */
    public final byte kind;

    public WebDavDialogContent(byte b) {
        this.kind = b;
    }

    /**
     * Drawing branches cast obj to Composer and obj2 to Integer, so any other type fails with
     * ClassCastException, and a null obj2 fails on unboxing.
     */
    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        // Only case 3 writes z, setting it when the flags' low two bits are not 2. The other
        // branches keep their own locals, and z starts false on each call, so nothing carries over
        // between calls.
        boolean z = false;
        switch (b) {
            case 0:
                // Flags example: 2 gives (2 & 3) == 2, so shouldExecute receives false and 0. 3
                // gives true and 1. 6 also gives (6 & 3) == 2 with bit 0 clear, so bits above the
                // lowest two don't change the first argument.
                int intValue = (Integer) obj2;
                boolean z2 = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composerImpl = (Composer) obj;
                // If shouldExecute returns false, the Composer skips the current group instead of
                // this branch drawing the button. The method still returns Unit.
                if (composerImpl.shouldExecute(z2, i)) {
                    // Kind 0 shows the text meaning "change color"; kind 5 below makes the
                    // identical call with the same text.
                    ActionButton.show("改色", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipCurrentGroup();
                }
                break;
            case 1:
                int intValue2 = (Integer) obj2;
                boolean z3 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                Composer composerImpl2 = (Composer) obj;
                if (composerImpl2.shouldExecute(z3, i2)) {
                    // Kind 1 shows the text meaning "hide".
                    ActionButton.show("隐藏", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 6, 0, 131070);
                } else {
                    composerImpl2.skipCurrentGroup();
                }
                break;
            case 2:
            case 6:
            case 21:
                throw new IllegalStateException("WebDavDialogContent kind " + b + " waits in WebDavDialogContentUnbuilt.txt");
            case 3:
                int intValue4 = (Integer) obj2;
                if ((intValue4 & 3) != 2) {
                    z = true;
                }
                int i4 = intValue4 & 1;
                Composer composerImpl4 = (Composer) obj;
                if (composerImpl4.shouldExecute(z, i4)) {
                    // Draws the overflow-menu (MoreVert) icon with no content description, passing
                    // the same 48 and 12 as the other icon calls that take no Modifier.
                    ActionButton.show(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), null, null, 0L, composerImpl4, 48, 12);
                } else {
                    composerImpl4.skipCurrentGroup();
                }
                break;
            case 4:
                int intValue5 = (Integer) obj2;
                boolean z5 = (intValue5 & 3) != 2;
                int i5 = intValue5 & 1;
                Composer composerImpl5 = (Composer) obj;
                if (composerImpl5.shouldExecute(z5, i5)) {
                    // Kind 4 shows the text meaning "rename".
                    ActionButton.show("重命名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 6, 0, 131070);
                } else {
                    composerImpl5.skipCurrentGroup();
                }
                break;
            case 5:
                int intValue6 = (Integer) obj2;
                boolean z6 = (intValue6 & 3) != 2;
                int i6 = intValue6 & 1;
                Composer composerImpl6 = (Composer) obj;
                if (composerImpl6.shouldExecute(z6, i6)) {
                    ActionButton.show("改色", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 6, 0, 131070);
                } else {
                    composerImpl6.skipCurrentGroup();
                }
                break;
            case 7:
                int intValue8 = (Integer) obj2;
                boolean z8 = (intValue8 & 3) != 2;
                int i8 = intValue8 & 1;
                Composer composerImpl8 = (Composer) obj;
                if (composerImpl8.shouldExecute(z8, i8)) {
                    // Kinds 7 and 8 are the "match all" and "match any" labels at 13 sp. Calls
                    // that pass a size use 3078 and 131062 where plain labels pass 6 and 131070,
                    // so the size argument and those integers change together when a call is
                    // edited.
                    ActionButton.show("满足全部", null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl8, 3078, 0, 131062);
                } else {
                    composerImpl8.skipCurrentGroup();
                }
                break;
            case 8:
                int intValue9 = (Integer) obj2;
                boolean z9 = (intValue9 & 3) != 2;
                int i9 = intValue9 & 1;
                Composer composerImpl9 = (Composer) obj;
                if (composerImpl9.shouldExecute(z9, i9)) {
                    ActionButton.show("满足任一", null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl9, 3078, 0, 131062);
                } else {
                    composerImpl9.skipCurrentGroup();
                }
                break;
            case 9:
                int intValue10 = (Integer) obj2;
                boolean z10 = (intValue10 & 3) != 2;
                int i10 = intValue10 & 1;
                Composer composerImpl10 = (Composer) obj;
                if (composerImpl10.shouldExecute(z10, i10)) {
                    // Kind 9 shows "search tags…" at 14 sp, the only label here drawn at that
                    // size.
                    ActionButton.show("搜索标签…", null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl10, 3078, 0, 131062);
                } else {
                    composerImpl10.skipCurrentGroup();
                }
                break;
            case 10:
                int intValue11 = (Integer) obj2;
                boolean z11 = (intValue11 & 3) != 2;
                int i11 = intValue11 & 1;
                Composer composerImpl11 = (Composer) obj;
                if (composerImpl11.shouldExecute(z11, i11)) {
                    // Kind 10 is the one icon call that passes a Modifier, padding the search icon
                    // by 18 on every side. Its trailing integers are 432 and 8 instead of the 48
                    // and 12 used by the icon calls without one.
                    ActionButton.show(SearchKt.getSearch(Icons.Filled.INSTANCE), null, PaddingModifier.padding(Modifier.Companion, 18.0f), 0L, composerImpl11, 432, 8);
                } else {
                    composerImpl11.skipCurrentGroup();
                }
                break;
            case 11:
                int intValue12 = (Integer) obj2;
                boolean z12 = (intValue12 & 3) != 2;
                int i12 = intValue12 & 1;
                Composer composerImpl12 = (Composer) obj;
                if (composerImpl12.shouldExecute(z12, i12)) {
                    // Kinds 11 to 15 are field labels in order: name (optional), server address
                    // with a required mark, a sample server address, username and password.
                    ActionButton.show("名称（可选）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl12, 6, 0, 131070);
                } else {
                    composerImpl12.skipCurrentGroup();
                }
                break;
            case 12:
                int intValue13 = (Integer) obj2;
                boolean z13 = (intValue13 & 3) != 2;
                int i13 = intValue13 & 1;
                Composer composerImpl13 = (Composer) obj;
                if (composerImpl13.shouldExecute(z13, i13)) {
                    ActionButton.show("服务器地址 *", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl13, 6, 0, 131070);
                } else {
                    composerImpl13.skipCurrentGroup();
                }
                break;
            case 13:
                int intValue14 = (Integer) obj2;
                boolean z14 = (intValue14 & 3) != 2;
                int i14 = intValue14 & 1;
                Composer composerImpl14 = (Composer) obj;
                if (composerImpl14.shouldExecute(z14, i14)) {
                    ActionButton.show("示例：https://dav.example.com/", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl14, 6, 0, 131070);
                } else {
                    composerImpl14.skipCurrentGroup();
                }
                break;
            case 14:
                int intValue15 = (Integer) obj2;
                boolean z15 = (intValue15 & 3) != 2;
                int i15 = intValue15 & 1;
                Composer composerImpl15 = (Composer) obj;
                if (composerImpl15.shouldExecute(z15, i15)) {
                    ActionButton.show("用户名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl15, 6, 0, 131070);
                } else {
                    composerImpl15.skipCurrentGroup();
                }
                break;
            case 15:
                int intValue16 = (Integer) obj2;
                boolean z16 = (intValue16 & 3) != 2;
                int i16 = intValue16 & 1;
                Composer composerImpl16 = (Composer) obj;
                if (composerImpl16.shouldExecute(z16, i16)) {
                    ActionButton.show("密码", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl16, 6, 0, 131070);
                } else {
                    composerImpl16.skipCurrentGroup();
                }
                break;
            case 16:
                int intValue17 = (Integer) obj2;
                boolean z17 = (intValue17 & 3) != 2;
                int i17 = intValue17 & 1;
                Composer composerImpl17 = (Composer) obj;
                if (composerImpl17.shouldExecute(z17, i17)) {
                    // Kinds 16 and 17 show "choose action" and "large file download confirmation".
                    ActionButton.show("选择操作", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl17, 6, 0, 131070);
                } else {
                    composerImpl17.skipCurrentGroup();
                }
                break;
            case 17:
                int intValue18 = (Integer) obj2;
                boolean z18 = (intValue18 & 3) != 2;
                int i18 = intValue18 & 1;
                Composer composerImpl18 = (Composer) obj;
                if (composerImpl18.shouldExecute(z18, i18)) {
                    ActionButton.show("大文件下载确认", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl18, 6, 0, 131070);
                } else {
                    composerImpl18.skipCurrentGroup();
                }
                break;
            case 18:
                int intValue19 = (Integer) obj2;
                boolean z19 = (intValue19 & 3) != 2;
                int i19 = intValue19 & 1;
                Composer composerImpl19 = (Composer) obj;
                if (composerImpl19.shouldExecute(z19, i19)) {
                    // Kind 18 draws the auto-mirrored back arrow with the "back" description, the
                    // same call the default branch makes, so the arrow flips under right-to-left
                    // layouts.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, composerImpl19, 48, 12);
                } else {
                    composerImpl19.skipCurrentGroup();
                }
                break;
            case 19:
                int intValue20 = (Integer) obj2;
                boolean z20 = (intValue20 & 3) != 2;
                int i20 = intValue20 & 1;
                Composer composerImpl20 = (Composer) obj;
                if (composerImpl20.shouldExecute(z20, i20)) {
                    // Kinds 19 and 20 pair an icon with a content description: search with
                    // "search", and close with "exit multi-select".
                    ActionButton.show(SearchKt.getSearch(Icons.Filled.INSTANCE), "搜索", null, 0L, composerImpl20, 48, 12);
                } else {
                    composerImpl20.skipCurrentGroup();
                }
                break;
            case 20:
                int intValue21 = (Integer) obj2;
                boolean z21 = (intValue21 & 3) != 2;
                int i21 = intValue21 & 1;
                Composer composerImpl21 = (Composer) obj;
                if (composerImpl21.shouldExecute(z21, i21)) {
                    ActionButton.show(CloseKt.getClose(Icons.Filled.INSTANCE), "退出多选", null, 0L, composerImpl21, 48, 12);
                } else {
                    composerImpl21.skipCurrentGroup();
                }
                break;
            case 22:
                int intValue23 = (Integer) obj2;
                boolean z23 = (intValue23 & 3) != 2;
                int i23 = intValue23 & 1;
                Composer composerImpl23 = (Composer) obj;
                if (composerImpl23.shouldExecute(z23, i23)) {
                    // Kind 22 shows "search current directory and subdirectories" at 13 sp,
                    // sharing the sized-label integers with kinds 7 and 8.
                    ActionButton.show("搜索当前目录及子目录", null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl23, 3078, 0, 131062);
                } else {
                    composerImpl23.skipCurrentGroup();
                }
                break;
            case 23:
                int intValue24 = (Integer) obj2;
                boolean z24 = (intValue24 & 3) != 2;
                int i24 = intValue24 & 1;
                Composer composerImpl24 = (Composer) obj;
                if (composerImpl24.shouldExecute(z24, i24)) {
                    // Kinds 23 and 24 draw the same search and close icons as kinds 19 and 20 but
                    // pass null where those pass a description.
                    ActionButton.show(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, 0L, composerImpl24, 48, 12);
                } else {
                    composerImpl24.skipCurrentGroup();
                }
                break;
            case 24:
                int intValue25 = (Integer) obj2;
                boolean z25 = (intValue25 & 3) != 2;
                int i25 = intValue25 & 1;
                Composer composerImpl25 = (Composer) obj;
                if (composerImpl25.shouldExecute(z25, i25)) {
                    ActionButton.show(CloseKt.getClose(Icons.Filled.INSTANCE), null, null, 0L, composerImpl25, 48, 12);
                } else {
                    composerImpl25.skipCurrentGroup();
                }
                break;
            case 25:
                int intValue26 = (Integer) obj2;
                boolean z26 = (intValue26 & 3) != 2;
                int i26 = intValue26 & 1;
                Composer composerImpl26 = (Composer) obj;
                if (composerImpl26.shouldExecute(z26, i26)) {
                    // Kinds 25 and 26 show "download path not set" and "please set the download
                    // save path first".
                    ActionButton.show("未设置下载路径", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl26, 6, 0, 131070);
                } else {
                    composerImpl26.skipCurrentGroup();
                }
                break;
            case 26:
                int intValue27 = (Integer) obj2;
                boolean z27 = (intValue27 & 3) != 2;
                int i27 = intValue27 & 1;
                Composer composerImpl27 = (Composer) obj;
                if (composerImpl27.shouldExecute(z27, i27)) {
                    ActionButton.show("请先设置下载保存路径", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl27, 6, 0, 131070);
                } else {
                    composerImpl27.skipCurrentGroup();
                }
                break;
            case 27:
                int intValue28 = (Integer) obj2;
                boolean z28 = (intValue28 & 3) != 2;
                int i28 = intValue28 & 1;
                Composer composerImpl28 = (Composer) obj;
                if (composerImpl28.shouldExecute(z28, i28)) {
                    // Kinds 27 and 28 show "WebDAV server" and "delete server".
                    ActionButton.show("WebDAV 服务器", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl28, 6, 0, 131070);
                } else {
                    composerImpl28.skipCurrentGroup();
                }
                break;
            case 28:
                int intValue29 = (Integer) obj2;
                boolean z29 = (intValue29 & 3) != 2;
                int i29 = intValue29 & 1;
                Composer composerImpl29 = (Composer) obj;
                if (composerImpl29.shouldExecute(z29, i29)) {
                    ActionButton.show("删除服务器", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl29, 6, 0, 131070);
                } else {
                    composerImpl29.skipCurrentGroup();
                }
                break;
            default:
                int intValue30 = (Integer) obj2;
                boolean z30 = (intValue30 & 3) != 2;
                int i30 = intValue30 & 1;
                Composer composerImpl30 = (Composer) obj;
                if (composerImpl30.shouldExecute(z30, i30)) {
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, composerImpl30, 48, 12);
                } else {
                    composerImpl30.skipCurrentGroup();
                }
                break;
        }
        // Every branch that does not throw ends here, so callers get Unit whether the button was
        // drawn or the group skipped.
        return unit;
    }
}
