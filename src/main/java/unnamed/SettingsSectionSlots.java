package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** The WebDAV and download-folder settings pages' section lambdas. */
public final class SettingsSectionSlots {
    /** The WebDAV settings page's 连接与安全 section: the insecure certificate switch (SettingsSectionLambda kind 19). */
    public static final ComposableLambda CONNECTION = ComposableLambdaKt.composableLambdaInstance(1734129842, true, new SettingsSectionLambda((byte) 19));
    /** The WebDAV settings page's other sections: 书名解析 (kind 21), 浏览行为 (11), 目录索引与扫描 (13), 远程阅读 (15). */
    public static final ComposableLambda TITLE_PARSING = ComposableLambdaKt.composableLambdaInstance(-1577226104, true, new SettingsSectionLambda((byte) 21));
    public static final ComposableLambda BROWSING = ComposableLambdaKt.composableLambdaInstance(2087371847, true, new SettingsSectionLambda((byte) 11));
    public static final ComposableLambda FOLDER_INDEX = ComposableLambdaKt.composableLambdaInstance(-1359012218, true, new SettingsSectionLambda((byte) 13));
    /** The 下载目录 section's clear button label (SettingsSectionLambda kind 17, 清除). */
    public static final ComposableLambda CLEAR = ComposableLambdaKt.composableLambdaInstance(-1827383452, false, new SettingsSectionLambda((byte) 17));
    public static final ComposableLambda REMOTE_READING = ComposableLambdaKt.composableLambdaInstance(1180572133, true, new SettingsSectionLambda((byte) 15));

    private SettingsSectionSlots() {
    }
}
