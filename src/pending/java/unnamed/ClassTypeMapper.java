/*
 * Function1 switched on kind: kind 0 wraps a Delegate in a RawTypeImpl over the builder's cache,
 * and other kinds turn a ClassLookup into a PlaceholderClass placed in its outer class or package.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ClassTypeMapper implements Function1 {
   public final byte kind;
   public final CodepointTrieBuilder classes;

   public ClassTypeMapper(CodepointTrieBuilder classes, byte kind) {
      this.kind = kind;
      this.classes = classes;
   }

   @Override
   public Object invoke(Object value) {
      CodepointTrieBuilder classes = this.classes;
      switch (this.kind) {
      case 0:
         {
            Delegate delegate = (Delegate) value;
            return new RawTypeImpl((ValueStore) classes.cache, delegate, (byte) 0);
         }
      default:
         {
            ClassLookup lookup = (ClassLookup) value;
            ClassKey key = lookup.classKey;
            List counts = lookup.typeParameterCounts;
            PlaceholderClass result;
            // Local classes have no container to resolve, so they are passed to
            // Failures.unsupported.
            if (!key.isLocal) {
               ClassKey outer = key.outer();
               // Each nesting level uses the head of counts and passes on the rest: for
               // Outer.Inner with counts [2, 1], Inner gets 2 and Outer is resolved with [1].
               ClassContainer container = outer != null
                     ? classes.invokeConstructor(outer, CollectionsKt.drop(counts, 1))
                     : (ClassContainer) ((BuiltinClassesMapper) classes.store).invoke(key.packageName);
               boolean nested = key.isNested();
               Integer first;
               result = new PlaceholderClass((StorageHost) classes.source, container, key.shortName(), nested,
                     (first = (Integer) CollectionsKt.firstOrNull(counts)) != null ? first.intValue() : 0);
            } else {
               Failures.unsupported(key, "Unresolved local class: ");
               result = null;
            }
            return result;
         }
      }
   }
}
