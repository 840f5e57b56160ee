package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's REST backend (the service behind apisupport.ApiService, which cannot be
 * had here). It answers the paths, methods and headers the app calls, with JSON under the keys of
 * the app's models, and keeps every account, completion and tracker entry in memory. The activity
 * catalogue, media and pages come from stubs/server/data (on the class path under server/).
 * It listens on 127.0.0.1 only. Start: stubs/server/run.sh (port: -Dbackend.port or BACKEND_PORT).
 *
 * Auth: endpoints taking "authtoken" read the bare token; those taking "Authorization" read
 * "Bearer <token>". An unknown token answers HTTP 401; an empty one is a guest, who gets home,
 * explore lists and activity detail only. Refusals the app reads from the body (login, signup,
 * email/password changes...) come as HTTP 200 with their own "code" and "message".
 */
public class BackendServer {
    static final String[] CATS = {"mind", "body", "life"};
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter JOINED = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
    static final String[] TAGS = {"Create Tag", "Before Bed", "Work/Study", "After Meal", "During breaks",
            "After exercising", "After bathing", "Alcohol", "Smoking", "Morning", "Other"};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A refusal: sent with HTTP status {@code http} and a body {"code","message"}. */
    static class Fail extends RuntimeException {
        final int http;
        Fail(int http, String msg) { super(msg); this.http = http; }
    }

    static class Ess { int id, activityId, increment; String status = "pending"; }

    static class Comp { int activityId, cat, sub, type, seconds; int points; LocalDateTime at; boolean essential; }

    static class User {
        int id, journeyId, notifId, sent, used;
        String email, name, password, country, gender, dob, code;
        double lat, lng;
        float[] initial = new float[3], score = new float[3], pct = new float[3];
        int minutes = 60;
        LocalDateTime joined = LocalDateTime.now().withNano(0), lastLogin = joined;
        JsonElement answers;
        JsonObject subscription;
        boolean[] notif = {true, true, true, true};
        Map<String, List<Ess>> ess = new HashMap<>();
        List<Comp> comps = new ArrayList<>();
        List<JsonObject> stress = new ArrayList<>(), happiness = new ArrayList<>(), tags = new ArrayList<>(),
                life = new ArrayList<>(), devices = new ArrayList<>();
    }

    private final HttpServer http;
    private final JsonObject cat;
    private final Map<Integer, JsonObject> acts = new LinkedHashMap<>(), subs = new HashMap<>(), types = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<JsonObject> contacts = new ArrayList<>();
    private int nextId = 1;

    private BackendServer(int port) throws IOException {
        cat = JsonParser.parseString(new String(resource("catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : cat.getAsJsonArray("activities")) acts.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("subcategories")) subs.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("activityTypes")) types.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        String p = System.getProperty("backend.port", System.getenv().getOrDefault("BACKEND_PORT", "8089"));
        BackendServer s = start(Integer.parseInt(p.trim()));
        System.out.println("Backend listening on http://127.0.0.1:" + s.port() + "/");
    }

    static byte[] resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/" + name)) {
            if (in == null) throw new Fail(404, "Not found: " + name);
            return in.readAllBytes();
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private synchronized void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.matches("(media|pages|uploads)/[\\w.-]+") && !path.contains("..")) {
                out = path.startsWith("uploads/") ? uploads.get(path) : resource(path);
                if (out == null) throw new Fail(404, "Not found: " + path);
                type = mime(path);
            } else {
                Object r = route(ex, ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), ex.getRequestBody().readAllBytes());
                out = (r instanceof String ? (String) r : GSON.toJson(r)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.http;
            out = GSON.toJson(obj("code", f.http, "message", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            out = GSON.toJson(obj("code", 400, "message", "Bad request: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static String mime(String p) {
        return p.endsWith(".png") ? "image/png" : p.endsWith(".wav") ? "audio/wav" : p.endsWith(".mp4") ? "video/mp4"
                : p.endsWith(".html") ? "text/html; charset=utf-8" : p.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        return q;
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject ok(String msg, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("code", 200);
        o.addProperty("message", msg);
        return o;
    }

    static JsonObject refuse(int code, String msg) { return obj("code", code, "message", msg); }

    static JsonObject json(byte[] body) {
        JsonElement e = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (e == null || !e.isJsonObject()) throw new Fail(400, "A JSON object body is expected");
        return e.getAsJsonObject();
    }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : ""; }

    static double num(JsonObject o, String k, double d) {
        try { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : d; } catch (RuntimeException e) { return d; }
    }

    static float r2(double v) { return Math.round(v * 100) / 100f; }

    static double d2(double v) { return Math.round(v * 100) / 100.0; }

    static String now() { return LocalDateTime.now().format(TS); }

    /** The user of the token in {@code header}; null for a guest when guests are let in. */
    private User auth(HttpExchange ex, String header, boolean guestOk) {
        String v = Optional.ofNullable(ex.getRequestHeaders().getFirst(header)).orElse("").trim();
        if (header.equals("Authorization") && !v.isEmpty()) {
            if (!v.startsWith("Bearer")) throw new Fail(401, "The Authorization header must read \"Bearer <token>\"");
            v = v.substring(6).trim();
        }
        if (v.isEmpty()) {
            if (guestOk) return null;
            throw new Fail(401, "Sign in first");
        }
        Integer id = tokens.get(v);
        if (id == null || !users.containsKey(id)) throw new Fail(401, "Unknown or expired token");
        return users.get(id);
    }

    // ---------------------------------------------------------------- routes

    private Object route(HttpExchange ex, String m, String p, Map<String, String> q, byte[] body) throws IOException {
        String base = "http://" + Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1:" + port()) + "/";
        String A = "Authorization", T = "authtoken";
        Matcher id = Pattern.compile(".*/(-?\\d+)$").matcher(p);
        String tail = id.matches() ? id.group(1) : null;
        String key = m + " " + (tail != null ? p.substring(0, p.length() - tail.length()) + "{id}" : p);
        switch (key) {
            case "POST user/signup": return signup(json(body), base);
            case "POST user/login": return login(json(body), base);
            case "POST user/social-login": return social(json(body), base);
            case "POST user/reset-password": {
                String email = str(json(body), "email");
                return byEmail(email) == null ? refuse(404, "No account found for " + email)
                        : ok("Instructions to reset your password were sent to " + email);
            }
            case "POST user": {
                User u = auth(ex, A, false);
                String name = str(json(body), "name");
                if (name.isEmpty()) throw new Fail(400, "Name is required");
                u.name = name;
                return ok("Name updated", "data", user(u, base));
            }
            case "POST user/change-email": return changeEmail(auth(ex, T, false), json(body), base);
            case "POST user/change-password": {
                User u = auth(ex, T, false);
                JsonObject b = json(body);
                if (u.password == null || !u.password.equals(str(b, "oldPassword"))) return refuse(401, "Your current password is not correct");
                if (str(b, "newPassword").length() < 8) return refuse(400, "The new password needs at least 8 characters");
                u.password = str(b, "newPassword");
                return ok("Password changed", "data", user(u, base));
            }
            case "POST user/set-gender": {
                User u = auth(ex, T, false);
                String g = str(json(body), "gender");
                if (g.isEmpty()) return refuse(400, "Gender is required");
                u.gender = g;
                return ok("Gender saved", "data", user(u, base));
            }
            case "POST user/set-age": {
                User u = auth(ex, A, false);
                int age = (int) num(json(body), "age", -1);
                if (age < 1 || age > 120) return refuse(400, "Age must be between 1 and 120");
                u.dob = LocalDate.now().minusYears(age).toString();
                return ok("Age saved", "data", user(u, base));
            }
            case "PATCH user-notifications-configuration/{id}": {
                User u = auth(ex, A, false);
                if (Integer.parseInt(tail) != u.notifId) throw new Fail(404, "No such notification configuration");
                JsonObject b = json(body);
                String[] k = {"morningNotifications", "longTermActivityNotifications", "dailyJourneyNotifications", "dailyMoodtrackerNotifications"};
                for (int i = 0; i < 4; i++) if (b.has(k[i])) u.notif[i] = b.get(k[i]).getAsBoolean();
                return ok("Notifications updated", "data", notif(u));
            }
            case "PUT user/sent-invitation": {
                User u = auth(ex, A, false);
                u.sent++;
                return GSON.toJson(ok("Invitation counted", "sentCount", u.sent, "usedCount", u.used));
            }
            case "POST contact": {
                User u = auth(ex, A, false);
                JsonObject b = json(body);
                if (str(b, "message").isEmpty()) return refuse(400, "The message is empty");
                b.addProperty("userId", u.id);
                b.addProperty("date", now());
                contacts.add(b);
                return ok("Thank you for your feedback");
            }
            case "POST user-devices": {
                User u = auth(ex, A, false);
                JsonObject b = json(body);
                String dev = str(b, "deviceId").isEmpty() ? str(b, "registrationId") : str(b, "deviceId");
                if (dev.isEmpty()) return refuse(400, "deviceId is required");
                u.devices.removeIf(d -> str(d, "deviceId").equals(dev));
                b.addProperty("deviceId", dev);
                u.devices.add(b);
                return ok("Device registered");
            }
            case "DELETE user/{id}": {
                User u = auth(ex, A, false);
                if (Integer.parseInt(tail) != u.id) return refuse(403, "Only your own account can be deleted");
                users.remove(u.id);
                tokens.values().removeIf(v -> v == u.id);
                uploads.keySet().removeIf(k -> k.startsWith("uploads/" + u.id + "_"));
                contacts.removeIf(c -> c.get("userId").getAsInt() == u.id);
                return ok("Your account and all its data were deleted");
            }
            case "POST user/add-subscription": {
                User u = auth(ex, T, false);
                JsonObject b = json(body);
                if (b.size() == 0) return refuse(400, "No plan was sent");
                b.addProperty("id", nextId++);
                b.addProperty("userId", u.id);
                b.addProperty("createdDate", now());
                u.subscription = b;
                return ok("Subscription added", "data", b);
            }
            case "GET activity-types": {
                auth(ex, A, true);
                return cat.getAsJsonArray("activityTypes");
            }
            case "GET activities": return explore(auth(ex, A, true), q, base);
            case "GET activities/{id}": {
                auth(ex, A, true);
                return act(activity(Integer.parseInt(tail)), base);
            }
            case "GET user/home": return home(auth(ex, T, true), base);
            case "GET user/view-all": return viewAll(auth(ex, T, true), q, base);
            case "GET user/quick-find": {
                auth(ex, T, true);
                int tag = Integer.parseInt(q.getOrDefault("id", "0"));
                return page(acts.values().stream().filter(a -> a.has("tags") && a.getAsJsonArray("tags").contains(GSON.toJsonTree(tag)))
                        .map(a -> act(a, base)).collect(Collectors.toList()), q, 5, base + p, false);
            }
            case "POST activity/complete": return complete(auth(ex, T, false), json(body));
            case "GET user/user-journey": return journey(auth(ex, A, false), base);
            case "PUT journey/configuration/{id}": return configure(auth(ex, A, false), Integer.parseInt(tail), json(body));
            case "GET journey/activities": {
                User u = auth(ex, A, false);
                LocalDate d = q.containsKey("date") ? LocalDate.parse(q.get("date").substring(0, 10)) : LocalDate.now();
                return essentials(u, d, base);
            }
            case "GET journey/categories-statistics": return statistics(auth(ex, A, false));
            case "POST user/create-stress": {
                User u = auth(ex, A, false);
                JsonObject b = json(body);
                JsonObject s = obj("id", nextId++, "userId", u.id, "stress", num(b, "stress", 0), "bpm", (int) num(b, "bpm", 0),
                        "state", str(b, "state"), "tag", str(b, "tag"), "date", now());
                u.stress.add(0, s);
                return ok("Stress saved", "data", s);
            }
            case "GET user/stress-list": return list(auth(ex, A, false).stress);
            case "GET user/stress-graph": return graph(auth(ex, A, false));
            case "GET user/stress-tags": {
                User u = auth(ex, A, false);
                JsonArray a = new JsonArray();
                for (int i = 0; i < TAGS.length; i++) a.add(obj("id", i + 1, "name", TAGS[i], "date", u.joined.format(TS), "userId", u.id));
                u.tags.forEach(a::add);
                return a;
            }
            case "POST user/create-tag": {
                User u = auth(ex, A, false);
                String name = str(json(body), "name");
                if (name.isEmpty()) return refuse(400, "The tag needs a name");
                JsonObject t = obj("id", 100 + nextId++, "name", name, "date", now(), "userId", u.id);
                u.tags.add(t);
                return ok("Tag created", "data", t);
            }
            case "GET user/recommended-activities": return recommended(auth(ex, A, false), base);
            case "POST user/create-happiness": return happiness(auth(ex, A, false), ex.getRequestHeaders().getFirst("Content-Type"), body, base);
            case "GET user/happiness-list": return list(auth(ex, A, false).happiness);
            case "GET user/lifetracker": return ok("OK", "data", auth(ex, T, false).life);
            case "POST user/lifetracker": {
                User u = auth(ex, T, false);
                JsonElement d = json(body).get("data");
                if (d == null || !d.isJsonArray() || d.getAsJsonArray().size() == 0) return refuse(400, "No answers were sent");
                for (JsonElement e : d.getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject();
                    a.addProperty("date", now());
                    u.life.add(a);
                }
                return ok("Answers saved: " + d.getAsJsonArray().size());
            }
            default:
                if (p.startsWith("user-devices/devices/")) {
                    User u = auth(ex, A, false);
                    String dev = p.substring(21);
                    return ok(u.devices.removeIf(d -> str(d, "deviceId").equals(dev)) ? "Device removed" : "No device " + dev + " was registered");
                }
                throw new Fail(404, "No route for " + m + " /" + p);
        }
    }

    static JsonArray list(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    // ---------------------------------------------------------------- accounts

    private User byEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private User create(JsonObject b, String email, boolean scores) {
        User u = new User();
        u.id = nextId++;
        u.journeyId = nextId++;
        u.notifId = nextId++;
        u.code = "R" + (1000 + u.id);
        u.email = email.toLowerCase(Locale.ROOT);
        u.name = str(b, "name");
        u.country = str(b, "country");
        u.lat = num(b, "lat", 0);
        u.lng = num(b, "lng", 0);
        u.answers = b.get("answers");
        for (int c = 0; c < 3 && scores; c++) u.initial[c] = u.score[c] = r2(num(b, CATS[c] + "Score", 0));
        // the journey split leans to the weaker categories: weight 101 - score each
        float w0 = 101 - Math.min(100, u.initial[0]), w1 = 101 - Math.min(100, u.initial[1]), w2 = 101 - Math.min(100, u.initial[2]);
        u.pct[0] = r2(100 * w0 / (w0 + w1 + w2));
        u.pct[1] = r2(100 * w1 / (w0 + w1 + w2));
        u.pct[2] = r2(100 - u.pct[0] - u.pct[1]);
        users.values().stream().filter(o -> o.code.equalsIgnoreCase(str(b, "referralCode"))).forEach(o -> o.used++);
        users.put(u.id, u);
        return u;
    }

    private JsonObject session(User u, String base, boolean registered) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        u.lastLogin = LocalDateTime.now().withNano(0);
        return ok(registered ? "Account created" : "Signed in", "token", t, "data", user(u, base), "isRegister", registered);
    }

    private JsonObject signup(JsonObject b, String base) {
        String email = str(b, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return refuse(400, "Please enter a valid email");
        if (str(b, "name").isEmpty()) return refuse(400, "Please enter your name");
        if (str(b, "password").length() < 8) return refuse(400, "The password needs at least 8 characters");
        if (byEmail(email) != null) return refuse(409, "An account with " + email + " already exists");
        User u = create(b, email, true);
        u.password = str(b, "password");
        return session(u, base, true);
    }

    private JsonObject login(JsonObject b, String base) {
        User u = byEmail(str(b, "email"));
        if (u == null) return refuse(404, "No account found for " + str(b, "email"));
        if (u.password == null) return refuse(401, "This account signs in with Google or Facebook");
        if (!u.password.equals(str(b, "password"))) return refuse(401, "Incorrect password");
        return session(u, base, false);
    }

    private JsonObject social(JsonObject b, String base) {
        String email = str(b, "email");
        if (email.isEmpty()) return refuse(400, "The provider gave no email");
        User u = byEmail(email);
        boolean created = u == null;
        if (created) u = create(b, email, b.has("isSignup") && b.get("isSignup").getAsBoolean());
        return session(u, base, created);
    }

    private JsonObject changeEmail(User u, JsonObject b, String base) {
        String to = str(b, "newEmail");
        if (!u.email.equalsIgnoreCase(str(b, "oldEmail"))) return refuse(400, "The current email does not match your account");
        if (u.password == null || !u.password.equals(str(b, "password"))) return refuse(401, "Incorrect password");
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return refuse(400, "Please enter a valid email");
        User other = byEmail(to);
        if (other != null && other != u) return refuse(409, to + " is already in use");
        u.email = to.toLowerCase(Locale.ROOT);
        return ok("Email changed", "data", user(u, base));
    }

    private JsonObject notif(User u) {
        return obj("id", u.notifId, "morningNotifications", u.notif[0], "longTermActivityNotifications", u.notif[1],
                "dailyJourneyNotifications", u.notif[2], "dailyMoodtrackerNotifications", u.notif[3]);
    }

    private JsonObject user(User u, String base) {
        JsonObject o = obj("id", u.id, "userId", u.id, "name", u.name, "email", u.email, "username", u.email, "country", u.country,
                "lat", u.lat, "lng", u.lng, "gender", u.gender, "dateOfBirth", u.dob, "dateJoined", u.joined.format(TS),
                "lastLogin", u.lastLogin.format(TS), "isActive", true, "firstLogin", u.comps.isEmpty(),
                "referral", obj("code", u.code, "sentCount", u.sent, "usedCount", u.used), "notification", notif(u),
                "accomplishments", badges(u, base), "subscription", u.subscription,
                "stress", u.stress.isEmpty() ? null : u.stress.get(0), "happiness", u.happiness.isEmpty() ? null : u.happiness.get(0));
        for (int c = 0; c < 3; c++) {
            o.addProperty("initial" + cap(CATS[c]) + "Score", u.initial[c]);
            o.addProperty(CATS[c] + "Score", u.score[c]);
        }
        return o;
    }

    static String cap(String s) { return Character.toUpperCase(s.charAt(0)) + s.substring(1); }

    // ---------------------------------------------------------------- catalogue

    private JsonObject activity(int id) {
        JsonObject a = acts.get(id);
        if (a == null) throw new Fail(404, "No activity " + id);
        return a;
    }

    private int catOf(JsonObject a) { return Arrays.asList(CATS).indexOf(subs.get(a.get("subcategory").getAsInt()).get("category").getAsString()); }

    /** Media object {url, contentType, duration}; the duration of a WAV is read from its header. */
    private JsonObject media(String path, String base, String seconds) {
        String dur = seconds;
        if (path.endsWith(".wav")) try {
            byte[] w = resource(path);
            int rate = (w[28] & 255) | (w[29] & 255) << 8 | (w[30] & 255) << 16 | (w[31] & 255) << 24;
            dur = String.valueOf(Math.max(1, Math.round((w.length - 44) / (float) rate)));
        } catch (IOException e) { throw new Fail(500, e.toString()); }
        return obj("url", base + path, "contentType", mime(path).replaceFirst(";.*", ""), "duration", dur);
    }

    /** An activity as ActivityModal JSON: references resolved, media paths turned into media objects. */
    private JsonObject act(JsonObject raw, String base) {
        JsonObject a = raw.deepCopy();
        a.remove("featured");
        a.remove("tags");
        String sec = str(a, "seconds"), img = "media/" + CATS[catOf(raw)] + ".png";
        a.add("subcategory", subs.get(raw.get("subcategory").getAsInt()));
        JsonObject t = types.get(raw.get("activityType").getAsInt()).deepCopy();
        t.remove("categories");
        a.add("activityType", t);
        for (String k : new String[]{"thumbnail", "image", "source"}) {
            String path = a.has(k) ? a.get(k).getAsString() : k.equals("source") ? null : img;
            if (path != null) a.add(k, media(path, base, k.equals("source") ? sec : null));
        }
        if (a.has("backgroundSound")) a.add("backgroundSound", obj("source", media(a.get("backgroundSound").getAsString(), base, sec)));
        JsonObject creator = cat.getAsJsonObject("creator");
        if (!a.has("contentCreator")) a.addProperty("contentCreator", creator.get("name").getAsString());
        a.add("contentCreatorImageSource", media(creator.get("image").getAsString(), base, null));
        if (!a.has("steps")) a.add("steps", new JsonArray());
        for (JsonElement s : a.getAsJsonArray("steps")) images(s.getAsJsonObject(), base);
        if (a.has("instruction")) {
            images(a.getAsJsonObject("instruction"), base);
            if (a.getAsJsonObject("instruction").has("details"))
                for (JsonElement s : a.getAsJsonObject("instruction").getAsJsonArray("details")) images(s.getAsJsonObject(), base);
        }
        return a;
    }

    private void images(JsonObject o, String base) {
        if (o.has("image")) o.add("image", media(o.get("image").getAsString(), base, null));
    }

    /** A page of {@code all}: "results"/"data" hold the items, "next"/"previous" the page URLs, "isNext" a flag. */
    static JsonObject page(List<? extends JsonElement> all, Map<String, String> q, int size, String url, boolean essentials) {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        size = Integer.parseInt(q.getOrDefault("page_size", String.valueOf(size)));
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        JsonArray items = new JsonArray();
        all.subList(from, to).forEach(items::add);
        Map<String, String> nq = new TreeMap<>(q);
        nq.put("page", String.valueOf(page + 1));
        String next = to < all.size() ? url + "?" + link(nq) : null;
        nq.put("page", String.valueOf(page - 1));
        String prev = page > 1 ? url + "?" + link(nq) : null;
        JsonObject o = ok("OK", "count", all.size(), "next", next, "previous", prev, "isNext", next != null, "data", items);
        if (!essentials) o.add("results", items);
        return o;
    }

    static String link(Map<String, String> q) {
        return q.entrySet().stream().map(e -> e.getKey() + "=" + java.net.URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).collect(Collectors.joining("&"));
    }

    private JsonObject explore(User u, Map<String, String> q, String base) {
        String search = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        Set<String> cats = split(q.get("categories"));
        Set<String> typeIds = split(q.get("types"));
        String ord = q.getOrDefault("ordering", "created");
        Comparator<JsonObject> cmp = ord.replace("-", "").equals("name") ? Comparator.comparing(a -> str(a, "name"))
                : ord.replace("-", "").equals("seconds") ? Comparator.comparing(a -> num(a, "seconds", 0)) : Comparator.comparing(a -> a.get("id").getAsInt());
        if (ord.startsWith("-")) cmp = cmp.reversed();
        List<JsonObject> l = acts.values().stream()
                .filter(a -> cats.isEmpty() || cats.contains(CATS[catOf(a)]))
                .filter(a -> typeIds.isEmpty() || typeIds.contains(a.get("activityType").getAsString()))
                .filter(a -> search.isEmpty() || (str(a, "name") + " " + str(a, "description") + " "
                        + subs.get(a.get("subcategory").getAsInt()).get("name").getAsString()).toLowerCase(Locale.ROOT).contains(search))
                .sorted(cmp).map(a -> act(a, base)).collect(Collectors.toList());
        return page(l, q, 20, base + "activities", false);
    }

    static Set<String> split(String s) {
        Set<String> r = new HashSet<>();
        if (s != null) for (String x : s.split(",")) if (!x.isBlank()) r.add(x.trim().toLowerCase(Locale.ROOT));
        return r;
    }

    private JsonObject viewAll(User u, Map<String, String> q, String base) {
        int key = Integer.parseInt(q.getOrDefault("key", "0")), keyId = Integer.parseInt(q.getOrDefault("keyId", "-1"));
        if (key == 1) return page(todays(u, base), q, 10, base + "user/view-all", true);
        if (key == 2 && (keyId < 1 || keyId > 3)) throw new Fail(404, "No category " + keyId);
        List<JsonObject> l = acts.values().stream().filter(a -> key == 2 ? catOf(a) == keyId - 1 : a.has("featured"))
                .map(a -> act(a, base)).collect(Collectors.toList());
        return page(l, q, 5, base + "user/view-all", false);
    }

    private JsonObject home(User u, String base) {
        JsonArray categories = new JsonArray(), quick = new JsonArray();
        for (int c = 0; c < 3; c++) {
            final int cc = c;
            JsonObject k = cat.getAsJsonArray("categories").get(c).getAsJsonObject();
            categories.add(obj("id", k.get("id"), "name", k.get("name"), "data",
                    acts.values().stream().filter(a -> catOf(a) == cc).map(a -> act(a, base)).collect(Collectors.toList())));
        }
        for (JsonElement e : cat.getAsJsonArray("quickFind")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            images(t, base);
            quick.add(t);
        }
        JsonObject guest = obj("name", "", "referral", obj("sentCount", 0, "usedCount", 0), "mindScore", 0, "bodyScore", 0, "lifeScore", 0);
        return ok("OK", "featured", acts.values().stream().filter(a -> a.has("featured")).map(a -> act(a, base)).collect(Collectors.toList()),
                "essential", todays(u, base), "category", categories, "quickFind", quick, "userData", u == null ? guest : user(u, base));
    }

    // ---------------------------------------------------------------- essentials and progress

    /** Whole points: one a minute (at least one), half as much again for an essential. */
    static int points(JsonObject a, boolean essential) {
        int p = Math.max(1, Math.round(a.get("seconds").getAsFloat() / 60));
        return essential ? Math.round(p * 1.5f) : p;
    }

    /** The activities picked for one day: count from the daily minutes, shared out by the journey split. */
    private List<JsonObject> pick(float[] pct, int minutes, long seed) {
        int n = Math.max(3, Math.min(6, Math.round(minutes / 10f))), left = n;
        int[] quota = new int[3];
        for (int c = 0; c < 3; c++) left -= quota[c] = (int) (n * pct[c] / 100);
        while (left-- > 0) {
            int best = 0;
            for (int c = 1; c < 3; c++) if (n * pct[c] / 100 - quota[c] > n * pct[best] / 100 - quota[best]) best = c;
            quota[best]++;
        }
        List<JsonObject> out = new ArrayList<>();
        for (int c = 0; c < 3; c++) {
            final int cc = c;
            List<JsonObject> in = acts.values().stream().filter(a -> catOf(a) == cc).collect(Collectors.toList());
            for (int i = 0; i < Math.min(quota[c], in.size()); i++) out.add(in.get((int) Math.floorMod(seed + i, (long) in.size())));
        }
        return out;
    }

    private List<Ess> day(User u, LocalDate d) {
        if (d.isBefore(u.joined.toLocalDate())) return List.of();
        return u.ess.computeIfAbsent(d.toString(), k -> pick(u.pct, u.minutes, u.id * 7L + d.toEpochDay()).stream().map(a -> {
            Ess e = new Ess();
            e.id = nextId++;
            e.activityId = a.get("id").getAsInt();
            e.increment = points(a, true);
            return e;
        }).collect(Collectors.toList()));
    }

    private JsonObject ess(Ess e, String status, String date, String base) {
        return obj("id", e.id, "status", status, "increment", e.increment, "date", date, "activity", act(activity(e.activityId), base));
    }

    private List<JsonObject> todays(User u, String base) {
        if (u == null) return pick(new float[]{33.34f, 33.33f, 33.33f}, 60, LocalDate.now().toEpochDay()).stream()
                .map(a -> obj("id", 0, "status", "pending", "increment", points(a, true), "activity", act(a, base))).collect(Collectors.toList());
        return day(u, LocalDate.now()).stream().map(e -> ess(e, e.status, LocalDate.now().toString(), base)).collect(Collectors.toList());
    }

    private JsonArray essentials(User u, LocalDate d, String base) {
        JsonArray a = new JsonArray();
        for (Ess e : day(u, d))
            a.add(ess(e, e.status.equals("pending") && d.isBefore(LocalDate.now()) ? "skipped" : e.status, d.toString(), base));
        return a;
    }

    private JsonObject scores(String label, float[] s) {
        return obj("dateLabel", label, "mindScore", r2(s[0]), "bodyScore", r2(s[1]), "lifeScore", r2(s[2]));
    }

    private JsonObject complete(User u, JsonObject b) {
        int type = (int) num(b, "type", 1), id = (int) num(b, "activityId", -1);
        Ess found = null;
        if (type == 0) {
            for (List<Ess> l : u.ess.values()) for (Ess e : l) if (e.id == id) found = e;
            if (found == null) throw new Fail(404, "No essential " + id);
            found.status = "completed";
        }
        JsonObject a = activity(found != null ? found.activityId : id);
        Comp c = new Comp();
        c.activityId = a.get("id").getAsInt();
        c.cat = catOf(a);
        c.sub = a.get("subcategory").getAsInt();
        c.type = a.get("activityType").getAsInt();
        c.seconds = (int) a.get("seconds").getAsFloat();
        c.points = found != null ? found.increment : points(a, false);
        c.essential = found != null;
        c.at = LocalDateTime.now();
        u.comps.add(c);
        u.score[c.cat] = r2(u.score[c.cat] + c.points);
        return ok("Activity completed", "increment", c.points, "scores", scores("now", u.score));
    }

    private JsonObject configure(User u, int id, JsonObject b) {
        if (id != u.journeyId) throw new Fail(404, "No journey configuration " + id);
        float[] p = new float[3];
        for (int c = 0; c < 3; c++) p[c] = r2(num(b, CATS[c] + "Percentage", u.pct[c]));
        int minutes = (int) num(b, "minutesSpent", u.minutes);
        if (Math.abs(p[0] + p[1] + p[2] - 100) > 0.5 || Math.min(p[0], Math.min(p[1], p[2])) < 0) throw new Fail(400, "The percentages must add up to 100");
        u.pct = p;
        u.minutes = minutes;
        // today's picks follow the new configuration while none of them is done
        List<Ess> today = u.ess.get(LocalDate.now().toString());
        if (today != null && today.stream().noneMatch(e -> e.status.equals("completed"))) u.ess.remove(LocalDate.now().toString());
        return ok("Journey updated", "journey", journeyConf(u));
    }

    private JsonObject journeyConf(User u) {
        return obj("id", u.journeyId, "mindPercentage", u.pct[0], "bodyPercentage", u.pct[1], "lifePercentage", u.pct[2],
                "minutesSpent", u.minutes, "longTermActivityRecommendations", u.notif[1]);
    }

    static <T> T most(List<Comp> l, java.util.function.Function<Comp, T> f) {
        return l.stream().collect(Collectors.groupingBy(f, Collectors.counting())).entrySet().stream()
                .max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
    }

    private JsonObject journey(User u, String base) {
        // without completions yet, the story points at the first of today's essentials
        Integer fav = u.comps.isEmpty() ? day(u, LocalDate.now()).stream().map(e -> e.activityId).findFirst().orElse(1) : most(u.comps, c -> c.activityId);
        JsonObject a = activity(fav);
        Integer sub = u.comps.isEmpty() ? a.get("subcategory").getAsInt() : most(u.comps, c -> c.sub);
        Integer type = u.comps.isEmpty() ? a.get("activityType").getAsInt() : most(u.comps, c -> c.type);
        long days = Math.max(1, ChronoUnit.DAYS.between(u.joined.toLocalDate(), LocalDate.now()) + 1);
        int minutes = u.comps.stream().mapToInt(c -> c.seconds).sum() / 60;
        JsonObject t = types.get(type).deepCopy();
        t.remove("categories");
        JsonObject story = obj("joined", u.joined.format(JOINED), "averageDailyUsage", Math.round(minutes / (float) days) + " min",
                "preferredActivity", act(a, base), "preferredSubcategory", subs.get(sub), "preferredActivityType", t);
        // projections keep the pace of the last 7 days
        float[] rate = new float[3];
        LocalDateTime weekAgo = LocalDateTime.now().minusDays(7);
        for (Comp c : u.comps) if (c.at.isAfter(weekAgo)) rate[c.cat] += c.points / 7f;
        JsonArray sc = new JsonArray();
        String[] labels = {"now", "after-one-week", "after-two-weeks", "after-one-month"};
        int[] ahead = {0, 7, 14, 30};
        for (int i = 0; i < 4; i++) {
            float[] s = new float[3];
            for (int c = 0; c < 3; c++) s[c] = u.score[c] + rate[c] * ahead[i];
            sc.add(scores(labels[i], s));
        }
        return ok("OK", "journey", journeyConf(u), "story", story, "scores", sc, "accomplishment", badges(u, base));
    }

    /** Badges earned by rules on the user's completions. */
    private JsonArray badges(User u, String base) {
        JsonArray out = new JsonArray();
        long[] per = new long[3];
        u.comps.forEach(c -> per[c.cat]++);
        boolean fullDay = u.ess.values().stream().anyMatch(l -> !l.isEmpty() && l.stream().allMatch(e -> e.status.equals("completed")));
        Object[][] rules = {{1, "First Step", "Completed a first activity", !u.comps.isEmpty()},
                {2, "Mind Explorer", "Completed 3 mind activities", per[0] >= 3}, {3, "Body Mover", "Completed 3 body activities", per[1] >= 3},
                {4, "Life Lover", "Completed 3 life activities", per[2] >= 3}, {5, "Essential Day", "Completed all essentials of a day", fullDay},
                {6, "Dedicated", "Completed 10 activities", u.comps.size() >= 10}};
        for (Object[] r : rules)
            if ((Boolean) r[3]) out.add(obj("id", r[0], "name", r[1], "description", r[2], "image", media("media/badge.png", base, null)));
        return out;
    }

    private JsonArray statistics(User u) {
        JsonArray out = new JsonArray();
        for (int c = 0; c < 3; c++) {
            final int cc = c;
            List<Comp> l = u.comps.stream().filter(x -> x.cat == cc).collect(Collectors.toList());
            Integer fav = most(l, x -> x.sub);
            out.add(obj("category", CATS[c], "pointsEarned", d2(l.stream().mapToDouble(x -> x.points).sum()),
                    "minutesInvested", Math.round(l.stream().mapToInt(x -> x.seconds).sum() / 60f), "completedActivities", l.size(),
                    "favoriteActivity", fav == null ? null : subs.get(fav),
                    "subcategories", subs.values().stream().filter(s -> s.get("category").getAsString().equals(CATS[cc])).collect(Collectors.toList())));
        }
        return out;
    }

    // ---------------------------------------------------------------- trackers

    private JsonArray graph(User u) {
        TreeMap<String, List<Double>> byDay = new TreeMap<>();
        for (JsonObject s : u.stress) byDay.computeIfAbsent(str(s, "date").substring(0, 10), k -> new ArrayList<>()).add(num(s, "stress", 0));
        JsonArray out = new JsonArray();
        TreeMap<LocalDate, Float> avg = new TreeMap<>();
        byDay.forEach((d, l) -> avg.put(LocalDate.parse(d), (float) l.stream().mapToDouble(x -> x).average().orElse(0)));
        avg.forEach((d, a) -> out.add(obj("createdDate", d.toString(), "averageStress", r2(a),
                "rollingAverage", r2(avg.subMap(d.minusDays(6), true, d, true).values().stream().mapToDouble(x -> x).average().orElse(0)))));
        return out;
    }

    private JsonArray recommended(User u, String base) {
        int low = 0;
        for (int c = 1; c < 3; c++) if (u.score[c] < u.score[low]) low = c;
        final int lc = low;
        JsonArray out = new JsonArray();
        acts.values().stream().filter(a -> catOf(a) == lc).forEach(a -> {
            JsonObject o = act(a, base);
            int id = a.get("id").getAsInt();
            o.addProperty("count", String.valueOf(users.values().stream().filter(x -> x.comps.stream().anyMatch(c -> c.activityId == id)).count()));
            out.add(o);
        });
        return out;
    }

    /**
     * Emotion detection stand-in: no face-analysis service exists here. The detected emotion is
     * the face label that matches the mood the user chose, and its confidence is the mean of the
     * user's own confidence and the picture's mean byte value scaled to 0-100.
     */
    private JsonObject happiness(User u, String contentType, byte[] body, String base) {
        Map<String, String> text = new HashMap<>();
        byte[] pic = null;
        String ext = ".jpg";
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) throw new Fail(400, "A multipart body is expected");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4).replaceFirst("\r\n$", "");
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            if (head.contains("filename=")) {
                pic = value.getBytes(StandardCharsets.ISO_8859_1);
                if (head.toLowerCase(Locale.ROOT).contains("png")) ext = ".png";
            } else text.put(n.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).trim());
        }
        if (pic == null || pic.length == 0) throw new Fail(400, "The selfie is missing");
        String mood = text.getOrDefault("userEmotionType", "");
        float conf = 0;
        try { conf = Float.parseFloat(text.getOrDefault("userEmotionConfidence", "0")); } catch (NumberFormatException ignored) { }
        String[][] map = {{"sad", "SAD"}, {"bored", "DISGUSTED"}, {"stressed", "FEAR"}, {"happy", "HAPPY"}, {"excited", "SURPRISED"}, {"content", "CALM"}};
        String detected = "CONFUSED";
        for (String[] m : map) if (m[0].equalsIgnoreCase(mood)) detected = m[1];
        long sum = 0;
        for (byte x : pic) sum += x & 255;
        String file = "uploads/" + u.id + "_" + nextId + ext;
        uploads.put(file, pic);
        JsonObject o = obj("id", nextId++, "userId", u.id, "userEmotionType", mood, "userEmotionConfidence", (double) conf,
                "emotionType", detected, "emotionConfidence", d2((conf + sum * 100.0 / 255 / pic.length) / 2),
                "description", text.getOrDefault("description", ""), "imageUrl", base + file, "date", now());
        u.happiness.add(0, o);
        JsonObject r = o.deepCopy();
        r.addProperty("code", 200);
        r.addProperty("message", "Mood saved");
        return r;
    }
}
