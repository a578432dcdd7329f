// Stand-in for the jaku Roku ECP client library (not served): the ECP key names the app sends.
package com.jaku.core;

public enum KeypressKeyValues {
    UP("Up"),
    DOWN("Down"),
    LEFT("Left"),
    RIGHT("Right"),
    SELECT("Select"),
    HOME("Home"),
    BACK("Back"),
    PLAY("Play"),
    REV("Rev"),
    FWD("Fwd"),
    INTANT_REPLAY("InstantReplay"),
    INFO("Info"),
    VOLUME_UP("VolumeUp"),
    VOLUME_DOWN("VolumeDown"),
    VOLUME_MUTE("VolumeMute"),
    FIND_REMOTE("FindRemote"),
    LIT_("Lit_");

    private final String value;

    KeypressKeyValues(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
