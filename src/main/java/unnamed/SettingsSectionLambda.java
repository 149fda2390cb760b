/*
 * Supplies the bodies of small composable slot lambdas for action buttons and settings screens,
 * with one instance per body and the byte kind choosing which case of invoke runs. Each case
 * receives a layout scope, the Composer and a change-flag int. It runs its body only when the
 * composer reports that work is needed, otherwise it skips to the group end, and it returns Unit.
 * Button cases emit an optional icon, a 4-wide spacer and a label. Section cases pass a title and
 * a SettingsSectionSlots slot to CacheSettingsUi.settingsGroup. List cases emit switches bound to
 * Settings delegates or to SharedPreferences booleans, and they read remembered values from the
 * composer in a fixed order that must not change between compositions.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elroro.core.preferences.PrefDelegate;
import com.sydedex.elroro.Settings;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryShouldRetryContext;
import io.ktor.client.request.HttpRequest;
import io.ktor.client.statement.HttpResponse;

import java.util.List;
import kotlin.Unit;

// Three-argument lambdas shared by several screens; kind picks the body. ActionScope and UiComposer
// stand for the RowScope and the Composer, under the names the compiled code gives them.
public final class SettingsSectionLambda<ActionScope extends RowScope, UiComposer extends Composer> implements SuspendFunction3 {
    /**
     * Set once in the constructor and read on every invoke. Values with no case (1, 3, 4, anything
     * above 21, or negative) reach the default branch and throw IllegalStateException.
     */
    public final byte kind;

    public SettingsSectionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass() acts only as a null check on the scope: a null receiver throws
                // NullPointerException here, before anything is emitted.
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                // The first argument is false only when the bits under mask 17 equal 16. For
                // example, flags 16 give 16 & 17 = 16, which tells the composer nothing changed,
                // so it may skip. Flags 0 or 17 pass true. The low bit (intValue & 1) is handed on
                // separately as the force flag.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // "去设置" means "go to settings". The last mask, 131070 (0x1FFFE), has only bit
                    // 0 clear, so only the text argument is supplied and every other parameter
                    // takes its default. The 6 marks that literal as unchanging.
                    ActionButton.Text("去设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // Skipping keeps this group's earlier output and slots in place. Emitting
                    // nothing here instead would leave the slot table out of step with the
                    // previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The icon is shown at 18 units. 432 sets the flag slots for the null second
                    // argument and the modifier, and default mask 8 leaves the fourth argument
                    // (0L) at its default.
                    ActionButton.show(AppIcons.download(), null, PaddingModifier.size(Modifier.Companion, 18.0f), 0L, composer, 432, 8);
                    // A 4-wide spacer keeps the icon and the label apart inside the row.
                    UiHelpers.spacer(composer, PaddingModifier.width(Modifier.Companion, 4.0f));
                    // "下载" means "download". It uses the same all-default text call as the other
                    // plain labels.
                    ActionButton.Text("下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The delete icon is drawn at 16 units, slightly smaller than the 18 used for
                    // the download icon in kind 2.
                    ActionButton.show(DeleteKt.getDelete(Icons.Filled.INSTANCE), null, PaddingModifier.size(Modifier.Companion, 16.0f), 0L, composer, 432, 8);
                    UiHelpers.spacer(composer, PaddingModifier.width(Modifier.Companion, 4.0f));
                    // "删除" means "delete". This label sits after the icon and spacer.
                    ActionButton.Text("删除", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // A plain "删除" (delete) label in the theme's error colour. Mask 131066 is
                    // 131070 − 4, which clears bit 2, so the third argument (the colour) is used
                    // instead of its default. Because the colour is read from LocalColorScheme
                    // during composition, it follows theme changes.
                    ActionButton.Text("删除", null, ColorSchemeRoles.error((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // "取消" means "cancel". It is a label-only button body with every optional text
                    // argument defaulted.
                    ActionButton.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // "测试" means "test". Same all-default text call as kinds 0 and 7.
                    ActionButton.Text("测试", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // "浏览" means "browse". Same all-default text call as the other label-only
                    // kinds.
                    ActionButton.Text("浏览", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The edit icon is drawn at 16 units like the delete icon, followed by the
                    // same 4-wide spacer and a label.
                    ActionButton.show(EditKt.getEdit(Icons.Filled.INSTANCE), null, PaddingModifier.size(Modifier.Companion, 16.0f), 0L, composer, 432, 8);
                    UiHelpers.spacer(composer, PaddingModifier.width(Modifier.Companion, 4.0f));
                    // "编辑" means "edit".
                    ActionButton.Text("编辑", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ColumnScope folderItem = (ColumnScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // All six switches below bind to Settings.INSTANCE delegates, so their on/off
                    // state lives in those delegates rather than in this lambda.
                    Settings settings = Settings.INSTANCE;
                    PrefDelegate<Boolean> pref = settings.getBrowseZipAsDir();
                    // This one flag value is shared by all six calls because each passes two
                    // string literals (the 54 part) plus a PrefDelegate. PrefDelegate.$stable
                    // shifted left by 6 carries that argument's stability into its flag bits.
                    int i = PrefDelegate.$stable << 6 | 54;
                    // The browsing switches are zip-as-folder, show hidden, scan hidden, show
                    // virtual galleries, archive page counts and return-to-folder. Their call
                    // order fixes their on-screen order.
                    CacheSettingsUi.switchPreference("ZIP 当文件夹浏览", "在浏览界面把 zip 归档当文件夹逐页查看", pref, composer, i);
                    CacheSettingsUi.switchPreference("显示隐藏文件", "列出以 . 开头或服务端标记隐藏的条目", settings.getBrowseShowHiddenFiles(), composer, i);
                    CacheSettingsUi.switchPreference("扫描隐藏文件", "扫描时也纳入隐藏文件/目录", settings.getScanHiddenFiles(), composer, i);
                    CacheSettingsUi.switchPreference("显示虚拟书库", "浏览中显示 @S 虚拟画廊等虚拟条目", settings.getBrowseShowVirtualGalleries(), composer, i);
                    CacheSettingsUi.switchPreference("浏览显示归档页数", "目录列表中显示每个归档的总页数（需要额外读取）", settings.getBrowseArchivePageCount(), composer, i);
                    CacheSettingsUi.switchPreference("返回时回到目录", "从阅读退出后回到浏览目录而不是书架", settings.getAlwaysExitToDir(), composer, i);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Object flowBuilder = obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Two groups are emitted one after the other: "书名解析" (title parsing) and
                    // "浏览行为" (browsing behaviour). Each group's content comes from a
                    // SettingsSectionSlots constant, and 54 flags the title and slot as
                    // unchanging.
                    CacheSettingsUi.settingsGroup("书名解析", SettingsSectionSlots.TITLE_PARSING, composer, 54);
                    CacheSettingsUi.settingsGroup("浏览行为", SettingsSectionSlots.BROWSING, composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ColumnScope folderItem = (ColumnScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                // When bits 1–2 are both zero, the caller did not say whether the scope changed,
                // so the composer is asked directly. It ors in 4 for changed or 2 for same. For
                // example, 0 becomes 2 when the scope is unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= ((UiComposer) composerScope).changed(folderItem) ? 4 : 2;
                }
                UiComposer composer = (UiComposer) composerScope;
                // Mask 19 now covers the scope bits as well. Flags 16 with an unchanged scope
                // become 18, so 18 & 19 = 18 and the body may skip. Flags 0 become 2, so 2 ≠ 18
                // and the body runs.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // The context serves two purposes: it opens the SharedPreferences, and it is
                    // the key that decides when the toggle callback is rebuilt.
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    Object value2 = composer.rememberedValue();
                    // The preference is read only on the first composition, when the slot is
                    // empty. Later compositions reuse the remembered state, so changes made to the
                    // stored value elsewhere are not re-read while this stays composed.
                    if (value2 == ComposerSentinels.EMPTY) {
                        // A failed preference read falls back to off
                        Object stored;
                        try {
                            // This opens "manga_reader" in private mode (0) with a default of
                            // false. A non-boolean stored under this key makes getBoolean throw
                            // ClassCastException, which the catch below turns into a Failure.
                            stored = context.getSharedPreferences("manga_reader", 0).getBoolean("auto_refresh_webdav", false);
                        } catch (Throwable throwable) {
                            stored = ResultKt.createFailure(throwable);
                        }
                        // A Failure becomes Boolean.FALSE, and any other result is stored as it
                        // is. Structural equality means writing an equal Boolean back does not
                        // invalidate readers.
                        value2 = SnapshotStateKt.mutableStateOf(stored instanceof Result.Failure ? Boolean.FALSE : stored, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(value2);
                    }
                    MutableState mutableState = (MutableState) value2;
                    // The row fills the full width with 10 units of vertical padding. Its children
                    // start at the left and are centred vertically.
                    Modifier rowModifier = PaddingModifier.paddingVertical(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 10.0f);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
                    // The key hash and the composition locals are captured before the node starts,
                    // because both are written into the new node right after it is created or
                    // reused.
                    int hashCode = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // The row node is created on first insertion and reused on recomposition. Its
                    // measure policy and locals are then written through NodeUpdater.set.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composer, setPolicy, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer, setLocals, locals);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is pushed into the node only on insertion or when it differs
                    // from the value held in the slot. This avoids a node update on every
                    // recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    // boxOf receives the row's materialized modifier and its setter together with
                    // 1.0f and true. The modifier it returns is the one the inner column is
                    // materialized from.
                    Modifier weight = StringHashLayoutHelpers.boxOf(composer, materialized, setModifier, 1.0f, true);
                    // An inner column stacks the title and the description from the top, aligned
                    // at the start.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int hashCode1 = composer.getCompoundKeyHash();
                    CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized1 = ComposedModifierKt.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setPolicy, columnPolicy);
                    NodeUpdater.set(composer, setLocals, locals1);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode1)) {
                        NodeUpdater.updateKeyHash(hashCode1, composer, hashCode1, setHash);
                    }
                    NodeUpdater.set(composer, setModifier, materialized1);
                    // "启动自动刷新" means "enable auto refresh" and is set at 16sp. Mask 131062 is
                    // 131070 − 8, which clears bit 3, so the font size argument is used. The flag
                    // 3078 = 6 | 3072 marks both the text and that size as unchanging.
                    ActionButton.Text("启动自动刷新", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    long descSize = TextUnitKt.getSp(12);
                    // The description explains that the library source is scanned when the
                    // bookshelf opens, which can be slow for large libraries. Mask 131058 is
                    // 131070 − 12, which clears bits 2 and 3, so both the onSurfaceVariant colour
                    // and the 12sp size are used.
                    ActionButton.Text("打开应用进入书架时自动扫描本源：发现新书、清理服务器上已删除的书。完整网络遍历，书库大时较慢", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), descSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    // This first endNode closes the column. The switch emitted next therefore
                    // becomes the row's second child, placed to the right of the weighted column.
                    composer.endNode();
                    boolean enabled = (Boolean) mutableState.getValue();
                    // The callback is rebuilt only when a different Context instance arrives or
                    // the slot is still empty. Otherwise the same PrefSaveAction instance is
                    // reused, which keeps the switch from being treated as changed.
                    boolean h = composer.changedInstance(context);
                    Object Q = composer.rememberedValue();
                    if (h || Q == ComposerSentinels.EMPTY) {
                        // PrefSaveAction gets the context, the shared MutableState and kind byte
                        // 5. The same class is built with bytes 3 and 4 for the title switches in
                        // kind 21.
                        Q = new PrefSaveAction(context, mutableState, (byte) 5);
                        composer.updateRememberedValue(Q);
                    }
                    // The switch displays the remembered state value and routes changes through
                    // the remembered callback.
                    ToggleSwitchContentKt.ToggleSwitchContent(enabled, (Function1) Q, null, false, 124, composer, 0);
                    // This second endNode closes the row. Everything after it is a sibling of the
                    // row inside the enclosing column scope.
                    composer.endNode();
                    Settings settings2 = Settings.INSTANCE;
                    PrefDelegate<Boolean> networkFolderIndexCache = settings2.getNetworkFolderIndexCache();
                    // Same flag value as in kind 11: two literals plus the PrefDelegate's
                    // stability shifted into the third slot.
                    int i = PrefDelegate.$stable << 6 | 54;
                    // Three more delegate-backed switches follow the auto-refresh row: folder
                    // index cache, quick scan and saving marker files.
                    CacheSettingsUi.switchPreference("目录索引缓存", "缓存目录列表与页数信息，二次进入/扫描更快", networkFolderIndexCache, composer, i);
                    CacheSettingsUi.switchPreference("快速扫描", "增量扫描时跳过深度 peek，更快但新目录信息可能不全", settings2.getNetworkFolderIndexQuickScan(), composer, i);
                    CacheSettingsUi.switchPreference("保存文件标记", "在共享目录写入标记文件辅助识别", settings2.getSaveFileMarkers(), composer, i);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Object flowBuilder = obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // A single group, "目录索引与扫描" (folder index and scanning), whose content comes
                    // from SettingsSectionSlots.FOLDER_INDEX.
                    CacheSettingsUi.settingsGroup("目录索引与扫描", SettingsSectionSlots.FOLDER_INDEX, composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ColumnScope folderItem = (ColumnScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Settings settings = Settings.INSTANCE;
                    PrefDelegate<Boolean> pref = settings.getDisableReaderNetworkCache();
                    int i = PrefDelegate.$stable;
                    // The flag is computed once and shared by the switch and all three value
                    // items. Each call passes two literals followed by a PrefDelegate.
                    int i2 = i << 6 | 54;
                    CacheSettingsUi.switchPreference("禁用阅读网络缓存", "阅读页不落盘缓存（更省空间，但重读需重新下载）", pref, composer, i2);
                    // The three value items are the reading cache budget in MB, the number of
                    // preloaded pages and the download thread count. Each binds a Settings
                    // delegate.
                    CacheSettingsUi.cacheValueItem("阅读页缓存预算 (MB)", "流式页缓存的总容量上限", settings.getReadCacheSize(), composer, i2);
                    CacheSettingsUi.cacheValueItem("预加载页数", "当前页之外预取的页数", settings.getPreloadImage(), composer, i2);
                    CacheSettingsUi.cacheValueItem("下载线程数", "整档下载使用的并发连接数", settings.getMultiThreadDownload(), composer, i2);
                    // The fast-mode flag is observed through the delegate's valueFlow. The
                    // returned State recomposes this case each time the flow emits, and its value
                    // selects the highlighted card below.
                    State collectAsState = SnapshotStateKt.collectAsState(settings.getWebDavPdfFastMode().valueFlow(), null, composer, 0, 1);
                    Modifier rowModifier = PaddingModifier.paddingVertical(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 10.0f);
                    // Unlike the switch rows, this row spaces its children 8 units apart and
                    // aligns them to the top.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0f), Alignment.Companion.getTop(), composer, 6);
                    int hashCode = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                    // The replace group wraps the loop so the cards emitted by it have their own
                    // slot group, separate from the fixed parts of this case.
                    composer.startReplaceGroup(2003964892);
                    // Each Triple holds a label, the fast-mode value it selects and a description.
                    // "标准模式" (standard, false) parses everything at network speed; "快速模式" (fast,
                    // true) parses only some files but faster.
                    for (Triple sourceFields2 : (List<Triple>) CollectionsKt.listOf(new Triple[]{new Triple("标准模式", Boolean.FALSE, "均能解析，受限于网络速度"), new Triple("快速模式", Boolean.TRUE, "仅部分能解析，但速度会快")})) {
                        String str = (String) sourceFields2.getFirst();
                        boolean booleanValue = (Boolean) sourceFields2.getSecond();
                        String str2 = (String) sourceFields2.getThird();
                        // A card is selected when the collected fast-mode value equals the card's
                        // own value. With two cards holding false and true, exactly one is
                        // selected for any non-null value.
                        boolean z = ((Boolean) collectAsState.getValue()).booleanValue() == booleanValue;
                        // A weight of 1 with fill true on both cards splits the row width equally
                        // between them, after the 8-unit gap.
                        Modifier d2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                        boolean g = composer.changed(booleanValue);
                        Object Q2 = composer.rememberedValue();
                        // The click action is remembered per card and rebuilt only when that
                        // card's boolean changes. Each loop pass reads its own slot, so the two
                        // cards keep separate ModeSelectAction instances.
                        if (g || Q2 == ComposerSentinels.EMPTY) {
                            Q2 = new ModeSelectAction(booleanValue);
                            composer.updateRememberedValue(Q2);
                        }
                        // The remembered action becomes the card's click handler through
                        // labelledClickable, applied on top of the weight modifier.
                        Modifier h2 = ModifierBridgesKt.labelledClickable(d2, false, null, (Function0) Q2, 15);
                        Shape shape = MaterialTheme.INSTANCE.getShapes(composer, 0).getMedium();
                        long j2;
                        // Each colour branch has its own replace-group key (915853950 or
                        // 915855205). Switching between selected and unselected therefore replaces
                        // the group instead of reusing mismatched slots.
                        if (z) {
                            composer.startReplaceGroup(915853950);
                            j2 = ColorSchemeRoles.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        } else {
                            composer.startReplaceGroup(915855205);
                            j2 = ColorSchemeRoles.surfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        }
                        composer.endReplaceGroup();
                        // The card uses the theme's medium shape and the chosen colour, with 4.0f
                        // passed when selected and 0 otherwise. Its content is a composable lambda
                        // remembered under key 1491625948, built from ModeCardContent kind 0 with
                        // the label, description and selection.
                        WebDavSettingsUi.surface(h2, shape, j2, z ? 4.0f : 0.0f, ComposableLambdaKt.rememberComposableLambda(1491625948, true, new ModeCardContent((byte) 0, str, str2, z), composer, 54), composer, 0);
                    }
                    // Closes the loop's replace group first, then the row node. Reversing this
                    // order would unbalance the composer's group stack.
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Object flowBuilder = obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // A single group titled "远程阅读" (remote reading), with content from
                    // SettingsSectionSlots.REMOTE_READING.
                    CacheSettingsUi.settingsGroup("远程阅读", SettingsSectionSlots.REMOTE_READING, composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Object flowBuilder = obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Emits only vertical space, 24 units high, with nothing drawn.
                    UiHelpers.spacer(composer, PaddingModifier.height(Modifier.Companion, 24.0f));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // "清除" means "clear". Mask 131062 keeps the 13sp size, and 3078 flags both the
                    // text and the size as unchanging.
                    ActionButton.Text("清除", null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ColumnScope folderItem = (ColumnScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // "允许自签名/不安全证书" means "allow self-signed or insecure certificates". When the
                    // switch is off, certificates are checked by the system, as its description
                    // says. It is bound to Settings.webDavInsecureTls.
                    CacheSettingsUi.switchPreference("允许自签名/不安全证书", "自签名 NAS 或内网 HTTPS 服务打开即可连接；关闭时使用系统证书校验（更安全）", Settings.INSTANCE.getWebDavInsecureTls(), composer, PrefDelegate.$stable << 6 | 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Object flowBuilder = obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // A single group titled "连接与安全" (connection and security), with content from
                    // SettingsSectionSlots.CONNECTION.
                    CacheSettingsUi.settingsGroup("连接与安全", SettingsSectionSlots.CONNECTION, composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ColumnScope folderItem = (ColumnScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                // Same scope-change probe as kind 13: when the caller sent no scope bits, it ors
                // in 4 for changed or 2 for same before the mask-19 check.
                if ((intValue & 6) == 0) {
                    intValue |= ((UiComposer) composerScope).changed(folderItem) ? 4 : 2;
                }
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    Object value4 = composer.rememberedValue();
                    // First of two remembered states in this case. It is loaded once from the
                    // "smart_title_webdav" key of "manga_reader", and a failed read falls back to
                    // false.
                    if (value4 == ComposerSentinels.EMPTY) {
                        // A failed preference read falls back to off
                        Object stored;
                        try {
                            stored = context.getSharedPreferences("manga_reader", 0).getBoolean("smart_title_webdav", false);
                        } catch (Throwable throwable) {
                            stored = ResultKt.createFailure(throwable);
                        }
                        value4 = SnapshotStateKt.mutableStateOf(stored instanceof Result.Failure ? Boolean.FALSE : stored, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(value4);
                    }
                    MutableState mutableState2 = (MutableState) value4;
                    // This row has the same shape as kind 13's auto-refresh row: full width, 10
                    // units of vertical padding, and a weighted text column followed by a switch.
                    Modifier rowModifier = PaddingModifier.paddingVertical(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 10.0f);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
                    int hashCode = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composer, setPolicy, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer, setLocals, locals);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Modifier d3 = StringHashLayoutHelpers.boxOf(composer, materialized, setModifier, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int hashCode1 = composer.getCompoundKeyHash();
                    CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized1 = ComposedModifierKt.materializeModifier(composer, d3);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setPolicy, columnPolicy);
                    NodeUpdater.set(composer, setLocals, locals1);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode1)) {
                        NodeUpdater.updateKeyHash(hashCode1, composer, hashCode1, setHash);
                    }
                    NodeUpdater.set(composer, setModifier, materialized1);
                    // "智能解析文件名" means "smart filename parsing". It is set at 16sp with the same
                    // mask and flags as kind 13's title.
                    ActionButton.Text("智能解析文件名", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    long descSize = TextUnitKt.getSp(12);
                    // The description says clean titles and volume numbers are extracted only for
                    // newly scanned books. It uses onSurfaceVariant at 12sp, and mask 131058 keeps
                    // both of those arguments.
                    ActionButton.Text("扫描入库时提取干净书名与卷号（如 Vol.01）；关闭则显示原文件名。固有规则可能误判，改错可长按书名核对原名。仅影响新扫描的书", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), descSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    // This endNode closes the text column, so the switch emitted next becomes the
                    // row's second child.
                    composer.endNode();
                    boolean smartTitle = (Boolean) mutableState2.getValue();
                    boolean h3 = composer.changedInstance(context);
                    Object Q3 = composer.rememberedValue();
                    if (h3 || Q3 == ComposerSentinels.EMPTY) {
                        // Kind byte 3 tells this PrefSaveAction apart from the auto-refresh one
                        // (5) and the conversion one (4). It is rebuilt only on a new Context
                        // instance or an empty slot.
                        Q3 = new PrefSaveAction(context, mutableState2, (byte) 3);
                        composer.updateRememberedValue(Q3);
                    }
                    ToggleSwitchContentKt.ToggleSwitchContent(smartTitle, (Function1) Q3, null, false, 124, composer, 0);
                    // This endNode closes the smart-title row. The conversion row that follows is
                    // its sibling.
                    composer.endNode();
                    // The second remembered state comes from the next slot in order. Moving this
                    // row above the first would make each read pick up the other row's stored
                    // state.
                    Object value5 = composer.rememberedValue();
                    if (value5 == ComposerSentinels.EMPTY) {
                        Object stored;
                        try {
                            // Loads the "t2s_enabled" key with the same fallback to false as the
                            // first row.
                            stored = context.getSharedPreferences("manga_reader", 0).getBoolean("t2s_enabled", false);
                        } catch (Throwable throwable) {
                            stored = ResultKt.createFailure(throwable);
                        }
                        value5 = SnapshotStateKt.mutableStateOf(stored instanceof Result.Failure ? Boolean.FALSE : stored, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(value5);
                    }
                    MutableState mutableState3 = (MutableState) value5;
                    Modifier rowModifier2 = PaddingModifier.paddingVertical(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 10.0f);
                    MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
                    int hashCode2 = composer.getCompoundKeyHash();
                    CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, rowModifier2);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory2 = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory2);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy2 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composer, setPolicy2, rowPolicy2);
                    Function2 setLocals2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer, setLocals2, locals2);
                    Function2 setHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode2)) {
                        NodeUpdater.updateKeyHash(hashCode2, composer, hashCode2, setHash2);
                    }
                    Function2 setModifier2 = ComposeUiNode.Companion.getSetModifier();
                    Modifier d4 = StringHashLayoutHelpers.boxOf(composer, materialized2, setModifier2, 1.0f, true);
                    MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int hashCode3 = composer.getCompoundKeyHash();
                    CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, d4);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory2);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setPolicy2, columnPolicy2);
                    NodeUpdater.set(composer, setLocals2, locals3);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode3)) {
                        NodeUpdater.updateKeyHash(hashCode3, composer, hashCode3, setHash2);
                    }
                    NodeUpdater.set(composer, setModifier2, materialized3);
                    // "繁体标题转简体" means "convert traditional-character titles to simplified". It is
                    // laid out exactly like the smart-title row above.
                    ActionButton.Text("繁体标题转简体", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    long descSize2 = TextUnitKt.getSp(12);
                    // The description says the switch applies globally to all sources and affects
                    // only newly scanned books. It uses the same colour, 12sp size and mask as the
                    // other descriptions.
                    ActionButton.Text("全局开关（本地/WebDAV/SMB 统一生效）；关 = 保留繁体原字。仅影响新扫描的书", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), descSize2, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    // This endNode closes the second row's text column, so its switch is placed to
                    // the right.
                    composer.endNode();
                    boolean toSimplified = (Boolean) mutableState3.getValue();
                    boolean h4 = composer.changedInstance(context);
                    Object Q4 = composer.rememberedValue();
                    if (h4 || Q4 == ComposerSentinels.EMPTY) {
                        // Kind byte 4 pairs this callback with the "t2s_enabled" state. As with
                        // the others, it is rebuilt only on a new Context instance or an empty
                        // slot.
                        Q4 = new PrefSaveAction(context, mutableState3, (byte) 4);
                        composer.updateRememberedValue(Q4);
                    }
                    ToggleSwitchContentKt.ToggleSwitchContent(toSimplified, (Function1) Q4, null, false, 124, composer, 0);
                    // Closes the second row, which ends everything this case emits.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // The kind value is included in the message so the failing instance can be
                // identified. Nothing is emitted before the throw.
                throw new IllegalStateException("SettingsSectionLambda kind " + kind + " is not built (see SettingsSectionLambdaUnbuilt.txt)");
        }
    }
}
