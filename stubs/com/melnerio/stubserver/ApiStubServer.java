// Stand-in for the operator's mobile API server (the host behind RetrofitApi's BASE_URL and
// SANDBOX_URL, serving /{mobile_api|mobile_api_sandbox}/{mobile_api.php|<api_path>}), which cannot
// be had. A plain HTTP server on 127.0.0.1 that answers every method of
// com.melnerio.retrofit.InterfaceAPI: GETs name the method in the "method" query parameter, POSTs
// in the RequestGeneral body {"method": ..., "params": ...}. The work is done by ApiStubState on
// its own state, which starts from stubs/api-data.json. A request without a Basic Authorization
// header is refused; the credentials themselves are not checked.
//
// Point the app at it with the string "api_url" in the "api_preferences" SharedPreferences, e.g.
// "http://127.0.0.1:8080" (read by RetrofitApi when it builds a client).
// Run alone: java -cp <classes>:<gson jar> com.melnerio.stubserver.ApiStubServer [port] [data file]
package com.melnerio.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ApiStubServer {

    // Nulls are kept: the app's deserializers read some keys (e.g. "pending_order") even when null.
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final ApiStubState state;

    private ApiStubServer(HttpServer server, ApiStubState state) {
        this.server = server;
        this.state = state;
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free one (see getPort). */
    public static ApiStubServer start(int port, Path dataFile) throws IOException {
        try (InputStream in = Files.newInputStream(dataFile)) {
            return start(port, in);
        }
    }

    public static ApiStubServer start(int port, InputStream data) throws IOException {
        JsonObject json = JsonParser.parseReader(new InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiStubServer stub = new ApiStubServer(http, new ApiStubState(json));
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        ApiStubState.Reply reply;
        String method = "";
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            JsonObject params = query(exchange.getRequestURI().getRawQuery());
            method = ApiStubState.str(params, 0, "method");
            JsonElement body = null;
            if ("POST".equals(exchange.getRequestMethod())) {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (!text.isBlank()) body = JsonParser.parseString(text);
            }
            if (body != null && body.isJsonObject() && body.getAsJsonObject().has("method")) {
                method = body.getAsJsonObject().get("method").getAsString();
                JsonElement p = body.getAsJsonObject().get("params");
                reply = check(auth, method, p == null || p.isJsonNull() ? params : p);
            } else {
                reply = check(auth, method, params);
            }
        } catch (RuntimeException e) {
            // Malformed JSON or parameters of the wrong type.
            JsonObject error = new JsonObject();
            error.addProperty("status", "failed");
            error.addProperty("error_message", "Bad request: " + e.getMessage());
            reply = new ApiStubState.Reply(400, error);
        }
        System.out.println("[api-stub] " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                + " " + method + " -> " + reply.code);
        byte[] out = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private ApiStubState.Reply check(String auth, String method, JsonElement params) {
        if (auth == null || !auth.startsWith("Basic ")) {
            JsonObject error = new JsonObject();
            error.addProperty("status", "failed");
            error.addProperty("error_message", "Authorization required");
            return new ApiStubState.Reply(401, error);
        }
        return state.call(method, params);
    }

    private static JsonObject query(String rawQuery) {
        JsonObject params = new JsonObject();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(key, value);
        }
        return params;
    }

    /** Arguments: [port, default 8080; 0 for any free port] [data file, default stubs/api-data.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/api-data.json");
        ApiStubServer stub = start(port, dataFile);
        System.out.println("[api-stub] mobile API stand-in listening on http://127.0.0.1:" + stub.getPort()
                + " with data from " + dataFile);
    }
}
