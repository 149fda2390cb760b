package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity

/**
 * Opens a session for [source] through [SmbGateway.openSession], passing [password], [ck] and the
 * [yieldable] flag, and returns its result unchanged.
 */
suspend fun withShareOpen(
    source: SmbSourceEntity,
    password: String,
    ck: String,
    yieldable: Boolean,
): kotlin.Any? = SmbGateway.openSession(source, password, ck, yieldable)
