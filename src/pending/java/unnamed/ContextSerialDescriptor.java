/*
 * Wraps a BasicDescriptor and tags it with a class reference. Every structural query (kind,
 * element names, descriptors, annotations, optionality, count, index lookup) reads straight from
 * the original. The serial name, equality and hash also take in the class, so the same original
 * paired with two classes gives two distinct descriptors.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

public final class ContextSerialDescriptor implements SerialDescriptor {
   public final BasicDescriptor original;
   public final ClassRef kType;
   public final String serialName;

   public ContextSerialDescriptor(BasicDescriptor original, ClassRef kClass) {
      // Throws a NullPointerException on a null class before any field is set.
      kClass.getClass();

      this.original = original;
      this.kType = kClass;
      // Worked example: an original named "Box" and a class whose simple name is "Int" give the
      // serial name "Box<Int>".
      this.serialName = this.original.serialName + '<' + this.kType.getSimpleName() + '>';
   }

   @Override
   public final String getSerialName() {
      return this.serialName;
   }

   @Override
   public final boolean isNullable() {
      // Reports non-null and not inline whatever the original says.
      return false;
   }

   @Override
   public final DescriptorKind getKind() {
      return this.original.kind;
   }

   @Override
   public final int getElementIndex(String name) {
      // A null name throws here before the lookup is forwarded.
      name.getClass();
      return this.original.getElementIndex(name);
   }

   @Override
   public final boolean equals(Object other) {
      ContextSerialDescriptor contextSerialDescriptor = other instanceof ContextSerialDescriptor ? (ContextSerialDescriptor)other : null;
      // Equal only to another ContextSerialDescriptor with an equal original and an equal class; a
      // bare BasicDescriptor with the same content is never equal.
      return contextSerialDescriptor != null && this.original.equals(contextSerialDescriptor.original) && KotlinHelpers.areEqual(contextSerialDescriptor.kType, this.kType);
   }

   @Override
   public final int getElementsCount() {
      return this.original.elementsCount;
   }

   @Override
   public final String getElementName(int index) {
      // The index goes straight into the original's arrays, so an out-of-range index throws
      // ArrayIndexOutOfBoundsException.
      return this.original.elementNames[index];
   }

   @Override
   public final List getAnnotations() {
      // Descriptor-level annotations are always the empty list, even though element annotations
      // come from the original.
      return EmptyListHolder.INSTANCE;
   }

   @Override
   public final List getElementAnnotations(int index) {
      return this.original.elementAnnotations[index];
   }

   @Override
   public final int hashCode() {
      return this.serialName.hashCode() + this.kType.hashCode() * 31;
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      return this.original.elementDescriptors[index];
   }

   @Override
   public final boolean isInline() {
      return false;
   }

   @Override
   public final boolean isElementOptional(int index) {
      return this.original.elementOptionality[index];
   }

   @Override
   public final String toString() {
      return "ContextDescriptor(kClass: " + this.kType + ", original: " + this.original + ')';
   }
}
