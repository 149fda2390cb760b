package unnamed

import com.elroro.core.model.GalleryInfo

/** What the reader knows of a book opened from a remote source: no library id, only its [title]. */
internal fun remoteBookInfo(title: String): GalleryInfo = object : GalleryInfo {
    override val gid = 0L
    override val title: String? = title
}

/**
 * The password step of an archive opener: [provider] is asked for the password of archive [name];
 * without an answer the open fails as needing a password.
 */
internal fun archivePasswd(provider: (String) -> String?, name: String): suspend ((String) -> Boolean) -> String =
    { provider(name) ?: error("需要密码: $name") }
