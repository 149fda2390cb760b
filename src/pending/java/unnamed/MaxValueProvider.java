/*
 * Scans the entries of source with a linear pass and boxes the winning number as a Float. mode 0
 * compares each entry's data.value(), while every other mode compares data.extra.value(); both
 * branches scan the same way. The first entry seeds the best value and is replaced only when
 * Float.compare finds a strictly larger one, so ties keep the earliest entry. The returned number
 * is read again from the winning entry rather than taken from the running value. source.items must
 * be an ArrayList of ItemEntry, or the casts throw.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxValueProvider implements ActionCallback {
    public final byte mode;
    public final EntryList source;

    public MaxValueProvider(EntryList source, byte b) {
        this.mode = b;
        this.source = source;
    }

    // Returns the largest value among the source entries, or 0 when there are none.
    @Override
    public final Object invoke() {
        Object obj = null;
        // index starts at 1 because entry 0 seeds the best value; for values 2, 5, 5, 3 the best
        // becomes 5 at index 1, and the second 5 does not replace it.
        int index = 1;
        switch (this.mode) {
            case 0: {
                ArrayList items = (ArrayList) this.source.items;
                if (!items.isEmpty()) {
                    obj = items.get(0);
                    float value = ((ItemEntry) obj).data.value();
                    int lastIndex = items.size() - 1;
                    // A single-entry list has lastIndex 0, so the loop is skipped and that entry
                    // wins.
                    if (1 <= lastIndex) {
                        while (true) {
                            Object next = items.get(index);
                            float value2 = ((ItemEntry) next).data.value();
                            // Float.compare ranks NaN above every other value and -0.0 below 0.0,
                            // so a NaN entry becomes the best once reached.
                            if (Float.compare(value, value2) < 0) {
                                obj = next;
                                value = value2;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                ItemEntry entry = (ItemEntry) obj;
                return entry != null ? Float.valueOf(entry.data.value()) : Float.valueOf(0.0f);
            }
            default: {
                ArrayList items2 = (ArrayList) this.source.items;
                if (!items2.isEmpty()) {
                    obj = items2.get(0);
                    float value3 = ((ItemEntry) obj).data.extra.value();
                    int lastIndex2 = items2.size() - 1;
                    if (1 <= lastIndex2) {
                        while (true) {
                            Object next2 = items2.get(index);
                            float value4 = ((ItemEntry) next2).data.extra.value();
                            if (Float.compare(value3, value4) < 0) {
                                obj = next2;
                                value3 = value4;
                            }
                            if (index == lastIndex2) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                ItemEntry entry2 = (ItemEntry) obj;
                return entry2 != null ? Float.valueOf(entry2.data.extra.value()) : Float.valueOf(0.0f);
            }
        }
    }
}
