package com.welnoren.remoteall.utils.remoteutils.androidtv;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welnoren.remoteall.utils.remoteutils.androidtv.auth.PacketParser;
import com.welnoren.remoteall.utils.remoteutils.androidtv.auth.Proto;
import com.welnoren.remoteall.utils.remoteutils.androidtv.keystore.AsyncKeystore;
import com.welnoren.remoteall.utils.remoteutils.androidtv.keystore.KeyStoreManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Remote control of an Android TV over TLS with the phone's kept client certificate.
 * isNew (remote protocol v2): protobuf messages with a varint length; the remote channel is on the
 * discovered port and pairing on the port above it. Old (v1): the Polo pairing messages and the
 * command packets both carry a 4-byte header with the length in bytes 2-3 (PacketParser).
 * A phone the TV does not know yet is paired first: the TV shows a code (onPinRequested), and
 * setSecret(code) proves both sides saw it.
 */
public class AndroidTVManager {

    public interface ConnectionListener {
        void onConnected();

        void onConnectionFailed();

        void onPinRequested();
    }

    public static final String TAG = "AndroidTVManager";
    public static final int TIMEOUT_MS = 5000;
    public static final int STATUS_OK = 200;
    // Pairing message numbers (the v2 field numbers, the v1 message types).
    public static final int PAIRING_REQUEST = 10;
    public static final int PAIRING_REQUEST_ACK = 11;
    public static final int OPTIONS = 20;
    public static final int CONFIGURATION = 30;
    public static final int CONFIGURATION_ACK = 31;
    public static final int SECRET = 40;
    public static final int SECRET_ACK = 41;
    public static final int ENCODING_HEXADECIMAL = 3;
    public static final int ROLE_INPUT = 1;
    public static final int SYMBOL_LENGTH = 6;
    // v2 remote messages
    public static final int REMOTE_CONFIGURE = 1;
    public static final int REMOTE_SET_ACTIVE = 2;
    public static final int REMOTE_ERROR = 3;
    public static final int REMOTE_PING_REQUEST = 8;
    public static final int REMOTE_PING_RESPONSE = 9;
    public static final int REMOTE_KEY_INJECT = 10;
    public static final int DIRECTION_SHORT = 3;
    public static final int FEATURES = 622;
    // v1 command packets
    public static final int V1_KEY_EVENT = 2;

    public static AndroidTVManager instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public ConnectionListener listener;
    public String ip;
    public int port;
    public boolean isNew;
    public SSLSocket pairingSocket;
    public SSLSocket remoteSocket;
    public volatile boolean connected = false;

    public AndroidTVManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AndroidTVManager getInstance(Context context) {
        if (instance == null) {
            instance = new AndroidTVManager(context);
        }
        return instance;
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public KeyStoreManager keyStore() {
        return new AsyncKeystore() {
        }.doInBackground(context);
    }

    public SSLSocket openTls(int toPort) throws Exception {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyStore().getKeyManagers(), new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
                // The TV's certificate is self-signed; pairing binds it to the code instead.
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, new SecureRandom());
        SSLSocket socket = (SSLSocket) sslContext.getSocketFactory().createSocket();
        socket.connect(new InetSocketAddress(ip, toPort), TIMEOUT_MS);
        socket.startHandshake();
        return socket;
    }

    /**
     * Opens the remote channel; a TV that refuses the phone's certificate is paired first.
     */
    public void connect(String ip, int port, boolean isNew) {
        disconnect();
        this.ip = ip;
        this.port = port;
        this.isNew = isNew;
        executor.execute(() -> {
            if (openRemote()) {
                return;
            }
            try {
                startPairing();
            } catch (Exception e) {
                Log.e(TAG, "pairing with " + ip + " failed", e);
                closePairing();
                notifyFailed();
            }
        });
    }

    // ---- pairing ----

    public void sendPairing(int type, Proto inner) throws IOException {
        OutputStream out = pairingSocket.getOutputStream();
        if (isNew) {
            out.write(new Proto().varint(1, 2).varint(2, STATUS_OK).message(type, inner).delimited());
        } else {
            byte[] body = new Proto().varint(1, 1).varint(2, STATUS_OK).varint(3, type).bytes(4, inner.toByteArray()).toByteArray();
            out.write(new byte[]{(byte) (body.length >>> 24), (byte) (body.length >>> 16), (byte) (body.length >>> 8), (byte) body.length});
            out.write(body);
        }
        out.flush();
    }

    /**
     * Reads the next pairing message and checks it is the expected one with status OK; returns
     * its inner message.
     */
    public Map<Integer, List<Object>> readPairing(int expectedType) throws IOException {
        InputStream in = pairingSocket.getInputStream();
        byte[] body;
        if (isNew) {
            body = Proto.readDelimited(in);
        } else {
            byte[] buffer = new byte[4096];
            int length = PacketParser.readPacket(in, buffer);
            if (length < 4) throw new IOException("pairing stream ended (" + length + ")");
            body = new byte[length - 4];
            System.arraycopy(buffer, 4, body, 0, body.length);
        }
        if (body == null) throw new IOException("pairing stream ended");
        Map<Integer, List<Object>> outer = Proto.parse(body);
        long status = Proto.getLong(outer, 2, 0);
        if (status != STATUS_OK) throw new IOException("TV answered status " + status);
        byte[] inner;
        if (isNew) {
            inner = Proto.getBytes(outer, expectedType);
        } else {
            inner = Proto.getLong(outer, 3, 0) == expectedType ? Proto.getBytes(outer, 4) : null;
            if (inner == null && Proto.getLong(outer, 3, 0) == expectedType) inner = new byte[0];
        }
        if (inner == null) throw new IOException("expected pairing message " + expectedType);
        return Proto.parse(inner);
    }

    public Proto encoding() {
        return new Proto().varint(1, ENCODING_HEXADECIMAL).varint(2, SYMBOL_LENGTH);
    }

    public void startPairing() throws Exception {
        pairingSocket = openTls(port + 1);
        sendPairing(PAIRING_REQUEST, new Proto().string(1, "atvremote").string(2, Build.MODEL));
        readPairing(PAIRING_REQUEST_ACK);
        sendPairing(OPTIONS, new Proto().message(1, encoding()).varint(3, ROLE_INPUT));
        readPairing(OPTIONS);
        sendPairing(CONFIGURATION, new Proto().message(1, encoding()).varint(2, ROLE_INPUT));
        readPairing(CONFIGURATION_ACK);
        handler.post(() -> {
            if (listener != null) listener.onPinRequested();
        });
    }

    /**
     * Finishes pairing with the code the TV shows. A code that does not match the two
     * certificates fails the connection.
     */
    public void setSecret(String pin) {
        executor.execute(() -> {
            try {
                if (pairingSocket == null) throw new IOException("no pairing in progress");
                byte[] secret = secret(pin);
                if (secret == null) throw new IOException("wrong code");
                sendPairing(SECRET, new Proto().bytes(1, secret));
                readPairing(SECRET_ACK);
                closePairing();
                if (!openRemote()) {
                    notifyFailed();
                }
            } catch (Exception e) {
                Log.e(TAG, "pairing secret refused", e);
                closePairing();
                notifyFailed();
            }
        });
    }

    /**
     * SHA-256 over the client and server RSA modulus and exponent and the code after its first
     * byte; the first byte of the hash must equal the code's first byte. Null when it does not.
     */
    public byte[] secret(String pin) throws Exception {
        String code = pin == null ? "" : pin.trim();
        if (code.length() < 4 || code.length() % 2 != 0 || !code.matches("[0-9a-fA-F]+")) {
            return null;
        }
        RSAPublicKey client = (RSAPublicKey) keyStore().getCertificate().getPublicKey();
        RSAPublicKey server = (RSAPublicKey) pairingSocket.getSession().getPeerCertificates()[0].getPublicKey();
        byte[] codeBytes = new BigInteger("1" + code, 16).toByteArray();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(unsigned(client.getModulus()));
        digest.update(unsigned(client.getPublicExponent()));
        digest.update(unsigned(server.getModulus()));
        digest.update(unsigned(server.getPublicExponent()));
        // codeBytes starts with the marker nibble and the check byte; the rest is the nonce.
        int nonceLength = code.length() / 2 - 1;
        digest.update(codeBytes, codeBytes.length - nonceLength, nonceLength);
        byte[] hash = digest.digest();
        int check = Integer.parseInt(code.substring(0, 2), 16);
        return (hash[0] & 0xFF) == check ? hash : null;
    }

    public static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        int start = 0;
        while (start < bytes.length - 1 && bytes[start] == 0) start++;
        byte[] out = new byte[bytes.length - start];
        System.arraycopy(bytes, start, out, 0, out.length);
        return out;
    }

    public void closePairing() {
        if (pairingSocket != null) {
            try {
                pairingSocket.close();
            } catch (IOException ignored) {
            }
            pairingSocket = null;
        }
    }

    // ---- remote channel ----

    /**
     * Opens the remote channel with the client certificate; false when the TV refuses it.
     */
    public boolean openRemote() {
        try {
            SSLSocket socket = openTls(port);
            remoteSocket = socket;
            if (isNew) {
                new Thread(() -> readRemoteV2(socket), "atv-remote").start();
            } else {
                connected = true;
                notifyConnected();
                new Thread(() -> readRemoteV1(socket), "atv-remote").start();
            }
            return true;
        } catch (Exception e) {
            Log.d(TAG, "remote channel refused: " + e);
            return false;
        }
    }

    /**
     * v2: answers the TV's configure, set-active and pings; the channel is ready after
     * set-active. A TV that closes the channel before that does not know the phone: pairing.
     */
    public void readRemoteV2(SSLSocket socket) {
        try {
            InputStream in = socket.getInputStream();
            byte[] body;
            while ((body = Proto.readDelimited(in)) != null) {
                Map<Integer, List<Object>> message = Proto.parse(body);
                if (message.containsKey(REMOTE_CONFIGURE)) {
                    Proto info = new Proto().string(1, Build.MODEL).string(2, Build.MANUFACTURER)
                            .varint(3, 1).string(4, "1").string(5, context.getPackageName()).string(6, "1.0.0");
                    writeRemote(new Proto().message(REMOTE_CONFIGURE, new Proto().varint(1, FEATURES).message(2, info)));
                } else if (message.containsKey(REMOTE_SET_ACTIVE)) {
                    writeRemote(new Proto().message(REMOTE_SET_ACTIVE, new Proto().varint(1, FEATURES)));
                    if (!connected) {
                        connected = true;
                        notifyConnected();
                    }
                } else if (message.containsKey(REMOTE_PING_REQUEST)) {
                    long value = Proto.getLong(Proto.parse(Proto.getBytes(message, REMOTE_PING_REQUEST)), 1, 0);
                    writeRemote(new Proto().message(REMOTE_PING_RESPONSE, new Proto().varint(1, value)));
                } else if (message.containsKey(REMOTE_ERROR)) {
                    Log.e(TAG, "TV reported a remote error");
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "remote channel closed: " + e);
        }
        if (socket == remoteSocket) {
            boolean wasConnected = connected;
            connected = false;
            remoteSocket = null;
            if (!wasConnected && pairingSocket == null) {
                executor.execute(() -> {
                    try {
                        startPairing();
                    } catch (Exception e) {
                        closePairing();
                        notifyFailed();
                    }
                });
            }
        }
    }

    public synchronized void writeRemote(Proto message) throws IOException {
        OutputStream out = remoteSocket.getOutputStream();
        out.write(message.delimited());
        out.flush();
    }

    /**
     * v1: drains the TV's packets until the channel closes.
     */
    public void readRemoteV1(SSLSocket socket) {
        byte[] buffer = new byte[1024];
        try {
            InputStream in = socket.getInputStream();
            while (PacketParser.readPacket(in, buffer) != -5) {
                // The TV's status packets carry nothing the remote needs.
            }
        } catch (Exception e) {
            Log.d(TAG, "remote channel closed: " + e);
        }
        if (socket == remoteSocket) {
            connected = false;
            remoteSocket = null;
        }
    }

    public byte[] v1KeyPacket(int action, int keyCode) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.write(V1_KEY_EVENT);
        out.write(0);
        out.write(16);
        for (int i = 0; i < 8; i++) out.write(0);
        int[] values = {action, keyCode};
        for (int value : values) {
            out.write(value >>> 24);
            out.write(value >>> 16);
            out.write(value >>> 8);
            out.write(value);
        }
        return out.toByteArray();
    }

    /**
     * Presses one key (an android.view.KeyEvent code) on the TV.
     */
    public void sendKeyPress(int keyCode) {
        executor.execute(() -> {
            if (!connected || remoteSocket == null) {
                Log.d(TAG, "not connected, key " + keyCode + " dropped");
                return;
            }
            try {
                if (isNew) {
                    writeRemote(new Proto().message(REMOTE_KEY_INJECT, new Proto().varint(1, keyCode).varint(2, DIRECTION_SHORT)));
                } else {
                    synchronized (this) {
                        OutputStream out = remoteSocket.getOutputStream();
                        out.write(v1KeyPacket(0, keyCode));
                        out.write(v1KeyPacket(1, keyCode));
                        out.flush();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "key " + keyCode + " not sent", e);
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Drops the channels; the sockets are closed off the main thread, on a thread of their own:
     * closing a TLS socket waits for its blocked reader, which must not hold up the next connect.
     */
    public void disconnect() {
        connected = false;
        SSLSocket[] sockets = {pairingSocket, remoteSocket};
        pairingSocket = null;
        remoteSocket = null;
        new Thread(() -> {
            for (SSLSocket socket : sockets) {
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, "atv-close").start();
    }

    public void notifyConnected() {
        handler.post(() -> {
            if (listener != null) listener.onConnected();
        });
    }

    public void notifyFailed() {
        handler.post(() -> {
            if (listener != null) listener.onConnectionFailed();
        });
    }
}
