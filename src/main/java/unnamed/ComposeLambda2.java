package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.dorvatix.MainActivity;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.SpacerKt;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;

/**
 * A two-argument callback whose behaviour is picked by caseIndex; first and second hold the
 * captured values, and p1/p2 are the call arguments whose types depend on the case.
 * Kind 9 is the app theme that MainActivity sets as content, kind 23 the About dialog's body (the
 * settings screen), kind 25 the buttons of a download's detail dialog (DownloadUiUtils); the other
 * arms, created nowhere, wait in ComposeLambda2UncreatedKinds.txt.
 */
public final class ComposeLambda2 implements Function2 {

    public final byte caseIndex;
    public final Object first, second;

    /**
     * The id argument is accepted but not stored; both constructors keep only the two captured
     * values and the case selector.
     */
    public ComposeLambda2(Object first, Object second, int id, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    public ComposeLambda2(Object first, Object second, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    private final Object renderBody(Object p1, Object p2) {
        DownloadTask this$0 = (DownloadTask) this.first;
        MutableState state = (MutableState) this.second;
        Composer $this$ComposableLambda = (Composer) p1;
        int $changed = (Integer) p2;
        Composer composer = $this$ComposableLambda;
        // Bit 0 of $changed is passed through, and the body runs unless the low two bits equal 2,
        // which is the "unchanged" state where the group is skipped.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0F), Alignment.Companion.getTop(), composer, 6);
            int hash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 variable$iv = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is written again only when a node is being inserted or the stored value
            // differs, so an unchanged hash costs no extra write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                NodeUpdater.updateKeyHash(hash, composer, hash, variable$iv);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
            DownloadStatus2 status = this$0.status;
            if (status == DownloadStatus2.Completed && this$0.localPath != null) {
                composer.startReplaceGroup(1762927930);
                // The remembered callback is rebuilt only when this$0 changed or nothing is cached
                // yet; otherwise the instance from the earlier composition is reused.
                boolean invalid$iv = composer.changed(this$0);
                Object it$iv$iv = composer.rememberedValue();
                if (invalid$iv || it$iv$iv == ComposerSentinels.EMPTY) {
                    it$iv$iv = new ToggleVisibilityAction(this$0, state, (byte) 0);
                    composer.updateRememberedValue(it$iv$iv);
                }
                ButtonKt.TextButton((Function0) it$iv$iv, null, false, null, null, null, null, null, null, UiActionLabels.deleteFilesAndTasks, composer, 805306368, 510);
                composer.endReplaceGroup();
            } else {
                // The empty replace group keeps group structure balanced when the first button is
                // not shown, so later groups keep their positions.
                composer.startReplaceGroup(1763199893);
                composer.endReplaceGroup();
            }
            boolean invalid$iv = composer.changed(this$0);
            Object it$iv$iv = composer.rememberedValue();
            if (invalid$iv || it$iv$iv == ComposerSentinels.EMPTY) {
                it$iv$iv = new ToggleVisibilityAction(this$0, state, (byte) 1);
                composer.updateRememberedValue(it$iv$iv);
            }
            ButtonKt.TextButton((Function0) it$iv$iv, null, false, null, null, null, null, null, null, UiActionLabels.tasksOnly, composer, 805306368, 510);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 9 -> {
                SharedPreferences this$0 = (SharedPreferences) this.first;
                MainActivity activity = (MainActivity) this.second;
                Composer $this$ComposableLambda = (Composer) p1;
                int $changed = (Integer) p2;

                Composer $this$ComposableLambda2 = $this$ComposableLambda;
                if ($this$ComposableLambda2.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // If the saved mode is missing or null, "SYSTEM" is used and the dark setting
                    // follows the system; only "LIGHT" and "DARK" override it.
                    String mode = "SYSTEM";
                    String stringOrDefault = this$0.getString("dark_mode", "SYSTEM");
                    if (stringOrDefault != null) mode = stringOrDefault;

                    boolean darkTheme = DarkThemeKt.isSystemInDarkTheme($this$ComposableLambda2, 0);

                    if (mode.equals("LIGHT")) {
                        darkTheme = false;
                    } else if (mode.equals("DARK")) {
                        darkTheme = true;
                    }

                    int themeId = this$0.getInt("app_theme", 0);
                    // A saved theme index that is out of range falls back to BLUE instead of
                    // throwing.
                    PaletteStyle orNull$iv$iv = (PaletteStyle) ArraysKt.getOrNull(PaletteStyle.values(), themeId);
                    PaletteStyle style = orNull$iv$iv == null ? PaletteStyle.BLUE : orNull$iv$iv;

                    boolean useDynamicColor = this$0.getBoolean("dynamic_color", false);
                    boolean useCustomColor = this$0.getBoolean("use_custom_color", false);
                    int customSeed = this$0.getInt("custom_color", -1499549);
                    // The AMOLED variant applies only in dark theme, whatever the stored flag
                    // says.
                    boolean amoledDark = darkTheme && this$0.getBoolean("is_amoled_dark", false);
                    Integer customSeedOrNull = customSeed;

                    ThemeLambda themeContent = new ThemeLambda(activity, darkTheme, this$0);
                    DynamicColorSchemes.provideColorScheme(
                            darkTheme, style, amoledDark, useDynamicColor,
                            useCustomColor ? customSeedOrNull : null,
                            ComposableLambdaKt.rememberComposableLambda(-1348560971, true, themeContent, $this$ComposableLambda2, 54),
                            $this$ComposableLambda2, 196608);
                } else {
                    $this$ComposableLambda2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 23 -> {
                // The About dialog's body: the version, the formats, the device's compatibility, the
                // licences, the thanks and the diagnostic log export.
                Context this$0 = (Context) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                Composer $this$ComposableLambda1 = (Composer) p1;
                int $changed = (Integer) p2;

                Composer $this$ComposableLambda = $this$ComposableLambda1;
                if ($this$ComposableLambda.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    Modifier invisible = AboutParts.verticalScroll(Modifier.Companion, $this$ComposableLambda, 0);
                    MeasurePolicy g = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $this$ComposableLambda, 0);
                    int id = $this$ComposableLambda.getCompoundKeyHash();
                    CompositionLocalMap o = $this$ComposableLambda.getCurrentCompositionLocalMap();
                    Modifier factory = ComposedModifierKt.materializeModifier($this$ComposableLambda, invisible);
                    Function0 factory2 = ComposeUiNode.Companion.getConstructor();

                    $this$ComposableLambda.startReusableNode();
                    if ($this$ComposableLambda.getInserting()) {
                        $this$ComposableLambda.createNode(factory2);
                    } else {
                        $this$ComposableLambda.useNode();
                    }

                    NodeUpdater.set($this$ComposableLambda, ComposeUiNode.Companion.getSetMeasurePolicy(), g);
                    NodeUpdater.set($this$ComposableLambda, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), o);

                    Function2 variable$iv = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (
                            $this$ComposableLambda.getInserting()
                            ||
                            !Intrinsics.areEqual($this$ComposableLambda.rememberedValue(), id)
                    ) {
                        NodeUpdater.updateKeyHash(id, $this$ComposableLambda, id, variable$iv);
                    }
                    NodeUpdater.set($this$ComposableLambda, ComposeUiNode.Companion.getSetModifier(), factory);

                    ActionButton.Text("漫读 v1.5", null, 0L, TextUnitKt.getSp(16), FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 199680, 0, 131030);
                    long headerSize = MiscHelpersKt.applyLayerAndGet(Modifier.Companion, 8.0F, $this$ComposableLambda, 14);
                    FontWeight medium = FontWeight.Companion.getMedium();
                    ActionButton.Text("支持格式", null, 0L, headerSize, medium, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 199686, 0, 131030);

                    long comicSize = TextUnitKt.getSp(12);
                    ActionButton.Text("漫画: ZIP/CBZ · RAR/CBR(含RAR5) · 7Z/CB7 · TAR/CBT · PDF · EPUB · MOBI/AZW/AZW3/PDB/PRC",
                            null, ColorSchemeRoles.onSurfaceVariant(AboutParts.colors($this$ComposableLambda, 0)),
                            comicSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);

                    long imageSize = TextUnitKt.getSp(12);
                    ActionButton.Text("图片: JPG · PNG · WEBP · GIF · BMP · HEIC · HEIF · AVIF · SVG · JXL",
                            null, ColorSchemeRoles.onSurfaceVariant(AboutParts.colors($this$ComposableLambda, 0)),
                            imageSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);

                    ActionButton.Text("版本兼容性", null, 0L, MiscHelpersKt.applyLayerAndGet(Modifier.Companion, 8.0F, $this$ComposableLambda, 14), medium, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 199686, 0, 131030);

                    int sdkInt = Build.VERSION.SDK_INT;
                    String[] supportedAbis = Build.SUPPORTED_ABIS;
                    // When the device lists no ABI, the text shows "unknown", and the device is
                    // then treated as 32-bit.
                    String abi = (String) ArraysKt.firstOrNull(supportedAbis);
                    if (abi == null) abi = "unknown";
                    // Only a primary ABI that starts with arm64 or x86_64 counts as 64-bit; any
                    // other prefix gets the warning colour and message.
                    boolean is64bit = StringsKt.startsWith(abi, "arm64", false)
                            || StringsKt.startsWith(abi, "x86_64", false);

                    String deviceText = "当前设备: Android " + Build.VERSION.RELEASE + " (API " + sdkInt + ")";
                    long deviceSize = TextUnitKt.getSp(12);
                    ActionButton.Text(
                            deviceText,
                            null, ColorSchemeRoles.primary(AboutParts.colors($this$ComposableLambda, 0)),
                            deviceSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3072, 0, 131058);

                    String abiText = "处理器: ".concat(abi);
                    long abiSize = TextUnitKt.getSp(11);
                    ActionButton.Text(abiText, null,
                            ColorSchemeRoles.onSurfaceVariant(AboutParts.colors($this$ComposableLambda, 0)),
                            abiSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3072, 0, 131058);

                    if (is64bit) {
                        $this$ComposableLambda.startReplaceGroup(-1436075415);
                        long noteSize = TextUnitKt.getSp(11);
                        ActionButton.Text("64 位系统，可使用全部功能", null,
                                ColorSchemeRoles.primary(AboutParts.colors($this$ComposableLambda, 0)),
                                noteSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);
                        $this$ComposableLambda.endReplaceGroup();
                    } else {
                        $this$ComposableLambda.startReplaceGroup(-1436230074);
                        long noteSize = TextUnitKt.getSp(11);
                        ActionButton.Text("32 位系统，部分功能性能可能有所下降", null,
                                LibraryUi.error(AboutParts.colors($this$ComposableLambda, 0)),
                                noteSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);
                        $this$ComposableLambda.endReplaceGroup();
                    }

                    SpacerKt.Spacer(PaddingModifier.height(Modifier.Companion, 12.0F), $this$ComposableLambda, 0);
                    SpacerDividerKt.SpacerDivider(null, 0.0F, 0L, 7, $this$ComposableLambda, 0);

                    ActionButton.Text("开源许可", null, 0L, MiscHelpersKt.applyLayerAndGet(Modifier.Companion, 12.0F, $this$ComposableLambda, 14), medium, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 199686, 0, 131030);
                    SpacerKt.Spacer(PaddingModifier.height(Modifier.Companion, 4.0F), $this$ComposableLambda, 0);

                    AboutParts.licences(LibraryUi.spacedBy(12.0F),
                            LibraryUi.spacedBy(4.0F),
                            AboutParts.licenceList, $this$ComposableLambda, 0);

                    ActionButton.Text("特别感谢", null, 0L, MiscHelpersKt.applyLayerAndGet(Modifier.Companion, 8.0F, $this$ComposableLambda, 14), medium, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 199686, 0, 131030);

                    long thanksSize = TextUnitKt.getSp(11);
                    ActionButton.Text("· Jordan Lee — 读取机制与性能的重要参考", null,
                            ColorSchemeRoles.onSurfaceVariant(AboutParts.colors($this$ComposableLambda, 0)),
                            thanksSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);

                    long thanksSize2 = TextUnitKt.getSp(11);
                    ActionButton.Text("· 感谢 Alex Kim 与 Casey Park 允许暂不开源使用相关成果", null,
                            ColorSchemeRoles.onSurfaceVariant(AboutParts.colors($this$ComposableLambda, 0)),
                            thanksSize2, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);

                    long closingSize = MiscHelpersKt.applyLayerAndGet(Modifier.Companion, 4.0F, $this$ComposableLambda, 11);
                    ActionButton.Text("感谢所有开源项目的贡献者，让这一切成为可能。", null,
                            ColorSchemeRoles.onSurfaceVariant(AboutParts.colors($this$ComposableLambda, 0)),
                            closingSize,
                            null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);

                    SpacerKt.Spacer(PaddingModifier.height(Modifier.Companion, 12.0F), $this$ComposableLambda, 0);
                    SpacerDividerKt.SpacerDivider(null, 0.0F, 0L, 7, $this$ComposableLambda, 0);

                    Composer $this$ComposableLambda2 = $this$ComposableLambda;
                    SpacerKt.Spacer(PaddingModifier.height(Modifier.Companion, 8.0F), $this$ComposableLambda2, 0);

                    // Each remembered state is created only on the first composition; the
                    // directory starts as null, exporting starts as false, and the name is read
                    // from the saved setting.
                    Object unwrapResult$iv = $this$ComposableLambda2.rememberedValue();
                    if (unwrapResult$iv == Composer.Companion.getEmpty()) {
                        unwrapResult$iv = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                        $this$ComposableLambda2.updateRememberedValue(unwrapResult$iv);
                    }
                    MutableState exportDir = (MutableState) unwrapResult$iv;
                    Object exportingValue = $this$ComposableLambda2.rememberedValue();
                    if (exportingValue == Composer.Companion.getEmpty()) {
                        exportingValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        $this$ComposableLambda2.updateRememberedValue(exportingValue);
                    }
                    MutableState isExporting = (MutableState) exportingValue;
                    Object dirNameValue = $this$ComposableLambda2.rememberedValue();
                    if (dirNameValue == Composer.Companion.getEmpty()) {
                        dirNameValue = SnapshotStateKt.mutableStateOf(MangaUiUtils.getExportDirName(this$0), SnapshotStateKt.structuralEqualityPolicy());
                        $this$ComposableLambda2.updateRememberedValue(dirNameValue);
                    }
                    MutableState exportDirName = (MutableState) dirNameValue;
                    ActivityResultContracts.OpenDocumentTree factory3 = new ActivityResultContracts.OpenDocumentTree();
                    boolean invalid$iv = $this$ComposableLambda2.changedInstance(this$0);
                    Object it$iv$iv = $this$ComposableLambda2.rememberedValue();
                    if (invalid$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                        it$iv$iv = new SettingsAction(this$0, exportDirName, (byte) 14);
                        $this$ComposableLambda2.updateRememberedValue(it$iv$iv);
                    }
                    ManagedActivityResultLauncher exportLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(factory3, (Function1) it$iv$iv, $this$ComposableLambda2, 0);

                    // The export callback depends on both the scope and the context, so a change
                    // to either one rebuilds it.
                    invalid$iv = $this$ComposableLambda2.changedInstance(coroutineScope) | $this$ComposableLambda2.changedInstance(this$0);
                    it$iv$iv = $this$ComposableLambda2.rememberedValue();
                    if (invalid$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                        it$iv$iv = new ComposeContentUpdater(
                                (byte) 0,
                                coroutineScope,
                                isExporting,
                                exportDir,
                                this$0
                        );
                        $this$ComposableLambda2.updateRememberedValue(it$iv$iv);
                    }

                    ButtonKt.TextButton(
                            (Function0) it$iv$iv, null, false, null, null, null, null, null, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(-247138039, true, new DebugPanelContent(isExporting, (byte) 19), $this$ComposableLambda2, 54),
                            $this$ComposableLambda2, 805306368, 510);

                    invalid$iv = $this$ComposableLambda2.changedInstance(exportLauncher);
                    it$iv$iv = $this$ComposableLambda2.rememberedValue();
                    if (invalid$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                        it$iv$iv = new PickerLauncher(exportLauncher, (byte) 4);
                        $this$ComposableLambda2.updateRememberedValue(it$iv$iv);
                    }

                    ButtonKt.TextButton((Function0) it$iv$iv, null, false, null, null, null, null, null, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(1784711730, true, new DebugPanelContent(exportDirName, (byte) 23), $this$ComposableLambda2, 54),
                            $this$ComposableLambda2, 805306368, 510);

                    // The extra button appears only after an export directory name has been saved.
                    if (
                            (String) exportDirName.getValue() != null
                    ) {
                        $this$ComposableLambda2.startReplaceGroup(-1429269365);
                        invalid$iv = $this$ComposableLambda2.changedInstance(this$0);
                        it$iv$iv = $this$ComposableLambda2.rememberedValue();
                        if (invalid$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                            it$iv$iv = new DirectoryAction(this$0, exportDirName, (byte) 6);
                            $this$ComposableLambda2.updateRememberedValue(it$iv$iv);
                        }
                        ButtonKt.TextButton((Function0) it$iv$iv, null, false, null, null, null, null, null, null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-1429269364, true, new SettingsScreenContent((byte) 27), $this$ComposableLambda2, 54),
                                $this$ComposableLambda2, 805306368, 510);
                        $this$ComposableLambda2.endReplaceGroup();
                    } else {
                        $this$ComposableLambda2.startReplaceGroup(-1428976260);
                        $this$ComposableLambda2.endReplaceGroup();
                    }

                    // The path line is drawn only once an export directory has been set.
                    String currentPath = (String) exportDir.getValue();
                    if (currentPath == null) {
                        $this$ComposableLambda2.startReplaceGroup(-1428932334);
                        $this$ComposableLambda2.endReplaceGroup();
                    } else {
                        $this$ComposableLambda2.startReplaceGroup(-1428932333);
                        long pathSize = TextUnitKt.getSp(11);
                        ActionButton.Text(currentPath, null,
                                ColorSchemeRoles.primary(AboutParts.colors($this$ComposableLambda2, 0)),
                                pathSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda2, 3072, 0, 131058);
                        $this$ComposableLambda2.endReplaceGroup();
                    }

                    $this$ComposableLambda.endNode();
                } else {
                    $this$ComposableLambda.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 25 -> {
                Object $this$ComposableLambda = renderBody(p1, p2);
                return $this$ComposableLambda;
            }

            default -> throw new IllegalStateException("ComposeLambda2 kind " + caseIndex);
        }
    }
}
