/*
 * Names a family of numbered classes under a base: nameAt appends an index to the name to form an
 * identifier, so name "Function" with index 2 gives "Function2".
 */
package unnamed;

public abstract class ClassDescriptor {
   public final Delegate base;
   public final String name;
   public final int arity;

   public ClassDescriptor(Delegate base, String name, int arity) {
      base.getClass();
      this.base = base;
      this.name = name;
      this.arity = arity;
   }

   public final ClassReference nameAt(int index) {
      return ClassReference.identifier(new StringBuilder(this.name).append(index).toString());
   }

   @Override
   public final String toString() {
      return StringConcat.build(new StringBuilder().append(this.base).append('.'), this.name, 'N');
   }
}
