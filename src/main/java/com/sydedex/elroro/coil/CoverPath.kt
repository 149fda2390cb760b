package com.sydedex.elroro.coil

/**
 * 封面：[CoverPath] key + [CoverPathFetcher] 直接解析本地文件（ZIP 条目或普通路径）。
 */
data class CoverPath(val path: String)
