package unnamed;

import androidx.compose.runtime.MutableState;
import com.dorvatix.data.Bookshelf;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The 添加到书架 dialog's shelf row (mode 0) and its radio button (mode 1), written from
 * ShelfLambdaBlock kind 6: both pick the shelf and clear the dialog's error.
 */
public final class ShelfSelectLambda implements Function0 {
    public final Bookshelf shelf;
    public final MutableState selectedId;
    public final MutableState error;

    public ShelfSelectLambda(Bookshelf shelf, MutableState selectedId, MutableState error, byte mode) {
        this.shelf = shelf;
        this.selectedId = selectedId;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        selectedId.setValue(shelf.getId());
        error.setValue(null);
        return Unit.INSTANCE;
    }
}
