/*
 * Starts a GatewayServer on UrlConfig.PORT and points the app's socket setting at 127.0.0.1. The
 * test also registers itself on the event bus, so every ABSocketEventMsg the client posts lands in
 * a queue. The test waits for the NioClient singleton to connect and checks that a location is
 * refused before login. It then logs in and expects two sent locations to come back decoded as one
 * DriverTrace.
 */
package com.lanrevex.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvidor.common.net.UrlConfig;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.event.ABSocketEventMsg;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import gateway.GatewayServer;
import jalvidor.gateway.Ap;

/** The socket client reaches the gateway through the app's socket setting, logs in, and its location frames come back decoded on the event bus. */
@RunWith(RobolectricTestRunner.class)
public class SocketGatewayTest {
    private GatewayServer gateway;
    /**
     * Filled from whatever thread posts the event, and emptied by the test thread through next().
     */
    private final BlockingQueue<ABSocketEventMsg> received = new LinkedBlockingQueue<>();

    @Subscribe
    public void onSocketEvent(ABSocketEventMsg msg) {
        received.add(msg);
    }

    @Before
    public void setUp() throws Exception {
        gateway = new GatewayServer(UrlConfig.PORT, 200);
        UrlConfig.setDefaultSocketURL("127.0.0.1");
        ABEventBusManager.instance.registEvent(this);
    }

    @After
    public void tearDown() throws Exception {
        ABEventBusManager.instance.unRegistEvent(this);
        // The client is a singleton, so it is closed before the gateway stops to keep its
        // connection from outliving this test.
        NioClient.getInstance().close();
        gateway.stop();
    }

    private ABSocketEventMsg next() throws InterruptedException {
        // Waits up to 5 seconds; a null means the gateway sent nothing back in time.
        ABSocketEventMsg msg = received.poll(5, TimeUnit.SECONDS);
        assertTrue("a reply from the gateway", msg != null);
        return msg;
    }

    @Test
    public void logsInAndGetsItsLocationsBackDecoded() throws Exception {
        NioClient client = NioClient.getInstance();
        long end = System.currentTimeMillis() + 5000;
        // Polls in 20 ms steps for up to 5 seconds, since the connection is made in the
        // background.
        while (!client.isSocketConnected() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(client.isSocketConnected());
        Ap.DriverLocate locate = Ap.DriverLocate.newBuilder().setDriverId("d1").setLat(31.2).setLng(121.5).setLocateTime(1000L).build();

        client.send(locate);
        Ap.CommonResponse refused = (Ap.CommonResponse) next().obj;
        assertEquals(SocketConstance.RET_NOT_LOGGED_IN, refused.getResult());

        client.send(Ap.Login.newBuilder().setUserId("10001").setPhone("13800000000").setToken("t0k").build());
        ABSocketEventMsg login = next();
        assertEquals(SocketConstance.COMMOM_RESULT_OK, ((Ap.CommonResponse) login.obj).getResult());
        // whatCommonResponse carries the hash of the request's name, which tells which request
        // this response answers.
        assertEquals("Login".hashCode(), login.whatCommonResponse);

        client.send(locate);
        client.send(locate.toBuilder().setLat(31.3).setLocateTime(2000L).build());
        // The first event after the two locations is skipped; the next holds the trace, with both
        // points in send order, so point 1 has lat 31.3.
        next();
        Ap.DriverTrace trace = (Ap.DriverTrace) next().obj;
        assertEquals("d1", trace.getDriverId());
        assertEquals(2, trace.getPointsCount());
        assertEquals(31.3, trace.getPoints(1).getLat(), 1e-9);
    }
}
