/*
 * A zero-argument callback that forwards its stored StartEndDragInteraction and FolderRepo to a
 * static function of DragStartEndKt$dragStartEnd$1$1$1 and returns that function's result. It
 * calls l when the type byte is 0 and i for any other value.
 */
package eu.belrabex.pagecurl.page;

import eu.belrabex.pagecurl.config.PageCurlConfig;

import unnamed.ActionCallback;
import unnamed.FolderRepo;

public final class g implements ActionCallback {
    public final byte i;
    public final PageCurlConfig.StartEndDragInteraction k;
    public final FolderRepo l;

    public g(PageCurlConfig.StartEndDragInteraction startEndDragInteraction, FolderRepo folderRepo, byte type) {
        this.i = type;
        this.k = startEndDragInteraction;
        this.l = folderRepo;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        switch (this.i) {
            case (byte) 0:
                return DragStartEndKt$dragStartEnd$1$1$1.l(this.k, this.l);
            default:
                return DragStartEndKt$dragStartEnd$1$1$1.i(this.k, this.l);
        }
    }
}
