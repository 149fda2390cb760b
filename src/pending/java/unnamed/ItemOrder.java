/*
 * Natural ordering for ah3 entries, built from five checks applied in turn. Entries without the
 * priority flag sort first, then by rank ascending, then entries without extras before those with
 * them, then by extras size, then non-favourites before favourites. Only when all five match is 0
 * returned.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class ItemOrder implements Comparable {
    public final ah3 item;
    public final Bundle extras;
    public final boolean isPriority;
    public final int rank;
    public final boolean isFavorite;

    public ItemOrder(ah3 item, Bundle bundle, boolean isPriority, int rank, boolean isFavorite) {
        this.item = item;
        this.extras = bundle;
        this.isPriority = isPriority;
        this.rank = rank;
        this.isFavorite = isFavorite;
    }

    public final int compareEntries(ItemOrder other) {
        boolean otherFavorite = other.isFavorite;
        boolean otherPriority = other.isPriority;
        BaseBundle otherExtras = other.extras;
        // If only this entry has priority it sorts after the other (1); if only the other has
        // priority it sorts before it (-1). Later checks run only when both flags agree.
        if (!isPriority || otherPriority) {
            if (isPriority || !otherPriority) {
                int delta = rank - other.rank;
                if (delta > 0) {
                    return 1;
                }
                if (delta < 0) return -1;

                Bundle selfExtras = extras;
                if (selfExtras != null && otherExtras == null) return 1;
                if (selfExtras == null && otherExtras != null) return -1;

                // Reaching this point with selfExtras non-null means otherExtras is non-null too.
                // For example, equal ranks with bundles of 3 and 2 entries give 1.
                if (selfExtras != null) {
                    int bundleSizeDelta = selfExtras.size() - otherExtras.size();
                    if (bundleSizeDelta > 0) return 1;
                    if (bundleSizeDelta < 0) return -1;
                }

                if (isFavorite && !otherFavorite) return 1;
                if (!isFavorite && otherFavorite) return -1;
                return 0;
            }
            return -1;
        }
        return 1;
    }

    @Override
    public final int compareTo(Object item) {
        // A non-ItemOrder argument throws ClassCastException, and a null one throws
        // NullPointerException inside compareEntries.
        ItemOrder other = (ItemOrder) item;
        return compareEntries(other);
    }
}
