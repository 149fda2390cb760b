/*
 * Comparator whose kind picks one of three orderings, with key holding that ordering's extra
 * input. Kind 0 orders KTypeRef upper bounds by class name and uses key as the member name in
 * error messages. Kind 1 applies a KeyedComparator and breaks ties by SortedEntry index. Other
 * kinds apply a SortComparator and break ties by each document's display name.
 */
package unnamed;

import java.util.Comparator;

public final class SwitchingComparator implements Comparator {
    public final byte kind;
    public final Object key;

    public SwitchingComparator(byte kind, Object key) {
        this.kind = kind;
        this.key = key;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String topLevelClassName;
        String otherClassName;
        int compareUris;
        switch (kind) {
            case 0:
                String str = (String) key;
                // A null classifier, or one that is neither CacheKey2 nor NamedClassifier, is
                // reported through ThrowHelper rather than compared.
                TypeClassifier classifier = ((KTypeRef) obj).getClassifier();
                if (classifier == null) {
                    ThrowHelper.throwIllegalStateWithValue(str, "Upper bounds are always denotable. Upper bounds appear non-denotable for member: '");
                    return 0;
                }
                if (classifier instanceof CacheKey2) {
                    // CacheKey2 classifiers compare by their Java class's getName, and
                    // NamedClassifier ones by getClassifierName.
                    topLevelClassName = StateWriter.javaClassOf((CacheKey2) classifier).getName();
                } else {
                    if (!(classifier instanceof NamedClassifier)) {
                        ThrowHelper.throwIllegalStateWithPrefix(TypeReflector.instance.classOf(classifier.getClass()), "Unknown upper bound classifier: ");
                        return 0;
                    }
                    topLevelClassName = ((NamedClassifier) classifier).getClassifierName();
                }
                TypeClassifier classifier2 = ((KTypeRef) obj2).getClassifier();
                if (classifier2 == null) {
                    ThrowHelper.throwIllegalStateWithValue(str, "Upper bounds are always denotable. Upper bounds appear non-denotable for member: '");
                    return 0;
                }
                if (classifier2 instanceof CacheKey2) {
                    otherClassName = StateWriter.javaClassOf((CacheKey2) classifier2).getName();
                } else {
                    if (!(classifier2 instanceof NamedClassifier)) {
                        ThrowHelper.throwIllegalStateWithPrefix(TypeReflector.instance.classOf(classifier2.getClass()), "Unknown upper bound classifier: ");
                        return 0;
                    }
                    otherClassName = ((NamedClassifier) classifier2).getClassifierName();
                }
                return ComparatorFactory.compareValues(topLevelClassName, otherClassName);
            case 1:
                int compare = ((KeyedComparator) key).compare(obj, obj2);
                // Falling back to the entries' index keeps items the wrapped comparator calls
                // equal in index order.
                return compare == 0 ? Integer.compare(((SortedEntry) obj).index, ((SortedEntry) obj2).index) : compare;
            default:
                // For any kind above 1, key must be a SortComparator.
                int compare2 = ((SortComparator) key).compare(obj, obj2);
                if (compare2 == 0) {
                    DocumentEntry documentFile = (DocumentEntry) obj;
                    // Display names are queried only on a tie, which costs two content queries per
                    // tied pair.
                    String displayName = ContentQueries.queryString(documentFile.uri, documentFile.context, "_display_name");
                    DocumentEntry documentFile2 = (DocumentEntry) obj2;
                    compareUris = ComparatorFactory.compareValues(displayName, ContentQueries.queryString(documentFile2.uri, documentFile2.context, "_display_name"));
                } else {
                    compareUris = compare2;
                }
                return compareUris;
        }
    }
}
