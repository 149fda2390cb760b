/*
 * Builds two Compose UI bodies behind one three-argument invoke, and the variant byte fixed by
 * each constructor picks the body. Variant 7 draws a caption and one text button. If the helper
 * given the progress state returns null, the button starts a remembered LibraryActionTask.
 * Otherwise it uses a ChangeCallback, with a label built from the done and total counts. Variant 2
 * draws four switch rows that write through one SharedPreferences instance, then a button that
 * opens a confirm dialog. Both bodies read the five untyped fields by variant, and skip all work
 * when the changed mask reports no change.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.atomic.AtomicBoolean;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Holds the captured values in five Object fields and routes invoke by variant. invoke expects a
 * ColumnScope, a Composer and an Integer changed mask, in that order, and every path returns
 * Unit.INSTANCE.
 */
public final class ScanSettingsLambda implements SuspendFunction3 {
    // Selects which composable body invoke runs.
    public final byte variant;
    /**
     * An AtomicBoolean for variant 7, shared by the task and the change callback. A
     * SharedPreferences for variant 2, whose instance identity is the remember key for every
     * switch writer.
     */
    public final Object second;
    /**
     * A MutableState in both variants: the progress pair for variant 7, the archive-check switch
     * state for variant 2.
     */
    public final Object fourth;
    /**
     * A MutableState in both variants: the result state for variant 7, the auto-refresh switch
     * state for variant 2.
     */
    public final Object fifth;
    /**
     * The CoroutineScope in both variants, handed to LibraryActionTask for variant 7 and to
     * ConfirmContent for variant 2.
     */
    public final Object first;
    /**
     * The Context in both variants, handed on with the scope to the same two consumers.
     */
    public final Object third;

    /**
     * Draws the variant-7 body from the field types set by the first constructor; used on an
     * instance built by the second constructor, the first cast fails.
     */
    private final Object rebuildAutoTags(Object scopeArg, Object composerArg, Object changedArg) {
        AtomicBoolean running = (AtomicBoolean) this.second;
        CoroutineScope scope = (CoroutineScope) this.first;
        Context context = (Context) this.third;
        MutableState progress = (MutableState) this.fourth;
        MutableState result = (MutableState) this.fifth;
        ColumnScope column = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Throws NullPointerException when the scope argument is null.
        column.getClass();
        // The skip test reads bits 0 and 4. For changed = 16, 16 & 17 = 16, so needsUpdate is
        // false; for changed = 17 or 0, the result differs from 16 and needsUpdate is true.
        boolean needsUpdate = (changed & 0x11) != 16;
        // Bit 0 goes to shouldExecute beside needsUpdate; when it returns false the whole body is
        // replaced by skipToGroupEnd.
        int forceFlag = changed & 1;
        if (composer.shouldExecute(needsUpdate, forceFlag)) {
            long subtitleSize = TextUnitKt.getSp(12);
            // Caption at 12 sp, coloured with the onSurfaceVariant role of the ColorScheme
            // consumed from LocalColorScheme, so it follows theme changes.
            ActionButton.Text("\u6309\u4e0a\u65b9\u52fe\u9009\u7684\u5b57\u6bb5\uff0c\u4ece\u6bcf\u672c\u4e66\u7684 ComicInfo.xml \u91cd\u5efa\u81ea\u52a8\u6807\u7b7e\uff08\u624b\u52a8\u6807\u7b7e\u4e0d\u53d7\u5f71\u54cd\uff09",
                    null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            // The helper receives the progress state, and only whether its result is null is used
            // here: null leads to the idle branch, non-null to the in-progress branch.
            ObjectPair current = (ObjectPair) StringHashLayoutHelpers.ellipsize(Modifier.Companion, 6.0F, composer, progress);
            // The composer returns this sentinel for a slot never written, so comparing a
            // remembered value with it detects first composition.
            Object empty = Composer.Companion.getEmpty();
            if (current == null) {
                // Each branch has its own replace-group key, so when the branch flips the composer
                // drops the other branch's remembered callback instead of handing back a slot
                // holding the wrong callback type.
                composer.startReplaceGroup(-8997095);
                // The non-short-circuit | makes all three changedInstance calls run, and each
                // consumes a slot, so the slot layout stays fixed whichever instance changed.
                boolean invalid = composer.changedInstance(running) | composer.changedInstance(scope) | composer.changedInstance(context);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == empty) {
                    // The task captures scope, both states, context and the running flag. Only
                    // running, scope and context are remember keys, so a new task is built only
                    // when one of those instances changes or on first composition.
                    LibraryActionTask task = new LibraryActionTask(scope, progress, result, context, running);
                    composer.updateRememberedValue(task);
                    onClick = task;
                }
                // Idle branch: the button invokes the remembered task on click and shows the
                // static label content.
                ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (Function3) RebuildContents.BUTTON_LABEL, composer, 805306368, 510);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-8546417);
                // Reads the progress state directly instead of reusing current; the getClass call
                // throws NullPointerException if the state holds null.
                ObjectPair value = (ObjectPair) progress.getValue();
                value.getClass();
                // The pair's first element is taken as done and the second as total, and both must
                // be Number instances. A pair (3, 10) gives done = 3 and total = 10 for the label.
                int done = ((Number) value.first).intValue();
                int total = ((Number) value.second).intValue();
                boolean invalid = composer.changedInstance(running);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == empty) {
                    // Keyed on the running instance alone; the callback captures running, result
                    // and progress, and the byte 26 is passed through as given.
                    onClick = new ChangeCallback(running, result, progress, (byte) 26);
                    composer.updateRememberedValue(onClick);
                }
                // rememberComposableLambda keeps one lambda instance under its key and updates it
                // with the new ProgressLabel each pass, so the label tracks done and total without
                // replacing the button's content slot.
                ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(2062386723, true, new ProgressLabel(done, total), composer, 54), composer,
                        805306368, 510);
                composer.endReplaceGroup();
            }
        } else {
            // Nothing changed, so the composer keeps the previous output of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * case 7 delegates to the progress-button body; case 2 and every other value fall through to
     * the settings body with its four switches and dialog.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Fields and shared constants are copied to locals once, and each branch casts them to the
        // types its constructor stored.
        byte variant = this.variant;
        Modifier modifierCompanion = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean falseFlag = false;
        switch (variant) {
            case 7:
                return rebuildAutoTags(scopeArg, composerArg, changedArg);
            case 2:
            default:
                {
                    // The casts follow the second constructor. second is the preferences store
                    // shared by all four writers; fourth and fifth back the first two switches.
                    SharedPreferences preferences = (SharedPreferences) second;
                    MutableState checkArchives = (MutableState) fourth;
                    MutableState autoRefresh = (MutableState) fifth;
                    CoroutineScope scope = (CoroutineScope) first;
                    Context context = (Context) third;
                    ColumnScope column = (ColumnScope) scopeArg;
                    Composer composerScope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Throws NullPointerException when the scope argument is null.
                    column.getClass();
                    // Same bit test as the variant-7 body: changed = 16 skips, while changed = 17
                    // or 0 lets shouldExecute decide.
                    boolean needsUpdate = (changed & 0x11) != 16;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(needsUpdate, changed & 1)) {
                        // Each setting row is a full-width Row given 0 and 10 through
                        // paddingSymmetric, with children centred vertically. The same row layout
                        // is built four times below.
                        Modifier archiveRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 10.0F, 1);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
                        // Policy, compound key hash, composition locals and materialized modifier
                        // are all gathered before the node opens, because the updater calls after
                        // it write them into that node.
                        MeasurePolicy archiveRowPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
                        int archiveRowHash = composer.getCompoundKeyHash();
                        CompositionLocalMap archiveRowLocals = composer.getCurrentCompositionLocalMap();
                        // materializeModifier resolves composed modifiers against this composer at
                        // this position.
                        Modifier archiveRowMaterialized = ComposedModifierKt.materializeModifier(composer, archiveRowModifier);
                        ComposeUiNode.Companion.getClass();
                        // One node constructor is fetched here and reused for all eight layout
                        // nodes in this body: a row and a text column for each of the four
                        // settings.
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // While inserting, a fresh node is created; otherwise the node already at
                        // this position is reused. Every startReusableNode here is matched by an
                        // endNode, and an unmatched change corrupts the node tree.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The four setter functions are fetched once and applied to every node in
                        // the same order: policy, locals, key hash, modifier.
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composer, setPolicy, archiveRowPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composer, setLocals, archiveRowLocals);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is applied on insertion, or when the remembered hash
                        // differs from the current one; otherwise the apply call is skipped.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), archiveRowHash)) {
                            composer.updateRememberedValue(archiveRowHash); composer.apply(archiveRowHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composer, setModifier, archiveRowMaterialized);
                        // The text column receives weight 1 through RowWeights.weight; the switch
                        // that follows in the row gets no weight.
                        Modifier archiveTextModifier = RowWeights.weight(modifierCompanion, 1.0F);
                        Alignment.Horizontal columnStart = Alignment.Companion.getStart();
                        Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
                        // The text column stacks its children from the top, aligned to the start
                        // edge.
                        MeasurePolicy archiveColumnPolicy = ColumnKt.columnMeasurePolicy(columnTop, columnStart, composer, 0);
                        int archiveColumnHash = composer.getCompoundKeyHash();
                        CompositionLocalMap archiveColumnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier archiveColumnMaterialized = ComposedModifierKt.materializeModifier(composer, archiveTextModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setPolicy, archiveColumnPolicy);
                        NodeUpdater.set(composer, setLocals, archiveColumnLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), archiveColumnHash)) {
                            composer.updateRememberedValue(archiveColumnHash); composer.apply(archiveColumnHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, archiveColumnMaterialized);
                        // Setting title at 16 sp; unlike the subtitle below it, it passes no
                        // colour.
                        ActionButton.Text("\u626b\u63cf\u65f6\u6821\u9a8c\u538b\u7f29\u5305\u5185\u5bb9", null, 0L, TextUnitKt.getSp(16), null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                        long archiveSubtitleSize = TextUnitKt.getSp(12);
                        // The LocalColorScheme key is looked up once here and consumed again for
                        // each subtitle.
                        ProvidableCompositionLocal themeKey = ColorSchemeKt.getLocalColorScheme();
                        ActionButton.Text("\u5f00\u542f\u540e\uff1a.zip/.cbz \u987b\u5185\u90e8\u542b\u56fe\u624d\u89c6\u4e3a\u6f2b\u753b\n\u9632\u6b62\u975e\u6f2b\u753b archive \u88ab\u8bef\u8bc6\u522b\n\u4ee3\u4ef7\uff1a\u5927\u4e66\u5e93\u626b\u63cf\u4f1a\u53d8\u6162",
                                null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(themeKey)), archiveSubtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                131058);
                        // Closes the text column, so the switch composed next becomes its sibling
                        // inside the row.
                        composer.endNode();
                        // Reading the state value during composition subscribes this body, so a
                        // change to the archive-check state recomposes it.
                        boolean checkArchivesOn = (Boolean) checkArchives.getValue();
                        boolean archivePrefsChanged = composer.changedInstance(preferences);
                        Object onCheckArchives = composer.rememberedValue();
                        // The writer is rebuilt on first composition or when a different
                        // SharedPreferences instance arrives; it pairs the store with the
                        // archive-check state and tag 0.
                        if (archivePrefsChanged || onCheckArchives == empty) {
                            onCheckArchives = new PrefWriter(preferences, checkArchives, (byte) 0);
                            composer.updateRememberedValue(onCheckArchives);
                        }
                        // The switch shows the current boolean and hands changes to the remembered
                        // writer.
                        ToggleSwitchContentKt.ToggleSwitchContent(checkArchivesOn, (Function1) onCheckArchives, null, false, 124, composer, 0);
                        // Closes the archive-check row.
                        composer.endNode();
                        // The second row repeats the same Row, weighted Column and switch layout
                        // for the auto-refresh state held in fifth.
                        Modifier refreshRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 10.0F, 1);
                        MeasurePolicy refreshRowPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
                        int refreshRowHash = composer.getCompoundKeyHash();
                        CompositionLocalMap refreshRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier refreshRowMaterialized = ComposedModifierKt.materializeModifier(composer, refreshRowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setPolicy, refreshRowPolicy);
                        NodeUpdater.set(composer, setLocals, refreshRowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), refreshRowHash)) {
                            composer.updateRememberedValue(refreshRowHash); composer.apply(refreshRowHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, refreshRowMaterialized);
                        Modifier refreshTextModifier = RowWeights.weight(modifierCompanion, 1.0F);
                        MeasurePolicy refreshColumnPolicy = ColumnKt.columnMeasurePolicy(columnTop, columnStart, composer, 0);
                        int refreshColumnHash = composer.getCompoundKeyHash();
                        CompositionLocalMap refreshColumnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier refreshColumnMaterialized = ComposedModifierKt.materializeModifier(composer, refreshTextModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setPolicy, refreshColumnPolicy);
                        NodeUpdater.set(composer, setLocals, refreshColumnLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), refreshColumnHash)) {
                            composer.updateRememberedValue(refreshColumnHash); composer.apply(refreshColumnHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, refreshColumnMaterialized);
                        ActionButton.Text("\u542f\u52a8\u81ea\u52a8\u5237\u65b0", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 3078, 0, 131062);
                        long refreshSubtitleSize = TextUnitKt.getSp(12);
                        ActionButton.Text("\u6253\u5f00\u5e94\u7528\u65f6\u81ea\u52a8\u626b\u63cf\u672c\u5730\u6587\u4ef6\u5939\u53d1\u73b0\u65b0\u4e66",
                                null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(themeKey)), refreshSubtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                131058);
                        composer.endNode();
                        // Same read-then-remember pattern as the first row, keyed on the
                        // preferences instance.
                        boolean autoRefreshOn = (Boolean) autoRefresh.getValue();
                        boolean refreshPrefsChanged = composer.changedInstance(preferences);
                        Object onAutoRefresh = composer.rememberedValue();
                        if (refreshPrefsChanged || onAutoRefresh == empty) {
                            // Tag 1 writer pairs the store with the auto-refresh state.
                            onAutoRefresh = new PrefWriter(preferences, autoRefresh, (byte) 1);
                            composer.updateRememberedValue(onAutoRefresh);
                        }
                        ToggleSwitchContentKt.ToggleSwitchContent(autoRefreshOn, (Function1) onAutoRefresh, null, false, 124, composer, 0);
                        // Closes the auto-refresh row.
                        composer.endNode();
                        Object storedTitle = composer.rememberedValue();
                        // The smart-title state is not a field. If the slot already holds a value,
                        // that value is used; otherwise getBooleanState builds it from the
                        // preferences key smart_title with default false.
                        MutableState smartTitle = (MutableState) (storedTitle == empty ? MiscHelpersKt.getBooleanState(preferences, "smart_title", false, composer) : storedTitle);
                        Modifier titleRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 10.0F, 1);
                        MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
                        int titleRowHash = composer.getCompoundKeyHash();
                        CompositionLocalMap titleRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(composer, titleRowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setPolicy, titleRowPolicy);
                        NodeUpdater.set(composer, setLocals, titleRowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleRowHash)) {
                            composer.updateRememberedValue(titleRowHash); composer.apply(titleRowHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, titleRowMaterialized);
                        Modifier titleTextModifier = RowWeights.weight(modifierCompanion, 1.0F);
                        MeasurePolicy titleColumnPolicy = ColumnKt.columnMeasurePolicy(columnTop, columnStart, composer, 0);
                        int titleColumnHash = composer.getCompoundKeyHash();
                        CompositionLocalMap titleColumnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier titleColumnMaterialized = ComposedModifierKt.materializeModifier(composer, titleTextModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setPolicy, titleColumnPolicy);
                        NodeUpdater.set(composer, setLocals, titleColumnLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleColumnHash)) {
                            composer.updateRememberedValue(titleColumnHash); composer.apply(titleColumnHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, titleColumnMaterialized);
                        ActionButton.Text("\u667a\u80fd\u89e3\u6790\u6587\u4ef6\u540d", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 3078, 0, 131062);
                        long titleSubtitleSize = TextUnitKt.getSp(12);
                        ActionButton.Text("\u626b\u63cf\u5165\u5e93\u65f6\u63d0\u53d6\u5e72\u51c0\u4e66\u540d\u4e0e\u5377\u53f7\uff08\u5982 Vol.01\uff09\uff1b\u5173\u95ed\u5219\u663e\u793a\u539f\u6587\u4ef6\u540d\u3002\u56fa\u6709\u89c4\u5219\u53ef\u80fd\u8bef\u5224\uff0c\u6539\u9519\u53ef\u957f\u6309\u4e66\u540d\u6838\u5bf9\u539f\u540d\u3002\u4ec5\u5f71\u54cd\u65b0\u626b\u63cf\u7684\u4e66\uff0c\u5df2\u5165\u5e93\u4e66\u540d\u4e0d\u53d8",
                                null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(themeKey)), titleSubtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                131058);
                        composer.endNode();
                        boolean smartTitleOn = (Boolean) smartTitle.getValue();
                        boolean titlePrefsChanged = composer.changedInstance(preferences);
                        Object onSmartTitle = composer.rememberedValue();
                        if (titlePrefsChanged || onSmartTitle == empty) {
                            // Tag 2 writer pairs the store with the smart-title state.
                            onSmartTitle = new PrefWriter(preferences, smartTitle, (byte) 2);
                            composer.updateRememberedValue(onSmartTitle);
                        }
                        ToggleSwitchContentKt.ToggleSwitchContent(smartTitleOn, (Function1) onSmartTitle, null, false, 124, composer, 0);
                        // Closes the smart-title row.
                        composer.endNode();
                        Object storedT2s = composer.rememberedValue();
                        // Same lookup as smart_title: reuse the slot value if present, otherwise
                        // build state from the key t2s_enabled with default false.
                        MutableState t2sEnabled = (MutableState) (storedT2s == empty ? MiscHelpersKt.getBooleanState(preferences, "t2s_enabled", false, composer) : storedT2s);
                        Modifier t2sRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 10.0F, 1);
                        MeasurePolicy t2sRowPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
                        int t2sRowHash = composer.getCompoundKeyHash();
                        CompositionLocalMap t2sRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier t2sRowMaterialized = ComposedModifierKt.materializeModifier(composer, t2sRowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setPolicy, t2sRowPolicy);
                        NodeUpdater.set(composer, setLocals, t2sRowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), t2sRowHash)) {
                            composer.updateRememberedValue(t2sRowHash); composer.apply(t2sRowHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, t2sRowMaterialized);
                        Modifier t2sTextModifier = RowWeights.weight(modifierCompanion, 1.0F);
                        MeasurePolicy t2sColumnPolicy = ColumnKt.columnMeasurePolicy(columnTop, columnStart, composer, 0);
                        int t2sColumnHash = composer.getCompoundKeyHash();
                        CompositionLocalMap t2sColumnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier t2sColumnMaterialized = ComposedModifierKt.materializeModifier(composer, t2sTextModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setPolicy, t2sColumnPolicy);
                        NodeUpdater.set(composer, setLocals, t2sColumnLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), t2sColumnHash)) {
                            composer.updateRememberedValue(t2sColumnHash); composer.apply(t2sColumnHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, t2sColumnMaterialized);
                        ActionButton.Text("\u7e41\u4f53\u6807\u9898\u8f6c\u7b80\u4f53", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 3078, 0, 131062);
                        long t2sSubtitleSize = TextUnitKt.getSp(12);
                        ActionButton.Text("\u5168\u5c40\u751f\u6548\uff08\u672c\u5730/WebDAV/SMB \u7684\u667a\u80fd\u89e3\u6790\u7ed3\u679c\u90fd\u4f1a\u5e94\u7528\uff09\uff1b\u5173 = \u4fdd\u7559\u7e41\u4f53\u539f\u5b57\u3002\u56fa\u6709\u89c4\u5219\u53ef\u80fd\u8bef\u5224\uff0c\u6539\u9519\u53ef\u957f\u6309\u4e66\u540d\u6838\u5bf9\u539f\u540d\u3002\u4ec5\u5f71\u54cd\u65b0\u626b\u63cf\u7684\u4e66",
                                null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(themeKey)), t2sSubtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                131058);
                        composer.endNode();
                        boolean t2sOn = (Boolean) t2sEnabled.getValue();
                        boolean t2sPrefsChanged = composer.changedInstance(preferences);
                        Object onT2s = composer.rememberedValue();
                        if (t2sPrefsChanged || onT2s == empty) {
                            // Tag 3 writer pairs the store with the t2s_enabled state.
                            onT2s = new PrefWriter(preferences, t2sEnabled, (byte) 3);
                            composer.updateRememberedValue(onT2s);
                        }
                        ToggleSwitchContentKt.ToggleSwitchContent(t2sOn, (Function1) onT2s, null, false, 124, composer, 0);
                        // Closes the last switch row; the dialog button that follows sits directly
                        // in the column scope.
                        composer.endNode();
                        Object storedDialog = composer.rememberedValue();
                        if (storedDialog == empty) {
                            // The dialog flag starts false and is remembered once with structural
                            // equality, so writing an equal value again triggers no recomposition.
                            storedDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(storedDialog);
                        }
                        MutableState showDialog = (MutableState) storedDialog;
                        Object onOpenDialog = composer.rememberedValue();
                        if (onOpenDialog == empty) {
                            // Remembered with no keys, because it captures only showDialog, which
                            // is created once and never replaced; the byte 20 is passed through as
                            // given.
                            onOpenDialog = new FlagSetter(showDialog, (byte) 20);
                            composer.updateRememberedValue(onOpenDialog);
                        }
                        // The opening button is drawn on every pass; only the dialog below depends
                        // on the flag.
                        ButtonKt.TextButton((Function0) onOpenDialog, null, false, null, null, null, null, null, null, DialogContents.OPEN_BUTTON, composer, 805306374, 510);
                        // Reading the flag here makes this body recompose when the flag flips.
                        if ((Boolean) showDialog.getValue()) {
                            // The dialog has its own group key, and the false branch opens an
                            // empty group under another key. Closing the dialog therefore discards
                            // its remembered dismiss callback and lambdas, and reopening builds
                            // them again.
                            composer.startReplaceGroup(-472587330);
                            Object onDismiss = composer.rememberedValue();
                            if (onDismiss == empty) {
                                // A second callback on the same flag with byte 21, used as the
                                // dialog's dismiss request.
                                onDismiss = new FlagSetter(showDialog, (byte) 21);
                                composer.updateRememberedValue(onDismiss);
                            }
                            // The confirm content captures scope, context and the flag; the
                            // dismiss content captures only the flag. Both are kept under fixed
                            // keys by rememberComposableLambda.
                            LibraryUi.AlertDialog((Function0) onDismiss, ComposableLambdaKt.rememberComposableLambda(-527383544, true, new ConfirmContent(scope, context, showDialog, (byte) 8), composer, 54),
                                    ComposableLambdaKt.rememberComposableLambda(-1468304186, true, new DismissContent(showDialog, (byte) 6), composer, 54), DialogContents.TITLE, DialogContents.MESSAGE, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-469405459);
                            composer.endReplaceGroup();
                        }
                    } else {
                        // Nothing changed, so the previous output of this group is kept.
                        composer.skipToGroupEnd();
                    }
                    // Both branches end here with Unit, matching the variant-7 body's return.
                    return unit;
                }
        }
    }

    /**
     * Builds the variant-7 instance: the running flag goes to second, the progress and result
     * states to fourth and fifth.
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
     * Builds the variant-2 instance: the preferences store goes to second, the archive-check and
     * auto-refresh states to fourth and fifth.
     */
    public ScanSettingsLambda(SharedPreferences second, MutableState fourth, MutableState fifth, CoroutineScope first, Context third) {
        variant = 2;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.third = third;
    }

}
