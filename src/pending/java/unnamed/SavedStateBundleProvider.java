/*
 * Builds the saved-state Bundle. toBundle starts from a copy of restoredState and adds each
 * handle's non-empty bundle under its key, then clears dirty. restoreState does its work only
 * while dirty is false: it merges the earlier state with what the registry returns under the
 * handles-provider key, sets dirty, and forces the handles to be created.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateBundleProvider implements BundleProvider {
    public boolean dirty;
    public final LazyTitle handlesProvider;
    public Bundle restoredState;
    public final MultiHolder registry;

    public SavedStateBundleProvider(MultiHolder registry, HasJobState owner) {
        registry.getClass();
        this.registry = registry;
        this.handlesProvider = new LazyTitle(new RemoteActionHolder((byte) 1, owner));
    }

    @Override // unnamed.BundleProvider
    public final Bundle toBundle() {
        Bundle bundle = TextStyles.bundleOf(Arrays.copyOf(new ObjectPair[0], 0));
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        // A handle whose bundle is empty is skipped, so no key is written for it and any restored
        // value under that key stays as it was.
        for (Map.Entry entry : (Set<Map.Entry>) ((OrderedCache) this.handlesProvider.getValue()).entryMap.entrySet()) {
            String key = (String) entry.getKey();
            Bundle state = ((InMemoryHandle) ((ResourceRegistry) entry.getValue()).store.provider).toBundle();
            if (!state.isEmpty()) {
                key.getClass();
                bundle.putBundle(key, state);
            }
        }
        // Clearing dirty lets the next restoreState call merge from the registry again.
        this.dirty = false;
        return bundle;
    }

    public final void restoreState() {
        if (!this.dirty) {
            Bundle restored = this.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle merged = TextStyles.bundleOf(Arrays.copyOf(new ObjectPair[0], 0));
            Bundle bundle = this.restoredState;
            if (bundle != null) {
                merged.putAll(bundle);
            }
            if (restored != null) {
                // Registry entries are added after the existing ones, so when a key appears in
                // both, the registry's value wins.
                merged.putAll(restored);
            }
            this.restoredState = merged;
            this.dirty = true;
            // forces the lazily created handles
            OrderedCache handles = (OrderedCache) this.handlesProvider.getValue();
        }
    }
}
