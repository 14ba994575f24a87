// Part of the local stand-in server (stubs/server): one area of the app's server API.
package stubs.server;

/**
 * One area of the app's servers. Each implementation adds its routes in {@link #register}, with
 * handlers that keep their state in the shared store; the list of areas is
 * {@link LocalServer#apis()}.
 */
public interface Api {
    void register(Router router, Store store);
}
