/*
 * Suspends until every page job and the index job have completed.
 */
package com.sydedex.elroro.gallery

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

internal suspend fun joinPageJobs(
    jobs: List<Job>,
    indexJob: Job,
) {
    (jobs + listOf(indexJob)).joinAll()
}
