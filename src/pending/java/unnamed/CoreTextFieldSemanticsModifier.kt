/*
 * Creates an hm0 node holding all ten values, and h copies fresh values onto an existing node. h
 * calls s32.u(node) when the enabled flag, editability, IME options or password flag change, or
 * when m06.c(value.b) is false. When a different manager instance arrives, the manager's g is
 * pointed at a new fm0 bound to the node.
 */
package unnamed

public data class CoreTextFieldSemanticsModifier public constructor(
    val transformedText: p36,
    val value: pz5,
    val state: ou2,
    val readOnly: Boolean,
    val enabled: Boolean,
    val isPassword: Boolean,
    val offsetMapping: yl3,
    val manager: iz5,
    val imeOptions: a02,
    val focusRequester: dm1
) : pb3() {
    override fun f(): ib3 = hm0().also {
        it.z = transformedText
        it.A = value
        it.B = state
        it.C = readOnly
        it.D = enabled
        it.E = isPassword
        it.F = offsetMapping
        it.G = manager
        it.H = imeOptions
        it.I = focusRequester
        manager.g = fm0(it, 4.toByte())
    }

    override fun h(ib: ib3) {
        val node = ib as hm0
        val oldEnabled = node.D
        // Editable means enabled and not read-only, as 1 or 0. It is captured before the fields
        // are overwritten, so it can be compared with enabledAndWritable.
        val oldEditable = if (node.D && !node.C) 1 else 0
        val oldIsPassword = node.E
        val oldImeOptions = node.H
        val oldManager = node.G
        val enabledAndWritable = if (!enabled || readOnly) 0 else 1
        node.z = transformedText
        node.A = value
        node.B = state
        node.C = readOnly
        node.D = enabled
        node.E = isPassword
        node.F = offsetMapping
        node.G = manager
        node.H = imeOptions
        node.I = focusRequester
        if (enabled != oldEnabled || enabledAndWritable != oldEditable || imeOptions != oldImeOptions || isPassword != oldIsPassword || !m06.c(value.b)) {
            s32.u(node)
        }
        // Identity comparison: an equal but distinct manager still gets rebound.
        if (manager !== oldManager) {
            manager.g = fm0(node, 0.toByte())
        }
    }
}
