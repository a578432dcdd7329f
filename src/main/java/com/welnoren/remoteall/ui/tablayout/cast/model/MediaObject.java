/*
 * Mutable holder for one media entry: name, title, path, numeric id, duration and album name, kept
 * in public fields with some getters and setters beside them.
 */
package com.welnoren.remoteall.ui.tablayout.cast.model;

public class MediaObject {
    public String mediaName;
    public String title;
    public String mediaPath;
    public int id;
    public long duration;
    public String albumName;

    /**
     * Leaves every field at its default, null strings and 0 for id and duration, so callers fill
     * them afterwards.
     */
    public MediaObject() {
    }

    /**
     * id, duration and albumName stay at their defaults, 0, 0 and null.
     */
    public MediaObject(String title, String mediaName, String mediaPath) {
        this.title = title;
        this.mediaName = mediaName;
        this.mediaPath = mediaPath;
    }

    /**
     * Only id and albumName are left unset here.
     */
    public MediaObject(String title, String mediaName, String mediaPath, long duration) {
        this.title = title;
        this.mediaName = mediaName;
        this.mediaPath = mediaPath;
        this.duration = duration;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public int getId() {
        return id;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }
}
