package com.sydedex.elroro.library

import okio.Path

/** What asking for a book's cover gave: the cover file, nothing for now, or a book without images. */
sealed interface CoverEnsureResult {
    data class Hit(val path: Path) : CoverEnsureResult

    /** No cover now (unreadable, locked, cut short); asking again later may give one. */
    data object Skip : CoverEnsureResult

    /** The book holds no image, so it has no cover. */
    data object NoImages : CoverEnsureResult
}
