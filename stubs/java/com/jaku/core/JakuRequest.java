// Stand-in for the jaku Roku ECP client library (not served): sends one ECP request over HTTP to
// the URL its request data names and hands the body to the parser (or returns it as text).
package com.jaku.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class JakuRequest {
    public static final int TIMEOUT_MS = 5000;

    public final JakuRequestData requestData;
    public final JakuParser<?> parser;

    public JakuRequest(JakuRequestData requestData, JakuParser<?> parser) {
        this.requestData = requestData;
        this.parser = parser;
    }

    public JakuResponse send() throws IOException {
        String endpoint = requestData.getEndpointUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(requestData.getMethod());
            if ("POST".equals(requestData.getMethod())) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
                connection.getOutputStream().close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("ECP " + requestData.getMethod() + " " + endpoint + " answered " + code);
            }
            byte[] body = readAll(connection.getInputStream());
            Object data = parser != null ? parser.parse(body) : new String(body, StandardCharsets.UTF_8);
            return new JakuResponse(code, data);
        } finally {
            connection.disconnect();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
