/*
 * Talks to the TV's HTTP API through one shared instance. accessControlWithPIN posts an
 * actRegister JSON-RPC call and stores the cookie from a 200 reply. remoteButton, getApps and
 * launchApp resolve the TV address, attach that cookie and post through send. send wraps a Volley
 * StringRequest and folds success and HTTP errors alike into one Result with status, body and
 * headers.
 */
package com.welnoren.remoteall.utils.remoteutils.sony;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnoren.remoteall.RemoteAllApplication;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Talks to a Sony Bravia TV over its HTTP API: PIN registration on /sony/accessControl (the auth
 * cookie it yields is kept per TV), remote keys as IRCC codes on /sony/IRCC, and the app list and
 * launch on /sony/appControl. Requests go through the app's Volley queue.
 */
public class RemoteSonyManager {

    public interface NetworkListener {
        void onFailedToConnect();

        void onDeviceRegistrationCompleted(boolean isCompleted);

        void onDevicePincodeGenerated(boolean isCompleted);
    }

    public interface CommandListener {
        void onCommandSucceeded();

        void onUnauthorizedError();
    }

    /**
     * Stands for this phone in the client id the TV registers; it is never an address requests
     * go to.
     */
    public static final String TEST_IP = "127.0.0.1";
    public static final String TAG = "RemoteSony";
    public static final String PREFS = "sony_remote";
    public static final String KEY_COOKIE = "cookie_";
    public static final String CLIENT_NAME = "RemoteAll";
    /**
     * Each request gets 8 s and no retry; see send.
     */
    public static final int TIMEOUT_MS = 8000;

    /**
     * Created lazily by getInstance; tvIp and clientIp are shared by every caller.
     */
    public static RemoteSonyManager instance;

    /**
     * The TV's HTTP port; the API lives on 80.
     */
    public int port = 80;
    /**
     * Set only by accessControlWithPIN; getTvIp falls back to it when no connected device has an
     * address.
     */
    public String tvIp;
    /**
     * Replaced by any non-null clientIp passed to accessControlWithPIN, and that value persists
     * for later calls.
     */
    public String clientIp = TEST_IP;

    public static synchronized RemoteSonyManager getInstance() {
        if (instance == null) {
            instance = new RemoteSonyManager();
        }
        return instance;
    }

    public String getTvIp() {
        // The connected device's address wins over tvIp, so commands follow whichever device is
        // connected now.
        ConnectableDevice device = TVConnectController.getInstance().getConnectableDevice();
        if (device != null && device.getIpAddress() != null) {
            return device.getIpAddress();
        }
        return tvIp;
    }

    public String url(String ip, String path) {
        int port = getPort();
        return "http://" + ip + (port == 80 ? "" : ":" + port) + path;
    }

    /**
     * The port of the connected TV's "Sony" service as discovery reports it, else port.
     */
    public int getPort() {
        ConnectableDevice device = TVConnectController.getInstance().getConnectableDevice();
        DeviceService service = device == null ? null : device.getServiceByName("Sony");
        // Falls back to the port field when the device, service or description is missing, or when
        // the reported port is 0 or less.
        if (service != null && service.getServiceDescription() != null && service.getServiceDescription().getPort() > 0) {
            return service.getServiceDescription().getPort();
        }
        return port;
    }

    public SharedPreferences prefs(Context context) {
        // A null context falls back to the application instance, so callers may pass null.
        Context ctx = context != null ? context.getApplicationContext() : RemoteAllApplication.getInstance();
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getCookie(Context context, String ip) {
        // The key is "cookie_" plus the ip; a null ip yields no cookie without reading
        // preferences.
        return ip == null ? null : prefs(context).getString(KEY_COOKIE + ip, null);
    }

    public String clientId() {
        return CLIENT_NAME + ":" + clientIp;
    }

    /**
     * Registers this phone with the TV. Without a PIN the TV answers 401 and shows a PIN, which is
     * reported as onDevicePincodeGenerated; the same call with that PIN yields the auth cookie,
     * which is kept. A refused PIN or an unreachable TV is onFailedToConnect.
     */
    public void accessControlWithPIN(Context context, String pin, String clientIp, String tvIp, NetworkListener listener) {
        // Stored before sending, so getTvIp's fallback uses it even if this request fails.
        this.tvIp = tvIp;
        if (clientIp != null) {
            this.clientIp = clientIp;
        }
        JsonObject client = new JsonObject();
        client.addProperty("clientid", clientId());
        client.addProperty("nickname", Build.MODEL + " (" + CLIENT_NAME + ")");
        client.addProperty("level", "private");
        JsonObject wol = new JsonObject();
        wol.addProperty("value", "yes");
        wol.addProperty("function", "WOL");
        JsonArray functions = new JsonArray();
        functions.add(wol);
        JsonArray params = new JsonArray();
        params.add(client);
        params.add(functions);
        String body = rpc("actRegister", params, 8).toString();

        Map<String, String> headers = new HashMap<>();
        if (pin != null) {
            // The credentials are an empty user name plus the PIN: PIN 1234 encodes ":1234" as
            // "Basic OjEyMzQ=".
            headers.put("Authorization", "Basic " + Base64.encodeToString((":" + pin).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        } else {
            // Without a PIN, the stored cookie is sent instead of credentials, if one exists.
            String cookie = getCookie(context, tvIp);
            if (cookie != null) headers.put("Cookie", cookie);
        }
        send(url(tvIp, "/sony/accessControl"), body, "application/json; charset=UTF-8", headers, new Result() {
            @Override
            public void onResult(int status, String response, Map<String, String> responseHeaders) {
                if (status == 200) {
                    String cookie = authCookie(responseHeaders);
                    // A 200 with no Set-Cookie still counts as completed; nothing is stored and
                    // any older cookie stays.
                    if (cookie != null) {
                        prefs(context).edit().putString(KEY_COOKIE + tvIp, cookie).apply();
                    }
                    if (listener != null) listener.onDeviceRegistrationCompleted(true);
                } else if (status == 401 && pin == null) {
                    if (listener != null) listener.onDevicePincodeGenerated(true);
                } else {
                    if (listener != null) listener.onFailedToConnect();
                }
            }
        });
    }

    /**
     * Sends one IRCC code with the kept auth cookie. 401/403 mean the TV no longer knows this
     * phone.
     */
    public void remoteButton(Context context, String ircc, CommandListener listener) {
        // With no TV address the only failure callback available is onUnauthorizedError.
        String ip = getTvIp();
        if (ip == null) {
            if (listener != null) listener.onUnauthorizedError();
            return;
        }
        String body = "<?xml version=\"1.0\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body><u:X_SendIRCC xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\">"
                + "<IRCCCode>" + ircc + "</IRCCCode>"
                + "</u:X_SendIRCC></s:Body></s:Envelope>";
        Map<String, String> headers = new HashMap<>();
        // The header value carries its own double quotes around the action URN.
        headers.put("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
        String cookie = getCookie(context, ip);
        if (cookie != null) headers.put("Cookie", cookie);
        send(url(ip, "/sony/IRCC"), body, "text/xml; charset=UTF-8", headers, new Result() {
            @Override
            public void onResult(int status, String response, Map<String, String> responseHeaders) {
                // Any status other than 200, 401 or 403, including 0 for no answer, reaches no
                // callback.
                if (listener == null) return;
                if (status == 200) {
                    listener.onCommandSucceeded();
                } else if (status == 401 || status == 403) {
                    listener.onUnauthorizedError();
                }
            }
        });
    }

    /**
     * Lists the TV's apps (getApplicationList).
     */
    public void getApps(Context context, AppsListener listener) {
        String ip = getTvIp();
        if (ip == null) {
            // The listener is used without a null check, so callers must pass one.
            listener.onError();
            return;
        }
        Map<String, String> headers = new HashMap<>();
        String cookie = getCookie(context, ip);
        if (cookie != null) headers.put("Cookie", cookie);
        // Body: {"method":"getApplicationList","params":[],"id":60,"version":"1.0"}.
        String body = rpc("getApplicationList", new JsonArray(), 60).toString();
        send(url(ip, "/sony/appControl"), body, "application/json; charset=UTF-8", headers, new Result() {
            @Override
            public void onResult(int status, String response, Map<String, String> responseHeaders) {
                ArrayList<TVApp> apps = new ArrayList<>();
                try {
                    // Parsed before the status check. The empty body of a status-0 reply is not an
                    // object, so it throws and ends in onError too.
                    JsonObject json = JsonParser.parseString(response).getAsJsonObject();
                    if (status != 200 || !json.has("result")) {
                        listener.onError();
                        return;
                    }
                    // The apps are the first element of result, an array of objects:
                    // {"result":[[{"title":"…","icon":"…","uri":"…"}]]}. Missing fields become "".
                    for (JsonElement element : json.getAsJsonArray("result").get(0).getAsJsonArray()) {
                        JsonObject app = element.getAsJsonObject();
                        apps.add(new TVApp(string(app, "title"), string(app, "icon"), string(app, "uri")));
                    }
                } catch (Exception e) {
                    listener.onError();
                    return;
                }
                // Reached only when every entry parsed; a single malformed entry gives onError and
                // no list.
                listener.onAppsFetched(apps);
            }
        });
    }

    /**
     * Starts an app on the TV (setActiveApp).
     */
    public void launchApp(Context context, TVApp app, SimpleNetworkListener listener) {
        String ip = getTvIp();
        if (ip == null) {
            listener.onError();
            return;
        }
        Map<String, String> headers = new HashMap<>();
        String cookie = getCookie(context, ip);
        if (cookie != null) headers.put("Cookie", cookie);
        JsonObject uri = new JsonObject();
        uri.addProperty("uri", app.getUri());
        JsonArray params = new JsonArray();
        params.add(uri);
        // Body: {"method":"setActiveApp","params":[{"uri":"<app uri>"}],"id":601,"version":"1.0"}.
        String body = rpc("setActiveApp", params, 601).toString();
        send(url(ip, "/sony/appControl"), body, "application/json; charset=UTF-8", headers, new Result() {
            @Override
            public void onResult(int status, String response, Map<String, String> responseHeaders) {
                // Status 0 means no answer. Any HTTP reply goes to onFinish, which is true only
                // for 200 with no "error" text in the body; a 200 carrying {"error":[…]} gives
                // false.
                if (status == 0) {
                    listener.onError();
                } else {
                    listener.onFinish(status == 200 && !response.contains("\"error\""));
                }
            }
        });
    }

    public static String string(JsonObject object, String name) {
        // A missing or JSON-null field yields "" rather than null.
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    /**
     * The id is a fixed number chosen per call site: 8, 60 or 601.
     */
    public static JsonObject rpc(String method, JsonArray params, int id) {
        JsonObject json = new JsonObject();
        json.addProperty("method", method);
        json.add("params", params);
        json.addProperty("id", id);
        json.addProperty("version", "1.0");
        return json;
    }

    /**
     * Takes "auth=…" out of a Set-Cookie header.
     */
    public static String authCookie(Map<String, String> headers) {
        if (headers == null) return null;
        // Only the first header named Set-Cookie (any case) is used, cut at its first ';'.
        // "auth=abc; Path=/" becomes "auth=abc".
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey()) && header.getValue() != null) {
                String value = header.getValue();
                int end = value.indexOf(';');
                return end < 0 ? value : value.substring(0, end);
            }
        }
        return null;
    }

    public interface Result {
        /**
         * status 0 means no answer at all.
         */
        void onResult(int status, String response, Map<String, String> responseHeaders);
    }

    public void send(String url, String body, String contentType, Map<String, String> headers, Result result) {
        // The null listeners are never used, because deliverResponse and deliverError are
        // overridden to route everything into result.
        StringRequest request = new StringRequest(Request.Method.POST, url, null, null) {
            // Filled in parseNetworkResponse before delivery, so deliverResponse sees the headers
            // of the same reply.
            public Map<String, String> responseHeaders;

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The caller's map is sent as is; an empty map adds no headers.
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return contentType;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Encoded as UTF-8, matching the charset in the content types the callers pass.
                return body.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                responseHeaders = response.headers;
                return super.parseNetworkResponse(response);
            }

            @Override
            public void deliverResponse(String response) {
                // Volley delivers any 2xx reply here, and it is reported as 200 whatever the exact
                // code.
                result.onResult(200, response, responseHeaders);
            }

            @Override
            public void deliverError(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                // No networkResponse means a timeout or no connection; it is reported as status 0
                // with an empty body and null headers.
                if (response == null) {
                    Log.e(TAG, "no answer from " + url, error);
                    result.onResult(0, "", null);
                } else {
                    // HTTP errors keep their status, body text and headers, so callers can tell a
                    // 401 from other failures.
                    result.onResult(response.statusCode, response.data == null ? "" : new String(response.data, StandardCharsets.UTF_8), response.headers);
                }
            }
        };
        // Caching is off, so every POST actually reaches the TV.
        request.setShouldCache(false);
        // 8 s timeout, 0 retries, backoff multiplier 1: each request is tried exactly once.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        // Added to the app-wide Volley queue; Volley delivers the Result on its delivery thread,
        // the main thread by default.
        RemoteAllApplication.getRequestQueue().add(request);
    }
}
