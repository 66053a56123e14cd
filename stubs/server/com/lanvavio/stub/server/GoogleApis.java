// Part of the stand-in server (stubs/server). Stands in for the Google web APIs the app calls under
// /maps/api/: place autocomplete and details, directions and distance matrix. Places come from the
// seed file; distances are great-circle (haversine) and durations come from a fixed speed.
package com.lanvavio.stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers the app's /maps/api/ requests from the seeded places, under the server's lock: handle
 * picks one of four JSON builders by path, resolve turns coordinates, place ids or place text into
 * points, fillTrip fills distance and times per pair, and addressOf names a point by the nearest
 * seeded place. Anything not seeded resolves to nothing and is reported as NOT_FOUND.
 */
class GoogleApis implements HttpHandler {

    private final StubServer server;

    GoogleApis(StubServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/maps/api/".length());
        Map<String, String> query = StubServer.parseQuery(exchange.getRequestURI().getRawQuery());
        ObjectNode body;
        synchronized (server) {
            switch (path) {
                case "place/autocomplete/json":
                    body = autocomplete(query);
                    break;
                case "place/details/json":
                    body = details(query);
                    break;
                case "directions/json":
                    body = directions(query);
                    break;
                case "distancematrix/json":
                    body = distanceMatrix(query);
                    break;
                default:
                    StubServer.send(exchange, 404, StubServer.error("NOT_FOUND", "No such API: " + path));
                    return;
            }
        }
        StubServer.send(exchange, 200, body);
    }

    private ObjectNode autocomplete(Map<String, String> query) {
        String input = query.getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
        double[] near = parseLatLng(query.get("location"));
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode place : server.seed.get("places")) {
            // An empty or missing input gives ZERO_RESULTS here, while Google answers
            // INVALID_REQUEST when input is missing.
            if (!input.isEmpty() && description(place).toLowerCase(Locale.ROOT).contains(input)) {
                found.add(place);
            }
        }
        if (near != null) {
            found.sort((a, b) -> Double.compare(distanceTo(a, near), distanceTo(b, near)));
        }
        ObjectNode body = StubServer.M.createObjectNode();
        ArrayNode predictions = body.putArray("predictions");
        for (JsonNode place : found) {
            ObjectNode prediction = predictions.addObject();
            String description = description(place);
            prediction.put("description", description);
            prediction.put("place_id", place.get("place_id").asText());
            ObjectNode format = prediction.putObject("structured_formatting");
            format.put("main_text", place.get("main_text").asText());
            format.put("secondary_text", place.get("secondary_text").asText());
            ArrayNode terms = prediction.putArray("terms");
            int offset = 0;
            for (String value : description.split(", ")) {
                terms.addObject().put("offset", offset).put("value", value);
                offset += value.length() + 2;
            }
        }
        body.put("status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        return body;
    }

    private ObjectNode details(Map<String, String> query) {
        JsonNode place = findPlace(query.get("place_id"));
        ObjectNode body = StubServer.M.createObjectNode();
        if (place == null) {
            body.put("status", "NOT_FOUND");
            body.put("error_message", "Unknown place_id.");
            return body;
        }
        ObjectNode result = body.putObject("result");
        result.put("place_id", place.get("place_id").asText());
        result.put("name", place.get("main_text").asText());
        result.put("formatted_address", description(place));
        result.putObject("geometry").putObject("location")
                .put("lat", place.get("lat").asDouble()).put("lng", place.get("lng").asDouble());
        body.put("status", "OK");
        return body;
    }

    private ObjectNode directions(Map<String, String> query) {
        List<double[]> points = new ArrayList<>();
        points.add(resolve(query.get("origin")));
        String waypoints = query.get("waypoints");
        if (waypoints != null && !waypoints.isEmpty()) {
            for (String waypoint : waypoints.split("\\|")) {
                // Google may reorder the waypoints for optimize:true and report waypoint_order;
                // here the flag is dropped and the order never changes.
                if (waypoint.startsWith("optimize:")) continue;
                // Unlike Google, where a via: point adds no stopover, the point becomes a leg
                // boundary here, so it adds a leg.
                points.add(resolve(waypoint.startsWith("via:") ? waypoint.substring(4) : waypoint));
            }
        }
        points.add(resolve(query.get("destination")));
        ObjectNode body = StubServer.M.createObjectNode();
        if (points.contains(null)) {
            body.put("status", "NOT_FOUND");
            body.put("error_message", "Origin, destination or a waypoint could not be read.");
            return body;
        }
        ObjectNode route = body.putArray("routes").addObject();
        route.put("summary", "Stand-in route");
        ArrayNode legs = route.putArray("legs");
        for (int i = 0; i + 1 < points.size(); i++) {
            double[] from = points.get(i);
            double[] to = points.get(i + 1);
            ObjectNode leg = legs.addObject();
            fillTrip(leg, from, to);
            leg.putObject("start_location").put("lat", from[0]).put("lng", from[1]);
            leg.putObject("end_location").put("lat", to[0]).put("lng", to[1]);
            leg.put("start_address", addressOf(from));
            leg.put("end_address", addressOf(to));
        }
        // Straight segments between the points, not a road path as Google gives.
        route.putObject("overview_polyline").put("points", encodePolyline(points));
        body.put("status", "OK");
        return body;
    }

    private ObjectNode distanceMatrix(Map<String, String> query) {
        // Google needs origins and destinations; the singular names are also read here, and a
        // missing pair yields one NOT_FOUND element instead of INVALID_REQUEST.
        String origins = query.getOrDefault("origins", query.getOrDefault("origin", ""));
        String destinations = query.getOrDefault("destinations", query.getOrDefault("destination", ""));
        ObjectNode body = StubServer.M.createObjectNode();
        ArrayNode originAddresses = body.putArray("origin_addresses");
        ArrayNode destinationAddresses = body.putArray("destination_addresses");
        ArrayNode rows = body.putArray("rows");
        String[] destinationList = destinations.split("\\|");
        for (String destination : destinationList) {
            double[] to = resolve(destination);
            destinationAddresses.add(to == null ? "" : addressOf(to));
        }
        for (String origin : origins.split("\\|")) {
            double[] from = resolve(origin);
            originAddresses.add(from == null ? "" : addressOf(from));
            ArrayNode elements = rows.addObject().putArray("elements");
            for (String destination : destinationList) {
                double[] to = resolve(destination);
                ObjectNode element = elements.addObject();
                if (from == null || to == null) {
                    element.put("status", "NOT_FOUND");
                } else {
                    fillTrip(element, from, to);
                    element.put("status", "OK");
                }
            }
        }
        body.put("status", "OK");
        return body;
    }

    /** distance, duration and duration_in_traffic of a straight trip, as Google's text/value pairs. */
    private void fillTrip(ObjectNode node, double[] from, double[] to) {
        double meters = haversineKm(from[0], from[1], to[0], to[1]) * 1000;
        long seconds = server.secondsFor(meters / 1000);
        long trafficSeconds = Math.round(meters / 1000 / server.seed.get("trafficSpeedKmh").asDouble() * 3600);
        node.putObject("distance").put("text", String.format(Locale.US, "%.1f km", meters / 1000))
                .put("value", Math.round(meters));
        node.putObject("duration").put("text", minutesText(seconds)).put("value", seconds);
        // Always written, while Google gives duration_in_traffic only when a departure time is
        // sent.
        node.putObject("duration_in_traffic").put("text", minutesText(trafficSeconds)).put("value", trafficSeconds);
    }

    private static String minutesText(long seconds) {
        // Writes "1 mins" where Google writes "1 min".
        return Math.max(1, Math.round(seconds / 60.0)) + " mins";
    }

    /** "lat,lng", "place_id:<id>" or the text of a seeded place; null when none fits. */
    private double[] resolve(String text) {
        if (text == null) return null;
        double[] latLng = parseLatLng(text);
        if (latLng != null) return latLng;
        JsonNode place = text.startsWith("place_id:") ? findPlace(text.substring(9)) : null;
        if (place == null) {
            for (JsonNode candidate : server.seed.get("places")) {
                if (description(candidate).toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT))) {
                    place = candidate;
                    break;
                }
            }
        }
        return place == null ? null : new double[]{place.get("lat").asDouble(), place.get("lng").asDouble()};
    }

    /** The description of the nearest seeded place within 1 km, else the coordinates. */
    private String addressOf(double[] point) {
        JsonNode nearest = null;
        for (JsonNode place : server.seed.get("places")) {
            if (distanceTo(place, point) < 1 && (nearest == null || distanceTo(place, point) < distanceTo(nearest, point))) {
                nearest = place;
            }
        }
        return nearest != null ? description(nearest) : String.format(Locale.US, "%.5f,%.5f", point[0], point[1]);
    }

    private JsonNode findPlace(String placeId) {
        for (JsonNode place : server.seed.get("places")) {
            if (place.get("place_id").asText().equals(placeId)) return place;
        }
        return null;
    }

    private static String description(JsonNode place) {
        return place.get("main_text").asText() + ", " + place.get("secondary_text").asText();
    }

    private static double distanceTo(JsonNode place, double[] point) {
        return haversineKm(place.get("lat").asDouble(), place.get("lng").asDouble(), point[0], point[1]);
    }

    /** {lat, lng} from "lat,lng", or null. */
    static double[] parseLatLng(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double haversineKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The standard encoded polyline algorithm (1e5 precision, zig-zag deltas, 5-bit chunks + 63). */
    static String encodePolyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : (value << 1);
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
