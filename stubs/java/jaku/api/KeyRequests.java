// Stand-in for the jaku Roku ECP client library (not served): POST /keyup/<key> to the device
// base URL given.
package jaku.api;

import jaku.core.KeypressKeyValues;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class KeyRequests {
    private KeyRequests() {
    }

    public static void keyupRequest(String url, KeypressKeyValues key) throws Exception {
        String base = url == null ? "" : url;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/keyup/" + key.getValue()).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(0);
            connection.getOutputStream().close();
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("ECP keyup " + key.getValue() + " answered " + code);
            }
        } finally {
            connection.disconnect();
        }
    }
}
