/*
 * Adds nullable Integer accessors for run attempt count, generation and period count to
 * IntegerStore.
 */
package unnamed;

public interface RunCounters extends IntegerStore {
    Integer getRunAttemptCount();

    Integer getGeneration();

    void setRunAttemptCount(Integer value);

    Integer getPeriodCount();

    void setGeneration(Integer value);

    void setPeriodCount(Integer value);
}
