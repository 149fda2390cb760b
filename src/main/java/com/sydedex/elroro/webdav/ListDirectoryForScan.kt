/*
 * Fetches a directory's children and hands them, with the same source, password and path, to
 * classifyDirectoryChildren.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity

internal suspend fun WebDavGateway.listDirectoryForScan(
    source: WebDavSourceEntity,
    password: String?,
    relativeDir: String,
) = WebDavGateway.classifyDirectoryChildren(source, password, relativeDir, WebDavClient.listChildren(source, password, relativeDir))
