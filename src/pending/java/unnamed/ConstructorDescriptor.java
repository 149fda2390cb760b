/*
 * Wraps a reflective constructor. Its display name puts the parameter types, rendered by
 * DescriptorTransforms.CLASS_DESCRIPTOR and joined with no separator, between "<init>(" and ")V".
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ConstructorDescriptor extends ReaderUtils {
    public final Constructor constructor;

    public ConstructorDescriptor(Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public final String getDisplayName() {
        Class<?>[] parameterTypes = this.constructor.getParameterTypes();
        return BuildersKt2.joinToString(parameterTypes, "", "<init>(", ")V", DescriptorTransforms.CLASS_DESCRIPTOR, 24);
    }
}
