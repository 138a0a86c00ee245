// Stand-in for the protobuf copy the JMessage SDK ships (not served here): an immutable run of bytes.
package com.google.protobuf.jpush;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Equality is by identity here, unlike protobuf's content-based equals.
 */
public final class ByteString implements Serializable {
    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFromUtf8(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    public String toStringUtf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
