/*
 * Holds the tables and version data shared while deserializing one declaration. Each context
 * builds its own type deserializer and member deserializer, both pointing back at the context. New
 * contexts for nested or other descriptors come from withDescriptor, which keeps the components
 * and outer container and passes this context's type deserializer on as the parent. Which
 * requirement table the new context gets depends on the metadata version.
 */
package unnamed;

import java.util.List;

public final class DeserializerContext {

    public final DeserializerComponents components;
    public final ProtoNameResolver nameResolver;
    public final DescriptorNode classDescriptor;
    public final ProtoTypeTable typeTable;
    public final RequirementTable versionRequirements;
    public final MetadataVersionInfo metadataVersion;
    public final DeserializedContainerSource outerContext;
    /**
     * Type deserializer built in the constructor; contexts made by withDescriptor receive it as
     * their parent.
     */
    public final DescriptorTypeDeserializer annotationLoader;
    public final DescriptorMemberDeserializer memberDeserializer;

    public DeserializerContext(
            DeserializerComponents components,
            ProtoNameResolver nameResolver,
            DescriptorNode classDescriptor,
            ProtoTypeTable typeTable,
            RequirementTable versionRequirements,
            MetadataVersionInfo metadataVersion,
            DeserializedContainerSource outerContext,
            DescriptorTypeDeserializer parentLoader,
            List<?> typeParameters) {

            // Each getClass call throws NullPointerException on a null argument; components,
            // typeTable, outerContext and parentLoader are not checked.
            nameResolver.getClass();
            classDescriptor.getClass();
            versionRequirements.getClass();
            metadataVersion.getClass();
        typeParameters.getClass();

        this.components = components;
        this.nameResolver = nameResolver;
        this.classDescriptor = classDescriptor;
        this.typeTable = typeTable;
        this.versionRequirements = versionRequirements;
        this.metadataVersion = metadataVersion;
        this.outerContext = outerContext;

        // Receives this before memberDeserializer is assigned, so it must not use the member
        // deserializer during construction. The second string falls back to a fixed text when
        // there is no outer container.
        this.annotationLoader = new DescriptorTypeDeserializer(
                this,
                parentLoader,
                typeParameters,
                "Deserializer for \"" + classDescriptor.getName() + '\"',
                outerContext != null ? outerContext.getPresentableString() : "[container not found]"
        );
        // Built last, so it sees a context whose fields are all set.
        this.memberDeserializer = new DescriptorMemberDeserializer(this);
    }

    /**
     * Creates a child context for the given container, reusing this context's tables and version.
     */
    public static DeserializerContext fromContainer(
            DeserializerContext source,
            CallableDescriptorNode container,
            List<?> typeParameters) {

        return source.withDescriptor(
                container,
                typeParameters,
                source.nameResolver,
                source.typeTable,
                source.versionRequirements,
                source.metadataVersion
        );
    }

    /**
     * Creates a context for another descriptor; the given requirement table is only used
     * for metadata versions from 1.4 on, older ones keep this context's table.
     */
    public final DeserializerContext withDescriptor(
            DescriptorNode newClassDescriptor,
            List<?> newTypeParameters,
            ProtoNameResolver newNameResolver,
            ProtoTypeTable newTypeTable,
            RequirementTable newVersionRequirements,
            MetadataVersionInfo newMetadataVersion) {

            newTypeParameters.getClass();
            newNameResolver.getClass();
            newVersionRequirements.getClass();
            newMetadataVersion.getClass();

        // Traces: version 1.3 keeps this table; 1.4 or 2.0 takes the new one; 0.9 keeps this
        // table.
        RequirementTable selectedRequirements =
                ((newMetadataVersion.major != 1 || newMetadataVersion.minor < 4) &&
                 newMetadataVersion.major <= 1)
                        ? this.versionRequirements
                        : newVersionRequirements;

        // Shares components and outerContext with this context, so the child reports the same
        // container.
        return new DeserializerContext(
                this.components,
                newNameResolver,
                newClassDescriptor,
                newTypeTable,
                selectedRequirements,
                newMetadataVersion,
                this.outerContext,
                this.annotationLoader,
                newTypeParameters
        );
    }

}
