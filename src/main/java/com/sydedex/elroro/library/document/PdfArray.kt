/*
 * Holds a PDF array value as an ordered list of PdfValue items.
 */
package com.sydedex.elroro.library.document

data class PdfArray(val items: List<PdfValue>) : PdfValue
