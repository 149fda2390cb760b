package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** The composite key hash update of a layout node, under the name the app's compiled calls use. */
public final class CompositeKeys {
    private CompositeKeys() {
    }

    public static void update(int hash, Composer composer, int value, Function2 block) {
        ComposerStore.updateKeyHash(hash, composer, value, block);
    }
}
