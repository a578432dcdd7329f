/*
 * Holds one intro page's data: a drawable resource id used as the page background and two strings
 * that IntroAdapter and IntroActivity show as the title and description.
 */
package com.welnoren.remoteall.ui.intro;

public class IntroDto {
    public int image;
    public String description1;
    public String description2;

    public int getImage() {
        return image;
    }

    public String getDescription1() {
        return description1;
    }

    public String getDescription2() {
        return description2;
    }

    public IntroDto(int image, String description1, String description2) {
        this.image = image;
        this.description1 = description1;
        this.description2 = description2;
    }
}
