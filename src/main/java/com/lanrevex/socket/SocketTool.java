/*
 * Splits numbers into bytes, most significant first; for example, IntToByte(258) gives {0, 0, 1,
 * 2}.
 */
package com.lanrevex.socket;

/**
 * Byte conversions for the packet header: big-endian, the order the receiving side's length
 * convertor reads.
 */
public final class SocketTool {

    private SocketTool() {
    }

    public static byte[] IntToByte(int value) {
        return new byte[]{
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value
        };
    }

    public static byte[] ShortToByte(short value) {
        // (short) 0x1234 gives {0x12, 0x34}; each byte cast keeps only the low eight bits of its
        // shift.
        return new byte[]{
                (byte) (value >>> 8),
                (byte) value
        };
    }
}
