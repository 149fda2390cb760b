/*
 * Groups unrelated services on one class whose instances differ only by a byte tag: fixed answers
 * for several interfaces, a Compose drag handle, a structural subtype and type-equality checker,
 * declaration equivalence, zip image lookup, natural string ordering, image size math,
 * constant-value building and a backup export. Subtype checks enter at isSubtypeOf, which hands
 * off to isSubtype on the shared TYPE_CHECKER. isSubtype tries quick answers, nullability and
 * integer literals first, then compares type arguments through isSubtypeForSameConstructor, which
 * recurses back into isSubtypeOf and equalTypes. Every supertype walk borrows the state's deque
 * and visited set between state.initialize and state.clear.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.dorvatix.data.MangaDao
import java.io.ByteArrayOutputStream
import java.util.Locale

/**
 * The tag changes only toString, where tag 24 prints "{}"; all other behaviour is the same for
 * every instance created in the companion.
 */
class DimensionKeys(@JvmField val tag: Byte) :
    DrawParams,
    NeighborSource,
    StorageLock,
    ClassPartsProvider,
    FlagSource,
    FlexibleTypeCreator,
    SharedMarker,
    TaggedMarker {

    /**
     * Every instance returns the same UNIT_DENSITY object, built once in the companion with both
     * values at 1.0.
     */
    override fun density(): DensityInfo {
        return UNIT_DENSITY
    }

    // Walks from a value parameter to the originals of the parameters it overrides.
    override fun neighbors(node: Any?): Iterable<*> {
        // The cast throws ClassCastException for any node that is not a ValueParamDecl, so callers
        // must pass only value parameters.
        val parameter = node as ValueParamDecl
        val overridden = parameter.overriddenParams()
        // Presized to the overridden count; the result holds one original per overridden
        // parameter, in the same order, with duplicates kept.
        val result = ArrayList<Any?>(overridden.size)
        for (item in overridden as Collection<ValueParamDecl>) {
            result.add(item.originalParam())
        }
        return result
    }

    /**
     * Every class is reported with no supertypes, and the three methods below likewise report no
     * constructors, function names or functions, so callers see each class as empty.
     */
    override fun classSupertypes(cls: ClassDecl): Collection<*> {
        return emptyList<Any>()
    }

    override fun classConstructors(cls: ClassDecl): Collection<*> {
        return emptyList<Any>()
    }

    // Both halves are Float.NaN, i.e. an unspecified size.
    override fun size(): Long {
        return 9205357640488583168L
    }

    override fun classFunctionNames(cls: ClassDecl): Collection<*> {
        return emptyList<Any>()
    }

    override fun classFunctions(name: DeclName, cls: ClassDecl): Collection<*> {
        return emptyList<Any>()
    }

    /**
     * Always the shared left-to-right direction from the companion.
     */
    override val layoutDirection: Direction
        get() = LAYOUT_DIRECTION

    /**
     * Always null, never true or false.
     */
    override fun flag(): Boolean? {
        return null
    }

    /**
     * Any call throws, so callers holding this instance must never create flexible types through
     * it.
     */
    override fun create(proto: TypeProto, flexibleId: String, lowerBound: BoundType, upperBound: BoundType): FlexibleTypeRef {
        throw IllegalArgumentException("This method should not be used.")
    }

    fun dragHandle(
        width: Float,
        height: Float,
        changed: Int,
        color: Long,
        composer: ComposerHandle,
        modifier: UiModifier,
        shape: ShapeRef,
    ) {
        // The cast assumes a ComposerImpl; the restart group opened here is closed by
        // endRestartGroup on every path below.
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1364277227)
        // Start from the passed values; they are replaced only when defaults are recomputed, and
        // the final values are what the restart block captures.
        var handleWidth = width
        var handleHeight = height
        var handleColor = color
        val finalModifier: UiModifier
        val finalShape: ShapeRef
        // When the change flags, masked with these fixed constants, give the expected pattern and
        // the composer is skipping, nothing is redrawn and the passed modifier and shape are kept.
        if (((changed or 0x25b6) and 0x2493) == 9362 && impl.skipping()) {
            impl.skipToGroupEnd()
            finalModifier = modifier
            finalShape = shape
        } else {
            impl.startDefaults()
            // When bit 0 of changed is set and defaults are still valid, the passed modifier and
            // shape are kept and no defaults are read.
            if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                impl.skipToGroupEnd()
                finalModifier = modifier
                finalShape = shape
            } else {
                // Default path: the extra-large shape from the current shape set, a color from
                // ColorTokens, an empty modifier and a 32 by 4 handle; these replace the width,
                // height and color that were passed in.
                val extraLarge = (impl.consume(ShapeLocals.LOCAL) as ShapeSet).extraLarge
                handleColor = ColorTokens.resolve(impl, 19)
                finalModifier = EmptyUiModifier.INSTANCE
                handleWidth = 32.0f
                handleHeight = 4.0f
                finalShape = extraLarge
            }
            impl.endDefaults()
            // Loaded after endDefaults, so the description is resolved on every call that is not
            // skipped.
            val description = StringResources.load(impl, com.dorvatix.R.string.m3c_bottom_sheet_drag_handle_description)
            val padded = TypeRefiner.padding(finalModifier, 0.0f, 22.0f, 1)
            // The semantics block is remembered across recompositions and rebuilt only when the
            // description changes or nothing is remembered yet, so a stable text reuses the same
            // object.
            val descriptionChanged = impl.changed(description)
            var semantics = impl.rememberedValue()
            if (descriptionChanged || semantics == ComposerEmpty.VALUE) {
                semantics = SemanticsConfig(description, 1)
                impl.updateRememberedValue(semantics)
            }
            // The surface gets the padded modifier with the remembered semantics, the final shape
            // and color, and a composable lambda that captures the final width and height for the
            // handle body.
            SurfaceHost.draw(
                Semantics.apply(padded, false, semantics as SemanticsBlock),
                finalShape,
                handleColor,
                0L,
                0.0f,
                0.0f,
                null,
                SharedHelpers.composableLambda(-1039573072, HandleContent(handleWidth, handleHeight), impl),
                impl,
                12582912,
                120,
            )
        }
        // When a restart scope exists, its update block replays this call with the final modifier,
        // size, shape and color and the same change flags.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = DragHandleRestart(this, finalModifier, handleWidth, handleHeight, finalShape, handleColor, changed)
        }
    }

    fun align(modifier: UiModifier, alignment: BiasAlignment): UiModifier {
        // Chains an AlignElement after the given modifier; the BiasAlignment constants in the
        // companion, such as TOP_START at (-1, -1), are typical inputs.
        return modifier.then(AlignElement(alignment))
    }

    /**
     * Declarations are compared by kind: classes by constructor, type parameters by container and
     * index, callables by name, expect status, container and mutual override, fragments by
     * qualified name, and anything else by plain equality.
     */
    fun areEquivalent(first: Declaration?, second: Declaration?, allowCopies: Boolean): Boolean {
        if (first is ClassDecl && second is ClassDecl) {
            return first.classConstructor() == second.classConstructor()
        }
        if (first is TypeParamDecl && second is TypeParamDecl) {
            // Type parameters here use Equivalences.DEFAULT to compare callable containers.
            return areTypeParametersEquivalent(first, second, allowCopies, Equivalences.DEFAULT)
        }
        if (first is CallableDecl && second is CallableDecl) {
            // The same callable returns true at once; distinct callables must pass every condition
            // below.
            if (first != second) {
                // Names must match; when both are members their expect status must match;
                // containers must differ, or, with allowCopies, both must lead to the same single
                // source; and neither may be local.
                if (first.name == second.name &&
                    (first !is MemberDecl || second !is MemberDecl || first.isExpect() == second.isExpect()) &&
                    (first.container() != second.container() || allowCopies && singleSource(first) == singleSource(second)) &&
                    !DeclarationChecks.isLocal(first) && !DeclarationChecks.isLocal(second)
                ) {
                    val firstContainer = first.container()
                    val secondContainer = second.container()
                    // Containers are compared recursively through areEquivalent, but if either is
                    // a callable member the pair is rejected.
                    val containersMatch = if (firstContainer !is CallableMember && secondContainer !is CallableMember) {
                        areEquivalent(firstContainer, secondContainer, allowCopies)
                    } else {
                        false
                    }
                    if (containersMatch) {
                        // The override checker is built around this pair and allowCopies and is
                        // then asked in both directions.
                        val check = EquivalenceCheck(0, first, second, allowCopies)
                        val checker = OverridingChecker(check)
                        // Both directions must report an override match.
                        if (checker.checkOverride(first, second, null, true).resultCode() == 1 &&
                            checker.checkOverride(second, first, null, true).resultCode() == 1
                        ) {
                            return true
                        }
                    }
                }
                // Reached by any failed condition, mismatched containers or an override that holds
                // only one way.
                return false
            }
            return true
        }
        if (first is FragmentDecl && second is FragmentDecl) {
            // The casts assume both fragments are FragmentDeclImpl; any other implementation
            // throws ClassCastException.
            return (first as FragmentDeclImpl).qualifiedName == (second as FragmentDeclImpl).qualifiedName
        }
        // Mixed kinds and other declarations fall back to equality, so two nulls count as
        // equivalent and a null against a declaration does not.
        return first == second
    }

    /**
     * Locking and unlocking do nothing for any instance.
     */
    override fun lock() {}

    /**
     * Distinct type parameters are equivalent only when they sit in different but equivalent
     * containers at the same index; two distinct parameters in the same container never are.
     */
    fun areTypeParametersEquivalent(
        first: TypeParamDecl,
        second: TypeParamDecl,
        allowCopies: Boolean,
        equivalentCallables: BiPredicateFn,
    ): Boolean {
        if (first != second) {
            if (first.container() != second.container()) {
                val firstContainer = first.container()
                val secondContainer = second.container()
                val containersMatch = if (firstContainer !is CallableMember && secondContainer !is CallableMember) {
                    areEquivalent(firstContainer, secondContainer, allowCopies)
                } else {
                    // A callable container on either side is judged by the supplied predicate,
                    // whose result is cast to Boolean.
                    equivalentCallables.invoke(firstContainer, secondContainer) as Boolean
                }
                if (containersMatch && first.index == second.index) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Both types are refined and then prepared; the sub type is reduced to its lower bound and the
     * super type to its upper bound when flexible, so a flexible A..A? sub is checked as A.
     */
    fun isSubtype(state: CheckerState, ts: TypeSystem, subType: TypeRef, superType: TypeRef): Boolean {
        val refiner = state.refiner
        val refinedSub = refiner.refine(subType)
        val preparator = state.preparator
        val preparedSub = preparator.prepare(refinedSub)
        val preparedSuper = preparator.prepare(refiner.refine(superType))
        val lower = ts.lowerBoundIfFlexible(preparedSub)
        val upper = ts.upperBoundIfFlexible(preparedSuper)

        // Quick answers for error, captured and intersection types.
        val quickResult: Boolean? = run {
            // Neither side is an error type, so captured-type, intersection and recursive-bound
            // shortcuts are tried.
            if (!ts.isError(lower) && !ts.isError(upper)) {
                ts.checkStub(lower)
                ts.isStub(lower)
                ts.isStub(upper)
                // If the super type is captured and has a lower type, that lower type, with
                // nullable or definitely-not-null copied from the super type, is tried first;
                // success returns true, failure falls through.
                val captured = ts.asCapturedType(upper)
                var capturedLower: TypeRef? = if (captured != null) ts.lowerType(captured) else null
                if (captured != null && capturedLower != null) {
                    if (ts.isMarkedNullable(upper)) {
                        capturedLower = ts.makeNullable(capturedLower)
                    } else if (ts.isDefinitelyNotNullType(upper)) {
                        capturedLower = ts.makeDefinitelyNotNull(capturedLower)
                    }
                    if (isSubtypeOf(this, state, lower, capturedLower)) {
                        return@run true
                    }
                }
                val superCtor = ts.simpleTypeConstructor(upper)
                // An intersection super type needs the sub type below every component; a single
                // failure makes the answer false.
                if (ts.isIntersection(superCtor)) {
                    ts.isMarkedNullable(upper)
                    for (supertype in ts.supertypesOf(superCtor) as Iterable<TypeRef>) {
                        if (!isSubtypeOf(TYPE_CHECKER, state, lower, supertype)) {
                            return@run false
                        }
                    }
                    return@run true
                }
                val subCtor = ts.simpleTypeConstructor(lower)
                // Unless the sub type is captured, or is an intersection made only of captured
                // types, there is no quick answer.
                if (lower !is CapturedTypeRef) {
                    if (!ts.isIntersection(subCtor)) {
                        return@run null
                    }
                    for (supertype in ts.supertypesOf(subCtor) as Iterable<TypeRef>) {
                        if (supertype !is CapturedTypeRef) {
                            return@run null
                        }
                    }
                }
                // True when the sub type appears as an argument of the super type whose parameter
                // has recursive bounds on the super constructor; otherwise no quick answer.
                val parameter = typeParameterForArgument(ts, upper, lower)
                if (parameter != null && ts.hasRecursiveBounds(parameter, ts.simpleTypeConstructor(upper))) true else null
            } else if (state.errorTypeEqualsAnything) {
                true
            } else if (ts.isMarkedNullable(lower) && !ts.isMarkedNullable(upper)) {
                false
            } else {
                val errorLower = if (!ts.isError(lower)) ts.unwrapType(lower) else lower
                val errorUpper = if (!ts.isError(upper)) ts.unwrapType(upper) else upper
                SharedHelpers.errorTypesMatch(ts, errorLower, errorUpper)
            }
        }
        if (quickResult != null) {
            return quickResult
        }

        // The same bounds as above, taken again for the main check.
        val sub = ts.lowerBoundIfFlexible(preparedSub)
        val sup = ts.upperBoundIfFlexible(preparedSuper)
        val none = SupertypePolicies.NONE
        val lowerPolicy = SupertypePolicies.LOWER_IF_FLEXIBLE
        val system = state.typeSystem

        // Nullability check: a nullable subtype must reach the supertype's constructor through a nullable path.
        if (!system.isMarkedNullable(sup) && !system.isDefinitelyNotNull(sub) && !system.isDefinitelyNotNullType(sub) &&
            (sub !is CapturedTypeRef || !system.isProjectionNotNull(sub)) &&
            !SupertypeSearch.hasMatchingSupertype(state, sub, lowerPolicy)
        ) {
            // A non-nullable super reached only from a possibly-null sub fails outright if the
            // super is definitely not null, has a matching supertype under the upper-bound policy,
            // or the sub is a class type.
            if (system.isDefinitelyNotNullType(sup) ||
                SupertypeSearch.hasMatchingSupertype(state, sup, SupertypePolicies.UPPER_IF_FLEXIBLE) ||
                system.isClassType(sub)
            ) {
                return false
            }
            val superCtor = system.simpleTypeConstructor(sup)
            // Otherwise the sub type's supertypes are searched for the super constructor; an
            // emptied deque means no path was found and the check is false.
            if (!SupertypeSearch.hasSupertypeWithConstructor(state, sub, superCtor)) {
                // The walk borrows the state's shared deque and set, and every exit below calls
                // clear so the next walk starts empty.
                state.initialize()
                val deque = state.supertypesDeque
                val visited = state.supertypesSet
                deque.push(sub)
                search@ while (true) {
                    if (deque.isEmpty()) {
                        state.clear()
                        return false
                    }
                    val current = deque.pop()
                    if (visited.add(current)) {
                        // Nullable types are not expanded, so only paths through non-nullable
                        // supertypes are searched.
                        var policy: SupertypePolicy? = if (system.isMarkedNullable(current)) none else lowerPolicy
                        if (policy == none) {
                            policy = null
                        }
                        if (policy == null) {
                            continue
                        }
                        for (supertype in system.supertypesOf(system.simpleTypeConstructor(current)) as Collection<TypeRef>) {
                            val transformed = policy.transform(state, supertype)
                            if (SupertypeSearch.hasSupertypeWithConstructor(state, transformed, superCtor)) {
                                state.clear()
                                // A found path only ends the walk; checking continues below
                                // instead of returning true.
                                break@search
                            }
                            deque.add(transformed)
                        }
                    }
                }
            }
        }

        // Integer literal types.
        val literalResult: Boolean? = run {
            // Both sides literal or literal-captured gives true; a literal sub passes if one of
            // its possible types has the super constructor; a literal super passes if an
            // intersection sub holds a literal component or the sub lies below one of its possible
            // types; failures give null and continue.
            if (ts.isIntegerLiteral(sub) || ts.isIntegerLiteral(sup)) {
                if (isIntegerLiteralOrCaptured(ts, sub) && isIntegerLiteralOrCaptured(ts, sup)) {
                    true
                } else if (ts.isIntegerLiteral(sub)) {
                    if (integerLiteralMatches(ts, state, sub, sup, false)) true else null
                } else if (ts.isIntegerLiteral(sup)) {
                    val subCtor = ts.simpleTypeConstructor(sub)
                    if (subCtor is IntersectionConstructor) {
                        for (supertype in ts.supertypesOf(subCtor) as Iterable<TypeRef>) {
                            val simple = ts.asSimpleType(supertype)
                            if (simple != null && ts.isIntegerLiteral(simple)) {
                                return@run true
                            }
                        }
                    }
                    if (!integerLiteralMatches(ts, state, sup, sub, true)) null else true
                } else {
                    null
                }
            } else {
                null
            }
        }
        if (literalResult != null) {
            return literalResult
        }

        // Equal constructors with no type parameters need no argument check and pass at once.
        val superCtor = ts.simpleTypeConstructor(sup)
        if (ts.areEqualConstructors(ts.simpleTypeConstructor(sub), superCtor)) {
            if (ts.parameterCount(superCtor) == 0) {
                return true
            }
        }
        val superCtorCheck = ts.simpleTypeConstructor(sup)
        // An Any super constructor skips everything below and reaches the final return true.
        if (!ts.isAnyConstructor(superCtorCheck)) {
            // Supertypes of the sub type that carry the super constructor are collected: directly
            // for a class-type sub, by a full walk when the super constructor is neither a class
            // nor an integer literal, and otherwise from each reachable class type.
            val supertypes: List<*> = if (system.isClassType(sub)) {
                collectAndFilter(state, system, sub, superCtor)
            } else if (!system.isClassConstructor(superCtor) && !system.isIntegerLiteralConstructor(superCtor)) {
                collectSupertypesWithConstructor(state, system, sub, superCtor)
            } else {
                // This walk stops at class types and gathers them, expanding only non-class types;
                // each gathered class type is then searched for the super constructor on its own.
                val classTypes = CompactList()
                state.initialize()
                val deque = state.supertypesDeque
                val visited = state.supertypesSet
                deque.push(sub)
                while (!deque.isEmpty()) {
                    val current = deque.pop()
                    if (visited.add(current)) {
                        var policy: SupertypePolicy? = if (system.isClassType(current)) {
                            classTypes.add(current)
                            none
                        } else {
                            lowerPolicy
                        }
                        if (policy == none) {
                            policy = null
                        }
                        if (policy == null) {
                            continue
                        }
                        for (supertype in system.supertypesOf(system.simpleTypeConstructor(current)) as Collection<TypeRef>) {
                            deque.add(policy.transform(state, supertype))
                        }
                    }
                }
                // Cleared before collectAndFilter runs, since that call starts its own walk on the
                // same shared state.
                state.clear()
                val collected = ArrayList<Any?>()
                for (classType in classTypes as Iterable<SimpleTypeRef>) {
                    collected.addAll(collectAndFilter(state, system, classType, superCtor))
                }
                collected
            }
            // Each candidate is replaced by its prepared simple form when one exists, otherwise
            // kept as it is.
            val prepared = ArrayList<SimpleTypeRef>(supertypes.size)
            for (item in supertypes) {
                var candidate = item as SimpleTypeRef
                val simple = ts.asSimpleType(state.preparator.prepare(candidate))
                if (simple != null) {
                    candidate = simple
                }
                prepared.add(candidate)
            }
            val size = prepared.size
            if (size != 0) {
                if (size != 1) {
                    // Several candidates: intersect their covariant arguments into one argument list.
                    val newArguments = ArgumentList(ts.parameterCount(superCtor))
                    val paramCount = ts.parameterCount(superCtor)
                    var index = 0
                    // Stays false unless every parameter is covariant and the intersected argument
                    // list fits the super type.
                    var allMatch = false
                    while (true) {
                        if (index >= paramCount) {
                            // Every parameter was covariant, so the intersected argument list is
                            // checked against the super type.
                            allMatch = isSubtypeForSameConstructor(state, ts, newArguments, sup)
                            break
                        }
                        // A parameter that is not covariant stops the building; each candidate is
                        // then tried on its own below.
                        if (ts.parameterVariance(ts.parameterAt(superCtor, index)) != Variance.OUT) {
                            break
                        }
                        val argumentTypes = ArrayList<TypeRef>(prepared.size)
                        for (candidate in prepared) {
                            var argument = ts.argumentOrNull(candidate, index)
                            if (argument != null) {
                                // Only invariant arguments that have a type can be intersected;
                                // any other argument throws with the candidate and both types in
                                // the message.
                                if (ts.argumentVariance(argument) != Variance.INV) {
                                    argument = null
                                }
                                if (argument != null) {
                                    val argumentType = ts.argumentType(argument)
                                    if (argumentType != null) {
                                        argumentTypes.add(argumentType)
                                        continue
                                    }
                                }
                            }
                            throw IllegalStateException(
                                "Incorrect type: " + candidate + ", subType: " + sub + ", superType: " + sup
                            )
                        }
                        // For example, candidates C<A> and C<B> on a covariant parameter give the
                        // single argument A & B.
                        val intersection = ts.intersectTypes(argumentTypes)
                        newArguments.add(ts.asTypeArgument(intersection))
                        index++
                    }
                    if (allMatch) {
                        return true
                    }
                    // Otherwise the result is true when any one candidate's own arguments fit;
                    // after a match the rest are skipped.
                    var anyMatch = false
                    for (candidate in prepared) {
                        if (anyMatch) {
                            continue
                        }
                        anyMatch = isSubtypeForSameConstructor(state, ts, ts.argumentsOf(candidate), sup)
                    }
                    return anyMatch
                }
                val single = prepared.first()
                // With one candidate, its own arguments decide the result.
                return isSubtypeForSameConstructor(state, ts, ts.argumentsOf(single), sup)
            }
            // No candidate carries the super constructor: a class sub constructor passes only if
            // it is Nothing.
            val subCtor = ts.simpleTypeConstructor(sub)
            if (ts.isClassConstructor(subCtor)) {
                return ts.isNothingConstructor(subCtor)
            }
            val subCtorCheck = ts.simpleTypeConstructor(sub)
            // A non-class sub that is not Nothing passes only if a Nothing constructor is
            // reachable through its non-class supertypes; class types are not expanded.
            if (!ts.isNothingConstructor(subCtorCheck)) {
                state.initialize()
                val deque = state.supertypesDeque
                val visited = state.supertypesSet
                deque.push(sub)
                while (!deque.isEmpty()) {
                    val current = deque.pop()
                    if (visited.add(current)) {
                        var policy: SupertypePolicy? = if (ts.isClassType(current)) none else lowerPolicy
                        if (policy == none) {
                            policy = null
                        }
                        if (policy == null) {
                            continue
                        }
                        for (supertype in system.supertypesOf(system.simpleTypeConstructor(current)) as Collection<TypeRef>) {
                            val transformed = policy.transform(state, supertype)
                            if (ts.isNothingConstructor(ts.simpleTypeConstructor(transformed))) {
                                state.clear()
                                return true
                            }
                            deque.add(transformed)
                        }
                    }
                }
                state.clear()
                return false
            }
        }
        // Reached when the super constructor is Any or the sub constructor is Nothing.
        return true
    }

    override fun toString(): String {
        // Tag 24, used by EMPTY_OBJECT, prints "{}"; every other tag uses the default object
        // string.
        return when (tag.toInt()) {
            24 -> "{}"
            else -> super.toString()
        }
    }

    override fun unlock() {}

    /**
     * Reads every stored SMB source, WebDAV source, library root and imported folder from the DAO,
     * the encrypted password exports of both stores and two connection strings from preferences
     * into one snapshot; a missing lastOkAt is stored as 0.
     */
    suspend fun exportAll(context: Context, dao: MangaDao): BackupSnapshot {
        val smbSources = dao.exportAllSmbSources().map { entity ->
            SmbSourceBackup(
                entity.id, entity.displayName, entity.host, entity.port,
                entity.easytierHost, entity.share, entity.pathPrefix,
                entity.username, entity.domain, entity.addedAt,
                entity.lastOkAt ?: 0L,
                entity.lastError,
            )
        }
        // Passwords are taken through the store's encrypted export and kept apart from the source
        // rows.
        val smbPasswords = SmbPasswordStore.exportAllEncrypted()
        val webDavSources = dao.exportAllWebDavSources().map { entity ->
            WebDavSourceBackup(
                entity.id, entity.displayName, entity.baseUrl,
                entity.easytierHost, entity.pathPrefix, entity.username, entity.addedAt,
                entity.lastOkAt ?: 0L,
                entity.lastError,
            )
        }
        val webDavPasswords = WebDavPasswordStore.exportAllEncrypted()
        // Mode 0 is the private SharedPreferences mode; both strings read below are null when
        // absent.
        val sharedPreferences = context.applicationContext.getSharedPreferences("komga_connection", 0)
        LazyFactory.create(DeferredFactory(24))
        val connections = sharedPreferences.getString("connections", null)
        val activeConnectionId = sharedPreferences.getString("active_connection_id", null)
        val libraryRoots = dao.exportAllLibraryRoots().map { entity ->
            LibraryRootBackup(entity.id, entity.treeUri, entity.displayName, entity.addedAt, entity.role, entity.accessMode)
        }
        val folders = dao.exportAllImportedFolders().map { folder ->
            FolderBackup(folder.id, folder.treeUri, folder.displayName, folder.lastScanAt)
        }
        return BackupSnapshot(
            smbSources, smbPasswords, webDavSources, webDavPasswords,
            connections, activeConnectionId, libraryRoots, folders,
        )
    }

    companion object {
        /**
         * TYPE_CHECKER is the instance through which every recursive subtype check runs.
         */
        @JvmField val TYPE_CHECKER = DimensionKeys(0)
        @JvmField val INSTANCE_1 = DimensionKeys(1)
        /**
         * Bias alignments give the horizontal value first and the vertical second, with -1 for
         * start or top, 0 for center and 1 for end or bottom.
         */
        @JvmField val TOP_START = BiasAlignment(-1.0f, -1.0f)
        @JvmField val TOP_CENTER = BiasAlignment(0.0f, -1.0f)
        @JvmField val TOP_END = BiasAlignment(1.0f, -1.0f)
        @JvmField val CENTER_START = BiasAlignment(-1.0f, 0.0f)
        @JvmField val CENTER = BiasAlignment(0.0f, 0.0f)
        @JvmField val CENTER_END = BiasAlignment(1.0f, 0.0f)
        @JvmField val BOTTOM_START = BiasAlignment(-1.0f, 1.0f)
        @JvmField val BOTTOM_CENTER = BiasAlignment(0.0f, 1.0f)
        @JvmField val BOTTOM_END = BiasAlignment(1.0f, 1.0f)
        @JvmField val TOP = VerticalBiasAlignment(-1.0f)
        @JvmField val CENTER_VERTICALLY = VerticalBiasAlignment(0.0f)
        @JvmField val BOTTOM = VerticalBiasAlignment(1.0f)
        @JvmField val START = HorizontalBiasAlignment(-1.0f)
        @JvmField val CENTER_HORIZONTALLY = HorizontalBiasAlignment(0.0f)
        @JvmField val END = HorizontalBiasAlignment(1.0f)
        @JvmField val DEFAULT_HOLDER = Holder()
        @JvmField val INSTANCE_4 = DimensionKeys(4)
        @JvmField val INSTANCE_5 = DimensionKeys(5)
        @JvmField val INSTANCE_6 = DimensionKeys(6)
        @JvmField val TAGGED_HOLDER = TaggedHolder(11)
        @JvmField val INSTANCE_10 = DimensionKeys(10)
        @JvmField val INSTANCE_11 = DimensionKeys(11)
        @JvmField val NUMBERED_1 = NumberedItem(1)
        @JvmField val NUMBERED_2 = NumberedItem(2)
        @JvmField val INSTANCE_14 = DimensionKeys(14)
        @JvmField val INSTANCE_15 = DimensionKeys(15)
        @JvmField val INSTANCE_17 = DimensionKeys(17)
        @JvmField val INSTANCE_18 = DimensionKeys(18)
        @JvmField val INSTANCE_19 = DimensionKeys(19)
        @JvmField val INSTANCE_20 = DimensionKeys(20)
        @JvmField val INSTANCE_21 = DimensionKeys(21)
        @JvmField val INSTANCE_22 = DimensionKeys(22)
        @JvmField val LAYOUT_DIRECTION: Direction = Direction.Ltr
        @JvmField val UNIT_DENSITY = FixedDensity(1.0f, 1.0f)
        @JvmField val INSTANCE_23 = DimensionKeys(23)
        /**
         * The tag that toString special-cases.
         */
        @JvmField val EMPTY_OBJECT = DimensionKeys(24)
        @JvmField val INSTANCE_25 = DimensionKeys(25)
        @JvmField val INSTANCE_26 = DimensionKeys(26)
        @JvmField val INSTANCE_27 = DimensionKeys(27)
        @JvmField val INSTANCE_28 = DimensionKeys(28)
        /**
         * All four edges are NaN.
         */
        @JvmField val UNSPECIFIED_EDGES = EdgeValues(Float.NaN, Float.NaN, Float.NaN, Float.NaN)

        /**
         * True only for a denotable constructor on a type that is not dynamic, not
         * definitely-not-null and not a not-null type parameter; equalTypes uses this to pick the
         * cheaper constructor comparison.
         */
        @JvmStatic
        fun isDenotableType(ts: TypeSystem, type: TypeRef): Boolean {
            val ctor = ts.typeConstructor(type)
            if (ts.isDenotable(ctor)) {
                ts.originalOf(type)
                if (!ts.isDynamic(type) && !ts.isDefinitelyNotNull(type) && !ts.isNotNullTypeParameter(type)) {
                    return true
                }
            }
            return false
        }

        /**
         * Lower-cases with Locale.ROOT so the result does not depend on the device locale; for
         * example "PAGE01.JPG" matches and "page.jpg.txt" does not. Only the eleven listed
         * extensions count.
         */
        @JvmStatic
        fun isImageFile(s: String): Boolean {
            val lower = s.lowercase(Locale.ROOT)
            return lower.endsWith(".jpg", false) || lower.endsWith(".jpeg", false) || lower.endsWith(".png", false) ||
                lower.endsWith(".webp", false) || lower.endsWith(".gif", false) || lower.endsWith(".bmp", false) ||
                lower.endsWith(".tiff", false) || lower.endsWith(".tif", false) || lower.endsWith(".heic", false) ||
                lower.endsWith(".heif", false) || lower.endsWith(".avif", false)
        }

        /**
         * The argument list, the constructor's parameter count and the super type's argument count
         * must all agree, otherwise false; super arguments without a type, such as star
         * projections, are skipped.
         */
        @JvmStatic
        fun isSubtypeForSameConstructor(
            state: CheckerState,
            ts: TypeSystem,
            capturedArguments: TypeArgList,
            superType: SimpleTypeRef,
        ): Boolean {
            val ctor = ts.simpleTypeConstructor(superType)
            val argumentCount = ts.argumentCount(capturedArguments)
            val parameterCount = ts.parameterCount(ctor)
            if (argumentCount == parameterCount && argumentCount == ts.argumentCountOf(superType)) {
                for (index in 0 until parameterCount) {
                    val superArgument = ts.argumentAt(superType, index)
                    val superArgumentType = ts.argumentType(superArgument)
                    if (superArgumentType != null) {
                        val subArgument = ts.listArgumentAt(capturedArguments, index)
                        ts.argumentVariance(subArgument)
                        // The sub argument is assumed to have a type; one without a type throws
                        // here.
                        val subArgumentType = ts.argumentType(subArgument)!!
                        var variance: Variance? = ts.parameterVariance(ts.parameterAt(ctor, index))
                        val argumentVariance = ts.argumentVariance(superArgument)
                        // Effective variance: an invariant parameter takes the argument's
                        // variance, and a non-invariant argument that differs from the parameter's
                        // variance is a conflict, answered by errorTypeEqualsAnything.
                        if (variance == Variance.INV) {
                            variance = argumentVariance
                        } else if (argumentVariance != Variance.INV && variance != argumentVariance) {
                            variance = null
                        }
                        if (variance == null) {
                            return state.errorTypeEqualsAnything
                        }
                        if (variance == Variance.INV) {
                            checkCapturedArgument(ts, subArgumentType, superArgumentType)
                            checkCapturedArgument(ts, superArgumentType, subArgumentType)
                        }
                        // Guard: beyond 100 nested argument checks the failure is raised and false
                        // returned.
                        if (state.argumentsDepth > 100) {
                            Failures.raise(subArgumentType, "Arguments depth is too high. Some related argument: ")
                            return false
                        }
                        // Counts nesting across recursive calls; it is decremented right after the
                        // check so the depth stays balanced.
                        state.argumentsDepth++
                        val result = when (variance.ordinal) {
                            // Ordinal 0 checks the super argument below the sub argument, ordinal
                            // 1 the reverse, and ordinal 2 requires equal types.
                            0 -> isSubtypeOf(TYPE_CHECKER, state, superArgumentType, subArgumentType)
                            1 -> isSubtypeOf(TYPE_CHECKER, state, subArgumentType, superArgumentType)
                            2 -> equalTypes(state, subArgumentType, superArgumentType)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        state.argumentsDepth--
                        if (!result) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }

        // The checker argument is not used; the shared TYPE_CHECKER instance does the work.
        @JvmStatic
        fun isSubtypeOf(checker: DimensionKeys, state: CheckerState, subType: TypeRef, superType: TypeRef): Boolean {
            // Identical references pass without further work, and a failing customCheck rejects
            // before any structural check.
            if (subType === superType) {
                return true
            }
            if (!state.customCheck(subType, superType)) {
                return false
            }
            val ts = state.typeSystem
            return TYPE_CHECKER.isSubtype(state, ts, subType, superType)
        }

        @JvmStatic
        fun checkCapturedArgument(ts: TypeSystem, type: TypeRef, other: TypeRef) {
            val simple = ts.asSimpleType(type)
            if (simple is CapturedTypeRef) {
                if (!ts.isOldCaptured(simple)) {
                    val projection = ts.projectionOf(ts.capturedConstructor(simple))
                    if (ts.isStarProjection(projection) && ts.captureStatus(simple) == CaptureStatus.FOR_SUBTYPING) {
                        ts.typeConstructor(other)
                    }
                }
            }
        }

        @JvmStatic
        fun readImageEntry(context: Context, uri: Uri, index: Int): ByteArray? {
            // Returns the bytes of the index-th image entry in sorted order, or null when the
            // archive cannot be read, holds too few images, or that image exceeds 10 MiB.
            try {
                val entries = ArrayList<Pairing>()
                // Try the archive with each charset until image entries are found.
                for (attempt in 0 until 3) {
                    // Attempts 0, 1 and 2 read entry names as UTF-8, GBK and GB2312.
                    val charset = if (attempt != 0) if (attempt != 1) "GB2312" else "GBK" else "UTF-8"
                    entries.clear()
                    try {
                        // A failed open or read on one charset is swallowed and the next one
                        // tried; a null stream yields no entries.
                        context.contentResolver.openInputStream(uri)?.use { stream ->
                            ZipReader(stream, charset).use { zip ->
                                var entry = zip.nextEntry()
                                var imageIndex = 0
                                while (entry != null) {
                                    if (!entry.isDirectory) {
                                        if (isImageFile(entry.name)) {
                                            // Each pair holds the entry name and its position
                                            // among image entries in archive order, so the
                                            // position survives the sort below.
                                            entries.add(Pairing(entry.name, imageIndex))
                                            imageIndex++
                                        }
                                    }
                                    // An error while moving to the next entry ends the listing but
                                    // keeps the entries read so far.
                                    entry = try {
                                        zip.nextEntry()
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                    if (entries.isNotEmpty()) {
                        break
                    }
                }
                // An index at or past the image count, for example 3 with 3 images, returns null.
                if (entries.isEmpty() || index >= entries.size) {
                    return null
                }
                // After sorting, index refers to sorted order, and the stored position maps it
                // back to archive order for the second pass.
                entries.sortWith(EntryComparator(7, EntryKeySelector(12)))
                val entryIndex = (entries[index].second as Number).toInt()
                // The archive is reopened and scanned again because the stream from the first pass
                // has been consumed.
                for (attempt in 0 until 3) {
                    val charset = if (attempt != 0) if (attempt != 1) "GB2312" else "GBK" else "UTF-8"
                    var tooLarge = false
                    try {
                        // A stream that cannot be opened moves on to the next charset.
                        val stream = context.contentResolver.openInputStream(uri) ?: continue
                        val bytes = stream.use {
                            ZipReader(stream, charset).use { zip ->
                                var found: ByteArray? = null
                                var entry = zip.nextEntry()
                                var imageIndex = 0
                                while (entry != null) {
                                    if (!entry.isDirectory) {
                                        if (isImageFile(entry.name)) {
                                            if (imageIndex == entryIndex) {
                                                // Entries above 10 MiB are not loaded.
                                                if (entry.declaredSize > 10485760L) {
                                                    tooLarge = true
                                                    break
                                                }
                                                val output = ByteArrayOutputStream()
                                                val buffer = ByteArray(8192)
                                                var total = 0
                                                // At most 10 MiB is read even when the declared size
                                                // is smaller or unknown; each read is capped to the
                                                // room left, so after 10485000 bytes only 760 more
                                                // are requested.
                                                while (total < 10485760) {
                                                    val read = zip.read(buffer, 0, Math.min(8192, 10485760 - total))
                                                    if (read == -1) {
                                                        break
                                                    }
                                                    output.write(buffer, 0, read)
                                                    total += read
                                                }
                                                found = output.toByteArray()
                                                break
                                            }
                                            imageIndex++
                                        }
                                    }
                                    entry = try {
                                        zip.nextEntry()
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                                found
                            }
                        }
                        if (bytes != null) {
                            return bytes
                        }
                        // A too-large entry is final, and the other charsets are not tried.
                        if (tooLarge) {
                            break
                        }
                    } catch (e: Exception) {
                    }
                }
                return null
            } catch (e: Exception) {
                // Failures outside the inner handlers are logged under CommonsZipHelper and give
                // null.
                Logging.error("readImageEntry: ", e.message, "CommonsZipHelper")
                return null
            }
        }

        /**
         * Follows members of kind 2 up through their overridden declarations while each has
         * exactly one; several or none gives null, otherwise the source of the first declaration
         * that is not of kind 2 is returned.
         */
        @JvmStatic
        fun singleSource(callable: CallableDecl): SourceRef? {
            var current: CallableDecl = callable
            while (current is CallableMember) {
                if (current.kind() != 2) {
                    break
                }
                val overridden = current.overridden()
                current = overridden.singleOrNull() as CallableMember? ?: return null
            }
            return current.source
        }

        /**
         * Fixed dimensions give their pixels; others map by scale ordinal to Int.MIN_VALUE for 0
         * or Int.MAX_VALUE for 1, values that computeDstSize leaves uncapped.
         */
        @JvmStatic
        fun pxOrBound(dimension: Dimension, scale: ScaleMode): Int {
            if (dimension is FixedDimension) {
                return dimension.px
            }
            return when (scale.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Lists images for one charset; pairs hold the position first and the name second, the
         * reverse of readImageEntry's pairs. On error the failure is logged and the entries found
         * so far are still sorted and returned.
         */
        @JvmStatic
        fun listImageEntries(context: Context, uri: Uri, charset: String): ArrayList<Pairing> {
            val entries = ArrayList<Pairing>()
            try {
                context.contentResolver.openInputStream(uri)?.use { stream ->
                    ZipReader(stream, charset).use { zip ->
                        var entry = zip.nextEntry()
                        var imageIndex = 0
                        while (entry != null) {
                            if (!entry.isDirectory) {
                                if (isImageFile(entry.name)) {
                                    entries.add(Pairing(imageIndex, entry.name))
                                    imageIndex++
                                }
                            }
                            entry = try {
                                zip.nextEntry()
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("CommonsZipHelper", "tryCharset(" + charset + "): " + e.message)
            }
            entries.sortWith(EntryComparator(8, EntryKeySelector(13)))
            return entries
        }

        /**
         * True for an integer literal type, or for a captured type whose projected type has an
         * integer literal upper bound.
         */
        @JvmStatic
        fun isIntegerLiteralOrCaptured(ts: TypeSystem, type: SimpleTypeRef): Boolean {
            if (!ts.isIntegerLiteral(type)) {
                if (type is CapturedTypeRef) {
                    val projection = ts.projectionOf(ts.capturedConstructor(type))
                    val projected = ts.argumentType(projection)
                    if (projected != null && ts.isIntegerLiteral(ts.upperBoundIfFlexible(projected))) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        /**
         * Tries each possible integer type of the literal: it matches when its constructor equals
         * other's or, with checkSubtype set, when other is a subtype of it; no possible types
         * gives false.
         */
        @JvmStatic
        fun integerLiteralMatches(
            ts: TypeSystem,
            state: CheckerState,
            literal: SimpleTypeRef,
            other: SimpleTypeRef,
            checkSubtype: Boolean,
        ): Boolean {
            for (candidate in ts.possibleIntegerTypes(literal) as Iterable<TypeRef>) {
                if (ts.typeConstructor(candidate) == ts.simpleTypeConstructor(other) ||
                    checkSubtype && isSubtypeOf(TYPE_CHECKER, state, other, candidate)
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * Gathers base and each of its supertypes whose constructor equals ctor, with captured
         * arguments; nothing is returned when ctor is not a class constructor and base is a class
         * type, and a common final class ctor can match only base itself.
         */
        @JvmStatic
        fun collectSupertypesWithConstructor(
            state: CheckerState,
            ts: TypeSystem,
            base: SimpleTypeRef,
            ctor: TypeCtor,
        ): List<*> {
            val none = SupertypePolicies.NONE
            ts.matchesConstructor(base, ctor)
            if (ts.isClassConstructor(ctor) || !ts.isClassType(base)) {
                if (!ts.isCommonFinalClassConstructor(ctor)) {
                    val result = CompactList()
                    state.initialize()
                    val system = state.typeSystem
                    val deque = state.supertypesDeque
                    val visited = state.supertypesSet
                    deque.push(base)
                    while (!deque.isEmpty()) {
                        val current = deque.pop()
                        if (visited.add(current)) {
                            // Arguments are captured before comparing, so matches carry captured
                            // arguments, while expansion still uses the constructor of the
                            // uncaptured type.
                            val captured = ts.captureArguments(current) ?: current
                            // A match is recorded and not expanded further; a type without
                            // arguments expands by lower bound and any other type by the state's
                            // substitution policy.
                            var policy: SupertypePolicy? = if (ts.areEqualConstructors(ts.simpleTypeConstructor(captured), ctor)) {
                                result.add(captured)
                                none
                            } else if (ts.argumentCountOf(captured) == 0) {
                                SupertypePolicies.LOWER_IF_FLEXIBLE
                            } else {
                                system.substitutionPolicy(captured)
                            }
                            if (policy == none) {
                                policy = null
                            }
                            if (policy == null) {
                                continue
                            }
                            for (supertype in system.supertypesOf(system.simpleTypeConstructor(current)) as Collection<TypeRef>) {
                                deque.add(policy.transform(state, supertype))
                            }
                        }
                    }
                    state.clear()
                    return result
                }
                // For a common final class only base itself can match, returned as a one-element
                // list with captured arguments when capture succeeds.
                if (ts.areEqualConstructors(ts.simpleTypeConstructor(base), ctor)) {
                    val captured = ts.captureArguments(base)
                    return listOf(captured ?: base)
                }
            }
            return emptyList<Any>()
        }

        // Drops candidates that have flexible type arguments, unless that would drop all of them.
        @JvmStatic
        fun collectAndFilter(state: CheckerState, ts: TypeSystem, base: SimpleTypeRef, ctor: TypeCtor): List<*> {
            val all = collectSupertypesWithConstructor(state, ts, base, ctor)
            // With fewer than two candidates there is nothing to filter; for example [C<A..A?>,
            // C<A>] becomes [C<A>], while [C<A..A?>] stays as it is.
            if (all.size >= 2) {
                val filtered = ArrayList<Any?>()
                outer@ for (item in all) {
                    val arguments = ts.argumentsOf(item as SimpleTypeRef)
                    val count = ts.argumentCount(arguments)
                    for (i in 0 until count) {
                        val argumentType = ts.argumentType(ts.listArgumentAt(arguments, i))
                        if ((if (argumentType != null) ts.asFlexibleType(argumentType) else null) != null) {
                            continue@outer
                        }
                    }
                    filtered.add(item)
                }
                if (filtered.isNotEmpty()) {
                    return filtered
                }
            }
            return all
        }

        // Natural order: digit runs compare by value, other characters case-insensitively.
        @JvmStatic
        fun compareNatural(first: String, second: String): Int {
            val firstChars = first.toCharArray()
            val secondChars = second.toCharArray()
            var i = 0
            var j = 0
            while (i < firstChars.size && j < secondChars.size) {
                val firstChar = firstChars[i]
                val secondChar = secondChars[j]
                // When both sides are at digits, the whole runs are read as Long values; "page9"
                // against "page10" compares 9 with 10 and is negative, unlike plain character
                // order.
                if (Character.isDigit(firstChar) && Character.isDigit(secondChar)) {
                    var secondNumber = 0L
                    var firstNumber = 0L
                    while (i < firstChars.size && Character.isDigit(firstChars[i])) {
                        firstNumber = firstNumber * 10L + (firstChars[i] - '0')
                        i++
                    }
                    while (j < secondChars.size && Character.isDigit(secondChars[j])) {
                        secondNumber = secondNumber * 10L + (secondChars[j] - '0')
                        j++
                    }
                    // Equal numbers such as "07" and "7" continue after both runs, so leading
                    // zeros do not decide the order.
                    if (firstNumber != secondNumber) {
                        return firstNumber.compareTo(secondNumber)
                    }
                    continue
                }
                // Other characters compare by their lower-case code, so "A" and "a" tie and the
                // scan moves on.
                val firstLower = Character.toLowerCase(firstChar.code)
                val secondLower = Character.toLowerCase(secondChar.code)
                if (firstLower != secondLower) {
                    return firstLower.compareTo(secondLower)
                }
                i++
                j++
            }
            // After the loop the full string lengths decide, so "a" sorts before "ab".
            return firstChars.size.compareTo(secondChars.size)
        }

        // Packs the destination width (high 32 bits) and height (low 32 bits) into one Long.
        @JvmStatic
        fun computeDstSize(width: Int, height: Int, size: ImageSize, scale: ScaleMode, maxSize: ImageSize): Long {
            var dstWidth = width
            var dstHeight = height
            // ORIGINAL keeps the source size; any other size takes each side from pxOrBound.
            if (size != ImageSize.ORIGINAL) {
                dstWidth = pxOrBound(size.width, scale)
                dstHeight = pxOrBound(size.height, scale)
            }
            val maxWidth = maxSize.width
            val maxHeight = maxSize.height
            // The bound markers from pxOrBound are never capped; a fixed side is capped by a fixed
            // maximum, so 4000 with a maximum of 2048 becomes 2048.
            if (maxWidth is FixedDimension && dstWidth != Int.MIN_VALUE && dstWidth != Int.MAX_VALUE) {
                val limit = maxWidth.px
                if (dstWidth > limit) {
                    dstWidth = limit
                }
            }
            if (maxHeight is FixedDimension && dstHeight != Int.MIN_VALUE && dstHeight != Int.MAX_VALUE) {
                val limit = maxHeight.px
                if (dstHeight > limit) {
                    dstHeight = limit
                }
            }
            // The height is masked to 32 bits so a negative value does not spill into the width
            // half; width 100 and height 200 pack as (100 shl 32) or 200.
            return (dstHeight.toLong() and 0xffffffffL) or (dstWidth.toLong() shl 32)
        }

        /**
         * Ordinal 0 takes the larger ratio and ordinal 1 the smaller; a 400 by 200 source into 100
         * by 100 gives ratios 0.25 and 0.5, so 0.5 for ordinal 0 and 0.25 for ordinal 1. A zero
         * source side gives an infinite or NaN ratio.
         */
        @JvmStatic
        fun computeSizeMultiplier(
            srcWidth: Int,
            srcHeight: Int,
            dstWidth: Int,
            dstHeight: Int,
            scale: ScaleMode,
            maxSize: ImageSize,
        ): Double {
            val width = srcWidth.toDouble()
            val widthPercent = dstWidth / width
            val height = srcHeight.toDouble()
            val heightPercent = dstHeight / height
            var multiplier = when (scale.ordinal) {
                0 -> Math.max(widthPercent, heightPercent)
                1 -> Math.min(widthPercent, heightPercent)
                else -> throw NoWhenBranchMatchedException()
            }
            val maxWidth = maxSize.width
            if (maxWidth is FixedDimension) {
                // The multiplier is capped so the scaled side stays within a fixed maximum; a
                // maximum width of 300 over a source width of 400 caps it at 0.75.
                val limit = maxWidth.px / width
                if (multiplier > limit) {
                    multiplier = limit
                }
            }
            val maxHeight = maxSize.height
            if (maxHeight is FixedDimension) {
                val limit = maxHeight.px / height
                if (multiplier > limit) {
                    return limit
                }
            }
            return multiplier
        }

        /**
         * Converts each element with createConstantValue and drops any it cannot convert; with a
         * module the array type comes from its built-ins, otherwise from a TypeComputation for the
         * kind.
         */
        @JvmStatic
        fun createArrayValue(values: List<*>, module: ModuleRef?, kind: PrimitiveKind): ArrayValue {
            val items = ArrayList<ConstValue>()
            for (value in values.toList()) {
                val constant = createConstantValue(null, value)
                if (constant != null) {
                    items.add(constant)
                }
            }
            if (module != null) {
                return TypedArrayValue(items, module.builtIns().primitiveArrayType(kind))
            }
            return ArrayValue(items, TypeComputation(10, kind))
        }

        /**
         * Maps boxed primitives, strings and primitive arrays to constant values and null to a
         * NullValue; any other type gives null. Float, Double and Boolean all become ScalarValue.
         */
        @JvmStatic
        fun createConstantValue(module: ModuleImpl?, value: Any?): ConstValue? {
            if (value is Byte) {
                return ByteValue(value.toByte())
            }
            if (value is Short) {
                return ShortValue(value.toShort())
            }
            if (value is Int) {
                return IntValue(value.toInt())
            }
            if (value is Long) {
                return LongValue(value.toLong())
            }
            if (value is Char) {
                return CharValue(value)
            }
            if (value is Float) {
                return ScalarValue(value.toFloat())
            }
            if (value is Double) {
                return ScalarValue(value.toDouble())
            }
            if (value is Boolean) {
                return ScalarValue(value)
            }
            if (value is String) {
                return StringValue(value)
            }
            if (value is ByteArray) {
                // Primitive arrays are turned into lists and built through createArrayValue with
                // their element kind.
                return createArrayValue(value.toList(), module, PrimitiveKind.BYTE)
            }
            if (value is ShortArray) {
                return createArrayValue(value.toList(), module, PrimitiveKind.SHORT)
            }
            if (value is IntArray) {
                return createArrayValue(value.toList(), module, PrimitiveKind.INT)
            }
            if (value is LongArray) {
                return createArrayValue(value.toList(), module, PrimitiveKind.LONG)
            }
            if (value is CharArray) {
                return createArrayValue(value.toList(), module, PrimitiveKind.CHAR)
            }
            if (value is FloatArray) {
                return createArrayValue(value.toList(), module, PrimitiveKind.FLOAT)
            }
            if (value is DoubleArray) {
                return createArrayValue(value.toList(), module, PrimitiveKind.DOUBLE)
            }
            if (value is BooleanArray) {
                return createArrayValue(value.toList(), module, PrimitiveKind.BOOLEAN)
            }
            if (value == null) {
                return NullValue(null)
            }
            return null
        }

        /**
         * Identical references are equal. For two denotable types, differing constructors give
         * false at once, and types without arguments are equal when either side has flexible
         * nullability or both lower bounds have the same nullability.
         */
        @JvmStatic
        fun equalTypes(state: CheckerState, first: TypeRef, second: TypeRef): Boolean {
            val preparator = state.preparator
            val refiner = state.refiner
            val ts = state.typeSystem
            if (first !== second) {
                if (isDenotableType(ts, first) && isDenotableType(ts, second)) {
                    val preparedFirst = preparator.prepare(refiner.refine(first))
                    val preparedSecond = preparator.prepare(refiner.refine(second))
                    val simpleFirst = ts.lowerBoundIfFlexible(preparedFirst)
                    if (!ts.areEqualConstructors(ts.typeConstructor(preparedFirst), ts.typeConstructor(preparedSecond))) {
                        return false
                    }
                    if (ts.argumentCountOf(simpleFirst) == 0) {
                        return ts.hasFlexibleNullability(preparedFirst) || ts.hasFlexibleNullability(preparedSecond) ||
                            ts.isMarkedNullable(simpleFirst) == ts.isMarkedNullable(ts.lowerBoundIfFlexible(preparedSecond))
                    }
                }
                // Non-denotable types and denotable types with arguments fall back to subtyping in
                // both directions.
                return isSubtypeOf(TYPE_CHECKER, state, first, second) && isSubtypeOf(TYPE_CHECKER, state, second, first)
            }
            return true
        }

        // Finds the type parameter of base whose argument is the target type, searching nested arguments too.
        @JvmStatic
        fun typeParameterForArgument(ts: TypeSystem, base: TypeRef, target: SimpleTypeRef): TypeParam? {
            val count = ts.argumentCountOf(base)
            for (i in 0 until count) {
                val argument = ts.argumentAt(base, i)
                // Star projections are skipped, since they carry no type to match.
                val candidate = if (!ts.isStarProjection(argument)) argument else null
                if (candidate != null) {
                    val argumentType = ts.argumentType(candidate)
                    if (argumentType != null) {
                        // Two type variables match by constructor even when the type objects
                        // differ.
                        val bothVariables = ts.isTypeVariableType(ts.lowerBoundIfFlexible(argumentType)) &&
                            ts.isTypeVariableType(ts.lowerBoundIfFlexible(target))
                        if (argumentType == target ||
                            bothVariables && ts.typeConstructor(argumentType) == ts.typeConstructor(target)
                        ) {
                            return ts.parameterAt(ts.typeConstructor(base), i)
                        }
                        // The search is depth-first and the first match wins; a nested match
                        // returns the parameter of the inner type's constructor, not base's.
                        val nested = typeParameterForArgument(ts, argumentType, target)
                        if (nested != null) {
                            return nested
                        }
                    }
                }
            }
            return null
        }
    }
}
