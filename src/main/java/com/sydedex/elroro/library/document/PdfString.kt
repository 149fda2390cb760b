package com.sydedex.elroro.library.document

/**
 * PDF string wrapper that keeps the raw bytes.
 */
internal data class PdfString(val bytes: ByteArray) : PdfValue
