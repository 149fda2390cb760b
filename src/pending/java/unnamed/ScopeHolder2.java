/*
 * Takes activity.o() once at construction, and every b() call returns that same object.
 */
package unnamed;

public final class ScopeHolder2 extends u66 {
    public final f85 scope;

    public ScopeHolder2(zk2 activity) {
        activity.getClass();
        this.scope = activity.o();
    }

    @Override
    public final rm2 b() {
        return this.scope;
    }
}
