package com.welnoren.remoteall.model;

/**
 * One image search result: its name, the full-size image URL and the thumbnail URL.
 */
public class ImageOnlineModel {
    public String imageName;
    public String imageURL;
    public String thumbURL;

    public ImageOnlineModel() {
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getThumbURL() {
        return thumbURL;
    }

    public void setThumbURL(String thumbURL) {
        this.thumbURL = thumbURL;
    }
}
