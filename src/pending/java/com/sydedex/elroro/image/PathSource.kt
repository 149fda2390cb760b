package com.sydedex.elroro.image

import unnamed.py3

/**
 * Image source backed by a py3 value together with a type string.
 */
interface PathSource : ImageSource {
    val type: String
    val source: py3
}
