package com.sydedex.elroro.coil

import coil3.intercept.Interceptor
import coil3.request.ImageResult
import coil3.request.allowHardware

/**
 * Hardware bitmaps can only be drawn, not read or drawn onto a software canvas. Requests that
 * show their image in a target keep them; requests run for the bitmap itself (no target: page
 * processing, covers written to disk) decode to software bitmaps.
 */
object HardwareBitmapInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        if (request.target != null) return chain.proceed()
        return chain.withRequest(request.newBuilder().allowHardware(false).build()).proceed()
    }
}
