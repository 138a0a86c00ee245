/*
 * Converts messages in both directions between this object and the ProtoPacket protobuf. Requests
 * build a Packet with the four-argument constructor and call toProto to serialize it. Incoming
 * bytes go through the byte-array constructor, which fills the same fields back in. In both
 * directions the type number picks which body sub-message holds the payload, so the two switches
 * and the subclasses' type numbers must stay in step. A static table of ten strings, filled at
 * class load, supplies the labels for toString and the log lines.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.MessageProto;
import cn.jpush.im.android.core.protocol.chat.ContentMessage;
import cn.jpush.im.android.core.protocol.chat.MediaMessage;
import cn.jpush.im.android.core.protocol.chat.TextMessage;
import cn.jpush.im.android.core.protocol.group.GroupMessage;
import cn.jpush.im.android.core.protocol.group.Type10Payload;
import cn.jpush.im.android.core.protocol.group.Type11Payload;
import cn.jpush.im.android.core.protocol.group.Type8Payload;
import cn.jpush.im.android.core.protocol.group.Type9Payload;
import cn.jpush.im.android.core.protocol.packet.PacketBody;
import cn.jpush.im.android.core.protocol.packet.PacketExtras;
import cn.jpush.im.android.core.protocol.packet.PacketHead;
import cn.jpush.im.android.core.protocol.packet.ProtoPacket;
import cn.jpush.im.android.core.protocol.user.Type13Payload;
import cn.jpush.im.android.core.protocol.user.Type14Payload;
import cn.jpush.im.android.core.protocol.user.Type15Payload;
import cn.jpush.im.android.core.protocol.user.Type16Payload;
import cn.jpush.im.android.core.protocol.user.Type31Payload;
import cn.jpush.im.android.core.protocol.user.Type32Payload;
import cn.jpush.im.android.core.protocol.user.Type33Payload;
import cn.jpush.im.android.core.protocol.user.Type34Payload;
import cn.jpush.im.android.core.protocol.user.Type35Payload;
import cn.jpush.im.android.core.protocol.user.Type36Payload;
import cn.jpush.im.android.core.protocol.user.Type4Payload;
import cn.jpush.im.android.core.protocol.user.UserMessage;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

/**
 * <p>
 * 数据包, 负责与 protobuf 协议包之间的相互转换.
 */
public final class Packet {

    // 数据包类型
    int type;
    // 数据包flag
    int flag;
    // 消息时间
    long time;
    /**
     * Sent as the header text: request subclasses pass their auth tag here, and toProto writes it
     * only when it is not blank.
     */
    String text;
    // 存储子消息体
    Object payload;

    /**
     * Read only by toString, and only shown when sequence is 0 or more.
     */
    String tag;

    // 消息序列号, 小于0时不输出
    int sequence = -1;

    // 消息来源通道
    int channel = 1;

    /**
     * Body extras: set from parsed buffers and written back by toProto when not null; the outgoing
     * constructor leaves it null.
     */
    PacketExtras extras;

    /**
     * Outgoing constructor: flag is always 1, extras stay null, sequence stays -1 and channel
     * stays 1.
     */
    public Packet(int type, long time, String text, Object _payload) {
        this.type = type;
        this.flag = 1;
        this.time = time;
        this.text = text;
        this.payload = _payload;
    }

    /**
     * Incoming constructor: parses a serialized ProtoPacket and copies the head fields and the
     * body sub-message chosen by type. InvalidProtocolBufferException propagates if the bytes do
     * not parse, and channel, sequence and tag keep their defaults.
     */
    public Packet(byte[] buffer) throws InvalidProtocolBufferException {
        ProtoPacket bodyPackage = ProtoPacket.parseFrom(buffer);
        PacketHead header = bodyPackage.getHead();
        PacketBody message = bodyPackage.getBody();
        type = header.getType();
        flag = header.getFlag();
        time = header.getTime();
        // Header text is decoded as UTF-8, mirroring the copyFromUtf8 encoding in toProto.
        if (header.getText() != null) {
            text = header.getText().toStringUtf8();
        }
        // Extras are read before the switch and for every type, so they are kept even when the
        // type is unknown and the payload ends up null.
        extras = message.getExtras();
        // Each known type number selects its body sub-message, for example 7 for ContactRequest
        // and 12 for GroupRequest. Numbers with no case, such as 17 or 20 to 22, fall to the
        // default.
        switch (type) {
            case 1:
                payload = message.getTextMessage();
                break;
            case 2:
                payload = message.getContentMessage();
                break;
            case 3:
                payload = message.getUserMessage();
                break;
            case 4:
                payload = message.getType4Payload();
                break;
            case 5:
                payload = message.getType5Payload();
                break;
            case 6:
                payload = message.getType6Payload();
                break;

            case 7:
                payload = message.getContactMessage();
                break;
            case 8:
                payload = message.getType8Payload();
                break;

            case 9:
                payload = message.getType9Payload();
                break;
            case 10:
                payload = message.getType10Payload();
                break;
            case 11:
                payload = message.getType11Payload();
                break;
            case 12:
                payload = message.getGroupMessage();
                break;
            case 13:
                payload = message.getType13Payload();
                break;
            case 14:
                payload = message.getType14Payload();
                break;
            case 15:
                payload = message.getType15Payload();
                break;
            case 16:
                payload = message.getType16Payload();
                break;

            case 18:
                payload = message.getType18Payload();
                break;
            case 19:
                payload = message.getType19Payload();
                break;

            case 23:
                payload = message.getMediaMessage();
                break;

            case 31:
                payload = message.getType31Payload();
                break;
            case 32:
                payload = message.getType32Payload();
                break;
            case 33:
                payload = message.getType33Payload();
                break;
            case 34:
                payload = message.getType34Payload();
                break;
            case 35:
                payload = message.getType35Payload();
                break;
            case 36:
                payload = message.getType36Payload();
                break;
            // An unknown type is logged to standard output through the string table, and payload
            // is left null, so getPayload returns null for it.
            default:
                System.out.println(strings[7]
                        + strings[8] + type);
                payload = null;
                break;
        }
    }

    /**
     * Returns this so calls can be chained, unlike setPayload, which returns void.
     */
    public final Packet setText(String text) {
        this.text = text;
        return this;
    }

    public final void setPayload(Object _payload) {
        this.payload = _payload;
    }

    public final int getType() {
        return this.type;
    }

    public final long getTime() {
        return this.time;
    }

    public final PacketExtras getExtras() {
        return extras;
    }

    public final Object getPayload() {
        return payload;
    }

    public final String getText() {
        return text;
    }

    /**
     * Builds the header from type, flag, channel and time, then fills the body with the extras and
     * the payload. The payload goes into the body field that type selects, and its runtime class
     * must match that field's message class.
     */
    public final ProtoPacket toProto() {
        // 转换消息头部
        PacketHead.Builder messageGroupBuilder = PacketHead.newBuilder();
        messageGroupBuilder.setType(type);
        messageGroupBuilder.setFlag(flag);
        messageGroupBuilder.setChannel(channel);
        messageGroupBuilder.setTime(time);
        // A null text, or one of only whitespace such as "  ", is left out of the header; any
        // other text is sent as is, without trimming.
        if (text != null && !"".equalsIgnoreCase(text.trim())) {
            messageGroupBuilder.setText(ByteString.copyFromUtf8(text));
        }
        ProtoPacket.Builder builder = ProtoPacket.newBuilder();
        builder.setHead(messageGroupBuilder.build());

        // 转换消息体部分
        int _type = type;
        Object _payload = payload;
        PacketBody.Builder messageItemBuilder = PacketBody
                .newBuilder();
        PacketExtras groupExtras = extras;
        // Extras are added before the payload and whatever the type is.
        if (groupExtras != null) messageItemBuilder.setExtras(groupExtras);
        // With a null payload, the body carries at most the extras.
        if (_payload != null) {
            // The cases come in a different order from the parser but cover the same type numbers.
            // A payload of the wrong class for its type throws ClassCastException here.
            switch (_type) {
                case 1:
                    messageItemBuilder
                            .setTextMessage((TextMessage) _payload);
                    break;
                case 2:
                    messageItemBuilder
                            .setContentMessage((ContentMessage) _payload);
                    break;
                case 23:
                    messageItemBuilder
                            .setMediaMessage((MediaMessage) _payload);
                    break;
                case 3:
                    messageItemBuilder
                            .setUserMessage((UserMessage) _payload);
                    break;
                case 4:
                    messageItemBuilder
                            .setType4Payload((Type4Payload) _payload);
                    break;
                case 31:
                    messageItemBuilder
                            .setType31Payload((Type31Payload) _payload);
                    break;
                case 32:
                    messageItemBuilder
                            .setType32Payload((Type32Payload) _payload);
                    break;
                case 33:
                    messageItemBuilder
                            .setType33Payload((Type33Payload) _payload);
                    break;
                case 34:
                    messageItemBuilder
                            .setType34Payload((Type34Payload) _payload);
                    break;
                case 35:
                    messageItemBuilder
                            .setType35Payload((Type35Payload) _payload);
                    break;
                case 36:
                    messageItemBuilder
                            .setType36Payload((Type36Payload) _payload);
                    break;
                case 5:
                    messageItemBuilder.setType5Payload((MessageProto.Type5Payload) _payload);
                    break;
                case 6:
                    messageItemBuilder.setType6Payload((MessageProto.Type6Payload) _payload);
                    break;
                case 7:
                    messageItemBuilder.setContactMessage((MessageProto.ContactMessage) _payload);
                    break;
                case 8:
                    messageItemBuilder
                            .setType8Payload((Type8Payload) _payload);
                    break;
                case 9:
                    messageItemBuilder
                            .setType9Payload((Type9Payload) _payload);
                    break;
                case 10:
                    messageItemBuilder
                            .setType10Payload((Type10Payload) _payload);
                    break;
                case 11:
                    messageItemBuilder
                            .setType11Payload((Type11Payload) _payload);
                    break;
                case 12:
                    messageItemBuilder
                            .setGroupMessage((GroupMessage) _payload);
                    break;
                case 13:
                    messageItemBuilder
                            .setType13Payload((Type13Payload) _payload);
                    break;
                case 14:
                    messageItemBuilder
                            .setType14Payload((Type14Payload) _payload);
                    break;
                case 15:
                    messageItemBuilder
                            .setType15Payload((Type15Payload) _payload);
                    break;
                case 16:
                    messageItemBuilder
                            .setType16Payload((Type16Payload) _payload);
                    break;
                case 18:
                    messageItemBuilder.setType18Payload((MessageProto.Type18Payload) _payload);
                    break;
                case 19:
                    messageItemBuilder.setType19Payload((MessageProto.Type19Payload) _payload);
                    break;
                // An unknown type is logged and left out of the body, but the packet is still
                // built and returned.
                default:
                    System.out.println(strings[7]
                            + strings[9] + _type);
            }
        }
        builder.setBody(messageItemBuilder.build());

        return builder.build();
    }

    @Override
    public final String toString() {
        // Sequence appears only when it is 0 or more, so the default -1 hides it; tag also needs
        // to be non-null, and the payload part is dropped when payload is null.
        return strings[1]
                + type + strings[6] + flag
                + strings[0] + time + strings[2] + text
                + (sequence >= 0 ? strings[5] + sequence : "")
                + (sequence >= 0 && tag != null ? strings[3] + tag : "")
                + (payload == null ? "" : strings[4] + payload.toString());
    }

    /**
     * Labels for toString (slots 0 to 6) and the log lines (slots 7 to 9), filled once by the
     * static block below.
     */
    private static final String[] strings;

    static {
        // Ten slots; each pass of the loop fills the next one in order.
        String[] temp = new String[10];
        // i starts at -1 so the first pass stores into slot 0; each case stores into slot i+1 and
        // then advances i.
        int i = -1;
        String t = "";

        XL:
        while (true) {
            // 按字符位置与五字节密钥异或解码
            char[] tx = t.toCharArray();
            int l = tx.length;
            // Each character is XORed with the key chosen by its position mod 5; for example,
            // position 7 gives 7 % 5 = 2 and key 63.
            for (int pos = 0; pos < l; pos++) {
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 114;
                        break;
                    case 1:
                        key = 20;
                        break;
                    case 2:
                        key = 63;
                        break;
                    case 3:
                        key = 18;
                        break;
                    default:
                        key = 21;
                        break;
                }
                char c = tx[pos];
                char xc = (char) (key ^ c);
                tx[pos] = xc;
            }
            // intern() returns the pooled canonical instance of the resulting string.
            t = new String(tx).intern();

            // Each case resets t and advances i before continuing, so the loop body runs exactly
            // ten times.
            switch (i) {
                case -1:
                    temp[0] = t;

                    t = "";
                    i = 0;
                    continue XL;
                case 0:
                    temp[1] = t;

                    t = "";
                    i = 1;
                    continue XL;
                case 1:
                    temp[2] = t;

                    t = "";
                    i = 2;
                    continue XL;
                case 2:
                    temp[3] = t;

                    t = "";
                    i = 3;
                    continue XL;
                case 3:
                    temp[4] = t;

                    t = "";
                    i = 4;
                    continue XL;
                case 4:
                    temp[5] = t;

                    t = "";
                    i = 5;
                    continue XL;
                case 5:
                    temp[6] = t;

                    t = "";
                    i = 6;
                    continue XL;
                case 6:
                    temp[7] = t;

                    t = "";
                    i = 7;
                    continue XL;
                case 7:
                    temp[8] = t;

                    t = "";
                    i = 8;
                    continue XL;
                case 8:
                    temp[9] = t;

                    // Slot 9 is the last one; this break is the only way out of the otherwise
                    // endless loop.
                    break XL;
            }
        }
        // The field is published only after all ten slots are set.
        strings = temp;
    }
}
