// Stand-in for the jaku Roku ECP client library (not served): the answer of one ECP request.
package com.jaku.core;

public class JakuResponse {
    public final int statusCode;
    public final Object responseData;

    public JakuResponse(int statusCode, Object responseData) {
        this.statusCode = statusCode;
        this.responseData = responseData;
    }

    public Object getResponseData() {
        return responseData;
    }
}
