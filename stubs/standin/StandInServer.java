// Stand-in for the app's own server: part of its core (stubs/standin).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/** Stand-in for the app's own HTTP server: answers every path the app requests, from its data files and state. */
public class StandInServer {
    private static final Gson GSON = new Gson();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    public final Store store = new Store();
    private final HttpServer server;

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        MediaRoutes.register(this);
        ArticlesRoutes.register(this);
        PicturesRoutes.register(this);
    }

    /** Starts a server on this port of the loopback address; 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Route route = routes.get(path);
        System.out.println("stand-in server: " + exchange.getRequestMethod() + " /" + path);
        try {
            if (route == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object result = route.handle(new Request(exchange, store));
            Reply reply = result instanceof Reply ? (Reply) result : Reply.ok(result);
            if (reply.body != null) {
                send(exchange, 200, reply.contentType, reply.body);
                return;
            }
            JsonObject json = new JsonObject();
            json.addProperty("code", reply.code);
            json.addProperty("message", reply.message);
            json.add("data", GSON.toJsonTree(reply.data));
            send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + s.baseUrl());
    }
}
