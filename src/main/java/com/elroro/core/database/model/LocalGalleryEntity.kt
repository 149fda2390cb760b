package com.elroro.core.database.model

/**
 * Kind codes are persisted integers; keep existing values stable when adding new kinds.
 */
const val LOCAL_GALLERY_KIND_FOLDER = 0
const val LOCAL_GALLERY_KIND_ARCHIVE = 1
