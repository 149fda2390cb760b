/*
 * Member scope for a wrapped class seen through a lazy class descriptor. It gathers function
 * names, nested class names and function descriptors from the class's own declarations, from the
 * scope returned by findEnclosingClassDescriptor, and from its supertypes. Enum classes also get
 * the synthetic values, valueOf and entries members. collectFunctions resolves overrides among
 * supertype candidates, grouping them by normalised type when nothing has been collected yet.
 * Override resolution in each path uses the type equality checker reached through the context's
 * source holder.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ClassMemberScope extends RequestBase {
    public static final int DEFAULT_FLAGS = 0;
    public final JavaClassWrapper jClass;
    public final LazyClassDescriptor classDescriptor;

    public ClassMemberScope(CodepointTrieBuilder c, JavaClassWrapper jClass, LazyClassDescriptor classDescriptor) {
        super(c, null);
        jClass.getClass();
        this.jClass = jClass;
        this.classDescriptor = classDescriptor;
    }

    /**
     * Collapses a type with exactly two arguments to its single distinct normalised argument,
     * after first recursing into each argument; types of any other arity are returned unchanged.
     * For example, arguments that both normalise to T give T, while two different normalised
     * arguments make single() throw IllegalArgumentException.
     */
    public static FieldNode normalizeType(FieldNode type) {
        if (type.getArgumentCount() != 2) {
            return type;
        }
        Collection arguments = type.getArguments();
        arguments.getClass();
        Iterable iterable = (Iterable) arguments;
        ArrayList normalizedArgs = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (FieldNode arg : (Iterable<FieldNode>) iterable) {
            arg.getClass();
            normalizedArgs.add(normalizeType(arg));
        }
        Set uniqueArgs = CollectionsKt.toMutableSet(normalizedArgs);
        List list = CollectionsKt.toList(uniqueArgs);
        return (FieldNode) CollectionsKt.single(list);
    }

    @Override
    public final ClassifierDescriptor getContributedClassifier(ClassReference name, LookupLocation location) {
        name.getClass();
        location.getClass();
        return null;
    }

    @Override
    public final Set getFunctionNames(DescriptorKindFilter kindFilter, Function1 nameFilter) {
        kindFilter.getClass();
        // Starts from the declared function names, copied into a mutable set so the additions
        // below never touch the provider's own set.
        Set mutableSet = CollectionsKt.toMutableSet((Iterable) ((RepositoryApi) declaredNamesProvider.invoke()).getKeys());
        LazyClassDescriptor declaringClass = this.classDescriptor;
        MemberScope outerClass = UiHelpers.findEnclosingClassDescriptor(declaringClass);
        // When no enclosing scope is found, it contributes no names.
        Set functionNames = outerClass != null ? outerClass.getFunctionNames() : null;
        mutableSet.addAll((Collection) (functionNames == null ? EmptyItems.EMPTY : functionNames));
        // Enums also expose the synthetic values and valueOf function names.
        if (this.jClass.clazz.isEnum()) {
            ClassReference[] classReferenceArr = {SpecialNames.VALUES, SpecialNames.VALUE_OF};
            List listOf = CollectionUtils.listOf(classReferenceArr);
            mutableSet.addAll(listOf);
        }
        CodepointTrieBuilder context = this.context;
        ResolverHolder holder = (ResolverHolder) context.source;
        ModuleDescriptor resolver = holder.resolver;
        WebDavTransfer resolver2 = (WebDavTransfer) resolver;
        declaringClass.getClass();
        context.getClass();
        List extraNames = new ArrayList();
        mutableSet.addAll(extraNames);
        return mutableSet;
    }

    @Override
    public final void addEmptyFunctions(ClassReference name, ArrayList result) {
        CodepointTrieBuilder context = this.context;
        ResolverHolder holder = (ResolverHolder) context.source;
        ModuleDescriptor resolver = holder.resolver;
        WebDavTransfer resolver2 = (WebDavTransfer) resolver;
        this.classDescriptor.getClass();
        context.getClass();
    }

    @Override
    public final RepositoryApi getDeclaredNamesLazy() {
        // Declared names come from the wrapped class through a provider built with the ALL filter.
        return new ClassNamesProvider(this.jClass, ScopeFilters.ALL);
    }

    @Override
    public final void collectSpecialFunctions(LinkedHashSet result, ClassReference name) {
        LazyClassDescriptor classDescriptor = this.classDescriptor;
        MemberScope outerClass = UiHelpers.findEnclosingClassDescriptor(classDescriptor);
        // Looks up same-named functions in the enclosing scope at the super-member lookup location
        // and copies them into a list; with no enclosing scope, this is an empty collection.
        List contributedFunctions = outerClass != null ? CollectionsKt.toMutableList((Iterable) outerClass.getContributedFunctions(name, LookupLocation.WHEN_GET_SUPER_MEMBERS)) : null;
        Collection supertypeFunctions = contributedFunctions == null ? (Collection) EmptyItems.EMPTY : contributedFunctions;
        CodepointTrieBuilder context = this.context;
        // resolveOverrides weighs these candidates against the functions result already holds.
        Collection resolvedOverrides = ScrollHelper.resolveOverrides(name, supertypeFunctions, result, classDescriptor, ((TypeEqualityChecker) ((DefaultsHolder3) ((ResolverHolder) context.source).defaults).cache).clear);
        result.addAll(resolvedOverrides);
        if (!this.jClass.clazz.isEnum()) {
            return;
        }
        // Only a name equal to values or valueOf gets its synthetic enum function added.
        if (name.equals(SpecialNames.VALUES)) {
            FunctionDescriptor valuesFunction = TextStyles.enumValuesFunction(classDescriptor);
            result.add(valuesFunction);
        } else {
            if (name.equals(SpecialNames.VALUE_OF)) {
                FunctionDescriptor valueOfFunction = TextStyles.enumValueOfFunction(classDescriptor);
                result.add(valueOfFunction);
            }
        }
    }

    @Override
    public final void collectFunctions(ClassReference name, ArrayList result) {
        LinkedHashSet resolved = new LinkedHashSet();
        NameFilter collect = new NameFilter((byte) 19, name);
        LazyClassDescriptor classDescriptor = this.classDescriptor;
        List supers = CollectionUtils.getSupertypes(classDescriptor);
        // Walks the supertypes, and the collecting filter adds every function matching name into
        // resolved.
        Closeables.forEachSupertype(supers, OpdsBookHandler.variantY, new CollectingFilter(classDescriptor, resolved, collect));
        // When result is still empty, candidates are grouped by normalised type in first-seen
        // order; for example, normalised types A, A and B give two groups that are resolved
        // separately.
        if (result.isEmpty()) {
            Map grouped = new LinkedHashMap();
            for (Object obj : resolved) {
                FieldNode normalizeType = normalizeType((FieldNode) obj);
                Object bucket = grouped.get(normalizeType);
                if (bucket == null) {
                    bucket = new ArrayList();
                    grouped.put(normalizeType, bucket);
                }
                ((List) bucket).add(obj);
            }
            ArrayList resolvedAll = new ArrayList();
            Set<Map.Entry> entrySet = grouped.entrySet();
            for (Map.Entry entry : entrySet) {
                Collection resolvedOverrides = ScrollHelper.resolveOverrides(name, (Collection) entry.getValue(), result, classDescriptor, ((TypeEqualityChecker) ((DefaultsHolder3) ((ResolverHolder) this.context.source).defaults).cache).clear);
                CollectionsKt.addAll(resolvedAll, resolvedOverrides);
            }
            // Group results are gathered first and added together, so each group is resolved
            // against the same starting result.
            result.addAll(resolvedAll);
        } else {
            CodepointTrieBuilder context = this.context;
            // Otherwise all candidates are resolved in one pass against the functions already in
            // result.
            Collection resolvedOverrides2 = ScrollHelper.resolveOverrides(name, resolved, result, classDescriptor, ((TypeEqualityChecker) ((DefaultsHolder3) ((ResolverHolder) context.source).defaults).cache).clear);
            result.addAll(resolvedOverrides2);
        }
        // Enum classes also get the entries function, which is skipped when createEnumEntries
        // returns null.
        if (this.jClass.clazz.isEnum() && name.equals(SpecialNames.ENTRIES)) {
            FunctionDescriptor createEnumEntries = TextStyles.createEnumEntries(classDescriptor);
            if (createEnumEntries != null) {
                result.add(createEnumEntries);
            }
        }
    }

    @Override
    public final Set getNestedClassNames(DescriptorKindFilter kindFilter) {
        kindFilter.getClass();
        // Starts from all declared keys, then adds names that the supertype walk collects with the
        // FUNCTIONS filter.
        Set mutableSet = CollectionsKt.toMutableSet((Iterable) ((RepositoryApi) declaredNamesProvider.invoke()).getAllKeys());
        LazyClassDescriptor classDescriptor = this.classDescriptor;
        List supertypes = CollectionUtils.getSupertypes(classDescriptor);
        Closeables.forEachSupertype(supertypes, OpdsBookHandler.variantY, new CollectingFilter(classDescriptor, mutableSet, ScopeFilters.FUNCTIONS));
        if (this.jClass.clazz.isEnum()) {
            mutableSet.add(SpecialNames.ENTRIES);
        }
        return mutableSet;
    }

    @Override
    public final KotlinType getStaticScope() {
        // The class descriptor itself serves as the static scope.
        return this.classDescriptor;
    }
}
