/*
 * Read-only view of a declared class: its container, names, constructors, functions, properties,
 * supertypes, subtypes, type parameters and modifier flags, plus a matches test, merging three
 * parent interfaces.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CacheKey2 extends DeclarationContainer, AnnotatedElement, Classifier {
    Object getContainer();

    Collection getConstructors();

    Collection getFunctions();

    String getName();

    String getFullName();

    Collection getProperties();

    List getSupertypes();

    List getSubtypes();

    List getTypeParameters();

    boolean isAbstract();

    boolean isData();

    boolean isFinal();

    boolean isOpen();

    boolean isSealed();

    boolean matches(Object obj);

    @Override
    int hashCode();
}
