/*
 * Wraps a PDF boolean as a PdfValue with equality by value.
 */
package com.sydedex.elroro.library.document

data class PdfBool(val value: Boolean) : PdfValue
