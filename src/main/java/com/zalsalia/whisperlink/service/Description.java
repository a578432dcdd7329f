package com.zalsalia.whisperlink.service;

import java.io.Serializable;

/**
 * Describes a WhisperLink service: its service id (sid) and its access level, flags and security,
 * each a bit field of AccessLevel, Flags and Security values.
 */
public class Description implements Serializable {
    public String sid;
    public String friendlyName;
    public int accessLevel;
    public int flags;
    public int security;

    public Description() {
    }

    public Description(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public int getAccessLevel() {
        return accessLevel;
    }

    public int getFlags() {
        return flags;
    }

    public int getSecurity() {
        return security;
    }

    @Override
    public String toString() {
        return "Description(sid:" + sid + ", accessLevel:" + accessLevel + ", flags:" + flags
                + ", security:" + security + ")";
    }
}
