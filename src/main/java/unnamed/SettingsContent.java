/*
 * Recomposition callback that replays one ReadingModeSettings call with the config, reader state,
 * book id, crop and the four callbacks it captured.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.dorvatix.data.BookCrop;
import com.dorvatix.data.ReaderConfig;

public final class SettingsContent implements Function2 {
    public final ReaderConfig 配置;
    public final ReaderState 阅读器状态;
    public final long 书籍Id;
    public final Function1 配置回调;
    public final Function1 状态回调;
    public final Function1 关闭回调;
    public final BookCrop 裁切;
    public final Function1 裁切回调;
    /**
     * Flags from the first call. The lowest bit is set and the value is passed through
     * updateChangedFlags before each replay.
     */
    public final int 数值;

    public SettingsContent(ReaderConfig config, ReaderState readerState, long bookId,
            Function1 onConfigChange, Function1 onStateChange, Function1 onDismiss,
            BookCrop crop, Function1 onCropChange, int changed) {
        this.配置 = config;
        this.阅读器状态 = readerState;
        this.书籍Id = bookId;
        this.配置回调 = onConfigChange;
        this.状态回调 = onStateChange;
        this.关闭回调 = onDismiss;
        this.裁切 = crop;
        this.裁切回调 = onCropChange;
        this.数值 = changed;
    }

    @Override
    public final Object invoke(Object scope, Object composer) {
        Composer composerScope = (Composer) scope;
        ((Integer) composer).intValue();

        int flags = RecomposeScopeImplKt.updateChangedFlags(this.数值 | 1);
        ReaderSettingsKt.ReadingModeSettings(this.配置, this.阅读器状态, this.书籍Id, this.配置回调, this.状态回调, this.关闭回调, this.裁切, this.裁切回调, composerScope, flags);
        return Unit.INSTANCE;
    }
}
