/*
 * Estimates the velocity along one axis from recent timestamped samples kept in a 20-slot ring.
 * addDataPoint overwrites the oldest slot. getVelocity walks back from the newest sample and
 * gathers values with their times relative to it until a sample is over 100 older than the newest
 * or over 40 away from its neighbour. It then uses a least-squares fit (Lsq2) or an impulse-energy
 * estimate (Impulse), scales the result by 1000 and clamps it to ±maximumVelocity. The
 * differential flag changes how gaps and value steps are taken and rules out Lsq2.
 */
package unnamed;

public final class VelocityTracker
{

    public final boolean differential;

    public final Strategy strategy;

    public final int numPoints;

    /**
     * Slots are filled on first use and then reused; a null slot marks one never written and ends
     * the backward walk.
     */
    public final DataPoint[] samples = new DataPoint[20];

    /**
     * Despite the name, this holds sample values, newest first, and durations holds their times
     * relative to the newest sample.
     */
    public final float[] velocities = new float[20];

    public final float[] durations = new float[20];

    /**
     * Receives the fitted coefficients; index 1, the slope at the newest sample, becomes the
     * velocity.
     */
    public final float[] polyCoefficients = new float[3];

    /**
     * Slot of the newest sample. It starts at 0, so the first sample goes into slot 1.
     */
    public int index;

    private static final int MAX_SAMPLES = 0x14;

    /**
     * Samples further than this before the newest one are not used.
     */
    private static final int MAX_DURATION = 0x64;

    /**
     * A gap larger than this between samples compared in the walk ends it.
     */
    private static final int MAX_DELTA_DURATION = 0x28;

    public VelocityTracker()
    {
        this(false, Strategy.Lsq2);
    }

    public VelocityTracker(final boolean differential, final Strategy strategy)
    {
        this.differential = differential;
        this.strategy = strategy;
        if (differential && strategy.equals(Strategy.Lsq2))
        {
            TransferCurve.throwIllegalState("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        // Least squares needs at least three samples, impulse two.
        switch (strategy)
        {
            case Lsq2:
                this.numPoints = 3;
                break;
            case Impulse:
                this.numPoints = 2;
                break;
            default:
                TransferCurve.throwNoValue();
                throw null;
        }
    }

    public final void addDataPoint(final float value, final long timestamp)
    {

        // The index moves before the write, so it always names the newest slot; after slot 19 it
        // wraps to 0.
        index = (index + 1) % MAX_SAMPLES;

        final DataPoint dataPoint = samples[index];
        // A slot's object is created only on first use; later writes change it in place.
        if (dataPoint == null)
        {
            final DataPoint p = new DataPoint();
            p.timestamp = timestamp;
            p.value = value;
            samples[index] = p;
        } else
        {
            dataPoint.timestamp = timestamp;
            dataPoint.value = value;
        }
    }

    public final float getVelocity(final float maximumVelocity)
    {
        // The negated test also rejects NaN, which fails every comparison.
        if (!(maximumVelocity > 0.0f))
        {
            InlineChecks.illegalArgument("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }

        float velocity = 0.0f;

        int i = index;
        // The point from which we make the assessment:
        final DataPoint last = samples[i];
        if (last != null)
        {
            // For timings:
            DataPoint previous = last;

            int sampleCount = 0;
            do
            {
                final DataPoint sample = samples[i];
                if (sample == null) break;

                // How far this sample lies before the newest; 0 for the newest itself.
                final float age = last.timestamp - sample.timestamp;
                // For Impulse without the differential flag, previous stays the newest sample, so
                // delta equals age and the 40 limit is the one that binds.
                final float delta = Math.abs(sample.timestamp - previous.timestamp);

                // Lsq2 and differential axes measure gaps between neighbouring samples, Impulse against the newest one.
                previous = strategy == Strategy.Lsq2 || differential
                        ? sample
                        : last;

                // Tested before storing, so the sample that breaks the walk is not counted.
                if (age > MAX_DURATION || delta > MAX_DELTA_DURATION) break;

                velocities[sampleCount] = sample.value;
                // Times are stored as negative offsets; for example, a sample 16 before the newest
                // is stored as -16, and the newest sits at 0.
                durations[sampleCount] = -age;

                // Steps back one slot, wrapping from 0 to 19.
                i = (i == 0 ? MAX_SAMPLES : i) - 1;
            } while (++sampleCount < MAX_SAMPLES);

            // With fewer samples than numPoints the velocity stays 0.
            if (sampleCount >= numPoints)
            {
                switch (strategy)
                {
                    case Lsq2:
                        velocity = 0.0f;
                        try
                        {
                            ModifierKt.solveLeastSquares(durations, velocities, sampleCount, polyCoefficients);
                            velocity = polyCoefficients[1];
                        } catch (final IllegalArgumentException e)
                        {
                            // We'll return zero in this case.
                        }
                        break;

                    case Impulse:
                        float work = 0.0f;
                        // Arrays run newest first, so n is the oldest kept sample and j moves
                        // toward the newest.
                        final int n = sampleCount - 1;
                        float t_next = durations[n];

                        int j = n;
                        while (j > 0)
                        {
                            final float t_curr = durations[j - 1];
                            // Pairs with equal times are skipped, which avoids dividing by zero.
                            if (t_next != t_curr)
                            {
                                // The slope works out to (newer value − older value) / (newer time
                                // − older time); for differential axes the newer sample's value
                                // alone is divided by the gap.
                                final float v_start = differential ? -velocities[j - 1] : (velocities[j] - velocities[j - 1]);
                                final float slope = v_start / (t_next - t_curr);
                                // The velocity implied by the work so far, sign(work)·√(2|work|),
                                // is taken from the slope, and |slope| times that difference is
                                // added to the work.
                                final float velocityDelta = slope - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                                work += Math.abs(slope) * velocityDelta;

                                // Only the first, oldest step is halved. For example, values 0 at
                                // -10 and 10 at 0 give slope 1, work 1 halved to 0.5, and velocity
                                // √1 = 1, which becomes 1000 after scaling.
                                if (j == n) work *= 0.5f;
                            }
                            j--;
                            t_next = t_curr;
                        }

                        velocity = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                        break;

                    default:
                        TransferCurve.throwNoValue();
                        return 0.0f;
                }

                // Scales per-time-unit speed by 1000, which gives units per second when timestamps
                // are milliseconds.
                velocity *= 1000.0f;
            }
        }

        // velocity == velocity is false only for NaN, so NaN and 0 both end as 0, and every other
        // value is clamped to ±maximumVelocity.
        if (velocity != 0.0f && velocity == velocity)
        {
            if (velocity > 0.0f)
            {
                if (velocity > maximumVelocity) velocity = maximumVelocity;
            } else if (velocity < -maximumVelocity)
            {
                velocity = -maximumVelocity;
            }
        } else
        {
            velocity = 0.0f;
        }

        return velocity;
    }

    /**
     * Builds a differential Impulse tracker whatever the argument.
     */
    public VelocityTracker(final int ignored)
    {
        this(true, Strategy.Impulse);
    }

}
