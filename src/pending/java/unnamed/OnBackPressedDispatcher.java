/*
 * Routes back presses to the last enabled BackPressCallback in its list, or runs a fallback
 * Runnable when none is enabled. The enabled field caches whether any callback is enabled. On API
 * 33+, each change of that cache registers or unregisters a platform OnBackInvokedCallback with
 * invokedDispatcher. addCallback ties a callback to a lifecycle and hooks its enable changes back
 * into updateEnabledCallbacks. A set pendingCallback takes precedence over the search in
 * onBackPressed and is cleared on every press.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class OnBackPressedDispatcher {
    /**
     * Stays null below API 33, and while null updateBackInvokedRegistration does nothing.
     */
    public OnBackInvokedCallback backCallback;
    public final DequeList<BackPressCallback> callbacks;
    /**
     * Result of the last updateEnabledCallbacks scan: true when at least one callback is enabled.
     */
    public boolean enabled;
    public final Runnable fallbackAction;
    public OnBackInvokedDispatcher invokedDispatcher;
    public BackPressCallback pendingCallback;
    /**
     * Tracks whether backCallback is registered, so register and unregister each happen once per
     * transition.
     */
    public boolean registered;

    public OnBackPressedDispatcher(Runnable runnable) {
        this.fallbackAction = runnable;
        this.callbacks = new DequeList<>();
        // On API 34 the platform callback is built from four handler objects bound to this
        // dispatcher, and on 33 from one.
        if (Build.VERSION.SDK_INT >= 33) {
            if (Build.VERSION.SDK_INT >= 34) {
                this.backCallback = Api34Impl.INSTANCE.createOnBackInvokedCallback(new LastSelectedFinder(this, (byte) 0), new LastSelectedFinder(this, (byte) 1), new ActionCallbackLambda(this, (byte) 0), new ActionCallbackLambda(this, (byte) 1));
            } else {
                this.backCallback = Api33Impl.INSTANCE.createOnBackInvokedCallback(new ActionCallbackLambda(this, (byte) 2));
            }
        }
    }

    public final void addCallback(LifecycleHost lifecycleOwner, BackPressCallback onBackPressedCallback) {
        LifecycleTracker lifecycle = lifecycleOwner.getLifecycle();
        // A destroyed lifecycle gets nothing attached, and the callback's enable changes are not
        // hooked up.
        if (lifecycle.state == LifecycleState.DESTROYED) {
            return;
        }
        onBackPressedCallback.cancellables.add(new LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback));
        updateEnabledCallbacks();
        // Hands the callback a reference to updateEnabledCallbacks so it can trigger the
        // recomputation itself.
        onBackPressedCallback.enabledChangedCallback = new BoundFunctionReference(0, this, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, (byte) 4);
    }

    public final void resetPendingCallback() {
        BackPressCallback onBackPressedCallback;
        if (this.pendingCallback == null) {
            List<BackPressCallback> callbackList = this.callbacks;
            ListIterator<BackPressCallback> listIteratorListIterator = callbackList.listIterator(callbackList.size());
            while (true) {
                if (!listIteratorListIterator.hasPrevious()) {
                    onBackPressedCallback = null;
                    break;
                } else {
                    onBackPressedCallback = listIteratorListIterator.previous();
                    if (onBackPressedCallback.enabled) {
                        break;
                    }
                }
            }
            BackPressCallback onBackPressedCallback2 = onBackPressedCallback;
        }
        this.pendingCallback = null;
    }

    public final void onBackPressed() {
        BackPressCallback onBackPressedCallback = this.pendingCallback;
        // Searches from the end for the first enabled callback. For example, [A enabled, B
        // disabled, C disabled] visits C, then B, and picks A. An empty list, or one with no
        // enabled entry, leaves it null.
        if (onBackPressedCallback == null) {
            DequeList<BackPressCallback> callbackList = this.callbacks;
            ListIterator<BackPressCallback> listIteratorListIterator = callbackList.listIterator(callbackList.getSize());
            while (true) {
                if (listIteratorListIterator.hasPrevious()) {
                    onBackPressedCallback = listIteratorListIterator.previous();
                    if (onBackPressedCallback.enabled) {
                        break;
                    }
                } else {
                    onBackPressedCallback = null;
                    break;
                }
            }
            BackPressCallback onBackPressedCallback2 = onBackPressedCallback;
        }
        // Cleared before dispatch, so the next press searches again unless pendingCallback is set
        // anew.
        this.pendingCallback = null;
        if (onBackPressedCallback != null) {
            onBackPressedCallback.handleOnBackPressed();
        } else {
            this.fallbackAction.run();
        }
    }

    public final void updateBackInvokedRegistration(boolean z) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.invokedDispatcher;
        // Without a dispatcher or platform callback, the call returns without any effect.
        if (onBackInvokedDispatcher != null) {
            OnBackInvokedCallback onBackInvokedCallback = this.backCallback;
            if (onBackInvokedCallback != null) {
                // Repeated calls with the same z return without touching the platform, so the
                // callback is never registered twice.
                if (z && !this.registered) {
                    Api33Impl.INSTANCE.register(onBackInvokedDispatcher, 0, onBackInvokedCallback);
                    this.registered = true;
                } else {
                    if (z || !this.registered) {
                        return;
                    }
                    Api33Impl.INSTANCE.unregister(onBackInvokedDispatcher, onBackInvokedCallback);
                    this.registered = false;
                }
            }
        }
    }

    public final void updateEnabledCallbacks() {
        // The previous value is kept so the platform sees only transitions.
        boolean zHasEnabledCallbacks = this.enabled;
        DequeList<BackPressCallback> callbackList = this.callbacks;
        boolean z = false;
        // Any enabled callback keeps the system back callback registered.
        if (callbackList == null || !callbackList.isEmpty()) {
            Iterator<BackPressCallback> it = callbackList.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (it.next().enabled) {
                        z = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        this.enabled = z;
        // For example, with enabled false and one enabled callback, the first call registers and a
        // second call sees no change.
        if (z != zHasEnabledCallbacks) {
            if (Build.VERSION.SDK_INT >= 33) {
                updateBackInvokedRegistration(z);
            }
        }
    }
}
