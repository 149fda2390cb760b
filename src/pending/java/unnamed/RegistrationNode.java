/*
 * Keeps an optional hx, and F0 reports false. I0 calls j and then b on the registration's field a,
 * passing this node. J0 calls only j. Both do nothing while registration is null.
 */
package unnamed;

public final class RegistrationNode extends ib3 {
    public hx registration;

    @Override
    public final boolean F0() {
        return false;
    }

    @Override
    public final void I0() {
        hx nestedscrollhandler = this.registration;
        if (nestedscrollhandler != null) {
            nestedscrollhandler.a.j(this);
        }

        if (nestedscrollhandler != null) {
            nestedscrollhandler.a.b(this);
        }

        this.registration = nestedscrollhandler;
    }

    @Override
    public final void J0() {
        hx nestedscrollhandler = this.registration;
        if (nestedscrollhandler != null) {
            nestedscrollhandler.a.j(this);
        }
    }
}
