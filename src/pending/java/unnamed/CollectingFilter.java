/*
 * Tree visitor that gathers items from RequestBase declarations below a root into a shared set.
 * For a non-root node whose declaration is a RequestBase, it adds the selector's collection and
 * returns false. Every other node, the root included, returns true. The set drops duplicate items.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.Set;

public final class CollectingFilter extends ApkFiles {
   public final TypeNode root;
   public final Set collected;
   public final Function1 selector;

   public CollectingFilter(TypeNode root, Set collected, Function1 selector) {
      this.root = root;
      this.collected = collected;
      this.selector = selector;
   }

   @Override
   public final boolean visit(Object next) {
      TypeNode current = (TypeNode)next;
      current.getClass();
      if(current != this.root) {
         Declaration declaration = current.getDeclarationDescriptor();
         declaration.getClass();
         if(declaration instanceof RequestBase) {
            Collection items = (Collection)this.selector.invoke(declaration);
            this.collected.addAll(items);
            return false;
         }
      }

      return true;
   }
}
