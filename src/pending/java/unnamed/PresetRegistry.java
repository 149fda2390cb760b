/*
 * Builds, at class load, an insertion-ordered set of ClassName2 entries from six preset delegates
 * and a separate default from a seventh. Each entry pairs a delegate's name with its holder's
 * value as read at that moment.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class PresetRegistry {
    public static final LinkedHashSet presets;
    public static final ClassName2 defaultPreset;

    static {
        Iterable listOf = CollectionUtils.listOf(new Delegate[]{PresetDelegates.FIRST, PresetDelegates.SECOND, PresetDelegates.THIRD, PresetDelegates.FOURTH, PresetDelegates.FIFTH, PresetDelegates.SIXTH});
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // Keeps FIRST through SIXTH in order, and a ClassName2 equal to an earlier one is not
        // added twice.
        for (Delegate delegate : (Iterable<Delegate>) listOf) {
            // Serves only as a null check: a null delegate throws NullPointerException here.
            delegate.getClass();
            linkedHashSet.add(new ClassName2(delegate.getName(), delegate.holder.getValue()));
        }
        presets = linkedHashSet;
        Delegate delegate2 = PresetDelegates.SEVENTH;
        delegate2.getClass();
        defaultPreset = new ClassName2(delegate2.getName(), delegate2.holder.getValue());
    }
}
