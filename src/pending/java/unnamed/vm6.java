/*
 * Method c passes field c, fn6.a(i) and t.d() on to nm6.m.
 */
package unnamed;

public class vm6 extends um6 {
    public vm6() {}

    @Override
    public void c(int i, t22 t) {
        nm6.m(c, fn6.a(i), t.d());
    }

    public vm6(in6 in) {
        super(in);
    }
}
