/*
 * Expands type aliases. An expansion record drives the work: a CodepointTrieBuilder whose cache
 * holds the alias, whose holder holds the parameter-to-argument map and whose arguments holds the
 * supplied arguments. expandType runs the alias's underlying type through expandTypeAlias, which
 * replaces parameters by their arguments. It recurses into nested aliases with a child record and
 * into generic types through expandArguments, and stops at depth 100 or on an alias that is its
 * own ancestor. Use-site attributes are merged into each result. The class also holds a supplier
 * builder, a TLS name parser and a substitution factory.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TypeExpander implements SubstitutionFactory, ContextKey {
    public static TypeExpander INSTANCE;
    /**
     * Selects the toString text: 1 and 21 map to fixed names, and any other kind falls back to
     * Object.toString.
     */
    public final byte kind;

    public TypeExpander(byte b) {
        this.kind = b;
    }

    /**
     * Bit 2 of i chooses the factory. When that bit is set, t is ignored and the factory comes
     * from j's default if j is a DefaultFactoryProvider, else TypedFactory.DEFAULT. So i = 1 keeps
     * t, while i = 2 or 3 replaces it. The extras never depend on i and follow the same provider
     * test.
     */
    public static KindedSupplier2 create(HasJobState j, TypedFactory t, int i) {
        ObjectFactory factory = t;
        if ((i & 2) != 0) {
            if (j instanceof DefaultFactoryProvider) {
                factory = ((DefaultFactoryProvider) j).getDefaultFactory();
            } else {
                factory = TypedFactory.DEFAULT;
            }
        }
        CreationExtras2 extras;
        if (j instanceof DefaultFactoryProvider) {
            extras = ((DefaultFactoryProvider) j).getDefaultExtras();
        } else {
            extras = EmptyCreationExtras.INSTANCE;
        }
        // A null j fails both instanceof tests quietly and first breaks here, on getJob.
        return new KindedSupplier2(j.getJob(), factory, extras);
    }

    /**
     * Matches the Java protocol names exactly and case-sensitively, so "tlsv1.2" or "TLSv1.2 "
     * fall to the default branch. A null str throws NullPointerException from the string switch
     * itself.
     */
    public static TlsProtocolVersion parseTlsVersion(String str) {
        switch (str) {
            case "SSLv3":
                return TlsProtocolVersion.SSL_3_0;
            case "TLSv1":
                return TlsProtocolVersion.TLS_1_0;
            case "TLSv1.1":
                return TlsProtocolVersion.TLS_1_1;
            case "TLSv1.2":
                return TlsProtocolVersion.TLS_1_2;
            case "TLSv1.3":
                return TlsProtocolVersion.TLS_1_3;
            default:
                // Unknown names are reported with the offending text appended; the null return
                // follows only if that call returns.
                Logger2.throwIllegalArgumentMessage("Unexpected TLS version: ".concat(str));
                return null;
        }
    }

    public void containsAnyOf(AnnotationSet annotationSet, AnnotationSet annotationSet2) {
        HashSet hashSet = new HashSet<>();
        Iterator it = annotationSet.iterator();
        while (it.hasNext()) {
            hashSet.add(((Descriptor) it.next()).getKey());
        }
        Iterator it2 = annotationSet2.iterator();
        while (it2.hasNext()) {
            hashSet.contains(((Descriptor) it2.next()).getKey());
        }
    }

    /**
     * Chooses between two substitution forms. When the last parameter is captured, each
     * parameter's constructor key is paired in order with a list entry to build a map. Otherwise
     * parameters and arguments become parallel arrays matched by position. With no parameters,
     * lastOrNull yields null and the array form is built from empty arrays.
     */
    public TypeSubstitutionBase createSubstitutor(TypeProjection projection, List list) {
        List parameters = projection.getParameters();
        TypeParameter lastParameter = (TypeParameter) CollectionUtils.lastOrNull(parameters);
        if (lastParameter != null && lastParameter.isCaptured()) {
            Iterable parameters2 = projection.getParameters();
            ArrayList arrayList = new ArrayList<>(CollectionSizeKt.sizeOrDefault(parameters2, 10));
            Iterator it = parameters2.iterator();
            while (it.hasNext()) {
                arrayList.add(((TypeParameter) it.next()).getConstructorKey());
            }
            return new MapSubstitution((byte) 1, MapBuilders.toMap(CollectionUtils.zip(arrayList, list)));
        }
        return new IndexedSubstitution((TypeParameter[]) parameters.toArray(new TypeParameter[0]), (TypeArgument[]) list.toArray(new TypeArgument[0]), false);
    }

    /**
     * Wraps the alias's underlying type as an invariant argument and expands it through
     * expandTypeAlias at the same depth with no parameter. An error result comes back untouched.
     * Otherwise the caller's attributes are merged in and nullable is applied. When
     * withAbbreviation is true, the alias application is attached as abbreviation.
     */
    public ConcreteType expandType(CodepointTrieBuilder expansion, TypeAttributes attributes, boolean nullable, int depth, boolean withAbbreviation) {
        TypeAttributes resultAttributes = attributes;
        Type alias = (Type) expansion.cache;
        ConcreteType underlying = alias.getUnderlyingType();
        ProjectionVariance invariant = ProjectionVariance.INVARIANT;
        TypeArgument expanded = expandTypeAlias(new TypeArgumentImpl(underlying, invariant), expansion, null, depth);
        BaseType expandedType = expanded.getType();
        ConcreteType result = SetUtils.asConcrete(expandedType);
        // Error types skip attribute merging, nullability and abbreviation.
        if (FlowsUtil.isError(result)) {
            return result;
        }
        expanded.getProjectionKind();
        containsAnyOf(result.getAnnotations(), AttributeAnnotations.annotationsOf(attributes));
        if (!FlowsUtil.isError(result)) {
            if (FlowsUtil.isError(result)) {
                resultAttributes = result.getAttributes();
            } else {
                TypeAttributes otherAttributes = result.getAttributes();
                MultiHolder registry = TypeAttributes.REGISTRY;
                // When both sets are empty, resultAttributes stays as the caller's attributes and
                // no merge list is built.
                if (!attributes.isEmpty() || !otherAttributes.isEmpty()) {
                    // Merge both attribute sets entry by entry.
                    ArrayList merged = new ArrayList<>();
                    // Walks every id registered in TypeAttributes.REGISTRY, so an entry whose id
                    // is not registered there is left out of the merged set.
                    Collection ids = ((ConcurrentHashMap) registry.primary).values();
                    for (Number number : (Collection<Number>) ids) {
                        int id = number.intValue();
                        AnnotationsEntry first = (AnnotationsEntry) attributes.entries.get(id);
                        AnnotationsEntry second = (AnnotationsEntry) otherAttributes.entries.get(id);
                        // Per id, an entry present on only one side is kept as is. When both sides
                        // have one, their annotation sets are combined: an empty side yields the
                        // other side's set, and two non-empty sides become a
                        // CompositeAnnotationSet with the caller's annotations first.
                        if (first == null) {
                            if (second != null) {
                                if (first != null) {
                                    AnnotationSet left = second.annotations;
                                    AnnotationSet right = first.annotations;
                                    if (left.isEmpty()) {
                                        left = right;
                                    } else if (!right.isEmpty()) {
                                        AnnotationSet[] sets = {left, right};
                                        left = new CompositeAnnotationSet(sets);
                                    }
                                    second = new AnnotationsEntry(left);
                                }
                            } else {
                                second = null;
                            }
                        } else {
                            if (second != null) {
                                AnnotationSet left = first.annotations;
                                AnnotationSet right = second.annotations;
                                if (left.isEmpty()) {
                                    left = right;
                                } else if (!right.isEmpty()) {
                                    AnnotationSet[] sets = {left, right};
                                    left = new CompositeAnnotationSet(sets);
                                }
                                first = new AnnotationsEntry(left);
                            }
                            second = first;
                        }
                        if (second != null) {
                            merged.add(second);
                        }
                    }
                    resultAttributes = MultiHolder.fromList(merged);
                }
            }
            result = SetUtils.replace(result, null, resultAttributes, 1);
        }
        ConcreteType nullableResult = TypeUtilsHelper.withNullability(result, nullable);
        // Builds the abbreviation from the alias constructor and expansion.arguments, using the
        // caller's attributes and nullable flag.
        if (withAbbreviation) {
            AliasTypeConstructor typeConstructor = alias.typeConstructor;
            List arguments = (List) expansion.arguments;
            nullableResult = AbbreviationUtils.withAbbreviation(nullableResult, TypeFactory.createType(DefaultAttributeTranslator.INSTANCE, attributes, typeConstructor, arguments, nullable));
        }
        return nullableResult;
    }

    /**
     * Expands one type argument within an alias expansion; depth grows by 1 at each recursive
     * step. A star argument becomes a star projection for parameter. A type parameter with an
     * entry in expansion.holder is replaced by that entry. Anything else is returned unchanged,
     * unless it still matches REQUIRES_EXPANSION, in which case it is rebuilt with nested aliases
     * and arguments expanded.
     */
    public TypeArgument expandTypeAlias(TypeArgument argument, CodepointTrieBuilder expansion, TypeParameter parameter, int depth) {
        NamedDeclaration alias = (Type) expansion.cache;
        // Depth 100 is still accepted; 101 throws an AssertionError naming the current alias,
        // which bounds how far nested expansion can go.
        if (depth > 100) {
            String message = "Too deep recursion while expanding type alias " + alias.getName();
            throw new AssertionError(message);
        }
        if (argument.isStarProjection()) {
            return TypeUtilsHelper.starProjection(parameter);
        }
        BaseType type = argument.getType();
        TypeProjection constructor = type.getConstructor();
        ClassifierDeclaration declaration = constructor.getDeclaration();
        TypeArgument substituted;
        // Only a type parameter can have a substitution, looked up in the expansion.holder map. A
        // missing entry leaves substituted null, as for any other classifier.
        if (declaration instanceof TypeParameter) {
            substituted = (TypeArgument) ((Map) expansion.holder).get(declaration);
        } else {
            substituted = null;
        }
        int index = 0;
        ProjectionVariance invariant = ProjectionVariance.INVARIANT;
        if (substituted == null) {
            ConcreteType concrete = SetUtils.asConcrete(argument.getType().unwrap());
            // Error types, types with nothing matching REQUIRES_EXPANSION, and type parameters
            // without a substitution all fall through to return argument unchanged.
            if (!FlowsUtil.isError(concrete) && TypeUtilsHelper.contains(concrete, TypePredicates.REQUIRES_EXPANSION, null)) {
                TypeProjection concreteConstructor = concrete.getConstructor();
                ClassifierDeclaration concreteDeclaration = concreteConstructor.getDeclaration();
                concreteConstructor.getParameters().size();
                concrete.getArguments().size();
                if (!(concreteDeclaration instanceof TypeParameter)) {
                    if (concreteDeclaration instanceof Type) {
                        Type nestedAlias = (Type) concreteDeclaration;
                        // An alias that hasAncestor finds in the current expansion chain becomes
                        // an error type of kind RECURSIVE_TYPE_ALIAS naming that alias, returned
                        // as an invariant argument.
                        if (expansion.hasAncestor(nestedAlias)) {
                            String[] errorArguments = new String[1];
                            errorArguments[0] = nestedAlias.getName().identifier;
                            ErrorTypeValue errorType = ErrorTypes.createErrorType(ErrorKind.RECURSIVE_TYPE_ALIAS, errorArguments);
                            return new TypeArgumentImpl(errorType, invariant);
                        }
                        Iterable arguments = concrete.getArguments();
                        int argumentIndex = 0;
                        ArrayList expandedArguments = new ArrayList<>(CollectionSizeKt.sizeOrDefault(arguments, 10));
                        // Each argument of the nested alias use is expanded one level deeper
                        // against the constructor parameter at the same position. An index that
                        // wraps past Integer.MAX_VALUE to a negative value raises
                        // throwIndexOverflow.
                        for (Object element : arguments) {
                            int nextIndex = argumentIndex + 1;
                            if (argumentIndex < 0) {
                                CollectionSizeKt.throwIndexOverflow();
                                throw null;
                            }
                            expandedArguments.add(expandTypeAlias((TypeArgument) element, expansion, (TypeParameter) concreteConstructor.getParameters().get(argumentIndex), depth + 1));
                            argumentIndex = nextIndex;
                        }
                        Iterable aliasParameters = nestedAlias.typeConstructor.getParameters();
                        ArrayList originals = new ArrayList<>(CollectionSizeKt.sizeOrDefault(aliasParameters, 10));
                        for (TypeParameter aliasParameter : (Iterable<TypeParameter>) aliasParameters) {
                            originals.add(aliasParameter.getOriginal());
                        }
                        // Each alias parameter, taken through getOriginal, is paired in order with
                        // its expanded argument to form the child record's substitution map.
                        Map substitutions = MapBuilders.toMap(CollectionUtils.zip(originals, expandedArguments));
                        // The child record is built on the current record with the nested alias,
                        // its expanded arguments and the map. The expansion keeps the use site's
                        // attributes and nullable mark, and the use site with only its arguments
                        // expanded is attached as abbreviation.
                        ConcreteType expandedType = AbbreviationUtils.withAbbreviation(expandType(new CodepointTrieBuilder(expansion, nestedAlias, expandedArguments, substitutions, (byte) 21), concrete.getAttributes(), concrete.isMarkedNullable(), depth + 1, false),
                                expandArguments(concrete, expansion, depth));
                        ProjectionVariance projectionKind = argument.getProjectionKind();
                        return new TypeArgumentImpl(expandedType, projectionKind);
                    }
                    // A non-alias type that still needs expansion gets each argument expanded
                    // through expandArguments and is checked by TypeChecks.validate. The
                    // argument's projection kind is carried over.
                    BaseType expandedType = expandArguments(concrete, expansion, depth);
                    TypeChecks.validate(expandedType);
                    for (Object element : expandedType.getArguments()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionSizeKt.throwIndexOverflow();
                            throw null;
                        }
                        TypeArgument nested = (TypeArgument) element;
                        if (!nested.isStarProjection()) {
                            BaseType nestedType = nested.getType();
                            if (!TypeUtilsHelper.contains(nestedType, TypePredicates.CONTAINS_PARAMETER, null)) {
                                TypeArgument originalArgument = (TypeArgument) concrete.getArguments().get(index);
                                TypeParameter originalParameter = (TypeParameter) concrete.getConstructor().getParameters().get(index);
                            }
                        }
                        index = nextIndex;
                    }
                    ProjectionVariance projectionKind = argument.getProjectionKind();
                    return new TypeArgumentImpl(expandedType, projectionKind);
                }
            }
            return argument;
        }
        // A substitution that is itself a star projection yields a star projection for parameter,
        // whatever the use site wrote.
        if (substituted.isStarProjection()) {
            return TypeUtilsHelper.starProjection(parameter);
        }
        BaseType substitutedType = substituted.getType().unwrap();
        ProjectionVariance variance = substituted.getProjectionKind();
        ProjectionVariance argumentVariance = argument.getProjectionKind();
        // An invariant substitution takes the use site's projection: argument out T with T bound
        // to invariant String gives out String. When both sides carry a projection, the
        // substitution's own is kept.
        if (argumentVariance != variance && argumentVariance != invariant && variance == invariant) {
            variance = argumentVariance;
        }
        ProjectionVariance parameterVariance;
        // A missing parameter, as in the root call from expandType, or a parameter with null
        // variance counts as invariant.
        if (parameter == null || (parameterVariance = parameter.getVariance()) == null) {
            parameterVariance = invariant;
        }
        ProjectionVariance resultVariance = invariant;
        if (parameterVariance == variance || parameterVariance == invariant || variance != invariant) {
            resultVariance = variance;
        }
        containsAnyOf(type.getAnnotations(), substitutedType.getAnnotations());
        // The substituted type is unwrapped, made concrete and passed to withNullability with the
        // use site's nullable mark, which is true for a use written T?.
        ConcreteType result = TypeUtilsHelper.withNullability(SetUtils.asConcrete(substitutedType), type.isMarkedNullable());
        // Attributes start from the use site and are merged with the substituted type's, with the
        // use site's annotations first when both sides have an entry for an id.
        TypeAttributes attributes = type.getAttributes();
        if (!FlowsUtil.isError(result)) {
            if (FlowsUtil.isError(result)) {
                attributes = result.getAttributes();
            } else {
                TypeAttributes otherAttributes = result.getAttributes();
                MultiHolder registry = TypeAttributes.REGISTRY;
                if (!attributes.isEmpty() || !otherAttributes.isEmpty()) {
                    // Merge both attribute sets entry by entry.
                    ArrayList merged = new ArrayList<>();
                    Collection ids = ((ConcurrentHashMap) registry.primary).values();
                    for (Number number : (Collection<Number>) ids) {
                        int id = number.intValue();
                        AnnotationsEntry first = (AnnotationsEntry) attributes.entries.get(id);
                        AnnotationsEntry second = (AnnotationsEntry) otherAttributes.entries.get(id);
                        if (first == null) {
                            if (second != null) {
                                if (first != null) {
                                    AnnotationSet left = second.annotations;
                                    AnnotationSet right = first.annotations;
                                    if (left.isEmpty()) {
                                        left = right;
                                    } else if (!right.isEmpty()) {
                                        AnnotationSet[] sets = {left, right};
                                        left = new CompositeAnnotationSet(sets);
                                    }
                                    second = new AnnotationsEntry(left);
                                }
                            } else {
                                second = null;
                            }
                        } else {
                            if (second != null) {
                                AnnotationSet left = first.annotations;
                                AnnotationSet right = second.annotations;
                                if (left.isEmpty()) {
                                    left = right;
                                } else if (!right.isEmpty()) {
                                    AnnotationSet[] sets = {left, right};
                                    left = new CompositeAnnotationSet(sets);
                                }
                                first = new AnnotationsEntry(left);
                            }
                            second = first;
                        }
                        if (second != null) {
                            merged.add(second);
                        }
                    }
                    attributes = MultiHolder.fromList(merged);
                }
            }
            result = SetUtils.replace(result, null, attributes, 1);
        }
        return new TypeArgumentImpl(result, resultVariance);
    }

    /**
     * Returns false for every sequence, null included.
     */
    public boolean acceptsSequence(CharSequence charSequence) {
        return false;
    }

    /**
     * Expands each argument of type one level deeper against the constructor parameter at the same
     * position, then rebuilds type with the new argument list. Each non-star result gets
     * combineNullability of the expanded type and the original argument's nullable mark, keeping
     * the expanded projection. Star projections are kept as returned.
     */
    public ConcreteType expandArguments(ConcreteType type, CodepointTrieBuilder expansion, int depth) {
        TypeProjection constructor = type.getConstructor();
        Iterable arguments = type.getArguments();
        ArrayList arrayList = new ArrayList<>(CollectionSizeKt.sizeOrDefault(arguments, 10));
        int index = 0;
        for (Object element : arguments) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionSizeKt.throwIndexOverflow();
                throw null;
            }
            TypeArgument argument = (TypeArgument) element;
            TypeArgument expanded = expandTypeAlias(argument, expansion, (TypeParameter) constructor.getParameters().get(index), depth + 1);
            if (!expanded.isStarProjection()) {
                ProjectionVariance projectionKind = expanded.getProjectionKind();
                BaseType nullableType = TypeUtilsHelper.combineNullability(expanded.getType(), argument.getType().isMarkedNullable());
                expanded = new TypeArgumentImpl(nullableType, projectionKind);
            }
            arrayList.add(expanded);
            index = nextIndex;
        }
        return SetUtils.replace(type, arrayList, null, 2);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "ReusedSlotId";
            case 21:
                return "NULL_VALUE";
            default:
                return super.toString();
        }
    }

    /**
     * Ignores the Serializable argument; only kind is stored.
     */
    public TypeExpander(Serializable serializable, byte b) {
        this.kind = b;
    }
}
