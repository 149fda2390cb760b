/*
 * Draws a settings row for choosing a download directory in Compose. The inner row collects the
 * saved path from Settings as State and shows a folder icon, a title, and either the path or a
 * placeholder. Tapping the row opens the system directory-tree picker through a remembered
 * ActivityResult launcher. A clear TextButton appears only while a path is stored. The Context
 * given to the outer instance flows into the inner instance and into the picker's result callback,
 * and every invoke returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.sydedex.elroro.Settings;
import androidx.compose.foundation.layout.SizeKt;

/**
 * One class backs four composable bodies; classId picks which, and cases 0 and 2 build the sheets
 * whose content is classId 1 and 3. Kind 0 is the SMB settings page's 下载目录 section, kind 2 the
 * WebDAV settings page's.
 */
public final class DownloadDirSheetLambda implements SuspendFunction3 {
    /**
     * Any value other than 0, 1 or 2 falls to the default branch, which draws the same row as 1
     * but with its own callback bytes and group keys.
     */
    public final byte classId;
    /**
     * Shared with the nested instance and captured by the picker result callback; a different
     * Context instance on a later pass causes that callback to be rebuilt.
     */
    public final Context context;

    public DownloadDirSheetLambda(Context context, byte classId) {
        this.classId = classId;
        this.context = context;
    }

    // classId selects which composable body this instance renders
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Read once into a local so every branch and every nested instance built below uses the
        // same Context.
        Context context = this.context;
        switch (this.classId) {
            case 0: {
                Object scope = obj;
                Composer composer2 = (Composer) obj2;
                // The cast and unboxing throw if obj3 is null or is not an Integer.
                int changed = (Integer) obj3;
                // getClass() on a null scope throws NullPointerException, so this works as a
                // non-null check; the scope is not used otherwise in this branch.
                scope.getClass();
                boolean shouldCompose = true;
                // Example: changed = 16 gives 16 & 17 = 16, so shouldCompose becomes false and the
                // group may be skipped; changed = 17 gives 17, so shouldCompose stays true and the
                // body runs.
                if ((changed & 17) == 16) {
                    shouldCompose = false;
                }
                Composer composerImpl = composer2;
                // When shouldExecute reports no recompose is needed, skipToGroupEnd skips the group and keeps the previous
                // output.
                if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
                    // The key passed to rememberComposableLambda must stay fixed, or the cached content group is thrown
                    // away on every recomposition.
                    CacheSettingsUi.settingsGroup("下载目录", ComposableLambdaKt.rememberComposableLambda(1808315776, true, new DownloadDirSheetLambda(context, (byte) 1), composerImpl, 54), composerImpl, 54);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            // Draws the row itself; obj must be a ColumnScope, or the cast throws
            // ClassCastException.
            case 1: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed = (Integer) obj3;
                columnScope.getClass();
                // When bits 1-2 are unset the caller did not tell if columnScope changed, so changed()
                // compares it and sets 4 (changed) or 2 (same).
                if ((changed & 6) == 0) {
                    if (composer2.changed(columnScope)) {
                        changed |= 4;
                    } else {
                        changed |= 2;
                    }
                }
                boolean shouldCompose = true;
                // Example: changed = 18 (scope flagged same, bit 4 set) gives 18 & 19 = 18, which
                // allows a skip; changed = 20 (scope flagged changed) gives 16, so the body runs.
                if ((changed & 19) == 18) {
                    shouldCompose = false;
                }
                Composer composerImpl = composer2;
                if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
                    // Starts from null, so the first frame shows the placeholder until the flow
                    // emits a value; later emissions recompose this body.
                    State dirPath = SnapshotStateKt.collectAsState(Settings.INSTANCE.getSmbDownloadDirPath().valueFlow(), null, composerImpl, 0, 1);
                    // OpenDocumentTree asks the system to pick a directory tree and returns its
                    // Uri, or null if the user cancels.
                    ActivityResultContracts.OpenDocumentTree contract = new ActivityResultContracts.OpenDocumentTree();
                    // The result callback is rebuilt only when columnScope or context changed;
                    // otherwise the remembered one is reused.
                    boolean resultChanged = ((changed & 14) == 4) | composerImpl.changedInstance(context);
                    // rememberedValue reads slots in call order, so these remember steps must keep
                    // the same order and count on every pass, or a slot is read back as the wrong
                    // object.
                    Object onResult = composerImpl.rememberedValue();
                    // ComposerSentinels.EMPTY marks an empty remembered slot, so the first composition always
                    // creates and stores the callback.
                    if (resultChanged || onResult == ComposerSentinels.EMPTY) {
                        // The callback captures columnScope and context along with the byte 5.
                        onResult = new ClickHandlerLambda(columnScope, context, (byte) 5);
                        composerImpl.updateRememberedValue(onResult);
                    }
                    // The launcher passes the picker's result to onResult.
                    ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) onResult, composerImpl, 0);
                    Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // A new launcher instance forces the click handler to be rebuilt, so a tap
                    // never goes to an old launcher.
                    boolean launcherChanged = composerImpl.changedInstance(launcher);
                    Object onClick = composerImpl.rememberedValue();
                    if (launcherChanged || onClick == ComposerSentinels.EMPTY) {
                        // ClipCallback holds the launcher and becomes the row's click action.
                        onClick = new ClipCallback(launcher, (byte) 5);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    // The row's modifier fills the width, is made clickable with onClick, and is
                    // then padded vertically by 10.
                    Modifier rowModifier = PaddingModifier.paddingVertical(ModifierBridgesKt.labelledClickable(fullWidth, false, null, (Function0) onClick, 15), 10.0f);
                    // Children line up from the start edge and are centred vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl, 48);
                    // The key hash, composition locals and materialized modifier are captured
                    // before the node opens, then written into it below.
                    int rowKeyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedRow = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    // startReusableNode starts the row node; getInserting() means first insertion, so the node is
                    // created, else the existing one is reused.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerImpl.useNode();
                    }
                    // Passes the measure policy, locals and modifier to the node through the
                    // setters from ComposeUiNode.Companion.
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
                    // The key hash is written only on first insertion or when the remembered hash
                    // differs, so an unchanged hash is not rewritten.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                        NodeUpdater.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materializedRow);
                    // The icon comes first in the row, sized 20 and tinted with the theme's
                    // primary colour from LocalColorScheme.
                    ImageVector folderIcon = OpdsBrowserKt.folderIcon();
                    Modifier iconModifier = PaddingModifier.size(Modifier.Companion, 20.0f);
                    ActionButton.show(folderIcon, null, iconModifier, ColorSchemeRoles.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), composerImpl, 432, 0);
                    // This modifier shapes the text column that sits between the icon and the
                    // optional clear button.
                    Modifier columnModifier = SourceCardLayout.spacedWeight(Modifier.Companion, 10.0f, composerImpl, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                    int columnKeyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedColumn = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
                    // Uses the same open-node steps as the row, but is nested inside it, so the
                    // column node becomes a child of the row node.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                        NodeUpdater.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materializedColumn);
                    // Fixed title line at 16 sp.
                    ActionButton.Text("全量下载保存路径", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    String str = (String) dirPath.getValue();
                    // Only null shows the placeholder; any non-null string, even an empty one, is
                    // shown as it is.
                    String label = str == null ? "未设置（点击选择）" : str;
                    long fontSize = TextUnitKt.getSp(12);
                    ActionButton.Text(label, null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), fontSize, null, 0L, null, 0L, 2, false, 1, 0, null, composerImpl, 3072, 3120, 120818);
                    // Closes the column node opened above; the next endNode closes the row.
                    composerImpl.endNode();
                    // Reads the state again: the clear button is drawn only while a path is
                    // stored.
                    if (((String) dirPath.getValue()) != null) {
                        // Each branch has its own replace-group key, so their slots stay apart
                        // when the path switches between null and non-null. The empty else group
                        // keeps the group structure the same on both paths.
                        composerImpl.startReplaceGroup(1049558871);
                        Object clearClick = composerImpl.rememberedValue();
                        // Remembered once with no keys, because ClickAction here captures nothing
                        // from this scope.
                        if (clearClick == ComposerSentinels.EMPTY) {
                            clearClick = new ClickAction((byte) 21);
                            composerImpl.updateRememberedValue(clearClick);
                        }
                        // SettingsSectionSlots.CLEAR supplies the button's content.
                        ButtonKt.TextButton((Function0) clearClick, null, false, null, null, null, null, null, null, (Function3) SettingsSectionSlots.CLEAR, composerImpl, 805306374, 510);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1049819302);
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endNode();
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            // Same steps as case 0, but with its own lambda key and a nested instance of classId
            // 3.
            case 2: {
                Object scope = obj;
                Composer composer2 = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = true;
                if ((changed & 17) == 16) {
                    shouldCompose = false;
                }
                Composer composerImpl = composer2;
                if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
                    CacheSettingsUi.settingsGroup("下载目录", ComposableLambdaKt.rememberComposableLambda(535197365, true, new DownloadDirSheetLambda(context, (byte) 3), composerImpl, 54), composerImpl, 54);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            // Handles classId 3 and any other value. It has the same structure as case 1 except
            // for the callback bytes (10, 6, 2) and the replace-group keys.
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed = (Integer) obj3;
                columnScope.getClass();
                if ((changed & 6) == 0) {
                    if (composer2.changed(columnScope)) {
                        changed |= 4;
                    } else {
                        changed |= 2;
                    }
                }
                boolean shouldCompose = true;
                if ((changed & 19) == 18) {
                    shouldCompose = false;
                }
                Composer composerImpl = composer2;
                if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
                    State dirPath = SnapshotStateKt.collectAsState(Settings.INSTANCE.getSmbDownloadDirPath().valueFlow(), null, composerImpl, 0, 1);
                    ActivityResultContracts.OpenDocumentTree contract = new ActivityResultContracts.OpenDocumentTree();
                    // Example: if changed was 0 and changed(columnScope) returned true, changed is
                    // now 4, so 4 & 14 = 4 and the result callback is rebuilt even when the
                    // context is the same.
                    boolean resultChanged = ((changed & 14) == 4) | composerImpl.changedInstance(context);
                    Object onResult = composerImpl.rememberedValue();
                    if (resultChanged || onResult == ComposerSentinels.EMPTY) {
                        onResult = new ClickHandlerLambda(columnScope, context, (byte) 10);
                        composerImpl.updateRememberedValue(onResult);
                    }
                    ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) onResult, composerImpl, 0);
                    Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    boolean launcherChanged = composerImpl.changedInstance(launcher);
                    Object onClick = composerImpl.rememberedValue();
                    if (launcherChanged || onClick == ComposerSentinels.EMPTY) {
                        onClick = new ClipCallback(launcher, (byte) 6);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    Modifier rowModifier = PaddingModifier.paddingVertical(ModifierBridgesKt.labelledClickable(fullWidth, false, null, (Function0) onClick, 15), 10.0f);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl, 48);
                    int rowKeyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedRow = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                        NodeUpdater.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materializedRow);
                    ImageVector folderIcon = OpdsBrowserKt.folderIcon();
                    Modifier iconModifier = PaddingModifier.size(Modifier.Companion, 20.0f);
                    ActionButton.show(folderIcon, null, iconModifier, ColorSchemeRoles.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), composerImpl, 432, 0);
                    Modifier columnModifier = SourceCardLayout.spacedWeight(Modifier.Companion, 10.0f, composerImpl, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                    int columnKeyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedColumn = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                        NodeUpdater.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materializedColumn);
                    ActionButton.Text("全量下载保存路径", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    String str = (String) dirPath.getValue();
                    String label = str == null ? "未设置（点击选择）" : str;
                    long fontSize = TextUnitKt.getSp(12);
                    ActionButton.Text(label, null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), fontSize, null, 0L, null, 0L, 2, false, 1, 0, null, composerImpl, 3072, 3120, 120818);
                    composerImpl.endNode();
                    if (((String) dirPath.getValue()) != null) {
                        // On a stored path, a ClickAction remembered with byte 2 drives the clear
                        // button.
                        composerImpl.startReplaceGroup(-748010054);
                        Object clearClick = composerImpl.rememberedValue();
                        if (clearClick == ComposerSentinels.EMPTY) {
                            clearClick = new ClickAction((byte) 2);
                            composerImpl.updateRememberedValue(clearClick);
                        }
                        ButtonKt.TextButton((Function0) clearClick, null, false, null, null, null, null, null, null, (Function3) SettingsSectionSlots.CLEAR, composerImpl, 805306374, 510);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-747749623);
                        composerImpl.endReplaceGroup();
                    }
                    // Closes the row node opened for this branch.
                    composerImpl.endNode();
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
        }
        // Every branch breaks out to here, so invoke returns Unit whichever body ran.
        return Unit.INSTANCE;
    }
}
