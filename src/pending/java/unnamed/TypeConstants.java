/*
 * Builds fixed Kotlin type references once, during class initialization, through TypeReflector and
 * its reflection factory, and exposes them as static fields.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.Unit;

import java.io.Serializable;
import java.util.Collections;

public abstract class TypeConstants {
   public static final KTypeRef objectType;
   public static final KTypeRef nullableObjectType;
   public static final KTypeRef cloneableType;
   public static final KTypeRef serializableType;
   public static final TypeInfo anyTypeInfo;

   static {
      KTypeRef objectRef = TypeReflector.typeOf(Object.class);
      objectType = objectRef;
      ReflectionFactory factory = TypeReflector.factory;
      KClass objectClass = factory.kotlinClass(Object.class);
      // Uses the same Object class as objectType but sets the nullable flag to true.
      nullableObjectType = factory.createType(objectClass, Collections.EMPTY_LIST, true);
      cloneableType = TypeReflector.typeOf(Cloneable.class);
      serializableType = TypeReflector.typeOf(Serializable.class);
      KClass unitClass = factory.kotlinClass(Unit.class);
      Annotations annotations = Annotations.DEFAULT;
      EmptyList emptyList = EmptyList.INSTANCE;
      // Despite its name, this describes Unit, with empty lists, every boolean flag false and the
      // default annotations.
      anyTypeInfo = new TypeInfo(unitClass, emptyList, false, emptyList, null, false, false, false, null, annotations);
   }
}
