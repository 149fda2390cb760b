/*
 * Renders one small piece of Compose UI each time the lambda is invoked with a Composer and a
 * change-flags integer, picking the piece by the kind byte fixed at construction. Each rendering
 * case derives two values from the flags and asks the composer whether to run. If it may run, the
 * case draws a text label or an icon through ActionButton; if not, it calls skipToGroupEnd so the
 * composer passes over that group's content. Kinds 3 to 6, 12, 13 and 27 throw instead. Every kind
 * from 29 up, and every negative byte, falls to the default rename label. Each call that does not
 * throw returns Kotlin's Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;

import com.dorvatix.sr.SrCore;

/**
 * The class holds no state besides kind, so one instance takes the same branch on every
 * invocation.
 */
public final class ReaderMenuAction implements ComposeInvoker {
    // Selects which piece of UI this lambda renders.
    public final byte kind;

    /**
     * Any byte is accepted here. The value is only checked when invoke runs, and that is where
     * kinds 3 to 6, 12, 13 and 27 throw.
     */
    public ReaderMenuAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        // The byte widens to int with its sign kept, so a kind of -1 stays -1 and reaches the
        // default branch rather than any case.
        int kind = this.kind;
        // Only the icon cases 17, 19 and 22 use this, as the base for their padding modifier.
        Modifier.Companion companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // obj must be the Composer and obj2 a boxed Integer. Another type throws
                // ClassCastException, and a null obj2 throws NullPointerException when it is
                // unboxed.
                Composer scope = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                z = false;
                // z is true unless the two low flag bits equal 2. Flags of 2 or 6 give false,
                // while 0, 1, 3 or 5 give true. Every rendering case repeats this test.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                // Only the lowest flag bit goes to shouldExecute as its second argument, so 5
                // gives 1 and 6 gives 0.
                int i = intValue & 1;
                Composer composer = scope;
                // When shouldExecute returns false, nothing is drawn and skipToGroupEnd lets the
                // composer pass over this group's content instead of emitting it again.
                if (composer.shouldExecute(z, i)) {
                    // Draws the "SMB 设置" (SMB settings) text label.
                    ActionButton.Text("SMB 设置", null, 0, 0, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer scope2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                int i2 = intValue2 & 1;
                Composer composer2 = scope2;
                if (composer2.shouldExecute(z, i2)) {
                    // Draws the back-arrow icon from the auto-mirrored set, so it flips with
                    // layout direction, labelled "返回" (back). Case 16 makes the identical call.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer scope3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue3 & 3) != 2) {
                    z = true;
                }
                int i3 = intValue3 & 1;
                Composer composer3 = scope3;
                if (composer3.shouldExecute(z, i3)) {
                    // Uses the same icon-button call as the back button, but the icon comes from
                    // ComparatorFactory.queue() and the label is "下载队列" (download queue).
                    ActionButton.show(ComparatorFactory.queue(), "下载队列", null, 0L, composer3, 48, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // Cut into ReaderMenuActionUnbuilt.txt: nothing built creates kinds 3, 4, 5, 6.
            case 3:
            case 4:
            case 5:
            case 6:
                // The message carries the numeric kind, so an instance built with 5 and then
                // invoked throws "ReaderMenuAction kind 5 is not built".
                throw new IllegalStateException("ReaderMenuAction kind " + kind + " is not built");
            case 7:
                Composer scope8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue8 & 3) != 2) {
                    z = true;
                }
                int i8 = intValue8 & 1;
                Composer composer8 = scope8;
                if (composer8.shouldExecute(z, i8)) {
                    // Draws the "本次阅读" (current reading) label, using the same argument pattern as
                    // the other plain text cases.
                    ActionButton.Text("本次阅读", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer scope9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue9 & 3) != 2) {
                    z = true;
                }
                int i9 = intValue9 & 1;
                Composer composer9 = scope9;
                if (composer9.shouldExecute(z, i9)) {
                    // Draws the "MB" unit label. Case 9 draws the identical label, so editing one
                    // leaves the other unchanged.
                    ActionButton.Text("MB", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer scope10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue10 & 3) != 2) {
                    z = true;
                }
                int i10 = intValue10 & 1;
                Composer composer10 = scope10;
                if (composer10.shouldExecute(z, i10)) {
                    // Draws the same "MB" label as case 8.
                    ActionButton.Text("MB", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer scope11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue11 & 3) != 2) {
                    z = true;
                }
                int i11 = intValue11 & 1;
                Composer composer11 = scope11;
                if (composer11.shouldExecute(z, i11)) {
                    // Draws the "卸载 NPU 模型包" (uninstall NPU model package) label.
                    ActionButton.Text("卸载 NPU 模型包", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer scope12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue12 & 3) != 2) {
                    z = true;
                }
                int i12 = intValue12 & 1;
                Composer composer12 = scope12;
                if (composer12.shouldExecute(z, i12)) {
                    // Draws the "离线增强" (offline enhancement) label.
                    ActionButton.Text("离线增强", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            // Cut into ReaderMenuActionUnbuilt.txt: nothing built creates kinds 12, 13.
            case 12:
            case 13:
                // Throws the same way as kinds 3 to 6, so kind 12 gives "ReaderMenuAction kind 12
                // is not built".
                throw new IllegalStateException("ReaderMenuAction kind " + kind + " is not built");
            case 14:
                Composer scope15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue15 & 3) != 2) {
                    z = true;
                }
                int i15 = intValue15 & 1;
                Composer composer15 = scope15;
                if (composer15.shouldExecute(z, i15)) {
                    // Draws a long note: processing runs in the background when idle, outputs
                    // above the enhancement cap drop the oldest first, and the settings come from
                    // the 本次阅读 page. Unlike the short labels, it passes 0 where they pass 6 in the
                    // first trailing integer.
                    ActionButton.Text("处理在空闲时后台自动进行，整库一次跑完较久；产物受「增强产物上限」控制，超限自动清最旧的。增强用的档位/降噪/引擎就是「本次阅读」页当前选的那套。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 131070);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer scope16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue16 & 3) != 2) {
                    z = true;
                }
                int i16 = intValue16 & 1;
                Composer composer16 = scope16;
                if (composer16.shouldExecute(z, i16)) {
                    // Draws the "增强队列" (enhancement queue) label.
                    ActionButton.Text("增强队列", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer scope17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue17 & 3) != 2) {
                    z = true;
                }
                int i17 = intValue17 & 1;
                Composer composer17 = scope17;
                if (composer17.shouldExecute(z, i17)) {
                    // Makes the same call as case 1: the auto-mirrored back arrow labelled "返回".
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, composer17, 48, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer scope18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue18 & 3) != 2) {
                    z = true;
                }
                int i18 = intValue18 & 1;
                Composer composer18 = scope18;
                if (composer18.shouldExecute(z, i18)) {
                    // Draws the delete icon with no label and a padding of 15.0f built from the
                    // Modifier companion. It passes 432 and 8 where the labelled icons pass 48 and
                    // 12. Case 19 makes the identical call.
                    ActionButton.show(DeleteKt.getDelete(Icons.Filled.INSTANCE), null, PaddingModifier.padding(companion, 15.0f), 0L, composer18, 432, 8);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer scope19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue19 & 3) != 2) {
                    z = true;
                }
                int i19 = intValue19 & 1;
                Composer composer19 = scope19;
                if (composer19.shouldExecute(z, i19)) {
                    // A 13 sp font size is built here and passed as the fourth argument, where the
                    // other text cases pass 0L. The trailing integers also differ, 3078 and
                    // 131062.
                    long textUnit5 = TextUnitKt.getSp(13);
                    // Draws the "清除" (clear) label at that size. Case 20 repeats it exactly.
                    ActionButton.Text("清除", null, 0L, textUnit5, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 3078, 0, 131062);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer scope20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue20 & 3) != 2) {
                    z = true;
                }
                int i20 = intValue20 & 1;
                Composer composer20 = scope20;
                if (composer20.shouldExecute(z, i20)) {
                    // Makes the same unlabelled delete icon call as case 17.
                    ActionButton.show(DeleteKt.getDelete(Icons.Filled.INSTANCE), null, PaddingModifier.padding(companion, 15.0f), 0L, composer20, 432, 8);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer scope21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue21 & 3) != 2) {
                    z = true;
                }
                int i21 = intValue21 & 1;
                Composer composer21 = scope21;
                if (composer21.shouldExecute(z, i21)) {
                    // Draws the same 13 sp "清除" label as case 18.
                    long textUnit6 = TextUnitKt.getSp(13);
                    ActionButton.Text("清除", null, 0L, textUnit6, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 3078, 0, 131062);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer scope22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue22 & 3) != 2) {
                    z = true;
                }
                int i22 = intValue22 & 1;
                Composer composer22 = scope22;
                if (composer22.shouldExecute(z, i22)) {
                    // Draws the "搜索标签…" (search tags…) label.
                    ActionButton.Text("搜索标签…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer scope23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue23 & 3) != 2) {
                    z = true;
                }
                int i23 = intValue23 & 1;
                Composer composer23 = scope23;
                if (composer23.shouldExecute(z, i23)) {
                    // Draws the edit icon with no label and a padding of 18.0f. Otherwise it
                    // follows the delete icon's argument pattern.
                    ActionButton.show(EditKt.getEdit(Icons.Filled.INSTANCE), null, PaddingModifier.padding(companion, 18.0f), 0L, composer23, 432, 8);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer scope24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue24 & 3) != 2) {
                    z = true;
                }
                int i24 = intValue24 & 1;
                Composer composer24 = scope24;
                if (composer24.shouldExecute(z, i24)) {
                    // Draws the "重命名标签" (rename tag) label.
                    ActionButton.Text("重命名标签", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer scope25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue25 & 3) != 2) {
                    z = true;
                }
                int i25 = intValue25 & 1;
                Composer composer25 = scope25;
                if (composer25.shouldExecute(z, i25)) {
                    // Draws the "删除标签" (delete tag) label.
                    ActionButton.Text("删除标签", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer scope26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue26 & 3) != 2) {
                    z = true;
                }
                int i30 = intValue26 & 1;
                Composer composer26 = scope26;
                // Case 25 runs the same flag check but emits nothing when it may run. It only
                // skips the group when it may not, so invoking it draws no UI.
                if (!composer26.shouldExecute(z, i30)) {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer scope27 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue27 & 3) != 2) {
                    z = true;
                }
                int i26 = intValue27 & 1;
                Composer composer29 = scope27;
                if (composer29.shouldExecute(z, i26)) {
                    // Draws the "合并到哪个标签？" (merge into which tag?) prompt.
                    ActionButton.Text("合并到哪个标签？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
            // Cut into ReaderMenuActionUnbuilt.txt: nothing built creates kind 27.
            case 27:
                // Kind 27 throws with the message "ReaderMenuAction kind 27 is not built".
                throw new IllegalStateException("ReaderMenuAction kind " + kind + " is not built");
            case 28:
                Composer scope29 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue29 & 3) != 2) {
                    z = true;
                }
                int i28 = intValue29 & 1;
                Composer composer31 = scope29;
                if (composer31.shouldExecute(z, i28)) {
                    // Draws the "隐藏" (hide) label.
                    ActionButton.Text("隐藏", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer31, 6, 0, 131070);
                } else {
                    composer31.skipToGroupEnd();
                }
                return unit;
            // Every unmatched kind lands here, such as 29, 127 or -1, and draws the "重命名" (rename)
            // label.
            default:
                Composer scope30 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue30 & 3) != 2) {
                    z = true;
                }
                int i29 = intValue30 & 1;
                Composer composer32 = scope30;
                if (composer32.shouldExecute(z, i29)) {
                    ActionButton.Text("重命名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer32, 6, 0, 131070);
                } else {
                    composer32.skipToGroupEnd();
                }
                return unit;
        }
    }
}
