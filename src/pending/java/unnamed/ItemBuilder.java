package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

import android.content.Context;
import android.util.LruCache;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * One item lambda shared by four list rows. The Object fields hold different types depending on
 * kind, so each cast in invoke only holds when the constructor used for that kind stored the
 * matching types.
 */
public final class ItemBuilder implements ComposeFunction4 {
    public final byte kind;
    public final List items;
    public final Object store;
    public final Object viewModel;
    public final Object callbacks;
    public final Object host;
    public final Object state;
    public final Object title;

    /**
     * Builds the kind 1 BookInfo card row. Arguments arrive in a different order from the fields,
     * so store receives the Function1 and host receives the Context.
     */
    public ItemBuilder(List items, CoroutineContextOwner viewModel, String title, String callbacks, Function1 store, Context host, MutableState state) {
        this.kind = 1;
        this.items = items;
        this.viewModel = viewModel;
        this.title = title;
        this.callbacks = callbacks;
        this.store = store;
        this.host = host;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        // kind selects which list row this item lambda renders
        switch (this.kind) {
            // Grid tile for a directory or file. Every element of items must be a BookEntry, and
            // index must lie within items.
            case 0: {
                ItemBuilderScope LazyColumn = (ItemBuilderScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) flagsArg).intValue();
                int dirty;
                // Bits 6 and 48 record whether the scope and index flags are already known. When
                // they are zero, the composer is asked, and 4 or 32 (changed) or 2 or 16
                // (unchanged) is stored.
                int scopeBits = changedFlags & 6;
                if (scopeBits == 0) {
                    dirty = (((ComposerImpl) composer).changed(LazyColumn) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                ComposerImpl impl = (ComposerImpl) composer;
                // (dirty & 147) != 146 is false only when bit 1 is clear and bits 2, 16 and 128
                // are all set. For example, unchanged scope (2) and unchanged index (16) plus
                // caller bit 128 give exactly 146.
                if (impl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    BookEntry bookEntry = (BookEntry) this.items.get(index);
                    impl.startReplaceGroup(-1156814521);
                    boolean isDirectory = bookEntry.isDirectory;
                    String suffix = StringUtils.substringAfterLast('.', bookEntry.name, "");
                    // Locale.ROOT makes extension matching independent of the device locale. Under
                    // a Turkish locale, "GIF" would lower-case to a dotless form and would not
                    // match "gif".
                    Locale locale = Locale.ROOT;
                    String extension = suffix.toLowerCase(locale);
                    boolean contains = ReaderPagesKt.imageExtensions.contains(extension);
                    boolean contains2 = ReaderPagesKt.archiveExtensions.contains(extension);
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    Modifier clipped = SizePosition.clip(modifier, CornerShapes.rounded(8.0f));
                    // Plain | is used so every changed() call runs on each pass, keeping the same
                    // calls in the same order. A || would stop at the first change.
                    boolean keysChanged = impl.changed(isDirectory) | impl.changed((Function1) this.store) | impl.changedInstance(bookEntry) | impl.changed(contains);
                    boolean actionChanged = impl.changed((Function1) this.viewModel) | keysChanged | impl.changed(contains2) | impl.changed((Function1) this.callbacks);
                    Object rememberedAction = impl.rememberedValue();
                    // The handler is rebuilt only when a key changed or nothing is remembered yet.
                    // Recomposing with the same inputs keeps the same handler instance.
                    if (actionChanged || rememberedAction == ComposerSentinels.EMPTY) {
                        rememberedAction = new EntryClickHandler(isDirectory, (Function1) this.store, bookEntry, contains, (Function1) this.viewModel, contains2, (Function1) this.callbacks);
                        impl.updateRememberedValue(rememberedAction);
                    }
                    ActionCallback onClick = (ActionCallback) rememberedAction;
                    Modifier clickable = ReaderPagesKt.itemClickable(clipped, onClick);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, Alignments.centerHorizontally, impl, 48);
                    int keyHash = Long.hashCode(impl.compoundKeyHash);
                    Density density = impl.currentDensity();
                    Modifier materializedCallbacks = ApkFiles.materialize(impl, clickable);
                    Layout2 layoutAppNodeFn = PreferenceKeys.nodeFactory;
                    impl.startReusableNode();
                    // A node is created only while inserting. Otherwise the node already at this
                    // position is reused, and its measure policy, density and modifier are
                    // overwritten below.
                    if (impl.inserting) {
                        impl.createNode(layoutAppNodeFn);
                    } else {
                        impl.useNode();
                    }
                    ComposerStore.set(impl, PreferenceKeys.setMeasurePolicy, columnPolicy);
                    ComposerStore.set(impl, PreferenceKeys.setDensity, density);
                    ComposeKey componentState = PreferenceKeys.setCompositeKeyHash;
                    // The compound key hash is written only on insert or when it differs from the
                    // remembered value.
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), Integer.valueOf(keyHash))) {
                        CompositeKeys.update(keyHash, impl, keyHash, componentState);
                    }
                    ComposerStore.set(impl, PreferenceKeys.setModifier, materializedCallbacks);
                    ProvidableKey colorsKey = LocalTextSize.key;
                    Modifier inAlign = IconBuilder.background(BuildersKt2.aspectRatio(PaddingModifier.fillMaxWidth(modifier, 1.0f), 1.0f), ((TextStyle) impl.consume(colorsKey)).borderColor, CornerShapes.rounded(8.0f));
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.center, false);
                    int groupKey = Long.hashCode(impl.compoundKeyHash);
                    Density density2 = impl.currentDensity();
                    Modifier materializedBase = ApkFiles.materialize(impl, inAlign);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(layoutAppNodeFn);
                    } else {
                        impl.useNode();
                    }
                    ComposerStore.set(impl, PreferenceKeys.setMeasurePolicy, boxPolicy);
                    ComposerStore.set(impl, PreferenceKeys.setDensity, density2);
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), Integer.valueOf(groupKey))) {
                        CompositeKeys.update(groupKey, impl, groupKey, componentState);
                    }
                    ComposerStore.set(impl, PreferenceKeys.setModifier, materializedBase);
                    // The directory test runs first, so a directory whose name ends in an image or
                    // archive extension still renders as a directory.
                    if (isDirectory) {
                        // Each branch has its own group key. When an entry switches type, its
                        // thumbnail is replaced instead of reusing the other branch's slots.
                        impl.startReplaceGroup(1094573496);
                        // Directories and archives receive title, while images receive null.
                        ReaderPagesKt.CoverThumbnail((ReaderSession) this.host, bookEntry, (LruCache) this.state, true, false, (String) this.title, impl, 3080, 16);
                        impl.end(false);
                    } else if (contains) {
                        impl.startReplaceGroup(1094577110);
                        ReaderPagesKt.CoverThumbnail((ReaderSession) this.host, bookEntry, (LruCache) this.state, false, false, null, impl, 8, 56);
                        impl.end(false);
                    } else if (contains2) {
                        impl.startReplaceGroup(1094579708);
                        ReaderPagesKt.CoverThumbnail((ReaderSession) this.host, bookEntry, (LruCache) this.state, false, true, (String) this.title, impl, 24584, 8);
                        impl.end(false);
                    } else {
                        // A file that is neither image nor archive shows its extension in upper
                        // case instead of a thumbnail.
                        impl.startReplaceGroup(-427650889);
                        String label = extension.toUpperCase(locale);
                        GridIcon.text(label, null, ((TextStyle) impl.consume(colorsKey)).badgeColor, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3072, 0, 131058);
                        impl.end(false);
                    }
                    BookmarkAdder.spacer(impl, true, modifier, 2.0f, impl);
                    String name = bookEntry.name;
                    GridIcon.text(name, null, ((TextStyle) impl.consume(colorsKey)).textColor, TextUnits.sp(11), null, 0L, null, 0L, 0, false, 1, 0, null, impl, 3072, 3072, 122866);
                    impl.end(true);
                    impl.end(false);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String titleText = (String) this.title;
                FlowBuilder items = (FlowBuilder) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int dirty = ((Number) flagsArg).intValue();
                int scopeBits = dirty & 6;
                if (scopeBits == 0) {
                    dirty |= (((ComposerImpl) composer).changed(items) ? 4 : 2);
                }
                if ((dirty & 48) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    BookInfo item = (BookInfo) this.items.get(index);
                    impl.startReplaceGroup(-2147225104);
                    Modifier padding = Paddings.padding(PaddingModifier.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 12.0f, 4.0f);
                    // The state field goes into the handler but is not a key, so replacing only
                    // that object keeps the old handler.
                    boolean keysChanged = impl.changedInstance((CoroutineContextOwner) this.viewModel) | impl.changed(titleText) | impl.changedInstance(item) | impl.changed((String) this.callbacks) | impl.changed((Function1) this.store) | impl.changedInstance((Context) this.host);
                    Object rememberedAction2 = impl.rememberedValue();
                    if (keysChanged || rememberedAction2 == ComposerSentinels.EMPTY) {
                        rememberedAction2 = new ItemClickHandler((CoroutineContextOwner) this.viewModel, (Function1) this.store, (Context) this.host, titleText, item, (String) this.callbacks, (MutableState) this.state);
                        impl.updateRememberedValue(rememberedAction2);
                    }
                    IconBuilder.card(ApkFiles.clickable(padding, false, null, (ActionCallback) rememberedAction2, 15), null, null, null, null, ObjectsUtil.composableLambda(-1969323907, new ContentLambda3((byte) 3, item), impl), impl, 196608, 30);
                    impl.end(false);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                FlowBuilder items = (FlowBuilder) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int dirty = ((Number) flagsArg).intValue();
                String titleText = (String) this.title;
                int scopeBits = dirty & 6;
                if (scopeBits == 0) {
                    dirty |= (((ComposerImpl) composer).changed(items) ? 4 : 2);
                }
                if ((dirty & 48) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    OpdsEntry entry = (OpdsEntry) this.items.get(index);
                    impl.startReplaceGroup(446635413);
                    // callbacks, host and state go into the handler but are not keys. Replacing
                    // only those objects keeps the old handler.
                    boolean keysChanged = impl.changedInstance(entry) | impl.changedInstance((CoroutineContextOwner) this.viewModel) | impl.changed(titleText) | impl.changed((Function1) this.store);
                    Object rememberedAction3 = impl.rememberedValue();
                    if (keysChanged || rememberedAction3 == ComposerSentinels.EMPTY) {
                        rememberedAction3 = new ItemClickHandler(entry, (CoroutineContextOwner) this.viewModel, (MutableState) this.callbacks, titleText, (Function1) this.store, (MutableState) this.host, (MutableState) this.state);
                        impl.updateRememberedValue(rememberedAction3);
                    }
                    ModelSyncKt.EntryRow(entry, titleText, (ActionCallback) rememberedAction3, impl, 8);
                    impl.end(false);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Connection row. It is reached by kind 3 and by any kind outside 0 to 2, and store
            // must hold an OpdsConnectionStore.
            default: {
                FlowBuilder items = (FlowBuilder) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int dirty = ((Number) flagsArg).intValue();
                int scopeBits = dirty & 6;
                if (scopeBits == 0) {
                    dirty |= (((ComposerImpl) composer).changed(items) ? 4 : 2);
                }
                if ((dirty & 48) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    OpdsConnection opdsConnection = (OpdsConnection) this.items.get(index);
                    impl.startReplaceGroup(1162931155);
                    OpdsConnectionStore folderSource2 = (OpdsConnectionStore) this.store;
                    // The active id is read from preferences again on every pass, for each row.
                    String id = folderSource2.getPrefs().getString("active_connection_id", null);
                    // The stored active connection, or the first one when none is stored
                    Object active;
                    // A stored id that matches no connection leaves active null, so no row is
                    // marked active. There is no fallback to the first connection in that case.
                    if (id != null) {
                        Iterator it = folderSource2.loadConnections().iterator();
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                if (Intrinsics.areEqual(((OpdsConnection) next).id, id)) {
                                    active = next;
                                    break;
                                }
                            } else {
                                active = null;
                                break;
                            }
                        }
                    } else {
                        // With no stored id, the first connection counts as active. An empty list
                        // gives null.
                        active = CollectionsKt.firstOrNull(folderSource2.loadConnections());
                    }
                    OpdsConnection activeConnection = (OpdsConnection) active;
                    boolean isActive = Intrinsics.areEqual(activeConnection != null ? activeConnection.id : null, opdsConnection.id);
                    boolean idChanged = impl.changed(opdsConnection.id);
                    Object rememberedAction4 = impl.rememberedValue();
                    // The counter starts at 0 and is replaced with a fresh 0 whenever this row's
                    // connection id changes.
                    if (idChanged || rememberedAction4 == ComposerSentinels.EMPTY) {
                        rememberedAction4 = ComposerStore.mutableStateOf(0);
                        impl.updateRememberedValue(rememberedAction4);
                    }
                    MutableState mutableState = (MutableState) rememberedAction4;
                    // This is the size of the list held in viewModel. Because it is used as an
                    // effect key, adding or removing items restarts the effect.
                    Integer connectionCount = ((List) ((MutableState) this.viewModel).getValue()).size();
                    boolean effectChanged = impl.changed(mutableState) | impl.changedInstance(opdsConnection);
                    Object rememberedAction5 = impl.rememberedValue();
                    if (effectChanged || rememberedAction5 == ComposerSentinels.EMPTY) {
                        rememberedAction5 = new ScanLibraryCoroutine(mutableState, opdsConnection, null, (byte) 1);
                        impl.updateRememberedValue(rememberedAction5);
                    }
                    // The effect restarts when the connection id or the list size changes. Its
                    // coroutine is handed this row's counter state.
                    AppSettings.launchEffect(opdsConnection.id, connectionCount, (ComposeInvoker) rememberedAction5, impl);
                    // The row content receives whether the counter is above zero, along with the
                    // counter itself.
                    IconBuilder.card(Paddings.padding(PaddingModifier.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 12.0f, 6.0f), null, null, null, null, ObjectsUtil.composableLambda(-1766644468, new ConnectionRowContent(opdsConnection, isActive, (MutableState) this.callbacks, (MutableState) this.host, (CoroutineContextOwner) this.state, (OpdsConnectionStore) this.store, (MutableState) this.title, ((Number) mutableState.getValue()).intValue() > 0, mutableState), impl), impl, 196614, 30);
                    impl.end(false);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor taking an explicit kind. It is the only way to build kind 0, which needs
     * a ReaderSession in host and an LruCache in state, or the connection row.
     */
    public ItemBuilder(List items, Object store, Object viewModel, Object callbacks, Object host, Object state, Object title, byte kind) {
        this.kind = kind;
        this.items = items;
        this.store = store;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.host = host;
        this.state = state;
        this.title = title;
    }

    /**
     * Builds the kind 2 OpdsEntry row. Here callbacks, host and state must each be a MutableState.
     */
    public ItemBuilder(List items, String title, CoroutineContextOwner viewModel, Function1 store, MutableState callbacks, MutableState host, MutableState state) {
        this.kind = 2;
        this.items = items;
        this.title = title;
        this.viewModel = viewModel;
        this.store = store;
        this.callbacks = callbacks;
        this.host = host;
        this.state = state;
    }
}
