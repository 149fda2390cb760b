package unnamed;

/**
 * Holds one composable lambda body per variant, so many fixed labels and icons share a single
 * class instead of one class each.
 */
public final class SettingsComposable2 implements ComposeInvoker {
    /**
     * Chooses the switch case in invoke; any value above 28 falls through to the default case,
     * which renders the same "Komga" label as case 18.
     */
    public final byte variant;

    /**
     * The byte is stored as given and never checked, so an out-of-range value still renders
     * something through the default case rather than failing.
     */
    public SettingsComposable2(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case renders one fixed label or icon; the low bits of the change flags decide whether to skip.
        boolean dirty = false;
        // Every case follows the same pattern: compose only when the low two flag bits are not
        // exactly 2, or when the composer itself asks for it; otherwise skip the group.
        switch (this.variant) {
            case 0:
                UiComposerImpl composer2 = (UiComposerImpl) obj;
                int changed2 = ((Integer) obj2).intValue();
                // A value of 2 in the low two bits means nothing changed, so dirty stays false;
                // for example changed = 6 gives 6 & 3 = 2 and allows a skip, while changed = 1
                // gives 1 and forces drawing.
                if ((changed2 & 3) != 2) {
                    dirty = true;
                }
                // Bit 0 of the flags is passed separately, so shouldCompose gets both the
                // forced-recompose bit and the computed dirty state.
                if (composer2.shouldCompose(1 & changed2, dirty)) {
                    // The trailing 6, 0 and 131070 are packed flag arguments, kept identical
                    // across every label case; changing one affects which defaults apply to the
                    // many null and zero parameters.
                    ActionButton.label("删除这条映射？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    // Skipping must match a group the composer has already started, so it is the
                    // only alternative to drawing here; leaving both out would leave the group
                    // unbalanced.
                    composer2.skipGroup();
                }
                // Every case returns the same shared EmptyResult instance, so callers cannot tell
                // from the result which variant ran.
                return EmptyResult.INSTANCE;
            case 1:
                UiComposerImpl composer3 = (UiComposerImpl) obj;
                int changed3 = ((Integer) obj2).intValue();
                if ((changed3 & 3) != 2) {
                    dirty = true;
                }
                if (composer3.shouldCompose(1 & changed3, dirty)) {
                    ActionButton.label("添加按键", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                } else {
                    composer3.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 2:
                UiComposerImpl composer4 = (UiComposerImpl) obj;
                int changed4 = ((Integer) obj2).intValue();
                if ((changed4 & 3) != 2) {
                    dirty = true;
                }
                if (composer4.shouldCompose(1 & changed4, dirty)) {
                    // The null description treats this icon as decorative, so accessibility
                    // services have nothing to announce; the other icon cases pass a text
                    // description.
                    IconView.draw(IconCache.decorativeIcon(), null, null, 0L, composer4, 48, 12);
                } else {
                    composer4.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 3:
                UiComposerImpl composer5 = (UiComposerImpl) obj;
                int changed5 = ((Integer) obj2).intValue();
                if ((changed5 & 3) != 2) {
                    dirty = true;
                }
                if (composer5.shouldCompose(1 & changed5, dirty)) {
                    IconView.draw(ApkFiles.collapseIcon(), "收起提示", null, 0L, composer5, 48, 12);
                } else {
                    composer5.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 4:
                UiComposerImpl composer6 = (UiComposerImpl) obj;
                int changed6 = ((Integer) obj2).intValue();
                if ((changed6 & 3) != 2) {
                    dirty = true;
                }
                if (composer6.shouldCompose(1 & changed6, dirty)) {
                    ActionButton.label("恢复默认映射？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    composer6.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 5:
                UiComposerImpl composer7 = (UiComposerImpl) obj;
                int changed7 = ((Integer) obj2).intValue();
                if ((changed7 & 3) != 2) {
                    dirty = true;
                }
                if (composer7.shouldCompose(1 & changed7, dirty)) {
                    ActionButton.label("将清空当前全部按键映射，套用初始默认表（十字键/OK/翻页键/媒体键/空格/J K）。此操作不可撤销。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                } else {
                    composer7.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 6:
                UiComposerImpl composer8 = (UiComposerImpl) obj;
                int changed8 = ((Integer) obj2).intValue();
                if ((changed8 & 3) != 2) {
                    dirty = true;
                }
                if (composer8.shouldCompose(1 & changed8, dirty)) {
                    ActionButton.label("按键码", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                } else {
                    composer8.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 7:
                UiComposerImpl composer9 = (UiComposerImpl) obj;
                int changed9 = ((Integer) obj2).intValue();
                if ((changed9 & 3) != 2) {
                    dirty = true;
                }
                if (composer9.shouldCompose(1 & changed9, dirty)) {
                    ActionButton.label("说明（可留空）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 8:
                UiComposerImpl composer10 = (UiComposerImpl) obj;
                int changed10 = ((Integer) obj2).intValue();
                if ((changed10 & 3) != 2) {
                    dirty = true;
                }
                if (composer10.shouldCompose(1 & changed10, dirty)) {
                    ActionButton.label("功能", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 9:
                UiComposerImpl composer11 = (UiComposerImpl) obj;
                int changed11 = ((Integer) obj2).intValue();
                if ((changed11 & 3) != 2) {
                    dirty = true;
                }
                if (composer11.shouldCompose(1 & changed11, dirty)) {
                    // Cases 9, 19, 20, 24, 25 and 26 draw the same back icon; they are separate
                    // variants only so that each call site keeps its own instance.
                    IconView.draw(IconCache.backIcon(), "back", null, 0L, composer11, 48, 12);
                } else {
                    composer11.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 10:
                UiComposerImpl composer12 = (UiComposerImpl) obj;
                int changed12 = ((Integer) obj2).intValue();
                if ((changed12 & 3) != 2) {
                    dirty = true;
                }
                if (composer12.shouldCompose(1 & changed12, dirty)) {
                    ActionButton.label("服务器地址", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 11:
                UiComposerImpl composer13 = (UiComposerImpl) obj;
                int changed13 = ((Integer) obj2).intValue();
                if ((changed13 & 3) != 2) {
                    dirty = true;
                }
                if (composer13.shouldCompose(1 & changed13, dirty)) {
                    // This string is placeholder text showing the expected URL form; it is not a
                    // value the code uses to connect.
                    ActionButton.label("https://komga.example.com", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    composer13.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 12:
                UiComposerImpl composer14 = (UiComposerImpl) obj;
                int changed14 = ((Integer) obj2).intValue();
                if ((changed14 & 3) != 2) {
                    dirty = true;
                }
                if (composer14.shouldCompose(1 & changed14, dirty)) {
                    ActionButton.label("名称（可选）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                } else {
                    composer14.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 13:
                UiComposerImpl composer15 = (UiComposerImpl) obj;
                int changed15 = ((Integer) obj2).intValue();
                if ((changed15 & 3) != 2) {
                    dirty = true;
                }
                if (composer15.shouldCompose(1 & changed15, dirty)) {
                    ActionButton.label("API Key", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                } else {
                    composer15.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 14:
                UiComposerImpl composer16 = (UiComposerImpl) obj;
                int changed16 = ((Integer) obj2).intValue();
                if ((changed16 & 3) != 2) {
                    dirty = true;
                }
                if (composer16.shouldCompose(1 & changed16, dirty)) {
                    ActionButton.label("用户名密码", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 15:
                UiComposerImpl composer17 = (UiComposerImpl) obj;
                int changed17 = ((Integer) obj2).intValue();
                if ((changed17 & 3) != 2) {
                    dirty = true;
                }
                if (composer17.shouldCompose(1 & changed17, dirty)) {
                    ActionButton.label("API 密钥", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                } else {
                    composer17.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 16:
                UiComposerImpl composer18 = (UiComposerImpl) obj;
                int changed18 = ((Integer) obj2).intValue();
                if ((changed18 & 3) != 2) {
                    dirty = true;
                }
                if (composer18.shouldCompose(1 & changed18, dirty)) {
                    ActionButton.label("用户名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                } else {
                    composer18.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 17:
                UiComposerImpl composer19 = (UiComposerImpl) obj;
                int changed19 = ((Integer) obj2).intValue();
                if ((changed19 & 3) != 2) {
                    dirty = true;
                }
                if (composer19.shouldCompose(1 & changed19, dirty)) {
                    ActionButton.label("密码", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                } else {
                    composer19.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 18:
                UiComposerImpl composer20 = (UiComposerImpl) obj;
                int changed20 = ((Integer) obj2).intValue();
                if ((changed20 & 3) != 2) {
                    dirty = true;
                }
                if (composer20.shouldCompose(1 & changed20, dirty)) {
                    ActionButton.label("Komga", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                } else {
                    composer20.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 19:
                UiComposerImpl composer21 = (UiComposerImpl) obj;
                int changed21 = ((Integer) obj2).intValue();
                if ((changed21 & 3) != 2) {
                    dirty = true;
                }
                if (composer21.shouldCompose(1 & changed21, dirty)) {
                    IconView.draw(IconCache.backIcon(), "back", null, 0L, composer21, 48, 12);
                } else {
                    composer21.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 20:
                UiComposerImpl composer22 = (UiComposerImpl) obj;
                int changed22 = ((Integer) obj2).intValue();
                if ((changed22 & 3) != 2) {
                    dirty = true;
                }
                if (composer22.shouldCompose(1 & changed22, dirty)) {
                    IconView.draw(IconCache.backIcon(), "back", null, 0L, composer22, 48, 12);
                } else {
                    composer22.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 21:
                UiComposerImpl composer23 = (UiComposerImpl) obj;
                int changed23 = ((Integer) obj2).intValue();
                if ((changed23 & 3) != 2) {
                    dirty = true;
                }
                if (composer23.shouldCompose(1 & changed23, dirty)) {
                    IconView.draw(SearchIcons.search(), "search", null, 0L, composer23, 48, 12);
                } else {
                    composer23.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 22:
                UiComposerImpl composer24 = (UiComposerImpl) obj;
                int changed24 = ((Integer) obj2).intValue();
                if ((changed24 & 3) != 2) {
                    dirty = true;
                }
                if (composer24.shouldCompose(1 & changed24, dirty)) {
                    ActionButton.label("搜索系列", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                } else {
                    composer24.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 23:
                UiComposerImpl composer25 = (UiComposerImpl) obj;
                int changed25 = ((Integer) obj2).intValue();
                if ((changed25 & 3) != 2) {
                    dirty = true;
                }
                if (composer25.shouldCompose(1 & changed25, dirty)) {
                    ActionButton.label("系列详情", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                } else {
                    composer25.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 24:
                UiComposerImpl composer26 = (UiComposerImpl) obj;
                int changed26 = ((Integer) obj2).intValue();
                if ((changed26 & 3) != 2) {
                    dirty = true;
                }
                if (composer26.shouldCompose(1 & changed26, dirty)) {
                    IconView.draw(IconCache.backIcon(), "back", null, 0L, composer26, 48, 12);
                } else {
                    composer26.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 25:
                UiComposerImpl composer27 = (UiComposerImpl) obj;
                int changed27 = ((Integer) obj2).intValue();
                if ((changed27 & 3) != 2) {
                    dirty = true;
                }
                if (composer27.shouldCompose(1 & changed27, dirty)) {
                    IconView.draw(IconCache.backIcon(), "back", null, 0L, composer27, 48, 12);
                } else {
                    composer27.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 26:
                UiComposerImpl composer28 = (UiComposerImpl) obj;
                int changed28 = ((Integer) obj2).intValue();
                if ((changed28 & 3) != 2) {
                    dirty = true;
                }
                if (composer28.shouldCompose(1 & changed28, dirty)) {
                    IconView.draw(IconCache.backIcon(), "back", null, 0L, composer28, 48, 12);
                } else {
                    composer28.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 27:
                UiComposerImpl composer29 = (UiComposerImpl) obj;
                int changed29 = ((Integer) obj2).intValue();
                if ((changed29 & 3) != 2) {
                    dirty = true;
                }
                if (composer29.shouldCompose(1 & changed29, dirty)) {
                    // Unlike the other icon cases, this one sizes the icon from the text size read
                    // from composition locals and passes 4 instead of 12 as its last flag, so that
                    // size argument is used.
                    IconView.draw(ResumeIcons.resume(), "继续阅读", null, ((TextStyleValue) composer29.readLocal(LocalTextSize.KEY)).value, composer29, 48, 4);
                } else {
                    composer29.skipGroup();
                }
                return EmptyResult.INSTANCE;
            case 28:
                UiComposerImpl composer30 = (UiComposerImpl) obj;
                int changed30 = ((Integer) obj2).intValue();
                if ((changed30 & 3) != 2) {
                    dirty = true;
                }
                if (composer30.shouldCompose(1 & changed30, dirty)) {
                    ActionButton.label("删除服务器", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                } else {
                    composer30.skipGroup();
                }
                return EmptyResult.INSTANCE;
            default:
                UiComposerImpl composer31 = (UiComposerImpl) obj;
                int changed31 = ((Integer) obj2).intValue();
                if ((changed31 & 3) != 2) {
                    dirty = true;
                }
                if (composer31.shouldCompose(1 & changed31, dirty)) {
                    ActionButton.label("Komga", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer31, 6, 0, 131070);
                } else {
                    composer31.skipGroup();
                }
                return EmptyResult.INSTANCE;
        }
    }
}
