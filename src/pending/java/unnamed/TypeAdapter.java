/*
 * Contract for a handler of values and MessageItems: map-style put, clear and contains, writing,
 * item equality, hashing and sizing, and creating new items.
 */
package unnamed;

import java.io.IOException;

public interface TypeAdapter {
    void put(Object obj, Object obj2);

    void clear(Object obj);

    boolean contains(Object obj);

    void write(Object obj, Util util);

    boolean equalItems(MessageItem messageItem, MessageItem messageItem2);

    int hashItem(MessageItem messageItem);

    /**
     * The only member declared to throw IOException.
     */
    void writeTo(Object obj, ItemReader itemReader, Options options) throws IOException;

    int sizeOf(MessageItem messageItem);

    MessageItem newItem();
}
