package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

import static org.junit.Assert.assertNull;

import com.jaku.model.Device;

import org.junit.Test;

/** The Roku TVs that private listening knows, looked up by the TV's address. */
public class DeviceManagerTest {
    /** A TV the manager does not hold matches none of the held ones, so no other TV's audio is routed or queried. */
    @Test
    public void unknownTvMatchesNoHeldDevice() {
        Device known = new Device(), other = new Device();
        known.setHost("living-room-tv");
        other.setHost("bedroom-tv");
        DeviceManager devices = new DeviceManager().create(known);
        assertNull(devices.setAsCurrentDevice(other).getCurrentDevice().getHost());
    }
}
