package unnamed;

/** A function of one double, such as a transfer curve. */
public interface DoubleTransform {
    double transform(double value);
}
