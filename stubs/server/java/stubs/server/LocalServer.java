/*
 * Local stand-in server: stands in for every server the app calls (its own API hosts, the
 * static/weather/log hosts and the WeChat API), answering from in-memory state seeded from
 * stubs/server/data/*.json. It is not the real service.
 *
 * Start:   java -cp <app test class path> stubs.server.LocalServer   (binds 127.0.0.1:80 and :443;
 *          other ports with -Dstubs.http.port / -Dstubs.https.port)
 * Tests:   LocalServer.shared() starts one instance per JVM; store() is its state.
 * The app's JVM needs, with <repo> the project root:
 *   -Djdk.net.hosts.file=<repo>/stubs/server/hosts        (every host name the app uses -> 127.0.0.1)
 *   -Djavax.net.ssl.trustStore=<repo>/target/stubs-tls/truststore.p12
 * The certificate and trust store are made with keytool at start when missing (dir: -Dstubs.tls.dir).
 * The project root is found upwards from the working dir, or set with -Dstubs.root.
 * Areas: one Api class each, listed in apis().
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {
    private static LocalServer shared;

    private final int httpPort;
    private final int httpsPort;
    private final Store store;
    private final Router router = new Router();
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService pool;
    private volatile boolean verbose;

    /** The areas served; each helper adds its own here. */
    static List<Api> apis() {
        return List.of(new StatisticsApi(), new MainCommonApi(), new SdkApi(), new TheaterApi(), new WeatherApi());
    }

    public LocalServer() {
        this(Integer.getInteger("stubs.http.port", 80), Integer.getInteger("stubs.https.port", 443));
    }

    public LocalServer(int httpPort, int httpsPort) {
        this.httpPort = httpPort;
        this.httpsPort = httpsPort;
        this.store = new Store(root().resolve("stubs/server/data"));
        for (Api api : apis()) {
            api.register(router, store);
        }
    }

    /** One server per JVM, keeping its state; started on first call and again after a stop. */
    public static synchronized LocalServer shared() {
        if (shared == null) {
            shared = new LocalServer();
        }
        try {
            shared.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return shared;
    }

    public Store store() {
        return store;
    }

    public synchronized void start() throws IOException {
        if (http != null) {
            return;
        }
        Path root = root();
        Path tlsDir = Path.of(System.getProperty("stubs.tls.dir", root.resolve("target/stubs-tls").toString()));
        Path hostsFile = root.resolve("stubs/server/hosts");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubs-server");
            t.setDaemon(true);
            return t;
        });
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(Tls.context(tlsDir, hostsFile, hosts(hostsFile))));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::handle);
            server.setExecutor(pool);
            server.start();
        }
    }

    public synchronized void stop() {
        if (http == null) {
            return;
        }
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
        http = null;
        https = null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        Request request = null;
        try {
            request = new Request(exchange);
            reply = router.dispatch(request);
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + (request == null ? "?" : request.host())
                    + exchange.getRequestURI() + " -> " + reply.status);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** The project root: -Dstubs.root, else the first directory upwards holding stubs/server/hosts. */
    public static Path root() {
        String configured = System.getProperty("stubs.root");
        if (configured != null) {
            return Path.of(configured);
        }
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.isRegularFile(dir.resolve("stubs/server/hosts"))) {
                return dir;
            }
        }
        throw new IllegalStateException("stubs/server/hosts not found above " + Path.of("").toAbsolutePath());
    }

    /** The host names of the hosts file, in order, without duplicates. */
    static List<String> hosts(Path hostsFile) throws IOException {
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(hostsFile)) {
            String text = line.replaceFirst("#.*", "").trim();
            if (text.isEmpty()) {
                continue;
            }
            String[] parts = text.split("\\s+");
            for (int i = 1; i < parts.length; i++) {
                if (!names.contains(parts[i])) {
                    names.add(parts[i]);
                }
            }
        }
        return names;
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = new LocalServer();
        server.verbose = true;
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("local server on http://127.0.0.1:" + server.httpPort + " and https://127.0.0.1:"
                + server.httpsPort + ", root " + root());
    }
}
