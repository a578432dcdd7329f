// Stand-in for the jaku Roku ECP client library (not served): POST /keypress/<key>. The key is
// percent-encoded as a path segment; an escape already in it ("%20") is kept as it is.
package com.jaku.request;

import com.jaku.core.JakuRequestData;

import java.nio.charset.StandardCharsets;

public class KeypressRequest extends JakuRequestData {
    public final String key;

    public KeypressRequest(String url, String key) {
        super(url);
        this.key = key;
    }

    @Override
    public String getPath() {
        return "/keypress/" + encodeSegment(key);
    }

    static String encodeSegment(String s) {
        StringBuilder sb = new StringBuilder();
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xff;
            boolean escape = b == '%' && i + 2 < bytes.length && isHex(bytes[i + 1]) && isHex(bytes[i + 2]);
            if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
                    || b == '-' || b == '_' || b == '.' || b == '~' || escape) {
                sb.append((char) b);
            } else {
                sb.append('%').append(Character.toUpperCase(Character.forDigit(b >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
            }
        }
        return sb.toString();
    }

    private static boolean isHex(byte b) {
        return Character.digit(b, 16) >= 0;
    }
}
