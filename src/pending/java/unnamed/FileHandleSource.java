/*
 * Reads bytes from a RandomAccessHandle at its own position into the segments of a ChunkBuffer,
 * and moves that position forward by the count read. The handle keeps an openCount guarded by its
 * lock. Each source's close decrements that count, and the close that reaches zero releases the
 * handle only if the handle is already marked closed.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 基于文件句柄的数据源 —— 从文件指定偏移位置读取数据。
 *
 * <p>实现了 {@link DataSource} 接口，通过文件句柄的随机读取能力实现按需读取。</p>
 */
public final class FileHandleSource implements DataSource {

    /** 文件句柄 */
    public final RandomAccessHandle handle;

    /** 当前读取位置 */
    public long position;

    /** 是否已关闭 */
    public boolean closed;

    /**
     * 构造文件句柄数据源
     *
     * @param handle   文件句柄
     * @param position 初始读取位置
     */
    public FileHandleSource(RandomAccessHandle handle, long position) {
        this.handle = handle;
        this.position = position;
    }

    /**
     * 从文件指定偏移位置读取数据，成功后更新读取位置。
     *
     * @param byteCount 期望读取的字节数
     * @param buffer    读取结果的接收缓冲区
     * @return 实际读取的字节数，文件末尾时返回 -1
     */
    @Override public long readAt(long byteCount, ChunkBuffer buffer) {
        long result;

        if (closed) {
            TransferCurve.checkFailed("closed");
            return 0L;
        }

        long startPosition = position;

        if (byteCount < 0) {
            TransferCurve.requireFailed(BookmarkAdder.prefixed(byteCount, "byteCount < 0: "));
            return 0L;
        } else {
            long endPosition = position + byteCount;
            long currentPosition = position;
            boolean reachedEnd = false;

            while (currentPosition < endPosition) {
                BufferSegment segment = buffer.writableSegment(1);
                // Copies no more than the 8192-byte segment still has room for; with 10000 bytes
                // wanted and limit 3000, this pass asks for 5192.
                int maxToCopy = (int)Math.min(endPosition - currentPosition, 8192 - segment.limit);

                // Bytes land in the segment's array right after its current limit, so earlier data
                // in the segment is kept.
                int bytesRead = handle.read(
                        currentPosition, segment.limit, segment.data, maxToCopy
                );

                if (bytesRead == -1) {
                    // Only a segment that received nothing is given back; one that already holds
                    // bytes stays in the buffer.
                    if (segment.pos == segment.limit) {
                        // 已到文件末尾，释放未使用的段
                        buffer.head = segment.next();
                        SegmentRecycler.recycle(segment);
                    }

                    reachedEnd = true;
                    break;
                }
                segment.limit += bytesRead;
                currentPosition += bytesRead;
                buffer.size += bytesRead;
            }

            // 到达文件末尾且未读取到任何数据时返回 -1
            result = (reachedEnd && startPosition == currentPosition) ? -1 : currentPosition - startPosition;
        }

        // When the end is hit with nothing read, the position stays put. Starting at 100 and
        // asking for 50 with 20 bytes left returns 20 and moves to 120, and the next call returns
        // -1.
        if (result != -1) {
            position += result;
        }
        return result;
    }

    /**
     * 返回共享的超时实例
     *
     * @return 超时实例
     */
    @Override public ReadTimeout timeout() {
        return ReadTimeout.NONE;
    }

    /**
     * 关闭文件数据源，释放文件句柄的引用。
     */
    @Override public void close() {
        RandomAccessHandle fileHandle;
        boolean actuallyClose;

        // Repeated close calls stop here, so openCount drops only once per source.
        if (closed) return;
        closed = true;

        fileHandle = handle;

        ReentrantLock lock = fileHandle.lock;
        lock.lock();

        try {
            final int newOpenCount = --fileHandle.openCount;
            if (newOpenCount != 0) return;

            actuallyClose = fileHandle.closed;
        } finally {
            lock.unlock();
        }

        // Release runs outside the lock, and only for the close that brought openCount to zero.
        if (actuallyClose) fileHandle.release();

    }
}
