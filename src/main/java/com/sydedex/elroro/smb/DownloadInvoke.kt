/*
 * Runs a supplied suspend copy action and returns its result unchanged.
 */
package com.sydedex.elroro.smb

internal suspend fun runDownloadCopy(copy: suspend () -> Any?) =
    copy()
