package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.elroro.core.database.model.WebDavSourceEntity;
import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.MediaTypesKt;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

// 文件功能：浏览条目中文件夹/画廊/压缩包/视频/其他文件项的渲染
// kind：0、1 为 SMB 源，2 及其余为 WebDAV 源

public final class BrowseEntryItem implements Function4 {
    public final byte kind;
    public final Context context;
    public final List extraItems;
    public final MutableState keyState;
    public final List remotes;
    public final CoroutineScope navigator;
    public final MutableState longPressState;
    public final MutableState auxState;
    public final ComposeInvoker openAction;
    public final MutableState selectedKeys;
    public final MutableState smbSourceState;
    public final MutableState sourceState;
    public final MutableState thumbnailEnabled;
    public final MutableState thumbnailSetting;
    public final MutableState webDavState;

    /**
     * The constructor only stores its arguments. The caller must pass the states in this exact
     * order, because several of them share the MutableState type and a swap would still compile.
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
     * Dispatches on kind. Cases 0 and 2 are grid cells drawn through ChapterItemRow; case 1 and
     * default are list rows.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.kind;
        CoroutineScope coroutineScope = this.navigator;
        ComposeInvoker suspendFunction2 = this.openAction;
        Context context = this.context;
        List list = this.extraItems;
        Object empty = ComposerSentinels.EMPTY;
        switch (b) {
            case 0:
            case 1:
                // The SMB kinds wait in BrowseEntryItemUnbuilt.txt; nothing built creates them.
                throw new IllegalStateException("BrowseEntryItem kind " + b + " waits in BrowseEntryItemUnbuilt.txt");
            case 2: {
                LazyGridItemScope itemScope2 = (LazyGridItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                Composer composerImpl4 = (Composer) composer2;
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
                    // The WebDAV cases build the key with the WebDAV helper. Keys from the two
                    // sources are therefore built separately.
                    LibraryData buildRemoteEntry = WebDavBrowseKt.buildRemoteEntry(mutableState19, browseEntryRemote2);
                    String str3 = buildRemoteEntry != null ? (String) buildRemoteEntry.first : null;
                    MutableState mutableState20 = this.selectedKeys;
                    boolean contains2 = str3 != null ? ((Set) mutableState20.getValue()).contains(str3) : false;
                    boolean isDirectory2 = browseEntryRemote2 instanceof BrowseEntryRemote.Directory;
                    String label2;
                    if (isDirectory2) {
                        label2 = "文件夹";
                    } else if (browseEntryRemote2 instanceof BrowseEntryRemote.FolderGallery) {
                        label2 = ConcatBuilder.joinWithInt(((BrowseEntryRemote.FolderGallery) browseEntryRemote2).getPageCount(), "图片文件夹 · ", " 张");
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
                    // With no WebDAV source loaded the reference is null, and the cell shows the
                    // type icon only.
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
                        BrowseEntryAction browseEntryAction = new BrowseEntryAction(str3, contains2, browseEntryRemote2, mutableState23, mutableState20, mutableState19, suspendFunction23, coroutineScope3, mutableState22, mutableState24, mutableState25, context3, list3);
                        composerImpl4.updateRememberedValue(browseEntryAction);
                        rememberedValue3 = browseEntryAction;
                    }
                    Function0 actionCallback2 = (Function0) rememberedValue3;
                    boolean changed6 = composerImpl4.changedInstance(browseEntryRemote2) | composerImpl4.changed(str3);
                    Object rememberedValue4 = composerImpl4.rememberedValue();
                    if (changed6 || rememberedValue4 == empty) {
                        Function0 browseEntryAction33 = new BrowseEntryAction3(browseEntryRemote2, str3, this.smbSourceState, this.auxState, this.webDavState, (byte) 2);
                        composerImpl4.updateRememberedValue(browseEntryAction33);
                        rememberedValue4 = browseEntryAction33;
                    }
                    ColorTokenLoader.ChapterItemRow(name2, createWebDavRef, label2, contains2, booleanValue2, actionCallback2, (Function0) rememberedValue4, null, iconSpec2, composerImpl4, 0);
                    composerImpl4.endReplaceableGroup();
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // WebDAV list row. It mirrors renderEntry step for step, with the WebDAV helpers
                // and references in place of the SMB ones.
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue6 = ((Number) obj4).intValue();
                Alignment.Vertical centerVertically = Alignments.centerVertically;
                Composer composerImpl6 = (Composer) composer3;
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
                    String str5 = buildRemoteEntry2 != null ? (String) buildRemoteEntry2.first : null;
                    MutableState mutableState38 = this.selectedKeys;
                    boolean contains3 = str5 != null ? ((Set) mutableState38.getValue()).contains(str5) : false;
                    boolean z = browseEntryRemote3 instanceof BrowseEntryRemote.Directory;
                    Modifier.Companion companion2 = Modifier.Companion;
                    Arrangement.Horizontal start2 = Arrangements.start;
                    MutableState mutableState39 = this.smbSourceState;
                    MutableState mutableState40 = this.thumbnailEnabled;
                    if (z) {
                        composerImpl6.startReplaceableGroup(667444798);
                        Modifier fillWidth3 = SizeModifiers.fillMaxWidth(companion2, 1.0f);
                        boolean changed7 = composerImpl6.changedInstance(browseEntryRemote3) | composerImpl6.changed(str5);
                        Object rememberedValue5 = composerImpl6.rememberedValue();
                        if (changed7 || rememberedValue5 == empty) {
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
                            rememberedValue6 = new DirectorySelectionAction(str5, contains3, directory2, mutableState41, mutableState38, mutableState37);
                            composerImpl6.updateRememberedValue(rememberedValue6);
                        }
                        Modifier paddingSymmetric5 = IconBuilder.padding(BackgroundModifiers.clickable(fillWidth3, actionCallback3, (Function0) rememberedValue6, 239), 16.0f, 12.0f);
                        MeasurePolicy rowPolicy4 = RowLayouts.rowMeasurePolicy(start2, centerVertically, composerImpl6, 48);
                        int hashCode4 = Long.hashCode(composerImpl6.getCompoundKeyHash());
                        CompositionLocalMap localMap4 = composerImpl6.getCurrentCompositionLocalMap();
                        Modifier materialize4 = BackgroundModifiers.materialize(composerImpl6, paddingSymmetric5);
                        Function0 nodeFactory3 = PreferenceKeys.constructor;
                        composerImpl6.startReusableNode();
                        if (composerImpl6.getInserting()) {
                            composerImpl6.createNode(nodeFactory3);
                        } else {
                            composerImpl6.useNode();
                        }
                        NodeUpdater.set(composerImpl6, PreferenceKeys.setMeasurePolicy, rowPolicy4);
                        NodeUpdater.set(composerImpl6, PreferenceKeys.setLocals, localMap4);
                        Function2 key6 = PreferenceKeys.SET_KEY_HASH;
                        if (composerImpl6.getInserting() || !Intrinsics.areEqual(composerImpl6.rememberedValue(), Integer.valueOf(hashCode4))) {
                            NodeUpdater.updateKeyHash(hashCode4, composerImpl6, hashCode4, key6);
                        }
                        NodeUpdater.set(composerImpl6, PreferenceKeys.setModifier, materialize4);
                        // Both toggle branches open a group, so the slot layout stays aligned
                        // whether or not selection mode is on.
                        if (WebDavBrowseKt.readBoolean(mutableState40) && str5 != null) {
                            composerImpl6.startReplaceableGroup(728572690);
                            boolean changed9 = composerImpl6.changed(contains3) | composerImpl6.changed(str5);
                            Object rememberedValue7 = composerImpl6.rememberedValue();
                            if (changed9 || rememberedValue7 == empty) {
                                rememberedValue7 = new SelectionToggle(contains3, str5, this.selectedKeys, (byte) 2);
                                composerImpl6.updateRememberedValue(rememberedValue7);
                            }
                            ControlContract.checkbox(contains3, (ValueCallback) rememberedValue7, SizeModifiers.sizeDp(companion2, 24.0f), false, null, composerImpl6, 384, 56);
                            UiHelpers.ComposeNodeContent(composerImpl6, SizeModifiers.widthDp(companion2, 8.0f));
                            composerImpl6.endReplaceableGroup();
                        } else {
                            composerImpl6.startReplaceableGroup(728953246);
                            composerImpl6.endReplaceableGroup();
                        }
                        Modifier thumbnailModifier4 = SizeModifiers.sizeDp(companion2, 56.0f);
                        // In this branch smbSourceState is read as a WebDAV source entity. The
                        // cast fails if it holds any other type.
                        WebDavSourceEntity webDavSourceEntity2 = (WebDavSourceEntity) mutableState39.getValue();
                        ColorTokenLoader.BookCoverImage(webDavSourceEntity2 != null ? BrowseEntryMapper.toEntry(webDavSourceEntity2.getId(), (String) mutableState37.getValue(), browseEntryRemote3) : null, thumbnailModifier4, ColorTokenLoader.getFolderIcon(), 0.0f, composerImpl6, 48, 8);
                        UiHelpers.ComposeNodeContent(composerImpl6, SizeModifiers.widthDp(companion2, 12.0f));
                        ReaderToast.show(((BrowseEntryRemote.Directory) browseEntryRemote3).getName(), new LayoutWeightElement(1.0f, true), 0L, TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 3072, 0, 131060);
                        composerImpl6.endNode();
                        composerImpl6.endReplaceableGroup();
                    } else if (browseEntryRemote3 instanceof BrowseEntryRemote.FolderGallery) {
                        composerImpl6.startReplaceableGroup(667517440);
                        Modifier fillWidth4 = SizeModifiers.fillMaxWidth(companion2, 1.0f);
                        boolean changed10 = composerImpl6.changedInstance(browseEntryRemote3) | composerImpl6.changed(str5);
                        Object rememberedValue8 = composerImpl6.rememberedValue();
                        if (changed10 || rememberedValue8 == empty) {
                            Function0 folderGalleryNameUpdater = new FolderGalleryNameUpdater((BrowseEntryRemote.FolderGallery) browseEntryRemote3, str5, this.sourceState, this.thumbnailSetting, this.longPressState);
                            composerImpl6.updateRememberedValue(folderGalleryNameUpdater);
                            rememberedValue8 = folderGalleryNameUpdater;
                        }
                        Function0 actionCallback4 = (Function0) rememberedValue8;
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
                            BrowseEntryAction folderGallerySelectionAction = new BrowseEntryAction(str5, contains3, folderGallery3, mutableState43, mutableState38, mutableState37, suspendFunction24, coroutineScope4, mutableState39, mutableState45, mutableState46, context4, this.extraItems);
                            composerImpl6.updateRememberedValue(folderGallerySelectionAction);
                            rememberedValue9 = folderGallerySelectionAction;
                        }
                        Modifier paddingSymmetric6 = IconBuilder.padding(BackgroundModifiers.clickable(fillWidth4, actionCallback4, (Function0) rememberedValue9, 239), 16.0f, 8.0f);
                        MeasurePolicy rowPolicy5 = RowLayouts.rowMeasurePolicy(start2, centerVertically, composerImpl6, 48);
                        int hashCode5 = Long.hashCode(composerImpl6.getCompoundKeyHash());
                        CompositionLocalMap localMap5 = composerImpl6.getCurrentCompositionLocalMap();
                        Modifier materialize5 = BackgroundModifiers.materialize(composerImpl6, paddingSymmetric6);
                        Function0 nodeFactory4 = PreferenceKeys.constructor;
                        composerImpl6.startReusableNode();
                        if (composerImpl6.getInserting()) {
                            composerImpl6.createNode(nodeFactory4);
                        } else {
                            composerImpl6.useNode();
                        }
                        Function2 key7 = PreferenceKeys.setMeasurePolicy;
                        NodeUpdater.set(composerImpl6, key7, rowPolicy5);
                        Function2 key8 = PreferenceKeys.setLocals;
                        NodeUpdater.set(composerImpl6, key8, localMap5);
                        Function2 key9 = PreferenceKeys.SET_KEY_HASH;
                        if (composerImpl6.getInserting() || !Intrinsics.areEqual(composerImpl6.rememberedValue(), Integer.valueOf(hashCode5))) {
                            NodeUpdater.updateKeyHash(hashCode5, composerImpl6, hashCode5, key9);
                        }
                        Function2 key10 = PreferenceKeys.setModifier;
                        NodeUpdater.set(composerImpl6, key10, materialize5);
                        if (WebDavBrowseKt.readBoolean(mutableState40) && str5 != null) {
                            composerImpl6.startReplaceableGroup(287584073);
                            boolean changed13 = composerImpl6.changed(contains3) | composerImpl6.changed(str5);
                            Object rememberedValue10 = composerImpl6.rememberedValue();
                            if (changed13 || rememberedValue10 == empty) {
                                rememberedValue10 = new SelectionToggle(contains3, str5, this.selectedKeys, (byte) 3);
                                composerImpl6.updateRememberedValue(rememberedValue10);
                            }
                            ControlContract.checkbox(contains3, (ValueCallback) rememberedValue10, SizeModifiers.sizeDp(companion2, 24.0f), false, null, composerImpl6, 384, 56);
                            UiHelpers.ComposeNodeContent(composerImpl6, SizeModifiers.widthDp(companion2, 8.0f));
                            composerImpl6.endReplaceableGroup();
                        } else {
                            composerImpl6.startReplaceableGroup(287964629);
                            composerImpl6.endReplaceableGroup();
                        }
                        Modifier thumbnailModifier5 = SizeModifiers.sizeDp(companion2, 56.0f);
                        WebDavSourceEntity webDavSourceEntity3 = (WebDavSourceEntity) mutableState39.getValue();
                        ColorTokenLoader.BookCoverImage(webDavSourceEntity3 != null ? BrowseEntryMapper.toEntry(webDavSourceEntity3.getId(), (String) mutableState37.getValue(), browseEntryRemote3) : null, thumbnailModifier5, ColorTokenLoader.getFolderIcon(), 0.0f, composerImpl6, 48, 8);
                        UiHelpers.ComposeNodeContent(composerImpl6, SizeModifiers.widthDp(companion2, 12.0f));
                        Modifier weightedPadding2 = new LayoutWeightElement(1.0f, true);
                        MeasurePolicy columnPolicy2 = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl6, 0);
                        int hashCode6 = Long.hashCode(composerImpl6.getCompoundKeyHash());
                        CompositionLocalMap localMap6 = composerImpl6.getCurrentCompositionLocalMap();
                        Modifier materialize6 = BackgroundModifiers.materialize(composerImpl6, weightedPadding2);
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
                        ReaderToast.show(folderGallery4.getName(), null, 0L, TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 3072, 0, 131062);
                        String pageCountText2 = ConcatBuilder.joinWithInt(folderGallery4.getPageCount(), "图片文件夹 · ", " 张");
                        long smallFontSize2 = TextUnits.sp(11);
                        ReaderToast.show(pageCountText2, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl6.consume(ColorSchemeKt.getLocalColorScheme())), smallFontSize2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 3072, 0, 131058);
                        // Closes the column node, then the row node, then the folder-gallery
                        // group, in that order.
                        composerImpl6.endNode();
                        composerImpl6.endNode();
                        composerImpl6.endReplaceableGroup();
                    } else if (browseEntryRemote3 instanceof BrowseEntryRemote.ArchiveGallery) {
                        composerImpl6.startReplaceableGroup(667593955);
                        BrowseEntryRemote.ArchiveGallery archiveGallery2 = (BrowseEntryRemote.ArchiveGallery) browseEntryRemote3;
                        String name3 = archiveGallery2.getName();
                        String resolvePath = WebDavBrowseKt.resolvePath(mutableState37, archiveGallery2.getFileName());
                        boolean booleanValue3 = WebDavBrowseKt.readBoolean(mutableState40);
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
                            Function0 archiveGalleryInfoAction = new BrowseEntryAction3(archiveGallery2, str5, this.sourceState, this.thumbnailSetting, this.longPressState, (byte) 3);
                            composerImpl6.updateRememberedValue(archiveGalleryInfoAction);
                            rememberedValue12 = archiveGalleryInfoAction;
                        }
                        Function0 actionCallback6 = (Function0) rememberedValue12;
                        Modifier paddingSymmetric7 = IconBuilder.padding(companion2, 16.0f, 8.0f);
                        WebDavSourceEntity webDavSourceEntity4 = (WebDavSourceEntity) mutableState39.getValue();
                        WebDavBrowseKt.DrawEntryIcon(name3, resolvePath, contains3, booleanValue3, actionCallback5, actionCallback6, paddingSymmetric7, webDavSourceEntity4 != null ? BrowseEntryMapper.toEntry(webDavSourceEntity4.getId(), (String) mutableState37.getValue(), browseEntryRemote3) : null, ImageIcons.imageSpec(), composerImpl6, 1572864, 0);
                        composerImpl6.endReplaceableGroup();
                    } else if (browseEntryRemote3 instanceof BrowseEntryRemote.VideoFile) {
                        composerImpl6.startReplaceableGroup(667633412);
                        BrowseEntryRemote.VideoFile videoFile2 = (BrowseEntryRemote.VideoFile) browseEntryRemote3;
                        String name4 = videoFile2.getName();
                        String resolvePath2 = WebDavBrowseKt.resolvePath(mutableState37, videoFile2.getName());
                        boolean booleanValue4 = WebDavBrowseKt.readBoolean(mutableState40);
                        boolean changed16 = composerImpl6.changed(str5) | composerImpl6.changed(contains3);
                        Object rememberedValue13 = composerImpl6.rememberedValue();
                        if (changed16 || rememberedValue13 == empty) {
                            // The byte marks the WebDAV list variant; the SMB list uses 0.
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
                        WebDavBrowseKt.DrawEntryIcon(name4, resolvePath2, contains3, booleanValue4, actionCallback7, (Function0) rememberedValue14, IconBuilder.padding(companion2, 16.0f, 8.0f), null, ImageIcons.getMovieIcon(), composerImpl6, 1572864, 128);
                        composerImpl6.endReplaceableGroup();
                    } else {
                        composerImpl6.startReplaceableGroup(-777256074);
                        // The extension is lowercased once and reused both for the icon lookup and
                        // as a tracked input of the action.
                        String lowerCase2 = StringUtils2.substringAfterLast('.', browseEntryRemote3.getName(), "").toLowerCase(Locale.ROOT);
                        lowerCase2.getClass();
                        String name5 = browseEntryRemote3.getName();
                        String resolvePath3 = WebDavBrowseKt.resolvePath(mutableState37, browseEntryRemote3.getName());
                        boolean booleanValue5 = WebDavBrowseKt.readBoolean(mutableState40);
                        boolean changed18 = composerImpl6.changed(str5) | composerImpl6.changed(contains3) | composerImpl6.changedInstance(browseEntryRemote3) | composerImpl6.changed(lowerCase2);
                        boolean changed19 = composerImpl6.changedInstance(list) | changed18 | composerImpl6.changedInstance(coroutineScope);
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
                        Modifier paddingSymmetric8 = IconBuilder.padding(companion2, 16.0f, 8.0f);
                        WebDavSourceEntity webDavSourceEntity5 = (WebDavSourceEntity) mutableState39.getValue();
                        WebDavBrowseKt.DrawEntryIcon(name5, resolvePath3, contains3, booleanValue5, actionCallback8, actionCallback9, paddingSymmetric8, webDavSourceEntity5 != null ? BrowseEntryMapper.toEntry(webDavSourceEntity5.getId(), (String) mutableState37.getValue(), browseEntryRemote3) : null, MediaTypesKt.getIMAGE_EXTENSIONS().contains(lowerCase2) ? ImageIcons.imageSpec() : ReaderPrefs.fileSpec(), composerImpl6, 1572864, 0);
                        composerImpl6.endReplaceableGroup();
                    }
                    // Closes the per-entry group opened at the start of this case.
                    composerImpl6.endReplaceableGroup();
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
