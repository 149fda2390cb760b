/*
 * Bundles unrelated interface implementations into one class, and the kind byte picks the branch
 * that several overrides take. The instance methods share no state other than kind. The
 * companion's nextFlagBit changes the shared FlagCounter.next, so each call changes what the next
 * call returns.
 */
package unnamed

import android.content.pm.PackageManager
import android.content.pm.Signature
import java.io.File

open class Merger(val kind: Byte) :
    ContextKey,
    ContextKey2,
    WorkItem,
    Flag,
    Restarter,
    Collectible,
    MetadataSink {

    override fun getType(): TypeReference = when (kind.toInt()) {
        19 -> error("This method should not be called")
        20 -> error("This method should not be called")
        else -> error("This method should not be called")
    }

    /**
     * Kind 1 goes through StorageFile.of. Every other kind wraps a java.io.File for the path in
     * LocalStorageFile with the same options.
     */
    override fun openFile(path: String, options: FileOptions): StorageFile = when (kind.toInt()) {
        1 -> StorageFile.of(path, options)

        else -> {
            val file = File(path)
            LocalStorageFile(file, options)
        }
    }

    override fun toStructuredCollection(node: StructureNode, collector: ArrayList<Any?>) {
    }

    /**
     * Each migration sees the data left by the ones before it inside a single api.update. Its
     * finish step is queued only if it ran. The finish steps run after update returns, so none run
     * if update throws.
     */
    suspend fun collectSuspending(migrations: List<Migration>, api: MigrationApi) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        api.update { data ->
            var current = data
            for (migration in migrations) {
                if (migration.shouldRun(current)) {
                    current = migration.apply(current)
                    cleanUps.add { migration.finish() }
                }
            }
            current
        }
        // Run every clean-up; the first failure is rethrown with later ones suppressed.
        var failure: Throwable? = null
        cleanUps.forEach { cleanUp ->
            try {
                cleanUp()
            } catch (e: Throwable) {
                val existing = failure
                if (existing == null) {
                    failure = e
                } else {
                    existing.addSuppressed(e)
                }
            }
        }
        failure?.let { throw it }
    }

    /**
     * Both the inputs and the result hold two Floats, one in the high 32 bits and one in the low
     * 32 bits. The result repeats a single scale value in both halves. Kind 7 takes the larger of
     * the limit/pack ratios, so pack (200, 100) with limit (100, 100) gives max(0.5, 1.0) = 1.0.
     */
    override fun packFloatPair(pack: Long, limit: Long): Long = when (kind.toInt()) {
        7 -> {
            // The low half is masked because toLong sign-extends a negative raw-bits Int, which
            // would overwrite the high half in the or.
            val max = maxOf(
                Float.fromBits((limit shr 32).toInt()) / Float.fromBits((pack shr 32).toInt()),
                Float.fromBits((limit and 0xffffffffL).toInt()) / Float.fromBits((pack and 0xffffffffL).toInt()),
            )
            (max.toRawBits().toLong() shl 32) or (max.toRawBits().toLong() and 0xffffffffL)
        }

        8 -> {
            val scale = minScaleFactor(pack, limit)
            (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
        }

        else -> {
            // When both components of pack already fit within limit, the scale is 1.0. Otherwise
            // minScaleFactor decides it.
            if (Float.fromBits((pack shr 32).toInt()) <= Float.fromBits((limit shr 32).toInt()) &&
                Float.fromBits((pack and 0xffffffffL).toInt()) <= Float.fromBits((limit and 0xffffffffL).toInt())
            ) {
                (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
            } else {
                val scale = minScaleFactor(pack, limit)
                (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
            }
        }
    }

    override fun asIterable(node: Any?): Iterable<*> {
        // A null node, or null children, gives an empty list. A non-null node that is not a
        // DataHolder fails the cast.
        val leaf = (node as DataHolder?)?.children()
        return leaf ?: emptyList<Any>()
    }

    override fun visit(leaf: DataHolder) {}

    @Throws(PackageManager.NameNotFoundException::class)
    fun readSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when the package is not installed, and the signatures array
        // itself may be null.
        return packageManager.getPackageInfo(packageName, 64).signatures
    }

    override fun toString(): String = when (kind.toInt()) {
        0 -> "CompositionErrorContext"
        // The trailing-comma trim turns the appended text into
        // ConfigRenderOptions(json,showEnvVariableValues).
        3 -> buildString {
            append("ConfigRenderOptions(")
            append("json,showEnvVariableValues,")
            if (lastOrNull() == ',') setLength(length - 1)
            append(")")
        }

        else -> super.toString()
    }

    companion object {
        @JvmStatic
        fun makeNotNullType(type: ResolvedType, useCorrectedNullability: Boolean): NotNullType? {
            // A type that is already a NotNullType is returned as it is. Otherwise only a
            // type-parameter declaration or a StubType can qualify.
            if (type is NotNullType) {
                return type
            }
            val makesSense: Boolean
            if (type.constructor.declaration !is TypeParameterDeclaration && type !is StubType) {
                makesSense = false
            } else {
                val declaration = type.constructor.declaration as? LazyDeclaration
                var result = true
                // An uninitialized declaration always qualifies.
                if (declaration == null || declaration.isInitialized) {
                    // With corrected nullability, a type parameter qualifies when it is nullable.
                    // In every other case the type qualifies when its lower bound has no not-null
                    // supertype.
                    result = if (useCorrectedNullability && type.constructor.declaration is TypeParameterDeclaration) {
                        isNullableType(type)
                    } else {
                        !hasNotNullSupertype(
                            TypeCheckerContext.DEFAULT.newState(),
                            lowerBoundOf(type),
                            SupertypePolicy.LOWER,
                        )
                    }
                }
                makesSense = result
            }
            if (makesSense) {
                // For a flexible type, the two bound constructors are checked for consistency
                // before the lower bound is wrapped as non-nullable.
                if (type is FlexibleTypeRange) {
                    checkConsistent(type.lowerBound.constructor, type.upperBound.constructor)
                }
                return NotNullType(lowerBoundOf(type).withNullability(false), useCorrectedNullability)
            }
            return null
        }

        @JvmStatic
        fun nextFlagBit(): Int {
            // Returns the current bit and doubles the counter, so starting from 1 the calls yield
            // 1, 2, 4 and so on. Once bit 31 is reached, the next shift leaves the counter at 0.
            val previous = FlagCounter.next
            FlagCounter.next = previous shl 1
            return previous
        }
    }
}
