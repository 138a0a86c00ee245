/*
 * Builds a type-8 credentials request from a username and password, with platform and device type
 * fixed by the constructor. buildPacket turns the strings into UTF-8 bytes in a Credentials
 * protobuf and wraps it in a Packet carrying the caller's mid and uname.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.command.Credentials;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class CredentialsMessage extends Request2 {

    @Expose String username;
    @Expose String password;

    @Expose int platform;
    @Expose int deviceType;

    public CredentialsMessage(String username, String password, long flag, long time) {
        this.type = 8;
        this.msgId = flag;
        this.time = time;
        this.username = username;
        this.password = password;
        // Platform 1 and device type 3 are set for every instance; no constructor argument changes
        // them.
        this.platform = 1;
        this.deviceType = 3;
    }

    public final String getUsername() {
        return username;
    }

    public final String getPassword() {
        return password;
    }

    public final int getPlatform() {
        return platform;
    }

    public final int getDeviceType() {
        return deviceType;
    }

    @Override
    protected final Packet buildPacket(long mid, String uname) {
        Credentials.Builder proto = Credentials.newBuilder().setPlatform(this.platform).setDeviceType(this.deviceType);
        // A null username or password is left unset in the protobuf rather than encoded.
        if (this.username != null) {
            proto.setUsername(ByteString.copyFromUtf8(this.username));
        }
        if (this.password != null) {
            proto.setPassword(ByteString.copyFromUtf8(this.password));
        }
        return new Packet(8, mid, uname, proto.build());
    }

}
