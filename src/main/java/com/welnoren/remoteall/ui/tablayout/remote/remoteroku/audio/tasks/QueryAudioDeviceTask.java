/*
 * Asks the Roku device over the given WebSocketConnection for its audio setup and copies the
 * reported values into the shared RokuDeviceAudio object. call never throws: the AudioDevice or
 * any exception comes back wrapped in a QueryAudioDeviceTask$Result, and the sent request stays in
 * the request field.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.tasks;

import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.network.RokuDeviceAudio;

import jaku.websocket.WebSocketConnection;
import jaku.websocket.core.JakuWebSocketRequest;
import jaku.websocket.model.AudioDevice;
import jaku.websocket.request.QueryAudioDeviceRequest;

import java.util.concurrent.Callable;

public class QueryAudioDeviceTask implements Callable<QueryAudioDeviceTask$Result> {

    public String url;
    public RokuDeviceAudio rokuDeviceAudio;
    public WebSocketConnection connection;
    public JakuWebSocketRequest request;

    public QueryAudioDeviceTask(String url, RokuDeviceAudio rokuDeviceAudio, WebSocketConnection connection) {
        this.url = url;
        this.rokuDeviceAudio = rokuDeviceAudio;
        this.connection = connection;
    }

    @Override
    public QueryAudioDeviceTask$Result call() {
        try {
            // AudioDevice.class is given as the expected response type, matching the cast on the
            // next line.
            request = new JakuWebSocketRequest(new QueryAudioDeviceRequest(), AudioDevice.class);
            AudioDevice audioDevice = (AudioDevice) connection.send(request).getResponseData();
            // What the device reports replaces the defaults; values it leaves out stay as they are.
            if (audioDevice.rtcpPort > 0) rokuDeviceAudio.rtcpPort = audioDevice.rtcpPort;
            // A bufferDelay of 0 or below counts as not reported, so 0 leaves currentBufferDelay
            // as it was.
            if (audioDevice.bufferDelay > 0) rokuDeviceAudio.currentBufferDelay = audioDevice.bufferDelay;
            if (audioDevice.rtpAddress != null) rokuDeviceAudio.activeRtpAddress = audioDevice.rtpAddress;
            if (audioDevice.destination != null) rokuDeviceAudio.destination = audioDevice.destination;
            return new QueryAudioDeviceTask$Result(this, audioDevice);
        } catch (Exception e) {
            e.printStackTrace();
            return new QueryAudioDeviceTask$Result(this, e);
        }
    }
}
