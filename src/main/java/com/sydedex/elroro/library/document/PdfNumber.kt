package com.sydedex.elroro.library.document

/**
 * Integers and reals are both held as Double.
 */
internal data class PdfNumber(val value: Double) : PdfValue
