/*
 * Immutable value for one bottom-bar entry. It holds an icon, a label, an active flag and a click
 * callback, and its equality, hashing and text form cover all four fields.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BottomBarAction {
    public final ImageVector icon;
    public final String label;
    public final boolean isActive;
    public final Function0 onClick;

    public BottomBarAction(ImageVector icon, String label, boolean isActive, Function0 onClick) {
        // Throws NullPointerException at once when onClick is null; the other arguments are not
        // checked here.
        onClick.getClass();
        this.icon = icon;
        this.label = label;
        this.isActive = isActive;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomBarAction)) {
            return false;
        }
        BottomBarAction other = (BottomBarAction) obj;
        if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (this.isActive != other.isActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, other.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines icon, label, isActive and onClick in the order that equals compares them, with
        // multiplier 31; a null icon or label throws here.
        return this.onClick.hashCode() + ((this.icon.hashCode() * 31 + this.label.hashCode()) * 31 + Boolean.hashCode(this.isActive)) * 31;
    }

    @Override
    public final String toString() {
        return "BottomBarAction(icon=" + this.icon + ", label=" + this.label + ", isActive=" + this.isActive + ", onClick=" + this.onClick + ")";
    }
}
