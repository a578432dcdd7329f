// Stand-in for the jaku Roku ECP client library (not served): the audio settings a Roku reports
// for "query-audio-device" (content-data, a JSON object or its base64 text).
package jaku.websocket.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AudioDevice {
    public String destination;
    public String clientVersions;
    public int volume;
    public boolean muted;
    public final List<String> allDestinations = new ArrayList<>();
    public String rtpAddress;
    public int remoteAudioVersion;
    public int bufferDelay;
    public int rtcpPort;

    public AudioDevice(JSONObject json) {
        destination = json.optString("destination", null);
        clientVersions = json.optString("client-versions", null);
        volume = json.optInt("volume", -1);
        muted = json.optBoolean("muted", false);
        JSONArray all = json.optJSONArray("all-destinations");
        if (all != null) {
            for (int i = 0; i < all.length(); i++) {
                allDestinations.add(all.optString(i));
            }
        } else if (json.has("all-destinations")) {
            for (String d : json.optString("all-destinations").split(",")) {
                if (!d.trim().isEmpty()) {
                    allDestinations.add(d.trim());
                }
            }
        }
        rtpAddress = json.optString("rtp-address", null);
        remoteAudioVersion = json.optInt("remote-audio-version", 0);
        bufferDelay = json.optInt("buffer-delay", 0);
        rtcpPort = json.optInt("rtcp-port", 0);
    }
}
