package com.welnoren.remoteall.utils.remoteutils.sony;

/**
 * One app of the TV's getApplicationList: title, icon URL and the uri setActiveApp launches.
 */
public class TVApp {
    public String name;
    public String icon;
    public String uri;

    public TVApp(String name, String icon, String uri) {
        this.name = name;
        this.icon = icon;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUri() {
        return uri;
    }
}
