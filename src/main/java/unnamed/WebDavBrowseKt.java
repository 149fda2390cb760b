/*
 * Builds a Compose screen that browses a remote source one folder at a time, the row composable
 * used for each listed entry, and plain helpers that the screen's callbacks call.
 * BrowseRemoteScreen keeps its state in remembered MutableState objects, of which only the current
 * path is saveable. It loads the source once per sourceId, lists the folder again whenever the
 * loaded source or the path changes, and passes those states to the top bar, bottom bar, content
 * and dialog lambdas. The launch helpers read the loaded source from its state, return while it is
 * still null, and start coroutines in the screen's scope, most of them on Dispatchers.IO. Relative
 * paths join the current path and an entry name with '/', and a bare name is used at the root.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlinx.coroutines.Dispatchers;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elroro.core.database.model.WebDavSourceEntity;
import com.sydedex.elroro.Settings;
import com.sydedex.elroro.library.BrowseContentMode;
import com.sydedex.elroro.library.BrowseContentModeKt;
import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.MediaTypesKt;
import com.sydedex.elroro.util.LocalNetworkPermissionKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.foundation.layout.SizeKt;

public abstract class WebDavBrowseKt {

    // One row of the remote listing: optional checkbox, thumbnail or icon, title and upper-cased extension.
    public static final void DrawEntryIcon(
        final String title,
        final String value,
        final boolean contextUri,
        final boolean selectionMode,
        final Function0 action2,
        final Function0 action22,
        final Modifier modifier2,
        final ImageFolderRef imageFolderRef,
        final ImageVector colorSpec2,
        Composer composer2,
        final int changed,
        int defaultsInvalidate
    ) {
        // Each parameter has a three-bit slot in the changed mask, starting at bit 1. A slot value
        // of 2 (Different) or 1 (Same) is shifted into place: title uses 4 or 2 at shift 1, value
        // uses 32 or 16 at shift 4, and so on up to action22 at shift 16.
        Composer composerImpl = composer2.startRestartGroup(1156764753);
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(value) ? 32 : 16)
                | (composerImpl.changed(contextUri) ? 256 : 128) | (composerImpl.changed(selectionMode) ? 2048 : 1024)
                | (composerImpl.changedInstance(action2) ? 16384 : 8192)
                | (composerImpl.changedInstance(action22) ? 131072 : 65536);
        // Bit 7 of defaultsInvalidate belongs to imageFolderRef, parameter index 7. When the
        // caller sets it, the thumbnail falls back to null and the row draws the vector icon
        // instead.
        int defaultThumbnail = defaultsInvalidate & 0x80;
        // The imageFolderRef slot sits at shift 22. A defaulted value is marked Static (0xc00000),
        // otherwise it gets Different (8388608) or Same (4194304). colorSpec2 sits at shift 25, so
        // it gets 67108864 or 33554432.
        int dirty2 = (defaultThumbnail != 0 ? dirty | 0xc00000
                : dirty | (composerImpl.changed(imageFolderRef) ? 8388608 : 4194304))
                | (composerImpl.changed(colorSpec2) ? 67108864 : 33554432);
        ImageFolderRef downloadProgressRef;
        // The mask keeps the low bit of every parameter slot plus the force bit. Comparing against
        // 0x2492492 skips the body only when every checked slot reports Same and no forced
        // recomposition is pending.
        if (composerImpl.shouldExecute((0x2492493 & dirty2) != 38347922, dirty2 & 1)) {
            composerImpl.startDefaults();
            // When a recomposition comes from the restart lambda (bit 1 of changed) and defaults
            // are still valid, the default step is skipped and the ref already passed in is kept.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                downloadProgressRef = imageFolderRef;
            } else {
                downloadProgressRef = defaultThumbnail != 0 ? null : imageFolderRef;
            }
            composerImpl.endDefaults();
            // The extension comes from value. It is split on ':' first and then on the last '.',
            // and becomes the small label under the title.
            String rawExtension = StringUtils2.substringAfterLast('.',
                    StringUtils2.substringAfterFirst(':', value, value), "");
            // Locale.ROOT keeps case mapping independent of the device language, so a locale with
            // special I/i rules cannot change the extension text.
            Locale locale = Locale.ROOT;
            String extension = rawExtension.toLowerCase(locale);
            // The whole full-width row carries both click callbacks. The checkbox branch below
            // reuses action2 for its toggle, so tapping the box and tapping the row run the same
            // action.
            Modifier rowModifier = ModifierBridgesKt.longClickable(SizeKt.fillMaxWidth(modifier2, 1.0F),
                    action22, action2);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The trailing 48 passes the alignment as a static argument, so the measure policy is
            // only recomputed if the composer sees a different arrangement.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int keyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // On first composition a layout node is created. On later passes the existing node at
            // this position is reused, and only the setters below refresh its properties.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, setLocalMap, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only when the node is new or the remembered hash
            // differs, which avoids a redundant write on every recomposition.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                NodeUpdater.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, setModifier, materializedRow);
            Modifier.Companion modifierRoot = Modifier.Companion;
            // Distinct replace-group keys for the selection and non-selection branches let Compose
            // drop the checkbox's slots cleanly when selection mode toggles.
            if (selectionMode) {
                composerImpl.startReplaceGroup(109756662);
                // The test is true when action2's slot (bits 13 to 15) reads Different. The toggle
                // wrapper is then rebuilt, so the checkbox never keeps a stale callback from an
                // earlier composition.
                int toggleChanged = (dirty2 & 0xe000) == 16384 ? 1 : 0;
                Object toggleCallback = composerImpl.rememberedValue();
                if (toggleChanged != 0 || toggleCallback == ComposerSentinels.EMPTY) {
                    toggleCallback = new ToggleForwarder(action2::invoke, (byte) 14);
                    composerImpl.updateRememberedValue(toggleCallback);
                }
                // The checkbox's checked value is contextUri. Shifting right by 6 moves
                // contextUri's slot (bits 7 to 9) to parameter 0's slot, and 0x180 marks the size
                // modifier as Static.
                ControlContract.checkbox(contextUri, (ValueCallback) toggleCallback, PaddingModifier.size(modifierRoot, 24.0F), false,
                        null, composerImpl, dirty2 >> 6 & 0xe | 0x180, 56);
                SpacerKt.Spacer(PaddingModifier.width(modifierRoot, 8.0F), composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(109970965);
                composerImpl.endReplaceGroup();
            }
            // A non-null ref draws a 56 dp cover with a 12 dp gap. With a null ref the row shows
            // colorSpec2 as an icon instead, so exactly one of the two takes the leading position.
            if (downloadProgressRef != null) {
                composerImpl.startReplaceGroup(110003608);
                // Flag remap: shifting right by 21 moves the ref's slot from bit 22 to bit 1, and
                // shifting right by 18 moves colorSpec2 from bit 25 to bit 7 (parameter 2). 0x30
                // marks the modifier as Static.
                ColorTokenLoader.BookCoverImage(downloadProgressRef, PaddingModifier.size(modifierRoot, 56.0F), colorSpec2,
                        0.0F, composerImpl, dirty2 >> 21 & 0xe | 0x30 | dirty2 >> 18 & 0x380, 8);
                SpacerKt.Spacer(PaddingModifier.width(modifierRoot, 12.0F), composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(110172651);
                Objects.requireNonNull(extension);
                composerImpl.startReplaceGroup(-1520456844);
                // The icon tint is read from the current MaterialTheme color scheme, so it follows
                // theme changes without a parameter.
                long tint = ColorSchemeRoles.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                composerImpl.endReplaceGroup();
                ActionButton.show(colorSpec2, null, null, tint, composerImpl, 48, 4);
                SpacerKt.Spacer(PaddingModifier.width(modifierRoot, 12.0F), composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            // Weight 1 with fill true makes the text column take all the width left after the
            // checkbox and leading image, so long titles wrap instead of pushing the row wider.
            Modifier weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, columnLocalMap);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                NodeUpdater.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, setModifier, materializedColumn);
            // The title's own slot bits (dirty2 & 0xe) are forwarded, and 0xc00 marks the 15 sp
            // font size as Static.
            ActionButton.Text(title, null, 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    dirty2 & 0xe | 0xc00, 0, 131062);
            // The extension is shown upper-cased with the same root locale. An entry with no
            // extension shows an empty second line rather than no line.
            String upperExtension = extension.toUpperCase(locale);
            long smallSize = TextUnitKt.getSp(11);
            ActionButton.Text(upperExtension, null,
                    ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), smallSize, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
            // Nodes must close in reverse order of opening: the first endNode closes the text
            // column and the second closes the row.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
            downloadProgressRef = imageFolderRef;
        }
        // A restart scope exists only if something read in this group can invalidate it. The
        // lambda replays the call with the original arguments and the force bit set.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The captured ref is the value after default resolution, or the original when
            // composition was skipped.
            ImageFolderRef restartRef = downloadProgressRef;
            restartScope.updateScope((c, i) -> { DrawEntryIcon(title, value, contextUri, selectionMode, action2, action22,
                    modifier2, restartRef, colorSpec2, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsInvalidate); return Unit.INSTANCE; });
        }
    }

    /**
     * Top-level screen for one source id. onBack, action2 and action22 are passed on to child
     * lambdas; the skip check below does not look at action22's slot.
     */
    public static final void BrowseRemoteScreen(
        final long sourceId,
        final Action onBack,
        final Function2 action2,
        final Action action22,
        Composer composer2,
        final int changed
    ) {
        Composer composerImpl = composer2;
        composerImpl = composerImpl.startRestartGroup(1324117224);
        int dirty = changed | (composerImpl.changed(sourceId) ? 4 : 2) | (composerImpl.changedInstance(onBack) ? 32 : 16)
                | (composerImpl.changedInstance(action2) ? 256 : 128);
        // 0x93 keeps the low bits of the slots for sourceId, onBack and action2 plus the force
        // bit. 146 means all three are Same, so the screen body is skipped.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The local network permission effect runs before any remote call is set up, on every
            // composition of this screen.
            LocalNetworkPermissionKt.LocalNetworkPermissionEffect(composerImpl, 0);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Every rememberedValue read takes the next slot in order. Adding, removing or
            // reordering one of these remember blocks shifts all later slots, so the order has to
            // stay as it is.
            Object scopeValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeValue == empty) {
                // A scope tied to the composition: coroutines started by the helpers through it
                // are cancelled when the screen leaves composition.
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Object sourceValue = composerImpl.rememberedValue();
            if (sourceValue == empty) {
                // The loaded source entity starts as null. Every launch helper checks it and does
                // nothing until the load effect fills it.
                sourceValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(sourceValue);
            }
            MutableState sourceState = (MutableState) sourceValue;
            Object messageValue = composerImpl.rememberedValue();
            if (messageValue == empty) {
                messageValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(messageValue);
            }
            MutableState messageState = (MutableState) messageValue;
            // No keys are passed, so the saved path is restored only from saved instance state and
            // not reset by any input change. ArrayStateInit supplies the first value.
            Object[] saveKeys = new Object[0];
            Object pathInit = composerImpl.rememberedValue();
            if (pathInit == empty) {
                pathInit = new ArrayStateInit((byte) 26);
                composerImpl.updateRememberedValue(pathInit);
            }
            // The current folder is the only state here that survives process recreation. Entries,
            // selection and dialogs start fresh and are refilled by the effects.
            MutableState pathState = (MutableState) FlowsUtil.rememberSaveable(saveKeys, (Action) pathInit, composerImpl);
            Object entriesValue = composerImpl.rememberedValue();
            // One shared empty list is the starting value for both the entries state and the
            // search results state.
            List emptyList = CollectionsKt.emptyList();
            if (entriesValue == empty) {
                entriesValue = SnapshotStateKt.mutableStateOf(emptyList, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(entriesValue);
            }
            MutableState entriesState = (MutableState) entriesValue;
            Object loadingValue = composerImpl.rememberedValue();
            if (loadingValue == empty) {
                loadingValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(loadingValue);
            }
            MutableState loadingState = (MutableState) loadingValue;
            Object failureValue = composerImpl.rememberedValue();
            if (failureValue == empty) {
                failureValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(failureValue);
            }
            MutableState failureState = (MutableState) failureValue;
            Settings settings = Settings.INSTANCE;
            // The setting's current value is the initial value of the collected state, so the
            // first frame already uses the stored list mode before the flow emits.
            MutableState listModeState = FlowBuilders.collectAsState(settings.getBrowseListMode().valueFlow(),
                    settings.getBrowseListMode().getValue(), composerImpl, 0, 2);
            Object selectionModeValue = composerImpl.rememberedValue();
            if (selectionModeValue == empty) {
                selectionModeValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(selectionModeValue);
            }
            MutableState selectionModeState = (MutableState) selectionModeValue;
            Object selectedValue = composerImpl.rememberedValue();
            if (selectedValue == empty) {
                selectedValue = SnapshotStateKt.mutableStateOf(SetsKt.emptySet(), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(selectedValue);
            }
            MutableState selectedPathsState = (MutableState) selectedValue;
            Object permissionDialogValue = composerImpl.rememberedValue();
            if (permissionDialogValue == empty) {
                permissionDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(permissionDialogValue);
            }
            MutableState permissionDialogState = (MutableState) permissionDialogValue;
            Object createFolderDialogValue = composerImpl.rememberedValue();
            if (createFolderDialogValue == empty) {
                createFolderDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(createFolderDialogValue);
            }
            MutableState createFolderDialogState = (MutableState) createFolderDialogValue;
            Object folderNameValue = composerImpl.rememberedValue();
            if (folderNameValue == empty) {
                folderNameValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(folderNameValue);
            }
            MutableState newFolderNameState = (MutableState) folderNameValue;
            Object createFolderErrorValue = composerImpl.rememberedValue();
            if (createFolderErrorValue == empty) {
                createFolderErrorValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(createFolderErrorValue);
            }
            MutableState createFolderErrorState = (MutableState) createFolderErrorValue;
            Object searchActiveValue = composerImpl.rememberedValue();
            if (searchActiveValue == empty) {
                searchActiveValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(searchActiveValue);
            }
            MutableState searchActiveState = (MutableState) searchActiveValue;
            Object searchLoadingValue = composerImpl.rememberedValue();
            if (searchLoadingValue == empty) {
                searchLoadingValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(searchLoadingValue);
            }
            MutableState searchLoadingState = (MutableState) searchLoadingValue;
            Object searchQueryValue = composerImpl.rememberedValue();
            if (searchQueryValue == empty) {
                searchQueryValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(searchQueryValue);
            }
            MutableState searchQueryState = (MutableState) searchQueryValue;
            Object searchResultsValue = composerImpl.rememberedValue();
            if (searchResultsValue == empty) {
                searchResultsValue = SnapshotStateKt.mutableStateOf(emptyList, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(searchResultsValue);
            }
            MutableState searchResultsState = (MutableState) searchResultsValue;
            Object infoDialogValue = composerImpl.rememberedValue();
            if (infoDialogValue == empty) {
                infoDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(infoDialogValue);
            }
            MutableState infoDialogState = (MutableState) infoDialogValue;
            Object infoTextValue = composerImpl.rememberedValue();
            if (infoTextValue == empty) {
                infoTextValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(infoTextValue);
            }
            MutableState infoTextState = (MutableState) infoTextValue;
            // The back action is rebuilt when the path state object changes or when onBack's slot
            // reads Different (0x20), so it never calls a stale onBack.
            boolean backChanged = composerImpl.changed(pathState) | (dirty & 0x70) == 32;
            Object backAction = composerImpl.rememberedValue();
            if (backChanged || backAction == empty) {
                backAction = new PathNavigationAction(onBack, selectionModeState, selectedPathsState, searchActiveState,
                        searchLoadingState, searchResultsState, searchQueryState, pathState, (byte) 0);
                composerImpl.updateRememberedValue(backAction);
            }
            // The trailing 1 marks BackHandler's first argument as defaulted, so the handler uses
            // its default enabled value instead of the false placeholder.
            BackHandlerKt.BackHandler(false, (Function0) backAction, composerImpl, 0, 1);
            // The folder tree picker launcher is created here but only started from the permission
            // dialog's buttons. Its result callback is rebuilt if the Context instance changes.
            ActivityResultContracts.OpenDocumentTree contract = new ActivityResultContracts.OpenDocumentTree();
            boolean contextChanged = composerImpl.changedInstance(context);
            Object resultCallback = composerImpl.rememberedValue();
            if (contextChanged || resultCallback == empty) {
                resultCallback = new LauncherResultCallback(context, (byte) 9);
                composerImpl.updateRememberedValue(resultCallback);
            }
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) resultCallback, composerImpl, 0);
            Long sourceKey = sourceId;
            // idBits equals 4 when sourceId's slot reads Different. The load task is then rebuilt
            // with the new id.
            int idBits = dirty & 0xe;
            Object loadTask = composerImpl.rememberedValue();
            if (idBits == 4 || loadTask == empty) {
                loadTask = new LoadSourceTask(sourceId, sourceState, failureState, messageState, null, (byte) 1);
                composerImpl.updateRememberedValue(loadTask);
            }
            // Keyed only on sourceId, the load runs once per id and restarts, cancelling the old
            // run, when the id changes. It writes the source, failure and message states.
            EffectsKt.LaunchedEffect(sourceKey, (Function2) loadTask, composerImpl, 0);
            WebDavSourceEntity source = (WebDavSourceEntity) sourceState.getValue();
            String currentPath = (String) pathState.getValue();
            // The listing task captures both sourceId and the path state, so it is rebuilt if
            // either changes.
            boolean listChanged = idBits == 4 | composerImpl.changed(pathState);
            Object listTask = composerImpl.rememberedValue();
            if (listChanged || listTask == empty) {
                listTask = new ListDirectoryTask(sourceId, sourceState, pathState, loadingState, messageState,
                        failureState, entriesState, null, (byte) 1);
                composerImpl.updateRememberedValue(listTask);
            }
            // Keyed on the loaded source and the path string. For example, when the source goes
            // from null to loaded, or the path goes from "books" to "books/a", the previous
            // listing is cancelled and a new one starts.
            EffectsKt.LaunchedEffect(source, currentPath, (Function2) listTask, composerImpl, 0);
            Object disposeValue = composerImpl.rememberedValue();
            if (disposeValue == empty) {
                disposeValue = new DisposeCallback((byte) 24);
                composerImpl.updateRememberedValue(disposeValue);
            }
            Function1 onDispose = (Function1) disposeValue;
            // Keyed on Unit, this effect is set up once when the screen enters composition and
            // disposed only when it leaves.
            EffectsKt.DisposableEffect(Unit.INSTANCE, onDispose, composerImpl, 0);
            // The content-mode filter is recomputed only when the entries list is no longer equal
            // to the one remembered, not on every recomposition.
            boolean entriesChanged = composerImpl.changed((List) entriesState.getValue());
            Object filteredValue = composerImpl.rememberedValue();
            if (entriesChanged || filteredValue == empty) {
                filteredValue = BrowseContentModeKt.filterRemoteByContentMode((List) entriesState.getValue(),
                        BrowseContentMode.Folder, true, true);
                composerImpl.updateRememberedValue(filteredValue);
            }
            List visibleEntries = (List) filteredValue;
            // Built on every recomposition: each entry is paired with its path, name and
            // extension. Entries of types buildRemoteEntry does not handle give null and are left
            // out.
            Iterable entries = (List) entriesState.getValue();
            ArrayList entryPairs = new ArrayList<>();
            for (BrowseEntryRemote remote : (Iterable<BrowseEntryRemote>) entries) {
                LibraryData data = buildRemoteEntry(pathState, remote);
                ObjectPair pair;
                if (data != null) {
                    pair = new ObjectPair(remote, data);
                } else {
                    pair = null;
                }
                if (pair != null) {
                    entryPairs.add(pair);
                }
            }
            // Each LibraryData's first field is the resolved relative path, so entryPaths holds
            // the path of every listed entry.
            ArrayList entryPaths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entryPairs, 10));
            for (ObjectPair pair : (ArrayList<ObjectPair>) entryPairs) {
                entryPaths.add(((LibraryData) pair.second).first);
            }
            Set pathSet = CollectionsKt.toSet(entryPaths);
            // The emptiness check comes first because containsAll on an empty set is always true.
            // Example: listed paths {a, b} with selection {a, b, c} gives true, with selection {a}
            // gives false, and with an empty selection gives false.
            boolean allSelected = !((Collection) (Set) selectedPathsState.getValue()).isEmpty()
                    && ((Set) selectedPathsState.getValue()).containsAll((Collection) pathSet);
            Object pendingValue = composerImpl.rememberedValue();
            if (pendingValue == empty) {
                // A non-null pair holds two counts that open the download confirmation dialog.
                // Clearing it to null closes the dialog.
                pendingValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(pendingValue);
            }
            MutableState pendingDownloadState = (MutableState) pendingValue;
            // Separate replace groups for the open and closed dialog keep the dialog's remembered
            // slots from colliding with the scaffold's slots.
            if ((ObjectPair) pendingDownloadState.getValue() != null) {
                composerImpl.startReplaceGroup(1810032992);
                ObjectPair counts = (ObjectPair) pendingDownloadState.getValue();
                int firstCount = ((Number) counts.first).intValue();
                // The confirmation content takes the second count before the first, so keep the
                // argument order in step with how the pair is filled.
                int secondCount = ((Number) counts.second).intValue();
                Object dismissAction = composerImpl.rememberedValue();
                if (dismissAction == empty) {
                    // Dismissing only clears the pending pair. The confirm lambda gets the scope,
                    // selection, source and entry pairs it needs to start the downloads.
                    dismissAction = new DismissAction(pendingDownloadState, (byte) 5);
                    composerImpl.updateRememberedValue(dismissAction);
                }
                LibraryUi.AlertDialog((Action) dismissAction,
                        ComposableLambdas.rememberComposableLambda(-1034742155,
                        new ContentLambda7((byte) 1, coroutineScope, selectedPathsState, pendingDownloadState,
                        sourceState, selectionModeState, context, entryPairs), composerImpl),
                        ComposableLambdas.rememberComposableLambda(1855033463,
                        new StateLambda(pendingDownloadState, (byte) 26), composerImpl), DialogsKt.downloadDialogTitle,
                        ComposableLambdas.rememberComposableLambda(-252754054,
                        new DownloadConfirmContent(secondCount, firstCount, (byte) 1), composerImpl), composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1810703770);
                composerImpl.endReplaceGroup();
            }
            // The scaffold takes a top bar, a bottom bar and the content lambda. The content
            // lambda gets almost every state, including the filtered visibleEntries and action2,
            // so folder listing, search and dialogs all share the same state objects.
            ScreenLayouts.scaffold(null,
                    ComposableLambdas.rememberComposableLambda(1418276260,
                    new BrowseTopBar(selectionModeState, selectedPathsState, sourceState, pathState, onBack,
                    listModeState, searchActiveState, searchLoadingState, searchResultsState, searchQueryState,
                    (byte) 1), composerImpl),
                    ComposableLambdas.rememberComposableLambda(-523902205,
                    new BrowseBottomBar((byte) 1, coroutineScope, selectionModeState, selectedPathsState,
                    permissionDialogState, sourceState, messageState, pendingDownloadState, context, entryPairs,
                    pathSet, allSelected), composerImpl), null, null, 0, 0L, 0L, null,
                    ComposableLambdas.rememberComposableLambda(-1510278151,
                    new BrowseContent(pathState, coroutineScope, action2, visibleEntries, context, searchActiveState,
                    searchQueryState, infoDialogState, sourceState, searchResultsState, infoTextState,
                    searchLoadingState, messageState, failureState, loadingState, entriesState, listModeState,
                    selectedPathsState, selectionModeState, newFolderNameState, createFolderErrorState,
                    createFolderDialogState), composerImpl), composerImpl, 805306800, 505);
            // The overlay is composed after the scaffold, so it is placed above the screen
            // content.
            OverlayKt.overlay(composerImpl, 0);
            // The permission dialog is shown while its flag is true. Its buttons get the tree
            // picker launcher, and dismissing only resets the flag.
            if ((Boolean) permissionDialogState.getValue()) {
                composerImpl.startReplaceGroup(1837262493);
                Object dismissAction = composerImpl.rememberedValue();
                if (dismissAction == empty) {
                    dismissAction = new DismissAction(permissionDialogState, (byte) 3);
                    composerImpl.updateRememberedValue(dismissAction);
                }
                LibraryUi.AlertDialog((Action) dismissAction,
                        ComposableLambdas.rememberComposableLambda(-1548639458,
                        new PermissionDialogButtons(launcher, permissionDialogState, (byte) 1), composerImpl),
                        null, DialogsKt.permissionDialogTitle, DialogsKt.permissionDialogText, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1837720890);
                composerImpl.endReplaceGroup();
            }
            // The create-folder dialog receives the name and error states. Its confirm lambda also
            // gets the permission flag, so a create attempt can open the permission dialog.
            if ((Boolean) createFolderDialogState.getValue()) {
                composerImpl.startReplaceGroup(1837810635);
                Object dismissAction = composerImpl.rememberedValue();
                if (dismissAction == empty) {
                    dismissAction = new DismissAction(createFolderDialogState, (byte) 4);
                    composerImpl.updateRememberedValue(dismissAction);
                }
                LibraryUi.AlertDialog((Action) dismissAction,
                        ComposableLambdas.rememberComposableLambda(-1763468611,
                        new CreateFolderButtons((byte) 1, coroutineScope, createFolderDialogState,
                        createFolderErrorState, permissionDialogState, sourceState, newFolderNameState, context),
                        composerImpl),
                        ComposableLambdas.rememberComposableLambda(762027071,
                        new StateLambda(createFolderDialogState, (byte) 24), composerImpl),
                        ComposableLambdas.rememberComposableLambda(-1007444543,
                        new StateLambda(newFolderNameState, (byte) 25), composerImpl),
                        DialogsKt.createFolderDialogText, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1839854682);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Replays the screen with the same arguments on restart. action2 is wrapped as a
            // method reference.
            restartScope.updateScope(new TimedPageRunner(sourceId, onBack, action2::invoke, action22, changed));
        }
    }

    /**
     * Starts a remote operation on the IO dispatcher with the loaded source and three strings. It
     * is a silent no-op while the source has not loaded yet.
     */
    public static final void launchRemoteAction(final CoroutineScope coroutineScope, final MutableState mutableState, final Function2 value, final String str, final String str2, final String str3) {
        final WebDavSourceEntity value2 = (WebDavSourceEntity) mutableState.getValue();

        if (value2 == null) {
            return;
        }

        Dispatchers dispatchers = Dispatchers.INSTANCE;
        BuildersKt.launch(
            coroutineScope,
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            (Function2) new BrowseEventHandler(value2, str, str2, str3, value, null, (byte) 11)
        );
    }

    public static final void launchFolderDownload(final MutableState mutableState, final Function2 value, final CoroutineScope coroutineScope, final MutableState mutableState1, final MutableState mutableState2, final MutableState mutableState3, final Context context, final String str) {
        // The target path is the current path plus '/' plus the folder name, or just the name at
        // the root. Example: path "comics" and name "A" give "comics/A", and an empty path gives
        // "A".
        final String v = ((String) mutableState.getValue()).length() == 0 ? str : (String) mutableState.getValue() + "/" + str;
        // The given callback is wrapped before launch. The path and wrapper are built even when
        // the source turns out to be null and nothing is launched.
        final ProgressCallback composerKt = new ProgressCallback(value, (byte) 0);
        final WebDavSourceEntity value2 = (WebDavSourceEntity) mutableState1.getValue();

        if (value2 == null) {
            return;
        }

        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // The job runs on IO with the source state, two more states and the Context, so it can
        // update UI state and report back after the listing work.
        BuildersKt.launch(
            coroutineScope,
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            (Function2) new RemoteSourceSync(value2, v, str, composerKt, mutableState1, mutableState2, mutableState3, context, null, (byte) 2)
        );
    }

    /**
     * Clears two boolean flags, a list and a string in one step. Callers must pass the states in
     * this order, since the parameters are only told apart by position.
     */
    public static final void resetSelectionState(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        Boolean value = Boolean.FALSE;
        mutableState.setValue(value);
        mutableState2.setValue(value);
        mutableState3.setValue(CollectionsKt.emptyList());
        mutableState4.setValue("");
    }

    /**
     * Maps each known remote entry type to (relative path, display name, lower-case extension).
     * Unknown types give null, which drops them from selection and download lists.
     */
    public static final LibraryData buildRemoteEntry(MutableState mutableState, BrowseEntryRemote browseEntryRemote) {
        if (browseEntryRemote instanceof BrowseEntryRemote.ArchiveGallery) {
            BrowseEntryRemote.ArchiveGallery gallery;
            gallery = (BrowseEntryRemote.ArchiveGallery) browseEntryRemote;
            // For archive galleries the path and extension come from the file name, while the
            // shown name comes from getName, so the two may differ.
            return new LibraryData(
                resolvePath(mutableState, gallery.getFileName()),
                gallery.getName(),
                StringUtils2.substringAfterLast('.', gallery.getFileName(), "").toLowerCase(Locale.ROOT)
            );
        }

        if (browseEntryRemote instanceof BrowseEntryRemote.RegularFile) {
            BrowseEntryRemote.RegularFile regularFile;
            regularFile = (BrowseEntryRemote.RegularFile) browseEntryRemote;
            String lower = StringUtils2.substringAfterLast('.', regularFile.getName(), "").toLowerCase(Locale.ROOT);
            return new LibraryData(resolvePath(mutableState, regularFile.getName()), regularFile.getName(), lower);
        }

        if (browseEntryRemote instanceof BrowseEntryRemote.Directory) {
            BrowseEntryRemote.Directory directory;
            directory = (BrowseEntryRemote.Directory) browseEntryRemote;
            // Directories and folder galleries use their relative name for the path and always get
            // an empty extension.
            return new LibraryData(resolvePath(mutableState, directory.getRelativeName()), directory.getName(), "");
        }

        if (browseEntryRemote instanceof BrowseEntryRemote.FolderGallery) {
            BrowseEntryRemote.FolderGallery folderGallery;
            folderGallery = (BrowseEntryRemote.FolderGallery) browseEntryRemote;
            return new LibraryData(resolvePath(mutableState, folderGallery.getRelativeName()), folderGallery.getName(), "");
        }

        if (browseEntryRemote instanceof BrowseEntryRemote.VideoFile) {
            BrowseEntryRemote.VideoFile videoFile;
            videoFile = (BrowseEntryRemote.VideoFile) browseEntryRemote;
            return new LibraryData(
                resolvePath(mutableState, videoFile.getName()),
                videoFile.getName(),
                StringUtils2.substringAfterLast('.', videoFile.getName(), "").toLowerCase(Locale.ROOT)
            );
        }

        return null;
    }

    /**
     * Joins without trimming slashes. Example: path "a" and "b.cbz" give "a/b.cbz", and an empty
     * path gives "b.cbz" unchanged.
     */
    public static final String resolvePath(MutableState mutableState, String str) {
        if (((String) mutableState.getValue()).length() == 0) {
            return str;
        }
        return (String) mutableState.getValue() + "/" + str;
    }

    /**
     * Unboxes the stored Boolean, so the state must hold a non-null Boolean.
     */
    public static final boolean readBoolean(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * The primitive is boxed on write, which matches what readBoolean expects to read.
     */
    public static final void setBooleanValue(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Opens an image file as part of a gallery of its sibling images. Tapping a non-image file
     * does nothing.
     */
    public static final void launchImageGalleryDownload(List list, MutableState mutableState, MutableState mutableState2, Function2 action2, CoroutineScope coroutineScope, MutableState mutableState3, MutableState mutableState4, Context context, BrowseEntryRemote.RegularFile regularFile) {
        Set<String> imageExts = MediaTypesKt.getIMAGE_EXTENSIONS();
        String lower = StringUtils2.substringAfterLast('.', regularFile.getName(), "").toLowerCase(Locale.ROOT);

        if (!imageExts.contains(lower)) {
            return;
        }

        ArrayList imageFiles = new ArrayList();
        // Only regular files are kept from the listing. Directories, archives and videos never
        // enter the image list.
        for (Object obj : list) {
            if (obj instanceof BrowseEntryRemote.RegularFile) {
                imageFiles.add(obj);
            }
        }

        ArrayList filteredImageFiles = new ArrayList();
        for (Object obj : imageFiles) {
            BrowseEntryRemote.RegularFile imageFile = (BrowseEntryRemote.RegularFile) obj;
            Set<String> imageExts1 = MediaTypesKt.getIMAGE_EXTENSIONS();
            String lower1 = StringUtils2.substringAfterLast('.', imageFile.getName(), "").toLowerCase(Locale.ROOT);
            if (imageExts1.contains(lower1)) {
                filteredImageFiles.add(obj);
            }
        }

        // Image names keep listing order, so the index found below matches the position the viewer
        // will see.
        ArrayList imageNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredImageFiles, 10));
        for (BrowseEntryRemote.RegularFile imageFile : (ArrayList<BrowseEntryRemote.RegularFile>) filteredImageFiles) {
            imageNames.add(imageFile.getName());
        }

        if (imageNames.isEmpty()) {
            return;
        }

        // The tapped file's position in that list. If its name is missing, the viewer starts at
        // the first image instead of failing.
        int index = imageNames.indexOf(regularFile.getName());
        if (index < 0) {
            index = 0;
        }

        String currentPath = (String) mutableState.getValue();
        String title = (String) mutableState.getValue();
        // The gallery title is the last path segment. Example: "comics/vol1" gives "vol1". At the
        // root the segment is empty, so the source's display name is used, or a fixed fallback
        // label if there is none.
        String folderName = StringUtils2.substringAfterLast('/', title, title);

        if (folderName.length() == 0) {
            WebDavSourceEntity source = (WebDavSourceEntity) mutableState2.getValue();
            if (source != null) {
                folderName = source.getDisplayName();
                if (folderName == null) {
                    folderName = "图片文件夹";
                }
            } else {
                folderName = "图片文件夹";
            }
        }

        // The callback carries the start index. The source is read a second time here, and a null
        // source still stops the launch after the title has been worked out.
        IndexCallback callback = new IndexCallback(action2, index, (byte) 1);
        WebDavSourceEntity source = (WebDavSourceEntity) mutableState2.getValue();
        if (source == null) {
            return;
        }

        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Uses the same coroutine type and mode byte as launchFolderDownload, but syncs the
        // current folder itself under the derived title instead of a child folder.
        BuildersKt.launch(
            coroutineScope,
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            (Function2) new RemoteSourceSync(source, currentPath, folderName, callback, mutableState2, mutableState3, mutableState4, context, null, (byte) 2)
        );
    }

    /**
     * Starts queuing the given entries on IO and then, without waiting for that job, leaves
     * selection mode and clears the selection.
     */
    public static final void enqueueDownloads(CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, ArrayList arrayList) {
        WebDavSourceEntity source = (WebDavSourceEntity) mutableState.getValue();
        if (source == null) {
            return;
        }

        Dispatchers dispatchers = Dispatchers.INSTANCE;
        BuildersKt.launch(
            coroutineScope,
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            (Function2) new LibraryTaskCoroutine(arrayList, source, null, (byte) 13)
        );

        mutableState2.setValue(Boolean.FALSE);
        mutableState3.setValue(SetsKt.emptySet());

        // The toast text wraps the number of queued items. The 0 is Toast.LENGTH_SHORT.
        StringBuilder sb = new StringBuilder("已加入下载队列（");
        sb.append(arrayList.size());
        sb.append(" 本）");

        Toast.makeText(context, sb.toString(), 0).show();
    }

    /**
     * Creates a folder named by the trimmed input. Nothing starts if the source is not loaded or
     * the name is blank after trimming.
     */
    public static final void launchFolderCreate(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        WebDavSourceEntity source = (WebDavSourceEntity) mutableState.getValue();
        if (source == null) {
            return;
        }

        String trimmed = StringUtils2.trim((String) mutableState2.getValue()).toString();
        if (trimmed.length() == 0) {
            return;
        }

        // Unlike the other helpers, this runs on the scope's own context with no switch to IO. The
        // coroutine gets six states for dialog, error and listing updates.
        BuildersKt.launch(
            coroutineScope,
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (Function2) new SmbFetchCoroutine(source, trimmed, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, null, (byte) 9)
        );
    }

    /**
     * Joins two path parts with a single '/' after stripping '/' from the ends of both. Example:
     * "/a/" and "/b" give "a/b". An empty base returns only the trimmed suffix, so "" and "/x/"
     * give "x".
     */
    public static final String joinPaths(String str, String str2) {
        if (str.length() == 0) {
            return StringUtils2.trimChars(str2, '/');
        }

        String trimmedBase = StringUtils2.trimChars(str, '/');
        String trimmedSuffix = StringUtils2.trimChars(str2, '/');
        return trimmedBase + "/" + trimmedSuffix;
    }
}
