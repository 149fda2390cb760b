package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The 添加到书架 dialog's new shelf name field (ShelfLambdaBlock kind 6 creates kind 1), written
 * from its call: the typed name replaces the picked shelf and clears the dialog's error.
 */
public final class ShelfNameLambda implements Function1 {
    public final MutableState name;
    public final MutableState selectedId;
    public final MutableState error;

    public ShelfNameLambda(MutableState name, MutableState selectedId, MutableState error, byte kind) {
        this.name = name;
        this.selectedId = selectedId;
        this.error = error;
    }

    @Override
    public final Object invoke(Object value) {
        name.setValue(value);
        selectedId.setValue(null);
        error.setValue(null);
        return Unit.INSTANCE;
    }
}
