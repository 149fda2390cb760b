/*
 * Holds two collaborators whose types depend on the constructor. The no-argument constructor
 * creates two VelocityTracker instances, which addSample feeds. The capacity constructor pairs an
 * EmptyCache delegate with an LruWeightTracker sized by that capacity, and put uses these. Each
 * method casts the fields to the types its own constructor sets, so it expects an instance built
 * by that constructor.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TwoLevelCache {
    public final Object delegate;
    public final Object weightTracker;
    public long capacity;

    public TwoLevelCache() {
        this.delegate = new VelocityTracker();
        this.weightTracker = new VelocityTracker();
    }

    /**
     * j is the time stamp given to both trackers.
     */
    public void addSample(long j, long j2) {
        // The packed value holds two floats: high 32 bits and low 32 bits.
        ((VelocityTracker) this.delegate).addPosition(Float.intBitsToFloat((int) (j2 >> 32)), j);
        ((VelocityTracker) this.weightTracker).addPosition(Float.intBitsToFloat((int) (j2 & 4294967295L)), j);
    }

    public void put(CacheKey cacheKey, DecodedImage decodedImage, Map map, long j) {
        LinkedHashMap linkedHashMap;
        LruWeightTracker lruWeightTracker = (LruWeightTracker) this.weightTracker;
        // A weight equal to maxWeight still goes to this level.
        if (j > lruWeightTracker.maxWeight) {
            // Too large for this level: drop any old entry and hand it to the delegate.
            linkedHashMap = (LinkedHashMap) lruWeightTracker.entries;
            Object remove = linkedHashMap.remove(cacheKey);
            if (remove != null) {
                lruWeightTracker.weight = lruWeightTracker.currentWeight() - lruWeightTracker.entryWeight(cacheKey, remove);
                lruWeightTracker.onReplace(cacheKey, remove, null);
            }
            ((EmptyCache) this.delegate).putDelegate(cacheKey, decodedImage, map, j);
            return;
        }
        WeightedEntry weightedEntry = new WeightedEntry(decodedImage, map, j);
        linkedHashMap = (LinkedHashMap) lruWeightTracker.entries;
        Object put = linkedHashMap.put(cacheKey, weightedEntry);
        // Adds the new entry's weight first, then subtracts any replaced entry's weight: at weight
        // 100, replacing 30 with 50 gives 150, then 120. trim is then called with maxWeight.
        lruWeightTracker.weight = lruWeightTracker.currentWeight() + lruWeightTracker.entryWeight(cacheKey, weightedEntry);
        if (put != null) {
            lruWeightTracker.weight = lruWeightTracker.currentWeight() - lruWeightTracker.entryWeight(cacheKey, put);
            lruWeightTracker.onReplace(cacheKey, put, weightedEntry);
        }
        lruWeightTracker.trim(lruWeightTracker.maxWeight);
    }

    public TwoLevelCache(long j, EmptyCache emptyCache) {
        this.capacity = j;
        this.delegate = emptyCache;
        this.weightTracker = new LruWeightTracker(this, j);
    }
}
