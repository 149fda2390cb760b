/*
 * Immutable simple type made of a type constructor, an argument list, a nullability flag and a
 * member scope, with an optional refiner function. Nullability and annotation changes return this
 * when nothing changes and otherwise wrap it, so an instance is never modified. Both refine
 * methods ask the refiner for a replacement and fall back to this.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SimpleKotlinType extends KotlinTypeBase {
	public final TypeProjection attributes;
	public final List arguments;
	public final boolean nullable;
	public final DelegateType delegate;
	public final Function1 refiner;

	public SimpleKotlinType(TypeProjection typeProjection, List list, boolean z, DelegateType delegateType, Function1 function1) {
		typeProjection.getClass();
		list.getClass();
		delegateType.getClass();
		this.attributes = typeProjection;
		this.arguments = list;
		this.nullable = z;
		this.delegate = delegateType;
		this.refiner = function1;
		// Construction fails for an error scope unless it is the variant that carries arguments.
		if ((delegateType instanceof ErrorScope) && !(delegateType instanceof ErrorScopeWithArgs)) {
			throw new IllegalStateException("SimpleTypeImpl should not be created for error type: " + delegateType + "\n" + typeProjection);
		}
	}

	@Override // unnamed.AbstractKotlinType
	public final DelegateType createCapturedTypeScope() {
		return this.delegate;
	}

	@Override // unnamed.AbstractKotlinType
	public final List getArguments() {
		return this.arguments;
	}

	@Override // unnamed.AbstractKotlinType
	public final Annotations getAnnotationsSource() {
		Annotations.Companion.getClass();
		// Annotations are always reported empty here; added annotations are carried by the
		// AnnotatedSimpleType wrapper.
		return Annotations.EMPTY;
	}

	@Override // unnamed.AbstractKotlinType
	public final TypeProjection getTypeConstructor() {
		return this.attributes;
	}

	@Override // unnamed.AbstractKotlinType
	public final boolean isMarkedNullable() {
		return this.nullable;
	}

	@Override // unnamed.AbstractKotlinType
	public final AbstractKotlinType refine(TypeRefiner typeRefiner) {
		KotlinTypeBase kotlinType = (KotlinTypeBase) this.refiner.invoke(typeRefiner);
		// A null result from the refiner means there is no refined form, so the type stays as it
		// is.
		if (kotlinType == null) {
			return this;
		}
		return kotlinType;
	}

	@Override
	public final TypeWrapper withNullability(boolean z) {
		return withNullabilitySimple(z);
	}

	@Override
	public final TypeWrapper refineWrapped(TypeRefiner typeRefiner) {
		KotlinTypeBase kotlinType = (KotlinTypeBase) this.refiner.invoke(typeRefiner);
		if (kotlinType == null) {
			return this;
		}
		return kotlinType;
	}

	@Override
	public final TypeWrapper withAnnotations(Annotations annotations) {
		return withAnnotationsSimple(annotations);
	}

	@Override
	public final KotlinTypeBase withNullabilitySimple(boolean z) {
		if (z == this.nullable) {
			return this;
		}
		// The byte passed records the requested nullability, 1 for true and 0 for false. Asking a
		// non-null type for false returns this unchanged.
		if (z) {
			return new NullabilityWrappedType(this, (byte) 1);
		}
		return new NullabilityWrappedType(this, (byte) 0);
	}

	@Override
	public final KotlinTypeBase withAnnotationsSimple(Annotations annotations) {
		annotations.getClass();
		if (annotations.isEmpty()) {
			return this;
		}
		return new AnnotatedSimpleType(this, annotations);
	}
}
