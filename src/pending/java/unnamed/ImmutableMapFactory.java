/*
 * Turns the entries of a TableBuilder's hash table into an IndexedValueMap. Each key goes into a
 * sorted int list. Each key also goes into a keyed map, paired with a KeyframeInfo built from its
 * value through the animation state's first function. Key 0 and the table's sentinel are added to
 * the list if missing, but they get no keyframes.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableMapFactory implements MapFactory {
    public final TableBuilder table;

    public ImmutableMapFactory(TableBuilder tableBuilder) {
        this.table = tableBuilder;
    }

    @Override // unnamed.MapFactory
    public final IndexedValueMap build(final AnimationState animationState) {
        final TablePipeline build = table.entries;
        // Room for every entry plus the two boundary keys that may be added below.
        final IntArrayBuilder builder = new IntArrayBuilder(build.size + 2);
        final KeyedMapBuilder keyframes = new KeyedMapBuilder(build.size);
        final int[] keys = build.keys;
        final Object[] values = build.values;
        final long[] metadata = build.metadata;
        final int length = metadata.length - 2;
        if (length >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Words that fail this mask test are skipped without looking at their slots.
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // The last group scans 7 slots and earlier groups scan 8: group equal to
                    // length makes the shifted term 1, and a smaller group makes it 0.
                    final int slots = 8 - ((~(group - length)) >>> 31);
                    for (int offset = 0; offset < slots; offset++) {
                        // A metadata byte below 128 marks a slot with an entry; the slot index is
                        // group times 8 plus offset, so group 2 offset 3 is slot 19.
                        if (((255 & word) < 128 ? (byte) 1 : (byte) 0) != 0) {
                            final int slot = (group << 3) + offset;
                            final int key = keys[slot];
                            final ValueEntry entry = (ValueEntry) values[slot];
                            builder.add(key);
                            keyframes.put(key, new KeyframeInfo((FloatChannel) ((CallbackPair) animationState).first.invoke(entry.first), entry.second));
                        }
                        word >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == length) {
                    break;
                }
                group++;
            }
        }
        // 确保首尾帧索引存在
        if (!build.contains(0)) {
            int size = builder.size;
            if (size < 0) {
                TransferCurve.indexOutOfRange("Index must be between 0 and size");
                return null;
            }
            builder.ensureCapacity(size + 1);
            int[] content = builder.content;
            int currentSize = builder.size;
            if (currentSize != 0) {
                // 将已有元素整体后移一位，在开头插入 0
                ArrayCopier.copyRange(1, 0, content, content, currentSize);
            }
            content[0] = 0;
            builder.size++;
        }
        if (!build.contains(table.sentinel)) {
            builder.add(table.sentinel);
        }
        int count = builder.size;
        if (count != 0) {
            // Sorting makes the result independent of hash layout: keys 5 and 2 with sentinel 10
            // give 0, 2, 5, 10.
            Arrays.sort(builder.content, 0, count);
        }
        return new IndexedValueMap(builder, keyframes, table.sentinel, InterpolationDefaults.DEFAULT);
    }
}
