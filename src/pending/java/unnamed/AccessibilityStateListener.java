/*
 * Mirrors whether accessibility services are enabled into observable state, rewriting the flag
 * each time the manager reports a change.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityServicesStateChangeListener {
    /**
     * Starts false, so readers see no enabled service until the first change callback arrives.
     */
    public final MutableState2 serviceEnabled = StateWriter.mutableStateOf(Boolean.FALSE);

    public AccessibilityStateListener(AccessibilityTracker tracker) {
    }

    @Override
    public final void onAccessibilityServicesStateChanged(AccessibilityManager manager) {
        boolean z = AccessibilityTracker.hasEnabledService(manager);
        this.serviceEnabled.setValue(z);
    }
}
