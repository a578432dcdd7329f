// Stand-in for the jaku Roku ECP client library (not served): a Roku known by its host (the ECP
// base URL, "http://<ip>:8060").
package jaku.model;

public class Device {
    public String host;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
