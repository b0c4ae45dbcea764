/*
 * Part of the backend stand-in (see BackendServer).
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class TopicApi {
    private TopicApi() {
    }

    static void register(BackendServer s) {
    }

    static JSONObject post(Store db, JSONObject author, Map<String, String> f) {
        return null;
    }
}
