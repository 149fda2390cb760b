/*
 * Function1 grouping four single-argument helpers: a HostPool usability check for a PooledSession,
 * a stat of an smbj File, and a skip test and name lookup for RemoteChild entries.
 */
package com.sydedex.elroro.smb;

import com.hierynomus.smbj.share.File;
import com.sydedex.elroro.library.RemoteChild;

import unnamed.Function1;

public final class PooledSessionFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final byte kind;

    public PooledSessionFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // No cast happens before the switch, so the argument type must match kind: PooledSession
        // for 0, File for 1, and RemoteChild for 2 and any higher value.
        switch (this.kind) {
            case 0:
                return SmbGateway.HostPool.isUsable((SmbGateway.PooledSession) obj);
            case 1:
                return SmbGateway$fileStatOrNull$2.statFile((File) obj);
            case 2:
                return SmbGateway$listChildFileNames$2.isSkippable((RemoteChild) obj);
            default:
                return SmbGateway$listChildFileNames$2.nameOf((RemoteChild) obj);
        }
    }
}
