package com.connectsdk.util;

/**
 * Receives the outcome of a RequestTask on the main thread: requestResult on success,
 * onErrorResponse when the request failed (result.mException is set).
 */
public interface RequestCallback {
    void requestResult(RokuRequestTypes requestType, RequestTask.Result result);

    void onErrorResponse(RequestTask.Result result);
}
