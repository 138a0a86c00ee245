// Stand-in for the app's socket gateway (the real one can't be had): a small working TCP server on 127.0.0.1.
package gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.lanrevex.socket.Packet;
import com.lanrevex.socket.SocketConstance;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jalvidor.gateway.Ap;
import jalvidor.gateway.Frame;

/**
 * Reads the client's frames (0xAA 0xBB, type: 2 bytes, length: 4 bytes, a Frame.ProtocolFrame whose
 * TypeName is the simple name of an Ap message), answers Login with a CommonResponse and each
 * DriverLocate of a logged-in link with the DriverTrace of all points kept for that driver. Replies
 * name their type in full ("jalvidor.gateway.X") and carry the request's sequence. An empty frame is
 * sent every heartbeat interval to keep the link alive.
 */
public class GatewayServer {
    private final ServerSocket serverSocket;
    private final ScheduledExecutorService heartBeats = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, List<Ap.DriverLocate>> traces = new HashMap<>();

    public GatewayServer(int port, long heartBeatMillis) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    Thread link = new Thread(() -> serve(socket, heartBeatMillis), "gateway-link");
                    link.setDaemon(true);
                    link.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "gateway-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        new GatewayServer(port, 5000);
        System.out.println("Gateway stand-in listening on 127.0.0.1:" + port);
    }

    public void stop() throws IOException {
        heartBeats.shutdownNow();
        serverSocket.close();
    }

    private void serve(Socket socket, long heartBeatMillis) {
        boolean[] loggedIn = {false};
        try (Socket s = socket) {
            OutputStream out = s.getOutputStream();
            heartBeats.scheduleAtFixedRate(() -> write(out, new byte[0]), heartBeatMillis, heartBeatMillis, TimeUnit.MILLISECONDS);
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                if (in.readUnsignedByte() != 0xAA || in.readUnsignedByte() != 0xBB) {
                    continue;
                }
                in.readShort();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                Frame.ProtocolFrame frame = Frame.ProtocolFrame.parseFrom(body);
                MessageLite reply = answer(frame, loggedIn);
                Frame.ProtocolFrame replyFrame = Frame.ProtocolFrame.newBuilder()
                        .setTypeName("jalvidor.gateway." + reply.getClass().getSimpleName())
                        .setSequence(frame.getSequence())
                        .setData(ByteString.copyFrom(reply.toByteArray()))
                        .build();
                write(out, replyFrame.toByteArray());
            }
        } catch (IOException e) {
            // the link closed
        }
    }

    private MessageLite answer(Frame.ProtocolFrame frame, boolean[] loggedIn) throws IOException {
        byte[] data = frame.getData().toByteArray();
        switch (frame.getTypeName()) {
            case "Login": {
                Ap.Login login = Ap.Login.parseFrom(data);
                if (login.getToken().isEmpty()) {
                    return response(SocketConstance.RET_TOKEN_NOT_EXISTS, "token不存在");
                }
                loggedIn[0] = true;
                return response(SocketConstance.COMMOM_RESULT_OK, "登录成功");
            }
            case "DriverLocate": {
                if (!loggedIn[0]) {
                    return response(SocketConstance.RET_NOT_LOGGED_IN, "没有登录");
                }
                Ap.DriverLocate locate = Ap.DriverLocate.parseFrom(data);
                synchronized (traces) {
                    List<Ap.DriverLocate> points = traces.computeIfAbsent(locate.getDriverId(), k -> new ArrayList<>());
                    points.add(locate);
                    Ap.DriverTrace.Builder trace = Ap.DriverTrace.newBuilder().setDriverId(locate.getDriverId());
                    for (Ap.DriverLocate point : points) {
                        trace.addPoints(point);
                    }
                    return trace.build();
                }
            }
            default:
                return response(SocketConstance.RET_INVALID_PARAMS, "无效的参数：" + frame.getTypeName());
        }
    }

    private static Ap.CommonResponse response(int result, String msg) {
        return Ap.CommonResponse.newBuilder().setResult(result).setMsg(msg).build();
    }

    private static void write(OutputStream out, byte[] body) {
        Packet packet = new Packet();
        packet.pack(body);
        synchronized (out) {
            try {
                out.write(packet.getPacket());
                out.flush();
            } catch (IOException e) {
                // the link closed; its reader ends
            }
        }
    }
}
