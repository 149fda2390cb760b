package unnamed;

/**
 * Sampled sRGB transfer curves for TransferCurve: the forward table decodes sRGB to linear, the
 * inverse table encodes linear to sRGB, each at 256 even steps over 0..1. Lookups clamp the input
 * to 0..1 and interpolate between samples.
 */
public final class CurveTables {
    public static final float[] forwardTable = new float[256];
    public static final float[] inverseTable = new float[256];
    public static final float[] table = forwardTable;

    static {
        for (int i = 0; i < 256; i++) {
            double x = i / 255.0;
            forwardTable[i] = (float) (x >= 0.04045 ? Math.pow((x + 0.055) / 1.055, 2.4) : x / 12.92);
            inverseTable[i] = (float) (x >= 0.0031308 ? 1.055 * Math.pow(x, 1 / 2.4) - 0.055 : x * 12.92);
        }
    }

    private CurveTables() {
    }

    public static double lookupLinear(float[] samples, double value) {
        double position = clamp(value) * (samples.length - 1);
        int index = Math.min((int) position, samples.length - 2);
        double fraction = position - index;
        return samples[index] + (samples[index + 1] - samples[index]) * fraction;
    }

    public static double lookupForward(float[] samples, double value) {
        return lookupLinear(samples, value);
    }

    public static double lookupInverse(float[] samples, double value) {
        return lookupLinear(samples, value);
    }

    /** Catmull-Rom interpolation through the four nearest samples. */
    public static double lookupCubic(float[] samples, double value) {
        double position = clamp(value) * (samples.length - 1);
        int index = Math.min((int) position, samples.length - 2);
        double t = position - index;
        double p0 = samples[Math.max(index - 1, 0)];
        double p1 = samples[index];
        double p2 = samples[index + 1];
        double p3 = samples[Math.min(index + 2, samples.length - 1)];
        return p1 + 0.5 * t * (p2 - p0 + t * (2 * p0 - 5 * p1 + 4 * p2 - p3 + t * (3 * (p1 - p2) + p3 - p0)));
    }

    private static double clamp(double value) {
        return value < 0.0 ? 0.0 : Math.min(value, 1.0);
    }
}
