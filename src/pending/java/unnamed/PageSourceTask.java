package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.dorvatix.data.Book;
import com.dorvatix.native_.RemotePageSupply;

/**
 * Composable lambda for the cover picker sheet; the byte kind picks the rendering path, and every
 * capture is passed unchanged into the kind-1 copy.
 */
public final class PageSourceTask implements ComposeInvoker {
    public final byte kind;
    public final ReaderSession owner;
    public final LruCache pageCache;
    public final CoroutineContextOwner viewModel;
    public final int pageIndex;
    public final Book book;
    public final ValueHandler onBrowse;
    public final StateFlowSource valueState;
    public final ReaderConfigHolder picker;
    public final boolean isVolume;
    public final boolean hasChildren;
    public final ActionCallback onSelect;
    public final MutableValue selectedPage;
    public final MutableValue selectedVolume;
    public final MutableValue selectedFile;
    public final MutableValue selectedBook;
    public final IntProperty pageCounter;
    public final MutableValue pageState;
    public final ComposeInvoker callback;
    public final LruCache thumbnailCache;
    public final MutableValue pendingPage;

    public PageSourceTask(ReaderSession owner, LruCache cache, CoroutineContextOwner vm, int pageIndex, Book book, ValueHandler onBrowse, StateFlowSource valueState, ReaderConfigHolder picker, boolean isVolume, boolean hasChildren, ActionCallback onSelect, MutableValue selectedPage, MutableValue selectedVolume, MutableValue selectedFile, MutableValue selectedBook, IntProperty pageCounter, MutableValue pageState, ComposeInvoker callback, LruCache thumbnailCache, MutableValue pendingPage, byte kind) {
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
        // The switch dispatches on kind: 0 draws the outer surface, any other value draws the
        // content that depends on the current picker state.
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        switch (kind) {
            case 0: {
                // Bit 0 of the flags is forwarded to shouldRecompose; when the low two bits equal
                // 2, nothing has changed and the group may be skipped.
                int intValue = (Integer) p2;
                boolean changed = (intValue & 3) != 2;
                UiComposer composerImpl = (UiComposer) p1;
                if (composerImpl.shouldRecompose(intValue & 1, changed)) {
                    long j = ((ThemeColors) composerImpl.consume(LocalTextSize.colors)).containerColor;
                    // A copy with kind 1 becomes the surface content, so the same captures drive
                    // the inner body without a second class.
                    PageSourceTask pageSourceTask = new PageSourceTask(this.owner, this.pageCache, this.viewModel, this.pageIndex, this.book, this.onBrowse, this.valueState, this.picker, this.isVolume, this.hasChildren, this.onSelect, this.selectedPage, this.selectedVolume, this.selectedFile, this.selectedBook, this.pageCounter, this.pageState, this.callback, this.thumbnailCache, this.pendingPage, (byte) 1);
                    // The surface takes the container colour read from the theme just above, so
                    // the sheet background follows the current colours.
                    Surface.draw(Padding.base, null, j, 0L, 0.0f, 0.0f, null, ObjectsUtil.composableLambda(-451041373, pageSourceTask, composerImpl), composerImpl, 12582918, 122);
                } else {
                    // Skipping keeps the previously emitted nodes when neither the flags nor the
                    // inputs ask for recomposition.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int intValue = (Integer) p2;
                ValueKey centerAlign = Key2.horizontalCenter;
                // Same skip rule as kind 0: low bits equal to 2 mean the arguments are unchanged.
                boolean changed = (intValue & 3) != 2;
                UiComposer composerImpl = (UiComposer) p1;
                if (composerImpl.shouldRecompose(intValue & 1, changed)) {
                    // The picker state is read on every recomposition, and its runtime type alone
                    // selects which screen is drawn below.
                    CoverPickState value = (CoverPickState) this.valueState.getValue();
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    SharedToken empty = ComposerSentinels.EMPTY;
                    if (value instanceof LoadedValue) {
                        // Each branch opens its own group with a distinct key, so switching
                        // between states replaces the subtree instead of reusing mismatched slots.
                        composerImpl.startGroup(340941961);
                        Modifier2 size = IconBuilder.size(Padding.base, 20.0f);
                        StateValue columnPolicy = StateValueFactory.columnPolicy(ColorTokens.columnTop, Key2.horizontalStart, composerImpl, 0);
                        int keyHash = Long.hashCode(composerImpl.compositionKey);
                        ComposeState2 currentCompositionLocalMap = composerImpl.currentDensity();
                        Modifier2 contentBoxModifier = ApkFiles.materialize(composerImpl, size);
                        PreferenceDefaults.INSTANCE.getClass();
                        SettingsPreference applier = PreferenceKeys.nodeFactory;
                        // Node emission order is fixed: start node, then create it when inserting
                        // or reuse it otherwise, then apply the setters. Reordering these steps
                        // breaks slot alignment.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(applier);
                        } else {
                            composerImpl.useNode();
                        }
                        StateWriter.set(composerImpl, PreferenceKeys.setMeasurePolicy, columnPolicy);
                        StateWriter.set(composerImpl, PreferenceKeys.setLocalMap, currentCompositionLocalMap);
                        NodeSetter setKeyHash = PreferenceKeys.setCompositeKeyHash;
                        // The key hash is written only when the node is new or the remembered hash
                        // differs, which avoids a redundant update on each pass.
                        if (composerImpl.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                            ComposerStore.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        StateWriter.set(composerImpl, PreferenceKeys.setModifier, contentBoxModifier);
                        ActionButton.text("设置封面", null, 0L, MiscHelpersKt.applyLayerAndGet(modifierCompanion, 28.0f, composerImpl, 20), FontWeights.titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199686, 0, 131030);
                        UiHelpers.ComposeNodeContent(composerImpl, Padding.all(modifierCompanion, 4.0f));
                        String displayTitle = this.book.getDisplayTitle();
                        long fontSize = TextUnits.sp(13);
                        ThemeLocal colorsLocal = LocalTextSize.colors;
                        ActionButton.text(displayTitle, null, ((ThemeColors) composerImpl.consume(colorsLocal)).contentColor, fontSize, null, 0L, null, 0L, 0, false, 2, 0, null, composerImpl, 3072, 3072, 122866);
                        UiHelpers.ComposeNodeContent(composerImpl, Padding.all(modifierCompanion, 24.0f));
                        ReaderConfigHolder config = this.picker;
                        // The launcher is rebuilt only when the config instance changes or nothing
                        // has been remembered yet; otherwise the cached callback is reused.
                        boolean changedConfig = composerImpl.changedInstance(config);
                        Object action = composerImpl.rememberedValue();
                        if (changedConfig || action == empty) {
                            action = new PickerLauncher(config, (byte) 0);
                            composerImpl.updateRememberedValue(action);
                        }
                        ReaderPagesKt.LabeledText("从文件选择", "从文件管理器选择图片，取景框裁剪后设为封面", (ActionCallback) action, composerImpl, 54);
                        UiHelpers.ComposeNodeContent(composerImpl, Padding.all(modifierCompanion, 12.0f));
                        boolean isVolume = this.isVolume;
                        String str = "从本卷页面选择";
                        // Volume books use the local-browse action; remote sources use the page
                        // action; any other source shows an empty placeholder surface.
                        if (isVolume) {
                            composerImpl.startGroup(2013681241);
                            boolean z2 = this.hasChildren;
                            // With children present the label says sub-folders and archives can be
                            // entered; the flag also goes into the remembered action.
                            if (z2) {
                                str = "从本卷内容选择（可进入子文件夹/压缩包）";
                            }
                            // The results are joined with a non-short-circuit OR, so both change
                            // checks always run and their slots stay in step.
                            boolean changed2 = composerImpl.changedFlag(z2) | composerImpl.changed(this.book);
                            Object value2 = composerImpl.rememberedValue();
                            if (changed2 || value2 == empty) {
                                value2 = new ActionRunnable2((byte) 0, this.book, this.selectedPage, z2);
                                composerImpl.updateRememberedValue(value2);
                            }
                            ReaderPagesKt.LabeledText(str, "浏览本书内容，任意一张图设为封面", (ActionCallback) value2, composerImpl, 48);
                            composerImpl.endGroup(false);
                        } else if (ReaderPagesKt.remoteSourceTypes.contains(this.book.getSource())) {
                            composerImpl.startGroup(2014126990);
                            boolean changed3 = composerImpl.changedInstance(this.viewModel) | composerImpl.changed(this.book);
                            Object value3 = composerImpl.rememberedValue();
                            if (changed3 || value3 == empty) {
                                BookPageAction action2 = new BookPageAction(this.selectedPage, this.viewModel, this.selectedVolume, this.selectedFile, this.selectedBook, this.book, this.pageCounter);
                                composerImpl.updateRememberedValue(action2);
                                value3 = action2;
                            }
                            ReaderPagesKt.LabeledText("从本卷页面选择", "浏览本书页面，任意一张图设为封面", (ActionCallback) value3, composerImpl, 54);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startGroup(2014365101);
                            // The full-width rounded surface keeps the layout height the same when
                            // there is no second source option.
                            Surface.draw(Padding.fraction(modifierCompanion, 1.0f), ColorScheme2.rounded(10.0f), ((ThemeColors) composerImpl.consume(colorsLocal)).surfaceColor, 0L, 0.0f, 0.0f, null, CollectionUtils.emptyContent, composerImpl, 12582918, 120);
                            composerImpl.endGroup(false);
                        }
                        // The fill-remaining spacer pushes the footer button to the bottom of the
                        // column.
                        UiHelpers.ComposeNodeContent(composerImpl, OffsetNodeElement.fillRemaining(modifierCompanion));
                        PageSelection alignModifier = new PageSelection(centerAlign);
                        ComposableContent footerContent = CollectionUtils.footerButtonContent;
                        ChannelFactory.create(this.onSelect, alignModifier, false, null, null, null, footerContent, composerImpl, 805306368, 508);
                        UiHelpers.ComposeNodeContent(composerImpl, Padding.all(modifierCompanion, 12.0f));
                        // endGroup(true) closes the column node and endGroup(false) closes the
                        // branch group; this order must mirror the start calls.
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(false);
                    } else if (value instanceof ErrorValue) {
                        composerImpl.startGroup(341007931);
                        ErrorValue errorValue = (ErrorValue) value;
                        String title = errorValue.title;
                        String subtitle = errorValue.subtitle;
                        // The remembered value is keyed on the error instance, so a new error
                        // value yields fresh callbacks bound to that error.
                        boolean changed3 = composerImpl.changedInstance(value);
                        Object value4 = composerImpl.rememberedValue();
                        if (changed3 || value4 == empty) {
                            value4 = new ErrorAction(errorValue, this.selectedPage, (byte) 0);
                            composerImpl.updateRememberedValue(value4);
                        }
                        ValueHandler action3 = (ValueHandler) value4;
                        // The retry loader depends on both the view model and the owner, so a
                        // change to either rebuilds it.
                        boolean changedViewModel = composerImpl.changedInstance(this.viewModel) | composerImpl.changedInstance(this.owner);
                        Object value5 = composerImpl.rememberedValue();
                        if (changedViewModel || value5 == empty) {
                            PageLoader action4 = new PageLoader((byte) 2, this.pageIndex, this.viewModel, this.owner, this.selectedPage, this.pageState);
                            composerImpl.updateRememberedValue(action4);
                            value5 = action4;
                        }
                        ValueHandler action5 = (ValueHandler) value5;
                        boolean changed4 = composerImpl.changedInstance(value);
                        Object value6 = composerImpl.rememberedValue();
                        if (changed4 || value6 == empty) {
                            value6 = new ErrorAction(errorValue, this.selectedPage, (byte) 1);
                            composerImpl.updateRememberedValue(value6);
                        }
                        ValueHandler action6 = (ValueHandler) value6;
                        Object value7 = composerImpl.rememberedValue();
                        // Dismiss actions depend only on the stable selectedPage holder, so they
                        // are created once and never invalidated.
                        if (value7 == empty) {
                            value7 = new ActionLambda(this.selectedPage, (byte) 8);
                            composerImpl.updateRememberedValue(value7);
                        }
                        ActionCallback dismiss = (ActionCallback) value7;
                        SessionCompanion sessionCompanion = ReaderSession.companion;
                        ReaderPagesKt.PageChooser(this.owner, title, subtitle, this.pageCache, action3, action5, action6, dismiss, composerImpl, 12582920);
                        composerImpl.endGroup(false);
                    } else if (value instanceof PageRef) {
                        composerImpl.startGroup(341038542);
                        PageRef pageRef = (PageRef) value;
                        String title2 = pageRef.title;
                        String subtitle2 = pageRef.path;
                        // The tag action is rebuilt if the view model, the owner or the page
                        // reference changes, because all three are captured in it.
                        boolean changed5 = composerImpl.changedInstance(this.viewModel) | composerImpl.changedInstance(this.owner) | composerImpl.changedInstance(value);
                        Object action7 = composerImpl.rememberedValue();
                        if (changed5 || action7 == empty) {
                            action7 = new TagPageAction(this.viewModel, this.owner, pageRef, this.pageIndex, this.selectedPage, this.pageState);
                            composerImpl.updateRememberedValue(action7);
                        }
                        ValueHandler action8 = (ValueHandler) action7;
                        Object value8 = composerImpl.rememberedValue();
                        if (value8 == empty) {
                            value8 = new ActionLambda(this.selectedPage, (byte) 9);
                            composerImpl.updateRememberedValue(value8);
                        }
                        ActionCallback dismiss2 = (ActionCallback) value8;
                        SessionCompanion sessionCompanion2 = ReaderSession.companion;
                        ReaderPagesKt.PageGrid(this.owner, title2, subtitle2, this.pageCache, this.pageIndex, action8, dismiss2, composerImpl, 1597448);
                        composerImpl.endGroup(false);
                    } else if (value instanceof RemoteValue) {
                        composerImpl.startGroup(1983164203);
                        ReadableValue volumeState = this.selectedVolume;
                        ReadableValue fileState = this.selectedFile;
                        ReadableValue bookState = this.selectedBook;
                        // A non-null supply means the remote connection is ready and the page list
                        // is drawn; null falls through to the connecting or failure screens.
                        RemotePageSupply remotePageSupply = (RemotePageSupply) fileState.getValue();
                        if (remotePageSupply != null) {
                            composerImpl.startGroup(341069672);
                            LayoutPolicy boxPolicy = BoxSupport.measurePolicy(Key2.boxTopStart, false);
                            int keyHash = Long.hashCode(composerImpl.compositionKey);
                            ComposeState2 currentCompositionLocalMap = composerImpl.currentDensity();
                            Modifier2 contentBoxModifier = ApkFiles.materialize(composerImpl, modifierCompanion);
                            PreferenceDefaults.INSTANCE.getClass();
                            SettingsPreference applier = PreferenceKeys.nodeFactory;
                            composerImpl.startNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(applier);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeSetter setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
                            StateWriter.set(composerImpl, setMeasurePolicy, boxPolicy);
                            NodeSetter setLocalMap = PreferenceKeys.setLocalMap;
                            StateWriter.set(composerImpl, setLocalMap, currentCompositionLocalMap);
                            NodeSetter setKeyHash = PreferenceKeys.setCompositeKeyHash;
                            if (composerImpl.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                                ComposerStore.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                            }
                            NodeSetter setModifier = PreferenceKeys.setModifier;
                            StateWriter.set(composerImpl, setModifier, contentBoxModifier);
                            // The counter is read here as an int and passed to the list as
                            // pagesPerRow.
                            int pagesPerRow = ((IntValueImpl) this.pageCounter).getIntValue();
                            String displayTitle = this.book.getDisplayTitle();
                            boolean changed6 = composerImpl.changedInstance(this.viewModel) | composerImpl.changedInstance(remotePageSupply);
                            Object value9 = composerImpl.rememberedValue();
                            ReadableValue pendingState = this.pendingPage;
                            if (changed6 || value9 == empty) {
                                // The pending-page flag is handed to the action so that tapping a
                                // page can raise the loading scrim below.
                                TagPageAction action9 = new TagPageAction(this.viewModel, this.pendingPage, remotePageSupply, this.pageIndex, this.selectedPage, this.pageState);
                                composerImpl.updateRememberedValue(action9);
                                value9 = action9;
                            }
                            ValueHandler action10 = (ValueHandler) value9;
                            Object value10 = composerImpl.rememberedValue();
                            if (value10 == empty) {
                                value10 = new ActionLambda(this.selectedPage, (byte) 5);
                                composerImpl.updateRememberedValue(value10);
                            }
                            ActionCallback dismiss3 = (ActionCallback) value10;
                            ReaderPagesKt.RemotePageList(remotePageSupply, pagesPerRow, this.callback, displayTitle, this.thumbnailCache, this.pageIndex, action10, dismiss3, composerImpl, 12779520);
                            // While a page is pending, a 40%-alpha scrim with a centred spinner is
                            // stacked over the list inside the same box.
                            if ((Boolean) pendingState.getValue()) {
                                composerImpl.startGroup(130711020);
                                Modifier2 scrimModifier = Backgrounds.background(Padding.base, ColorValues.withAlpha(0.4f, ColorValues.baseColor), ObjectsUtil.defaultShape);
                                LayoutPolicy centerPolicy = BoxSupport.measurePolicy(Key2.boxCenter, false);
                                int keyHash1 = Long.hashCode(composerImpl.compositionKey);
                                ComposeState2 currentCompositionLocalMap1 = composerImpl.currentDensity();
                                Modifier2 scrimContentModifier = ApkFiles.materialize(composerImpl, scrimModifier);
                                composerImpl.startNode();
                                if (composerImpl.inserting) {
                                    composerImpl.createNode(applier);
                                } else {
                                    composerImpl.useNode();
                                }
                                StateWriter.set(composerImpl, setMeasurePolicy, centerPolicy);
                                StateWriter.set(composerImpl, setLocalMap, currentCompositionLocalMap1);
                                if (composerImpl.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash1)) {
                                    ComposerStore.updateKeyHash(keyHash1, composerImpl, keyHash1, setKeyHash);
                                }
                                StateWriter.set(composerImpl, setModifier, scrimContentModifier);
                                ImageLoadingIndicator.show(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31);
                                composerImpl.endGroup(true);
                                composerImpl.endGroup(false);
                            } else {
                                // An empty group on the other branch keeps the group structure
                                // balanced whichever way the flag goes.
                                composerImpl.startGroup(131008930);
                                composerImpl.endGroup(false);
                            }
                            composerImpl.endGroup(true);
                            composerImpl.endGroup(false);
                        } else {
                            // With no supply, a true volume flag shows "connecting"; false shows
                            // the failure message with retry and dismiss buttons.
                            boolean booleanValue = (Boolean) volumeState.getValue();
                            SharedToken columnCenter = ColorTokens.columnCenter;
                            if (booleanValue) {
                                composerImpl.startGroup(1985132021);
                                FillModifier fillModifier = Padding.base;
                                StateValue layoutContentModifier = StateValueFactory.columnPolicy(columnCenter, centerAlign, composerImpl, 54);
                                int i2 = Long.hashCode(composerImpl.compositionKey);
                                ComposeState2 currentCompositionLocalMap = composerImpl.currentDensity();
                                Modifier2 contentBoxModifier2 = ApkFiles.materialize(composerImpl, fillModifier);
                                PreferenceDefaults.INSTANCE.getClass();
                                SettingsPreference applier = PreferenceKeys.nodeFactory;
                                composerImpl.startNode();
                                if (composerImpl.inserting) {
                                    composerImpl.createNode(applier);
                                } else {
                                    composerImpl.useNode();
                                }
                                StateWriter.set(composerImpl, PreferenceKeys.setMeasurePolicy, layoutContentModifier);
                                StateWriter.set(composerImpl, PreferenceKeys.setLocalMap, currentCompositionLocalMap);
                                NodeSetter setKeyHash = PreferenceKeys.setCompositeKeyHash;
                                if (composerImpl.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), i2)) {
                                    ComposerStore.updateKeyHash(i2, composerImpl, i2, setKeyHash);
                                }
                                StateWriter.set(composerImpl, PreferenceKeys.setModifier, contentBoxModifier2);
                                ImageLoadingIndicator.show(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31);
                                long textSize = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 12.0f, composerImpl, 13);
                                ActionButton.text("正在连接…", null, ((ThemeColors) composerImpl.consume(LocalTextSize.colors)).contentColor, textSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                                composerImpl.endGroup(true);
                                composerImpl.endGroup(false);
                            } else {
                                composerImpl.startGroup(1985662524);
                                FillModifier fillModifier = Padding.base;
                                StateValue layoutContentModifier2 = StateValueFactory.columnPolicy(columnCenter, centerAlign, composerImpl, 54);
                                int i3 = Long.hashCode(composerImpl.compositionKey);
                                ComposeState2 currentCompositionLocalMap2 = composerImpl.currentDensity();
                                Modifier2 contentBoxModifier3 = ApkFiles.materialize(composerImpl, fillModifier);
                                PreferenceDefaults.INSTANCE.getClass();
                                SettingsPreference applier2 = PreferenceKeys.nodeFactory;
                                composerImpl.startNode();
                                if (composerImpl.inserting) {
                                    composerImpl.createNode(applier2);
                                } else {
                                    composerImpl.useNode();
                                }
                                NodeSetter setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
                                StateWriter.set(composerImpl, setMeasurePolicy, layoutContentModifier2);
                                NodeSetter setLocalMap = PreferenceKeys.setLocalMap;
                                StateWriter.set(composerImpl, setLocalMap, currentCompositionLocalMap2);
                                NodeSetter setKeyHash = PreferenceKeys.setCompositeKeyHash;
                                if (composerImpl.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), i3)) {
                                    ComposerStore.updateKeyHash(i3, composerImpl, i3, setKeyHash);
                                }
                                NodeSetter setModifier = PreferenceKeys.setModifier;
                                StateWriter.set(composerImpl, setModifier, contentBoxModifier3);
                                String str2 = (String) bookState.getValue();
                                // When the book state holds no message, a default failure title is
                                // shown.
                                String title3 = str2 == null ? "打开失败" : str2;
                                long textSize = TextUnits.sp(13);
                                long contentColor = ((ThemeColors) composerImpl.consume(LocalTextSize.colors)).contentColor;
                                ActionButton.text(title3, IconBuilder.offset(modifierCompanion, 32.0f, 0.0f, 2), contentColor, textSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3120, 0, 131056);
                                UiHelpers.ComposeNodeContent(composerImpl, Padding.all(modifierCompanion, 16.0f));
                                RowPolicy rowPolicy = PainterResourcesKt.rowPolicy(ColorTokens.rowStart, Key2.verticalCenter, composerImpl, 0);
                                int i4 = Long.hashCode(composerImpl.compositionKey);
                                ComposeState2 currentCompositionLocalMap3 = composerImpl.currentDensity();
                                Modifier2 contentBoxModifier4 = ApkFiles.materialize(composerImpl, modifierCompanion);
                                composerImpl.startNode();
                                if (composerImpl.inserting) {
                                    composerImpl.createNode(applier2);
                                } else {
                                    composerImpl.useNode();
                                }
                                StateWriter.set(composerImpl, setMeasurePolicy, rowPolicy);
                                StateWriter.set(composerImpl, setLocalMap, currentCompositionLocalMap3);
                                if (composerImpl.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), i4)) {
                                    ComposerStore.updateKeyHash(i4, composerImpl, i4, setKeyHash);
                                }
                                StateWriter.set(composerImpl, setModifier, contentBoxModifier4);
                                boolean changed7 = composerImpl.changedInstance(this.viewModel) | composerImpl.changed(this.book);
                                Object value15 = composerImpl.rememberedValue();
                                if (changed7 || value15 == empty) {
                                    // The retry action gets the volume, file and book state
                                    // holders so it can update all three as it reconnects.
                                    PageSelectionAction action11 = new PageSelectionAction(this.viewModel, volumeState, fileState, bookState, this.book, this.pageCounter, (byte) 0);
                                    composerImpl.updateRememberedValue(action11);
                                    value15 = action11;
                                }
                                ChannelFactory.create((ActionCallback) value15, null, false, null, null, null, CollectionUtils.firstActionContent, composerImpl, 805306368, 510);
                                Object value16 = composerImpl.rememberedValue();
                                if (value16 == empty) {
                                    value16 = new ActionLambda(this.selectedPage, (byte) 6);
                                    composerImpl.updateRememberedValue(value16);
                                }
                                ChannelFactory.create((ActionCallback) value16, null, false, null, null, null, CollectionUtils.secondActionContent, composerImpl, 805306374, 510);
                                // Two endGroup(true) calls close the row and the column nodes,
                                // then endGroup(false) closes the branch group.
                                composerImpl.endGroup(true);
                                composerImpl.endGroup(true);
                                composerImpl.endGroup(false);
                            }
                        }
                        // This closes the RemoteValue group opened at the top of the branch,
                        // whichever sub-screen was drawn.
                        composerImpl.endGroup(false);
                    } else if (value instanceof BitmapValue) {
                        composerImpl.startGroup(341178179);
                        Bitmap bitmap = ((BitmapValue) value).bitmap;
                        boolean changed8 = composerImpl.changedInstance(this.viewModel) | composerImpl.changedInstance(this.owner) | composerImpl.changed(this.book);
                        ValueHandler browseHandler = this.onBrowse;
                        // The browse handler is compared by equality and the other captures by
                        // instance; any change rebuilds the image action.
                        boolean changed9 = composerImpl.changed(browseHandler) | changed8;
                        Object value17 = composerImpl.rememberedValue();
                        if (changed9 || value17 == empty) {
                            ImageAction imageAction = new ImageAction(this.viewModel, browseHandler, this.owner, this.book, this.pageState);
                            composerImpl.updateRememberedValue(imageAction);
                            value17 = imageAction;
                        }
                        ValueHandler action12 = (ValueHandler) value17;
                        Object value18 = composerImpl.rememberedValue();
                        if (value18 == empty) {
                            value18 = new ActionLambda(this.selectedPage, (byte) 7);
                            composerImpl.updateRememberedValue(value18);
                        }
                        ReaderPagesKt.ImagePreview(bitmap, action12, (ActionCallback) value18, composerImpl, 384);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(340945848);
                        composerImpl.endGroup(false);
                        // Any other state type is a programming error; throwNoValue is expected to
                        // throw, and the null assignment only satisfies flow analysis.
                        BranchErrors.throwNoValue();
                        unit = null;
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
