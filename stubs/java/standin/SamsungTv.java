// Stand-in for a Samsung Tizen TV's remote websocket (channel samsung.remote.control): wss on 8002
// with a self-signed certificate and plain ws on 8001, bound to 127.0.0.1 only (other ports can be
// given). A client that connects is admitted with ms.channel.connect and a token (the "Allow" a user
// gives on the TV), or refused with ms.channel.unauthorized when refuse is set. Keys sent as
// ms.remote.control clicks are logged as "key KEY_…"; each connect is logged as "connect <port> <path>".
package standin;

import com.welnoren.remoteall.utils.remoteutils.androidtv.keystore.KeyStoreManager;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SamsungTv {
    public static final int SECURE_PORT = 8002;
    public static final int PLAIN_PORT = 8001;

    public final List<String> log = new CopyOnWriteArrayList<>();
    /** The token granted to every client it admits. */
    public final String token = "tv-token-" + Long.toHexString(System.nanoTime());
    /** Setting: refuse every client (the user pressed Deny on the TV). */
    public volatile boolean refuse;

    private final int securePort;
    private final int plainPort;
    private Server secure;
    private Server plain;

    /** A port of 0 or less leaves that endpoint closed (e.g. -1 for a TV that only speaks 8001). */
    public SamsungTv(int securePort, int plainPort) {
        this.securePort = securePort;
        this.plainPort = plainPort;
    }

    public SamsungTv() {
        this(SECURE_PORT, PLAIN_PORT);
    }

    public void start() throws Exception {
        if (securePort > 0) {
            secure = new Server(securePort);
            secure.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(selfSignedContext()));
            secure.begin();
        }
        if (plainPort > 0) {
            plain = new Server(plainPort);
            plain.begin();
        }
    }

    public void stop() throws InterruptedException {
        if (secure != null) secure.stop(1000);
        if (plain != null) plain.stop(1000);
    }

    /** The keys received, in order (e.g. "KEY_UP"). */
    public List<String> keys() {
        List<String> keys = new CopyOnWriteArrayList<>();
        for (String entry : log) {
            if (entry.startsWith("key ")) keys.add(entry.substring(4));
        }
        return keys;
    }

    private static SSLContext selfSignedContext() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        char[] password = "tv".toCharArray();
        store.setKeyEntry("tv", pair.getPrivate(), password,
                new Certificate[]{KeyStoreManager.selfSigned(pair, "CN=SamsungTV")});
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    private class Server extends WebSocketServer {
        private final CountDownLatch started = new CountDownLatch(1);

        Server(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
            setReuseAddr(true);
        }

        void begin() throws InterruptedException {
            start();
            started.await(5, TimeUnit.SECONDS);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String path = handshake.getResourceDescriptor();
            log.add("connect " + getPort() + " " + path);
            if (!path.startsWith("/api/v2/channels/samsung.remote.control")) {
                conn.close(1003, "unknown channel");
            } else if (refuse) {
                log.add("refused");
                conn.send("{\"event\":\"ms.channel.unauthorized\"}");
                conn.close();
            } else {
                conn.send("{\"event\":\"ms.channel.connect\",\"data\":{\"clients\":[{\"id\":\"c1\",\"isHost\":false,"
                        + "\"connectTime\":" + System.currentTimeMillis() + "}],\"id\":\"c1\",\"token\":\"" + token + "\"}}");
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            try {
                JSONObject json = new JSONObject(message);
                JSONObject params = json.optJSONObject("params");
                if ("ms.remote.control".equals(json.optString("method")) && params != null
                        && "Click".equals(params.optString("Cmd"))) {
                    log.add("key " + params.optString("DataOfCmd"));
                } else {
                    log.add("message " + message);
                }
            } catch (Exception e) {
                log.add("bad " + message);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            log.add("error " + ex);
        }
    }
}
