/*
 * Map key wrapping a class reference. Two keys are equal exactly when both wrap the same class.
 * The loader is carried along but takes no part in equality or hashing.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassKey {
    public final Class type;
    public final ClassLoader loader;

    public ClassKey(Class type, ClassLoader loader) {
        this.type = type;
        this.loader = loader;
    }

    /**
     * Map key wrapping a class reference.
     */
    public ClassKey(KClass classReference) {
        // Converts the Kotlin class to its Java class and leaves the loader null.
        this(JvmClassMappingKt.getJavaClass(classReference), null);
    }

    public final String resourcePath() {
        // Example: java.lang.String gives java/lang/String.class.
        return this.type.getName().replace('.', '/').concat(".class");
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ClassKey) {
            Class other = ((ClassKey) object).type;
            if (this.type.equals(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder(ClassKey.class.getName()).append(": ").append(this.type).toString();
    }
}
