package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Layout helpers of Compose UI and the runtime under the names the app's compiled Java calls use:
 * clipping, the start and vertical-centre alignments, and the composer's compound key hash.
 */
public final class TextStyles {
    /** The WebDAV settings page's 连接与安全 section: the insecure certificate switch (SettingsSectionLambda kind 19). */
    public static final ComposableLambda CONNECTION = ComposableLambdaKt.composableLambdaInstance(1734129842, true, new SettingsSectionLambda((byte) 19));
    /** The WebDAV settings page's other sections: 书名解析 (kind 21), 浏览行为 (11), 目录索引与扫描 (13), 远程阅读 (15). */
    public static final ComposableLambda TITLE_PARSING = ComposableLambdaKt.composableLambdaInstance(-1577226104, true, new SettingsSectionLambda((byte) 21));
    public static final ComposableLambda BROWSING = ComposableLambdaKt.composableLambdaInstance(2087371847, true, new SettingsSectionLambda((byte) 11));
    public static final ComposableLambda FOLDER_INDEX = ComposableLambdaKt.composableLambdaInstance(-1359012218, true, new SettingsSectionLambda((byte) 13));
    /** The 下载目录 section's clear button label (SettingsSectionLambda kind 17, 清除). */
    public static final ComposableLambda CLEAR = ComposableLambdaKt.composableLambdaInstance(-1827383452, false, new SettingsSectionLambda((byte) 17));
    public static final ComposableLambda REMOTE_READING = ComposableLambdaKt.composableLambdaInstance(1180572133, true, new SettingsSectionLambda((byte) 15));

    public static final Alignment.Horizontal startAlign = Alignment.Companion.getStart();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    public static int compositeKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    public static int getCurrentCompositeKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    private TextStyles() {
    }

    /**
     * The chip rows of the library's display sheet: a FlowRow of the content lambda with the
     * given spacing (the other arguments keep FlowRow's defaults).
     */
    public static void flowRow(Modifier modifier, androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement, Object verticalArrangement, Object itemAlignment, int maxItemsInEachRow, int maxLines, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int mask) {
        LibraryUi.FlowRow(horizontalArrangement, content, composer, 0);
    }
}
