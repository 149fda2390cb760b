/*
 * Declares a three-value enum with the values Full, Parent and Enter.
 */
package com.sydedex.elroro.library

enum class ZipCdParse { Full, Parent, Enter }
