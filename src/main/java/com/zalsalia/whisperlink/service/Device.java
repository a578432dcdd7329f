/*
 * Holds a device's uuid, display name and a lazily created map of routes keyed by channel id.
 * Identity rests on the uuid alone. equals and hashCode ignore name and routes, so two objects
 * with the same uuid match in sets and maps even when their routes differ.
 */
package com.zalsalia.whisperlink.service;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A WhisperLink device: its unique id, its name for people, and the routes that reach it, keyed
 * by communication channel id (for example "inet").
 */
public class Device implements Serializable {
    public String uuid;
    public String friendlyName;
    public Map<String, Route> routes;

    public Device() {
    }

    public Device(String uuid, String friendlyName) {
        this.uuid = uuid;
        this.friendlyName = friendlyName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public Map<String, Route> getRoutes() {
        return routes;
    }

    /**
     * Treats a missing map as empty, so callers can count routes without a null check.
     */
    public int getRoutesSize() {
        return routes == null ? 0 : routes.size();
    }

    /**
     * Creates the map on the first put. A later put for the same channel replaces the earlier
     * route.
     */
    public void putToRoutes(String channel, Route route) {
        if (routes == null) {
            routes = new HashMap<>();
        }
        routes.put(channel, route);
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof Device)) {
            return false;
        }
        String otherUuid = ((Device) that).uuid;
        // Two devices with null uuids count as equal, which agrees with hashCode giving 0 for
        // both.
        return uuid == null ? otherUuid == null : uuid.equals(otherUuid);
    }

    @Override
    public int hashCode() {
        return uuid == null ? 0 : uuid.hashCode();
    }

    @Override
    public String toString() {
        return "Device(uuid:" + uuid + ", friendlyName:" + friendlyName + ", routes:" + routes + ")";
    }
}
