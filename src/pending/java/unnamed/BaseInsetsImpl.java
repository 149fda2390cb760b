/*
 * Base window-insets behaviour that answers as if no insets apply. Inset getters return
 * Insets.NONE or fall back to getSystemInsets, the display cutout is null, every type is visible,
 * and the setters do nothing. It wraps one WindowInsetsImpl, which the three insets getters
 * return. equals and hashCode derive from the same five values, so equal objects hash alike.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class BaseInsetsImpl {
    public static final WindowInsetsImpl CONSUMED;
    public final WindowInsetsImpl insets;

    static {
        int i10 = Build.VERSION.SDK_INT;
        // CONSUMED is built once at class load. Its starting implementation is chosen by SDK_INT:
        // 34 and up, 30 and up, 29, or else Impl20. It then passes through toBuilder and the
        // getInsets, getStableInsets and getSystemGestureInsets calls of each successive delegate.
        CONSUMED = (i10 >= 34 ? new Impl34() : i10 >= 30 ? new Impl30() : i10 >= 29 ? new Impl29() : new Impl20()).toBuilder().delegate.getInsets().delegate.getStableInsets().delegate.getSystemGestureInsets();
    }

    public BaseInsetsImpl(WindowInsetsImpl windowInsetsImpl) {
        this.insets = windowInsetsImpl;
    }

    public WindowInsetsImpl getInsets() {
        return this.insets;
    }

    public WindowInsetsImpl getStableInsets() {
        return this.insets;
    }

    public WindowInsetsImpl getSystemGestureInsets() {
        return this.insets;
    }

    public void setRootView(View view) {
    }

    public void setRootWindowInsets(WindowInsetsImpl windowInsetsImpl) {
    }

    /**
     * Compares consumed and round flags, system and system-window insets and the cutout.
     * Objects.equals lets a null cutout on both sides count as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseInsetsImpl)) {
            return false;
        }
        BaseInsetsImpl baseInsetsImpl = (BaseInsetsImpl) obj;
        return isConsumed() == baseInsetsImpl.isConsumed() && isRound() == baseInsetsImpl.isRound() && Objects.equals(getSystemInsets(), baseInsetsImpl.getSystemInsets()) && Objects.equals(getSystemWindowInsets(), baseInsetsImpl.getSystemWindowInsets()) && Objects.equals(getDisplayCutout(), baseInsetsImpl.getDisplayCutout());
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    public Insets getInsetsIgnoringVisibility(int i10) {
        return Insets.NONE;
    }

    /**
     * Bit 8 in the type mask is refused: an error is logged and null returned, so callers passing
     * that bit must handle null. Any other mask, for example 1, gets Insets.NONE.
     */
    public Insets getMaxInsets(int i10) {
        if ((i10 & 8) != 0) {
            Logger2.error("Unable to query the maximum insets for IME");
            return null;
        }
        return Insets.NONE;
    }

    public int hashCode() {
        return Objects.hash(Boolean.valueOf(isConsumed()), Boolean.valueOf(isRound()), getSystemInsets(), getSystemWindowInsets(), getDisplayCutout());
    }

    /**
     * Tappable, mandatory-gesture and caption insets all fall back to getSystemInsets. A subclass
     * overriding that one method therefore changes all three.
     */
    public Insets getTappableElementInsets() {
        return getSystemInsets();
    }

    public Insets getSystemWindowInsets() {
        return Insets.NONE;
    }

    public Insets getMandatorySystemGestureInsets() {
        return getSystemInsets();
    }

    public Insets getSystemInsets() {
        return Insets.NONE;
    }

    public Insets getCaptionBarInsets() {
        return getSystemInsets();
    }

    /**
     * Any inset amounts give back the shared CONSUMED value; the four arguments are ignored here.
     */
    public WindowInsetsImpl inset(int i10, int i11, int i12, int i13) {
        return CONSUMED;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isVisible(int i10) {
        return true;
    }

    public void setInsetsArray(Insets[] insetsArr) {
    }

    public void setSystemWindowInsets(Insets insets) {
    }

    public void setDisplayCutout(WindowInsetsImpl windowInsetsImpl) {
    }

    public void setStableInsets(Insets insets) {
    }

    public void setVisibility(int i10) {
    }
}
