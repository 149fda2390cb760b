/*
 * Three-way bit depth class: eight-bit, higher, or unknown.
 */
package com.sydedex.elroro.image.hdr

enum class BitDepthClass { EIGHT, HIGH, UNKNOWN }
