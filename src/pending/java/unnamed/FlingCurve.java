/*
 * Estimates fling distance and duration from a starting velocity, using a spline-style
 * deceleration model scaled by screen density.
 */
package unnamed;

public final class FlingCurve {
    public final float deceleration;
    public final float physicalCoeff;

    public FlingCurve(float deceleration, Config config) {
        this.deceleration = deceleration;
        float density = config.getDensity();
        float rate = FlingFriction.FRICTION;
        // gravity in inches/s² × pixels per inch × density
        this.physicalCoeff = density * 386.0878f * 160.0f * 0.84f;
    }

    /**
     * Both outputs come from x = |v| * 0.35 / scale. Distance is scale * x^(rate/(rate-1)), and
     * duration is 1000 * x^(1/(rate-1)) ms. So when x is 1, the distance equals scale and the
     * duration is 1000 ms.
     */
    public final FlingInfo sample(float velocity) {
        double logDeceleration = splineDeceleration(velocity);
        double rate = FlingFriction.FRICTION;
        double rateMinusOne = rate - 1.0;
        double scale = deceleration * this.physicalCoeff;
        float distance = (float) (Math.exp(rate / rateMinusOne * logDeceleration) * scale);
        long duration = (long) (Math.exp(logDeceleration / rateMinusOne) * 1000.0);
        return new FlingInfo(velocity, distance, duration);
    }

    public final double splineDeceleration(float velocity) {
        float[] table = SplineTable.values;
        float scale = this.deceleration * physicalCoeff;
        return Math.log((double) (Math.abs(velocity) * 0.35f) / scale);
    }
}
