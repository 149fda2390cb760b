/*
 * Keys Coil's cache by the raw cover path and ignores request options.
 */
package com.sydedex.elroro.coil

import coil3.key.Keyer
import coil3.request.Options

object CoverPathKeyer : Keyer<CoverPath> {
    override fun key(data: CoverPath, options: Options): String = data.path
}
