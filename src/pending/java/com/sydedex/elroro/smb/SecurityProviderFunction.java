/*
 * Function1 that asks a given SecurityProvider for a primitive named by the captured algorithm.
 * One of five CompositeSecurityProvider helpers is chosen by kind: MAC, AEAD cipher, derivation
 * function, digest or cipher.
 */
package com.sydedex.elroro.smb;

import com.hierynomus.security.SecurityProvider;

import unnamed.Function1;

public final class SecurityProviderFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final byte kind;
    /**
     * Fixed per instance, so one instance requests the same algorithm from whichever provider
     * invoke receives.
     */
    public final String algorithm;

    public SecurityProviderFunction(String str, byte b) {
        this.kind = b;
        this.algorithm = str;
    }

    @Override
    public final Object invoke(Object obj) {
        SecurityProvider provider = (SecurityProvider) obj;
        switch (this.kind) {
            case 0:
                return SmbCrypto.CompositeSecurityProvider.macFrom(this.algorithm, provider);
            case 1:
                return SmbCrypto.CompositeSecurityProvider.aeadCipherFrom(this.algorithm, provider);
            case 2:
                return SmbCrypto.CompositeSecurityProvider.derivationFunctionFrom(this.algorithm, provider);
            case 3:
                return SmbCrypto.CompositeSecurityProvider.digestFrom(this.algorithm, provider);
            // Kind 4 and any value outside 0 to 3 request a plain cipher.
            default:
                return SmbCrypto.CompositeSecurityProvider.cipherFrom(this.algorithm, provider);
        }
    }
}
