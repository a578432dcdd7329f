// Stand-in for an Amazon Fire TV's adb daemon (ADB over TCP, 127.0.0.1:5555): answers CNXN with AUTH,
// allows a new phone key as a user tapping "Allow" would and knows it afterwards (signature checked),
// opens shell streams but runs nothing: "pm list packages -3" answers with a package list, every other
// command answers nothing. log: "key allowed", "key known", "shell:<command>".
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FireTv {
    public static final int PORT = 5555;
    static final int CNXN = 0x4e584e43, AUTH = 0x48545541, OPEN = 0x4e45504f, OKAY = 0x59414b4f,
            CLSE = 0x45534c43, WRTE = 0x45545257;
    /** Time a shell command "runs" before the TV closes its stream (after its output, if any). */
    static final long CLOSE_DELAY_MS = 200;
    /** A TV on Wi-Fi answers an OPEN after some ms, not at once (adblib's open() waits only then). */
    static final long ANSWER_DELAY_MS = 20;

    public final List<String> log = new CopyOnWriteArrayList<>();
    /** Packages "installed" on the TV, answered to pm list packages -3. */
    public final List<String> packages = new CopyOnWriteArrayList<>(Arrays.asList("com.netflix.ninja", "com.amazon.avod"));
    /** Moduli of the phone keys the "user" allowed. */
    public final Set<BigInteger> allowed = ConcurrentHashMap.newKeySet();
    final List<Socket> sockets = new CopyOnWriteArrayList<>();
    ServerSocket server;
    Thread accept;

    public void start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT));
        accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    sockets.add(s);
                    new Thread(() -> serve(s), "firetv-adb").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "firetv-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() throws IOException {
        server.close();
        try {
            accept.join();   // the port closes only once the accept thread has left accept()
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        for (Socket s : sockets) s.close();
    }

    void serve(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            byte[] token = new byte[20];
            boolean online = false;
            int nextId = 1;
            while (true) {
                byte[] h = new byte[24];
                in.readFully(h);
                ByteBuffer b = ByteBuffer.wrap(h).order(ByteOrder.LITTLE_ENDIAN);
                int cmd = b.getInt(), arg0 = b.getInt(), arg1 = b.getInt(), len = b.getInt();
                byte[] p = new byte[len];
                in.readFully(p);
                if (cmd == CNXN || (cmd == AUTH && arg0 == 2 && !verify(p, token))) {
                    new SecureRandom().nextBytes(token);
                    write(out, AUTH, 1, 0, token);
                } else if (cmd == AUTH) {
                    if (arg0 == 3) {
                        allowed.add(modulus(p));
                        log.add("key allowed");
                    } else {
                        log.add("key known");
                    }
                    online = true;
                    write(out, CNXN, 0x01000000, 4096, "device::ro.product.name=firetv;\0".getBytes(StandardCharsets.UTF_8));
                } else if (cmd == OPEN && online) {
                    String command = new String(p, StandardCharsets.UTF_8).replace("\0", "");
                    log.add(command);
                    int id = nextId++;
                    Thread.sleep(ANSWER_DELAY_MS);
                    write(out, OKAY, id, arg0, new byte[0]);
                    if (command.startsWith("shell:pm list packages")) {
                        StringBuilder list = new StringBuilder();
                        for (String pkg : packages) list.append("package:").append(pkg).append('\n');
                        write(out, WRTE, id, arg0, list.toString().getBytes(StandardCharsets.UTF_8));
                    } else {
                        // No output: the command ends a moment later, as a real one does. adblib's open()
                        // can miss an OKAY that arrives before it waits (lost notify); a CLSE sent right
                        // behind the OKAY would be missed too and leave the phone's shell hanging.
                        Thread.sleep(CLOSE_DELAY_MS);
                        write(out, CLSE, id, arg0, new byte[0]);
                    }
                } else if (cmd == OKAY) {
                    // The phone took the output; the command exits a moment later, as a real one does.
                    Thread.sleep(CLOSE_DELAY_MS);
                    write(out, CLSE, arg1, arg0, new byte[0]);
                }
                // CLSE from the phone needs no answer.
            }
        } catch (IOException | InterruptedException e) {
            // phone gone
        }
    }

    /** The modulus of an adb public key: base64 of (words, n0inv, modulus LE, rr, exponent). */
    static BigInteger modulus(byte[] payload) {
        String text = new String(payload, StandardCharsets.UTF_8).split("[ \0]")[0];
        ByteBuffer b = ByteBuffer.wrap(Base64.getDecoder().decode(text)).order(ByteOrder.LITTLE_ENDIAN);
        int words = b.getInt();
        b.getInt();
        byte[] n = new byte[words * 4];
        for (int i = n.length - 1; i >= 0; i--) n[i] = b.get();
        return new BigInteger(1, n);
    }

    /** A signature is good when a known key turns it back into PKCS#1 padding ending in the token. */
    boolean verify(byte[] signature, byte[] token) {
        for (BigInteger n : allowed) {
            byte[] m = new BigInteger(1, signature).modPow(BigInteger.valueOf(65537), n).toByteArray();
            if (m.length >= 20 && Arrays.equals(Arrays.copyOfRange(m, m.length - 20, m.length), token)) return true;
        }
        return false;
    }

    static synchronized void write(OutputStream o, int cmd, int a0, int a1, byte[] p) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(24 + p.length).order(ByteOrder.LITTLE_ENDIAN);
        int sum = 0;
        for (byte x : p) sum += x & 0xff;
        b.putInt(cmd).putInt(a0).putInt(a1).putInt(p.length).putInt(sum).putInt(~cmd).put(p);
        o.write(b.array());
        o.flush();
    }
}
