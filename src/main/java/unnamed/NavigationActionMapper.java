/*
 * Maps NavigationAction ordinals to case numbers 1, 2 and 3 for PREV, NEXT and MENU; every other
 * slot stays 0.
 */
package unnamed;

import com.dorvatix.native_.NavigationAction;

public abstract class NavigationActionMapper {
    // Maps each NavigationAction ordinal to its switch case index.
    public static final int[] $SwitchMap$com$dorvatix$native_$NavigationAction;

    static {
        int[] ordinals = new int[NavigationAction.values().length];
        // Each constant has its own try block, so one missing at run time leaves its slot 0
        // without failing class initialization.
        try {
            ordinals[NavigationAction.PREV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[NavigationAction.NEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[NavigationAction.MENU.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorvatix$native_$NavigationAction = ordinals;
    }
}
