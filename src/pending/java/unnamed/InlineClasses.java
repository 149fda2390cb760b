/*
 * Reports whether a descriptor is one of the four unsigned codecs' descriptors and also marks
 * itself inline. A null descriptor throws NullPointerException.
 */
package unnamed;

import java.util.Set;

public abstract class InlineClasses {
    public static final Set inlineClasses = BuildersKt2.setOf(new TypeDescriptor[]{UIntCodec.descriptor, ULongCodec.descriptor, UByteCodec.descriptor, UShortCodec.descriptor});

    public static final boolean isInlineClass(TypeDescriptor descriptor) {
        descriptor.getClass();
        return descriptor.isInline() && inlineClasses.contains(descriptor);
    }
}
