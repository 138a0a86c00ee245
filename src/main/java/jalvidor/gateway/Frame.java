/*
 * Defines a four-field protobuf message (a type code, a type name, a sequence number and a byte
 * payload), along with its builder, its parser and the enum of type codes. Bytes come in through
 * the static parseFrom methods, which pass them to PARSER, which runs the stream-reading
 * constructor tag by tag. Messages go out through writeTo, which skips every field still at its
 * default. New frames are built by setting fields on a Builder and calling build, which copies
 * them into a new message. The static block at the end must run before any descriptor or
 * reflection call, since getDescriptor and the accessor table read what it assigns.
 */
package jalvidor.gateway;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class Frame {
  /**
   * Private so the outer class is never instantiated; it only holds the nested types and the
   * shared descriptor state.
   */
  private Frame() {}
  /**
   * Leaves the registry unchanged, because the body adds nothing to it.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  public interface ProtocolFrameOrBuilder extends
      MessageOrBuilder {
    int getTypeValue();
    Frame.ProtoType getType();
    String getTypeName();
    ByteString
        getTypeNameBytes();
    int getSequence();
    ByteString getData();
  }
  public static final class ProtocolFrame extends
      GeneratedMessage implements
      ProtocolFrameOrBuilder {
  private static final long serialVersionUID = 0L;
    /**
     * Used by buildPartial; the builder's field values are copied in afterwards, not by this call.
     */
    private ProtocolFrame(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets every field to its default, matching what Builder.clear restores, so a message that has
     * read no tags equals the default instance.
     */
    private ProtocolFrame() {
      type_ = 0;
      typeName_ = "";
      sequence_ = 0;
      data_ = ByteString.EMPTY;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    private ProtocolFrame(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        {
// Starts from all defaults, so any field whose tag never appears keeps its default value.
this();
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left by three, ORed with the wire type, so field
          // 1 as a varint is 8, field 2 length-delimited is 18, field 3 varint is 24 and field 4
          // length-delimited is 34.
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 means the input has no more bytes, so the loop ends.
            case 0:
              done = true;
              break;
            default: {
              // Any other tag is skipped and its value is discarded; skipField returns false on an
              // end-group tag, which also stops the loop.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              // The raw number is stored even when it matches no ProtoType constant, so a value
              // such as 7 survives parsing and getType reports it as UNRECOGNIZED.
              int rawValue = input.readEnum();
                type_ = rawValue;
              break;
            }
            case 18: {
              // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8, which
              // aborts the parse through the catch below.
              String s = input.readStringRequireUtf8();

              typeName_ = s;
              break;
            }
            case 24: {

              sequence_ = input.readInt32();
              break;
            }
            case 34: {

              data_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Wrapped because this constructor declares no checked exceptions; PARSER unwraps it
        // again, and the partly filled message travels along for callers that want it.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs on both success and failure, so the partial message attached to an exception is
        // also finished.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Frame.protocolFrameDescriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Frame.protocolFrameFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Frame.ProtocolFrame.class, Frame.ProtocolFrame.Builder.class);
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public int getTypeValue() {
      return type_;
    }
    /**
     * Maps unknown raw numbers to UNRECOGNIZED instead of returning null; getTypeValue still gives
     * the raw number.
     */
    public Frame.ProtoType getType() {
      Frame.ProtoType result = Frame.ProtoType.valueOf(type_);
      return result == null ? Frame.ProtoType.UNRECOGNIZED : result;
    }

    public static final int TYPENAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or its UTF-8 ByteString; each getter converts on demand and caches the
     * converted form in place, and volatile makes that cached swap visible across threads.
     */
    private volatile Object typeName_;
    public String getTypeName() {
      Object ref = typeName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        typeName_ = s;
        return s;
      }
    }
    public ByteString
        getTypeNameBytes() {
      // Converting once and storing the bytes keeps later writeTo and getSerializedSize calls from
      // re-encoding the string each time.
      Object ref = typeName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        typeName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SEQUENCE_FIELD_NUMBER = 3;
    private int sequence_;
    public int getSequence() {
      return sequence_;
    }

    public static final int DATA_FIELD_NUMBER = 4;
    private ByteString data_;
    public ByteString getData() {
      return data_;
    }

    /**
     * A value of -1 means not yet computed, 1 means initialized and 0 means not; the code below
     * never stores 0, so the check always ends up true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Proto3 omits defaults, so a type of AP_LOGIN (0), an empty name, a sequence of 0 and empty
      // data write no bytes at all; the default instance therefore serializes to zero bytes.
      if (type_ != Frame.ProtoType.AP_LOGIN.getNumber()) {
        output.writeEnum(1, type_);
      }
      if (!getTypeNameBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 2, typeName_);
      }
      if (sequence_ != 0) {
        output.writeInt32(3, sequence_);
      }
      if (!data_.isEmpty()) {
        output.writeBytes(4, data_);
      }
    }

    public int getSerializedSize() {
      // memoizedSize comes from the base class; -1 there means the size has not been computed yet.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Must skip exactly the same fields as writeTo, or the cached size would disagree with the
      // bytes written. For example, type DRIVER_LOCATE with sequence 5 gives 1 tag byte plus 1
      // value byte for each field, 4 bytes in total.
      if (type_ != Frame.ProtoType.AP_LOGIN.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, type_);
      }
      if (!getTypeNameBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(2, typeName_);
      }
      // A negative sequence is encoded as a ten-byte varint, so its field costs 11 bytes.
      if (sequence_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(3, sequence_);
      }
      if (!data_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(4, data_);
      }
      memoizedSize = size;
      return size;
    }

    public static Frame.ProtocolFrame parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Frame.ProtocolFrame parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Frame.ProtocolFrame parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Frame.ProtocolFrame parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Frame.ProtocolFrame parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Frame.ProtocolFrame parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, which lets several frames
     * share one stream; it returns null if the stream is already at its end.
     */
    public static Frame.ProtocolFrame parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Frame.ProtocolFrame parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Frame.ProtocolFrame parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Frame.ProtocolFrame parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public Frame.ProtocolFrame.Builder newBuilderForType() { return newBuilder(); }
    public static Frame.ProtocolFrame.Builder newBuilder() {
      // Goes through toBuilder on the default instance, which yields a fresh builder with every
      // field at its default.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Frame.ProtocolFrame.Builder newBuilder(Frame.ProtocolFrame prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Frame.ProtocolFrame.Builder toBuilder() {
      // Merging from the default instance would be a no-op, so a fresh builder is returned
      // directly.
      return this == DEFAULT_INSTANCE
          ? new Frame.ProtocolFrame.Builder() : new Frame.ProtocolFrame.Builder().mergeFrom(this);
    }

    @Override
    protected Frame.ProtocolFrame.Builder newBuilderForType(
        BuilderParent parent) {
      Frame.ProtocolFrame.Builder builder = new Frame.ProtocolFrame.Builder(parent);
      return builder;
    }
    public static final class Builder extends
        GeneratedMessage.Builder<Frame.ProtocolFrame.Builder> implements
        Frame.ProtocolFrameOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Frame.protocolFrameDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Frame.protocolFrameFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Frame.ProtocolFrame.class, Frame.ProtocolFrame.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets the fields to the same defaults as the message's no-argument constructor.
       */
      public Frame.ProtocolFrame.Builder clear() {
        super.clear();
        type_ = 0;

        typeName_ = "";

        sequence_ = 0;

        data_ = ByteString.EMPTY;

        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return Frame.protocolFrameDescriptor;
      }

      public Frame.ProtocolFrame getDefaultInstanceForType() {
        return Frame.ProtocolFrame.getDefaultInstance();
      }

      /**
       * isInitialized always returns true here, so build never throws and behaves like
       * buildPartial.
       */
      public Frame.ProtocolFrame build() {
        Frame.ProtocolFrame result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Frame.ProtocolFrame buildPartial() {
        // Copies the fields as they stand, including the String-or-ByteString form of typeName_.
        // The builder stays usable and later setters do not affect the returned message.
        Frame.ProtocolFrame result = new Frame.ProtocolFrame(this);
        result.type_ = type_;
        result.typeName_ = typeName_;
        result.sequence_ = sequence_;
        result.data_ = data_;
        onBuilt();
        return result;
      }

      /**
       * Other message types fall back to the base class's reflection-based merge.
       */
      public Frame.ProtocolFrame.Builder mergeFrom(Message other) {
        if (other instanceof Frame.ProtocolFrame) {
          return mergeFrom((Frame.ProtocolFrame)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Frame.ProtocolFrame.Builder mergeFrom(Frame.ProtocolFrame other) {
        // Only non-default values overwrite, so a zero or empty field in other never clears the
        // builder. For example, a builder with sequence 9 merged with a frame whose sequence is 0
        // keeps 9.
        if (other == Frame.ProtocolFrame.getDefaultInstance()) return this;
        if (other.type_ != 0) {
          setTypeValue(other.getTypeValue());
        }
        if (!other.getTypeName().isEmpty()) {
          // Copies the stored reference directly, so whichever form other holds, String or
          // ByteString, carries over without conversion.
          typeName_ = other.typeName_;
          onChanged();
        }
        if (other.getSequence() != 0) {
          setSequence(other.getSequence());
        }
        // This compares by reference, so data is copied unless other holds the shared
        // ByteString.EMPTY instance itself.
        if (other.getData() != ByteString.EMPTY) {
          setData(other.getData());
        }
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      public Frame.ProtocolFrame.Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Frame.ProtocolFrame parsedMessage = null;
        try {
          // parsePartialFrom skips the initialization check, which is safe here since every frame
          // counts as initialized.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The fields read before the failure are recovered so that the finally block can merge
          // them before the exception goes on to the caller.
          parsedMessage = (Frame.ProtocolFrame) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int type_ = 0;
      public int getTypeValue() {
        return type_;
      }
      /**
       * Accepts any int, including numbers with no ProtoType constant; getType then reports those
       * as UNRECOGNIZED.
       */
      public Frame.ProtocolFrame.Builder setTypeValue(int value) {
        type_ = value;
        onChanged();
        return this;
      }
      public Frame.ProtoType getType() {
        Frame.ProtoType result = Frame.ProtoType.valueOf(type_);
        return result == null ? Frame.ProtoType.UNRECOGNIZED : result;
      }
      public Frame.ProtocolFrame.Builder setType(Frame.ProtoType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        
        // Passing UNRECOGNIZED throws IllegalArgumentException from getNumber, so only the three
        // numbered constants can be set this way.
        type_ = value.getNumber();
        onChanged();
        return this;
      }
      public Frame.ProtocolFrame.Builder clearType() {
        
        type_ = 0;
        onChanged();
        return this;
      }

      private Object typeName_ = "";
      public String getTypeName() {
        Object ref = typeName_;
        // Same lazy String/ByteString conversion as in the message, but without volatile, since a
        // builder is used from one thread at a time.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          typeName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTypeNameBytes() {
        Object ref = typeName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          typeName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Frame.ProtocolFrame.Builder setTypeName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        typeName_ = value;
        onChanged();
        return this;
      }
      public Frame.ProtocolFrame.Builder clearTypeName() {
        
        // The default instance's name is the empty string.
        typeName_ = getDefaultInstance().getTypeName();
        onChanged();
        return this;
      }
      public Frame.ProtocolFrame.Builder setTypeNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 with an exception, so getTypeName can always decode
  // what is stored.
  checkByteStringIsUtf8(value);
        
        typeName_ = value;
        onChanged();
        return this;
      }

      private int sequence_ ;
      public int getSequence() {
        return sequence_;
      }
      public Frame.ProtocolFrame.Builder setSequence(int value) {
        
        sequence_ = value;
        onChanged();
        return this;
      }
      public Frame.ProtocolFrame.Builder clearSequence() {
        
        sequence_ = 0;
        onChanged();
        return this;
      }

      private ByteString data_ = ByteString.EMPTY;
      public ByteString getData() {
        return data_;
      }
      public Frame.ProtocolFrame.Builder setData(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        data_ = value;
        onChanged();
        return this;
      }
      public Frame.ProtocolFrame.Builder clearData() {
        
        data_ = getDefaultInstance().getData();
        onChanged();
        return this;
      }
      /**
       * Ignores the given set and returns this builder, consistent with the message never holding
       * unknown fields.
       */
      public final Frame.ProtocolFrame.Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Frame.ProtocolFrame.Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

    }

    private static final Frame.ProtocolFrame DEFAULT_INSTANCE;
    static {
      // Created once when the class loads, through the no-argument constructor, so every field is
      // at its default; mergeFrom and toBuilder compare against it by identity.
      DEFAULT_INSTANCE = new Frame.ProtocolFrame();
    }

    public static Frame.ProtocolFrame getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<ProtocolFrame>
        PARSER = new AbstractParser<ProtocolFrame>() {
      // Builds the message by running the stream-reading constructor, then turns a wrapped
      // InvalidProtocolBufferException back into the checked exception that callers expect; any
      // other runtime failure propagates unchanged.
      public ProtocolFrame parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new ProtocolFrame(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof
              InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException)
                e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<ProtocolFrame> parser() {
      return PARSER;
    }

    @Override
    public Parser<ProtocolFrame> getParserForType() {
      return PARSER;
    }

    public Frame.ProtocolFrame getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public enum ProtoType
      implements ProtocolMessageEnum {
    /**
     * The first number is the position in the enum descriptor and the second is the wire value;
     * UNRECOGNIZED uses -1 for both so that getNumber can refuse it.
     */
    AP_LOGIN(0, 0),
    DRIVER_LOCATE(1, 1),
    DRIVER_TRACE(2, 2),
    UNRECOGNIZED(-1, -1),
    ;

    public static final int AP_LOGIN_VALUE = 0;
    public static final int DRIVER_LOCATE_VALUE = 1;
    public static final int DRIVER_TRACE_VALUE = 2;


    public final int getNumber() {
      if (index == -1) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns null for numbers outside 0 to 2; getType turns that null into UNRECOGNIZED.
     */
    public static ProtoType valueOf(int value) {
      switch (value) {
        case 0: return AP_LOGIN;
        case 1: return DRIVER_LOCATE;
        case 2: return DRIVER_TRACE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ProtoType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        ProtoType> internalValueMap =
          new Internal.EnumLiteMap<ProtoType>() {
            public ProtoType findValueByNumber(int number) {
              return ProtoType.valueOf(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Looks up the entry at this constant's descriptor position, so it requires one of the three
      // numbered constants.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Depends on Frame's static block having assigned fileDescriptor; this enum is the first
      // enum type in that file.
      return Frame.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached because values() returns a new array on every call; UNRECOGNIZED comes last, so
     * descriptor positions 0 to 2 index the matching constants.
     */
    private static final ProtoType[] VALUES = values();

    public static ProtoType valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Guards against a value descriptor from a different enum whose position would otherwise
      // pick an unrelated constant.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int index;
    private final int value;

    private ProtoType(int index, int value) {
      this.index = index;
      this.value = value;
    }
  }

  private static Descriptors.Descriptor
    protocolFrameDescriptor;
  private static GeneratedMessage.FieldAccessorTable
      protocolFrameFieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  private static  Descriptors.FileDescriptor
      fileDescriptor;
  static {
    String[] descriptorData = {
      "\n\013frame.proto\022\rjalvidor.gateway\"i\n\rProtocol" +
      "Frame\022&\n\004Type\030\001 \001(\0162\030.jalvidor.gateway.Prot" +
      "oType\022\020\n\010TypeName\030\002 \001(\t\022\020\n\010Sequence\030\003 \001" +
      "(\005\022\014\n\004Data\030\004 \001(\014*>\n\tProtoType\022\014\n\010AP_LOGI" +
      "N\020\000\022\021\n\rDRIVER_LOCATE\020\001\022\020\n\014DRIVER_TRACE\020\002" +
      "b\006proto3"
    };
    // The runtime calls assignDescriptors with the built file descriptor, which stores it before
    // the lookups further down in this block read it.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
      public ExtensionRegistry assignDescriptors(
          Descriptors.FileDescriptor root) {
        fileDescriptor = root;
        return null;
      }
    };
    // Builds the file descriptor from the serialized data with an empty dependency array.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // The frame message is the first message type in the file; this must follow the build above,
    // since getDescriptor returns null until the assigner has run.
    protocolFrameDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // Ties each listed field name to its get and set methods by name, so the order and spelling
    // here must match the accessor names on the message and its Builder.
    protocolFrameFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        protocolFrameDescriptor,
        new String[] { "Type", "TypeName", "Sequence", "Data", });
  }
}
