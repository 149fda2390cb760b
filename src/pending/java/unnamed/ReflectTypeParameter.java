/*
 * Represents a type parameter backed by a reflective Java type variable. The base class gets its
 * index, its containing declaration, the variable's name, invariant variance and a lazy bound
 * supplier. computeBounds wraps the variable's reflective bounds and resolves each through the
 * context resolver. A missing bound, or a lone Object bound, becomes a single flexible type from
 * Any to nullable Any. substituteBounds passes each bound through the context's substitutor.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ReflectTypeParameter extends TypeParameterBase {
    public final CodepointTrieBuilder context;
    public final TypeVariableAnnotations javaType;

    public ReflectTypeParameter(CodepointTrieBuilder codepointTrieBuilder, TypeVariableAnnotations typeVariableAnnotations, int index, ContainingDeclaration containing) {
        // The owning class reference comes from the context's components.
        super(index, new LazyTypeSupplier(codepointTrieBuilder, typeVariableAnnotations, false), containing, (ClassDescriptorRef) ((ContextBox) codepointTrieBuilder.components).parent, Identifier.of(typeVariableAnnotations.typeVariable.getName()), TypeVariance.INVARIANT, false);
        this.context = codepointTrieBuilder;
        this.javaType = typeVariableAnnotations;
    }

    @Override
    public final List substituteBounds(List list) {
        CodepointTrieBuilder context = this.context;
        BoundSubstitutor substitutor = (BoundSubstitutor) ((ContextBox) context.components).substitutor;
        ArrayList substituted = new ArrayList(CollectionSizeKt.sizeOrDefault(list, 10));
        for (Object obj : list) {
            AbstractKotlinType bound = (AbstractKotlinType) obj;
            TypeCheckerMode mode = TypeCheckerMode.DEFAULT;
            bound.getClass();
            // Bounds for which isEqualType returns true stay as they are. Others go to the
            // substitutor, and a null result keeps the original bound.
            if (!TypeEquality.isEqualType(bound, mode, null)) {
                AbstractKotlinType resolved = substitutor.resolve(new BoundResolutionCallback(this, false, context, BoundKind.TYPE_PARAMETER_BOUNDS, false), bound, EmptyItems.INSTANCE, null, false);
                if (resolved != null) {
                    obj = resolved;
                }
            }
            // The output keeps the input's order and count.
            substituted.add(obj);
        }
        return substituted;
    }

    @Override
    public final List computeBounds() {
        Type[] bounds = this.javaType.typeVariable.getBounds();
        bounds.getClass();
        ArrayList arrayList = new ArrayList(bounds.length);
        List wrapped = arrayList;
        for (Type type : bounds) {
            arrayList.add(new JavaTypeWrapper(type));
        }
        JavaTypeWrapper first = (JavaTypeWrapper) IterableUtils.firstOrNull(wrapped);
        // A single Object bound, as in a plain `<T>`, counts as no declared bound.
        if (wrapped.size() == 1 && ObjectsUtil.areEqual(first != null ? first.type : null, Object.class)) {
            wrapped = EmptyItems.INSTANCE;
        }
        boolean isEmpty = wrapped.isEmpty();
        CodepointTrieBuilder context = this.context;
        if (isEmpty) {
            // With no bounds, the result is a one-element list holding the flexible Any..Any?
            // type.
            return CollectionSizeKt.singletonListOf(TextUnits.flexibleType(((TypeHolder) ((ContextBox) context.components).moduleHolder).builtIns.anyType(), ((TypeHolder) ((ContextBox) context.components).moduleHolder).builtIns.nullableAnyType()));
        }
        ArrayList arrayList2 = new ArrayList(CollectionSizeKt.sizeOrDefault(wrapped, 10));
        for (JavaTypeWrapper wrapper : (List<JavaTypeWrapper>) wrapped) {
            // Each bound is resolved with common-usage attributes that point back to this
            // parameter.
            arrayList2.add(((ImeHolder) context.resolver).resolve(wrapper, Factories.typeAttributes(UsageKind.COMMON, false, this, 3)));
        }
        return arrayList2;
    }
}
