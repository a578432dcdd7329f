/*
 * Holds an activity name, a display name, a package name and an int img for one channel entry, all
 * set by the constructor; the fields are public, so getters and direct access read the same
 * values.
 */
package com.welnoren.remoteall.utils.remoteutils.firetv;

public class ChannelFireTVDto {
    public String activityName;
    public String name;
    public String packageName;
    public int img;

    public String getActivityName() {
        return activityName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getImg() {
        return img;
    }

    public ChannelFireTVDto(String activityName, String name, String packageName, int img) {
        this.activityName = activityName;
        this.name = name;
        this.packageName = packageName;
        this.img = img;
    }
}
