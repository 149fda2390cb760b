package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;

import com.dorvatix.data.ReaderConfig;

import java.util.Iterator;
import java.util.List;

public final class ReaderSettingsContent implements SuspendTriFunction {

    // Selects which of the three option lists invoke() renders.
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean enabled;

    /**
     * Variant 1: a "关闭" (off) entry plus a dynamic option list, then a trailing extra button.
     */
    public ReaderSettingsContent(DerivedState state, boolean z, String selected, SuspendFunction2 onSelect, MutableState options) {
        this.variant = (byte)1;
        this.first = state;
        this.enabled = z;
        this.second = selected;
        this.third = onSelect;
        this.fourth = options;
    }

    /**
     * Variant 0: the three page layout choices for the reader.
     */
    public ReaderSettingsContent(ReaderConfig readerConfig, ReaderConfig.PageLayout pageLayout, Context context, boolean z, Callback callback) {
        this.variant = (byte)0;
        this.first = readerConfig;
        this.second = pageLayout;
        this.third = context;
        this.enabled = z;
        this.fourth = callback;
    }

    /**
     * Variant 2: a generic labelled-value list; the selection key is carried in fourth and the
     * current value in second.
     */
    public ReaderSettingsContent(List list, Object obj, SuspendFunction2 suspendFunction2, String str, boolean z) {
        this.variant = (byte)2;
        this.first = list;
        this.second = obj;
        this.third = suspendFunction2;
        this.fourth = str;
        this.enabled = z;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        WebDavUploader empty = ComposerCompanion.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0: {
                ReaderConfig config = (ReaderConfig)first;
                ReaderConfig.PageLayout currentLayout = (ReaderConfig.PageLayout)second;
                Context context = (Context)third;
                Callback callback = (Callback)fourth;
                Scope scope = (Scope)obj;
                Composer composer = (Composer)obj2;
                int changed = (Integer)obj3;
                scope.getClass();
                // Bits 0x11 equal to 16 mean nothing changed and the caller allows skipping, so
                // the body can be skipped.
                boolean shouldCompose = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.T(changed & 1, shouldCompose)) {
                    BrowsePathPair[] options = new BrowsePathPair[3];
                    options[0] = new BrowsePathPair("单页", ReaderConfig.PageLayout.SINGLE);
                    options[1] = new BrowsePathPair("双页", ReaderConfig.PageLayout.DOUBLE);
                    options[2] = new BrowsePathPair("双页+起始页", ReaderConfig.PageLayout.DOUBLE_SHIFTED);
                    for (BrowsePathPair option : (List<BrowsePathPair>)CollectionSizeKt.O(options)) {
                        String label = (String)option.i;
                        ReaderConfig.PageLayout layout = (ReaderConfig.PageLayout)option.k;
                        boolean dimmed;
                        // With double page split on, both double layouts are dimmed but still
                        // rendered and clickable through the toggle action.
                        if (config.getDoublePageSplit() && layout != ReaderConfig.PageLayout.SINGLE) {
                            dimmed = true;
                        } else {
                            dimmed = false;
                        }
                        boolean selected = layout == currentLayout;
                        // 0.38 alpha marks a dimmed option; 1.0 is fully opaque.
                        float alpha = dimmed ? 0.38F : 1.0F;
                        Modifier2 modifier = Collections2.d(ColorPalette.b, alpha);
                        // Every value the action captures is checked, so a change in any of them
                        // rebuilds the cached action instead of reusing a stale one.
                        boolean inputsChanged = composerImpl.g(dimmed) | composerImpl.h(context) | composerImpl.d(layout.ordinal());
                        boolean flag = this.enabled;
                        inputsChanged = inputsChanged | composerImpl.g(flag) | composerImpl.f(callback) | composerImpl.h(config);
                        Object action = composerImpl.Q();
                        // The empty sentinel means no value was remembered yet on first
                        // composition.
                        if (inputsChanged || action == empty) {
                            PageLayoutToggleAction toggle = new PageLayoutToggleAction(dimmed, layout, flag, callback, config, context);
                            composerImpl.m0(toggle);
                            action = toggle;
                        }
                        MenuButton.b(selected, (Action)action, Objects2.N(1771230542, new TextLabelLambda(label, (byte)16), composerImpl), modifier, false, null, null, null, null, null, composerImpl, 384, 4080);
                    }
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 1: {
                DerivedState state = (DerivedState)first;
                String selected = (String)second;
                SuspendFunction2 onSelect = (SuspendFunction2)third;
                ValueHolder options = (MutableState)fourth;
                Scope scope = (Scope)obj;
                Composer composer = (Composer)obj2;
                int changed = (Integer)obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.T(changed & 1, shouldCompose)) {
                    // Each loop is wrapped in its own group so the two lists of differing length
                    // keep separate slot positions.
                    composerImpl.c0(-1230735487);
                    // The fixed off entry with an empty key comes first, followed by the entries
                    // of the shared list.
                    Iterator iterator = CollectionsKt.M0(CollectionSizeKt.N(new BrowsePathPair("", "关闭")), AmbiencePlayer.b).iterator();
                    boolean flag = this.enabled;
                    while (iterator.hasNext()) {
                        BrowsePathPair option = (BrowsePathPair)iterator.next();
                        String key = (String)option.i;
                        String label = (String)option.k;
                        // Selection compares by key, so an empty selected string highlights the
                        // off entry.
                        boolean isSelected = selected.equals(key);
                        boolean inputsChanged = composerImpl.f(onSelect) | composerImpl.f(key);
                        Object action = composerImpl.Q();
                        if (inputsChanged || action == empty) {
                            action = new SelectOptionAction(onSelect, key, (byte)0);
                            composerImpl.m0(action);
                        }
                        MenuButton.b(isSelected, (Action)action, Objects2.N(670347782, new TextLabelLambda(label, (byte)28), composerImpl), null, flag, null, null, null, null, null, composerImpl, 384, 4072);
                    }
                    composerImpl.p(false);
                    composerImpl.c0(-1230726026);
                    // Reads the state value, so changes to the options list recompose this block.
                    for (String option : (List<String>)options.getValue()) {
                        boolean isSelected = selected.equals(option);
                        boolean inputsChanged = composerImpl.f(onSelect) | composerImpl.f(option);
                        Object action = composerImpl.Q();
                        if (inputsChanged || action == empty) {
                            action = new SelectOptionAction(onSelect, option, (byte)1);
                            composerImpl.m0(action);
                        }
                        MenuButton.b(isSelected, (Action)action, Objects2.N(1393700952, new TextLabelLambda(option, (byte)29), composerImpl), null, flag, null, null, null, null, null, composerImpl, 384, 4072);
                    }
                    composerImpl.p(false);
                    boolean stateChanged = composerImpl.h(state);
                    Object action = composerImpl.Q();
                    if (stateChanged || action == empty) {
                        action = new ClipCallback(state, (byte)3);
                        composerImpl.m0(action);
                    }
                    MenuButton.b(false, (Action)action, DensityUtils.P, null, flag, null, null, null, null, null, composerImpl, 390, 4072);
                    return unit;
                }
                composerImpl.W();
                return unit;
            }
            default: {
                Iterable entries = (List)first;
                SuspendFunction2 onSelect = (SuspendFunction2)third;
                String key = (String)fourth;
                Scope scope = (Scope)obj;
                Composer composer = (Composer)obj2;
                int changed = (Integer)obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.T(changed & 1, shouldCompose)) {
                    for (BrowsePathPair entry : (Iterable<BrowsePathPair>)entries) {
                        String label = (String)entry.i;
                        Object value = entry.k;
                        // Uses null-tolerant equality because entry values may be null.
                        boolean isSelected = Objects2.s(second, value);
                        boolean inputsChanged = composerImpl.f(onSelect) | composerImpl.f(key) | composerImpl.h(value);
                        Object action = composerImpl.Q();
                        if (inputsChanged || action == empty) {
                            action = new ChangeCallback(onSelect, key, value, (byte)24);
                            composerImpl.m0(action);
                        }
                        MenuButton.b(isSelected, (Action)action, Objects2.N(509029819, new TextLabelLambda(label, (byte)27), composerImpl), null, this.enabled, null, null, null, null, null, composerImpl, 384, 4072);
                    }
                } else {
                    composerImpl.W();
                }
                return unit;
            }
        }
    }
}
