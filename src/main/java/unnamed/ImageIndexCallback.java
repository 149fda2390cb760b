package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called with the id of the image folder made for a remote folder; opens it at the tapped image,
 * as RouteSetupAction kind 27 opens a folder gallery at index -1.
 */
public final class ImageIndexCallback implements Function1 {
    public final ComposeInvoker block;
    public final int startIndex;
    public final byte kind;

    public ImageIndexCallback(ComposeInvoker block, int startIndex, byte kind) {
        this.block = block;
        this.startIndex = startIndex;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxes first, so a null id throws before the block runs.
        Long folderId = (Long) obj;
        folderId.longValue();
        this.block.invoke(folderId, this.startIndex);
        return Unit.INSTANCE;
    }
}
