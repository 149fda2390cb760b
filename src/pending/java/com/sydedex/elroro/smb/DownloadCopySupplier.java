/*
 * ActionCallback that returns, as a boxed Boolean, what the isActive helper of one of three
 * download paths reports for the captured ElementContext.
 */
package com.sydedex.elroro.smb;

import unnamed.ActionCallback;
import unnamed.ElementContext;

public final class DownloadCopySupplier implements ActionCallback {
    // Selects which lambda body this instance runs.
    public final byte kind;
    public final ElementContext scope;

    public DownloadCopySupplier(ElementContext elementContext, byte b) {
        this.kind = b;
        this.scope = elementContext;
    }

    @Override
    public final Object invoke() {
        // Each case assigns active before break, so the single boxing return covers every kind.
        // Kind 2 and any higher value share the downloadFileTail helper.
        boolean active;
        switch (this.kind) {
            case 0:
                active = SmbGateway$downloadFile$2$copy$1.isActive(this.scope);
                break;
            case 1:
                active = SmbGateway$downloadFilePrefix$2.isActive(this.scope);
                break;
            default:
                active = SmbGateway$downloadFileTail$2.isActive(this.scope);
                break;
        }
        return Boolean.valueOf(active);
    }
}
