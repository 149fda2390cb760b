/*
 * Packs many small callbacks into one class: each constructor records a kind byte, three untyped
 * object slots and an int, and invoke switches on kind to cast the slots back and forward them.
 * Most branches re-invoke a composable with the composer from p1 and a changed mask built from
 * flags. Kind 5 instead edits a group sort configuration and saves it. The slots must hold the
 * types the chosen branch casts to, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import com.elroro.core.database.model.SmbSourceEntity;
import com.elroro.core.database.model.WebDavSourceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One invoker class serving many composables; kind selects the branch and fixes the runtime types
 * of first, second and third.
 */
public final class MultiLambda implements ComposeInvoker {

    /**
     * Its runtime type depends on kind, as do those of second and third; no branch checks it
     * before casting.
     */
    public final Object first;
    public final Object second;
    /**
     * Most branches fold it into the changed mask; kind 5 uses it as a list index, and kinds 6 and
     * 8 pass it on as a plain argument.
     */
    public final int flags;
    public final Object third;
    /**
     * Values 0 to 10 each have their own case; any other value reaches the default branch.
     */
    public final byte kind;

    /**
     * The defaultModifier local is never stored; case 1 reads the same default again.
     */
    public MultiLambda(Modifier2 modifier, ItemSlot color, jc0 content, int flags) {
        // Invoke case 1 casts first to Modifier2, second to ItemSlot and third to jc0, matching
        // these parameters.
        this.kind = 1;
        jc0 defaultModifier = ComposeDefaults.DEFAULT;
        this.first = modifier;
        this.second = color;
        this.third = content;
        this.flags = flags;
    }

    public MultiLambda(jc0 content, Object state, Object memory, int flags) {
        // Case 2 calls content with first and second as its leading arguments, so state and memory
        // reach it unchanged.
        this.kind = 2;
        this.third = content;
        this.first = state;
        this.second = memory;
        this.flags = flags;
    }

    /**
     * Kind 5 is not a composable: p1 is a new label and p2 a list, flags is the group index.
     */
    public MultiLambda(int flags, MutableState groupSortConfig, SourceItem group, Context context) {
        // Unlike the composable kinds, invoke here expects p1 to be a String and p2 a List.
        this.kind = 5;
        this.flags = flags;
        this.first = groupSortConfig;
        this.second = group;
        this.third = context;
    }

    /**
     * The int argument is ignored; it only keeps this signature distinct from the other
     * constructors.
     */
    public MultiLambda(Object first, Object second, int flags, Object third, int unused, byte kind) {
        // The caller picks kind, so this and the next constructor can build any branch; the slot
        // order must then match the casts in that branch.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.third = third;
    }

    public MultiLambda(Object first, Object second, Object third, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The fields are read into locals once, and every branch works from these copies.
        byte kind = this.kind;
        int flags = this.flags;
        Object third = this.third;
        Object second = this.second;
        // Every branch returns this same value, so callers get no per-branch result.
        e96 unit = e96.a;
        Object first = this.first;
        switch (kind) {
            case 0: {
                PopupLayoutHelper handler = (PopupLayoutHelper) first;
                o6 controller = (o6) second;
                jc0 holder = (jc0) third;
                // In the composable branches p2 is unboxed only for its type check; its value is
                // discarded and the mask comes from flags.
                ComposerScope composer = (ComposerScope) p1;
                ((Integer) p2).intValue();
                // Setting bit 0 forces the re-invoked composable to recompose instead of skipping.
                int bitmask = ClassifierBase.updateChangedFlags(flags | 1);
                // With flags 6, for example, updateChangedFlags receives 7, since the or sets bit
                // 0.
                PopupHosts.Host(handler, controller, holder, composer, bitmask);
                return unit;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) first;
                ItemSlot color = (ItemSlot) second;
                jc0 strokeWidth = ComposeDefaults.DEFAULT;
                jc0 content = (jc0) third;
                ComposerScope composer = (ComposerScope) p1;
                ((Integer) p2).intValue();
                int bitmask = ClassifierBase.updateChangedFlags(flags | 1);
                IconBuilder.Icon(modifier, color, content, composer, bitmask);
                return unit;
            }
            case 2: {
                jc0 content = (jc0) third;
                ComposerScope composer = (ComposerScope) p1;
                ((Integer) p2).intValue();
                // Here bit 0 is set after updateChangedFlags rather than before, unlike the other
                // cases.
                int bitmask = ClassifierBase.updateChangedFlags(flags) | 1;
                // With flags 4, updateChangedFlags receives 4 and bit 0 is added to its result, so
                // the mask passed on always has bit 0 set whatever updateChangedFlags returns.
                content.c(first, second, composer, bitmask);
                return unit;
            }
            case 3: {
                ContextMenuColors s = (ContextMenuColors) first;
                Modifier2 populator = (Modifier2) second;
                jc0 line = (jc0) third;
                ComposerScope composer = (ComposerScope) p1;
                ((Integer) p2).intValue();
                int bitmask = ClassifierBase.updateChangedFlags(flags | 1);
                ContextMenuHelper.ContextMenu(s, populator, line, composer, bitmask);
                return unit;
            }
            case 4: {
                SnackbarState snackbarHostState = (SnackbarState) first;
                Resolver2 topBar = (Resolver2) second;
                ActionCallback content = (ActionCallback) third;
                ComposerScope composer = (ComposerScope) p1;
                ((Integer) p2).intValue();
                int bitmask = ClassifierBase.updateChangedFlags(flags | 1);
                ComposeHelpers.CustomScaffold(snackbarHostState, topBar, content, composer, bitmask);
                return unit;
            }
            case 5: {
                MutableState _groupSortConfig = (MutableState) first;
                SourceItem group = (SourceItem) second;
                Context state = (Context) third;
                // A caller passing anything other than a String and a List here fails with
                // ClassCastException before any state is touched.
                String overrideLabel = (String) p1;
                List isShowSourceName = (List) p2;
                // getClass() throws NullPointerException on null, acting as a null check on both
                // arguments.
                overrideLabel.getClass();
                isShowSourceName.getClass();
                // The groups are copied before editing so the stored config is not changed in
                // place; flags must be a valid index, or set throws.
                ArrayList list = n90.h1(((GroupSortConfig) _groupSortConfig.getValue()).groups);
                // An empty label falls back to the group's current label.
                String accessibilityLabel = overrideLabel.length() == 0 ? group.label : overrideLabel;
                // With flags 2, the third group is replaced by a new SourceItem built from the
                // label and list; the list keeps its length, so the order of the other groups is
                // kept.
                list.set(flags, new SourceItem(accessibilityLabel, isShowSourceName));
                // The final argument 11 is the copy$default mask choosing which parameters take
                // their defaults.
                ObjectsUtil.save((Context) state, _groupSortConfig, GroupSortConfig.copy$default((GroupSortConfig) _groupSortConfig.getValue(), false, false, list, 11));
                return unit;
            }
            case 6: {
                Modifier3 modifier = (Modifier3) first;
                ComposerScope composer = (ComposerScope) p1;
                ((Integer) p2).intValue();
                // Flags is passed as an argument here, not merged into the changed mask.
                int bitmask = ClassifierBase.updateChangedFlags(1);
                // The changed mask ignores flags here, while second and third are passed through
                // without a cast.
                TextUnits.Text(modifier, second, flags, third, composer, bitmask);
                return unit;
            }
            case 7: {
                StateCache scaffoldState = (StateCache) first;
                jc0 bottomBar = (jc0) third;
                ComposerScope composer = (ComposerScope) p1;
                ((Integer) p2).intValue();
                int bitmask = ClassifierBase.updateChangedFlags(flags | 1);
                // The scaffold state handles binding itself, taking second without a cast and
                // bottomBar as the content.
                scaffoldState.bind(second, bottomBar, composer, bitmask);
                return unit;
            }
            case 8: {
                String key1 = (String) first;
                List key2 = (List) second;
                Function1 key3 = (Function1) third;
                ComposerScope composer = (ComposerScope) p1;
                ((Integer) p2).intValue();
                // The mask comes from a fixed constant, and flags travels as the third argument to
                // createHandle.
                int bitmask = ClassifierBase.updateChangedFlags(55);
                HandleFactoryKt.createHandle(key1, key2, flags, key3, composer, bitmask);
                return unit;
            }
            case 9: {
                CacheEntry state = (CacheEntry) first;
                jc0 content = (jc0) third;
                ComposerScope composer = (ComposerScope) p1;
                ((Integer) p2).intValue();
                int bitmask = ClassifierBase.updateChangedFlags(flags | 1);
                // Same pattern as case 7: the entry object binds second and content with the
                // computed mask.
                state.bindEntry(second, content, composer, bitmask);
                return unit;
            }
            case 10: {
                ActionCallback onConnected = (ActionCallback) first;
                ActionCallback onCancel = (ActionCallback) second;
                SmbSourceEntity existing = (SmbSourceEntity) third;
                ComposerScope composer = (ComposerScope) p1;
                ((Integer) p2).intValue();
                int bitmask = ClassifierBase.updateChangedFlags(flags | 1);
                // The SMB wizard gets both callbacks and the entity in the order they were stored
                // in first, second and third.
                SmbWizard.SmbWizardContent(onConnected, onCancel, existing, composer, bitmask);
                return unit;
            }
            // Kind 11, and any other value above 10, lands here, so it must carry two callbacks
            // and a WebDavSourceEntity.
            default: {
                ActionCallback onConnected = (ActionCallback) first;
                ActionCallback onCancel = (ActionCallback) second;
                WebDavSourceEntity existing = (WebDavSourceEntity) third;
                ComposerScope composer = (ComposerScope) p1;
                ((Integer) p2).intValue();
                int bitmask = ClassifierBase.updateChangedFlags(flags | 1);
                WebDavWizardKt.showWizard(onConnected, onCancel, existing, composer, bitmask);
                return unit;
            }
        }
    }
}
