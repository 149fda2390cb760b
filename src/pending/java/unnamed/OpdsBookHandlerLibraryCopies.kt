/*
 * Implements several unrelated single-method interfaces in one class and picks the behaviour from
 * the `kind` byte where it matters: `neighbors` and `toString` switch on it, and the other
 * overrides ignore it. `create` builds a type from a proto and two bounds, giving an error type, a
 * raw type or a flexible type. The companion holds a lazily created `AppComponent` that is shared
 * by every caller and guarded by locking on `Companion`. It also maps read-only collection classes
 * to their mutable counterparts and converts JVM descriptors to type objects and back.
 */
package unnamed

/**
 * Members of OpdsBookHandler that implement interfaces of library code under invented names, with
 * the class header that names them: Kotlin reflection's flexible-type deserializer, supertype
 * walk, read-only/mutable collection map and JVM descriptor parsing; Compose's neverEqualPolicy;
 * a coroutine context element lookup; and a lazily created component holder that nothing calls,
 * standing on classes no file holds. They are copied here word for word and left out of the
 * build; OpdsBookHandler keeps its OPDS and Komga jobs.
 */
abstract class OpdsBookHandlerLibraryCopies {

/**
 * `kind` is fixed at construction. Only 10 in `neighbors` and 23 in `toString` are special-cased;
 * every other value takes the `else` branches.
 */
class OpdsBookHandler(@JvmField val kind: Byte) : StoreCleaner, NeighborProvider, TaskRunner, EqualityPolicy,
    DescribedExpectation, BooleanSource, FlexibleTypeFactory, MutationPolicy, ComponentProvider {

    override fun clearStore(store: ClearableStore) {
        store.clear()
    }

    override fun neighbors(node: Any?): Iterable<*> {
        return when (kind.toInt()) {
            // With kind 10 the node must be a `NodeWrapper`. Any other object fails the cast with
            // a ClassCastException.
            10 -> (node as NodeWrapper).target().successors() as Iterable<*>
            else -> {
                val cls: ClassifierSymbol = node as ClassSymbol
                val supertypes = cls.typeConstructor().supertypes()
                // Supertypes are mapped lazily through a sequence, so `TO_CLASSIFIER` runs again
                // on each pass over the returned Iterable.
                supertypes.asSequence().map(SupertypeMappers.TO_CLASSIFIER).asIterable()
            }
        }
    }

    override fun runTask(task: PendingTask) {
        task.execute()
    }

    /**
     * Returns false for any pair, so even identical values never count as equivalent.
     */
    override fun areEquivalent(a: Any?, b: Any?): Boolean = false

    override fun expectationMessage(): String = "expected an Int value"

    override fun provide(): Boolean = true

    override fun create(
        proto: TypeProto, flexibleId: String, lowerBound: SimpleTypeRef, upperBound: SimpleTypeRef
    ): TypeRef {
        // Only the platform-type id leads to a real type. Any other id gives an error type that
        // carries the id and the text of both bounds.
        if (flexibleId != "kotlin.jvm.PlatformType") {
            return ErrorTypes.create(
                ErrorTypeKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString()
            )
        }
        // A proto flagged with the raw-type extension becomes a `RawTypeRef` over the same two
        // bounds, and the bounds are checked before it is returned.
        if (proto.hasExtension(JvmTypeExtensions.isRaw)) {
            val raw = RawTypeRef(lowerBound, upperBound, 0)
            TypeChecker.DEFAULT.checkBounds(lowerBound, upperBound)
            return raw
        }
        return OpdsBridges.flexibleType(lowerBound, upperBound)
    }


    /**
     * Uses double-checked locking. The volatile field is read once without the lock, then read
     * again under the `Companion` monitor. Racing first callers therefore run
     * `AppComponents.create` only once, and all of them get the same instance.
     */
    fun componentFor(context: Context): AppComponent {
        val current = component
        if (current == null) {
            synchronized(Companion) {
                var created = component
                if (created == null) {
                    created = AppComponents.create(context)
                    component = created
                }
                return created
            }
        }
        return current
    }

    override fun toString(): String = when (kind.toInt()) {
        23 -> "NeverEqualPolicy"
        else -> super.toString()
    }

    /**
     * Like `areEquivalent`, it treats every pair as different.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = false


    companion object {
        @Volatile
        @JvmField
        var component: AppComponent? = null

        @JvmField
        var sharedState: SharedState? = null

        @JvmStatic
        fun toMutable(readOnly: ClassSymbol): ClassSymbol {
            val name = SymbolNames.qualifiedName(readOnly)
            val mutableName = CollectionMappings.mutableCounterpart(name)
            if (mutableName != null) {
                return Builtins.of(readOnly).classByName(mutableName)
            }
            // The function has no return after this line, so the call cannot complete normally
            // when the name has no mutable counterpart.
            Failures.illegalArgument("Given class ", readOnly, " is not a read-only collection")
        }

        @JvmStatic
        fun parseJvmType(descriptor: String): JvmTypeRef {
            // An empty descriptor throws at `descriptor[0]`. Primitive kinds are tried first and
            // are matched only by the first character of their own descriptor.
            val first = descriptor[0]
            val primitive = PrimitiveKind.values().firstOrNull { it.descriptor[0] == first }
            if (primitive != null) {
                return PrimitiveTypeRef(primitive)
            }
            // Arrays recurse on the rest of the string. For example, "[[X" yields
            // ArrayTypeRef(ArrayTypeRef(parse("X"))).
            return when (first) {
                'V' -> PrimitiveTypeRef(null)
                '[' -> ArrayTypeRef(parseJvmType(descriptor.substring(1)))
                else -> {
                    if (first == 'L') {
                        descriptor.endsWith(';')
                    }
                    // Drops the first and last characters. For example, "Ljava/lang/String;" gives
                    // the internal name "java/lang/String".
                    ObjectTypeRef(descriptor.substring(1, descriptor.length - 1))
                }
            }
        }

        @JvmStatic
        fun primaryElement(context: ElementContext): PrimaryElement =
            (context as CombinedElementContext).get(PrimaryKeys.KEY) as PrimaryElement

        @JvmStatic
        fun secondaryElement(context: CombinedElementContext): SecondaryElement =
            context.get(SecondaryKeys.KEY) as SecondaryElement


        /**
         * Reverses `parseJvmType`. A `PrimitiveTypeRef` with a null primitive prints as "V", and
         * an object type is wrapped as "L" + name + ";".
         */
        @JvmStatic
        fun toDescriptor(type: JvmTypeRef): String = when (type) {
            is ArrayTypeRef -> "[" + toDescriptor(type.elementType)
            is PrimitiveTypeRef -> type.primitive?.descriptor ?: "V"
            is ObjectTypeRef -> "L" + type.internalName + ";"
        }
    }
}
}
