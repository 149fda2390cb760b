package com.dorvatix.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.elroro.core.database.model.LibraryRootEntity
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of MangaDao against the v29 schema of MangaDatabase_Impl. Reads pass
 * (true, false) to performSuspending and writes (false, true); flows name every table their query
 * reads, so a change to any of them re-runs it. Multi-step operations run the interface's default
 * body inside one transaction.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantSuppression")
public class MangaDao_Impl(
  __db: RoomDatabase,
) : MangaDao {
  private val __db: RoomDatabase = __db

  private val __deleteAdapterOfBook: EntityDeleteOrUpdateAdapter<Book> = object : EntityDeleteOrUpdateAdapter<Book>() {
    override fun createQuery(): String = "DELETE FROM `manga_books` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Book) {
      statement.bindLong(1, entity.id)
    }
  }

  private val __insertAdapterOfBookIgnore: EntityInsertAdapter<Book> = object : EntityInsertAdapter<Book>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `manga_books` (`id`,`title`,`filePath`,`fileType`,`coverPath`,`customCoverPath`,`totalPages`,`readPages`,`lastReadAt`,`addedAt`,`isFavorite`,`isHidden`,`source`,`originalPath`,`sourceMtimeMs`,`sourceSizeBytes`,`seriesId`,`seriesName`,`mergedParentId`,`customTitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Book) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.filePath)
      statement.bindText(4, entity.fileType)
      if (entity.coverPath == null) statement.bindNull(5) else statement.bindText(5, entity.coverPath)
      if (entity.customCoverPath == null) statement.bindNull(6) else statement.bindText(6, entity.customCoverPath)
      statement.bindLong(7, entity.totalPages.toLong())
      statement.bindLong(8, entity.readPages.toLong())
      if (entity.lastReadAt == null) statement.bindNull(9) else statement.bindLong(9, entity.lastReadAt)
      statement.bindLong(10, entity.addedAt)
      statement.bindLong(11, if (entity.isFavorite) 1L else 0L)
      statement.bindLong(12, if (entity.isHidden) 1L else 0L)
      statement.bindText(13, entity.source)
      if (entity.originalPath == null) statement.bindNull(14) else statement.bindText(14, entity.originalPath)
      statement.bindLong(15, entity.sourceMtimeMs)
      statement.bindLong(16, entity.sourceSizeBytes)
      if (entity.seriesId == null) statement.bindNull(17) else statement.bindText(17, entity.seriesId)
      if (entity.seriesName == null) statement.bindNull(18) else statement.bindText(18, entity.seriesName)
      if (entity.mergedParentId == null) statement.bindNull(19) else statement.bindLong(19, entity.mergedParentId)
      if (entity.customTitle == null) statement.bindNull(20) else statement.bindText(20, entity.customTitle)
    }
  }

  private val __insertAdapterOfBookReplace: EntityInsertAdapter<Book> = object : EntityInsertAdapter<Book>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `manga_books` (`id`,`title`,`filePath`,`fileType`,`coverPath`,`customCoverPath`,`totalPages`,`readPages`,`lastReadAt`,`addedAt`,`isFavorite`,`isHidden`,`source`,`originalPath`,`sourceMtimeMs`,`sourceSizeBytes`,`seriesId`,`seriesName`,`mergedParentId`,`customTitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Book) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.filePath)
      statement.bindText(4, entity.fileType)
      if (entity.coverPath == null) statement.bindNull(5) else statement.bindText(5, entity.coverPath)
      if (entity.customCoverPath == null) statement.bindNull(6) else statement.bindText(6, entity.customCoverPath)
      statement.bindLong(7, entity.totalPages.toLong())
      statement.bindLong(8, entity.readPages.toLong())
      if (entity.lastReadAt == null) statement.bindNull(9) else statement.bindLong(9, entity.lastReadAt)
      statement.bindLong(10, entity.addedAt)
      statement.bindLong(11, if (entity.isFavorite) 1L else 0L)
      statement.bindLong(12, if (entity.isHidden) 1L else 0L)
      statement.bindText(13, entity.source)
      if (entity.originalPath == null) statement.bindNull(14) else statement.bindText(14, entity.originalPath)
      statement.bindLong(15, entity.sourceMtimeMs)
      statement.bindLong(16, entity.sourceSizeBytes)
      if (entity.seriesId == null) statement.bindNull(17) else statement.bindText(17, entity.seriesId)
      if (entity.seriesName == null) statement.bindNull(18) else statement.bindText(18, entity.seriesName)
      if (entity.mergedParentId == null) statement.bindNull(19) else statement.bindLong(19, entity.mergedParentId)
      if (entity.customTitle == null) statement.bindNull(20) else statement.bindText(20, entity.customTitle)
    }
  }

  private val __updateAdapterOfBook: EntityDeleteOrUpdateAdapter<Book> = object : EntityDeleteOrUpdateAdapter<Book>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `manga_books` SET `id` = ?,`title` = ?,`filePath` = ?,`fileType` = ?,`coverPath` = ?,`customCoverPath` = ?,`totalPages` = ?,`readPages` = ?,`lastReadAt` = ?,`addedAt` = ?,`isFavorite` = ?,`isHidden` = ?,`source` = ?,`originalPath` = ?,`sourceMtimeMs` = ?,`sourceSizeBytes` = ?,`seriesId` = ?,`seriesName` = ?,`mergedParentId` = ?,`customTitle` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Book) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.filePath)
      statement.bindText(4, entity.fileType)
      if (entity.coverPath == null) statement.bindNull(5) else statement.bindText(5, entity.coverPath)
      if (entity.customCoverPath == null) statement.bindNull(6) else statement.bindText(6, entity.customCoverPath)
      statement.bindLong(7, entity.totalPages.toLong())
      statement.bindLong(8, entity.readPages.toLong())
      if (entity.lastReadAt == null) statement.bindNull(9) else statement.bindLong(9, entity.lastReadAt)
      statement.bindLong(10, entity.addedAt)
      statement.bindLong(11, if (entity.isFavorite) 1L else 0L)
      statement.bindLong(12, if (entity.isHidden) 1L else 0L)
      statement.bindText(13, entity.source)
      if (entity.originalPath == null) statement.bindNull(14) else statement.bindText(14, entity.originalPath)
      statement.bindLong(15, entity.sourceMtimeMs)
      statement.bindLong(16, entity.sourceSizeBytes)
      if (entity.seriesId == null) statement.bindNull(17) else statement.bindText(17, entity.seriesId)
      if (entity.seriesName == null) statement.bindNull(18) else statement.bindText(18, entity.seriesName)
      if (entity.mergedParentId == null) statement.bindNull(19) else statement.bindLong(19, entity.mergedParentId)
      if (entity.customTitle == null) statement.bindNull(20) else statement.bindText(20, entity.customTitle)
      statement.bindLong(21, entity.id)
    }
  }

  private val __insertAdapterOfBookmarkAbort: EntityInsertAdapter<Bookmark> = object : EntityInsertAdapter<Bookmark>() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `bookmarks` (`id`,`bookId`,`chapterPath`,`page`,`createdAt`,`note`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Bookmark) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookId)
      statement.bindText(3, entity.chapterPath)
      statement.bindLong(4, entity.page.toLong())
      statement.bindLong(5, entity.createdAt)
      if (entity.note == null) statement.bindNull(6) else statement.bindText(6, entity.note)
    }
  }

  private val __insertAdapterOfBookmarkIgnore: EntityInsertAdapter<Bookmark> = object : EntityInsertAdapter<Bookmark>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `bookmarks` (`id`,`bookId`,`chapterPath`,`page`,`createdAt`,`note`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Bookmark) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookId)
      statement.bindText(3, entity.chapterPath)
      statement.bindLong(4, entity.page.toLong())
      statement.bindLong(5, entity.createdAt)
      if (entity.note == null) statement.bindNull(6) else statement.bindText(6, entity.note)
    }
  }

  private val __insertAdapterOfBookmarkReplace: EntityInsertAdapter<Bookmark> = object : EntityInsertAdapter<Bookmark>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `bookmarks` (`id`,`bookId`,`chapterPath`,`page`,`createdAt`,`note`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Bookmark) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookId)
      statement.bindText(3, entity.chapterPath)
      statement.bindLong(4, entity.page.toLong())
      statement.bindLong(5, entity.createdAt)
      if (entity.note == null) statement.bindNull(6) else statement.bindText(6, entity.note)
    }
  }

  private val __insertAdapterOfBookshelfAbort: EntityInsertAdapter<Bookshelf> = object : EntityInsertAdapter<Bookshelf>() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `bookshelves` (`id`,`name`,`createdAt`,`sortOrder`,`isHidden`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Bookshelf) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.createdAt)
      statement.bindLong(4, entity.sortOrder.toLong())
      statement.bindLong(5, if (entity.isHidden) 1L else 0L)
    }
  }

  private val __deleteAdapterOfBookshelf: EntityDeleteOrUpdateAdapter<Bookshelf> = object : EntityDeleteOrUpdateAdapter<Bookshelf>() {
    override fun createQuery(): String = "DELETE FROM `bookshelves` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Bookshelf) {
      statement.bindLong(1, entity.id)
    }
  }

  private val __insertAdapterOfBookshelfIgnore: EntityInsertAdapter<Bookshelf> = object : EntityInsertAdapter<Bookshelf>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `bookshelves` (`id`,`name`,`createdAt`,`sortOrder`,`isHidden`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Bookshelf) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.createdAt)
      statement.bindLong(4, entity.sortOrder.toLong())
      statement.bindLong(5, if (entity.isHidden) 1L else 0L)
    }
  }

  private val __insertAdapterOfBookshelfItemAbort: EntityInsertAdapter<BookshelfItem> = object : EntityInsertAdapter<BookshelfItem>() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `bookshelf_items` (`id`,`bookshelfId`,`bookId`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SQLiteStatement, entity: BookshelfItem) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookshelfId)
      statement.bindLong(3, entity.bookId)
    }
  }

  private val __deleteAdapterOfBookshelfItem: EntityDeleteOrUpdateAdapter<BookshelfItem> = object : EntityDeleteOrUpdateAdapter<BookshelfItem>() {
    override fun createQuery(): String = "DELETE FROM `bookshelf_items` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: BookshelfItem) {
      statement.bindLong(1, entity.id)
    }
  }

  private val __insertAdapterOfBookshelfItemIgnore: EntityInsertAdapter<BookshelfItem> = object : EntityInsertAdapter<BookshelfItem>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `bookshelf_items` (`id`,`bookshelfId`,`bookId`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SQLiteStatement, entity: BookshelfItem) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookshelfId)
      statement.bindLong(3, entity.bookId)
    }
  }

  private val __insertAdapterOfBookshelfItemReplace: EntityInsertAdapter<BookshelfItem> = object : EntityInsertAdapter<BookshelfItem>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `bookshelf_items` (`id`,`bookshelfId`,`bookId`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SQLiteStatement, entity: BookshelfItem) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookshelfId)
      statement.bindLong(3, entity.bookId)
    }
  }

  private val __insertAdapterOfBookshelfReplace: EntityInsertAdapter<Bookshelf> = object : EntityInsertAdapter<Bookshelf>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `bookshelves` (`id`,`name`,`createdAt`,`sortOrder`,`isHidden`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Bookshelf) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.createdAt)
      statement.bindLong(4, entity.sortOrder.toLong())
      statement.bindLong(5, if (entity.isHidden) 1L else 0L)
    }
  }

  private val __updateAdapterOfBookshelf: EntityDeleteOrUpdateAdapter<Bookshelf> = object : EntityDeleteOrUpdateAdapter<Bookshelf>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `bookshelves` SET `id` = ?,`name` = ?,`createdAt` = ?,`sortOrder` = ?,`isHidden` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Bookshelf) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.createdAt)
      statement.bindLong(4, entity.sortOrder.toLong())
      statement.bindLong(5, if (entity.isHidden) 1L else 0L)
      statement.bindLong(6, entity.id)
    }
  }

  private val __insertAdapterOfDownloadTaskEntityAbort: EntityInsertAdapter<DownloadTaskEntity> = object : EntityInsertAdapter<DownloadTaskEntity>() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `download_tasks` (`id`,`title`,`sourceKind`,`sourcePath`,`localPath`,`status`,`progress`,`error`,`totalBytes`,`downloadedBytes`,`bookId`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DownloadTaskEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.sourceKind)
      statement.bindText(4, entity.sourcePath)
      if (entity.localPath == null) statement.bindNull(5) else statement.bindText(5, entity.localPath)
      statement.bindText(6, entity.status)
      statement.bindDouble(7, entity.progress.toDouble())
      if (entity.error == null) statement.bindNull(8) else statement.bindText(8, entity.error)
      statement.bindLong(9, entity.totalBytes)
      statement.bindLong(10, entity.downloadedBytes)
      statement.bindLong(11, entity.bookId)
      statement.bindLong(12, entity.createdAt)
    }
  }

  private val __updateAdapterOfDownloadTaskEntity: EntityDeleteOrUpdateAdapter<DownloadTaskEntity> = object : EntityDeleteOrUpdateAdapter<DownloadTaskEntity>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `download_tasks` SET `id` = ?,`title` = ?,`sourceKind` = ?,`sourcePath` = ?,`localPath` = ?,`status` = ?,`progress` = ?,`error` = ?,`totalBytes` = ?,`downloadedBytes` = ?,`bookId` = ?,`createdAt` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: DownloadTaskEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.sourceKind)
      statement.bindText(4, entity.sourcePath)
      if (entity.localPath == null) statement.bindNull(5) else statement.bindText(5, entity.localPath)
      statement.bindText(6, entity.status)
      statement.bindDouble(7, entity.progress.toDouble())
      if (entity.error == null) statement.bindNull(8) else statement.bindText(8, entity.error)
      statement.bindLong(9, entity.totalBytes)
      statement.bindLong(10, entity.downloadedBytes)
      statement.bindLong(11, entity.bookId)
      statement.bindLong(12, entity.createdAt)
      statement.bindLong(13, entity.id)
    }
  }

  private val __deleteAdapterOfFolder: EntityDeleteOrUpdateAdapter<Folder> = object : EntityDeleteOrUpdateAdapter<Folder>() {
    override fun createQuery(): String = "DELETE FROM `imported_folders` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Folder) {
      statement.bindLong(1, entity.id)
    }
  }

  private val __insertAdapterOfFolderIgnore: EntityInsertAdapter<Folder> = object : EntityInsertAdapter<Folder>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `imported_folders` (`id`,`treeUri`,`displayName`,`lastScanAt`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Folder) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.treeUri)
      statement.bindText(3, entity.displayName)
      statement.bindLong(4, entity.lastScanAt)
    }
  }

  private val __insertAdapterOfFolderReplace: EntityInsertAdapter<Folder> = object : EntityInsertAdapter<Folder>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `imported_folders` (`id`,`treeUri`,`displayName`,`lastScanAt`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Folder) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.treeUri)
      statement.bindText(3, entity.displayName)
      statement.bindLong(4, entity.lastScanAt)
    }
  }

  private val __updateAdapterOfFolder: EntityDeleteOrUpdateAdapter<Folder> = object : EntityDeleteOrUpdateAdapter<Folder>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `imported_folders` SET `id` = ?,`treeUri` = ?,`displayName` = ?,`lastScanAt` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Folder) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.treeUri)
      statement.bindText(3, entity.displayName)
      statement.bindLong(4, entity.lastScanAt)
      statement.bindLong(5, entity.id)
    }
  }

  private val __insertAdapterOfLibraryRootEntityIgnore: EntityInsertAdapter<LibraryRootEntity> = object : EntityInsertAdapter<LibraryRootEntity>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `LIBRARY_ROOTS` (`ID`,`TREE_URI`,`DISPLAY_NAME`,`ADDED_AT`,`ROLE`,`ACCESS_MODE`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: LibraryRootEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.treeUri)
      statement.bindText(3, entity.displayName)
      statement.bindLong(4, entity.addedTime)
      statement.bindLong(5, entity.role.toLong())
      statement.bindLong(6, entity.accessMode.toLong())
    }
  }

  private val __insertAdapterOfLibraryRootEntityReplace: EntityInsertAdapter<LibraryRootEntity> = object : EntityInsertAdapter<LibraryRootEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `LIBRARY_ROOTS` (`ID`,`TREE_URI`,`DISPLAY_NAME`,`ADDED_AT`,`ROLE`,`ACCESS_MODE`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: LibraryRootEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.treeUri)
      statement.bindText(3, entity.displayName)
      statement.bindLong(4, entity.addedTime)
      statement.bindLong(5, entity.role.toLong())
      statement.bindLong(6, entity.accessMode.toLong())
    }
  }

  private val __insertAdapterOfPageSoloFlagIgnore: EntityInsertAdapter<PageSoloFlag> = object : EntityInsertAdapter<PageSoloFlag>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `page_solo_flags` (`chPath`,`pageIdx`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: PageSoloFlag) {
      statement.bindText(1, entity.chPath)
      statement.bindLong(2, entity.pageIdx.toLong())
    }
  }

  private val __insertAdapterOfPageSoloFlagReplace: EntityInsertAdapter<PageSoloFlag> = object : EntityInsertAdapter<PageSoloFlag>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `page_solo_flags` (`chPath`,`pageIdx`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: PageSoloFlag) {
      statement.bindText(1, entity.chPath)
      statement.bindLong(2, entity.pageIdx.toLong())
    }
  }

  private val __insertAdapterOfReadingHistoryAbort: EntityInsertAdapter<ReadingHistory> = object : EntityInsertAdapter<ReadingHistory>() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `reading_history` (`id`,`bookId`,`pagesRead`,`timestamp`,`scrollX`,`scrollY`,`zoomLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ReadingHistory) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookId)
      statement.bindLong(3, entity.pagesRead.toLong())
      statement.bindLong(4, entity.timestamp)
      statement.bindLong(5, entity.scrollX.toLong())
      statement.bindLong(6, entity.scrollY.toLong())
      statement.bindDouble(7, entity.zoomLevel.toDouble())
    }
  }

  private val __insertAdapterOfReadingHistoryIgnore: EntityInsertAdapter<ReadingHistory> = object : EntityInsertAdapter<ReadingHistory>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `reading_history` (`id`,`bookId`,`pagesRead`,`timestamp`,`scrollX`,`scrollY`,`zoomLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ReadingHistory) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookId)
      statement.bindLong(3, entity.pagesRead.toLong())
      statement.bindLong(4, entity.timestamp)
      statement.bindLong(5, entity.scrollX.toLong())
      statement.bindLong(6, entity.scrollY.toLong())
      statement.bindDouble(7, entity.zoomLevel.toDouble())
    }
  }

  private val __insertAdapterOfReadingHistoryReplace: EntityInsertAdapter<ReadingHistory> = object : EntityInsertAdapter<ReadingHistory>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `reading_history` (`id`,`bookId`,`pagesRead`,`timestamp`,`scrollX`,`scrollY`,`zoomLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ReadingHistory) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookId)
      statement.bindLong(3, entity.pagesRead.toLong())
      statement.bindLong(4, entity.timestamp)
      statement.bindLong(5, entity.scrollX.toLong())
      statement.bindLong(6, entity.scrollY.toLong())
      statement.bindDouble(7, entity.zoomLevel.toDouble())
    }
  }

  private val __insertAdapterOfReadingProgressIgnore: EntityInsertAdapter<ReadingProgress> = object : EntityInsertAdapter<ReadingProgress>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `reading_progress` (`id`,`bookId`,`path`,`lastPage`,`completed`,`updatedAt`,`anim_dialog_choice`,`totalPages`,`halfRight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ReadingProgress) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookId)
      statement.bindText(3, entity.path)
      statement.bindLong(4, entity.lastPage.toLong())
      statement.bindLong(5, if (entity.completed) 1L else 0L)
      statement.bindLong(6, entity.updatedAt)
      statement.bindLong(7, entity.animDialogChoice.toLong())
      statement.bindLong(8, entity.totalPages.toLong())
      statement.bindLong(9, if (entity.halfRight) 1L else 0L)
    }
  }

  private val __insertAdapterOfReadingProgressReplace: EntityInsertAdapter<ReadingProgress> = object : EntityInsertAdapter<ReadingProgress>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `reading_progress` (`id`,`bookId`,`path`,`lastPage`,`completed`,`updatedAt`,`anim_dialog_choice`,`totalPages`,`halfRight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ReadingProgress) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookId)
      statement.bindText(3, entity.path)
      statement.bindLong(4, entity.lastPage.toLong())
      statement.bindLong(5, if (entity.completed) 1L else 0L)
      statement.bindLong(6, entity.updatedAt)
      statement.bindLong(7, entity.animDialogChoice.toLong())
      statement.bindLong(8, entity.totalPages.toLong())
      statement.bindLong(9, if (entity.halfRight) 1L else 0L)
    }
  }

  private val __insertAdapterOfSmbSourceEntityIgnore: EntityInsertAdapter<SmbSourceEntity> = object : EntityInsertAdapter<SmbSourceEntity>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `SMB_SOURCES` (`ID`,`DISPLAY_NAME`,`HOST`,`PORT`,`EASYTIER_HOST`,`SHARE`,`PATH_PREFIX`,`USERNAME`,`DOMAIN`,`ADDED_AT`,`LAST_OK_AT`,`LAST_ERROR`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: SmbSourceEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.displayName)
      statement.bindText(3, entity.host)
      statement.bindLong(4, entity.port.toLong())
      statement.bindText(5, entity.easytierHost)
      statement.bindText(6, entity.share)
      statement.bindText(7, entity.pathPrefix)
      statement.bindText(8, entity.username)
      statement.bindText(9, entity.domain)
      statement.bindLong(10, entity.addedAt)
      if (entity.lastOkAt == null) statement.bindNull(11) else statement.bindLong(11, entity.lastOkAt)
      if (entity.lastError == null) statement.bindNull(12) else statement.bindText(12, entity.lastError)
    }
  }

  private val __insertAdapterOfSmbSourceEntityReplace: EntityInsertAdapter<SmbSourceEntity> = object : EntityInsertAdapter<SmbSourceEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SMB_SOURCES` (`ID`,`DISPLAY_NAME`,`HOST`,`PORT`,`EASYTIER_HOST`,`SHARE`,`PATH_PREFIX`,`USERNAME`,`DOMAIN`,`ADDED_AT`,`LAST_OK_AT`,`LAST_ERROR`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: SmbSourceEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.displayName)
      statement.bindText(3, entity.host)
      statement.bindLong(4, entity.port.toLong())
      statement.bindText(5, entity.easytierHost)
      statement.bindText(6, entity.share)
      statement.bindText(7, entity.pathPrefix)
      statement.bindText(8, entity.username)
      statement.bindText(9, entity.domain)
      statement.bindLong(10, entity.addedAt)
      if (entity.lastOkAt == null) statement.bindNull(11) else statement.bindLong(11, entity.lastOkAt)
      if (entity.lastError == null) statement.bindNull(12) else statement.bindText(12, entity.lastError)
    }
  }

  private val __insertAdapterOfTagAbort: EntityInsertAdapter<Tag> = object : EntityInsertAdapter<Tag>() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `tags` (`id`,`name`,`color`,`isHidden`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Tag) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.color)
      statement.bindLong(4, if (entity.isHidden) 1L else 0L)
      statement.bindLong(5, entity.sortOrder.toLong())
    }
  }

  private val __deleteAdapterOfTag: EntityDeleteOrUpdateAdapter<Tag> = object : EntityDeleteOrUpdateAdapter<Tag>() {
    override fun createQuery(): String = "DELETE FROM `tags` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Tag) {
      statement.bindLong(1, entity.id)
    }
  }

  private val __insertAdapterOfTagIgnore: EntityInsertAdapter<Tag> = object : EntityInsertAdapter<Tag>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `tags` (`id`,`name`,`color`,`isHidden`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Tag) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.color)
      statement.bindLong(4, if (entity.isHidden) 1L else 0L)
      statement.bindLong(5, entity.sortOrder.toLong())
    }
  }

  private val __insertAdapterOfTagLinkAbort: EntityInsertAdapter<TagLink> = object : EntityInsertAdapter<TagLink>() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `tag_links` (`id`,`tagId`,`bookId`,`source`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: TagLink) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.tagId)
      statement.bindLong(3, entity.bookId)
      statement.bindLong(4, entity.source.toLong())
    }
  }

  private val __deleteAdapterOfTagLink: EntityDeleteOrUpdateAdapter<TagLink> = object : EntityDeleteOrUpdateAdapter<TagLink>() {
    override fun createQuery(): String = "DELETE FROM `tag_links` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: TagLink) {
      statement.bindLong(1, entity.id)
    }
  }

  private val __insertAdapterOfTagLinkIgnore: EntityInsertAdapter<TagLink> = object : EntityInsertAdapter<TagLink>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `tag_links` (`id`,`tagId`,`bookId`,`source`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: TagLink) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.tagId)
      statement.bindLong(3, entity.bookId)
      statement.bindLong(4, entity.source.toLong())
    }
  }

  private val __insertAdapterOfTagLinkReplace: EntityInsertAdapter<TagLink> = object : EntityInsertAdapter<TagLink>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `tag_links` (`id`,`tagId`,`bookId`,`source`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: TagLink) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.tagId)
      statement.bindLong(3, entity.bookId)
      statement.bindLong(4, entity.source.toLong())
    }
  }

  private val __insertAdapterOfTagReplace: EntityInsertAdapter<Tag> = object : EntityInsertAdapter<Tag>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `tags` (`id`,`name`,`color`,`isHidden`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Tag) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.color)
      statement.bindLong(4, if (entity.isHidden) 1L else 0L)
      statement.bindLong(5, entity.sortOrder.toLong())
    }
  }

  private val __insertAdapterOfWebDavSourceEntityIgnore: EntityInsertAdapter<WebDavSourceEntity> = object : EntityInsertAdapter<WebDavSourceEntity>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `WEBDAV_SOURCES` (`ID`,`DISPLAY_NAME`,`BASE_URL`,`EASYTIER_HOST`,`PATH_PREFIX`,`USERNAME`,`ADDED_AT`,`LAST_OK_AT`,`LAST_ERROR`,`NO_COVER_FETCH`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: WebDavSourceEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.displayName)
      statement.bindText(3, entity.baseUrl)
      statement.bindText(4, entity.easytierHost)
      statement.bindText(5, entity.pathPrefix)
      statement.bindText(6, entity.username)
      statement.bindLong(7, entity.addedAt)
      if (entity.lastOkAt == null) statement.bindNull(8) else statement.bindLong(8, entity.lastOkAt)
      if (entity.lastError == null) statement.bindNull(9) else statement.bindText(9, entity.lastError)
      statement.bindLong(10, if (entity.noCoverFetch) 1L else 0L)
    }
  }

  private val __insertAdapterOfWebDavSourceEntityReplace: EntityInsertAdapter<WebDavSourceEntity> = object : EntityInsertAdapter<WebDavSourceEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `WEBDAV_SOURCES` (`ID`,`DISPLAY_NAME`,`BASE_URL`,`EASYTIER_HOST`,`PATH_PREFIX`,`USERNAME`,`ADDED_AT`,`LAST_OK_AT`,`LAST_ERROR`,`NO_COVER_FETCH`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: WebDavSourceEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.displayName)
      statement.bindText(3, entity.baseUrl)
      statement.bindText(4, entity.easytierHost)
      statement.bindText(5, entity.pathPrefix)
      statement.bindText(6, entity.username)
      statement.bindLong(7, entity.addedAt)
      if (entity.lastOkAt == null) statement.bindNull(8) else statement.bindLong(8, entity.lastOkAt)
      if (entity.lastError == null) statement.bindNull(9) else statement.bindText(9, entity.lastError)
      statement.bindLong(10, if (entity.noCoverFetch) 1L else 0L)
    }
  }

  override fun getAllBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAllBooksList(): List<Book> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAllBooksAnyHidden(): List<Book> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAllVisibleBooksList(): List<Book> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 ORDER BY title ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getAllBooksByDateAdded(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books ORDER BY addedAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getAllBooksByName(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books ORDER BY title ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getFavoriteBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isFavorite = 1 ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getFinishedBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE totalPages > 0 AND readPages >= totalPages ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getHiddenBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 1 ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getReadingBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE lastReadAt IS NOT NULL AND (totalPages = 0 OR readPages < totalPages) ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getUnreadBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE (totalPages = 0 OR readPages = 0) AND isFavorite = 0 ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getVisibleBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getVisibleBooksByDateAdded(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL ORDER BY addedAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getVisibleBooksByName(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL ORDER BY title ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getVisibleBooksByProgress(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL ORDER BY CASE WHEN totalPages > 0 THEN cast(readPages as float) / totalPages ELSE 0 END DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getVisibleFavoriteBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND isFavorite = 1 ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getVisibleFinishedBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND totalPages > 0 AND readPages >= totalPages ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getVisibleReadingBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND (readPages > 0 OR lastReadAt IS NOT NULL) AND (totalPages = 0 OR readPages < totalPages) ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getVisibleUnreadBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND readPages = 0 AND lastReadAt IS NULL ORDER BY addedAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun observeTotalBooks(): Flow<Int> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT COUNT(*) FROM manga_books"
    val _stmt = _connection.prepare(_sql)
    try {
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override suspend fun booksWithCustomCover(): List<Book> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE customCoverPath IS NOT NULL"
    val _stmt = _connection.prepare(_sql)
    try {
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getBookById(id: Long): Book? = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE id = ? LIMIT 1"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, id)
      _argIndex++
      readBook(_stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getBookByPath(path: String): Book? = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE filePath = ? LIMIT 1"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, path)
      _argIndex++
      readBook(_stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getBooksByFolderParams(aPrefix: String, dPrefix: String, zPrefix: String): List<Book> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE filePath LIKE ? OR filePath LIKE ? OR filePath LIKE ?"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, aPrefix)
      _argIndex++
      _stmt.bindText(_argIndex, dPrefix)
      _argIndex++
      _stmt.bindText(_argIndex, zPrefix)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun countBooksByFolder(aPrefix: String, dPrefix: String, zPrefix: String): Int = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT COUNT(*) FROM manga_books WHERE filePath LIKE ? OR filePath LIKE ? OR filePath LIKE ?"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, aPrefix)
      _argIndex++
      _stmt.bindText(_argIndex, dPrefix)
      _argIndex++
      _stmt.bindText(_argIndex, zPrefix)
      _argIndex++
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override suspend fun setHiddenByFolderParams(aPrefix: String, dPrefix: String, zPrefix: String, hidden: Boolean) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET isHidden = ? WHERE filePath LIKE ? OR filePath LIKE ? OR filePath LIKE ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, if (hidden) 1L else 0L)
        _argIndex++
        _stmt.bindText(_argIndex, aPrefix)
        _argIndex++
        _stmt.bindText(_argIndex, dPrefix)
        _argIndex++
        _stmt.bindText(_argIndex, zPrefix)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteBooksByFolderParams(aPrefix: String, dPrefix: String, zPrefix: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM manga_books WHERE filePath LIKE ? OR filePath LIKE ? OR filePath LIKE ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, aPrefix)
        _argIndex++
        _stmt.bindText(_argIndex, dPrefix)
        _argIndex++
        _stmt.bindText(_argIndex, zPrefix)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteBooksByFolder(treeUriStr: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM manga_books WHERE filePath LIKE '%' || ? || '%'"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, treeUriStr)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteBookByPath(path: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM manga_books WHERE filePath = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, path)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteBooksByIds(ids: List<Long>) {
    performSuspending(__db, false, true) { _connection ->
      val _sb = StringBuilder()
      _sb.append("DELETE FROM manga_books WHERE id IN (")
      appendPlaceholders(_sb, ids.size)
      _sb.append(")")
      val _sql = _sb.toString()
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        for (_item in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteEmptyMergeVirtualBooks(candidateIds: List<Long>): Int = performSuspending(__db, false, true) { _connection ->
    val _sb = StringBuilder()
    _sb.append("DELETE FROM manga_books WHERE id IN (")
    appendPlaceholders(_sb, candidateIds.size)
    _sb.append(") AND source = 'merged' AND id NOT IN (SELECT DISTINCT mergedParentId FROM manga_books WHERE mergedParentId IS NOT NULL)")
    val _sql = _sb.toString()
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      for (_item in candidateIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
    getTotalChangedRows(_connection)
  }

  override suspend fun getKomgaBookByPath(filePath: String): Book? = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE source = 'komga' AND filePath = ? LIMIT 1"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, filePath)
      _argIndex++
      readBook(_stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getKomgaBookPathsForServer(serverId: String): List<String> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT filePath FROM manga_books WHERE source = 'komga' AND filePath LIKE 'komga:' || ? || ':%'"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, serverId)
      _argIndex++
      buildList { while (_stmt.step()) add(_stmt.getText(0)) }
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getKomgaSeriesVisibleBooks(serverId: String, seriesId: String): List<Book> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE source = 'komga' AND filePath LIKE 'komga:' || ? || ':%' AND seriesId = ? AND isHidden = 0 ORDER BY title ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, serverId)
      _argIndex++
      _stmt.bindText(_argIndex, seriesId)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getOpdsBookByPath(filePath: String): Book? = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE source = 'opds' AND filePath = ? LIMIT 1"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, filePath)
      _argIndex++
      readBook(_stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getOpdsBookPathsForServer(serverId: String): List<String> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT filePath FROM manga_books WHERE source = 'opds' AND filePath LIKE 'opds:' || ? || ':%'"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, serverId)
      _argIndex++
      buildList { while (_stmt.step()) add(_stmt.getText(0)) }
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getOpdsSeriesVisibleBooks(serverId: String, seriesId: String): List<Book> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE source = 'opds' AND filePath LIKE 'opds:' || ? || ':%' AND seriesId = ? AND isHidden = 0 ORDER BY title ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, serverId)
      _argIndex++
      _stmt.bindText(_argIndex, seriesId)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getLocalSeriesVisibleBooks(seriesId: String): List<Book> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE seriesId = ? AND isHidden = 0 ORDER BY title ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, seriesId)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getMergeMembers(parentId: Long): List<Book> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE mergedParentId = ? ORDER BY addedAt ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, parentId)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun setMergedParent(bookIds: List<Long>, parentId: Long?) {
    performSuspending(__db, false, true) { _connection ->
      val _sb = StringBuilder()
      _sb.append("UPDATE manga_books SET mergedParentId = ")
      _sb.append("?")
      _sb.append(" WHERE id IN (")
      appendPlaceholders(_sb, bookIds.size)
      _sb.append(")")
      val _sql = _sb.toString()
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        if (parentId == null) _stmt.bindNull(_argIndex) else _stmt.bindLong(_argIndex, parentId)
        _argIndex++
        for (_item in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getSmbBooks(serverId: Long): List<Book> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE (source = 'smb' AND filePath LIKE 'smb:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'smb:' || ? || ':%')"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, serverId)
      _argIndex++
      _stmt.bindLong(_argIndex, serverId)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getWebDavBooks(serverId: Long): List<Book> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE (source = 'webdav' AND filePath LIKE 'webdav:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'webdav:' || ? || ':%')"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, serverId)
      _argIndex++
      _stmt.bindLong(_argIndex, serverId)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun setSmbBooksHidden(serverId: Long, hidden: Boolean) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET isHidden = ? WHERE (source = 'smb' AND filePath LIKE 'smb:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'smb:' || ? || ':%')"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, if (hidden) 1L else 0L)
        _argIndex++
        _stmt.bindLong(_argIndex, serverId)
        _argIndex++
        _stmt.bindLong(_argIndex, serverId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun setWebDavBooksHidden(serverId: Long, hidden: Boolean) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET isHidden = ? WHERE (source = 'webdav' AND filePath LIKE 'webdav:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'webdav:' || ? || ':%')"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, if (hidden) 1L else 0L)
        _argIndex++
        _stmt.bindLong(_argIndex, serverId)
        _argIndex++
        _stmt.bindLong(_argIndex, serverId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun setKomgaBooksHidden(serverId: String, hidden: Boolean) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET isHidden = ? WHERE source = 'komga' AND filePath LIKE 'komga:' || ? || ':%'"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, if (hidden) 1L else 0L)
        _argIndex++
        _stmt.bindText(_argIndex, serverId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun setOpdsBooksHidden(serverId: String, hidden: Boolean) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET isHidden = ? WHERE source = 'opds' AND filePath LIKE 'opds:' || ? || ':%'"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, if (hidden) 1L else 0L)
        _argIndex++
        _stmt.bindText(_argIndex, serverId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteSmbBooks(serverId: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM manga_books WHERE (source = 'smb' AND filePath LIKE 'smb:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'smb:' || ? || ':%')"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, serverId)
        _argIndex++
        _stmt.bindLong(_argIndex, serverId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteWebDavBooks(serverId: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM manga_books WHERE (source = 'webdav' AND filePath LIKE 'webdav:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'webdav:' || ? || ':%')"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, serverId)
        _argIndex++
        _stmt.bindLong(_argIndex, serverId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteKomgaBooks(serverId: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM manga_books WHERE source = 'komga' AND filePath LIKE 'komga:' || ? || ':%'"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, serverId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteOpdsBooks(serverId: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM manga_books WHERE source = 'opds' AND filePath LIKE 'opds:' || ? || ':%'"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, serverId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun countSmbHiddenBooks(serverId: Long): Int = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT COUNT(*) FROM manga_books WHERE ((source = 'smb' AND filePath LIKE 'smb:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'smb:' || ? || ':%')) AND isHidden = 1"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, serverId)
      _argIndex++
      _stmt.bindLong(_argIndex, serverId)
      _argIndex++
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override suspend fun countWebDavHiddenBooks(serverId: Long): Int = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT COUNT(*) FROM manga_books WHERE ((source = 'webdav' AND filePath LIKE 'webdav:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'webdav:' || ? || ':%')) AND isHidden = 1"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, serverId)
      _argIndex++
      _stmt.bindLong(_argIndex, serverId)
      _argIndex++
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override suspend fun countKomgaHiddenBooks(serverId: String): Int = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT COUNT(*) FROM manga_books WHERE source = 'komga' AND filePath LIKE 'komga:' || ? || ':%' AND isHidden = 1"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, serverId)
      _argIndex++
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override suspend fun countOpdsHiddenBooks(serverId: String): Int = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT COUNT(*) FROM manga_books WHERE source = 'opds' AND filePath LIKE 'opds:' || ? || ':%' AND isHidden = 1"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, serverId)
      _argIndex++
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override suspend fun countAll(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT COUNT(*) FROM manga_books"
    val _stmt = _connection.prepare(_sql)
    try {
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override suspend fun countHidden(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT COUNT(*) FROM manga_books WHERE isHidden = 1"
    val _stmt = _connection.prepare(_sql)
    try {
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override suspend fun countReadBooks(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT COUNT(*) FROM manga_books WHERE readPages > 0"
    val _stmt = _connection.prepare(_sql)
    try {
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override suspend fun countTotalPages(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT COALESCE(SUM(totalPages), 0) FROM manga_books"
    val _stmt = _connection.prepare(_sql)
    try {
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAllFileTypes(): List<String> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT DISTINCT fileType FROM manga_books WHERE isHidden = 0"
    val _stmt = _connection.prepare(_sql)
    try {
      buildList { while (_stmt.step()) add(_stmt.getText(0)) }
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertBook(book: Book): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookReplace.insertAndReturnId(_connection, book)
  }

  override suspend fun insertBooks(books: List<Book>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookReplace.insertAndReturnIdsList(_connection, books)
  }

  override suspend fun insertBooksBatch(books: List<Book>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookIgnore.insertAndReturnIdsList(_connection, books)
  }

  override suspend fun updateBook(book: Book) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfBook.handle(_connection, book)
    }
  }

  override suspend fun deleteBook(book: Book) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfBook.handle(_connection, book)
    }
  }

  override suspend fun setHidden(bookId: Long, hidden: Boolean) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET isHidden = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, if (hidden) 1L else 0L)
        _argIndex++
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun setHiddenAll(hidden: Boolean) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET isHidden = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, if (hidden) 1L else 0L)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun setFavorite(bookId: Long, favorite: Boolean) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET isFavorite = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, if (favorite) 1L else 0L)
        _argIndex++
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateBookShelfFlags(id: Long, isFavorite: Boolean, isHidden: Boolean) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET isFavorite = ?, isHidden = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, if (isFavorite) 1L else 0L)
        _argIndex++
        _stmt.bindLong(_argIndex, if (isHidden) 1L else 0L)
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateBookAggregate(id: Long, readPages: Int, lastReadAt: Long?) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET readPages = ?, lastReadAt = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, readPages.toLong())
        _argIndex++
        if (lastReadAt == null) _stmt.bindNull(_argIndex) else _stmt.bindLong(_argIndex, lastReadAt)
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateReadingProgress(id: Long, pages: Int, timestamp: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET readPages = ?, lastReadAt = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, pages.toLong())
        _argIndex++
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateBookCoverPath(id: Long, coverPath: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET coverPath = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, coverPath)
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateBookCustomCover(bookId: Long, customCoverPath: String?) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET customCoverPath = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        if (customCoverPath == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, customCoverPath)
        _argIndex++
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateBookCustomCoverPath(id: Long, path: String?) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET customCoverPath = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        if (path == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, path)
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateBookTitle(id: Long, title: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET customTitle = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, title)
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearCustomTitle(id: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET customTitle = NULL WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateSeriesInfo(id: Long, seriesId: String, seriesName: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET seriesId = ?, seriesName = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, seriesId)
        _argIndex++
        _stmt.bindText(_argIndex, seriesName)
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateKomgaSeriesInfo(id: Long, seriesId: String, seriesName: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET seriesId = ?, seriesName = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, seriesId)
        _argIndex++
        _stmt.bindText(_argIndex, seriesName)
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun rehomeBookToLocal(id: Long, filePath: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET originalPath = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, filePath)
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun restoreBookToRemote(id: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE manga_books SET originalPath = NULL WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun searchBooks(query: String): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE title LIKE '%' || ? || '%' ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, query)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun searchByType(query: String, type: String): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND fileType = ? AND title LIKE '%' || ? || '%' ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, type)
      _argIndex++
      _stmt.bindText(_argIndex, query)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun searchVisibleBooks(query: String): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books", "tag_links", "tags")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND (title LIKE '%' || ? || '%' OR id IN (SELECT tl.bookId FROM tag_links tl INNER JOIN tags t ON tl.tagId = t.id WHERE t.name LIKE '%' || ? || '%')) ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, query)
      _argIndex++
      _stmt.bindText(_argIndex, query)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun searchFavoriteBooks(query: String): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND isFavorite = 1 AND title LIKE '%' || ? || '%' ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, query)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun searchFinishedBooks(query: String): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND totalPages > 0 AND readPages >= totalPages AND title LIKE '%' || ? || '%' ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, query)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun searchReadingBooks(query: String): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND (readPages > 0 OR lastReadAt IS NOT NULL) AND title LIKE '%' || ? || '%' ORDER BY lastReadAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, query)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun searchUnreadBooks(query: String): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { _connection ->
    val _sql = "SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND readPages = 0 AND lastReadAt IS NULL AND title LIKE '%' || ? || '%' ORDER BY addedAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, query)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun exportAllBooksAggregate(): List<BookAggregateRow> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT id, readPages, lastReadAt, filePath, customCoverPath FROM manga_books"
    val _stmt = _connection.prepare(_sql)
    try {
      readBookAggregateRow(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun exportAllBooksShelfFlags(): List<BookShelfFlagsRow> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT id, isFavorite, isHidden FROM manga_books"
    val _stmt = _connection.prepare(_sql)
    try {
      readBookShelfFlagsRow(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getAllFolders(): Flow<List<Folder>> = createFlow(__db, false, arrayOf("imported_folders")) { _connection ->
    val _sql = "SELECT * FROM imported_folders ORDER BY displayName"
    val _stmt = _connection.prepare(_sql)
    try {
      readFolder(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAllFoldersList(): List<Folder> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM imported_folders ORDER BY displayName"
    val _stmt = _connection.prepare(_sql)
    try {
      readFolder(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getFolderByUri(uri: String): Folder? = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM imported_folders WHERE treeUri = ? LIMIT 1"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, uri)
      _argIndex++
      readFolder(_stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertFolder(folder: Folder): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFolderReplace.insertAndReturnId(_connection, folder)
  }

  override suspend fun updateFolder(folder: Folder) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfFolder.handle(_connection, folder)
    }
  }

  override suspend fun deleteFolder(folder: Folder) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfFolder.handle(_connection, folder)
    }
  }

  override suspend fun exportAllImportedFolders(): List<Folder> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM imported_folders"
    val _stmt = _connection.prepare(_sql)
    try {
      readFolder(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertImportedFoldersIgnore(items: List<Folder>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFolderIgnore.insert(_connection, items)
    }
  }

  override suspend fun insertImportedFoldersReplace(items: List<Folder>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFolderReplace.insert(_connection, items)
    }
  }

  override suspend fun clearAllImportedFolders() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM imported_folders"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun insertHistory(history: ReadingHistory) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfReadingHistoryAbort.insert(_connection, history)
    }
  }

  override fun getBookHistory(bookId: Long): Flow<List<ReadingHistory>> = createFlow(__db, false, arrayOf("reading_history")) { _connection ->
    val _sql = "SELECT * FROM reading_history WHERE bookId = ? ORDER BY timestamp DESC LIMIT 10"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookId)
      _argIndex++
      readReadingHistory(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getHistoryForBooks(bookIds: List<Long>): List<ReadingHistory> = performSuspending(__db, true, false) { _connection ->
    val _sb = StringBuilder()
    _sb.append("SELECT * FROM reading_history WHERE bookId IN (")
    appendPlaceholders(_sb, bookIds.size)
    _sb.append(")")
    val _sql = _sb.toString()
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      for (_item in bookIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      readReadingHistory(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getHistoryPage(limit: Int, offset: Int): List<ReadingHistory> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM reading_history ORDER BY timestamp DESC LIMIT ? OFFSET ?"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex++
      _stmt.bindLong(_argIndex, offset.toLong())
      _argIndex++
      readReadingHistory(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteHistoryByIds(ids: List<Long>) {
    performSuspending(__db, false, true) { _connection ->
      val _sb = StringBuilder()
      _sb.append("DELETE FROM reading_history WHERE id IN (")
      appendPlaceholders(_sb, ids.size)
      _sb.append(")")
      val _sql = _sb.toString()
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        for (_item in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteHistoryForBookIds(bookIds: List<Long>) {
    performSuspending(__db, false, true) { _connection ->
      val _sb = StringBuilder()
      _sb.append("DELETE FROM reading_history WHERE bookId IN (")
      appendPlaceholders(_sb, bookIds.size)
      _sb.append(")")
      val _sql = _sb.toString()
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        for (_item in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun exportAllHistory(): List<ReadingHistory> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM reading_history"
    val _stmt = _connection.prepare(_sql)
    try {
      readReadingHistory(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertHistoryIgnore(items: List<ReadingHistory>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfReadingHistoryIgnore.insert(_connection, items)
    }
  }

  override suspend fun insertHistoryReplace(items: List<ReadingHistory>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfReadingHistoryReplace.insert(_connection, items)
    }
  }

  override suspend fun clearAllHistory() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM reading_history"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun totalPagesRead(): Int? = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT SUM(pagesRead) FROM reading_history"
    val _stmt = _connection.prepare(_sql)
    try {
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
    } finally {
      _stmt.close()
    }
  }

  override suspend fun uniqueBooksRead(): Int? = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT COUNT(DISTINCT bookId) FROM reading_history"
    val _stmt = _connection.prepare(_sql)
    try {
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
    } finally {
      _stmt.close()
    }
  }

  override fun getAllBookshelves(): Flow<List<Bookshelf>> = createFlow(__db, false, arrayOf("bookshelves")) { _connection ->
    val _sql = "SELECT * FROM bookshelves ORDER BY sortOrder ASC, createdAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBookshelf(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAllBookshelvesList(): List<Bookshelf> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM bookshelves ORDER BY sortOrder ASC, createdAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBookshelf(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getVisibleBookshelves(): Flow<List<Bookshelf>> = createFlow(__db, false, arrayOf("bookshelves")) { _connection ->
    val _sql = "SELECT * FROM bookshelves WHERE isHidden = 0 ORDER BY sortOrder ASC, createdAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBookshelf(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getVisibleBookshelvesList(): List<Bookshelf> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM bookshelves WHERE isHidden = 0 ORDER BY sortOrder ASC, createdAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBookshelf(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getHiddenBookshelvesList(): List<Bookshelf> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM bookshelves WHERE isHidden = 1 ORDER BY sortOrder ASC, createdAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readBookshelf(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertBookshelf(bookshelf: Bookshelf): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookshelfAbort.insertAndReturnId(_connection, bookshelf)
  }

  override suspend fun updateBookshelf(bookshelf: Bookshelf) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfBookshelf.handle(_connection, bookshelf)
    }
  }

  override suspend fun deleteBookshelf(bookshelf: Bookshelf) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfBookshelf.handle(_connection, bookshelf)
    }
  }

  override suspend fun deleteBookshelvesByIds(ids: List<Long>) {
    performSuspending(__db, false, true) { _connection ->
      val _sb = StringBuilder()
      _sb.append("DELETE FROM bookshelves WHERE id IN (")
      appendPlaceholders(_sb, ids.size)
      _sb.append(")")
      val _sql = _sb.toString()
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        for (_item in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateBookshelfSort(id: Long, sortOrder: Int) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE bookshelves SET sortOrder = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, sortOrder.toLong())
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun setBookshelfHidden(id: Long, hidden: Boolean) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE bookshelves SET isHidden = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, if (hidden) 1L else 0L)
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun setBookshelvesHiddenBatch(ids: List<Long>, hidden: Boolean) {
    performSuspending(__db, false, true) { _connection ->
      val _sb = StringBuilder()
      _sb.append("UPDATE bookshelves SET isHidden = ")
      _sb.append("?")
      _sb.append(" WHERE id IN (")
      appendPlaceholders(_sb, ids.size)
      _sb.append(")")
      val _sql = _sb.toString()
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, if (hidden) 1L else 0L)
        _argIndex++
        for (_item in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun insertBookshelfItem(item: BookshelfItem): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookshelfItemAbort.insertAndReturnId(_connection, item)
  }

  override suspend fun deleteBookshelfItem(item: BookshelfItem) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfBookshelfItem.handle(_connection, item)
    }
  }

  override fun getBooksInShelf(bookshelfId: Long): Flow<List<BookshelfItem>> = createFlow(__db, false, arrayOf("bookshelf_items")) { _connection ->
    val _sql = "SELECT * FROM bookshelf_items WHERE bookshelfId = ?"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookshelfId)
      _argIndex++
      readBookshelfItem(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getBooksInShelfList(bookshelfId: Long): List<BookshelfItem> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM bookshelf_items WHERE bookshelfId = ?"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookshelfId)
      _argIndex++
      readBookshelfItem(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getBooksByShelf(bookshelfId: Long): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books", "bookshelf_items")) { _connection ->
    val _sql = "SELECT b.* FROM manga_books b INNER JOIN bookshelf_items bi ON b.id = bi.bookId WHERE bi.bookshelfId = ? AND b.mergedParentId IS NULL ORDER BY COALESCE(b.customTitle, b.title) ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookshelfId)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getShelvesForBook(bookId: Long): List<BookshelfItem> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM bookshelf_items WHERE bookId = ?"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookId)
      _argIndex++
      readBookshelfItem(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getShelfItemsForBooks(bookIds: List<Long>): List<BookshelfItem> = performSuspending(__db, true, false) { _connection ->
    val _sb = StringBuilder()
    _sb.append("SELECT * FROM bookshelf_items WHERE bookId IN (")
    appendPlaceholders(_sb, bookIds.size)
    _sb.append(")")
    val _sql = _sb.toString()
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      for (_item in bookIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      readBookshelfItem(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getUniqueBookIdsFromShelves(sourceIds: List<Long>, targetId: Long): List<Long> = performSuspending(__db, true, false) { _connection ->
    val _sb = StringBuilder()
    _sb.append("SELECT DISTINCT bookId FROM bookshelf_items WHERE bookshelfId IN (")
    appendPlaceholders(_sb, sourceIds.size)
    _sb.append(") AND bookId NOT IN (SELECT bookId FROM bookshelf_items WHERE bookshelfId = ")
    _sb.append("?")
    _sb.append(")")
    val _sql = _sb.toString()
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      for (_item in sourceIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      _stmt.bindLong(_argIndex, targetId)
      _argIndex++
      buildList { while (_stmt.step()) add(_stmt.getLong(0)) }
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteItemsInShelves(sourceIds: List<Long>) {
    performSuspending(__db, false, true) { _connection ->
      val _sb = StringBuilder()
      _sb.append("DELETE FROM bookshelf_items WHERE bookshelfId IN (")
      appendPlaceholders(_sb, sourceIds.size)
      _sb.append(")")
      val _sql = _sb.toString()
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        for (_item in sourceIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteShelfItemsForBookIds(bookIds: List<Long>) {
    performSuspending(__db, false, true) { _connection ->
      val _sb = StringBuilder()
      _sb.append("DELETE FROM bookshelf_items WHERE bookId IN (")
      appendPlaceholders(_sb, bookIds.size)
      _sb.append(")")
      val _sql = _sb.toString()
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        for (_item in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun removeBooksFromAllShelves(bookIds: List<Long>) {
    performSuspending(__db, false, true) { _connection ->
      val _sb = StringBuilder()
      _sb.append("DELETE FROM bookshelf_items WHERE bookId IN (")
      appendPlaceholders(_sb, bookIds.size)
      _sb.append(")")
      val _sql = _sb.toString()
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        for (_item in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun removeBookFromShelf(bookshelfId: Long, bookId: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM bookshelf_items WHERE bookshelfId = ? AND bookId = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, bookshelfId)
        _argIndex++
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun exportAllBookshelves(): List<Bookshelf> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM bookshelves"
    val _stmt = _connection.prepare(_sql)
    try {
      readBookshelf(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun exportAllBookshelfItems(): List<BookshelfItem> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM bookshelf_items"
    val _stmt = _connection.prepare(_sql)
    try {
      readBookshelfItem(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertBookshelvesIgnore(items: List<Bookshelf>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBookshelfIgnore.insert(_connection, items)
    }
  }

  override suspend fun insertBookshelvesReplace(items: List<Bookshelf>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBookshelfReplace.insert(_connection, items)
    }
  }

  override suspend fun insertBookshelfItemsIgnore(items: List<BookshelfItem>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBookshelfItemIgnore.insert(_connection, items)
    }
  }

  override suspend fun insertBookshelfItemsReplace(items: List<BookshelfItem>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBookshelfItemReplace.insert(_connection, items)
    }
  }

  override suspend fun clearAllBookshelves() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM bookshelves"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearAllBookshelfItems() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM bookshelf_items"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getAllTags(): Flow<List<Tag>> = createFlow(__db, false, arrayOf("tags")) { _connection ->
    val _sql = "SELECT * FROM tags ORDER BY name ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      readTag(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAllTagsList(): List<Tag> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM tags ORDER BY name ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      readTag(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getAllTagsWithCounts(): Flow<List<TagWithCount>> = createFlow(__db, false, arrayOf("tag_links", "tags")) { _connection ->
    val _sql = "SELECT t.*, (SELECT COUNT(*) FROM tag_links tl WHERE tl.tagId = t.id) AS bookCount FROM tags t ORDER BY t.isHidden ASC, t.name COLLATE NOCASE ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      readTagWithCount(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getTagsWithCounts(): Flow<List<TagWithCount>> = createFlow(__db, false, arrayOf("tag_links", "tags")) { _connection ->
    val _sql = "SELECT t.*, (SELECT COUNT(*) FROM tag_links tl WHERE tl.tagId = t.id) AS bookCount FROM tags t WHERE t.isHidden = 0 ORDER BY t.name COLLATE NOCASE ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      readTagWithCount(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getTopTags(limit: Int): Flow<List<TagWithCount>> = createFlow(__db, false, arrayOf("tag_links", "tags")) { _connection ->
    val _sql = "SELECT t.*, (SELECT COUNT(*) FROM tag_links tl WHERE tl.tagId = t.id) AS bookCount FROM tags t WHERE t.isHidden = 0 ORDER BY bookCount DESC, t.name COLLATE NOCASE ASC LIMIT ?"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex++
      readTagWithCount(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun findTagByName(name: String): Tag? = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM tags WHERE name = ? LIMIT 1"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, name)
      _argIndex++
      readTag(_stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun searchTags(q: String): List<Tag> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM tags WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, q)
      _argIndex++
      readTag(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getMaxTagSort(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT COALESCE(MAX(sortOrder), 0) FROM tags"
    val _stmt = _connection.prepare(_sql)
    try {
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertTag(tag: Tag): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTagAbort.insertAndReturnId(_connection, tag)
  }

  override suspend fun insertTagIfAbsent(tag: Tag): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTagIgnore.insertAndReturnId(_connection, tag)
  }

  override suspend fun deleteTag(tag: Tag) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfTag.handle(_connection, tag)
    }
  }

  override suspend fun deleteTagsByIds(ids: List<Long>) {
    performSuspending(__db, false, true) { _connection ->
      val _sb = StringBuilder()
      _sb.append("DELETE FROM tags WHERE id IN (")
      appendPlaceholders(_sb, ids.size)
      _sb.append(")")
      val _sql = _sb.toString()
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        for (_item in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun renameTag(id: Long, name: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE tags SET name = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, name)
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun setTagColor(id: Long, color: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE tags SET color = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, color)
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun setTagHidden(id: Long, hidden: Boolean) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE tags SET isHidden = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, if (hidden) 1L else 0L)
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateTagSort(id: Long, sortOrder: Int) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE tags SET sortOrder = ? WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, sortOrder.toLong())
        _argIndex++
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun countBooksInTag(tagId: Long): Int = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT COUNT(*) FROM tag_links WHERE tagId = ?"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, tagId)
      _argIndex++
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertTagLink(link: TagLink): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTagLinkAbort.insertAndReturnId(_connection, link)
  }

  override suspend fun linkTag(link: TagLink): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTagLinkIgnore.insertAndReturnId(_connection, link)
  }

  override suspend fun deleteTagLink(link: TagLink) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfTagLink.handle(_connection, link)
    }
  }

  override suspend fun deleteTagLinkByTagAndBook(tagId: Long, bookId: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM tag_links WHERE tagId = ? AND bookId = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, tagId)
        _argIndex++
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteTagLinksForBookIds(bookIds: List<Long>) {
    performSuspending(__db, false, true) { _connection ->
      val _sb = StringBuilder()
      _sb.append("DELETE FROM tag_links WHERE bookId IN (")
      appendPlaceholders(_sb, bookIds.size)
      _sb.append(")")
      val _sql = _sb.toString()
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        for (_item in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteAutoTagsForBook(bookId: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM tag_links WHERE bookId = ? AND source = 0"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun removeAllTagsFromBook(bookId: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM tag_links WHERE bookId = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun markTagManual(tagId: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE tag_links SET source = 1 WHERE tagId = ? AND source = 0"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, tagId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getLinksForTags(tagIds: List<Long>): List<TagLink> = performSuspending(__db, true, false) { _connection ->
    val _sb = StringBuilder()
    _sb.append("SELECT * FROM tag_links WHERE tagId IN (")
    appendPlaceholders(_sb, tagIds.size)
    _sb.append(")")
    val _sql = _sb.toString()
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      for (_item in tagIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      readTagLink(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getTagLinksForBooks(bookIds: List<Long>): List<TagLink> = performSuspending(__db, true, false) { _connection ->
    val _sb = StringBuilder()
    _sb.append("SELECT * FROM tag_links WHERE bookId IN (")
    appendPlaceholders(_sb, bookIds.size)
    _sb.append(")")
    val _sql = _sb.toString()
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      for (_item in bookIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      readTagLink(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getTagsForBook(bookId: Long): Flow<List<Tag>> = createFlow(__db, false, arrayOf("tags", "tag_links")) { _connection ->
    val _sql = "SELECT t.* FROM tags t INNER JOIN tag_links tl ON t.id = tl.tagId WHERE tl.bookId = ?"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookId)
      _argIndex++
      readTag(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getTagsForBookList(bookId: Long): List<Tag> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT t.* FROM tags t INNER JOIN tag_links tl ON t.id = tl.tagId WHERE tl.bookId = ?"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookId)
      _argIndex++
      readTag(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getTagsForBookWithSource(bookId: Long): List<TagWithSource> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT t.*, tl.source AS linkSource FROM tags t INNER JOIN tag_links tl ON t.id = tl.tagId WHERE tl.bookId = ? ORDER BY t.name COLLATE NOCASE ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookId)
      _argIndex++
      readTagWithSource(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getBooksByTag(tagId: Long): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books", "tag_links")) { _connection ->
    val _sql = "SELECT b.* FROM manga_books b INNER JOIN tag_links tl ON b.id = tl.bookId WHERE tl.tagId = ? AND b.isHidden = 0 AND b.mergedParentId IS NULL ORDER BY COALESCE(b.customTitle, b.title) ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, tagId)
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getBooksByTagsOr(tagIds: List<Long>): List<Book> = performSuspending(__db, true, false) { _connection ->
    val _sb = StringBuilder()
    _sb.append("SELECT DISTINCT b.* FROM manga_books b INNER JOIN tag_links tl ON b.id = tl.bookId WHERE b.isHidden = 0 AND b.mergedParentId IS NULL AND tl.tagId IN (")
    appendPlaceholders(_sb, tagIds.size)
    _sb.append(")")
    val _sql = _sb.toString()
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      for (_item in tagIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getBooksByTagsAnd(tagIds: List<Long>, n: Int): List<Book> = performSuspending(__db, true, false) { _connection ->
    val _sb = StringBuilder()
    _sb.append("SELECT b.* FROM manga_books b INNER JOIN tag_links tl ON b.id = tl.bookId WHERE b.isHidden = 0 AND b.mergedParentId IS NULL AND tl.tagId IN (")
    appendPlaceholders(_sb, tagIds.size)
    _sb.append(") GROUP BY b.id HAVING COUNT(DISTINCT tl.tagId) = ")
    _sb.append("?")
    _sb.append("")
    val _sql = _sb.toString()
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      for (_item in tagIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      _stmt.bindLong(_argIndex, n.toLong())
      _argIndex++
      readBook(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun exportAllTags(): List<Tag> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM tags"
    val _stmt = _connection.prepare(_sql)
    try {
      readTag(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun exportAllTagLinks(): List<TagLink> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM tag_links"
    val _stmt = _connection.prepare(_sql)
    try {
      readTagLink(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertTagsIgnore(items: List<Tag>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfTagIgnore.insert(_connection, items)
    }
  }

  override suspend fun insertTagsReplace(items: List<Tag>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfTagReplace.insert(_connection, items)
    }
  }

  override suspend fun insertTagLinksIgnore(items: List<TagLink>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfTagLinkIgnore.insert(_connection, items)
    }
  }

  override suspend fun insertTagLinksReplace(items: List<TagLink>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfTagLinkReplace.insert(_connection, items)
    }
  }

  override suspend fun clearAllTags() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM tags"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearAllTagLinks() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM tag_links"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getProgress(bookId: Long, path: String): ReadingProgress? = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM reading_progress WHERE bookId = ? AND path = ? LIMIT 1"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookId)
      _argIndex++
      _stmt.bindText(_argIndex, path)
      _argIndex++
      readReadingProgress(_stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAllProgressForBook(bookId: Long): List<ReadingProgress> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM reading_progress WHERE bookId = ? AND updatedAt > 0 ORDER BY updatedAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookId)
      _argIndex++
      readReadingProgress(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getProgressForBooks(bookIds: List<Long>): List<ReadingProgress> = performSuspending(__db, true, false) { _connection ->
    val _sb = StringBuilder()
    _sb.append("SELECT * FROM reading_progress WHERE bookId IN (")
    appendPlaceholders(_sb, bookIds.size)
    _sb.append(")")
    val _sql = _sb.toString()
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      for (_item in bookIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      readReadingProgress(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override fun getLastReading(): Flow<ReadingProgress?> = createFlow(__db, false, arrayOf("reading_progress", "manga_books")) { _connection ->
    val _sql = "SELECT p.* FROM reading_progress p INNER JOIN manga_books b ON b.id = p.bookId WHERE b.isHidden = 0 ORDER BY p.updatedAt DESC LIMIT 1"
    val _stmt = _connection.prepare(_sql)
    try {
      readReadingProgress(_stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getProgressHistoryPage(limit: Int, offset: Int): List<ProgressHistoryRow> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT p.bookId AS bookId, p.path AS chPath, COALESCE(b.customTitle, b.title) AS bookTitle, b.coverPath AS coverPath, p.lastPage AS lastPage, p.totalPages AS totalPages, p.updatedAt AS updatedAt, p.completed AS completed FROM reading_progress p LEFT JOIN manga_books b ON b.id = p.bookId WHERE p.updatedAt > 0 ORDER BY p.updatedAt DESC LIMIT ? OFFSET ?"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex++
      _stmt.bindLong(_argIndex, offset.toLong())
      _argIndex++
      readProgressHistoryRow(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun searchVisibleProgressPaths(query: String): List<String> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT p.path FROM reading_progress p INNER JOIN manga_books b ON b.id = p.bookId WHERE b.isHidden = 0 AND p.updatedAt > 0 AND p.path LIKE '%' || ? || '%' ORDER BY p.updatedAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, query)
      _argIndex++
      buildList { while (_stmt.step()) add(_stmt.getText(0)) }
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAnimDialogChoice(bookId: Long, path: String): Int? = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT anim_dialog_choice FROM reading_progress WHERE bookId = ? AND path = ? LIMIT 1"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookId)
      _argIndex++
      _stmt.bindText(_argIndex, path)
      _argIndex++
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
    } finally {
      _stmt.close()
    }
  }

  override suspend fun setAnimDialogChoice(bookId: Long, path: String, choice: Int) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE reading_progress SET anim_dialog_choice = ? WHERE bookId = ? AND path = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, choice.toLong())
        _argIndex++
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.bindText(_argIndex, path)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateProgress(bookId: Long, path: String, lastPage: Int, completed: Boolean, updatedAt: Long, totalPages: Int) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE reading_progress SET lastPage = ?, completed = ?, updatedAt = ?, totalPages = max(totalPages, ?) WHERE bookId = ? AND path = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, lastPage.toLong())
        _argIndex++
        _stmt.bindLong(_argIndex, if (completed) 1L else 0L)
        _argIndex++
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex++
        _stmt.bindLong(_argIndex, totalPages.toLong())
        _argIndex++
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.bindText(_argIndex, path)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun insertOrIgnoreProgress(bookId: Long, path: String, lastPage: Int, completed: Boolean, updatedAt: Long, totalPages: Int) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "INSERT OR IGNORE INTO reading_progress(bookId, path, lastPage, completed, updatedAt, anim_dialog_choice, totalPages) VALUES (?, ?, ?, ?, ?, 0, ?)"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.bindText(_argIndex, path)
        _argIndex++
        _stmt.bindLong(_argIndex, lastPage.toLong())
        _argIndex++
        _stmt.bindLong(_argIndex, if (completed) 1L else 0L)
        _argIndex++
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex++
        _stmt.bindLong(_argIndex, totalPages.toLong())
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun preinsertProgressIfAbsent(bookId: Long, path: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "INSERT OR IGNORE INTO reading_progress(bookId, path, lastPage, completed, updatedAt, anim_dialog_choice) VALUES (?, ?, 0, 0, 0, 0)"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.bindText(_argIndex, path)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateProgressHalfRight(bookId: Long, path: String, halfRight: Boolean, updatedAt: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE reading_progress SET halfRight = ?, updatedAt = ? WHERE bookId = ? AND path = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, if (halfRight) 1L else 0L)
        _argIndex++
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex++
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.bindText(_argIndex, path)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun hideProgress(bookId: Long, path: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE reading_progress SET updatedAt = 0 WHERE bookId = ? AND path = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.bindText(_argIndex, path)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun hideAllProgress() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE reading_progress SET updatedAt = 0"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteProgress(bookId: Long, path: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM reading_progress WHERE bookId = ? AND path = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.bindText(_argIndex, path)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearProgress(bookId: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM reading_progress WHERE bookId = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteProgressForBookIds(bookIds: List<Long>) {
    performSuspending(__db, false, true) { _connection ->
      val _sb = StringBuilder()
      _sb.append("DELETE FROM reading_progress WHERE bookId IN (")
      appendPlaceholders(_sb, bookIds.size)
      _sb.append(")")
      val _sql = _sb.toString()
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        for (_item in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun insertProgressFull(row: ReadingProgress) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfReadingProgressReplace.insert(_connection, row)
    }
  }

  override suspend fun exportAllProgress(): List<ReadingProgress> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM reading_progress"
    val _stmt = _connection.prepare(_sql)
    try {
      readReadingProgress(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertProgressIgnore(items: List<ReadingProgress>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfReadingProgressIgnore.insert(_connection, items)
    }
  }

  override suspend fun insertProgressReplace(items: List<ReadingProgress>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfReadingProgressReplace.insert(_connection, items)
    }
  }

  override suspend fun clearAllProgress() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM reading_progress"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun insertBookmark(b: Bookmark): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookmarkAbort.insertAndReturnId(_connection, b)
  }

  override suspend fun getBookmark(bookId: Long, chapterPath: String, page: Int): Bookmark? = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM bookmarks WHERE bookId = ? AND chapterPath = ? AND page = ? LIMIT 1"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookId)
      _argIndex++
      _stmt.bindText(_argIndex, chapterPath)
      _argIndex++
      _stmt.bindLong(_argIndex, page.toLong())
      _argIndex++
      readBookmark(_stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getBookmarksForBook(bookId: Long): List<Bookmark> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM bookmarks WHERE bookId = ? ORDER BY chapterPath ASC, page ASC"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookId)
      _argIndex++
      readBookmark(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getBookmarksForBooks(bookIds: List<Long>): List<Bookmark> = performSuspending(__db, true, false) { _connection ->
    val _sb = StringBuilder()
    _sb.append("SELECT * FROM bookmarks WHERE bookId IN (")
    appendPlaceholders(_sb, bookIds.size)
    _sb.append(")")
    val _sql = _sb.toString()
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      for (_item in bookIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      readBookmark(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun countBookmark(bookId: Long, chapterPath: String, page: Int): Int = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT COUNT(*) FROM bookmarks WHERE bookId = ? AND chapterPath = ? AND page = ?"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, bookId)
      _argIndex++
      _stmt.bindText(_argIndex, chapterPath)
      _argIndex++
      _stmt.bindLong(_argIndex, page.toLong())
      _argIndex++
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteBookmark(bookId: Long, chapterPath: String, page: Int) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM bookmarks WHERE bookId = ? AND chapterPath = ? AND page = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.bindText(_argIndex, chapterPath)
        _argIndex++
        _stmt.bindLong(_argIndex, page.toLong())
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateBookmarkNote(bookId: Long, chapterPath: String, page: Int, note: String?) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "UPDATE bookmarks SET note = ? WHERE bookId = ? AND chapterPath = ? AND page = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        if (note == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, note)
        _argIndex++
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.bindText(_argIndex, chapterPath)
        _argIndex++
        _stmt.bindLong(_argIndex, page.toLong())
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun exportAllBookmarks(): List<Bookmark> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM bookmarks"
    val _stmt = _connection.prepare(_sql)
    try {
      readBookmark(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertBookmarksIgnore(items: List<Bookmark>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBookmarkIgnore.insert(_connection, items)
    }
  }

  override suspend fun insertBookmarksReplace(items: List<Bookmark>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBookmarkReplace.insert(_connection, items)
    }
  }

  override suspend fun clearAllBookmarks() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM bookmarks"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun exportAllSmbSources(): List<SmbSourceEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM SMB_SOURCES"
    val _stmt = _connection.prepare(_sql)
    try {
      readSmbSourceEntity(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun exportAllWebDavSources(): List<WebDavSourceEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM WEBDAV_SOURCES"
    val _stmt = _connection.prepare(_sql)
    try {
      readWebDavSourceEntity(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun exportAllLibraryRoots(): List<LibraryRootEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM LIBRARY_ROOTS"
    val _stmt = _connection.prepare(_sql)
    try {
      readLibraryRootEntity(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertSmbSourcesIgnore(items: List<SmbSourceEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSmbSourceEntityIgnore.insert(_connection, items)
    }
  }

  override suspend fun insertSmbSourcesReplace(items: List<SmbSourceEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSmbSourceEntityReplace.insert(_connection, items)
    }
  }

  override suspend fun insertWebDavSourcesIgnore(items: List<WebDavSourceEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfWebDavSourceEntityIgnore.insert(_connection, items)
    }
  }

  override suspend fun insertWebDavSourcesReplace(items: List<WebDavSourceEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfWebDavSourceEntityReplace.insert(_connection, items)
    }
  }

  override suspend fun insertLibraryRootsIgnore(items: List<LibraryRootEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfLibraryRootEntityIgnore.insert(_connection, items)
    }
  }

  override suspend fun insertLibraryRootsReplace(items: List<LibraryRootEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfLibraryRootEntityReplace.insert(_connection, items)
    }
  }

  override suspend fun clearAllSmbSources() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM SMB_SOURCES"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearAllWebDavSources() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM WEBDAV_SOURCES"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearAllLibraryRoots() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM LIBRARY_ROOTS"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getAllDownloadTasks(): Flow<List<DownloadTaskEntity>> = createFlow(__db, false, arrayOf("download_tasks")) { _connection ->
    val _sql = "SELECT * FROM download_tasks ORDER BY createdAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readDownloadTaskEntity(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAllDownloadTasksList(): List<DownloadTaskEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM download_tasks ORDER BY createdAt DESC"
    val _stmt = _connection.prepare(_sql)
    try {
      readDownloadTaskEntity(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertDownloadTask(t: DownloadTaskEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDownloadTaskEntityAbort.insertAndReturnId(_connection, t)
  }

  override suspend fun updateDownloadTask(t: DownloadTaskEntity) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDownloadTaskEntity.handle(_connection, t)
    }
  }

  override suspend fun deleteDownloadTask(id: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM download_tasks WHERE id = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, id)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteDownloadTaskByBookId(bookId: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM download_tasks WHERE bookId = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, bookId)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearFinishedDownloadTasks() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM download_tasks WHERE status = 'Completed' OR status = 'Failed'"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearAllDownloadTasks() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM download_tasks"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getSoloPages(chPath: String): List<Int> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT pageIdx FROM page_solo_flags WHERE chPath = ? ORDER BY pageIdx"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, chPath)
      _argIndex++
      buildList { while (_stmt.step()) add(_stmt.getLong(0).toInt()) }
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertSoloFlag(flag: PageSoloFlag) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPageSoloFlagReplace.insert(_connection, flag)
    }
  }

  override suspend fun deleteSoloFlag(chPath: String, pageIdx: Int) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM page_solo_flags WHERE chPath = ? AND pageIdx = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, chPath)
        _argIndex++
        _stmt.bindLong(_argIndex, pageIdx.toLong())
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearSoloFlags(chPath: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM page_solo_flags WHERE chPath = ?"
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, chPath)
        _argIndex++
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun exportAllSoloFlags(): List<PageSoloFlag> = performSuspending(__db, true, false) { _connection ->
    val _sql = "SELECT * FROM page_solo_flags"
    val _stmt = _connection.prepare(_sql)
    try {
      readPageSoloFlag(_stmt)
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertSoloFlagsIgnore(items: List<PageSoloFlag>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPageSoloFlagIgnore.insert(_connection, items)
    }
  }

  override suspend fun insertSoloFlagsReplace(items: List<PageSoloFlag>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPageSoloFlagReplace.insert(_connection, items)
    }
  }

  override suspend fun clearAllSoloFlags() {
    performSuspending(__db, false, true) { _connection ->
      val _sql = "DELETE FROM page_solo_flags"
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun insertBookWithStableId(book: Book): Long = performInTransactionSuspending(__db) {
    super.insertBookWithStableId(book)
  }

  override suspend fun insertBooksWithStableId(books: List<Book>): List<Long> = performInTransactionSuspending(__db) {
    super.insertBooksWithStableId(books)
  }

  override suspend fun rescanFolderReplace(auth: String, treeDocId: String, newBooks: List<Book>) = performInTransactionSuspending(__db) {
    super.rescanFolderReplace(auth, treeDocId, newBooks)
  }

  override suspend fun mergeBooks(memberIds: List<Long>, newName: String): Long = performInTransactionSuspending(__db) {
    super.mergeBooks(memberIds, newName)
  }

  override suspend fun deleteMergeGroup(virtualBookId: Long) = performInTransactionSuspending(__db) {
    super.deleteMergeGroup(virtualBookId)
  }

  override suspend fun dissolveMerge(virtualBookId: Long) = performInTransactionSuspending(__db) {
    super.dissolveMerge(virtualBookId)
  }

  override suspend fun mergeBookshelves(targetId: Long, sourceIds: List<Long>) = performInTransactionSuspending(__db) {
    super.mergeBookshelves(targetId, sourceIds)
  }

  override suspend fun deleteBookshelvesBatch(ids: List<Long>) = performInTransactionSuspending(__db) {
    super.deleteBookshelvesBatch(ids)
  }

  override suspend fun mergeTags(targetId: Long, sourceIds: List<Long>) = performInTransactionSuspending(__db) {
    super.mergeTags(targetId, sourceIds)
  }

  override suspend fun ensureTag(name: String): Long = performInTransactionSuspending(__db) {
    super.ensureTag(name)
  }

  override suspend fun setBookTags(bookId: Long, names: List<String>, source: Int) = performInTransactionSuspending(__db) {
    super.setBookTags(bookId, names, source)
  }

  override suspend fun preinsertProgressForBook(bookId: Long, paths: List<String>) = performInTransactionSuspending(__db) {
    super.preinsertProgressForBook(bookId, paths)
  }

  override suspend fun upsertProgress(bookId: Long, path: String, lastPage: Int, completed: Boolean, updatedAt: Long, totalPages: Int) = performInTransactionSuspending(__db) {
    super.upsertProgress(bookId, path, lastPage, completed, updatedAt, totalPages)
  }

  override suspend fun saveReaderProgressBatch(bookId: Long, pages: Int, timestamp: Long, chPath: String, lastPage: Int, completed: Boolean, history: ReadingHistory, totalPages: Int) = performInTransactionSuspending(__db) {
    super.saveReaderProgressBatch(bookId, pages, timestamp, chPath, lastPage, completed, history, totalPages)
  }

  override suspend fun updateBookTitlesBatch(updates: List<Pair<Long, String>>) = performInTransactionSuspending(__db) {
    super.updateBookTitlesBatch(updates)
  }

  override suspend fun replaceBookmarksAtomic(items: List<Bookmark>) = performInTransactionSuspending(__db) {
    super.replaceBookmarksAtomic(items)
  }

  override suspend fun replaceBookshelfItemsAtomic(items: List<BookshelfItem>) = performInTransactionSuspending(__db) {
    super.replaceBookshelfItemsAtomic(items)
  }

  override suspend fun replaceBookshelvesAtomic(items: List<Bookshelf>) = performInTransactionSuspending(__db) {
    super.replaceBookshelvesAtomic(items)
  }

  override suspend fun replaceHistoryAtomic(items: List<ReadingHistory>) = performInTransactionSuspending(__db) {
    super.replaceHistoryAtomic(items)
  }

  override suspend fun replaceProgressAtomic(items: List<ReadingProgress>) = performInTransactionSuspending(__db) {
    super.replaceProgressAtomic(items)
  }

  override suspend fun replaceSmbSourcesAtomic(items: List<SmbSourceEntity>) = performInTransactionSuspending(__db) {
    super.replaceSmbSourcesAtomic(items)
  }

  override suspend fun replaceTagLinksAtomic(items: List<TagLink>) = performInTransactionSuspending(__db) {
    super.replaceTagLinksAtomic(items)
  }

  override suspend fun replaceTagsAtomic(items: List<Tag>) = performInTransactionSuspending(__db) {
    super.replaceTagsAtomic(items)
  }

  override suspend fun replaceWebDavSourcesAtomic(items: List<WebDavSourceEntity>) = performInTransactionSuspending(__db) {
    super.replaceWebDavSourcesAtomic(items)
  }

  override suspend fun dedupMigrateAndDelete(groups: List<List<Book>>): DedupResult = performInTransactionSuspending(__db) {
    super.dedupMigrateAndDelete(groups)
  }

  public companion object {
    /** No type converters are needed: every column maps to a long, double or text. */
    @JvmStatic
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

private fun readBook(_stmt: SQLiteStatement): List<Book> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _ctitle = getColumnIndexOrThrow(_stmt, "title")
  val _cfilePath = getColumnIndexOrThrow(_stmt, "filePath")
  val _cfileType = getColumnIndexOrThrow(_stmt, "fileType")
  val _ccoverPath = getColumnIndexOrThrow(_stmt, "coverPath")
  val _ccustomCoverPath = getColumnIndexOrThrow(_stmt, "customCoverPath")
  val _ctotalPages = getColumnIndexOrThrow(_stmt, "totalPages")
  val _creadPages = getColumnIndexOrThrow(_stmt, "readPages")
  val _clastReadAt = getColumnIndexOrThrow(_stmt, "lastReadAt")
  val _caddedAt = getColumnIndexOrThrow(_stmt, "addedAt")
  val _cisFavorite = getColumnIndexOrThrow(_stmt, "isFavorite")
  val _cisHidden = getColumnIndexOrThrow(_stmt, "isHidden")
  val _csource = getColumnIndexOrThrow(_stmt, "source")
  val _coriginalPath = getColumnIndexOrThrow(_stmt, "originalPath")
  val _csourceMtimeMs = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
  val _csourceSizeBytes = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
  val _cseriesId = getColumnIndexOrThrow(_stmt, "seriesId")
  val _cseriesName = getColumnIndexOrThrow(_stmt, "seriesName")
  val _cmergedParentId = getColumnIndexOrThrow(_stmt, "mergedParentId")
  val _ccustomTitle = getColumnIndexOrThrow(_stmt, "customTitle")
  val _result = mutableListOf<Book>()
  while (_stmt.step()) {
    _result.add(Book(
        id = _stmt.getLong(_cid),
        title = _stmt.getText(_ctitle),
        filePath = _stmt.getText(_cfilePath),
        fileType = _stmt.getText(_cfileType),
        coverPath = if (_stmt.isNull(_ccoverPath)) null else _stmt.getText(_ccoverPath),
        customCoverPath = if (_stmt.isNull(_ccustomCoverPath)) null else _stmt.getText(_ccustomCoverPath),
        totalPages = _stmt.getLong(_ctotalPages).toInt(),
        readPages = _stmt.getLong(_creadPages).toInt(),
        lastReadAt = if (_stmt.isNull(_clastReadAt)) null else _stmt.getLong(_clastReadAt),
        addedAt = _stmt.getLong(_caddedAt),
        isFavorite = _stmt.getLong(_cisFavorite) != 0L,
        isHidden = _stmt.getLong(_cisHidden) != 0L,
        source = _stmt.getText(_csource),
        originalPath = if (_stmt.isNull(_coriginalPath)) null else _stmt.getText(_coriginalPath),
        sourceMtimeMs = _stmt.getLong(_csourceMtimeMs),
        sourceSizeBytes = _stmt.getLong(_csourceSizeBytes),
        seriesId = if (_stmt.isNull(_cseriesId)) null else _stmt.getText(_cseriesId),
        seriesName = if (_stmt.isNull(_cseriesName)) null else _stmt.getText(_cseriesName),
        mergedParentId = if (_stmt.isNull(_cmergedParentId)) null else _stmt.getLong(_cmergedParentId),
        customTitle = if (_stmt.isNull(_ccustomTitle)) null else _stmt.getText(_ccustomTitle),
    ))
  }
  return _result
}

private fun readFolder(_stmt: SQLiteStatement): List<Folder> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _ctreeUri = getColumnIndexOrThrow(_stmt, "treeUri")
  val _cdisplayName = getColumnIndexOrThrow(_stmt, "displayName")
  val _clastScanAt = getColumnIndexOrThrow(_stmt, "lastScanAt")
  val _result = mutableListOf<Folder>()
  while (_stmt.step()) {
    _result.add(Folder(
        id = _stmt.getLong(_cid),
        treeUri = _stmt.getText(_ctreeUri),
        displayName = _stmt.getText(_cdisplayName),
        lastScanAt = _stmt.getLong(_clastScanAt),
    ))
  }
  return _result
}

private fun readReadingHistory(_stmt: SQLiteStatement): List<ReadingHistory> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _cbookId = getColumnIndexOrThrow(_stmt, "bookId")
  val _cpagesRead = getColumnIndexOrThrow(_stmt, "pagesRead")
  val _ctimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
  val _cscrollX = getColumnIndexOrThrow(_stmt, "scrollX")
  val _cscrollY = getColumnIndexOrThrow(_stmt, "scrollY")
  val _czoomLevel = getColumnIndexOrThrow(_stmt, "zoomLevel")
  val _result = mutableListOf<ReadingHistory>()
  while (_stmt.step()) {
    _result.add(ReadingHistory(
        id = _stmt.getLong(_cid),
        bookId = _stmt.getLong(_cbookId),
        pagesRead = _stmt.getLong(_cpagesRead).toInt(),
        timestamp = _stmt.getLong(_ctimestamp),
        scrollX = _stmt.getLong(_cscrollX).toInt(),
        scrollY = _stmt.getLong(_cscrollY).toInt(),
        zoomLevel = _stmt.getDouble(_czoomLevel).toFloat(),
    ))
  }
  return _result
}

private fun readBookshelf(_stmt: SQLiteStatement): List<Bookshelf> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _cname = getColumnIndexOrThrow(_stmt, "name")
  val _ccreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
  val _csortOrder = getColumnIndexOrThrow(_stmt, "sortOrder")
  val _cisHidden = getColumnIndexOrThrow(_stmt, "isHidden")
  val _result = mutableListOf<Bookshelf>()
  while (_stmt.step()) {
    _result.add(Bookshelf(
        id = _stmt.getLong(_cid),
        name = _stmt.getText(_cname),
        createdAt = _stmt.getLong(_ccreatedAt),
        sortOrder = _stmt.getLong(_csortOrder).toInt(),
        isHidden = _stmt.getLong(_cisHidden) != 0L,
    ))
  }
  return _result
}

private fun readBookshelfItem(_stmt: SQLiteStatement): List<BookshelfItem> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _cbookshelfId = getColumnIndexOrThrow(_stmt, "bookshelfId")
  val _cbookId = getColumnIndexOrThrow(_stmt, "bookId")
  val _result = mutableListOf<BookshelfItem>()
  while (_stmt.step()) {
    _result.add(BookshelfItem(
        id = _stmt.getLong(_cid),
        bookshelfId = _stmt.getLong(_cbookshelfId),
        bookId = _stmt.getLong(_cbookId),
    ))
  }
  return _result
}

private fun readTag(_stmt: SQLiteStatement): List<Tag> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _cname = getColumnIndexOrThrow(_stmt, "name")
  val _ccolor = getColumnIndexOrThrow(_stmt, "color")
  val _cisHidden = getColumnIndexOrThrow(_stmt, "isHidden")
  val _csortOrder = getColumnIndexOrThrow(_stmt, "sortOrder")
  val _result = mutableListOf<Tag>()
  while (_stmt.step()) {
    _result.add(Tag(
        id = _stmt.getLong(_cid),
        name = _stmt.getText(_cname),
        color = _stmt.getLong(_ccolor),
        isHidden = _stmt.getLong(_cisHidden) != 0L,
        sortOrder = _stmt.getLong(_csortOrder).toInt(),
    ))
  }
  return _result
}

private fun readTagLink(_stmt: SQLiteStatement): List<TagLink> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _ctagId = getColumnIndexOrThrow(_stmt, "tagId")
  val _cbookId = getColumnIndexOrThrow(_stmt, "bookId")
  val _csource = getColumnIndexOrThrow(_stmt, "source")
  val _result = mutableListOf<TagLink>()
  while (_stmt.step()) {
    _result.add(TagLink(
        id = _stmt.getLong(_cid),
        tagId = _stmt.getLong(_ctagId),
        bookId = _stmt.getLong(_cbookId),
        source = _stmt.getLong(_csource).toInt(),
    ))
  }
  return _result
}

private fun readReadingProgress(_stmt: SQLiteStatement): List<ReadingProgress> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _cbookId = getColumnIndexOrThrow(_stmt, "bookId")
  val _cpath = getColumnIndexOrThrow(_stmt, "path")
  val _clastPage = getColumnIndexOrThrow(_stmt, "lastPage")
  val _ccompleted = getColumnIndexOrThrow(_stmt, "completed")
  val _cupdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
  val _canimDialogChoice = getColumnIndexOrThrow(_stmt, "anim_dialog_choice")
  val _ctotalPages = getColumnIndexOrThrow(_stmt, "totalPages")
  val _chalfRight = getColumnIndexOrThrow(_stmt, "halfRight")
  val _result = mutableListOf<ReadingProgress>()
  while (_stmt.step()) {
    _result.add(ReadingProgress(
        id = _stmt.getLong(_cid),
        bookId = _stmt.getLong(_cbookId),
        path = _stmt.getText(_cpath),
        lastPage = _stmt.getLong(_clastPage).toInt(),
        completed = _stmt.getLong(_ccompleted) != 0L,
        updatedAt = _stmt.getLong(_cupdatedAt),
        animDialogChoice = _stmt.getLong(_canimDialogChoice).toInt(),
        totalPages = _stmt.getLong(_ctotalPages).toInt(),
        halfRight = _stmt.getLong(_chalfRight) != 0L,
    ))
  }
  return _result
}

private fun readBookmark(_stmt: SQLiteStatement): List<Bookmark> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _cbookId = getColumnIndexOrThrow(_stmt, "bookId")
  val _cchapterPath = getColumnIndexOrThrow(_stmt, "chapterPath")
  val _cpage = getColumnIndexOrThrow(_stmt, "page")
  val _ccreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
  val _cnote = getColumnIndexOrThrow(_stmt, "note")
  val _result = mutableListOf<Bookmark>()
  while (_stmt.step()) {
    _result.add(Bookmark(
        id = _stmt.getLong(_cid),
        bookId = _stmt.getLong(_cbookId),
        chapterPath = _stmt.getText(_cchapterPath),
        page = _stmt.getLong(_cpage).toInt(),
        createdAt = _stmt.getLong(_ccreatedAt),
        note = if (_stmt.isNull(_cnote)) null else _stmt.getText(_cnote),
    ))
  }
  return _result
}

private fun readSmbSourceEntity(_stmt: SQLiteStatement): List<SmbSourceEntity> {
  val _cid = getColumnIndexOrThrow(_stmt, "ID")
  val _cdisplayName = getColumnIndexOrThrow(_stmt, "DISPLAY_NAME")
  val _chost = getColumnIndexOrThrow(_stmt, "HOST")
  val _cport = getColumnIndexOrThrow(_stmt, "PORT")
  val _ceasytierHost = getColumnIndexOrThrow(_stmt, "EASYTIER_HOST")
  val _cshare = getColumnIndexOrThrow(_stmt, "SHARE")
  val _cpathPrefix = getColumnIndexOrThrow(_stmt, "PATH_PREFIX")
  val _cusername = getColumnIndexOrThrow(_stmt, "USERNAME")
  val _cdomain = getColumnIndexOrThrow(_stmt, "DOMAIN")
  val _caddedAt = getColumnIndexOrThrow(_stmt, "ADDED_AT")
  val _clastOkAt = getColumnIndexOrThrow(_stmt, "LAST_OK_AT")
  val _clastError = getColumnIndexOrThrow(_stmt, "LAST_ERROR")
  val _result = mutableListOf<SmbSourceEntity>()
  while (_stmt.step()) {
    _result.add(SmbSourceEntity(
        id = _stmt.getLong(_cid),
        displayName = _stmt.getText(_cdisplayName),
        host = _stmt.getText(_chost),
        port = _stmt.getLong(_cport).toInt(),
        easytierHost = _stmt.getText(_ceasytierHost),
        share = _stmt.getText(_cshare),
        pathPrefix = _stmt.getText(_cpathPrefix),
        username = _stmt.getText(_cusername),
        domain = _stmt.getText(_cdomain),
        addedAt = _stmt.getLong(_caddedAt),
        lastOkAt = if (_stmt.isNull(_clastOkAt)) null else _stmt.getLong(_clastOkAt),
        lastError = if (_stmt.isNull(_clastError)) null else _stmt.getText(_clastError),
    ))
  }
  return _result
}

private fun readLibraryRootEntity(_stmt: SQLiteStatement): List<LibraryRootEntity> {
  val _cid = getColumnIndexOrThrow(_stmt, "ID")
  val _ctreeUri = getColumnIndexOrThrow(_stmt, "TREE_URI")
  val _cdisplayName = getColumnIndexOrThrow(_stmt, "DISPLAY_NAME")
  val _caddedTime = getColumnIndexOrThrow(_stmt, "ADDED_AT")
  val _crole = getColumnIndexOrThrow(_stmt, "ROLE")
  val _caccessMode = getColumnIndexOrThrow(_stmt, "ACCESS_MODE")
  val _result = mutableListOf<LibraryRootEntity>()
  while (_stmt.step()) {
    _result.add(LibraryRootEntity(
        id = _stmt.getLong(_cid),
        treeUri = _stmt.getText(_ctreeUri),
        displayName = _stmt.getText(_cdisplayName),
        addedTime = _stmt.getLong(_caddedTime),
        role = _stmt.getLong(_crole).toInt(),
        accessMode = _stmt.getLong(_caccessMode).toInt(),
    ))
  }
  return _result
}

private fun readWebDavSourceEntity(_stmt: SQLiteStatement): List<WebDavSourceEntity> {
  val _cid = getColumnIndexOrThrow(_stmt, "ID")
  val _cdisplayName = getColumnIndexOrThrow(_stmt, "DISPLAY_NAME")
  val _cbaseUrl = getColumnIndexOrThrow(_stmt, "BASE_URL")
  val _ceasytierHost = getColumnIndexOrThrow(_stmt, "EASYTIER_HOST")
  val _cpathPrefix = getColumnIndexOrThrow(_stmt, "PATH_PREFIX")
  val _cusername = getColumnIndexOrThrow(_stmt, "USERNAME")
  val _caddedAt = getColumnIndexOrThrow(_stmt, "ADDED_AT")
  val _clastOkAt = getColumnIndexOrThrow(_stmt, "LAST_OK_AT")
  val _clastError = getColumnIndexOrThrow(_stmt, "LAST_ERROR")
  val _cnoCoverFetch = getColumnIndexOrThrow(_stmt, "NO_COVER_FETCH")
  val _result = mutableListOf<WebDavSourceEntity>()
  while (_stmt.step()) {
    _result.add(WebDavSourceEntity(
        id = _stmt.getLong(_cid),
        displayName = _stmt.getText(_cdisplayName),
        baseUrl = _stmt.getText(_cbaseUrl),
        easytierHost = _stmt.getText(_ceasytierHost),
        pathPrefix = _stmt.getText(_cpathPrefix),
        username = _stmt.getText(_cusername),
        addedAt = _stmt.getLong(_caddedAt),
        lastOkAt = if (_stmt.isNull(_clastOkAt)) null else _stmt.getLong(_clastOkAt),
        lastError = if (_stmt.isNull(_clastError)) null else _stmt.getText(_clastError),
        noCoverFetch = _stmt.getLong(_cnoCoverFetch) != 0L,
    ))
  }
  return _result
}

private fun readDownloadTaskEntity(_stmt: SQLiteStatement): List<DownloadTaskEntity> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _ctitle = getColumnIndexOrThrow(_stmt, "title")
  val _csourceKind = getColumnIndexOrThrow(_stmt, "sourceKind")
  val _csourcePath = getColumnIndexOrThrow(_stmt, "sourcePath")
  val _clocalPath = getColumnIndexOrThrow(_stmt, "localPath")
  val _cstatus = getColumnIndexOrThrow(_stmt, "status")
  val _cprogress = getColumnIndexOrThrow(_stmt, "progress")
  val _cerror = getColumnIndexOrThrow(_stmt, "error")
  val _ctotalBytes = getColumnIndexOrThrow(_stmt, "totalBytes")
  val _cdownloadedBytes = getColumnIndexOrThrow(_stmt, "downloadedBytes")
  val _cbookId = getColumnIndexOrThrow(_stmt, "bookId")
  val _ccreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
  val _result = mutableListOf<DownloadTaskEntity>()
  while (_stmt.step()) {
    _result.add(DownloadTaskEntity(
        id = _stmt.getLong(_cid),
        title = _stmt.getText(_ctitle),
        sourceKind = _stmt.getText(_csourceKind),
        sourcePath = _stmt.getText(_csourcePath),
        localPath = if (_stmt.isNull(_clocalPath)) null else _stmt.getText(_clocalPath),
        status = _stmt.getText(_cstatus),
        progress = _stmt.getDouble(_cprogress).toFloat(),
        error = if (_stmt.isNull(_cerror)) null else _stmt.getText(_cerror),
        totalBytes = _stmt.getLong(_ctotalBytes),
        downloadedBytes = _stmt.getLong(_cdownloadedBytes),
        bookId = _stmt.getLong(_cbookId),
        createdAt = _stmt.getLong(_ccreatedAt),
    ))
  }
  return _result
}

private fun readPageSoloFlag(_stmt: SQLiteStatement): List<PageSoloFlag> {
  val _cchPath = getColumnIndexOrThrow(_stmt, "chPath")
  val _cpageIdx = getColumnIndexOrThrow(_stmt, "pageIdx")
  val _result = mutableListOf<PageSoloFlag>()
  while (_stmt.step()) {
    _result.add(PageSoloFlag(
        chPath = _stmt.getText(_cchPath),
        pageIdx = _stmt.getLong(_cpageIdx).toInt(),
    ))
  }
  return _result
}

private fun readBookShelfFlagsRow(_stmt: SQLiteStatement): List<BookShelfFlagsRow> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _cisFavorite = getColumnIndexOrThrow(_stmt, "isFavorite")
  val _cisHidden = getColumnIndexOrThrow(_stmt, "isHidden")
  val _result = mutableListOf<BookShelfFlagsRow>()
  while (_stmt.step()) {
    _result.add(BookShelfFlagsRow(
        id = _stmt.getLong(_cid),
        isFavorite = _stmt.getLong(_cisFavorite) != 0L,
        isHidden = _stmt.getLong(_cisHidden) != 0L,
    ))
  }
  return _result
}

private fun readBookAggregateRow(_stmt: SQLiteStatement): List<BookAggregateRow> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _creadPages = getColumnIndexOrThrow(_stmt, "readPages")
  val _clastReadAt = getColumnIndexOrThrow(_stmt, "lastReadAt")
  val _cfilePath = getColumnIndexOrThrow(_stmt, "filePath")
  val _ccustomCoverPath = getColumnIndexOrThrow(_stmt, "customCoverPath")
  val _result = mutableListOf<BookAggregateRow>()
  while (_stmt.step()) {
    _result.add(BookAggregateRow(
        id = _stmt.getLong(_cid),
        readPages = _stmt.getLong(_creadPages).toInt(),
        lastReadAt = if (_stmt.isNull(_clastReadAt)) null else _stmt.getLong(_clastReadAt),
        filePath = _stmt.getText(_cfilePath),
        customCoverPath = if (_stmt.isNull(_ccustomCoverPath)) null else _stmt.getText(_ccustomCoverPath),
    ))
  }
  return _result
}

private fun readProgressHistoryRow(_stmt: SQLiteStatement): List<ProgressHistoryRow> {
  val _cbookId = getColumnIndexOrThrow(_stmt, "bookId")
  val _cchPath = getColumnIndexOrThrow(_stmt, "chPath")
  val _cbookTitle = getColumnIndexOrThrow(_stmt, "bookTitle")
  val _ccoverPath = getColumnIndexOrThrow(_stmt, "coverPath")
  val _clastPage = getColumnIndexOrThrow(_stmt, "lastPage")
  val _ctotalPages = getColumnIndexOrThrow(_stmt, "totalPages")
  val _cupdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
  val _ccompleted = getColumnIndexOrThrow(_stmt, "completed")
  val _result = mutableListOf<ProgressHistoryRow>()
  while (_stmt.step()) {
    _result.add(ProgressHistoryRow(
        bookId = _stmt.getLong(_cbookId),
        chPath = _stmt.getText(_cchPath),
        bookTitle = if (_stmt.isNull(_cbookTitle)) null else _stmt.getText(_cbookTitle),
        coverPath = if (_stmt.isNull(_ccoverPath)) null else _stmt.getText(_ccoverPath),
        lastPage = _stmt.getLong(_clastPage).toInt(),
        totalPages = _stmt.getLong(_ctotalPages).toInt(),
        updatedAt = _stmt.getLong(_cupdatedAt),
        completed = _stmt.getLong(_ccompleted) != 0L,
    ))
  }
  return _result
}

private fun readTagWithCount(_stmt: SQLiteStatement): List<TagWithCount> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _cname = getColumnIndexOrThrow(_stmt, "name")
  val _ccolor = getColumnIndexOrThrow(_stmt, "color")
  val _cisHidden = getColumnIndexOrThrow(_stmt, "isHidden")
  val _csortOrder = getColumnIndexOrThrow(_stmt, "sortOrder")
  val _cbookCount = getColumnIndexOrThrow(_stmt, "bookCount")
  val _result = mutableListOf<TagWithCount>()
  while (_stmt.step()) {
    val _tag = Tag(id = _stmt.getLong(_cid), name = _stmt.getText(_cname), color = _stmt.getLong(_ccolor), isHidden = _stmt.getLong(_cisHidden) != 0L, sortOrder = _stmt.getLong(_csortOrder).toInt())
    _result.add(TagWithCount(_tag, _stmt.getLong(_cbookCount).toInt()))
  }
  return _result
}

private fun readTagWithSource(_stmt: SQLiteStatement): List<TagWithSource> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _cname = getColumnIndexOrThrow(_stmt, "name")
  val _ccolor = getColumnIndexOrThrow(_stmt, "color")
  val _cisHidden = getColumnIndexOrThrow(_stmt, "isHidden")
  val _csortOrder = getColumnIndexOrThrow(_stmt, "sortOrder")
  val _clinkSource = getColumnIndexOrThrow(_stmt, "linkSource")
  val _result = mutableListOf<TagWithSource>()
  while (_stmt.step()) {
    val _tag = Tag(id = _stmt.getLong(_cid), name = _stmt.getText(_cname), color = _stmt.getLong(_ccolor), isHidden = _stmt.getLong(_cisHidden) != 0L, sortOrder = _stmt.getLong(_csortOrder).toInt())
    _result.add(TagWithSource(_tag, _stmt.getLong(_clinkSource).toInt()))
  }
  return _result
}
