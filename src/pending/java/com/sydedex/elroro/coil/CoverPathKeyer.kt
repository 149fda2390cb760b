package com.sydedex.elroro.coil

import unnamed.DecodeOptions
import unnamed.KeyProvider

object CoverPathKeyer : KeyProvider<CoverPath> {
    /**
     * The raw path alone is the key; options never change it.
     */
    override fun key(data: CoverPath, options: DecodeOptions): String = data.path
}
