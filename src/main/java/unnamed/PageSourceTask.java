/*
 * Renders a picker screen in Jetpack Compose and chooses its content from the NavTarget held in
 * valueState. An instance with kind 0 paints a full-size surface and hosts a copy of itself with
 * kind 1 as that surface's content, so one class serves as both wrapper and body. The body shows
 * an option column for LoadedValue, page choosers for DirectPageRef and PageRef, a remote page
 * list with connecting and failure states for RemoteValue, and an image preview for BitmapValue.
 * Callbacks are rebuilt only when their inputs change and are otherwise kept in the composer's
 * slots, and many of them receive the same selectedPage state.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.ButtonKt;
import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.dorvatix.data.Book;
import com.dorvatix.native_.RemotePageSupply;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Implements the two-argument ComposeInvoker call as a composable body: p1 is the Composer and p2
 * the boxed change mask, and every call returns Unit.
 */
public final class PageSourceTask implements ComposeInvoker {
    /**
     * Selects the branch in invoke: 0 draws the wrapping surface, and every other value draws the
     * body. Only 0 and 1 are created in this class.
     */
    public final byte kind;
    public final ReaderSession owner;
    /**
     * Passed unchanged to PageChooser and PageGrid. RemotePageList gets thumbnailCache instead.
     */
    public final LruCache pageCache;
    public final CoroutineScope viewModel;
    public final int pageIndex;
    public final Book book;
    /**
     * Handed to ImageAction in the BitmapValue branch. It is also a remember key there, so a new
     * handler instance rebuilds that action.
     */
    public final Function1 onBrowse;
    /**
     * Read on each body composition. Its current NavTarget subtype decides which replace group is
     * emitted, and reading it in composition ties recomposition to its changes.
     */
    public final State valueState;
    /**
     * Wrapped in a PickerLauncher for the first option row of the LoadedValue column. The wrapper
     * is rebuilt whenever the launcher instance changes.
     */
    public final ActivityResultLauncher picker;
    /**
     * When true, the LoadedValue column shows the volume-content option and does not check the
     * book's source against the remote source types.
     */
    public final boolean isVolume;
    /**
     * Only consulted when isVolume is true. It swaps the label of the volume option and is a
     * remember key for its ActionRunnable2.
     */
    public final boolean hasChildren;
    /**
     * Click handler of the footer TextButton that closes the LoadedValue column.
     */
    public final ActionCallback onSelect;
    /**
     * Shared by almost every callback built here, including each PageStackBack dismiss action, so
     * they all act on the same state object.
     */
    public final MutableState selectedPage;
    /**
     * Boolean read in the RemoteValue branch when no page supply exists: true shows the connecting
     * spinner and false shows the failure message. It must hold a non-null Boolean, because
     * unboxing null would throw.
     */
    public final MutableState selectedVolume;
    /**
     * Holds the RemotePageSupply for the RemoteValue branch. Null means no supply yet, and the
     * code then falls back to the connecting or failure view.
     */
    public final MutableState selectedFile;
    /**
     * Holds the failure text shown when the remote connection did not produce a supply. A null
     * value is replaced by a fixed fallback string.
     */
    public final MutableState selectedBook;
    /**
     * Its int value is passed to RemotePageList as pagesPerRow. The state object itself goes to
     * BookPageAction and PageSelectionAction.
     */
    public final MutableIntState pageCounter;
    /**
     * Handed to PageLoader, both TagPageAction constructions and ImageAction, but to none of the
     * dismiss actions.
     */
    public final MutableState pageState;
    /**
     * Forwarded to RemotePageList unchanged. It is not invoked in this class.
     */
    public final ComposeInvoker callback;
    public final LruCache thumbnailCache;
    /**
     * Boolean read while a remote supply is shown: true overlays a dimming scrim with a spinner.
     * Like selectedVolume, it must not hold null.
     */
    public final MutableState pendingPage;

    /**
     * Stores every argument as given. The kind comes last so that the kind 0 path can clone all
     * state into a kind 1 instance.
     */
    public PageSourceTask(ReaderSession owner, LruCache cache, CoroutineScope vm, int pageIndex, Book book, Function1 onBrowse, State valueState, ActivityResultLauncher picker, boolean isVolume, boolean hasChildren, ActionCallback onSelect, MutableState selectedPage, MutableState selectedVolume, MutableState selectedFile, MutableState selectedBook, MutableIntState pageCounter, MutableState pageState, ComposeInvoker callback, LruCache thumbnailCache, MutableState pendingPage, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.pageCache = cache;
        this.viewModel = vm;
        this.pageIndex = pageIndex;
        this.book = book;
        this.onBrowse = onBrowse;
        this.valueState = valueState;
        this.picker = picker;
        this.isVolume = isVolume;
        this.hasChildren = hasChildren;
        this.onSelect = onSelect;
        this.selectedPage = selectedPage;
        this.selectedVolume = selectedVolume;
        this.selectedFile = selectedFile;
        this.selectedBook = selectedBook;
        this.pageCounter = pageCounter;
        this.pageState = pageState;
        this.callback = callback;
        this.thumbnailCache = thumbnailCache;
        this.pendingPage = pendingPage;
    }

    // Kind 0 wraps the picker in a surface; any other kind renders the picker for the current state.
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // p2 is the Compose change mask. Its two low bits equal to 2 mean the caller
                // reports the inputs as unchanged.
                int intValue = (Integer) p2;
                boolean changed = (intValue & 3) != 2;
                Composer composerImpl = (Composer) p1;
                // shouldExecute weighs the change flag against the lowest mask bit, which can
                // force execution. When it returns false, the whole group is skipped and the
                // previous output is kept.
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // Reads the surface color from the current MaterialTheme color scheme, so a
                    // theme change recomposes this wrapper with the new color.
                    long j = CoverPickerParts.surface(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    // The body is a fresh instance with kind 1 that shares every state and
                    // callback reference. Kind 1 never reaches this case, so the wrapping stops at
                    // one level.
                    PageSourceTask pageSourceTask = new PageSourceTask(this.owner, this.pageCache, this.viewModel, this.pageIndex, this.book, this.onBrowse, this.valueState, this.picker, this.isVolume, this.hasChildren, this.onSelect, this.selectedPage, this.selectedVolume, this.selectedFile, this.selectedBook, this.pageCounter, this.pageState, this.callback, this.thumbnailCache, this.pendingPage, (byte) 1);
                    // rememberComposableLambda keeps one lambda object under the fixed key across
                    // recompositions and only swaps in the new body. Because the content parameter
                    // keeps the same identity, the surface itself is not forced to recompose.
                    SurfaceWrapperKt.SurfaceWrapper(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, j, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-451041373, true, pageSourceTask, composerImpl, 54), 122, composerImpl, 0);
                } else {
                    // Reached when nothing changed. The composer jumps over this group's recorded
                    // slots instead of re-emitting them.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int intValue = (Integer) p2;
                Alignment.Horizontal centerAlign = Alignment.Companion.getCenterHorizontally();
                boolean changed = (intValue & 3) != 2;
                Composer composerImpl = (Composer) p1;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // The cast assumes valueState holds a NavTarget. Each subtype below has its
                    // own replace group key, so switching subtype drops the old branch's
                    // remembered callbacks.
                    NavTarget value = (NavTarget) this.valueState.getValue();
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The sentinel that rememberedValue returns for a slot that has never been
                    // written. Each remember below compares against it to detect first
                    // composition.
                    Object empty = Composer.Companion.getEmpty();
                    if (value instanceof LoadedValue) {
                        composerImpl.startReplaceGroup(340941961);
                        // Full-size column with 20 dp padding on every side. Its children stack
                        // from the top, aligned to the start edge.
                        Modifier size = PaddingModifier.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 20.0f);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                        int keyHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier contentBoxModifier = ComposedModifierKt.materializeModifier(composerImpl, size);
                        Function0 applier = ComposeUiNode.Companion.getConstructor();
                        // Manual layout-node emission: a new node is created on first insertion
                        // and the existing one is reused on later passes, before the measure
                        // policy, locals, key hash and modifier are applied.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(applier);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                        NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is compared with the value in the next slot. It is
                        // rewritten only on insertion or when it differs, so an unchanged node
                        // skips the update.
                        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                            NodeUpdater.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), contentBoxModifier);
                        // Semi-bold heading whose size comes from applyLayerAndGet with 28.0f. It
                        // is followed by a 4 dp gap and then the book title.
                        ActionButton.Text("设置封面", null, 0L, MiscHelpersKt.applyLayerAndGet(modifierCompanion, 28.0f, composerImpl, 20), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199686, 0, 131030);
                        SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 4.0f), composerImpl, 6);
                        String displayTitle = this.book.getDisplayTitle();
                        long fontSize = TextUnitKt.getSp(13);
                        CompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
                        // Shows the book's display title in the theme's onSurfaceVariant color at
                        // 13 sp, directly under the heading.
                        ActionButton.Text(displayTitle, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(colorsLocal)), fontSize, null, 0L, null, 0L, 0, false, 2, 0, null, composerImpl, 3072, 3072, 122866);
                        SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 24.0f), composerImpl, 6);
                        ActivityResultLauncher config = this.picker;
                        // The remember pattern used throughout: the cached callback is rebuilt
                        // when a key changes or when the slot is still empty, and otherwise the
                        // same instance is passed down. Every rememberedValue call consumes the
                        // next slot, so the order of these blocks must stay fixed within a group.
                        boolean changedConfig = composerImpl.changedInstance(config);
                        Object action = composerImpl.rememberedValue();
                        if (changedConfig || action == empty) {
                            action = new PickerLauncher(config, (byte) 0);
                            composerImpl.updateRememberedValue(action);
                        }
                        // First option row. Tapping it runs the remembered PickerLauncher, which
                        // wraps the result launcher.
                        ReaderPagesKt.LabeledText("从文件选择", "从文件管理器选择图片，取景框裁剪后设为封面", (Function0) action, composerImpl, 54);
                        SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 12.0f), composerImpl, 6);
                        boolean isVolume = this.isVolume;
                        String str = "从本卷页面选择";
                        // Picks the second option. Volumes always get a browse option, non-volume
                        // books in a remote source type get a page browser, and all other books
                        // get an empty rounded placeholder.
                        if (isVolume) {
                            composerImpl.startReplaceGroup(2013681241);
                            boolean z2 = this.hasChildren;
                            if (z2) {
                                // With hasChildren true, this label replaces the default one. Both
                                // labels feed the same ActionRunnable2.
                                str = "从本卷内容选择（可进入子文件夹/压缩包）";
                            }
                            // The changed calls are combined with | rather than ||, so each call
                            // runs and consumes its comparison slot even when an earlier one
                            // already reports a change.
                            boolean changed2 = composerImpl.changed(z2) | composerImpl.changed(this.book);
                            Object value2 = composerImpl.rememberedValue();
                            if (changed2 || value2 == empty) {
                                value2 = new ActionRunnable2((byte) 0, this.book, this.selectedPage, z2);
                                composerImpl.updateRememberedValue(value2);
                            }
                            ReaderPagesKt.LabeledText(str, "浏览本书内容，任意一张图设为封面", (Function0) value2, composerImpl, 48);
                            composerImpl.endReplaceGroup();
                        } else if (ReaderPagesKt.remoteSourceTypes.contains(this.book.getSource())) {
                            composerImpl.startReplaceGroup(2014126990);
                            boolean changed3 = composerImpl.changedInstance(this.viewModel) | composerImpl.changed(this.book);
                            Object value3 = composerImpl.rememberedValue();
                            if (changed3 || value3 == empty) {
                                BookPageAction action2 = new BookPageAction(this.selectedPage, this.viewModel, this.selectedVolume, this.selectedFile, this.selectedBook, this.book, this.pageCounter);
                                composerImpl.updateRememberedValue(action2);
                                value3 = action2;
                            }
                            ReaderPagesKt.LabeledText("从本卷页面选择", "浏览本书页面，任意一张图设为封面", (Function0) value3, composerImpl, 54);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(2014365101);
                            // Fallback for books that are neither volumes nor remote. It draws a
                            // full-width surface with 10 dp rounded corners in surfaceVariant
                            // color, filled with CoverPickerParts.emptyContent.
                            SurfaceWrapperKt.SurfaceWrapper(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), CoverPickerParts.rounded(10.0f), ColorSchemeRoles.surfaceVariant((ColorScheme) composerImpl.consume(colorsLocal)), 0L, 0.0f, 0.0f, null, CoverPickerParts.emptyContent, 120, composerImpl, 0);
                            composerImpl.endReplaceGroup();
                        }
                        // The spacer takes the remaining column height, which pushes the footer
                        // button to the bottom edge.
                        SpacerKt.Spacer(CoverPickerParts.fillRemaining(modifierCompanion), composerImpl, 0);
                        Modifier alignModifier = CoverPickerParts.align(modifierCompanion, centerAlign);
                        Object footerContent = CoverPickerParts.footerButtonContent;
                        // Footer button, centered horizontally, that calls onSelect. A 12 dp
                        // spacer below keeps it off the bottom edge.
                        ButtonKt.TextButton(this.onSelect, alignModifier, false, null, null, null, null, null, null, (Function3) footerContent, composerImpl, 805306368, 508);
                        SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 12.0f), composerImpl, 6);
                        // Closes the column node opened for this branch. It must pair with
                        // startReusableNode above before the replace group ends.
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    } else if (value instanceof DirectPageRef) {
                        composerImpl.startReplaceGroup(341007931);
                        DirectPageRef errorValue = (DirectPageRef) value;
                        String title = errorValue.path;
                        String subtitle = errorValue.title;
                        // Two ErrorAction variants, kind 0 and kind 1, are each keyed on the
                        // NavTarget instance, so a new ref rebuilds both of them.
                        boolean changed3 = composerImpl.changedInstance(value);
                        Object value4 = composerImpl.rememberedValue();
                        if (changed3 || value4 == empty) {
                            value4 = new ErrorAction(errorValue, this.selectedPage, (byte) 0);
                            composerImpl.updateRememberedValue(value4);
                        }
                        Function1 action3 = (Function1) value4;
                        // The PageLoader with kind 2 captures pageIndex but is keyed only on
                        // viewModel and owner. A changed pageIndex alone does not rebuild it.
                        boolean changedViewModel = composerImpl.changedInstance(this.viewModel) | composerImpl.changedInstance(this.owner);
                        Object value5 = composerImpl.rememberedValue();
                        if (changedViewModel || value5 == empty) {
                            PageLoader action4 = new PageLoader((byte) 2, this.pageIndex, this.viewModel, this.owner, this.selectedPage, this.pageState);
                            composerImpl.updateRememberedValue(action4);
                            value5 = action4;
                        }
                        Function1 action5 = (Function1) value5;
                        boolean changed4 = composerImpl.changedInstance(value);
                        Object value6 = composerImpl.rememberedValue();
                        if (changed4 || value6 == empty) {
                            value6 = new ErrorAction(errorValue, this.selectedPage, (byte) 1);
                            composerImpl.updateRememberedValue(value6);
                        }
                        Function1 action6 = (Function1) value6;
                        // Remembered without keys, so the first PageStackBack built for this slot
                        // is kept for the lifetime of the group. Every dismiss action in this
                        // method follows this pattern with a different kind byte.
                        Object value7 = composerImpl.rememberedValue();
                        if (value7 == empty) {
                            value7 = new PageStackBack(this.selectedPage, (byte) 8);
                            composerImpl.updateRememberedValue(value7);
                        }
                        Function0 dismiss = (Function0) value7;
                        ReaderSession.Companion sessionCompanion = ReaderSession.Companion;
                        ReaderPagesKt.PageChooser(this.owner, title, subtitle, this.pageCache, action3, action5, action6, dismiss, composerImpl, 12582920);
                        composerImpl.endReplaceGroup();
                    } else if (value instanceof PageRef) {
                        composerImpl.startReplaceGroup(341038542);
                        PageRef pageRef = (PageRef) value;
                        String title2 = pageRef.title;
                        String subtitle2 = pageRef.path;
                        // PageRef: the TagPageAction is keyed on viewModel, owner and the ref,
                        // then passed to PageGrid together with the ref's path, title and
                        // pageIndex.
                        boolean changed5 = composerImpl.changedInstance(this.viewModel) | composerImpl.changedInstance(this.owner) | composerImpl.changedInstance(value);
                        Object action7 = composerImpl.rememberedValue();
                        if (changed5 || action7 == empty) {
                            action7 = new TagPageAction(this.viewModel, this.owner, pageRef, this.pageIndex, this.selectedPage, this.pageState);
                            composerImpl.updateRememberedValue(action7);
                        }
                        Function1 action8 = (Function1) action7;
                        Object value8 = composerImpl.rememberedValue();
                        if (value8 == empty) {
                            value8 = new PageStackBack(this.selectedPage, (byte) 9);
                            composerImpl.updateRememberedValue(value8);
                        }
                        Function0 dismiss2 = (Function0) value8;
                        ReaderSession.Companion sessionCompanion2 = ReaderSession.Companion;
                        ReaderPagesKt.PageGrid(this.owner, subtitle2, title2, this.pageCache, this.pageIndex, action8, dismiss2, composerImpl, 1597448);
                        composerImpl.endReplaceGroup();
                    } else if (value instanceof RemoteValue) {
                        composerImpl.startReplaceGroup(1983164203);
                        MutableState volumeState = this.selectedVolume;
                        MutableState fileState = this.selectedFile;
                        MutableState bookState = this.selectedBook;
                        RemotePageSupply remotePageSupply = (RemotePageSupply) fileState.getValue();
                        if (remotePageSupply != null) {
                            composerImpl.startReplaceGroup(341069672);
                            // A top-start box lets the progress scrim be stacked over the page
                            // list.
                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                            int keyHash = composerImpl.getCompoundKeyHash();
                            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                            Modifier contentBoxModifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                            Function0 applier = ComposeUiNode.Companion.getConstructor();
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(applier);
                            } else {
                                composerImpl.useNode();
                            }
                            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
                            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            NodeUpdater.set(composerImpl, setLocalMap, currentCompositionLocalMap);
                            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                                NodeUpdater.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                            }
                            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            NodeUpdater.set(composerImpl, setModifier, contentBoxModifier);
                            int pagesPerRow = this.pageCounter.getIntValue();
                            String displayTitle = this.book.getDisplayTitle();
                            // This TagPageAction variant receives pendingPage and the remote
                            // supply in place of owner and a PageRef. It is rebuilt when the view
                            // model or the supply instance changes.
                            boolean changed6 = composerImpl.changedInstance(this.viewModel) | composerImpl.changedInstance(remotePageSupply);
                            Object value9 = composerImpl.rememberedValue();
                            State pendingState = this.pendingPage;
                            if (changed6 || value9 == empty) {
                                TagPageAction action9 = new TagPageAction(this.viewModel, this.pendingPage, remotePageSupply, this.pageIndex, this.selectedPage, this.pageState);
                                composerImpl.updateRememberedValue(action9);
                                value9 = action9;
                            }
                            Function1 action10 = (Function1) value9;
                            Object value10 = composerImpl.rememberedValue();
                            if (value10 == empty) {
                                value10 = new PageStackBack(this.selectedPage, (byte) 5);
                                composerImpl.updateRememberedValue(value10);
                            }
                            Function0 dismiss3 = (Function0) value10;
                            ReaderPagesKt.RemotePageList(remotePageSupply, pagesPerRow, this.callback, displayTitle, this.thumbnailCache, this.pageIndex, action10, dismiss3, composerImpl, 12779520);
                            // While pendingPage is true, a full-size box dimmed with black at 40%
                            // alpha is drawn over the list, with a circular progress indicator
                            // centered in it.
                            if ((Boolean) pendingState.getValue()) {
                                composerImpl.startReplaceGroup(130711020);
                                Modifier scrimModifier = CoverPickerParts.scrim(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ColorValues.withAlpha(0.4f, ColorValues.BLACK));
                                MeasurePolicy centerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                                int keyHash1 = composerImpl.getCompoundKeyHash();
                                CompositionLocalMap currentCompositionLocalMap1 = composerImpl.getCurrentCompositionLocalMap();
                                Modifier scrimContentModifier = ComposedModifierKt.materializeModifier(composerImpl, scrimModifier);
                                composerImpl.startReusableNode();
                                // Reuses the node constructor and setters taken for the outer box,
                                // since every layout node here is a ComposeUiNode.
                                if (composerImpl.getInserting()) {
                                    composerImpl.createNode(applier);
                                } else {
                                    composerImpl.useNode();
                                }
                                NodeUpdater.set(composerImpl, setMeasurePolicy, centerPolicy);
                                NodeUpdater.set(composerImpl, setLocalMap, currentCompositionLocalMap1);
                                if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash1)) {
                                    NodeUpdater.updateKeyHash(keyHash1, composerImpl, keyHash1, setKeyHash);
                                }
                                NodeUpdater.set(composerImpl, setModifier, scrimContentModifier);
                                ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31);
                                composerImpl.endNode();
                                composerImpl.endReplaceGroup();
                            } else {
                                // An empty group with its own key keeps the slot layout distinct
                                // when the overlay is absent, so toggling pendingPage swaps groups
                                // cleanly.
                                composerImpl.startReplaceGroup(131008930);
                                composerImpl.endReplaceGroup();
                            }
                            // Closes the outer box. The scrim's own node was already closed inside
                            // its branch.
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                        } else {
                            boolean booleanValue = (Boolean) volumeState.getValue();
                            Arrangement.Vertical columnCenter = Arrangement.INSTANCE.getCenter();
                            // Connecting state: a centered column shows only a spinner and a
                            // caption in onSurfaceVariant color.
                            if (booleanValue) {
                                composerImpl.startReplaceGroup(1985132021);
                                Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                                MeasurePolicy layoutContentModifier = ColumnKt.columnMeasurePolicy(columnCenter, centerAlign, composerImpl, 54);
                                int i2 = composerImpl.getCompoundKeyHash();
                                CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                                Modifier contentBoxModifier2 = ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
                                Function0 applier = ComposeUiNode.Companion.getConstructor();
                                composerImpl.startReusableNode();
                                if (composerImpl.getInserting()) {
                                    composerImpl.createNode(applier);
                                } else {
                                    composerImpl.useNode();
                                }
                                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), layoutContentModifier);
                                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);
                                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), i2)) {
                                    NodeUpdater.updateKeyHash(i2, composerImpl, i2, setKeyHash);
                                }
                                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), contentBoxModifier2);
                                ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31);
                                long textSize = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 12.0f, composerImpl, 13);
                                ActionButton.Text("正在连接…", null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), textSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                                composerImpl.endNode();
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceGroup(1985662524);
                                Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                                MeasurePolicy layoutContentModifier2 = ColumnKt.columnMeasurePolicy(columnCenter, centerAlign, composerImpl, 54);
                                int i3 = composerImpl.getCompoundKeyHash();
                                CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
                                Modifier contentBoxModifier3 = ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
                                Function0 applier2 = ComposeUiNode.Companion.getConstructor();
                                composerImpl.startReusableNode();
                                if (composerImpl.getInserting()) {
                                    composerImpl.createNode(applier2);
                                } else {
                                    composerImpl.useNode();
                                }
                                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                                NodeUpdater.set(composerImpl, setMeasurePolicy, layoutContentModifier2);
                                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                                NodeUpdater.set(composerImpl, setLocalMap, currentCompositionLocalMap2);
                                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), i3)) {
                                    NodeUpdater.updateKeyHash(i3, composerImpl, i3, setKeyHash);
                                }
                                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                                NodeUpdater.set(composerImpl, setModifier, contentBoxModifier3);
                                String str2 = (String) bookState.getValue();
                                // If selectedBook is null, this fixed fallback string is shown
                                // instead. The text gets 32 dp of horizontal padding so longer
                                // messages stay inset.
                                String title3 = str2 == null ? "打开失败" : str2;
                                long textSize = TextUnitKt.getSp(13);
                                long contentColor = ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                                ActionButton.Text(title3, PaddingModifier.paddingSymmetric(modifierCompanion, 32.0f, 0.0f), contentColor, textSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3120, 0, 131056);
                                SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 16.0f), composerImpl, 6);
                                // A nested row holds the two action buttons side by side,
                                // vertically centered.
                                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl, 0);
                                int i4 = composerImpl.getCompoundKeyHash();
                                CompositionLocalMap currentCompositionLocalMap3 = composerImpl.getCurrentCompositionLocalMap();
                                Modifier contentBoxModifier4 = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                                composerImpl.startReusableNode();
                                if (composerImpl.getInserting()) {
                                    composerImpl.createNode(applier2);
                                } else {
                                    composerImpl.useNode();
                                }
                                NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                                NodeUpdater.set(composerImpl, setLocalMap, currentCompositionLocalMap3);
                                if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), i4)) {
                                    NodeUpdater.updateKeyHash(i4, composerImpl, i4, setKeyHash);
                                }
                                NodeUpdater.set(composerImpl, setModifier, contentBoxModifier4);
                                // PageSelectionAction gets all three connection states plus book
                                // and pageCounter. It is keyed on viewModel and book.
                                boolean changed7 = composerImpl.changedInstance(this.viewModel) | composerImpl.changed(this.book);
                                Object value15 = composerImpl.rememberedValue();
                                if (changed7 || value15 == empty) {
                                    PageSelectionAction action11 = new PageSelectionAction(this.viewModel, volumeState, fileState, bookState, this.book, this.pageCounter, (byte) 0);
                                    composerImpl.updateRememberedValue(action11);
                                    value15 = action11;
                                }
                                ButtonKt.TextButton((Function0) value15, null, false, null, null, null, null, null, null, CoverPickerParts.firstActionContent, composerImpl, 805306368, 510);
                                Object value16 = composerImpl.rememberedValue();
                                if (value16 == empty) {
                                    value16 = new PageStackBack(this.selectedPage, (byte) 6);
                                    composerImpl.updateRememberedValue(value16);
                                }
                                // Second button: a remembered PageStackBack with kind 6 acting on
                                // selectedPage.
                                ButtonKt.TextButton((Function0) value16, null, false, null, null, null, null, null, null, CoverPickerParts.secondActionContent, composerImpl, 805306374, 510);
                                composerImpl.endNode();
                                // Two endNode calls close the row and then the column, in reverse
                                // order of opening.
                                composerImpl.endNode();
                                composerImpl.endReplaceGroup();
                            }
                        }
                        composerImpl.endReplaceGroup();
                    } else if (value instanceof BitmapValue) {
                        composerImpl.startReplaceGroup(341178179);
                        Bitmap bitmap = ((BitmapValue) value).bitmap;
                        boolean changed8 = composerImpl.changedInstance(this.viewModel) | composerImpl.changedInstance(this.owner) | composerImpl.changed(this.book);
                        Function1 browseHandler = this.onBrowse;
                        boolean changed9 = composerImpl.changed(browseHandler) | changed8;
                        Object value17 = composerImpl.rememberedValue();
                        if (changed9 || value17 == empty) {
                            ImageAction imageAction = new ImageAction(this.viewModel, browseHandler, this.owner, this.book, this.pageState);
                            composerImpl.updateRememberedValue(imageAction);
                            value17 = imageAction;
                        }
                        Function1 action12 = (Function1) value17;
                        Object value18 = composerImpl.rememberedValue();
                        if (value18 == empty) {
                            value18 = new PageStackBack(this.selectedPage, (byte) 7);
                            composerImpl.updateRememberedValue(value18);
                        }
                        ReaderPagesKt.ImagePreview(bitmap, action12, (Function0) value18, composerImpl, 384);
                        composerImpl.endReplaceGroup();
                    } else {
                        // Any other NavTarget subtype opens and closes an empty group, then throws
                        // NoWhenBranchMatchedException.
                        composerImpl.startReplaceGroup(340945848);
                        composerImpl.endReplaceGroup();
                        if (true) throw new NoWhenBranchMatchedException();
                        unit = null;
                    }
                } else {
                    // Nothing changed and execution was not forced, so the previously emitted body
                    // is kept as is.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
