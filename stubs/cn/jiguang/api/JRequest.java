// Stand-in for the JCore SDK class of the same name (not served here): a request frame whose body the subclass writes.
package cn.jiguang.api;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public abstract class JRequest {
    protected final int version;
    protected final int command;
    protected final long rid;
    protected ByteBuffer body;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public JRequest(int version, int command, long rid) {
        this.version = version;
        this.command = command;
        this.rid = rid;
    }

    public abstract String getName();

    protected abstract boolean isNeedParseeErrorMsg();

    public abstract void parseBody();

    public abstract void writeBody();

    protected void writeInt2(int value) {
        out.write((value >> 8) & 0xff);
        out.write(value & 0xff);
    }

    protected void writeBytes(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    @Override
    public String toString() {
        return "[version=" + version + ", command=" + command + ", rid=" + rid + "]";
    }
}
