/*
 * ActionCallback that passes a captured smbj File to an openFile helper: KeepOpenSmbFileSource for
 * kind 0 and KeepOpenSmbFileSource$1 otherwise.
 */
package com.sydedex.elroro.smb;

import com.hierynomus.smbj.share.File;

import unnamed.ActionCallback;

public final class KeepOpenFileSupplier implements ActionCallback {
    // Selects which lambda body this instance runs.
    public final byte kind;
    /**
     * Each invoke passes this same File instance to the helper.
     */
    public final File file;

    public KeepOpenFileSupplier(File file, byte b) {
        this.kind = b;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return KeepOpenSmbFileSource.openFile(this.file);
            default:
                return KeepOpenSmbFileSource$1.openFile(this.file);
        }
    }
}
