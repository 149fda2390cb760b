/*
 * Suspends on the deferred list job and returns its result, rethrowing its failure.
 */
package com.sydedex.elroro.smb

import kotlinx.coroutines.Deferred

private suspend fun <T> awaitListJob(job: Deferred<T>): T = job.await()
