/*
 * Part of the backend stand-in (see BackendServer).
 */
package server;

final class SocialApi {
    private SocialApi() {
    }

    static void register(BackendServer s) {
    }
}
