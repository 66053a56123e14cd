// Part of the stand-in server (stubs/server). Stands in for the app's REST backend: every path and
// method of RetrofitApiService under /api/, the uploaded files served back at
// /api/users/files/<id> (the URL UserAppUtility.getMediaUrl builds), and the payment gateway page
// (/payment-gateway/<orderId>, which answers unpaid unless a test has marked the order paid).
package com.lanvavio.stub.server;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Each request is handled while holding the StubServer's lock, so handlers read and change its
 * shared maps (users, tokens, otps, trips, payments, media, favourites) one request at a time. A
 * /payment-gateway/ path gets an HTML page; any other path drops its /api/ prefix and is matched
 * as "METHOD path", first against calls that need no token, then, once auth maps the Authorization
 * header (with or without "Bearer ") to a known user, against the rest. Replies use ok's envelope.
 * An ApiError becomes its status with a {"code","detail"} body, bad JSON a 400 and any other
 * RuntimeException a 500, and the exchange is closed in every case.
 */
class RestApi implements HttpHandler {

    /** A failed call: HTTP status and the {"code","detail"} body. */
    static class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String detail) {
            super(detail);
            this.status = status;
            this.code = code;
        }
    }

    private static final List<String> ONGOING = Arrays.asList("CONFIRMED", "ACCEPT", "ENROUTE", "AT_PICKUP", "LOADING",
            "IN_TRANSIT", "AT_DROP", "UNLOADING", "UNLOADING_FINISHED", "PAYMENT_RECEIVED");
    private static final List<String> CANCELLABLE = Arrays.asList("PENDING", "CONFIRMED", "ACCEPT", "ENROUTE", "AT_PICKUP", "LOADING");
    private static final List<String> RATEABLE = Arrays.asList("UNLOADING_FINISHED", "PAYMENT_RECEIVED", "COMPLETED");

    private final StubServer s;

    RestApi(StubServer server) {
        this.s = server;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (s) {
                String path = ex.getRequestURI().getPath();
                if (path.startsWith("/payment-gateway/")) {
                    gatewayPage(ex, path.substring("/payment-gateway/".length()));
                } else {
                    route(ex, ex.getRequestMethod() + " " + path.substring("/api/".length()));
                }
            }
        } catch (ApiError e) {
            StubServer.send(ex, e.status, StubServer.error(e.code, e.getMessage()));
        } catch (JsonProcessingException e) {
            StubServer.send(ex, 400, StubServer.error("BAD_REQUEST", "The request body is not valid JSON."));
        } catch (RuntimeException e) {
            e.printStackTrace();
            StubServer.send(ex, 500, StubServer.error("SERVER_ERROR", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String call) throws IOException {
        Map<String, String> q = StubServer.parseQuery(ex.getRequestURI().getRawQuery());
        if (call.startsWith("GET users/files/")) {
            file(ex, call.substring("GET users/files/".length()));
            return;
        }
        switch (call) {
            // accounts (no token needed)
            case "POST users/login":
            case "POST users/login/v1":
                login(ex, body(ex));
                return;
            case "POST users/signup":
                signup(ex, body(ex));
                return;
            case "POST users/verifyOtp":
            case "POST users/verifyOtp/v1":
                verifyOtp(ex, body(ex));
                return;
            case "POST users/resendOtp":
            case "POST users/resendOtp/v1":
            case "POST users/forgetPasswordOtp":
                resendOtp(ex, body(ex));
                return;
            case "POST users/updatePassword":
                updatePassword(ex, body(ex));
                return;
            case "POST users/socialLogin":
                socialLogin(ex, body(ex));
                return;
            case "POST users/socialSignup":
                socialSignup(ex, body(ex));
                return;
            case "GET InstamojoPaymentResponse":
                html(ex, 200, "<p>Payment " + escape(q.getOrDefault("payment_status", "")) + "</p>");
                return;
            default:
                break;
        }
        String userId = auth(ex);
        ObjectNode user = s.users.get(userId);
        switch (call) {
            case "POST users/updateuser":
                updateUser(ex, user, body(ex));
                return;
            case "PUT users/updateProfile":
                updateProfile(ex, user, body(ex));
                return;
            case "POST users/files":
                upload(ex);
                return;
            case "POST logout":
                logout(ex, user);
                return;
            case "PUT updateFCM":
                user.put("pushId", body(ex).path("pushId").asText(""));
                ok(ex, null, "Push id updated.");
                return;
            case "POST inviteUsers":
                invite(ex, user, body(ex));
                return;
            case "POST users/addLocation":
                addFavourite(ex, userId, body(ex));
                return;
            case "GET users/getLocation":
                ok(ex, StubServer.M.valueToTree(new ArrayList<>(s.favourites.getOrDefault(userId, new LinkedHashMap<>()).values())), "");
                return;
            case "DELETE users/removeFavouriteLocation":
                removeFavourite(ex, userId, q.get("place_id"));
                return;
            case "GET nearbyvehicles":
            case "POST nearbyvehicles":
                nearby(ex, userId, q.get("lat"), q.get("lng"));
                return;
            case "GET users/nearbyDrivers":
                nearby(ex, userId, q.get("lat"), q.get("long"));
                return;
            case "POST prices":
                prices(ex, body(ex));
                return;
            case "POST prices/breakups":
                ok(ex, fareDetails(body(ex), userId), "");
                return;
            case "GET getItems":
                goods(ex, q.getOrDefault("search", ""));
                return;
            case "GET users/getpackages":
                packages(ex, q);
                return;
            case "GET users/promocodes":
                promocodes(ex);
                return;
            case "GET users/verifyPromoCode":
                verifyPromoCode(ex, q.getOrDefault("promoCodeName", ""));
                return;
            case "POST transits":
                ok(ex, createTrip(userId, body(ex), false), "Booking confirmed.");
                return;
            case "POST booklater":
                ObjectNode trip = createTrip(userId, body(ex), true);
                ok(ex, StubServer.M.getNodeFactory().textNode("Booking " + trip.get("bookingId").asText() + " scheduled."), "Booking scheduled.");
                return;
            case "GET users/getTransit":
                ok(ex, ownTrip(userId, q.get("transitId")), "");
                return;
            case "GET users/transitHistory":
                transitHistory(ex, userId, q);
                return;
            case "GET users/reasonsList":
                ObjectNode reasons = StubServer.M.createObjectNode();
                reasons.set("reasonsList", s.seed.get("cancelReasons"));
                ok(ex, reasons, "");
                return;
            case "POST users/cancelRide":
                cancelRide(ex, userId, body(ex));
                return;
            case "POST users/ratedriver":
                rateDriver(ex, userId, body(ex));
                return;
            case "GET users/balance":
                ok(ex, StubServer.M.createObjectNode().put("amount", s.balance(userId)), "");
                return;
            case "GET users/transaction":
                transactionList(ex, userId, q);
                return;
            case "POST initiatePayment":
                ok(ex, text(startPayment(ex, userId, body(ex), "Instamojo")), "");
                return;
            case "POST initiateGooglePay":
                ok(ex, text(startPayment(ex, userId, body(ex), "Google Pay").replaceAll(".*/", "")), "");
                return;
            case "POST updategooglepaystatus":
                googlePayStatus(ex, userId, body(ex));
                return;
            default:
                throw new ApiError(404, "NOT_FOUND", "No such API: " + call);
        }
    }

    // ---------------------------------------------------------------- accounts

    private void login(HttpExchange ex, JsonNode body) throws IOException {
        String mobile = mobile(body);
        ObjectNode user = userByMobile(mobile);
        if (user == null) user = newUser(mobile);
        if (body.hasNonNull("pushId")) user.put("pushId", body.get("pushId").asText());
        s.newOtp(mobile);
        ok(ex, session(user), "OTP sent to " + mobile + ".");
    }

    private void signup(HttpExchange ex, JsonNode body) throws IOException {
        String mobile = mobile(body);
        ObjectNode user = userByMobile(mobile);
        if (user == null) user = newUser(mobile);
        copyProfile(user, body);
        s.newOtp(mobile);
        ok(ex, session(user), "OTP sent to " + mobile + ".");
    }

    private void verifyOtp(HttpExchange ex, JsonNode body) throws IOException {
        String mobile = mobile(body);
        ObjectNode user = userByMobile(mobile);
        if (user == null) throw new ApiError(404, "USER_NOT_FOUND", "User not found.");
        String otp = body.path("otp").asText("");
        if (!otp.equals(s.otps.get(mobile))) throw new ApiError(400, "INVALID_OTP", "The OTP is not valid.");
        s.otps.remove(mobile);
        user.put("otp_verified", true);
        if (body.hasNonNull("pushId")) user.put("pushId", body.get("pushId").asText());
        ex.getResponseHeaders().set("Authorization", newToken(user));
        ok(ex, session(user), "OTP verified.");
    }

    private void resendOtp(HttpExchange ex, JsonNode body) throws IOException {
        String mobile = mobile(body);
        ObjectNode user = userByMobile(mobile);
        if (user == null) throw new ApiError(404, "USER_NOT_FOUND", "User not found.");
        ObjectNode data = session(user);
        data.put("otp", s.newOtp(mobile));
        ok(ex, data, "OTP sent to " + mobile + ".");
    }

    /** Allowed to the holder of the account's token; a forgot-password OTP gives one once verified (verifyOtp). */
    private void updatePassword(HttpExchange ex, JsonNode body) throws IOException {
        String mobile = mobile(body);
        ObjectNode user = userByMobile(mobile);
        if (user == null) throw new ApiError(404, "USER_NOT_FOUND", "User not found.");
        String tokenUser = s.tokens.get(token(ex));
        if (!user.get("_id").asText().equals(tokenUser)) {
            throw new ApiError(401, "INVALID_AUTH", "Verify the OTP sent to this number first.");
        }
        String password = body.path("newPassword").asText("");
        if (password.length() < 6) throw new ApiError(400, "INVALID_PASSWORD", "The password must have at least 6 characters.");
        user.put("password", password);
        ok(ex, session(user), "Password updated.");
    }

    /** The ID token from the sign-in stand-in names the Google account. */
    private void socialLogin(HttpExchange ex, JsonNode body) throws IOException {
        String idToken = idToken(body);
        ObjectNode user = userByGoogle(idToken);
        if (user == null) {
            user = newUser(null);
            user.put("googleAccount", idToken);
        }
        if (user.hasNonNull("mobile_number") && !user.get("otp_verified").asBoolean()) {
            s.newOtp(user.get("mobile_number").asText());
        }
        if (user.get("otp_verified").asBoolean()) ex.getResponseHeaders().set("Authorization", newToken(user));
        ok(ex, session(user), "");
    }

    /** Adds a mobile number to a Google account (joining an account that already has the number) and sends an OTP. */
    private void socialSignup(HttpExchange ex, JsonNode body) throws IOException {
        String idToken = idToken(body);
        String mobile = mobile(body);
        ObjectNode googleUser = userByGoogle(idToken);
        ObjectNode user = userByMobile(mobile);
        if (user == null) {
            user = googleUser != null ? googleUser : newUser(null);
            user.put("mobile_number", mobile);
            user.put("otp_verified", false);
        } else if (googleUser != null && googleUser != user) {
            if (googleUser.hasNonNull("mobile_number")) {
                throw new ApiError(409, "ACCOUNT_EXISTS", "This Google account already has another mobile number.");
            }
            s.users.remove(googleUser.get("_id").asText());
        }
        user.put("googleAccount", idToken);
        s.newOtp(mobile);
        ok(ex, session(user), "OTP sent to " + mobile + ".");
    }

    private void updateUser(HttpExchange ex, ObjectNode user, JsonNode body) throws IOException {
        if (body.has("mobileNumber") && !mobile(body).equals(user.path("mobile_number").asText())) {
            throw new ApiError(403, "FORBIDDEN", "The mobile number does not belong to this account.");
        }
        String name = body.path("name").asText("").trim();
        if (name.isEmpty()) throw new ApiError(400, "INVALID_NAME", "Enter your name.");
        copyProfile(user, body);
        ex.getResponseHeaders().set("Authorization", token(ex));
        ok(ex, session(user), "Profile saved.");
    }

    private void copyProfile(ObjectNode user, JsonNode body) {
        for (String key : new String[]{"name", "email", "company_name", "gst_number", "referCode"}) {
            if (body.hasNonNull(key)) user.put(key, body.get(key).asText());
        }
        if (body.has("gstInvoice")) user.put("gstInvoice", body.get("gstInvoice").asBoolean());
    }

    private void updateProfile(HttpExchange ex, ObjectNode user, JsonNode body) throws IOException {
        if (body.hasNonNull("profile_picture") && !s.media.containsKey(body.get("profile_picture").asText())) {
            throw new ApiError(400, "FILE_NOT_FOUND", "No uploaded file has this id.");
        }
        for (String key : new String[]{"name", "profile_picture", "gender"}) {
            if (body.hasNonNull(key)) user.put(key, body.get(key).asText());
        }
        ok(ex, session(user), "Profile updated.");
    }

    private void logout(HttpExchange ex, ObjectNode user) throws IOException {
        s.tokens.remove(token(ex));
        user.remove("pushId");
        ok(ex, null, "Logged out.");
    }

    private void invite(HttpExchange ex, ObjectNode user, JsonNode body) throws IOException {
        String mobile = mobile(body);
        String role = body.path("role").asText("user");
        String name = user.path("name").asText("A friend");
        s.sendSms(mobile, name + " invites you to join as a " + ("driver".equals(role) ? "driver" : "customer") + ".");
        ok(ex, text("Invitation sent to " + mobile + "."), "");
    }

    // ---------------------------------------------------------------- files

    private void upload(HttpExchange ex) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) throw new ApiError(400, "BAD_REQUEST", "A multipart body is required.");
        String boundary = contentType.substring(at + 9).replace("\"", "");
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            if (!headers.contains("name=\"file\"")) continue;
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String fileName = headerValue(headers, "filename=\"", "\"");
            String type = headerValue(headers, "Content-Type: ", "\r\n");
            String id = s.newId("file");
            s.media.put(id, new StubServer.Media(content.getBytes(StandardCharsets.ISO_8859_1),
                    type == null ? "application/octet-stream" : type.trim(), fileName));
            ObjectNode data = StubServer.M.createObjectNode();
            data.put("_id", id);
            data.put("fileName", fileName);
            ok(ex, data, "File uploaded.");
            return;
        }
        throw new ApiError(400, "BAD_REQUEST", "The multipart body has no part named file.");
    }

    private static String headerValue(String headers, String start, String end) {
        int from = headers.indexOf(start);
        if (from < 0) return null;
        from += start.length();
        int to = headers.indexOf(end, from);
        return to < 0 ? headers.substring(from) : headers.substring(from, to);
    }

    private void file(HttpExchange ex, String id) throws IOException {
        StubServer.Media file = s.media.get(id);
        if (file == null) throw new ApiError(404, "FILE_NOT_FOUND", "No file " + id + ".");
        ex.getResponseHeaders().set("Content-Type", file.contentType);
        StubServer.sendBytes(ex, 200, file.bytes);
    }

    // ---------------------------------------------------------------- favourites

    private void addFavourite(HttpExchange ex, String userId, JsonNode place) throws IOException {
        String placeId = place.path("place_id").asText("");
        if (placeId.isEmpty()) throw new ApiError(400, "BAD_REQUEST", "place_id is required.");
        ObjectNode stored = place.deepCopy();
        stored.put("favorite", true);
        s.favourites.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(placeId, stored);
        ok(ex, stored, "Saved to favourites.");
    }

    private void removeFavourite(HttpExchange ex, String userId, String placeId) throws IOException {
        Map<String, JsonNode> places = s.favourites.get(userId);
        if (placeId == null || places == null || places.remove(placeId) == null) {
            throw new ApiError(404, "NOT_FOUND", "This place is not a favourite.");
        }
        ok(ex, null, "Removed from favourites.");
    }

    // ---------------------------------------------------------------- trucks and prices

    private void nearby(HttpExchange ex, String userId, String lat, String lng) throws IOException {
        double[] point = point(lat, lng);
        List<ObjectNode> near = s.nearbyFreeDrivers(point[0], point[1]);
        Map<String, ObjectNode> types = new LinkedHashMap<>();
        for (ObjectNode driver : near) {
            JsonNode type = s.vehicleType(driver.get("typeDetailInfo").get("_id").asText());
            ObjectNode info = types.computeIfAbsent(type.get("_id").asText(), k -> {
                ObjectNode t = StubServer.typeInfo(type);
                t.put("estimatedTime", driver.get("estimatedTime").asText());
                t.put("estFareMin", type.get("baseFare").asInt());
                t.put("estFareMax", type.get("baseFare").asInt());
                return t;
            });
            info.put("count", info.path("count").asInt() + 1);
        }
        boolean ongoing = false;
        for (ObjectNode trip : s.trips.values()) {
            if (trip.get("userId").asText().equals(userId) && ONGOING.contains(trip.get("status").asText())) ongoing = true;
        }
        ObjectNode data = StubServer.M.createObjectNode();
        data.set("nearByVehicles", StubServer.M.valueToTree(near));
        data.set("totalVehicles", StubServer.M.valueToTree(new ArrayList<>(types.values())));
        data.put("hasOnGoingTrip", ongoing);
        ok(ex, data, "");
    }

    /** Estimates per type: from the package (full day) or from rates x the distance (km) and duration (minutes) sent. */
    private void prices(HttpExchange ex, JsonNode body) throws IOException {
        JsonNode pkg = s.findPackage(firstText(body.get("packageIds")));
        // The booking screen's estimate asked before its route is known names a package it has not got.
        if (pkg == null && body.has("packageIds")) throw new ApiError(400, "INVALID_PACKAGE", "Unknown package.");
        List<String> typeIds = new ArrayList<>();
        for (JsonNode id : body.path("carrierIds")) typeIds.add(id.asText());
        if (typeIds.isEmpty()) {
            for (JsonNode type : s.seed.get("vehicleTypes")) typeIds.add(type.get("_id").asText());
        }
        ArrayNode prices = StubServer.M.createArrayNode();
        for (String typeId : typeIds) {
            JsonNode type = s.vehicleType(typeId);
            if (type == null) throw new ApiError(400, "INVALID_CARRIER", "Unknown vehicle type " + typeId + ".");
            double fare = pkg != null ? pkg.get("baseFare").asDouble()
                    : StubServer.fare(type, body.path("distance").asDouble(), body.path("duration").asDouble());
            ObjectNode price = prices.addObject();
            price.put("carrierId", typeId);
            price.put("name", type.get("name").asText());
            price.put("estFareMin", (int) Math.round(fare));
            price.put("estFareMax", (int) Math.round(fare * 1.1));
        }
        ObjectNode data = StubServer.M.createObjectNode();
        data.set("prices", prices);
        ok(ex, data, "");
    }

    /** The fare lines of a trip request (carrierId/carrier with distance and duration, or packageId). */
    private ObjectNode fareDetails(JsonNode req, String userId) {
        double base;
        ObjectNode data = StubServer.M.createObjectNode();
        JsonNode pkg = s.findPackage(req.path("packageId").asText(null));
        String typeId = req.hasNonNull("carrierId") ? req.get("carrierId").asText() : req.path("carrier").asText(null);
        if (pkg != null) {
            base = pkg.get("baseFare").asDouble();
            data.put("extraDistanceCharge", pkg.get("pricePerKm").asText());
            data.put("extraDurationCharge", pkg.get("pricePerMin").asText());
        } else if (typeId != null && s.vehicleType(typeId) != null) {
            base = StubServer.fare(s.vehicleType(typeId), req.path("distance").asDouble(), req.path("duration").asDouble());
            data.put("extraDistanceCharge", "0");
            data.put("extraDurationCharge", "0");
        } else {
            throw new ApiError(400, "BAD_REQUEST", "A known carrierId or packageId is required.");
        }
        base = round2(base);
        double discount = 0;
        if (req.hasNonNull("promocodeId")) {
            JsonNode coupon = s.findCoupon(req.get("promocodeId").asText());
            if (coupon == null) throw new ApiError(400, "INVALID_PROMO_CODE", "This coupon is not valid.");
            discount = round2(Math.min(coupon.get("maxDiscount").asDouble(), base * coupon.get("percent").asDouble() / 100));
        }
        String startState = req.path("startState").asText("");
        String endState = req.path("endState").asText(startState);
        double toll = !endState.isEmpty() && !endState.equalsIgnoreCase(startState) ? s.seed.get("interStateCharge").asDouble() : 0;
        double fee = round2(base * s.seed.get("convenienceFeePercent").asDouble() / 100);
        data.put("basefare", base);
        data.put("tax", 0.0);
        data.put("tollTax", toll);
        data.put("convenienceFee", fee);
        data.put("discount", discount);
        data.put("total", round2(base + fee + toll - discount));
        data.put("extraDistance", "0");
        data.put("extraDuration", "0");
        data.put("credits", s.balance(userId));
        return data;
    }

    private void goods(HttpExchange ex, String search) throws IOException {
        ArrayNode list = StubServer.M.createArrayNode();
        for (JsonNode g : s.seed.get("goods")) {
            if (g.get("name").asText().toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT))) list.add(g);
        }
        ObjectNode data = StubServer.M.createObjectNode();
        data.set("goodsList", list);
        ok(ex, data, "");
    }

    /** Full-day packages; a package is available when its seed says so and a free truck is near lat/lng (if given). */
    private void packages(HttpExchange ex, Map<String, String> q) throws IOException {
        boolean trucksNear = true;
        if (q.get("lat") != null && q.get("lng") != null) {
            double[] point = point(q.get("lat"), q.get("lng"));
            trucksNear = !s.nearbyFreeDrivers(point[0], point[1]).isEmpty();
        }
        List<JsonNode> all = new ArrayList<>();
        for (JsonNode p : s.seed.get("packages")) {
            ObjectNode item = StubServer.M.createObjectNode();
            item.put("_id", p.get("_id").asText());
            item.put("title", p.get("title").asText());
            item.put("description", p.get("description").asText());
            item.put("baseFare", p.get("baseFare").asText());
            item.put("pricePerKm", p.get("pricePerKm").asText());
            item.put("pricePerMin", p.get("pricePerMin").asText());
            item.put("available", p.get("available").asBoolean() && trucksNear);
            item.put("packageImgId", p.get("packageImgId").asText());
            all.add(item);
        }
        ObjectNode data = StubServer.M.createObjectNode();
        data.put("totalEntries", all.size());
        data.set("result", StubServer.M.valueToTree(page(all, q)));
        ok(ex, data, "");
    }

    private void promocodes(HttpExchange ex) throws IOException {
        ArrayNode list = StubServer.M.createArrayNode();
        for (JsonNode c : s.seed.get("coupons")) list.add(couponView(c));
        ok(ex, list, "");
    }

    private void verifyPromoCode(HttpExchange ex, String code) throws IOException {
        for (JsonNode c : s.seed.get("coupons")) {
            if (c.get("coupon_code").asText().equalsIgnoreCase(code.trim())) {
                ok(ex, couponView(c), "Coupon applied.");
                return;
            }
        }
        throw new ApiError(404, "INVALID_PROMO_CODE", "This coupon is not valid.");
    }

    private static ObjectNode couponView(JsonNode c) {
        ObjectNode view = StubServer.M.createObjectNode();
        view.put("_id", c.get("_id").asText());
        view.put("coupon_code", c.get("coupon_code").asText());
        view.put("description", c.get("description").asText());
        return view;
    }

    // ---------------------------------------------------------------- trips

    /** transits (now: nearest free driver of the type is assigned) and booklater (scheduled, no driver yet). */
    private ObjectNode createTrip(String userId, JsonNode req, boolean later) {
        if (!req.hasNonNull("latFrom") || !req.hasNonNull("lngFrom")) {
            throw new ApiError(400, "BAD_REQUEST", "The pickup location (latFrom, lngFrom) is required.");
        }
        ObjectNode fare = fareDetails(req, userId);
        fare.remove("credits");
        String typeId = req.hasNonNull("carrier") ? req.get("carrier").asText() : req.path("carrierId").asText(null);
        String packageId = s.findPackage(req.path("packageId").asText(null)) != null ? req.get("packageId").asText() : null;
        double lat = req.get("latFrom").asDouble();
        double lng = req.get("lngFrom").asDouble();
        ObjectNode driver = null;
        if (!later) {
            driver = s.nearestFreeDriver(packageId != null ? null : typeId, lat, lng);
            if (driver == null) throw new ApiError(404, "NO_TRUCK_AVAILABLE", "No truck of this type is free near the pickup.");
        }
        String bookingDate = StubServer.now();
        if (later) {
            try {
                bookingDate = LocalDateTime.parse(req.path("bookingDate").asText(""), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                        .atZone(ZoneId.systemDefault()).toInstant().truncatedTo(ChronoUnit.MILLIS).toString();
            } catch (DateTimeParseException e) {
                throw new ApiError(400, "BAD_REQUEST", "bookingDate must be yyyy-MM-dd HH:mm.");
            }
        }
        boolean prePaid = req.path("prePaid").asBoolean();
        double total = fare.get("total").asDouble();
        if (prePaid && s.balance(userId) < total) {
            throw new ApiError(402, "INSUFFICIENT_BALANCE", "Your M-Credits do not cover the fare.");
        }

        ObjectNode trip = StubServer.M.createObjectNode();
        String id = s.newId("trip");
        trip.put("_id", id);
        trip.put("bookingId", String.format("LV%06d", s.trips.size() + 1));
        trip.put("status", later ? "PENDING" : "CONFIRMED");
        trip.put("transitType", later ? "bookedLater" : packageId != null ? "fullDay" : "instant");
        trip.put("userId", userId);
        trip.set("user", session(s.users.get(userId)));
        if (typeId != null && packageId == null) {
            trip.put("carrier", typeId);
            trip.set("vehicleType", StubServer.typeInfo(s.vehicleType(typeId)));
        }
        if (packageId != null) trip.put("packageId", packageId);
        if (req.hasNonNull("goodsId")) trip.put("goodsId", req.get("goodsId").asText());
        if (req.hasNonNull("promocodeId")) trip.put("promocodeId", req.get("promocodeId").asText());
        ObjectNode start = trip.putObject("startLoc");
        start.put("type", "Point");
        start.putArray("coordinates").add(lng).add(lat);
        trip.put("fromAddress", req.path("fromAddress").asText(""));
        ArrayNode stops = trip.putArray("stops");
        for (JsonNode stopReq : req.path("stops")) {
            ObjectNode stop = stopReq.deepCopy();
            stop.put("_id", s.newId("stop"));
            stop.put("status", "PENDING");
            ObjectNode end = stop.putObject("endLoc");
            end.put("type", "Point");
            end.putArray("coordinates").add(stopReq.path("lngTo").asDouble()).add(stopReq.path("latTo").asDouble());
            stops.add(stop);
        }
        if (stops.size() > 0) {
            JsonNode last = stops.get(stops.size() - 1);
            trip.set("endLoc", last.get("endLoc").deepCopy());
            trip.put("endAddress", last.path("toAddress").asText(""));
            trip.put("toAddress", last.path("toAddress").asText(""));
        }
        trip.put("estDistance", req.path("distance").asDouble());
        trip.put("estDuration", req.path("duration").asDouble());
        trip.set("fareDetails", fare);
        trip.put("paymentMode", req.path("paymentMode").asText("CASH"));
        trip.put("prePaid", prePaid);
        trip.put("createdAt", StubServer.now());
        trip.put("updatedAt", trip.get("createdAt").asText());
        trip.put("bookingDate", bookingDate);
        s.trips.put(id, trip);
        if (prePaid) s.addTransaction(userId, total, "debit", 3, "Booking " + trip.get("bookingId").asText());
        if (driver != null) {
            s.assignDriver(trip, driver);
            s.sendTripUpdate(trip);
            s.push(trip, "CONFIRMED");
        }
        return trip;
    }

    private ObjectNode ownTrip(String userId, String transitId) {
        ObjectNode trip = transitId == null ? null : s.trips.get(transitId);
        if (trip == null || !trip.get("userId").asText().equals(userId)) {
            throw new ApiError(404, "TRANSIT_NOT_FOUND", "No such trip.");
        }
        return trip;
    }

    private void transitHistory(HttpExchange ex, String userId, Map<String, String> q) throws IOException {
        List<JsonNode> mine = new ArrayList<>();
        for (ObjectNode trip : s.trips.values()) {
            if (trip.get("userId").asText().equals(userId)) mine.add(0, trip);
        }
        ObjectNode data = StubServer.M.createObjectNode();
        data.put("totalEntries", mine.size());
        data.set("items", StubServer.M.valueToTree(page(mine, q)));
        ok(ex, data, "");
    }

    private void cancelRide(HttpExchange ex, String userId, JsonNode body) throws IOException {
        ObjectNode trip = ownTrip(userId, body.path("transitId").asText(null));
        if (!CANCELLABLE.contains(trip.get("status").asText())) {
            throw new ApiError(400, "CANNOT_CANCEL", "This trip can no longer be cancelled.");
        }
        for (JsonNode reason : s.seed.get("cancelReasons")) {
            if (reason.get("_id").asText().equals(body.path("cancelReasonId").asText())) trip.put("cancelReason", reason.get("reason").asText());
        }
        s.setStatus(trip, "CANCELLED");
        if (trip.hasNonNull("driverId")) s.driverTrip.remove(trip.get("driverId").asText());
        if (trip.get("prePaid").asBoolean()) {
            s.addTransaction(userId, trip.get("fareDetails").get("total").asDouble(), "credit", 4,
                    "Refund of booking " + trip.get("bookingId").asText());
        }
        ok(ex, null, "Your booking is cancelled.");
    }

    private void rateDriver(HttpExchange ex, String userId, JsonNode body) throws IOException {
        ObjectNode trip = ownTrip(userId, body.path("transitId").asText(null));
        if (!RATEABLE.contains(trip.get("status").asText()) || trip.hasNonNull("transitRating")) {
            throw new ApiError(400, "CANNOT_RATE", "This trip cannot be rated now.");
        }
        double rating;
        try {
            rating = Double.parseDouble(body.path("rating").asText(""));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (rating < 1 || rating > 5) throw new ApiError(400, "INVALID_RATING", "Give a rating from 1 to 5.");
        trip.put("transitRating", String.valueOf(rating));
        if (body.hasNonNull("comment")) trip.put("ratingComment", body.get("comment").asText());
        ObjectNode driver = s.drivers.get(trip.get("driverId").asText());
        int count = driver.get("ratingCount").asInt();
        double average = (Double.parseDouble(driver.get("averageRating").asText()) * count + rating) / (count + 1);
        driver.put("ratingCount", count + 1);
        driver.put("averageRating", String.format(Locale.US, "%.1f", average));
        ok(ex, null, "Thank you for rating.");
    }

    // ---------------------------------------------------------------- payments

    private void transactionList(HttpExchange ex, String userId, Map<String, String> q) throws IOException {
        List<JsonNode> all = new ArrayList<>(s.transactions.getOrDefault(userId, new ArrayList<>()));
        ObjectNode data = StubServer.M.createObjectNode();
        data.put("total_count", all.size());
        data.set("items", StubServer.M.valueToTree(page(all, q)));
        ok(ex, data, "");
    }

    /** Records an unpaid payment and returns the URL of the gateway page for it. */
    private String startPayment(HttpExchange ex, String userId, JsonNode body, String gateway) {
        double amount = body.path("amount").asDouble();
        if (amount <= 0) throw new ApiError(400, "INVALID_AMOUNT", "The amount must be more than 0.");
        String orderId = body.path("orderId").asText("");
        if (orderId.isEmpty()) orderId = s.newId("order");
        ObjectNode payment = StubServer.M.createObjectNode();
        payment.put("orderId", orderId);
        payment.put("userId", userId);
        payment.put("amount", amount);
        payment.put("purpose", body.path("purpose").asText(""));
        payment.put("gateway", gateway);
        payment.put("status", "unpaid");
        payment.put("createdAt", StubServer.now());
        s.payments.put(orderId, payment);
        return "http://" + host(ex) + "/payment-gateway/" + orderId;
    }

    /** Keeps what the app reports; only a payment a test marked paid counts as received. */
    private void googlePayStatus(HttpExchange ex, String userId, JsonNode body) throws IOException {
        ObjectNode payment = s.payments.get(body.path("orderId").asText(""));
        if (payment == null || !payment.get("userId").asText().equals(userId)) {
            throw new ApiError(404, "PAYMENT_NOT_FOUND", "No such payment.");
        }
        payment.put("reportedStatus", body.path("paymentStatus").asText(""));
        payment.put("approvalRefNo", body.path("approvalRefNo").asText(""));
        payment.put("tranasctionRef", body.path("tranasctionRef").asText(""));
        boolean paid = payment.get("status").asText().equals("paid");
        ok(ex, text(paid ? "Payment received." : "Payment not received."), "");
    }

    /** The gateway page: goes on to InstamojoPaymentResponse with payment_status credit (paid) or failed. */
    private void gatewayPage(HttpExchange ex, String orderId) throws IOException {
        ObjectNode payment = s.payments.get(orderId);
        if (payment == null) {
            html(ex, 404, "<p>No such payment.</p>");
            return;
        }
        String status = payment.get("status").asText().equals("paid") ? "credit" : "failed";
        String next = "http://" + host(ex) + "/api/InstamojoPaymentResponse?payment_status=" + status
                + "&payment_request_id=" + orderId;
        ex.getResponseHeaders().set("Location", next);
        html(ex, 302, "<p>Payment of Rs " + payment.get("amount").asText() + ": <a href=\"" + next + "\">continue</a></p>");
    }

    // ---------------------------------------------------------------- helpers

    private String auth(HttpExchange ex) {
        String userId = s.tokens.get(token(ex));
        if (userId == null || !s.users.containsKey(userId)) {
            throw new ApiError(401, "INVALID_AUTH", "Your session has expired. Please log in again.");
        }
        return userId;
    }

    private static String token(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null) return "";
        return header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
    }

    private String newToken(ObjectNode user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, user.get("_id").asText());
        return token;
    }

    private ObjectNode newUser(String mobile) {
        ObjectNode user = StubServer.M.createObjectNode();
        String id = s.newId("user");
        user.put("_id", id);
        if (mobile != null) user.put("mobile_number", mobile);
        user.put("otp_verified", false);
        user.put("createdAt", StubServer.now());
        s.users.put(id, user);
        return user;
    }

    private ObjectNode userByMobile(String mobile) {
        for (ObjectNode user : s.users.values()) {
            if (mobile.equals(user.path("mobile_number").asText(null))) return user;
        }
        return null;
    }

    private ObjectNode userByGoogle(String idToken) {
        for (ObjectNode user : s.users.values()) {
            if (idToken.equals(user.path("googleAccount").asText(null))) return user;
        }
        return null;
    }

    /** The user as UserSessionModel reads it; redirect is true while the user has no name. */
    private static ObjectNode session(ObjectNode user) {
        ObjectNode data = StubServer.M.createObjectNode();
        for (String key : new String[]{"_id", "name", "email", "mobile_number", "profile_picture", "gender", "company_name", "gst_number"}) {
            if (user.hasNonNull(key)) data.put(key, user.get(key).asText());
        }
        data.put("otp_verified", user.get("otp_verified").asBoolean());
        data.put("redirect", user.path("name").asText("").isEmpty());
        return data;
    }

    /** mobileNumber as the app sends it (a JSON number): 10 digits starting with 6-9. */
    private static String mobile(JsonNode body) {
        String mobile = body.path("mobileNumber").asText("");
        if (!mobile.matches("[6-9][0-9]{9}")) throw new ApiError(400, "INVALID_MOBILE", "Enter a valid 10 digit mobile number.");
        return mobile;
    }

    private static String idToken(JsonNode body) {
        String idToken = body.path("idToken").asText("");
        if (idToken.isEmpty()) throw new ApiError(400, "BAD_REQUEST", "idToken is required.");
        return idToken;
    }

    private static double[] point(String lat, String lng) {
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (NullPointerException | NumberFormatException e) {
            throw new ApiError(400, "BAD_REQUEST", "lat and lng are required.");
        }
    }

    private static String firstText(JsonNode node) {
        if (node == null) return null;
        if (node.isArray()) {
            for (JsonNode item : node) {
                if (!item.isNull()) return item.asText();
            }
            return null;
        }
        return node.isNull() ? null : node.asText();
    }

    private static List<JsonNode> page(List<JsonNode> all, Map<String, String> q) {
        int skip = intParam(q.get("skip"), 0);
        int limit = intParam(q.get("limit"), 10);
        int from = Math.min(Math.max(skip, 0), all.size());
        return all.subList(from, Math.min(all.size(), from + Math.max(limit, 0)));
    }

    private static int intParam(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private JsonNode body(HttpExchange ex) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            return StubServer.M.valueToTree(StubServer.parseQuery(new String(bytes, StandardCharsets.UTF_8)));
        }
        if (bytes.length == 0) return StubServer.M.createObjectNode();
        return StubServer.M.readTree(bytes);
    }

    private static JsonNode text(String value) {
        return StubServer.M.getNodeFactory().textNode(value);
    }

    private static String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort();
    }

    /** The RetrofitApiResponse envelope: {"error":false,"detail":...,"data":...}. */
    private static void ok(HttpExchange ex, JsonNode data, String detail) throws IOException {
        ObjectNode envelope = StubServer.M.createObjectNode();
        envelope.put("error", false);
        envelope.put("detail", detail);
        envelope.set("data", data);
        StubServer.send(ex, 200, envelope);
    }

    private static void html(HttpExchange ex, int status, String body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        StubServer.sendBytes(ex, status, ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
