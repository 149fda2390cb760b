/*
 * Protocol-buffer style message with eight fields: four int32 values, two ConfigMessage
 * sub-messages, a repeated ItemInfo list and an ExtraInfo sub-message. The parsing constructor
 * reads tagged records from a CodedInputStream, sets a presence bit in bitField0 for each field it
 * reads, and keeps records it does not recognise as unknown fields. writeTo and getSerializedSize
 * then emit only the fields whose bits are set, in field-number order. isInitialized and
 * getSerializedSize cache their results in the memoized fields, so the object is treated as
 * read-only once it is built.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProfileSettings extends AbstractMessage {
   public static final ProtoParser PARSER = new ProtoParser((byte)27);
   public static final ProfileSettings DEFAULT_INSTANCE = new ProfileSettings();
   /**
    * Presence bits: 1 version, 2 count, 4 headerConfig, 8 mode, 16 bodyConfig, 32 level, 64 extra;
    * they do not follow field-number order, so bit 8 marks field 5 and bit 16 marks field 4.
    */
   public int bitField0;
   public int version = 0;
   public int count = 0;
   public ConfigMessage headerConfig;
   public int mode = 0;
   public ConfigMessage bodyConfig;
   public int level = 0;
   public List items;
   public ExtraInfo extra;
   /**
    * -1 means not yet computed, 0 means known incomplete, 1 means known complete.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Stays -1 until getSerializedSize stores the computed byte count.
    */
   public int memoizedSerializedSize = -1;
   public final UnknownFieldSet unknownFields;

   static {
      // The no-argument constructor sets only unknownFields, so the shared default gets its empty
      // sub-messages and empty list here.
      DEFAULT_INSTANCE.version = 0;
      DEFAULT_INSTANCE.count = 0;
      ConfigMessage defaultConfig = ConfigMessage.DEFAULT_INSTANCE;
      DEFAULT_INSTANCE.headerConfig = defaultConfig;
      DEFAULT_INSTANCE.mode = 0;
      DEFAULT_INSTANCE.bodyConfig = defaultConfig;
      DEFAULT_INSTANCE.level = 0;
      DEFAULT_INSTANCE.items = Collections.emptyList();
      DEFAULT_INSTANCE.extra = ExtraInfo.DEFAULT_INSTANCE;
   }

   public ProfileSettings() {
      this.unknownFields = UnknownFieldSet.EMPTY;
   }

   public ProfileSettings(ProfileSettingsBuilder builder) {
      super(builder);
      this.unknownFields = builder.unknownFields;
   }

   public ProfileSettings(CodedInputStream input, MutableStateHolder extensionRegistry) throws ParseException {
      this.headerConfig = ConfigMessage.DEFAULT_INSTANCE;
      this.bodyConfig = ConfigMessage.DEFAULT_INSTANCE;
      this.items = Collections.emptyList();
      this.extra = ExtraInfo.DEFAULT_INSTANCE;
      boolean done = false;
      // Local bit 64 records whether items was replaced by a fresh ArrayList during this parse; it
      // is separate from bit 64 in bitField0, which belongs to extra.
      int mutable_bitField0_ = 0;
      ByteOutput unknownFieldsOutput = new ByteOutput();
      ContentVisitor output = ContentVisitor.newInstance(unknownFieldsOutput, 1);

      try {
         while(!done) {
            int tag = input.readTag();
            // Each tag is the field number shifted left by three plus the wire type: 8 is field 1
            // as a varint, 26 is field 3 length-delimited, 66 is field 8 length-delimited; 0 marks
            // the end of input.
            switch (tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  this.bitField0 |= 1;
                  this.version = input.readInt32();
                  break;
               case 16:
                  this.bitField0 |= 2;
                  this.count = input.readInt32();
                  break;
               case 26: {
                  ConfigMessageBuilder subBuilder = null;
                  // If field 3 already appeared, the new message is merged over the earlier one
                  // rather than replacing it, so two header records that each set different
                  // subfields end up combined.
                  if ((this.bitField0 & 4) == 4) {
                     subBuilder = ConfigMessage.newBuilder(this.headerConfig);
                  }

                  this.headerConfig = (ConfigMessage)input.readMessage(ConfigMessage.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.headerConfig);
                     this.headerConfig = subBuilder.buildPartial();
                  }

                  this.bitField0 |= 4;
                  break;
               }
               case 34: {
                  ConfigMessageBuilder subBuilder = null;
                  if ((this.bitField0 & 16) == 16) {
                     subBuilder = ConfigMessage.newBuilder(this.bodyConfig);
                  }

                  this.bodyConfig = (ConfigMessage)input.readMessage(ConfigMessage.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.bodyConfig);
                     this.bodyConfig = subBuilder.buildPartial();
                  }

                  this.bitField0 |= 16;
                  break;
               }
               case 40:
                  this.bitField0 |= 8;
                  this.mode = input.readInt32();
                  break;
               case 48:
                  this.bitField0 |= 32;
                  this.level = input.readInt32();
                  break;
               case 58:
                  // The first item record swaps the shared empty list for a mutable one; later
                  // records append to it.
                  if ((mutable_bitField0_ & 64) != 64) {
                     this.items = new ArrayList();
                     mutable_bitField0_ |= 64;
                  }

                  this.items.add(input.readMessage(ItemInfo.PARSER, extensionRegistry));
                  break;
               case 66: {
                  ExtraInfoBuilder subBuilder = null;
                  if ((this.bitField0 & 64) == 64) {
                     subBuilder = ExtraInfoBuilder.create();
                     subBuilder.mergeFrom(this.extra);
                  }

                  this.extra = (ExtraInfo)input.readMessage(ExtraInfo.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.extra);
                     this.extra = subBuilder.buildPartial();
                  }

                  this.bitField0 |= 64;
                  break;
               }
               default:
                  // Records with a tag not listed above are copied into the unknown-field buffer;
                  // a false result ends parsing.
                  if (!this.parseUnknownField(input, output, extensionRegistry, tag)) {
                     done = true;
                  }
            }
         }
      } catch (ParseException e) {
         // Attaching the partly filled message lets a caller see what was read before the error.
         e.unfinishedMessage = this;
         throw e;
      } catch (IOException e) {
         // Plain I/O failures are wrapped, so callers only need to handle ParseException.
         ParseException ex = new ParseException(e.getMessage());
         ex.unfinishedMessage = this;
         throw ex;
      } finally {
         // Runs on success and on failure: the list is frozen only if this parse created it, and
         // the unknown-field bytes are captured even if flushing fails.
         if ((mutable_bitField0_ & 64) == 64) {
            this.items = Collections.unmodifiableList(this.items);
         }

         try {
            output.flush();
         } catch (IOException ignored) {
         } finally {
            this.unknownFields = unknownFieldsOutput.toByteString();
         }

         this.makeImmutable();
      }
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else if ((this.bitField0 & 2) != 2) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         if ((this.bitField0 & 4) == 4 && !this.headerConfig.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if ((this.bitField0 & 16) == 16 && !this.bodyConfig.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            // Items carry no presence bit, so every element is checked; an empty list passes.
            for (int i = 0; i < this.items.size(); i++) {
               if (!((ItemInfo)this.items.get(i)).isInitialized()) {
                  this.memoizedIsInitialized = 0;
                  return false;
               }
            }

            if ((this.bitField0 & 64) == 64 && !this.extra.isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            } else if (!this.areExtensionsInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            } else {
               this.memoizedIsInitialized = 1;
               return true;
            }
         }
      }
   }

   @Override
   public final MessageLite getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += ContentVisitor.computeInt32Size(1, this.version);
         }

         if ((this.bitField0 & 2) == 2) {
            size += ContentVisitor.computeInt32Size(2, this.count);
         }

         if ((this.bitField0 & 4) == 4) {
            size += ContentVisitor.computeMessageSize(3, this.headerConfig);
         }

         if ((this.bitField0 & 16) == 16) {
            size += ContentVisitor.computeMessageSize(4, this.bodyConfig);
         }

         if ((this.bitField0 & 8) == 8) {
            size += ContentVisitor.computeInt32Size(5, this.mode);
         }

         if ((this.bitField0 & 32) == 32) {
            size += ContentVisitor.computeInt32Size(6, this.level);
         }

         for (int i = 0; i < this.items.size(); i++) {
            size += ContentVisitor.computeMessageSize(7, (MessageLite)this.items.get(i));
         }

         if ((this.bitField0 & 64) == 64) {
            size += ContentVisitor.computeMessageSize(8, this.extra);
         }

         size += this.getUnknownFieldsSerializedSize();
         size += this.unknownFields.size();
         // The size is cached with no invalidation, so fields must not change after the first size
         // query.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final ConfigBase newBuilderForType() {
      return ProfileSettingsBuilder.create();
   }

   @Override
   public final ConfigBase toBuilder() {
      ProfileSettingsBuilder builder = ProfileSettingsBuilder.create();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final void writeTo(ContentVisitor output) {
      // Computing the size first fills the size caches of this message and its sub-messages before
      // anything is written.
      this.getSerializedSize();
      Resolver extensionWriter = new Resolver(this);
      if ((this.bitField0 & 1) == 1) {
         output.writeInt32(1, this.version);
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeInt32(2, this.count);
      }

      // Fields are written by field number, so headerConfig (field 3) comes before bodyConfig
      // (field 4) even though their presence bits are 4 and 16.
      if ((this.bitField0 & 4) == 4) {
         output.writeMessage(3, this.headerConfig);
      }

      if ((this.bitField0 & 16) == 16) {
         output.writeMessage(4, this.bodyConfig);
      }

      if ((this.bitField0 & 8) == 8) {
         output.writeInt32(5, this.mode);
      }

      if ((this.bitField0 & 32) == 32) {
         output.writeInt32(6, this.level);
      }

      for (int i = 0; i < this.items.size(); i++) {
         output.writeMessage(7, (MessageLite)this.items.get(i));
      }

      if ((this.bitField0 & 64) == 64) {
         output.writeMessage(8, this.extra);
      }

      // Extension fields numbered up to 200 follow the regular fields, and the retained unknown
      // bytes come last.
      extensionWriter.writeFieldsUpTo(200, output);
      output.writeUnknownFields(this.unknownFields);
   }
}
