// Stand-in for the jaku Roku ECP client library (not served): one app of the /query/apps list.
package com.jaku.model;

public class Channel {
    public String id;
    public String title;
    public String type;
    public String version;

    public Channel(String id, String title, String type, String version) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.version = version;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return id + ":" + title;
    }
}
