package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The contents of the library selection bar's buttons (BookMergeScreen) besides 合并/解散: the
 * labels the library screen's pieces draw for 添加到书架 (ShelfLabelContent 24), 添加标签…
 * (MenuActionContent 6), delete (MenuActionContent 3) and 阅读完成 (ShelfActionHandler 20).
 */
public final class ButtonComposables {
    public static final ComposableLambda leadingActionContent = rowContent(-1808562811, new ShelfLabelContent((byte) 24));
    public static final ComposableLambda secondActionContent = rowContent(-1808562812, new MenuActionContent((byte) 6));
    public static final ComposableLambda groupedActionContent = rowContent(-1808562813, new MenuActionContent((byte) 3));
    public static final ComposableLambda trailingActionContent = rowContent(-1808562814, new ShelfActionHandler((byte) 20));

    private ButtonComposables() {
    }

    /** A button's row content drawing [label]. */
    private static ComposableLambda rowContent(int key, Function2 label) {
        return ComposableLambdaKt.composableLambdaInstance(key, false, (Function3) (row, composer, changed) -> {
            label.invoke(composer, 0);
            return Unit.INSTANCE;
        });
    }
}
