/*
 * Keeps process-wide, in-memory super-resolution reader state: scope and compare as Compose state
 * so observers recompose, current book id and title, pages being computed, and a tick bumped to
 * signal changes.
 */
package com.dorvatix.sr

/**
 * 超分会话性 UI 状态：scope、对比状态与当前书信息；不持久化，换书时由 [resetForBook] 复位。
 */
object SrUiState {
    /* scope 取值 */
    const val SCOPE_OFF = 0
    const val SCOPE_PAGE = 1
    const val SCOPE_BOOK = 2
    const val SCOPE_ALWAYS = 3

    val scope = androidx.compose.runtime.mutableIntStateOf(SCOPE_OFF)
    val compareActive = androidx.compose.runtime.mutableStateOf(false)

    @Volatile var currentBookId: Long = -1L
    @Volatile var currentBookTitle: String = ""

    /** 正在计算中的页集（进程内，不持久化）。 */
    val computingPages: MutableSet<Int> = LinkedHashSet()

    /** 模块状态变更 tick，每次变更递增。 */
    val srTick = androidx.compose.runtime.mutableIntStateOf(0)

    /** 模块内状态变更通知（srTick+1）。 */
    fun bumpSrTick() { srTick.intValue += 1 }

    /**
     * 换书复位：scope 为 ALWAYS 时保留，其余复位 OFF；同时关闭对比并记录当前书。
     */
    fun resetForBook(bookId: Long, bookTitle: String) {
        // SCOPE_ALWAYS is the only scope kept across a book switch; SCOPE_BOOK becomes SCOPE_OFF.
        if (scope.intValue != SCOPE_ALWAYS) scope.intValue = SCOPE_OFF
        compareActive.value = false
        currentBookId = bookId; currentBookTitle = bookTitle
    }
}
