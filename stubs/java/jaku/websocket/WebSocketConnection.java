// Stand-in for the jaku Roku ECP client library (not served): the ECP-2 websocket session with a
// Roku, on the ECP port of the host it is given.
//
// Wire (what this client speaks, and what a TV stand-in answers):
//   URL      ws://<ip>:8060/ecp-session   (from the host "http://<ip>:8060")
//   request  {"request":"<name>","request-id":"<n>","param-<key>":"<value>",...}
//   answer   {"response":"<name>","response-id":"<n>","status":"200","status-msg":"OK",
//             "content-data":<JSON object, or base64 of its text>}   (content-data optional)
//   Messages carrying "notify" are events; they are not answers and are left aside.
package jaku.websocket;

import android.util.Base64;

import jaku.websocket.core.JakuWebSocketRequest;
import jaku.websocket.core.JakuWebSocketResponse;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class WebSocketConnection {
    public static final String PATH = "/ecp-session";
    public static final int DEFAULT_PORT = 8060;
    public static final int TIMEOUT_SECONDS = 5;

    public final String host;
    private final AtomicInteger requestIds = new AtomicInteger();
    private final Map<String, BlockingQueue<JSONObject>> pending = new ConcurrentHashMap<>();
    private volatile WebSocketClient client;

    public WebSocketConnection(String host) {
        this.host = host;
    }

    public static URI toSessionUri(String host) {
        String h = host == null ? "" : host.trim();
        if (h.startsWith("https://")) {
            h = "wss://" + h.substring(8);
        } else if (h.startsWith("http://")) {
            h = "ws://" + h.substring(7);
        } else if (!h.startsWith("ws://") && !h.startsWith("wss://")) {
            h = "ws://" + h;
        }
        while (h.endsWith("/")) {
            h = h.substring(0, h.length() - 1);
        }
        URI base = URI.create(h);
        int port = base.getPort() == -1 ? DEFAULT_PORT : base.getPort();
        return URI.create(base.getScheme() + "://" + base.getHost() + ":" + port + PATH);
    }

    public synchronized void openConnection() throws Exception {
        if (client != null && client.isOpen()) {
            return;
        }
        URI uri = toSessionUri(host);
        WebSocketClient c = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                handleMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        if (!c.connectBlocking(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw new IOException("ECP-2 session to " + uri + " could not be opened");
        }
        client = c;
    }

    public JakuWebSocketResponse send(JakuWebSocketRequest request) throws Exception {
        WebSocketClient c = client;
        if (c == null || !c.isOpen()) {
            throw new IOException("ECP-2 session to " + host + " is not open");
        }
        String id = String.valueOf(requestIds.incrementAndGet());
        BlockingQueue<JSONObject> answer = new ArrayBlockingQueue<>(1);
        pending.put(id, answer);
        JSONObject reply;
        try {
            c.send(request.toJson(id).toString());
            reply = answer.poll(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } finally {
            pending.remove(id);
        }
        if (reply == null) {
            throw new IOException("no answer to " + request.request.name);
        }
        String status = reply.optString("status", "200");
        if (!"200".equals(status)) {
            throw new IOException(request.request.name + " failed: " + status + " " + reply.optString("status-msg"));
        }
        Object data = null;
        if (request.responseType != null) {
            data = request.responseType.getConstructor(JSONObject.class).newInstance(contentData(reply));
        }
        return new JakuWebSocketResponse(reply, data);
    }

    public void closeConnection() {
        WebSocketClient c = client;
        client = null;
        if (c != null) {
            c.close();
        }
    }

    private void handleMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            if (json.has("notify")) {
                return;
            }
            BlockingQueue<JSONObject> answer = pending.get(json.optString("response-id"));
            if (answer != null) {
                answer.offer(json);
            }
        } catch (Exception ignored) {
        }
    }

    private static JSONObject contentData(JSONObject reply) throws Exception {
        JSONObject object = reply.optJSONObject("content-data");
        if (object != null) {
            return object;
        }
        String text = reply.optString("content-data", "");
        if (text.isEmpty()) {
            return new JSONObject();
        }
        if (text.trim().startsWith("{")) {
            return new JSONObject(text);
        }
        return new JSONObject(new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8));
    }
}
