/*
 * Runs one websocket session with the TV's remote-control channel and sends key presses over it.
 * connect builds the URL, opens the socket and arms a timeout. handleMessage reads the TV's
 * events; ms.channel.connect marks the channel usable, stores the granted token and parses
 * ChannelsData. Every outcome passes through report, which hands only the first result to the
 * listener, on the main thread. sendKeyEvent works only once the channel has been admitted, and
 * disconnect closes the socket and clears that state.
 */
package com.welnoren.remoteall.utils.remoteutils.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnoren.remoteall.utils.remoteutils.samsung.ChannelsData;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * One websocket session with a Samsung Tizen TV on the samsung.remote.control channel: ws on 8001
 * or wss on 8002 (the TV's self-signed certificate is accepted). The token the TV grants on
 * ms.channel.connect is kept per TV and sent on the next connect, so the Allow prompt shows once.
 */
public class SamsungRemoteManeger {

    public interface SamsungConnectListener {
        void onSuccess();

        void onFailure(String msg);
    }

    public static final String TAG = "SamsungRemote";
    public static final String PREFS = "samsung_remote";
    public static final String KEY_TOKEN = "token_";
    /**
     * 30000 ms = 30 s for ms.channel.connect to arrive; after that connect reports "timeout" and
     * closes the socket.
     */
    public static final long CONNECT_TIMEOUT_MS = 30000;

    public final Context context;
    public final String ip;
    public final int port;
    public final boolean isPlain;
    /**
     * Main-looper handler, so the timeout and all listener callbacks run on the UI thread, while
     * the WebSocketClient callbacks arrive on the client's own thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public WebSocketClient client;
    public SamsungConnectListener listener;
    public ChannelsData channelsData;
    /**
     * Volatile because it is written on the socket thread (handleMessage, onClose) and read by the
     * timeout on the main thread.
     */
    public volatile boolean channelConnected = false;
    /**
     * One-shot guard, read and written only inside handler posts, so only on the main thread. It
     * is never reset, so each manager reports once; a fresh connection needs a new instance.
     */
    public boolean reported = false;

    public SamsungRemoteManeger(Context context, String ip, int port, boolean isPlain) {
        this.context = context.getApplicationContext();
        this.ip = ip;
        this.port = port;
        this.isPlain = isPlain;
    }

    public String getIp() {
        return ip;
    }

    public ChannelsData getChannelsData() {
        return channelsData;
    }

    public SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getSavedToken() {
        return prefs().getString(KEY_TOKEN + ip, null);
    }

    public String buildUrl() {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        // The name parameter is the app label's UTF-8 bytes in Base64 without line breaks; a label
        // "Remote" becomes "UmVtb3Rl".
        String name = Base64.encodeToString(String.valueOf(label).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String url = (isPlain ? "ws://" : "wss://") + ip + ":" + port
                + "/api/v2/channels/samsung.remote.control?name=" + name;
        String token = getSavedToken();
        // An empty saved token counts as none, so no empty token parameter is appended.
        if (token != null && !token.isEmpty()) {
            url += "&token=" + token;
        }
        return url;
    }

    /**
     * Opens the socket; the listener hears once, on the main thread, when the TV admits the
     * channel (ms.channel.connect) or refuses it, times out or the socket fails.
     */
    public void connect(SamsungConnectListener connectListener) {
        // Set before the client exists, so report already has a listener for any failure raised
        // below.
        this.listener = connectListener;
        try {
            client = new WebSocketClient(new URI(buildUrl())) {
                @Override
                public void onOpen(ServerHandshake handshake) {
                    Log.d(TAG, "socket open " + ip + ":" + port);
                }

                @Override
                public void onMessage(String message) {
                    handleMessage(message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // Cleared so isConnected turns false at once. A close after a successful
                    // result is dropped by report, so the listener never hears about a later drop.
                    channelConnected = false;
                    report(false, "closed " + code + " " + reason);
                }

                @Override
                public void onError(Exception ex) {
                    report(false, String.valueOf(ex));
                }

                @Override
                protected void onSetSSLParameters(SSLParameters sslParameters) {
                    // The TV's certificate is self-signed and names no host: no host check.
                }
            };
            // Only wss needs the custom socket factory; plain ws uses an ordinary socket.
            if (!isPlain) {
                client.setSocketFactory(trustAllContext().getSocketFactory());
            }
            // 0 turns off the library's ping-based lost-connection check, so an idle session is
            // not closed by it.
            client.setConnectionLostTimeout(0);
            client.connect();
            // Runs 30 s later, whatever happened. If the channel was never admitted it reports
            // "timeout" and closes the socket. If a failure was already reported, this report is
            // dropped but the close still happens.
            handler.postDelayed(() -> {
                if (!channelConnected) {
                    report(false, "timeout");
                    disconnect();
                }
            }, CONNECT_TIMEOUT_MS);
        } catch (Exception e) {
            // URI syntax errors and TLS setup failures end up here, reported as the exception's
            // string.
            report(false, String.valueOf(e));
        }
    }

    /**
     * The trust manager performs no checks on client or server chains and lists no accepted
     * issuers, so any certificate the TV presents is accepted.
     */
    public static SSLContext trustAllContext() throws Exception {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, new SecureRandom());
        return sslContext;
    }

    public void handleMessage(String message) {
        try {
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            // A missing "event" becomes "", so none of the branches below match and the message is
            // ignored.
            String event = json.has("event") ? json.get("event").getAsString() : "";
            if ("ms.channel.connect".equals(event)) {
                // If data is absent or not an object, no ChannelsData or token is kept, but the
                // channel still counts as admitted.
                if (json.has("data") && json.get("data").isJsonObject()) {
                    JsonObject data = json.getAsJsonObject("data");
                    channelsData = new Gson().fromJson(data, ChannelsData.class);
                    if (data.has("token")) {
                        // Overwrites any earlier token for this ip; the next buildUrl sends it.
                        prefs().edit().putString(KEY_TOKEN + ip, data.get("token").getAsString()).apply();
                    }
                }
                channelConnected = true;
                report(true, null);
            } else if ("ms.channel.unauthorized".equals(event) || "ms.channel.timeOut".equals(event)) {
                report(false, event);
                disconnect();
            } else if ("ed.installedApp.get".equals(event) && json.has("data")) {
                // A later app-list event replaces channelsData in place.
                channelsData = new Gson().fromJson(json.get("data"), ChannelsData.class);
            }
        } catch (Exception e) {
            // Non-JSON text or a non-object root is logged and ignored, leaving the session state
            // unchanged.
            Log.e(TAG, "bad message " + message, e);
        }
    }

    public void report(boolean success, String msg) {
        // Posted so the listener always runs on the main thread and the reported flag is only
        // touched there.
        handler.post(() -> {
            // With no listener nothing is delivered, and reported stays false.
            if (reported || listener == null) {
                return;
            }
            reported = true;
            if (success) {
                listener.onSuccess();
            } else {
                listener.onFailure(msg);
            }
        });
    }

    public boolean isConnected() {
        // All three must hold: a client exists, its socket is open and the TV has admitted the
        // channel.
        return client != null && client.isOpen() && channelConnected;
    }

    /**
     * Sends one key press to the TV as a Click of the given KEY_* name.
     */
    public void sendKeyEvent(String key) {
        // Key presses before admission or after a close are dropped without any callback.
        if (!isConnected()) {
            return;
        }
        // Example frame for VOLUME_UP:
        // {"method":"ms.remote.control","params":{"Cmd":"Click","DataOfCmd":"KEY_VOLUP","Option":"false","TypeOfRemote":"SendRemoteKey"}}.
        JsonObject params = new JsonObject();
        params.addProperty("Cmd", "Click");
        params.addProperty("DataOfCmd", key);
        params.addProperty("Option", "false");
        params.addProperty("TypeOfRemote", "SendRemoteKey");
        JsonObject message = new JsonObject();
        message.addProperty("method", "ms.remote.control");
        message.add("params", params);
        try {
            // The socket can close between the check above and this send; the exception is only
            // logged.
            client.send(message.toString());
        } catch (Exception e) {
            Log.e(TAG, "send failed", e);
        }
    }

    public void disconnect() {
        // Cleared before closing, so isConnected is false at once and a pending timeout treats the
        // channel as not admitted.
        channelConnected = false;
        if (client != null) {
            try {
                // onClose follows; its failure report reaches the listener only if no result was
                // given yet.
                client.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
