package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

import com.dorvatix.data.ReaderScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Renders one settings section: a column of the items whose section matches, with group headers
 * and a trailing spacer.
 */
public final class ReaderScopeList implements ComposeFunction4 {
    public final Map labels;
    public final Map presets;
    public final ComposeInvoker onSelect;
    public final Callback onDismiss;
    public final Map sizes;
    public final MutableState scopeProvider;

    public ReaderScopeList(Map labels, Map presets, ComposeInvoker onSelect, Callback onDismiss, Map sizes, MutableState scopeProvider) {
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
        ListScope scope = (ListScope) scopeArg;
        int section = (Integer) sectionArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // Fills in whether the section argument changed when the caller left it unspecified.
        if ((changed & 0x30) == 0) {
            changed |= ((ComposerImpl) composer).changed(section) ? 32 : 16;
        }
        // Skipping is allowed only when nothing relevant changed and the caller permits skipping.
        boolean shouldRun = (changed & 0x91) != 144;
        int skipBit = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(skipBit, shouldRun)) {
            Modifier modifier = ReaderUtils.withOrientation(IconBuilder.paddingModifier(Padding.DEFAULT, 16.0f, 0.0f, 2), ReaderUtils.rememberMutableObject(impl), true);
            StateValue columnPolicy = StateValueFactory.rememberState(ColorTokens.primary, Alignments.start, impl, 0);
            int keyHash = Long.hashCode(impl.key);
            Density locals = impl.currentScope();
            Modifier materialized = ApkFiles.apply(impl, modifier);
            PreferenceKeyHolder.instance.getClass();
            NodeFactory factory = PreferenceKeys.factory;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            StateWriter.set(impl, PreferenceKeys.iconKey, columnPolicy);
            StateWriter.set(impl, PreferenceKeys.densityKey, locals);
            KeySetter keySetter = PreferenceKeys.keyHashSetter;
            // Writes the composite key hash only on insert or when it differs from the stored one.
            if (impl.inserting || !ObjectsUtil.equals(impl.currentValue(), keyHash)) {
                NodeHelpers.setKeyHash(keyHash, impl, keyHash, keySetter);
            }
            StateWriter.set(impl, PreferenceKeys.modifierKey, materialized);
            Iterable items = ReaderSettingsPanel.settingItems;
            ArrayList sectionItems = new ArrayList<>();
            for (Object item : items) {
                if (((Payload) item).section == section) {
                    sectionItems.add(item);
                }
            }
            impl.startGroup(974807688);
            Iterator iterator = sectionItems.iterator();
            int index = 0;
            ModifierCompanion companion;
            while (true) {
                boolean hasNext = iterator.hasNext();
                companion = ModifierCompanion.INSTANCE;
                if (!hasNext) {
                    break;
                }
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Index overflow guard; after passing Integer.MAX_VALUE items the counter goes
                // negative.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                Payload item = (Payload) next;
                String header = item.label;
                String key = item.key;
                // Show a header only when the label differs from the previous item's label.
                if (header != null) {
                    if (index != 0) {
                        // Decrementing index here is harmless because it is overwritten with
                        // nextIndex at the end of the iteration.
                        index--;
                        if (ObjectsUtil.equals(((Payload) sectionItems.get(index)).label, item.label)) {
                            header = null;
                        }
                    }
                } else {
                    header = null;
                }
                if (header == null) {
                    // Both branches open a group with a distinct key so the composer can tell
                    // header and no-header slots apart.
                    impl.startGroup(1443515521);
                    impl.endGroup(false);
                } else {
                    impl.startGroup(1443515522);
                    long fontSize = TextUnits.sp(12);
                    long color = ((TextStyle) impl.consume(LocalTextSize.current)).color;
                    FontWeight weight = FontWeight.medium;
                    ActionButton.render(header, IconBuilder.paddingEach(companion, 0.0f, 14.0f, 0.0f, 2.0f, 5), color, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            199728, 0, 131024);
                    impl.endGroup(false);
                }
                // An explicit preset wins; otherwise the key's default scope is used.
                String scopeName = (String) presets.get(key);
                if (scopeName == null) {
                    scopeName = ReaderScope.INSTANCE.presetScope(key);
                }
                boolean isBook = ObjectsUtil.equals(scopeName, "book");
                int maxKeys = ReaderSettingsPanel.maxKeyCount(this.sizes, item);
                Object remembered = impl.currentValue();
                // Creates the toggle callback once and keeps it in the slot table so
                // recompositions reuse the same instance.
                if (remembered == ComposerSentinels.EMPTY) {
                    remembered = new StateUpdater(this.scopeProvider, (byte) 19);
                    impl.updateValue(remembered);
                }
                ComposeInvoker onToggle = (ComposeInvoker) remembered;
                ReaderSettingsPanel.showSettingItem(item, this.labels, isBook, maxKeys, onSelect, onDismiss, onToggle, impl, 1572864);
                index = nextIndex;
            }
            SpacerKt.appendSpacer(impl, false, companion, 28.0f, impl);
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
