/*
 * Pairs a label with two metric keys; e.g. the label Speed yields the keys Speed and Speed
 * maximum, and toString returns the label.
 */
package unnamed;

public final class MetricLabel implements ReaderConstants {
    public final String label;
    public final MetricKey metric;
    public final MetricKey maxMetric;

    public MetricLabel(String str) {
        this.label = str;
        this.metric = new MetricKey(str);
        this.maxMetric = new MetricKey(str.concat(" maximum"));
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
