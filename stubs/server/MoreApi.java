/*
 * Part of the backend stand-in (see BackendServer).
 */
package server;

final class MoreApi {
    private MoreApi() {
    }

    static void register(BackendServer s) {
    }
}
