/*
 * A one-argument callback with two behaviours, picked by which constructor is used. Kind 0 turns
 * the type's parameters into type parameter descriptors in the given scope, each bounded by
 * TypeConstants.nullableObjectType. Kind 1 builds types over the scope's parameters: one for type
 * and, for the four mapped collection classifiers, one more for the mutable counterpart looked up
 * through TypeReflector.REGISTRY.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class TypeMappingLambda implements UnaryInvoker {
	/**
	 * 0 or 1, fixed by the constructor; the switch in invoke treats any non-zero value as kind 1.
	 */
	public final byte kind;
   public final ClassifierRef classifier;
   public final ClassRef type;

   /**
    * Argument order selects the kind: (ClassRef, ClassifierRef) gives kind 0.
    */
   public TypeMappingLambda(ClassRef type, ClassifierRef classifier) {
   	this.kind = 0;
      this.type = type;
      this.classifier = classifier;
   }

   /**
    * (ClassifierRef, ClassRef) gives kind 1.
    */
   public TypeMappingLambda(ClassifierRef classifier, ClassRef type) {
   	this.kind = 1;
      this.classifier = classifier;
      this.type = type;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            ClassRef type = this.type;
            ClassifierRef classifier = this.classifier;
            // arg must be a TypeScope in both kinds.
            TypeScope scope = (TypeScope) arg;
            Iterable typeParameters = type.getTypeParameters();
            // The capacity hint comes from sizeOrDefault, with 10 passed as the default.
            int capacity = CollectionUtils.sizeOrDefault(typeParameters, 10);
            ArrayList descriptors = new ArrayList<>(capacity);
            for (TypeParameterRef parameter : (Iterable<TypeParameterRef>) typeParameters) {
               String name = parameter.getName();
               // Variance is OUT only when classifier equals OUT_PROJECTED or OUT_PROJECTED_ALT;
               // any other classifier yields INVARIANT.
               TypeVariance variance = !Intrinsics.areEqual(classifier, MappedClassifiers.OUT_PROJECTED)
                     && !Intrinsics.areEqual(classifier, MappedClassifiers.OUT_PROJECTED_ALT)
                     ? TypeVariance.INVARIANT : TypeVariance.OUT;
               TypeParameterDescriptor descriptor = new TypeParameterDescriptor(null, scope, name, variance);
               // Every descriptor gets the same single upper bound.
               descriptor.upperBounds = CollectionUtils.singletonList(TypeConstants.nullableObjectType);
               descriptors.add(descriptor);
            }
            return descriptors;
         }
         default: {
            ClassifierRef classifier = this.classifier;
            ClassRef type = this.type;
            TypeScope scope = (TypeScope) arg;
            ClassRef mutableType;
            // The Iterable and Iterator sources look up their own class; both collection sources
            // look up Collection, so they resolve to the same mutable counterpart.
            if (Intrinsics.areEqual(classifier, MappedClassifiers.MUTABLE_ITERABLE_SOURCE)) {
               KTypeRef lookupType = TypeReflector.typeOf(Iterable.class, TypeFlags.DEFAULT);
               TypeRegistry registry = TypeReflector.REGISTRY;
               mutableType = ((ClassifierBase) registry.resolve(lookupType)).getMutableCounterpart();
               // A resolved classifier without a mutable counterpart ends the mapping with a
               // TypeMappingException that names the class.
               if (mutableType == null) {
                  String message = ErrorMessages.build(registry, Iterable.class,
                        new StringBuilder("No mutable collection class found: "));
                  throw new TypeMappingException(message);
               }
            } else if (Intrinsics.areEqual(classifier, MappedClassifiers.MUTABLE_COLLECTION_SOURCE)) {
               KTypeRef lookupType = TypeReflector.typeOf(Collection.class, TypeFlags.DEFAULT);
               TypeRegistry registry = TypeReflector.REGISTRY;
               mutableType = ((ClassifierBase) registry.resolve(lookupType)).getMutableCounterpart();
               if (mutableType == null) {
                  String message = ErrorMessages.build(registry, Collection.class,
                        new StringBuilder("No mutable collection class found: "));
                  throw new TypeMappingException(message);
               }
            } else if (Intrinsics.areEqual(classifier, MappedClassifiers.MUTABLE_COLLECTION_ALT_SOURCE)) {
               KTypeRef lookupType = TypeReflector.typeOf(Collection.class, TypeFlags.DEFAULT);
               TypeRegistry registry = TypeReflector.REGISTRY;
               mutableType = ((ClassifierBase) registry.resolve(lookupType)).getMutableCounterpart();
               if (mutableType == null) {
                  String message = ErrorMessages.build(registry, Collection.class,
                        new StringBuilder("No mutable collection class found: "));
                  throw new TypeMappingException(message);
               }
            } else if (Intrinsics.areEqual(classifier, MappedClassifiers.MUTABLE_ITERATOR_SOURCE)) {
               KTypeRef lookupType = TypeReflector.typeOf(Iterator.class, TypeFlags.DEFAULT);
               TypeRegistry registry = TypeReflector.REGISTRY;
               mutableType = ((ClassifierBase) registry.resolve(lookupType)).getMutableCounterpart();
               if (mutableType == null) {
                  String message = ErrorMessages.build(registry, Iterator.class,
                        new StringBuilder("No mutable collection class found: "));
                  throw new TypeMappingException(message);
               }
            } else {
               // No mutable form for other classifiers, which leaves only type for filterNotNull
               // to keep.
               mutableType = null;
            }

            Iterable scopeParameters = scope.parameters;
            int capacity = CollectionUtils.sizeOrDefault(scopeParameters, 10);
            ArrayList arguments = new ArrayList<>(capacity);
            // Each scope parameter becomes an invariant projection of a type created from it with
            // null arguments; every result shares this one argument list.
            for (TypeParameterRef parameter : (Iterable<TypeParameterRef>) scopeParameters) {
               TypeFlags defaultFlags = TypeFlags.DEFAULT;
               arguments.add(TypeProjections.invariantOf(TypeFactory.createType(parameter, null, 7)));
            }

            // Results keep the order type, then mutable counterpart; with four scope parameters,
            // each result type carries the same four arguments.
            ArrayList candidates = ArrayUtils.filterNotNull(new ClassRef[]{type, mutableType});
            int resultCapacity = CollectionUtils.sizeOrDefault(candidates, 10);
            ArrayList results = new ArrayList<>(resultCapacity);
            for (ClassRef candidate : (ArrayList<ClassRef>) candidates) {
               results.add(TypeFactory.createType(candidate, arguments, 6));
            }
            return results;
         }
      }
   }
}
