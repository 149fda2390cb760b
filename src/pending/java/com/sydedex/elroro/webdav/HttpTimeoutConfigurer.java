/*
 * Function1 holding several small WebDAV callbacks selected by kind. Kinds 0 to 6 each configure a
 * Ktor HttpTimeoutConfig for one WebDavClient request: download, prefix download, size, stat
 * probe, stat, range read or upload. Kinds 7 and up act on RemoteChild entries for WebDavGateway
 * child-name listing.
 */
package com.sydedex.elroro.webdav;

import com.sydedex.elroro.library.RemoteChild;

import io.ktor.client.plugins.HttpTimeoutConfig;

import unnamed.Function1;

public final class HttpTimeoutConfigurer implements Function1 {
    // Selects which lambda body this instance runs.
    public final byte kind;

    public HttpTimeoutConfigurer(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return WebDavClient$downloadFile$2$2$1.configureTimeout((HttpTimeoutConfig) obj);
            case 1:
                return WebDavClient$downloadFilePrefix$2$1$1.configureTimeout((HttpTimeoutConfig) obj);
            case 2:
                return WebDavClient$fileSizeOrNull$2$2$3$1.configureTimeout((HttpTimeoutConfig) obj);
            case 3:
                // The stat path has two configurers from the same helper class:
                // configureProbeTimeout here and configureTimeout for kind 4.
                return WebDavClient$fileStatOrNull$2$2$1$1.configureProbeTimeout((HttpTimeoutConfig) obj);
            case 4:
                return WebDavClient$fileStatOrNull$2$2$1$1.configureTimeout((HttpTimeoutConfig) obj);
            case 5:
                return WebDavClient$readRange$got$1$1.configureTimeout((HttpTimeoutConfig) obj);
            case 6:
                return WebDavClient$uploadFile$2$1.configureTimeout((HttpTimeoutConfig) obj);
            // From here the argument must be a RemoteChild rather than an HttpTimeoutConfig, so
            // callers must match kind to argument type. Kind 7 decides whether to skip an entry,
            // and 8 or higher returns its name.
            case 7:
                return WebDavGateway$listChildFileNames$2.isSkippable((RemoteChild) obj);
            default:
                return WebDavGateway$listChildFileNames$2.nameOf((RemoteChild) obj);
        }
    }
}
