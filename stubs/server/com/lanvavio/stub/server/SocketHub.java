// Part of the stand-in server (stubs/server). Stands in for the backend's Socket.IO 2.x server
// (netty-socketio), namespace /api/socket/map over websocket: a rider's "latlng" is answered with
// one "driverUpdate" per free driver near that point, and an "exit" one for each driver this socket
// was told about before that is no longer free and near; a trip's driver position goes out as
// "driverTransitUpdate" to the trip's socket (?tripId=) and to the sockets of the trip's rider
// (known once the socket has sent "latlng" with the rider's token, or "auth").
package com.lanvavio.stub.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class SocketHub {

    static final String NAMESPACE = "/api/socket/map";

    private final StubServer server;
    private final SocketIOServer io;
    private final SocketIONamespace map;
    /** Per socket, the drivers its last driverUpdates reported near. */
    private final Map<UUID, Set<String>> reported = new HashMap<>();

    SocketHub(StubServer server, int port) {
        this.server = server;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(config);
        map = io.addNamespace(NAMESPACE);
        map.addConnectListener(client -> {
            String tripId = client.getHandshakeData().getSingleUrlParam("tripId");
            if (tripId != null && !tripId.isEmpty()) client.joinRoom("trip:" + tripId);
        });
        map.addEventListener("latlng", Object.class, (client, data, ack) -> onLatLng(client, data));
        map.addEventListener("auth", Object.class, (client, data, ack) -> onAuth(client, data));
    }

    void start() {
        io.start();
    }

    void stop() {
        io.stop();
    }

    /** {lat, lng, token}: remembers the rider and answers driverUpdate for each free driver nearby, then the exits. */
    private void onLatLng(SocketIOClient client, Object data) {
        JsonNode body = toJson(data);
        double lat = body.path("lat").asDouble();
        double lng = body.path("lng").asDouble();
        synchronized (server) {
            joinRider(client, body.path("token").asText(""));
            Set<String> gone = reported.computeIfAbsent(client.getSessionId(), k -> new HashSet<>());
            Set<String> near = new HashSet<>();
            for (ObjectNode driver : server.nearbyFreeDrivers(lat, lng)) {
                near.add(driver.get("userid").asText());
                client.sendEvent("driverUpdate", StubServer.M.convertValue(driver, Map.class));
            }
            gone.removeAll(near);
            for (String userid : gone) {
                ObjectNode exit = server.drivers.get(userid).deepCopy().put("movement", "exit");
                client.sendEvent("driverUpdate", StubServer.M.convertValue(exit, Map.class));
            }
            reported.put(client.getSessionId(), near);
        }
    }

    /** The rider's token on the trip socket. */
    private void onAuth(SocketIOClient client, Object data) {
        String token = data instanceof String ? (String) data : toJson(data).path("token").asText("");
        synchronized (server) {
            if (!joinRider(client, token)) {
                Map<String, String> error = new LinkedHashMap<>();
                error.put("code", "INVALID_AUTH");
                error.put("detail", "Unknown token.");
                client.sendEvent("ApiError", error);
            }
        }
    }

    private boolean joinRider(SocketIOClient client, String token) {
        String userId = server.tokens.get(token);
        if (userId == null) return false;
        client.joinRoom("user:" + userId);
        return true;
    }

    /** Sends driverTransitUpdate once to each socket of the trip or of its rider. */
    void sendTripUpdate(String tripId, String userId, ObjectNode update) {
        Map<UUID, SocketIOClient> targets = new LinkedHashMap<>();
        for (SocketIOClient client : map.getRoomOperations("trip:" + tripId).getClients()) targets.put(client.getSessionId(), client);
        for (SocketIOClient client : map.getRoomOperations("user:" + userId).getClients()) targets.put(client.getSessionId(), client);
        Map<?, ?> payload = StubServer.M.convertValue(update, Map.class);
        for (SocketIOClient client : targets.values()) client.sendEvent("driverTransitUpdate", payload);
    }

    private static JsonNode toJson(Object data) {
        if (data instanceof String) {
            try {
                return StubServer.M.readTree((String) data);
            } catch (IOException e) {
                return StubServer.M.getNodeFactory().textNode((String) data);
            }
        }
        return StubServer.M.valueToTree(data);
    }
}
