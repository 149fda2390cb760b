package com.sydedex.elroro.library.document

/**
 * An indirect reference, given by object number and generation.
 */
internal data class PdfRef(val num: Int, val gen: Int) : PdfValue
