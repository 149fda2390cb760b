/*
 * Describes a value parameter whose extra value comes from a factory wrapped in a LazyHolder. It
 * can copy itself under a new owner, name and index while keeping the rest of its description.
 */
package unnamed;

import java.util.Objects;

public final class CopiedValueParameter extends ValueParameterDescriptor {
/**
 * Built once per instance, around the factory passed to the constructor.
 */
final public LazyHolder lazyValue;

public CopiedValueParameter(
        CallableDescriptor owner,
        ValueParameterDescriptor original,
        int index,
        Annotations annotations,
        ClassReference name,
        AbstractKotlinType type,
        boolean declaresDefaultValue,
        boolean isCrossinline,
        boolean isNoinline,
        AbstractKotlinType varargElementType,
        SourceElement source,
        Action valueFactory
   ) {
        super(owner, original, index, annotations, name, type, declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source);
        this.lazyValue = new LazyHolder(valueFactory);
        }

@Override
public final ValueParameterDescriptor createCopy(PropagatedConstructorDescriptor newOwner, ClassReference newName, int newIndex) {
        Annotations annotations = Objects.requireNonNull(this.getAnnotations());
        AbstractKotlinType type = Objects.requireNonNull(this.getType());
        boolean declaresDefault = this.isDeclaresDefaultValue();
        ValueLambda valueFactory = new ValueLambda((byte)14, this);
        return new CopiedValueParameter(newOwner, (ValueParameterDescriptor)null, newIndex, annotations, newName, type, declaresDefault, this.isCrossinline, this.isNoinline, this.varargElementType, SourceElement.none, valueFactory);
        }
}
