/*
 * A zero-argument callback that forwards its stored GestureDragInteraction and FolderRepo to a
 * static function of DragGestureKt$dragGesture$1$1$1 and returns that function's result. It calls
 * e when the type byte is 0 and m for any other value.
 */
package eu.belrabex.pagecurl.page;

import eu.belrabex.pagecurl.config.PageCurlConfig;

import unnamed.ActionCallback;
import unnamed.FolderRepo;

public final class b implements ActionCallback {
    public final byte i;
    public final PageCurlConfig.GestureDragInteraction k;
    public final FolderRepo l;

    public b(PageCurlConfig.GestureDragInteraction gestureDragInteraction, FolderRepo folderRepo, byte type) {
        this.i = type;
        this.k = gestureDragInteraction;
        this.l = folderRepo;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        switch (this.i) {
            case (byte) 0:
                return DragGestureKt$dragGesture$1$1$1.e(this.k, this.l);
            default:
                return DragGestureKt$dragGesture$1$1$1.m(this.k, this.l);
        }
    }
}
