package com.sydedex.elroro.library

/**
 * Changes needed to bring the stored children of a directory in sync
 * with a freshly listed child list.
 *
 * @property addedDirectories newly listed child directories.
 * @property removedDirectoryNames names of directories that were removed.
 * @property unreachableDirectoryNames names of directories that could not be reached.
 * @property recoveredDirectoryNames names of directories that were recovered.
 */
data class RemoteDirectorySlimPlan(
    val addedDirectories: List<RemoteChild>,
    val removedDirectoryNames: Set<String> = emptySet(),
    val unreachableDirectoryNames: Set<String> = emptySet(),
    val recoveredDirectoryNames: Set<String> = emptySet(),
) {
    /**
     * True iff the plan holds no change at all (no additions, removals,
     * unreachables or recoveries).
     */
    fun isUnchanged(): Boolean =
        addedDirectories.isEmpty() &&
                removedDirectoryNames.isEmpty() &&
                unreachableDirectoryNames.isEmpty() &&
                recoveredDirectoryNames.isEmpty()
}
