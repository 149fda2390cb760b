/*
 * Describes an annotatable type that exposes a class reference, original and normalized forms, and
 * visitor dispatch.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;

public interface KotlinType extends Annotatable {
    ClassReference getName();

    KotlinType getOriginal();

    KotlinType getNormalized();

    Object accept(TypeVisitor visitor, Object data);
}
