// Stand-in for the jaku Roku ECP client library (not served): the ECP key names the audio
// service sends.
package jaku.core;

public enum KeypressKeyValues {
    PLAY("Play");

    private final String value;

    KeypressKeyValues(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
