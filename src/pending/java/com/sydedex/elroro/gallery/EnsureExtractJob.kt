/*
 * Starts forward extraction for index by calling ensureExtract with forward set.
 */
package com.sydedex.elroro.gallery

fun ExtractLoader.ensureExtractJob(index: Int) {
    ensureExtract(index, forward = true)
}
