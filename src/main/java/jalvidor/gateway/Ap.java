/*
 * Hand-rolled proto3 messages on two shared bases: each concrete type supplies a static Schema,
 * and Msg and MsgBuilder do all encoding, decoding, merging and printing by walking a positional
 * Object[] of field values. A builder starts from Schema.defaults, typed setters fill slots
 * through set and list, and buildPartial freezes a copy into the immutable message; writing skips
 * default slots, and parsing matches each tag against Schema.tag before reading. Each type's
 * SCHEMA must be initialized before its DEFAULT_INSTANCE, and DriverTrace's schema pulls in
 * DriverLocate's default instance as its element prototype.
 */
package jalvidor.gateway;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gateway messages (proto3, package jalvidor.gateway) carried in {@link Frame.ProtocolFrame}'s Data and
 * named by its TypeName. SocketFactory finds the class for a received "jalvidor.gateway.X" as Ap$X
 * and calls its static parseFrom(byte[]); NioClient sends them with their simple class name.
 * <pre>
 * message Login          { string UserId = 1; string Phone = 2; int32 UserType = 3; string Sig = 4;
 *                          string Token = 5; int32 Type = 6; int32 ClientType = 7; int32 ServiceType = 8; }
 * message CommonResponse { int32 Result = 1; string Msg = 2; }   // Result: SocketConstance codes, 0 = OK
 * message DriverLocate   { string DriverId = 1; double Lat = 2; double Lng = 3; int64 LocateTime = 4; }
 * message DriverTrace    { string DriverId = 1; repeated DriverLocate Points = 2; }
 * </pre>
 * Written by hand: each message lists its fields (field number = position + 1) and the shared
 * Msg/MsgBuilder below write and read them with CodedOutputStream/CodedInputStream. As in proto3,
 * a field holding its default is not written and unknown fields are skipped.
 */
public final class Ap {
  private Ap() {}

  /**
   * Field kinds stored in Schema.kinds; each picks the wire type, the default value and the Java
   * type held in the slot (String, Integer, Long, Double, List).
   */
  private static final int STRING = 0;
  private static final int INT32 = 1;
  private static final int INT64 = 2;
  private static final int DOUBLE = 3;
  /** repeated message of the schema's element type */
  private static final int LIST = 4;

  /** Names and kinds of a message's fields, in field-number order. */
  static final class Schema {
    /**
     * Names are used only by toString; index i is field number i + 1.
     */
    final String[] names;
    final int[] kinds;
    /**
     * Prototype whose newBuilderForType parses LIST items; null for messages without a list.
     */
    final Msg<?, ?> element;

    Schema(String[] names, int[] kinds, Msg<?, ?> element) {
      this.names = names;
      this.kinds = kinds;
      this.element = element;
    }

    /**
     * Returns a new array each call, so builders never share slots; a LIST slot gets the immutable
     * empty list, which MsgBuilder.list copies before the first add.
     */
    Object[] defaults() {
      Object[] values = new Object[kinds.length];
      for (int i = 0; i < kinds.length; i++) {
        switch (kinds[i]) {
          case STRING: values[i] = ""; break;
          case INT32: values[i] = 0; break;
          case INT64: values[i] = 0L; break;
          case DOUBLE: values[i] = 0d; break;
          default: values[i] = Collections.emptyList();
        }
      }
      return values;
    }

    /**
     * The value must be of the Java type its kind implies, or the cast throws ClassCastException;
     * -0.0 also equals 0d here, so it counts as default.
     */
    boolean isDefault(int i, Object value) {
      switch (kinds[i]) {
        case STRING: return ((String) value).isEmpty();
        case INT32: return (Integer) value == 0;
        case INT64: return (Long) value == 0L;
        case DOUBLE: return (Double) value == 0d;
        default: return ((List<?>) value).isEmpty();
      }
    }

    /**
     * Varint for INT32 and INT64, fixed 64-bit for DOUBLE, length-delimited for STRING and LIST:
     * DriverLocate's Lat (slot 1, DOUBLE) gives (2 << 3) | 1 = 17, and Login's UserType (slot 2,
     * INT32) gives 24.
     */
    int tag(int i) {
      int wireType = kinds[i] == INT32 || kinds[i] == INT64 ? 0 : kinds[i] == DOUBLE ? 1 : 2;
      return ((i + 1) << 3) | wireType;
    }
  }

  /**
   * Immutable message base; subclasses pass the frozen values and name their Schema, and all wire
   * and text work here reads values by index.
   */
  abstract static class Msg<M extends Msg<M, B>, B extends MsgBuilder<M, B>>
      extends AbstractMessageLite<M, B> {
    /** Frozen field values; lists are unmodifiable. */
    final Object[] values;

    /**
     * Takes the array as given, with no copy; buildPartial hands over its own clone, and default
     * instances a fresh defaults array.
     */
    Msg(Object[] values) {
      this.values = values;
    }

    abstract Schema schema();

    public abstract B newBuilderForType();

    public abstract M getDefaultInstanceForType();

    @SuppressWarnings("unchecked")
    public B toBuilder() {
      // A new builder starts at defaults, so merging copies every non-default slot, and lists end
      // up in a new ArrayList.
      return newBuilderForType().internalMergeFrom((M) this);
    }

    /**
     * proto3 has no required fields, so a message is always complete.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      write(output);
    }

    /**
     * Runs the same walk as writeTo with no stream, so size and bytes can't disagree; the size is
     * recomputed on every call, and only the compute calls run, which throw no IOException.
     */
    public int getSerializedSize() {
      try {
        return write(null);
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }

    /** Writes the fields to output (when not null) and returns their size on the wire. */
    private int write(CodedOutputStream output) throws IOException {
      // Worked size: DriverLocate with DriverId "d1", Lat 0, Lng 120.5 and LocateTime 0 writes
      // only fields 1 and 3, 1 tag + 1 length + 2 bytes plus 1 tag + 8 bytes, 13 in all; setting a
      // field to 0 and leaving it unset give the same bytes.
      Schema schema = schema();
      int size = 0;
      for (int i = 0; i < values.length; i++) {
        Object v = values[i];
        int number = i + 1;
        if (schema.isDefault(i, v)) {
          continue;
        }
        switch (schema.kinds[i]) {
          case STRING:
            size += CodedOutputStream.computeStringSize(number, (String) v);
            if (output != null) output.writeString(number, (String) v);
            break;
          case INT32:
            size += CodedOutputStream.computeInt32Size(number, (Integer) v);
            if (output != null) output.writeInt32(number, (Integer) v);
            break;
          case INT64:
            size += CodedOutputStream.computeInt64Size(number, (Long) v);
            if (output != null) output.writeInt64(number, (Long) v);
            break;
          case DOUBLE:
            size += CodedOutputStream.computeDoubleSize(number, (Double) v);
            if (output != null) output.writeDouble(number, (Double) v);
            break;
          default:
            // Each list item is written as its own length-prefixed field with the same number, in
            // list order.
            for (Object m : (List<?>) v) {
              size += CodedOutputStream.computeMessageSize(number, (MessageLite) m);
              if (output != null) output.writeMessage(number, (MessageLite) m);
            }
        }
      }
      return size;
    }

    public Parser<M> getParserForType() {
      // A new parser per call; parsing goes through a fresh builder's mergeFrom, so it skips
      // unknown fields the same way.
      return new AbstractParser<M>() {
        public M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
          try {
            return newBuilderForType().mergeFrom(input, registry).buildPartial();
          } catch (InvalidProtocolBufferException e) {
            throw e;
          } catch (IOException e) {
            // Other read failures are rewrapped with their message only, since parsePartialFrom
            // may only throw InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage());
          }
        }
      };
    }

    /** Text format, as protoc's messages print: one "Name: value" line per set field. */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      print(sb, "");
      return sb.toString();
    }

    /**
     * Nested items print as "Points {" with the item's fields indented two more spaces and a
     * closing "}"; strings are wrapped in quotes as they stand and numbers use Java's toString,
     * e.g. "Lng: 120.5".
     */
    private void print(StringBuilder sb, String indent) {
      Schema schema = schema();
      for (int i = 0; i < values.length; i++) {
        Object v = values[i];
        if (schema.isDefault(i, v)) {
          continue;
        }
        if (schema.kinds[i] == LIST) {
          for (Object m : (List<?>) v) {
            sb.append(indent).append(schema.names[i]).append(" {\n");
            ((Msg<?, ?>) m).print(sb, indent + "  ");
            sb.append(indent).append("}\n");
          }
        } else {
          sb.append(indent).append(schema.names[i]).append(": ");
          sb.append(v instanceof String ? "\"" + v + "\"" : v).append('\n');
        }
      }
    }
  }

  /**
   * Mutable builder base: values holds one slot per field, filled by setters, merges and parsing,
   * and each build freezes a copy of it.
   */
  abstract static class MsgBuilder<M extends Msg<M, B>, B extends MsgBuilder<M, B>>
      extends AbstractMessageLite.Builder<M, B> {
    final Schema schema;
    /**
     * Final, so clear refills it in place; a LIST slot holds either the shared immutable empty
     * list or this builder's own ArrayList.
     */
    final Object[] values;

    MsgBuilder(Schema schema) {
      this.schema = schema;
      this.values = schema.defaults();
    }

    /**
     * Receives the frozen array and owns it from then on.
     */
    abstract M create(Object[] values);

    public abstract M getDefaultInstanceForType();

    @SuppressWarnings("unchecked")
    final B self() {
      return (B) this;
    }

    /**
     * Rejects null as generated builders do; numeric setters autobox, so only String or message
     * values can be null here, and the value's type must match the slot's kind, which the typed
     * setters ensure.
     */
    final B set(int i, Object value) {
      if (value == null) {
        throw new NullPointerException();
      }
      values[i] = value;
      return self();
    }

    @SuppressWarnings("unchecked")
    final List<Object> list(int i) {
      if (!(values[i] instanceof ArrayList)) {
        values[i] = new ArrayList<Object>((List<?>) values[i]);
      }
      return (List<Object>) values[i];
    }

    public B clear() {
      // Copies fresh defaults into the existing array, since values is final and can't be
      // reassigned.
      System.arraycopy(schema.defaults(), 0, values, 0, values.length);
      return self();
    }

    public M build() {
      // Same as buildPartial, since no field is required.
      return buildPartial();
    }

    public M buildPartial() {
      // A shallow clone suffices for scalars, which are immutable Strings and boxes; lists are
      // copied and wrapped so adding to this builder later leaves built messages unchanged.
      Object[] frozen = values.clone();
      for (int i = 0; i < frozen.length; i++) {
        if (schema.kinds[i] == LIST) {
          frozen[i] = Collections.unmodifiableList(new ArrayList<Object>((List<?>) frozen[i]));
        }
      }
      return create(frozen);
    }

    public B clone() {
      // Snapshots this builder and merges it into a new one, so the two share no mutable list.
      return getDefaultInstanceForType().newBuilderForType().internalMergeFrom(buildPartial());
    }

    public final boolean isInitialized() {
      return true;
    }

    /** proto3 merge: set scalars of other replace these, its list items are appended. */
    protected B internalMergeFrom(M other) {
      for (int i = 0; i < values.length; i++) {
        Object v = other.values[i];
        if (schema.isDefault(i, v)) {
          continue;
        }
        if (schema.kinds[i] == LIST) {
          list(i).addAll((List<?>) v);
        } else {
          values[i] = v;
        }
      }
      return self();
    }

    public B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      while (true) {
        // readTag returns 0 at the end of input, which ends the loop; an empty byte array thus
        // yields all defaults.
        int tag = input.readTag();
        if (tag == 0) {
          return self();
        }
        // Field number minus one is the slot: tag 17 gives slot 1, and for DriverLocate
        // schema.tag(1) is 17, so it is read as a double; tag 16 has the same slot but the wrong
        // wire type and is skipped.
        int i = (tag >>> 3) - 1;
        if (i < 0 || i >= values.length || schema.tag(i) != tag) {
          // skipField returns false on an end-group tag, which ends this message.
          if (!input.skipField(tag)) {
            return self();
          }
          continue;
        }
        switch (schema.kinds[i]) {
          // A repeated scalar field overwrites the slot, so the last value read wins; strings must
          // be valid UTF-8 or reading throws.
          case STRING: values[i] = input.readStringRequireUtf8(); break;
          case INT32: values[i] = input.readInt32(); break;
          case INT64: values[i] = input.readInt64(); break;
          case DOUBLE: values[i] = input.readDouble(); break;
          default:
            // Each list item arrives as length-prefixed bytes and is parsed by a builder from the
            // schema's element prototype.
            list(i).add(schema.element.newBuilderForType().mergeFrom(input.readBytes()).build());
        }
      }
    }
  }

  /** Logs the client in to the gateway; the fields are the stored SocketConstance login values. */
  public static final class Login extends Msg<Login, Login.Builder> {
    /**
     * Slot order is field order: UserId is field 1, ServiceType field 8.
     */
    private static final Schema SCHEMA = new Schema(
        new String[]{"UserId", "Phone", "UserType", "Sig", "Token", "Type", "ClientType", "ServiceType"},
        new int[]{STRING, STRING, INT32, STRING, STRING, INT32, INT32, INT32}, null);
    /**
     * Declared after SCHEMA because static fields initialize in order and this one reads
     * SCHEMA.defaults().
     */
    private static final Login DEFAULT_INSTANCE = new Login(SCHEMA.defaults());

    private Login(Object[] values) {
      super(values);
    }

    Schema schema() { return SCHEMA; }
    public static Login getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Login getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return new Builder(); }
    public Builder newBuilderForType() { return new Builder(); }

    /**
     * Malformed bytes throw InvalidProtocolBufferException; fields not in SCHEMA are skipped.
     */
    public static Login parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).build();
    }

    /**
     * Each getter casts its slot to the type SCHEMA's kind gives it; unset fields return their
     * kind's default.
     */
    public String getUserId() { return (String) values[0]; }
    public String getPhone() { return (String) values[1]; }
    public int getUserType() { return (Integer) values[2]; }
    public String getSig() { return (String) values[3]; }
    public String getToken() { return (String) values[4]; }
    public int getType() { return (Integer) values[5]; }
    public int getClientType() { return (Integer) values[6]; }
    public int getServiceType() { return (Integer) values[7]; }

    public static final class Builder extends MsgBuilder<Login, Builder> {
      private Builder() { super(SCHEMA); }
      Login create(Object[] values) { return new Login(values); }
      public Login getDefaultInstanceForType() { return DEFAULT_INSTANCE; }

      /**
       * Setters return the builder for chaining; a null String throws NullPointerException.
       */
      public Builder setUserId(String value) { return set(0, value); }
      public Builder setPhone(String value) { return set(1, value); }
      public Builder setUserType(int value) { return set(2, value); }
      public Builder setSig(String value) { return set(3, value); }
      public Builder setToken(String value) { return set(4, value); }
      public Builder setType(int value) { return set(5, value); }
      public Builder setClientType(int value) { return set(6, value); }
      public Builder setServiceType(int value) { return set(7, value); }
    }
  }

  /** The gateway's answer to a request; it carries the request's Sequence in the frame. */
  public static final class CommonResponse extends Msg<CommonResponse, CommonResponse.Builder> {
    private static final Schema SCHEMA = new Schema(
        new String[]{"Result", "Msg"}, new int[]{INT32, STRING}, null);
    private static final CommonResponse DEFAULT_INSTANCE = new CommonResponse(SCHEMA.defaults());

    private CommonResponse(Object[] values) {
      super(values);
    }

    Schema schema() { return SCHEMA; }
    public static CommonResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CommonResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return new Builder(); }
    public Builder newBuilderForType() { return new Builder(); }

    public static CommonResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).build();
    }

    public int getResult() { return (Integer) values[0]; }
    public String getMsg() { return (String) values[1]; }

    public static final class Builder extends MsgBuilder<CommonResponse, Builder> {
      private Builder() { super(SCHEMA); }
      CommonResponse create(Object[] values) { return new CommonResponse(values); }
      public CommonResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }

      public Builder setResult(int value) { return set(0, value); }
      public Builder setMsg(String value) { return set(1, value); }
    }
  }

  /** A driver's position: asked for with DriverId alone, answered with the last fix. */
  public static final class DriverLocate extends Msg<DriverLocate, DriverLocate.Builder> {
    /**
     * Lat and Lng use the fixed 64-bit wire type; LocateTime is a varint.
     */
    private static final Schema SCHEMA = new Schema(
        new String[]{"DriverId", "Lat", "Lng", "LocateTime"},
        new int[]{STRING, DOUBLE, DOUBLE, INT64}, null);
    private static final DriverLocate DEFAULT_INSTANCE = new DriverLocate(SCHEMA.defaults());

    private DriverLocate(Object[] values) {
      super(values);
    }

    Schema schema() { return SCHEMA; }
    public static DriverLocate getDefaultInstance() { return DEFAULT_INSTANCE; }
    public DriverLocate getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return new Builder(); }
    public Builder newBuilderForType() { return new Builder(); }

    public static DriverLocate parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).build();
    }

    public String getDriverId() { return (String) values[0]; }
    public double getLat() { return (Double) values[1]; }
    public double getLng() { return (Double) values[2]; }
    public long getLocateTime() { return (Long) values[3]; }

    public static final class Builder extends MsgBuilder<DriverLocate, Builder> {
      private Builder() { super(SCHEMA); }
      DriverLocate create(Object[] values) { return new DriverLocate(values); }
      public DriverLocate getDefaultInstanceForType() { return DEFAULT_INSTANCE; }

      public Builder setDriverId(String value) { return set(0, value); }
      public Builder setLat(double value) { return set(1, value); }
      public Builder setLng(double value) { return set(2, value); }
      public Builder setLocateTime(long value) { return set(3, value); }
    }
  }

  /** A driver's track: asked for with DriverId alone, answered with the points in time order. */
  public static final class DriverTrace extends Msg<DriverTrace, DriverTrace.Builder> {
    /**
     * Field 2 repeats DriverLocate; its default instance is the prototype mergeFrom uses to parse
     * each point, and reading it here runs DriverLocate's static setup first.
     */
    private static final Schema SCHEMA = new Schema(
        new String[]{"DriverId", "Points"}, new int[]{STRING, LIST},
        DriverLocate.getDefaultInstance());
    private static final DriverTrace DEFAULT_INSTANCE = new DriverTrace(SCHEMA.defaults());

    private DriverTrace(Object[] values) {
      super(values);
    }

    Schema schema() { return SCHEMA; }
    public static DriverTrace getDefaultInstance() { return DEFAULT_INSTANCE; }
    public DriverTrace getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return new Builder(); }
    public Builder newBuilderForType() { return new Builder(); }

    public static DriverTrace parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).build();
    }

    public String getDriverId() { return (String) values[0]; }

    /**
     * Always an unmodifiable list: the empty default or the copy frozen in buildPartial.
     */
    @SuppressWarnings("unchecked")
    public List<DriverLocate> getPointsList() { return (List<DriverLocate>) values[1]; }
    public int getPointsCount() { return getPointsList().size(); }
    public DriverLocate getPoints(int index) { return getPointsList().get(index); }

    public static final class Builder extends MsgBuilder<DriverTrace, Builder> {
      private Builder() { super(SCHEMA); }
      DriverTrace create(Object[] values) { return new DriverTrace(values); }
      public DriverTrace getDefaultInstanceForType() { return DEFAULT_INSTANCE; }

      public Builder setDriverId(String value) { return set(0, value); }

      /**
       * Appends in call order, which is the order points are written and read back.
       */
      public Builder addPoints(DriverLocate value) {
        if (value == null) {
          throw new NullPointerException();
        }
        list(1).add(value);
        return this;
      }
    }
  }
}
