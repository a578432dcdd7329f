// Stand-in for the jaku Roku ECP client library (not served): the answer to one ECP-2 request.
package jaku.websocket.core;

import org.json.JSONObject;

public class JakuWebSocketResponse {
    public final JSONObject message;
    public final Object responseData;

    public JakuWebSocketResponse(JSONObject message, Object responseData) {
        this.message = message;
        this.responseData = responseData;
    }

    public Object getResponseData() {
        return responseData;
    }
}
