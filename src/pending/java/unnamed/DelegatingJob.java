/*
 * A ChildSnapshot that forwards its queries and actions to its parent, or to DispatchHub.j when
 * there is no parent, while keeping its own context function. That context is fixed at
 * construction by merging overrides into the parent's context. u layers further overrides on top
 * of it. c marks this instance and can pass cancellation up to the parent.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingJob extends ChildSnapshot {

    public final ChildSnapshot parent;
    public final boolean propagatesChanges;
    public final boolean cancelsParent;
    public Function1 resolvedContext;
    public final long createdAt;

    public DelegatingJob(
            final ChildSnapshot parent,
            final Function1 overrides,
            final boolean propagatesChanges,
            final boolean cancelsParent) {
        super(0L, jj5.n);

        this.parent = parent;
        this.propagatesChanges = propagatesChanges;
        this.cancelsParent = cancelsParent;

        Function1 baseContext;
        // Uses the parent's e() as the base, falling back to DispatchHub.j.e when the parent is
        // null or its e() returns null.
        if (parent == null || (baseContext = parent.e()) == null) {
            baseContext = DispatchHub.j.e;
        }
        // Here propagatesChanges is passed through to the merge, while u always merges with true.
        this.resolvedContext = DispatchHub.i(overrides, baseContext, propagatesChanges);
        this.createdAt = PainterKt.getCurrentThreadId();
    }

    @Override
    public final boolean f() {
        return this.resolveDelegate().f();
    }

    @Override
    public final void l() {
        ChannelFactory.f0();
        throw null;
    }

    @Override
    public final void m() {
        this.resolveDelegate().m();
    }

    @Override
    public final void n(final mo5 handler) {
        this.resolveDelegate().n(handler);
    }

    @Override
    public final void k() {
        ChannelFactory.f0();
        throw null;
    }

    @Override
    public final ChildSnapshot u(final Function1 overrides) {
        final Function1 updatedContext = DispatchHub.i(overrides, this.resolvedContext, true);

        // With propagatesChanges, the merged context goes straight to the delegate's u. Otherwise
        // the delegate gets null, and DispatchHub.e wraps its result with the merged context.
        if (this.propagatesChanges) {
            return this.resolveDelegate().u(updatedContext);
        } else {
            return DispatchHub.e(this.resolveDelegate().u(null), updatedContext, true);
        }
    }

    @Override
    public final void c() {
        // Marks this instance first. The parent is told only when cancelsParent is set and a
        // parent exists.
        this.c = true;
        if (this.cancelsParent && this.parent != null) {
            this.parent.c();
        }
    }

    @Override
    public final long g() {
        return this.resolveDelegate().g();
    }

    @Override
    public final jj5 d() {
        return this.resolveDelegate().d();
    }

    @Override
    public final Function1 e() {
        return this.resolvedContext;
    }

    @Override
    public final Function1 i() {
        return null;
    }

    // Falls back to the global instance when there is no parent.
    public final ChildSnapshot resolveDelegate() {
        return this.parent != null ? this.parent : DispatchHub.j;
    }
}
