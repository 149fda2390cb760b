/*
 * Composable helpers and small utilities for the batch screen. SrBatchSection remembers a
 * coroutine scope, a file map and a set of mutable states for the life of its composition. It
 * starts two one-shot effects: a DiagnosticTask given the Context, and a BatchEffectBlock given
 * the scope and states. It then hands those same states to the scaffold's two content lambdas and,
 * while a flag state is true, to an alert dialog. launchIfInitialized starts a BatchCoroutine on
 * the IO dispatcher over four of the states, but only once SrCore reports it is initialized.
 * loadCachedFile shows a File looked up in a SnapshotStateMap and launches a CoverLoadCoroutine
 * that receives that map, the context and the key.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.activity.compose.BackHandlerKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dorvatix.sr.SrBatchService;
import com.dorvatix.sr.SrCore;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

public abstract class SrUiHelpers {
    /**
     * Takes the back action, a suspend function forwarded to the scaffold's settings content, and
     * the flags i that the caller packs for these two parameters. When both parameters are
     * reported unchanged, the whole body is skipped and the previous UI is kept.
     */
    public static final void SrBatchSection(final Action action, final Function2 suspendFunction2, Composer composer2, final int i) {
        int iG;
        Composer composer2StartRestartGroup = composer2;
        composer2StartRestartGroup.startRestartGroup(1070855908);
        // Bits 1-3 of the flags describe action. If the caller left them at 0, the composer is
        // asked: 4 marks the action as changed and 2 as unchanged. Bits 16/32 do the same for
        // suspendFunction2 just below.
        if ((i & 6) == 0) {
            iG = i | (composer2StartRestartGroup.changed(action) ? 4 : 2);
        } else {
            iG = i;
        }
        if ((i & 48) == 0) {
            iG |= composer2StartRestartGroup.changed(suspendFunction2) ? 32 : 16;
        }
        // The body runs unless (iG & 19) == 18, which means both parameters were reported
        // unchanged (2 and 16 set) and bit 1 is clear. Example: i = 0 with both unchanged gives iG
        // = 2 | 16 = 18, so skipToGroupEnd runs instead.
        if (!composer2StartRestartGroup.shouldExecute((iG & 19) != 18, iG & 1)) {
            composer2StartRestartGroup.skipToGroupEnd();
        } else {
            // (iG & 14) == 4 holds only when action was reported changed. So the back-handler
            // wrapper is rebuilt for a new action and reused otherwise.
            boolean actionChanged = (iG & 14) == 4;
            // Each rememberedValue/updateRememberedValue pair reads and writes the next remembered
            // slot in turn. These blocks must keep their order and must not become conditional, or
            // later blocks would read values stored by other blocks.
            Object objRememberedValue = composer2StartRestartGroup.rememberedValue();
            Object obj = ComposerSentinels.EMPTY;
            if (actionChanged || objRememberedValue == obj) {
                objRememberedValue = new TaggedInvokeWrapper(action, (byte) 5);
                composer2StartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            BackHandlerKt.BackHandler(false, (Function0) objRememberedValue, composer2StartRestartGroup, 0, 1);
            Context context = (Context) composer2StartRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object objRememberedValue2 = composer2StartRestartGroup.rememberedValue();
            if (objRememberedValue2 == obj) {
                // Created on first composition only and reused afterwards, so coroutines launched
                // in it outlive recompositions and stay tied to this composition.
                objRememberedValue2 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer2StartRestartGroup);
                composer2StartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) objRememberedValue2;
            Object objRememberedValue3 = composer2StartRestartGroup.rememberedValue();
            if (objRememberedValue3 == obj) {
                // A read-tracked map created once and handed only to the scaffold's settings
                // lambda. Writes to it recompose whatever reads it.
                objRememberedValue3 = new SnapshotStateMap();
                composer2StartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            final SnapshotStateMap snapshotStateMap = (SnapshotStateMap) objRememberedValue3;
            boolean contextChanged = composer2StartRestartGroup.changed(context);
            Object objRememberedValue4 = composer2StartRestartGroup.rememberedValue();
            if (contextChanged || objRememberedValue4 == obj) {
                // The task is rebuilt whenever the Context instance changes. But LaunchedEffect
                // keyed on Unit starts only once per entry into composition, so a rebuilt task is
                // not relaunched until the section leaves and re-enters composition.
                objRememberedValue4 = new DiagnosticTask(context, null, (byte) 13);
                composer2StartRestartGroup.updateRememberedValue(objRememberedValue4);
            }
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (ComposeInvoker) objRememberedValue4, composer2StartRestartGroup, 0);
            Object objRememberedValue5 = composer2StartRestartGroup.rememberedValue();
            EmptyList emptyListHolder2 = EmptyList.INSTANCE;
            if (objRememberedValue5 == obj) {
                // Four states are shared by the batch effect, the dialog and the scaffold: two
                // lists that start empty and two strings that start empty. Structural equality
                // means writing an equal value triggers no recomposition.
                objRememberedValue5 = SnapshotStateKt.mutableStateOf(emptyListHolder2, SnapshotStateKt.structuralEqualityPolicy());
                composer2StartRestartGroup.updateRememberedValue(objRememberedValue5);
            }
            final MutableState mutableState = (MutableState) objRememberedValue5;
            Object objRememberedValue6 = composer2StartRestartGroup.rememberedValue();
            if (objRememberedValue6 == obj) {
                objRememberedValue6 = SnapshotStateKt.mutableStateOf(emptyListHolder2, SnapshotStateKt.structuralEqualityPolicy());
                composer2StartRestartGroup.updateRememberedValue(objRememberedValue6);
            }
            final MutableState mutableState2 = (MutableState) objRememberedValue6;
            Object objRememberedValue7 = composer2StartRestartGroup.rememberedValue();
            if (objRememberedValue7 == obj) {
                objRememberedValue7 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer2StartRestartGroup.updateRememberedValue(objRememberedValue7);
            }
            final MutableState mutableState3 = (MutableState) objRememberedValue7;
            Object objRememberedValue8 = composer2StartRestartGroup.rememberedValue();
            if (objRememberedValue8 == obj) {
                objRememberedValue8 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer2StartRestartGroup.updateRememberedValue(objRememberedValue8);
            }
            final MutableState mutableState4 = (MutableState) objRememberedValue8;
            Object objRememberedValue9 = composer2StartRestartGroup.rememberedValue();
            if (objRememberedValue9 == obj) {
                // Seeded from SrBatchService's paused value on first composition only. Later
                // changes in the service reach this state only when some code writes it.
                objRememberedValue9 = SnapshotStateKt.mutableStateOf(SrBatchService.Companion.getPaused(), SnapshotStateKt.structuralEqualityPolicy());
                composer2StartRestartGroup.updateRememberedValue(objRememberedValue9);
            }
            final MutableState mutableState5 = (MutableState) objRememberedValue9;
            boolean scopeChanged = composer2StartRestartGroup.changed(coroutineScope);
            Object objRememberedValue10 = composer2StartRestartGroup.rememberedValue();
            if (scopeChanged || objRememberedValue10 == obj) {
                // Built with the scope and all five states. Like the diagnostic task, a rebuilt
                // block is not restarted, because the effect key is Unit.
                objRememberedValue10 = new BatchEffectBlock(null, coroutineScope, mutableState, mutableState2, mutableState3, mutableState4, mutableState5);
                composer2StartRestartGroup.updateRememberedValue(objRememberedValue10);
            }
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) objRememberedValue10, composer2StartRestartGroup, 0);
            Object objRememberedValue11 = composer2StartRestartGroup.rememberedValue();
            if (objRememberedValue11 == obj) {
                // Starts false and goes only to the scaffold's settings lambda.
                objRememberedValue11 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer2StartRestartGroup.updateRememberedValue(objRememberedValue11);
            }
            final MutableState mutableState6 = (MutableState) objRememberedValue11;
            Object objRememberedValue12 = composer2StartRestartGroup.rememberedValue();
            if (objRememberedValue12 == obj) {
                objRememberedValue12 = SnapshotStateKt.mutableStateOf(emptyListHolder2, SnapshotStateKt.structuralEqualityPolicy());
                composer2StartRestartGroup.updateRememberedValue(objRememberedValue12);
            }
            final MutableState mutableState7 = (MutableState) objRememberedValue12;
            Object objRememberedValue13 = composer2StartRestartGroup.rememberedValue();
            if (objRememberedValue13 == obj) {
                // Starts false and decides whether the alert dialog below is shown. The dialog
                // also receives mutableState7, a list that starts empty.
                objRememberedValue13 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer2StartRestartGroup.updateRememberedValue(objRememberedValue13);
            }
            final MutableState mutableState8 = (MutableState) objRememberedValue13;
            // Both branches open a replaceable group with its own key, so the remembered slots
            // inside the dialog branch are kept apart from the hidden case when the flag flips.
            if (((Boolean) mutableState8.getValue()).booleanValue()) {
                composer2StartRestartGroup.startReplaceableGroup(-1143247896);
                Object objRememberedValue14 = composer2StartRestartGroup.rememberedValue();
                if (objRememberedValue14 == obj) {
                    // Remembered once with mutableState8 and passed as the dialog's first
                    // argument.
                    objRememberedValue14 = new SrSettingsToggle(mutableState8, (byte) 16);
                    composer2StartRestartGroup.updateRememberedValue(objRememberedValue14);
                }
                LibraryUi.AlertDialog((Action) objRememberedValue14, ComposableLambdaKt.rememberComposableLambda(-561457865, true, new BookScreenContent(context, coroutineScope, mutableState8, mutableState7, mutableState, mutableState2, mutableState3, mutableState4, (byte) 6), composer2StartRestartGroup, 54), ComposableLambdaKt.rememberComposableLambda(-894101003, true, new UiActionLambda(mutableState8, (byte) 18), composer2StartRestartGroup, 54), ComposableLambdaKt.rememberComposableLambda(-1226744141, true, new UiActionLambda(mutableState7, (byte) 19), composer2StartRestartGroup, 54), EnhanceQueueSlots.EMPTY, composer2StartRestartGroup, 0);
                composer2StartRestartGroup.endReplaceableGroup();
            } else {
                composer2StartRestartGroup.startReplaceableGroup(-1141320130);
                composer2StartRestartGroup.endReplaceableGroup();
            }
            // The scaffold renders on every pass. Its first lambda gets the back action, context,
            // scope and five states. The second also gets mutableState6-8, the file map, the
            // context and suspendFunction2.
            LibraryUi.Scaffold(ComposableLambdaKt.rememberComposableLambda(1005633704, true, new BookScreenContent(action, context, coroutineScope, mutableState5, mutableState, mutableState2, mutableState3, mutableState4), composer2StartRestartGroup, 54), ComposableLambdaKt.rememberComposableLambda(1377795379, true, new SettingsScreenLambda(coroutineScope, suspendFunction2, mutableState, mutableState2, mutableState3, mutableState4, mutableState6, mutableState7, mutableState8, snapshotStateMap, context), composer2StartRestartGroup, 54), composer2StartRestartGroup, 0);
        }
        // endRestartGroup returns null when no recomposition scope is needed. Otherwise
        // RecomposeBlock is registered so that a recomposition calls this method again with the
        // same action, function and flags.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2StartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new RecomposeBlock(action, suspendFunction2, i, (byte) 1));
        }
    }

    /**
     * Hashes the UTF-8 bytes of str with MD5, which yields a 16-byte digest. The bytes are joined
     * with no separator, prefix or suffix. The limit of -1 disables truncation, so the "..."
     * marker never appears. Each byte is turned into text by the FunctionDispatcher mode 0
     * transform.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        byte[] bArrDigest = messageDigest.digest(bytes);
        return ArraysKt.joinToString(bArrDigest, "", "", "", -1, "...", new FunctionDispatcher((byte) 0));
    }

    /**
     * Does nothing until SrCore reports initialized, so a call made earlier is simply dropped
     * rather than queued.
     */
    public static final void launchIfInitialized(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        if (!SrCore.INSTANCE.getInitialized()) {
            return;
        }
        // Runs on the IO dispatcher with default start. The coroutine gets the four states to
        // update and no continuation, so it begins as a fresh coroutine.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BatchCoroutine(mutableState, mutableState2, mutableState3, mutableState4, null));
    }

    /**
     * Must be called during composition with composerImpl. It reads the File for id j10, which
     * stays null until something stores it in the map, and shows it immediately. A LaunchedEffect
     * keyed on j10 and str runs a CoverLoadCoroutine given the map, context and str.
     */
    public static final void loadCachedFile(SnapshotStateMap snapshotStateMap, Context context, final long j10, final String str, Composer composerImpl) {
        File file = (File) snapshotStateMap.get(Long.valueOf(j10));
        // The coroutine object is rebuilt when j10, context or str changes. A change of context
        // alone replaces the remembered block without restarting the effect, because the effect's
        // keys are only j10 and str.
        boolean keysChanged = composerImpl.changed(j10) | composerImpl.changed(context) | composerImpl.changedInstance(str);
        Object objRememberedValue = composerImpl.rememberedValue();
        if (keysChanged || objRememberedValue == ComposerSentinels.EMPTY) {
            CoverLoadCoroutine readerLoadCoroutine = new CoverLoadCoroutine(j10, null, snapshotStateMap, context, str);
            composerImpl.updateRememberedValue(readerLoadCoroutine);
            objRememberedValue = readerLoadCoroutine;
        }
        EffectsKt.LaunchedEffect(Long.valueOf(j10), str, (Function2) objRememberedValue, composerImpl, 0);
        // Shown inside sizeIn with the values 40 and 56 and clipped with roundedShape(4.0f). A
        // null file is passed through as is.
        ReaderUtils2.INSTANCE.showLabeledContent(file, null, ClipKt.clip(PaddingModifier.sizeIn(Modifier.Companion, 40.0f, 56.0f), LibraryUi.roundedShape(4.0f)), composerImpl, 1572912);
    }
}
