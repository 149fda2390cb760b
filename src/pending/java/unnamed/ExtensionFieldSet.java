/*
 * Keeps extension field values in a MutableKeyMap, can freeze them, and writes single values in
 * the protobuf wire format. makeImmutable first freezes nested mutable messages through their
 * registered schema and then freezes the map itself. The immutable flag makes any later call
 * return at once. equals and hashCode defer to the map, and writeField is a static helper that
 * writes one tag and value according to its FieldType.
 */
package unnamed;

import okio.ByteString;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ExtensionFieldSet {
   public static final int DEFAULT_TAG = 0;
   public boolean immutable;
   public final MutableKeyMap fields;

   static {
      new ExtensionFieldSet(0);
   }

   public ExtensionFieldSet() {
      this.fields = MutableKeyMap.create();
   }

   /**
    * The int argument is never read; the set is frozen while still empty, and the second
    * makeImmutable call returns at its first check.
    */
   public ExtensionFieldSet(int unused) {
      MutableKeyMap map = MutableKeyMap.create();
      this.fields = map;
      this.makeImmutable();
      this.makeImmutable();
   }

   public final void makeImmutable() {
      if (this.immutable) {
         return;
      }
      MutableKeyMap map = this.fields;
      int size = map.entryList.size();
      // Only entries held in entryList are visited here, and values that are not MutableMessage
      // are left as they are.
      for (int i = 0; i < size; i++) {
         Map.Entry entry = map.getEntry(i);
         if (entry.getValue() instanceof MutableMessage) {
            MutableMessage message = (MutableMessage) entry.getValue();
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            // Each message is frozen through the schema the registry returns for its class, then
            // flagged immutable itself.
            MessageSchema schema = registry.schemaFor(message.getClass());
            schema.makeImmutable(message);
            message.markImmutable();
         }
      }

      // A map that is not yet frozen passes this block only when both entryList and entries() are
      // empty; otherwise the first key is null-checked and ThrowHelper.throwClassCast is called.
      if (!map.immutable) {
         if (map.entryList.size() > 0) {
            map.getEntry(0).getKey().getClass();
            ThrowHelper.throwClassCast();
            return;
         }
         Iterator iterator = map.entries().iterator();
         if (iterator.hasNext()) {
            ((Map.Entry) iterator.next()).getKey().getClass();
            ThrowHelper.throwClassCast();
            return;
         }
      }

      if (!map.immutable) {
         // Empty overflow maps become the shared empty map and the others are wrapped read-only;
         // setting map.immutable keeps this block from running again.
         map.overflow = map.overflow.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map.overflow);
         map.overflowDescending = map.overflowDescending.isEmpty()
                 ? Collections.EMPTY_MAP
                 : Collections.unmodifiableMap(map.overflowDescending);
         map.immutable = true;
      }
      this.immutable = true;
   }

   @Override
   public final Object clone() {
      // The copy starts empty and is returned only when the source has no entries; any entry leads
      // to a NullPointerException for a null key, or to ThrowHelper.throwClassCast otherwise.
      ExtensionFieldSet copy = new ExtensionFieldSet();
      MutableKeyMap map = this.fields;
      if (map.entryList.size() <= 0) {
         Iterator iterator = map.entries().iterator();
         if (!iterator.hasNext()) {
            return copy;
         }
         Map.Entry entry = (Map.Entry) iterator.next();
         if (entry.getKey() == null) {
            entry.getValue();
            throw new NullPointerException();
         }
         ThrowHelper.throwClassCast();
         return null;
      }

      Map.Entry entry = map.getEntry(0);
      if (entry.getKey() == null) {
         entry.getValue();
         throw new NullPointerException();
      }
      ThrowHelper.throwClassCast();
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ExtensionFieldSet)) {
         return false;
      }
      ExtensionFieldSet that = (ExtensionFieldSet) other;
      return this.fields.equals(that.fields);
   }

   @Override
   public final int hashCode() {
      return this.fields.hashCode();
   }

   public static void writeField(CodedOutput output, FieldType type, int fieldNumber, Object value) {
      // A group has no length prefix but is bracketed by a start tag of wire type 3 and an end tag
      // of wire type 4, so it returns before the shared tag write below.
      if (type == FieldType.GROUP) {
         MessageLite message = (MessageLite) value;
         output.writeTag(fieldNumber, 3);
         message.writeTo(output);
         output.writeTag(fieldNumber, 4);
         return;
      }
      // Every other type gets one tag with its own wire type; an ordinal with no case writes the
      // tag and nothing after it.
      output.writeTag(fieldNumber, type.wireType);
      switch (type.ordinal()) {
         case 0:
            // Doubles and floats are written as their raw IEEE bit patterns in fixed-width form.
            output.writeFixed64(Double.doubleToRawLongBits((Double) value));
            return;
         case 1:
            output.writeFixed32(Float.floatToRawIntBits((Float) value));
            return;
         case 2:
            output.writeUInt64((Long) value);
            return;
         case 3:
            output.writeUInt64((Long) value);
            return;
         case 4:
            output.writeInt32((Integer) value);
            return;
         case 5:
            output.writeFixed64((Long) value);
            return;
         case 6:
            output.writeFixed32((Integer) value);
            return;
         case 7:
            // Booleans are written as the single value 1 or 0.
            output.writeBool((byte) (((Boolean) value).booleanValue() ? 1 : 0));
            return;
         case 8:
            // This case accepts either a ByteString or a String.
            if (value instanceof ByteString) {
               output.writeBytes((ByteString) value);
               return;
            }
            output.writeString((String) value);
            return;
         case 9:
            ((MessageLite) value).writeTo(output);
            return;
         case 10: {
            MessageLite message = (MessageLite) value;
            // Length-delimited message: its serialized size goes first, so a reader can tell where
            // the message ends.
            output.writeUInt32(((MutableMessage) message).getSerializedSize(null));
            message.writeTo(output);
            return;
         }
         case 11: {
            if (value instanceof ByteString) {
               output.writeBytes((ByteString) value);
               return;
            }
            // A byte array is written as its length followed by the bytes themselves.
            byte[] bytes = (byte[]) value;
            int length = bytes.length;
            output.writeUInt32(length);
            output.writeRawBytes(bytes, 0, length);
            return;
         }
         case 12:
            output.writeUInt32((Integer) value);
            return;
         case 13:
            output.writeInt32((Integer) value);
            return;
         case 14:
            output.writeFixed32((Integer) value);
            return;
         case 15:
            output.writeFixed64((Long) value);
            return;
         case 16: {
            // zigzag encoding
            int intValue = (Integer) value;
            // For example, 1 becomes 2, -1 becomes 1 and -2 becomes 3, so small negative numbers
            // stay short as varints.
            output.writeUInt32(intValue >> 31 ^ intValue << 1);
            return;
         }
         case 17: {
            // zigzag encoding
            long longValue = (Long) value;
            // Same mapping on 64 bits, e.g. -1L becomes 1L.
            output.writeUInt64(longValue >> 63 ^ longValue << 1);
            return;
         }
         default:
            return;
      }
   }
}
