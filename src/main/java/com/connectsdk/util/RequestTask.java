package com.connectsdk.util;

import android.os.AsyncTask;

import com.jaku.core.JakuRequest;

/**
 * Sends one Roku ECP request off the main thread and reports it to the callback on the main
 * thread. Each execute call names the request type; the first one given is reported back.
 */
public class RequestTask extends AsyncTask<RokuRequestTypes, Void, RequestTask.Result> {

    public final JakuRequest request;
    public final RequestCallback callback;
    public RokuRequestTypes requestType;

    public RequestTask(JakuRequest request, RequestCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected Result doInBackground(RokuRequestTypes... types) {
        requestType = types != null && types.length > 0 ? types[0] : null;
        try {
            return new Result(request.send().getResponseData());
        } catch (Exception e) {
            return new Result(e);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        if (callback == null) {
            return;
        }
        if (result.mException != null) {
            callback.onErrorResponse(result);
        } else {
            callback.requestResult(requestType, result);
        }
    }

    /**
     * Exactly one of mResultValue or mException is set, by the constructor used.
     */
    public static class Result {
        public Object mResultValue;
        public Exception mException;

        public Result(Object resultValue) {
            mResultValue = resultValue;
        }

        public Result(Exception exception) {
            mException = exception;
        }
    }
}
