/*
 * Resolves type parameter references for one declaration, first through a memoized lookup and then
 * by falling back to the owner's type resolver. The constructor records each type parameter's
 * position, in declaration order, in typeParamIndex and builds the lookup from the owner's storage
 * manager. nesting is stored exactly as given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TypeParameterResolver implements TypeResolver {
   public final int nesting;
   public final LinkedHashMap typeParamIndex;
   public final CachedLookup lookup;
   public final CodepointTrieBuilder owner;
   public final DeclarationOwner cache;

   public TypeParameterResolver(CodepointTrieBuilder owner, DeclarationOwner cache, TypeParameterOwner declaration, int nesting) {
      owner.getClass();
      declaration.getClass();
      this.owner = owner;
      this.cache = cache;
      this.nesting = nesting;
      ArrayList typeParameters = declaration.getTypeParameters();
      LinkedHashMap indices = new LinkedHashMap();
      int index = 0;

      // each type parameter maps to its declaration position
      for(Object parameter : typeParameters) {
         // Example: parameters [T, U] map T to 0 and U to 1. A repeated parameter keeps its last
         // position.
         indices.put(parameter, index);
         ++index;
      }

      this.typeParamIndex = indices;
      // The lookup is memoized by the storage manager and may return null, which leads
      // resolveTypeParameter to the fallback.
      this.lookup = ((LockBasedStorage)((ResolverComponents)this.owner.components).storageManager).memoizeNullable(new LambdaDispatch((byte)20, this));
   }

   @Override
   public final TypeParameterValue resolveTypeParameter(TypeParameterRef parameter) {
      parameter.getClass();
      LazyTypeParameter resolved = (LazyTypeParameter)this.lookup.invoke(parameter);
      if(resolved != null) {
         return resolved;
      }

      // When the lookup yields null, resolution is delegated to the owner's resolver.
      return ((TypeResolver)this.owner.typeResolver).resolveTypeParameter(parameter);
   }
}
