/*
 * ActionCallback that either disposes a captured PooledSession through HostPool.disposeSession, or
 * runs one withBackgroundRetry attempt for a captured DelegatingTextEditor.
 */
package com.sydedex.elroro.smb;

import unnamed.ActionCallback;
import unnamed.DelegatingTextEditor;

public final class SmbRetrySupplier implements ActionCallback {
    // Selects which lambda body this instance runs.
    public final byte kind;
    /**
     * Typed Object because its class depends on kind; invoke casts it on each call, so a mismatch
     * throws ClassCastException there.
     */
    public final Object captured;

    public SmbRetrySupplier(byte b, Object obj) {
        this.kind = b;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SmbGateway.HostPool.disposeSession((SmbGateway.PooledSession) this.captured);
            default:
                return SmbGateway$withBackgroundRetry$2.runAttempt((DelegatingTextEditor) this.captured);
        }
    }
}
