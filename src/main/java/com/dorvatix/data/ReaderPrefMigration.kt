/*
 * Runs one-time migrations on the reader's SharedPreferences file and saves or restores its
 * contents as text snapshots under filesDir/pref_snapshots. Each migration reads a done-flag,
 * reads it again inside synchronized(this) so that concurrent callers in this process run it only
 * once, and writes the flag in the same editor batch as its changes. runIfNeeded and snapshotNow
 * write each Boolean, Int, Long, Float and String entry as one line, escaping keys and string
 * values. restore parses such a file back, and restoreLatestSnapshot picks the newest file of
 * either kind.
 */
package com.dorvatix.data

import android.content.Context
import android.content.SharedPreferences
import java.io.File

/**
 * One-time migrations of the reader preferences.
 *
 * Before the scope migration, and on demand, all prefs are written to a text snapshot
 * (one `type<TAB>key<TAB>value` line each) so they can be restored later.
 */
object ReaderPrefMigration {
    /**
     * Name of the SharedPreferences file used by the Context-based entry points, so snapshots and
     * restores work on the same file.
     */
    private const val PREFS = "manga_reader"
    /**
     * Done-flag of the scope migration, stored in the same preferences it guards.
     */
    private const val FLAG = "scope_mig_v1_done"

    /**
     * Escapes text so that it holds no raw separators: the escape char is doubled, the field
     * separator becomes escape+'t' and the line separator becomes escape+'n'. For example, a key
     * a<TAB>b becomes a\tb as two visible characters, so split('\t') in restore stays correct.
     */
    private fun escapeRunIfNeeded(
        escapeChar: Char,
        keyValueSeparator: Char,
        entrySeparator: Char,
        input: String
    ): String = buildString {
        fun appendEscapedOnly(char: Char) {
            append(escapeChar)
            append(char)
        }
        input.forEach { originalChar ->
            when (originalChar) {
                escapeChar -> appendEscapedOnly(escapeChar)
                keyValueSeparator -> appendEscapedOnly('t')
                entrySeparator -> appendEscapedOnly('n')
                else -> append(originalChar)
            }
        }
    }

    /**
     * Reverses the escaping by reading two characters per escape. For example, a\\tb with a
     * literal backslash pair yields a\tb with a single backslash followed by t, and a\tb yields
     * a<TAB>b.
     */
    private fun unescape(input: String): String = buildString {
        fun pair(chars: String) = chars.length == 2
        var i = 0
        while (i < input.length) {
            val ch = input[i]
            // The pair check is true only when a character follows, so a trailing lone backslash
            // is copied as it is.
            if (ch != '\\' || !pair("$ch${input.getOrNull(i + 1) ?: ""}")) {
                append(ch)
                i += 1
                continue
            }
            when (input.getOrNull(i + 1)) {
                't' -> append('\t')
                'n' -> append('\n')
                '\\' -> append('\\')
                else -> {
                    // Unknown escape: keep the backslash and read the next char normally
                    append(ch)
                    i += 1
                    continue
                }
            }
            // Skip both the backslash and the escape letter.
            i += 2
        }
    }

    /**
     * Uses the same escaping rules as escapeRunIfNeeded, so restore reads files of both kinds in
     * the same way.
     */
    private fun escapeSnapshot(
        escapeChar: Char,
        keyValueSeparator: Char,
        entrySeparator: Char,
        input: String
    ): String = buildString {
        fun appendEscapedOnly(char: Char) {
            append(escapeChar)
            append(char)
        }
        input.forEach { originalChar ->
            when (originalChar) {
                escapeChar -> appendEscapedOnly(escapeChar)
                keyValueSeparator -> appendEscapedOnly('t')
                entrySeparator -> appendEscapedOnly('n')
                else -> append(originalChar)
            }
        }
    }

    /**
     * Returns false if reading or parsing throws. A bad number such as an i line holding "x"
     * throws before apply, so no change from that call is written.
     */
    fun restore(prefs: SharedPreferences, snapshot: File): Boolean {
        return runCatching {
            data class E(val type: String, val key: String, val value: String)

            // Lines starting with # are header comments from the snapshot writers and are skipped.
            val entries = snapshot.useLines { lines ->
                lines.filterNot { it.startsWith("#") }
                    .mapNotNull { line ->
                        val parts = line.split('\t')
                        // A line with fewer than three tab-separated fields, such as a blank one,
                        // is dropped silently.
                        if (parts.size < 3) {
                            null
                        } else {
                            E(
                                type = parts[0],
                                key = unescape(parts[1]),
                                value = unescape(parts.drop(2).joinToString("\t"))
                            )
                        }
                    }.toList()
            }

            // Only book_ keys take part in the removal below. Other keys that are missing from the
            // snapshot stay in the prefs.
            val keysInSnapshot = entries.map { it.key }.filter { it.startsWith("book_") }.toSet()
            val editor = prefs.edit()
            // Reads the current keys before any edit, so book_ keys added after the snapshot was
            // taken are removed.
            val keysToRemove = prefs.all.keys.filter { key ->
                key.startsWith("book_") && key !in keysInSnapshot
            }
            keysToRemove.forEach { key ->
                editor.remove(key)
            }

            // Entries with any other type letter are ignored. A key that appears twice ends with
            // the value of its last line.
            entries.forEach { entry ->
                when (entry.type) {
                    "b" -> editor.putBoolean(entry.key, entry.value.toBoolean())
                    "i" -> editor.putInt(entry.key, entry.value.toInt())
                    "l" -> editor.putLong(entry.key, entry.value.toLong())
                    "f" -> editor.putFloat(entry.key, entry.value.toFloat())
                    "s" -> editor.putString(entry.key, entry.value)
                }
            }
            // apply updates memory at once and writes to disk in the background, so a true result
            // does not confirm the disk write.
            editor.apply()
        }.isSuccess
    }

    /**
     * Restores the snapshot whose file name, without its prefix, sorts last, if one exists.
     */
    fun restoreLatestSnapshot(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val dir = File(context.filesDir, "pref_snapshots")
        // A null listing, for example when the folder does not exist, returns false.
        val files = dir.listFiles()
            ?.filter { it.name.startsWith("scope_mig_v1_") || it.name.startsWith("pref_reset_") }
            ?.sortedByDescending { it.name.removePrefix("scope_mig_v1_").removePrefix("pref_reset_") }
            ?: return false

        val latest = files.firstOrNull() ?: return false
        return restore(prefs, latest)
    }

    fun runIfNeeded(prefs: SharedPreferences, snapshotDir: File) {
        // Fast path without locking. The second check under the lock stops two threads that both
        // passed this line from running the migration twice.
        if (prefs.getBoolean(FLAG, false)) return
        synchronized(this) {
            if (prefs.getBoolean(FLAG, false)) return
            // Any exception is swallowed, and FLAG is then not written, so the migration runs
            // again on the next call.
            runCatching {
                val all = prefs.all
                val lines = mutableListOf<String>()
                lines.add("#scope_mig_v1")

                // book_ keys ending in _pageLayout. They are listed in a header line and removed
                // further down.
                val zombies = all.keys.filter { it.endsWith("_pageLayout") && it.startsWith("book_") }
                lines.add("#zombies=${zombies.joinToString(",")}")
                val transferred = all.keys.count { it.startsWith("book_") }
                lines.add("#transfers=$transferred")
                // Any other value type, such as a string set, gets no line and so cannot be
                // restored.
                all.forEach { (k, v) ->
                    when (v) {
                        is Boolean -> lines.add("b\t${escapeRunIfNeeded('\\', '\t', '\n', k)}\t$v")
                        is Int -> lines.add("i\t${escapeRunIfNeeded('\\', '\t', '\n', k)}\t$v")
                        is Long -> lines.add("l\t${escapeRunIfNeeded('\\', '\t', '\n', k)}\t$v")
                        is Float -> lines.add("f\t${escapeRunIfNeeded('\\', '\t', '\n', k)}\t$v")
                        is String -> lines.add("s\t${escapeRunIfNeeded('\\', '\t', '\n', k)}\t${escapeRunIfNeeded('\\', '\t', '\n', v)}")
                    }
                }

                snapshotDir.mkdirs()
                // Keeps the two newest existing scope_mig_v1_ files. Together with the one written
                // below, at most three remain.
                val oldSnapshots = snapshotDir.listFiles()
                    ?.filter { it.name.startsWith("scope_mig_v1_") }
                    ?.sortedByDescending { it.name }
                    ?.drop(2)
                oldSnapshots.orEmpty().forEach { it.delete() }
                val timestamp = java.text.SimpleDateFormat("yyyyMMdd_HHmmss_SSS", java.util.Locale.US).format(java.util.Date())
                // The random 0..999 suffix keeps two snapshots taken in the same millisecond from
                // sharing a name.
                val snapshotName = "${timestamp}_${(0..999).random()}"
                // The snapshot is written before any pref is changed, so a restore has the state
                // from before the migration.
                File(snapshotDir, "scope_mig_v1_$snapshotName.txt").writeText(lines.joinToString("\n"))

                val e = prefs.edit()

                // Drop legacy zombie book_*_pageLayout keys
                if (prefs.contains("pageLayout")) {
                    zombies.forEach { e.remove(it) }
                }

                // Pin the background to WHITE when it was never set.
                if (!prefs.contains("readBackground")) {
                    e.putString("readBackground", "WHITE")
                }

                // Written in the same batch as the changes, so the flag is set only if the changes
                // were queued.
                e.putBoolean(FLAG, true)
                e.apply()
            }
        }
    }

    fun tallSplitDefaultOffIfNeeded(prefs: SharedPreferences) {
        val flag = "tallsplit_off_v1_done"
        if (prefs.getBoolean(flag, false)) return
        synchronized(this) {
            if (prefs.getBoolean(flag, false)) return
            // Sets tallSplitEnabled to false even if it was already true, and does this only once
            // per flag.
            prefs.edit()
                .putBoolean("tallSplitEnabled", false)
                .putBoolean(flag, true)
                .apply()
        }
    }

    /**
     * One-time cleanup: removes the tap zone keys clickFlipType/clickFlipInvertH globally,
     * from every book_{room}_ layer and from the scope registry.
     */
    fun tapZoneRelocateIfNeeded(prefs: SharedPreferences) {
        val flag = "tap_zone_relocate_v1_done"
        if (prefs.getBoolean(flag, false)) return
        synchronized(this) {
            if (prefs.getBoolean(flag, false)) return
            // A failure leaves the flag unset, so the cleanup is tried again on the next call.
            runCatching {
                val e = prefs.edit()
                // 1) Global keys.
                e.remove("clickFlipType").remove("clickFlipInvertH")
                // 2) Per-book copies of the two keys.
                for (k in prefs.all.keys) {
                    if (k.startsWith("book_") &&
                        (k.endsWith("_clickFlipType") || k.endsWith("_clickFlipInvertH"))
                    ) {
                        e.remove(k)
                    }
                }
                // 3) Raw scope-registry string, rewritten without the two keys.
                val reg = ReaderScope.parseScopeReg(prefs)
                val moved = reg.toMutableMap()
                moved.remove("clickFlipType")
                moved.remove("clickFlipInvertH")
                // Writes the registry back as key=value pairs joined by ';'. If the map is empty,
                // the result is an empty string.
                e.putString("pref_center_scope_reg",
                    moved.entries.joinToString(";") { (k, v) -> "$k=$v" })
                e.putBoolean(flag, true)
                e.apply()
            }
        }
    }

    // One-shot fitScreen → imageScaleMode migration.
    fun scaleModeFromLegacyFitScreenIfNeeded(prefs: SharedPreferences) {
        // Returns when imageScaleMode already exists or fitScreen is false or missing. Only a true
        // legacy fitScreen maps to mode 0.
        if (prefs.contains("imageScaleMode")) return
        if (!prefs.getBoolean("fitScreen", false)) return
        synchronized(this) {
            if (prefs.contains("imageScaleMode")) return
            prefs.edit()
                .putInt("imageScaleMode", 0)
                .putBoolean("scale_mode_v1_done", true)
                .apply()
        }
    }

    /**
     * Returns false if any step, including the file write, throws.
     */
    fun snapshotNow(context: Context): Boolean {
        return runCatching {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val dir = File(context.filesDir, "pref_snapshots")
            dir.mkdirs()
            val lines = mutableListOf<String>()
            lines.add("#pref_reset")
            prefs.all.forEach { (k, v) ->
                when (v) {
                    is Boolean -> lines.add("b\t${escapeSnapshot('\\', '\t', '\n', k)}\t$v")
                    is Int -> lines.add("i\t${escapeSnapshot('\\', '\t', '\n', k)}\t$v")
                    is Long -> lines.add("l\t${escapeSnapshot('\\', '\t', '\n', k)}\t$v")
                    is Float -> lines.add("f\t${escapeSnapshot('\\', '\t', '\n', k)}\t$v")
                    is String -> lines.add("s\t${escapeSnapshot('\\', '\t', '\n', k)}\t${escapeSnapshot('\\', '\t', '\n', v)}")
                }
            }
            // Keeps the two newest existing pref_reset_ files. With the new one, at most three
            // remain.
            val old = dir.listFiles()?.filter { it.name.startsWith("pref_reset_") }
                ?.sortedByDescending { it.name }?.drop(2)
            old.orEmpty().forEach { it.delete() }
            val ts = java.text.SimpleDateFormat("yyyyMMdd_HHmmss_SSS", java.util.Locale.US)
                .format(java.util.Date())
            File(dir, "pref_reset_${ts}_${(0..999).random()}.txt").writeText(lines.joinToString("\n"))
        }.isSuccess
    }

    /**
     * Uses the same prefs file and folder as restoreLatestSnapshot, so the snapshot written here
     * is one that it can find.
     */
    fun runIfNeeded(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val dir = File(context.filesDir, "pref_snapshots")
        runIfNeeded(prefs, dir)
    }
}
