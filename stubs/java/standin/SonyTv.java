// Stand-in for a Sony Bravia TV's HTTP API, bound to 127.0.0.1 (port 80, or the one given):
// /sony/accessControl (actRegister) answers 401 and shows a new PIN (logged "pin NNNN") unless the
// request carries the PIN as Basic auth (":"+PIN) or a valid auth cookie; a right PIN yields
// Set-Cookie auth=…, a wrong one 401. /sony/IRCC logs "ircc <code>" when the cookie is valid, else
// 403. /sony/appControl answers getApplicationList from its app list and logs setActiveApp as
// "launch <uri>".
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fi.iki.elonen.NanoHTTPD;

public class SonyTv extends NanoHTTPD {
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** The apps getApplicationList lists: {title, uri}. */
    public final List<String[]> apps = new CopyOnWriteArrayList<>();
    /** The PIN shown on screen, null when none is shown. */
    public volatile String pin;
    public volatile String cookie;
    private final Random random = new Random();

    public SonyTv(int port) {
        super("127.0.0.1", port);
        // The app list starts with these two fixed entries, not the apps installed on a real
        // Bravia; tests can add or remove entries through the public list.
        apps.add(new String[]{"Netflix", "com.sony.dtv.com.netflix.ninja"});
        apps.add(new String[]{"YouTube", "com.sony.dtv.com.google.android.youtube.tv"});
    }

    public SonyTv() {
        this(80);
    }

    @Override
    public void start() throws java.io.IOException {
        start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
    }

    /** The IRCC codes received, in order. */
    public List<String> irccCodes() {
        List<String> codes = new CopyOnWriteArrayList<>();
        for (String entry : log) {
            if (entry.startsWith("ircc ")) codes.add(entry.substring(5));
        }
        return codes;
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        try {
            session.parseBody(files);
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "");
        }
        String body = files.containsKey("postData") ? files.get("postData") : "";
        String uri = session.getUri();
        boolean authorized = cookie != null && String.valueOf(session.getHeaders().get("cookie")).contains(cookie);
        try {
            switch (uri) {
                case "/sony/accessControl":
                    return accessControl(session.getHeaders().get("authorization"), authorized, body);
                case "/sony/IRCC":
                    if (!authorized) {
                        log.add("ircc refused");
                        return json(Response.Status.FORBIDDEN, "{\"error\":[403,\"Forbidden\"]}");
                    }
                    Matcher m = Pattern.compile("<IRCCCode>(.*?)</IRCCCode>").matcher(body);
                    if (!m.find()) {
                        return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/xml", "");
                    }
                    log.add("ircc " + m.group(1));
                    return newFixedLengthResponse(Response.Status.OK, "text/xml", "<s:Envelope/>");
                case "/sony/appControl":
                    return appControl(new JSONObject(body));
                default:
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "");
            }
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
        }
    }

    private Response accessControl(String authorization, boolean authorized, String body) throws Exception {
        JSONObject json = new JSONObject(body);
        if (!"actRegister".equals(json.optString("method"))) {
            return json(Response.Status.OK, "{\"error\":[12,\"No Such Method\"],\"id\":" + json.optInt("id") + "}");
        }
        String given = null;
        if (authorization != null && authorization.startsWith("Basic ")) {
            String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            given = decoded.substring(decoded.indexOf(':') + 1);
        }
        if (given != null && given.equals(pin) || given == null && authorized) {
            pin = null;
            if (cookie == null) cookie = "auth=" + Long.toHexString(random.nextLong());
            log.add("registered " + json.getJSONArray("params").getJSONObject(0).optString("clientid"));
            Response r = json(Response.Status.OK, "{\"result\":[],\"id\":" + json.optInt("id") + "}");
            r.addHeader("Set-Cookie", cookie + "; Path=/sony/; Max-Age=1209600");
            return r;
        }
        if (given != null) {
            log.add("wrong pin " + given);
        } else {
            pin = String.format("%04d", random.nextInt(10000));
            log.add("pin " + pin);
        }
        return json(Response.Status.UNAUTHORIZED, "{\"error\":[401,\"Unauthorized\"],\"id\":" + json.optInt("id") + "}");
    }

    private Response appControl(JSONObject json) throws Exception {
        String method = json.optString("method");
        if ("getApplicationList".equals(method)) {
            JSONArray list = new JSONArray();
            for (String[] app : apps) {
                // Each listed app gets an empty icon here, whereas a real Bravia reports an icon
                // URL for its apps.
                list.put(new JSONObject().put("title", app[0]).put("uri", app[1]).put("icon", ""));
            }
            return json(Response.Status.OK, new JSONObject().put("result", new JSONArray().put(list)).put("id", json.optInt("id")).toString());
        }
        if ("setActiveApp".equals(method)) {
            String uri = json.getJSONArray("params").getJSONObject(0).optString("uri");
            log.add("launch " + uri);
            return json(Response.Status.OK, "{\"result\":[],\"id\":" + json.optInt("id") + "}");
        }
        return json(Response.Status.OK, "{\"error\":[12,\"No Such Method\"],\"id\":" + json.optInt("id") + "}");
    }

    private static Response json(Response.Status status, String text) {
        return newFixedLengthResponse(status, "application/json", text);
    }
}
