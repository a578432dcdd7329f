/*
 * Holds mutable audio settings with preset defaults. A caller passes it to
 * Device.queryDeviceAudio, which hands it to QueryAudioDeviceTask, and its fields are read and
 * written directly because they are public.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RokuDeviceAudio {
    public String destination = "datagram";
    public String clientVersionsListStr = "30303032";
    public int volume = 20;
    public boolean muted = false;
    public final List<String> allDestinations = new ArrayList<>();
    public String activeRtpAddress = "192.168.89.231";
    public int remote_audio_version = 1;
    public int currentBufferDelay = 500000;
    public int rtcpPort = 5150;

    public final HashMap<String,Integer> mapDestinationToVolume = new HashMap<>();
}
