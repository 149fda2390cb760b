/*
 * Draws one entry of a remote browse listing in Compose, as a grid cell when kind is 0 or 2 and as
 * a list row when kind is 1 or any other value. invoke gets the item scope, the item index, the
 * Composer and the change flags. It looks the entry up in remotes, derives a selection key and
 * checks it against selectedKeys. It then emits a layout that depends on whether the entry is a
 * directory, folder gallery, archive gallery, video or another file. Callbacks are remembered in
 * composition slots and rebuilt only when their keyed inputs change, so every rememberedValue and
 * changed call must run in the same order on each pass.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.elroro.core.database.model.SmbSourceEntity;
import com.elroro.core.database.model.WebDavSourceEntity;
import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.MediaTypesKt;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import androidx.compose.foundation.layout.SizeKt;

// 文件功能：浏览条目中文件夹/画廊/压缩包/视频/其他文件项的渲染
// kind：0、1 为 SMB 源，2 及其余为 WebDAV 源

public final class BrowseEntryItem implements Function4 {
    /**
     * Picks the branch in invoke. It also fixes the scope type obj must have (LazyGridItemScope
     * for 0 and 2, LazyItemScope otherwise) and the entity type the source states must hold, so a
     * kind that does not match the caller's setup makes the casts throw ClassCastException.
     */
    public final byte kind;
    public final Context context;
    /**
     * Passed unchanged into several tap actions (BrowseEntryAction2, BrowseEntryAction). It is
     * compared with changedInstance, so passing a new list instance rebuilds those actions on the
     * next composition even when its contents are equal.
     */
    public final List extraItems;
    /**
     * Its value is read as a String. childPath and resolvePath combine it with an entry name, and
     * toPageEntry and toEntry take it when building thumbnail references. buildEntryItem and
     * buildRemoteEntry take the state object itself to derive the selection key.
     */
    public final MutableState keyState;
    /**
     * Entries in display order. The item index given to invoke is passed straight to get, so the
     * lazy container must declare no more than remotes.size() items or get throws
     * IndexOutOfBoundsException.
     */
    public final List remotes;
    /**
     * Coroutine scope handed to the tap actions of galleries and files. changedInstance compares
     * it by identity, so a different scope instance rebuilds those remembered actions.
     */
    public final CoroutineScope navigator;
    /**
     * Passed only into the secondary action objects (for example DirectoryItemAction,
     * VideoFileInfoTask and the BrowseEntryAction3 variants in the list kinds) and into the
     * primary action in the grid kinds. It is never read during composition here.
     */
    public final MutableState longPressState;
    /**
     * Never read here. Handed to the primary actions of the list kinds and to BrowseEntryAction3
     * in the grid kinds, always next to webDavState.
     */
    public final MutableState auxState;
    /**
     * Handed to the tap actions. Unlike the scope and context, it is compared with changed
     * (equals), so an equal but distinct instance does not rebuild the callbacks.
     */
    public final ComposeInvoker openAction;
    /**
     * Its value is read as a Set of keys. An entry counts as selected only when its key is
     * non-null and present in that set. SelectionToggle and the tap actions receive the state
     * object itself, not the Set snapshot read during composition.
     */
    public final MutableState selectedKeys;
    /**
     * Cast to SmbSourceEntity when kind is 1 and to WebDavSourceEntity in the default branch,
     * where its id feeds the thumbnail reference. The grid kinds only pass it to
     * BrowseEntryAction3. The caller must fill it with the type that matches kind.
     */
    public final MutableState smbSourceState;
    /**
     * Cast to SmbSourceEntity for kind 0 and to WebDavSourceEntity for kind 2 to supply the
     * thumbnail source id, and also given to the primary grid action. The list kinds only pass it
     * to the secondary action objects.
     */
    public final MutableState sourceState;
    /**
     * In the list kinds its boolean value decides whether a checkbox is drawn and is passed as the
     * fourth argument of DrawEntryIcon. In the grid kinds it only goes into the primary action.
     */
    public final MutableState thumbnailEnabled;
    /**
     * In the grid kinds its boolean value, ANDed with a non-null key, becomes the flag given to
     * ChapterItemRow after the selected flag. In the list kinds it only goes into the secondary
     * action objects.
     */
    public final MutableState thumbnailSetting;
    public final MutableState webDavState;

    /**
     * Arguments are stored by position, and the order here differs from the field order. All nine
     * MutableState parameters share one static type, so swapping two at a call site still compiles
     * but wires the wrong state into each branch. The kind byte comes last.
     */
    public BrowseEntryItem(List list, MutableState pe, CoroutineScope vm, Context context, ComposeInvoker eq, List list2, MutableState pe2, MutableState MutableState, MutableState pe4, MutableState pe5, MutableState pe6, MutableState pe7, MutableState pe8, MutableState pe9, byte b) {
        this.kind = b;
        this.remotes = list;
        this.keyState = pe;
        this.navigator = vm;
        this.context = context;
        this.openAction = eq;
        this.extraItems = list2;
        this.selectedKeys = pe2;
        this.sourceState = MutableState;
        this.thumbnailSetting = pe4;
        this.longPressState = pe5;
        this.thumbnailEnabled = pe6;
        this.smbSourceState = pe7;
        this.auxState = pe8;
        this.webDavState = pe9;
    }

    /**
     * Kind 1 body, a list row using the SMB helpers. Its four arguments have invoke's shape:
     * scope, index, Composer and change flags. Directories and folder galleries are laid out here
     * as hand-emitted Row nodes, with a nested Column for galleries. Archives, videos and other
     * files are delegated to DrawEntryIcon with two remembered callbacks each.
     */
    private final Object renderEntry(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        Composer composerImpl = composer;
        int dirty;
        // The scope's bits in the incoming flags are tested with mask 6. If the caller left them
        // zero, changed() compares the scope with its slot and records 4 for different or 2 for
        // the same. Otherwise the caller's verdict is kept and no slot is read.
        if ((intValue2 & 6) == 0) {
            dirty = (composerImpl.changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            dirty = intValue2;
        }
        // The index slot works the same way one field higher: mask 48, with 32 for changed and 16
        // for unchanged.
        if ((intValue2 & 48) == 0) {
            dirty |= composerImpl.changed(intValue) ? 32 : 16;
        }
        // 参数未变化且可跳过时直接跳过本次重组
        boolean parametersChanged = (dirty & 147) != 146;
        // 147 is 146 plus the force bit 1. parametersChanged is false only when dirty has exactly
        // the bits of 146 set and the force bit clear. The force bit is also passed on to
        // shouldExecute by itself.
        if (composerImpl.shouldExecute(parametersChanged, dirty & 1)) {
            // The index is used directly; it is not checked against remotes.size().
            BrowseEntryRemote browseEntryRemote = (BrowseEntryRemote) this.remotes.get(intValue);
            composerImpl.startReplaceableGroup(-995377056);
            MutableState mutableState = this.keyState;
            // The selection key is the first element of the Triple. A null Triple gives a null
            // key, which forces contains to false and later hides the checkbox, so such an entry
            // can never be shown as selected.
            kotlin.Triple entry = SmbBrowseUi.buildEntryItem(mutableState, browseEntryRemote);
            String str = entry != null ? (String) entry.getFirst() : null;
            MutableState mutableState2 = this.selectedKeys;
            boolean contains = str != null ? ((Set) mutableState2.getValue()).contains(str) : false;
            // Every branch below opens its own replaceable group with a distinct key, so the
            // composer treats a switch from one entry type to another as replacing the content
            // rather than reusing slots laid out for the other type.
            boolean z = browseEntryRemote instanceof BrowseEntryRemote.Directory;
            Modifier.Companion companion = Modifier.Companion;
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            MutableState mutableState3 = this.smbSourceState;
            MutableState mutableState4 = this.thumbnailEnabled;
            // rememberedValue returns this sentinel for a slot that has never been written. Each
            // remember block below therefore also runs on first composition, even when no
            // changed() call reports a difference.
            Object empty = ComposerSentinels.EMPTY;
            if (z) {
                composerImpl.startReplaceableGroup(383535197);
                Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0f);
                // The checks are joined with | rather than || so every changed() call runs. Each
                // call reads and updates its own slot, and short-circuiting would shift the slots
                // seen by later calls.
                boolean changed = composerImpl.changedInstance(browseEntryRemote) | composerImpl.changed(str);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // Built only when the entry instance or its key changes. Otherwise the stored
                    // instance is reused, so longClickable keeps getting the same callback object
                    // across recompositions.
                    Function0 directoryItemAction = new DirectoryItemAction((BrowseEntryRemote.Directory) browseEntryRemote, str, this.sourceState, this.thumbnailSetting, this.longPressState);
                    composerImpl.updateRememberedValue(directoryItemAction);
                    rememberedValue = directoryItemAction;
                }
                Function0 actionCallback = (Function0) rememberedValue;
                // This callback is also keyed on contains and keyState. EnterDirectoryTask takes
                // contains as a constructor value, so without that key it would keep the selection
                // flag from when it was built.
                boolean changed2 = composerImpl.changed(str) | composerImpl.changed(contains) | composerImpl.changed(mutableState) | composerImpl.changedInstance(browseEntryRemote);
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    MutableState mutableState5 = this.thumbnailEnabled;
                    BrowseEntryRemote.Directory directory = (BrowseEntryRemote.Directory) browseEntryRemote;
                    MutableState mutableState6 = this.selectedKeys;
                    rememberedValue2 = new EnterDirectoryTask(str, contains, directory, mutableState5, mutableState6, mutableState);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                // longClickable gets DirectoryItemAction first and EnterDirectoryTask second on a
                // full-width modifier, and padding 16 and 12 is applied to the result. Directory
                // rows use 12 where the gallery and file rows use 8.
                Modifier paddingSymmetric = PaddingModifier.paddingSymmetric(ModifierBridgesKt.longClickable(fillWidth, actionCallback, (Function0) rememberedValue2), 16.0f, 12.0f);
                // The next lines emit a Row node by hand. After the measure policy, composition
                // locals, key hash and modifier are written, the checkbox, thumbnail, spacer and
                // text become its children in emission order, until endNode closes it.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
                int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize = ComposedModifierKt.materializeModifier(composerImpl, paddingSymmetric);
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                // A node is created only while inserting, that is, on this item's first
                // composition. On later passes useNode reuses the existing node and the setters
                // below write only what changed.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Function2 key = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written on insertion, or when the value stored in the slot
                // differs from the current compound key hash, so an unchanged position costs no
                // write.
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                    NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, key);
                }
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialize);
                // The checkbox and its 8-wide spacer appear only when thumbnailEnabled is true and
                // a key exists. The else side opens an empty group with its own key, so the slot
                // layout stays consistent when the condition flips between compositions.
                if (SmbBrowseUi.getBooleanValue(mutableState4) && str != null) {
                    composerImpl.startReplaceableGroup(-2091018935);
                    boolean changed3 = composerImpl.changed(contains) | composerImpl.changed(str);
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        // Keyed on contains and the key, because both are constructor values of
                        // SelectionToggle. The trailing byte differs per call site: 0 here, 1 in
                        // the folder gallery row, and 2 and 3 in the default branch.
                        rememberedValue3 = new SelectionToggle(contains, str, this.selectedKeys, (byte) 0);
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    ControlContract.checkbox(contains, (ValueCallback) rememberedValue3, PaddingModifier.size(companion, 24.0f), false, null, composerImpl, 384, 56);
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.width(companion, 8.0f));
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(-2090638379);
                    composerImpl.endReplaceableGroup();
                }
                Modifier thumbnailModifier = PaddingModifier.size(companion, 56.0f);
                SmbSourceEntity smbSourceEntity = (SmbSourceEntity) mutableState3.getValue();
                // A thumbnail reference is built only when smbSourceState holds a source. Its id,
                // the keyState string and the entry go to toPageEntry. With no source,
                // BookCoverImage receives null together with the folder icon.
                ImageFolderRef createSmbRef = smbSourceEntity != null ? BrowseEntryMapper.toPageEntry(smbSourceEntity.getId(), (String) mutableState.getValue(), browseEntryRemote) : null;
                ImageVector iconSpec = ColorTokenLoader.getFolderIcon();
                ColorTokenLoader.BookCoverImage(createSmbRef, thumbnailModifier, iconSpec, 0.0f, composerImpl, 48, 8);
                UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.width(companion, 12.0f));
                // Weight 1 with fill true gives the name all width left after the checkbox, the 56
                // thumbnail and the 12 spacer.
                ActionButton.Text(((BrowseEntryRemote.Directory) browseEntryRemote).getName(), new LayoutWeightElement(1.0f, true), 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131060);
                // Closes the Row opened by startReusableNode. It must pair with it, or the
                // following items would become children of this row.
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
            } else {
                // Copies of fields used only in the change checks of the branches below. The
                // constructors read the fields again directly.
                CoroutineScope coroutineScope = this.navigator;
                ComposeInvoker suspendFunction2 = this.openAction;
                Context context = this.context;
                // Folder galleries get a Row like directories, but with a nested Column that holds
                // the name and a page-count line.
                if (browseEntryRemote instanceof BrowseEntryRemote.FolderGallery) {
                    composerImpl.startReplaceableGroup(383615713);
                    Modifier fillWidth2 = SizeKt.fillMaxWidth(companion, 1.0f);
                    boolean changed4 = composerImpl.changedInstance(browseEntryRemote) | composerImpl.changed(str);
                    Object rememberedValue4 = composerImpl.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        // This is the same constructor shape as the directory case: entry, key,
                        // sourceState, thumbnailSetting and longPressState. It is rebuilt when the
                        // entry instance or key changes.
                        Function0 folderGalleryItemAction = new FolderGalleryNameUpdater((BrowseEntryRemote.FolderGallery) browseEntryRemote, str, this.sourceState, this.thumbnailSetting, this.longPressState);
                        composerImpl.updateRememberedValue(folderGalleryItemAction);
                        rememberedValue4 = folderGalleryItemAction;
                    }
                    Function0 actionCallback2 = (Function0) rememberedValue4;
                    boolean changed5 = composerImpl.changed(str) | composerImpl.changed(contains);
                    // The tap action is also keyed on scope, context, keyState and openAction. The
                    // scope, context and entry are compared by identity through changedInstance.
                    // keyState and openAction are compared with equals through changed.
                    boolean changed6 = composerImpl.changedInstance(coroutineScope) | changed5 | composerImpl.changedInstance(context) | composerImpl.changed(mutableState) | composerImpl.changed(suspendFunction2) | composerImpl.changedInstance(browseEntryRemote);
                    Object rememberedValue5 = composerImpl.rememberedValue();
                    if (changed6 || rememberedValue5 == empty) {
                        Context context2 = this.context;
                        BrowseEntryRemote.FolderGallery folderGallery = (BrowseEntryRemote.FolderGallery) browseEntryRemote;
                        MutableState mutableState7 = this.thumbnailEnabled;
                        ComposeInvoker suspendFunction22 = this.openAction;
                        CoroutineScope coroutineScope2 = this.navigator;
                        MutableState mutableState9 = this.auxState;
                        MutableState mutableState10 = this.webDavState;
                        // FolderSelectionAction receives smbSourceState (mutableState3), auxState
                        // and webDavState as well as openAction and the scope. Unlike the file
                        // actions, it gets no extraItems.
                        rememberedValue5 = new FolderSelectionAction(str, contains, folderGallery, mutableState7, mutableState2, mutableState, suspendFunction22, coroutineScope2, mutableState3, mutableState9, mutableState10, context2);
                        composerImpl.updateRememberedValue(rememberedValue5);
                    }
                    // Padding is 16 and 8 here, where directory rows use 16 and 12.
                    Modifier paddingSymmetric2 = PaddingModifier.paddingSymmetric(ModifierBridgesKt.longClickable(fillWidth2, actionCallback2, (Function0) rememberedValue5), 16.0f, 8.0f);
                    MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
                    int hashCode2 = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialize2 = ComposedModifierKt.materializeModifier(composerImpl, paddingSymmetric2);
                    Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory2);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 key2 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composerImpl, key2, rowPolicy2);
                    Function2 key3 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composerImpl, key3, localMap2);
                    Function2 key4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode2))) {
                        NodeUpdater.updateKeyHash(hashCode2, composerImpl, hashCode2, key4);
                    }
                    Function2 key5 = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composerImpl, key5, materialize2);
                    if (SmbBrowseUi.getBooleanValue(mutableState4) && str != null) {
                        composerImpl.startReplaceableGroup(2082320242);
                        boolean changed7 = composerImpl.changed(contains) | composerImpl.changed(str);
                        Object rememberedValue6 = composerImpl.rememberedValue();
                        if (changed7 || rememberedValue6 == empty) {
                            rememberedValue6 = new SelectionToggle(contains, str, this.selectedKeys, (byte) 1);
                            composerImpl.updateRememberedValue(rememberedValue6);
                        }
                        ControlContract.checkbox(contains, (ValueCallback) rememberedValue6, PaddingModifier.size(companion, 24.0f), false, null, composerImpl, 384, 56);
                        UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.width(companion, 8.0f));
                        composerImpl.endReplaceableGroup();
                    } else {
                        composerImpl.startReplaceableGroup(2082700798);
                        composerImpl.endReplaceableGroup();
                    }
                    Modifier thumbnailModifier2 = PaddingModifier.size(companion, 56.0f);
                    SmbSourceEntity smbSourceEntity2 = (SmbSourceEntity) mutableState3.getValue();
                    ColorTokenLoader.BookCoverImage(smbSourceEntity2 != null ? BrowseEntryMapper.toPageEntry(smbSourceEntity2.getId(), (String) mutableState.getValue(), browseEntryRemote) : null, thumbnailModifier2, ColorTokenLoader.getFolderIcon(), 0.0f, composerImpl, 48, 8);
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.width(companion, 12.0f));
                    Modifier weightedPadding = new LayoutWeightElement(1.0f, true);
                    // A second node, a Column with weight 1, is nested inside the row. It reuses
                    // the row's node factory and property setters, and its own key hash is
                    // computed after the row has been opened.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                    int hashCode3 = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialize3 = ComposedModifierKt.materializeModifier(composerImpl, weightedPadding);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory2);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, key2, columnPolicy);
                    NodeUpdater.set(composerImpl, key3, localMap3);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode3))) {
                        NodeUpdater.updateKeyHash(hashCode3, composerImpl, hashCode3, key4);
                    }
                    NodeUpdater.set(composerImpl, key5, materialize3);
                    BrowseEntryRemote.FolderGallery folderGallery2 = (BrowseEntryRemote.FolderGallery) browseEntryRemote;
                    ActionButton.Text(folderGallery2.getName(), null, 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                    // The count is joined into the label, so a page count of 12 gives "图片文件夹 · 12
                    // 张". The grid kinds build the same string for their label.
                    String pageCountText = "图片文件夹 · " + folderGallery2.getPageCount() + " 张";
                    long smallFontSize = TextUnitKt.getSp(11);
                    // The secondary line uses 11 sp and onSurfaceVariant from the ColorScheme read
                    // through LocalColorScheme, so it follows the theme in effect at this point of
                    // the tree.
                    ActionButton.Text(pageCountText, null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), smallFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                    composerImpl.endNode();
                    // Two endNode calls close the Column first and then the Row. Dropping either
                    // would nest the following content inside this gallery row.
                    composerImpl.endNode();
                    composerImpl.endReplaceableGroup();
                } else if (browseEntryRemote instanceof BrowseEntryRemote.ArchiveGallery) {
                    composerImpl.startReplaceableGroup(383692228);
                    BrowseEntryRemote.ArchiveGallery archiveGallery = (BrowseEntryRemote.ArchiveGallery) browseEntryRemote;
                    String name = archiveGallery.getName();
                    // The path is built from the archive's file name, while the shown text uses
                    // getName. The two can differ, so the file name must stay here.
                    String joinPaths = SmbBrowseUi.childPath(mutableState, archiveGallery.getFileName());
                    boolean booleanValue = SmbBrowseUi.getBooleanValue(mutableState4);
                    boolean changed8 = composerImpl.changed(str) | composerImpl.changed(contains);
                    // The primary archive action is keyed on key, selection, scope, openAction,
                    // keyState and the entry. It receives thumbnailEnabled and smbSourceState but
                    // not context or extraItems.
                    boolean changed9 = composerImpl.changedInstance(coroutineScope) | changed8 | composerImpl.changed(suspendFunction2) | composerImpl.changed(mutableState) | composerImpl.changedInstance(browseEntryRemote);
                    Object rememberedValue7 = composerImpl.rememberedValue();
                    if (changed9 || rememberedValue7 == empty) {
                        CoroutineScope coroutineScope3 = this.navigator;
                        Function0 archiveGalleryAction = new ArchiveGalleryAction(str, contains, archiveGallery, this.thumbnailEnabled, mutableState2, mutableState, coroutineScope3, mutableState3, this.openAction);
                        composerImpl.updateRememberedValue(archiveGalleryAction);
                        rememberedValue7 = archiveGalleryAction;
                    }
                    Function0 actionCallback3 = (Function0) rememberedValue7;
                    boolean changed10 = composerImpl.changedInstance(browseEntryRemote) | composerImpl.changed(str);
                    Object rememberedValue8 = composerImpl.rememberedValue();
                    if (changed10 || rememberedValue8 == empty) {
                        // The secondary action for archives is the generic BrowseEntryAction3 with
                        // tag 1, keyed on the entry and key like the other secondary actions.
                        Function0 archiveGalleryItemAction = new BrowseEntryAction3(archiveGallery, str, this.sourceState, this.thumbnailSetting, this.longPressState, (byte) 1);
                        composerImpl.updateRememberedValue(archiveGalleryItemAction);
                        rememberedValue8 = archiveGalleryItemAction;
                    }
                    Function0 actionCallback4 = (Function0) rememberedValue8;
                    Modifier paddingSymmetric3 = PaddingModifier.paddingSymmetric(companion, 16.0f, 8.0f);
                    SmbSourceEntity smbSourceEntity3 = (SmbSourceEntity) mutableState3.getValue();
                    // DrawEntryIcon gets name, path, selection, thumbnailEnabled, primary and
                    // secondary callbacks, padding, an optional thumbnail reference and the image
                    // icon. In this list branch archives show the image icon, while the grid kinds
                    // give them the file icon.
                    WebDavBrowseKt.DrawEntryIcon(name, joinPaths, contains, booleanValue, actionCallback3, actionCallback4, paddingSymmetric3, smbSourceEntity3 != null ? BrowseEntryMapper.toPageEntry(smbSourceEntity3.getId(), (String) mutableState.getValue(), browseEntryRemote) : null, ImageIcons.imageSpec(), composerImpl, 1572864, 0);
                    composerImpl.endReplaceableGroup();
                } else if (browseEntryRemote instanceof BrowseEntryRemote.VideoFile) {
                    composerImpl.startReplaceableGroup(383731685);
                    BrowseEntryRemote.VideoFile videoFile = (BrowseEntryRemote.VideoFile) browseEntryRemote;
                    String name2 = videoFile.getName();
                    // For videos the path comes from getName, since no file name is read from the
                    // entry.
                    String joinPaths2 = SmbBrowseUi.childPath(mutableState, videoFile.getName());
                    boolean booleanValue2 = SmbBrowseUi.getBooleanValue(mutableState4);
                    boolean changed11 = composerImpl.changed(str) | composerImpl.changed(contains);
                    Object rememberedValue9 = composerImpl.rememberedValue();
                    // Unlike the other file actions, this one is rebuilt only when the key or the
                    // selection flag changes. A different VideoFile instance under the same key
                    // keeps the action built earlier.
                    if (changed11 || rememberedValue9 == empty) {
                        BrowseEntryAction2 videoFileAction = new BrowseEntryAction2(str, contains, videoFile, mutableState4, mutableState2, mutableState, this.openAction, this.navigator, mutableState3, this.auxState, this.webDavState, this.context, this.extraItems);
                        composerImpl.updateRememberedValue(videoFileAction);
                        rememberedValue9 = videoFileAction;
                    }
                    Function0 actionCallback5 = (Function0) rememberedValue9;
                    boolean changed12 = composerImpl.changedInstance(browseEntryRemote) | composerImpl.changed(str);
                    Object rememberedValue10 = composerImpl.rememberedValue();
                    if (changed12 || rememberedValue10 == empty) {
                        Function0 videoFileItemAction = new VideoFileInfoTask(videoFile, str, this.sourceState, this.thumbnailSetting, this.longPressState);
                        composerImpl.updateRememberedValue(videoFileItemAction);
                        rememberedValue10 = videoFileItemAction;
                    }
                    // No source lookup happens for videos. DrawEntryIcon receives null as the
                    // thumbnail reference, along with the movie icon.
                    WebDavBrowseKt.DrawEntryIcon(name2, joinPaths2, contains, booleanValue2, actionCallback5, (Function0) rememberedValue10, PaddingModifier.paddingSymmetric(companion, 16.0f, 8.0f), null, ImageIcons.getMovieIcon(), composerImpl, 1572864, 128);
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(-988275112);
                    // The extension is the text after the last dot, lower-cased with Locale.ROOT.
                    // This keeps the IMAGE_EXTENSIONS lookup independent of the device language;
                    // under a Turkish locale "GIF" would otherwise lower-case to a dotless-i form
                    // and miss "gif".
                    String lowerCase = StringUtils2.substringAfterLast('.', browseEntryRemote.getName(), "").toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    String name3 = browseEntryRemote.getName();
                    String joinPaths3 = SmbBrowseUi.childPath(mutableState, browseEntryRemote.getName());
                    boolean booleanValue3 = SmbBrowseUi.getBooleanValue(mutableState4);
                    // The extension is part of the key because it decides the icon. The primary
                    // action is also rebuilt when extraItems, scope, context, keyState or
                    // openAction change.
                    boolean changed13 = composerImpl.changed(str) | composerImpl.changed(contains) | composerImpl.changedInstance(browseEntryRemote) | composerImpl.changed(lowerCase);
                    boolean changed14 = composerImpl.changedInstance(this.extraItems) | changed13 | composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(context) | composerImpl.changed(mutableState) | composerImpl.changed(suspendFunction2);
                    Object rememberedValue11 = composerImpl.rememberedValue();
                    if (changed14 || rememberedValue11 == empty) {
                        MutableState mutableState16 = this.webDavState;
                        Context context3 = this.context;
                        MutableState mutableState17 = this.thumbnailEnabled;
                        List list = this.extraItems;
                        ComposeInvoker suspendFunction23 = this.openAction;
                        CoroutineScope coroutineScope4 = this.navigator;
                        // The same BrowseEntryAction2 class as the video branch, given the generic
                        // entry and the full set of states, context and extraItems.
                        BrowseEntryAction2 otherEntryAction = new BrowseEntryAction2(str, contains, browseEntryRemote, mutableState17, mutableState2, mutableState, suspendFunction23, coroutineScope4, mutableState3, this.auxState, mutableState16, context3, list);
                        composerImpl.updateRememberedValue(otherEntryAction);
                        rememberedValue11 = otherEntryAction;
                    }
                    Function0 actionCallback6 = (Function0) rememberedValue11;
                    boolean changed15 = composerImpl.changedInstance(browseEntryRemote) | composerImpl.changed(str);
                    Object rememberedValue12 = composerImpl.rememberedValue();
                    if (changed15 || rememberedValue12 == empty) {
                        Function0 browseEntryAction3 = new BrowseEntryAction3(browseEntryRemote, str, this.sourceState, this.thumbnailSetting, this.longPressState, (byte) 1);
                        composerImpl.updateRememberedValue(browseEntryAction3);
                        rememberedValue12 = browseEntryAction3;
                    }
                    Function0 actionCallback7 = (Function0) rememberedValue12;
                    Modifier paddingSymmetric4 = PaddingModifier.paddingSymmetric(companion, 16.0f, 8.0f);
                    SmbSourceEntity smbSourceEntity4 = (SmbSourceEntity) mutableState3.getValue();
                    // Files whose lower-cased extension is in IMAGE_EXTENSIONS get the image icon,
                    // and everything else gets the generic file icon. The thumbnail reference
                    // again depends on smbSourceState holding a source.
                    WebDavBrowseKt.DrawEntryIcon(name3, joinPaths3, contains, booleanValue3, actionCallback6, actionCallback7, paddingSymmetric4, smbSourceEntity4 != null ? BrowseEntryMapper.toPageEntry(smbSourceEntity4.getId(), (String) mutableState.getValue(), browseEntryRemote) : null, MediaTypesKt.getIMAGE_EXTENSIONS().contains(lowerCase) ? ImageIcons.imageSpec() : ReaderPrefs.fileSpec(), composerImpl, 1572864, 0);
                    composerImpl.endReplaceableGroup();
                }
            }
            // Closes the group opened right after the entry lookup. Every branch must leave its
            // own inner group balanced before this call.
            composerImpl.endReplaceableGroup();
        } else {
            // Reached when shouldExecute says the inputs are unchanged. The whole item's slots are
            // skipped, and the nodes and remembered callbacks from the last pass stay in place.
            composerImpl.skipToGroupEnd();
        }
        // Function4 requires a return value, so Unit is returned on both the drawn and skipped
        // paths.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.kind;
        CoroutineScope coroutineScope = this.navigator;
        ComposeInvoker suspendFunction2 = this.openAction;
        Context context = this.context;
        List list = this.extraItems;
        // Shared sentinel that every remember block in the branches below compares against.
        Object empty = ComposerSentinels.EMPTY;
        switch (b) {
            case 0: {
                // Kind 0 expects a grid scope. The dirty-flag handling below is the same as in
                // renderEntry, with mask 6 for the scope, mask 48 for the index and the 147 versus
                // 146 check.
                LazyGridItemScope itemScope = (LazyGridItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                Composer composerImpl = composer;
                int dirty;
                if ((intValue2 & 6) == 0) {
                    dirty = intValue2 | (composerImpl.changed(itemScope) ? 4 : 2);
                } else {
                    dirty = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    dirty |= composerImpl.changed(intValue) ? 32 : 16;
                }
                boolean parametersChanged = (dirty & 147) != 146;
                if (composerImpl.shouldExecute(parametersChanged, dirty & 1)) {
                    BrowseEntryRemote browseEntryRemote = (BrowseEntryRemote) this.remotes.get(intValue);
                    composerImpl.startReplaceableGroup(1788146850);
                    MutableState mutableState = this.keyState;
                    // The key is taken from the SMB helper's Triple. A null result leaves the
                    // entry unselectable and turns the checkbox flag off.
                    kotlin.Triple buildEntryItem = SmbBrowseUi.buildEntryItem(mutableState, browseEntryRemote);
                    String str = buildEntryItem != null ? (String) buildEntryItem.getFirst() : null;
                    MutableState mutableState2 = this.selectedKeys;
                    boolean contains = str != null ? ((Set) mutableState2.getValue()).contains(str) : false;
                    boolean isDirectory = browseEntryRemote instanceof BrowseEntryRemote.Directory;
                    // The label under the name depends on the entry type. Directories get a fixed
                    // word, folder galleries a page count, archives and other files their
                    // upper-cased extension, and videos no label at all.
                    String label;
                    if (isDirectory) {
                        label = "文件夹";
                    } else if (browseEntryRemote instanceof BrowseEntryRemote.FolderGallery) {
                        label = "图片文件夹 · " + ((BrowseEntryRemote.FolderGallery) browseEntryRemote).getPageCount() + " 张";
                    } else if (browseEntryRemote instanceof BrowseEntryRemote.ArchiveGallery) {
                        // Archives take their extension from the file name, upper-cased with
                        // Locale.ROOT, so a file named vol1.cbz is labelled CBZ whatever the
                        // device language.
                        label = StringUtils2.substringAfterLast('.', ((BrowseEntryRemote.ArchiveGallery) browseEntryRemote).getFileName(), "").toUpperCase(Locale.ROOT);
                    } else if (browseEntryRemote instanceof BrowseEntryRemote.VideoFile) {
                        label = null;
                    } else {
                        label = StringUtils2.substringAfterLast('.', browseEntryRemote.getName(), "").toUpperCase(Locale.ROOT);
                    }
                    ImageVector iconSpec;
                    // Directories and folder galleries share the folder icon. Archives get the
                    // generic file icon here, videos the movie icon, and other files the image or
                    // file icon by extension.
                    if (!isDirectory && !(browseEntryRemote instanceof BrowseEntryRemote.FolderGallery)) {
                        if (browseEntryRemote instanceof BrowseEntryRemote.ArchiveGallery) {
                            Objects.requireNonNull(StringUtils2.substringAfterLast('.', ((BrowseEntryRemote.ArchiveGallery) browseEntryRemote).getFileName(), ""));
                            iconSpec = ReaderPrefs.fileSpec();
                        } else if (browseEntryRemote instanceof BrowseEntryRemote.VideoFile) {
                            iconSpec = ImageIcons.getMovieIcon();
                        } else {
                            Objects.requireNonNull(StringUtils2.substringAfterLast('.', browseEntryRemote.getName(), ""));
                            Set<String> imageExtensions = MediaTypesKt.getIMAGE_EXTENSIONS();
                            // Lower-cased separately from the upper-cased label, because
                            // IMAGE_EXTENSIONS is matched against the lower-case form.
                            String extension = StringUtils2.substringAfterLast('.', browseEntryRemote.getName(), "").toLowerCase(Locale.ROOT);
                            iconSpec = imageExtensions.contains(extension) ? ImageIcons.imageSpec() : ReaderPrefs.fileSpec();
                        }
                    } else {
                        iconSpec = ColorTokenLoader.getFolderIcon();
                    }
                    String name = browseEntryRemote.getName();
                    MutableState mutableState3 = this.sourceState;
                    SmbSourceEntity smbSourceEntity = (SmbSourceEntity) mutableState3.getValue();
                    // Kind 0 reads sourceState as an SMB source. When it is empty, ChapterItemRow
                    // receives a null reference.
                    ImageFolderRef createSmbRef = smbSourceEntity != null ? BrowseEntryMapper.toPageEntry(smbSourceEntity.getId(), (String) mutableState.getValue(), browseEntryRemote) : null;
                    // Both conditions are needed: with no key there is nothing for a selection to
                    // refer to, so the flag is off even when the setting is on.
                    boolean booleanValue = SmbBrowseUi.getBooleanValue(this.thumbnailSetting) && str != null;
                    boolean changed = composerImpl.changed(str) | composerImpl.changed(contains) | composerImpl.changedInstance(browseEntryRemote) | composerImpl.changed(mutableState) | composerImpl.changedInstance(coroutineScope);
                    // Eight inputs are checked in one chain before a single rememberedValue, so
                    // this slot's position stays fixed whatever the outcome.
                    boolean changed2 = composerImpl.changedInstance(context) | changed | composerImpl.changed(suspendFunction2) | composerImpl.changedInstance(list);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue == empty) {
                        Context context2 = this.context;
                        List list2 = this.extraItems;
                        MutableState mutableState5 = this.thumbnailSetting;
                        ComposeInvoker suspendFunction22 = this.openAction;
                        CoroutineScope coroutineScope2 = this.navigator;
                        MutableState mutableState6 = this.longPressState;
                        MutableState mutableState7 = this.thumbnailEnabled;
                        // The grid action receives thumbnailSetting, longPressState and
                        // thumbnailEnabled in the three positions where the list branches pass
                        // thumbnailEnabled, auxState and webDavState.
                        BrowseEntryAction2 browseEntryAction2 = new BrowseEntryAction2(str, contains, browseEntryRemote, mutableState5, mutableState2, mutableState, suspendFunction22, coroutineScope2, mutableState3, mutableState6, mutableState7, context2, list2);
                        composerImpl.updateRememberedValue(browseEntryAction2);
                        rememberedValue = browseEntryAction2;
                    }
                    Function0 actionCallback = (Function0) rememberedValue;
                    boolean changed3 = composerImpl.changedInstance(browseEntryRemote) | composerImpl.changed(str);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed3 || rememberedValue2 == empty) {
                        // The grid's secondary action receives smbSourceState, auxState and
                        // webDavState with tag 0. Kind 2 uses tag 2, and the list kinds use tags 1
                        // and 3.
                        Function0 browseEntryAction32 = new BrowseEntryAction3(browseEntryRemote, str, this.smbSourceState, this.auxState, this.webDavState, (byte) 0);
                        composerImpl.updateRememberedValue(browseEntryAction32);
                        rememberedValue2 = browseEntryAction32;
                    }
                    // The name, thumbnail reference, label, selected flag, selection flag, both
                    // callbacks and icon all go to one composable. The null argument is left for
                    // ChapterItemRow to handle.
                    ColorTokenLoader.ChapterItemRow(name, createSmbRef, label, contains, booleanValue, actionCallback, (Function0) rememberedValue2, null, iconSpec, composerImpl, 0);
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Kind 1 list rows live in a separate method. Its skip check, groups and node
                // emission must stay in step with the default branch below.
                return renderEntry(obj, obj2, obj3, obj4);
            // Kind 2 matches kind 0 step for step, but with the WebDAV helpers. buildRemoteEntry
            // supplies the key, sourceState is read as a WebDavSourceEntity, toEntry builds the
            // reference, readBoolean reads the setting, and the primary action is
            // BrowseEntryAction.
            case 2: {
                LazyGridItemScope itemScope2 = (LazyGridItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                Composer composerImpl4 = composer2;
                int dirty2;
                if ((intValue4 & 6) == 0) {
                    dirty2 = intValue4 | (composerImpl4.changed(itemScope2) ? 4 : 2);
                } else {
                    dirty2 = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    dirty2 |= composerImpl4.changed(intValue3) ? 32 : 16;
                }
                boolean parametersChanged2 = (dirty2 & 147) != 146;
                if (composerImpl4.shouldExecute(parametersChanged2, dirty2 & 1)) {
                    BrowseEntryRemote browseEntryRemote2 = (BrowseEntryRemote) this.remotes.get(intValue3);
                    composerImpl4.startReplaceableGroup(117337868);
                    MutableState mutableState19 = this.keyState;
                    LibraryData buildRemoteEntry = WebDavBrowseKt.buildRemoteEntry(mutableState19, browseEntryRemote2);
                    // LibraryData exposes the key through its first field instead of a getter. A
                    // null result leaves the entry unselected and without a checkbox flag.
                    String str3 = buildRemoteEntry != null ? (String) buildRemoteEntry.first : null;
                    MutableState mutableState20 = this.selectedKeys;
                    boolean contains2 = str3 != null ? ((Set) mutableState20.getValue()).contains(str3) : false;
                    boolean isDirectory2 = browseEntryRemote2 instanceof BrowseEntryRemote.Directory;
                    String label2;
                    if (isDirectory2) {
                        label2 = "文件夹";
                    } else if (browseEntryRemote2 instanceof BrowseEntryRemote.FolderGallery) {
                        label2 = "图片文件夹 · " + ((BrowseEntryRemote.FolderGallery) browseEntryRemote2).getPageCount() + " 张";
                    } else if (browseEntryRemote2 instanceof BrowseEntryRemote.ArchiveGallery) {
                        label2 = StringUtils2.substringAfterLast('.', ((BrowseEntryRemote.ArchiveGallery) browseEntryRemote2).getFileName(), "").toUpperCase(Locale.ROOT);
                    } else if (browseEntryRemote2 instanceof BrowseEntryRemote.VideoFile) {
                        label2 = null;
                    } else {
                        label2 = StringUtils2.substringAfterLast('.', browseEntryRemote2.getName(), "").toUpperCase(Locale.ROOT);
                    }
                    ImageVector iconSpec2;
                    if (!isDirectory2 && !(browseEntryRemote2 instanceof BrowseEntryRemote.FolderGallery)) {
                        if (browseEntryRemote2 instanceof BrowseEntryRemote.ArchiveGallery) {
                            Objects.requireNonNull(StringUtils2.substringAfterLast('.', ((BrowseEntryRemote.ArchiveGallery) browseEntryRemote2).getFileName(), ""));
                            iconSpec2 = ReaderPrefs.fileSpec();
                        } else if (browseEntryRemote2 instanceof BrowseEntryRemote.VideoFile) {
                            iconSpec2 = ImageIcons.getMovieIcon();
                        } else {
                            Objects.requireNonNull(StringUtils2.substringAfterLast('.', browseEntryRemote2.getName(), ""));
                            Set<String> imageExtensions2 = MediaTypesKt.getIMAGE_EXTENSIONS();
                            String extension2 = StringUtils2.substringAfterLast('.', browseEntryRemote2.getName(), "").toLowerCase(Locale.ROOT);
                            iconSpec2 = imageExtensions2.contains(extension2) ? ImageIcons.imageSpec() : ReaderPrefs.fileSpec();
                        }
                    } else {
                        iconSpec2 = ColorTokenLoader.getFolderIcon();
                    }
                    String name2 = browseEntryRemote2.getName();
                    MutableState mutableState22 = this.sourceState;
                    WebDavSourceEntity webDavSourceEntity = (WebDavSourceEntity) mutableState22.getValue();
                    // With no WebDAV source in sourceState the reference is null. A non-null value
                    // of another type would make the cast throw.
                    ImageFolderRef createWebDavRef = webDavSourceEntity != null ? BrowseEntryMapper.toEntry(webDavSourceEntity.getId(), (String) mutableState19.getValue(), browseEntryRemote2) : null;
                    boolean booleanValue2 = WebDavBrowseKt.readBoolean(this.thumbnailSetting) && str3 != null;
                    boolean changed4 = composerImpl4.changed(str3) | composerImpl4.changed(contains2) | composerImpl4.changedInstance(browseEntryRemote2) | composerImpl4.changed(mutableState19) | composerImpl4.changedInstance(coroutineScope);
                    boolean changed5 = composerImpl4.changedInstance(context) | changed4 | composerImpl4.changed(suspendFunction2) | composerImpl4.changedInstance(list);
                    Object rememberedValue3 = composerImpl4.rememberedValue();
                    if (changed5 || rememberedValue3 == empty) {
                        Context context3 = this.context;
                        List list3 = this.extraItems;
                        MutableState mutableState23 = this.thumbnailSetting;
                        ComposeInvoker suspendFunction23 = this.openAction;
                        CoroutineScope coroutineScope3 = this.navigator;
                        MutableState mutableState24 = this.longPressState;
                        MutableState mutableState25 = this.thumbnailEnabled;
                        // The same argument layout as the kind 0 action, but with the WebDAV
                        // action class. It is rebuilt when the key, selection, entry, keyState,
                        // scope, context, openAction or extraItems change.
                        BrowseEntryAction browseEntryAction = new BrowseEntryAction(str3, contains2, browseEntryRemote2, mutableState23, mutableState20, mutableState19, suspendFunction23, coroutineScope3, mutableState22, mutableState24, mutableState25, context3, list3);
                        composerImpl4.updateRememberedValue(browseEntryAction);
                        rememberedValue3 = browseEntryAction;
                    }
                    Function0 actionCallback2 = (Function0) rememberedValue3;
                    boolean changed6 = composerImpl4.changedInstance(browseEntryRemote2) | composerImpl4.changed(str3);
                    Object rememberedValue4 = composerImpl4.rememberedValue();
                    if (changed6 || rememberedValue4 == empty) {
                        // Tag 2 marks this call site of BrowseEntryAction3 as distinct from kind
                        // 0's tag 0.
                        Function0 browseEntryAction33 = new BrowseEntryAction3(browseEntryRemote2, str3, this.smbSourceState, this.auxState, this.webDavState, (byte) 2);
                        composerImpl4.updateRememberedValue(browseEntryAction33);
                        rememberedValue4 = browseEntryAction33;
                    }
                    // The grid cell is complete after this call, and the group opened after the
                    // entry lookup is closed next.
                    ColorTokenLoader.ChapterItemRow(name2, createWebDavRef, label2, contains2, booleanValue2, actionCallback2, (Function0) rememberedValue4, null, iconSpec2, composerImpl4, 0);
                    composerImpl4.endReplaceableGroup();
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The default branch is a list row, so obj must be a LazyItemScope. It follows
                // renderEntry's layout, with WebDAV helpers and smbSourceState read as a
                // WebDavSourceEntity.
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue6 = ((Number) obj4).intValue();
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                Composer composerImpl6 = composer3;
                int dirty3;
                if ((intValue6 & 6) == 0) {
                    dirty3 = intValue6 | (composerImpl6.changed(itemScope3) ? 4 : 2);
                } else {
                    dirty3 = intValue6;
                }
                if ((intValue6 & 48) == 0) {
                    dirty3 |= composerImpl6.changed(intValue5) ? 32 : 16;
                }
                boolean parametersChanged3 = (dirty3 & 147) != 146;
                if (composerImpl6.shouldExecute(parametersChanged3, dirty3 & 1)) {
                    BrowseEntryRemote browseEntryRemote3 = (BrowseEntryRemote) this.remotes.get(intValue5);
                    composerImpl6.startReplaceableGroup(-784113924);
                    MutableState mutableState37 = this.keyState;
                    LibraryData buildRemoteEntry2 = WebDavBrowseKt.buildRemoteEntry(mutableState37, browseEntryRemote3);
                    // The key comes from the WebDAV helper. A null key disables selection for this
                    // row.
                    String str5 = buildRemoteEntry2 != null ? (String) buildRemoteEntry2.first : null;
                    MutableState mutableState38 = this.selectedKeys;
                    boolean contains3 = str5 != null ? ((Set) mutableState38.getValue()).contains(str5) : false;
                    boolean z = browseEntryRemote3 instanceof BrowseEntryRemote.Directory;
                    Modifier.Companion companion2 = Modifier.Companion;
                    Arrangement.Horizontal start2 = Arrangement.INSTANCE.getStart();
                    MutableState mutableState39 = this.smbSourceState;
                    MutableState mutableState40 = this.thumbnailEnabled;
                    if (z) {
                        composerImpl6.startReplaceableGroup(667444798);
                        Modifier fillWidth3 = SizeKt.fillMaxWidth(companion2, 1.0f);
                        boolean changed7 = composerImpl6.changedInstance(browseEntryRemote3) | composerImpl6.changed(str5);
                        Object rememberedValue5 = composerImpl6.rememberedValue();
                        if (changed7 || rememberedValue5 == empty) {
                            // The primary callback for a directory here is BrowseEntryAction3 with
                            // tag 3, where kind 1 uses DirectoryItemAction.
                            Function0 directoryRowAction = new BrowseEntryAction3((BrowseEntryRemote.Directory) browseEntryRemote3, str5, this.sourceState, this.thumbnailSetting, this.longPressState, (byte) 3);
                            composerImpl6.updateRememberedValue(directoryRowAction);
                            rememberedValue5 = directoryRowAction;
                        }
                        Function0 actionCallback3 = (Function0) rememberedValue5;
                        boolean changed8 = composerImpl6.changed(str5) | composerImpl6.changed(contains3) | composerImpl6.changed(mutableState37) | composerImpl6.changedInstance(browseEntryRemote3);
                        Object rememberedValue6 = composerImpl6.rememberedValue();
                        if (changed8 || rememberedValue6 == empty) {
                            MutableState mutableState41 = this.thumbnailEnabled;
                            BrowseEntryRemote.Directory directory2 = (BrowseEntryRemote.Directory) browseEntryRemote3;
                            // DirectorySelectionAction stands in for kind 1's EnterDirectoryTask.
                            // It receives the same six values and is keyed on the same four
                            // inputs, including the selection flag it captures.
                            rememberedValue6 = new DirectorySelectionAction(str5, contains3, directory2, mutableState41, mutableState38, mutableState37);
                            composerImpl6.updateRememberedValue(rememberedValue6);
                        }
                        // The directory row again uses padding 16 and 12. The row's children are
                        // emitted between startReusableNode and the endNode at the end of this
                        // branch.
                        Modifier paddingSymmetric5 = PaddingModifier.paddingSymmetric(ModifierBridgesKt.longClickable(fillWidth3, actionCallback3, (Function0) rememberedValue6), 16.0f, 12.0f);
                        MeasurePolicy rowPolicy4 = RowKt.rowMeasurePolicy(start2, centerVertically, composerImpl6, 48);
                        int hashCode4 = Long.hashCode(composerImpl6.getCompoundKeyHash());
                        CompositionLocalMap localMap4 = composerImpl6.getCurrentCompositionLocalMap();
                        Modifier materialize4 = ComposedModifierKt.materializeModifier(composerImpl6, paddingSymmetric5);
                        Function0 nodeFactory3 = ComposeUiNode.Companion.getConstructor();
                        composerImpl6.startReusableNode();
                        if (composerImpl6.getInserting()) {
                            composerImpl6.createNode(nodeFactory3);
                        } else {
                            composerImpl6.useNode();
                        }
                        NodeUpdater.set(composerImpl6, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy4);
                        NodeUpdater.set(composerImpl6, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap4);
                        Function2 key6 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composerImpl6.getInserting() || !Intrinsics.areEqual(composerImpl6.rememberedValue(), Integer.valueOf(hashCode4))) {
                            NodeUpdater.updateKeyHash(hashCode4, composerImpl6, hashCode4, key6);
                        }
                        NodeUpdater.set(composerImpl6, ComposeUiNode.Companion.getSetModifier(), materialize4);
                        // The condition matches kind 1, but the flag is read with readBoolean. Tag
                        // 2 separates this SelectionToggle from the gallery row's tag 3.
                        if (WebDavBrowseKt.readBoolean(mutableState40) && str5 != null) {
                            composerImpl6.startReplaceableGroup(728572690);
                            boolean changed9 = composerImpl6.changed(contains3) | composerImpl6.changed(str5);
                            Object rememberedValue7 = composerImpl6.rememberedValue();
                            if (changed9 || rememberedValue7 == empty) {
                                rememberedValue7 = new SelectionToggle(contains3, str5, this.selectedKeys, (byte) 2);
                                composerImpl6.updateRememberedValue(rememberedValue7);
                            }
                            ControlContract.checkbox(contains3, (ValueCallback) rememberedValue7, PaddingModifier.size(companion2, 24.0f), false, null, composerImpl6, 384, 56);
                            UiHelpers.ComposeNodeContent(composerImpl6, PaddingModifier.width(companion2, 8.0f));
                            composerImpl6.endReplaceableGroup();
                        } else {
                            composerImpl6.startReplaceableGroup(728953246);
                            composerImpl6.endReplaceableGroup();
                        }
                        Modifier thumbnailModifier4 = PaddingModifier.size(companion2, 56.0f);
                        WebDavSourceEntity webDavSourceEntity2 = (WebDavSourceEntity) mutableState39.getValue();
                        // The thumbnail reference uses the WebDAV id from smbSourceState and
                        // toEntry. With no source, BookCoverImage receives null and the folder
                        // icon.
                        ColorTokenLoader.BookCoverImage(webDavSourceEntity2 != null ? BrowseEntryMapper.toEntry(webDavSourceEntity2.getId(), (String) mutableState37.getValue(), browseEntryRemote3) : null, thumbnailModifier4, ColorTokenLoader.getFolderIcon(), 0.0f, composerImpl6, 48, 8);
                        UiHelpers.ComposeNodeContent(composerImpl6, PaddingModifier.width(companion2, 12.0f));
                        ActionButton.Text(((BrowseEntryRemote.Directory) browseEntryRemote3).getName(), new LayoutWeightElement(1.0f, true), 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 3072, 0, 131060);
                        // Closes the directory Row before its group ends. This keeps node and
                        // group nesting matched.
                        composerImpl6.endNode();
                        composerImpl6.endReplaceableGroup();
                    } else if (browseEntryRemote3 instanceof BrowseEntryRemote.FolderGallery) {
                        composerImpl6.startReplaceableGroup(667517440);
                        Modifier fillWidth4 = SizeKt.fillMaxWidth(companion2, 1.0f);
                        boolean changed10 = composerImpl6.changedInstance(browseEntryRemote3) | composerImpl6.changed(str5);
                        Object rememberedValue8 = composerImpl6.rememberedValue();
                        if (changed10 || rememberedValue8 == empty) {
                            Function0 folderGalleryNameUpdater = new FolderGalleryNameUpdater((BrowseEntryRemote.FolderGallery) browseEntryRemote3, str5, this.sourceState, this.thumbnailSetting, this.longPressState);
                            composerImpl6.updateRememberedValue(folderGalleryNameUpdater);
                            rememberedValue8 = folderGalleryNameUpdater;
                        }
                        Function0 actionCallback4 = (Function0) rememberedValue8;
                        // Keyed on key, selection, scope, context, keyState, openAction and the
                        // entry. extraItems, which this action also receives, is not among the
                        // keys.
                        boolean changed11 = composerImpl6.changed(str5) | composerImpl6.changed(contains3) | composerImpl6.changedInstance(coroutineScope);
                        boolean changed12 = composerImpl6.changedInstance(context) | changed11 | composerImpl6.changed(mutableState37) | composerImpl6.changed(suspendFunction2) | composerImpl6.changedInstance(browseEntryRemote3);
                        Object rememberedValue9 = composerImpl6.rememberedValue();
                        if (changed12 || rememberedValue9 == empty) {
                            Context context4 = this.context;
                            BrowseEntryRemote.FolderGallery folderGallery3 = (BrowseEntryRemote.FolderGallery) browseEntryRemote3;
                            MutableState mutableState43 = this.thumbnailEnabled;
                            ComposeInvoker suspendFunction24 = this.openAction;
                            CoroutineScope coroutineScope4 = this.navigator;
                            MutableState mutableState45 = this.auxState;
                            MutableState mutableState46 = this.webDavState;
                            // Folder galleries here use BrowseEntryAction, which also receives
                            // extraItems, where kind 1 uses FolderSelectionAction without it.
                            BrowseEntryAction folderGallerySelectionAction = new BrowseEntryAction(str5, contains3, folderGallery3, mutableState43, mutableState38, mutableState37, suspendFunction24, coroutineScope4, mutableState39, mutableState45, mutableState46, context4, this.extraItems);
                            composerImpl6.updateRememberedValue(folderGallerySelectionAction);
                            rememberedValue9 = folderGallerySelectionAction;
                        }
                        Modifier paddingSymmetric6 = PaddingModifier.paddingSymmetric(ModifierBridgesKt.longClickable(fillWidth4, actionCallback4, (Function0) rememberedValue9), 16.0f, 8.0f);
                        MeasurePolicy rowPolicy5 = RowKt.rowMeasurePolicy(start2, centerVertically, composerImpl6, 48);
                        int hashCode5 = Long.hashCode(composerImpl6.getCompoundKeyHash());
                        CompositionLocalMap localMap5 = composerImpl6.getCurrentCompositionLocalMap();
                        Modifier materialize5 = ComposedModifierKt.materializeModifier(composerImpl6, paddingSymmetric6);
                        Function0 nodeFactory4 = ComposeUiNode.Companion.getConstructor();
                        composerImpl6.startReusableNode();
                        if (composerImpl6.getInserting()) {
                            composerImpl6.createNode(nodeFactory4);
                        } else {
                            composerImpl6.useNode();
                        }
                        Function2 key7 = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composerImpl6, key7, rowPolicy5);
                        Function2 key8 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composerImpl6, key8, localMap5);
                        Function2 key9 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composerImpl6.getInserting() || !Intrinsics.areEqual(composerImpl6.rememberedValue(), Integer.valueOf(hashCode5))) {
                            NodeUpdater.updateKeyHash(hashCode5, composerImpl6, hashCode5, key9);
                        }
                        Function2 key10 = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composerImpl6, key10, materialize5);
                        if (WebDavBrowseKt.readBoolean(mutableState40) && str5 != null) {
                            composerImpl6.startReplaceableGroup(287584073);
                            boolean changed13 = composerImpl6.changed(contains3) | composerImpl6.changed(str5);
                            Object rememberedValue10 = composerImpl6.rememberedValue();
                            if (changed13 || rememberedValue10 == empty) {
                                rememberedValue10 = new SelectionToggle(contains3, str5, this.selectedKeys, (byte) 3);
                                composerImpl6.updateRememberedValue(rememberedValue10);
                            }
                            ControlContract.checkbox(contains3, (ValueCallback) rememberedValue10, PaddingModifier.size(companion2, 24.0f), false, null, composerImpl6, 384, 56);
                            UiHelpers.ComposeNodeContent(composerImpl6, PaddingModifier.width(companion2, 8.0f));
                            composerImpl6.endReplaceableGroup();
                        } else {
                            composerImpl6.startReplaceableGroup(287964629);
                            composerImpl6.endReplaceableGroup();
                        }
                        Modifier thumbnailModifier5 = PaddingModifier.size(companion2, 56.0f);
                        WebDavSourceEntity webDavSourceEntity3 = (WebDavSourceEntity) mutableState39.getValue();
                        ColorTokenLoader.BookCoverImage(webDavSourceEntity3 != null ? BrowseEntryMapper.toEntry(webDavSourceEntity3.getId(), (String) mutableState37.getValue(), browseEntryRemote3) : null, thumbnailModifier5, ColorTokenLoader.getFolderIcon(), 0.0f, composerImpl6, 48, 8);
                        UiHelpers.ComposeNodeContent(composerImpl6, PaddingModifier.width(companion2, 12.0f));
                        Modifier weightedPadding2 = new LayoutWeightElement(1.0f, true);
                        // The nested Column stacks the name over the page-count line and takes
                        // weight 1 within the row. It is opened with the same factory as the row.
                        MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl6, 0);
                        int hashCode6 = Long.hashCode(composerImpl6.getCompoundKeyHash());
                        CompositionLocalMap localMap6 = composerImpl6.getCurrentCompositionLocalMap();
                        Modifier materialize6 = ComposedModifierKt.materializeModifier(composerImpl6, weightedPadding2);
                        composerImpl6.startReusableNode();
                        if (composerImpl6.getInserting()) {
                            composerImpl6.createNode(nodeFactory4);
                        } else {
                            composerImpl6.useNode();
                        }
                        NodeUpdater.set(composerImpl6, key7, columnPolicy2);
                        NodeUpdater.set(composerImpl6, key8, localMap6);
                        if (composerImpl6.getInserting() || !Intrinsics.areEqual(composerImpl6.rememberedValue(), Integer.valueOf(hashCode6))) {
                            NodeUpdater.updateKeyHash(hashCode6, composerImpl6, hashCode6, key9);
                        }
                        NodeUpdater.set(composerImpl6, key10, materialize6);
                        BrowseEntryRemote.FolderGallery folderGallery4 = (BrowseEntryRemote.FolderGallery) browseEntryRemote3;
                        ActionButton.Text(folderGallery4.getName(), null, 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 3072, 0, 131062);
                        String pageCountText2 = "图片文件夹 · " + folderGallery4.getPageCount() + " 张";
                        long smallFontSize2 = TextUnitKt.getSp(11);
                        ActionButton.Text(pageCountText2, null, ColorSchemeRoles.onSurfaceVariant(composerImpl6.consume(ColorSchemeKt.getLocalColorScheme())), smallFontSize2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 3072, 0, 131058);
                        composerImpl6.endNode();
                        // The second endNode closes the outer Row. Both are needed before the
                        // branch's group ends.
                        composerImpl6.endNode();
                        composerImpl6.endReplaceableGroup();
                    } else if (browseEntryRemote3 instanceof BrowseEntryRemote.ArchiveGallery) {
                        composerImpl6.startReplaceableGroup(667593955);
                        BrowseEntryRemote.ArchiveGallery archiveGallery2 = (BrowseEntryRemote.ArchiveGallery) browseEntryRemote3;
                        String name3 = archiveGallery2.getName();
                        // Like kind 1, the archive path is built from the file name while the
                        // shown text uses getName.
                        String resolvePath = WebDavBrowseKt.resolvePath(mutableState37, archiveGallery2.getFileName());
                        boolean booleanValue3 = WebDavBrowseKt.readBoolean(mutableState40);
                        // All six inputs the archive action captures from this scope are checked
                        // here, in one chain, before the slot is read.
                        boolean changed14 = composerImpl6.changed(str5) | composerImpl6.changed(contains3) | composerImpl6.changedInstance(coroutineScope) | composerImpl6.changed(suspendFunction2) | composerImpl6.changed(mutableState37) | composerImpl6.changedInstance(browseEntryRemote3);
                        Object rememberedValue11 = composerImpl6.rememberedValue();
                        if (changed14 || rememberedValue11 == empty) {
                            CoroutineScope coroutineScope5 = this.navigator;
                            ComposeInvoker suspendFunction25 = this.openAction;
                            BrowseEntryAction archiveGalleryRowAction = new BrowseEntryAction(str5, contains3, archiveGallery2, this.thumbnailEnabled, mutableState38, mutableState37, suspendFunction25, coroutineScope5, mutableState39, this.auxState, this.webDavState, this.context, this.extraItems);
                            composerImpl6.updateRememberedValue(archiveGalleryRowAction);
                            rememberedValue11 = archiveGalleryRowAction;
                        }
                        Function0 actionCallback5 = (Function0) rememberedValue11;
                        boolean changed15 = composerImpl6.changedInstance(browseEntryRemote3) | composerImpl6.changed(str5);
                        Object rememberedValue12 = composerImpl6.rememberedValue();
                        if (changed15 || rememberedValue12 == empty) {
                            // Tag 3 is shared by the directory, archive and other-file secondary
                            // actions in this branch.
                            Function0 archiveGalleryInfoAction = new BrowseEntryAction3(archiveGallery2, str5, this.sourceState, this.thumbnailSetting, this.longPressState, (byte) 3);
                            composerImpl6.updateRememberedValue(archiveGalleryInfoAction);
                            rememberedValue12 = archiveGalleryInfoAction;
                        }
                        Function0 actionCallback6 = (Function0) rememberedValue12;
                        Modifier paddingSymmetric7 = PaddingModifier.paddingSymmetric(companion2, 16.0f, 8.0f);
                        WebDavSourceEntity webDavSourceEntity4 = (WebDavSourceEntity) mutableState39.getValue();
                        // The archive row passes the image icon and a WebDAV thumbnail reference,
                        // which is null when smbSourceState holds no source.
                        WebDavBrowseKt.DrawEntryIcon(name3, resolvePath, contains3, booleanValue3, actionCallback5, actionCallback6, paddingSymmetric7, webDavSourceEntity4 != null ? BrowseEntryMapper.toEntry(webDavSourceEntity4.getId(), (String) mutableState37.getValue(), browseEntryRemote3) : null, ImageIcons.imageSpec(), composerImpl6, 1572864, 0);
                        composerImpl6.endReplaceableGroup();
                    } else if (browseEntryRemote3 instanceof BrowseEntryRemote.VideoFile) {
                        composerImpl6.startReplaceableGroup(667633412);
                        BrowseEntryRemote.VideoFile videoFile2 = (BrowseEntryRemote.VideoFile) browseEntryRemote3;
                        String name4 = videoFile2.getName();
                        String resolvePath2 = WebDavBrowseKt.resolvePath(mutableState37, videoFile2.getName());
                        boolean booleanValue4 = WebDavBrowseKt.readBoolean(mutableState40);
                        // As in kind 1, the video action is rebuilt only when the key or the
                        // selection flag changes, although it also captures the entry and several
                        // states.
                        boolean changed16 = composerImpl6.changed(str5) | composerImpl6.changed(contains3);
                        Object rememberedValue13 = composerImpl6.rememberedValue();
                        if (changed16 || rememberedValue13 == empty) {
                            BrowseEntryAction videoFileAction2 = new BrowseEntryAction(str5, contains3, videoFile2, mutableState40, mutableState38, mutableState37, this.openAction, this.navigator, mutableState39, this.auxState, this.webDavState, this.context, this.extraItems);
                            composerImpl6.updateRememberedValue(videoFileAction2);
                            rememberedValue13 = videoFileAction2;
                        }
                        Function0 actionCallback7 = (Function0) rememberedValue13;
                        boolean changed17 = composerImpl6.changedInstance(browseEntryRemote3) | composerImpl6.changed(str5);
                        Object rememberedValue14 = composerImpl6.rememberedValue();
                        if (changed17 || rememberedValue14 == empty) {
                            VideoFileInfoTask videoFileInfoTask = new VideoFileInfoTask(videoFile2, str5, this.sourceState, this.thumbnailSetting, this.longPressState);
                            composerImpl6.updateRememberedValue(videoFileInfoTask);
                            rememberedValue14 = videoFileInfoTask;
                        }
                        // Videos get the movie icon and a null thumbnail reference, so no source
                        // lookup happens.
                        WebDavBrowseKt.DrawEntryIcon(name4, resolvePath2, contains3, booleanValue4, actionCallback7, (Function0) rememberedValue14, PaddingModifier.paddingSymmetric(companion2, 16.0f, 8.0f), null, ImageIcons.getMovieIcon(), composerImpl6, 1572864, 128);
                        composerImpl6.endReplaceableGroup();
                    } else {
                        composerImpl6.startReplaceableGroup(-777256074);
                        // The lower-cased Locale.ROOT extension again decides between the image
                        // and the file icon, and is part of the action's key.
                        String lowerCase2 = StringUtils2.substringAfterLast('.', browseEntryRemote3.getName(), "").toLowerCase(Locale.ROOT);
                        lowerCase2.getClass();
                        String name5 = browseEntryRemote3.getName();
                        String resolvePath3 = WebDavBrowseKt.resolvePath(mutableState37, browseEntryRemote3.getName());
                        boolean booleanValue5 = WebDavBrowseKt.readBoolean(mutableState40);
                        boolean changed18 = composerImpl6.changed(str5) | composerImpl6.changed(contains3) | composerImpl6.changedInstance(browseEntryRemote3) | composerImpl6.changed(lowerCase2);
                        boolean changed19 = composerImpl6.changedInstance(list) | changed18 | composerImpl6.changedInstance(coroutineScope);
                        // The checks are split into three chained booleans, but they are still
                        // evaluated with | so every changed() call consumes its slot.
                        boolean changed20 = composerImpl6.changedInstance(context) | changed19 | composerImpl6.changed(mutableState37) | composerImpl6.changed(suspendFunction2);
                        Object rememberedValue15 = composerImpl6.rememberedValue();
                        if (changed20 || rememberedValue15 == empty) {
                            MutableState mutableState49 = this.webDavState;
                            Context context5 = this.context;
                            MutableState mutableState50 = this.thumbnailEnabled;
                            List list4 = this.extraItems;
                            ComposeInvoker suspendFunction26 = this.openAction;
                            CoroutineScope coroutineScope6 = this.navigator;
                            MutableState mutableState52 = this.auxState;
                            BrowseEntryAction otherWebDavAction = new BrowseEntryAction(str5, contains3, browseEntryRemote3, mutableState50, mutableState38, mutableState37, suspendFunction26, coroutineScope6, mutableState39, mutableState52, mutableState49, context5, list4);
                            composerImpl6.updateRememberedValue(otherWebDavAction);
                            rememberedValue15 = otherWebDavAction;
                        }
                        Function0 actionCallback8 = (Function0) rememberedValue15;
                        boolean changed21 = composerImpl6.changedInstance(browseEntryRemote3) | composerImpl6.changed(str5);
                        Object rememberedValue16 = composerImpl6.rememberedValue();
                        if (changed21 || rememberedValue16 == empty) {
                            Function0 browseEntryAction34 = new BrowseEntryAction3(browseEntryRemote3, str5, this.sourceState, this.thumbnailSetting, this.longPressState, (byte) 3);
                            composerImpl6.updateRememberedValue(browseEntryAction34);
                            rememberedValue16 = browseEntryAction34;
                        }
                        Function0 actionCallback9 = (Function0) rememberedValue16;
                        Modifier paddingSymmetric8 = PaddingModifier.paddingSymmetric(companion2, 16.0f, 8.0f);
                        WebDavSourceEntity webDavSourceEntity5 = (WebDavSourceEntity) mutableState39.getValue();
                        // This is the same icon rule as kind 1: the image icon when the
                        // lower-cased extension is in IMAGE_EXTENSIONS, otherwise the generic file
                        // icon.
                        WebDavBrowseKt.DrawEntryIcon(name5, resolvePath3, contains3, booleanValue5, actionCallback8, actionCallback9, paddingSymmetric8, webDavSourceEntity5 != null ? BrowseEntryMapper.toEntry(webDavSourceEntity5.getId(), (String) mutableState37.getValue(), browseEntryRemote3) : null, MediaTypesKt.getIMAGE_EXTENSIONS().contains(lowerCase2) ? ImageIcons.imageSpec() : ReaderPrefs.fileSpec(), composerImpl6, 1572864, 0);
                        composerImpl6.endReplaceableGroup();
                    }
                    // Closes the outer item group. Every type branch above has already closed its
                    // own group and nodes.
                    composerImpl6.endReplaceableGroup();
                } else {
                    // Skips this item's slots when the scope and index are unchanged and nothing
                    // forces recomposition.
                    composerImpl6.skipToGroupEnd();
                }
                // The default branch returns Unit like the other kinds, so invoke always yields
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        }
    }
}
