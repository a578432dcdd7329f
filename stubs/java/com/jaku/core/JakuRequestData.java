// Stand-in for the jaku Roku ECP client library (not served): the data of one ECP request,
// i.e. the device's base URL ("http://<ip>:8060"), the path and the HTTP method.
package com.jaku.core;

public abstract class JakuRequestData {
    public final String url;

    protected JakuRequestData(String url) {
        this.url = url;
    }

    public abstract String getPath();

    public String getMethod() {
        return "POST";
    }

    public String getEndpointUrl() {
        String base = url == null ? "" : url;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + getPath();
    }
}
