package unnamed;

/**
 * A float that lambdas and suspended frames share and update in place.
 */
public final class FloatHolder {
    public float value;
}
