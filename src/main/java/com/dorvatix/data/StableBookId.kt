package com.dorvatix.data

/**
 * A book's id derived from its path key ("d:source|parent|file", "z:archive//entry"): FNV-1a 64 of
 * the UTF-8 bytes, kept positive and never 0, so the same file gets the same id in every scan.
 */
fun stableBookId(key: String): Long {
    var h = -0x340d631b7bdddcdbL
    for (b in key.toByteArray(Charsets.UTF_8)) {
        h = (h xor (b.toLong() and 0xFF)) * 0x100000001b3L
    }
    return (h and Long.MAX_VALUE).takeIf { it != 0L } ?: 1L
}
