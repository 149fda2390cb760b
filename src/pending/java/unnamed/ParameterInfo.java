/*
 * Read-only description of one parameter: position, type, kind, name, flags.
 */
package unnamed;

public interface ParameterInfo extends AnnotatedItem {
   int getIndex();

   KTypeRef getType();

   ParameterKind getKind();

   String getName();

   boolean isOptional();

   boolean isVararg();
}
