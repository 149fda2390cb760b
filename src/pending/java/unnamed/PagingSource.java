/*
 * Time-indexed animation source giving a value and a velocity at a play time, plus a target; by
 * default it counts as finished once the time reaches the duration.
 */
package unnamed;

public interface PagingSource {

    boolean isEndless();

    long getDuration();

    ValueConverter getConverter();

    FloatChannel velocityAt(long j);

    Object valueAt(long j);

    Object getTarget();

    default boolean isFinishedAt(long j) {
        return j >= this.getDuration();
    }
}
