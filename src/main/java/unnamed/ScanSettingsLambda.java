package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.data.Bookshelf;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.ReaderConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One class holds the bodies of several composable lambdas. The constructor fixes `variant`, and
 * `invoke` switches on it to pick a body. Each body casts the five captured fields to the types it
 * expects, so a field written by one constructor must be read back under the same name by the
 * matching body.
 */
public final class ScanSettingsLambda implements SuspendFunction3 {
    // Selects which composable body invoke runs.
    public final byte variant;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object first;
    public final Object third;

    /**
     * This constructor always builds variant 8 (`checkMissingFiles`). That body reads `second` as
     * the DAO, `first` as the task list state, and `fourth`, `fifth`, `third` as the clear,
     * missing and pending states.
     */
    public ScanSettingsLambda(MangaDao second, ReadableState first, MutableState fourth, MutableState fifth, MutableState third) {
        variant = 8;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
    }

    /**
     * Variant 7. Shows the rebuild button while `progress` holds null. While a rebuild is running
     * it shows a button labelled with the done/total counts instead, wired to a callback that
     * takes `running`, `result` and `progress`.
     */
    private final Object rebuildAutoTags(Object scopeArg, Object composerArg, Object changedArg) {
        AtomicBoolean running = (AtomicBoolean) this.second;
        CoroutineScope scope = (CoroutineScope) this.first;
        Context context = (Context) this.third;
        MutableState progress = (MutableState) this.fourth;
        MutableState result = (MutableState) this.fifth;
        ColumnContentScope column = (ColumnContentScope) scopeArg;
        Composer composerScope = (Composer) composerArg;
        int changed = (Integer) changedArg;
        column.getClass();
        // Bits 0 and 4 of `changed` decide the skip. Only the value 16 (bit 4 set, bit 0 clear)
        // allows skipping. A set bit 0 forces execution, and so does any other combination.
        boolean needsUpdate = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerScope;
        if (composer.shouldExecute(forceFlag, needsUpdate)) {
            long subtitleSize = TextUnits.textSize(12);
            ActionButton.render("\u6309\u4e0a\u65b9\u52fe\u9009\u7684\u5b57\u6bb5\uff0c\u4ece\u6bcf\u672c\u4e66\u7684 ComicInfo.xml \u91cd\u5efa\u81ea\u52a8\u6807\u7b7e\uff08\u624b\u52a8\u6807\u7b7e\u4e0d\u53d7\u5f71\u54cd\uff09",
                    null, ((TextStyle) composer.consume(LocalTextSize.current)).secondaryColor, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            // Adds the 6 dp spacer and reads `progress` in one call. The result picks between the
            // idle branch and the running branch.
            ObjectPair current = (ObjectPair) Spacers.spaceAndRead(ModifierCompanion.INSTANCE, 6.0F, composer, progress);
            EmptyMarker empty = ComposerEmpty.VALUE;
            if (current == null) {
                // Each branch opens a replace group with its own key. Switching between idle and
                // running then replaces the slots instead of reusing them under the wrong shape.
                composer.startReplaceGroup(-8997095);
                // The callback is rebuilt whenever `running`, `scope` or `context` is a different
                // instance. `progress` and `result` are left out of the key. Those states are
                // assumed to keep their identity for the life of this composition.
                boolean invalid = composer.changedInstance(running) | composer.changedInstance(scope) | composer.changedInstance(context);
                Object onClick = composer.rememberedValue();
                // The `empty` check covers the first composition, when no value has been
                // remembered yet.
                if (invalid || onClick == empty) {
                    LibraryActionTask task = new LibraryActionTask(scope, progress, result, context, running);
                    composer.updateRememberedValue(task);
                    onClick = task;
                }
                Buttons.textButton((Function0) onClick, null, false, null, null, null, RebuildContents.BUTTON_LABEL, composer, 805306368, 510);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-8546417);
                // Reads `progress` a second time rather than reusing `current`. Both reads happen
                // in the same composition pass, and the value is known to be non-null here.
                ObjectPair value = (ObjectPair) progress.getValue();
                value.getClass();
                // Progress is a pair of numbers: `first` is the count done and `second` is the
                // total. For example, (3, 10) gives the label for 3 of 10.
                int done = ((Number) value.first).intValue();
                int total = ((Number) value.second).intValue();
                boolean invalid = composer.changedInstance(running);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == empty) {
                    // Keyed only on `running`. The callback receives `running`, `result` and
                    // `progress` and takes kind 26.
                    onClick = new ChangeCallback(running, result, progress, (byte) 26);
                    composer.updateRememberedValue(onClick);
                }
                Buttons.textButton((Function0) onClick, null, false, null, null, null, Objects2.composableLambda(2062386723, new ProgressLabel(done, total), composer), composer,
                        805306368, 510);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 8. Draws up to two buttons in a row. The clear button appears when at least one task
     * is Completed or Failed. The cleanup button appears when a Completed task has a positive
     * size, a non-null path and no file at that path.
     */
    private final Object checkMissingFiles(Object scopeArg, Object composerArg, Object changedArg) {
        MangaDao dao = (MangaDao) this.second;
        ReadableState tasks = (ReadableState) this.first;
        MutableState clearState = (MutableState) this.fourth;
        MutableState missingState = (MutableState) this.fifth;
        MutableState pendingState = (MutableState) this.third;
        RowContentScope row = (RowContentScope) scopeArg;
        Composer composerScope = (Composer) composerArg;
        int changed = (Integer) changedArg;
        row.getClass();
        boolean needsUpdate = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerScope;
        if (composer.shouldExecute(forceFlag, needsUpdate)) {
            // The list is read once for the clear button. It is read again, separately, for the
            // cleanup button further down.
            List taskList = (List) tasks.getValue();
            DownloadStatus completed = DownloadStatus.Completed;
            EmptyMarker empty = ComposerEmpty.VALUE;
            // The labelled block lets the loop leave through `break` as soon as the first
            // qualifying task has drawn the button. The button is therefore drawn at most once,
            // however many tasks qualify.
            clearButton: {
                // An empty list skips the loop and reaches the empty group below.
                if (taskList == null || !taskList.isEmpty()) {
                    Iterator iterator = taskList.iterator();
                    while (iterator.hasNext()) {
                        DownloadStatus status = ((DownloadTask) iterator.next()).status;
                        // Tasks in any other status are skipped. Only Completed and Failed show
                        // the clear button.
                        if (status != completed && status != DownloadStatus.Failed) {
                            continue;
                        }
                        composer.startReplaceGroup(-301346438);
                        Object onClick = composer.rememberedValue();
                        // No instance keys are checked. The reset action is created once and then
                        // reused for as long as this slot lives.
                        if (onClick == empty) {
                            onClick = new StateResetAction(clearState, (byte) 18);
                            composer.updateRememberedValue(onClick);
                        }
                        Buttons.textButton((Function0) onClick, null, false, null, null, null, ComposeUtils.CLEAR_LABEL, composer, 805306374, 510);
                        composer.end(false);
                        break clearButton;
                    }
                }
                // An empty replace group with its own key stands in for the button when none is
                // drawn. This keeps the group shape of the row the same for both outcomes.
                composer.startReplaceGroup(-301186912);
                composer.end(false);
            }
            List currentTasks = (List) tasks.getValue();
            missingButton: {
                if (currentTasks == null || !currentTasks.isEmpty()) {
                    Iterator iterator = currentTasks.iterator();
                    DownloadTask task;
                    DownloadStatus status;
                    String path;
                    // Searches for the first Completed task with a non-null path, a positive
                    // `fileSize` and no file on disk. `File.exists()` runs on every candidate, so
                    // each recomposition touches the filesystem once per Completed task.
                    do {
                        if (!iterator.hasNext()) {
                            // No task matched, so control jumps to the empty placeholder group.
                            break missingButton;
                        }
                        task = (DownloadTask) iterator.next();
                        status = task.status;
                        path = task.filePath;
                    } while (status != completed || path == null || task.fileSize <= 0L || new File(path).exists());
                    composer.startReplaceGroup(-300970594);
                    // The callback is rebuilt only when the DAO instance changes. It writes to
                    // `missingState` and `pendingState`.
                    boolean invalid = composer.changedInstance(dao);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == empty) {
                        onClick = new ChangeCallback(dao, missingState, pendingState, (byte) 27);
                        composer.updateRememberedValue(onClick);
                    }
                    Buttons.textButton((Function0) onClick, null, false, null, null, null, ComposeUtils.CLEANUP_LABEL, composer, 805306368, 510);
                    composer.end(false);
                    // Returns straight after drawing the button. The empty placeholder group below
                    // is emitted only when nothing matched.
                    return Unit.INSTANCE;
                }
            }
            composer.startReplaceGroup(-300630400);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 9. A full-width button is disabled while `busy` is true. Its label is a composable
     * that also reads `busy`.
     */
    private final Object renderRefreshToggle(Object scopeArg, Object composerArg, Object changedArg) {
        CoroutineScope scope = (CoroutineScope) this.first;
        // In this variant `second` holds the Context and `first` holds the coroutine scope. This
        // matches the six-argument scope constructor.
        Context context = (Context) this.second;
        MutableState busy = (MutableState) this.fourth;
        MutableState progressState = (MutableState) this.fifth;
        MutableState resultState = (MutableState) this.third;
        ItemScope item = (ItemScope) scopeArg;
        Composer composerScope = (Composer) composerArg;
        int changed = (Integer) changedArg;
        item.getClass();
        boolean needsUpdate = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerScope;
        if (composer.shouldExecute(forceFlag, needsUpdate)) {
            // `busy` must hold a non-null Boolean, because unboxing a null here would throw.
            boolean enabled = !(Boolean) busy.getValue();
            Modifier2 modifier = PaddingModifier.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            // The refresh action is keyed on the scope and the context. The three states are
            // captured without being part of the key.
            boolean invalid = composer.changedInstance(scope) | composer.changedInstance(context);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == ComposerEmpty.VALUE) {
                onClick = new RefreshAction(scope, context, busy, progressState, resultState);
                composer.updateRememberedValue(onClick);
            }
            Buttons.button((Function0) onClick, modifier, enabled, null, null, null, null, Objects2.composableLambda(-308487307, new RefreshLabel(busy, (byte) 11), composer), composer, 805306416,
                    504);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Copies every field into locals once, before the switch, so each case reads the same
        // values.
        byte variant = this.variant;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        EmptyMarker empty = ComposerEmpty.VALUE;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean falseFlag = false;
        // The case numbers must match the `variant` values set by the constructors and by the
        // callers that pass `kind`.
        switch (variant) {
            case 0:
                {
                    // Variant 0. Either a centred empty message while scanning has produced
                    // nothing yet, or a lazy list of progress entries.
                    CoroutineScope scope = (CoroutineScope) first;
                    MangaDao repo = (MangaDao) second;
                    SuspendFunction2 bgScan = (SuspendFunction2) third;
                    ReadableState scanning = (MutableState) fourth;
                    ReadableState progress = (MutableState) fifth;
                    InnerPadding padding = (InnerPadding) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    padding.getClass();
                    // When the caller left the stability bits (1–2) of the parameter unset, they
                    // are filled in from a comparison. The value becomes 4 if `padding` changed
                    // and 2 if it is the same, so the skip test below sees a definite state.
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composerScope).changed(padding) ? 4 : 2;
                    }
                    // Here the mask takes in bits 0, 1 and 4. Skipping is allowed only at exactly
                    // 18, which means bit 4 is set, `padding` is unchanged (2) and bit 0 (force)
                    // is clear.
                    boolean needsUpdate = (changed & 0x13) != 18;
                    ComposerImpl composer = (ComposerImpl) composerScope;
                    if (composer.shouldExecute(changed & 1, needsUpdate)) {
                        // The empty message shows only when a scan is running and the progress
                        // list is still empty. In every other state, the list is shown.
                        if ((Boolean) scanning.getValue() && ((List) progress.getValue()).isEmpty()) {
                            composer.startReplaceGroup(1323451558);
                            Modifier2 boxModifier = Paddings.padding(modifierCompanion, padding).then(PaddingModifier.FILL_MAX_SIZE);
                            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
                            // The compound key hash has to be read before the node starts. It is
                            // written into the node only when inserting or when it differs from
                            // the remembered value.
                            int keyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap locals = composer.currentCompositionLocalMap();
                            Modifier2 materialized = ComposeUtils.materializeModifier(composer, boxModifier);
                            NodeCompanion.INSTANCE.getClass();
                            NodeConstructor constructor = PreferenceKeys.CONSTRUCTOR;
                            composer.startReusableNode();
                            // The node is created on first insertion. On later passes the existing
                            // node is reused, and only the setters run.
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            TimeoutKt.set(composer, PreferenceKeys.SET_MEASURE_POLICY, boxPolicy);
                            TimeoutKt.set(composer, PreferenceKeys.SET_LOCAL_MAP, locals);
                            NodeSetter setKeyHash = PreferenceKeys.SET_KEY_HASH;
                            if (composer.inserting || !Objects2.equal(composer.rememberedValue(), keyHash)) {
                                GroupUpdater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            TimeoutKt.set(composer, PreferenceKeys.SET_MODIFIER, materialized);
                            ActionButton.render("\u8fd8\u6ca1\u6709\u9605\u8bfb\u8bb0\u5f55", null, ((TextStyle) composer.consume(LocalTextSize.current)).secondaryColor, 0L, null,
                                    0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                            // The first `end(true)` closes the reusable node and the second closes
                            // the replace group. They must match the two starts above.
                            composer.end(true);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1323704332);
                            // The list fills the padded area, wraps its height and is capped at
                            // 640 dp wide, so it stays readable on wide screens.
                            Modifier2 listModifier = PaddingModifier.widthIn(PaddingModifier.wrapContentHeight(Paddings.padding(modifierCompanion, padding).then(PaddingModifier.FILL_MAX_SIZE), 2), 640.0F);
                            PaddingValuesImpl contentPadding = new PaddingValuesImpl(12.0F, 8.0F, 12.0F, 8.0F);
                            // `bgScan` is compared with `changed` rather than `changedInstance`.
                            // The list content is rebuilt when the scope, the repository or the
                            // scan function differs.
                            boolean invalid = composer.changedInstance(scope) | composer.changedInstance(repo) | composer.changed(bgScan);
                            Object content = composer.rememberedValue();
                            if (invalid || content == empty) {
                                ListContent listContent = new ListContent(progress, scope, repo, bgScan, (byte) 6);
                                composer.updateRememberedValue(listContent);
                                content = listContent;
                            }
                            LazyLists.column(listModifier, null, contentPadding, null, null, null, false, null, (Callback) content, composer, 384, 506);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 1. The reader-settings list uses 10 dp spacing and 120 dp of bottom padding,
            // so the last item can scroll clear of any bottom overlay.
            case 1:
                {
                    SharedPreferences preferences = (SharedPreferences) first;
                    MutableState tapToScroll = (MutableState) fourth;
                    MutableState toolbarFadeOnOpen = (MutableState) fifth;
                    // In this variant, `second` and `third` hold states, not the scope or context.
                    // This matches the five-state constructor.
                    MutableState immersiveReading = (MutableState) second;
                    MutableState strictExitToRead = (MutableState) third;
                    InnerPadding padding = (InnerPadding) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    padding.getClass();
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composerScope).changed(padding) ? 4 : 2;
                    }
                    boolean needsUpdate = (changed & 0x13) != 18;
                    ComposerImpl composer = (ComposerImpl) composerScope;
                    if (composer.shouldExecute(changed & 1, needsUpdate)) {
                        Modifier2 listModifier = Paddings.padding(PaddingModifier.FILL_MAX_SIZE, padding);
                        PaddingValuesImpl contentPadding = new PaddingValuesImpl(16.0F, 12.0F, 16.0F, 120.0F);
                        SpacedArrangement spacing = new SpacedArrangement(10.0F, true, new SpacingAlignment((byte) 6));
                        // The content is rebuilt only when the preferences instance changes. The
                        // four state objects are assumed to keep their identity.
                        boolean invalid = composer.changedInstance(preferences);
                        Object content = composer.rememberedValue();
                        if (invalid || content == empty) {
                            SettingsListContent settingsContent = new SettingsListContent(tapToScroll, preferences, toolbarFadeOnOpen, immersiveReading, strictExitToRead, (byte) 4);
                            composer.updateRememberedValue(settingsContent);
                            content = settingsContent;
                        }
                        LazyLists.column(listModifier, null, contentPadding, spacing, null, null, false, null, (Callback) content, composer, 24576, 490);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 2. Four settings rows follow the same pattern: a row node, a weighted text
            // column, a switch, and then `end(true)` for the row. A dialog opener comes last.
            case 2:
                {
                    SharedPreferences preferences = (SharedPreferences) second;
                    MutableState checkArchives = (MutableState) fourth;
                    MutableState autoRefresh = (MutableState) fifth;
                    CoroutineScope scope = (CoroutineScope) first;
                    Context context = (Context) third;
                    ColumnContentScope column = (ColumnContentScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    column.getClass();
                    boolean needsUpdate = (changed & 0x11) != 16;
                    ComposerImpl composer = (ComposerImpl) composerScope;
                    if (composer.shouldExecute(changed & 1, needsUpdate)) {
                        // Each row fills the width with 10 dp of vertical padding. The trailing 1
                        // is the defaults mask that leaves the horizontal padding at its default.
                        Modifier2 archiveRowModifier = Paddings.paddingSymmetric(PaddingModifier.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 10.0F, 1);
                        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                        HorizontalArrangement rowStart = Arrangements.START;
                        RowPolicy archiveRowPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48);
                        int archiveRowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap archiveRowLocals = composer.currentCompositionLocalMap();
                        Modifier2 archiveRowMaterialized = ComposeUtils.materializeModifier(composer, archiveRowModifier);
                        NodeCompanion.INSTANCE.getClass();
                        NodeConstructor constructor = PreferenceKeys.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = PreferenceKeys.SET_MEASURE_POLICY;
                        TimeoutKt.set(composer, setPolicy, archiveRowPolicy);
                        NodeSetter setLocals = PreferenceKeys.SET_LOCAL_MAP;
                        TimeoutKt.set(composer, setLocals, archiveRowLocals);
                        NodeSetter setKeyHash = PreferenceKeys.SET_KEY_HASH;
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), archiveRowHash)) {
                            GroupUpdater.setKeyHash(archiveRowHash, composer, archiveRowHash, setKeyHash);
                        }
                        NodeSetter setModifier = PreferenceKeys.SET_MODIFIER;
                        TimeoutKt.set(composer, setModifier, archiveRowMaterialized);
                        // Weight 1 lets the text column take all the remaining width, which pushes
                        // the switch to the end of the row.
                        Modifier2 archiveTextModifier = RowContentScope.weight(modifierCompanion, 1.0F);
                        HorizontalAlignment columnStart = Alignments.START;
                        VerticalArrangement columnTop = Arrangements.TOP;
                        ColumnPolicy archiveColumnPolicy = ColumnLayout.measurePolicy(columnTop, columnStart, composer, 0);
                        int archiveColumnHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap archiveColumnLocals = composer.currentCompositionLocalMap();
                        Modifier2 archiveColumnMaterialized = ComposeUtils.materializeModifier(composer, archiveTextModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        TimeoutKt.set(composer, setPolicy, archiveColumnPolicy);
                        TimeoutKt.set(composer, setLocals, archiveColumnLocals);
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), archiveColumnHash)) {
                            GroupUpdater.setKeyHash(archiveColumnHash, composer, archiveColumnHash, setKeyHash);
                        }
                        TimeoutKt.set(composer, setModifier, archiveColumnMaterialized);
                        ActionButton.render("\u626b\u63cf\u65f6\u6821\u9a8c\u538b\u7f29\u5305\u5185\u5bb9", null, 0L, TextUnits.textSize(16), null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                        long archiveSubtitleSize = TextUnits.textSize(12);
                        LocalKey themeKey = LocalTextSize.current;
                        ActionButton.render("\u5f00\u542f\u540e\uff1a.zip/.cbz \u987b\u5185\u90e8\u542b\u56fe\u624d\u89c6\u4e3a\u6f2b\u753b\n\u9632\u6b62\u975e\u6f2b\u753b archive \u88ab\u8bef\u8bc6\u522b\n\u4ee3\u4ef7\uff1a\u5927\u4e66\u5e93\u626b\u63cf\u4f1a\u53d8\u6162",
                                null, ((TextStyle) composer.consume(themeKey)).secondaryColor, archiveSubtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                131058);
                        // Closes the text column. The `end(true)` after the switch closes the row.
                        composer.end(true);
                        boolean checkArchivesOn = (Boolean) checkArchives.getValue();
                        boolean archivePrefsChanged = composer.changedInstance(preferences);
                        Object onCheckArchives = composer.rememberedValue();
                        // The switch callback is rebuilt when the preferences instance changes.
                        // The byte passed to `ComposeInvoker` (0–3) selects which preference a
                        // toggle writes.
                        if (archivePrefsChanged || onCheckArchives == empty) {
                            onCheckArchives = new ComposeInvoker(preferences, checkArchives, (byte) 0);
                            composer.updateRememberedValue(onCheckArchives);
                        }
                        SwitchRow.render(checkArchivesOn, (Callback) onCheckArchives, null, false, null, composer, 0, 124);
                        composer.end(true);
                        Modifier2 refreshRowModifier = Paddings.paddingSymmetric(PaddingModifier.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 10.0F, 1);
                        RowPolicy refreshRowPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48);
                        int refreshRowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap refreshRowLocals = composer.currentCompositionLocalMap();
                        Modifier2 refreshRowMaterialized = ComposeUtils.materializeModifier(composer, refreshRowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        TimeoutKt.set(composer, setPolicy, refreshRowPolicy);
                        TimeoutKt.set(composer, setLocals, refreshRowLocals);
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), refreshRowHash)) {
                            GroupUpdater.setKeyHash(refreshRowHash, composer, refreshRowHash, setKeyHash);
                        }
                        TimeoutKt.set(composer, setModifier, refreshRowMaterialized);
                        Modifier2 refreshTextModifier = RowContentScope.weight(modifierCompanion, 1.0F);
                        ColumnPolicy refreshColumnPolicy = ColumnLayout.measurePolicy(columnTop, columnStart, composer, 0);
                        int refreshColumnHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap refreshColumnLocals = composer.currentCompositionLocalMap();
                        Modifier2 refreshColumnMaterialized = ComposeUtils.materializeModifier(composer, refreshTextModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        TimeoutKt.set(composer, setPolicy, refreshColumnPolicy);
                        TimeoutKt.set(composer, setLocals, refreshColumnLocals);
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), refreshColumnHash)) {
                            GroupUpdater.setKeyHash(refreshColumnHash, composer, refreshColumnHash, setKeyHash);
                        }
                        TimeoutKt.set(composer, setModifier, refreshColumnMaterialized);
                        ActionButton.render("\u542f\u52a8\u81ea\u52a8\u5237\u65b0", null, 0L, TextUnits.textSize(16), null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 3078, 0, 131062);
                        long refreshSubtitleSize = TextUnits.textSize(12);
                        ActionButton.render("\u6253\u5f00\u5e94\u7528\u65f6\u81ea\u52a8\u626b\u63cf\u672c\u5730\u6587\u4ef6\u5939\u53d1\u73b0\u65b0\u4e66",
                                null, ((TextStyle) composer.consume(themeKey)).secondaryColor, refreshSubtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                131058);
                        composer.end(true);
                        boolean autoRefreshOn = (Boolean) autoRefresh.getValue();
                        boolean refreshPrefsChanged = composer.changedInstance(preferences);
                        Object onAutoRefresh = composer.rememberedValue();
                        if (refreshPrefsChanged || onAutoRefresh == empty) {
                            onAutoRefresh = new ComposeInvoker(preferences, autoRefresh, (byte) 1);
                            composer.updateRememberedValue(onAutoRefresh);
                        }
                        SwitchRow.render(autoRefreshOn, (Callback) onAutoRefresh, null, false, null, composer, 0, 124);
                        composer.end(true);
                        // The preference-backed state is remembered in this slot on first
                        // composition and read back from it afterwards. This relies on the slot
                        // order staying the same from one pass to the next, so no calls that touch
                        // remembered slots should be inserted before it. Defaults to false.
                        Object storedTitle = composer.rememberedValue();
                        MutableState smartTitle = (MutableState) (storedTitle == empty ? MiscHelpersKt.rememberBooleanPreference(preferences, "smart_title", false, composer) : storedTitle);
                        Modifier2 titleRowModifier = Paddings.paddingSymmetric(PaddingModifier.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 10.0F, 1);
                        RowPolicy titleRowPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48);
                        int titleRowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap titleRowLocals = composer.currentCompositionLocalMap();
                        Modifier2 titleRowMaterialized = ComposeUtils.materializeModifier(composer, titleRowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        TimeoutKt.set(composer, setPolicy, titleRowPolicy);
                        TimeoutKt.set(composer, setLocals, titleRowLocals);
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), titleRowHash)) {
                            GroupUpdater.setKeyHash(titleRowHash, composer, titleRowHash, setKeyHash);
                        }
                        TimeoutKt.set(composer, setModifier, titleRowMaterialized);
                        Modifier2 titleTextModifier = RowContentScope.weight(modifierCompanion, 1.0F);
                        ColumnPolicy titleColumnPolicy = ColumnLayout.measurePolicy(columnTop, columnStart, composer, 0);
                        int titleColumnHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap titleColumnLocals = composer.currentCompositionLocalMap();
                        Modifier2 titleColumnMaterialized = ComposeUtils.materializeModifier(composer, titleTextModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        TimeoutKt.set(composer, setPolicy, titleColumnPolicy);
                        TimeoutKt.set(composer, setLocals, titleColumnLocals);
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), titleColumnHash)) {
                            GroupUpdater.setKeyHash(titleColumnHash, composer, titleColumnHash, setKeyHash);
                        }
                        TimeoutKt.set(composer, setModifier, titleColumnMaterialized);
                        ActionButton.render("\u667a\u80fd\u89e3\u6790\u6587\u4ef6\u540d", null, 0L, TextUnits.textSize(16), null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 3078, 0, 131062);
                        long titleSubtitleSize = TextUnits.textSize(12);
                        ActionButton.render("\u626b\u63cf\u5165\u5e93\u65f6\u63d0\u53d6\u5e72\u51c0\u4e66\u540d\u4e0e\u5377\u53f7\uff08\u5982 Vol.01\uff09\uff1b\u5173\u95ed\u5219\u663e\u793a\u539f\u6587\u4ef6\u540d\u3002\u56fa\u6709\u89c4\u5219\u53ef\u80fd\u8bef\u5224\uff0c\u6539\u9519\u53ef\u957f\u6309\u4e66\u540d\u6838\u5bf9\u539f\u540d\u3002\u4ec5\u5f71\u54cd\u65b0\u626b\u63cf\u7684\u4e66\uff0c\u5df2\u5165\u5e93\u4e66\u540d\u4e0d\u53d8",
                                null, ((TextStyle) composer.consume(themeKey)).secondaryColor, titleSubtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                131058);
                        composer.end(true);
                        boolean smartTitleOn = (Boolean) smartTitle.getValue();
                        boolean titlePrefsChanged = composer.changedInstance(preferences);
                        Object onSmartTitle = composer.rememberedValue();
                        if (titlePrefsChanged || onSmartTitle == empty) {
                            onSmartTitle = new ComposeInvoker(preferences, smartTitle, (byte) 2);
                            composer.updateRememberedValue(onSmartTitle);
                        }
                        SwitchRow.render(smartTitleOn, (Callback) onSmartTitle, null, false, null, composer, 0, 124);
                        composer.end(true);
                        Object storedT2s = composer.rememberedValue();
                        // Same pattern as `smart_title`, using the `t2s_enabled` key and a default
                        // of false.
                        MutableState t2sEnabled = (MutableState) (storedT2s == empty ? MiscHelpersKt.rememberBooleanPreference(preferences, "t2s_enabled", false, composer) : storedT2s);
                        Modifier2 t2sRowModifier = Paddings.paddingSymmetric(PaddingModifier.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 10.0F, 1);
                        RowPolicy t2sRowPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48);
                        int t2sRowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap t2sRowLocals = composer.currentCompositionLocalMap();
                        Modifier2 t2sRowMaterialized = ComposeUtils.materializeModifier(composer, t2sRowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        TimeoutKt.set(composer, setPolicy, t2sRowPolicy);
                        TimeoutKt.set(composer, setLocals, t2sRowLocals);
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), t2sRowHash)) {
                            GroupUpdater.setKeyHash(t2sRowHash, composer, t2sRowHash, setKeyHash);
                        }
                        TimeoutKt.set(composer, setModifier, t2sRowMaterialized);
                        Modifier2 t2sTextModifier = RowContentScope.weight(modifierCompanion, 1.0F);
                        ColumnPolicy t2sColumnPolicy = ColumnLayout.measurePolicy(columnTop, columnStart, composer, 0);
                        int t2sColumnHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap t2sColumnLocals = composer.currentCompositionLocalMap();
                        Modifier2 t2sColumnMaterialized = ComposeUtils.materializeModifier(composer, t2sTextModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        TimeoutKt.set(composer, setPolicy, t2sColumnPolicy);
                        TimeoutKt.set(composer, setLocals, t2sColumnLocals);
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), t2sColumnHash)) {
                            GroupUpdater.setKeyHash(t2sColumnHash, composer, t2sColumnHash, setKeyHash);
                        }
                        TimeoutKt.set(composer, setModifier, t2sColumnMaterialized);
                        ActionButton.render("\u7e41\u4f53\u6807\u9898\u8f6c\u7b80\u4f53", null, 0L, TextUnits.textSize(16), null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 3078, 0, 131062);
                        long t2sSubtitleSize = TextUnits.textSize(12);
                        ActionButton.render("\u5168\u5c40\u751f\u6548\uff08\u672c\u5730/WebDAV/SMB \u7684\u667a\u80fd\u89e3\u6790\u7ed3\u679c\u90fd\u4f1a\u5e94\u7528\uff09\uff1b\u5173 = \u4fdd\u7559\u7e41\u4f53\u539f\u5b57\u3002\u56fa\u6709\u89c4\u5219\u53ef\u80fd\u8bef\u5224\uff0c\u6539\u9519\u53ef\u957f\u6309\u4e66\u540d\u6838\u5bf9\u539f\u540d\u3002\u4ec5\u5f71\u54cd\u65b0\u626b\u63cf\u7684\u4e66",
                                null, ((TextStyle) composer.consume(themeKey)).secondaryColor, t2sSubtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                131058);
                        composer.end(true);
                        boolean t2sOn = (Boolean) t2sEnabled.getValue();
                        boolean t2sPrefsChanged = composer.changedInstance(preferences);
                        Object onT2s = composer.rememberedValue();
                        if (t2sPrefsChanged || onT2s == empty) {
                            onT2s = new ComposeInvoker(preferences, t2sEnabled, (byte) 3);
                            composer.updateRememberedValue(onT2s);
                        }
                        SwitchRow.render(t2sOn, (Callback) onT2s, null, false, null, composer, 0, 124);
                        composer.end(true);
                        // The dialog flag is remembered and starts false. It survives
                        // recomposition but not leaving the composition.
                        Object storedDialog = composer.rememberedValue();
                        if (storedDialog == empty) {
                            storedDialog = TimeoutKt.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(storedDialog);
                        }
                        MutableState showDialog = (MutableState) storedDialog;
                        Object onOpenDialog = composer.rememberedValue();
                        if (onOpenDialog == empty) {
                            // The open and dismiss setters share `showDialog` and differ only in
                            // kind, 20 and 21.
                            onOpenDialog = new FlagSetter(showDialog, (byte) 20);
                            composer.updateRememberedValue(onOpenDialog);
                        }
                        Buttons.textButton((Function0) onOpenDialog, null, false, null, null, null, DialogContents.OPEN_BUTTON, composer, 805306374, 510);
                        // Each visibility state gets its own replace-group key. This keeps the
                        // dialog slots apart from the empty placeholder.
                        if ((Boolean) showDialog.getValue()) {
                            composer.startReplaceGroup(-472587330);
                            Object onDismiss = composer.rememberedValue();
                            if (onDismiss == empty) {
                                onDismiss = new FlagSetter(showDialog, (byte) 21);
                                composer.updateRememberedValue(onDismiss);
                            }
                            // The confirm content captures the scope and context so it can launch
                            // work, and it captures `showDialog` so it can close the dialog.
                            ColorSource.alertDialog((Function0) onDismiss, Objects2.composableLambda(-527383544, new ConfirmContent(scope, context, showDialog, (byte) 8), composer), null,
                                    Objects2.composableLambda(-1468304186, new DismissContent(showDialog, (byte) 6), composer), DialogContents.TITLE, DialogContents.MESSAGE, null, 0L, 0L, 0L, 0L,
                                    null, composer, 1772598, 16276);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-469405459);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 3. One list item, which has a click action and a separate long-click action.
            case 3:
                {
                    FrameData frame = (FrameData) fifth;
                    CoroutineScope scope = (CoroutineScope) first;
                    MangaDao repo = (MangaDao) second;
                    SuspendFunction2 bgScan = (SuspendFunction2) third;
                    MutableState trigger = (MutableState) fourth;
                    ItemScope item = (ItemScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    item.getClass();
                    boolean needsUpdate = (changed & 0x11) != 16;
                    ComposerImpl composer = (ComposerImpl) composerScope;
                    if (composer.shouldExecute(changed & 1, needsUpdate)) {
                        // The click action depends on the scope, the repository and the frame. The
                        // long-click action depends only on the scan function and the frame. Each
                        // is rebuilt on its own key.
                        boolean clickInvalid = composer.changedInstance(scope) | composer.changedInstance(repo) | composer.changed(frame);
                        Object onClick = composer.rememberedValue();
                        if (clickInvalid || onClick == empty) {
                            onClick = new ItemClickAction(scope, repo, frame, trigger, (byte) 2);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 clickAction = (Function0) onClick;
                        boolean longClickInvalid = composer.changed(bgScan) | composer.changed(frame);
                        Object onLongClick = composer.rememberedValue();
                        if (longClickInvalid || onLongClick == empty) {
                            onLongClick = new ActionDispatcher5(bgScan, frame, (byte) 13);
                            composer.updateRememberedValue(onLongClick);
                        }
                        ItemViews.item(frame, clickAction, (Function0) onLongClick, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 4. An icon button appears only while `partCountText` is non-null. Otherwise
            // an empty placeholder group keeps the slot shape.
            case 4:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    IndexRef indexRef = (IndexRef) second;
                    ReadableState partCountText = (MutableState) fourth;
                    MutableState scanning = (MutableState) fifth;
                    MutableState progress = (MutableState) third;
                    RowContentScope row = (RowContentScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    row.getClass();
                    boolean needsUpdate = (changed & 0x11) != 16;
                    ComposerImpl composer = (ComposerImpl) composerScope;
                    if (composer.shouldExecute(changed & 1, needsUpdate)) {
                        if ((String) partCountText.getValue() != null) {
                            composer.startReplaceGroup(1847712001);
                            boolean invalid = composer.changedInstance(scope) | composer.changedInstance(indexRef);
                            Object onClick = composer.rememberedValue();
                            if (invalid || onClick == empty) {
                                // This action takes its kind byte (10) first, unlike the
                                // `LibraryActionTask` used in `rebuildAutoTags`.
                                LibraryActionTask task = new LibraryActionTask((byte) 10, scanning, scope, progress, partCountText, indexRef);
                                composer.updateRememberedValue(task);
                                onClick = task;
                            }
                            Objects2.iconButton((Function0) onClick, null, false, null, Objects2.ICON_CONTENT, composer, 196608, 30);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1848066610);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 5. Built-in ambience chips come first, then one chip per custom sound with a
            // remove badge, and last a chip to add a sound.
            case 5:
                {
                    MutableState stateHolder = (MutableState) first;
                    ReaderConfig config = (ReaderConfig) second;
                    Callback save = (Callback) third;
                    ReadableState customSounds = (MutableState) fourth;
                    MutableState showPicker = (MutableState) fifth;
                    ChipFlowScope flow = (ChipFlowScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    flow.getClass();
                    boolean needsUpdate = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composer = (ComposerImpl) composerScope;
                    if (composer.shouldExecute(forceFlag, needsUpdate)) {
                        composer.startReplaceGroup(514986021);
                        // One extra entry is placed in front of `AmbiencePlayer.SOUNDS`. A chip
                        // shows as selected when its key equals `config.getAmbienceSound()`.
                        for (ObjectPair sound : (ArrayList<ObjectPair>) ListUtils.plus(ListFactory.listOf(new ObjectPair("", "\u5173\u95ed")), AmbiencePlayer.SOUNDS)) {
                            String key = (String) sound.first;
                            String label = (String) sound.second;
                            boolean selected = Objects2.equal(config.getAmbienceSound(), key);
                            // Each chip's callback is keyed on its own sound key. Reordering the
                            // list rebuilds the callbacks for the positions that moved.
                            boolean invalid = composer.changed(save) | composer.changedInstance(config) | composer.changed(key);
                            Object onSelect = composer.rememberedValue();
                            if (invalid || onSelect == empty) {
                                onSelect = new SelectSoundAction(save, config, key, (byte) 0);
                                composer.updateRememberedValue(onSelect);
                            }
                            FilterChips.chip(selected, (Function0) onSelect, Objects2.composableLambda(-1034355731, new LabelContent(label, (byte) 12), composer), null, false, null, null,
                                    null, null, null, composer, 384, 4088);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(514996367);
                        // `customSounds` must hold a non-null list of strings. Each string serves
                        // as both the key and the label.
                        for (String sound : (List<String>) customSounds.getValue()) {
                            LayoutPolicy chipBoxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                            int chipBoxHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap chipBoxLocals = composer.currentCompositionLocalMap();
                            Modifier2 chipBoxMaterialized = ComposeUtils.materializeModifier(composer, modifierCompanion);
                            NodeCompanion.INSTANCE.getClass();
                            NodeConstructor constructor = PreferenceKeys.CONSTRUCTOR;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setPolicy = PreferenceKeys.SET_MEASURE_POLICY;
                            TimeoutKt.set(composer, setPolicy, chipBoxPolicy);
                            NodeSetter setLocals = PreferenceKeys.SET_LOCAL_MAP;
                            TimeoutKt.set(composer, setLocals, chipBoxLocals);
                            NodeSetter setKeyHash = PreferenceKeys.SET_KEY_HASH;
                            if (composer.inserting || !Objects2.equal(composer.rememberedValue(), chipBoxHash)) {
                                GroupUpdater.setKeyHash(chipBoxHash, composer, chipBoxHash, setKeyHash);
                            }
                            NodeSetter setModifier = PreferenceKeys.SET_MODIFIER;
                            TimeoutKt.set(composer, setModifier, chipBoxMaterialized);
                            Alignments boxScope = Alignments.BOX_SCOPE;
                            boolean selected = Objects2.equal(config.getAmbienceSound(), sound);
                            boolean invalid = composer.changed(save) | composer.changedInstance(config) | composer.changed(sound);
                            Object onSelect = composer.rememberedValue();
                            if (invalid || onSelect == empty) {
                                onSelect = new SelectSoundAction(save, config, sound, (byte) 1);
                                composer.updateRememberedValue(onSelect);
                            }
                            FilterChips.chip(selected, (Function0) onSelect, Objects2.composableLambda(-1425075963, new LabelContent(sound, (byte) 13), composer), null, false, null, null,
                                    null, null, null, composer, 384, 4088);
                            // The badge is 20 dp, aligned to the top-end corner of the chip and
                            // shifted 2 dp right and 2 dp up so it overlaps the corner.
                            Modifier2 badgeModifier = PaddingModifier.size(ModifierExtras.offset(boxScope.align(modifierCompanion, Alignments.TOP_END), 2.0F, -2.0F), 20.0F);
                            RoundShape round = ShapeDefaults.ROUND;
                            Modifier2 clippedBadge = ItemViews.clip(badgeModifier, round);
                            LocalKey themeKey = LocalTextSize.current;
                            Modifier2 borderedBadge = ModifierExtras.border(Backgrounds.background(clippedBadge, ((TextStyle) composer.consume(themeKey)).secondaryColor, Objects2.CHIP_SHAPE), 1.5F, ((TextStyle) composer.consume(themeKey)).outlineColor, round);
                            boolean soundChanged = composer.changed(sound);
                            Object onRemove = composer.rememberedValue();
                            if (soundChanged || onRemove == empty) {
                                // The remove action captures the sound and the picker state. It is
                                // keyed only on the sound.
                                onRemove = new RemoveSoundAction(sound, showPicker, (byte) 0);
                                composer.updateRememberedValue(onRemove);
                            }
                            Modifier2 clickableBadge = ComposeUtils.clickable(borderedBadge, false, null, (Function0) onRemove, 15);
                            LayoutPolicy badgePolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
                            int badgeHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap badgeLocals = composer.currentCompositionLocalMap();
                            Modifier2 badgeMaterialized = ComposeUtils.materializeModifier(composer, clickableBadge);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            TimeoutKt.set(composer, setPolicy, badgePolicy);
                            TimeoutKt.set(composer, setLocals, badgeLocals);
                            if (composer.inserting || !Objects2.equal(composer.rememberedValue(), badgeHash)) {
                                GroupUpdater.setKeyHash(badgeHash, composer, badgeHash, setKeyHash);
                            }
                            TimeoutKt.set(composer, setModifier, badgeMaterialized);
                            ImageVector closeIcon = IconCache.close;
                            // The close icon is built once and stored in `IconCache.close`, so
                            // later compositions skip rebuilding the path.
                            if (closeIcon == null) {
                                // The viewport is 24 by 24, and the path coordinates below are in
                                // that space.
                                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = PathFillTypes.DEFAULT;
                                SolidBrush brush = new SolidBrush(Colors.BLACK);
                                PathBuilder path = GroupUpdater.pathStartingAt(18.3F, 5.71F);
                                path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                                path.lineTo(12.0F, 10.59F);
                                path.lineTo(7.11F, 5.7F);
                                path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                                path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                                path.lineTo(10.59F, 12.0F);
                                path.lineTo(5.7F, 16.89F);
                                path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                                path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                                path.lineTo(12.0F, 13.41F);
                                path.lineToRelative(4.89F, 4.89F);
                                path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                                path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                                path.lineTo(13.41F, 12.0F);
                                path.lineToRelative(4.89F, -4.89F);
                                path.curveToRelative(0.38F, -0.38F, 0.38F, -1.02F, 0.0F, -1.4F);
                                path.close();
                                ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                                closeIcon = builder.build();
                                IconCache.close = closeIcon;
                            }
                            IconView.render(closeIcon, "\u79fb\u9664", PaddingModifier.size(modifierCompanion, 12.0F), ((TextStyle) composer.consume(themeKey)).outlineColor, composer, 432, 0);
                            // The first `end(true)` closes the badge box and the second closes the
                            // chip box. They must match the two `startReusableNode` calls in this
                            // iteration.
                            composer.end(true);
                            composer.end(true);
                        }
                        // Closes the replace group opened before the custom-sound loop.
                        composer.end(false);
                        boolean holderChanged = composer.changedInstance(stateHolder);
                        Object onAdd = composer.rememberedValue();
                        if (holderChanged || onAdd == empty) {
                            onAdd = new StateHolderAction(stateHolder, (byte) 2);
                            composer.updateRememberedValue(onAdd);
                        }
                        FilterChips.chip(false, (Function0) onAdd, ChipContents.ADD_LABEL, null, false, null, null, null, null, null, composer, 390, 4088);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 6. Two menu items, both acting on the same bookshelf.
            case 6:
                {
                    Bookshelf bookshelf = (Bookshelf) first;
                    MutableState customShelfId = (MutableState) fourth;
                    MutableState bookshelfShowModal = (MutableState) fifth;
                    MutableState showModalForShelf = (MutableState) second;
                    MutableState loadingFlag = (MutableState) third;
                    ColumnContentScope column = (ColumnContentScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    column.getClass();
                    boolean needsUpdate = (changed & 0x11) != 16 ? true : falseFlag;
                    int forceFlag = changed & 1;
                    ComposerImpl composer = (ComposerImpl) composerScope;
                    if (composer.shouldExecute(forceFlag, needsUpdate)) {
                        ComposableContent topItem = ColorSource.MENU_ITEM_TOP;
                        boolean shelfChanged = composer.changed(bookshelf);
                        Object onTopItem = composer.rememberedValue();
                        MutableState shelfId;
                        // `shelfId` is assigned on both paths. The rebuilt branch sets it inline,
                        // so the bottom item always receives `customShelfId`.
                        if (!shelfChanged && onTopItem != empty) {
                            shelfId = customShelfId;
                        } else {
                            onTopItem = new ShelfPickAction(bookshelf, shelfId = customShelfId, bookshelfShowModal, showModalForShelf, (byte) 1);
                            composer.updateRememberedValue(onTopItem);
                        }
                        MenuButton.item(topItem, (Function0) onTopItem, null, false, null, null, composer, 6);
                        ComposableContent bottomItem = ColorSource.MENU_ITEM_BOTTOM;
                        // `changed(bookshelf)` is called again for the second item. Each call
                        // consumes its own slot, so reusing the first result would shift the slot
                        // order.
                        boolean shelfChangedAgain = composer.changed(bookshelf);
                        Object onBottomItem = composer.rememberedValue();
                        if (shelfChangedAgain || onBottomItem == empty) {
                            onBottomItem = new ShelfMenuAction(bookshelf, shelfId, loadingFlag, (byte) 2);
                            composer.updateRememberedValue(onBottomItem);
                        }
                        MenuButton.item(bottomItem, (Function0) onBottomItem, null, false, null, null, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                return rebuildAutoTags(scopeArg, composerArg, changedArg);
            case 8:
                return checkMissingFiles(scopeArg, composerArg, changedArg);
            case 9:
                return renderRefreshToggle(scopeArg, composerArg, changedArg);
            default:
                {
                    Tracker tracker = (Tracker) first;
                    ComposableContent content = (ComposableContent) second;
                    HighlightStyle highlightStyle = (HighlightStyle) third;
                    Overlay overlay = (Overlay) fourth;
                    Controller controller = (Controller) fifth;
                    PreviewItem item = (PreviewItem) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The same stability-bit fill as in variant 0, applied here to the preview
                    // item.
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composerScope).changed(item) ? 4 : 2;
                    }
                    boolean needsUpdate = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    ComposerImpl composer = (ComposerImpl) composerScope;
                    if (composer.shouldExecute(forceFlag, needsUpdate)) {
                        ((TrackerImpl) tracker).track(((PreviewItemImpl) item).key);
                        content.invoke(new PreviewContent(item, highlightStyle, overlay, controller), composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * The `kind` byte becomes the variant. Variants 4 and 9 read `first` as the scope, `second` as
     * the target, and `fourth`, `fifth`, `third` as states.
     */
    public ScanSettingsLambda(CoroutineScope scope, Object target, MutableState primaryState, MutableState secondaryState, MutableState extraState, byte kind) {
        variant = kind;
        first = scope;
        second = target;
        fourth = primaryState;
        fifth = secondaryState;
        third = extraState;
    }

    /**
     * Always builds variant 3 (a list item). The frame is stored in `fifth`.
     */
    public ScanSettingsLambda(FrameData fifth, CoroutineScope first, MangaDao second, SuspendFunction2 third, MutableState fourth) {
        variant = 3;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Always builds variant 2 (scan settings). The preferences go in `second` and the context in
     * `third`.
     */
    public ScanSettingsLambda(SharedPreferences second, MutableState fourth, MutableState fifth, CoroutineScope first, Context third) {
        variant = 2;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.third = third;
    }

    /**
     * Always builds variant 7 (auto-tag rebuild). The `AtomicBoolean` goes in `second` and the
     * context in `third`.
     */
    public ScanSettingsLambda(CoroutineScope first, MutableState fourth, MutableState fifth, Context third, AtomicBoolean second) {
        variant = 7;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * The target goes in `first` and four states fill the other fields. This is the layout
     * variants 1 and 6 read.
     */
    public ScanSettingsLambda(Object target, MutableState primaryState, MutableState secondaryState, MutableState extraState, MutableState lastState, byte kind) {
        variant = kind;
        first = target;
        fourth = primaryState;
        fifth = secondaryState;
        second = extraState;
        third = lastState;
    }

    /**
     * A plain positional layout, with each argument going to the field of the same position.
     * Variants 0, 5 and the default branch read it this way.
     */
    public ScanSettingsLambda(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, Object fifthValue, byte kind) {
        variant = kind;
        first = firstValue;
        second = secondValue;
        third = thirdValue;
        fourth = fourthValue;
        fifth = fifthValue;
    }
}
