// Stand-in for the jaku Roku ECP client library (not served): an ECP-2 request with the type its
// "content-data" answer is read into (null: the answer is only checked).
package jaku.websocket.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class JakuWebSocketRequest {
    public final JakuWebSocketRequestData request;
    public final Class<?> responseType;

    public JakuWebSocketRequest(JakuWebSocketRequestData request, Class<?> responseType) {
        this.request = request;
        this.responseType = responseType;
    }

    public JSONObject toJson(String requestId) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("request", request.name);
        json.put("request-id", requestId);
        for (Map.Entry<String, String> e : request.params.entrySet()) {
            json.put("param-" + e.getKey(), e.getValue());
        }
        return json;
    }
}
