package unnamed;

import kotlin.collections.CollectionsKt;

/** The size of an iterable when it is a collection, else [fallback] (kotlin's collectionSizeOrDefault). */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static int sizeOrDefault(Iterable iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}
