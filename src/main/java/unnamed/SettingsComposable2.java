/*
 * Renders one of a fixed set of small Compose pieces, either a text label or an icon with a
 * content description, chosen by the byte stored at construction. A caller builds an instance with
 * a variant number and later invokes it with a Composer and an Integer of change flags. invoke
 * switches on the variant and decides from the flags whether the content must run. It then calls
 * ActionButton.Text or ActionButton.show, or tells the Composer to skip the group. The variant
 * never changes after construction, so repeated calls on one instance take the same branch.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;

/**
 * Instances hold no state beyond the variant, so one instance can be invoked any number of times;
 * what it draws depends only on that byte and on the Composer passed in.
 */
public final class SettingsComposable2 implements ComposeInvoker {
    /**
     * Selects the switch branch in invoke: 0, 1, 3 to 26 and 28 each pick a listed case, 2 and 27
     * throw, and every other byte value, meaning all negatives and 29 to 127, falls to the default
     * branch.
     */
    public final byte variant;

    /**
     * Stores the byte with no range check, so an unlisted value is accepted here and takes the
     * default branch later, and 2 or 27 only fail once invoke runs.
     */
    public SettingsComposable2(byte b) {
        this.variant = b;
    }

    /**
     * Expects obj to be a Composer and obj2 a boxed Integer of change flags; any other type fails
     * with ClassCastException on the cast, and a null obj2 fails with NullPointerException when it
     * is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case renders one fixed label or icon; the low bits of the change flags decide whether to skip.
        boolean dirty = false;
        switch (this.variant) {
            // A byte of 2 or 27 reaches the throw below, and the message appends the number, so a
            // variant of 27 yields the message SettingsComposable2 kind 27.
            case 2:
            case 27:
                // Kinds 2 and 27 were cut (SettingsComposable2Unbuilt.txt): nothing creates them.
                throw new IllegalArgumentException("SettingsComposable2 kind " + this.variant);
            // Variant 0 draws a text label through ActionButton.Text; the trailing numeric
            // arguments are passed unchanged and are the same in every text case.
            case 0:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                // Worked cases: flags 2 give 2 & 3 = 2, so dirty stays false; flags 0 give 0 and
                // flags 1 give 1, so both set dirty true; flags 6 give 6 & 3 = 2 and leave it
                // false, so bits above the lowest two play no part in this test.
                if ((changed2 & 3) != 2) {
                    dirty = true;
                }
                // Bit 0 of the flags is passed separately, so shouldExecute gets both the
                // forced-recompose bit and the computed dirty state.
                if (composer2.shouldExecute(dirty, 1 & changed2)) {
                    // Runs only when shouldExecute returns true; the label is a fixed literal, so
                    // the text drawn does not depend on the flags, which decide only whether it is
                    // drawn.
                    ActionButton.Text("删除这条映射？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    // When the Composer reports no work, skipToGroupEnd moves past the content
                    // this group wrote on an earlier pass instead of emitting it again.
                    composer2.skipToGroupEnd();
                }
                // Every case returns the same shared Unit.INSTANCE, so callers cannot tell
                // from the result which variant ran.
                return Unit.INSTANCE;
            // Variant 1 follows the same test-and-render steps as variant 0 and differs only in
            // its literal.
            case 1:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if ((changed3 & 3) != 2) {
                    dirty = true;
                }
                if (composer3.shouldExecute(dirty, 1 & changed3)) {
                    ActionButton.Text("添加按键", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variant 3 draws an icon instead of text: it fetches the filled keyboard-arrow-up
            // vector from the material icons library and passes it to ActionButton.show with a
            // fixed content description.
            case 3:
                Composer composer5 = (Composer) obj;
                int changed5 = ((Integer) obj2).intValue();
                if ((changed5 & 3) != 2) {
                    dirty = true;
                }
                if (composer5.shouldExecute(dirty, 1 & changed5)) {
                    // The icon getter is called each time this line runs; the trailing numbers 48
                    // and 12 are the same in every icon case.
                    ActionButton.show(KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE), "收起提示", null, 0L, composer5, 48, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variant 4 uses the same call shape as variant 0 and differs only in its string
            // literal, so a new text variant can copy any of these cases and change the literal.
            case 4:
                Composer composer6 = (Composer) obj;
                int changed6 = ((Integer) obj2).intValue();
                if ((changed6 & 3) != 2) {
                    dirty = true;
                }
                if (composer6.shouldExecute(dirty, 1 & changed6)) {
                    ActionButton.Text("恢复默认映射？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variant 5 passes the longest literal in the switch; its length makes no difference
            // to the dirty test, which looks only at the flags.
            case 5:
                Composer composer7 = (Composer) obj;
                int changed7 = ((Integer) obj2).intValue();
                if ((changed7 & 3) != 2) {
                    dirty = true;
                }
                if (composer7.shouldExecute(dirty, 1 & changed7)) {
                    ActionButton.Text("将清空当前全部按键映射，套用初始默认表（十字键/OK/翻页键/媒体键/空格/J K）。此操作不可撤销。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variants 6, 7 and 8 are separate label cases, and each runs its own dirty test on
            // its own copy of the flags, all read from the same obj2.
            case 6:
                Composer composer8 = (Composer) obj;
                int changed8 = ((Integer) obj2).intValue();
                if ((changed8 & 3) != 2) {
                    dirty = true;
                }
                if (composer8.shouldExecute(dirty, 1 & changed8)) {
                    ActionButton.Text("按键码", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer9 = (Composer) obj;
                int changed9 = ((Integer) obj2).intValue();
                if ((changed9 & 3) != 2) {
                    dirty = true;
                }
                if (composer9.shouldExecute(dirty, 1 & changed9)) {
                    ActionButton.Text("说明（可留空）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer10 = (Composer) obj;
                int changed10 = ((Integer) obj2).intValue();
                if ((changed10 & 3) != 2) {
                    dirty = true;
                }
                if (composer10.shouldExecute(dirty, 1 & changed10)) {
                    ActionButton.Text("功能", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variant 9 draws the back arrow with content description back; variants 19, 20, 24,
            // 25 and 26 repeat this branch exactly, so those byte values give the same output.
            case 9:
                Composer composer11 = (Composer) obj;
                int changed11 = ((Integer) obj2).intValue();
                if ((changed11 & 3) != 2) {
                    dirty = true;
                }
                if (composer11.shouldExecute(dirty, 1 & changed11)) {
                    // The arrow comes from Icons.AutoMirrored, whose icons flip horizontally under
                    // a right-to-left layout direction.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "back", null, 0L, composer11, 48, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variant 10 renders a text label, and variant 11 just below passes a fixed URL
            // literal to the same text call.
            case 10:
                Composer composer12 = (Composer) obj;
                int changed12 = ((Integer) obj2).intValue();
                if ((changed12 & 3) != 2) {
                    dirty = true;
                }
                if (composer12.shouldExecute(dirty, 1 & changed12)) {
                    ActionButton.Text("服务器地址", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer13 = (Composer) obj;
                int changed13 = ((Integer) obj2).intValue();
                if ((changed13 & 3) != 2) {
                    dirty = true;
                }
                if (composer13.shouldExecute(dirty, 1 & changed13)) {
                    ActionButton.Text("https://komga.example.com", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer14 = (Composer) obj;
                int changed14 = ((Integer) obj2).intValue();
                if ((changed14 & 3) != 2) {
                    dirty = true;
                }
                if (composer14.shouldExecute(dirty, 1 & changed14)) {
                    ActionButton.Text("名称（可选）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer15 = (Composer) obj;
                int changed15 = ((Integer) obj2).intValue();
                if ((changed15 & 3) != 2) {
                    dirty = true;
                }
                if (composer15.shouldExecute(dirty, 1 & changed15)) {
                    ActionButton.Text("API Key", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer16 = (Composer) obj;
                int changed16 = ((Integer) obj2).intValue();
                if ((changed16 & 3) != 2) {
                    dirty = true;
                }
                if (composer16.shouldExecute(dirty, 1 & changed16)) {
                    ActionButton.Text("用户名密码", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer17 = (Composer) obj;
                int changed17 = ((Integer) obj2).intValue();
                if ((changed17 & 3) != 2) {
                    dirty = true;
                }
                if (composer17.shouldExecute(dirty, 1 & changed17)) {
                    ActionButton.Text("API 密钥", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer18 = (Composer) obj;
                int changed18 = ((Integer) obj2).intValue();
                if ((changed18 & 3) != 2) {
                    dirty = true;
                }
                if (composer18.shouldExecute(dirty, 1 & changed18)) {
                    ActionButton.Text("用户名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer19 = (Composer) obj;
                int changed19 = ((Integer) obj2).intValue();
                if ((changed19 & 3) != 2) {
                    dirty = true;
                }
                if (composer19.shouldExecute(dirty, 1 & changed19)) {
                    ActionButton.Text("密码", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variant 18 renders the same literal as the default branch, so its output matches
            // that of any unlisted variant.
            case 18:
                Composer composer20 = (Composer) obj;
                int changed20 = ((Integer) obj2).intValue();
                if ((changed20 & 3) != 2) {
                    dirty = true;
                }
                if (composer20.shouldExecute(dirty, 1 & changed20)) {
                    ActionButton.Text("Komga", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer21 = (Composer) obj;
                int changed21 = ((Integer) obj2).intValue();
                if ((changed21 & 3) != 2) {
                    dirty = true;
                }
                if (composer21.shouldExecute(dirty, 1 & changed21)) {
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "back", null, 0L, composer21, 48, 12);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer22 = (Composer) obj;
                int changed22 = ((Integer) obj2).intValue();
                if ((changed22 & 3) != 2) {
                    dirty = true;
                }
                if (composer22.shouldExecute(dirty, 1 & changed22)) {
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "back", null, 0L, composer22, 48, 12);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variant 21 is the only search icon: the filled search vector with content
            // description search, passed through the same ActionButton.show call as the back-arrow
            // cases.
            case 21:
                Composer composer23 = (Composer) obj;
                int changed23 = ((Integer) obj2).intValue();
                if ((changed23 & 3) != 2) {
                    dirty = true;
                }
                if (composer23.shouldExecute(dirty, 1 & changed23)) {
                    ActionButton.show(SearchKt.getSearch(Icons.Filled.INSTANCE), "search", null, 0L, composer23, 48, 12);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer24 = (Composer) obj;
                int changed24 = ((Integer) obj2).intValue();
                if ((changed24 & 3) != 2) {
                    dirty = true;
                }
                if (composer24.shouldExecute(dirty, 1 & changed24)) {
                    ActionButton.Text("搜索系列", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer25 = (Composer) obj;
                int changed25 = ((Integer) obj2).intValue();
                if ((changed25 & 3) != 2) {
                    dirty = true;
                }
                if (composer25.shouldExecute(dirty, 1 & changed25)) {
                    ActionButton.Text("系列详情", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer26 = (Composer) obj;
                int changed26 = ((Integer) obj2).intValue();
                if ((changed26 & 3) != 2) {
                    dirty = true;
                }
                if (composer26.shouldExecute(dirty, 1 & changed26)) {
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "back", null, 0L, composer26, 48, 12);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer27 = (Composer) obj;
                int changed27 = ((Integer) obj2).intValue();
                if ((changed27 & 3) != 2) {
                    dirty = true;
                }
                if (composer27.shouldExecute(dirty, 1 & changed27)) {
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "back", null, 0L, composer27, 48, 12);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer28 = (Composer) obj;
                int changed28 = ((Integer) obj2).intValue();
                if ((changed28 & 3) != 2) {
                    dirty = true;
                }
                if (composer28.shouldExecute(dirty, 1 & changed28)) {
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "back", null, 0L, composer28, 48, 12);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variant 28 is the highest listed case; 27, between it and 26, goes to the throw at
            // the top of the switch rather than to a branch here.
            case 28:
                Composer composer30 = (Composer) obj;
                int changed30 = ((Integer) obj2).intValue();
                if ((changed30 & 3) != 2) {
                    dirty = true;
                }
                if (composer30.shouldExecute(dirty, 1 & changed30)) {
                    ActionButton.Text("删除服务器", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any variant not matched above lands here, including every negative byte and 29 to
            // 127, and renders the variant 18 literal instead of failing, so an unlisted number
            // shows this text rather than an error.
            default:
                Composer composer31 = (Composer) obj;
                int changed31 = ((Integer) obj2).intValue();
                if ((changed31 & 3) != 2) {
                    dirty = true;
                }
                if (composer31.shouldExecute(dirty, 1 & changed31)) {
                    ActionButton.Text("Komga", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer31, 6, 0, 131070);
                } else {
                    composer31.skipToGroupEnd();
                }
                // Unlike the throwing cases, this branch returns normally, so invoke completes for
                // every byte value except 2 and 27.
                return Unit.INSTANCE;
        }
    }
}
