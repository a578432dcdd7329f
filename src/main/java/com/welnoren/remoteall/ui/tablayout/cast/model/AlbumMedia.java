/*
 * Plain data holder for one album; both constructors leave albumPhotos non-null, so callers can
 * add photos to a new album without a null check.
 */
package com.welnoren.remoteall.ui.tablayout.cast.model;

import java.util.ArrayList;

/**
 * A photo album (one media folder): its id, name, cover image and the photos it holds.
 */
public class AlbumMedia {
    public int id;
    public String name;
    public String coverUri;
    public ArrayList<MediaObject> albumPhotos;

    public AlbumMedia() {
        this.albumPhotos = new ArrayList<>();
    }

    public AlbumMedia(int id, String name, String coverUri, ArrayList<MediaObject> albumPhotos) {
        this.id = id;
        this.name = name;
        this.coverUri = coverUri;
        // A null list becomes an empty one; a given list is kept by reference, so the caller and
        // this album share it.
        this.albumPhotos = albumPhotos != null ? albumPhotos : new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    /**
     * Returns the held list itself, so adding to it changes the album.
     */
    public ArrayList<MediaObject> getAlbumPhotos() {
        return albumPhotos;
    }
}
