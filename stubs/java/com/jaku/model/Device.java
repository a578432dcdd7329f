// Stand-in for the jaku Roku ECP client library (not served): a Roku, known by its host (the ECP
// base URL). Two devices with the same host are equal.
package com.jaku.model;

public class Device {
    public String host;

    public Device() {
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Device)) {
            return false;
        }
        String other = ((Device) o).host;
        return host == null ? other == null : host.equals(other);
    }

    @Override
    public int hashCode() {
        return host == null ? 0 : host.hashCode();
    }

    @Override
    public String toString() {
        return "Device{host=" + host + "}";
    }
}
