/*
 * Deserialized function descriptor that keeps its proto message, name resolver, type table,
 * requirement table and container source, and exposes all of them but the requirement table
 * through the member getters. Copies carry the same proto data and the inherited state over to a
 * new container, parent, name and kind.
 */
package unnamed;

public final class ExtendedParagraph extends BasicFunctionDescriptor implements DeserializedMember {
    /**
     * The function's proto; getParagraphStyle returns it typed as a plain message.
     */
    public final FunctionProto paragraphStyle;
    public final ProtoNameResolver fontFamilyResolver;
    public final ProtoTypeTable densityScope;
    /**
     * No getter returns this; it is passed unchanged into every copy.
     */
    public final RequirementTable layoutDirection;
    public final DeserializedContainerSource textStyleHolder;

    // DeserializedMember interface
    @Override
    public final ProtoNameResolver getFontFamilyResolver() {
        return fontFamilyResolver;
    }

    @Override
    public final DeserializedContainerSource getTextStyleHolder() {
        return textStyleHolder;
    }

    @Override
    public final ProtoMessage getParagraphStyle() {
        return paragraphStyle;
    }

    @Override
    public final ProtoTypeTable getDensityScope() {
        return densityScope;
    }

    // Copy that falls back to this descriptor's name when none is given
    @Override
    public final FunctionDescriptorBase createCopy(int kind, AnnotationSet newAnnotationSet, DescriptorNode newContainer, FunctionDescriptorNode newParent, DeclName newName, SourceElementRef newSource) {
        newContainer.getClass();
        // Kind 0 is rejected: throwing null raises NullPointerException.
        if (kind == 0) {
            throw null;
        }
        newAnnotationSet.getClass();
        // newParent must be null or a BasicFunctionDescriptor, or a ClassCastException follows.
        BasicFunctionDescriptor castedParent = (BasicFunctionDescriptor) newParent;

        DeclName resolvedName = (newName != null) ? newName : getName();
        // Throws NullPointerException if neither newName nor getName supplies a name.
        resolvedName.getClass();

        RequirementTable currentLayoutDirection = this.layoutDirection;
        DeserializedContainerSource currentTextStyleHolder = this.textStyleHolder;

        // The new parent becomes the copy's original; the proto, resolver and tables are shared
        // rather than rebuilt.
        FunctionDescriptorBase copy = new ExtendedParagraph(
                newContainer,
                castedParent,
                newAnnotationSet,
                resolvedName,
                kind,
                paragraphStyle,
                fontFamilyResolver,
                densityScope,
                currentLayoutDirection,
                currentTextStyleHolder,
                newSource
        );
        // The constructor does not set inheritedState, so it is copied here by hand.
        copy.inheritedState = inheritedState;
        return copy;
    }

    public ExtendedParagraph(DescriptorNode containingDeclaration, BasicFunctionDescriptor original, AnnotationSet annotations, DeclName name, int kind, FunctionProto paragraphStyle, ProtoNameResolver fontFamilyResolver, ProtoTypeTable densityScope, RequirementTable layoutDirection, DeserializedContainerSource textStyleHolder, SourceElementRef source) {
        // A null source is replaced by SourceElementRef.NONE before the superclass sees it.
        super(containingDeclaration, original, annotations, name, kind, source == null ? SourceElementRef.NONE : source);
        // These checks run after the superclass constructor; paragraphStyle, densityScope and
        // textStyleHolder may be null.
        containingDeclaration.getClass();
        annotations.getClass();
        if (kind == 0)
            throw null;
        fontFamilyResolver.getClass();
        layoutDirection.getClass();

        this.paragraphStyle = paragraphStyle;
        this.fontFamilyResolver = fontFamilyResolver;
        this.densityScope = densityScope;
        this.layoutDirection = layoutDirection;
        this.textStyleHolder = textStyleHolder;
    }
}
