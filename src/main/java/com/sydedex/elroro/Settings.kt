package com.sydedex.elroro

import android.content.Context
import com.elroro.core.preferences.PrefDelegate
import unnamed.appContext

/**
 * The browse, cache, download and network settings, stored in the "settings" shared preferences.
 */
object Settings {
    private val prefs by lazy { appContext.getSharedPreferences("settings", Context.MODE_PRIVATE) }

    private fun <T> pref(key: String, default: T) = lazy { PrefDelegate(prefs, key, default) }

    val browseZipAsDir by pref("browse_zip_as_dir", false)
    val browseShowHiddenFiles by pref("browse_show_hidden_files", false)
    val scanHiddenFiles by pref("scan_hidden_files", false)
    val browseShowVirtualGalleries by pref("browse_show_virtual_galleries", true)
    val browseArchivePageCount by pref("browse_archive_page_count", false)
    val browseListMode by pref("browse_list_mode", false)
    val alwaysExitToDir by pref("always_exit_to_dir", false)
    val thumbColumnsPortrait by pref("thumb_columns_portrait", 3)
    val thumbColumnsLandscape by pref("thumb_columns_landscape", 5)

    /** Pages fetched ahead of the current one. */
    val preloadImage by pref("preload_image", 5)

    /** Budget of the streamed page cache, in MB. */
    val readCacheSize by pref("read_cache_size", 512)
    val disableReaderNetworkCache by pref("disable_reader_network_cache", false)
    val multiThreadDownload by pref("multi_thread_download", 3)
    val downloadRemoteThumbs by pref("download_remote_thumbs", true)
    val downloadNetworkArchiveThumbs by pref("download_network_archive_thumbs", true)
    val networkFolderIndexCache by pref("network_folder_index_cache", true)
    val networkFolderIndexQuickScan by pref("network_folder_index_quick_scan", false)
    val saveFileMarkers by pref("save_file_markers", false)
    val backupDirUri by pref<String?>("backup_dir_uri", null)
    val smbDownloadDirTreeUri by pref<String?>("smb_download_dir_tree_uri", null)
    val smbDownloadDirPath by pref<String?>("smb_download_dir_path", null)
    val smb3Only by pref("smb3_only", false)
    val smbEncryptData by pref("smb_encrypt_data", false)
    val smbAsyncTransport by pref("smb_async_transport", false)
    val smbReaderSafeConcurrency by pref("smb_reader_safe_concurrency", false)

    /** Overlapping file and listing operations on one SMB connection, 1 to 20. */
    val smbOpsPerSession by pref("smb_ops_per_session", 10)
    val webDavPdfFastMode by pref("webdav_pdf_fast_mode", false)
    val webDavInsecureTls by pref("webdav_insecure_tls", false)

    private val archivePasswdsPref by pref("archive_passwds", emptySet<String>())
    private val archivePasswdFrontPref by pref<String?>("archive_passwd_front", null)

    /** Passwords that opened archives before; each new archive tries them. */
    var archivePasswds: Set<String>
        get() = archivePasswdsPref.value
        set(v) {
            archivePasswdsPref.value = v
        }

    /** The password that worked last, tried first. */
    var archivePasswdFront: String?
        get() = archivePasswdFrontPref.value
        set(v) {
            archivePasswdFrontPref.value = v
        }

    /** The reader's e-ink switch, kept with the reader's own settings. */
    val isEinkMode: Boolean
        get() = appContext.getSharedPreferences("manga_reader", Context.MODE_PRIVATE).getBoolean("isEinkMode", false)
}
