/*
 * Annotation descriptor whose argument map comes through a delegate built from the resolver's
 * storage manager instead of being computed at construction.
 */
package unnamed;

import java.util.Map;

public final class AnnotationArgumentsHolder extends AnnotationDescriptorBase {
    /**
     * Reference to the getAllValueArguments property, handed to StateWriter.lazyValue on every
     * read.
     */
    public static final PropertyRef[] delegatedProperties = {new PropertyRefImpl(AnnotationArgumentsHolder.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0)};
    public final LazyValue allValueArgumentsDelegate;

    public AnnotationArgumentsHolder(AnnotationElement selectFlow, CodepointTrieBuilder registry) {
        super(registry, selectFlow, AnnotationNames.annotationFqName);
        registry.getClass();
        // The registry's source must be a ResolverComponents, or this cast fails during
        // construction.
        ResolverComponents context = (ResolverComponents) registry.source;
        StorageManager javaMapDescriptor = (StorageManager) context.storageManager;
        LazyComputation descriptor = LazyComputation.allValueArguments;
        this.allValueArgumentsDelegate = new LazyValue(javaMapDescriptor, descriptor);
    }

    @Override
    public final Map getAllValueArguments() {
        PropertyRef property = delegatedProperties[0];
        return (Map) StateWriter.lazyValue(this.allValueArgumentsDelegate, property);
    }
}
