/*
 * Named callable, invoked with positional arguments or a parameter map, that reports its
 * parameters, return type, type parameters, visibility and modifiers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectiveCallable extends AnnotatedSymbol {
    Object call(Object... args);

    Object callBy(Map argumentMap);

    String getName();

    List getParameters();

    KTypeRef getReturnType();

    List getTypeParameters();

    SymbolVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
