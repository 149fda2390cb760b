/*
 * SuspendFunction3 that writes one chunk to a captured output. Its three invoke arguments, a byte
 * array and two Integers, are forwarded unchanged to a writeChunk helper. The kind byte picks the
 * helper of the downloadFile, downloadFilePrefix or downloadFileTail path, each expecting a
 * different output type.
 */
package com.sydedex.elroro.smb;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import unnamed.SuspendFunction3;

public final class CopyChunkFunction implements SuspendFunction3 {
    // Selects which lambda body this instance runs.
    public final byte kind;
    /**
     * Declared as Closeable but cast per kind in invoke: OutputStream for 0, BufferedOutputStream
     * for 1, and RandomAccessFile for any other value.
     */
    public final Closeable output;

    public CopyChunkFunction(Closeable closeable, byte b) {
        this.kind = b;
        this.output = closeable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return SmbGateway$downloadFile$2$copy$1.writeChunk((OutputStream) this.output, (byte[]) obj, (Integer) obj2, (Integer) obj3);
            case 1:
                return SmbGateway$downloadFilePrefix$2.writeChunk((BufferedOutputStream) this.output, (byte[]) obj, (Integer) obj2,
                        (Integer) obj3);
            default:
                return SmbGateway$downloadFileTail$2.writeChunk((RandomAccessFile) this.output, (byte[]) obj, (Integer) obj2, (Integer) obj3);
        }
    }
}
