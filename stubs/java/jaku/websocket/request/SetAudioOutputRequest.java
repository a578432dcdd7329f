// Stand-in for the jaku Roku ECP client library (not served): ECP-2 "set-audio-output" with
// param-audio-output = "<phone ip>:<rtp port>:<payload type>:<frame samples>:0:10".
package jaku.websocket.request;

import jaku.websocket.core.JakuWebSocketRequestData;

public class SetAudioOutputRequest extends JakuWebSocketRequestData {
    public SetAudioOutputRequest(String audioOutput) {
        super("set-audio-output");
        params.put("audio-output", audioOutput);
    }
}
