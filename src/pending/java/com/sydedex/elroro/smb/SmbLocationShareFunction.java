/*
 * Function1 that runs an SmbGateway operation on a DiskShare for a captured SmbLocation. Kind
 * chooses the operation: stat, open, size, one of three child listings, or an image-name listing.
 * The share comes in per call, so one instance works against whatever share invoke receives.
 */
package com.sydedex.elroro.smb;

import com.hierynomus.smbj.share.DiskShare;

import unnamed.Function1;

public final class SmbLocationShareFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final byte kind;
    public final SmbGateway.SmbLocation location;

    public SmbLocationShareFunction(SmbGateway.SmbLocation smbLocation, byte b) {
        this.kind = b;
        this.location = smbLocation;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cast once before the switch, since every kind needs a DiskShare; a wrong argument fails
        // before any share operation starts.
        DiskShare share = (DiskShare) obj;
        switch (this.kind) {
            case 0:
                return SmbGateway.fileStatInShare(this.location, share);
            case 1:
                return SmbGateway.openInShare(this.location, share);
            case 2:
                return SmbGateway$fileSizeOrNull$2.sizeInShare(this.location, share);
            case 3:
                return SmbGateway$listChildFileNames$2.listInShare(this.location, share);
            case 4:
                return SmbGateway$listChildFilesAndDirs$2.listInShare(this.location, share);
            case 5:
                return SmbGateway$listChildrenForRelativeDir$2.listInShare(this.location, share);
            // Kind 6 and any value above 5 fall into the image-name listing.
            default:
                return SmbGateway$listImageFileNames$4.listInShare(this.location, share);
        }
    }
}
