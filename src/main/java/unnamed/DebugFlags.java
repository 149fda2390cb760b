/*
 * Builds an image-enhancement settings sheet in Jetpack Compose through the raw Composer API,
 * using explicit groups, remembered slots and layout nodes emitted by hand. SrPanel draws a
 * dimming scrim and animates the sheet in from the side in landscape or from the bottom otherwise.
 * SrSettingsPanel copies the shared SrCore settings into remembered snapshot states once, launches
 * effects that fill those states, and draws two tabs whose controls pass the same state objects to
 * remembered action classes. The read helpers cast state values, resolveAvailability decides
 * offline support for a book, and diskCacheSummary formats disk cache usage.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dorvatix.sr.DenoiseLevel;
import com.dorvatix.sr.NativeLibraryStatus;
import com.dorvatix.sr.NpuModelDownload;
import com.dorvatix.sr.NpuModelRegistry;
import com.dorvatix.sr.QnnEngine;
import com.dorvatix.sr.SRModel;
import com.dorvatix.sr.SrCore;
import com.dorvatix.sr.SrEngine;
import com.dorvatix.sr.SrSettings;
import com.dorvatix.sr.SrUiState;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardColors;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.ResultKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.ScrollKt;

/** 漫画阅读器设置。 */
public abstract class DebugFlags {
    /**
     * Both radius arguments are 28; the leading 12 is passed through to CornerShapes unchanged.
     */
    public static final Shape PANEL_SHAPE = CornerShapes.withCorners(12, 28.0F, 28.0F);
    /**
     * Differs from PANEL_SHAPE in its leading argument, 6, and in the second radius argument,
     * which is 0 instead of 28.
     */
    public static final Shape PANEL_SIDE_SHAPE = CornerShapes.withCorners(6, 28.0F, 0.0F);

    /**
     * Emits a full-size Box whose background is the scrim and whose click runs the dismiss
     * handler, then animates the content lambda in and out as visibleState changes. The Box
     * alignment and the slide transitions both follow isLandscape, so they must change together.
     * The callbacks and sourceUrl go to SrPanelContent unchanged; onPrev also reaches the scrim
     * handler. Every start call below has a matching end call on each path, and composition fails
     * if that balance is broken.
     */
    public static final void SrPanel(final long bookId, final String currentPageKey, final Function0 onRequestClose, final Function0 onPrev, final String sourceUrl, Composer composerScope, final int changed) {
        Composer composer = composerScope;
        // The restart group lets Compose rerun just this function. Its key is a fixed hash that
        // must stay unique among sibling groups. It is closed by endRestartGroup on both the
        // executing path and the skipping path.
        composer.startRestartGroup(1784832484);
        // Each parameter owns three bits, starting at bit 1 plus three times its index; 0b010 in
        // that group means changed and 0b001 means unchanged. So bookId (index 0) gives 4 or 2,
        // currentPageKey (index 1) gives 32 or 16, and sourceUrl (index 4) gives 16384 or 8192.
        // onRequestClose (index 2) and onPrev (index 3) are not compared here, so their bits are
        // whatever the caller put into changed.
        int dirty = changed | (composer.changed(bookId) ? 4 : 2) | (composer.changed(currentPageKey) ? 32 : 16) | (composer.changed(sourceUrl) ? 16384 : 8192);
        // 0x2493 selects bit 0 plus the low bit of each parameter group, and 9362 is that mask
        // without bit 0, meaning every parameter reported unchanged and no force flag. Any other
        // value runs the body. For example, a changed bookId sets bit 2 and clears bit 1, so the
        // masked value differs from 9362 and the sheet recomposes.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // The context is read through consume, so it is the one provided by the surrounding
            // Android composition; it feeds the diagnostic task and the content lambda.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Each remembered slot in this file follows one pattern: read the next slot, and build
            // and store a new value only when the slot holds the Empty sentinel or a listed input
            // changed. The order of these reads is the slot order, so adding or removing one
            // shifts every later slot. This coroutine scope is built once per entry into
            // composition and is then shared with the content lambda.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = SrPanelUi.rememberCoroutineScope(composer);
                composer.updateRememberedValue(rememberedValue);
            }
            CoroutineScope rememberCoroutineScope = (CoroutineScope) rememberedValue;
            // The diagnostic task captures the context, so it is rebuilt whenever a different
            // Context instance arrives. changedInstance compares identity, so even an equal but
            // new object counts as changed.
            boolean contextChanged = composer.changedInstance(context);
            Object diagnosticSlot = composer.rememberedValue();
            if (contextChanged || diagnosticSlot == empty) {
                diagnosticSlot = new DiagnosticTask(context, null, (byte) 9);
                composer.updateRememberedValue(diagnosticSlot);
            }
            ComposeInvoker diagnosticEffect = (ComposeInvoker) diagnosticSlot;
            Unit unit = Unit.INSTANCE;
            // The only key is Unit, so the effect's key is the same on every recomposition, even
            // when a rebuilt task object is passed in.
            SrPanelUi.LaunchedEffect(composer, diagnosticEffect, unit);
            // visibleState starts false, so on the first frame the scrim is transparent and
            // AnimatedVisibility starts hidden, which gives the enter transition a state to
            // animate from. The effect below receives this state object and is remembered without
            // keys.
            Object visibleSlot = composer.rememberedValue();
            if (visibleSlot == empty) {
                visibleSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(visibleSlot);
            }
            final MutableState visibleState = (MutableState) visibleSlot;
            Object showSlot = composer.rememberedValue();
            if (showSlot == empty) {
                showSlot = new ShowCacheSelectionAction(visibleState, null, (byte) 4);
                composer.updateRememberedValue(showSlot);
            }
            SrPanelUi.LaunchedEffect(composer, (ComposeInvoker) showSlot, unit);
            boolean isLandscape;
            // Configuration.orientation 2 is ORIENTATION_LANDSCAPE; every other value, including
            // undefined, takes the portrait layout.
            if (composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == 2) {
                isLandscape = true;
            } else {
                isLandscape = false;
            }
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            long scrimColor = ColorValues.BLACK;
            // The scrim alpha follows visibleState: 0.3 while shown and 0 while hidden, applied to
            // black over a rectangle that fills the screen. Reading the state here makes this
            // function recompose when it changes. The alpha switches in one step, while the sheet
            // itself slides.
            Modifier scrimBackground = Material3ResBridge.background(fillMaxSize, ColorValues.copyWithAlpha(((Boolean) visibleState.getValue()).booleanValue() ? 0.3F : 0.0F, scrimColor), RectangleShapeKt.getRectangleShape());
            // The scrim's click handler is remembered with no keys, so it keeps the onPrev passed
            // on first composition together with visibleState. A different onPrev passed in a
            // later recomposition reaches SrPanelContent but not this handler.
            Object dismissSlot = composer.rememberedValue();
            if (dismissSlot == empty) {
                dismissSlot = new ValueChangeHandler(onPrev, visibleState, (byte) 8);
                composer.updateRememberedValue(dismissSlot);
            }
            // The click modifier wraps the scrim background, so clicks on the Box itself run the
            // dismiss handler.
            Modifier scrim = ModifierBridgesKt.indicatedClickable(scrimBackground, null, null, false, null, (Function0) dismissSlot, 28);
            // Landscape aligns the single child to the centre of the end edge and portrait to the
            // bottom centre, matching the slide directions chosen below. propagateMinConstraints
            // is false, so the child measures at its own size.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(isLandscape ? Alignment.Companion.getCenterEnd() : Alignment.Companion.getBottomCenter(), false);
            // Each Box, Row and Column in this file is emitted by hand in the same sequence.
            // Capture the compound key hash and the current locals, materialize the modifier, then
            // startNode and either create a ComposeUiNode while inserting or reuse the existing
            // one. Measure policy, locals and modifier are written on every pass, but the key hash
            // only when inserting or when the remembered hash differs. Each startNode needs an
            // endNode after its children.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrim);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                NodeUpdater.updateKeyHash(keyHash, composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Passed as the visible flag. Because it comes from snapshot state, a change schedules
            // recomposition and AnimatedVisibility then runs the enter or exit transition.
            boolean booleanValue = (Boolean) visibleState.getValue();
            EnterTransition enterTransition;
            // Each orientation uses its own replaceable group key, so switching orientation
            // replaces the group's contents rather than updating them. Both branches build a tween
            // of 300; only the direction argument given to slideIn differs.
            if (isLandscape) {
                composer.startReplaceableGroup(627275086);
                FiniteAnimationSpec tween = SrPanelUi.tween(300);
                enterTransition = SrPanelUi.slideIn(2, tween);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(627276812);
                FiniteAnimationSpec tween = SrPanelUi.tween(300);
                enterTransition = SrPanelUi.slideIn(3, tween);
                composer.endReplaceableGroup();
            }
            ExitTransition exitTransition;
            // Unlike the enter branches, each exit branch only opens its group. The single
            // endReplaceableGroup after the if closes whichever group was opened, which keeps
            // start and end calls balanced on both paths.
            if (isLandscape) {
                composer.startReplaceableGroup(627279439);
                FiniteAnimationSpec tween = SrPanelUi.tween(300);
                exitTransition = SrPanelUi.slideOut(4, tween);
            } else {
                composer.startReplaceableGroup(627281197);
                FiniteAnimationSpec tween = SrPanelUi.tween(300);
                exitTransition = SrPanelUi.slideOut(5, tween);
            }
            composer.endReplaceableGroup();
            // The content lambda is remembered under a stable key. It captures isLandscape, the
            // book and page keys, the context, the remembered coroutine scope and the callbacks. A
            // fresh SrPanelContent each pass lets rememberComposableLambda update the captured
            // values while keeping the lambda's identity.
            SrPanelUi.AnimatedVisibility(booleanValue, null, enterTransition, exitTransition, null, ComposableLambdaKt.rememberComposableLambda(-1487995706, true, new SrPanelContent(isLandscape, bookId, currentPageKey, context, rememberCoroutineScope, onRequestClose, onPrev, sourceUrl), composer, 54),
                    composer, 196608);
            // Closes the scrim Box opened above, whose only child is AnimatedVisibility.
            composer.endNode();
        } else {
            // Skip path: parameters are unchanged and there is no force flag, so the previous
            // output is kept.
            composer.skipToGroupEnd();
        }
        // The restart scope is null when nothing in this group read state. Otherwise
        // SrPanelRestart reruns SrPanel with the same arguments and the original changed mask, not
        // the computed dirty value.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SrPanelRestart(bookId, currentPageKey, onRequestClose, onPrev, sourceUrl, changed));
        }
    }

    /**
     * Draws the two-tab settings content. Settings are read once from SrCore into remembered
     * states, loader effects fill the book-dependent ones, and each control writes through an
     * action object that holds these states and the settings. bookIdState is handed to
     * BookIdLoader and to many actions, so it can differ from the bookId argument; book-dependent
     * keys and reads below use readBookId(bookIdState), except the second ChapterStatsLoader key.
     * backAction drives the tab-1 stats card and back button, and onRequestClose goes to the crash
     * notice.
     */
    public static final void SrSettingsPanel(final long bookId, final String currentPageKey, Context context, CoroutineScope scope, Function0 backAction, final Function0 onRequestClose, final String sourceUrl, Composer composerScope, int changed) {
        Composer composer = composerScope;
        composer.startRestartGroup(-851675446);
        // There are seven parameters with three bits each. Changed/unchanged values are bookId
        // 4/2, currentPageKey 32/16, context 256/128, scope 2048/1024, backAction 16384/8192,
        // onRequestClose 131072/65536 and sourceUrl 1048576/524288. context and the two callbacks
        // are compared by identity with changedInstance; scope, the page key and sourceUrl by
        // equality with changed. These groups are tested again below; for example (dirty & 0x1c00)
        // == 2048 means scope differed.
        int dirty = changed | (composer.changed(bookId) ? 4 : 2) | (composer.changed(currentPageKey) ? 32 : 16) | (composer.changedInstance(context) ? 256 : 128) | (composer.changed(scope) ? 2048 : 1024)
                | (composer.changedInstance(backAction) ? 16384 : 8192) | (composer.changedInstance(onRequestClose) ? 131072 : 65536) | (composer.changed(sourceUrl) ? 1048576 : 524288);
        // 0x92493 selects bit 0 plus the low bit of all seven groups, and 599186 means every
        // parameter is unchanged with no force flag. Any other value runs the body. For example, a
        // new sourceUrl sets bit 20 and clears bit 19, so the masked value differs and the body
        // runs.
        if (composer.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            SrCore core = SrCore.INSTANCE;
            // The same SrSettings object is fetched on every pass. Actions that capture it check
            // its identity with changedInstance, so a different settings object rebuilds them.
            SrSettings settings = core.getSettings();
            // Selected tab index. It is a plain remembered state, not a saved one, so it starts at
            // 0 whenever the panel enters composition again.
            Object tabSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (tabSlot == empty) {
                tabSlot = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(tabSlot);
            }
            MutableState tabState = (MutableState) tabSlot;
            // Seeded from settings on first composition only. Later recompositions keep the
            // remembered value and do not re-read settings, so the switch below and its action are
            // what keep the two in step.
            Object upscaleSlot = composer.rememberedValue();
            if (upscaleSlot == empty) {
                upscaleSlot = SnapshotStateKt.mutableStateOf(settings.getUpscaleEnabled(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(upscaleSlot);
            }
            MutableState upscaleEnabledState = (MutableState) upscaleSlot;
            // Starts as the bookId argument. Because the slot has no key, a later bookId argument
            // reaches this state only through BookIdLoader, which is rebuilt when bookId changes.
            Object bookIdSlot = composer.rememberedValue();
            if (bookIdSlot == empty) {
                bookIdSlot = SnapshotStateKt.mutableStateOf(bookId, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(bookIdSlot);
            }
            MutableState bookIdState = (MutableState) bookIdSlot;
            // The model is resolved per book through effectiveModel, using the id held at this
            // moment, which is the argument because no loader has run yet. It is not recomputed
            // when bookIdState changes later.
            Object modelSlot = composer.rememberedValue();
            if (modelSlot == empty) {
                modelSlot = SnapshotStateKt.mutableStateOf(settings.effectiveModel(readBookId(bookIdState)), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(modelSlot);
            }
            MutableState modelState = (MutableState) modelSlot;
            // The denoise level, black-and-white flag, gray level count, density correction,
            // preload override and profile description all follow the seed-once pattern. They copy
            // the value SrCore held at first composition and afterwards change only through the
            // actions that receive them.
            Object denoiseSlot = composer.rememberedValue();
            if (denoiseSlot == empty) {
                denoiseSlot = SnapshotStateKt.mutableStateOf(settings.getDenoise(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(denoiseSlot);
            }
            MutableState denoiseState = (MutableState) denoiseSlot;
            Object bwEnabledSlot = composer.rememberedValue();
            if (bwEnabledSlot == empty) {
                bwEnabledSlot = SnapshotStateKt.mutableStateOf(settings.getBwEnabled(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(bwEnabledSlot);
            }
            MutableState bwEnabledState = (MutableState) bwEnabledSlot;
            Object grayLevelsSlot = composer.rememberedValue();
            if (grayLevelsSlot == empty) {
                grayLevelsSlot = SnapshotStateKt.mutableStateOf(settings.getBwGrayLevels(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(grayLevelsSlot);
            }
            MutableState bwGrayLevelsState = (MutableState) grayLevelsSlot;
            Object densitySlot = composer.rememberedValue();
            if (densitySlot == empty) {
                densitySlot = SnapshotStateKt.mutableStateOf(settings.getBwDensityCorrection(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(densitySlot);
            }
            MutableState bwDensityState = (MutableState) densitySlot;
            Object preloadSlot = composer.rememberedValue();
            if (preloadSlot == empty) {
                preloadSlot = SnapshotStateKt.mutableStateOf(settings.getPreloadOverride(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(preloadSlot);
            }
            MutableState preloadState = (MutableState) preloadSlot;
            Object profileSlot = composer.rememberedValue();
            if (profileSlot == empty) {
                profileSlot = SnapshotStateKt.mutableStateOf(core.getProfileManager().describe(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(profileSlot);
            }
            MutableState profileState = (MutableState) profileSlot;
            // Gates the refresh button in the advanced section; the refresh action and its label
            // both receive this state.
            Object profileRefreshingSlot = composer.rememberedValue();
            if (profileRefreshingSlot == empty) {
                profileRefreshingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(profileRefreshingSlot);
            }
            MutableState profileRefreshingState = (MutableState) profileRefreshingSlot;
            Object cacheTextSlot = composer.rememberedValue();
            // Suffix for the tab-1 summary. It stays blank unless black-and-white mode is on when
            // the summary is built.
            String bwSuffix = "";
            if (cacheTextSlot == empty) {
                cacheTextSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cacheTextSlot);
            }
            MutableState cacheTextState = (MutableState) cacheTextSlot;
            // This ChapterStatsLoader receives only cacheTextState and is keyed on Unit, so the
            // cache line in the advanced section is loaded when the panel appears rather than per
            // book.
            Object cacheLoaderSlot = composer.rememberedValue();
            if (cacheLoaderSlot == empty) {
                cacheLoaderSlot = new ChapterStatsLoader(cacheTextState, null, (byte) 3);
                composer.updateRememberedValue(cacheLoaderSlot);
            }
            Unit unit = Unit.INSTANCE;
            SrPanelUi.LaunchedEffect(composer, (ComposeInvoker) cacheLoaderSlot, unit);
            // The limit fields edit strings, so the megabyte limit is converted to its decimal
            // text once here. The field's handler receives the text state and the settings.
            Object realtimeLimitSlot = composer.rememberedValue();
            if (realtimeLimitSlot == empty) {
                realtimeLimitSlot = SnapshotStateKt.mutableStateOf(String.valueOf(settings.getRealtimeCacheLimitMb()), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(realtimeLimitSlot);
            }
            MutableState realtimeLimitTextState = (MutableState) realtimeLimitSlot;
            // Controls whether the whole-book enqueue covers unread chapters. It starts unchecked
            // every time and is not read from settings.
            Object includeUnreadSlot = composer.rememberedValue();
            if (includeUnreadSlot == empty) {
                includeUnreadSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(includeUnreadSlot);
            }
            MutableState includeUnreadState = (MutableState) includeUnreadSlot;
            // Chapter statistics start null and are filled by the two chapter loaders below. The
            // tab-1 card reads them through readChapterStats and gets null until a loader writes a
            // value.
            Object chapterStatsSlot = composer.rememberedValue();
            if (chapterStatsSlot == empty) {
                chapterStatsSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(chapterStatsSlot);
            }
            MutableState chapterStatsState = (MutableState) chapterStatsSlot;
            // Artifact count text for tab 1, written by BookStatusLoader. The artifact limit text
            // below is seeded from settings in the same way as the realtime one.
            Object artifactTextSlot = composer.rememberedValue();
            if (artifactTextSlot == empty) {
                artifactTextSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(artifactTextSlot);
            }
            MutableState artifactTextState = (MutableState) artifactTextSlot;
            Object artifactLimitSlot = composer.rememberedValue();
            if (artifactLimitSlot == empty) {
                artifactLimitSlot = SnapshotStateKt.mutableStateOf(String.valueOf(settings.getArtifactCacheLimitMb()), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(artifactLimitSlot);
            }
            MutableState artifactLimitTextState = (MutableState) artifactLimitSlot;
            // Selected engine, seeded from settings. The engine chips, the tab-1 summary and the
            // hints all read it.
            Object engineSlot = composer.rememberedValue();
            if (engineSlot == empty) {
                engineSlot = SnapshotStateKt.mutableStateOf(settings.getEngine(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(engineSlot);
            }
            MutableState engineState = (MutableState) engineSlot;
            // The NPU probe states start at not detected, architecture 0, model not ready, not
            // testing and no error. PanelStateLoader and ModeStateLoader receive them; until those
            // loaders write them, npuDetected below is false and no NPU controls are drawn. The
            // tested-ok and device-block flags come from settings instead, so earlier test results
            // show at once.
            Object npuDetectedSlot = composer.rememberedValue();
            if (npuDetectedSlot == empty) {
                npuDetectedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(npuDetectedSlot);
            }
            MutableState npuDetectedState = (MutableState) npuDetectedSlot;
            Object npuArchSlot = composer.rememberedValue();
            if (npuArchSlot == empty) {
                npuArchSlot = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(npuArchSlot);
            }
            MutableState npuArchState = (MutableState) npuArchSlot;
            Object npuModelReadySlot = composer.rememberedValue();
            if (npuModelReadySlot == empty) {
                npuModelReadySlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(npuModelReadySlot);
            }
            MutableState npuModelReadyState = (MutableState) npuModelReadySlot;
            Object npuTestOkSlot = composer.rememberedValue();
            if (npuTestOkSlot == empty) {
                npuTestOkSlot = SnapshotStateKt.mutableStateOf(settings.getNpuTestOk(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(npuTestOkSlot);
            }
            MutableState npuTestOkState = (MutableState) npuTestOkSlot;
            Object npuBlockedSlot = composer.rememberedValue();
            if (npuBlockedSlot == empty) {
                npuBlockedSlot = SnapshotStateKt.mutableStateOf(settings.getNpuDeviceBlock(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(npuBlockedSlot);
            }
            MutableState npuBlockedState = (MutableState) npuBlockedSlot;
            Object npuTestingSlot = composer.rememberedValue();
            if (npuTestingSlot == empty) {
                npuTestingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(npuTestingSlot);
            }
            MutableState npuTestingState = (MutableState) npuTestingSlot;
            Object npuErrorSlot = composer.rememberedValue();
            if (npuErrorSlot == empty) {
                npuErrorSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(npuErrorSlot);
            }
            MutableState npuErrorState = (MutableState) npuErrorSlot;
            // Processing scope held globally in SrUiState: 0 turns processing off, 3 adds the
            // always-on note, and 2 or more shows the preload chooser. Reading the int state here
            // makes this function recompose when a mode chip changes it.
            int currentMode = SrUiState.INSTANCE.getScope().getIntValue();
            // The chosen model's engine: lanczos_engine for 无损放大 2x, sr_engine for the others.
            boolean realESRGANAvailable = NativeLibraryStatus.INSTANCE.isModelAvailable(currentModel(modelState));
            // Vulkan matters only for models flagged as requiring it. A model without that flag
            // stays usable on a device where SrCore reports Vulkan missing.
            boolean vulkanOk;
            if (core.isVulkanMissing() && currentModel(modelState).getRequiresVulkan()) {
                vulkanOk = false;
            } else {
                vulkanOk = true;
            }
            // canUpscale gates the mode chips (except mode 0), the mode button and profile
            // refresh. With the library present and Vulkan usable it is true. With the library
            // present, Vulkan missing and a model that needs it, it is false. With the library
            // missing it is false whatever the Vulkan state.
            boolean canUpscale = realESRGANAvailable && vulkanOk;
            // Only one message is shown, and a missing library takes precedence over a Vulkan
            // problem. Null means tab 0 draws no warning line.
            String unavailableReason;
            if (!realESRGANAvailable) {
                unavailableReason = "\u753b\u8d28\u589e\u5f3a\u7ec4\u4ef6\u52a0\u8f7d\u5931\u8d25\uff0c\u529f\u80fd\u4e0d\u53ef\u7528";
            } else if (vulkanOk) {
                unavailableReason = null;
            } else {
                unavailableReason = "\u6b64\u8bbe\u5907\u4e0d\u652f\u6301 Vulkan \u56fe\u5f62\u52a0\u901f\uff0c\u753b\u8d28\u589e\u5f3a\u4e0d\u53ef\u7528";
            }
            Object bookLoadingSlot = composer.rememberedValue();
            if (bookLoadingSlot == empty) {
                bookLoadingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(bookLoadingSlot);
            }
            MutableState bookLoadingState = (MutableState) bookLoadingSlot;
            Long bookIdKey = bookId;
            // Rebuilt when bookId changed (bits 1-3 equal 4), sourceUrl changed (bits 19-21 equal
            // 1048576) or the context instance changed. The non-short-circuit | makes
            // changedInstance run on every pass, which keeps the slot sequence fixed. The effect
            // is keyed on the bookId argument and sourceUrl, so a new book or source from the
            // caller changes its keys.
            boolean bookKeysChanged = (dirty & 0xe) == 4 | (dirty & 0x380000) == 1048576 | composer.changedInstance(context);
            Object bookLoaderSlot = composer.rememberedValue();
            if (bookKeysChanged || bookLoaderSlot == empty) {
                bookLoaderSlot = new BookIdLoader(bookId, sourceUrl, context, bookIdState, bookLoadingState, null);
                composer.updateRememberedValue(bookLoaderSlot);
            }
            SrPanelUi.LaunchedEffectTwoKeys(bookIdKey, sourceUrl, (ComposeInvoker) bookLoaderSlot, composer);
            // Derived on every pass from the current book id and sourceUrl, not remembered, so
            // offline support follows bookIdState as soon as it changes. The boxed Boolean is kept
            // because it also serves as an effect key in tab 1.
            ObjectPair availability = resolveAvailability(readBookId(bookIdState), sourceUrl);
            Boolean offlineSupportedKey = (Boolean) availability.first;
            boolean offlineSupported = offlineSupportedKey;
            String offlineUnavailableReason = (String) availability.second;
            // Registry support for the chosen model and denoise level is checked only when an
            // architecture above 0 is known. With architecture 0 the result is false without
            // consulting NpuModelRegistry.
            boolean npuSupportsModel = readIntValue(npuArchState) > 0
                    ? NpuModelRegistry.INSTANCE.supports(currentModel(modelState), (DenoiseLevel) denoiseState.getValue(), readIntValue(npuArchState))
                    : false;
            // Requires both the probe flag and a positive architecture. If the flag is set while
            // the architecture is still 0, the NPU info line below still appears, but the NPU chip
            // and NPU controls do not.
            boolean npuDetected = (Boolean) npuDetectedState.getValue() && readIntValue(npuArchState) > 0;
            // All four must hold: NPU detected, model package ready, model and denoise level
            // supported, and the device not blocked. For example, detected, ready and supported
            // but blocked gives false, and the NPU chip is drawn disabled.
            boolean npuSelectable = npuDetected && readNpuFlag(npuModelReadyState) && npuSupportsModel && !(Boolean) npuBlockedState.getValue();
            // The downloading and progress states are shared with NpuDownloadAction and the
            // download button label. The refresh tick is also the key of ModeStateLoader, so a new
            // tick value changes that effect's key.
            Object npuDownloadingSlot = composer.rememberedValue();
            if (npuDownloadingSlot == empty) {
                npuDownloadingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(npuDownloadingSlot);
            }
            MutableState npuDownloadingState = (MutableState) npuDownloadingSlot;
            Object npuProgressSlot = composer.rememberedValue();
            if (npuProgressSlot == empty) {
                npuProgressSlot = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(npuProgressSlot);
            }
            MutableState npuDownloadProgressState = (MutableState) npuProgressSlot;
            Object npuRefreshSlot = composer.rememberedValue();
            if (npuRefreshSlot == empty) {
                npuRefreshSlot = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(npuRefreshSlot);
            }
            MutableState npuRefreshTickState = (MutableState) npuRefreshSlot;
            Object npuProbeSlot = composer.rememberedValue();
            if (npuProbeSlot == empty) {
                npuProbeSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(npuProbeSlot);
            }
            MutableState npuProbeFlagState = (MutableState) npuProbeSlot;
            // The advanced section starts collapsed. dialogItemsState holds the list for the alert
            // dialog at the end, which is drawn only while the list is not empty.
            Object advancedSlot = composer.rememberedValue();
            if (advancedSlot == empty) {
                advancedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(advancedSlot);
            }
            MutableState advancedExpandedState = (MutableState) advancedSlot;
            Object dialogSlot = composer.rememberedValue();
            if (dialogSlot == empty) {
                dialogSlot = SnapshotStateKt.mutableStateOf(Collections.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(dialogSlot);
            }
            MutableState dialogItemsState = (MutableState) dialogSlot;
            // Keyed on the current value of bookIdState, so this loader's key changes whenever the
            // effective book changes. It is remembered without keys and always holds the same two
            // states.
            Long chapterBookIdKey = readBookId(bookIdState);
            Object chapterLoaderSlot = composer.rememberedValue();
            if (chapterLoaderSlot == empty) {
                chapterLoaderSlot = new DelayedStateCoroutine(bookIdState, chapterStatsState, null, (byte) 4);
                composer.updateRememberedValue(chapterLoaderSlot);
            }
            SrPanelUi.LaunchedEffect(composer, chapterLoaderSlot, chapterBookIdKey);
            // Unlike the loader above, this one is keyed on the bookId argument, so its key
            // follows the caller's book rather than bookIdState.
            Long initialBookIdKey = bookId;
            Object chapterSourceSlot = composer.rememberedValue();
            if (chapterSourceSlot == empty) {
                chapterSourceSlot = new ChapterStatsLoader(bookIdState, chapterStatsState, null, (byte) 4);
                composer.updateRememberedValue(chapterSourceSlot);
            }
            SrPanelUi.LaunchedEffect(composer, (ComposeInvoker) chapterSourceSlot, initialBookIdKey);
            // BookStatusLoader writes the artifact text and is keyed on the selected tab and the
            // current book id, so switching tabs or books changes its keys. It is rebuilt only
            // when the settings instance changes.
            Integer tabKey = ((Number) tabState.getValue()).intValue();
            Long statusBookIdKey = readBookId(bookIdState);
            boolean settingsChanged = composer.changedInstance(settings);
            Object statusSlot = composer.rememberedValue();
            if (settingsChanged || statusSlot == empty) {
                statusSlot = new BookStatusLoader(settings, tabState, bookIdState, artifactTextState, null);
                composer.updateRememberedValue(statusSlot);
            }
            SrPanelUi.LaunchedEffectTwoKeys(tabKey, statusBookIdKey, (ComposeInvoker) statusSlot, composer);
            // PanelStateLoader receives the detection, architecture, model-ready and probe states.
            // It is keyed on Unit and rebuilt when the context instance changes.
            boolean panelContextChanged = composer.changedInstance(context);
            Object panelStateSlot = composer.rememberedValue();
            if (panelContextChanged || panelStateSlot == empty) {
                panelStateSlot = new PanelStateLoader(npuDetectedState, context, npuArchState, npuModelReadyState, npuProbeFlagState, null);
                composer.updateRememberedValue(panelStateSlot);
            }
            SrPanelUi.LaunchedEffect(composer, (ComposeInvoker) panelStateSlot, unit);
            // ModeStateLoader is keyed on the refresh tick and receives the tick, architecture and
            // model-ready states, so a new tick value changes its key.
            Integer refreshKey = ((Number) npuRefreshTickState.getValue()).intValue();
            boolean modeContextChanged = composer.changedInstance(context);
            Object modeStateSlot = composer.rememberedValue();
            if (modeContextChanged || modeStateSlot == empty) {
                modeStateSlot = new ModeStateLoader(null, npuRefreshTickState, npuArchState, npuModelReadyState, context);
                composer.updateRememberedValue(modeStateSlot);
            }
            SrPanelUi.LaunchedEffect(composer, (ComposeInvoker) modeStateSlot, refreshKey);
            Modifier.Companion root = Modifier.Companion;
            // A full-width column is padded first by the window insets, then by 20 horizontally,
            // then by a further edge padding of 20 and 16.
            Modifier panelModifier = PaddingModifier.paddingEdges(PaddingModifier.paddingSymmetric(WindowInsetsModifiers.insetsPadding(SizeKt.fillMaxWidth(root, 1.0F)), 20.0F, 0.0F, 2), 0.0F, 20.0F, 0.0F, 16.0F, 5);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            // The outer column stacks its children from the top, aligned to the start edge, in
            // this order: handle, title, tab row, content box.
            MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
            int panelHash = composer.getCompoundKeyHash();
            CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
            Modifier panelMaterialized = ComposedModifierKt.materializeModifier(composer, panelModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), panelPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), panelLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), panelHash)) {
                NodeUpdater.updateKeyHash(panelHash, composer, panelHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), panelMaterialized);
            // The drag handle is a 36 by 4 bar centred horizontally, filled with onSurfaceVariant
            // at 40 percent alpha and rounded with radius 2. No gesture is attached to it here.
            Modifier handleModifier = PaddingModifier.height(PaddingModifier.width(LayoutHelpers.centerHorizontally(), 36.0F), 4.0F);
            ThemeColors handleColors = ThemeAccess.colors(composer);
            BoxKt.Box(Material3ResBridge.background(handleModifier, ColorValues.withAlpha(0.4F, handleColors.onSurfaceVariant), CornerShapes.rounded(2.0F)), composer, 0);
            ActionButton.Text("\u753b\u8d28\u589e\u5f3a", null, 0L, TextUnitKt.getSp(18), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0,
                    131030);
            // The tab row highlights the index held in tabState, and its tab content lambda
            // receives the same state.
            Tabs.tabRow(((Number) tabState.getValue()).intValue(), null, 0L, 0L, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-867855108, true, new UiActionLambda(tabState, (byte) 16), composer, 54), composer, 1573248, 58);
            // animateContentSize on the content Box animates size changes, such as switching tabs
            // or expanding sections.
            Modifier contentModifier = SizeAnimations.animateContentSize(root);
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int contentHash = composer.getCompoundKeyHash();
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), contentPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), contentLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentHash)) {
                NodeUpdater.updateKeyHash(contentHash, composer, contentHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), contentMaterialized);
            // Both scroll states are remembered before the tab branch, outside its groups. As a
            // result, each tab keeps its own scroll position and the slot order is the same
            // whichever tab is shown.
            ScrollState readingScroll = Scrolling.rememberScrollState(composer);
            ScrollState offlineScroll = Scrolling.rememberScrollState(composer);
            int selectedTab = ((Number) tabState.getValue()).intValue();
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            // Tab 0 holds the settings for this reading session, tab 1 the offline enhancement of the whole book.
            if (selectedTab != 0) {
                // Any index other than 0 or 1 emits an empty group and no content.
                if (selectedTab != 1) {
                    composer.startReplaceableGroup(-1546004917);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(1473769763);
                    // A vertically scrollable, full-width column with 12 of top padding and 10
                    // between items.
                    Modifier offlineModifier = PaddingModifier.paddingEdges(ScrollKt.verticalScroll(SizeKt.fillMaxWidth(root, 1.0F), offlineScroll, true, null, false), 0.0F, 12.0F, 0.0F, 0.0F, 13);
                    MeasurePolicy offlinePolicy = ColumnKt.columnMeasurePolicy(LibraryUi.spacedBy(10.0F), Alignment.Companion.getStart(), composer, 6);
                    int offlineHash = composer.getCompoundKeyHash();
                    CompositionLocalMap offlineLocals = composer.getCurrentCompositionLocalMap();
                    Modifier offlineMaterialized = ComposedModifierKt.materializeModifier(composer, offlineModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), offlinePolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), offlineLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), offlineHash)) {
                        NodeUpdater.updateKeyHash(offlineHash, composer, offlineHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), offlineMaterialized);
                    // ChapterTogglerLoader is rebuilt when offlineSupported changes. It is keyed
                    // on the current book id and the boxed support flag.
                    Long offlineBookIdKey = readBookId(bookIdState);
                    boolean offlineChanged = composer.changed(offlineSupported);
                    Object togglerSlot = composer.rememberedValue();
                    if (offlineChanged || togglerSlot == empty) {
                        togglerSlot = new ChapterTogglerLoader(offlineSupported, bookIdState, null);
                        composer.updateRememberedValue(togglerSlot);
                    }
                    SrPanelUi.LaunchedEffectTwoKeys(offlineBookIdKey, offlineSupportedKey, (ComposeInvoker) togglerSlot, composer);
                    // A negative book id means there is no book: a debug line is logged and a
                    // fixed card is shown. The try/catch turns any Throwable from logging into a
                    // discarded Result failure, so a logging error cannot abort composition.
                    if (readBookId(bookIdState) < 0L) {
                        composer.startReplaceableGroup(253423226);
                        try {
                            Logs.debug("sr: panel nobook id=" + readBookId(bookIdState));
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                        Material3ResBridge.card(SizeKt.fillMaxWidth(root, 1.0F), null, CardStyles.containerColors(ThemeAccess.colors(composer).surfaceContainerHigh, composer), null, null,
                                LayoutHelpers.NO_BOOK_CARD_CONTENT, composer, 196614, 26);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(254414978);
                        composer.endReplaceableGroup();
                    }
                    // Ids of 0 and above get the stats card plus the offline and artifact
                    // sections. Id 0 lands here even though resolveAvailability rejects ids of 0
                    // or less, so it shows the reason card instead of the enqueue controls.
                    if (readBookId(bookIdState) >= 0L) {
                        composer.startReplaceableGroup(254781305);
                        ChapterStats chapterStats = readChapterStats(chapterStatsState);
                        Modifier statsModifier = SizeKt.fillMaxWidth(root, 1.0F);
                        CardColors statsColors = CardStyles.containerColors(ThemeAccess.colors(composer).surfaceContainerHigh, composer);
                        ComposableLambda statsContent = ComposableLambdaKt.rememberComposableLambda(-155933543, true, new ActionDispatcher4((byte) 12, chapterStats), composer, 54);
                        // Moves backAction's three bits, which start at bit 13, down by 12 so they
                        // sit at bits 1-3, the group of the card's first argument. For example,
                        // 16384 (changed) becomes 4 and 8192 (unchanged) becomes 2.
                        int backActionFlags = dirty >> 12 & 0xe;
                        // The stats card is clickable and runs backAction, the same callback as
                        // the back button further down.
                        Material3ResBridge.clickableCard(backAction, statsModifier, false, null, statsColors, null, statsContent, composer, backActionFlags | 0x6000030);
                        if (offlineSupported) {
                            composer.startReplaceableGroup(256970990);
                            ActionButton.Text("\u79bb\u7ebf\u589e\u5f3a\u672c\u4e66", null, 0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0,
                                    null, composer, 199686, 0, 131030);
                            long introSize = TextUnitKt.getSp(12);
                            ActionButton.Text("\u63d0\u524d\u628a\u6574\u672c\u4e66\u589e\u5f3a\u5b58\u8fdb\u624b\u673a\uff1a\u9605\u8bfb\u96f6\u7b49\u5f85\u3001\u7ed3\u679c\u6c38\u4e45\u751f\u6548\uff0c\u7a7a\u95f2\u65f6\u540e\u53f0\u81ea\u52a8\u8dd1\uff08\u901a\u77e5\u680f\u6709\u8fdb\u5ea6\uff09\u3002\u79bb\u7ebf\u7684\u6863\u4f4d/\u964d\u566a/\u9ed1\u767d/\u5f15\u64ce\u5c31\u662f\u300c\u672c\u6b21\u9605\u8bfb\u300d\u9875\u91cc\u9009\u7684\u90a3\u5957\u2014\u2014\u6539\u597d\u540e\u91cd\u65b0\u52a0\u5165\u961f\u5217\u5373\u53ef\u6309\u65b0\u914d\u7f6e\u91cd\u7b97\u3002",
                                    null, ThemeAccess.colors(composer).onSurfaceVariant, introSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                                    131058);
                            // Only sources whose URL begins with smb: or webdav: get the extra
                            // network note; a null sourceUrl fails both tests.
                            if (sourceUrl != null && StringsKt.startsWith(sourceUrl, "smb:", false) || sourceUrl != null && StringsKt.startsWith(sourceUrl, "webdav:", false)) {
                                composer.startReplaceableGroup(257526479);
                                long networkSize = TextUnitKt.getSp(12);
                                ActionButton.Text("\u7f51\u7edc\u4e66\uff1a\u5df2\u770b\u8fc7\u7684\u9875\u9762\u7528\u624b\u673a\u91cc\u7684\u7f13\u5b58\u589e\u5f3a\uff08\u4e0d\u8017\u6d41\u91cf\uff09\uff0c\u6ca1\u770b\u8fc7\u7684\u9875\u4f1a\u73b0\u573a\u4e0b\u8f7d\u540e\u589e\u5f3a\u2014\u2014\u6574\u672c\u589e\u5f3a\u4f1a\u8d70\u4e00\u904d\u5168\u6863\u6d41\u91cf\u3002",
                                        null, ThemeAccess.colors(composer).onSurfaceVariant, networkSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                        131058);
                                composer.endReplaceableGroup();
                            } else {
                                composer.startReplaceableGroup(257820514);
                                composer.endReplaceableGroup();
                            }
                            // Summary row: the text is weighted to fill the remaining width and is
                            // followed by a compact button.
                            Modifier summaryRowModifier = SizeKt.fillMaxWidth(root, 1.0F);
                            MeasurePolicy summaryRowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                            int summaryRowHash = composer.getCompoundKeyHash();
                            CompositionLocalMap summaryRowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier summaryRowMaterialized = ComposedModifierKt.materializeModifier(composer, summaryRowModifier);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(ComposeUiNode.Companion.getConstructor());
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), summaryRowPolicy);
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), summaryRowLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), summaryRowHash)) {
                                NodeUpdater.updateKeyHash(summaryRowHash, composer, summaryRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                            }
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), summaryRowMaterialized);
                            String displayName = currentModel(modelState).getDisplayName();
                            String denoiseName = ((DenoiseLevel) denoiseState.getValue()).getDisplayName();
                            // With black-and-white on, a suffix is built from the gray level
                            // count. Otherwise the suffix stays blank and the summary runs
                            // straight from the denoise name to the engine.
                            if ((Boolean) bwEnabledState.getValue()) {
                                int grayLevels = ((Number) bwGrayLevelsState.getValue()).intValue();
                                bwSuffix = StringJoins.joinInt(grayLevels, " \u00b7 \u9ed1\u767d", "\u7ea7");
                            }
                            SrEngine engine = (SrEngine) engineState.getValue();
                            String engineName;
                            // Maps each engine constant to its short name. All three SrEngine
                            // constants are covered, so the default branch is reached only by a
                            // value outside them.
                            switch (engine) {
                                case CPU:
                                    engineName = "CPU";
                                    break;
                                case GPU:
                                    engineName = "GPU";
                                    break;
                                case NPU:
                                    engineName = "NPU";
                                    break;
                                default:
                                    NothingHolder.noWhenBranchMatched();
                                    return;
                            }
                            // Joins model name, denoise name, black-and-white suffix and engine
                            // name into one line, in that order, with the separators given as
                            // literals.
                            String summary = StringJoins.appendAndBuild(SourceUtils.builderOf("\u5f53\u524d\uff1a", displayName, " \u00b7 \u964d\u566a",
                                    denoiseName, bwSuffix), " \u00b7 ", engineName);
                            Modifier summaryWeight = RowWeights.weight(root, 1.0F);
                            long summarySize = TextUnitKt.getSp(12);
                            ThemeColors summaryColors = ThemeAccess.colors(composer);
                            ActionButton.Text(summary, summaryWeight, summaryColors.onSurfaceVariant, summarySize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056);
                            // The summary button's action is remembered once and receives
                            // tabState.
                            Object summaryButtonSlot = composer.rememberedValue();
                            if (summaryButtonSlot == empty) {
                                summaryButtonSlot = new SrSettingsToggle(tabState, (byte) 11);
                                composer.updateRememberedValue(summaryButtonSlot);
                            }
                            ChipGroup.textButton((Function0) summaryButtonSlot, null, false, null, null, LayoutHelpers.paddingValues(8.0F, 2), LayoutHelpers.SUMMARY_BUTTON_CONTENT, composer, 817889286, 382);
                            composer.endNode();
                            // This row is built on the bare Modifier rather than fillMaxWidth; it
                            // holds the checkbox and a weighted label.
                            MeasurePolicy unreadRowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                            int unreadRowHash = composer.getCompoundKeyHash();
                            CompositionLocalMap unreadRowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier unreadRowMaterialized = ComposedModifierKt.materializeModifier(composer, root);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(ComposeUiNode.Companion.getConstructor());
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), unreadRowPolicy);
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), unreadRowLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), unreadRowHash)) {
                                NodeUpdater.updateKeyHash(unreadRowHash, composer, unreadRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                            }
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), unreadRowMaterialized);
                            // The checkbox value comes from includeUnreadState, and its change
                            // handler is remembered once around the same state.
                            boolean includeUnread = (Boolean) includeUnreadState.getValue();
                            Object includeUnreadToggleSlot = composer.rememberedValue();
                            if (includeUnreadToggleSlot == empty) {
                                includeUnreadToggleSlot = new PageCallbackImpl(includeUnreadState, (byte) 8);
                                composer.updateRememberedValue(includeUnreadToggleSlot);
                            }
                            Checkboxes.checkbox(includeUnread, (Function1) includeUnreadToggleSlot, null, false, null, composer, 48, 60);
                            long unreadSize = TextUnitKt.getSp(12);
                            long unreadColor = ThemeAccess.colors(composer).onSurfaceVariant;
                            ActionButton.Text("\u5305\u542b\u672a\u8bfb\u7ae0\u8282\uff08\u6574\u672c\u8dd1\u5b8c\uff0c\u5360\u7528\u66f4\u591a\u5b58\u50a8\uff09",
                                    RowWeights.weight(root, 1.0F), unreadColor, unreadSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                    131056);
                            composer.endNode();
                            // Rebuilt when the context instance, currentPageKey (bits 4-6 equal
                            // 32) or scope (bits 10-12 equal 2048) changed. It holds bookIdState,
                            // includeUnreadState and chapterStatsState as state objects, not as
                            // their current values.
                            boolean enqueueChanged = composer.changedInstance(context) | (dirty & 0x70) == 32 | (dirty & 0x1c00) == 2048;
                            Object enqueueSlot = composer.rememberedValue();
                            if (enqueueChanged || enqueueSlot == empty) {
                                enqueueSlot = new ActionButtonLambda(context, currentPageKey, bookIdState, includeUnreadState, scope, chapterStatsState);
                                composer.updateRememberedValue(enqueueSlot);
                            }
                            ChipGroup.actionButton((Function0) enqueueSlot, SizeKt.fillMaxWidth(root, 1.0F), false, null, null, null, null, composer, 805306416);
                            composer.endReplaceableGroup();
                        } else {
                            // Offline enhancement is unsupported here, so the reason string from
                            // resolveAvailability fills a plain card in place of the enqueue
                            // controls.
                            composer.startReplaceableGroup(260833807);
                            Modifier reasonModifier = SizeKt.fillMaxWidth(root, 1.0F);
                            CardColors reasonColors = CardStyles.containerColors(ThemeAccess.colors(composer).surfaceContainerHigh, composer);
                            ComposableLambda reasonContent = ComposableLambdaKt.rememberComposableLambda(737471768, true, new ShowSettingsAction(offlineUnavailableReason, (byte) 1), composer, 54);
                            Material3ResBridge.card(reasonModifier, null, reasonColors, null, null, reasonContent, composer, 196614, 26);
                            composer.endReplaceableGroup();
                        }
                        // A full-width back button follows either branch. Its flags carry
                        // backAction's change bits in the same way as the stats card's.
                        ChipGroup.textButton(backAction, SizeKt.fillMaxWidth(root, 1.0F), false, null, null, null, LayoutHelpers.BACK_ACTION_BUTTON_CONTENT, composer, backActionFlags | 0x30000030, 508);
                        Dividers.divider(null, 0.0F, 0L, composer, 0, 7);
                        ActionButton.Text("\u589e\u5f3a\u4ea7\u7269\uff08\u81ea\u52a8\u4fdd\u5b58\uff09", null, 0L, TextUnitKt.getSp(14),
                                FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                        long artifactIntroSize = TextUnitKt.getSp(12);
                        ActionButton.Text("\u5b9e\u65f6\u589e\u5f3a\u8fc7\u7684\u9875\u4f1a\u81ea\u52a8\u6c38\u4e45\u4fdd\u5b58\uff0c\u4e4b\u540e\u4efb\u4f55\u4f5c\u7528\u57df\u4e0b\u90fd\u4f18\u5148\u663e\u793a\u589e\u5f3a\u56fe\uff1b\u6539\u6863\u4f4d/\u964d\u566a/\u5f15\u64ce\u540e\uff0c\u91cd\u65b0\u52a0\u5165\u961f\u5217\u4f1a\u6309\u65b0\u914d\u7f6e\u91cd\u7b97\u5e76\u8986\u76d6\u3002",
                                null, ThemeAccess.colors(composer).onSurfaceVariant, artifactIntroSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        // The stored-artifact line shows whatever BookStatusLoader last wrote into
                        // artifactTextState.
                        ActionButton.Text(Helpers.concat("\u672c\u4e66\u53ca\u5168\u4e66\u5e93\u5df2\u5b58\u4ea7\u7269\uff1a", readCountText(artifactTextState)),
                                null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                        Modifier artifactRowModifier = SizeKt.fillMaxWidth(root, 1.0F);
                        MeasurePolicy artifactRowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                        int artifactRowHash = composer.getCompoundKeyHash();
                        CompositionLocalMap artifactRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier artifactRowMaterialized = ComposedModifierKt.materializeModifier(composer, artifactRowModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), artifactRowPolicy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), artifactRowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), artifactRowHash)) {
                            NodeUpdater.updateKeyHash(artifactRowHash, composer, artifactRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        }
                        // The row's modifier setter is passed to setModifierAndWeight together
                        // with the materialized row modifier. The result is used as the label's
                        // modifier, with weight 1.
                        ActionButton.Text("\u4ea7\u7269\u603b\u91cf\u4e0a\u9650", Helpers.setModifierAndWeight(composer, artifactRowMaterialized, ComposeUiNode.Companion.getSetModifier(), 1.0F, true), 0L,
                                TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060);
                        // The limit field is bound to its text state. The handler is rebuilt when
                        // the settings instance changes and receives both the settings and the
                        // text state.
                        String artifactLimitText = readTitle(artifactLimitTextState);
                        Modifier artifactFieldModifier = PaddingModifier.width(root, 120.0F);
                        TextStyle artifactFieldStyle = TextStyleData.copy(composer.consume(TextKt.getLocalTextStyle()), 0L, TextUnitKt.getSp(13), null, null, 0L, 0L, null, 16777213);
                        boolean artifactSettingsChanged = composer.changedInstance(settings);
                        Object artifactLimitInputSlot = composer.rememberedValue();
                        if (artifactSettingsChanged || artifactLimitInputSlot == empty) {
                            artifactLimitInputSlot = new ClearCacheLoader(settings, artifactLimitTextState, (byte) 1);
                            composer.updateRememberedValue(artifactLimitInputSlot);
                        }
                        // The field is 120 wide and uses the local text style resized to 13 sp.
                        TextFields.outlinedTextField(artifactLimitText, (Function1) artifactLimitInputSlot, artifactFieldModifier, false, false, artifactFieldStyle, null, null, null, null, null, LayoutHelpers.ARTIFACT_LIMIT_SUFFIX, null, false, null,
                                null, null, true, 0, 0, null, null, composer, 384, 12582960, 8255448);
                        composer.endNode();
                        long artifactHintSize = TextUnitKt.getSp(11);
                        ActionButton.Text("\u8d85\u4e0a\u9650\u81ea\u52a8\u6e05\u6700\u65e7\u7684\u4ea7\u7269\uff0816\u20134096 MB\uff0c\u9ed8\u8ba4 1000\uff09",
                                null, ThemeAccess.colors(composer).onSurfaceVariant, artifactHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                        // This LibraryActionTask is rebuilt when settings, scope or context
                        // change. It receives the artifact text state together with bookIdState.
                        boolean scopeChanged = (dirty & 0x1c00) == 2048;
                        boolean artifactActionChanged = composer.changedInstance(settings) | scopeChanged | composer.changedInstance(context);
                        Object artifactActionSlot = composer.rememberedValue();
                        if (artifactActionChanged || artifactActionSlot == empty) {
                            artifactActionSlot = new LibraryActionTask(scope, context, bookIdState, settings, artifactTextState, (byte) 18);
                            composer.updateRememberedValue(artifactActionSlot);
                        }
                        ChipGroup.textButton((Function0) artifactActionSlot, SizeKt.fillMaxWidth(root, 1.0F), false, null, null, null, LayoutHelpers.ARTIFACT_ACTION_BUTTON_CONTENT, composer, 805306416, 508);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(264692098);
                        composer.endReplaceableGroup();
                    }
                    // Closes the tab-1 column and then its replaceable group.
                    composer.endNode();
                    composer.endReplaceableGroup();
                }
            } else {
                composer.startReplaceableGroup(1472701925);
                // Same column shape as tab 1, but with its own scroll state.
                Modifier readingModifier = PaddingModifier.paddingEdges(ScrollKt.verticalScroll(SizeKt.fillMaxWidth(root, 1.0F), readingScroll, true, null, false), 0.0F, 12.0F, 0.0F, 0.0F, 13);
                MeasurePolicy readingPolicy = ColumnKt.columnMeasurePolicy(LibraryUi.spacedBy(10.0F), Alignment.Companion.getStart(), composer, 6);
                int readingHash = composer.getCompoundKeyHash();
                CompositionLocalMap readingLocals = composer.getCurrentCompositionLocalMap();
                Modifier readingMaterialized = ComposedModifierKt.materializeModifier(composer, readingModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), readingPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), readingLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), readingHash)) {
                    NodeUpdater.updateKeyHash(readingHash, composer, readingHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), readingMaterialized);
                // The crash card appears when a native crash was recorded or the manager forces
                // CPU; otherwise an empty group holds this position. The card content receives
                // onRequestClose and the context.
                if (!core.getHadNativeCrash() && !core.getManager().getForceCpu()) {
                    composer.startReplaceableGroup(-2140056871);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-2141284068);
                    Modifier crashModifier = SizeKt.fillMaxWidth(root, 1.0F);
                    CardColors crashColors = CardStyles.containerColors(ThemeAccess.colors(composer).errorContainer, composer);
                    ComposableLambda crashContent = ComposableLambdaKt.rememberComposableLambda(1593039004, true, new CrashNoticeContent(onRequestClose, context, (byte) 10), composer, 54);
                    Material3ResBridge.card(crashModifier, null, crashColors, null, null, crashContent, composer, 196614, 26);
                    composer.endReplaceableGroup();
                }
                ActionButton.Text("\u672c\u6b21\u9605\u8bfb\u5904\u7406\u54ea\u4e9b\u9875", null, 0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), 0L, null,
                        0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                // The warning line appears only when canUpscale is false and is drawn in the error
                // colour.
                if (unavailableReason != null) {
                    composer.startReplaceableGroup(-2139894803);
                    long reasonSize = TextUnitKt.getSp(12);
                    ActionButton.Text(unavailableReason, null, ThemeAccess.colors(composer).error, reasonSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-2139799943);
                    composer.endReplaceableGroup();
                }
                Arrangement.HorizontalOrVertical modeSpacing = LibraryUi.spacedBy(4.0F);
                // The mode chips sit in a horizontally scrollable row. Its scroll state is
                // remembered inside the tab-0 group, so it starts fresh when tab 0 is shown again
                // after tab 1.
                Modifier modeRowModifier = Scrolling.horizontalScroll(Scrolling.rememberScrollState(composer));
                MeasurePolicy modeRowPolicy = RowKt.rowMeasurePolicy(modeSpacing, Alignment.Companion.getCenterVertically(), composer, 54);
                int modeRowHash = composer.getCompoundKeyHash();
                CompositionLocalMap modeRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier modeRowMaterialized = ComposedModifierKt.materializeModifier(composer, modeRowModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), modeRowPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), modeRowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), modeRowHash)) {
                    NodeUpdater.updateKeyHash(modeRowHash, composer, modeRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modeRowMaterialized);
                composer.startReplaceableGroup(-714115213);
                // Four fixed modes, 0 to 3, each paired with a label literal; the list order is
                // the chip order.
                ObjectPair[] modes = new ObjectPair[4];
                modes[0] = Pairs.of(0, "\u5173\u95ed");
                modes[1] = Pairs.of(1, "\u4ec5\u5f53\u524d\u9875");
                modes[2] = Pairs.of(2, "\u5f53\u524d\u6574\u672c");
                modes[3] = Pairs.of(3, "\u59cb\u7ec8\u5f00\u542f");
                for (ObjectPair mode : CollectionsKt.listOf(modes)) {
                    int modeValue = ((Number) mode.first).intValue();
                    String modeLabel = (String) mode.second;
                    boolean modeSelected = currentMode == modeValue;
                    // Each chip's action is keyed on its mode value. composer.changed runs for
                    // every chip on every pass, so the number of slots per chip stays the same.
                    boolean modeChanged = composer.changed(modeValue);
                    Object modeSlot = composer.rememberedValue();
                    if (modeChanged || modeSlot == empty) {
                        modeSlot = new ModeSelectAction(modeValue, (byte) 1);
                        composer.updateRememberedValue(modeSlot);
                    }
                    // Mode 0 stays enabled even when canUpscale is false, so processing can always
                    // be switched off. The selected chip is the one matching currentMode.
                    Chips.filterChip(modeSelected, (Function0) modeSlot, ComposableLambdaKt.rememberComposableLambda(-1019880929, true, new LabelContent(modeLabel, (byte) 4), composer, 54), null,
                            canUpscale || modeValue == 0, null, null, null, null, null, composer, 384, 4072);
                }
                composer.endReplaceableGroup();
                // The mode button is enabled only when enhancement can run and a mode other than 0
                // is active.
                boolean modeButtonEnabled = canUpscale && currentMode != 0;
                PaddingValues modeButtonPadding = LayoutHelpers.paddingValues(8.0F, 2);
                Modifier modeButtonModifier = PaddingModifier.height(root, 32.0F);
                // scopeFlags equal to 2048 means the scope argument differed this pass. It is
                // reused by most of the actions below that capture scope.
                int scopeFlags = dirty & 0x1c00;
                boolean modeButtonChanged = scopeFlags == 2048 | composer.changedInstance(context);
                Object modeButtonSlot = composer.rememberedValue();
                if (modeButtonChanged || modeButtonSlot == empty) {
                    modeButtonSlot = new ModeButtonAction(scope, context, (byte) 7);
                    composer.updateRememberedValue(modeButtonSlot);
                }
                ChipGroup.outlinedButton((Function0) modeButtonSlot, modeButtonModifier, modeButtonEnabled, null, null, null, modeButtonPadding, LayoutHelpers.MODE_BUTTON_CONTENT, composer, 817889328, 376);
                composer.endNode();
                // Mode 3 adds a note drawn in the primary colour.
                if (currentMode == 3) {
                    composer.startReplaceableGroup(-2137312038);
                    long alwaysOnSize = TextUnitKt.getSp(11);
                    ActionButton.Text("\u59cb\u7ec8\u5f00\u542f\uff1a\u5bf9\u6240\u6709\u4e66\u4e00\u76f4\u751f\u6548\uff0c\u8fdb\u4e66/\u5207\u4e66/\u91cd\u542f\u90fd\u4e0d\u91cd\u7f6e\uff0c\u76f4\u5230\u624b\u52a8\u9009\u56de\u5176\u5b83\u6863\u6216\u5173\u95ed",
                            null, ThemeAccess.colors(composer).primary, alwaysOnSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                            131058);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-2137106663);
                    composer.endReplaceableGroup();
                }
                long offHintSize = TextUnitKt.getSp(11);
                ActionButton.Text("\u5173\u95ed\u65f6\u4e0d\u5904\u7406\u9875\u9762\uff0c\u4e0b\u9762\u7684\u8bbe\u7f6e\u53ef\u4ee5\u5148\u9009\u597d\u3002\u5df2\u589e\u5f3a\u8fc7\u7684\u9875\uff08\u79bb\u7ebf\u6216\u81ea\u52a8\u4fdd\u5b58\u7684\uff09\u4f1a\u76f4\u63a5\u4f18\u5148\u663e\u793a\uff0c\u4e0d\u53d7\u5f00\u5173\u5f71\u54cd\u3002",
                        null, ThemeAccess.colors(composer).onSurfaceVariant, offHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                // Upscale row: a weighted text column on the left and the switch on the right. The
                // switch handler is rebuilt when the settings instance changes.
                Modifier upscaleRowModifier = SizeKt.fillMaxWidth(root, 1.0F);
                MeasurePolicy upscaleRowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                int upscaleRowHash = composer.getCompoundKeyHash();
                CompositionLocalMap upscaleRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier upscaleRowMaterialized = ComposedModifierKt.materializeModifier(composer, upscaleRowModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), upscaleRowPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), upscaleRowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), upscaleRowHash)) {
                    NodeUpdater.updateKeyHash(upscaleRowHash, composer, upscaleRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }
                Modifier upscaleTextWeight = Helpers.setModifierAndWeight(composer, upscaleRowMaterialized, ComposeUiNode.Companion.getSetModifier(), 1.0F, true);
                MeasurePolicy upscaleTextPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
                int upscaleTextHash = composer.getCompoundKeyHash();
                CompositionLocalMap upscaleTextLocals = composer.getCurrentCompositionLocalMap();
                Modifier upscaleTextMaterialized = ComposedModifierKt.materializeModifier(composer, upscaleTextWeight);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), upscaleTextPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), upscaleTextLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), upscaleTextHash)) {
                    NodeUpdater.updateKeyHash(upscaleTextHash, composer, upscaleTextHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), upscaleTextMaterialized);
                ActionButton.Text("\u542f\u7528\u753b\u8d28\u589e\u5f3a", null, 0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, composer,
                        199686, 0, 131030);
                long upscaleHintSize = TextUnitKt.getSp(12);
                ActionButton.Text("AI \u653e\u5927\u56fe\u7247\u53d8\u6e05\u6670\uff1b\u5173\u95ed\u65f6\u4ecd\u53ef\u5355\u8dd1\u9ed1\u767d\u589e\u5f3a\uff08\u539f\u5c3a\u5bf8\u3001\u6beb\u79d2\u7ea7\uff09",
                        null, ThemeAccess.colors(composer).onSurfaceVariant, upscaleHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                composer.endNode();
                boolean upscaleEnabled = readFlag(upscaleEnabledState);
                boolean upscaleSettingsChanged = composer.changedInstance(settings);
                Object upscaleToggleSlot = composer.rememberedValue();
                if (upscaleSettingsChanged || upscaleToggleSlot == empty) {
                    upscaleToggleSlot = new ClearCacheLoader(settings, upscaleEnabledState, (byte) 2);
                    composer.updateRememberedValue(upscaleToggleSlot);
                }
                Switches.switchControl(upscaleEnabled, (Function1) upscaleToggleSlot, null, false, null, composer, 0, 124);
                composer.endNode();
                Dividers.divider(null, 0.0F, 0L, composer, 0, 7);
                ActionButton.Text("\u5904\u7406\u5f15\u64ce", null, 0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, composer,
                        199686, 0, 131030);
                Arrangement.HorizontalOrVertical engineSpacing = LibraryUi.spacedBy(8.0F);
                MeasurePolicy engineRowPolicy = RowKt.rowMeasurePolicy(engineSpacing, Alignment.Companion.getTop(), composer, 6);
                int engineRowHash = composer.getCompoundKeyHash();
                CompositionLocalMap engineRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier engineRowMaterialized = ComposedModifierKt.materializeModifier(composer, root);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), engineRowPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), engineRowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), engineRowHash)) {
                    NodeUpdater.updateKeyHash(engineRowHash, composer, engineRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), engineRowMaterialized);
                composer.startReplaceableGroup(-1601751251);
                // Three engine options with their enabled flags: CPU always, GPU unless SrCore
                // reports Vulkan missing, and NPU only when npuSelectable. The list is rebuilt
                // every pass, so the flags reflect the latest states.
                Iterator iterator = CollectionsKt.listOf(new ObjectTriple[]{new ObjectTriple(SrEngine.CPU, "CPU \u7a33\u59a5", Boolean.TRUE),
                        new ObjectTriple(SrEngine.GPU, "GPU \u52a0\u901f", !SrCore.INSTANCE.isVulkanMissing()),
                        new ObjectTriple(SrEngine.NPU, "NPU \u6781\u901f", npuSelectable)}).iterator();
                while (iterator.hasNext()) {
                    ObjectTriple option = (ObjectTriple) iterator.next();
                    SrEngine optionEngine = (SrEngine) option.first;
                    String optionLabel = (String) option.second;
                    boolean optionEnabled = (Boolean) option.third;
                    SrEngine npu = SrEngine.NPU;
                    // The NPU chip is only shown on devices where an NPU was detected.
                    if (optionEngine == npu && !npuDetected) {
                        continue;
                    }
                    // Selection is compared against the engine state regardless of the enabled
                    // flag, so an engine that is already chosen still shows as selected even when
                    // its chip is disabled.
                    SrEngine selectedEngine = (SrEngine) engineState.getValue();
                    boolean engineSelected = selectedEngine == optionEngine;
                    // Rebuilt when the option's ordinal, scope, context or settings changed. The
                    // checks are joined with |, so each composer call runs on every pass and the
                    // slot count per chip stays fixed.
                    boolean engineChanged = composer.changed(optionEngine.ordinal()) | scopeFlags == 2048 | composer.changedInstance(context) | composer.changedInstance(settings);
                    Object engineSelectSlot = composer.rememberedValue();
                    if (engineChanged || engineSelectSlot == empty) {
                        engineSelectSlot = new EngineSelectAction(optionEngine, scope, settings, npuTestOkState, npuModelReadyState, npuTestingState, context,
                                npuBlockedState, npuErrorState, engineState, bookIdState);
                        composer.updateRememberedValue(engineSelectSlot);
                    }
                    // A chip is enabled when its option flag is true; the NPU chip is additionally
                    // disabled while a test is running. The label receives the NPU testing,
                    // readiness, blocked and tested-ok states along with model support.
                    Chips.filterChip(engineSelected, (Function0) engineSelectSlot,
                            ComposableLambdaKt.rememberComposableLambda(1298383139, true, new EngineChipLabel(optionEngine, npuSupportsModel, optionLabel, npuTestingState, npuModelReadyState, npuBlockedState, npuTestOkState), composer, 54),
                            null, optionEnabled && (optionEngine != npu || !(Boolean) npuTestingState.getValue()), null, null, null, null,
                            null, composer, 384, 4072);
                }
                composer.endReplaceableGroup();
                composer.endNode();
                SrEngine currentEngine = (SrEngine) engineState.getValue();
                String engineHint;
                // The hint follows the engine held in the state, not whether that engine can
                // actually run.
                switch (currentEngine) {
                    case CPU:
                        engineHint = "\u6240\u6709\u624b\u673a\u53ef\u7528\uff0c\u6700\u7a33\u4f46\u6700\u6162\uff1b\u4e0a\u6b21\u5d29\u6e83\u4f1a\u81ea\u52a8\u56de\u5230\u8fd9\u91cc";
                        break;
                    case GPU:
                        engineHint = "\u4ea4\u7ed9\u663e\u5361\uff08Vulkan\uff09\u5904\u7406\uff0c\u6bd4 CPU \u5feb\u6570\u500d\uff1b\u53d1\u70ed\u660e\u663e\u65f6\u5207\u56de CPU";
                        break;
                    case NPU:
                        // NPU hints are chosen in priority order: device blocked; test passed
                        // (with the architecture number); package ready and model supported (with
                        // the number); package ready but model unsupported; package missing. For
                        // example, blocked and tested-ok both true gives the blocked text.
                        engineHint = ((Boolean) npuBlockedState.getValue()).booleanValue()
                                ? "\u672c\u673a\u88ab\u7cfb\u7edf\u62e6\u622a\uff08\u5382\u5546\u5c01\u9501\uff09\uff1a\u5b9e\u9645\u81ea\u52a8\u7528 GPU/CPU\uff1b\u7cfb\u7edf\u66f4\u65b0\u540e\u53ef\u91cd\u6d4b"
                                : ((Boolean) npuTestOkState.getValue()).booleanValue()
                                ? StringJoins.joinInt(readIntValue(npuArchState), "\u5b9e\u6d4b\u901a\u8fc7\uff08v",
                                "\uff09\uff1a\u6700\u5feb\u6700\u7701\u7535\uff1b\u4e2a\u522b\u9875\u53ef\u80fd\u6709\u8f7b\u5fae\u504f\u8272")
                                : readNpuFlag(npuModelReadyState) && npuSupportsModel
                                ? StringJoins.joinInt(readIntValue(npuArchState), "\u6a21\u578b\u5305\u5c31\u7eea\uff08v",
                                "\uff09\uff0c\u5c1a\u672a\u5b9e\u6d4b\u2014\u2014\u4e0d\u652f\u6301\u65f6\u4f1a\u81ea\u52a8\u56de GPU/CPU")
                                : readNpuFlag(npuModelReadyState)
                                ? "\u5f53\u524d\u6863\u4f4d\u65e0 NPU \u7248\uff08\u652f\u6301 CUGAN 2x \u4fdd\u5b88\u3001\u52a8\u6f2bV3 2x \u6781\u901f\uff09\uff0c\u81ea\u52a8\u7528 GPU/CPU"
                                : "NPU \u6a21\u578b\u5305\u672a\u5c31\u7eea\uff0c\u88c5\u597d\u540e\u91cd\u65b0\u9009\u62e9 NPU";
                        break;
                    default:
                        NothingHolder.noWhenBranchMatched();
                        return;
                }
                long engineHintSize = TextUnitKt.getSp(11);
                ActionButton.Text(engineHint, null, ThemeAccess.colors(composer).onSurfaceVariant, engineHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                        131058);
                // The NPU info line appears whenever the probe flag is true, even if no
                // architecture was found. Its text is chosen in this order: not really detected
                // (architecture 0), blocked, package missing, model unsupported, engine other than
                // NPU, and finally the active line with model name, architecture number and
                // architecture display name.
                if ((Boolean) npuDetectedState.getValue()) {
                    composer.startReplaceableGroup(-2130719826);
                    String npuInfo;
                    if (!npuDetected) {
                        npuInfo = "NPU\uff1a\u672c\u673a\u672a\u68c0\u6d4b\u5230\u53ef\u7528\u7684 NPU\uff08\u975e\u9a81\u9f99 8 \u7cfb\u6216\u63a2\u6d4b\u5931\u8d25\uff09\uff0cGPU/CPU \u589e\u5f3a\u4e0d\u53d7\u5f71\u54cd";
                    } else if ((Boolean) npuBlockedState.getValue()) {
                        npuInfo = "NPU\uff1a\u672c\u673a\u88ab\u7cfb\u7edf\u5c01\u9501\uff08\u5b9e\u6d4b\u5931\u8d25\uff09\uff0c\u5b9e\u9645\u81ea\u52a8\u7528 GPU/CPU\uff1b\u7cfb\u7edf\u66f4\u65b0\u540e\u53ef\u91cd\u6d4b";
                    } else if (!readNpuFlag(npuModelReadyState)) {
                        npuInfo = "NPU\uff1a\u68c0\u6d4b\u5230 " + QnnEngine.INSTANCE.archDisplayName(readIntValue(npuArchState)) + "\uff08v"
                                + readIntValue(npuArchState)
                                + "\uff09\uff0c\u4e0b\u8f7d\u6a21\u578b\u5305\u540e CUGAN 2x / \u52a8\u6f2bV3 2x \u6863\u4f4d\u53ef\u5207 NPU \u6781\u901f";
                    } else if (!npuSupportsModel) {
                        npuInfo = "NPU\uff1a\u5df2\u88c5\u6a21\u578b\u5305\uff08v" + readIntValue(npuArchState) + "\uff09\uff0c\u4f46\u300c"
                                + currentModel(modelState).getDisplayName()
                                + "\u300d\u6ca1\u6709 NPU \u7248\u2014\u2014\u5207\u5230 CUGAN 2x \u6216 \u52a8\u6f2bV3 2x \u5373\u53ef\u9009 NPU \u6781\u901f";
                    } else if ((SrEngine) engineState.getValue() != SrEngine.NPU) {
                        npuInfo = StringJoins.joinInt(readIntValue(npuArchState), "NPU\uff1a\u5c31\u7eea\uff08v",
                                "\uff09\uff0c\u70b9\u4e0a\u65b9\u300cNPU \u6781\u901f\u300d\u5373\u81ea\u52a8\u5b9e\u6d4b\u5e76\u542f\u7528");
                    } else {
                        String modelName = currentModel(modelState).getDisplayName();
                        int arch = readIntValue(npuArchState);
                        String archName = QnnEngine.INSTANCE.archDisplayName(readIntValue(npuArchState));
                        npuInfo = StringJoins.appendAndBuild(new StringBuilder("NPU\uff1a\u5f53\u524d\u6863\u4f4d\uff08").append(modelName)
                                .append("\uff09\u8d70 NPU\uff08v").append(arch).append("\uff0c"), archName, "\uff09");
                    }
                    long npuInfoSize = TextUnitKt.getSp(11);
                    ActionButton.Text(npuInfo, null, ThemeAccess.colors(composer).onSurfaceVariant, npuInfoSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                            131058);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-2129549607);
                    composer.endReplaceableGroup();
                }
                // The NPU controls appear only with a positive architecture. Without the model
                // package they are a download button and browser links; with it, an installed row
                // with two buttons.
                if (npuDetected) {
                    composer.startReplaceableGroup(-2129111267);
                    if (!readNpuFlag(npuModelReadyState)) {
                        composer.startReplaceableGroup(-2129174228);
                        // The download button is disabled while a download runs. Its action
                        // receives the probe, architecture, tick, downloading and progress states
                        // together with scope and context.
                        boolean downloadEnabled = !(Boolean) npuDownloadingState.getValue();
                        Modifier downloadModifier = SizeKt.fillMaxWidth(root, 1.0F);
                        boolean scopeChanged = scopeFlags == 2048;
                        boolean downloadChanged = composer.changedInstance(context) | scopeChanged;
                        Object downloadSlot = composer.rememberedValue();
                        if (downloadChanged || downloadSlot == empty) {
                            downloadSlot = new NpuDownloadAction(scope, npuProbeFlagState, npuArchState, npuRefreshTickState, npuDownloadingState, npuDownloadProgressState, context);
                            composer.updateRememberedValue(downloadSlot);
                        }
                        ChipGroup.outlinedButton((Function0) downloadSlot, downloadModifier, downloadEnabled, null, null, null, null,
                                ComposableLambdaKt.rememberComposableLambda(488869735, true, new ModelDownloadLambda(npuDownloadingState, npuDownloadProgressState, npuProbeFlagState, npuArchState), composer, 54), composer, 805306416, 504);
                        long browserHintSize = TextUnitKt.getSp(11);
                        ActionButton.Text("\u5e94\u7528\u5185\u4e0b\u8f7d\u5931\u8d25\uff1f\u7528\u6d4f\u89c8\u5668\u4e0b\u8f7d\u540e\uff0c\u5728\u901a\u77e5\u680f\u70b9\u5f00 APK \u624b\u52a8\u5b89\u88c5\uff1a",
                                null, ThemeAccess.colors(composer).onSurfaceVariant, browserHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                131058);
                        Arrangement.HorizontalOrVertical linkSpacing = LibraryUi.spacedBy(4.0F);
                        MeasurePolicy linkRowPolicy = RowKt.rowMeasurePolicy(linkSpacing, Alignment.Companion.getTop(), composer, 6);
                        int linkRowHash = composer.getCompoundKeyHash();
                        CompositionLocalMap linkRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier linkRowMaterialized = ComposedModifierKt.materializeModifier(composer, root);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), linkRowPolicy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), linkRowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), linkRowHash)) {
                            NodeUpdater.updateKeyHash(linkRowHash, composer, linkRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), linkRowMaterialized);
                        composer.startReplaceableGroup(-397345659);
                        // One text button per label and URL pair returned for the current
                        // architecture. Each action is rebuilt when its URL or the context
                        // changes.
                        for (ObjectPair link : NpuModelDownload.INSTANCE.browserUrls(readIntValue(npuArchState))) {
                            String linkLabel = (String) link.first;
                            String linkUrl = (String) link.second;
                            boolean linkChanged = composer.changedInstance(context) | composer.changed(linkUrl);
                            Object linkSlot = composer.rememberedValue();
                            if (linkChanged || linkSlot == empty) {
                                linkSlot = new OpenUrlAction(context, linkUrl, (byte) 4);
                                composer.updateRememberedValue(linkSlot);
                            }
                            ChipGroup.textButton((Function0) linkSlot, null, false, null, null, null,
                                    ComposableLambdaKt.rememberComposableLambda(1371309113, true, new ShowSettingsAction(linkLabel, (byte) 0), composer, 54), composer, 805306368, 510);
                        }
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-2124276104);
                        Modifier installedRowModifier = SizeKt.fillMaxWidth(root, 1.0F);
                        MeasurePolicy installedRowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                        int installedRowHash = composer.getCompoundKeyHash();
                        CompositionLocalMap installedRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier installedRowMaterialized = ComposedModifierKt.materializeModifier(composer, installedRowModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), installedRowPolicy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), installedRowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), installedRowHash)) {
                            NodeUpdater.updateKeyHash(installedRowHash, composer, installedRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), installedRowMaterialized);
                        // joinInt combines the architecture number with the two literals into the
                        // installed label.
                        String installedText = StringJoins.joinInt(readIntValue(npuArchState), "NPU \u6a21\u578b\u5305\uff1a\u5df2\u5b89\u88c5\uff08v", "\uff09");
                        Modifier installedWeight = RowWeights.weight(Modifier.Companion, 1.0F);
                        long installedSize = TextUnitKt.getSp(12);
                        ActionButton.Text(installedText, installedWeight, ThemeAccess.colors(composer).onSurfaceVariant, installedSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072,
                                0, 131056);
                        boolean scopeChanged = scopeFlags == 2048;
                        boolean packageChanged = composer.changedInstance(context) | scopeChanged;
                        Object packageSlot = composer.rememberedValue();
                        if (packageChanged || packageSlot == empty) {
                            // This CacheActionLambda receives dialogItemsState, the list that
                            // decides whether the alert dialog at the end of this function is
                            // drawn.
                            packageSlot = new CacheActionLambda(scope, context, dialogItemsState, (byte) 1);
                            composer.updateRememberedValue(packageSlot);
                        }
                        ChipGroup.textButton((Function0) packageSlot, null, false, null, null, null, LayoutHelpers.NPU_PACKAGE_BUTTON_CONTENT, composer, 805306368, 510);
                        boolean contextChanged = composer.changedInstance(context);
                        Object contextActionSlot = composer.rememberedValue();
                        if (contextChanged || contextActionSlot == empty) {
                            contextActionSlot = new NpuContextAction(context, (byte) 5);
                            composer.updateRememberedValue(contextActionSlot);
                        }
                        ChipGroup.textButton((Function0) contextActionSlot, null, false, null, null, null, LayoutHelpers.NPU_CONTEXT_BUTTON_CONTENT, composer, 805306368, 510);
                        composer.endNode();
                        composer.endReplaceableGroup();
                    }
                    // The test button appears only when the NPU engine is selected and the package
                    // is ready, and it is disabled while a test runs. Its action receives the
                    // testing, tested-ok, blocked and error states.
                    if ((SrEngine) engineState.getValue() == SrEngine.NPU && readNpuFlag(npuModelReadyState)) {
                        composer.startReplaceableGroup(-2122507709);
                        boolean scopeChanged = scopeFlags == 2048;
                        boolean testChanged = composer.changedInstance(context) | scopeChanged | composer.changedInstance(settings);
                        Object testSlot = composer.rememberedValue();
                        if (testChanged || testSlot == empty) {
                            testSlot = new NpuTestAction(scope, npuTestingState, settings, context, npuTestOkState, npuBlockedState, npuErrorState);
                            composer.updateRememberedValue(testSlot);
                        }
                        ChipGroup.outlinedButton((Function0) testSlot, null, !(Boolean) npuTestingState.getValue(), null, null, null, null,
                                ComposableLambdaKt.rememberComposableLambda(218852496, true, new NpuTestLabel(npuTestingState, npuTestOkState, (byte) 12), composer, 54), composer, 805306368, 506);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-2121225735);
                        composer.endReplaceableGroup();
                    }
                    // A non-null NPU error message is drawn under the NPU controls; null draws
                    // nothing.
                    String npuError = readErrorText(npuErrorState);
                    if (npuError == null) {
                        composer.startReplaceableGroup(-2121058770);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-2121058769);
                        long npuErrorSize = TextUnitKt.getSp(11);
                        ActionButton.Text(npuError, null, ThemeAccess.colors(composer).onSurfaceVariant, npuErrorSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                3072, 0, 131058);
                        composer.endReplaceableGroup();
                    }
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-2120904327);
                    composer.endReplaceableGroup();
                }
                Dividers.divider(null, 0.0F, 0L, composer, 0, 7);
                long modelTitleSize = TextUnitKt.getSp(14);
                FontWeight sectionWeight = FontWeight.Companion.getMedium();
                ActionButton.Text("\u5904\u7406\u6863\u4f4d", null, 0L, modelTitleSize, sectionWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0,
                        131030);
                // This column hosts the model chips, composed through provideLocal below.
                MeasurePolicy modelColumnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
                int modelColumnHash = composer.getCompoundKeyHash();
                CompositionLocalMap modelColumnLocals = composer.getCurrentCompositionLocalMap();
                Modifier modelColumnMaterialized = ComposedModifierKt.materializeModifier(composer, root);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), modelColumnPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), modelColumnLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), modelColumnHash)) {
                    NodeUpdater.updateKeyHash(modelColumnHash, composer, modelColumnHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modelColumnMaterialized);
                // The model chips are composed with LOCAL_TOUCH_TARGET provided as false.
                // ModelChipsContent receives the model, engine, denoise, architecture and book
                // states together with settings, scope and the NPU detection flag.
                ProvidedValue touchTarget = ComponentLocals.LOCAL_TOUCH_TARGET.provides(Boolean.FALSE);
                ModelChipsContent modelChips = new ModelChipsContent(npuDetected, settings, scope, modelState, engineState, denoiseState, npuArchState, bookIdState);
                SrPanelUi.provideLocal(touchTarget, ComposableLambdaKt.rememberComposableLambda(1510931, true, modelChips, composer, 54), composer, 56);
                composer.endNode();
                // Description of the chosen model, re-read from modelState on every pass.
                String description = currentModel(modelState).getDescription();
                long descriptionSize = TextUnitKt.getSp(11);
                ActionButton.Text(description, null, ThemeAccess.colors(composer).onSurfaceVariant, descriptionSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072,
                        0, 131058);
                // The denoise title has three forms: one for capable models, one for models of
                // type lanczos, and one for every other model that is not capable. The denoise
                // chips below are enabled only for capable models.
                boolean denoiseCapable = currentModel(modelState).getDenoiseCapable();
                String denoiseTitle = denoiseCapable ? "\u964d\u566a\u5f3a\u5ea6\uff08\u9488\u5bf9\u626b\u63cf\u566a\u70b9\uff09"
                        : Intrinsics.areEqual(currentModel(modelState).getModelType(), "lanczos")
                        ? "\u964d\u566a\u5f3a\u5ea6\uff08\u65e0\u635f\u653e\u5927\u6863\u4e0d\u652f\u6301\u964d\u566a\u8c03\u8282\uff09"
                        : "\u964d\u566a\u5f3a\u5ea6\uff08\u52a8\u6f2bV3 \u6863\u4e0d\u652f\u6301\u964d\u566a\u8c03\u8282\uff09";
                long denoiseTitleSize = TextUnitKt.getSp(14);
                long denoiseTitleColor;
                // Each colour branch opens its own group, and the shared endReplaceableGroup
                // closes it. Capable models use onSurface; the others use the dimmer
                // onSurfaceVariant.
                if (denoiseCapable) {
                    composer.startReplaceableGroup(1732774290);
                    denoiseTitleColor = ThemeAccess.colors(composer).onSurface;
                } else {
                    composer.startReplaceableGroup(1732775609);
                    denoiseTitleColor = ThemeAccess.colors(composer).onSurfaceVariant;
                }
                composer.endReplaceableGroup();
                ActionButton.Text(denoiseTitle, null, denoiseTitleColor, denoiseTitleSize, sectionWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                MeasurePolicy denoiseRowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0F), Alignment.Companion.getTop(), composer, 6);
                int denoiseRowHash = composer.getCompoundKeyHash();
                CompositionLocalMap denoiseRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier denoiseRowMaterialized = ComposedModifierKt.materializeModifier(composer, root);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), denoiseRowPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), denoiseRowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), denoiseRowHash)) {
                    NodeUpdater.updateKeyHash(denoiseRowHash, composer, denoiseRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), denoiseRowMaterialized);
                composer.startReplaceableGroup(75261392);
                // One chip per DenoiseLevel in declaration order. Each action is rebuilt when the
                // level ordinal, the settings identity or the scope changed.
                for (DenoiseLevel level : (Iterable<DenoiseLevel>) DenoiseLevel.getEntries()) {
                    boolean levelSelected = (DenoiseLevel) denoiseState.getValue() == level;
                    boolean levelChanged = composer.changed(level.ordinal()) | composer.changedInstance(settings) | scopeFlags == 2048;
                    Object levelSlot = composer.rememberedValue();
                    if (levelChanged || levelSlot == empty) {
                        levelSlot = new LibraryActionTask(level, settings, scope, denoiseState, bookIdState, (byte) 17);
                        composer.updateRememberedValue(levelSlot);
                    }
                    Chips.filterChip(levelSelected, (Function0) levelSlot, ComposableLambdaKt.rememberComposableLambda(811111029, true, new DenoiseLabel((byte) 27, level), composer, 54), null, denoiseCapable, null,
                            null, null, null, null, composer, 384, 4072);
                }
                composer.endReplaceableGroup();
                composer.endNode();
                // Unlike the other settings states, these two are remembered inside the tab-0
                // group. They are therefore re-seeded from SrCore settings each time tab 0 is
                // shown again after tab 1.
                Object areaDownscaleSlot = composer.rememberedValue();
                if (areaDownscaleSlot == empty) {
                    areaDownscaleSlot = SnapshotStateKt.mutableStateOf(SrCore.INSTANCE.getSettings().areaDownscale(), SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(areaDownscaleSlot);
                }
                MutableState areaDownscaleState = (MutableState) areaDownscaleSlot;
                Object areaStrengthSlot = composer.rememberedValue();
                if (areaStrengthSlot == empty) {
                    areaStrengthSlot = SnapshotStateKt.mutableStateOf(SrCore.INSTANCE.getSettings().areaDownscaleStrength(), SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(areaStrengthSlot);
                }
                MutableState areaStrengthState = (MutableState) areaStrengthSlot;
                Modifier areaRowModifier = SizeKt.fillMaxWidth(root, 1.0F);
                MeasurePolicy areaRowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                int areaRowHash = composer.getCompoundKeyHash();
                CompositionLocalMap areaRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier areaRowMaterialized = ComposedModifierKt.materializeModifier(composer, areaRowModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), areaRowPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), areaRowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), areaRowHash)) {
                    NodeUpdater.updateKeyHash(areaRowHash, composer, areaRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), areaRowMaterialized);
                Modifier areaTextModifier = RowWeights.weight(root, 1.0F);
                MeasurePolicy areaTextPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
                int areaTextHash = composer.getCompoundKeyHash();
                CompositionLocalMap areaTextLocals = composer.getCurrentCompositionLocalMap();
                Modifier areaTextMaterialized = ComposedModifierKt.materializeModifier(composer, areaTextModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), areaTextPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), areaTextLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), areaTextHash)) {
                    NodeUpdater.updateKeyHash(areaTextHash, composer, areaTextHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), areaTextMaterialized);
                ActionButton.Text("\u964d\u4f4e\u6469\u5c14\u7eb9\uff08\u7f51\u70b9\u6f2b\u753b\u63a8\u8350\uff09", null, 0L, TextUnitKt.getSp(14),
                        sectionWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                long areaHintSize = TextUnitKt.getSp(12);
                ThemeColors areaHintColors = ThemeAccess.colors(composer);
                ActionButton.Text("\u6309\u5c4f\u5e55\u5c3a\u5bf8\u56de\u7f29\u8d85\u5206\u56fe\uff0c\u6d88\u9664\u9ed1\u767d\u7f51\u70b9\u95ea\u7eb9/\u6ce2\u7eb9\uff1b\u653e\u5927\u7ec6\u770b\u4f1a\u7565\u8f6f\uff1b\u9ed8\u8ba4\u5173",
                        null, areaHintColors.onSurfaceVariant, areaHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                composer.endNode();
                boolean areaDownscale = (Boolean) areaDownscaleState.getValue();
                Object areaToggleSlot = composer.rememberedValue();
                if (areaToggleSlot == empty) {
                    // The switch handler is remembered without keys and receives only
                    // areaDownscaleState, not settings.
                    areaToggleSlot = new PageCallbackImpl(areaDownscaleState, (byte) 6);
                    composer.updateRememberedValue(areaToggleSlot);
                }
                Switches.switchControl(areaDownscale, (Function1) areaToggleSlot, null, false, null, composer, 48, 124);
                composer.endNode();
                if ((Boolean) areaDownscaleState.getValue()) {
                    composer.startReplaceableGroup(-2116164923);
                    // The label shows the stored integer, a percent sign and a legend literal.
                    String strengthText = "\u56de\u7f29\u5f3a\u5ea6 " + areaStrengthState.getValue()
                            + "%\uff0850=\u8f7b 100=\u4e2d 200=\u5f3a\uff09";
                    long strengthSize = TextUnitKt.getSp(12);
                    ActionButton.Text(strengthText, null, ThemeAccess.colors(composer).onSurfaceVariant, strengthSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                            131058);
                    // The slider works in floats over 50 to 200 with no steps, so the int state is
                    // converted here. The change handler and the finish handler are two separate
                    // remembered objects around the same state.
                    float strength = ((Number) areaStrengthState.getValue()).intValue();
                    Object strengthChangeSlot = composer.rememberedValue();
                    if (strengthChangeSlot == empty) {
                        strengthChangeSlot = new PageCallbackImpl(areaStrengthState, (byte) 7);
                        composer.updateRememberedValue(strengthChangeSlot);
                    }
                    Function1 onStrengthChange = (Function1) strengthChangeSlot;
                    ClosedFloatingPointRange strengthRange = RangesKt.rangeTo(50.0F, 200.0F);
                    Object strengthDoneSlot = composer.rememberedValue();
                    if (strengthDoneSlot == empty) {
                        strengthDoneSlot = new SrSettingsToggle(areaStrengthState, (byte) 8);
                        composer.updateRememberedValue(strengthDoneSlot);
                    }
                    Sliders.slider(strength, onStrengthChange, null, false, strengthRange, 0, (Function0) strengthDoneSlot, null, null, composer, 1572912, 428);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-2115376903);
                    composer.endReplaceableGroup();
                }
                // Black-and-white row, laid out like the upscale row: a weighted text column and a
                // switch.
                Modifier bwRowModifier = SizeKt.fillMaxWidth(root, 1.0F);
                MeasurePolicy bwRowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                int bwRowHash = composer.getCompoundKeyHash();
                CompositionLocalMap bwRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier bwRowMaterialized = ComposedModifierKt.materializeModifier(composer, bwRowModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), bwRowPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), bwRowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), bwRowHash)) {
                    NodeUpdater.updateKeyHash(bwRowHash, composer, bwRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), bwRowMaterialized);
                Modifier bwTextModifier = RowWeights.weight(root, 1.0F);
                MeasurePolicy bwTextPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
                int bwTextHash = composer.getCompoundKeyHash();
                CompositionLocalMap bwTextLocals = composer.getCurrentCompositionLocalMap();
                Modifier bwTextMaterialized = ComposedModifierKt.materializeModifier(composer, bwTextModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), bwTextPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), bwTextLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), bwTextHash)) {
                    NodeUpdater.updateKeyHash(bwTextHash, composer, bwTextHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), bwTextMaterialized);
                ActionButton.Text("\u9ed1\u767d\u589e\u5f3a\uff08\u53ef\u5355\u72ec\u5f00\u542f\uff09", null, 0L, TextUnitKt.getSp(14), sectionWeight, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                long bwHintSize = TextUnitKt.getSp(12);
                ActionButton.Text("\u7070\u9636\u91cf\u5316+\u7f51\u70b9\u5bc6\u5ea6\u6821\u6b63\uff1b\u5f69\u8272\u9875\u81ea\u52a8\u8df3\u8fc7\uff1b\u4e0d\u5f00\u753b\u8d28\u589e\u5f3a\u4e5f\u80fd\u7528",
                        null, ThemeAccess.colors(composer).onSurfaceVariant, bwHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                composer.endNode();
                boolean bwEnabled = (Boolean) bwEnabledState.getValue();
                // The black-and-white switch handler is rebuilt when the settings identity or the
                // scope changes, and it also receives bookIdState.
                boolean bwChanged = composer.changedInstance(settings) | scopeFlags == 2048;
                Object bwToggleSlot = composer.rememberedValue();
                if (bwChanged || bwToggleSlot == empty) {
                    bwToggleSlot = new BwToggleAction(settings, scope, bwEnabledState, bookIdState, (byte) 0);
                    composer.updateRememberedValue(bwToggleSlot);
                }
                Switches.switchControl(bwEnabled, (Function1) bwToggleSlot, null, false, null, composer, 0, 124);
                composer.endNode();
                if ((Boolean) bwEnabledState.getValue()) {
                    composer.startReplaceableGroup(-2114400682);
                    ActionButton.Text("\u7070\u9636\u7ea7\u6570", null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 3078, 0, 131062);
                    Arrangement.HorizontalOrVertical graySpacing = LibraryUi.spacedBy(8.0F);
                    MeasurePolicy grayRowPolicy = RowKt.rowMeasurePolicy(graySpacing, Alignment.Companion.getTop(), composer, 6);
                    int grayRowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap grayRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier grayRowMaterialized = ComposedModifierKt.materializeModifier(composer, root);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), grayRowPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), grayRowLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), grayRowHash)) {
                        NodeUpdater.updateKeyHash(grayRowHash, composer, grayRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), grayRowMaterialized);
                    composer.startReplaceableGroup(557078280);
                    // The gray level choices are the fixed counts 8, 16, 32 and 64; a stored value
                    // outside this list leaves every chip unselected.
                    Iterator grayIterator = CollectionsKt.listOf(new Integer[]{8, 16, 32, 64}).iterator();
                    while (grayIterator.hasNext()) {
                        int grayLevel = ((Number) grayIterator.next()).intValue();
                        boolean graySelected = ((Number) bwGrayLevelsState.getValue()).intValue() == grayLevel;
                        boolean grayChanged = composer.changed(grayLevel) | composer.changedInstance(settings) | scopeFlags == 2048;
                        Object graySlot = composer.rememberedValue();
                        if (grayChanged || graySlot == empty) {
                            graySlot = new GrayLevelAction(grayLevel, settings, scope, bwGrayLevelsState, bookIdState);
                            composer.updateRememberedValue(graySlot);
                        }
                        // The mask 4088 differs from the 4072 used for the mode, engine and
                        // denoise chips only in bit 16. Under Kotlin's default-argument masks,
                        // that bit marks the fifth argument, the false passed here, as defaulted.
                        // The preload chips use the same mask.
                        Chips.filterChip(graySelected, (Function0) graySlot, ComposableLambdaKt.rememberComposableLambda(326516163, true, new NumberLabel(grayLevel, (byte) 14), composer, 54), null, false, null, null,
                                null, null, null, composer, 384, 4088);
                    }
                    composer.endReplaceableGroup();
                    composer.endNode();
                    MeasurePolicy densityRowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                    int densityRowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap densityRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier densityRowMaterialized = ComposedModifierKt.materializeModifier(composer, root);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), densityRowPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), densityRowLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), densityRowHash)) {
                        NodeUpdater.updateKeyHash(densityRowHash, composer, densityRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    ActionButton.Text("\u7f51\u70b9\u5bc6\u5ea6\u6821\u6b63", Helpers.setModifierAndWeight(composer, densityRowMaterialized, ComposeUiNode.Companion.getSetModifier(), 1.0F, true), 0L, TextUnitKt.getSp(13), null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060);
                    // The density correction toggle is shown only while black-and-white is on. It
                    // uses the same action class as the main switch, with the density state
                    // instead.
                    boolean densityCorrection = readBoolean(bwDensityState);
                    boolean densityChanged = composer.changedInstance(settings) | scopeFlags == 2048;
                    Object densityToggleSlot = composer.rememberedValue();
                    if (densityChanged || densityToggleSlot == empty) {
                        densityToggleSlot = new BwToggleAction(settings, scope, bwDensityState, bookIdState, (byte) 1);
                        composer.updateRememberedValue(densityToggleSlot);
                    }
                    Switches.switchControl(densityCorrection, (Function1) densityToggleSlot, null, false, null, composer, 0, 124);
                    composer.endNode();
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-2112983207);
                    composer.endReplaceableGroup();
                }
                // The preload chooser appears only for mode 2 or 3.
                if (currentMode >= 2) {
                    composer.startReplaceableGroup(-2112893617);
                    ActionButton.Text("\u63d0\u524d\u52a0\u8f7d\u9875\u6570\uff08\u6574\u672c\u6a21\u5f0f\u7ffb\u9875\u66f4\u987a\uff09",
                            null, 0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                    MeasurePolicy preloadRowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0F), Alignment.Companion.getTop(), composer, 6);
                    int preloadRowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap preloadRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier preloadRowMaterialized = ComposedModifierKt.materializeModifier(composer, root);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), preloadRowPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), preloadRowLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), preloadRowHash)) {
                        NodeUpdater.updateKeyHash(preloadRowHash, composer, preloadRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), preloadRowMaterialized);
                    composer.startReplaceableGroup(-2060864209);
                    // The options are -1 and the page counts 1, 2, 3 and 5. A stored override
                    // outside this set leaves every chip unselected.
                    for (ObjectPair preloadOption : CollectionsKt.listOf(new ObjectPair[]{Pairs.of(-1, "\u8ddf\u968f\u8bbe\u5907"),
                            Pairs.of(1, "1 \u9875"), Pairs.of(2, "2 \u9875"), Pairs.of(3, "3 \u9875"),
                            Pairs.of(5, "5 \u9875")})) {
                        int pages = ((Number) preloadOption.first).intValue();
                        String pagesLabel = (String) preloadOption.second;
                        boolean pagesSelected = readIntState(preloadState) == pages;
                        boolean pagesChanged = composer.changed(pages) | composer.changedInstance(settings);
                        Object pagesSlot = composer.rememberedValue();
                        if (pagesChanged || pagesSlot == empty) {
                            pagesSlot = new PreloadSelectAction(pages, settings, preloadState, (byte) 10);
                            composer.updateRememberedValue(pagesSlot);
                        }
                        Chips.filterChip(pagesSelected, (Function0) pagesSlot, ComposableLambdaKt.rememberComposableLambda(-1813064505, true, new LabelContent(pagesLabel, (byte) 3), composer, 54), null, false, null, null,
                                null, null, null, composer, 384, 4088);
                    }
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-2112022951);
                    composer.endReplaceableGroup();
                }
                Dividers.divider(null, 0.0F, 0L, composer, 0, 7);
                // The whole header row is clickable and toggles through a handler remembered once
                // around advancedExpandedState.
                Modifier advancedHeaderBase = SizeKt.fillMaxWidth(root, 1.0F);
                Object advancedToggleSlot = composer.rememberedValue();
                if (advancedToggleSlot == empty) {
                    advancedToggleSlot = new SrSettingsToggle(advancedExpandedState, (byte) 9);
                    composer.updateRememberedValue(advancedToggleSlot);
                }
                Modifier advancedHeaderModifier = ModifierBridgesKt.labelledClickable(advancedHeaderBase, false, null, (Function0) advancedToggleSlot, 15);
                MeasurePolicy advancedHeaderPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                int advancedHeaderHash = composer.getCompoundKeyHash();
                CompositionLocalMap advancedHeaderLocals = composer.getCurrentCompositionLocalMap();
                Modifier advancedHeaderMaterialized = ComposedModifierKt.materializeModifier(composer, advancedHeaderModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), advancedHeaderPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), advancedHeaderLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), advancedHeaderHash)) {
                    NodeUpdater.updateKeyHash(advancedHeaderHash, composer, advancedHeaderHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), advancedHeaderMaterialized);
                long advancedTitleSize = TextUnitKt.getSp(14);
                ActionButton.Text("\u9ad8\u7ea7\u4e0e\u7f13\u5b58", RowWeights.weight(root, 1.0F), 0L, advancedTitleSize, FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 199686, 0, 131028);
                // The expand or collapse label follows advancedExpandedState and is drawn in the
                // primary colour.
                String expandLabel = ((Boolean) advancedExpandedState.getValue()).booleanValue() ? "\u6536\u8d77 \u25b4" : "\u5c55\u5f00 \u25be";
                long expandLabelSize = TextUnitKt.getSp(12);
                ActionButton.Text(expandLabel, null, ThemeAccess.colors(composer).primary, expandLabelSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                        131058);
                composer.endNode();
                if ((Boolean) advancedExpandedState.getValue()) {
                    composer.startReplaceableGroup(-2111317825);
                    Modifier advancedRowModifier = SizeKt.fillMaxWidth(root, 1.0F);
                    MeasurePolicy advancedRowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                    int advancedRowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap advancedRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier advancedRowMaterialized = ComposedModifierKt.materializeModifier(composer, advancedRowModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), advancedRowPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), advancedRowLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), advancedRowHash)) {
                        NodeUpdater.updateKeyHash(advancedRowHash, composer, advancedRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), advancedRowMaterialized);
                    Modifier advancedTextModifier = RowWeights.weight(root, 1.0F);
                    MeasurePolicy advancedTextPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
                    int advancedTextHash = composer.getCompoundKeyHash();
                    CompositionLocalMap advancedTextLocals = composer.getCurrentCompositionLocalMap();
                    Modifier advancedTextMaterialized = ComposedModifierKt.materializeModifier(composer, advancedTextModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), advancedTextPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), advancedTextLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), advancedTextHash)) {
                        NodeUpdater.updateKeyHash(advancedTextHash, composer, advancedTextHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), advancedTextMaterialized);
                    String profileText = Helpers.concat("\u8bbe\u5907\u6863\u4f4d\uff1a", readProfileText(profileState));
                    long profileSize = TextUnitKt.getSp(13);
                    ActionButton.Text(profileText, null, 0L, profileSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                    String cacheText = Helpers.concat("\u7f13\u5b58\uff1a", readCacheText(cacheTextState));
                    long cacheSize = TextUnitKt.getSp(12);
                    ActionButton.Text(cacheText, null, ThemeAccess.colors(composer).onSurfaceVariant, cacheSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                            131058);
                    composer.endNode();
                    // Refresh is disabled while a refresh is in progress and whenever enhancement
                    // cannot run.
                    boolean refreshEnabled = !(Boolean) profileRefreshingState.getValue() && canUpscale;
                    boolean refreshChanged = scopeFlags == 2048 | composer.changedInstance(context);
                    Object refreshSlot = composer.rememberedValue();
                    if (refreshChanged || refreshSlot == empty) {
                        refreshSlot = new ProfileRefreshAction((byte) 1, scope, profileRefreshingState, profileState, context);
                        composer.updateRememberedValue(refreshSlot);
                    }
                    ChipGroup.textButton((Function0) refreshSlot, null, refreshEnabled, null, null, null, ComposableLambdaKt.rememberComposableLambda(150428367, true, new ProfileRefreshLabel(profileRefreshingState, (byte) 7), composer, 54), composer,
                            805306368, 506);
                    composer.endNode();
                    Modifier realtimeRowModifier = SizeKt.fillMaxWidth(root, 1.0F);
                    MeasurePolicy realtimeRowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                    int realtimeRowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap realtimeRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier realtimeRowMaterialized = ComposedModifierKt.materializeModifier(composer, realtimeRowModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), realtimeRowPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), realtimeRowLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), realtimeRowHash)) {
                        NodeUpdater.updateKeyHash(realtimeRowHash, composer, realtimeRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), realtimeRowMaterialized);
                    ActionButton.Text("\u5b9e\u65f6\u7f13\u5b58\u4e0a\u9650", RowWeights.weight(root, 1.0F), 0L, TextUnitKt.getSp(14), null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 3078, 0, 131060);
                    // The realtime cache limit field is bound like the artifact limit field, but
                    // to realtimeLimitTextState.
                    String realtimeLimitText = readSizeText(realtimeLimitTextState);
                    Modifier realtimeFieldModifier = PaddingModifier.width(root, 120.0F);
                    TextStyle realtimeFieldStyle = TextStyleData.copy(composer.consume(TextKt.getLocalTextStyle()), 0L, TextUnitKt.getSp(13), null, null, 0L, 0L, null, 16777213);
                    boolean realtimeSettingsChanged = composer.changedInstance(settings);
                    Object realtimeInputSlot = composer.rememberedValue();
                    if (realtimeSettingsChanged || realtimeInputSlot == empty) {
                        realtimeInputSlot = new ClearCacheLoader(settings, realtimeLimitTextState, (byte) 0);
                        composer.updateRememberedValue(realtimeInputSlot);
                    }
                    TextFields.outlinedTextField(realtimeLimitText, (Function1) realtimeInputSlot, realtimeFieldModifier, false, false, realtimeFieldStyle, null, null, null, null, null, LayoutHelpers.REALTIME_LIMIT_SUFFIX, null, false,
                            null, null, null, true, 0, 0, null, null, composer, 384, 12582960, 8255448);
                    composer.endNode();
                    long realtimeHintSize = TextUnitKt.getSp(11);
                    ActionButton.Text("\u5b9e\u65f6\u770b\u56fe\u65f6\u4e34\u65f6\u7b97\u7684\u589e\u5f3a\u56fe\u7f13\u5b58\uff0c\u8d85\u4e0a\u9650\u81ea\u52a8\u6e05\u6700\u65e7\uff0816\u20134096 MB\uff0c\u9ed8\u8ba4 1000\uff09\uff1b\u81ea\u52a8\u4fdd\u5b58\u7684\u4ea7\u7269\u4e0d\u53d7\u6b64\u9650",
                            null, ThemeAccess.colors(composer).onSurfaceVariant, realtimeHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                            131058);
                    // The clearing action receives cacheTextState, the state the one-shot loader
                    // filled, and is rebuilt when the scope or the context instance changes.
                    boolean scopeChanged = scopeFlags == 2048;
                    boolean realtimeClearChanged = composer.changedInstance(context) | scopeChanged;
                    Object realtimeClearSlot = composer.rememberedValue();
                    if (realtimeClearChanged || realtimeClearSlot == empty) {
                        realtimeClearSlot = new CacheActionLambda(scope, context, cacheTextState, (byte) 2);
                        composer.updateRememberedValue(realtimeClearSlot);
                    }
                    ChipGroup.textButton((Function0) realtimeClearSlot, SizeKt.fillMaxWidth(root, 1.0F), false, null, null, null, LayoutHelpers.REALTIME_CACHE_BUTTON_CONTENT, composer, 805306416, 508);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-2108033127);
                    composer.endReplaceableGroup();
                }
                composer.endNode();
                composer.endReplaceableGroup();
            }
            // The first endNode closes the content Box and the second closes the outer panel
            // Column.
            composer.endNode();
            composer.endNode();
            // The alert dialog is composed after the panel and only while dialogItemsState holds a
            // non-empty list. Its dismiss handler and text both receive that state, and its body
            // also gets the refresh tick and the context.
            if (!readPendingList(dialogItemsState).isEmpty()) {
                composer.startReplaceableGroup(-1836840543);
                Object dialogDismissSlot = composer.rememberedValue();
                if (dialogDismissSlot == empty) {
                    dialogDismissSlot = new SrSettingsToggle(dialogItemsState, (byte) 12);
                    composer.updateRememberedValue(dialogDismissSlot);
                }
                LibraryUi.AlertDialog((Function0) dialogDismissSlot, ComposableLambdaKt.rememberComposableLambda(1084432471, true, new UiActionLambda(dialogItemsState, (byte) 17), composer, 54), null, LayoutHelpers.DIALOG_TITLE_CONTENT,
                        ComposableLambdaKt.rememberComposableLambda(1866420572, true, new ReaderSettingsContent3(dialogItemsState, context, npuRefreshTickState), composer, 54), composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1835465352);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // PreferenceChangeHandler restarts this function with the original arguments and the
        // original changed mask.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new PreferenceChangeHandler(bookId, currentPageKey, context, scope, backAction, onRequestClose, sourceUrl, changed));
        }
    }

    /**
     * Unchecked cast of the state's value; a value of another type throws ClassCastException. The
     * read helpers below follow the same pattern, one per state type used above.
     */
    public static final SRModel currentModel(MutableState mutableState) {
        return (SRModel) mutableState.getValue();
    }

    /**
     * Unboxes the Boolean, so a null value throws NullPointerException; readFlag and readNpuFlag
     * behave the same.
     */
    public static final boolean readBoolean(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * Reads through Number, so any boxed numeric value works, while a non-number throws.
     */
    public static final int readIntState(MutableState mutableState) {
        return ((Number) mutableState.getValue()).intValue();
    }

    public static final String readProfileText(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    public static final String readCacheText(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    public static final String readSizeText(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    public static final boolean readFlag(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    public static final ChapterStats readChapterStats(MutableState mutableState) {
        return (ChapterStats) mutableState.getValue();
    }

    public static final String readCountText(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    public static final String readTitle(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    public static final int readIntValue(MutableState mutableState) {
        return ((Number) mutableState.getValue()).intValue();
    }

    public static final boolean readNpuFlag(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * longValue widens whatever Number is stored, so the Long seeded from bookId reads back
     * unchanged.
     */
    public static final long readBookId(MutableState mutableState) {
        return ((Number) mutableState.getValue()).longValue();
    }

    /**
     * Null passes straight through, and the NPU section treats null as no error.
     */
    public static final String readErrorText(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    /**
     * Raw List cast. The dialog check calls isEmpty on the result, so this state must not hold
     * null.
     */
    public static final List readPendingList(MutableState mutableState) {
        return (List) mutableState.getValue();
    }

    /**
     * Formats the realtime and offline disk cache usage, each as a count and whole megabytes, from
     * the values SrCore's disk cache reports.
     */
    public static final String diskCacheSummary() {
        SrCore core = SrCore.INSTANCE;
        // Pairs.of turns each usage value into a pair whose first element is read as an int count
        // and whose second as a long byte total.
        ObjectPair realtimeUsage = Pairs.of(core.getDiskCache().getRealtimeUsage());
        int realtimeCount = ((Number) realtimeUsage.first).intValue();
        long realtimeBytes = ((Number) realtimeUsage.second).longValue();
        ObjectPair batchUsage = Pairs.of(core.getDiskCache().getBatchUsage());
        int batchCount = ((Number) batchUsage.first).intValue();
        long batchBytes = ((Number) batchUsage.second).longValue();
        // Bytes become megabytes through two integer divisions by 1024, which truncate. For
        // example, 5,500,000 bytes gives 5371 and then 5, and anything under 1,048,576 bytes shows
        // as 0 MB.
        long realtimeMb = realtimeBytes / 1024L / 1024L;
        // The builder holds the realtime part and the start of the offline part. joinLong receives
        // the offline megabytes, the unit literal and this builder to finish the text.
        return StringJoins.joinLong(batchBytes / 1024L / 1024L, "MB",
                new StringBuilder("\u5b9e\u65f6 ").append(realtimeCount).append(" \u5f20/").append(realtimeMb)
                .append("MB \u00b7 \u79bb\u7ebf ").append(batchCount).append(" \u5f20/"));
    }

    /**
     * Returns a pair of supported flag and reason; the reason is null exactly when the flag is
     * true. The id is checked first, then the source prefix.
     */
    public static final ObjectPair resolveAvailability(long bookId, String str) {
        // Ids of 0 or less are rejected, so both -1 and 0 return false with the first message.
        if (bookId <= 0L) {
            Boolean supported = Boolean.FALSE;
            return new ObjectPair(supported,
                    "\u672c\u4e66\u672a\u5173\u8054\u5230\u4e66\u67b6\u6761\u76ee\uff0c\u65e0\u6cd5\u79bb\u7ebf\u589e\u5f3a");
        }
        // A null sourceUrl skips this test. A URL starting with the prefix tested here returns
        // false with the second message, even for a valid id such as 12.
        if (str != null && StringsKt.startsWith(str, "komga:", false)) {
            Boolean supported = Boolean.FALSE;
            return new ObjectPair(supported,
                    "Komga \u6765\u6e90\u6682\u4e0d\u652f\u6301\u79bb\u7ebf\u589e\u5f3a\uff08\u9875\u9762\u5b9e\u65f6\u62c9\u53d6\u3001\u65e0\u672c\u5730\u7f13\u5b58\uff09");
        }
        // Everything else is supported with a null reason, including a null sourceUrl and sources
        // starting with smb: or webdav:.
        Boolean supported = Boolean.TRUE;
        return new ObjectPair(supported, null);
    }
}
