package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;

import stubs.server.StubServer.Auth;

/**
 * Buried data: the app start events (APP_START_URL) and the taps and page views sent when the app goes
 * to the background (APP_QUIT_URL), kept in "buriedEvents" with the path they came by. The app sends
 * them without an access token.
 */
final class BuriedRoutes {

    private BuriedRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-buried.json");
        server.route("buried/appStart", Auth.NONE, BuriedRoutes::store);
        server.route("buried/appQuit", Auth.NONE, BuriedRoutes::store);
    }

    private static Reply store(Call call) {
        JsonObject event = new JsonObject();
        event.addProperty("path", call.path);
        for (Map.Entry<String, String> param : call.params.entrySet()) {
            event.addProperty(param.getKey(), param.getValue());
        }
        call.state.list("buriedEvents").add(event);
        return Reply.ok(null);
    }
}
