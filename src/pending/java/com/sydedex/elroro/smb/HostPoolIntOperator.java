/*
 * IntUnaryOperator that maps an int through one of four SmbGateway.HostPool count functions:
 * acquire, acquire failure, close or acquire retry.
 */
package com.sydedex.elroro.smb;

import java.util.function.IntUnaryOperator;

public final class HostPoolIntOperator implements IntUnaryOperator {
    // Selects which lambda body this instance runs.
    public final byte kind;

    public HostPoolIntOperator(byte b) {
        this.kind = b;
    }

    @Override
    public final int applyAsInt(int i) {
        switch (this.kind) {
            case 0:
                return SmbGateway.HostPool.countOnAcquire(i);
            case 1:
                return SmbGateway.HostPool.countOnAcquireFailure(i);
            case 2:
                return SmbGateway.HostPool.countOnClose(i);
            // Kind 3 and any higher value reach countOnAcquireRetry.
            default:
                return SmbGateway.HostPool.countOnAcquireRetry(i);
        }
    }
}
