package unnamed;

import androidx.compose.runtime.Composer;

/** The WebDAV browser's overlay (WebDavBrowseCallsKt.BrowseOverlay), as its Java code calls it. */
public final class OverlayKt {
    private OverlayKt() {
    }

    public static void overlay(Composer composer, int changed) {
        WebDavBrowseCallsKt.BrowseOverlay(composer, 0);
    }
}
