/*
 * Server stand-in for the company's backends (not the real servers). One small server on loopback that
 * answers every host and port the app calls: http on :8083 and :80, https on :9090 and :443 (certificate
 * stubs/server/server.jks, trusted through -Djavax.net.ssl.trustStore). Host names reach it through
 * -Djdk.net.hosts.file=stubs/server/hosts. Requests are routed by Host header, method and path to the
 * backend classes of this package (every class named *Backend is picked up; adding a backend is adding
 * one file). All backends work on one Store seeded from stubs/server/data.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    public static final int[] HTTP_PORTS = {8083, 80};
    public static final int[] HTTPS_PORTS = {9090, 443};
    public static final String STORE_PASSWORD = "changeit";

    /** One of the company's servers: registers its routes. Named *Backend, with a no-argument constructor. */
    public interface Backend {
        void routes(StubServer server);
    }

    /** One endpoint. Returns the reply: a Reply, or any object written as JSON with status 200. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A reply with its own status and content type. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] bytes;
        final Map<String, String> headers = new HashMap<>();

        public Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Reply json(int status, Object body) {
            return new Reply(status, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        /** A file as a file server sends it: the part a "Range: bytes=a-[b]" asks for (206), else all of it. */
        static Reply file(String contentType, byte[] bytes, String range) {
            Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range.trim());
            if (!m.matches() || Long.parseLong(m.group(1)) >= bytes.length) return new Reply(200, contentType, bytes).header("Accept-Ranges", "bytes");
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? bytes.length - 1 : (int) Math.min(Long.parseLong(m.group(2)), bytes.length - 1);
            return new Reply(206, contentType, Arrays.copyOfRange(bytes, from, to + 1)).header("Accept-Ranges", "bytes")
                    .header("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }

        private Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** The path of the privacy policy page as the app writes it (percent-encoded). */
    private static final String PRIVACY_PAGE = "/%E6%99%BA%E8%83%BD%E8%BF%90%E7%BB%B4%E7%AE%A1%E7%90%86%E7%B3%BB%E7%BB%9FAPP%E9%9A%90%E7%A7%81%E6%9D%83%E6%94%BF%E7%AD%96.html";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer instance;

    private final File dir;
    private final Store store;
    /** "METHOD host:port" -> path (ending in '*' for a prefix) -> handler; host "*" matches any host. */
    private final Map<String, Map<String, Handler>> routes = new HashMap<>();

    private StubServer(File dir) {
        this.dir = dir;
        this.store = new Store(new File(dir, "data"));
    }

    /** Starts every listener and backend once; later calls return the running server. */
    public static synchronized StubServer start() {
        if (instance == null) {
            instance = new StubServer(findDir()); // set first: backends read store() while registering
            try {
                instance.loadBackends();
                instance.listen();
            } catch (RuntimeException e) {
                instance = null;
                throw e;
            }
        }
        return instance;
    }

    /** Reloads the store from the seed files (drops changes, tokens and uploads), for test isolation. */
    public static synchronized void reset() {
        start().store.reload();
    }

    public static Store store() {
        return start().store;
    }

    /**
     * Adds a route. hosts: space-separated "name:port" entries ("*:port" or "*" for any host); path may
     * end in '*' to match every path under it.
     */
    public void route(String method, String hosts, String path, Handler handler) {
        for (String host : hosts.trim().split("\\s+")) {
            routes.computeIfAbsent(method.toUpperCase() + " " + host, k -> new HashMap<>()).put(path, handler);
        }
    }

    private Handler find(Req req) {
        String[] hostKeys = {req.host + ":" + req.port, "*:" + req.port, "*"};
        for (String host : hostKeys) {
            Map<String, Handler> byPath = routes.get(req.method + " " + host);
            if (byPath == null) continue;
            Handler exact = byPath.get(req.path);
            if (exact != null) return exact;
            Handler best = null;
            int bestLength = -1;
            for (Map.Entry<String, Handler> e : byPath.entrySet()) {
                String p = e.getKey();
                if (p.endsWith("*") && req.path.startsWith(p.substring(0, p.length() - 1)) && p.length() > bestLength) {
                    best = e.getValue();
                    bestLength = p.length();
                }
            }
            if (best != null) return best;
        }
        return null;
    }

    private void serve(HttpExchange exchange, int port, boolean https) {
        try {
            Reply reply;
            try {
                Req req = new Req(exchange, port, https);
                Handler handler = find(req);
                if (handler == null) {
                    reply = Reply.json(404, Collections.singletonMap("error", "no such endpoint on the server stand-in: " + req.method + " " + req.host + ":" + port + req.path));
                } else {
                    Object out = handler.handle(req);
                    reply = out instanceof Reply ? (Reply) out : Reply.json(200, out);
                }
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.json(500, Collections.singletonMap("error", String.valueOf(e)));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            reply.headers.forEach(exchange.getResponseHeaders()::set);
            exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.bytes);
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            exchange.close();
        }
    }

    private void listen() {
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        });
        SSLContext ssl = sslContext();
        // the address the hosts file gives this machine, so that runs side by side can use their own (127.0.0.x)
        InetAddress loopback;
        try {
            loopback = InetAddress.getByName("localhost");
        } catch (IOException e) {
            loopback = InetAddress.getLoopbackAddress();
        }
        for (int port : HTTP_PORTS) bind(pool, loopback, port, null);
        for (int port : HTTPS_PORTS) bind(pool, loopback, port, ssl);
    }

    private void bind(ExecutorService pool, InetAddress loopback, int port, SSLContext ssl) {
        try {
            HttpServer server;
            if (ssl == null) {
                server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
            } else {
                HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, port), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server = https;
            }
            server.createContext("/", exchange -> serve(exchange, port, ssl != null));
            server.setExecutor(pool);
            server.start();
        } catch (IOException e) {
            System.err.println("[server stand-in] cannot listen on " + loopback.getHostAddress() + ":" + port + ": " + e);
        }
    }

    private SSLContext sslContext() {
        try (InputStream in = new FileInputStream(new File(dir, "server.jks"))) {
            KeyStore keys = KeyStore.getInstance("JKS");
            keys.load(in, STORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, STORE_PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            return ssl;
        } catch (Exception e) {
            throw new IllegalStateException("cannot load " + new File(dir, "server.jks"), e);
        }
    }

    /** Creates every *Backend class found next to this one and lets it register its routes. */
    private void loadBackends() {
        List<String> names = new ArrayList<>();
        try {
            // found through the class file itself: a test sandbox's class loader gives no code source
            URL here = StubServer.class.getResource("StubServer.class");
            if ("jar".equals(here.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) here.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (JarEntry e : Collections.list(jar.entries())) {
                        if (e.getName().startsWith("stubserver/")) names.add(e.getName().substring(11));
                    }
                }
            } else {
                String[] files = new File(here.toURI()).getParentFile().list();
                if (files != null) Collections.addAll(names, files);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list the backends", e);
        }
        Collections.sort(names);
        for (String name : names) {
            if (!name.endsWith("Backend.class") || name.contains("$")) continue;
            try {
                Class<?> type = Class.forName("stubserver." + name.substring(0, name.length() - 6));
                if (Backend.class.isAssignableFrom(type)) {
                    ((Backend) type.getDeclaredConstructor().newInstance()).routes(this);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot start backend " + name, e);
            }
        }
        // the privacy policy page that the app links (PrivacyAgreementActivity.URL, a file on the O&M host), a plain page
        // (and the purchase login's agreement page, AgreementActivity)
        Handler privacy = req -> new Reply(200, "text/html;charset=utf-8",
                ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>隐私政策</title></head><body><h3>隐私政策</h3>"
                        + "<p>本应用只在您登录和办理业务时使用您提供的账号、手机号、位置和图片，不向第三方提供。</p>"
                        + "<p>您可以随时退出登录；如有疑问，请联系系统管理员。</p></body></html>").getBytes(StandardCharsets.UTF_8));
        route("GET", "omp.example:443", URLDecoder.decode(PRIVACY_PAGE, StandardCharsets.UTF_8), privacy);
        route("GET", "agreement.example:443", "/dshbHtml/privacy_agreement.html", privacy);
        // downloads of uploaded and seeded files, on every host
        route("GET", "*", "/files/*", req -> {
            Object[] f = store.file(req.path.substring("/files/".length()));
            return f == null ? Reply.json(404, Collections.singletonMap("error", "no such file"))
                    : Reply.file((String) f[1], (byte[]) f[2], req.header("Range"));
        });
    }

    /** stubs/server: -Dstubserver.dir, else the folder of -Djdk.net.hosts.file, else ./stubs/server. */
    private static File findDir() {
        String dir = System.getProperty("stubserver.dir");
        if (dir == null && System.getProperty("jdk.net.hosts.file") != null) {
            dir = new File(System.getProperty("jdk.net.hosts.file")).getAbsoluteFile().getParent();
        }
        return new File(dir != null ? dir : "stubs/server");
    }
}
