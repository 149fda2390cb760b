package com.sydedex.elroro.library.document

/** Marker for parsed PDF object-model values. */
sealed interface PdfValue
