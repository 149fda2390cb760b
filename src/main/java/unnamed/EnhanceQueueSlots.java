package unnamed;

/**
 * Composable slots, mostly of the enhancement queue page: the candidates dialog's empty text, the
 * bar's back arrow, a delete icon, the cache card's 清空 labels and the shelf-scan dialog's 取消.
 */
public final class EnhanceQueueSlots {
    /** A composable slot that draws nothing: the text of the enhancement queue's candidates dialog. */
    public static final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> EMPTY = (composer, changed) -> kotlin.Unit.INSTANCE;

    /** The back arrow of the enhancement queue page's bar. */
    public static final androidx.compose.runtime.internal.ComposableLambda iconContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1629516870, false, new ActionLabelContent((byte) 0));

    /** The delete icon of a finished chapter's row on the enhancement queue page. */
    public static final androidx.compose.runtime.internal.ComposableLambda deleteContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1352216390, false,
            (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> {
                ActionButton.show(androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE), "删除", null, 0L, composer, 48, 12);
                return kotlin.Unit.INSTANCE;
            });

    /** The 清空 labels of the enhancement queue page's cache card (CacheSettingsContent): the real-time cache's and the batch outputs'. */
    public static final androidx.compose.runtime.internal.ComposableLambda clearRealtimeContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1650163071, false,
            (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (row, composer, changed) -> {
                ActionButton.Text("清空", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            });
    public static final androidx.compose.runtime.internal.ComposableLambda clearBatchContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1482651584, false,
            (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (row, composer, changed) -> {
                ActionButton.Text("清空", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            });

    /** The 取消 label of the enhancement queue page's shelf-scan dialog. */
    public static final androidx.compose.runtime.internal.ComposableLambda shelfScanCancel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1033271530, false, new MenuItemRenderer((byte) 3));

    private EnhanceQueueSlots() {
    }
}
