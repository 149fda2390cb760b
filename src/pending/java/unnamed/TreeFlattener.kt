/*
 * Seeds a stack with root, then passes each direct child of root to emitNode with that stack.
 */
package unnamed

internal suspend fun SequenceScope<ArchiveSource>.flattenTree(fs: FileSystem, root: ArchiveSource, filesize: Boolean) {
    val stack = ArrayDeque<ArchiveSource>()
    stack.addLast(root)
    for (child in fs.list(root)) {
        emitNode(fs, stack, child, filesize, isDirectFile = false)
    }
}
