// Part of the stand-in server (stubs/server). Stands in for the app's backend (REST under /api/),
// the Google web APIs (/maps/api/), the payment gateway page and the Socket.IO server, plus the
// people and services that backend commands: the SMS gateway (an outbox), the drivers (a call that
// moves a trip to its next status) and push messaging (an outbox). State lives in memory, seeded
// from seed.json beside this file. Listens on 127.0.0.1 only.
package com.lanvavio.stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The stand-in server. Start it with {@code java com.lanvavio.stub.server.StubServer <httpPort> <socketPort>},
 * or in-process with {@link #start(int, int)} (0 picks a free port) and {@link #stop()}.
 */
public class StubServer {

    static final ObjectMapper M = new ObjectMapper();

    /** The statuses a trip goes through after booking, in order. Prepaid trips skip the two payment steps. */
    static final List<String> TRIP_STATUSES = Arrays.asList("CONFIRMED", "ACCEPT", "ENROUTE", "AT_PICKUP", "LOADING",
            "IN_TRANSIT", "AT_DROP", "UNLOADING", "UNLOADING_FINISHED", "PAYMENT_RECEIVED", "COMPLETED");

    final JsonNode seed;
    final Random random = new Random();
    private int nextId = 1;

    // Accounts.
    final Map<String, ObjectNode> users = new LinkedHashMap<>();          // _id -> user
    final Map<String, String> tokens = new HashMap<>();                   // token -> user _id
    final Map<String, String> otps = new HashMap<>();                     // mobile -> current OTP
    final Map<String, Map<String, JsonNode>> favourites = new HashMap<>(); // user _id -> place_id -> place
    final Map<String, List<ObjectNode>> transactions = new HashMap<>();   // user _id -> newest first
    // Trucks, trips, payments, files.
    final Map<String, ObjectNode> drivers = new LinkedHashMap<>();        // userid -> driver (TruckDriverInfo shape)
    final Map<String, String> driverTrip = new HashMap<>();               // driver userid -> trip _id while busy
    final Map<String, ObjectNode> trips = new LinkedHashMap<>();          // _id -> trip
    final Map<String, ObjectNode> payments = new LinkedHashMap<>();       // orderId -> payment
    final Map<String, Media> media = new HashMap<>();                     // id -> file
    // Outboxes of the SMS gateway and push messaging.
    private final List<Map<String, String>> smsOutbox = new ArrayList<>();
    private final List<Map<String, String>> pushOutbox = new ArrayList<>();

    private HttpServer http;
    private ExecutorService httpExecutor;
    private SocketHub socketHub;
    private int httpPort;
    private int socketPort;

    static final class Media {
        final byte[] bytes;
        final String contentType;
        final String fileName;

        Media(byte[] bytes, String contentType, String fileName) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.fileName = fileName;
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: StubServer <httpPort> <socketPort>");
            System.exit(2);
        }
        StubServer server = start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in server on 127.0.0.1");
        System.out.println("  lanvavio.api.url    = " + server.apiUrl());
        System.out.println("  lanvavio.google.url = " + server.googleUrl());
        System.out.println("  lanvavio.socket.url = " + server.socketUrl());
        Thread.currentThread().join();
    }

    private StubServer(JsonNode seed) {
        this.seed = seed;
        for (JsonNode d : seed.get("drivers")) {
            ObjectNode driver = M.createObjectNode();
            driver.put("userid", d.get("userid").asText());
            driver.put("name", d.get("name").asText());
            driver.put("mobileNumber", d.get("mobileNumber").asText());
            driver.put("profilePicture", d.get("profilePicture").asText());
            driver.put("averageRating", d.get("averageRating").asText());
            driver.put("vehicleRegNumber", d.get("vehicleRegNumber").asText());
            driver.put("ratingCount", 10);
            driver.set("typeDetailInfo", typeInfo(vehicleType(d.get("type").asText())));
            setDriverPosition(driver, d.get("lat").asDouble(), d.get("lng").asDouble());
            drivers.put(d.get("userid").asText(), driver);
            media.put(d.get("profilePicture").asText(), new Media(png(d.get("userid").asText()), "image/png", d.get("userid").asText() + ".png"));
        }
        for (JsonNode p : seed.get("packages")) {
            media.put(p.get("packageImgId").asText(), new Media(png(p.get("_id").asText()), "image/png", p.get("_id").asText() + ".png"));
        }
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts the server on 127.0.0.1; a port of 0 picks a free one. */
    public static StubServer start(int httpPort, int socketPort) throws IOException {
        StubServer server = new StubServer(loadSeed());
        server.httpPort = httpPort == 0 ? freePort() : httpPort;
        server.socketPort = socketPort == 0 ? freePort() : socketPort;
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", server.httpPort), 0);
        RestApi rest = new RestApi(server);
        server.http.createContext("/api/", rest);
        server.http.createContext("/payment-gateway/", rest);
        server.http.createContext("/maps/api/", new GoogleApis(server));
        server.httpExecutor = Executors.newFixedThreadPool(4);
        server.http.setExecutor(server.httpExecutor);
        server.http.start();
        server.socketHub = new SocketHub(server, server.socketPort);
        server.socketHub.start();
        return server;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            httpExecutor.shutdownNow();
            http = null;
        }
        if (socketHub != null) {
            socketHub.stop();
            socketHub = null;
        }
    }

    public int httpPort() {
        return httpPort;
    }

    public int socketPort() {
        return socketPort;
    }

    /** Value for the lanvavio.api.url setting. */
    public String apiUrl() {
        return "http://127.0.0.1:" + httpPort + "/api/";
    }

    /** Value for the lanvavio.google.url setting. */
    public String googleUrl() {
        return "http://127.0.0.1:" + httpPort + "/maps/api/";
    }

    /** Value for the lanvavio.socket.url setting. */
    public String socketUrl() {
        return "http://127.0.0.1:" + socketPort + "/api/socket/map";
    }

    // ---------------------------------------------------------------- for tests and runs

    /** The last OTP sent to this number (e.g. "9876543210"), or null. */
    public synchronized String lastOtp(String mobileNumber) {
        for (int i = smsOutbox.size() - 1; i >= 0; i--) {
            Map<String, String> sms = smsOutbox.get(i);
            if (sms.get("to").equals(mobileNumber) && sms.containsKey("otp")) return sms.get("otp");
        }
        return null;
    }

    /** Every SMS "sent", oldest first: keys to, text, and otp for OTP messages. */
    public synchronized List<Map<String, String>> smsOutbox() {
        return new ArrayList<>(smsOutbox);
    }

    /** Every push message "sent" to a rider's device, oldest first: keys pushId, trip_status, confirmed_booking_id. */
    public synchronized List<Map<String, String>> pushOutbox() {
        return new ArrayList<>(pushOutbox);
    }

    /**
     * The driver's call: moves the trip to its next status (a scheduled trip first gets the nearest
     * free driver), moves the driver, sends driverTransitUpdate on the socket and a push message.
     * Returns the new status.
     */
    public synchronized String advanceTrip(String transitId) {
        ObjectNode trip = trips.get(transitId);
        if (trip == null) throw new IllegalArgumentException("No trip " + transitId);
        String status = trip.get("status").asText();
        String next;
        if (status.equals("PENDING")) {
            ObjectNode driver = nearestFreeDriver(trip.path("carrier").asText(null), startLat(trip), startLng(trip));
            if (driver == null) throw new IllegalStateException("No free driver for trip " + transitId);
            assignDriver(trip, driver);
            next = "CONFIRMED";
        } else {
            int index = TRIP_STATUSES.indexOf(status);
            if (index < 0 || status.equals("COMPLETED")) throw new IllegalStateException("Trip " + transitId + " is " + status);
            next = TRIP_STATUSES.get(index + 1);
            if (trip.get("prePaid").asBoolean() && (next.equals("UNLOADING_FINISHED") || next.equals("PAYMENT_RECEIVED"))) {
                next = "COMPLETED";
            }
        }
        setStatus(trip, next);
        ObjectNode driver = drivers.get(trip.path("driverId").asText());
        double[] at = driverPositionFor(trip, next, driver);
        setDriverPosition(driver, at[0], at[1]);
        trip.set("driver", driver.deepCopy());
        if (next.equals("AT_DROP")) {
            for (JsonNode stop : trip.withArray("stops")) {
                ((ObjectNode) stop).put("status", "ARRIVED").put("arrivalTime", now());
            }
        }
        if (next.equals("COMPLETED")) {
            trip.put("endTime", now());
            driverTrip.remove(driver.get("userid").asText());
        }
        sendTripUpdate(trip);
        push(trip, next);
        return next;
    }

    /** The orderId of the last payment started (initiatePayment or initiateGooglePay), or null. */
    public synchronized String lastPaymentOrderId() {
        String last = null;
        for (String orderId : payments.keySet()) last = orderId;
        return last;
    }

    /** The current status of a trip, or null. */
    public synchronized String tripStatus(String transitId) {
        ObjectNode trip = trips.get(transitId);
        return trip == null ? null : trip.get("status").asText();
    }

    // ---------------------------------------------------------------- state helpers (callers hold the lock)

    String newId(String prefix) {
        return prefix + "-" + (nextId++);
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    String newOtp(String mobile) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        Map<String, String> sms = new LinkedHashMap<>();
        sms.put("to", mobile);
        sms.put("text", otp + " is your OTP to sign in. Do not share it with anyone.");
        sms.put("otp", otp);
        smsOutbox.add(sms);
        System.out.println("[SMS to " + mobile + "] " + sms.get("text"));
        return otp;
    }

    void sendSms(String mobile, String text) {
        Map<String, String> sms = new LinkedHashMap<>();
        sms.put("to", mobile);
        sms.put("text", text);
        smsOutbox.add(sms);
        System.out.println("[SMS to " + mobile + "] " + text);
    }

    void push(ObjectNode trip, String status) {
        ObjectNode user = users.get(trip.get("userId").asText());
        Map<String, String> message = new LinkedHashMap<>();
        message.put("pushId", user.path("pushId").asText(""));
        message.put("trip_status", status);
        message.put("confirmed_booking_id", trip.get("_id").asText());
        pushOutbox.add(message);
        System.out.println("[push to " + message.get("pushId") + "] " + message);
    }

    double balance(String userId) {
        double total = 0;
        for (ObjectNode t : transactions.getOrDefault(userId, Collections.emptyList())) {
            total += t.get("status").asText().equals("credit") ? t.get("amount").asDouble() : -t.get("amount").asDouble();
        }
        return Math.round(total * 100) / 100.0;
    }

    void addTransaction(String userId, double amount, String status, int type, String typeName) {
        ObjectNode t = M.createObjectNode();
        t.put("_id", newId("txn"));
        t.put("amount", amount);
        t.put("status", status);
        t.put("transactionType", type);
        t.put("transactionTypeName", typeName);
        t.put("createdAt", now());
        transactions.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, t);
    }

    JsonNode vehicleType(String id) {
        for (JsonNode type : seed.get("vehicleTypes")) {
            if (type.get("_id").asText().equals(id)) return type;
        }
        return null;
    }

    /** A vehicle type as TruckTypeInfoModel reads it. */
    static ObjectNode typeInfo(JsonNode type) {
        ObjectNode info = M.createObjectNode();
        info.put("_id", type.get("_id").asText());
        info.put("name", type.get("name").asText());
        info.put("capacity", type.get("capacity").asText());
        info.put("dimension", type.get("dimension").asText());
        info.put("fare", type.get("baseFare").asText());
        info.put("carrierId", type.get("_id").asText());
        return info;
    }

    JsonNode findPackage(String id) {
        for (JsonNode p : seed.get("packages")) {
            if (p.get("_id").asText().equals(id)) return p;
        }
        return null;
    }

    JsonNode findCoupon(String id) {
        for (JsonNode c : seed.get("coupons")) {
            if (c.get("_id").asText().equals(id)) return c;
        }
        return null;
    }

    /** Seconds to drive this far at the fixed speed. */
    long secondsFor(double km) {
        return Math.round(km / seed.get("speedKmh").asDouble() * 3600);
    }

    /** Fare of a type for a route: base fare + per-km x km + per-minute x minutes. */
    static double fare(JsonNode type, double km, double minutes) {
        return type.get("baseFare").asDouble() + type.get("perKm").asDouble() * km + type.get("perMinute").asDouble() * minutes;
    }

    static void setDriverPosition(ObjectNode driver, double lat, double lng) {
        driver.put("lat", lat);
        driver.put("lng", lng);
        ObjectNode location = driver.putObject("lastLocation");
        location.put("type", "Point");
        location.putArray("coordinates").add(lng).add(lat);
    }

    /** Free drivers within the seed's radius of a point, nearest first, each a copy with estimatedTime and movement. */
    List<ObjectNode> nearbyFreeDrivers(double lat, double lng) {
        List<ObjectNode> near = new ArrayList<>();
        for (ObjectNode driver : drivers.values()) {
            if (driverTrip.containsKey(driver.get("userid").asText())) continue;
            double km = GoogleApis.haversineKm(lat, lng, driver.get("lat").asDouble(), driver.get("lng").asDouble());
            if (km > seed.get("nearbyKm").asDouble()) continue;
            ObjectNode copy = driver.deepCopy();
            copy.put("estimatedTime", String.valueOf(secondsFor(km)));
            copy.put("distance", Math.round(km * 1000) / 1000.0);
            copy.put("movement", "move");
            near.add(copy);
        }
        near.sort((a, b) -> Double.compare(a.get("distance").asDouble(), b.get("distance").asDouble()));
        return near;
    }

    /** The nearest free driver of the type (any type when typeId is null), within the radius, or null. */
    ObjectNode nearestFreeDriver(String typeId, double lat, double lng) {
        for (ObjectNode near : nearbyFreeDrivers(lat, lng)) {
            if (typeId == null || near.get("typeDetailInfo").get("_id").asText().equals(typeId)) {
                return drivers.get(near.get("userid").asText());
            }
        }
        return null;
    }

    void assignDriver(ObjectNode trip, ObjectNode driver) {
        driverTrip.put(driver.get("userid").asText(), trip.get("_id").asText());
        trip.put("driverId", driver.get("userid").asText());
        trip.put("driverStartLat", driver.get("lat").asDouble());
        trip.put("driverStartLng", driver.get("lng").asDouble());
        double km = GoogleApis.haversineKm(driver.get("lat").asDouble(), driver.get("lng").asDouble(), startLat(trip), startLng(trip));
        trip.put("pickupByTime", Instant.now().plusSeconds(secondsFor(km)).truncatedTo(ChronoUnit.MILLIS).toString());
        trip.set("driver", driver.deepCopy());
        trip.set("vehicleType", driver.get("typeDetailInfo").deepCopy());
    }

    void setStatus(ObjectNode trip, String status) {
        trip.put("status", status);
        trip.put("updatedAt", now());
    }

    static double startLat(ObjectNode trip) {
        return trip.get("startLoc").get("coordinates").get(1).asDouble();
    }

    static double startLng(ObjectNode trip) {
        return trip.get("startLoc").get("coordinates").get(0).asDouble();
    }

    /** Where the driver is at a status: on the way, at the pickup, half way to the last stop, at the last stop. */
    private static double[] driverPositionFor(ObjectNode trip, String status, ObjectNode driver) {
        double[] pickup = {startLat(trip), startLng(trip)};
        JsonNode end = trip.path("endLoc").path("coordinates");
        double[] drop = end.size() == 2 ? new double[]{end.get(1).asDouble(), end.get(0).asDouble()} : pickup;
        double[] start = {trip.get("driverStartLat").asDouble(), trip.get("driverStartLng").asDouble()};
        switch (status) {
            case "CONFIRMED":
            case "ACCEPT":
                return new double[]{driver.get("lat").asDouble(), driver.get("lng").asDouble()};
            case "ENROUTE":
                return midpoint(start, pickup);
            case "AT_PICKUP":
            case "LOADING":
                return pickup;
            case "IN_TRANSIT":
                return midpoint(pickup, drop);
            default:
                return drop;
        }
    }

    private static double[] midpoint(double[] a, double[] b) {
        return new double[]{(a[0] + b[0]) / 2, (a[1] + b[1]) / 2};
    }

    /** A trip's driver position on the socket: TruckDriverInfo with the trip's _id as userid. */
    void sendTripUpdate(ObjectNode trip) {
        ObjectNode driver = drivers.get(trip.path("driverId").asText());
        if (driver == null || socketHub == null) return;
        ObjectNode update = driver.deepCopy();
        update.put("driverId", driver.get("userid").asText());
        update.put("userid", trip.get("_id").asText());
        update.put("movement", "move");
        update.put("status", trip.get("status").asText());
        socketHub.sendTripUpdate(trip.get("_id").asText(), trip.get("userId").asText(), update);
    }

    // ---------------------------------------------------------------- HTTP helpers

    static ObjectNode error(String code, String detail) {
        ObjectNode body = M.createObjectNode();
        body.put("code", code);
        body.put("detail", detail);
        return body;
    }

    static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        sendBytes(exchange, status, M.writeValueAsBytes(body));
    }

    static void sendBytes(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }

    // ---------------------------------------------------------------- start-up helpers

    /**
     * seed.json: the file named by -Dlanvavio.stub.seed, else the class-path resource beside this
     * class, else stubs/server/com/lanvavio/stub/server/seed.json under the working directory.
     */
    private static JsonNode loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            return M.readTree(in);
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1"))) {
            return socket.getLocalPort();
        }
    }

    /** A small one-colour PNG standing in for a seeded picture (driver photo, package image). */
    private static byte[] png(String key) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
