// Stand-in for the jaku Roku ECP client library (not served): one ECP-2 request, its name and
// its "param-*" values.
package jaku.websocket.core;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class JakuWebSocketRequestData {
    public final String name;
    public final Map<String, String> params = new LinkedHashMap<>();

    protected JakuWebSocketRequestData(String name) {
        this.name = name;
    }
}
