/*
 * Runs a RawPageLoader built from 3 and the given byte through OwnerScopes.runBlock for ownerRef.
 */
package unnamed

private suspend fun probe(ownerRef: CoroutineOwner<*>, byte: Byte): Any {
    return OwnerScopes.runBlock(ownerRef, RawPageLoader(3, null, byte))
}
