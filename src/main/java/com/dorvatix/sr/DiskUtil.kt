/*
 * Makes a filename from any name: trims it, turns reserved characters and whitespace runs into
 * underscores, and keeps 120 characters.
 */
package com.dorvatix.sr

import java.util.regex.Pattern

object DiskUtil {
    fun buildValidFilename(name: String): String {
        var cleaned = name.trim()
        cleaned = Pattern.compile("[/\\\\:*?\"<>|]").matcher(cleaned).replaceAll("_")
        cleaned = Pattern.compile("\\s+").matcher(cleaned).replaceAll("_")
        cleaned = cleaned.take(120)
        return cleaned
    }
}
