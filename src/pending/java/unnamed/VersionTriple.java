/*
 * Shared instance built with the triple 0, 0, 3.
 */
package unnamed;

public final class VersionTriple extends mi1 {
    public static final VersionTriple defaultVersion = new VersionTriple(0, 0, 3);

    public VersionTriple(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    /**
     * Ignores every argument except output, on which it calls k(0).
     */
    @Override
    public final void f(z60 source, vk key, da5 output, zo4 state, vq3 extra) {
        output.k(0);
    }
}
