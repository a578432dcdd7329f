/*
 * Gson maps the JSON fields appId, name, app_type and icon of one app entry onto read-only
 * getters. Absent fields stay null, or 0 for appType.
 */
package com.welnoren.remoteall.utils.remoteutils.samsung;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One installed app of the TV, as listed in the reply to ed.installedApp.get.
 */
@Keep
public class Channels {

    @SerializedName(value = "appId")
    private String appId;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "app_type")
    private int appType;

    @SerializedName(value = "icon")
    private String icon;

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }

    public int getAppType() {
        return appType;
    }

    public String getIcon() {
        return icon;
    }
}
