package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Variants 0 and 1 count the hidden Komga books in the database; other variants run [KomgaScanner] on the IO dispatcher. */
internal class KomgaHiddenBookCount(val variant: Byte, val bookQuery: KomgaConnection) {
    /**
     * Variants 0 and 1 run the same query on the caller's dispatcher. Only other variants switch
     * to IO.
     */
    suspend fun run(): Any? = when (variant.toInt()) {
        0 -> DatabaseProvider.database.mangaDao().countKomgaHiddenBooks(bookQuery.id)
        1 -> DatabaseProvider.database.mangaDao().countKomgaHiddenBooks(bookQuery.id)
        else -> withContext(Dispatchers.IO) { KomgaScanner(bookQuery.id).scan() }
    }
}
