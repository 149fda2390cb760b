/*
 * Each call returns the same BookAggregateSerializer instance as BookAggregateDto's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of BookAggregateDto.
 */
public final class BookAggregateDtoCompanion {
    public final KSerializer serializer() {
        return BookAggregateSerializer.INSTANCE;
    }
}
