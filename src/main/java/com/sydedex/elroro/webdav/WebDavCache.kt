package com.sydedex.elroro.webdav

import com.sydedex.elroro.smb.NetworkOriginCache

/**
 * 网络源磁盘缓存 of the WebDAV sources: originals under `{cache}/webdav_cache/{sourceId}/...`,
 * browse thumbnails under `{cache}/webdav_thumb_cache/{sourceId}/{sha}.jpg`.
 */
object WebDavCache : NetworkOriginCache("webdav_cache", "webdav_thumb_cache")
