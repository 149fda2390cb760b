/*
 * Wraps an Android WindowInsets for an in6 host. b and c return new in6 values built from the
 * platform's consumeStableInsets and consumeSystemWindowInsets results, and o reports isConsumed.
 * j reads the four stable inset sides once and caches them.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsConsumingImpl extends ym6 {
    public t22 stableInsets = null;

    public InsetsConsumingImpl(in6 host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }

    /**
     * The copy constructor also carries over the cached stable insets, so the copy does not reread
     * them.
     */
    public InsetsConsumingImpl(in6 host, InsetsConsumingImpl other) {
        super(host, other);
        this.stableInsets = other.stableInsets;
    }

    @Override
    public in6 b() {
        return in6.c(this.c.consumeStableInsets(), null);
    }

    @Override
    public in6 c() {
        return in6.c(this.c.consumeSystemWindowInsets(), null);
    }

    @Override
    public final t22 j() {
        // Computed on the first call and reused after that. A value set through u replaces it and
        // is returned without rereading the platform insets.
        if (this.stableInsets == null) {
            this.stableInsets = t22.b(this.c.getStableInsetLeft(), this.c.getStableInsetTop(), this.c.getStableInsetRight(), this.c.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean o() {
        return this.c.isConsumed();
    }

    @Override
    public void u(t22 insets) {
        this.stableInsets = insets;
    }
}
