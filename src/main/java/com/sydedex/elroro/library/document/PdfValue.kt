package com.sydedex.elroro.library.document

/** Marker for parsed PDF object-model values. */
internal sealed interface PdfValue
