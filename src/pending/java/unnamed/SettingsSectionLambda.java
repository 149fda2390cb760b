package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elroro.core.preferences.PrefDelegate;
import com.sydedex.elroro.Settings;
import com.sydedex.elroro.SettingsKt;
import com.dorvatix.native_.curl.CurlDoublePageContentKt;
import com.dorvatix.native_.curl.CurlReaderContentKt;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryShouldRetryContext;
import io.ktor.client.request.HttpRequest;
import io.ktor.client.statement.HttpResponse;

import java.util.List;

// Three-argument lambdas shared by several screens; kind picks the body.
public final class SettingsSectionLambda implements TriFunction {
    /**
     * Selects which body invoke runs. Values 0 to 28 map to their own cases; any other byte value,
     * including negative ones, falls through to the HTTP retry check.
     */
    public final byte kind;

    public SettingsSectionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every case casts its three arguments to the types that case expects. Passing the wrong
        // kind for a call site throws ClassCastException here rather than drawing the wrong
        // content.
        switch (kind) {
            case 0: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                // The first argument is bit 0 of the flags. The second is true unless bit 4 is set
                // and bit 0 is clear. For example, flags of 16 give (16 & 17) == 16, so the result
                // is false and the body may be skipped, while flags of 17 give 17, so the body is
                // composed.
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.text("去设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // Skipping keeps the content emitted on the previous pass, so the button text
                    // only changes when the body is composed again.
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.text("知道了", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    ButtonItem.icon(AppIcons.download(), null, PaddingModifier.size(ModifierCompanion.EMPTY, 18.0f), 0L, composer, 432, 8);
                    UiHelpers.spacer(composer, PaddingModifier.width(ModifierCompanion.EMPTY, 4.0f));
                    ActionButton.text("下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.text("清除缓存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    ButtonItem.icon(IconCache.deleteIcon(), null, PaddingModifier.size(ModifierCompanion.EMPTY, 16.0f), 0L, composer, 432, 8);
                    UiHelpers.spacer(composer, PaddingModifier.width(ModifierCompanion.EMPTY, 4.0f));
                    ActionButton.text("删除", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    // This is the only plain text button that passes a colour: the danger colour
                    // read from the theme locals. Its last mask differs from the other text
                    // buttons to match that extra argument.
                    ActionButton.text("删除", null, ((ThemeColors) composer.readLocal(ThemeLocals.COLORS)).danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.text("测试", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.text("浏览", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    ButtonItem.icon(EditIcons.edit(), null, PaddingModifier.size(ModifierCompanion.EMPTY, 16.0f), 0L, composer, 432, 8);
                    UiHelpers.spacer(composer, PaddingModifier.width(ModifierCompanion.EMPTY, 4.0f));
                    ActionButton.text("编辑", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                FolderItem folderItem = (FolderItem) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                // The item argument is only touched to force a null check. Its contents do not
                // affect the rows below.
                folderItem.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    Settings settings = Settings.INSTANCE;
                    PrefDelegate<Boolean> pref = settings.getBrowseZipAsDir();
                    // The same flags value is shared by all six switch rows, so a change to how
                    // one row is called must be made to all of them.
                    int i = PrefDelegate.$stable << 6 | 54;
                    CacheSettingsUi.switchRow("ZIP 当文件夹浏览", "在浏览界面把 zip 归档当文件夹逐页查看", pref, composer, i);
                    CacheSettingsUi.switchRow("显示隐藏文件", "列出以 . 开头或服务端标记隐藏的条目", settings.getBrowseShowHiddenFiles(), composer, i);
                    CacheSettingsUi.switchRow("扫描隐藏文件", "扫描时也纳入隐藏文件/目录", settings.getScanHiddenFiles(), composer, i);
                    CacheSettingsUi.switchRow("显示虚拟书库", "浏览中显示 @S 虚拟画廊等虚拟条目", settings.getBrowseShowVirtualGalleries(), composer, i);
                    CacheSettingsUi.switchRow("浏览显示归档页数", "目录列表中显示每个归档的总页数（需要额外读取）", settings.getBrowseArchivePageCount(), composer, i);
                    CacheSettingsUi.switchRow("返回时回到目录", "从阅读退出后回到浏览目录而不是书架", settings.getAlwaysExitToDir(), composer, i);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    // Both section headers are emitted by the same body, so they always appear
                    // together and in this order.
                    CacheSettingsUi.sectionHeader("书名解析", TextStyles.TITLE_PARSING, composer, 54);
                    CacheSettingsUi.sectionHeader("浏览行为", TextStyles.BROWSING, composer, 54);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                FolderItem folderItem = (FolderItem) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                // This runs only when the caller left bits 1 and 2 clear. It records whether the
                // item changed: 4 means changed and 2 means unchanged. The skip test below then
                // uses mask 19 instead of 17, which also takes bit 1 into account.
                if ((intValue & 6) == 0) {
                    intValue |= ((UiComposer) composerScope).changed(folderItem) ? 4 : 2;
                }
                UiComposer composer = (UiComposer) composerScope;
                // Worked example: incoming 0 with a changed item becomes 4. Then 4 & 19 is 0,
                // which is not 18, so the body composes. Incoming 0 with an unchanged item becomes
                // 2. Then 2 & 19 is 2, which also composes. Only 18, meaning bits 1 and 4 set with
                // bit 0 clear, allows a skip.
                if (composer.shouldCompose(intValue & 1, (intValue & 19) != 18)) {
                    Context context = (Context) composer.readLocal(AndroidCompositionLocals_androidKt.b);
                    Object value2 = composer.readSlot();
                    // The preference is read only when the slot is still empty, which is the first
                    // pass. Later passes reuse the stored state, so a value changed outside this
                    // screen is not picked up until the slot is recreated.
                    if (value2 == ComposerSentinels.EMPTY) {
                        // A failed preference read falls back to off
                        Object stored;
                        // Any Throwable from opening or reading the preference file is caught, not
                        // only ClassCastException. A failure is wrapped first and then mapped to
                        // false, so the switch starts off instead of crashing the screen.
                        try {
                            stored = context.getSharedPreferences("manga_reader", 0).getBoolean("auto_refresh_webdav", false);
                        } catch (Throwable throwable) {
                            stored = new FailureResult(throwable);
                        }
                        // Only a successful read reaches the state as-is. The FailureResult
                        // wrapper never leaves this block.
                        value2 = StateWriter.mutableOf(stored instanceof FailureResult ? Boolean.FALSE : stored);
                        // The state is written to the slot directly after it is created, so the
                        // next readSlot in this group sees the stored state rather than EMPTY.
                        composer.writeSlot(value2);
                    }
                    MutableValue mutableState = (MutableValue) value2;
                    UiModifier rowModifier = IconBuilder.padAxes(PaddingModifier.fillWidth(ModifierCompanion.EMPTY, 1.0f), 0.0f, 10.0f, 1);
                    RowPolicy rowPolicy = RowPolicies.row(ColorTokens.START, Key2.CENTER_VERTICAL, composer, 48);
                    // The hash is taken before the node is started. It belongs to this row and is
                    // compared after the node is set up.
                    int hashCode = Long.hashCode(composer.keyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = BackgroundModifiers.materialize(composer, rowModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = PreferenceKeys.NEW_NODE;
                    // A node is created only while the composer is inserting. Otherwise the
                    // existing node at this position is reused. Both paths then receive the same
                    // policy, locals and modifier.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposeKey setPolicy = PreferenceKeys.SET_POLICY;
                    StateWriter.set(composer, setPolicy, rowPolicy);
                    ComposeKey setLocals = PreferenceKeys.SET_LOCALS;
                    StateWriter.set(composer, setLocals, locals);
                    ComposeKey setHash = PreferenceKeys.SET_HASH;
                    // The hash is written on insert, or when the stored slot value differs, so
                    // unchanged rows skip the update.
                    if (composer.inserting || !ObjectsUtil.sameHash(composer.readSlot(), hashCode)) {
                        NodeHelpers.updateHash(hashCode, composer, hashCode, setHash);
                    }
                    ComposeKey setModifier = PreferenceKeys.SET_MODIFIER;
                    // The text column gets weight 1 inside the row. It takes the remaining width,
                    // which keeps the switch pushed to the end.
                    ScaleBorderElement weight = BookmarkAdder.applyWithWeight(composer, materialized, setModifier, 1.0f, true);
                    StateValue columnPolicy = StateValueFactory.column(ColorTokens.TOP, Key2.START, composer, 0);
                    // The inner column takes its own hash and locals because it is a second node
                    // nested in the row. Reusing the outer values would tag it as the row.
                    int hashCode1 = Long.hashCode(composer.keyHash);
                    LocalMap locals1 = composer.currentLocals();
                    UiModifier materialized1 = BackgroundModifiers.materialize(composer, weight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    StateWriter.set(composer, setPolicy, columnPolicy);
                    StateWriter.set(composer, setLocals, locals1);
                    if (composer.inserting || !ObjectsUtil.sameHash(composer.readSlot(), hashCode1)) {
                        NodeHelpers.updateHash(hashCode1, composer, hashCode1, setHash);
                    }
                    StateWriter.set(composer, setModifier, materialized1);
                    ActionButton.text("启动自动刷新", null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    long descSize = TextUnits.sp(12);
                    ActionButton.text("打开应用进入书架时自动扫描本源：发现新书、清理服务器上已删除的书。完整网络遍历，书库大时较慢", null, ((ThemeColors) composer.readLocal(ThemeLocals.COLORS)).secondaryText, descSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    // This closes the inner text column only. The switch that follows is a sibling
                    // of the column inside the row, and the row itself is closed after the switch.
                    composer.endGroup(true);
                    boolean enabled = (Boolean) mutableState.getValue();
                    // The save callback is rebuilt when the context instance changes or the slot
                    // is empty, so it never keeps a context from an earlier pass.
                    boolean h = composer.changedInstance(context);
                    Object Q = composer.readSlot();
                    if (h || Q == ComposerSentinels.EMPTY) {
                        // The callback holds both the context and the same state object shown by
                        // the switch. Toggling writes through this state, which updates the switch
                        // on the next pass.
                        Q = new PrefSaveAction(context, mutableState, (byte) 5);
                        composer.writeSlot(Q);
                    }
                    ToggleSwitch.show(enabled, (ValueCallback) Q, null, false, null, composer, 0, 124);
                    // This closes the row node opened at the top of this body. Each startNode must
                    // be matched by one endGroup(true), or later content would nest inside this
                    // row.
                    composer.endGroup(true);
                    Settings settings2 = Settings.INSTANCE;
                    PrefDelegate<Boolean> networkFolderIndexCache = settings2.getNetworkFolderIndexCache();
                    // The flags are recomputed here with the same formula as in the other settings
                    // lists, for the three switch rows below.
                    int i = PrefDelegate.$stable << 6 | 54;
                    CacheSettingsUi.switchRow("目录索引缓存", "缓存目录列表与页数信息，二次进入/扫描更快", networkFolderIndexCache, composer, i);
                    CacheSettingsUi.switchRow("快速扫描", "增量扫描时跳过深度 peek，更快但新目录信息可能不全", settings2.getNetworkFolderIndexQuickScan(), composer, i);
                    CacheSettingsUi.switchRow("保存文件标记", "在共享目录写入标记文件辅助识别", settings2.getSaveFileMarkers(), composer, i);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    CacheSettingsUi.sectionHeader("目录索引与扫描", TextStyles.FOLDER_INDEX, composer, 54);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                FolderItem folderItem = (FolderItem) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    Settings settings = Settings.INSTANCE;
                    PrefDelegate<Boolean> pref = settings.getDisableReaderNetworkCache();
                    // The raw value is kept separately because collectAsState below takes it
                    // without the shift, while the row helpers take the shifted form.
                    int i = PrefDelegate.$stable;
                    int i2 = i << 6 | 54;
                    CacheSettingsUi.switchRow("禁用阅读网络缓存", "阅读页不落盘缓存（更省空间，但重读需重新下载）", pref, composer, i2);
                    CacheSettingsUi.numberRow("阅读页缓存预算 (MB)", "流式页缓存的总容量上限", settings.getReadCacheSize(), composer, i2);
                    CacheSettingsUi.numberRow("预加载页数", "当前页之外预取的页数", settings.getPreloadImage(), composer, i2);
                    CacheSettingsUi.numberRow("下载线程数", "整档下载使用的并发连接数", settings.getMultiThreadDownload(), composer, i2);
                    // This state drives which of the two mode cards shows as selected. It follows
                    // the stored preference, not a local copy.
                    StateHolder collectAsState = SettingsKt.collectAsState(settings.getWebDavPdfFastMode(), composer, i);
                    UiModifier rowModifier = IconBuilder.padAxes(PaddingModifier.fillWidth(ModifierCompanion.EMPTY, 1.0f), 0.0f, 10.0f, 1);
                    // Row spacing is 8 with the shared arrangement lambda, and items are top
                    // aligned so cards of different text height line up at the top.
                    RowPolicy rowPolicy = RowPolicies.row(new Sizes(8.0f, true, new SwitchLambda2((byte) 6)), Key2.TOP, composer, 6);
                    int hashCode = Long.hashCode(composer.keyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = BackgroundModifiers.materialize(composer, rowModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = PreferenceKeys.NEW_NODE;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    StateWriter.set(composer, PreferenceKeys.SET_POLICY, rowPolicy);
                    StateWriter.set(composer, PreferenceKeys.SET_LOCALS, locals);
                    ComposeKey setHash = PreferenceKeys.SET_HASH;
                    if (composer.inserting || !ObjectsUtil.sameHash(composer.readSlot(), hashCode)) {
                        NodeHelpers.updateHash(hashCode, composer, hashCode, setHash);
                    }
                    StateWriter.set(composer, PreferenceKeys.SET_MODIFIER, materialized);
                    // This group wraps the loop, so the number of cards can change without
                    // shifting the slots that follow the loop.
                    composer.startGroup(2003964892);
                    // There are exactly two options: the first pairs false with the standard
                    // label, and the second pairs true with the fast label. Each triple is label,
                    // stored value, description.
                    for (SourceFields sourceFields2 : (List<SourceFields>) ListUtils.listOf(new SourceFields[]{new SourceFields("标准模式", Boolean.FALSE, "均能解析，受限于网络速度"), new SourceFields("快速模式", Boolean.TRUE, "仅部分能解析，但速度会快")})) {
                        String str = (String) sourceFields2.first;
                        boolean booleanValue = (Boolean) sourceFields2.second;
                        String str2 = (String) sourceFields2.third;
                        // A card is selected when the stored preference equals its value, so
                        // exactly one of the two cards is ever selected.
                        boolean z = ((Boolean) collectAsState.getValue()).booleanValue() == booleanValue;
                        ScaleBorderElement d2 = new ScaleBorderElement(1.0f, true);
                        // The click action is cached per card and rebuilt only when that card's
                        // boolean changes. Each card therefore keeps its own callback even though
                        // both use the same slot order.
                        boolean g = composer.changedBoolean(booleanValue);
                        Object Q2 = composer.readSlot();
                        if (g || Q2 == ComposerSentinels.EMPTY) {
                            Q2 = new ModeSelectAction(booleanValue);
                            composer.writeSlot(Q2);
                        }
                        // The whole card surface is the click target, with weight 1 so the two
                        // cards share the row width equally.
                        UiModifier h2 = BackgroundModifiers.clickable(d2, false, null, (Function0) Q2, 15);
                        CornerShape shape = ((ThemeShapes) composer.readLocal(ThemeShapeLocals.SHAPES)).card;
                        long j2;
                        if (z) {
                            // Each branch opens a group with its own key, so switching selection
                            // replaces the colour read instead of mixing the slots of the two
                            // branches.
                            composer.startGroup(915853950);
                            j2 = ((ThemeColors) composer.readLocal(ThemeLocals.COLORS)).accent;
                        } else {
                            composer.startGroup(915855205);
                            j2 = ((ThemeColors) composer.readLocal(ThemeLocals.COLORS)).surfaceMuted;
                        }
                        // This closes whichever colour group was opened above. Both branches open
                        // exactly one group.
                        composer.endGroup(false);
                        // A selected card gets elevation 4 and the accent colour. An unselected
                        // card gets 0 and the muted surface colour.
                        CardSurface.show(h2, shape, j2, 0L, z ? 4.0f : 0.0f, 0.0f, null, ObjectsUtil.lambda(1491625948, new ModeCardContent((byte) 0, str, str2, z), composer), composer, 12582912, 104);
                    }
                    // The first endGroup closes the loop group. The second closes the row node.
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    CacheSettingsUi.sectionHeader("远程阅读", TextStyles.REMOTE_READING, composer, 54);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    // This text button passes an explicit size of 13 sp, unlike the plain buttons
                    // above, and its masks change to match.
                    ActionButton.text("清除", null, 0L, TextUnits.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    // Kind 18 draws only a 24-unit vertical gap and nothing else.
                    UiHelpers.spacer(composer, PaddingModifier.height(ModifierCompanion.EMPTY, 24.0f));
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                FolderItem folderItem = (FolderItem) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    // This is a single row. The same flags formula as the other switch rows is
                    // inlined here.
                    CacheSettingsUi.switchRow("允许自签名/不安全证书", "自签名 NAS 或内网 HTTPS 服务打开即可连接；关闭时使用系统证书校验（更安全）", Settings.INSTANCE.getWebDavInsecureTls(), composer, PrefDelegate.$stable << 6 | 54);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    CacheSettingsUi.sectionHeader("连接与安全", TextStyles.CONNECTION, composer, 54);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                FolderItem folderItem = (FolderItem) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= ((UiComposer) composerScope).changed(folderItem) ? 4 : 2;
                }
                UiComposer composer = (UiComposer) composerScope;
                // This uses the same change-tracking flag scheme as kind 13, because this body
                // also reads the item before composing.
                if (composer.shouldCompose(intValue & 1, (intValue & 19) != 18)) {
                    Context context = (Context) composer.readLocal(AndroidCompositionLocals_androidKt.b);
                    Object value4 = composer.readSlot();
                    // The smart title preference is read once into this slot. A failed read shows
                    // the switch off.
                    if (value4 == ComposerSentinels.EMPTY) {
                        // A failed preference read falls back to off
                        Object stored;
                        try {
                            // The key and default here must stay in step with whatever code saves
                            // through the action created below with kind 3.
                            stored = context.getSharedPreferences("manga_reader", 0).getBoolean("smart_title_webdav", false);
                        } catch (Throwable throwable) {
                            stored = new FailureResult(throwable);
                        }
                        value4 = StateWriter.mutableOf(stored instanceof FailureResult ? Boolean.FALSE : stored);
                        composer.writeSlot(value4);
                    }
                    MutableValue mutableState2 = (MutableValue) value4;
                    UiModifier rowModifier = IconBuilder.padAxes(PaddingModifier.fillWidth(ModifierCompanion.EMPTY, 1.0f), 0.0f, 10.0f, 1);
                    RowPolicy rowPolicy = RowPolicies.row(ColorTokens.START, Key2.CENTER_VERTICAL, composer, 48);
                    int hashCode = Long.hashCode(composer.keyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = BackgroundModifiers.materialize(composer, rowModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = PreferenceKeys.NEW_NODE;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposeKey setPolicy = PreferenceKeys.SET_POLICY;
                    StateWriter.set(composer, setPolicy, rowPolicy);
                    ComposeKey setLocals = PreferenceKeys.SET_LOCALS;
                    StateWriter.set(composer, setLocals, locals);
                    ComposeKey setHash = PreferenceKeys.SET_HASH;
                    if (composer.inserting || !ObjectsUtil.sameHash(composer.readSlot(), hashCode)) {
                        NodeHelpers.updateHash(hashCode, composer, hashCode, setHash);
                    }
                    ComposeKey setModifier = PreferenceKeys.SET_MODIFIER;
                    ScaleBorderElement d3 = BookmarkAdder.applyWithWeight(composer, materialized, setModifier, 1.0f, true);
                    StateValue columnPolicy = StateValueFactory.column(ColorTokens.TOP, Key2.START, composer, 0);
                    int hashCode1 = Long.hashCode(composer.keyHash);
                    LocalMap locals1 = composer.currentLocals();
                    UiModifier materialized1 = BackgroundModifiers.materialize(composer, d3);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    StateWriter.set(composer, setPolicy, columnPolicy);
                    StateWriter.set(composer, setLocals, locals1);
                    if (composer.inserting || !ObjectsUtil.sameHash(composer.readSlot(), hashCode1)) {
                        NodeHelpers.updateHash(hashCode1, composer, hashCode1, setHash);
                    }
                    StateWriter.set(composer, setModifier, materialized1);
                    ActionButton.text("智能解析文件名", null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    long descSize = TextUnits.sp(12);
                    ActionButton.text("扫描入库时提取干净书名与卷号（如 Vol.01）；关闭则显示原文件名。固有规则可能误判，改错可长按书名核对原名。仅影响新扫描的书", null, ((ThemeColors) composer.readLocal(ThemeLocals.COLORS)).secondaryText, descSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    // This closes the text column of the first row. The next endGroup after its
                    // switch closes that row.
                    composer.endGroup(true);
                    boolean smartTitle = (Boolean) mutableState2.getValue();
                    boolean h3 = composer.changedInstance(context);
                    Object Q3 = composer.readSlot();
                    if (h3 || Q3 == ComposerSentinels.EMPTY) {
                        Q3 = new PrefSaveAction(context, mutableState2, (byte) 3);
                        composer.writeSlot(Q3);
                    }
                    ToggleSwitch.show(smartTitle, (ValueCallback) Q3, null, false, null, composer, 0, 124);
                    // The first row is closed here, before the second preference slot is read, so
                    // both rows stay siblings rather than nesting.
                    composer.endGroup(true);
                    // The second preference has its own slot after the first row. Reordering these
                    // two blocks would swap which stored state each row picks up on later passes.
                    Object value5 = composer.readSlot();
                    if (value5 == ComposerSentinels.EMPTY) {
                        Object stored;
                        try {
                            // This reads the simplified conversion preference the same way, with
                            // the same fallback to false on any failure.
                            stored = context.getSharedPreferences("manga_reader", 0).getBoolean("t2s_enabled", false);
                        } catch (Throwable throwable) {
                            stored = new FailureResult(throwable);
                        }
                        value5 = StateWriter.mutableOf(stored instanceof FailureResult ? Boolean.FALSE : stored);
                        composer.writeSlot(value5);
                    }
                    MutableValue mutableState3 = (MutableValue) value5;
                    UiModifier rowModifier2 = IconBuilder.padAxes(PaddingModifier.fillWidth(ModifierCompanion.EMPTY, 1.0f), 0.0f, 10.0f, 1);
                    RowPolicy rowPolicy2 = RowPolicies.row(ColorTokens.START, Key2.CENTER_VERTICAL, composer, 48);
                    int hashCode2 = Long.hashCode(composer.keyHash);
                    LocalMap locals2 = composer.currentLocals();
                    UiModifier materialized2 = BackgroundModifiers.materialize(composer, rowModifier2);
                    UiNode.COMPANION.getClass();
                    // The second row repeats the node setup with fresh hash and locals values,
                    // because each node must carry its own.
                    NodeFactory factory2 = PreferenceKeys.NEW_NODE;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory2);
                    } else {
                        composer.reuseNode();
                    }
                    ComposeKey setPolicy2 = PreferenceKeys.SET_POLICY;
                    StateWriter.set(composer, setPolicy2, rowPolicy2);
                    ComposeKey setLocals2 = PreferenceKeys.SET_LOCALS;
                    StateWriter.set(composer, setLocals2, locals2);
                    ComposeKey setHash2 = PreferenceKeys.SET_HASH;
                    if (composer.inserting || !ObjectsUtil.sameHash(composer.readSlot(), hashCode2)) {
                        NodeHelpers.updateHash(hashCode2, composer, hashCode2, setHash2);
                    }
                    ComposeKey setModifier2 = PreferenceKeys.SET_MODIFIER;
                    ScaleBorderElement d4 = BookmarkAdder.applyWithWeight(composer, materialized2, setModifier2, 1.0f, true);
                    StateValue columnPolicy2 = StateValueFactory.column(ColorTokens.TOP, Key2.START, composer, 0);
                    int hashCode3 = Long.hashCode(composer.keyHash);
                    LocalMap locals3 = composer.currentLocals();
                    UiModifier materialized3 = BackgroundModifiers.materialize(composer, d4);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory2);
                    } else {
                        composer.reuseNode();
                    }
                    StateWriter.set(composer, setPolicy2, columnPolicy2);
                    StateWriter.set(composer, setLocals2, locals3);
                    if (composer.inserting || !ObjectsUtil.sameHash(composer.readSlot(), hashCode3)) {
                        NodeHelpers.updateHash(hashCode3, composer, hashCode3, setHash2);
                    }
                    StateWriter.set(composer, setModifier2, materialized3);
                    ActionButton.text("繁体标题转简体", null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    long descSize2 = TextUnits.sp(12);
                    ActionButton.text("全局开关（本地/WebDAV/SMB 统一生效）；关 = 保留繁体原字。仅影响新扫描的书", null, ((ThemeColors) composer.readLocal(ThemeLocals.COLORS)).secondaryText, descSize2, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    composer.endGroup(true);
                    boolean toSimplified = (Boolean) mutableState3.getValue();
                    boolean h4 = composer.changedInstance(context);
                    Object Q4 = composer.readSlot();
                    if (h4 || Q4 == ComposerSentinels.EMPTY) {
                        // This save action uses kind 4, while the row above uses 3 and the auto
                        // refresh row uses 5. Each kind selects which preference is written.
                        Q4 = new PrefSaveAction(context, mutableState3, (byte) 4);
                        composer.writeSlot(Q4);
                    }
                    ToggleSwitch.show(toSimplified, (ValueCallback) Q4, null, false, null, composer, 0, 124);
                    // This closes the second row. Every node opened in this body is closed by this
                    // point.
                    composer.endGroup(true);
                } else {
                    composer.skipToEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 22:
                return showServerGuide(obj, obj2, obj3);
            case 23:
                return showProgressIndicator(obj, obj2, obj3);
            case 24:
                return showSelectFolderButton(obj, obj2, obj3);
            case 25:
                return showNewFolderButton(obj, obj2, obj3);
            case 26:
                return showOtherFolderButton(obj, obj2, obj3);
            case 27:
                // This case returns a Boolean rather than the unit value, so callers of this kind
                // read a predicate result.
                return Boolean.valueOf(CurlDoublePageContentKt.alwaysFalse((Config) obj, (FloatValue) obj2, (DurationUtils) obj3));
            case 28:
                return renderCurlReader(obj, obj2, obj3);
            default:
                // Every unmatched kind goes to the HTTP retry predicate with a retry context,
                // request and response. This is the only case that takes HTTP types.
                return Boolean.valueOf(HttpRequestRetryConfig.c((HttpRetryShouldRetryContext) obj, (HttpRequest) obj2, (HttpResponse) obj3));
        }
    }

    /**
     * Draws the usage guide: a padded column holding a heading and a numbered list of steps.
     */
    private final Object showServerGuide(Object obj, Object obj2, Object obj3) {
        FolderItem folderItem = (FolderItem) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        folderItem.getClass();
        UiComposer composer = (UiComposer) composerScope;
        if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
            ModifierCompanion base = ModifierCompanion.EMPTY;
            UiModifier padded = IconBuilder.padAll(base, 16.0f);
            StateValue columnPolicy = StateValueFactory.column(ColorTokens.TOP, Key2.START, composer, 0);
            int hashCode = Long.hashCode(composer.keyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = BackgroundModifiers.materialize(composer, padded);
            UiNode.COMPANION.getClass();
            NodeFactory factory = PreferenceKeys.NEW_NODE;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            StateWriter.set(composer, PreferenceKeys.SET_POLICY, columnPolicy);
            StateWriter.set(composer, PreferenceKeys.SET_LOCALS, locals);
            ComposeKey setHash = PreferenceKeys.SET_HASH;
            if (composer.inserting || !ObjectsUtil.sameHash(composer.readSlot(), hashCode)) {
                NodeHelpers.updateHash(hashCode, composer, hashCode, setHash);
            }
            StateWriter.set(composer, PreferenceKeys.SET_MODIFIER, materialized);
            ActionButton.text("使用说明", null, 0L, TextUnits.sp(16), FontWeights.HEADING, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
            // The gap is produced by a helper from the base modifier with size 8, and that value
            // is used as the body text size below.
            long d = MiscHelpersKt.applyLayerAndGet(base, 8.0f, composer, 13);
            ActionButton.text("1. 选择一个目标文件夹\n2. 点击「启动服务」\n3. 在电脑浏览器打开显示的网址\n4. 上传完成后停止服务，已管理文件夹自动刷新\n\n建议使用压缩包（zip/cbz/cbr）或 EPUB 格式，散图过多影响性能", null, ((ThemeColors) composer.readLocal(ThemeLocals.COLORS)).secondaryText, d, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // This closes the column opened for the guide.
            composer.endGroup(true);
        } else {
            composer.skipToEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a full-width progress bar using the default style.
     */
    private final Object showProgressIndicator(Object obj, Object obj2, Object obj3) {
        FlowBuilder flowBuilder = (FlowBuilder) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        flowBuilder.getClass();
        UiComposer composer = (UiComposer) composerScope;
        if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
            IconCache.progressBar(PaddingModifier.fillWidth(ModifierCompanion.EMPTY, 1.0f), null, null, null, null, ProgressDefaults.STYLE, composer, 196614, 30);
        } else {
            composer.skipToEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the select folder label with a 4-unit gap below it, with no row or column wrapper.
     */
    private final Object showSelectFolderButton(Object obj, Object obj2, Object obj3) {
        FlowBuilder flowBuilder = (FlowBuilder) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        flowBuilder.getClass();
        UiComposer composer = (UiComposer) composerScope;
        if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
            ActionButton.text("选择目标文件夹", null, 0L, TextUnits.sp(14), FontWeights.MEDIUM, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
            UiHelpers.spacer(composer, PaddingModifier.height(ModifierCompanion.EMPTY, 4.0f));
        } else {
            composer.skipToEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a padded row with a folder icon, a 12-unit gap and the new folder label.
     */
    private final Object showNewFolderButton(Object obj, Object obj2, Object obj3) {
        FolderItem folderItem = (FolderItem) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        folderItem.getClass();
        UiComposer composer = (UiComposer) composerScope;
        if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
            ModifierCompanion base = ModifierCompanion.EMPTY;
            UiModifier padded = IconBuilder.padAll(base, 16.0f);
            RowPolicy rowPolicy = RowPolicies.row(ColorTokens.START, Key2.CENTER_VERTICAL, composer, 48);
            int hashCode = Long.hashCode(composer.keyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = BackgroundModifiers.materialize(composer, padded);
            UiNode.COMPANION.getClass();
            NodeFactory factory = PreferenceKeys.NEW_NODE;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            StateWriter.set(composer, PreferenceKeys.SET_POLICY, rowPolicy);
            StateWriter.set(composer, PreferenceKeys.SET_LOCALS, locals);
            ComposeKey setHash = PreferenceKeys.SET_HASH;
            if (composer.inserting || !ObjectsUtil.sameHash(composer.readSlot(), hashCode)) {
                NodeHelpers.updateHash(hashCode, composer, hashCode, setHash);
            }
            StateWriter.set(composer, PreferenceKeys.SET_MODIFIER, materialized);
            ButtonItem.icon(AppIcons.folder(), null, null, 0L, composer, 48, 12);
            UiHelpers.spacer(composer, PaddingModifier.width(base, 12.0f));
            ActionButton.text("选择新文件夹", null, 0L, TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
            // This closes the row, which is the only node this body opens.
            composer.endGroup(true);
        } else {
            composer.skipToEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the same layout as the new folder button with a different label. Changes to one layout
     * likely belong in both.
     */
    private final Object showOtherFolderButton(Object obj, Object obj2, Object obj3) {
        FolderItem folderItem = (FolderItem) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        folderItem.getClass();
        UiComposer composer = (UiComposer) composerScope;
        if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
            ModifierCompanion base = ModifierCompanion.EMPTY;
            UiModifier padded = IconBuilder.padAll(base, 16.0f);
            RowPolicy rowPolicy = RowPolicies.row(ColorTokens.START, Key2.CENTER_VERTICAL, composer, 48);
            int hashCode = Long.hashCode(composer.keyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = BackgroundModifiers.materialize(composer, padded);
            UiNode.COMPANION.getClass();
            NodeFactory factory = PreferenceKeys.NEW_NODE;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            StateWriter.set(composer, PreferenceKeys.SET_POLICY, rowPolicy);
            StateWriter.set(composer, PreferenceKeys.SET_LOCALS, locals);
            ComposeKey setHash = PreferenceKeys.SET_HASH;
            if (composer.inserting || !ObjectsUtil.sameHash(composer.readSlot(), hashCode)) {
                NodeHelpers.updateHash(hashCode, composer, hashCode, setHash);
            }
            StateWriter.set(composer, PreferenceKeys.SET_MODIFIER, materialized);
            ButtonItem.icon(AppIcons.folder(), null, null, 0L, composer, 48, 12);
            UiHelpers.spacer(composer, PaddingModifier.width(base, 12.0f));
            ActionButton.text("选择其他文件夹…", null, 0L, TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
            composer.endGroup(true);
        } else {
            composer.skipToEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Passes the three arguments to the curl reader drag check and returns its result unchanged.
     */
    private final Object renderCurlReader(Object obj, Object obj2, Object obj3) {
        return CurlReaderContentKt.allowDragGesture((Config) obj, (FloatValue) obj2, (DurationUtils) obj3);
    }
}
