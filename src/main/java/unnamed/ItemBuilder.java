/*
 * Renders one row of a lazy list for the item at a given index, as a Compose item lambda that
 * takes a scope, an index, a composer and change flags. The kind byte picks the branch. Kind 2
 * draws a catalog entry from items with a remembered click handler. Every other kind draws a
 * connection card, which works out whether its connection is the active one and starts a keyed
 * background effect for it. The captured objects are untyped and are cast differently in each
 * branch, so the constructor used must match the branch that will run.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.material3.CardDefaults;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

import android.content.Context;
import android.util.LruCache;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.foundation.layout.SizeKt;

public final class ItemBuilder implements Function4 {
    /**
     * Read on every invoke to choose the branch: 2 means catalog entries, and any other value
     * means connection rows.
     */
    public final byte kind;
    public final List items;
    public final Object store;
    public final Object viewModel;
    public final Object callbacks;
    public final Object host;
    public final Object state;
    /**
     * Holds a String title in the catalog branch but a MutableState in the connection branch.
     */
    public final Object title;


    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        // kind selects which list row this item lambda renders
        switch (this.kind) {
            case 2: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int dirty = ((Number) flagsArg).intValue();
                String titleText = (String) this.title;
                // When bits 2 and 4 of dirty are both zero, the caller gave no change info for the
                // scope, so it is checked here: 4 marks it changed and 2 marks it unchanged.
                int scopeBits = dirty & 6;
                if (scopeBits == 0) {
                    dirty |= (composer.changed(items) ? 4 : 2);
                }
                // The index gets the same treatment in bits 16 and 32: 32 means changed and 16
                // means unchanged.
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                Composer impl = composer;
                // Masking with 147 keeps the scope bit 2, the index bit 16, bit 128 and bit 1. A
                // result of 146 (2 + 16 + 128, with bit 1 clear) means neither scope nor index
                // changed, which is the case where the composer is allowed to skip the row.
                if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    OpdsEntry entry = (OpdsEntry) this.items.get(index);
                    impl.startReplaceGroup(446635413);
                    // The handler is rebuilt when the entry, the coroutine scope, the title or the
                    // callback changes. The three MutableState captures are not keys, so a cached
                    // handler keeps the state objects it was first built with.
                    boolean keysChanged = impl.changedInstance(entry) | impl.changedInstance((CoroutineScope) this.viewModel) | impl.changed(titleText) | impl.changed((Function1) this.store);
                    Object rememberedAction3 = impl.rememberedValue();
                    // EMPTY marks a slot with nothing remembered yet, as on the first composition.
                    if (keysChanged || rememberedAction3 == ComposerSentinels.EMPTY) {
                        rememberedAction3 = new ItemClickHandler(entry, (CoroutineScope) this.viewModel, (MutableState) this.callbacks, titleText, (Function1) this.store, (MutableState) this.host, (MutableState) this.state);
                        impl.updateRememberedValue(rememberedAction3);
                    }
                    OpdsCatalogScreenKt.OpdsCatalogItem(entry, titleText, (Function0) rememberedAction3, impl, 8);
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Connection row. It is reached by kind 3 and by any kind outside 0 to 2, and store
            // must hold an OpdsConnectionStore.
            default: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int dirty = ((Number) flagsArg).intValue();
                int scopeBits = dirty & 6;
                if (scopeBits == 0) {
                    dirty |= (composer.changed(items) ? 4 : 2);
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                Composer impl = composer;
                if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    OpdsConnection opdsConnection = (OpdsConnection) this.items.get(index);
                    impl.startReplaceGroup(1162931155);
                    OpdsConnectionStore folderSource2 = (OpdsConnectionStore) this.store;
                    // A stored id decides the active connection by matching ids. When no id is
                    // stored, the first loaded connection counts as active, or none if the list is
                    // empty.
                    String id = folderSource2.prefs.getString("active_connection_id", null);
                    // The stored active connection, or the first one when none is stored
                    Object active;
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
                                // A stored id that matches no loaded connection leaves no active
                                // connection, rather than falling back to the first one.
                                active = null;
                                break;
                            }
                        }
                    } else {
                        active = CollectionsKt.firstOrNull(folderSource2.loadConnections());
                    }
                    OpdsConnection activeConnection = (OpdsConnection) active;
                    // With no active connection the comparison is made against null, so the row is
                    // marked active only if its own id is null.
                    boolean isActive = Intrinsics.areEqual(activeConnection != null ? activeConnection.id : null, opdsConnection.id);
                    boolean idChanged = impl.changed(opdsConnection.id);
                    Object rememberedAction4 = impl.rememberedValue();
                    // The counter is keyed on the connection id, so a row reused for another
                    // connection starts its counter again at 0.
                    if (idChanged || rememberedAction4 == ComposerSentinels.EMPTY) {
                        rememberedAction4 = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                        impl.updateRememberedValue(rememberedAction4);
                    }
                    MutableState mutableState = (MutableState) rememberedAction4;
                    // The effect below is keyed on this count, so it restarts whenever the size of
                    // the list held in this state changes, for example from 3 connections to 4.
                    Integer connectionCount = ((List) ((MutableState) this.viewModel).getValue()).size();
                    boolean effectChanged = impl.changed(mutableState) | impl.changedInstance(opdsConnection);
                    Object rememberedAction5 = impl.rememberedValue();
                    if (effectChanged || rememberedAction5 == ComposerSentinels.EMPTY) {
                        // The effect body is recreated when the counter state or the connection
                        // instance changes. The body it holds is used only when the effect's keys
                        // restart it.
                        rememberedAction5 = new ScanLibraryCoroutine(mutableState, opdsConnection, null, (byte) 1);
                        impl.updateRememberedValue(rememberedAction5);
                    }
                    EffectsKt.LaunchedEffect(opdsConnection.id, connectionCount, (Function2) rememberedAction5, impl, 0);
                    // The card fills the width, with padding values 12 and 6. Its content also
                    // receives whether the counter is above 0, along with the counter state
                    // itself.
                    LibraryUi.Card(PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 12.0f, 6.0f), CardDefaults.INSTANCE.getShape(impl, 6), ComposableLambdaKt.rememberComposableLambda(-1766644468, true, new ConnectionRowContent(opdsConnection, isActive, (MutableState) this.callbacks, (MutableState) this.host, (CoroutineScope) this.state, (OpdsConnectionStore) this.store, (MutableState) this.title, ((Number) mutableState.getValue()).intValue() > 0, mutableState), impl, 54), impl, 0);
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor for any kind. The caller must pass objects whose types match the casts
     * in the branch that the kind selects.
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
     * Catalog-entry constructor: it fixes kind to 2 and stores the typed arguments in the fields
     * that branch reads.
     */
    public ItemBuilder(List items, String title, CoroutineScope viewModel, Function1 store, MutableState callbacks, MutableState host, MutableState state) {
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
