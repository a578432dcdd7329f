/*
 * Maps each button of a Bravia remote to the fixed IRCC code string sent for it. A caller picks a
 * constant and reads getValue() to fill the IRCCCode element. The codes are written out in full in
 * the constants and are never built or changed at run time.
 */
package com.welnoren.remoteall.utils.remoteutils.sony;

/**
 * IRCC codes of a Sony Bravia remote, sent in the IRCCCode element of X_SendIRCC.
 */
public enum SonyButtonKeyCode {
    Power("AAAAAQAAAAEAAAAVAw=="),
    Input("AAAAAQAAAAEAAAAlAw=="),
    SyncMenu("AAAAAgAAABoAAABYAw=="),
    Num1("AAAAAQAAAAEAAAAAAw=="),
    Num2("AAAAAQAAAAEAAAABAw=="),
    Num3("AAAAAQAAAAEAAAACAw=="),
    Num4("AAAAAQAAAAEAAAADAw=="),
    Num5("AAAAAQAAAAEAAAAEAw=="),
    Num6("AAAAAQAAAAEAAAAFAw=="),
    Num7("AAAAAQAAAAEAAAAGAw=="),
    Num8("AAAAAQAAAAEAAAAHAw=="),
    Num9("AAAAAQAAAAEAAAAIAw=="),
    Num0("AAAAAQAAAAEAAAAJAw=="),
    Dot("AAAAAgAAAJcAAAAdAw=="),
    Red("AAAAAgAAAJcAAAAlAw=="),
    Green("AAAAAgAAAJcAAAAmAw=="),
    Yellow("AAAAAgAAAJcAAAAnAw=="),
    Blue("AAAAAgAAAJcAAAAkAw=="),
    Up("AAAAAQAAAAEAAAB0Aw=="),
    Down("AAAAAQAAAAEAAAB1Aw=="),
    Right("AAAAAQAAAAEAAAAzAw=="),
    Left("AAAAAQAAAAEAAAA0Aw=="),
    Confirm("AAAAAQAAAAEAAABlAw=="),
    Help("AAAAAgAAAMQAAABNAw=="),
    Options("AAAAAgAAAJcAAAA2Aw=="),
    Back("AAAAAgAAAJcAAAAjAw=="),
    Home("AAAAAQAAAAEAAABgAw=="),
    VolumeUp("AAAAAQAAAAEAAAASAw=="),
    VolumeDown("AAAAAQAAAAEAAAATAw=="),
    Mute("AAAAAQAAAAEAAAAUAw=="),
    Audio("AAAAAQAAAAEAAAAXAw=="),
    ChannelUp("AAAAAQAAAAEAAAAQAw=="),
    ChannelDown("AAAAAQAAAAEAAAARAw=="),
    Play("AAAAAgAAAJcAAAAaAw=="),
    Pause("AAAAAgAAAJcAAAAZAw=="),
    Stop("AAAAAgAAAJcAAAAYAw=="),
    Next("AAAAAgAAAJcAAAA9Aw=="),
    Prev("AAAAAgAAAJcAAAA8Aw==");

    /**
     * Set once by the constructor and returned unchanged, so a wrong string here reaches the TV
     * exactly as written.
     */
    private final String value;

    SonyButtonKeyCode(String value) {
        this.value = value;
    }

    /**
     * Returns the code as stored, ready to be used as the IRCCCode text without further encoding.
     */
    public String getValue() {
        return value;
    }
}
