package com.welnoren.remoteall.ui.dialog.language;

/**
 * A language the user can pick: its shown name and the locale key saved for it ("" is the default
 * language).
 */
public class ObjectLanguage {
    private final String name;
    private final String key;

    public ObjectLanguage(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
