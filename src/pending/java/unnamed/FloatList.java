/*
 * Stores floats in data, which can hold more than count; only the first count slots are live.
 * Growth doubles the array, or jumps straight to the requested size when doubling is short. For
 * example, length 8 grows to 16 for a request of 10 and to 20 for a request of 20, and length 0
 * always takes the request. toArray copies just the live part.
 */
package unnamed;

import java.util.Arrays;

/**
 * 可增长的 float 数组缓冲区。
 */
public final class FloatList extends IntCounter {
    public float[] data;
    public int count;

    @Override public final int size() {
        return count;
    }

    @Override public final void ensureCapacity(int minCapacity) {
        float[] data = this.data;
        if (data.length < minCapacity) {
            int newCapacity = data.length * 2;
            this.data = Arrays.copyOf(data, minCapacity < newCapacity ? newCapacity : minCapacity);
        }
    }

    @Override public final Object toArray() {
        return Arrays.copyOf(data, count);
    }
}
