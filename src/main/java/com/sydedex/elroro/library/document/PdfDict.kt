/*
 * Holds a mutable PDF dictionary with an optional object number and generation.
 */
package com.sydedex.elroro.library.document

class PdfDict(val map: MutableMap<String, PdfValue> = mutableMapOf()) : PdfValue {
    var objNum: Int? = null
    var gen: Int = 0
    operator fun get(key: String): PdfValue? = map[key]
    /**
     * Null when the key is missing or its value is not a PdfNumber.
     */
    fun intValue(key: String): Int? = (map[key] as? PdfNumber)?.value?.toInt()
}
