/*
 * Holds a fixed 24-byte record of two ints and two longs and moves it between memory and a file in
 * DataOutputStream's big-endian format. writeTo writes version, flags, lastModified and size in
 * that order, and readFrom reads them back in the same order, so the two methods must change
 * together. equals and hashCode use all four fields, so a header read from disk compares by value
 * with one built in memory.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheFileHeader {
    public final int version;
    public final int flags;
    public final long lastModified;
    public final long size;

    /**
     * The argument order here (lastModified, size, version, flags) differs from the on-disk order,
     * and readFrom depends on it.
     */
    public CacheFileHeader(long lastModified, long size, int version, int flags) {
        this.version = version;
        this.flags = flags;
        this.lastModified = lastModified;
        this.size = size;
    }

    public static CacheFileHeader readFrom(File file) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file));
        try {
            // A file shorter than 24 bytes makes one of these reads throw EOFException, and any
            // bytes after the first 24 are ignored.
            int i = dataInputStream.readInt();
            int i2 = dataInputStream.readInt();
            long j = dataInputStream.readLong();
            // The third field read becomes lastModified and the fourth, read inline, becomes size.
            CacheFileHeader cacheFileHeader = new CacheFileHeader(j, dataInputStream.readLong(), i, i2);
            dataInputStream.close();
            return cacheFileHeader;
        } catch (Throwable t) {
            try {
                dataInputStream.close();
            } catch (Throwable t2) {
                t.addSuppressed(t2);
            }
            throw t;
        }
    }

    public final void writeTo(File file) throws IOException {
        // The result of delete is ignored; if the file cannot then be opened, the IOException
        // propagates before anything is written.
        file.delete();
        DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file));
        try {
            dataOutputStream.writeInt(this.version);
            dataOutputStream.writeInt(this.flags);
            dataOutputStream.writeLong(this.lastModified);
            dataOutputStream.writeLong(this.size);
            dataOutputStream.close();
        } catch (Throwable th) {
            try {
                dataOutputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CacheFileHeader)) {
            return false;
        }
        CacheFileHeader cacheFileHeader = (CacheFileHeader) obj;
        return this.flags == cacheFileHeader.flags && this.lastModified == cacheFileHeader.lastModified && this.version == cacheFileHeader.version && this.size == cacheFileHeader.size;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.flags), Long.valueOf(this.lastModified), Integer.valueOf(this.version), Long.valueOf(this.size));
    }
}
