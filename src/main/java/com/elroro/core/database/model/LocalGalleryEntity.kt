/*
 * Maps each gallery found under a library root to a Room row, tied to its root by ROOT_ID so that
 * deleting the root deletes its galleries.
 */
package com.elroro.core.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * KIND codes, telling a folder gallery from an archive gallery.
 */
const val LOCAL_GALLERY_KIND_FOLDER = 0
const val LOCAL_GALLERY_KIND_ARCHIVE = 1

/**
 * One gallery (folder or archive) found under a library root; removed with its root.
 */
@Entity(
    tableName = "LOCAL_GALLERIES",
    foreignKeys = [
        ForeignKey(entity = LibraryRootEntity::class, parentColumns = ["ID"], childColumns = ["ROOT_ID"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index(value = ["ROOT_ID", "RELATIVE_PATH"], unique = true), Index("TITLE")],
)
data class LocalGalleryEntity(
    @PrimaryKey @ColumnInfo(name = "ID") val id: Long,
    @ColumnInfo(name = "ROOT_ID") val rootId: Long,
    @ColumnInfo(name = "RELATIVE_PATH") val relativePath: String,
    @ColumnInfo(name = "TITLE") val title: String,
    @ColumnInfo(name = "KIND") val kind: Int,
    @ColumnInfo(name = "PAGE_COUNT") val pageCount: Int,
    @ColumnInfo(name = "COVER_PATH") val coverPath: String?,
    @ColumnInfo(name = "CONTENT_PATH") val contentPath: String,
    @ColumnInfo(name = "MTIME") val mtime: Long,
)
