/*
 * One-argument callback that dispatches on its selector byte, and each case casts the argument to
 * the type that case expects, so a mismatched argument throws ClassCastException. Selector 2
 * closes the archive and ignores the Throwable. Selector 3 always yields EmptyTypes.NONE. Selector
 * 4 tests whether a class target is known. Selector 5 runs a pair's factory. Selectors 6 and 7
 * return their target unchanged. Selector 8 onward and the default each describe one method
 * signature to an AnnotationWriter, naming parameter and return types with one TypeQualifier per
 * type position.
 */
package unnamed;

import kotlin.Unit;

import com.sydedex.elroro.jni.ArchiveKt;

public final class AnnotationVisitorAction implements Callback {
  /**
   * Shared instance with selector 0, built through the constructor that takes no state.
   */
  public static final AnnotationVisitorAction DEFAULT = new AnnotationVisitorAction((byte) 0);

  public final byte selector;
  public AnnotationVisitorAction(byte selector, Object state) {
    this.selector = selector;
    // unused state
  }

  public AnnotationVisitorAction(byte selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (selector) {
      case 0: {
        RequestParams params = (RequestParams)p1;
        return null;
      }
      case 1: {
        StreamHolder streamHolder = (StreamHolder)p1;
        return null;
      }
      case 2: {
        Throwable cause = (Throwable)p1;
        ArchiveKt.closeArchive();
        return Unit.INSTANCE;
      }
      case 3: {
        ClassName recordName = (ClassName)p1;
        // The record name is not read, so every call gets the same EmptyTypes.NONE.
        return EmptyTypes.NONE;
      }
      case 4: {
        VisitTarget target = (VisitTarget)p1;
        // The element is cast to ClassRef only when kind is 1. For any other kind the answer is
        // false and the element is never read.
        boolean isClassType = target.kind() == 1;
        if (isClassType) {
          ClassRef classRef = (ClassRef)target.element();
          String prefix = KnownTypes.PREFIX;
          ClassKey annCls = ClassKeys.keyOf(classRef);
          // Membership is tested by the ClassKey built from the reference, so the result is true
          // only when that key is already in KnownTypes.TYPES.
          return KnownTypes.TYPES.containsKey(annCls);
        }
        return Boolean.FALSE;
      }
      case 5: {
        KeyedPair pair = (KeyedPair)p1;
        // The factory runs on every call; nothing here caches its result.
        return pair.factory.invoke();
      }
      case 6:
        // Selectors 6 and 7 act as identity functions, and the cast only checks the argument type.
        return (VisitTarget)p1;
      case 7:
        return (VisitTarget)p1;
      case 8: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        // getClass() serves only to throw NullPointerException on a null visitor before anything
        // is written.
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        // The qualifier array has one entry for the named type plus one per type argument.
        // Consumer has one type argument, so it gets two entries.
        visitor.parameter("java/util/function/Consumer", new TypeQualifier[]{ owner, owner });
        return Unit.INSTANCE;
      }
      case 9: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        // Object is not generic, so a single qualifier covers it. Selectors 10, 13 and 14 record
        // the same parameter.
        visitor.parameter("java/lang/Object", new TypeQualifier[]{ owner });
        return Unit.INSTANCE;
      }
      case 10: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        visitor.parameter("java/lang/Object", new TypeQualifier[]{ owner });
        return Unit.INSTANCE;
      }
      case 11: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        // Return-type counterpart of selector 9. Selectors 12 and 15 to 18 record the same Object
        // return.
        visitor.returnType("java/lang/Object", new TypeQualifier[]{ owner });
        return Unit.INSTANCE;
      }
      case 12: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        visitor.returnType("java/lang/Object", new TypeQualifier[]{ owner });
        return Unit.INSTANCE;
      }
      case 13: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        visitor.parameter("java/lang/Object", new TypeQualifier[]{ owner });
        return Unit.INSTANCE;
      }
      case 14: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        visitor.parameter("java/lang/Object", new TypeQualifier[]{ owner });
        return Unit.INSTANCE;
      }
      case 15: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        visitor.returnType("java/lang/Object", new TypeQualifier[]{ owner });
        return Unit.INSTANCE;
      }
      case 16: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        visitor.returnType("java/lang/Object", new TypeQualifier[]{ owner });
        return Unit.INSTANCE;
      }
      case 17: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        visitor.returnType("java/lang/Object", new TypeQualifier[]{ owner });
        return Unit.INSTANCE;
      }
      case 18: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        visitor.returnType("java/lang/Object", new TypeQualifier[]{ owner });
        return Unit.INSTANCE;
      }
      case 19: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        // Spliterator has one type argument, which gives two qualifiers.
        visitor.returnType("java/util/Spliterator", new TypeQualifier[]{ owner, owner });
        return Unit.INSTANCE;
      }
      case 20: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        // BiConsumer takes two type arguments, hence three qualifiers.
        visitor.parameter("java/util/function/BiConsumer", new TypeQualifier[]{ owner, owner, owner });
        return Unit.INSTANCE;
      }
      case 21: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        TypeQualifier other = Qualifiers.NON_PLATFORM;
        // Records two Object parameters, then an Object return that, unlike the parameters, is
        // marked NULLABLE. Selector 22 and the default record the same signature.
        visitor.parameter("java/lang/Object", new TypeQualifier[]{ other });
        visitor.parameter("java/lang/Object", new TypeQualifier[] { owner });
        visitor.returnType("java/lang/Object", new TypeQualifier[]{ Qualifiers.NULLABLE });
        return Unit.INSTANCE;
      }
      case 22: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        TypeQualifier other = Qualifiers.NON_PLATFORM;
        visitor.parameter("java/lang/Object", new TypeQualifier[]{ other });
        visitor.parameter("java/lang/Object", new TypeQualifier[] { owner });
        visitor.returnType("java/lang/Object", new TypeQualifier[]{ Qualifiers.NULLABLE });
        return Unit.INSTANCE;
      }
      case 23: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        // Records three Object parameters and a boolean return, given through returnPrimitive with
        // no qualifier array.
        visitor.parameter("java/lang/Object", new TypeQualifier[] { owner });
        TypeQualifier other = Qualifiers.NON_PLATFORM;
        visitor.parameter("java/lang/Object", new TypeQualifier[] { other });
        visitor.parameter("java/lang/Object", new TypeQualifier[] { owner });
        visitor.returnPrimitive(SettingOwner.BOOLEAN);
        return Unit.INSTANCE;
      }
      case 24: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        // BiFunction has three type arguments, so it gets four entries, here all non-platform.
        visitor.parameter("java/util/function/BiFunction", new TypeQualifier[]{ owner, owner, owner, owner });
        return Unit.INSTANCE;
      }
      case 25: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        TypeQualifier other = Qualifiers.NON_PLATFORM;
        visitor.parameter("java/lang/Object", new TypeQualifier[]{ other });
        TypeQualifier tail = Qualifiers.NULLABLE;
        // The BiFunction's second type argument and its result are NULLABLE, while the function
        // itself and its first type argument are not.
        visitor.parameter("java/util/function/BiFunction", new TypeQualifier[]{ owner, owner, tail, tail });
        visitor.returnType("java/lang/Object", new TypeQualifier[]{ Qualifiers.NULLABLE });
        return Unit.INSTANCE;
      }
      case 26: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        TypeQualifier tail = Qualifiers.NON_PLATFORM;
        TypeQualifier tail2 = Qualifiers.NON_PLATFORM;
        visitor.parameter("java/lang/Object", new TypeQualifier[]{ owner });
        // Function has two type arguments, so it gets three entries.
        visitor.parameter("java/util/function/Function", new TypeQualifier[]{ tail, tail, tail2 });
        visitor.returnType("java/lang/Object", new TypeQualifier[]{ Qualifiers.NON_PLATFORM });
        return Unit.INSTANCE;
      }
      case 27: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        visitor.parameter("java/lang/Object", new TypeQualifier[]{ owner });
        TypeQualifier tail = Qualifiers.NULLABLE;
        TypeQualifier head = Qualifiers.NOT_NULL;
        // Here the BiFunction's second type argument is NOT_NULL and its result NULLABLE. The
        // method's own return shares that NULLABLE qualifier.
        visitor.parameter("java/util/function/BiFunction", new TypeQualifier[]{ owner, owner, head, tail });
        visitor.returnType("java/lang/Object", new TypeQualifier[]{ tail });
        return Unit.INSTANCE;
      }
      case 28: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        visitor.parameter("java/lang/Object", new TypeQualifier[]{ owner });
        TypeQualifier tail = Qualifiers.NULLABLE;
        TypeQualifier head = Qualifiers.NOT_NULL;
        // The second Object parameter is NOT_NULL, matching the BiFunction's first and second type
        // arguments, while its result and the method return are NULLABLE.
        visitor.parameter("java/lang/Object", new TypeQualifier[]{ head });
        visitor.parameter("java/util/function/BiFunction", new TypeQualifier[]{ owner, head, head, tail });
        visitor.returnType("java/lang/Object", new TypeQualifier[]{ tail });
        return Unit.INSTANCE;
      }
      default: {
        AnnotationWriter visitor = (AnnotationWriter)p1;
        visitor.getClass();
        TypeQualifier owner = Qualifiers.NON_PLATFORM;
        // Any selector outside 0 to 28 lands here, including negative byte values.
        visitor.parameter("java/lang/Object", new TypeQualifier[]{ owner });
        visitor.parameter("java/lang/Object", new TypeQualifier[]{ owner });
        visitor.returnType("java/lang/Object", new TypeQualifier[]{ Qualifiers.NULLABLE });
        return Unit.INSTANCE;
      }
    }
  }
}
