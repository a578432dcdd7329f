/*
 * Starts a real ServeHTTPD2 on a free port over a temporary directory and fetches a 1000-byte file
 * from it over HTTP, the way the TV's player would. start gives each test a new server and file,
 * and stop removes them. get opens a connection with an optional Range header, and body reads the
 * whole response. The tests compare status codes, Content-Range headers and bytes against the
 * known content.
 */
package com.welnoren.remoteall.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/** The phone's cast server as the TV uses it: whole files, byte ranges (seeking), missing files and files outside shared storage. */
public class ServeHTTPD2Test {
    private ServeHTTPD2 server;
    private File shared;
    private File file;
    private final byte[] content = new byte[1000];

    @Before
    public void start() throws Exception {
        // Each byte holds its own index cast to byte, so a slice read from the wrong offset fails
        // the comparison.
        for (int i = 0; i < content.length; i++) content[i] = (byte) i;
        shared = Files.createTempDirectory("shared").toFile();
        file = File.createTempFile("clip", ".mp4", shared);
        Files.write(file.toPath(), content);
        // Port 0 lets the server take any free port, and get reads the chosen one back through
        // getListeningPort. Only files under shared are expected to be served.
        server = new ServeHTTPD2(0, shared);
        server.start();
    }

    @After
    public void stop() {
        server.stop();
        // The file goes first because deleting a directory only succeeds once it is empty.
        file.delete();
        shared.delete();
    }

    private HttpURLConnection get(String path, String range) throws Exception {
        // The URL path is the file's absolute path on disk.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getListeningPort() + path).openConnection();
        if (range != null) c.setRequestProperty("Range", range);
        return c;
    }

    private static byte[] body(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    @Test
    public void servesTheWholeFileWithItsType() throws Exception {
        HttpURLConnection c = get(file.getAbsolutePath(), null);
        assertEquals(200, c.getResponseCode());
        assertEquals("video/mp4", c.getContentType());
        assertArrayEquals(content, body(c));
    }

    @Test
    public void answersByteRangesWith206() throws Exception {
        // Ranges are inclusive: bytes=100-199 returns 100 bytes, the same as copyOfRange(100,
        // 200), and the header gives the total length of 1000.
        HttpURLConnection c = get(file.getAbsolutePath(), "bytes=100-199");
        assertEquals(206, c.getResponseCode());
        assertEquals("bytes 100-199/1000", c.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(content, 100, 200), body(c));

        // An open end runs to the last byte, so 990- returns bytes 990 through 999.
        c = get(file.getAbsolutePath(), "bytes=990-");
        assertEquals(206, c.getResponseCode());
        assertArrayEquals(Arrays.copyOfRange(content, 990, 1000), body(c));

        // A suffix range counts back from the end: -5 on 1000 bytes starts at 1000 - 5 = 995 and
        // ends at 999.
        c = get(file.getAbsolutePath(), "bytes=-5");
        assertEquals("bytes 995-999/1000", c.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(content, 995, 1000), body(c));
    }

    @Test
    public void rangePastTheEndIs416AndMissingOrPrivateFileIs404() throws Exception {
        HttpURLConnection c = get(file.getAbsolutePath(), "bytes=1000-");
        assertEquals(416, c.getResponseCode());
        assertEquals("bytes */1000", c.getHeaderField("Content-Range"));
        assertEquals(404, get(file.getAbsolutePath() + ".gone", null).getResponseCode());

        // This file is created in the default temp directory, outside shared, so the server must
        // answer 404 even though the file exists.
        File appPrivate = File.createTempFile("settings", ".xml");
        try {
            assertEquals(404, get(appPrivate.getAbsolutePath(), null).getResponseCode());
        } finally {
            appPrivate.delete();
        }
    }
}
