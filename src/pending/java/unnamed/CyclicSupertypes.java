/*
 * A FieldNode whose state comes entirely from one error-typed property, built once in the
 * constructor with the special name "<Error property>". Nearly every method forwards to that
 * delegate, either reading one of its fields directly or calling the matching getter. Five methods
 * return fixed answers instead of delegating: no context receivers, not hidden, not actual, no
 * user data, and isHiddenToOvercomeSignatureClash false. substitute, copy and accept hand back or
 * expose the delegate's own results, so callers of those methods never receive this wrapper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CyclicSupertypes implements FieldNode {
    /**
     * Set once in the constructor and never replaced, so every forwarded call sees the same
     * object.
     */
    public final FieldNodeImpl delegate;

    public CyclicSupertypes() {
        FieldNodeImpl property = FieldNodeImpl.create(ErrorTypes.unresolvedType, ClassVisibility.OPEN, ScoreUtils.PUBLIC, true, NodeName.special("<Error property>"), 1, SourceRef.NO_SOURCE);
        EmptyItems emptyList = EmptyItems.INSTANCE;
        // The delegate's type is set before the delegate is stored, so it is fully configured
        // before any method reads it.
        property.setType(ErrorTypes.errorPropertyType, emptyList, null, null, emptyList);
        this.delegate = property;
    }

    @Override
    public final List getContextReceiverParameters() {
        // The delegate's context receivers are fetched but ignored. The result is always the
        // immutable Collections.EMPTY_LIST.
        this.delegate.getContextReceiverParameters();
        List list = Collections.EMPTY_LIST;
        return list;
    }

    @Override
    public final BackingFieldNode getBackingField() {
        return this.delegate.backingField;
    }

    @Override
    public final boolean isVar() {
        return this.delegate.mutable;
    }

    @Override
    public final BackingFieldNode getDelegateField() {
        return this.delegate.delegateField;
    }

    @Override
    public final ReceiverNode getExtensionReceiverParameter() {
        return this.delegate.extensionReceiver;
    }

    @Override
    public final ReceiverNode getDispatchReceiverParameter() {
        return this.delegate.dispatchReceiver;
    }

    @Override
    public final List getValueParameters() {
        List valueParameters = this.delegate.getValueParameters();
        return valueParameters;
    }

    @Override
    public final boolean isLateInit() {
        return this.delegate.lateInit;
    }

    @Override
    public final void setOverriddenDescriptors(Collection collection) {
        // Writes the delegate's field directly, while getOverriddenDescriptors reads it through
        // the delegate's getter.
        this.delegate.overriddenDescriptors = collection;
    }

    @Override
    public final boolean isHiddenToOvercomeSignatureClash() {
        return false;
    }

    @Override
    public final MemberNode getOriginalMember() {
        // Resolves to the delegate's original, not to this wrapper.
        return getOriginal();
    }

    @Override
    public final DeclarationNode getOriginalDeclaration() {
        return getOriginal();
    }

    @Override
    public final FieldNode substitute(Substitutor substitutor) {
        // The result comes from the delegate, so the substituted node is not a CyclicSupertypes.
        return this.delegate.substitute(substitutor);
    }

    @Override
    public final int getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final DeclarationNode getContainingDeclaration() {
        DeclarationNode containingDeclaration = this.delegate.getContainingDeclaration();
        return containingDeclaration;
    }

    @Override
    public final AnnotationSet getAnnotations() {
        AnnotationSet annotations = this.delegate.getAnnotations();
        return annotations;
    }

    @Override
    public final GetterNode getGetter() {
        return this.delegate.getter;
    }

    @Override
    public final NodeName getName() {
        NodeName name = this.delegate.getName();
        return name;
    }

    @Override
    public final AbstractKotlinType getReturnType() {
        return this.delegate.getReturnType();
    }

    @Override
    public final SetterNode getSetter() {
        return this.delegate.setter;
    }

    @Override
    public final SourceRef getSource() {
        SourceRef source = this.delegate.getSource();
        return source;
    }

    @Override
    public final AbstractKotlinType getType() {
        AbstractKotlinType type = this.delegate.getType();
        return type;
    }

    @Override
    public final List getTypeParameters() {
        return this.delegate.getTypeParameters();
    }

    @Override
    public final Rankable getVisibility() {
        Rankable visibility = this.delegate.getVisibility();
        return visibility;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        Collection overridden = this.delegate.getOverriddenDescriptors();
        return overridden;
    }

    @Override
    public final boolean isConst() {
        return this.delegate.constant;
    }

    @Override
    public final boolean isExternal() {
        return this.delegate.external;
    }

    @Override
    public final ArrayList getAccessors() {
        return this.delegate.getAccessors();
    }

    @Override
    public final Object getUserData(UserDataKey key) {
        // The key is ignored and the result is always null.
        return null;
    }

    @Override
    public final FieldNode getOriginal() {
        FieldNode original = this.delegate.getOriginal();
        return original;
    }

    @Override
    public final ClassVisibility getModality() {
        ClassVisibility modality = this.delegate.getModality();
        return modality;
    }

    @Override
    public final boolean isActual() {
        return false;
    }

    @Override
    public final boolean isExpect() {
        return this.delegate.expect;
    }

    @Override
    public final boolean isDelegated() {
        return this.delegate.delegated;
    }

    @Override
    public final ValueHolder getCompileTimeInitializer() {
        return this.delegate.getCompileTimeInitializer();
    }

    @Override
    public final MemberNode copy(DeclarationNode owner, ClassVisibility modality, Rankable visibility) {
        // Like substitute, the copy is made by the delegate and is not wrapped.
        return this.delegate.copy(owner, modality, visibility);
    }

    @Override
    public final Object accept(NodeVisitor visitor, Object data) {
        // The visitor receives the delegate, so visitors see the underlying property and not this
        // wrapper.
        return visitor.visitField(this.delegate, data);
    }
}
