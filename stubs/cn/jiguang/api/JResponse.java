// Stand-in for the JCore SDK class of the same name (not served here): a response frame whose body the subclass reads.
package cn.jiguang.api;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public abstract class JResponse {
    protected ByteBuffer body;
    protected final byte[] head;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public JResponse(ByteBuffer body, byte[] head) {
        this.body = body;
        this.head = head;
    }

    public abstract String getName();

    protected abstract boolean isNeedParseeErrorMsg();

    public void parseBody() {
    }

    public void writeBody() {
    }

    protected void writeInt2(int value) {
        out.write((value >> 8) & 0xff);
        out.write(value & 0xff);
    }

    protected void writeBytes(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    @Override
    public String toString() {
        return "[head=" + (head == null ? 0 : head.length) + " bytes]";
    }
}
