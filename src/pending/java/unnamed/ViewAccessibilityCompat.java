/*
 * Gives version-dependent fallbacks for View accessibility and input features. Below a given
 * platform level the methods use view tags or reflection, and at or above it they call the API
 * helper classes. The shared per-view tags are the unhandled-key manager and its listener list,
 * the pane title, and the list of custom accessibility actions. addAccessibilityAction ties these
 * together: it installs a delegate, replaces any action with the same id in the tag list, then
 * sends a content change event.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.dorvatix.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Helper for accessing features in View.
 */
public abstract class ViewAccessibilityCompat {
    /**
     * Holds the reflective handle to mAccessibilityDelegate, looked up once and reused on later
     * calls.
     */
    public static Field accessibilityDelegateField;

    /**
     * Once set, getAccessibilityDelegate returns null below API 29 without trying reflection
     * again.
     */
    public static boolean reflectionFailed;

    static {
        new WeakHashMap<>();
    }

    /**
     * Always returns false on API 28 and above. Below that, a manager kept in the view's tag
     * remembers the last event by identity, so a repeated call with the same event object returns
     * false. It returns true when a captured view is found but is gone, detached or has no
     * listeners, and false after dispatching to listeners.
     */
    public static boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList viewsWithListeners = UnhandledKeyEventManager.viewsWithListeners;
            UnhandledKeyEventManager manager =
                    (UnhandledKeyEventManager) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference capturedView = null;
            if (manager == null) {
                manager = new UnhandledKeyEventManager();
                manager.viewsContainingListeners = null;
                manager.capturedKeys = null;
                manager.lastDispatchedEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            Reference lastDispatchedEvent = manager.lastDispatchedEvent;
            if (lastDispatchedEvent == null || lastDispatchedEvent.get() != event) {
                manager.lastDispatchedEvent = new WeakReference<>(event);
                SparseArray capturedKeys = manager.capturedKeys;
                if (capturedKeys == null) {
                    capturedKeys = new SparseArray<>();
                    manager.capturedKeys = capturedKeys;
                }
                // A key-up event releases the view that captured the key.
                if (event.getAction() == 1) {
                    int indexOfKey = capturedKeys.indexOfKey(event.getKeyCode());
                    if (indexOfKey >= 0) {
                        capturedView = (WeakReference) capturedKeys.valueAt(indexOfKey);
                        capturedKeys.removeAt(indexOfKey);
                    }
                }
                if (capturedView == null) {
                    // For any other action the capture is looked up without being removed.
                    capturedView = (WeakReference) capturedKeys.get(event.getKeyCode());
                }
                if (capturedView != null) {
                    View target = (View) capturedView.get();
                    if (target != null && target.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            // Only the last listener in the list is considered.
                            int last = listeners.size() - 1;
                            if (last >= 0) {
                                listeners.get(last).getClass();
                                UnhandledKeyListeners.dispatch();
                                return false;
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * On API 29 and above the platform getter is used directly.
     */
    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        if (Build.VERSION.SDK_INT >= 29) {
            return DelegateApi29Helper.getAccessibilityDelegate(view);
        }
        // Older platforms only expose the delegate through reflection.
        if (!reflectionFailed) {
            if (accessibilityDelegateField == null) {
                try {
                    accessibilityDelegateField = View.class.getDeclaredField("mAccessibilityDelegate");
                    accessibilityDelegateField.setAccessible(true);
                } catch (Throwable th) {
                    reflectionFailed = true;
                    return null;
                }
            }
            try {
                Object obj = accessibilityDelegateField.get(view);
                // A field value that is not a delegate gives null without marking reflection as
                // failed.
                if (obj instanceof View.AccessibilityDelegate) {
                    return (View.AccessibilityDelegate) obj;
                }
                return null;
            } catch (Throwable th) {
                reflectionFailed = true;
            }
        }
        return null;
    }

    /**
     * Below API 28 the title comes from a view tag. A tag that is not a CharSequence gives null.
     */
    public static CharSequence getAccessibilityPaneTitle(View view) {
        if (Build.VERSION.SDK_INT >= 28) {
            return PaneTitleApi28Helper.getAccessibilityPaneTitle(view);
        }
        Object tag = view.getTag(R.id.tag_accessibility_pane_title);
        Class<CharSequence> charSequenceClass = CharSequence.class;
        return charSequenceClass.isInstance(tag) ? (CharSequence) tag : null;
    }

    public static void sendContentChangeEvent(View view, int contentChangeType) {
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) view.getContext().getSystemService("accessibility");
        if (!accessibilityManager.isEnabled()) {
            return;
        }
        // Window visibility 0 is View.VISIBLE. A pane notification needs a title, a shown view and
        // a visible window.
        boolean customPaneNotification = getAccessibilityPaneTitle(view) != null
                && view.isShown()
                && view.getWindowVisibility() == 0;
        int liveRegion = view.getAccessibilityLiveRegion();
        if (liveRegion != 0 || customPaneNotification) {
            AccessibilityEvent obtain = AccessibilityEvent.obtain();
            // Event type 32 is TYPE_WINDOW_STATE_CHANGED, used for a pane, and 2048 is
            // TYPE_WINDOW_CONTENT_CHANGED, used for a live region.
            obtain.setEventType(customPaneNotification ? 32 : 2048);
            obtain.setContentChangeTypes(contentChangeType);
            if (customPaneNotification) {
                obtain.getText().add(getAccessibilityPaneTitle(view));
                // Importance 0 (auto) is raised to 1 (yes) so the pane event is not ignored.
                if (view.getImportantForAccessibility() == 0) {
                    view.setImportantForAccessibility(1);
                }
            }
            view.sendAccessibilityEventUnchecked(obtain);
            return;
        }
        // Change type 32 is CONTENT_CHANGE_TYPE_PANE_DISAPPEARED. This branch is reached only when
        // there is no live region and no visible pane title, and the event goes straight to the
        // AccessibilityManager.
        if (contentChangeType == 32) {
            AccessibilityEvent event = AccessibilityEvent.obtain();
            view.onInitializeAccessibilityEvent(event);
            event.setEventType(32);
            event.setContentChangeTypes(contentChangeType);
            event.setSource(view);
            view.onPopulateAccessibilityEvent(event);
            event.getText().add(getAccessibilityPaneTitle(view));
            accessibilityManager.sendAccessibilityEvent(event);
            return;
        }
        // In every other case the parent is told that the subtree changed. A parent whose class
        // lacks the method throws AbstractMethodError, which is logged rather than rethrown.
        if (view.getParent() != null) {
            ViewParent parent = view.getParent();
            try {
                parent.notifySubtreeAccessibilityStateChanged(view, view, contentChangeType);
            } catch (AbstractMethodError abstractMethodError) {
                Log.e("ViewCompat",
                        view.getParent().getClass().getSimpleName().concat(" does not fully implement ViewParent"),
                        abstractMethodError);
            }
        }
    }

    /**
     * Maps newer haptic constants to older ones in three steps, checking below API 34, below 30
     * and below 27. No step produces a value the next step remaps. For example, 21 on API 26
     * becomes 6 and is performed, 17 on API 29 becomes 0, and 8 on API 26 becomes -1 so nothing is
     * performed. An input of -1 is never performed.
     */
    public static void performHapticFeedbackCompat(View view, int feedbackConstant) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (feedbackConstant != -1) {
            if (sdkInt < 34) {
                switch (feedbackConstant) {
                    default: {
                        break;
                    }
                    case 21:
                    case 23:
                    case 26: {
                        feedbackConstant = 6;
                        break;
                    }
                    case 22:
                    case 24:
                    case 27: {
                        feedbackConstant = 4;
                        break;
                    }
                    case 25: {
                        feedbackConstant = 0;
                        break;
                    }
                }
            }
            if (sdkInt < 30) {
                switch (feedbackConstant) {
                    default: {
                        break;
                    }
                    case 17: {
                        feedbackConstant = 0;
                        break;
                    }
                    case 16:
                    case 12: {
                        feedbackConstant = 1;
                        break;
                    }
                    case 13: {
                        feedbackConstant = 6;
                        break;
                    }
                }
            }
            if (sdkInt < 27) {
                switch (feedbackConstant) {
                    default: {
                        break;
                    }
                    case 8:
                    case 7:
                    case 9: {
                        feedbackConstant = -1;
                        break;
                    }
                }
            }
        }
        else {
            feedbackConstant = -1;
        }
        boolean b = feedbackConstant == -1;
        if (b) {
            return;
        }
        view.performHapticFeedback(feedbackConstant);
    }

    /**
     * Creates the tag list if it is absent, then removes the first action with the given id and
     * returns. Any later duplicates stay in the list.
     */
    public static void removeAccessibilityActionById(View view, int i) {
        List local = (ArrayList) view.getTag(R.id.tag_accessibility_actions);
        if (local == null) {
            local = new ArrayList<>();
            view.setTag(R.id.tag_accessibility_actions, local);
        }
        int j = 0;
        while (j < local.size()) {
            if (((AccessibilityNodeInfo.AccessibilityAction) ((AccessibilityActionCompat) local.get(j)).action).getId() == i) {
                local.remove(j);
            }
            else {
                j++;
                continue;
            }
            return;
        }
    }

    public static void addAccessibilityAction(View view, AccessibilityActionCompat accessibilityActionCompat, AccessibilityViewCommand accessibilityViewCommand) {
        AccessibilityActionCompat accessibilityActionCompat2;
        View.AccessibilityDelegate accessibilityDelegate;
        // Builds a new action that carries the given command along with the original's label and
        // target.
        accessibilityActionCompat2 = new AccessibilityActionCompat(null, accessibilityActionCompat.label, null, accessibilityViewCommand, accessibilityActionCompat.target);

        accessibilityDelegate = getAccessibilityDelegate(view);
        AccessibilityDelegateCompat accessibilityDelegateCompat;

        // Reuses the compat held by a WrappedDelegateCompat, wraps a plain framework delegate, or
        // creates a fresh compat when none is set.
        if (accessibilityDelegate == null) {
            accessibilityDelegateCompat = null;
        } else if (accessibilityDelegate instanceof WrappedDelegateCompat) {
            accessibilityDelegateCompat = ((WrappedDelegateCompat) accessibilityDelegate).compat;
        } else {
            accessibilityDelegateCompat = new AccessibilityDelegateCompat(accessibilityDelegate);
        }
        AccessibilityDelegateCompat delegate = accessibilityDelegateCompat;
        if (accessibilityDelegateCompat == null) {
            delegate = new AccessibilityDelegateCompat();
        }
        setAccessibilityDelegateCompat(view, delegate);
        // Removing any action with the same id first means that adding it again replaces the entry
        // rather than duplicating it.
        removeAccessibilityActionById(view, ((AccessibilityNodeInfo.AccessibilityAction) accessibilityActionCompat2.action).getId());
        List local = (ArrayList) view.getTag(R.id.tag_accessibility_actions);
        if (local == null) {
            local = new ArrayList<>();
            view.setTag(R.id.tag_accessibility_actions, local);
        }
        local.add(accessibilityActionCompat2);
        // Change type 0 is CONTENT_CHANGE_TYPE_UNDEFINED.
        sendContentChangeEvent(view, 0);
    }

    public static void setAccessibilityDelegateCompat(View view, AccessibilityDelegateCompat delegateCompat) {
        // Passing null while a wrapped delegate is installed installs a new default compat rather
        // than clearing the delegate.
        if (delegateCompat == null && getAccessibilityDelegate(view) instanceof WrappedDelegateCompat) {
            delegateCompat = new AccessibilityDelegateCompat();
        }

        // Importance 0 (auto) is raised to 1 (yes) whenever a delegate is set.
        if (view.getImportantForAccessibility() == 0) {
            view.setImportantForAccessibility(1);
        }

        View.AccessibilityDelegate frameworkDelegate;
        if (delegateCompat == null) {
            frameworkDelegate = null;
        } else {
            frameworkDelegate = delegateCompat.frameworkDelegate;
        }

        view.setAccessibilityDelegate(frameworkDelegate);
    }
}
