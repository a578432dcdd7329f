package com.welnoren.remoteall.utils.remoteutils.firetv;

/**
 * Fire TV keys as adb shell commands (Android key codes through "input keyevent").
 */
public enum FireTVButtonKeyEvent {
    UP("input keyevent 19"),
    DOWN("input keyevent 20"),
    LEFT("input keyevent 21"),
    RIGHT("input keyevent 22"),
    OK("input keyevent 23"),
    BACK("input keyevent 4"),
    HOME("input keyevent 3"),
    MENU("input keyevent 82"),
    PLAYPAUSE("input keyevent 85"),
    REWIND("input keyevent 89"),
    FASTFORWARD("input keyevent 90");

    private final String value;

    FireTVButtonKeyEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
