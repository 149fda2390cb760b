/*
 * Function1 pairing a captured object with the invoke argument. Kind 0 applies a VideoSticky to a
 * captured ReusableSticky through SmbGateway.applyVideoSticky. Any other kind runs a captured
 * ComposeInvoker with an smbj File through runWithFile.
 */
package com.sydedex.elroro.smb;

import com.hierynomus.smbj.share.File;

import unnamed.ComposeInvoker;
import unnamed.Function1;

public final class SmbStickyFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final byte kind;
    /**
     * A ReusableSticky for kind 0 and a ComposeInvoker otherwise, matched by the casts in invoke.
     */
    public final Object captured;

    public SmbStickyFunction(byte b, Object obj) {
        this.kind = b;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SmbGateway.applyVideoSticky((SmbGateway.ReusableSticky) this.captured, (SmbGateway.VideoSticky) obj);
            default:
                return SmbGateway$withOpenFile$2$open$1.runWithFile((ComposeInvoker) this.captured, (File) obj);
        }
    }
}
