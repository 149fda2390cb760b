/*
 * Closes the wrapped DocumentImageEngine whenever invoked, ignoring the throwable passed in.
 */
package com.sydedex.elroro.gallery

import com.sydedex.elroro.library.document.DocumentImageEngine

internal class DocumentEngineCloser(
    private val engine: DocumentImageEngine,
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) { engine.close() }
}
