/*
 * Collection of static helpers that each build a message with StringBuilder and throw a specific
 * exception type, so callers can throw from one call. An instance also acts as an identity text
 * filter and an identity numeric transformation.
 */
package unnamed;

import java.io.IOException;

public final class ThrowHelper implements TextFilter, TextTransformation {
   public final byte variant;

   public ThrowHelper(byte variant) {
      this.variant = variant;
   }

   public static void throwIllegalArgument() {
      throw new IllegalArgumentException();
   }

   public static void throwIllegalStateIndexed(int index, String prefix) {
      // The index is appended straight after the prefix, so prefix "Bad index " with 3 gives "Bad
      // index 3".
      prefix = (new StringBuilder(prefix)).append(index).toString();
      throw new IllegalStateException(prefix.toString());
   }

   public static void throwIllegalStateWithValue(Object value, String prefix) {
      // Adds a closing apostrophe, so prefix "Unknown key '" with x gives "Unknown key 'x'".
      throw new IllegalStateException((new StringBuilder(prefix)).append(value).append('\'').toString().toString());
   }

   public static void throwIllegalStateWithIndexAndValue(String prefix, int index, Object value) {
      throw new IllegalStateException((new StringBuilder(prefix)).append(index).append(value).toString().toString());
   }

   public static void throwIllegalArgumentWithValues(String prefix, Object first, Object second) {
      String message = (new StringBuilder(prefix)).append(first).append(second).toString();
      throw new IllegalArgumentException(message.toString());
   }

   public static void throwIllegalStateWithValues(String prefix, Object first, Object second, Object third) {
      prefix = (new StringBuilder(prefix)).append(first).append(second).append(third).toString();
      throw new IllegalStateException(prefix);
   }

   public static void throwIllegalStateWithCharSuffix(String prefix, Object first, Object second, Object third, int suffix) {
      // The int suffix is appended as a character, so 41 ends the message with ')'.
      throw new IllegalStateException((new StringBuilder(prefix)).append(first).append(second).append(third).append((char)suffix).toString().toString());
   }

   public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
      // The given throwable is kept as the cause, so its stack trace stays attached.
      throw new RuntimeException((new StringBuilder(prefix)).append(value).toString(), cause);
   }

   public static void throwIllegalStateAppendInt(StringBuilder builder, int value) {
      // The caller's builder is changed in place before the message is taken from it.
      builder.append(value);
      String message = builder.toString();
      throw new IllegalStateException(message.toString());
   }

   public static void throwIllegalStateAppendValue(StringBuilder builder, Object value) {
      // A comma and space separate the caller's text from the value.
      builder.append((Object)", ");
      builder.append(value);
      String message = builder.toString().toString();
      throw new IllegalStateException(message);
   }

   public static void throwClassCast() {
      throw new ClassCastException();
   }

   public static void throwIllegalStateWithMessage(Object value, String prefix) {
      prefix = (new StringBuilder(prefix)).append(value).toString();
      throw new IllegalStateException(prefix);
   }

   public static void throwIllegalStateForValue(String prefix, int index, Object value) {
      // Message layout is prefix, index, " for ", value.
      prefix = (new StringBuilder(prefix)).append(index).append((Object)" for ").append(value).toString().toString();
      throw new IllegalStateException(prefix);
   }

   public static void throwIllegalArgumentWithMessage(String prefix, Object first, Object second) {
      throw new IllegalArgumentException((new StringBuilder(prefix)).append(first).append(second).toString());
   }

   public static void throwCustomWithValues(String prefix, Object first, Object second, Object third) {
      // Throws the project's own WrappedRuntimeException with a null second argument rather than a
      // JDK type.
      throw new WrappedRuntimeException((new StringBuilder(prefix)).append(first).append(second).append(third).toString(), null);
   }

   public static void throwIllegalStateWithPrefix(Object value, String prefix) {
      prefix = (new StringBuilder(prefix)).append(value).toString().toString();
      throw new IllegalStateException(prefix);
   }

   public static void throwIllegalStateConcat(String prefix, Object first, Object second) {
      throw new IllegalStateException((new StringBuilder(prefix)).append(first).append(second).toString().toString());
   }

   public static void throwIllegalArgumentConcat(String prefix, Object first, Object second, Object third) {
      prefix = (new StringBuilder(prefix)).append(first).append(second).append(third).toString();
      throw new IllegalArgumentException(prefix);
   }

   public static void throwCustomWithPrefix(Object value, String prefix) {
      throw new WrappedRuntimeException((new StringBuilder(prefix)).append(value).toString(), null);
   }

   public static void throwIllegalStateConcatThree(String prefix, Object first, Object second, Object third) {
      throw new IllegalStateException((new StringBuilder(prefix)).append(first).append(second).append(third).toString().toString());
   }

   public static void throwUnsupported(Object value, String prefix) {
      throw new UnsupportedOperationException((new StringBuilder(prefix)).append(value).toString());
   }

   // Throws a checked IOException without declaring it
   public static void throwIOWrapped(String prefix, Object first, Object second, Object third) {
      try {
         prefix = (new StringBuilder(prefix)).append(first).append(second).append(third).toString();
         throw new IOException(prefix);
      } catch (Throwable thrown) {
         // The compiler infers RuntimeException for T, but the erased cast leaves the IOException
         // untouched, so it propagates as is. The throw keyword only satisfies the compiler, since
         // the call never returns.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public TransformedText filter(AnnotatedString text) {
      // The identity offset mapping keeps every cursor position unchanged, since the text itself
      // is not altered.
      return new TransformedText(text, OffsetMappings.IDENTITY);
   }

   @Override
   public double transform(double value) {
      // Returns its input unchanged.
      return value;
   }

   /**
    * Declares throws T so a checked exception can leave a method whose signature lists none.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
