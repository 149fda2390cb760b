/*
 * Sealed, closable root type for every image source kind.
 */
package com.sydedex.elroro.image

sealed interface ImageSource : AutoCloseable
