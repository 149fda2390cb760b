/*
 * Bridges a ComposeInvoker comparison into java.util.Comparator for SMB results. The kind byte
 * picks the compareWith helper of the image-name listing or the directory search.
 */
package com.sydedex.elroro.smb;

import java.util.Comparator;

import unnamed.ComposeInvoker;

public final class ComparatorAdapter implements Comparator {
    // Selects which lambda body this instance runs.
    public final byte kind;
    public final ComposeInvoker comparison;

    public ComparatorAdapter(ComposeInvoker composeInvoker, byte b) {
        this.kind = b;
        this.comparison = composeInvoker;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The cast runs on every compare call before the switch, so the comparison must be a
        // ComparisonFunction whatever kind is. Any other ComposeInvoker passed to the constructor
        // throws ClassCastException here.
        ComparisonFunction function = (ComparisonFunction) this.comparison;
        switch (this.kind) {
            case 0:
                return SmbGateway$listImageFileNames$4.compareWith(function, obj, obj2);
            default:
                return SmbGateway$searchDirectory$4.compareWith(function, obj, obj2);
        }
    }
}
