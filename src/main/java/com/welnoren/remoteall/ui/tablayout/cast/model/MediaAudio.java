/*
 * Plain data holder for one song; each of the four fields is public and also has a getter and
 * setter.
 */
package com.welnoren.remoteall.ui.tablayout.cast.model;

/**
 * One audio file from the phone's media store: title, album, artist and file path.
 */
public class MediaAudio {
    public String songTitle;
    public String songAlbum;
    public String songArtist;
    public String songPath;

    /**
     * Leaves every field null; callers fill them through the setters or the public fields.
     */
    public MediaAudio() {
    }

    public String getSongTitle() {
        return songTitle;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    public String getSongAlbum() {
        return songAlbum;
    }

    public void setSongAlbum(String songAlbum) {
        this.songAlbum = songAlbum;
    }

    public String getSongArtist() {
        return songArtist;
    }

    public void setSongArtist(String songArtist) {
        this.songArtist = songArtist;
    }

    public String getSongPath() {
        return songPath;
    }

    public void setSongPath(String songPath) {
        this.songPath = songPath;
    }
}
