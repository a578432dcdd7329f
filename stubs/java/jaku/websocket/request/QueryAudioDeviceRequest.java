// Stand-in for the jaku Roku ECP client library (not served): ECP-2 "query-audio-device".
package jaku.websocket.request;

import jaku.websocket.core.JakuWebSocketRequestData;

public class QueryAudioDeviceRequest extends JakuWebSocketRequestData {
    public QueryAudioDeviceRequest() {
        super("query-audio-device");
    }
}
