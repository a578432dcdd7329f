/*
 * Serves files over HTTP from one folder. serve() rejects methods other than GET and HEAD, maps
 * the request path to a file, checks that it lies in the shared folder and picks a MIME type.
 * serveFile() then answers with the whole file or a single byte range, and skipFully moves the
 * stream to the range start. The only state is the shared folder fixed at construction.
 */
package com.welnoren.remoteall.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * The phone's HTTP server for casting. The TV asks for http://&lt;phone-ip&gt;:&lt;port&gt;&lt;absolute
 * file path&gt; and gets that file with its MIME type, if it lies inside the shared folder.
 * Byte ranges are answered with 206 and Content-Range, so the TV can seek.
 */
public class ServeHTTPD2 extends NanoHTTPD {
    /**
     * Compared by canonical path, so any form that resolves to the folder works.
     */
    private final File sharedFolder;

    public ServeHTTPD2(int port, File sharedFolder) {
        super(port);
        this.sharedFolder = sharedFolder;
    }

    @Override
    public Response serve(IHTTPSession session) {
        Method method = session.getMethod();
        if (method != Method.GET && method != Method.HEAD) {
            return newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, MIME_PLAINTEXT, "Method not allowed");
        }
        // getUri() is already percent-decoded, so it is the file's absolute path.
        File file = new File(session.getUri());
        // Missing files, unreadable files, directories and files outside the folder all get the
        // same 404.
        if (!isShared(file) || !file.isFile() || !file.canRead()) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        }
        String mimeType = getMimeTypeForFile(file.getName());
        // A name with no known type falls back to the generic binary type.
        if (mimeType == null || mimeType.isEmpty()) {
            mimeType = "application/octet-stream";
        }
        try {
            return serveFile(file, mimeType, session.getHeaders());
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "Cannot read file");
        }
    }

    /** True when the file's real path lies inside the shared folder, so app-private files stay private. */
    private boolean isShared(File file) {
        try {
            // Canonical paths resolve ".." and symbolic links before the comparison. The appended
            // separator keeps a sibling such as "<shared>2/x" from matching "<shared>" as a
            // prefix, and the folder itself never matches.
            return file.getCanonicalPath().startsWith(sharedFolder.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private Response serveFile(File file, String mimeType, Map<String, String> headers) throws IOException {
        long length = file.length();
        // Changes whenever the path, modification time or size changes, so the client can tell a
        // replaced file apart.
        String etag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + length).hashCode());
        // NanoHTTPD stores header names in lower case, hence the lower-case key.
        String range = headers.get("range");
        long start = 0;
        // The defaults describe the whole file; for an empty file, end is -1.
        long end = length - 1;
        boolean partial = false;

        if (range != null && range.startsWith("bytes=")) {
            String spec = range.substring("bytes=".length()).trim();
            int comma = spec.indexOf(',');
            if (comma >= 0) {
                // Only the first range of a multi-range request is answered.
                spec = spec.substring(0, comma).trim();
            }
            int dash = spec.indexOf('-');
            try {
                if (dash == 0) {
                    // "-N": the last N bytes.
                    long suffix = Long.parseLong(spec.substring(1));
                    // Example: length 1000 and "-100" give start 900 and end 999. A suffix larger
                    // than the file starts at 0.
                    start = Math.max(0, length - suffix);
                } else if (dash > 0) {
                    start = Long.parseLong(spec.substring(0, dash));
                    if (dash < spec.length() - 1) {
                        // An end past the file is clamped: "bytes=0-5000" on 1000 bytes gives end
                        // 999, and "bytes=500-" keeps end 999.
                        end = Math.min(end, Long.parseLong(spec.substring(dash + 1)));
                    }
                }
                // A spec with no dash is not treated as a range, and the whole file is sent.
                partial = dash >= 0;
            } catch (NumberFormatException e) {
                // Unparseable numbers fall back to the whole file with status 200 instead of an
                // error.
                partial = false;
                start = 0;
                end = length - 1;
            }
            if (partial && (start >= length || start > end)) {
                Response res = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "");
                res.addHeader("Content-Range", "bytes */" + length);
                res.addHeader("Accept-Ranges", "bytes");
                return res;
            }
        }

        Response res;
        if (partial) {
            // The range is inclusive: 500-999 is 500 bytes, and Content-Range reads "bytes
            // 500-999/1000".
            long count = end - start + 1;
            InputStream in = new FileInputStream(file);
            skipFully(in, start);
            res = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mimeType, in, count);
            res.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
        } else {
            res = newFixedLengthResponse(Response.Status.OK, mimeType, new FileInputStream(file), length);
        }
        res.addHeader("Accept-Ranges", "bytes");
        res.addHeader("ETag", etag);
        return res;
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        // skip may return 0 without being at the end. Reading one byte tells a stall apart from
        // end of file, and at end of file the loop stops early.
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    return;
                }
                skipped = 1;
            }
            count -= skipped;
        }
    }
}
