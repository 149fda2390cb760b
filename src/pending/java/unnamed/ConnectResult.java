/*
 * Immutable triple of a plan, an optional next plan and an optional throwable, with equals,
 * hashCode and toString covering all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectResult {
    public final ConnectPlan nextPlan;
    public final ConnectPlan plan;
    public final Throwable throwable;

    /**
     * nextPlan accepts only a NextConnectPlan but is stored as a ConnectPlan, so NextConnectPlan
     * must be a ConnectPlan.
     */
    public ConnectResult(ConnectPlan plan, NextConnectPlan nextPlan, Throwable throwable) {
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectResult) || !Intrinsics.areEqual(this.plan, ((ConnectResult) obj).plan) || !Intrinsics.areEqual(this.nextPlan, ((ConnectResult) obj).nextPlan) || !Intrinsics.areEqual(this.throwable, ((ConnectResult) obj).throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // plan is dereferenced without a null check, so hashCode throws NullPointerException when
        // plan is null; nextPlan and throwable add 0 when null.
        int hashCode = this.plan.hashCode() * 31;
        ConnectPlan connectPlan = this.nextPlan;
        int withNextPlan = (hashCode + (connectPlan == null ? 0 : connectPlan.hashCode())) * 31;
        Throwable cause = this.throwable;
        return withNextPlan + (cause == null ? 0 : cause.hashCode());
    }

    @Override
    public final String toString() {
        return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ')';
    }

    public ConnectResult(ConnectPlan connectPlan, Throwable throwable, int defaultsMask) {
        // nextPlan is always null here; the 4 bit of defaultsMask drops throwable, so mask 4
        // stores null and mask 0 keeps it.
        this(connectPlan, null, (defaultsMask & 4) != 0 ? null : throwable);
    }
}
