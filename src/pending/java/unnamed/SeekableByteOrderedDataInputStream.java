/*
 * Gives a markable stream or a byte array an absolute seek. Each constructor marks the start with
 * Integer.MAX_VALUE as the read limit. seek either resets to that mark and zeroes k, or subtracts
 * k, then calls d.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends gd1 {
    public SeekableByteOrderedDataInputStream(InputStream in) {
        super(in);

        // Without mark support, reset could not return to the start, so construction stops here.
        if (!in.markSupported()) {
            kc1.t("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        // 创建一个标记，以便能够重置回这个位置（使用 reset()）
        i.mark(Integer.MAX_VALUE);
    }

    public SeekableByteOrderedDataInputStream(byte[] bytes) {
        super(bytes);

        // 创建一个标记，以便能够重置回这个位置（使用 reset()）
        i.mark(Integer.MAX_VALUE);
    }

    /**
     * 跳转到从流开始算起的 position 字节处；目标在当前位置之前时先重置回标记。
     */
    public final void seek(long position) throws IOException {
        long toSkip = position;
        if (k > toSkip) {
            k = 0;
            i.reset();
        } else {
            // 我们不想跳过已经跳过的字节
            toSkip -= k;
        }

        // 跳过所需的字节数
        d((int) toSkip);
    }

}
