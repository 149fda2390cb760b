/*
 * Draws one row of a remote browse listing for the entry at the given index, in one of two
 * variants chosen by caseIndex. With 0, it reads sourceState as an SmbSourceEntity and uses the
 * Smb key, finder and path-builder types. With any other value, it reads it as a
 * WebDavSourceEntity and uses the WebDav ones. Each row remembers a state holding a cover-image
 * key built from the source id, rootPath and entry kind, and hands that state to a remembered
 * finder run through AppSettings.launchedEffect. It then emits a clickable row with the cover, a
 * spacer, the name and an optional relative-path line.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import com.elroro.core.database.model.SmbSourceEntity;
import com.elroro.core.database.model.WebDavSourceEntity;
import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.MediaTypesKt;
import com.sydedex.elroro.library.ZipAsDirListing;

import java.util.List;
import java.util.Locale;

public final class BrowseEntryRowLambda implements ComposeFunction4 {
    /**
     * Picks the variant in invoke: 0 for SMB, anything else for WebDAV.
     */
    public final byte caseIndex;
    public final ComposeInvoker navigator;
    /**
     * Indexed by the row index passed to invoke; an index outside the list makes List.get throw.
     */
    public final List entries;
    /**
     * Passed to the path builder and part of its remember key, so a different holder here rebuilds
     * the click handler.
     */
    public final MutableValueState listState;
    /**
     * Coroutine scope handed to the path builder; a different instance rebuilds the click handler.
     */
    public final CoroutineScope source;
    /**
     * Holds an SmbSourceEntity in variant 0 and a WebDavSourceEntity otherwise; any other non-null
     * type makes the cast in invoke throw ClassCastException, and null means no source, so every
     * entry gets a null image key.
     */
    public final MutableValueState sourceState;
    /**
     * Root path string that every image key and click handler is built under.
     */
    public final MutableValueState rootPath;
    /**
     * Passed only to the finder.
     */
    public final MutableValueState coverState;
    /**
     * This holder and the next three are passed only to the path builder.
     */
    public final MutableValueState dirState;
    public final MutableValueState searchKey;
    public final MutableValueState selectionState;
    public final MutableValueState menuState;

    /**
     * Arguments map in a different order from the fields: list, listState, scope, navigator, then
     * sourceState, rootPath, coverState, dirState, searchKey, selectionState, menuState, and last
     * the variant byte.
     */
    public BrowseEntryRowLambda(List list, MutableValueState mutableState, CoroutineScope coroutineContextOwner, ComposeInvoker composeInvoker, MutableValueState mutableState2, MutableValueState mutableState3, MutableValueState mutableState4, MutableValueState mutableState5, MutableValueState mutableState6, MutableValueState mutableState7, MutableValueState mutableState8, byte b) {
        this.caseIndex = b;
        this.entries = list;
        this.listState = mutableState;
        this.source = coroutineContextOwner;
        this.navigator = composeInvoker;
        this.sourceState = mutableState2;
        this.rootPath = mutableState3;
        this.coverState = mutableState4;
        this.dirState = mutableState5;
        this.searchKey = mutableState6;
        this.selectionState = mutableState7;
        this.menuState = mutableState8;
    }

    /**
     * Arguments are the item scope, the row index as a Number, the Composer and an int of change
     * flags; both branches return Unit and differ only in the source types they cast to and
     * construct.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.caseIndex;
        ComposeInvoker navigator = this.navigator;
        CoroutineScope source = this.source;
        Modifier.Companion companion = Modifier.Companion;
        ReadableState mutableState3 = this.rootPath;
        List list = this.entries;
        // Flag for an unchanged scope argument, used only by the default branch; case 0 writes the
        // literal 2 instead.
        int i1 = 2;
        // Value a remembered slot holds before its first write, so each remember block below also
        // runs on first composition.
        SlotMarker empty = WebDavTransfer.EMPTY;
        switch (b) {
            case 0: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composerScope = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Unless the caller already set bits under mask 6, add 4 when the scope changed
                // and 2 when not; the index gets 32 or 16 the same way. Example: incoming flags 0,
                // a changed scope and the same index give 4 | 16 = 20.
                int i = (intValue2 & 6) == 0 ? intValue2 | (((Composer) composerScope).changed(flowBuilder) ? 4 : 2) : intValue2;
                if ((intValue2 & 48) == 0) {
                    i |= ((Composer) composerScope).changedInt(intValue) ? 32 : 16;
                }
                Composer composer = (Composer) composerScope;
                // Skipping is allowed only when the flags masked with 147 equal 146, which needs
                // both unchanged codes (2 and 16) plus bit 128 from the caller; for the example 20
                // & 147 = 16, so true is passed and the body runs.
                if (!composer.shouldExecute((i & 147) != 146, i & 1)) {
                    // A skipped row must emit nothing further, so it returns straight after moving
                    // to the group end.
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                BrowseEntryRemote entryRemote = (BrowseEntryRemote) list.get(intValue);
                composer.startGroup(-146682809);
                // Lower-case extension after the last dot, or empty when there is none: "Vol1.CBZ"
                // gives "cbz". Locale.ROOT keeps the result independent of the device language.
                String lowerCase = StringHelpers.substringAfterLast('.', entryRemote.getName(), "").toLowerCase(Locale.ROOT);
                boolean isDirectory = entryRemote instanceof BrowseEntryRemote.Directory;
                // Icon passed to the cover: folder for directories and folder galleries, movie for
                // video files, the default icon for everything else.
                VectorIcon folderIcon = isDirectory ? MangaUiUtils.getFolderIcon() : entryRemote instanceof BrowseEntryRemote.FolderGallery ? MangaUiUtils.getFolderIcon() : entryRemote instanceof BrowseEntryRemote.VideoFile ? ReaderUtils.getMovieIcon() : ComparatorFactory.getDefaultIcon();
                MutableValueState mutableState4 = this.sourceState;
                SmbSourceEntity smbSourceEntity = (SmbSourceEntity) mutableState4.getValue();
                // Null when no source is selected, which forces a null image key below.
                Long sourceId = smbSourceEntity != null ? smbSourceEntity.getId() : null;
                // Uses | rather than || so every changed call runs; each call records its argument
                // in the composer's slots, and short-circuiting would shift the slots read later.
                boolean changed = composer.changed(entryRemote) | composer.changed(sourceId);
                Object rememberedValue3 = composer.rememberedValue();
                // The key state is rebuilt only when the entry or source id changes, or on first
                // composition; a change of rootPath alone keeps the old key.
                if (changed || rememberedValue3 == empty) {
                    // Cover image key of the entry, or null when it has no image to show
                    Object imageKey;
                    // Key kinds by entry: a Directory or FolderGallery with an image cover name
                    // gets a file key, or an archive key when the gallery path has a zip root. An
                    // ArchiveGallery always gets an archive key on its file. A RegularFile gets a
                    // file key only when its own name is an image. Every other entry gets null.
                    if (sourceId != null) {
                        long longValue = sourceId.longValue();
                        String rootPath = (String) mutableState3.getValue();
                        if (isDirectory) {
                            BrowseEntryRemote.Directory directory = (BrowseEntryRemote.Directory) entryRemote;
                            String coverFileName = directory.getCoverFileName();
                            // A missing cover, or a cover name that is not an image, leaves the
                            // directory without a key.
                            if (coverFileName != null && MediaTypesKt.isImageFileName(coverFileName)) {
                                String path = SmbPaths.join(SmbPaths.join(rootPath, directory.getRelativeName()), coverFileName);
                                imageKey = new SmbFileImageKey(longValue, path);
                            } else {
                                imageKey = null;
                            }
                        } else if (!(entryRemote instanceof BrowseEntryRemote.FolderGallery)) {
                            if (entryRemote instanceof BrowseEntryRemote.ArchiveGallery) {
                                BrowseEntryRemote.ArchiveGallery gallery = (BrowseEntryRemote.ArchiveGallery) entryRemote;
                                // rootPath joined with the parent relative name and then the
                                // archive file name.
                                String path = SmbPaths.join(rootPath,
                                        SmbPaths.join(gallery.getParentRelativeName(), gallery.getFileName()));
                                imageKey = new SmbArchiveImageKey(longValue, path);
                            } else if (entryRemote instanceof BrowseEntryRemote.RegularFile
                                    && MediaTypesKt.isImageFileName(((BrowseEntryRemote.RegularFile) entryRemote).getFileName())) {
                                String path = SmbPaths.join(rootPath, ((BrowseEntryRemote.RegularFile) entryRemote).getFileName());
                                imageKey = new SmbFileImageKey(longValue, path);
                            } else {
                                imageKey = null;
                            }
                        } else {
                            BrowseEntryRemote.FolderGallery gallery = (BrowseEntryRemote.FolderGallery) entryRemote;
                            String coverFileName = gallery.getCoverFileName();
                            if (coverFileName == null || !MediaTypesKt.isImageFileName(coverFileName)) {
                                imageKey = null;
                            } else {
                                // Backslashes become '/' first, so the zip check and the '/'
                                // splits below see one separator style: a\b.zip\c becomes
                                // a/b.zip/c.
                                String relative = StringReplacements.replace(gallery.getRelativeName(), '\\', '/');
                                // A null zip root means the relative path is addressed as plain
                                // files rather than through an archive.
                                if (ZipAsDirListing.INSTANCE.zipFileRootName(relative) == null) {
                                    // Splits the relative path at its last '/': for a/b/c, a/b is
                                    // joined under rootPath and c is appended; with no '/' both
                                    // parts fall back to the whole string.
                                    String path = SmbPaths.join(SmbPaths.join(rootPath, StringHelpers.substringBeforeLast('/', relative, relative)), StringHelpers.substringAfterLast('/', relative, relative));
                                    imageKey = new SmbFileImageKey(longValue, path);
                                } else {
                                    // A folder gallery inside a zip is read through the archive
                                    String path = SmbPaths.join(rootPath, StringHelpers.substringBefore('/', relative, relative));
                                    imageKey = new SmbArchiveImageKey(longValue, path);
                                }
                            }
                        }
                    } else {
                        imageKey = null;
                    }
                    // Wrapped in a mutable state so the finder gets a shared holder, and the cover
                    // reads its current value on each composition.
                    rememberedValue3 = StateWriter.mutableStateOf(imageKey);
                    composer.updateRememberedValue(rememberedValue3);
                }
                MutableValueState mutableState5 = (MutableValueState) rememberedValue3;
                // The finder is rebuilt when the key state object, the source id or the entry
                // instance changes.
                boolean changed2 = composer.changed(mutableState5) | composer.changed(sourceId) | composer.changedInstance(entryRemote);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed2 || rememberedValue4 == empty) {
                    // Receives the key state, sourceState, rootPath and coverState holders
                    // themselves, not their current values.
                    rememberedValue4 = new SmbFirstImageFinder(sourceId, entryRemote, mutableState5, mutableState4, this.rootPath, this.coverState, null);
                    composer.updateRememberedValue(rememberedValue4);
                }
                // Runs the remembered finder, with the entry and source id passed alongside it.
                AppSettings.launchedEffect(entryRemote, sourceId, (ComposeInvoker) rememberedValue4, composer);
                Modifier rowModifier = PaddingModifier.withPadding(companion, 1.0f);
                boolean changedInstance = composer.changedInstance(entryRemote);
                MutableValueState mutableState6 = this.listState;
                boolean changed3 = changedInstance | composer.changed(mutableState6);
                boolean changedInstance2 = composer.changedInstance(source) | changed3;
                // Click handler keys are the entry instance, listState, scope, navigator and
                // extension; a change in any of them rebuilds the handler.
                boolean changed4 = composer.changed(navigator) | changedInstance2 | composer.changed(lowerCase);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed4 || rememberedValue5 == empty) {
                    rememberedValue5 = new SmbBrowsePathBuilder(entryRemote, lowerCase, this.rootPath, this.dirState, this.searchKey, this.selectionState, this.menuState, mutableState6, this.source, mutableState4, this.navigator);
                    composer.updateRememberedValue(rememberedValue5);
                }
                // Order is outer padding of 1, then the click area, then padding of 16 and 10
                // inside it, so taps on the inner padding still reach the handler.
                Modifier m = IconBuilder.withPaddingHv(ApkFiles.clickable(rowModifier, null, (Function0) rememberedValue5, 255), 16.0f, 10.0f);
                VerticalBias verticalBias = Key2.TopIconBias;
                RowStyle rememberStyle2 = RowStyles.rememberStyle(ColorTokens.TopOrStart, verticalBias, composer, 48);
                int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                ComposeState2 currentState = composer.currentState();
                Modifier materialize = ComposedModifierKt.materializeModifier(composer, m);
                SettingsPreference settingsPreference = PreferenceKeys.constructor;
                // Opens the row node: it is created when inserting and reused on recomposition,
                // then its style, current state, compound key hash and materialized modifier are
                // written in that order.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(settingsPreference);
                } else {
                    composer.useNode();
                }
                StateWriter.write(composer, PreferenceKeys.painterKey, rememberStyle2);
                StateWriter.write(composer, PreferenceKeys.densityKey, currentState);
                ComposeKey composeKey = PreferenceKeys.hashKey;
                // The hash is written only when inserting or when the stored value differs from
                // it.
                if (composer.getInserting() || !ObjectsUtil.matches(composer.rememberedValue(), hashCode)) {
                    ComposerStore.updateValue(hashCode, composer, hashCode, composeKey);
                }
                StateWriter.write(composer, PreferenceKeys.modifierKey, materialize);
                // Cover at size 56, given the key state's current value and the icon chosen above.
                MangaUiUtils.BookCoverImage((SourceQuery) mutableState5.getValue(), PaddingModifier.withSize(companion, 56.0f), folderIcon, 0.0f, composer, 48, 8);
                Spacers.spacer(composer, PaddingModifier.withPaddingAll(companion, 12.0f));
                // Second node, a column for the name and the optional subtitle, opened the same
                // way as the row.
                ColumnStyle columnStyle = ColumnStyles.rememberStyle(ColorTokens.Top, Key2.StartBias, composer, 0);
                int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
                ComposeState2 currentState2 = composer.currentState();
                Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(settingsPreference);
                } else {
                    composer.useNode();
                }
                StateWriter.write(composer, PreferenceKeys.painterKey, columnStyle);
                StateWriter.write(composer, PreferenceKeys.densityKey, currentState2);
                if (composer.getInserting() || !ObjectsUtil.matches(composer.rememberedValue(), hashCode2)) {
                    ComposerStore.updateValue(hashCode2, composer, hashCode2, composeKey);
                }
                StateWriter.write(composer, PreferenceKeys.modifierKey, materialize2);
                // Entry name at 14 sp.
                ActionButton.text(entryRemote.getName(), null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3072, 3072, 122870);
                // Subtitle is the relative name of a Directory or FolderGallery, or the parent
                // relative name of an ArchiveGallery; every other entry gets an empty string and
                // no subtitle.
                String relativeName = isDirectory ? ((BrowseEntryRemote.Directory) entryRemote).getRelativeName() : entryRemote instanceof BrowseEntryRemote.ArchiveGallery ? ((BrowseEntryRemote.ArchiveGallery) entryRemote).getParentRelativeName() : entryRemote instanceof BrowseEntryRemote.FolderGallery ? ((BrowseEntryRemote.FolderGallery) entryRemote).getRelativeName() : "";
                if (relativeName.length() > 0) {
                    // Each branch opens its own keyed group, even the empty one, so the composer
                    // can tell the two shapes apart across recompositions.
                    composer.startGroup(-685488954);
                    long sp = TextUnitKt.getSp(11);
                    // Subtitle at 11 sp, colored from the ThemeColors consumed through
                    // LocalTextSize.
                    ActionButton.text(relativeName, null, ((ThemeColors) composer.consume(LocalTextSize.current)).color, sp, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3072, 3072, 122866);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-685365853);
                    composer.endGroup(false);
                }
                // The two endGroup(true) calls match the two startReusableNode calls, column
                // first, and endGroup(false) closes the group opened after the entry lookup; these
                // counts must stay balanced.
                composer.endGroup(true);
                composer.endGroup(true);
                composer.endGroup(false);
                return Unit.INSTANCE;
            }
            // Same steps as case 0 with WebDAV types: sourceState is cast to WebDavSourceEntity,
            // and keys, finder and click handler come from the WebDav types and BrowsePathBuilder.
            default: {
                FlowBuilder flowBuilder2 = (FlowBuilder) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composerScope2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                // Flag handling matches case 0, with i1 supplying the 2 for an unchanged scope.
                int i2 = (intValue4 & 6) == 0 ? intValue4 | (((Composer) composerScope2).changed(flowBuilder2) ? 4 : i1) : intValue4;
                if ((intValue4 & 48) == 0) {
                    i2 |= ((Composer) composerScope2).changedInt(intValue3) ? 32 : 16;
                }
                int i3 = i2 & 1;
                Composer composer2 = (Composer) composerScope2;
                if (!composer2.shouldExecute((i2 & 147) != 146, i3)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                BrowseEntryRemote entryRemote2 = (BrowseEntryRemote) list.get(intValue3);
                composer2.startGroup(-1300353537);
                String lowerCase2 = StringHelpers.substringAfterLast('.', entryRemote2.getName(), "").toLowerCase(Locale.ROOT);
                boolean isDirectory2 = entryRemote2 instanceof BrowseEntryRemote.Directory;
                VectorIcon folderIcon2 = isDirectory2 ? MangaUiUtils.getFolderIcon() : entryRemote2 instanceof BrowseEntryRemote.FolderGallery ? MangaUiUtils.getFolderIcon() : entryRemote2 instanceof BrowseEntryRemote.VideoFile ? ReaderUtils.getMovieIcon() : ComparatorFactory.getDefaultIcon();
                MutableValueState mutableState7 = this.sourceState;
                WebDavSourceEntity webDavSourceEntity = (WebDavSourceEntity) mutableState7.getValue();
                Long sourceId2 = webDavSourceEntity != null ? webDavSourceEntity.getId() : null;
                boolean changed5 = composer2.changed(entryRemote2) | composer2.changed(sourceId2);
                Object rememberedValue6 = composer2.rememberedValue();
                if (changed5 || rememberedValue6 == empty) {
                    // Cover image key of the entry, or null when it has no image to show
                    Object imageKey;
                    if (sourceId2 != null) {
                        long longValue = sourceId2.longValue();
                        String rootPath = (String) mutableState3.getValue();
                        // Branches test FolderGallery before ArchiveGallery and write the zip
                        // check the other way round, but each entry kind ends with the same key
                        // kind as in case 0.
                        if (isDirectory2) {
                            BrowseEntryRemote.Directory directory = (BrowseEntryRemote.Directory) entryRemote2;
                            String coverFileName = directory.getCoverFileName();
                            if (coverFileName != null && MediaTypesKt.isImageFileName(coverFileName)) {
                                String path = WebDavPaths.join(WebDavPaths.join(rootPath, directory.getRelativeName()), coverFileName);
                                imageKey = new WebDavFileImageKey(longValue, path);
                            } else {
                                imageKey = null;
                            }
                        } else if (entryRemote2 instanceof BrowseEntryRemote.FolderGallery) {
                            BrowseEntryRemote.FolderGallery gallery = (BrowseEntryRemote.FolderGallery) entryRemote2;
                            String coverFileName = gallery.getCoverFileName();
                            if (coverFileName != null && MediaTypesKt.isImageFileName(coverFileName)) {
                                String relative = StringReplacements.replace(gallery.getRelativeName(), '\\', '/');
                                if (ZipAsDirListing.INSTANCE.zipFileRootName(relative) != null) {
                                    // A folder gallery inside a zip is read through the archive
                                    String path = WebDavPaths.join(rootPath, StringHelpers.substringBefore('/', relative, relative));
                                    imageKey = new WebDavArchiveImageKey(longValue, path);
                                } else {
                                    String path = WebDavPaths.join(WebDavPaths.join(rootPath, StringHelpers.substringBeforeLast('/', relative, relative)), StringHelpers.substringAfterLast('/', relative, relative));
                                    imageKey = new WebDavFileImageKey(longValue, path);
                                }
                            } else {
                                imageKey = null;
                            }
                        } else if (entryRemote2 instanceof BrowseEntryRemote.ArchiveGallery) {
                            BrowseEntryRemote.ArchiveGallery gallery = (BrowseEntryRemote.ArchiveGallery) entryRemote2;
                            String path = WebDavPaths.join(rootPath,
                                    WebDavPaths.join(gallery.getParentRelativeName(), gallery.getFileName()));
                            imageKey = new WebDavArchiveImageKey(longValue, path);
                        } else if (entryRemote2 instanceof BrowseEntryRemote.RegularFile
                                && MediaTypesKt.isImageFileName(((BrowseEntryRemote.RegularFile) entryRemote2).getFileName())) {
                            String path = WebDavPaths.join(rootPath, ((BrowseEntryRemote.RegularFile) entryRemote2).getFileName());
                            imageKey = new WebDavFileImageKey(longValue, path);
                        } else {
                            imageKey = null;
                        }
                    } else {
                        imageKey = null;
                    }
                    rememberedValue6 = StateWriter.mutableStateOf(imageKey);
                    composer2.updateRememberedValue(rememberedValue6);
                }
                MutableValueState mutableState8 = (MutableValueState) rememberedValue6;
                // Finder rebuild keys match case 0.
                boolean changed6 = composer2.changed(mutableState8) | composer2.changed(sourceId2) | composer2.changedInstance(entryRemote2);
                Object rememberedValue7 = composer2.rememberedValue();
                if (changed6 || rememberedValue7 == empty) {
                    rememberedValue7 = new WebDavFirstImageFinder(sourceId2, entryRemote2, mutableState8, mutableState7, this.rootPath, this.coverState, null);
                    composer2.updateRememberedValue(rememberedValue7);
                }
                AppSettings.launchedEffect(entryRemote2, sourceId2, (ComposeInvoker) rememberedValue7, composer2);
                Modifier rowModifier2 = PaddingModifier.withPadding(companion, 1.0f);
                boolean changedInstance3 = composer2.changedInstance(entryRemote2);
                MutableValueState mutableState9 = this.listState;
                boolean changed7 = changedInstance3 | composer2.changed(mutableState9);
                boolean changedInstance4 = composer2.changedInstance(source) | changed7;
                boolean changed8 = composer2.changed(navigator) | changedInstance4 | composer2.changed(lowerCase2);
                Object rememberedValue8 = composer2.rememberedValue();
                if (changed8 || rememberedValue8 == empty) {
                    // Takes the same holders in the same order as SmbBrowsePathBuilder in case 0.
                    rememberedValue8 = new BrowsePathBuilder(entryRemote2, lowerCase2, this.rootPath, this.dirState, this.searchKey, this.selectionState, this.menuState, mutableState9, this.source, mutableState7, this.navigator);
                    composer2.updateRememberedValue(rememberedValue8);
                }
                Modifier m2 = IconBuilder.withPaddingHv(ApkFiles.clickable(rowModifier2, null, (Function0) rememberedValue8, 255), 16.0f, 10.0f);
                VerticalBias verticalBias2 = Key2.TopIconBias;
                RowStyle rememberStyle3 = RowStyles.rememberStyle(ColorTokens.TopOrStart, verticalBias2, composer2, 48);
                int hashCode3 = Long.hashCode(composer2.getCompoundKeyHash());
                ComposeState2 currentState3 = composer2.currentState();
                Modifier materialize3 = ComposedModifierKt.materializeModifier(composer2, m2);
                SettingsPreference settingsPreference2 = PreferenceKeys.constructor;
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(settingsPreference2);
                } else {
                    composer2.useNode();
                }
                StateWriter.write(composer2, PreferenceKeys.painterKey, rememberStyle3);
                StateWriter.write(composer2, PreferenceKeys.densityKey, currentState3);
                ComposeKey composeKey2 = PreferenceKeys.hashKey;
                if (composer2.getInserting() || !ObjectsUtil.matches(composer2.rememberedValue(), hashCode3)) {
                    ComposerStore.updateValue(hashCode3, composer2, hashCode3, composeKey2);
                }
                StateWriter.write(composer2, PreferenceKeys.modifierKey, materialize3);
                MangaUiUtils.BookCoverImage((SourceQuery) mutableState8.getValue(), PaddingModifier.withSize(companion, 56.0f), folderIcon2, 0.0f, composer2, 48, 8);
                Spacers.spacer(composer2, PaddingModifier.withPaddingAll(companion, 12.0f));
                ColumnStyle columnStyle2 = ColumnStyles.rememberStyle(ColorTokens.Top, Key2.StartBias, composer2, 0);
                int hashCode4 = Long.hashCode(composer2.getCompoundKeyHash());
                ComposeState2 currentState4 = composer2.currentState();
                Modifier materialize4 = ComposedModifierKt.materializeModifier(composer2, companion);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(settingsPreference2);
                } else {
                    composer2.useNode();
                }
                StateWriter.write(composer2, PreferenceKeys.painterKey, columnStyle2);
                StateWriter.write(composer2, PreferenceKeys.densityKey, currentState4);
                if (composer2.getInserting() || !ObjectsUtil.matches(composer2.rememberedValue(), hashCode4)) {
                    ComposerStore.updateValue(hashCode4, composer2, hashCode4, composeKey2);
                }
                StateWriter.write(composer2, PreferenceKeys.modifierKey, materialize4);
                ActionButton.text(entryRemote2.getName(), null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 1, 0, null, composer2, 3072, 3072, 122870);
                // Same subtitle rule as case 0; an empty string emits only an empty group.
                String relativeName2 = isDirectory2 ? ((BrowseEntryRemote.Directory) entryRemote2).getRelativeName() : entryRemote2 instanceof BrowseEntryRemote.ArchiveGallery ? ((BrowseEntryRemote.ArchiveGallery) entryRemote2).getParentRelativeName() : entryRemote2 instanceof BrowseEntryRemote.FolderGallery ? ((BrowseEntryRemote.FolderGallery) entryRemote2).getRelativeName() : "";
                if (relativeName2.length() > 0) {
                    composer2.startGroup(-805656915);
                    long sp2 = TextUnitKt.getSp(11);
                    ActionButton.text(relativeName2, null, ((ThemeColors) composer2.consume(LocalTextSize.current)).color, sp2, null, 0L, null, 0L, 0, false, 1, 0, null, composer2, 3072, 3072, 122866);
                    composer2.endGroup(false);
                } else {
                    composer2.startGroup(-805533814);
                    composer2.endGroup(false);
                }
                // Closes the column, the row and the outer group, in the same order as case 0.
                composer2.endGroup(true);
                composer2.endGroup(true);
                composer2.endGroup(false);
                return Unit.INSTANCE;
            }
        }
    }
}
