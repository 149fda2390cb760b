/*
 * Maps reading backgrounds to colors and defines the reader settings model together with its
 * persistence. save writes a ReaderConfig key by key, using the name and value pairs from
 * FIELD_ACCESSORS. load rebuilds it by asking a Layers reader for each key with the matching type,
 * falling back to the constructor default. For each key, Layers decides whether a book's session
 * value or override applies, or only the global value, based on ReaderScope's scope registry and
 * its set of locked keys. changedFields reuses the same accessor list, so the list, the
 * constructor and load must all name the same keys.
 */
@file:JvmName("ReaderConfigKt")

package com.dorvatix.data

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.graphics.Color

// 阅读背景 → 颜色。
fun mapReadBackgroundToColor(bg: ReaderConfig.ReadBackground): Color = when (bg) {
    // Color(Long) reads the value as 0xAARRGGBB, so the leading FF makes each background fully
    // opaque. The when has no else branch, so every ReadBackground constant needs a line here or
    // the file will not compile.
    ReaderConfig.ReadBackground.DEFAULT    -> Color(0xFF111111L)   // 默认（近黑）
    ReaderConfig.ReadBackground.WHITE      -> Color(0xFFE8E8E8L)   // 浅灰白
    ReaderConfig.ReadBackground.PURE_WHITE -> Color(0xFFFFFFFFL)   // 纯白
    ReaderConfig.ReadBackground.LIGHT      -> Color(0xFFF5F5F5L)   // 浅白
    ReaderConfig.ReadBackground.DARK       -> Color(0xFF000000L)   // 纯黑
    ReaderConfig.ReadBackground.GRAY       -> Color(0xFF202125L)   // 深灰
}

/** 读取偏好值；存储类型不符时返回默认值。 */
private fun SharedPreferences.safeGetBoolean(key: String, def: Boolean): Boolean =
    try { getBoolean(key, def) } catch (_: ClassCastException) { def }
/**
 * SharedPreferences throws ClassCastException when a key holds another type, for example an Int 3
 * read with getFloat. In that case def is returned instead of failing the whole load.
 */
private fun SharedPreferences.safeGetFloat(key: String, def: Float): Float =
    try { getFloat(key, def) } catch (_: ClassCastException) { def }
private fun SharedPreferences.safeGetInt(key: String, def: Int): Int =
    try { getInt(key, def) } catch (_: ClassCastException) { def }
/**
 * Used for einkUiHideDelay and panelGuideSlideMs. A value stored as an Int is not widened to Long;
 * the cast fails and def is returned.
 */
private fun SharedPreferences.safeGetLong(key: String, def: Long): Long =
    try { getLong(key, def) } catch (_: ClassCastException) { def }

/**
 * The reader's settings. Each field is stored in the "manga_reader" prefs under its own name
 * (enums by name); [load] reads a book's value through the layers that [ReaderScope] writes.
 */
data class ReaderConfig(
    val scrollMode: ScrollMode = ScrollMode.HORIZONTAL_LEFT,
    val clickFlipType: ClickFlipType = ClickFlipType.LEFT_RIGHT,
    val isFlipAnimation: Boolean = true,
    val isPageCurlAnimation: Boolean = false,
    val isCurlContentAreaOnly: Boolean = true,
    val curlBackContentAlpha: Float = 0.1f,
    val curlShadowAlpha: Float = 0.2f,
    val spineShadowAlpha: Float = 0.09f,
    val isGrayscale: Boolean = false,
    val isInvertColors: Boolean = false,
    val isTrimWhiteBorder: Boolean = false,
    val trimWhiteRatio: Float = 0.9f,
    val trimThreshold: Int = 220,
    val imageMarginH: Int = 0,
    val readBackground: ReadBackground = ReadBackground.WHITE,
    val isEinkMode: Boolean = false,
    val isEinkDither: Boolean = false,
    val einkDitherAlgorithm: Int = 0,
    val einkDitherLevels: Int = 16,
    val einkDecodeSize: Int = 1920,
    val einkEndpointPassthrough: Int = 0,
    val einkUiHideDelay: Long = 6000L,
    val autoFlipInterval: Int = 0,
    val pdfQuality: Float = 3f,
    val orientation: Int = -1,
    val isShowPageNum: Boolean = true,
    val isKeepScreenOn: Boolean = true,
    val isImmersiveMode: Boolean = true,
    val hideNavBarInReader: Boolean = false,
    val isFlipFlashEnabled: Boolean = false,
    val flipFlashColor: Int = 0,
    val flipFlashDuration: Int = 100,
    val flipFlashInterval: Int = 1,
    val pageLayout: PageLayout = PageLayout.SINGLE,
    val imageScaleMode: Int = 0,
    val zoomStart: Int = 0,
    val landscapeZoom: Boolean = false,
    val centerGapType: Int = 0,
    val doublePageSplit: Boolean = false,
    val doublePageReverse: Boolean = false,
    val doublePageStart: Int = 2,
    val autoDoubleLayout: Int = 0,
    val autoDoubleLandscape: Boolean = false,
    val landscapeAutoWebtoon: Boolean = false,
    val autoWebtoon: Boolean = true,
    val seamlessNextVolume: Boolean = true,
    val clickFlipInvertH: Boolean = false,
    val isDoubleTapZoom: Boolean = true,
    val doubleMergeSmart: Boolean = true,
    val tileModeEnabled: Boolean = false,
    val downsampleTier: DownsampleTier = DownsampleTier.STANDARD,
    val tallSplitEnabled: Boolean = false,
    val tallSplitSensitivity: Int = 0,
    val brightness: Int = 0,
    val screenBrightness: Int = 0,
    val contrast: Int = 100,
    val gamma: Int = 100,
    val brightnessEnabled: Boolean = false,
    val screenBrightnessEnabled: Boolean = false,
    val contrastEnabled: Boolean = false,
    val gammaEnabled: Boolean = false,
    val textureEnabled: Boolean = false,
    val texturePresetId: Int = 0,
    val textureConcentration: Int = 100,
    val textureScope: Int = 0,
    val ambienceSound: String = "",
    val ambienceVolume: Int = 60,
    val panelGuideSensitivity: Int = 1,
    val panelGuideEngineMode: Int = 0,
    val panelGuideBorderWidth: Int = 2,
    val panelGuideDim: Int = 40,
    val panelGuideRtl: Int = 0,
    val panelGuideDimMode: Int = 0,
    val panelGuideSplitMode: Int = 0,
    val panelGuideTransition: Int = 0,
    val panelGuideDisplay: Int = 0,
    val panelGuideCrop: Int = 0,
    val panelGuideSlideMs: Long = 3000L,
    val panelGuidePrecision: Int = 1,
    val panelGuidePreview: Boolean = false,
    val panelGuideProgress: Boolean = false,
    val panelGuideSwipeInvert: Boolean = false,
    val panelGuideTapInvert: Boolean = false,
    val panelGuideFoldJoin: Boolean = false,
    val panelGuideAutoRotate: Boolean = false,
    val panelGuideAutoRotateDir: Int = 0,
    val panelGuideCrossPage: Boolean = false,
    val panelGuideBubbleMerge: Boolean = false,
) {
    // Enum values are stored by their name through FIELD_ACCESSORS and read back by Layers.enum.
    // Renaming or removing a constant makes any saved value with the old name load as the field's
    // default.
    enum class ScrollMode { VERTICAL, HORIZONTAL_LEFT, HORIZONTAL_RIGHT }

    enum class PageLayout { SINGLE, DOUBLE, DOUBLE_SHIFTED }

    /** Tap zone layouts, in the order buildNavigation reads their ordinals. */
    enum class ClickFlipType { NO, LEFT_RIGHT, L_SHAPE, EDGE, KINDLISH }

    // Each constant must have a branch in mapReadBackgroundToColor, because that when is
    // exhaustive with no else.
    enum class ReadBackground { DEFAULT, WHITE, PURE_WHITE, LIGHT, DARK, GRAY }

    enum class DownsampleTier { STANDARD, HD, ULTRA_HD, ORIGINAL }

    /** Writes every field as the global value. */
    fun save(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        for ((key, get) in FIELD_ACCESSORS) ReaderScope.writeGlobal(prefs, key, get(this))
    }

    companion object {
        /**
         * PerBookConfigApplier opens the same prefs file by the literal "manga_reader", so
         * renaming this constant would split the two apart.
         */
        private const val PREFS = "manga_reader"

        /** Each field's pref key with its value as stored: enums by name. */
        val FIELD_ACCESSORS: List<Pair<String, (ReaderConfig) -> Any>> = listOf(
            "scrollMode" to { c -> c.scrollMode.name },
            "clickFlipType" to { c -> c.clickFlipType.name },
            "isFlipAnimation" to { c -> c.isFlipAnimation },
            "isPageCurlAnimation" to { c -> c.isPageCurlAnimation },
            "isCurlContentAreaOnly" to { c -> c.isCurlContentAreaOnly },
            "curlBackContentAlpha" to { c -> c.curlBackContentAlpha },
            "curlShadowAlpha" to { c -> c.curlShadowAlpha },
            "spineShadowAlpha" to { c -> c.spineShadowAlpha },
            "isGrayscale" to { c -> c.isGrayscale },
            "isInvertColors" to { c -> c.isInvertColors },
            "isTrimWhiteBorder" to { c -> c.isTrimWhiteBorder },
            "trimWhiteRatio" to { c -> c.trimWhiteRatio },
            "trimThreshold" to { c -> c.trimThreshold },
            "imageMarginH" to { c -> c.imageMarginH },
            "readBackground" to { c -> c.readBackground.name },
            "isEinkMode" to { c -> c.isEinkMode },
            "isEinkDither" to { c -> c.isEinkDither },
            "einkDitherAlgorithm" to { c -> c.einkDitherAlgorithm },
            "einkDitherLevels" to { c -> c.einkDitherLevels },
            "einkDecodeSize" to { c -> c.einkDecodeSize },
            "einkEndpointPassthrough" to { c -> c.einkEndpointPassthrough },
            "einkUiHideDelay" to { c -> c.einkUiHideDelay },
            "autoFlipInterval" to { c -> c.autoFlipInterval },
            "pdfQuality" to { c -> c.pdfQuality },
            "orientation" to { c -> c.orientation },
            "isShowPageNum" to { c -> c.isShowPageNum },
            "isKeepScreenOn" to { c -> c.isKeepScreenOn },
            "isImmersiveMode" to { c -> c.isImmersiveMode },
            "hideNavBarInReader" to { c -> c.hideNavBarInReader },
            "isFlipFlashEnabled" to { c -> c.isFlipFlashEnabled },
            "flipFlashColor" to { c -> c.flipFlashColor },
            "flipFlashDuration" to { c -> c.flipFlashDuration },
            "flipFlashInterval" to { c -> c.flipFlashInterval },
            "pageLayout" to { c -> c.pageLayout.name },
            "imageScaleMode" to { c -> c.imageScaleMode },
            "zoomStart" to { c -> c.zoomStart },
            "landscapeZoom" to { c -> c.landscapeZoom },
            "centerGapType" to { c -> c.centerGapType },
            "doublePageSplit" to { c -> c.doublePageSplit },
            "doublePageReverse" to { c -> c.doublePageReverse },
            "doublePageStart" to { c -> c.doublePageStart },
            "autoDoubleLayout" to { c -> c.autoDoubleLayout },
            "autoDoubleLandscape" to { c -> c.autoDoubleLandscape },
            "landscapeAutoWebtoon" to { c -> c.landscapeAutoWebtoon },
            "autoWebtoon" to { c -> c.autoWebtoon },
            "seamlessNextVolume" to { c -> c.seamlessNextVolume },
            "clickFlipInvertH" to { c -> c.clickFlipInvertH },
            "isDoubleTapZoom" to { c -> c.isDoubleTapZoom },
            "doubleMergeSmart" to { c -> c.doubleMergeSmart },
            "tileModeEnabled" to { c -> c.tileModeEnabled },
            "downsampleTier" to { c -> c.downsampleTier.name },
            "tallSplitEnabled" to { c -> c.tallSplitEnabled },
            "tallSplitSensitivity" to { c -> c.tallSplitSensitivity },
            "brightness" to { c -> c.brightness },
            "screenBrightness" to { c -> c.screenBrightness },
            "contrast" to { c -> c.contrast },
            "gamma" to { c -> c.gamma },
            "brightnessEnabled" to { c -> c.brightnessEnabled },
            "screenBrightnessEnabled" to { c -> c.screenBrightnessEnabled },
            "contrastEnabled" to { c -> c.contrastEnabled },
            "gammaEnabled" to { c -> c.gammaEnabled },
            "textureEnabled" to { c -> c.textureEnabled },
            "texturePresetId" to { c -> c.texturePresetId },
            "textureConcentration" to { c -> c.textureConcentration },
            "textureScope" to { c -> c.textureScope },
            "ambienceSound" to { c -> c.ambienceSound },
            "ambienceVolume" to { c -> c.ambienceVolume },
            "panelGuideSensitivity" to { c -> c.panelGuideSensitivity },
            "panelGuideEngineMode" to { c -> c.panelGuideEngineMode },
            "panelGuideBorderWidth" to { c -> c.panelGuideBorderWidth },
            "panelGuideDim" to { c -> c.panelGuideDim },
            "panelGuideRtl" to { c -> c.panelGuideRtl },
            "panelGuideDimMode" to { c -> c.panelGuideDimMode },
            "panelGuideSplitMode" to { c -> c.panelGuideSplitMode },
            "panelGuideTransition" to { c -> c.panelGuideTransition },
            "panelGuideDisplay" to { c -> c.panelGuideDisplay },
            "panelGuideCrop" to { c -> c.panelGuideCrop },
            "panelGuideSlideMs" to { c -> c.panelGuideSlideMs },
            "panelGuidePrecision" to { c -> c.panelGuidePrecision },
            "panelGuidePreview" to { c -> c.panelGuidePreview },
            "panelGuideProgress" to { c -> c.panelGuideProgress },
            "panelGuideSwipeInvert" to { c -> c.panelGuideSwipeInvert },
            "panelGuideTapInvert" to { c -> c.panelGuideTapInvert },
            "panelGuideFoldJoin" to { c -> c.panelGuideFoldJoin },
            "panelGuideAutoRotate" to { c -> c.panelGuideAutoRotate },
            "panelGuideAutoRotateDir" to { c -> c.panelGuideAutoRotateDir },
            "panelGuideCrossPage" to { c -> c.panelGuideCrossPage },
            "panelGuideBubbleMerge" to { c -> c.panelGuideBubbleMerge },
        )

        /** Keys of the fields whose values differ between [old] and [new]. */
        fun changedFields(old: ReaderConfig, new: ReaderConfig): List<String> =
            FIELD_ACCESSORS.filter { (_, get) -> get(old) != get(new) }.map { it.first }

        /** The global settings, or with a [bookId] other than 0 that book's effective settings. */
        fun load(context: Context, bookId: Long = 0L): ReaderConfig {
            // A single Layers is built for the whole load, so the scope registry and the book's
            // session are fetched once and every field sees the same snapshot.
            val r = Layers(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE), bookId)
            // d supplies each field's fallback, so a key that was never stored, or was stored with
            // the wrong type, loads as the constructor default.
            val d = ReaderConfig()
            // Each key string and reader type here must match the FIELD_ACCESSORS entry for the
            // same field. A misspelled key means save and load use different prefs entries, and
            // the field silently stays at its default. Enums go through r.enum, which reads the
            // stored name; numbers must use the reader matching their Kotlin type.
            return ReaderConfig(
                scrollMode = r.enum("scrollMode", d.scrollMode),
                clickFlipType = r.enum("clickFlipType", d.clickFlipType),
                isFlipAnimation = r.bool("isFlipAnimation", d.isFlipAnimation),
                isPageCurlAnimation = r.bool("isPageCurlAnimation", d.isPageCurlAnimation),
                isCurlContentAreaOnly = r.bool("isCurlContentAreaOnly", d.isCurlContentAreaOnly),
                curlBackContentAlpha = r.float("curlBackContentAlpha", d.curlBackContentAlpha),
                curlShadowAlpha = r.float("curlShadowAlpha", d.curlShadowAlpha),
                spineShadowAlpha = r.float("spineShadowAlpha", d.spineShadowAlpha),
                isGrayscale = r.bool("isGrayscale", d.isGrayscale),
                isInvertColors = r.bool("isInvertColors", d.isInvertColors),
                isTrimWhiteBorder = r.bool("isTrimWhiteBorder", d.isTrimWhiteBorder),
                trimWhiteRatio = r.float("trimWhiteRatio", d.trimWhiteRatio),
                trimThreshold = r.int("trimThreshold", d.trimThreshold),
                imageMarginH = r.int("imageMarginH", d.imageMarginH),
                readBackground = r.enum("readBackground", d.readBackground),
                isEinkMode = r.bool("isEinkMode", d.isEinkMode),
                isEinkDither = r.bool("isEinkDither", d.isEinkDither),
                einkDitherAlgorithm = r.int("einkDitherAlgorithm", d.einkDitherAlgorithm),
                einkDitherLevels = r.int("einkDitherLevels", d.einkDitherLevels),
                einkDecodeSize = r.int("einkDecodeSize", d.einkDecodeSize),
                einkEndpointPassthrough = r.int("einkEndpointPassthrough", d.einkEndpointPassthrough),
                einkUiHideDelay = r.long("einkUiHideDelay", d.einkUiHideDelay),
                autoFlipInterval = r.int("autoFlipInterval", d.autoFlipInterval),
                pdfQuality = r.float("pdfQuality", d.pdfQuality),
                orientation = r.int("orientation", d.orientation),
                isShowPageNum = r.bool("isShowPageNum", d.isShowPageNum),
                isKeepScreenOn = r.bool("isKeepScreenOn", d.isKeepScreenOn),
                isImmersiveMode = r.bool("isImmersiveMode", d.isImmersiveMode),
                hideNavBarInReader = r.bool("hideNavBarInReader", d.hideNavBarInReader),
                isFlipFlashEnabled = r.bool("isFlipFlashEnabled", d.isFlipFlashEnabled),
                flipFlashColor = r.int("flipFlashColor", d.flipFlashColor),
                flipFlashDuration = r.int("flipFlashDuration", d.flipFlashDuration),
                flipFlashInterval = r.int("flipFlashInterval", d.flipFlashInterval),
                pageLayout = r.enum("pageLayout", d.pageLayout),
                imageScaleMode = r.int("imageScaleMode", d.imageScaleMode),
                zoomStart = r.int("zoomStart", d.zoomStart),
                landscapeZoom = r.bool("landscapeZoom", d.landscapeZoom),
                centerGapType = r.int("centerGapType", d.centerGapType),
                doublePageSplit = r.bool("doublePageSplit", d.doublePageSplit),
                doublePageReverse = r.bool("doublePageReverse", d.doublePageReverse),
                doublePageStart = r.int("doublePageStart", d.doublePageStart),
                autoDoubleLayout = r.int("autoDoubleLayout", d.autoDoubleLayout),
                autoDoubleLandscape = r.bool("autoDoubleLandscape", d.autoDoubleLandscape),
                landscapeAutoWebtoon = r.bool("landscapeAutoWebtoon", d.landscapeAutoWebtoon),
                autoWebtoon = r.bool("autoWebtoon", d.autoWebtoon),
                seamlessNextVolume = r.bool("seamlessNextVolume", d.seamlessNextVolume),
                clickFlipInvertH = r.bool("clickFlipInvertH", d.clickFlipInvertH),
                isDoubleTapZoom = r.bool("isDoubleTapZoom", d.isDoubleTapZoom),
                doubleMergeSmart = r.bool("doubleMergeSmart", d.doubleMergeSmart),
                tileModeEnabled = r.bool("tileModeEnabled", d.tileModeEnabled),
                downsampleTier = r.enum("downsampleTier", d.downsampleTier),
                tallSplitEnabled = r.bool("tallSplitEnabled", d.tallSplitEnabled),
                tallSplitSensitivity = r.int("tallSplitSensitivity", d.tallSplitSensitivity),
                brightness = r.int("brightness", d.brightness),
                screenBrightness = r.int("screenBrightness", d.screenBrightness),
                contrast = r.int("contrast", d.contrast),
                gamma = r.int("gamma", d.gamma),
                brightnessEnabled = r.bool("brightnessEnabled", d.brightnessEnabled),
                screenBrightnessEnabled = r.bool("screenBrightnessEnabled", d.screenBrightnessEnabled),
                contrastEnabled = r.bool("contrastEnabled", d.contrastEnabled),
                gammaEnabled = r.bool("gammaEnabled", d.gammaEnabled),
                textureEnabled = r.bool("textureEnabled", d.textureEnabled),
                texturePresetId = r.int("texturePresetId", d.texturePresetId),
                textureConcentration = r.int("textureConcentration", d.textureConcentration),
                textureScope = r.int("textureScope", d.textureScope),
                ambienceSound = r.string("ambienceSound", d.ambienceSound),
                ambienceVolume = r.int("ambienceVolume", d.ambienceVolume),
                panelGuideSensitivity = r.int("panelGuideSensitivity", d.panelGuideSensitivity),
                panelGuideEngineMode = r.int("panelGuideEngineMode", d.panelGuideEngineMode),
                panelGuideBorderWidth = r.int("panelGuideBorderWidth", d.panelGuideBorderWidth),
                panelGuideDim = r.int("panelGuideDim", d.panelGuideDim),
                panelGuideRtl = r.int("panelGuideRtl", d.panelGuideRtl),
                panelGuideDimMode = r.int("panelGuideDimMode", d.panelGuideDimMode),
                panelGuideSplitMode = r.int("panelGuideSplitMode", d.panelGuideSplitMode),
                panelGuideTransition = r.int("panelGuideTransition", d.panelGuideTransition),
                panelGuideDisplay = r.int("panelGuideDisplay", d.panelGuideDisplay),
                panelGuideCrop = r.int("panelGuideCrop", d.panelGuideCrop),
                panelGuideSlideMs = r.long("panelGuideSlideMs", d.panelGuideSlideMs),
                panelGuidePrecision = r.int("panelGuidePrecision", d.panelGuidePrecision),
                panelGuidePreview = r.bool("panelGuidePreview", d.panelGuidePreview),
                panelGuideProgress = r.bool("panelGuideProgress", d.panelGuideProgress),
                panelGuideSwipeInvert = r.bool("panelGuideSwipeInvert", d.panelGuideSwipeInvert),
                panelGuideTapInvert = r.bool("panelGuideTapInvert", d.panelGuideTapInvert),
                panelGuideFoldJoin = r.bool("panelGuideFoldJoin", d.panelGuideFoldJoin),
                panelGuideAutoRotate = r.bool("panelGuideAutoRotate", d.panelGuideAutoRotate),
                panelGuideAutoRotateDir = r.int("panelGuideAutoRotateDir", d.panelGuideAutoRotateDir),
                panelGuideCrossPage = r.bool("panelGuideCrossPage", d.panelGuideCrossPage),
                panelGuideBubbleMerge = r.bool("panelGuideBubbleMerge", d.panelGuideBubbleMerge),
            )
        }
    }
}

/**
 * Reads one book's value of a key the way ReaderScope.write stores it: a session value first, then
 * the book's own override, then the global value. Keys that resolve globally skip both book layers.
 */
private class Layers(private val prefs: SharedPreferences, private val bookId: Long) {
    /**
     * The scope registry is parsed once when the instance is built. A scope change made later does
     * not affect this instance.
     */
    private val scopes = ReaderScope.parseScopeReg(prefs)
    /**
     * Only consulted when perBook is true, so with bookId 0 no session value is ever used.
     */
    private val session = ReaderSessionStore.get(bookId)

    /**
     * A key resolves per book only if a real book id is given, the key is not in
     * GLOBAL_LOCKED_KEYS, and its scope is not SCOPE_GLOBAL. The scope comes from the registry
     * entry if one exists, and otherwise from presetScope for that key.
     */
    private fun perBook(key: String): Boolean = bookId != 0L && key !in ReaderScope.GLOBAL_LOCKED_KEYS &&
        (scopes[key] ?: ReaderScope.presetScope(key)) != ReaderScope.SCOPE_GLOBAL

    /**
     * A null result here sends the lookup on to the stored prefs.
     */
    private fun sessionValue(key: String): Any? = if (perBook(key)) session?.get(key) else null

    /**
     * For book 42 and key "gamma", the override key is "book_42_gamma". It is used only when the
     * key resolves per book and that entry exists; otherwise the plain global key is read.
     */
    private fun keyOf(key: String): String {
        val bookKey = "book_${bookId}_$key"
        return if (perBook(key) && prefs.contains(bookKey)) bookKey else key
    }

    /**
     * A session value of the wrong type, such as an Int held for a Boolean key, fails the as? cast
     * and is skipped in favor of the stored value.
     */
    fun bool(key: String, def: Boolean): Boolean = sessionValue(key) as? Boolean ?: prefs.safeGetBoolean(keyOf(key), def)
    fun int(key: String, def: Int): Int = sessionValue(key) as? Int ?: prefs.safeGetInt(keyOf(key), def)
    fun long(key: String, def: Long): Long = sessionValue(key) as? Long ?: prefs.safeGetLong(keyOf(key), def)
    /**
     * A session value must already be a Float to be used here; a Double or Int session value falls
     * through to prefs.
     */
    fun float(key: String, def: Float): Float = sessionValue(key) as? Float ?: prefs.safeGetFloat(keyOf(key), def)

    /**
     * If the stored entry is not a String, the ClassCastException yields null, and the final elvis
     * then returns def.
     */
    fun string(key: String, def: String): String = sessionValue(key) as? String
        ?: try { prefs.getString(keyOf(key), def) } catch (_: ClassCastException) { null } ?: def

    /** An unknown stored name gives the default. */
    fun <E : Enum<E>> enum(key: String, def: E): E {
        // Any session value is turned into a name with toString. These enums do not override
        // toString, so a constant turns into its own name. Without a session value, the stored
        // name is read through string.
        val name = sessionValue(key)?.toString() ?: string(key, def.name)
        // Matches the name against the enum's constants one by one. An unrecognized stored name
        // such as "FOO" matches none, and def is returned.
        return def.declaringJavaClass.enumConstants.firstOrNull { it.name == name } ?: def
    }
}
