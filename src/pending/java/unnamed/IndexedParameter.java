/*
 * Describes one positional parameter of a callable: index, type, annotations, vararg element type
 * and three flags. Each instance links to an original, and getOriginal follows that chain to its
 * root. Overridden parameters are read from the containing function's overridden declarations at
 * the same index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public class IndexedParameter extends VariableBase implements ParameterDeclaration {
    public final boolean declaresDefaultValue;
    public final int index;
    public final boolean isCrossinline;
    public final boolean isNoinline;
    public final IndexedParameter original;
    public final AbstractKotlinType varargElementType;

    public IndexedParameter(CallableDecl owner, IndexedParameter original, int index, AnnotationSet annotations, NameId name, AbstractKotlinType type, boolean declaresDefaultValue, boolean isCrossinline, boolean isNoinline, AbstractKotlinType varargElementType, SourceInfo source) {
        super(owner, annotations, name, type, source);
        this.index = index;
        this.declaresDefaultValue = declaresDefaultValue;
        this.isCrossinline = isCrossinline;
        this.isNoinline = isNoinline;
        this.varargElementType = varargElementType;
        // A null original makes the parameter its own root, which ends the recursion in
        // getOriginal.
        this.original = original == null ? this : original;
    }

    public IndexedParameter createCopy(FunctionNode newOwner, NameId newName, int newIndex) {
        AnnotationSet annotationSet = Objects.requireNonNull(getAnnotations());
        AbstractKotlinType abstractKotlinType = Objects.requireNonNull(getType());
        // The copy passes null as original, so it starts a new chain; it stores
        // isDeclaresDefaultValue rather than the raw field, so copying from a kind-2 function
        // stores false, and null annotations or type throw NullPointerException.
        return new IndexedParameter(newOwner, null, newIndex, annotationSet, newName, abstractKotlinType, isDeclaresDefaultValue(), this.isCrossinline, this.isNoinline, this.varargElementType, SourceInfo.NONE);
    }

    @Override
    public final ValueHolder substitute(Substitution substitution) {
        // Only an empty substitution is accepted, returning this unchanged; any mapping throws
        // UnsupportedOperationException.
        if (!substitution.mapping.isEmpty()) {
            throw new UnsupportedOperationException();
        }
        return this;
    }

    @Override
    public final VisibilityKind getVisibility() {
        VisibilityKind visibilityKind = VisibilityKinds.PARAMETER;
        return visibilityKind;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        Collection collection = getContainingFunction().getOverriddenDescriptors();
        // Assumes every overridden declaration has a parameter at this index; a shorter list
        // throws IndexOutOfBoundsException and a parameter of another class throws
        // ClassCastException.
        ArrayList arrayList = new ArrayList(CollectionHelpers.sizeOrDefault((Iterable) collection, 10));
        Iterator it = ((Iterable) collection).iterator();
        while (it.hasNext()) {
            CallableDecl descriptor = (CallableDecl) it.next();
            arrayList.add((IndexedParameter) descriptor.getParameters().get(this.index));
        }
        return arrayList;
    }

    @Override
    public final DeclarationNode getOriginalCallableDescriptor() {
        return getOriginal();
    }

    @Override
    public final ValueHolder getOriginalFunctionDescriptor() {
        return getOriginal();
    }

    @Override
    public final ReceiverParameter getExtensionReceiverParameter() {
        return null;
    }

    @Override
    public final CallableDecl getContainingFunction() {
        DeclarationNode containingDeclaration = super.getContainingFunction();
        return (CallableDecl) containingDeclaration;
    }

    public final boolean isDeclaresDefaultValue() {
        // The stored flag counts only while the containing function's kind is not 2.
        return this.declaresDefaultValue && ((CallableKindHolder) getContainingFunction()).getKind() != 2;
    }

    @Override
    public final IndexedParameter getOriginal() {
        IndexedParameter original = this.original;
        // Example: for a chain c to b to a, where a is its own original, c.getOriginal() recurses
        // through b and returns a.
        if (original == this) {
            return this;
        }
        return original.getOriginal();
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final Object accept(DeclarationVisitor visitor, Object data) {
        return visitor.visitParameter(this, data);
    }
}
