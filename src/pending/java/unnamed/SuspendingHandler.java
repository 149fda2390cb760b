/*
 * Observer2 subtype with one continuation-taking handle over a folder source and a filter.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface SuspendingHandler extends Observer2 {
    Object handle(FolderSource folderSource, BookFilter bookFilter, ContinuationImpl interceptableContinuation);
}
