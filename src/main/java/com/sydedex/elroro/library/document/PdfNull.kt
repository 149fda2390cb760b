package com.sydedex.elroro.library.document

/**
 * The PDF null object.
 */
internal data object PdfNull : PdfValue
