package unnamed;

import java.util.List;

/** Kotlin list helpers under the second name the compiled code calls them by (see CollectionUtils). */
public final class CollectionSizeKt {
    private CollectionSizeKt() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionUtils.listOf(elements);
    }

    public static <T> List<T> singletonListOf(T element) {
        return CollectionUtils.listOfOne(element);
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionUtils.sizeOrDefault(iterable, defaultSize);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionUtils.sizeOrDefault(iterable, defaultSize);
    }

    public static void throwIndexOverflow() {
        CollectionUtils.throwIndexOverflow();
    }
}
