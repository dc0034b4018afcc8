package it.storelink.mango.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.websocket.HandshakeResponse;
import javax.websocket.OnClose;
import javax.websocket.OnMessage;
import javax.websocket.Session;
import javax.websocket.server.HandshakeRequest;
import javax.websocket.server.ServerEndpoint;
import javax.websocket.server.ServerEndpointConfig;

import org.glassfish.tyrus.core.HandshakeException;

/**
 * STAND-IN: the point-value websocket of the stand-in server (StandInServer), on Tyrus's server.
 * A handshake needs a live session cookie. A session sends a PointValueRegistrationModel as JSON
 * and is then sent, as ResponsePointValueEventModel JSON, each event of that point of the types it
 * asked for. One stand-in server at a time serves it.
 */
@ServerEndpoint(value = "/websocket/point-value", configurator = PointValueSocket.CookieCheck.class)
public class PointValueSocket {

    static volatile StandInServer server;

    private static final Map<Session, JsonNode> registrations = new ConcurrentHashMap<>();

    public static class CookieCheck extends ServerEndpointConfig.Configurator {
        @Override
        public void modifyHandshake(ServerEndpointConfig config, HandshakeRequest request, HandshakeResponse response) {
            List<String> cookies = request.getHeaders().get("Cookie");
            if (cookies == null || !server.isLiveSession(String.join(";", cookies))) {
                refuse(new HandshakeException(401, "Not logged in"));
            }
        }

        /**
         * Tyrus answers a HandshakeException with its status code, but modifyHandshake may not
         * declare that checked exception, so it is thrown unchecked.
         */
        @SuppressWarnings("unchecked")
        private static <E extends Exception> void refuse(Exception e) throws E {
            throw (E) e;
        }
    }

    @OnMessage
    public void onMessage(Session session, String message) throws IOException {
        JsonNode registration = StandInServer.JSON.readTree(message);
        registrations.put(session, registration);
        send(session, registration, "REGISTERED", null);
    }

    @OnClose
    public void onClose(Session session) {
        registrations.remove(session);
    }

    /**
     * Sends the event of a point to each session registered on it that asked for that type.
     */
    static synchronized void publish(String xid, String event, JsonNode value) {
        for (Map.Entry<Session, JsonNode> entry : registrations.entrySet()) {
            if (entry.getValue().path("dataPointXid").asText().equals(xid)) {
                send(entry.getKey(), entry.getValue(), event, value);
            }
        }
    }

    private static synchronized void send(Session session, JsonNode registration, String event, JsonNode value) {
        if (!StandInServer.JSON.convertValue(registration.path("eventTypes"), List.class).contains(event)) {
            return;
        }
        ObjectNode response = StandInServer.JSON.createObjectNode().put("status", "OK");
        ObjectNode payload = response.putObject("payload");
        payload.set("xid", registration.get("dataPointXid"));
        payload.put("event", event);
        payload.set("value", value);
        try {
            session.getBasicRemote().sendText(response.toString());
        } catch (IOException e) {
            registrations.remove(session);
        }
    }
}
