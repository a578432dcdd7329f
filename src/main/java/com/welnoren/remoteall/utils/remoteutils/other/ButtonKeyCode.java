/*
 * Each constant carries a fixed key-name string, read through getValue. The constant name often
 * differs from that string, so callers must send getValue() and not name(). For example, BACK
 * yields "KEY_RETURN" and VOLUME_UP yields "KEY_VOLUP".
 */
package com.welnoren.remoteall.utils.remoteutils.other;

/**
 * Samsung Tizen remote key names, sent as DataOfCmd of an ms.remote.control Click.
 */
public enum ButtonKeyCode {
    POWER("KEY_POWER"),
    HOME("KEY_HOME"),
    BACK("KEY_RETURN"),
    ENTER("KEY_ENTER"),
    EXIT("KEY_EXIT"),
    DPAD_UP("KEY_UP"),
    DPAD_DOWN("KEY_DOWN"),
    DPAD_LEFT("KEY_LEFT"),
    DPAD_RIGHT("KEY_RIGHT"),
    VOLUME_UP("KEY_VOLUP"),
    VOLUME_DOWN("KEY_VOLDOWN"),
    VOLUME_MUTE("KEY_MUTE"),
    CHANNEL_UP("KEY_CHUP"),
    CHANNEL_DOWN("KEY_CHDOWN"),
    KEY_CH_LIST("KEY_CH_LIST"),
    KEY_INFO("KEY_INFO"),
    KEY_MENU("KEY_MENU"),
    KEY_SOURCE("KEY_SOURCE"),
    APP_LIST("KEY_APP_LIST"),
    MEDIA_RECORD("KEY_REC"),
    PROG_RED("KEY_RED"),
    PROG_GREEN("KEY_GREEN"),
    PROG_YELLOW("KEY_YELLOW"),
    /**
     * The blue button's key name is KEY_CYAN, not KEY_BLUE.
     */
    PROG_BLUE("KEY_CYAN"),
    KEYCODE_0("KEY_0"),
    KEYCODE_1("KEY_1"),
    KEYCODE_2("KEY_2"),
    KEYCODE_3("KEY_3"),
    KEYCODE_4("KEY_4"),
    KEYCODE_5("KEY_5"),
    KEYCODE_6("KEY_6"),
    KEYCODE_7("KEY_7"),
    KEYCODE_8("KEY_8"),
    KEYCODE_9("KEY_9");

    private final String value;

    ButtonKeyCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
