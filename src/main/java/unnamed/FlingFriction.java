/*
 * Holds one constant, ln(0.78) divided by ln(0.9), which evaluates to about 2.358.
 */
package unnamed;

public abstract class FlingFriction {
    public static final float FRICTION_FACTOR = (float)(Math.log(0.78) / Math.log(0.9));
}
