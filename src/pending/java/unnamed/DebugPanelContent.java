package unnamed;

import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.List;

/**
 * One composable lambda class whose variant byte selects which UI block invoke renders; each
 * variant reads the same shared MutableState and returns Unit.INSTANCE.
 */
public final class DebugPanelContent implements SuspendTriFunction {
    public final byte variant;
    public final MutableState state;

    /**
     * The variant is fixed for the life of the instance; values 0 to 28 have their own case, and
     * any other value falls to the default branch.
     */
    public DebugPanelContent(MutableState mutableState, byte b) {
        this.variant = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        MutableState mutableState = this.state;
        Object empty = Composer.EMPTY;
        ColorPalette colorPalette = ColorPalette.Companion;
        // Each case casts the state value to the type it expects (List, Boolean, Number, String or
        // PageEntry), so a variant must only be paired with a state of that type.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // The 17 mask checks bits 0 and 4 together; a result of exactly 16 means bit 4 is
                // set and bit 0 is clear, and that alone clears shouldRun. For example, flags 16
                // gives false, while 17 or 0 gives true.
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                // When shouldExecute refuses, the else branch calls skipToGroupEnd so the
                // composer's slot table stays aligned with the skipped content.
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    ActionButton.show(ScanIcon.create(), null, null, 0L, composerImpl, 48, 12);
                    ErrorMessage.spacer(composerImpl, Padding.paddingBottom(colorPalette, 8.0f));
                    // The label carries the list's current size, so an empty list still shows a
                    // count of 0 rather than hiding the button text.
                    ReaderToast.show(ConcatBuilder.joinWithInt(((List) mutableState.getValue()).size(), "一键扫描全部 (", "个文件夹)"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // The action is built only on first composition, when the slot still holds
                    // Composer.EMPTY; later recompositions reuse it, and it keeps whichever state
                    // object it was built with.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ButtonAction(mutableState, (byte) 26);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    IconCache.IconButton((Action) remembered, null, false, null, DensityUtils.ICON, composerImpl, 196614, 30);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new SettingsStateUpdater(mutableState, (byte) 9);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    EmptyArrays.Switch((Action) remembered, null, false, null, null, null, CoroutineRunner.ICON, composerImpl, 805306374, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // A 14 sp accent label with medium weight whose count follows the mapping
                    // list's size.
                    ReaderToast.show(ConcatBuilder.joinWithInt(((List) mutableState.getValue()).size(), "按键映射（", "）"), null, ((ColorScheme2) composerImpl.consume(ColorScheme.localScheme)).accent, CachedDatabaseHolder.sp(14), TextAlign.Medium, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // While the Boolean state is true the text tells the user that key detection
                    // is running; false shows the prompt to start detection.
                    ReaderToast.show(((Boolean) mutableState.getValue()).booleanValue() ? "侦测中…请按遥控器/键盘任意键（返回键停止）" : "点此侦测：按遥控器任意键自动填入按键码", null, 0L, CachedDatabaseHolder.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // The label switches to the in-progress wording only while the Boolean state
                    // is true.
                    ReaderToast.show(((Boolean) mutableState.getValue()).booleanValue() ? "测试中…" : "测试连接", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // A null page entry renders nothing in this variant, and no skip call is made.
                    PageEntry pageEntry = (PageEntry) mutableState.getValue();
                    if (pageEntry != null) {
                        UiSource uiSource = pageEntry.source;
                        Modifier2 modifier = Defaults.paddingAll(colorPalette, 16.0f);
                        Layout3 measurePolicy = ColumnKt.columnMeasurePolicy(Layout.top, Alignment2.start, composerImpl, 0);
                        // The compound key hash is folded to an int with Long.hashCode, which XORs
                        // the two 32-bit halves of the long.
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalScope();
                        Modifier2 materializedModifier = BackgroundModifiers.materializeModifier(composerImpl, modifier);
                        Layout2 nodeFactory = ComposeKeys.nodeFactory;
                        // Emit the column node and apply its measure policy, locals, key hash and modifier
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        TimeoutKt.set(composerImpl, ComposeKeys.setMeasurePolicy, measurePolicy);
                        TimeoutKt.set(composerImpl, ComposeKeys.setCompositionLocals, localMap);
                        Key setHash = ComposeKeys.setCompositeKeyHash;
                        // The key hash is written when inserting, or when it differs from the
                        // remembered value, so an unchanged hash costs no update.
                        if (composerImpl.inserting || !IconCache.areEqual(composerImpl.rememberedValue(), hashCode)) {
                            GroupUpdater.updateIfChanged(hashCode, composerImpl, hashCode, setHash);
                        }
                        TimeoutKt.set(composerImpl, ComposeKeys.setModifier, materializedModifier);
                        // An empty source title falls back to the entry name; a non-empty title is
                        // shown as it is.
                        String title = uiSource.title;
                        if (title.length() == 0) {
                            title = pageEntry.name;
                        }
                        ReaderToast.show(title, null, 0L, CachedDatabaseHolder.sp(20), TextAlign.Bold, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131030);
                        String description = uiSource.description;
                        String status = uiSource.status;
                        if (description.length() > 0) {
                            // Every optional section opens a replaceable group with its own key on
                            // both the shown and the empty path. Keeping the two paths' keys
                            // distinct lets the composer tell them apart when a field flips
                            // between empty and non-empty.
                            composerImpl.startReplaceableGroup(1972393861);
                            ErrorMessage.spacer(composerImpl, Padding.paddingTop(colorPalette, 8.0f));
                            // The description is capped at 2 lines; it is shown only when the
                            // description is non-empty.
                            ReaderToast.show(description, null, ((ColorScheme2) composerImpl.consume(ColorScheme.localScheme)).secondary, CachedDatabaseHolder.sp(13), null, 0L, null, 0L, 2, false, 5, 0, null, composerImpl, 3072, 3120, 120818);
                            composerImpl.endReplaceableGroup(false);
                        } else {
                            composerImpl.startReplaceableGroup(1972628345);
                            composerImpl.endReplaceableGroup(false);
                        }
                        if (!uiSource.details.isEmpty()) {
                            composerImpl.startReplaceableGroup(1972692918);
                            ErrorMessage.spacer(composerImpl, Padding.paddingTop(colorPalette, 8.0f));
                            List list = uiSource.details;
                            // This remembered formatter takes no state, so it is built once and
                            // reused for every detail list.
                            Object remembered = composerImpl.rememberedValue();
                            if (remembered == empty) {
                                remembered = new ConfigInitializer((byte) 28);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            // The details are joined with ", " through the remembered callback;
                            // tags below use the same separator without a callback.
                            String joined = CollectionUtils.joinToString(list, ", ", null, null, (Callback) remembered, 30);
                            ReaderToast.show(joined, null, ((ColorScheme2) composerImpl.consume(ColorScheme.localScheme)).secondary, CachedDatabaseHolder.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                            composerImpl.endReplaceableGroup(false);
                        } else {
                            composerImpl.startReplaceableGroup(1972911065);
                            composerImpl.endReplaceableGroup(false);
                        }
                        if (status.length() > 0) {
                            composerImpl.startReplaceableGroup(1972973933);
                            ErrorMessage.spacer(composerImpl, Padding.paddingTop(colorPalette, 4.0f));
                            ReaderToast.show("状态: ".concat(status), null, ((ColorScheme2) composerImpl.consume(ColorScheme.localScheme)).secondary, CachedDatabaseHolder.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                            composerImpl.endReplaceableGroup(false);
                        } else {
                            composerImpl.startReplaceableGroup(1973169977);
                            composerImpl.endReplaceableGroup(false);
                        }
                        if (!uiSource.tags.isEmpty()) {
                            composerImpl.startReplaceableGroup(1973231388);
                            ErrorMessage.spacer(composerImpl, Padding.paddingTop(colorPalette, 4.0f));
                            ReaderToast.show("标签: ".concat(CollectionUtils.joinToString(uiSource.tags, ", ", null, null, null, 62)), null, ((ColorScheme2) composerImpl.consume(ColorScheme.localScheme)).secondary, CachedDatabaseHolder.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                            composerImpl.endReplaceableGroup(false);
                        } else {
                            composerImpl.startReplaceableGroup(1973443769);
                            composerImpl.endReplaceableGroup(false);
                        }
                        // This endReplaceableGroup(true) closes the node opened by startNode
                        // above, so it must stay paired with it even when every optional section
                        // is empty.
                        composerImpl.endReplaceableGroup(true);
                        // The trailing spacer sits after the column and is emitted only when the
                        // page entry is non-null.
                        DensityUtils.spacer(null, 0.0f, 0L, composerImpl, 0, 7);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // This variant and variant 16 have identical bodies; variant 17 differs only
                    // in taking the surface color for both the icon and the text.
                    ActionButton.show(ColorRole.create(), null, Padding.paddingStart(colorPalette, 16.0f), 0L, composerImpl, 432, 8);
                    ErrorMessage.spacer(composerImpl, Padding.paddingBottom(colorPalette, 4.0f));
                    ReaderToast.show(((Boolean) mutableState.getValue()).booleanValue() ? "正序" : "倒序", null, 0L, CachedDatabaseHolder.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new SettingsStateUpdater(mutableState, (byte) 19);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    IconCache.IconButton((Action) remembered, null, false, null, ButtonColors.ICON, composerImpl, 196614, 30);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // Variants 9 and 11 are identical: a padded accent label showing the count of
                    // subfolder hits.
                    ReaderToast.show(ConcatBuilder.joinWithInt(((List) mutableState.getValue()).size(), "子文件夹命中 ", " 条"), Defaults.paddingSymmetric(colorPalette, 4.0f, 6.0f), ((ColorScheme2) composerImpl.consume(ColorScheme.localScheme)).accent, CachedDatabaseHolder.sp(13), TextAlign.Medium, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199728, 0, 131024);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new KeyHandler(mutableState, (byte) 13);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The menu is passed an empty list together with the remembered action.
                    MenuButton.show(false, (Action) remembered, EmptyArrays.EMPTY_LIST, null, false, null, null, null, null, null, composerImpl, 438, 4088);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    ReaderToast.show(ConcatBuilder.joinWithInt(((List) mutableState.getValue()).size(), "子文件夹命中 ", " 条"), Defaults.paddingSymmetric(colorPalette, 4.0f, 6.0f), ((ColorScheme2) composerImpl.consume(ColorScheme.localScheme)).accent, CachedDatabaseHolder.sp(13), TextAlign.Medium, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199728, 0, 131024);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // The count is appended only when it is above zero; zero or a negative value
                    // shows the bare label. For example, 3 reads with "(3)" appended, and 0 shows
                    // the label alone.
                    ReaderToast.show(((Number) mutableState.getValue()).intValue() > 0 ? ConcatBuilder.joinWithInt(((Number) mutableState.getValue()).intValue(), "阅 (", ")") : "阅", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    ReaderToast.show(((Boolean) mutableState.getValue()).booleanValue() ? "测试中…" : "测试连接", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ToggleAction(mutableState, (byte) 9);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    IconCache.IconButton((Action) remembered, null, false, null, MangaUiUtils.ICON, composerImpl, 196614, 30);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // The label is chosen by ReaderActionsKt.isDownloading on the state, not by
                    // reading the value directly.
                    ReaderToast.show(ReaderActionsKt.isDownloading(mutableState) ? "下载中…" : "下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    ActionButton.show(ColorRole.create(), null, Padding.paddingStart(colorPalette, 16.0f), 0L, composerImpl, 432, 8);
                    ErrorMessage.spacer(composerImpl, Padding.paddingBottom(colorPalette, 4.0f));
                    ReaderToast.show(((Boolean) mutableState.getValue()).booleanValue() ? "正序" : "倒序", null, 0L, CachedDatabaseHolder.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    ImageVector icon = ColorRole.create();
                    Modifier2 modifierPaddingStart = Padding.paddingStart(colorPalette, 16.0f);
                    LocalKey localScheme = ColorScheme.localScheme;
                    // The ColorScheme local is consumed twice, once for the icon and once for the
                    // text, so both follow the current scheme.
                    ActionButton.show(icon, null, modifierPaddingStart, ((ColorScheme2) composerImpl.consume(localScheme)).surface, composerImpl, 432, 0);
                    ErrorMessage.spacer(composerImpl, Padding.paddingBottom(colorPalette, 4.0f));
                    ReaderToast.show(((Boolean) mutableState.getValue()).booleanValue() ? "正序" : "倒序", null, ((ColorScheme2) composerImpl.consume(localScheme)).surface, CachedDatabaseHolder.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // A 16-unit top spacer separates this switch from whatever content comes
                    // before it.
                    ErrorMessage.spacer(composerImpl, Padding.paddingTop(colorPalette, 16.0f));
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ValueAction(mutableState, (byte) 12);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    EmptyArrays.Switch((Action) remembered, Padding.padding(colorPalette, 1.0f), false, null, null, null, BuildersKt2.CONTENT, composerImpl, 805306422, 508);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    ReaderToast.show(((Boolean) mutableState.getValue()).booleanValue() ? "正在导出…" : "导出诊断日志（排障用）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    Modifier2 modifier = Padding.padding(colorPalette, 1.0f);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateAction(mutableState, (byte) 7);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Action onClick = (Action) remembered;
                    // Clicks go through a clickable modifier wrapped around the 1-unit padding,
                    // not through a parameter of CacheFiles.show.
                    CacheFiles.show(BackgroundModifiers.clickable(modifier, false, null, onClick, 15), null, null, null, null, Collections2.FIFTH_BUTTON, composerImpl, 196608, 30);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    Modifier2 modifier = Padding.padding(colorPalette, 1.0f);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateAction(mutableState, (byte) 6);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Action onClick = (Action) remembered;
                    CacheFiles.show(BackgroundModifiers.clickable(modifier, false, null, onClick, 15), null, null, null, null, Collections2.SIXTH_BUTTON, composerImpl, 196608, 30);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    Modifier2 modifier = Padding.padding(colorPalette, 1.0f);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateAction(mutableState, (byte) 11);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Action onClick = (Action) remembered;
                    CacheFiles.show(BackgroundModifiers.clickable(modifier, false, null, onClick, 15), null, null, null, null, Collections2.SEVENTH_BUTTON, composerImpl, 196608, 30);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // A null directory shows the default-directory prompt; otherwise the current
                    // path is embedded in the label.
                    ReaderToast.show((String) mutableState.getValue() == null ? "选择日志导出目录（默认下载目录）" : BookmarkAdder.concat("更换导出目录（当前：", (String) mutableState.getValue(), "）"), null, 0L, CachedDatabaseHolder.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    Modifier2 modifier = Padding.padding(colorPalette, 1.0f);
                    // Unlike most variants, this one also rebuilds the click action when the state
                    // object itself changes, so the action never holds a stale state.
                    boolean stateChanged = composerImpl.changed(mutableState);
                    Object remembered = composerImpl.rememberedValue();
                    if (stateChanged || remembered == empty) {
                        remembered = new StateAction(mutableState, (byte) 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Action onClick = (Action) remembered;
                    CacheFiles.show(BackgroundModifiers.clickable(modifier, false, null, onClick, 15), null, null, null, null, Collections2.EIGHTH_BUTTON, composerImpl, 196608, 30);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variants 25 to 28 are handled by helper methods. The default branch also catches any
            // variant byte outside 0 to 28.
            case 25:
                return renderFirstButton(scope, composerArg, flagsArg);
            case 26:
                return renderSecondButton(scope, composerArg, flagsArg);
            case 27:
                return renderThirdButton(scope, composerArg, flagsArg);
            case 28:
                return renderFourthButton(scope, composerArg, flagsArg);
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    Modifier2 modifier = Padding.padding(colorPalette, 1.0f);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateAction(mutableState, (byte) 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Action onClick = (Action) remembered;
                    CacheFiles.show(BackgroundModifiers.clickable(modifier, false, null, onClick, 15), null, null, null, null, Collections2.NINTH_BUTTON, composerImpl, 196608, 30);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This helper rebuilds its action when the state changes, not only on first composition; it
     * builds StateAction variant 10.
     */
    private final Object renderThirdButton(Object scope, Object composerArg, Object flagsArg) {
        Object empty = Composer.EMPTY;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        boolean shouldRun = (flags & 17) != 16;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
            Modifier2 modifier = Padding.padding(ColorPalette.Companion, 1.0f);
            MutableState mutableState = this.state;
            boolean stateChanged = composerImpl.changed(mutableState);
            Object remembered = composerImpl.rememberedValue();
            if (stateChanged || remembered == empty) {
                remembered = new StateAction(mutableState, (byte) 10);
                composerImpl.updateRememberedValue(remembered);
            }
            CacheFiles.show(BackgroundModifiers.clickable(modifier, false, null, (Action) remembered, 15), null, null, null, null, Collections2.THIRD_BUTTON, composerImpl, 196608, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as renderThirdButton, with StateAction variant 8 and the fourth button content.
     */
    private final Object renderFourthButton(Object scope, Object composerArg, Object flagsArg) {
        Object empty = Composer.EMPTY;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        boolean shouldRun = (flags & 17) != 16;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
            Modifier2 modifier = Padding.padding(ColorPalette.Companion, 1.0f);
            MutableState mutableState = this.state;
            boolean stateChanged = composerImpl.changed(mutableState);
            Object remembered = composerImpl.rememberedValue();
            if (stateChanged || remembered == empty) {
                remembered = new StateAction(mutableState, (byte) 8);
                composerImpl.updateRememberedValue(remembered);
            }
            CacheFiles.show(BackgroundModifiers.clickable(modifier, false, null, (Action) remembered, 15), null, null, null, null, Collections2.FOURTH_BUTTON, composerImpl, 196608, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This helper remembers its action only once, so a later change of state object is not picked
     * up; it builds StateAction variant 9.
     */
    private final Object renderFirstButton(Object scope, Object composerArg, Object flagsArg) {
        Object empty = Composer.EMPTY;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        boolean shouldRun = (flags & 17) != 16;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
            Modifier2 modifier = Padding.padding(ColorPalette.Companion, 1.0f);
            MutableState mutableState = this.state;
            Object remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                remembered = new StateAction(mutableState, (byte) 9);
                composerImpl.updateRememberedValue(remembered);
            }
            CacheFiles.show(BackgroundModifiers.clickable(modifier, false, null, (Action) remembered, 15), null, null, null, null, Collections2.FIRST_BUTTON, composerImpl, 196608, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as renderFirstButton, with StateAction variant 4 and the second button content.
     */
    private final Object renderSecondButton(Object scope, Object composerArg, Object flagsArg) {
        Object empty = Composer.EMPTY;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        boolean shouldRun = (flags & 17) != 16;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
            Modifier2 modifier = Padding.padding(ColorPalette.Companion, 1.0f);
            MutableState mutableState = this.state;
            Object remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                remembered = new StateAction(mutableState, (byte) 4);
                composerImpl.updateRememberedValue(remembered);
            }
            CacheFiles.show(BackgroundModifiers.clickable(modifier, false, null, (Action) remembered, 15), null, null, null, null, Collections2.SECOND_BUTTON, composerImpl, 196608, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
