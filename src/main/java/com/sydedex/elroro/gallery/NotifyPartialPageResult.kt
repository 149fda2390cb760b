package com.sydedex.elroro.gallery

/**
 * Reports a page request outcome: the source is ready when [ok], otherwise
 * the page fails with [healReason].
 */
fun PartialPageLoader.notifyPartialPageResult(
    index: Int,
    ok: Boolean ,
    orgImg: Boolean,
    healReason : String?
) {
    // Exactly one of the two notifications is sent per page request.
    if (ok) {
        notifySourceReady(index, orgImg)
    } else {
        notifyPageFailed(index, healReason)
    }
}
