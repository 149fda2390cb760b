/*
 * A DocumentImageEngine that also exposes structureComplete and ensureListedThrough(index).
 */
package com.sydedex.elroro.library.document

interface ProgressiveDocumentImageEngine : DocumentImageEngine {
    val structureComplete: Boolean
    fun ensureListedThrough(index: Int): Int
}
