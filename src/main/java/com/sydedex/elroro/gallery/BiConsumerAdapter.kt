/*
 * Wraps a two-argument Kotlin function as a Java BiConsumer, forwarding both arguments to it
 * unchanged.
 */
package com.sydedex.elroro.gallery

import java.util.function.BiConsumer

internal class BiConsumerAdapter(private val function: (Any?, Any?) -> Unit) : BiConsumer<Any?, Any?> {
    override fun accept(
        t: Any?,
        u: Any?,
    ) {
        function.invoke(t, u)
    }
}
