// Stand-in for the protobuf copy the JMessage SDK ships (not served here): a packet that could not be read.
package com.google.protobuf.jpush;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message, Throwable cause) {
        super(message, cause);
    }
}
