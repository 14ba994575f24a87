// Part of the local stand-in server (stubs/server): maps method + path (and optionally host) to handlers.
package stubs.server;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Routes match on the exact path. A route may name a host, for paths that two servers share;
 * it is tried before the route without host. The method "*" accepts any method.
 */
public final class Router {
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();

    public Router get(String path, Handler handler) {
        return add(null, "GET", path, handler);
    }

    public Router post(String path, Handler handler) {
        return add(null, "POST", path, handler);
    }

    public Router any(String path, Handler handler) {
        return add(null, "*", path, handler);
    }

    /**
     * @param host null for every host
     */
    public Router add(String host, String method, String path, Handler handler) {
        String key = key(host, method.toUpperCase(Locale.ROOT), normalize(path));
        if (routes.put(key, handler) != null) {
            throw new IllegalStateException("route registered twice: " + key);
        }
        return this;
    }

    Reply dispatch(Request request) throws Exception {
        String path = normalize(request.path());
        String method = request.method();
        String host = request.host();
        for (String h : new String[]{host, null}) {
            Handler handler = routes.get(key(h, method, path));
            if (handler == null) {
                handler = routes.get(key(h, "*", path));
            }
            if (handler != null) {
                return handler.handle(request);
            }
        }
        for (String key : routes.keySet()) {
            if (key.endsWith(" " + path)) {
                return Reply.error(405, "method not allowed: " + method + " " + path);
            }
        }
        return Reply.error(404, "no route: " + method + " " + path);
    }

    private static String key(String host, String method, String path) {
        return (host == null ? "" : host.toLowerCase(Locale.ROOT)) + " " + method + " " + path;
    }

    private static String normalize(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }
}
