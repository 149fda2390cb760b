/*
 * Copies a non-collapsed selection to the clipboard. When refresh is set, it also collapses the
 * selection.
 */
package unnamed

internal suspend fun Measurable2.refresh(refresh: Boolean) {
    if (Constants.isCollapsed(currentValue().selection)) return
    clipboard?.setEntry(toClipEntry(selectedText(currentValue())))
    if (refresh) {
        val pageIdx = Constants.end(currentValue().selection)
        // The selection collapses to its end index; for example, a selection over 3..8 becomes
        // 8..8.
        val s = Measurable2.createValue(currentValue().text, rangeOf(pageIdx, pageIdx))
        onValueChange(s)
        lastSelection = Constants(s.selection)
        setDirection(PageDirection.None)
    }
}
