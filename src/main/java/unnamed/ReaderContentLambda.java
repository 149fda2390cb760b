/*
 * Captures every argument of ReaderSettingsKt.ReaderOverlayPanel so the composer can run that
 * panel again with the same inputs when it restarts the group. invoke ignores the integer it
 * receives and derives the changed flags from the stored flags instead.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.dorvatix.data.BookCrop;
import com.dorvatix.data.ReaderConfig;

public final class ReaderContentLambda implements ComposeInvoker {
    public final ReaderConfig config;
    public final ReaderState scope;
    public final long bookId;
    public final Function1 topBar;
    public final Function1 bottomBar;
    public final Function1 overlay;
    public final BookCrop crop;
    public final Function1 sideBar;
    public final ActionCallback onPageSelected;
    public final ActionCallback onDismiss;
    /**
     * Changed flags from the first call; invoke adjusts them before passing them on.
     */
    public final int flags;

    public ReaderContentLambda(ReaderConfig config, ReaderState scope, long bookId,
        Function1 topBar, Function1 bottomBar, Function1 overlay,
        BookCrop crop, Function1 sideBar, ActionCallback onPageSelected,
        ActionCallback onDismiss, int flags) {
        this.config = config;
        this.scope = scope;
        this.bookId = bookId;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.overlay = overlay;
        this.crop = crop;
        this.sideBar = sideBar;
        this.onPageSelected = onPageSelected;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // Sets the lowest bit and runs the value through the runtime's updateChangedFlags, so the
        // restarted panel gets flags derived from its first call rather than from the invoke
        // argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ReaderSettingsKt.ReaderOverlayPanel(config, scope, bookId,
            topBar, bottomBar, overlay, crop, sideBar,
            onPageSelected, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
