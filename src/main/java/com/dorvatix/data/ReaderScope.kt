/*
 * Decides where each reader setting for a book is stored, then reads and writes it there. The
 * three places are a global preference, a per-book preference or the in-memory ReaderSessionStore.
 * resolveLayer picks the place. Locked keys and bookId 0 always go global. Otherwise the user's
 * scope registry, or the key's preset scope, decides. For book scope, the master switch chooses
 * between persisted per-book values and session-only values. Read mode uses its own global and
 * per-book keys instead of the plain or "book_<id>_" key used by other settings.
 */
package com.dorvatix.data

import android.content.Context
import android.content.SharedPreferences

object ReaderScope {

    /**
     * GLOBAL writes the plain key, BOOK writes a per-book key, and SESSION writes only to the
     * in-memory bucket for the book.
     */
    enum class Layer {
        GLOBAL, BOOK, SESSION
    }

    const val SCOPE_GLOBAL = "global"
    const val SCOPE_BOOK = "book"

    /**
     * Stored as "key=scope;key=scope". setScope keeps only keys whose scope differs from their
     * preset.
     */
    private const val SCOPE_REG_KEY = "pref_center_scope_reg"
    /**
     * Defaults to true when the key is absent or stored with another type.
     */
    const val MASTER_KEY = "pref_center_book_override_enabled"
    const val READ_MODE_KEY = "readMode"
    const val READ_MODE_GLOBAL_KEY = "default_read_mode"

    /**
     * Any key not listed here presets to book scope, including readMode and every BOOK_KEYS entry.
     */
    val PRESET_GLOBAL_KEYS: Set<String> = setOf(

        "pageLayout", "autoDoubleLandscape", "landscapeAutoWebtoon",
        "doubleMergeSmart",
        "orientation", "readBackground",

        "isFlipAnimation", "isPageCurlAnimation", "isCurlContentAreaOnly",
        "curlBackContentAlpha", "curlShadowAlpha", "spineShadowAlpha",

        "imageScaleMode", "zoomStart", "landscapeZoom",

        "useSSIV", "isDoubleTapZoom",

        "isShowPageNum", "isKeepScreenOn", "isImmersiveMode", "hideNavBarInReader",

        "autoWebtoon", "chapterTransition", "seamlessNextVolume", "autoFlipInterval",

        "isEinkMode", "isEinkDither", "einkDitherAlgorithm", "einkDitherLevels",
        "einkEndpointPassthrough", "einkDecodeSize", "einkUiHideDelay",

        "pdfQuality", "forceFullDecode",

        "tileModeEnabled", "downsampleTier", "tallSplitEnabled", "tallSplitSensitivity",

        "isFlipFlashEnabled", "flipFlashDuration", "flipFlashInterval", "flipFlashColor",

        "clickFlipType", "clickFlipInvertH",

        "panelGuideSensitivity", "panelGuideDim", "panelGuideAnim",
        "panelGuideRtl", "panelGuideFocus", "panelGuideDimMode", "panelGuideSplitMode",
    )

    val BOOK_KEYS: Set<String> = setOf(

        "scrollMode", "panNavigation",

        "isTrimWhiteBorder", "trimFactor", "trimThreshold", "trimWhiteRatio",
        "imageMarginH", "isGrayscale", "isInvertColors",

        "doublePageShift", "doublePageSplit", "doublePageReverse",
        "centerGapType", "autoDoubleLayout",

        "brightness", "screenBrightness", "contrast", "gamma",
        "brightnessEnabled", "screenBrightnessEnabled", "contrastEnabled", "gammaEnabled",

        "textureEnabled", "texturePresetId", "textureAlpha", "textureConcentration", "textureScope",

        "ambienceSound", "ambienceVolume",
    )

    /**
     * readMode is included, but its per-book value lives under readModeBookKey rather than
     * contentKey.
     */
    val ALL_KEYS: Set<String> = PRESET_GLOBAL_KEYS + BOOK_KEYS + READ_MODE_KEY

    /**
     * These keys resolve GLOBAL whatever the registry or bookId says. Each one is also in
     * PRESET_GLOBAL_KEYS.
     */
    val GLOBAL_LOCKED_KEYS: Set<String> = setOf(

        "autoFlipInterval",

        "pdfQuality", "tileModeEnabled", "tallSplitEnabled",
        "tallSplitSensitivity", "downsampleTier", "forceFullDecode",

        "isEinkMode", "isEinkDither", "einkDitherAlgorithm", "einkDitherLevels",
        "einkEndpointPassthrough", "einkDecodeSize", "einkUiHideDelay",

        "isFlipFlashEnabled", "flipFlashDuration", "flipFlashInterval", "flipFlashColor",

        "readBackground",
    )

    /**
     * Returns the default instead of throwing when the stored value has another type.
     */
    private fun safeGetBoolean(prefs: SharedPreferences, key: String, def: Boolean): Boolean = try { prefs.getBoolean(key, def) } catch (_: ClassCastException) { def }

    private fun safeGetInt(prefs: SharedPreferences, key: String, def: Int): Int = try { prefs.getInt(key, def) } catch (_: ClassCastException) { def }

    /**
     * Each call applies the editor itself, so callers pass a fresh editor and must not apply it
     * again. Unknown types are stored as their toString text.
     */
    private fun putRaw(ed: SharedPreferences.Editor, key: String, value: Any) = when (value) {
        is Boolean -> ed.putBoolean(key, value)
        is Int -> ed.putInt(key, value)
        is Long -> ed.putLong(key, value)
        is Float -> ed.putFloat(key, value)
        is String -> ed.putString(key, value)
        else -> ed.putString(key, value.toString())
    }.apply()

    fun masterOn(prefs: SharedPreferences): Boolean = safeGetBoolean(prefs, MASTER_KEY, true)

    /**
     * Counts only persisted per-book values, not session values. Read mode is found through its
     * own key.
     */
    fun overriddenKeys(prefs: SharedPreferences, bookId: Long): Set<String> {
        val result = ALL_KEYS.filter { prefs.contains(contentKey(bookId, it)) }.toMutableSet()
        if (prefs.contains(readModeBookKey(bookId))) result.add(READ_MODE_KEY)
        return result
    }

    /**
     * Skips blank tokens, tokens without '=' and tokens starting with '='. A value is everything
     * after the first '=', and a later duplicate key overwrites an earlier one. Example:
     * "brightness=global;;x" gives {brightness: global}.
     */
    fun parseScopeReg(prefs: SharedPreferences): Map<String, String> {
        val raw = prefs.getString(SCOPE_REG_KEY, null) ?: return emptyMap()
        val out = LinkedHashMap<String, String>()
        for (token in raw.split(';')) {
            if (token.isBlank()) continue
            val eq = token.indexOf('=')
            if (eq > 0) out[token.substring(0, eq)] = token.substring(eq + 1)
        }
        return out
    }

    fun presetScope(key: String): String =
        if (key in PRESET_GLOBAL_KEYS) SCOPE_GLOBAL else SCOPE_BOOK

    private fun contentKey(bookId: Long, key: String): String = "book_${bookId}_$key"

    fun readModeBookKey(bookId: Long): String = "read_mode_${bookId}"

    /**
     * Precedence is an Int session value, then a persisted per-book value in 0..99, then the
     * global default, and -1 if none exists. Example: a per-book 150 is ignored, so the global
     * value is used. A non-Int session value is ignored by the cast.
     */
    fun readModeOrdinal(prefs: SharedPreferences, bookId: Long): Int {
        val sessionVal = ReaderSessionStore.get(bookId)?.get(READ_MODE_KEY) as? Int
        if (sessionVal != null) return sessionVal

        val persisted = safeGetInt(prefs, readModeBookKey(bookId), -1)
        if (persisted in 0..99) return persisted

        return safeGetInt(prefs, READ_MODE_GLOBAL_KEY, -1)
    }

    /**
     * The locked check comes first, so the registry cannot move locked keys. Example: "brightness"
     * with no registry entry presets to book, so it resolves BOOK with the master switch on and
     * SESSION with it off.
     */
    fun resolveLayer(prefs: SharedPreferences, bookId: Long, key: String): Layer {
        if (key in GLOBAL_LOCKED_KEYS) return Layer.GLOBAL
        if (bookId == 0L) return Layer.GLOBAL
        if (userScope(prefs, key) == SCOPE_GLOBAL) return Layer.GLOBAL
        return if (masterOn(prefs)) Layer.BOOK else Layer.SESSION
    }

    /**
     * Choosing the preset scope deletes the entry. Example: setting "brightness" to global stores
     * brightness=global, and setting it back to book removes that entry.
     */
    fun setScope(prefs: SharedPreferences, key: String, scope: String) {
        val reg = LinkedHashMap(parseScopeReg(prefs))
        if (scope == presetScope(key)) reg.remove(key) else reg[key] = scope
        val serialized = reg.entries.joinToString(";") { "${it.key}=${it.value}" }
        prefs.edit().putString(SCOPE_REG_KEY, serialized).apply()
    }

    fun userScope(prefs: SharedPreferences, key: String): String =
        parseScopeReg(prefs)[key] ?: presetScope(key)

    /**
     * A persisted write also drops any session value for the key, so the session value cannot keep
     * shadowing it. For readMode, value must be an Int or the cast throws.
     */
    fun write(prefs: SharedPreferences, bookId: Long, key: String, value: Any) {
        val layer = resolveLayer(prefs, bookId, key)
        when (layer) {
            Layer.GLOBAL -> {
                if (key == READ_MODE_KEY) {
                    // A global read mode also clears this book's per-book read mode, so the new
                    // global value takes effect for it.
                    prefs.edit()
                        .putInt(READ_MODE_GLOBAL_KEY, value as Int)
                        .remove(readModeBookKey(bookId))
                        .apply()
                } else {
                    // A global write leaves any existing book_<id>_ value in place.
                    val ed = prefs.edit(); putRaw(ed, key, value)
                }
            }
            Layer.BOOK -> {
                if (key == READ_MODE_KEY) {
                    val ed = prefs.edit(); putRaw(ed, readModeBookKey(bookId), value)
                } else {
                    val ed = prefs.edit(); putRaw(ed, contentKey(bookId, key), value)
                }
            }
            // The value lives only in memory and is lost when its bucket or the whole store is
            // cleared.
            Layer.SESSION -> ReaderSessionStore.put(bookId, key, value)
        }
        if (layer != Layer.SESSION) ReaderSessionStore.remove(bookId, key)
    }

    /**
     * Skips layer resolution and does no per-book or session cleanup.
     */
    fun writeGlobal(prefs: SharedPreferences, key: String, value: Any) {
        if (key == READ_MODE_KEY) {
            prefs.edit().putInt(READ_MODE_GLOBAL_KEY, value as Int).apply()
        } else {
            val ed = prefs.edit(); putRaw(ed, key, value)
        }
    }

    /**
     * Any session readMode entry counts, even one that readModeOrdinal would ignore because it is
     * not an Int.
     */
    fun hasBookModeChoice(prefs: SharedPreferences, bookId: Long): Boolean {
        val sessionHas = ReaderSessionStore.get(bookId)?.containsKey(READ_MODE_KEY) == true
        return sessionHas || prefs.contains(readModeBookKey(bookId))
    }

    /**
     * Removes the persisted value and, for readMode, the per-book read-mode key, then drops the
     * session value.
     */
    fun clearBook(prefs: SharedPreferences, bookId: Long, key: String) {
        prefs.edit().remove(contentKey(bookId, key)).apply()
        if (key == READ_MODE_KEY) prefs.edit().remove(readModeBookKey(bookId)).apply()
        ReaderSessionStore.remove(bookId, key)
    }

    /**
     * Batches every removal into one editor. clearBucket drops the book's whole session bucket,
     * including keys outside ALL_KEYS.
     */
    fun clearAllBook(prefs: SharedPreferences, bookId: Long) {
        val ed = prefs.edit()
        for (k in ALL_KEYS) ed.remove(contentKey(bookId, k))
        ed.remove(readModeBookKey(bookId))
        ed.apply()
        ReaderSessionStore.clearBucket(bookId)
    }

    /**
     * Looks only at the registry and lock list, not bookId or the master switch, so it can
     * disagree with resolveLayer.
     */
    fun isBookScope(prefs: SharedPreferences, key: String): Boolean =
        userScope(prefs, key) == SCOPE_BOOK && key !in GLOBAL_LOCKED_KEYS

    /**
     * The Context overloads all open the private "manga_reader" preferences file.
     */
    fun writeGlobal(context: Context, key: String, value: Any) =
        writeGlobal(context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE), key, value)

    fun clearBook(context: Context, bookId: Long, key: String) =
        clearBook(context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE), bookId, key)

    fun clearAllBook(context: Context, bookId: Long) =
        clearAllBook(context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE), bookId)

    fun write(context: Context, bookId: Long, key: String, value: Any) =
        write(context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE), bookId, key, value)
}
