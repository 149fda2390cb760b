/*
 * Function1 applied to an smbj remote File. It copies a range into the local target starting at
 * offset and returns the copyRange result boxed as a Long. Kind 0 uses the prefix copy, and any
 * other kind uses the tail copy.
 */
package com.sydedex.elroro.smb;

import java.io.File;

import unnamed.ElementContext;
import unnamed.Function1;

public final class FileRangeFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final byte kind;
    public final File target;
    /**
     * Target, offset and scope are fixed per instance, so only the remote File varies between
     * calls.
     */
    public final long offset;
    public final ElementContext scope;

    public FileRangeFunction(File file, long j, ElementContext elementContext, byte b) {
        this.kind = b;
        this.target = file;
        this.offset = j;
        this.scope = elementContext;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so any argument that is not an smbj share File fails
        // regardless of kind.
        com.hierynomus.smbj.share.File remoteFile = (com.hierynomus.smbj.share.File) obj;
        switch (this.kind) {
            case 0:
                return Long.valueOf(SmbGateway$downloadFilePrefix$2.copyRange(this.target, this.offset, this.scope, remoteFile));
            default:
                return Long.valueOf(SmbGateway$downloadFileTail$2.copyRange(this.target, this.offset, this.scope, remoteFile));
        }
    }
}
