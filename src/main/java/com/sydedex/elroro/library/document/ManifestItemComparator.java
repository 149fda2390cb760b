/*
 * Adapts EpubEngine.Companion.compareItems to the two-argument ComposeInvoker interface by casting
 * both arguments to ManifestItem, so any other argument type throws ClassCastException.
 */
package com.sydedex.elroro.library.document;

import unnamed.ComposeInvoker;

public final class ManifestItemComparator implements ComposeInvoker {
    public ManifestItemComparator() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return EpubEngine.Companion.compareItems((EpubEngine.Companion.ManifestItem) obj, (EpubEngine.Companion.ManifestItem) obj2);
    }
}
