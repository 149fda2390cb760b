/*
 * Abstract reader for tag-based binary messages: subclasses supply tag reading, field skipping,
 * limits and primitive decoding, and readUntilEndTag drives skipField over the tags until input
 * ends. The same object can also serve as a pool of char arrays: the mode constructor places a
 * stack in buffer, recycleBuffer pushes arrays onto it and obtainBuffer pops them, both under the
 * object's lock. The depth field has two uses: it counts pooled chars in the pool role and holds
 * the current nesting level in readUntilEndTag.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public abstract class CodedInputStream {
   public Object buffer;
   public int depth;

   /**
    * Mode 1 leaves buffer null; any other mode creates the stack that recycleBuffer and
    * obtainBuffer cast buffer to, so only such instances can pool arrays.
    */
   public CodedInputStream(byte mode) {
      switch(mode) {
      case 1:
         return;
      }

      this.buffer = new OnBackPressedCallbackStack();
   }

   public CodedInputStream(byte[] bytes) {
      this.buffer = bytes;
   }

   public CodedInputStream(int depth) {
      this.depth = depth;
   }

   /**
    * Pushes the array only if the pooled total plus its length stays below
    * BufferLimits.MAX_POOLED_CHARS; otherwise the array is dropped and depth is unchanged. The
    * total and the stack change inside one lock, so obtainBuffer always sees them agree.
    */
   public void recycleBuffer(char[] array) {
      synchronized(this) {
         int pooled = this.depth;
         if (array.length + pooled < BufferLimits.MAX_POOLED_CHARS) {
            this.depth = pooled + array.length;
            ((OnBackPressedCallbackStack)this.buffer).addLast(array);
         }
      }
   }

   public void readUntilEndTag() throws IOException {
      boolean skipped;
      do {
         int tag = readTag();
         // A tag of 0 marks the end of input, so the loop stops normally here.
         if (tag == 0) {
            return;
         }
         int level = this.depth;
         // The limit is checked before incrementing, so at most 100 nested levels run; depth stays
         // raised during skipField so nested calls back into this method see the deeper level.
         if (level >= 100) {
            throw new InvalidProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
         }
         level++;
         this.depth = level;
         // A false result from skipField ends the loop once depth has been restored below.
         skipped = skipField(tag);
         this.depth--;
      } while (skipped);
   }

   /**
    * Returns the most recently recycled array and removes its length from the pooled total, or a
    * new array of the requested size when the pool is empty; a pooled array is returned whatever
    * its length compared with size.
    */
   public char[] obtainBuffer(int size) {
      char[] array;
      synchronized(this) {
         OnBackPressedCallbackStack pool = (OnBackPressedCallbackStack)this.buffer;
         array = (char[])(pool.isEmpty() ? null : pool.removeLast());
         if (array != null) {
            this.depth -= array.length;
         }
      }

      // Allocation happens outside the lock, which only guards the pool.
      if (array == null) {
         return new char[size];
      }
      return array;
   }

   public void attachRegistry(InsetsAnimationCompat registry) {
   }

   public void onFinished() {
   }

   public abstract int readFixed32() throws IOException;

   public abstract long readFixed64() throws IOException;

   public abstract boolean skipField(int tag) throws IOException;

   public abstract void popLimit(int limit) throws InvalidProtocolException;

   public abstract int getBytesUntilLimit();

   public abstract boolean isAtEnd() throws IOException;

   public abstract MessageLite readGroupInto(MessageLite message, List list);

   public abstract Resolver readExtension(InsetsAnimationCompat registry, Resolver resolver);

   public abstract void recomputeLimit(int limit);

   public abstract int pushLimit(int limit) throws InvalidProtocolException;

   public abstract boolean readBool() throws IOException;

   public abstract ByteString readBytes() throws IOException;

   public abstract double readDouble() throws IOException;

   public abstract int readInt32() throws IOException;

   public abstract int readUInt32() throws IOException;

   public abstract long readInt64() throws IOException;

   public abstract float readFloat() throws IOException;

   public abstract int readSInt32() throws IOException;

   public abstract long readSInt64() throws IOException;

   public abstract int readEnum() throws IOException;

   public abstract long readUInt64() throws IOException;

   public abstract int readRawVarint32() throws IOException;

   public abstract long readRawVarint64() throws IOException;

   public abstract String readString() throws IOException;

   public abstract String readStringRequireUtf8() throws IOException;

   public abstract int readTag() throws IOException;
}
