/*
 * Comparison ComposeInvoker returning a boxed Integer: kind 0 compares two String names, and any
 * other kind compares two BrowseEntryRemote entries.
 */
package com.sydedex.elroro.smb;

import com.sydedex.elroro.library.BrowseEntryRemote;

import unnamed.ComposeInvoker;

public final class ComparisonFunction implements ComposeInvoker {
    // Selects which lambda body this instance runs.
    public final byte kind;

    public ComparisonFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Boxing lets the int result pass through the Object-returning invoke;
                // ComparatorAdapter hands this object to the matching compareWith helper.
                return Integer.valueOf(SmbGateway$listImageFileNames$4.compareNames((String) obj, (String) obj2));
            default:
                return Integer.valueOf(SmbGateway$searchDirectory$4.compareEntries((BrowseEntryRemote) obj, (BrowseEntryRemote) obj2));
        }
    }
}
