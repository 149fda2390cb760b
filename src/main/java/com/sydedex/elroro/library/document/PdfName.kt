package com.sydedex.elroro.library.document

/**
 * A PDF name object.
 */
internal data class PdfName(val name: String) : PdfValue
