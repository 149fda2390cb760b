/*
 * Draws one pager page of reader settings. The page index picks which entries of
 * ReaderSettingsPanel.settingItems belong to this section, and those entries are laid out top to
 * bottom in a vertically scrolling column. Consecutive entries that share a group get a single
 * header. Each entry's scope name comes from the presets map, or from ReaderScope.presetScope when
 * the map has none. ReaderSettingsPanel.showSettingItem then draws the row with the shared
 * callbacks. An entry's override callback stores an (item, count) pair in scopeProvider.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.dorvatix.data.ReaderScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import androidx.compose.ui.ComposedModifierKt;

public final class ReaderScopeList implements ComposeFunction4 {
    /**
     * Per-key label map, passed unchanged to every showSettingItem call.
     */
    public final Map labels;
    /**
     * Maps a key to a scope-name override; a null lookup falls back to ReaderScope.presetScope.
     */
    public final Map presets;
    public final Function2 onSelect;
    public final Function1 onDismiss;
    /**
     * Read by ReaderSettingsPanel.maxKeyCount together with each item to produce the maxKeys
     * argument.
     */
    public final Map sizes;
    /**
     * Receives a new ObjectPair of (clicked item, count) each time an entry's remembered override
     * callback fires.
     */
    public final MutableState scopeProvider;

    public ReaderScopeList(Map labels, Map presets, Function2 onSelect, Function1 onDismiss, Map sizes, MutableState scopeProvider) {
        super();
        this.labels = labels;
        this.presets = presets;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.sizes = sizes;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object invoke(Object scopeArg, Object sectionArg, Object composerArg, Object changedArg) {
        PagerScope scope = (PagerScope) scopeArg;
        int section = (Integer) sectionArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // When the caller has not already reported whether section changed, the composer is asked:
        // it yields 32 for changed and 16 for the same. The body is skipped only when the masked
        // bits equal 144. For example, changed 0 with an unchanged section gives 16, and 16 & 0x91
        // is 16, so the body runs.
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(section) ? 32 : 16;
        }
        boolean shouldRun = (changed & 0x91) != 144;
        int skipBit = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(shouldRun, skipBit)) {
            // Padding is 16 horizontally and 0 vertically. The scroll state is remembered, so the
            // scroll position is kept across recompositions.
            Modifier modifier = ScrollKt.verticalScroll(PaddingModifier.paddingSymmetric(Modifier.Companion, 16.0f, 0.0f, 2), ScrollKt.rememberScrollState(0, impl, 0, 1), true, null, false);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
            int keyHash = impl.getCompoundKeyHash();
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The column's layout node is created on first composition and reused afterwards. The
            // measure policy, composition locals, key hash and modifier are then pushed into it,
            // and endNode after the trailing spacer closes it.
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the stored hash differs, which
            // avoids a redundant node update.
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                NodeHelpers.setKeyHash(keyHash, impl, keyHash, keySetter);
            }
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Keeps only entries whose section field equals this page's index, in their original
            // order. When nothing matches, the page still draws the trailing spacer.
            Iterable items = ReaderSettingsPanel.settingItems;
            ArrayList sectionItems = new ArrayList<>();
            for (Object item : items) {
                if (((Payload) item).section == section) {
                    sectionItems.add(item);
                }
            }
            impl.startReplaceGroup(974807688);
            Iterator iterator = sectionItems.iterator();
            int index = 0;
            Modifier.Companion companion;
            while (true) {
                boolean hasNext = iterator.hasNext();
                companion = Modifier.Companion;
                if (!hasNext) {
                    break;
                }
                Object next = iterator.next();
                int nextIndex = index + 1;
                // A negative index means the int counter wrapped past Integer.MAX_VALUE, which is
                // reported as an index overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Payload item = (Payload) next;
                String header = item.group;
                String key = item.key;
                // Show a header only when the label differs from the previous item's label.
                if (header != null) {
                    // The decrement serves only to look up the previous entry; index is reset from
                    // nextIndex at the end of the loop. For example, groups A, A, B produce
                    // headers before the first and third entries only.
                    if (index != 0) {
                        index--;
                        if (Intrinsics.areEqual(((Payload) sectionItems.get(index)).group, item.group)) {
                            header = null;
                        }
                    }
                } else {
                    header = null;
                }
                // Each branch opens its own replace-group key, so switching between header and no
                // header replaces that slot rather than reusing the other layout.
                if (header == null) {
                    impl.startReplaceGroup(1443515521);
                    impl.endReplaceGroup();
                } else {
                    impl.startReplaceGroup(1443515522);
                    // Headers are 12sp, medium-weight text in the colour scheme's primary colour.
                    long fontSize = TextUnitKt.getSp(12);
                    long color = ColorSchemeRoles.primary(impl.consume(ColorSchemeKt.getLocalColorScheme()));
                    FontWeight weight = FontWeight.Companion.getMedium();
                    ActionButton.Text(header, PaddingModifier.paddingEdges(companion, 0.0f, 14.0f, 0.0f, 2.0f, 5), color, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            199728, 0, 131024);
                    impl.endReplaceGroup();
                }
                String scopeName = (String) presets.get(key);
                if (scopeName == null) {
                    scopeName = ReaderScope.INSTANCE.presetScope(key);
                }
                // Only the scope name "book" sets the isBook flag passed to showSettingItem; any
                // other name leaves it false.
                boolean isBook = Intrinsics.areEqual(scopeName, "book");
                int maxKeys = ReaderSettingsPanel.maxKeyCount(this.sizes, item);
                // The callback is built once for this slot and then read back from the composer,
                // so the same lambda is handed out on later recompositions.
                Object remembered = impl.rememberedValue();
                if (remembered == ComposerSentinels.EMPTY) {
                    // Opens the per-item override dialog for (item, override count).
                    MutableState dialogTarget = this.scopeProvider;
                    remembered = (Function2) (Object clicked, Object count) -> { dialogTarget.setValue(new ObjectPair(clicked, count)); return Unit.INSTANCE; };
                    impl.updateRememberedValue(remembered);
                }
                Function2 onToggle = (Function2) remembered;
                ReaderSettingsPanel.showSettingItem(item, this.labels, isBook, maxKeys, onSelect, onDismiss, onToggle, impl, 1572864);
                index = nextIndex;
            }
            impl.endReplaceGroup();
            // A 28-high spacer after the last entry leaves room at the bottom of the scroll.
            SpacerKt.Spacer(PaddingModifier.height(companion, 28.0f), impl, 0);
            impl.endNode();
        } else {
            // When skipped, the previously composed column stays as it was.
            impl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
