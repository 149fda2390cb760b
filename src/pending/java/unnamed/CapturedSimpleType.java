/*
 * Simple type for a captured type projection. Its constructor is the CapturedConstructor, it has
 * no arguments, and its member scope is an error scope of kind CAPTURED_TYPE_SCOPE. Instances
 * never change. Nullability, attribute and refinement changes build new instances, either through
 * the flags constructor or the full one.
 */
package unnamed;

import java.util.List;

public final class CapturedSimpleType extends SimpleTypeBase implements CapturedMarker {
  public final CaptureState container;
  public final CapturedConstructor projection;
  public final UnwrappedTypeBase delegate;
  public final TypeAttributeSet attributes;
  public final boolean markedNullable;
  public final boolean raw;

  public CapturedSimpleType(CaptureState container, CapturedConstructor projection, UnwrappedTypeBase delegate, TypeAttributeSet attributes, boolean markedNullable, int flags) {
    // Bit 16 of flags forces markedNullable to false and bit 8 swaps in EMPTY attributes; raw is
    // always false on this path. Example: flags 32 has neither bit, so the given nullability and
    // attributes are kept.
    this(container, projection, delegate, resolveAttributes(flags, attributes), (flags & 16) != 0 ? false : markedNullable, false);
  }

  // Bit 8 of the flags selects the empty attributes instead of the given ones.
  private static TypeAttributeSet resolveAttributes(int flags, TypeAttributeSet attributes) {
    if ((flags & 8) != 0) {
      TypeAttributeSet.Companion.getClass();
      return TypeAttributeSet.EMPTY;
    }
    return attributes;
  }

  @Override
  public final ScopeView getMemberScope() {
    return ErrorTypes.createScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true, new String[0]);
  }

  @Override
  public final List getArguments() {
    return EmptyList.INSTANCE;
  }

  @Override
  public final TypeAttributeSet getAttributes() {
    return attributes;
  }

  @Override
  public final TypeConstructorView getConstructor() {
    return projection;
  }

  @Override
  public final boolean isMarkedNullable() {
    return markedNullable;
  }

  @Override
  public final UnwrappedTypeBase makeNullableAsSpecified(boolean value) {
    // Flags 32 keeps value and attributes but resets raw to false, whereas replaceSimpleAttributes
    // keeps raw.
    return new CapturedSimpleType(container, projection, delegate, attributes, value, 32);
  }

  @Override
  public final UnwrappedTypeBase refine(TypeRefiner value) {
    return refineSimple(value);
  }

  @Override
  public final UnwrappedTypeBase replaceAttributes(TypeAttributeSet value) {
    return replaceSimpleAttributes(value);
  }

  @Override
  public final SimpleTypeBase makeSimpleNullableAsSpecified(boolean value) {
    return new CapturedSimpleType(container, projection, delegate, attributes, value, 32);
  }

  @Override
  public final SimpleTypeBase replaceSimpleAttributes(TypeAttributeSet value) {
    value.getClass();
    return new CapturedSimpleType(container, projection, delegate, value, markedNullable, raw);
  }

  @Override
  public final CapturedSimpleType refineSimple(TypeRefiner kotlinTypeRefiner) {
    CapturedConstructor current = projection;
    // Refines the projection. The supertypes are wrapped in a DeferredCall only when the current
    // constructor has a supplier. The new constructor links to current.original, or to current
    // when that is null, so repeated refinement keeps pointing at the same first constructor.
    RefinedProjection refined = current.typeProjection.refine(kotlinTypeRefiner);
    DeferredCall mapper = current.supertypesSupplier != null
        ? new DeferredCall((byte) 25, current, kotlinTypeRefiner, false)
        : null;
    CapturedConstructor other = current.original;
    if (other == null) {
      other = current;
    }
    TypeParameterInfo projectionKind = current.typeParameter;
    CapturedConstructor projection = new CapturedConstructor(refined, mapper, other, projectionKind);
    UnwrappedTypeBase delegate = this.delegate;
    // A null delegate stays null.
    UnwrappedTypeBase newDelegate = delegate != null ? delegate.refine(kotlinTypeRefiner) : null;
    // Flags 32 keeps attributes and nullability but resets raw to false.
    return new CapturedSimpleType(container, projection, newDelegate, attributes, markedNullable, 32);
  }

  public CapturedSimpleType(CaptureState container, CapturedConstructor projection, UnwrappedTypeBase delegate, TypeAttributeSet attributes, boolean markedNullable, boolean raw) {
    // container, projection and attributes must be non-null; only delegate may be null.
    container.getClass();
    projection.getClass();
    attributes.getClass();
    this.container = container;
    this.projection = projection;
    this.delegate = delegate;
    this.attributes = attributes;
    this.markedNullable = markedNullable;
    this.raw = raw;
  }

}
