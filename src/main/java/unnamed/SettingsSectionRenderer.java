/*
 * Builds small Jetpack Compose fragments for settings and action screens. Each
 * SettingsSectionRenderer holds a byte kind, and invoke casts its three arguments to a layout
 * scope, a Composer and changed flags, then switches on kind to emit labels, preference rows or
 * titled groups. Five static ComposableLambda constants wrap renderers of kinds 4, 6, 8, 12 and
 * 13, and the group kinds 5, 7, 9 and 14 hand those constants to CacheSettingsUi.settingsGroup, so
 * one renderer nests another. Kinds 6 and 12 keep switch state and handlers in composer-remembered
 * slots, seeded from the "manga_reader" shared preferences, so their remembered calls must run in
 * the same order on every composition. Kinds without a case throw IllegalStateException.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.Unit;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elroro.core.preferences.PrefDelegate;
import com.sydedex.elroro.Settings;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Renders one of 29 fixed settings fragments, selected by kind. The value is set once in the
 * constructor and never changes, so each instance always draws the same fragment. Every branch
 * returns Unit.INSTANCE.
 */
public final class SettingsSectionRenderer implements SuspendFunction3 {
    /**
     * Set once by the constructor and read by invoke on every call. It must be one of the handled
     * values (0 to 9, 11 to 23, or 26), or invoke throws IllegalStateException.
     */
    public final byte kind;

    /** The SMB settings page's group bodies (kinds 4, 6, 8, 12 and 13), under the titles of kinds 5, 7, 9 and 14. */
    static final ComposableLambda BROWSING_ROWS = ComposableLambdaKt.composableLambdaInstance(-1075410921, false, new SettingsSectionRenderer((byte) 4));
    /**
     * Keys count down by one from -1075410921 across the five constants, so each lambda has its
     * own key. false is passed as the tracked flag, and the wrapped renderer has kind 6, which
     * case 7 passes as its group content.
     */
    static final ComposableLambda FOLDER_INDEX_ROWS = ComposableLambdaKt.composableLambdaInstance(-1075410922, false, new SettingsSectionRenderer((byte) 6));
    /**
     * Kind 8 content, which case 9 passes under the 远程阅读 title.
     */
    static final ComposableLambda REMOTE_READING_ROWS = ComposableLambdaKt.composableLambdaInstance(-1075410923, false, new SettingsSectionRenderer((byte) 8));
    /**
     * Kind 12 content, which case 14 emits as the first of its two groups.
     */
    static final ComposableLambda TITLE_PARSING_ROWS = ComposableLambdaKt.composableLambdaInstance(-1075410924, false, new SettingsSectionRenderer((byte) 12));
    /**
     * Kind 13 content, the second group case 14 emits, after TITLE_PARSING_ROWS.
     */
    static final ComposableLambda CONNECTION_ROWS = ComposableLambdaKt.composableLambdaInstance(-1075410925, false, new SettingsSectionRenderer((byte) 13));

    /**
     * b is not checked, so an unhandled kind is detected only when invoke runs and reaches the
     * default branch.
     */
    public SettingsSectionRenderer(byte b) {
        this.kind = b;
    }

    /**
     * Each case casts scopeArg, composerArg and changedArg to the scope type, Composer and Integer
     * it expects. A wrong type fails with ClassCastException, and a null changedArg fails with
     * NullPointerException on unboxing. Each handled case returns Unit.INSTANCE after emitting or
     * skipping its content.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Common values are hoisted above the switch. Cases 6 and 12 reuse the row and column
        // arrangements, modifier and the empty sentinel, and every case returns unit.
        byte kind = this.kind;
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Always false. Cases 13 to 23 use it as the else arm of their draw test, which leaves
        // that test equal to the plain (flags & 0x11) != 16 comparison.
        boolean noChange = false;
        // Cases 6 and 12 compare this by reference with composer.rememberedValue(). A match means
        // the slot has nothing stored yet, which triggers the first preference read or the first
        // handler creation.
        Object empty = ComposerSentinels.EMPTY;
        Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
        // Kinds 10, 24 and 25, every value above 26 and every negative byte match no case and
        // reach the default throw.
        switch (kind) {
            // Cases 0 to 3 take a RowScope and emit button-style content. Each is a single text
            // label, except case 3, which emits an icon, a spacer and a label.
            case 0:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    // getClass() throws NullPointerException when the scope is null, so a missing
                    // scope fails here before anything is emitted. The result is otherwise unused.
                    actionScope.getClass();
                    // 0x11 keeps the 0x1 and 0x10 bits, and only the value 16 (0x10 set, 0x1
                    // clear) gives false. For example, flags 16 gives false, so drawing may be
                    // skipped, while flags 0, 1 or 17 give true.
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    // shouldExecute gets the draw test and the low bit of flags. When it returns
                    // false, the group's earlier output is kept through skipToGroupEnd instead of
                    // being emitted again.
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        // The mask 131070 is 0x1FFFE: bits 1 to 16 are set and only bit 0 is
                        // clear, matching that only the first argument, the label, is supplied.
                        // The value 6 fills the first parameter's change field, bits 1 to 3.
                        ActionButton.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        // Reached when nothing relevant changed. The composer moves past this
                        // group's recorded content, so the earlier output stays in place.
                        composer.skipToGroupEnd();
                    }
                    // unit is the hoisted Unit.INSTANCE that every handled case returns.
                    return unit;
                }
            // Same flow as case 0, with the 测试 label.
            case 1:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        ActionButton.Text("测试", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Same flow as case 0, with the 浏览 label.
            case 2:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        ActionButton.Text("浏览", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // The icon, a spacer 4 wide and the 编辑 label are emitted in that order into the
            // caller's row, so they appear side by side.
            case 3:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        // 432 is 48 plus 384, which is 6 placed in the change fields of the second
                        // and third parameters (shifted by 3 and by 6). The mask 8 leaves only the
                        // fourth argument, the 0L, at its default, because the first three count
                        // as passed, including the explicit null.
                        ActionButton.show(EditKt.getEdit(Icons.Filled.INSTANCE), null, PaddingModifier.size(modifier, 16.0F), 0L, composer, 432, 8);
                        SpacerKt.Spacer(PaddingModifier.width(modifier, 4.0F), composer, 0);
                        ActionButton.Text("编辑", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 4, the content of BROWSING_ROWS: six switch rows, each bound to one
            // PrefDelegate taken from Settings.INSTANCE.
            case 4:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    columnScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        Settings settings = Settings.INSTANCE;
                        // 54 is 6 | 48, which fills the change fields of the title and summary
                        // strings, and PrefDelegate.$stable shifted left by 6 fills the third
                        // field, for the delegate. Every switchPreference and cacheValueItem call
                        // in this class passes this same value.
                        CacheSettingsUi.switchPreference("ZIP 当文件夹浏览", "在浏览界面把 zip 归档当文件夹逐页查看", settings.getBrowseZipAsDir(), composer, 54 | (PrefDelegate.$stable << 6));
                        CacheSettingsUi.switchPreference("显示隐藏文件", "列出以 . 开头或服务端标记隐藏的条目", settings.getBrowseShowHiddenFiles(), composer, 54 | (PrefDelegate.$stable << 6));
                        CacheSettingsUi.switchPreference("扫描隐藏文件", "扫描时也纳入隐藏文件/目录", settings.getScanHiddenFiles(), composer, 54 | (PrefDelegate.$stable << 6));
                        CacheSettingsUi.switchPreference("显示虚拟书库", "浏览中显示 @S 虚拟画廊等虚拟条目", settings.getBrowseShowVirtualGalleries(), composer, 54 | (PrefDelegate.$stable << 6));
                        CacheSettingsUi.switchPreference("浏览显示归档页数", "目录列表中显示每个归档的总页数（需要额外读取）", settings.getBrowseArchivePageCount(), composer, 54 | (PrefDelegate.$stable << 6));
                        CacheSettingsUi.switchPreference("返回时回到目录", "从阅读退出后回到浏览目录而不是书架", settings.getAlwaysExitToDir(), composer, 54 | (PrefDelegate.$stable << 6));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Cases 5, 7, 9 and 14 run as lazy-list items. They receive a LazyItemScope and emit a
            // titled group whose body is another renderer of this class.
            case 5:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    itemScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        // BROWSING_ROWS is passed as the group's content. Each group case (5, 7, 9, 14)
                        // passes its own rows constant alongside its title.
                        CacheSettingsUi.settingsGroup("浏览行为", BROWSING_ROWS, composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 6, the content of FOLDER_INDEX_ROWS: a hand-built row for the auto_refresh_smb
            // switch, followed by three switchPreference rows.
            case 6:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    columnScope.getClass();
                    // Only when bits 1 and 2 are both clear does this fill them in: 4 if
                    // changed(columnScope) returns true, otherwise 2. Bits that are already set are kept
                    // as they are.
                    if ((flags & 6) == 0) {
                        flags |= composerScope.changed(columnScope) ? 4 : 2;
                    }
                    // This check uses mask 0x13, so bit 0x02 also counts. Drawing is skipped only
                    // when the masked value is exactly 18. For example, flags = 0 with changed returning
                    // true becomes 4, and 4 & 0x13 = 0, so it draws. Flags = 18 skips.
                    boolean mustRender = (flags & 0x13) != 18;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        // The Android Context comes from LocalContext. It is used both to read the
                        // preference and to build the change handler further down.
                        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                        // The preference is read only when the value returned here equals the empty sentinel.
                        // Otherwise the state object that updateRememberedValue stored earlier is reused, so a change
                        // made outside this screen is not picked up while that value stays stored.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            Object loaded;
                            // Any Throwable from opening or reading "manga_reader" is wrapped in
                            // a Result.Failure instead of being rethrown. A failed read therefore shows the
                            // switch as off rather than crashing the screen.
                            try {
                                // Mode 0 is Context.MODE_PRIVATE. getBoolean returns false when
                                // the key is absent, so a first run also starts the switch
                                // unchecked.
                                loaded = context.getSharedPreferences("manga_reader", 0)
                                        .getBoolean("auto_refresh_smb", false);
                            } catch (Throwable error) {
                                loaded = ResultKt.createFailure(error);
                            }
                            Boolean fallback = Boolean.FALSE;
                            // A Boolean that was read passes through as it is, and only a
                            // Result.Failure is replaced by FALSE. Under structuralEqualityPolicy,
                            // writing a value equal to the current one does not count as a change
                            // for readers.
                            remembered = SnapshotStateKt.mutableStateOf(loaded instanceof Result.Failure ? fallback : loaded, SnapshotStateKt.structuralEqualityPolicy());
                            // Once the state is stored in the slot, later compositions skip this
                            // block and reuse the same MutableState.
                            composer.updateRememberedValue(remembered);
                        }
                        MutableState autoRefreshState = (MutableState) remembered;
                        // The row fills the full width (fraction 1.0) and is passed through
                        // PaddingModifier.paddingVertical with 10. The modifier chain is rebuilt
                        // on every composition that draws.
                        Modifier rowModifier = PaddingModifier.paddingVertical(SizeKt.fillMaxWidth(modifier, 1.0F), 10.0F);
                        // Children are placed from the start and centred vertically, so the text
                        // column and the switch share a middle line. Flags 48 go with the call.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignment.Companion.getCenterVertically(), composer, 48);
                        // The key hash, the CompositionLocal map and the materialized modifier are
                        // captured before the node opens, because they are written into the node
                        // right after it is created or reused.
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        // materializeModifier resolves any composed modifier elements against this
                        // composer before the node exists.
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // startReusableNode opens the row. On the first composition getInserting()
                        // is true and a new node is made from the ComposeUiNode constructor; on
                        // later compositions the existing node is taken with useNode().
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        // The measure policy and the locals go to the node just opened, so these
                        // calls must come after createNode or useNode and before any child node.
                        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composer, setLocals, rowLocals);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is passed to NodeUpdater.updateKeyHash only when getInserting() is true or the current value
                        // does not match rowKeyHash according to Intrinsics.areEqual. An unchanged hash leaves
                        // the value as it is.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            NodeUpdater.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        // rowMaterialized, the setModifier setter, 1.0F and true go to
                        // StringHashLayoutHelpers.boxOf. Its result is what the nested column
                        // materializes as its own modifier. The row node gets no separate
                        // NodeUpdater.set with setModifier in this case.
                        Modifier weightedModifier = StringHashLayoutHelpers.boxOf(composer, rowMaterialized, setModifier, 1.0F, true);
                        // The nested column stacks its children from the top and aligns them to
                        // the start, with flags 0.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignment.Companion.getStart(), composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weightedModifier);
                        // Opens the second node, the text column, inside the row. It uses the same
                        // create-or-reuse choice and the same setters as the row.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composer, setLocals, columnLocals);
                        // Each rememberedValue() call here reads the next slot in order. These key
                        // checks are therefore part of the slot sequence, which must not change
                        // between compositions.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            NodeUpdater.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        // The column's modifier is set last, after the key hash, from the value
                        // that came back through boxOf.
                        NodeUpdater.set(composer, setModifier, columnMaterialized);
                        // 3078 is 6 plus 6 shifted left by 9, marking the first and fourth
                        // parameters, the title and its size. 131062 is 131070 minus 8, which
                        // clears the default bit of the fourth argument, getSp(16).
                        ActionButton.Text("启动自动刷新", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                        // The caption colour is onSurfaceVariant from the Material3 colour scheme
                        // read through LocalColorScheme. The flags 3078 mark only the first and
                        // fourth parameters, so the colour's change field stays 0.
                        long captionSize = TextUnitKt.getSp(12);
                        // The caption uses size 12 and the onSurfaceVariant colour, so the mask is 131058:
                        // 131070 with both bit 4 and bit 8 cleared.
                        ActionButton.Text("打开应用进入书架时自动扫描本源：发现新书、清理服务器上已删除的书。完整网络遍历，书库大时较慢",
                                null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), captionSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 3078, 0, 131058);
                        // This closes the text column. The endNode() after the switch closes the
                        // row. Each startReusableNode() earlier in the row is matched by exactly one endNode(), in
                        // reverse order.
                        composer.endNode();
                        // The switch reads the current state value. Because this is a snapshot
                        // MutableState, reading it here makes this group recompose when the value
                        // changes.
                        boolean checked = (Boolean) autoRefreshState.getValue();
                        // changedInstance compares context with the value stored on the previous
                        // composition and stores the new one. It uses a slot, so it must stay
                        // ahead of the handler's rememberedValue call.
                        boolean contextChanged = composer.changedInstance(context);
                        Object onCheckedChange = composer.rememberedValue();
                        // The handler is rebuilt when changedInstance(context) reports a change or when nothing
                        // is stored yet. Otherwise the stored handler is reused, so it stays tied
                        // to the context and state it was built with.
                        if (contextChanged || onCheckedChange == empty) {
                            // The handler gets the context, this MutableState and byte 0. Case 12
                            // builds the same type with 1 and 2 for its two switches, so the byte
                            // is the only argument that differs between the three handlers.
                            onCheckedChange = new PrefSaveAction(context, autoRefreshState, (byte) 0);
                            composer.updateRememberedValue(onCheckedChange);
                        }
                        // After the handler, the arguments are null, false and 124, with flags 0.
                        // The switch is emitted after the column has closed, so it becomes the
                        // row's second child, after the text.
                        ToggleSwitchContentKt.ToggleSwitchContent(checked, (Function1) onCheckedChange, null, false, 124, composer, 0);
                        // Closes the row. Emits after this go to the enclosing column scope again.
                        composer.endNode();
                        Settings settings = Settings.INSTANCE;
                        PrefDelegate<Boolean> networkFolderIndexCache = settings.getNetworkFolderIndexCache();
                        // prefFlags is equal to 54 | (PrefDelegate.$stable << 6), the value case 4
                        // writes inline. It is computed once here and shared by the three calls
                        // below.
                        int prefFlags = PrefDelegate.$stable << 6 | 0x36;
                        CacheSettingsUi.switchPreference("目录索引缓存", "缓存目录列表与页数信息，二次进入/扫描更快", networkFolderIndexCache, composer, prefFlags);
                        CacheSettingsUi.switchPreference("快速扫描", "增量扫描时跳过深度 peek，更快但新目录信息可能不全", settings.getNetworkFolderIndexQuickScan(), composer, prefFlags);
                        CacheSettingsUi.switchPreference("保存文件标记", "在共享目录写入标记文件辅助识别", settings.getSaveFileMarkers(), composer, prefFlags);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Wraps FOLDER_INDEX_ROWS, kind 6, under the 目录索引与扫描 title.
            case 7:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    itemScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        CacheSettingsUi.settingsGroup("目录索引与扫描", FOLDER_INDEX_ROWS, composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 8, REMOTE_READING_ROWS: one switch followed by three cacheValueItem rows. All
            // take a title, a summary, a PrefDelegate and the shared flags.
            case 8:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    columnScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        Settings settings = Settings.INSTANCE;
                        CacheSettingsUi.switchPreference("禁用阅读网络缓存", "阅读页不落盘缓存（更省空间，但重读需重新下载）", settings.getDisableReaderNetworkCache(), composer, 54 | (PrefDelegate.$stable << 6));
                        // cacheValueItem takes the same four-argument shape as switchPreference,
                        // here with the read-cache size delegate.
                        CacheSettingsUi.cacheValueItem("阅读页缓存预算 (MB)", "流式页缓存的总容量上限", settings.getReadCacheSize(), composer, 54 | (PrefDelegate.$stable << 6));
                        CacheSettingsUi.cacheValueItem("预加载页数", "当前页之外预取的页数", settings.getPreloadImage(), composer, 54 | (PrefDelegate.$stable << 6));
                        CacheSettingsUi.cacheValueItem("下载线程数", "整档下载使用的并发连接数", settings.getMultiThreadDownload(), composer, 54 | (PrefDelegate.$stable << 6));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Wraps REMOTE_READING_ROWS, kind 8, under the 远程阅读 title.
            case 9:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    itemScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        CacheSettingsUi.settingsGroup("远程阅读", REMOTE_READING_ROWS, composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // There is no case 10, so kind 10 goes to the default branch. Case 11 is a lazy item
            // that holds only a spacer 24 high.
            case 11:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    itemScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, flags & 1)) {
                        // Flags 6 mark the spacer's modifier argument in the first change field.
                        SpacerKt.Spacer(PaddingModifier.height(modifier, 24.0F), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 12, TITLE_PARSING_ROWS: two hand-built switch rows, smart_title_smb and then
            // t2s_enabled. Each repeats case 6's sequence of remember, row, column, text and
            // switch.
            case 12:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    // Both rows of this case use these two alignments, so they are fetched once
                    // here, whereas case 6 reads Alignment.Companion inline.
                    Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
                    Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                    columnScope.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composerScope.changed(columnScope) ? 4 : 2;
                    }
                    boolean mustRender = (flags & 0x13) != 18;
                    // dirtyBit is the low bit of flags. Hoisting it behaves the same as passing
                    // flags & 1 directly.
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                        // This is the first remembered slot of the case and holds the smart-title
                        // state. The t2s state uses a later slot, so swapping the two rows would
                        // swap which state each slot returns.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            Object loaded;
                            try {
                                loaded = context.getSharedPreferences("manga_reader", 0)
                                        .getBoolean("smart_title_smb", false);
                            } catch (Throwable error) {
                                loaded = ResultKt.createFailure(error);
                            }
                            Boolean fallback = Boolean.FALSE;
                            remembered = SnapshotStateKt.mutableStateOf(loaded instanceof Result.Failure ? fallback : loaded, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(remembered);
                        }
                        MutableState smartTitleState = (MutableState) remembered;
                        Modifier rowModifier = PaddingModifier.paddingVertical(SizeKt.fillMaxWidth(modifier, 1.0F), 10.0F);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composer, setLocals, rowLocals);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            NodeUpdater.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Modifier weightedModifier = StringHashLayoutHelpers.boxOf(composer, rowMaterialized, setModifier, 1.0F, true);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weightedModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composer, setLocals, columnLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            NodeUpdater.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, columnMaterialized);
                        // Same flags and mask as case 6's title: the label and the 16 size are
                        // supplied.
                        ActionButton.Text("智能解析文件名", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                        long captionSize = TextUnitKt.getSp(12);
                        ActionButton.Text("扫描入库时提取干净书名与卷号（如 Vol.01）；关闭则显示原文件名。固有规则可能误判，改错可长按书名核对原名。仅影响新扫描的书",
                                null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), captionSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 3078, 0, 131058);
                        // Closes the smart-title text column. The endNode() after its switch closes
                        // the row, before the t2s row opens its own pair.
                        composer.endNode();
                        boolean checked = (Boolean) smartTitleState.getValue();
                        boolean contextChanged = composer.changedInstance(context);
                        Object onCheckedChange = composer.rememberedValue();
                        if (contextChanged || onCheckedChange == empty) {
                            // Byte 1 sets this handler apart from case 6's (0) and from the t2s
                            // handler below (2). All three take the context and a MutableState.
                            onCheckedChange = new PrefSaveAction(context, smartTitleState, (byte) 1);
                            composer.updateRememberedValue(onCheckedChange);
                        }
                        ToggleSwitchContentKt.ToggleSwitchContent(checked, (Function1) onCheckedChange, null, false, 124, composer, 0);
                        composer.endNode();
                        // A separate slot holds the t2s state. It is read and seeded the same way
                        // as the smart-title state, but from the t2s_enabled key, and falls back
                        // to FALSE when the key is absent or the read throws.
                        Object rememberedT2s = composer.rememberedValue();
                        if (rememberedT2s == empty) {
                            Object loadedT2s;
                            try {
                                loadedT2s = context.getSharedPreferences("manga_reader", 0).getBoolean("t2s_enabled", false);
                            } catch (Throwable t2sError) {
                                loadedT2s = ResultKt.createFailure(t2sError);
                            }
                            Boolean t2sFallback = Boolean.FALSE;
                            rememberedT2s = SnapshotStateKt.mutableStateOf(loadedT2s instanceof Result.Failure ? t2sFallback : loadedT2s, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(rememberedT2s);
                        }
                        MutableState t2sState = (MutableState) rememberedT2s;
                        // The second row builds a new full-width modifier padded by 10 and a new
                        // centred row policy instead of reusing the first row's values.
                        Modifier t2sRowModifier = PaddingModifier.paddingVertical(SizeKt.fillMaxWidth(modifier, 1.0F), 10.0F);
                        MeasurePolicy t2sRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48);
                        int t2sRowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap t2sRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier t2sRowMaterialized = ComposedModifierKt.materializeModifier(composer, t2sRowModifier);
                        ComposeUiNode.Companion.getClass();
                        // The node constructor is fetched again. It is the factory for both t2s
                        // nodes when the composer is inserting.
                        Function0 t2sNodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(t2sNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 t2sSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composer, t2sSetMeasurePolicy, t2sRowPolicy);
                        Function2 t2sSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composer, t2sSetLocals, t2sRowLocals);
                        Function2 t2sSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // Same key-hash rule as for the earlier rows, applied to the t2s row's own
                        // hash. It also reads a slot, so its position in the sequence matters.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), t2sRowKeyHash)) {
                            NodeUpdater.updateKeyHash(t2sRowKeyHash, composer, t2sRowKeyHash, t2sSetKeyHash);
                        }
                        Function2 t2sSetModifier = ComposeUiNode.Companion.getSetModifier();
                        Modifier t2sWeightedModifier = StringHashLayoutHelpers.boxOf(composer, t2sRowMaterialized, t2sSetModifier, 1.0F, true);
                        MeasurePolicy t2sColumnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                        int t2sColumnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap t2sColumnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier t2sColumnMaterialized = ComposedModifierKt.materializeModifier(composer, t2sWeightedModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(t2sNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, t2sSetMeasurePolicy, t2sColumnPolicy);
                        NodeUpdater.set(composer, t2sSetLocals, t2sColumnLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), t2sColumnKeyHash)) {
                            NodeUpdater.updateKeyHash(t2sColumnKeyHash, composer, t2sColumnKeyHash, t2sSetKeyHash);
                        }
                        NodeUpdater.set(composer, t2sSetModifier, t2sColumnMaterialized);
                        // The t2s title has the same flags and mask as the other switch titles:
                        // label and 16 size supplied.
                        ActionButton.Text("繁体标题转简体", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                        long t2sCaptionSize = TextUnitKt.getSp(12);
                        ActionButton.Text("全局开关（本地/WebDAV/SMB 统一生效）；关 = 保留繁体原字。仅影响新扫描的书",
                                null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), t2sCaptionSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 3078, 0, 131058);
                        // Closes the t2s text column. The endNode() after the switch closes the t2s
                        // row, which completes the two open/close pairs for this row.
                        composer.endNode();
                        boolean t2sChecked = (Boolean) t2sState.getValue();
                        boolean t2sContextChanged = composer.changedInstance(context);
                        Object onT2sCheckedChange = composer.rememberedValue();
                        if (t2sContextChanged || onT2sCheckedChange == empty) {
                            // Byte 2 marks the t2s handler. Like the others, it is rebuilt only
                            // when the context changes or when no handler is stored yet.
                            onT2sCheckedChange = new PrefSaveAction(context, t2sState, (byte) 2);
                            composer.updateRememberedValue(onT2sCheckedChange);
                        }
                        ToggleSwitchContentKt.ToggleSwitchContent(t2sChecked, (Function1) onT2sCheckedChange, null, false, 124, composer, 0);
                        // The last close in this case. Its three rows of switches (auto-refresh in
                        // case 6; smart title and t2s here) each end with exactly two endNode()
                        // calls.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 13, CONNECTION_ROWS: four protocol switches and one numeric cacheValueItem, all
            // with the shared flags value.
            case 13:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    columnScope.getClass();
                    // Because noChange is false, the ternary gives exactly (flags & 0x11) != 16.
                    // Cases 14 to 23 use the same form.
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        Settings settings = Settings.INSTANCE;
                        CacheSettingsUi.switchPreference("仅使用 SMB3 协议", "只协商 SMB3（部分老 NAS/路由器共享需关闭）", settings.getSmb3Only(), composer, 54 | (PrefDelegate.$stable << 6));
                        CacheSettingsUi.switchPreference("加密数据传输", "SMB 报文加密，更安全但速度略降", settings.getSmbEncryptData(), composer, 54 | (PrefDelegate.$stable << 6));
                        CacheSettingsUi.switchPreference("异步传输模式", "网络收发异步化，高延迟网络更稳", settings.getSmbAsyncTransport(), composer, 54 | (PrefDelegate.$stable << 6));
                        CacheSettingsUi.switchPreference("阅读安全并发", "低配设备建议开：降低并发连接与操作数，更稳但略慢", settings.getSmbReaderSafeConcurrency(), composer, 54 | (PrefDelegate.$stable << 6));
                        CacheSettingsUi.cacheValueItem("SMB 多路复用 (ops/session)", "每条 TCP 连接上重叠的文件/列表操作数（1-20，默认 10）", settings.getSmbOpsPerSession(), composer, 54 | (PrefDelegate.$stable << 6));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // One lazy item emits two groups in order, TITLE_PARSING_ROWS and then
            // CONNECTION_ROWS, so both sit under this single item.
            case 14:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    itemScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        CacheSettingsUi.settingsGroup("书名解析", TITLE_PARSING_ROWS, composer, 54);
                        CacheSettingsUi.settingsGroup("连接与协议", CONNECTION_ROWS, composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Cases 15 to 18, 20 to 23 and 26 are row-scope labels. Those with getSp(12) pass
            // flags 3078 and a mask with bit 8 cleared, and those coloured with
            // ThemeAccess.colors(composer).error clear bit 4.
            case 15:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        // The 12 size is the fourth argument, so the mask is 131062 (131070 minus
                        // 8) and the flags are 3078.
                        ActionButton.Text("重算本页", null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        long labelSize = TextUnitKt.getSp(12);
                        // 131058 clears both the colour default bit (4) and the size default bit
                        // (8). The flags 3078 still mark only the label and size fields, so the
                        // error colour's field is 0.
                        ActionButton.Text("卸载", null, ThemeAccess.colors(composer).error, labelSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        ActionButton.Text("重下/换包 · 对照表", null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        // The error colour is passed while the size stays 0L, so the mask is
                        // 131066, which is 131070 minus 4. The flags 6 mark only the label.
                        ActionButton.Text("清空实时缓存（不动自动保存产物）", null, ThemeAccess.colors(composer).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Case 19 takes a ColumnScope instead of a RowScope and emits a padded note rather
            // than a button label.
            case 19:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    columnScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        Modifier noticeModifier = PaddingModifier.padding(modifier, 12.0F);
                        // Flags 3120 are 48 plus 3072, marking the modifier (second) and size
                        // (fourth) fields. The mask 131056 is 131070 minus 14, which clears the
                        // modifier, colour and size default bits (2, 4 and 8).
                        long noticeSize = TextUnitKt.getSp(12);
                        ActionButton.Text("本书未关联到书架条目。离线增强与产物管理不可用；本次阅读（实时增强）不受影响，可到上一页使用。",
                                noticeModifier, ThemeAccess.colors(composer).onSurfaceVariant, noticeSize, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 3120, 0, 131056);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // A label at size 12, with the same flags and mask as case 15.
            case 20:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        ActionButton.Text("去改 ›", null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // A plain label with default styling, using flags 6 and mask 131070 as cases 0 to 2
            // do.
            case 21:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        ActionButton.Text("加入增强队列", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // The same plain-label form as case 21, with flags 6 and mask 131070.
            case 22:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        ActionButton.Text("查看增强队列与缓存管理", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // An error-coloured label at the default size, with the same flags and mask as case
            // 18.
            case 23:
                {
                    RowScope actionScope = (RowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    actionScope.getClass();
                    boolean mustRender = (flags & 0x11) != 16 ? true : noChange;
                    int dirtyBit = flags & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(mustRender, dirtyBit)) {
                        ActionButton.Text("清除本书自动保存产物", null, ThemeAccess.colors(composer).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 26 is handled in a separate method, which returns Unit.INSTANCE like the inline
            // cases.
            case 26:
                return renderRestoreSpeedLabel(scopeArg, composerArg, changedArg);
            // Every byte value without a case ends here. The message includes the kind, so the
            // value that failed is visible.
            default:
                throw new IllegalStateException("SettingsSectionRenderer kind " + kind + " is not built (see SettingsSectionRendererUnbuilt.txt)");
        }
    }

    /**
     * Uses the same cast, null check, draw test and skip flow as cases 15 and 17. It emits the
     * 恢复加速 label at size 12, with flags 3078 and mask 131062.
     */
    private final Object renderRestoreSpeedLabel(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope actionScope = (RowScope) scopeArg;
        Composer composerScope = (Composer) composerArg;
        int flags = (Integer) changedArg;
        actionScope.getClass();
        boolean mustRender = (flags & 0x11) != 16;
        int dirtyBit = flags & 1;
        Composer composer = composerScope;
        if (composer.shouldExecute(mustRender, dirtyBit)) {
            ActionButton.Text("恢复加速", null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
