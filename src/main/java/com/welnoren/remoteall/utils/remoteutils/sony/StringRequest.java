/*
 * Volley request that decodes the raw response body into a String and passes it to the stored
 * listener on delivery.
 */
package com.welnoren.remoteall.utils.remoteutils.sony;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public abstract class StringRequest extends Request<String> {
    public final Object mLock = new Object();
    @Nullable
    public Listener<String> mListener;

    public StringRequest(int method, String url, Listener<String> listener, @Nullable ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    public void deliverResponse(String response) {
        Listener<String> listener;
        // Copies mListener into a local under mLock, then calls it outside the lock; a null
        // listener means the response is dropped.
        synchronized (mLock) {
            listener = mListener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response headers, and cache headers are parsed so Volley
            // can cache the result.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default instead of failing
            // the request.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
