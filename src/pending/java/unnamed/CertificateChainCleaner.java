/*
 * Rebuilds a server's certificate chain from the leaf up to a trusted root, keeping only
 * certificates on the signing path. clean starts from the first presented certificate. On each
 * step it either gets a trusted issuer from trustAnchorFinder, or searches the remaining presented
 * certificates for one that signed the current tail. verifySignedBy checks the issuer name, the
 * path-length constraint and the signature. A chain that cannot be linked, or that is still
 * unfinished after nine steps, ends in SSLPeerUnverifiedException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner extends CertificateCleanerBase {
    public final TrustAnchorFinder trustAnchorFinder;

    @Override
    public final List clean(String hostname, List chain) {
        try {
            chain.getClass();
            hostname.getClass();
            // Works on a copy so matched intermediates can be removed without changing the
            // caller's list; removeFirst throws NoSuchElementException on an empty chain.
            ArrayDeque deque = new ArrayDeque(chain);
            ArrayList result = new ArrayList();
            Object removeFirst = deque.removeFirst();
            removeFirst.getClass();
            result.add(removeFirst);
            boolean foundValidChain = false;
            // Caps the walk at nine iterations, and each iteration adds at most one certificate.
            for (int i = 0; i < 9; i++) {
                Object last = result.get(result.size() - 1);
                last.getClass();
                X509Certificate certificate = (X509Certificate) last;
                X509Certificate trustAnchor = trustAnchorFinder.findTrustAnchor(certificate);
                if (trustAnchor == null) {
                    Iterator it = deque.iterator();
                    it.getClass();
                    while (true) {
                        if (!it.hasNext()) {
                            if (!foundValidChain) {
                                throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + certificate);
                            }
                            return result;
                        }
                        Object next = it.next();
                        next.getClass();
                        X509Certificate signingCert = (X509Certificate) next;
                        // The depth is the count of certificates below the candidate signer; for
                        // example, when only the leaf is in result, the depth is 0.
                        if (verifySignedBy(certificate, signingCert, result.size() - 1)) {
                            it.remove();
                            result.add(signingCert);
                            break;
                        }
                    }
                } else {
                    // A leaf that is itself the trust anchor is not added a second time.
                    if (result.size() > 1 || !certificate.equals(trustAnchor)) {
                        result.add(trustAnchor);
                    }
                    // If the anchor verifies as self-signed, the chain is done; otherwise the walk
                    // continues, and foundValidChain lets a later dead end return the trusted
                    // chain instead of throwing.
                    if (verifySignedBy(trustAnchor, trustAnchor, result.size() - 2)) {
                        return result;
                    }
                    foundValidChain = true;
                }
            }
            throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Two cleaners are equal when their trust anchor finders are equal, which matches
        // hashCode.
        return (other instanceof CertificateChainCleaner) && ObjectsUtil.equal(((CertificateChainCleaner) other).trustAnchorFinder, this.trustAnchorFinder);
    }

    @Override
    public final int hashCode() {
        return this.trustAnchorFinder.hashCode();
    }

    public CertificateChainCleaner(TrustAnchorFinder trustAnchorFinder) {
        trustAnchorFinder.getClass();
        this.trustAnchorFinder = trustAnchorFinder;
    }

    public static boolean verifySignedBy(X509Certificate toVerify, X509Certificate signingCert, int depth) {
        // getBasicConstraints returns -1 for a non-CA certificate, so that certificate fails even
        // at depth 0, while a CA with path length 0 can sign only the leaf.
        if (!ObjectsUtil.equal(toVerify.getIssuerDN(), signingCert.getSubjectDN()) || signingCert.getBasicConstraints() < depth) {
            return false;
        }
        try {
            PublicKey publicKey = signingCert.getPublicKey();
            toVerify.verify(publicKey);
            return true;
        } catch (GeneralSecurityException e) {
            // A signature or key error just means this candidate did not sign the certificate, so
            // clean moves on to the next candidate.
            return false;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
