package unnamed;

import kotlin.Unit;

import com.dorvatix.sr.SrCore;

/**
 * Each instance is one composable lambda body; the byte picked at construction fixes which label,
 * icon or hint is drawn for every later call.
 */
public final class ReaderMenuAction implements ComposeInvoker {
    // Selects which piece of UI this lambda renders.
    public final byte kind;

    public ReaderMenuAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        // Widening the byte keeps case numbers 0 to 28 as written; any other value, including
        // negatives, falls to the default branch.
        int kind = this.kind;
        // Fetched once before the switch so the offset and padding branches share the same base
        // modifier.
        Modifier.Companion companion = Modifier.Companion.b;
        Unit unit = Unit.INSTANCE;
        // Every branch follows the same shape: read the change bits from the second argument, ask
        // the composer whether to run, then draw or skip to the group end.
        switch (kind) {
            case 0:
                ComposerScope scope = (ComposerScope) obj;
                int intValue = ((Integer) obj2).intValue();
                z = false;
                // Low two bits equal to 2 is the only pattern that marks the group as skippable;
                // any other pattern forces z true and asks for execution.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                // Bit 0 is passed along as the second input to shouldExecute together with z.
                int i = intValue & 1;
                ComposerImpl composer = (ComposerImpl) scope;
                if (composer.shouldExecute(i, z)) {
                    ActionButton.draw("SMB 设置", null, 0, 0, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // Skipping keeps the slot table aligned with what was drawn before; leaving
                    // the group unclosed would misplace every later group.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ComposerScope scope2 = (ComposerScope) obj;
                int intValue2 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                int i2 = intValue2 & 1;
                ComposerImpl composer2 = (ComposerImpl) scope2;
                if (composer2.shouldExecute(i2, z)) {
                    ButtonItem.draw(IconCache.back(), "返回", null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                ComposerScope scope3 = (ComposerScope) obj;
                int intValue3 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue3 & 3) != 2) {
                    z = true;
                }
                int i3 = intValue3 & 1;
                ComposerImpl composer3 = (ComposerImpl) scope3;
                if (composer3.shouldExecute(i3, z)) {
                    ButtonItem.draw(ComparatorFactory.queue(), "下载队列", null, 0L, composer3, 48, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                ComposerScope scope4 = (ComposerScope) obj;
                int intValue4 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue4 & 3) != 2) {
                    z = true;
                }
                int i4 = intValue4 & 1;
                ComposerImpl composer4 = (ComposerImpl) scope4;
                if (composer4.shouldExecute(i4, z)) {
                    // Colour and 12-unit text size are read fresh on each run rather than cached
                    // in the instance.
                    long color = ColorValues.color;
                    long textUnit = TextUnits.textUnit(12);
                    // The trailing 131056 mask differs from the 131070 used by plain labels, so
                    // the modifier, colour and size arguments here are taken as given instead of
                    // defaulted.
                    ActionButton.draw("原图", IconBuilder.offset(companion, 8.0f, 3.0f), color, textUnit, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3510, 0, 131056);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                ComposerScope scope5 = (ComposerScope) obj;
                int intValue5 = ((Integer) obj2).intValue();
                boolean z2 = false;
                if ((intValue5 & 3) != 2) {
                    z2 = true;
                }
                int i5 = intValue5 & 1;
                ComposerImpl composer5 = (ComposerImpl) scope5;
                if (composer5.shouldExecute(i5, z2)) {
                    // The label follows the upscale setting at draw time, so flipping it shows up
                    // on the next recomposition of this group without rebuilding the lambda.
                    String str = SrCore.INSTANCE.getSettings().getUpscaleEnabled() ? "增强" : "优化后";
                    long color2 = ColorValues.color;
                    long textUnit2 = TextUnits.textUnit(12);
                    ActionButton.draw(str, IconBuilder.offset(companion, 8.0f, 3.0f), color2, textUnit2, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 3504, 0, 131056);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                ComposerScope scope6 = (ComposerScope) obj;
                int intValue6 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue6 & 3) != 2) {
                    z = true;
                }
                int i6 = intValue6 & 1;
                ComposerImpl composer6 = (ComposerImpl) scope6;
                if (composer6.shouldExecute(i6, z)) {
                    // Same setting as the label branch; the two hint strings must stay paired with
                    // the two label strings so the message matches the mode on screen.
                    String hint = SrCore.INSTANCE.getSettings().getUpscaleEnabled() ? "本页还没有可对比的增强图（翻一页让它先算，或等几秒）" : "本页还没有可对比的黑白优化图（翻一页让它先算，或等几秒）";
                    long color3 = ColorValues.color;
                    long textUnit3 = TextUnits.textUnit(13);
                    // Wider padding than the short labels, 16 by 10 against 8 by 3, gives the
                    // longer hint text room.
                    ActionButton.draw(hint, IconBuilder.offset(companion, 16.0f, 10.0f), color3, textUnit3, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 3504, 0, 131056);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                ComposerScope scope7 = (ComposerScope) obj;
                int intValue7 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue7 & 3) != 2) {
                    z = true;
                }
                int i7 = intValue7 & 1;
                ComposerImpl composer7 = (ComposerImpl) scope7;
                if (composer7.shouldExecute(i7, z)) {
                    long textUnit4 = TextUnits.textUnit(13);
                    // Colour comes from the composition local, so this label follows whatever
                    // palette the enclosing tree provides instead of the fixed value the other
                    // labels use.
                    long color4 = ((ColorPalette) composer7.consume(LocalTextSize.current)).color;
                    ActionButton.draw("✕ 退出对比", IconBuilder.offset(companion, 14.0f, 6.0f), color4, textUnit4, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 3126, 0, 131056);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                ComposerScope scope8 = (ComposerScope) obj;
                int intValue8 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue8 & 3) != 2) {
                    z = true;
                }
                int i8 = intValue8 & 1;
                ComposerImpl composer8 = (ComposerImpl) scope8;
                if (composer8.shouldExecute(i8, z)) {
                    ActionButton.draw("本次阅读", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                ComposerScope scope9 = (ComposerScope) obj;
                int intValue9 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue9 & 3) != 2) {
                    z = true;
                }
                int i9 = intValue9 & 1;
                ComposerImpl composer9 = (ComposerImpl) scope9;
                if (composer9.shouldExecute(i9, z)) {
                    // Cases 8 and 9 draw identical content; they keep separate case numbers so
                    // each caller keeps its own lambda instance.
                    ActionButton.draw("MB", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                ComposerScope scope10 = (ComposerScope) obj;
                int intValue10 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue10 & 3) != 2) {
                    z = true;
                }
                int i10 = intValue10 & 1;
                ComposerImpl composer10 = (ComposerImpl) scope10;
                if (composer10.shouldExecute(i10, z)) {
                    ActionButton.draw("MB", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                ComposerScope scope11 = (ComposerScope) obj;
                int intValue11 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue11 & 3) != 2) {
                    z = true;
                }
                int i11 = intValue11 & 1;
                ComposerImpl composer11 = (ComposerImpl) scope11;
                if (composer11.shouldExecute(i11, z)) {
                    ActionButton.draw("卸载 NPU 模型包", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                ComposerScope scope12 = (ComposerScope) obj;
                int intValue12 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue12 & 3) != 2) {
                    z = true;
                }
                int i12 = intValue12 & 1;
                ComposerImpl composer12 = (ComposerImpl) scope12;
                if (composer12.shouldExecute(i12, z)) {
                    ActionButton.draw("离线增强", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 12:
                ComposerScope scope13 = (ComposerScope) obj;
                int intValue13 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue13 & 3) != 2) {
                    z = true;
                }
                int i13 = intValue13 & 1;
                ComposerImpl composer13 = (ComposerImpl) scope13;
                if (composer13.shouldExecute(i13, z)) {
                    ButtonItem.draw(IconCache.cancel(), "取消该章", null, 0L, composer13, 48, 12);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                ComposerScope scope14 = (ComposerScope) obj;
                int intValue14 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue14 & 3) != 2) {
                    z = true;
                }
                int i14 = intValue14 & 1;
                ComposerImpl composer14 = (ComposerImpl) scope14;
                if (composer14.shouldExecute(i14, z)) {
                    ButtonItem.draw(IconCache.cancel(), "删除产物", null, 0L, composer14, 48, 12);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 14:
                ComposerScope scope15 = (ComposerScope) obj;
                int intValue15 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue15 & 3) != 2) {
                    z = true;
                }
                int i15 = intValue15 & 1;
                ComposerImpl composer15 = (ComposerImpl) scope15;
                if (composer15.shouldExecute(i15, z)) {
                    // The only label call whose flag argument is 0 instead of 6; the long fixed
                    // text here otherwise uses the same defaults as the short labels.
                    ActionButton.draw("处理在空闲时后台自动进行，整库一次跑完较久；产物受「增强产物上限」控制，超限自动清最旧的。增强用的档位/降噪/引擎就是「本次阅读」页当前选的那套。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 131070);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 15:
                ComposerScope scope16 = (ComposerScope) obj;
                int intValue16 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue16 & 3) != 2) {
                    z = true;
                }
                int i16 = intValue16 & 1;
                ComposerImpl composer16 = (ComposerImpl) scope16;
                if (composer16.shouldExecute(i16, z)) {
                    ActionButton.draw("增强队列", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 16:
                ComposerScope scope17 = (ComposerScope) obj;
                int intValue17 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue17 & 3) != 2) {
                    z = true;
                }
                int i17 = intValue17 & 1;
                ComposerImpl composer17 = (ComposerImpl) scope17;
                if (composer17.shouldExecute(i17, z)) {
                    ButtonItem.draw(IconCache.back(), "返回", null, 0L, composer17, 48, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 17:
                ComposerScope scope18 = (ComposerScope) obj;
                int intValue18 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue18 & 3) != 2) {
                    z = true;
                }
                int i18 = intValue18 & 1;
                ComposerImpl composer18 = (ComposerImpl) scope18;
                if (composer18.shouldExecute(i18, z)) {
                    // Icon-only button; the null label and 15-unit padding go with the 432 flag
                    // value, unlike the 48 used by labelled icon buttons.
                    ButtonItem.draw(Jobs.deleteIcon(), null, PaddingModifier.padding(companion, 15.0f), 0L, composer18, 432, 8);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 18:
                ComposerScope scope19 = (ComposerScope) obj;
                int intValue19 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue19 & 3) != 2) {
                    z = true;
                }
                int i19 = intValue19 & 1;
                ComposerImpl composer19 = (ComposerImpl) scope19;
                if (composer19.shouldExecute(i19, z)) {
                    long textUnit5 = TextUnits.textUnit(13);
                    // 13-unit text size with mask 131062 leaves only the size slot explicit among
                    // the optional arguments.
                    ActionButton.draw("清除", null, 0L, textUnit5, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 3078, 0, 131062);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                ComposerScope scope20 = (ComposerScope) obj;
                int intValue20 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue20 & 3) != 2) {
                    z = true;
                }
                int i20 = intValue20 & 1;
                ComposerImpl composer20 = (ComposerImpl) scope20;
                if (composer20.shouldExecute(i20, z)) {
                    ButtonItem.draw(Jobs.deleteIcon(), null, PaddingModifier.padding(companion, 15.0f), 0L, composer20, 432, 8);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 20:
                ComposerScope scope21 = (ComposerScope) obj;
                int intValue21 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue21 & 3) != 2) {
                    z = true;
                }
                int i21 = intValue21 & 1;
                ComposerImpl composer21 = (ComposerImpl) scope21;
                if (composer21.shouldExecute(i21, z)) {
                    long textUnit6 = TextUnits.textUnit(13);
                    ActionButton.draw("清除", null, 0L, textUnit6, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 3078, 0, 131062);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 21:
                ComposerScope scope22 = (ComposerScope) obj;
                int intValue22 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue22 & 3) != 2) {
                    z = true;
                }
                int i22 = intValue22 & 1;
                ComposerImpl composer22 = (ComposerImpl) scope22;
                if (composer22.shouldExecute(i22, z)) {
                    ActionButton.draw("搜索标签…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 22:
                ComposerScope scope23 = (ComposerScope) obj;
                int intValue23 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue23 & 3) != 2) {
                    z = true;
                }
                int i23 = intValue23 & 1;
                ComposerImpl composer23 = (ComposerImpl) scope23;
                if (composer23.shouldExecute(i23, z)) {
                    ButtonItem.draw(EditIcons.edit(), null, PaddingModifier.padding(companion, 18.0f), 0L, composer23, 432, 8);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 23:
                ComposerScope scope24 = (ComposerScope) obj;
                int intValue24 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue24 & 3) != 2) {
                    z = true;
                }
                int i24 = intValue24 & 1;
                ComposerImpl composer24 = (ComposerImpl) scope24;
                if (composer24.shouldExecute(i24, z)) {
                    ActionButton.draw("重命名标签", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 24:
                ComposerScope scope25 = (ComposerScope) obj;
                int intValue25 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue25 & 3) != 2) {
                    z = true;
                }
                int i25 = intValue25 & 1;
                ComposerImpl composer25 = (ComposerImpl) scope25;
                if (composer25.shouldExecute(i25, z)) {
                    ActionButton.draw("删除标签", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 25:
                ComposerScope scope26 = (ComposerScope) obj;
                int intValue26 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue26 & 3) != 2) {
                    z = true;
                }
                int i30 = intValue26 & 1;
                ComposerImpl composer26 = (ComposerImpl) scope26;
                // This case draws nothing. It only closes the group when skipping, so the composer
                // still sees a balanced group.
                if (!composer26.shouldExecute(i30, z)) {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 26:
                ComposerScope scope27 = (ComposerScope) obj;
                int intValue27 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue27 & 3) != 2) {
                    z = true;
                }
                int i26 = intValue27 & 1;
                ComposerImpl composer29 = (ComposerImpl) scope27;
                if (composer29.shouldExecute(i26, z)) {
                    ActionButton.draw("合并到哪个标签？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
            case 27:
                ComposerScope scope28 = (ComposerScope) obj;
                int intValue28 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue28 & 3) != 2) {
                    z = true;
                }
                int i27 = intValue28 & 1;
                ComposerImpl composer30 = (ComposerImpl) scope28;
                if (composer30.shouldExecute(i27, z)) {
                    ButtonItem.draw(MudApkFiles.hide(), null, PaddingModifier.padding(companion, 18.0f), 0L, composer30, 432, 8);
                } else {
                    composer30.skipToGroupEnd();
                }
                return unit;
            case 28:
                ComposerScope scope29 = (ComposerScope) obj;
                int intValue29 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue29 & 3) != 2) {
                    z = true;
                }
                int i28 = intValue29 & 1;
                ComposerImpl composer31 = (ComposerImpl) scope29;
                if (composer31.shouldExecute(i28, z)) {
                    ActionButton.draw("隐藏", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer31, 6, 0, 131070);
                } else {
                    composer31.skipToGroupEnd();
                }
                return unit;
            // Any kind above 28 lands here and draws the rename label.
            default:
                ComposerScope scope30 = (ComposerScope) obj;
                int intValue30 = ((Integer) obj2).intValue();
                z = false;
                if ((intValue30 & 3) != 2) {
                    z = true;
                }
                int i29 = intValue30 & 1;
                ComposerImpl composer32 = (ComposerImpl) scope30;
                if (composer32.shouldExecute(i29, z)) {
                    ActionButton.draw("重命名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer32, 6, 0, 131070);
                } else {
                    composer32.skipToGroupEnd();
                }
                return unit;
        }
    }
}
