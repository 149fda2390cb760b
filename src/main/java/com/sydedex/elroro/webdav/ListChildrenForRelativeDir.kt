/*
 * Exposes WebDavClient.listChildren as a WebDavGateway extension, passing source, password and
 * relative directory through unchanged.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.RemoteChild

internal suspend fun WebDavGateway.listChildrenForRelativeDir(source: WebDavSourceEntity, password: String?, relativeDir: String): List<RemoteChild> = WebDavClient.listChildren(source, password, relativeDir)
