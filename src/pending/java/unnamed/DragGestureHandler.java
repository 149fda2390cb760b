/*
 * Sets up drag detection for one list item. invoke builds four callback objects from the captured
 * fields and passes them, with the pointer scope, to GestureDetection.detectDrag. Three of the
 * callbacks share the same drag state, and the last three share the auto-scroll job, so they act
 * on the same values. The result is either the suspension marker or Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.dorvatix.data.MangaDao;

import java.util.List;

/**
 * Pointer input handler for drag-to-reorder. When disabled it returns at once without listening.
 */
public final class DragGestureHandler implements PointerInputEventHandler {
    public final boolean $enabled;
    /**
     * Position of this item, given only to the start callback together with the drag state.
     */
    public final int $index;
    public final IntProperty $dragState;
    public final List $items;
    public final CoroutineContextOwner $viewModel;
    public final FloatState2 $autoScrollJob;
    public final MangaDao $dao;

    public DragGestureHandler(boolean enabled, int index, IntProperty dragState, List items, CoroutineContextOwner viewModel, FloatState2 autoScrollJob, MangaDao dao) {
        this.$enabled = enabled;
        this.$index = index;
        this.$dragState = dragState;
        this.$items = items;
        this.$viewModel = viewModel;
        this.$autoScrollJob = autoScrollJob;
        this.$dao = dao;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(FolderRepo folderRepo, Continuation continuation) {
        if (this.$enabled) {
            DragStartLambda startAction = new DragStartLambda(this.$dragState, this.$index);
            // Only this callback receives the item list, view model and DAO.
            ReorderLambda reorderAction = new ReorderLambda(this.$items, this.$viewModel, this.$dragState, this.$autoScrollJob, this.$dao, (byte) 2);
            DeferredAction resetAction = new DeferredAction(this.$dragState, this.$autoScrollJob, (byte) 0);
            ScrollStateLambda stateAction = new ScrollStateLambda((byte) 4, this.$autoScrollJob);
            // reading the field makes sure DragDefaults is initialized
            float threshold = DragDefaults.threshold;
            // A suspended result is passed back unchanged so the coroutine machinery can resume
            // detectDrag later.
            Object result = GestureDetection.detectDrag(folderRepo, new DragCallbacks(startAction, reorderAction, resetAction, stateAction, null), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        // Reached when disabled, or when detectDrag finished without suspending.
        return Unit.INSTANCE;
    }
}
