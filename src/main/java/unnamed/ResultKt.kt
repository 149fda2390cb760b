@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.text.Spanned
import android.view.View
import android.view.ViewParent

import unnamed.SourceScreenCalls as AndroidCompositionLocals_androidKt

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.smb.SmbRepository
import unnamed.SourceScreenCalls as LocalNetworkPermissionKt
import com.dorvatix.App
import com.dorvatix.R
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.MangaDao

import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

import org.xmlpull.v1.XmlPullParser

import androidx.compose.runtime.Composer as Composer2
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import unnamed.ComposerSentinels as ComposerConstants
import unnamed.SmbScreenCallback as ActionCallback
import unnamed.SmbScreenInvoker as ComposeInvoker
import unnamed.SmbScreenState as MutableValueState
import unnamed.SourceScreenCalls as CommonUtils
import unnamed.SourceScreenCalls as ComposeState
import unnamed.SourceScreenCalls as ComposeWidgets
import unnamed.SourceScreenCalls as Dialogs
import unnamed.SourceScreenCalls as Effects
import unnamed.SourceScreenCalls as EmptyList
import unnamed.SourceScreenCalls as FlowStates
import unnamed.SourceScreenCalls as Saveables
import unnamed.SourceScreenCalls as Scaffolds
import unnamed.SourceScreenCalls as SmbBrowser
import unnamed.SourceScreenCalls as SmbDownloads
import unnamed.SourceScreenCalls as SmbWizard

// The composer calls of the screen below in the forms its compiled code makes them.
@OptIn(InternalComposeApi::class)
private fun ComposerImpl.shouldExecute(flags: Int, run: Boolean) = shouldExecute(run, flags)

private fun ComposerImpl.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

private var ScopeUpdateScope.block: (Composer2, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value)

fun isFlagSet(state: MutableValueState): Boolean = state.value as Boolean

fun setFlag(state: MutableValueState, value: Boolean) {
    state.value = value
}

fun SmbSourceScreen(
    onNavigateBack: ActionCallback,
    fileSide: ComposeInvoker,
    composer: Composer2,
    changed: Int,
) {
    val df = composer as ComposerImpl
    df.startRestartGroup(-1806631945)
    // Bits 4 and 2 report whether onNavigateBack changed or not, and bits 32 and 16 do the same
    // for fileSide. They are ORed over the caller's changed flags.
    val dirty = (if (df.changedInstance(onNavigateBack)) 4 else 2) or changed or (if (df.changedInstance(fileSide)) 32 else 16)
    // The body is skipped only when both parameters carry their unchanged flags (2 and 16) and bit
    // 0 is clear.
    if (df.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        LocalNetworkPermissionKt.LocalNetworkPermissionEffect(df, 0)
        // When the masked bits equal 4, onNavigateBack changed, so the remembered back action is
        // rebuilt around the new callback.
        val backChanged = (dirty and 0xe) == 4
        var backSlot = df.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (backChanged || backSlot === empty) {
            backSlot = NavigateBackAction(onNavigateBack, 4.toByte())
            df.updateRememberedValue(backSlot)
        }
        ComposeWidgets.backHandler(false, backSlot as ActionCallback, df, 0, 1)
        val context = df.consume(AndroidCompositionLocals_androidKt.b) as Context
        var scopeSlot = df.rememberedValue()
        if (scopeSlot === empty) {
            scopeSlot = Effects.createCoroutineScope(df)
            df.updateRememberedValue(scopeSlot)
        }
        val vm = scopeSlot as CoroutineScope
        val sources = FlowStates.collectAsState(SmbRepository.sourcesFlow(), EmptyList.INSTANCE, df, 48, 2)
        var editingSlot = df.rememberedValue()
        if (editingSlot === empty) {
            editingSlot = ComposeState.mutableStateOf(null)
            df.updateRememberedValue(editingSlot)
        }
        val editingSource = editingSlot as MutableValueState
        val saveableInputs = arrayOfNulls<Any>(0)
        var initialSlot = df.rememberedValue()
        if (initialSlot === empty) {
            initialSlot = InitialStateFactory(20.toByte())
            df.updateRememberedValue(initialSlot)
        }
        val browsingSourceId = Saveables.rememberSaveable(saveableInputs, initialSlot as ActionCallback, df) as MutableValueState
        var wizardSlot = df.rememberedValue()
        if (wizardSlot === empty) {
            wizardSlot = ComposeState.mutableStateOf(java.lang.Boolean.FALSE)
            df.updateRememberedValue(wizardSlot)
        }
        val showWizard = wizardSlot as MutableValueState
        var deleteSlot = df.rememberedValue()
        if (deleteSlot === empty) {
            deleteSlot = ComposeState.mutableStateOf(null)
            df.updateRememberedValue(deleteSlot)
        }
        val pendingDelete = deleteSlot as MutableValueState
        var selectedSlot = df.rememberedValue()
        if (selectedSlot === empty) {
            selectedSlot = ComposeState.mutableStateOf(null)
            df.updateRememberedValue(selectedSlot)
        }
        val selectedEntry = selectedSlot as MutableValueState
        var cacheSlot = df.rememberedValue()
        if (cacheSlot === empty) {
            cacheSlot = ComposeState.mutableStateOf(java.lang.Boolean.FALSE)
            df.updateRememberedValue(cacheSlot)
        }
        val showCacheSettings = cacheSlot as MutableValueState
        var downloadsSlot = df.rememberedValue()
        if (downloadsSlot === empty) {
            downloadsSlot = ComposeState.mutableStateOf(java.lang.Boolean.FALSE)
            df.updateRememberedValue(downloadsSlot)
        }
        val showDownloads = downloadsSlot as MutableValueState
        // Only one screen is shown at a time. A browsed source wins, then downloads, then cache
        // settings, then the wizard, and the source list comes last. Each early branch ends the
        // restart group itself and installs its own restart block, because it returns before the
        // shared endRestartGroup at the bottom.
        val browsingId = browsingSourceId.value as Long?
        if (browsingId != null) {
            df.startReplaceGroup(-1136301715)
            val sourceId = browsingId.toLong()
            val idStateChanged = df.changed(browsingSourceId)
            var closeSlot = df.rememberedValue()
            if (idStateChanged || closeSlot === empty) {
                closeSlot = StateToggle(browsingSourceId, 26.toByte())
                df.updateRememberedValue(closeSlot)
            }
            val onClose = closeSlot as ActionCallback
            val idStateChangedAgain = df.changed(browsingSourceId)
            var cacheOpenSlot = df.rememberedValue()
            if (idStateChangedAgain || cacheOpenSlot === empty) {
                cacheOpenSlot = StateSwitch(browsingSourceId, showCacheSettings, 2.toByte())
                df.updateRememberedValue(cacheOpenSlot)
            }
            // Shifting dirty left by 3 moves fileSide's change bits (0x70) into the
            // third-parameter slot (0x380) that browseScreen reads for its own fileSide argument.
            SmbBrowser.browseScreen(sourceId, onClose, fileSide, cacheOpenSlot as ActionCallback, df, (dirty shl 3) and 0x380)
            df.end(false)
            val restartScope = df.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SmbScreenRestart(onNavigateBack, fileSide, changed, 2.toByte())
                return
            }
            return
        }
        df.startReplaceGroup(-1136301716)
        df.end(false)
        if (showDownloads.value as Boolean) {
            df.startReplaceGroup(-1136085893)
            var closeSlot = df.rememberedValue()
            if (closeSlot === empty) {
                closeSlot = StateToggle(showDownloads, 27.toByte())
                df.updateRememberedValue(closeSlot)
            }
            val onClose = closeSlot as ActionCallback
            // When the masked bits equal 32, fileSide changed, so the FileOpener wrapping it is
            // recreated.
            val fileSideChanged = (dirty and 0x70) == 32
            var openSlot = df.rememberedValue()
            if (fileSideChanged || openSlot === empty) {
                openSlot = FileOpener(fileSide, 1.toByte())
                df.updateRememberedValue(openSlot)
            }
            SmbDownloads.downloadsScreen(onClose, openSlot as ComposeInvoker, df, 6)
            df.end(false)
            val restartScope = df.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SmbScreenRestart(onNavigateBack, fileSide, changed, 3.toByte())
                return
            }
            return
        }
        df.startReplaceGroup(-1135947509)
        df.end(false)
        if (showCacheSettings.value as Boolean) {
            df.startReplaceGroup(-1135919516)
            var closeSlot = df.rememberedValue()
            if (closeSlot === empty) {
                closeSlot = StateToggle(showCacheSettings, 28.toByte())
                df.updateRememberedValue(closeSlot)
            }
            val onClose = closeSlot as ActionCallback
            var openDownloadsSlot = df.rememberedValue()
            if (openDownloadsSlot === empty) {
                openDownloadsSlot = StateToggle(showDownloads, 25.toByte())
                df.updateRememberedValue(openDownloadsSlot)
            }
            SmbCacheSettings.settingsScreen(onClose, openDownloadsSlot as ActionCallback, df, 54)
            df.end(false)
            val restartScope = df.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SmbScreenRestart(onNavigateBack, fileSide, changed, 4.toByte())
                return
            }
            return
        }
        df.startReplaceGroup(-1135789781)
        df.end(false)
        if (showWizard.value as Boolean) {
            df.startReplaceGroup(-1135763276)
            var closeSlot = df.rememberedValue()
            if (closeSlot === empty) {
                closeSlot = StateSwitch(showWizard, editingSource, 3.toByte())
                df.updateRememberedValue(closeSlot)
            }
            val onClose = closeSlot as ActionCallback
            var doneSlot = df.rememberedValue()
            if (doneSlot === empty) {
                doneSlot = SmbStateResetter(showWizard, 3.toByte())
                df.updateRememberedValue(doneSlot)
            }
            SmbWizard.SmbWizardContent(
                onClose,
                doneSlot as ActionCallback,
                editingSource.value as SmbSourceEntity?,
                df,
                0x36
            )
            df.end(false)
            val restartScope = df.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SmbScreenRestart(onNavigateBack, fileSide, changed, 5.toByte())
                return
            }
            return
        }
        df.startReplaceGroup(-1135618165)
        df.end(false)
        Scaffolds.scaffold(
            null,
            CommonUtils.rememberLambda(919679155, SmbTopBar(onNavigateBack, showDownloads, showCacheSettings, showWizard, 1.toByte()), df),
            null, null, null, 0, 0L, 0L,
            null,
            CommonUtils.rememberLambda(
                -1629458936,
                SmbSourceList(0.toByte(), vm, sources, browsingSourceId, selectedEntry, editingSource, showWizard, pendingDelete, context),
                df
            ),
            df,
            805306416, 509
        )
        val deleting = pendingDelete.value as SmbSourceEntity?
        if (deleting == null) {
            df.startReplaceGroup(-1126045149)
            df.end(false)
        } else {
            df.startReplaceGroup(-1126045148)
            var dismissSlot = df.rememberedValue()
            if (dismissSlot === empty) {
                dismissSlot = SmbStateResetter(pendingDelete, 4.toByte())
                df.updateRememberedValue(dismissSlot)
            }
            Dialogs.alertDialog(
                dismissSlot as ActionCallback,
                CommonUtils.rememberLambda(1172028455, DialogConfirmButton(deleting, pendingDelete, vm, context, 12.toByte()), df),
                null,
                CommonUtils.rememberLambda(-1965406551, StateTitle(pendingDelete, 15.toByte()), df),
                SmbDialogTexts.deleteSourceTitle,
                CommonUtils.rememberLambda(-229108116, SmbSourceAction(deleting, 2.toByte()), df),
                null, 0L, 0L, 0L, 0L, null, df, 1772598,
                16276
            )
            df.end(false)
        }
    } else {
        df.skipToGroupEnd()
    }
    val restartScope = df.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = SmbScreenRestart(onNavigateBack, fileSide, changed, 1.toByte())
    }
}
