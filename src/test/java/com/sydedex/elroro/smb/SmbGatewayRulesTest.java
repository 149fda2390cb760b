/*
 * Checks rules of SmbGateway that need no server. These cover how a source's share and prefix
 * combine with a relative path into a share name and a backslash path, and how the support
 * functions sort failures. They also cover the per-host cool-down. SmbGateway.INSTANCE is one
 * shared object, so the circuit tripped here is cleared before the test ends.
 */
package com.sydedex.elroro.smb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elroro.core.database.model.SmbSourceEntity;
import com.hierynomus.mserref.NtStatus;
import com.hierynomus.mssmb2.SMB2MessageCommandCode;
import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.protocol.transport.TransportException;

import java.io.IOException;
import java.net.ConnectException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Where a relative path lands on a source, which failures the gateway retries, and the host cool-down. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmbGatewayRulesTest {
    private static SmbSourceEntity source(String share, String prefix, String user) {
        // Only share, path prefix and user vary; id 7, the host and port 445 are the same for
        // every source built here.
        return new SmbSourceEntity(7L, "NAS", "nas.local", 445, "", share, prefix, user, "", 0L, null, null);
    }

    @Test
    public void pathsResolveOnTheFixedShareOrTheirFirstSegment() {
        SmbGateway gw = SmbGateway.INSTANCE;
        // Slashes around the share are dropped, and the prefix and relative path are joined with
        // backslashes.
        SmbGateway.SmbLocation fixed = gw.resolveLocation(source("/Media/", "Comics/", "u"), "A/b.zip");
        assertEquals("Media", fixed.getShare());
        assertEquals("Comics\\A\\b.zip", fixed.getPathInShare());

        SmbSourceEntity root = source("", "", "u");
        assertTrue(gw.isServerRootSource(root));
        // With no fixed share, the first path segment becomes the share and the rest becomes the
        // path within it. An empty path names no share and throws.
        SmbGateway.SmbLocation onShare = gw.resolveLocation(root, "Media/A/b.zip");
        assertEquals("Media", onShare.getShare());
        assertEquals("A\\b.zip", onShare.getPathInShare());
        assertThrows(IllegalArgumentException.class, () -> gw.resolveLocation(root, ""));

        // The user is part of the configuration key.
        assertNotEquals(gw.sourceConfigKey(source("Media", "", "a")), gw.sourceConfigKey(source("Media", "", "b")));
    }

    @Test
    public void failuresAreSortedForRetryAndUnreachableHostsCoolDown() throws Exception {
        // The ConnectException is found as the cause of the IOException.
        assertTrue(SmbGatewaySupportKt.isNetworkUnreachable(new IOException("x", new ConnectException("refused"))));
        assertTrue(SmbGatewaySupportKt.isPoolClosedFailure(new TransportException("closed")));
        // A busy message alone does not count as a closed pool.
        assertFalse(SmbGatewaySupportKt.isPoolClosedFailure(new IOException("busy: host")));
        SMBApiException missing = new SMBApiException(NtStatus.STATUS_OBJECT_NAME_NOT_FOUND.getValue(), SMB2MessageCommandCode.SMB2_QUERY_DIRECTORY, null);
        assertTrue(SmbGatewaySupportKt.isIgnorableListError(missing));
        SMBApiException full = new SMBApiException(NtStatus.STATUS_INSUFFICIENT_RESOURCES.getValue(), SMB2MessageCommandCode.SMB2_CREATE, null);
        assertTrue(SmbGatewaySupportKt.isHostCapacityError(full));
        assertFalse(SmbGatewaySupportKt.isIgnorableListError(full));

        SmbGateway gw = SmbGateway.INSTANCE;
        gw.tripHostCircuit("10.0.0.9", 445, new ConnectException("refused"));
        assertThrows(IOException.class, () -> gw.ensureHostNotCoolingDown("10.0.0.9", 445));
        // The cool-down is keyed by host and port, so another port on the same host is not
        // blocked.
        gw.ensureHostNotCoolingDown("10.0.0.9", 4450);
        gw.clearHostCircuit("10.0.0.9", 445);
        gw.ensureHostNotCoolingDown("10.0.0.9", 445);
    }
}
