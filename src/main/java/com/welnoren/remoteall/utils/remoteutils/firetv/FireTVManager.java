package com.welnoren.remoteall.utils.remoteutils.firetv;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbCrypto;
import com.tananaev.adblib.AdbStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * ADB over TCP to a Fire TV (port 5555) with adblib. The RSA key pair the TV is asked to allow is
 * made once and kept in the app's files, so the TV remembers the phone. One connection is shared
 * by the managers of the same TV.
 */
public class FireTVManager {

    public interface UpdateDataListener {
        void onSuccess();
    }

    public interface ChannelsListener {
        void onChannels(ArrayList<ChannelFireTVDto> channels);
    }

    public static final String TAG = "FireTVManager";
    public static final int ADB_PORT = 5555;
    public static final int SOCKET_TIMEOUT_MS = 5000;
    /**
     * Time the user has to allow the phone on the TV.
     */
    public static final long AUTH_TIMEOUT_S = 60;
    public static final String PRIVATE_KEY = "adbkey";
    public static final String PUBLIC_KEY = "adbkey.pub";

    public static AdbConnection sharedConnection;
    public static String sharedIp;
    public static ArrayList<ChannelFireTVDto> channels = new ArrayList<>();
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdbConnection adbConnection;
    public UpdateDataListener listener;
    public ChannelsListener channelsListener;

    public FireTVManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(UpdateDataListener listener) {
        this.listener = listener;
    }

    public void setChannelsListener(ChannelsListener channelsListener) {
        this.channelsListener = channelsListener;
    }

    public AdbConnection getAdbConnection() {
        return adbConnection;
    }

    public static ArrayList<ChannelFireTVDto> getChannels() {
        return channels;
    }

    /**
     * The adb key pair of this phone: loaded from the app's files, or made and saved there the
     * first time.
     */
    public AdbCrypto getCrypto() throws Exception {
        File privateKey = new File(context.getFilesDir(), PRIVATE_KEY);
        File publicKey = new File(context.getFilesDir(), PUBLIC_KEY);
        AndroidBase64 base64 = new AndroidBase64();
        if (privateKey.exists() && publicKey.exists()) {
            try {
                return AdbCrypto.loadAdbKeyPair(base64, privateKey, publicKey);
            } catch (Exception e) {
                Log.e(TAG, "stored adb key unreadable, making a new one", e);
            }
        }
        AdbCrypto crypto = AdbCrypto.generateAdbKeyPair(base64);
        crypto.saveAdbKeyPair(privateKey, publicKey);
        return crypto;
    }

    /**
     * Connects in the background; getAdbConnection() stays null until the TV has accepted the
     * phone, then the listener hears onSuccess on the main thread.
     */
    public void createConnection(String ip) {
        if (ip == null || ip.isEmpty()) {
            return;
        }
        if (reuse(ip)) {
            return;
        }
        executor.execute(() -> {
            // An earlier request for the same TV may have connected while this one waited.
            if (reuse(ip)) {
                return;
            }
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(ip, ADB_PORT), SOCKET_TIMEOUT_MS);
                AdbConnection connection = AdbConnection.create(socket, getCrypto());
                if (!connection.connect(AUTH_TIMEOUT_S, TimeUnit.SECONDS, false)) {
                    connection.close();
                    return;
                }
                synchronized (FireTVManager.class) {
                    if (sharedConnection != null) {
                        try {
                            sharedConnection.close();
                        } catch (IOException ignored) {
                        }
                    }
                    sharedConnection = connection;
                    sharedIp = ip;
                }
                adbConnection = connection;
                notifySuccess();
            } catch (Exception e) {
                Log.e(TAG, "adb connect to " + ip + " failed", e);
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        });
    }

    public boolean reuse(String ip) {
        synchronized (FireTVManager.class) {
            if (sharedConnection != null && ip.equals(sharedIp)) {
                adbConnection = sharedConnection;
                notifySuccess();
                return true;
            }
        }
        return false;
    }

    public void notifySuccess() {
        handler.post(() -> {
            if (listener != null) listener.onSuccess();
        });
    }

    /**
     * Runs a shell command and returns its whole output (blocking; not for the main thread).
     */
    public String shell(String command) throws Exception {
        AdbConnection connection = adbConnection;
        if (connection == null) {
            throw new IOException("not connected");
        }
        AdbStream stream;
        try {
            stream = connection.open("shell:" + command);
        } catch (IOException e) {
            // The TV dropped the connection: the next createConnection makes a new one.
            synchronized (FireTVManager.class) {
                if (sharedConnection == connection) sharedConnection = null;
            }
            throw e;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            while (true) {
                out.write(stream.read());
            }
        } catch (IOException closed) {
            // The TV closes the stream when the command ends.
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Lists the TV's packages with the given command ("pm list packages -3" lists the installed
     * ones); the list is kept in getChannels() and handed to the channels listener.
     */
    public void getChannelsList(String command) {
        executor.execute(() -> {
            ArrayList<ChannelFireTVDto> list = new ArrayList<>();
            try {
                for (String line : shell(command).split("\n")) {
                    line = line.trim();
                    if (line.startsWith("package:")) {
                        String packageName = line.substring("package:".length());
                        list.add(new ChannelFireTVDto(null, appName(packageName), packageName, 0));
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "listing packages failed", e);
                return;
            }
            handler.post(() -> {
                channels = list;
                if (channelsListener != null) channelsListener.onChannels(list);
            });
        });
    }

    /**
     * A readable name from a package name: com.netflix.ninja gives "Netflix".
     */
    public static String appName(String packageName) {
        String[] parts = packageName.split("\\.");
        String part = parts.length > 1 ? parts[1] : parts[0];
        if (part.isEmpty()) {
            return packageName;
        }
        return part.substring(0, 1).toUpperCase(Locale.ROOT) + part.substring(1);
    }

    /**
     * Starts a listed app on the TV.
     */
    public void launchChannel(ChannelFireTVDto channel) {
        String command = channel.getActivityName() != null
                ? "am start -n " + channel.getPackageName() + "/" + channel.getActivityName()
                : "monkey -p " + channel.getPackageName() + " -c android.intent.category.LAUNCHER 1";
        executor.execute(() -> {
            try {
                shell(command);
            } catch (Exception e) {
                Log.e(TAG, "launch failed", e);
            }
        });
    }

    /**
     * The shell command that types text on the TV: spaces become %s for "input text", and the
     * text is quoted for the shell.
     */
    public static String inputTextCommand(String text) {
        return "input text '" + text.replace(" ", "%s").replace("'", "'\\''") + "'";
    }
}
