/*
 * Server stand-in for the company's backends (not the real servers): one request as a backend sees it.
 * Reads query, form, JSON and multipart bodies, so a handler asks param("x") whatever way the app sent it.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {

    /** A file sent in a multipart body. */
    public static final class Part {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** Host name without port. */
    public final String host;
    /** The port the request came in on. */
    public final int port;
    public final boolean https;
    public final String path;
    public final byte[] body;
    private final HttpExchange exchange;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private JsonObject json = new JsonObject();

    Req(HttpExchange exchange, int port, boolean https) throws IOException {
        this.exchange = exchange;
        this.port = port;
        this.https = https;
        this.method = exchange.getRequestMethod().toUpperCase();
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        String h = hostHeader == null ? "localhost" : hostHeader.trim().toLowerCase();
        int colon = h.lastIndexOf(':');
        this.host = colon > 0 && !h.endsWith("]") ? h.substring(0, colon) : h;
        this.path = exchange.getRequestURI().getRawPath() == null ? "/" : decode(exchange.getRequestURI().getRawPath());
        this.body = readAll(exchange.getRequestBody());
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text);
        } else if (text.startsWith("{")) {
            try {
                json = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                json = new JsonObject();
            }
        }
    }

    /** A request value: query or form field, multipart text field, or top-level JSON member (as text). */
    public String param(String name) {
        String v = params.get(name);
        if (v != null) return v;
        JsonElement e = json.get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The JSON body (empty when the body was not JSON). */
    public JsonObject json() {
        return json;
    }

    public List<Part> files() {
        return parts;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** "scheme://host[:port]/" of this request, for URLs that point back at the same server. */
    public String baseUrl() {
        boolean defaultPort = https ? port == 443 : port == 80;
        return (https ? "https://" : "http://") + host + (defaultPort ? "" : ":" + port) + "/";
    }

    /**
     * Every value the app may carry a session token in: the Authorization header (with or without
     * "Bearer "), token-named headers, token-named parameters and cookie values.
     */
    public List<String> tokens() {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            String name = h.getKey() == null ? "" : h.getKey().toLowerCase();
            for (String v : h.getValue()) {
                if (name.equals("authorization")) {
                    out.add(v.replaceFirst("(?i)^(bearer|basic)\\s+", "").trim());
                } else if (name.contains("token")) {
                    out.add(v.trim());
                } else if (name.equals("cookie")) {
                    for (String c : v.split(";")) {
                        int eq = c.indexOf('=');
                        if (eq > 0) out.add(c.substring(eq + 1).trim());
                    }
                }
            }
        }
        for (String p : new String[]{"token", "appAccessToken", "access_token", "accessToken"}) {
            String v = param(p);
            if (v != null) out.add(v);
        }
        return out;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.putIfAbsent(k, v);
        }
    }

    private void parseMultipart(String contentType) {
        int b = contentType.toLowerCase().indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentEnd = Math.max(headerEnd + 4, next - 2); // CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, contentEnd);
            String field = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                String type = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                parts.add(new Part(field, fileName, type, content));
            } else if (field != null) {
                params.putIfAbsent(field, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
