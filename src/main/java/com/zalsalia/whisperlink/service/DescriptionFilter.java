package com.zalsalia.whisperlink.service;

import java.io.Serializable;

/**
 * Narrows a registrar device query to the devices that offer the service with this sid; a null
 * sid matches every service.
 */
public class DescriptionFilter implements Serializable {
    public String sid;

    public DescriptionFilter() {
    }

    public DescriptionFilter(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public boolean matches(Description description) {
        return sid == null || (description != null && sid.equals(description.getSid()));
    }
}
