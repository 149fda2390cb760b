/*
 * Keeps per-holder layout records for a RecyclerView pass. Each holder maps to a pooled InfoRecord
 * whose flag bits say which infos are still stored. addPostInfo sets the post info, and popInfo
 * hands an info out once and recycles the record when neither pre nor post info remains.
 * removeInfo drops a holder from both the map and the removed-holder list.
 */
package unnamed;

public final class ViewHolderInfoStore {
    public final IndexedMap postLayoutInfoMap = new IndexedMap();
    public final KeyedArray removedViewHolders = new KeyedArray(null);

    public final void addPostInfo(androidx.recyclerview.widget.p holder, ItemHolderInfo info) {
        IndexedMap map = this.postLayoutInfoMap;
        InfoRecord record = (InfoRecord) map.get(holder);
        // Reuses the holder's existing record so a stored pre info survives; only a missing record
        // is taken from the pool.
        if (record == null) {
            record = InfoRecord.obtain();
            map.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    public final ItemHolderInfo popInfo(androidx.recyclerview.widget.p holder, int flag) {
        ItemHolderInfo info;
        IndexedMap map = this.postLayoutInfoMap;
        int index = map.indexOfKey(holder);
        if (index >= 0) {
            InfoRecord record = (InfoRecord) map.valueAt(index);
            if (record != null) {
                int flags = record.flags;
                // An info is returned only while its bit is set, and the bit is cleared here, so a
                // second pop with the same flag returns null.
                if ((flags & flag) != 0) {
                    int remaining = flags & (~flag);
                    record.flags = remaining;
                    // flag 4 selects the pre-layout info, flag 8 the post-layout info
                    if (flag == 4) {
                        info = record.preInfo;
                    } else if (flag == 8) {
                        info = record.postInfo;
                    } else {
                        TransferCurve.throwIllegalArgumentMessage("Must provide flag PRE or POST");
                        return null;
                    }
                    // Bit 1 alone does not keep the record. With flags 12, popping 8 leaves 4 and
                    // keeps it; popping 4 then leaves 0, so the record is removed, emptied and
                    // released.
                    if ((remaining & 12) == 0) {
                        map.removeAt(index);
                        record.flags = 0;
                        record.preInfo = null;
                        record.postInfo = null;
                        InfoRecord.pool.release(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    public final void clearAppearedFlag(androidx.recyclerview.widget.p holder) {
        InfoRecord record = (InfoRecord) this.postLayoutInfoMap.get(holder);
        if (record == null) {
            return;
        }
        record.flags &= -2;
    }

    public final void removeInfo(androidx.recyclerview.widget.p holder) {
        KeyedArray changedHolders = this.removedViewHolders;
        // Scans from the end and stops at the first identical holder. The slot is marked with the
        // DELETED sentinel and garbage is set instead of shifting entries.
        for (int index = changedHolders.size() - 1; index >= 0; index--) {
            if (holder == changedHolders.valueAt(index)) {
                Object[] values = changedHolders.values;
                Object current = values[index];
                Object deleted = IconCache.DELETED;
                if (current != deleted) {
                    values[index] = deleted;
                    changedHolders.garbage = true;
                }
                break;
            }
        }
        // Fields are cleared before release so a pooled record holds no infos.
        InfoRecord record = (InfoRecord) this.postLayoutInfoMap.remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            InfoRecord.pool.release(record);
        }
    }
}
