// Stand-in for the online image-search API (Bing Image Search v7) that ImageOnlineActivity queries:
// an HTTP server on 127.0.0.1 answering GET /bing/v7.0/images/search?q=<words>&count=<n> with
// {"value":[{"name","contentUrl","thumbnailUrl"}]} from its own small catalogue (an entry matches
// when its name holds every word of the query; an empty query is answered 400), and serving the catalogue's pictures at /img/<n>.jpg.
// Point the app at it with System property imagesearch.base_url = getBaseUrl().
package standin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fi.iki.elonen.NanoHTTPD;

public class ImageSearch extends NanoHTTPD {
    /** The catalogue: picture names; picture n is served at /img/n.jpg. */
    public static final String[] CATALOGUE = {
            "Sunset over the sea", "Mountain lake at dawn", "City skyline at night",
            "Red fox in the snow", "Sea turtle swimming", "Autumn forest path"};

    /** The smallest JPEG header and end marker: enough for a TV fetch to get image bytes. */
    private static final byte[] PICTURE = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0,
            1, 1, 0, 0, 1, 0, 1, 0, 0, (byte) 0xFF, (byte) 0xD9};

    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public ImageSearch() {
        super("127.0.0.1", 0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getListeningPort();
    }

    /** What was asked: "GET <uri>?<query>", oldest first. */
    public List<String> getLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    @Override
    public void start() throws IOException {
        start(SOCKET_READ_TIMEOUT, true);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        log.add(session.getMethod() + " " + uri + (session.getQueryParameterString() == null ? "" : "?" + session.getQueryParameterString()));
        if (uri.startsWith("/img/") && uri.endsWith(".jpg")) {
            try {
                int n = Integer.parseInt(uri.substring(5, uri.length() - 4));
                if (n >= 0 && n < CATALOGUE.length) {
                    return newFixedLengthResponse(Response.Status.OK, "image/jpeg", new ByteArrayInputStream(PICTURE), PICTURE.length);
                }
            } catch (NumberFormatException ignored) {
            }
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        }
        if (!uri.equals("/bing/v7.0/images/search")) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        }
        List<String> q = session.getParameters().get("q");
        String[] words = q == null ? new String[0] : q.get(0).toLowerCase(Locale.ROOT).trim().split("\\s+");
        if (words.length == 0 || words[0].isEmpty()) {   // the query is required
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "q is required");
        }
        try {
            JSONArray value = new JSONArray();
            for (int n = 0; n < CATALOGUE.length; n++) {
                boolean match = words.length > 0 && !words[0].isEmpty();
                for (String w : words) match &= CATALOGUE[n].toLowerCase(Locale.ROOT).contains(w);
                if (match) {
                    value.put(new JSONObject().put("name", CATALOGUE[n])
                            .put("contentUrl", getBaseUrl() + "/img/" + n + ".jpg")
                            .put("thumbnailUrl", getBaseUrl() + "/img/" + n + ".jpg"));
                }
            }
            return newFixedLengthResponse(Response.Status.OK, "application/json", new JSONObject().put("value", value).toString());
        } catch (JSONException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
        }
    }
}
