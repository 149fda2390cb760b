/*
 * Declares boolean modifier queries; isSuspend redeclares a method inherited from a supertype.
 */
package unnamed;

public interface FunctionModifiers extends ReflectiveCallable, Collectible {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
