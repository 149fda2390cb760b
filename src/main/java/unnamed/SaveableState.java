package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

/** rememberSaveable of the value [init] makes, as the SMB browser's compiled call makes it. */
public final class SaveableState {
    private SaveableState() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T rememberSaveable(Object[] inputs, Function0 init, Composer composer) {
        return (T) RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver) null, (String) null, (Function0<?>) init, composer, 0, 6);
    }
}
