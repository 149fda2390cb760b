/*
 * Builds the Compose browser for one SMB source and the helpers its callbacks use. BrowseSmbScreen
 * keeps all screen state in remembered state cells. Two launched effects first load the source
 * config and then list the current folder. Each composition it turns the entries into (path, name,
 * extension) items and passes them, with the cells, to the scaffold slots and dialogs.
 * RemoteEntryRow draws a single entry row. The static helpers take those same cells, return early
 * while no source is loaded, and otherwise start coroutines on the screen's scope, most of them on
 * the IO dispatcher. Paths are relative strings joined with "/", and the empty string stands for
 * the root.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.text.StringsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elroro.core.database.model.SmbSourceEntity;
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
import java.util.Set;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

/**
 * The SMB browser of one source. In its methods, the type parameter StateCell stands for the
 * Compose MutableState, under the name its compiled code gives it.
 */
public abstract class SmbBrowseUi {

    /**
     * Draws one entry as a row: an optional selection checkbox, then either a 56dp thumbnail or a
     * tinted icon, then a weighted column with the title and an upper-case extension label. Both
     * onClick and onLongClick are attached to the whole row through longClickable. The changed
     * mask holds a slot of change bits per parameter. Bit 0x80 of defaults marks the thumbnail as
     * omitted, and an omitted thumbnail is treated as null.
     */
    public static final void RemoteEntryRow(String title, String fileName, boolean checked, boolean selectionMode,
                                            ActionCallback onClick, ActionCallback onLongClick, Modifier modifier,
                                            ImageFolderRef thumbnail, ImageVector icon, Composer composer,
                                            int changed, int defaults) {
        // The restart group lets the runtime recompose this row alone, so endRestartGroup must
        // close it on every path, including the skip branch.
        composer.startRestartGroup(-405269071);
        // Change flags for every parameter, as the compose runtime expects them
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(fileName) ? 32 : 16)
                | (composer.changed(checked) ? 256 : 128)
                | (composer.changed(selectionMode) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192)
                | (composer.changedInstance(onLongClick) ? 131072 : 65536);
        // Non-zero when the caller left out the thumbnail; the thumbnail's slot then gets the
        // fixed bits 0xc00000 instead of a composer comparison.
        int thumbnailDefault = defaults & 0x80;
        int dirtyAll = (thumbnailDefault != 0 ? dirty | 0xc00000
                : dirty | (composer.changed(thumbnail) ? 8388608 : 4194304))
                | (composer.changed(icon) ? 67108864 : 33554432);
        ImageFolderRef thumbnailValue;
        // The body runs only when the mask test finds a changed parameter or bit 0 forces it;
        // otherwise the row is skipped and its previous nodes stay in place.
        if (composer.shouldExecute((0x2492493 & dirtyAll) != 38347922, dirtyAll & 1)) {
            composer.startDefaults();
            // When a restart reaches this row with valid defaults, the defaults block is skipped
            // and the passed thumbnail is kept unchanged.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                thumbnailValue = thumbnail;
            } else {
                // An omitted thumbnail becomes null, which later selects the icon branch instead
                // of the image.
                thumbnailValue = thumbnailDefault != 0 ? null : thumbnail;
            }
            composer.endDefaults();
            // Anything from the first ':' on is dropped before the extension is taken. For
            // example, "book.CBZ:1" becomes "book.CBZ", then "CBZ", then "cbz", and the label
            // shows "CBZ". A name without '.' gives an empty label.
            String extension = StringsKt.substringAfterLast(
                    StringsKt.substringBefore(fileName, ':', fileName), '.', "");
            // Locale.ROOT keeps case mapping independent of the device language, so an 'i' is not
            // mapped to a dotted capital under a Turkish locale.
            Locale locale = Locale.ROOT;
            String lowerExtension = extension.toLowerCase(locale);
            Modifier rowModifier = ModifierBridgesKt.longClickable(SizeKt.fillMaxWidth(modifier, 1.0F),
                    onLongClick, onClick);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Opens the row's layout node, creating it on first insertion and reusing it
            // otherwise. The setters that follow push the measure policy, the composition locals,
            // the key hash and the modifier into the node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only on insertion or when it differs from the
            // remembered value, which avoids a node update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            Modifier.Companion base = Modifier.Companion;
            // Each branch, including the empty one, has its own replace group, so switching
            // selection mode on and off keeps the slot table aligned.
            if (selectionMode) {
                composer.startReplaceGroup(901176982);
                // The toggle is rebuilt only when the onClick instance changed, which shows as
                // 16384 in its mask slot. Otherwise the remembered ToggleForwarder is reused, so
                // the checkbox does not receive a new callback on every pass.
                int clickChanged = (dirtyAll & 0xe000) == 16384 ? 1 : 0;
                Object toggle = composer.rememberedValue();
                if (clickChanged != 0 || toggle == ComposerSentinels.EMPTY) {
                    toggle = new ToggleForwarder(onClick, (byte) 12);
                    composer.updateRememberedValue(toggle);
                }
                // The checked flag is shifted out of the row mask into the checkbox's first slot.
                // The box is 24dp and is followed by an 8dp gap.
                ControlContract.checkbox(checked, (ValueCallback) toggle, PaddingModifier.size(base, 24.0F), false, null,
                        composer, dirtyAll >> 6 & 0xe | 0x180, 56);
                SpacerKt.Spacer(PaddingModifier.width(base, 8.0F), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(901391285);
                composer.endReplaceGroup();
            }
            // With a thumbnail, the image is drawn at 56dp and the icon is passed along with it.
            // Without one, only the icon is drawn, tinted with the theme's primary color. Both
            // branches end with a 12dp gap before the text.
            if (thumbnailValue != null) {
                composer.startReplaceGroup(901423928);
                ScreenWidgets.thumbnail(thumbnailValue, PaddingModifier.size(base, 56.0F), icon, 0.0F, composer,
                        dirtyAll >> 21 & 0xe | 0x30 | dirtyAll >> 18 & 0x380, 8);
                SpacerKt.Spacer(PaddingModifier.width(base, 12.0F), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(901594614);
                composer.startReplaceGroup(-1217830796);
                // The inner replace group wraps the LocalColorScheme read, so the theme lookup
                // gets its own group inside the icon branch.
                long tint = ColorSchemeRoles.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
                ActionButton.show(icon, null, null, tint, composer, 48, 4);
                SpacerKt.Spacer(PaddingModifier.width(base, 12.0F), composer, 0);
                composer.endReplaceGroup();
            }
            // Weight 1 with fill true makes the text column take all the width left after the
            // checkbox and the leading image.
            Modifier weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer,
                    0);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, columnLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                NodeUpdater.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, columnModifier);
            // The title is drawn at 15sp, and its change bits come straight from the row mask
            // (dirtyAll & 0xe).
            ActionButton.Text(title, null, 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirtyAll & 0xe | 0xc00, 0, 131062);
            // The label is built from the lower-cased extension, so mixed-case names always
            // display in capitals, at 11sp in onSurfaceVariant.
            String upperExtension = lowerExtension.toUpperCase(locale);
            long extensionSize = TextUnitKt.getSp(11);
            ActionButton.Text(upperExtension, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())),
                    extensionSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // The first endNode closes the text column and the second closes the row node opened
            // above.
            composer.endNode();
            composer.endNode();
        } else {
            // A skipped row keeps the passed thumbnail, so the restart lambda below captures the
            // same value.
            composer.skipToGroupEnd();
            thumbnailValue = thumbnail;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            ImageFolderRef restartThumbnail = thumbnailValue;
            // The runtime calls this lambda to recompose the row later. updateChangedFlags(changed
            // | 1) sets the force bit, while defaults passes through unchanged.
            restartScope.updateScope((c, i) -> { RemoteEntryRow(title, fileName, checked, selectionMode, onClick,
                    onLongClick, modifier, restartThumbnail, icon, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults); return Unit.INSTANCE; });
        }
    }

    /**
     * @param sourceId 要浏览的 SMB 来源 ID
     * @param onBack   返回上一页
     */
    public static final <StateCell extends MutableState> void BrowseSmbScreen(long sourceId, ActionCallback onBack, ComposeInvoker onStartDownload,
                                             ActionCallback onOpenTasks, Composer composer, int changed) {
        // Composes the full browse screen for the given source id. Cells are remembered in a fixed
        // order, effects load the source and then the folder, and the derived items go to the
        // scaffold and to three optional dialogs. onOpenTasks is read only by the restart lambda
        // at the end.
        composer.startRestartGroup(-903759601);
        int dirty;
        // Change bits are computed only where the caller's bits are zero, meaning the caller did
        // not already know the parameter's state. sourceId uses mask 0xe, onBack uses 0x70 and
        // onStartDownload uses 0x380.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(sourceId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onStartDownload) ? 256 : 128;
        }
        // When sourceId, onBack and onStartDownload are all unchanged (the 0x93 test) and no run
        // is forced, the whole screen body is skipped.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            LocalNetworkPermissionKt.LocalNetworkPermissionEffect(composer, 0);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Every remember below is positional, because the composer returns slots in call
            // order. Adding, removing or conditionally skipping one of these reads shifts all the
            // slots after it. Each cell is created only while its slot still holds the EMPTY
            // sentinel.
            Object scopeValue = composer.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            if (scopeValue == empty) {
                // This scope is tied to the composition, so coroutines the helpers launch on it
                // are cancelled when the screen leaves.
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object sourceValue = composer.rememberedValue();
            if (sourceValue == empty) {
                // Holds the loaded SmbSourceEntity and starts out null. The helpers that read it
                // return without work while it is null.
                sourceValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(sourceValue);
            }
            StateCell sourceState = (StateCell) sourceValue;
            Object statusValue = composer.rememberedValue();
            if (statusValue == empty) {
                statusValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(statusValue);
            }
            StateCell statusTextState = (StateCell) statusValue;
            Object[] saveKeys = new Object[0];
            Object pathInit = composer.rememberedValue();
            if (pathInit == empty) {
                pathInit = new StateInitLambda((byte) 13);
                composer.updateRememberedValue(pathInit);
            }
            // Only the current path uses rememberSaveable, so it survives activity recreation
            // while the other cells start over. The folder effect then lists the restored path
            // again.
            StateCell currentPathState = (StateCell) RememberSaveableKt.<Object>rememberSaveable(saveKeys, (Saver) null, (String) null, (Function0<?>) pathInit,
                    composer, 0, 6);
            Object entriesValue = composer.rememberedValue();
            // One empty list instance seeds both the folder entries and the search results.
            EmptyEntryList emptyEntries = EmptyEntryList.INSTANCE;
            if (entriesValue == empty) {
                entriesValue = SnapshotStateKt.mutableStateOf(emptyEntries, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(entriesValue);
            }
            StateCell entriesState = (StateCell) entriesValue;
            Object loadingValue = composer.rememberedValue();
            if (loadingValue == empty) {
                loadingValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(loadingValue);
            }
            StateCell isLoadingState = (StateCell) loadingValue;
            Object errorValue = composer.rememberedValue();
            if (errorValue == empty) {
                errorValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(errorValue);
            }
            StateCell errorState = (StateCell) errorValue;
            Settings settings = Settings.INSTANCE;
            // Follows the browse list mode setting's flow, starting from the setting's current
            // value.
            StateCell browseListMode = (StateCell) SnapshotStateKt.collectAsState(settings.getBrowseListMode().valueFlow(),
                    settings.getBrowseListMode().getValue(), null, composer, 0, 2);
            Object selectionModeValue = composer.rememberedValue();
            if (selectionModeValue == empty) {
                selectionModeValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(selectionModeValue);
            }
            StateCell selectionModeState = (StateCell) selectionModeValue;
            Object selectedPathsValue = composer.rememberedValue();
            if (selectedPathsValue == empty) {
                selectedPathsValue = SnapshotStateKt.mutableStateOf(SetsKt.emptySet(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(selectedPathsValue);
            }
            StateCell selectedPathsState = (StateCell) selectedPathsValue;
            Object launcherDialogValue = composer.rememberedValue();
            if (launcherDialogValue == empty) {
                launcherDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(launcherDialogValue);
            }
            StateCell showLauncherDialogState = (StateCell) launcherDialogValue;
            Object nameDialogValue = composer.rememberedValue();
            if (nameDialogValue == empty) {
                nameDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(nameDialogValue);
            }
            StateCell showNameDialogState = (StateCell) nameDialogValue;
            Object nameInputValue = composer.rememberedValue();
            if (nameInputValue == empty) {
                nameInputValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(nameInputValue);
            }
            StateCell nameInputState = (StateCell) nameInputValue;
            Object dialogErrorValue = composer.rememberedValue();
            if (dialogErrorValue == empty) {
                dialogErrorValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(dialogErrorValue);
            }
            StateCell dialogErrorState = (StateCell) dialogErrorValue;
            Object searchModeValue = composer.rememberedValue();
            if (searchModeValue == empty) {
                searchModeValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(searchModeValue);
            }
            StateCell searchModeState = (StateCell) searchModeValue;
            Object searchBusyValue = composer.rememberedValue();
            if (searchBusyValue == empty) {
                searchBusyValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(searchBusyValue);
            }
            StateCell searchBusyState = (StateCell) searchBusyValue;
            Object searchQueryValue = composer.rememberedValue();
            if (searchQueryValue == empty) {
                searchQueryValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(searchQueryValue);
            }
            StateCell searchQueryState = (StateCell) searchQueryValue;
            Object searchResultsValue = composer.rememberedValue();
            if (searchResultsValue == empty) {
                searchResultsValue = SnapshotStateKt.mutableStateOf(emptyEntries, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(searchResultsValue);
            }
            StateCell searchResultsState = (StateCell) searchResultsValue;
            Object pathInputVisibleValue = composer.rememberedValue();
            if (pathInputVisibleValue == empty) {
                pathInputVisibleValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pathInputVisibleValue);
            }
            StateCell showPathInputState = (StateCell) pathInputVisibleValue;
            Object pathInputValue = composer.rememberedValue();
            if (pathInputValue == empty) {
                pathInputValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pathInputValue);
            }
            StateCell pathInputState = (StateCell) pathInputValue;
            // The back action is rebuilt when onBack changed (its slot reads 32) or the path cell
            // changed, so the handler always holds the latest callback and path cell.
            boolean backChanged = (dirty & 0x70) == 32 | composer.changed(currentPathState);
            Object backAction = composer.rememberedValue();
            if (backChanged || backAction == empty) {
                backAction = new PathNavigationAction(onBack, selectionModeState, selectedPathsState, searchModeState,
                        searchBusyState, searchResultsState, searchQueryState, currentPathState, (byte) 1);
                composer.updateRememberedValue(backAction);
            }
            ScreenWidgets.backHandler(false, (ActionCallback) backAction, composer, 0, 1);
            ControlContract contract = new ControlContract((byte) 1);
            // The picker's result callback is rebuilt whenever the Context instance changes, so a
            // result is handled with the current context.
            boolean contextChanged = composer.changedInstance(context);
            Object resultCallback = composer.rememberedValue();
            if (contextChanged || resultCallback == empty) {
                resultCallback = new ContextCallback(context, (byte) 4);
                composer.updateRememberedValue(resultCallback);
            }
            ManagedActivityResultLauncher pickerLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (ValueCallback) resultCallback,
                    composer, 0);
            Long sourceKey = sourceId;
            // idBits == 4 means sourceId was reported as changed, which forces new effect lambdas
            // below.
            int idBits = dirty & 0xe;
            int idChanged = idBits == 4 ? 1 : 0;
            Object loadSource = composer.rememberedValue();
            if (idChanged != 0 || loadSource == empty) {
                // Replaced when the id changes, so the relaunched effect loads the new source into
                // the status, source and error cells.
                loadSource = (Function2) (effectScope, continuation) -> LoadSourceConfigKt.LoadSourceConfig(sourceId, statusTextState, sourceState, errorState, (kotlin.coroutines.Continuation) continuation);
                composer.updateRememberedValue(loadSource);
            }
            // Keyed on the boxed id: a new sourceId cancels a running load and starts another one.
            EffectsKt.LaunchedEffect(sourceKey, (Function2) loadSource, composer, 0);
            SmbSourceEntity source = (SmbSourceEntity) sourceState.getValue();
            String currentPath = (String) currentPathState.getValue();
            boolean folderChanged = idBits == 4 | composer.changed(currentPathState);
            Object loadFolder = composer.rememberedValue();
            if (folderChanged || loadFolder == empty) {
                loadFolder = new SourceFolderLoader(sourceId, sourceState, currentPathState, isLoadingState,
                        statusTextState, errorState, entriesState, null, (byte) 0);
                composer.updateRememberedValue(loadFolder);
            }
            // Keyed on the loaded source and the current path, so the folder is first listed once
            // the source arrives and listed again on every navigation. A running listing is
            // cancelled when either key changes.
            EffectsKt.LaunchedEffect(source, currentPath, (Function2) loadFolder, composer, 0);
            Object disposeValue = composer.rememberedValue();
            if (disposeValue == empty) {
                // Keyed on Unit, this effect starts once per screen lifetime. The object the
                // lambda returns is what the runtime disposes when the screen leaves composition.
                disposeValue = (Function1) effectScope -> new ResourceReleaser((byte) 9);
                composer.updateRememberedValue(disposeValue);
            }
            Function1 onDispose = (Function1) disposeValue;
            EffectsKt.DisposableEffect(Unit.INSTANCE, onDispose, composer, 6);
            // composer.changed compares the list with the stored one by equality, so folder-mode
            // filtering reruns only when the entries change.
            boolean entriesChanged = composer.changed((List) entriesState.getValue());
            Object folderEntriesValue = composer.rememberedValue();
            if (entriesChanged || folderEntriesValue == empty) {
                folderEntriesValue = BrowseContentModeKt.filterRemoteByContentMode((List) entriesState.getValue(),
                        BrowseContentMode.Folder, true, true);
                composer.updateRememberedValue(folderEntriesValue);
            }
            List folderEntries = (List) folderEntriesValue;
            // Rebuilt on every composition. Each entry that buildEntryItem recognises becomes an
            // (entry, (path, name, extension)) pair; unrecognised kinds return null and are
            // dropped.
            Iterable entries = (List) entriesState.getValue();
            ArrayList entryItems = new ArrayList<>();
            for (BrowseEntryRemote remote : (Iterable<BrowseEntryRemote>) entries) {
                Triple fields = buildEntryItem(currentPathState, remote);
                Pair item;
                if (fields != null) {
                    item = new Pair(remote, fields);
                } else {
                    item = null;
                }
                if (item != null) {
                    entryItems.add(item);
                }
            }
            // Presized from the item count; collectionSizeOrDefault uses 10 only when it is given
            // something other than a collection.
            ArrayList itemPaths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entryItems, 10));
            for (Pair item : (ArrayList<Pair>) entryItems) {
                itemPaths.add((String) ((Triple) item.getSecond()).getFirst());
            }
            Set visiblePaths = CollectionsKt.toSet(itemPaths);
            boolean allSelected;
            // All-selected needs a non-empty selection that covers every visible path. An empty
            // selection gives false. A non-empty selection with no visible items gives true,
            // because containsAll of an empty set holds.
            if (!((Collection) (Set) selectedPathsState.getValue()).isEmpty()
                    && ((Set) selectedPathsState.getValue()).containsAll((Collection) visiblePaths)) {
                allSelected = true;
            } else {
                allSelected = false;
            }
            // Holds a pair of two counts while a download confirmation is pending, and null
            // otherwise.
            Object pendingCountValue = composer.rememberedValue();
            if (pendingCountValue == empty) {
                pendingCountValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pendingCountValue);
            }
            StateCell pendingCountState = (StateCell) pendingCountValue;
            // The confirmation dialog is shown while the pair is set. Its dismiss action is
            // created once and reused.
            if ((Pair) pendingCountState.getValue() != null) {
                composer.startReplaceGroup(1261290489);
                Pair counts = (Pair) pendingCountState.getValue();
                int firstCount = ((Number) counts.getFirst()).intValue();
                int secondCount = ((Number) counts.getSecond()).intValue();
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissAction(pendingCountState, (byte) 11);
                    composer.updateRememberedValue(dismiss);
                }
                // The confirm slot captures the scope, selection, pending counts, source,
                // selection flag, context and the current entryItems. rememberComposableLambda
                // updates the lambda's contents on each composition, so it sees the latest items.
                SourceScreenCalls.alertDialog((ActionCallback) dismiss,
                        ComposableLambdaKt.rememberComposableLambda(-1075532574, true,
                                new ContentLambda7((byte) 0, scope, selectedPathsState, pendingCountState,
                                        sourceState, selectionModeState, context, entryItems), composer, 54),
                        null, ComposableLambdaKt.rememberComposableLambda(-737245024, true, new StateSlot(pendingCountState, (byte) 8),
                                composer, 54),
                        DialogParts.confirmIcon,
                        ComposableLambdaKt.rememberComposableLambda(-229813699, true, new DownloadConfirmContent(secondCount, firstCount, (byte) 0),
                                composer, 54),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1261961267);
                composer.endReplaceGroup();
            }
            // The scaffold receives three composable slots built from the screen's cells, each
            // refreshed on every composition. As a result, values such as allSelected,
            // visiblePaths and folderEntries are current whenever the slots run.
            SourceScreenCalls.scaffold(null,
                    ComposableLambdaKt.rememberComposableLambda(533853395, true,
                            new TopBarContent(selectionModeState, selectedPathsState, sourceState, currentPathState,
                                    onBack, browseListMode, searchModeState, searchBusyState, searchResultsState,
                                    searchQueryState, (byte) 0), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(261417108, true,
                            new ReaderOverlayContent((byte) 0, scope, selectionModeState, selectedPathsState,
                                    showLauncherDialogState, sourceState, statusTextState, pendingCountState, context,
                                    entryItems, visiblePaths, allSelected), composer, 54),
                    null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(1596965598, true,
                            new SearchPanelContent(currentPathState, scope, onStartDownload, searchModeState,
                                    searchQueryState, showPathInputState, sourceState, searchResultsState,
                                    pathInputState, searchBusyState, statusTextState, folderEntries, context,
                                    errorState, isLoadingState, entriesState, browseListMode, selectedPathsState,
                                    selectionModeState, nameInputState, dialogErrorState, showNameDialogState),
                            composer, 54),
                    composer, 805306800, 505);
            OverlayHost.render(composer, 0);
            // The launcher dialog shows while its flag is set, and separate replace groups keep
            // the slots aligned when it toggles.
            if ((Boolean) showLauncherDialogState.getValue()) {
                composer.startReplaceGroup(1289115190);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissAction(showLauncherDialogState, (byte) 9);
                    composer.updateRememberedValue(dismiss);
                }
                SourceScreenCalls.alertDialog((ActionCallback) dismiss,
                        ComposableLambdaKt.rememberComposableLambda(-631599591, true,
                                new LauncherDialogContent(pickerLauncher, showLauncherDialogState, (byte) 0), composer, 54),
                        null, null, DialogParts.noticeIcon, DialogParts.noticeTitle, null, 0L, 0L, 0L, 0L, null,
                        composer, 1769526, 16284);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1289573587);
                composer.endReplaceGroup();
            }
            // The name dialog's content receives the name input, dialog error and launcher flag
            // cells along with the scope, source and context.
            if ((Boolean) showNameDialogState.getValue()) {
                composer.startReplaceGroup(1289663394);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissAction(showNameDialogState, (byte) 10);
                    composer.updateRememberedValue(dismiss);
                }
                SourceScreenCalls.alertDialog((ActionCallback) dismiss,
                        ComposableLambdaKt.rememberComposableLambda(654882714, true,
                                new ConfirmDialogContent((byte) 0, scope, showNameDialogState, dialogErrorState,
                                        showLauncherDialogState, sourceState, nameInputState, context), composer, 54),
                        null, ComposableLambdaKt.rememberComposableLambda(-668296232, true, new StateSlot(showNameDialogState, (byte) 6),
                                composer, 54),
                        ComposableLambdaKt.rememberComposableLambda(-1991475178, true, new StateSlot(nameInputState, (byte) 7), composer, 54),
                        DialogParts.inputTitle, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1291709363);
                composer.endReplaceGroup();
            }
        } else {
            // On a skip the composer keeps the previously emitted screen unchanged.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Re-invokes the screen with the same arguments and mask when the runtime restarts
            // this scope.
            restartScope.updateScope((Function2) new SwitchableContent(sourceId, onBack, onStartDownload, onOpenTasks, changed));
        }
    }

    /**
     * Starts a remote task for one path on the IO dispatcher. Without a loaded source it returns
     * silently and launches nothing.
     */
    public static final <StateCell extends MutableState> void launchRemoteTask(CoroutineScope scope, StateCell sourceState,
                                              ComposeInvoker onStartDownload, String remotePath, String title,
                                              String kind) {
        SmbSourceEntity source = (SmbSourceEntity) sourceState.getValue();
        if (source == null) {
            return;
        }
        // The task receives the source value read above, so later changes to the source cell do
        // not affect a task that is already running.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (Function2) new MangaTaskLambda(source, remotePath, title, kind, onStartDownload, null, (byte) 8));
    }

    /**
     * Opens a child folder as a gallery: it builds the child path, wraps onStartDownload in a
     * route callback, and syncs that folder on IO using the items and loading cells.
     */
    public static final <StateCell extends MutableState> void openFolderGallery(StateCell pathState, ComposeInvoker onStartDownload,
                                               CoroutineScope scope, StateCell sourceState, StateCell itemsState,
                                               StateCell loadingState, Context context, String folderName) {
        // At the root the child path is the bare name, so "" and "Vol1" give "Vol1". Otherwise the
        // current path, "/" and the name are passed to concatThree.
        String newPath = ((String) pathState.getValue()).length() == 0 ? folderName
                : MiscHelpersKt.concatThree((String) pathState.getValue(), "/", folderName);

        // The callback is built before the source check, so a missing source simply discards it.
        RouteSetupAction callback = new RouteSetupAction(onStartDownload, (byte) 27);
        SmbSourceEntity source = (SmbSourceEntity) sourceState.getValue();
        if (source == null) {
            return;
        }

        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (Function2) new RemoteSourceSync(source, newPath, folderName, callback, sourceState, itemsState, loadingState,
                        context, null, (byte) 1));
    }

    /**
     * Leaves search entirely: both flags are set off, the results return to the shared empty list,
     * and the query is cleared.
     */
    public static final <StateCell extends MutableState> void resetSearchState(StateCell searchModeState, StateCell searchBusyState,
                                              StateCell searchResultsState, StateCell searchQueryState) {
        Boolean off = Boolean.FALSE;
        searchModeState.setValue(off);
        searchBusyState.setValue(off);
        searchResultsState.setValue(EmptyEntryList.INSTANCE);
        searchQueryState.setValue("");
    }

    // Triple of (full path, display name, lower-case extension) for an entry
    public static final <StateCell extends MutableState> Triple buildEntryItem(StateCell pathState, BrowseEntryRemote remote) {
        // Archive galleries use the file name for the path and the extension, and the display name
        // for the title. At the root, file "A.ZIP" named "A" gives ("A.ZIP", "A", "zip").
        if (remote instanceof BrowseEntryRemote.ArchiveGallery) {
            BrowseEntryRemote.ArchiveGallery gallery = (BrowseEntryRemote.ArchiveGallery) remote;
            return new Triple(childPath(pathState, gallery.getFileName()), gallery.getName(),
                    StringsKt.substringAfterLast(gallery.getFileName(), '.', "").toLowerCase(Locale.ROOT));
        }
        if (remote instanceof BrowseEntryRemote.RegularFile) {
            BrowseEntryRemote.RegularFile file = (BrowseEntryRemote.RegularFile) remote;
            String extension = StringsKt.substringAfterLast(file.getName(), '.', "").toLowerCase(Locale.ROOT);
            return new Triple(childPath(pathState, file.getName()), file.getName(), extension);
        }
        // Directories and folder galleries are joined by relative name rather than display name,
        // and carry an empty extension.
        if (remote instanceof BrowseEntryRemote.Directory) {
            BrowseEntryRemote.Directory directory = (BrowseEntryRemote.Directory) remote;
            return new Triple(childPath(pathState, directory.getRelativeName()), directory.getName(), "");
        }
        if (remote instanceof BrowseEntryRemote.FolderGallery) {
            BrowseEntryRemote.FolderGallery gallery = (BrowseEntryRemote.FolderGallery) remote;
            return new Triple(childPath(pathState, gallery.getRelativeName()), gallery.getName(), "");
        }
        if (remote instanceof BrowseEntryRemote.VideoFile) {
            BrowseEntryRemote.VideoFile file = (BrowseEntryRemote.VideoFile) remote;
            return new Triple(childPath(pathState, file.getName()), file.getName(),
                    StringsKt.substringAfterLast(file.getName(), '.', "").toLowerCase(Locale.ROOT));
        }
        // Any other entry kind yields null, and BrowseSmbScreen drops such entries from its item
        // list.
        return null;
    }

    /**
     * An empty path means the root, so the name stands alone; otherwise the path, "/" and the name
     * go through concatThree.
     */
    public static final <StateCell extends MutableState> String childPath(StateCell pathState, String name) {
        if (((String) pathState.getValue()).length() == 0) {
            return name;
        }
        return MiscHelpersKt.concatThree((String) pathState.getValue(), "/", name);
    }

    /**
     * The cell must hold a non-null Boolean, because the cast unboxes it directly.
     */
    public static final <StateCell extends MutableState> boolean readFlag(StateCell flagState) {
        return (Boolean) flagState.getValue();
    }

    /**
     * The value is boxed into the cell. The cells BrowseSmbScreen creates use structural equality,
     * so writing an equal value does not notify their readers.
     */
    public static final <StateCell extends MutableState> void writeFlag(StateCell flagState, boolean value) {
        flagState.setValue(value);
    }

    /**
     * Opens an image viewer at the tapped file among the images of the current folder. A tapped
     * file whose extension is not an image extension does nothing.
     */
    public static final <StateCell extends MutableState> void openImageViewer(List entries, StateCell pathState, StateCell sourceState,
                                             ComposeInvoker onStartDownload, CoroutineScope scope,
                                             StateCell items, StateCell isLoading, Context context,
                                             BrowseEntryRemote.RegularFile file) {
        Set<String> imageExtensions = MediaTypesKt.getIMAGE_EXTENSIONS();
        String extension = StringsKt.substringAfterLast(file.getName(), '.', "").toLowerCase(Locale.ROOT);
        if (imageExtensions.contains(extension)) {
            ArrayList siblings = new ArrayList<>();

            // Filtering takes two passes, first keeping RegularFile entries and then keeping those
            // whose lower-cased extension is in IMAGE_EXTENSIONS, and the listing order is
            // preserved.
            for (Object entry : entries) {
                if (entry instanceof BrowseEntryRemote.RegularFile) {
                    siblings.add(entry);
                }
            }

            ArrayList imageFiles = new ArrayList<>();
            for (Object entry : siblings) {
                BrowseEntryRemote.RegularFile sibling = (BrowseEntryRemote.RegularFile) entry;
                Set<String> siblingExtensions = MediaTypesKt.getIMAGE_EXTENSIONS();
                String siblingExtension = StringsKt.substringAfterLast(sibling.getName(), '.', "")
                        .toLowerCase(Locale.ROOT);
                if (siblingExtensions.contains(siblingExtension)) {
                    imageFiles.add(entry);
                }
            }
            ArrayList imageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imageFiles, 10));

            for (BrowseEntryRemote.RegularFile imageFile : (ArrayList<BrowseEntryRemote.RegularFile>) imageFiles) {
                imageNames.add(imageFile.getName());
            }

            if (!imageNames.isEmpty()) {
                // The start index is the tapped file's position by name, falling back to 0 when it
                // is not found. For example, names [a.jpg, b.png] with b.png tapped give 1.
                int startIndex = imageNames.indexOf(file.getName());
                if (startIndex < 0) {
                    startIndex = 0;
                }

                String imageDir = (String) pathState.getValue();
                String currentPath = (String) pathState.getValue();
                // The title is the path's last segment: "Comics/Vol1" gives "Vol1", and a path
                // without '/' is used whole. Only the root "" falls through to the source display
                // name and then to a fixed fallback title.
                String folderTitle = StringsKt.substringAfterLast(currentPath, '/', currentPath);
                if (folderTitle.length() == 0) {
                    SmbSourceEntity it = (SmbSourceEntity) sourceState.getValue();
                    if (it != null) {
                        folderTitle = it.getDisplayName();
                        if (folderTitle == null) {
                            folderTitle = "\u56fe\u7247\u6587\u4ef6\u5939";
                        }
                    } else {
                        folderTitle = "\u56fe\u7247\u6587\u4ef6\u5939";
                    }
                }

                // The viewer callback carries the start index. The folder sync then runs on IO for
                // the current path, but only if a source is loaded.
                ImageIndexCallback callback = new ImageIndexCallback(onStartDownload, startIndex, (byte) 0);
                SmbSourceEntity source = (SmbSourceEntity) sourceState.getValue();
                if (source != null) {
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (Function2) new RemoteSourceSync(source, imageDir, folderTitle, callback, sourceState, items,
                                    isLoading, context, null, (byte) 1));
                }
            }
        }
    }

    /**
     * Queues downloads for the chosen folders on IO, then closes the action sheet, clears the
     * selection and shows a toast. The UI resets immediately after the launch, without waiting for
     * the coroutine.
     */
    public static final <StateCell extends MutableState> void enqueueDownloads(CoroutineScope scope, Context context, StateCell sourceState,
                                              StateCell actionSheetState, StateCell selectedItemIds,
                                              ArrayList selectedFolders) {
        SmbSourceEntity source = (SmbSourceEntity) sourceState.getValue();
        if (source == null) {
            return;
        }
        // The coroutine receives the selectedFolders list and the source value read above.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (Function2) new LibraryTaskCoroutine(selectedFolders, source, null, (byte) 11));
        actionSheetState.setValue(Boolean.FALSE);
        selectedItemIds.setValue(SetsKt.emptySet());
        // A duration of 0 is Toast.LENGTH_SHORT, and the count shown is selectedFolders.size().
        Toast.makeText(context, "\u5df2\u52a0\u5165\u4e0b\u8f7d\u961f\u5217\uff08" + selectedFolders.size()
                + " \u672c\uff09", 0).show();
    }

    /**
     * Runs a query against the loaded source after trimming surrounding whitespace. A missing
     * source or a blank query does nothing, so "  " starts no task.
     */
    public static final <StateCell extends MutableState> void submitQuery(CoroutineScope scope, StateCell sourceState, StateCell queryState,
                                         StateCell pageList, StateCell isBusy, StateCell browseHistory,
                                         StateCell actionSheetState, StateCell refreshKey, StateCell errorMessage) {
        SmbSourceEntity source = (SmbSourceEntity) sourceState.getValue();
        if (source == null) {
            return;
        }

        String target = StringsKt.trim((String) queryState.getValue()).toString();
        if (target.length() == 0) {
            return;
        }

        // Unlike the other launches, this one names no dispatcher, so the task runs on the scope's
        // own context.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) new RemoteBookTask(source, target, pageList, isBusy, browseHistory, actionSheetState,
                        refreshKey, errorMessage, null, (byte) 7));
    }

    /**
     * Alias of readFlag for callers that hold a plain MutableState.
     */
    public static final boolean getBooleanValue(MutableState flagState) {
        return readFlag(flagState);
    }

    /**
     * Alias of resetSearchState taking plain MutableState cells.
     */
    public static final void resetBrowseState(MutableState searchModeState, MutableState searchBusyState,
                                              MutableState searchResultsState, MutableState searchQueryState) {
        resetSearchState(searchModeState, searchBusyState, searchResultsState, searchQueryState);
    }

    /**
     * Joins two path pieces after stripping '/' from both ends of each. With an empty current path
     * only the target is trimmed, so "" and "/Vol1/" give "Vol1". The emptiness check looks at
     * current before trimming, so "/" counts as non-empty, and its trimmed form "" is what reaches
     * concatThree.
     */
    public static final String joinPaths(String current, String target) {
        if (current.length() == 0) {
            return StringsKt.trim(target, '/');
        }
        return MiscHelpersKt.concatThree(StringsKt.trim(current, '/'), "/",
                StringsKt.trim(target, '/'));
    }
}
