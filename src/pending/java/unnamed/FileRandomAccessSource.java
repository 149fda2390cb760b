/*
 * Positional reads over either a raw FileDescriptor (kind 0) or a RandomAccessFile (any other
 * kind). Each read first seeks to the requested position and then reads, which moves the handle's
 * file offset, so calls on one instance must not overlap. Only the RandomAccessFile is closed
 * here.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileRandomAccessSource implements RandomAccessSource {
    // 0: FileDescriptor, otherwise RandomAccessFile
    public final byte kind;
    public final Object handle;

    public FileRandomAccessSource(byte kind, Object handle) {
        this.kind = kind;
        this.handle = handle;
    }

    private final void noOp() {}

    @Override
    public final void close() throws IOException {
        // A FileDescriptor is not closed here; whoever supplied it must close it.
        switch (kind) {
            case 0:
                break;
            default:
                ((RandomAccessFile) handle).close();
                break;
        }
    }

    @Override
    public final long getSize() throws ErrnoException, IOException {
        byte kind = this.kind;
        Object handle = this.handle;
        switch (kind) {
            case 0:
                // Seeking to the end returns the size and leaves the descriptor's offset there,
                // which is why readAt seeks again before each read.
                return Os.lseek((FileDescriptor) handle, 0L, OsConstants.SEEK_END);
            default:
                return ((RandomAccessFile) handle).length();
        }
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int length) {
        try {
            byte kind = this.kind;
            int read = -1;
            Object handle = this.handle;
            switch (kind) {
                case 0:
                    {
                        FileDescriptor descriptor = (FileDescriptor) handle;
                        // A length of zero or less returns -1 without seeking or reading.
                        if (length > 0) {
                            Os.lseek(descriptor, position, OsConstants.SEEK_SET);
                            read = Os.read(descriptor, buffer, offset, length);
                        }
                        return read;
                    }
                default:
                    {
                        RandomAccessFile file = (RandomAccessFile) handle;
                        if (length > 0) {
                            file.seek(position);
                            read = file.read(buffer, offset, length);
                        }
                        return read;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as ErrnoException and IOException are rethrown unchanged,
            // without being declared, through the generic cast in sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable passes through unchanged; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
