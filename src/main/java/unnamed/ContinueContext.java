/*
 * Immutable value holding a navigation stack, a list of table-of-contents items and a fellBack
 * flag. It provides value-based equality, hashing and a readable string form.
 */
package unnamed;

import java.util.List;

public final class ContinueContext {
    public final List navStack;
    public final List tocItems;
    public final boolean fellBack;

    public ContinueContext(List navStack, List tocItems, boolean fellBack) {
        // The getClass() calls act as null checks, so a null list throws NullPointerException here
        // rather than later.
        navStack.getClass();
        tocItems.getClass();
        this.navStack = navStack;
        this.tocItems = tocItems;
        this.fellBack = fellBack;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueContext)) {
            return false;
        }
        ContinueContext continueContext = (ContinueContext) obj;
        // Lists are compared with their own equals, so two contexts with equal contents but
        // different list instances are equal.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.navStack, continueContext.navStack) && kotlin.jvm.internal.Intrinsics.areEqual(this.tocItems, continueContext.tocItems) && this.fellBack == continueContext.fellBack) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines hashes in field order with multiplier 31 over the same fields that equals
        // compares, keeping hashing consistent with equality.
        return Boolean.hashCode(this.fellBack) + (this.tocItems.hashCode() + this.navStack.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContinueContext(navStack=");
        sb.append(this.navStack);
        sb.append(", tocItems=");
        sb.append(this.tocItems);
        sb.append(", fellBack=");
        sb.append(this.fellBack);
        sb.append(")");
        return sb.toString();
    }
}
