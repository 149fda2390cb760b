/*
 * Holds one static zi instance, created at class load from om0.i and the byte 1.
 */
package unnamed;

public final class Defaults5 {
    public static final zi handler =
            new zi(om0.i, (byte) 1);
}
