package com.sydedex.elroro.image.hdr

/** Codecs that the native HDR conversion handles. */
enum class LibCodec { Jxr, Jxl, AvifPq }
