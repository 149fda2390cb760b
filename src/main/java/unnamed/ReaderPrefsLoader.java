/*
 * Collects reader preferences from two SharedPreferences files into a PrefsSnapshot of string
 * maps. Entries of "manga_reader" are split into global settings, keyed by a name in readerKeys,
 * and per-book entries, whose keys carry a book prefix. Entries of "reader_configs" are kept only
 * when prefixed "config_". Every value is turned into text with String.valueOf, and all other keys
 * are dropped.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences 读取器。
 * 从 manga_reader / reader_configs 两个 SP 文件中提取阅读器相关配置。
 */
public abstract class ReaderPrefsLoader {
    // ----------------- 核心键集合定义 -----------------

    public static final Set<String> readerKeys = kotlin.collections.SetsKt.setOf(new String[] {
        "scrollMode", "clickFlipType", "isTrimWhiteBorder", "trimFactor",
        "trimThreshold", "trimWhiteRatio", "imageMarginH", "readBackground",
        "isEinkMode", "einkDecodeSize", "einkUiHideDelay", "pdfQuality",
        "autoFlipInterval", "isGrayscale", "isInvertColors", "isFlipFlashEnabled",
        "flipFlashDuration", "flipFlashInterval", "flipFlashColor", "isEinkDither",
        "einkDitherAlgorithm", "einkDitherLevels", "einkEndpointPassthrough",
        "pageLayout", "useSSIV", "panNavigation", "doublePageShift",
        "doublePageSplit", "doublePageReverse", "centerGapType", "forceFullDecode",
        "doubleMergeSmart", "isFlipAnimation", "isShowPageNum", "isKeepScreenOn",
        "isImmersiveMode", "hideNavBarInReader", "orientation", "landscapeZoom",
        "imageScaleMode", "zoomStart", "autoWebtoon", "chapterTransition",
        "seamlessNextVolume", "clickFlipInvertH", "isDoubleTapZoom", "isPageCurlAnimation",
        "isCurlContentAreaOnly", "curlBackContentAlpha", "curlShadowAlpha", "spineShadowAlpha",
        "autoDoubleLandscape", "landscapeAutoWebtoon", "doublePageStart", "autoDoubleLayout",
        "tileModeEnabled", "downsampleTier", "tallSplitEnabled", "tallSplitSensitivity",
        "brightness", "screenBrightness", "brightnessEnabled", "screenBrightnessEnabled",
        "contrast", "contrastEnabled", "gamma", "gammaEnabled",
        "textureEnabled", "texturePresetId", "textureAlpha", "textureConcentration",
        "textureScope", "ambienceSound", "ambienceVolume", "reader_volume_keys",
        "reader_volume_keys_inverted", "long_press_save", "reader_hw_keys_enabled",
        "hw_key_mappings", "bookmark_note_enabled", "default_read_mode", "sr_enabled",
        "sr_upscale_enabled", "sr_model", "sr_denoise", "sr_quality",
        "sr_enable_gpu", "sr_bw_enabled", "sr_bw_gray_levels", "sr_bw_density",
        "sr_compare", "sr_preload_override", "sr_realtime_cache_mb", "sr_engine",
        "sr_npu_block", "sr_npu_test_ok", "sr_artifact_cache_mb"
    });

    /**
     * 核心加载逻辑。
     */
    public static PrefsSnapshot loadSettings(Context appContext) {
        // Fails with NullPointerException on a null context before any preference is read; both
        // files are then opened through the application context.
        appContext.getClass();
        Context ctx = appContext.getApplicationContext();

        // ---------------- manga_reader 文件解析 ----------------
        SharedPreferences rawSp = ctx.getSharedPreferences("manga_reader", 0);
        
        // LinkedHashMap keeps entries in the order the getAll map yields them.
        java.util.Map globalSettings = new java.util.LinkedHashMap();
        java.util.Map bookIdsWithReaderKeys = new java.util.LinkedHashMap();

        Map<String, ?> allEntries = rawSp.getAll();
        allEntries.getClass();
        
        for (java.util.Map.Entry<String, ?> entry : allEntries.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            key.getClass();

            // A "book_" key is kept only for a reader-key suffix. "book_42_scrollMode" strips to
            // "42_scrollMode", and the text after the first '_' is "scrollMode", so the entry is
            // kept under its full original key. With no '_' left, indexOf gives -1 and the whole
            // stripped text is tested, so "book_scrollMode" is kept too. Any other suffix is
            // dropped.
            if (key.startsWith("book_")) {
                String stripped = key.replace("book_", "");
                String underscoreStripped = stripped.substring(stripped.indexOf('_') + 1);

                if (readerKeys.contains(underscoreStripped)) {
                    bookIdsWithReaderKeys.put(key, String.valueOf(value));
                }
            } else if (readerKeys.contains(key)) {
                // A listed key with no prefix, such as "scrollMode", is stored as a global
                // setting.
                globalSettings.put(key, String.valueOf(value));
            } else {
                boolean isReadModeKey = key.startsWith("read_mode_");
                boolean isOrientationKey = key.startsWith("orientation_");
                
                // Keys prefixed "read_mode_", "orientation_" or "sr_book_" go into the per-book
                // map whole, with no readerKeys check.
                if (isReadModeKey || isOrientationKey) {
                    bookIdsWithReaderKeys.put(key, String.valueOf(value));
                } else if (key.startsWith("sr_book_")) {
                    bookIdsWithReaderKeys.put(key, String.valueOf(value));
                }
            }
        }

        // ---------------- reader_configs 文件解析 --------------

        SharedPreferences configSp = ctx.getSharedPreferences("reader_configs", 0);
        java.util.Map configSettings = new java.util.LinkedHashMap();

        Map<String, ?> configEntries = configSp.getAll();
        configEntries.getClass();
        
        for (java.util.Map.Entry<String, ?> entry : configEntries.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            key.getClass();
            if (key.startsWith("config_")) {
                // Values are stored as text, so a Set<String> preference becomes its toString and
                // the original type is lost.
                configSettings.put(key, String.valueOf(value));
            }
        }

        // The per-book map is passed last, after the config map, though it was built second.
        return new PrefsSnapshot(globalSettings, configSettings, bookIdsWithReaderKeys);
    }
}
