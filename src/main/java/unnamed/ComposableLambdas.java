package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The fixed composable pieces of the enhancement queue page (SrUiHelpers.SrBatchSection): the
 * bar's title and 清空队列 label, and the labels of the shelf-scan dialog's two buttons; and
 * rememberComposableLambda as the WebDAV browser's Java code calls it (tracked).
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static final ComposableLambda dialogHeaderContent = ComposableLambdaKt.composableLambdaInstance(-1196582436, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                ActionButton.show("增强队列", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                return Unit.INSTANCE;
            });

    public static final ComposableLambda contextLeadingButtonContent = ComposableLambdaKt.composableLambdaInstance(-1530214402, false,
            (Function3<Object, Composer, Integer, Unit>) (row, composer, changed) -> {
                ActionButton.show("仅已读章节", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                return Unit.INSTANCE;
            });

    public static final ComposableLambda contextTrailingButtonContent = ComposableLambdaKt.composableLambdaInstance(1407383711, false, new MenuItemRenderer((byte) 2));

    public static final ComposableLambda queueClearContent = ComposableLambdaKt.composableLambdaInstance(-1869853538, false, new MenuItemRenderer((byte) 4));

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
