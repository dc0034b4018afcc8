/*
 * Serves the REST area on the JDK HTTP server under /rest/v1/ and starts the Tyrus websocket
 * server. PointValueSocket.server is set before the websocket starts, so handshake cookie checks
 * reach this instance. Each exchange is parsed into a Request with decoded path segments, the
 * query and the JSON body, then routed. A thrown Status becomes its code and message, any other
 * runtime exception becomes 500, and an absent answer is sent with no body. Every route except
 * login needs an MSESSIONID cookie naming a live session, which maps to a site user; a PUT to
 * login/su lets an admin switch that session's user. Data sources and data points are kept by xid,
 * and their ids come from one shared counter. Point-value and realtime requests go to
 * PointValueStore, hierarchy lookups search the site tree depth-first, and any other area goes to
 * DeviceDiscovery.
 */
package it.storelink.mango.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.websocket.DeploymentException;

import org.glassfish.tyrus.server.Server;

/**
 * STAND-IN: a plain stand-in for the automation server, which these machines lack; it is not that
 * server. It serves the REST layout of shared/API.md over the JDK's HTTP server and its point-value websocket
 * (PointValueSocket), keeps data
 * sources, data points and point values in memory, and reads its users, point hierarchy and simulated field
 * devices (DeviceDiscovery) from a site file (stubs/site.json). Tests start it in-process; the README starts it with
 * {@code main(restPort, wsPort, siteFile)}.
 */
public class StandInServer {

    static final ObjectMapper JSON = new ObjectMapper();

    static final String COOKIE = "MSESSIONID";

    /**
     * An answer outside 2xx: its status code and message.
     */
    static class Status extends RuntimeException {
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * One request: its method, its path after /rest/v1/ split into segments, its query and body.
     */
    static class Request {
        final String method;
        final String[] path;
        final Map<String, String> query = new HashMap<>();
        final JsonNode body;
        final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            String[] raw = exchange.getRequestURI().getRawPath().replaceFirst("^/rest/v1/", "").split("/");
            this.path = new String[raw.length];
            for (int i = 0; i < raw.length; i++) {
                path[i] = decode(raw[i]);
            }
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(decode(nameValue[0]), nameValue.length > 1 ? decode(nameValue[1]) : "");
            }
            try (InputStream in = exchange.getRequestBody()) {
                JsonNode read = JSON.readTree(in);
                this.body = read == null || read.isMissingNode() ? null : read;
            }
        }

        String segment(int i) {
            return i < path.length ? path[i] : null;
        }

        private static String decode(String value) throws IOException {
            return URLDecoder.decode(value, "UTF-8");
        }
    }

    final JsonNode site;

    private final HttpServer http;

    private final Server ws;

    private final Map<String, JsonNode> sessions = new ConcurrentHashMap<>();

    private final Map<String, ObjectNode> dataSources = new LinkedHashMap<>();

    final Map<String, ObjectNode> dataPoints = new LinkedHashMap<>();

    private final PointValueStore values = new PointValueStore(this);

    private final DeviceDiscovery devices;

    private int nextId = 1;

    public StandInServer(int port, int wsPort, File siteFile) throws IOException, DeploymentException {
        this.site = JSON.readTree(siteFile);
        this.devices = new DeviceDiscovery(site);
        this.http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/rest/v1/", this::handle);
        http.start();
        PointValueSocket.server = this;
        this.ws = new Server("localhost", wsPort, "/rest/v1", null, PointValueSocket.class);
        ws.start();
    }

    public static void main(String[] args) throws Exception {
        new StandInServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]), new File(args[2]));
        System.out.println("Stand-in server: REST http://localhost:" + args[0] + "/rest, websocket ws://localhost:"
                + args[1] + "/rest/v1/websocket/point-value");
    }

    public void stop() {
        http.stop(0);
        ws.stop();
    }

    boolean isLiveSession(String cookieHeader) {
        String sessionId = sessionId(cookieHeader);
        return sessionId != null && sessions.containsKey(sessionId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = route(new Request(exchange));
        } catch (Status e) {
            status = e.code;
            answer = e.getMessage();
        } catch (RuntimeException e) {
            status = 500;
            answer = String.valueOf(e);
        }
        byte[] bytes = answer == null ? new byte[0] : JSON.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object route(Request r) {
        String area = r.segment(0);
        if ("login".equals(area) && !("PUT".equals(r.method) && "su".equals(r.segment(1)))) {
            return login(r);
        }
        String sessionId = sessionId(r.exchange.getRequestHeaders().getFirst("Cookie"));
        JsonNode user = sessionId == null ? null : sessions.get(sessionId);
        if (user == null) {
            throw new Status(401, "Not logged in");
        }
        switch (area) {
            case "login":
                if (!user.path("admin").asBoolean()) {
                    throw new Status(403, "Only an admin may switch user");
                }
                JsonNode target = user(r.query.get("username"));
                ObjectNode switched = userView(target);
                sessions.put(sessionId, target);
                return switched;
            case "logout":
                if (r.segment(1) == null) {
                    return userView(sessions.remove(sessionId));
                }
                ObjectNode loggedOut = userView(user(r.segment(1)));
                sessions.values().removeIf(u -> u.path("username").equals(loggedOut.path("username")));
                return loggedOut;
            case "data-sources":
                return store(r, dataSources, r.segment(1));
            case "data-points":
                return dataPoints(r);
            case "point-values":
            case "realtime":
                return values.handle(r);
            case "hierarchy":
                return hierarchy(r);
            default:
                return devices.handle(r);
        }
    }

    private Object login(Request r) {
        String password = "GET".equals(r.method) ? r.query.get("password")
                : r.exchange.getRequestHeaders().getFirst("password");
        JsonNode user = user(r.segment(1));
        if (user == null || !user.path("password").asText().equals(password)) {
            throw new Status(401, "Wrong username or password");
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, user);
        r.exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + sessionId + "; Path=/");
        return userView(user);
    }

    private JsonNode user(String username) {
        for (JsonNode user : site.path("users")) {
            if (user.path("username").asText().equals(username)) {
                return user;
            }
        }
        return null;
    }

    private static ObjectNode userView(JsonNode user) {
        if (user == null) {
            throw new Status(404, "No such user");
        }
        return ((ObjectNode) user.deepCopy()).without("password");
    }

    private static String sessionId(String cookieHeader) {
        if (cookieHeader != null) {
            for (String cookie : cookieHeader.split(";")) {
                String[] nameValue = cookie.trim().split("=", 2);
                if (nameValue[0].equals(COOKIE) && nameValue.length > 1) {
                    return nameValue[1];
                }
            }
        }
        return null;
    }

    private Object dataPoints(Request r) {
        String first = r.segment(1);
        if ("GET".equals(r.method) && first == null) {
            return PointValueStore.limit(new ArrayList<>(dataPoints.values()), r.query.get("limit"));
        }
        if ("POST".equals(r.method)) {
            List<Object> saved = new ArrayList<>();
            for (JsonNode point : r.body) {
                saved.add(save(dataPoints, null, point));
            }
            return saved;
        }
        if ("by-id".equals(first)) {
            for (ObjectNode point : dataPoints.values()) {
                if (point.path("id").asText().equals(r.segment(2))) {
                    return point;
                }
            }
            throw new Status(404, "No data point with id " + r.segment(2));
        }
        if ("data-source".equals(first)) {
            List<ObjectNode> points = new ArrayList<>();
            for (ObjectNode point : dataPoints.values()) {
                if (point.path("dataSourceXid").asText().equals(r.segment(2))) {
                    points.add(point);
                }
            }
            return points;
        }
        Object answer = store(r, dataPoints, first);
        if ("DELETE".equals(r.method)) {
            values.deleted(first);
        }
        return answer;
    }

    private Object store(Request r, Map<String, ObjectNode> store, String xid) {
        if (xid == null) {
            return "GET".equals(r.method) ? new ArrayList<>(store.values()) : save(store, null, r.body);
        }
        ObjectNode stored = store.get(xid);
        if (stored == null) {
            throw new Status(404, "No such xid " + xid);
        }
        if ("DELETE".equals(r.method)) {
            return store.remove(xid);
        }
        return "PUT".equals(r.method) ? save(store, stored.get("id"), r.body) : stored;
    }

    /**
     * Keeps the JSON as the client sent it, by its xid, with the given id or a new one.
     */
    private ObjectNode save(Map<String, ObjectNode> store, JsonNode id, JsonNode body) {
        ObjectNode saved = body.deepCopy();
        if (id == null) {
            saved.put("id", nextId++);
        } else {
            saved.set("id", id);
        }
        store.put(saved.path("xid").asText(), saved);
        return saved;
    }

    private Object hierarchy(Request r) {
        JsonNode root = site.path("hierarchy");
        String kind = r.segment(1);
        if ("full".equals(kind)) {
            return root;
        }
        List<String> path = new ArrayList<>();
        JsonNode found = find(root, kind, r.segment(2), path);
        if (found == null) {
            throw new Status(404, "No folder " + r.segment(2));
        }
        return "path".equals(kind) ? path : found;
    }

    /**
     * Depth-first search for the folder with the id or name asked for, or the one holding the
     * point; path collects the folder names from the root down to it.
     */
    private static JsonNode find(JsonNode folder, String kind, String key, List<String> path) {
        path.add(folder.path("name").asText());
        boolean match = "by-id".equals(kind) ? folder.path("id").asText().equals(key)
                : "by-name".equals(kind) ? folder.path("name").asText().equals(key)
                : JSON.convertValue(folder.path("points"), List.class).contains(key);
        if (match) {
            return folder;
        }
        for (JsonNode sub : folder.path("subfolders")) {
            JsonNode found = find(sub, kind, key, path);
            if (found != null) {
                return found;
            }
        }
        path.remove(path.size() - 1);
        return null;
    }
}
