package com.welnoren.remoteall.model;

/**
 * The data fields of one push message. Any field may be null when the push leaves it out.
 */
public class DataNotification {
    private String title;
    private String type;
    private String message;
    private String linkImage;
    private String linkStore;

    public DataNotification(String title, String type, String message, String linkImage, String linkStore) {
        this.title = title;
        this.type = type;
        this.message = message;
        this.linkImage = linkImage;
        this.linkStore = linkStore;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public String getLinkStore() {
        return linkStore;
    }
}
