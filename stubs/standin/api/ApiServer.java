// Stand-in for the app's own HTTP API server (net/ApiService.kt): answers the endpoints the app's jobs call as
// {code, msg, data} (code 0 ok, data never null, 1003 for an unknown or expired access-token), computed from the request
// and what earlier requests stored, in memory. The same port also stands in for the object store behind utils/oss
// (PUT an object, GET the same bytes back) and for the collector of com.talmetec.android.sdk events (POST /collect).
// Payments stay unpaid; withdrawals and identity checks are recorded as pending. The back office's operator acts at
// /admin/ROUTE on the same port (README).
package standin.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class ApiServer {
    /** Delivers an ImNotifiMessage (the JSON the app reads from a chat message's ext) to a user's chat channel. */
    public interface ImHook { void notify(String userId, String imNotifiMessageJson); }
    /** Set by whoever runs the IM stand-in; until then notifications are dropped. */
    public static volatile ImHook im = (uid, json) -> { };
    public static final String OSS = "http://oss.dev.service.example/30s-static", H5 = "http://api.dev.service.example/h5/";
    public static final long TOKEN_TTL = 2 * 3600;

    static final Gson G = new Gson();
    static final SecureRandom RND = new SecureRandom();

    static final class Fail extends RuntimeException { final int code; Fail(int c) { super("error " + c); code = c; } }
    interface H { Object on(User me, P p); }

    static final class P {
        final JsonObject j; P(JsonObject j) { this.j = j; }
        String s(String k) { JsonElement e = j.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
        long l(String k) { try { return (long) Double.parseDouble(s(k)); } catch (Exception e) { return 0; } }
        int i(String k) { return (int) l(k); }
        JsonArray a(String k) { JsonElement e = j.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
    }

    static final class User {
        final String id; final JsonObject b; String phone = "", cid = "", inviteCode = "", priceId = "1", anchorApply = "";
        String vipTitle = ""; double lon, lat; boolean located, vipGiven, oldVerified; long freeze, signDay, created = now();
        final Map<String, Long> follows = new LinkedHashMap<>();
        final Set<String> unlocked = new HashSet<>(), hiddenCalls = new HashSet<>(), claimed = new HashSet<>(), rewarded = new HashSet<>(), dropped = new HashSet<>();
        final JsonObject labels = new JsonObject(), notice = o("receiveStatus", "1", "noticeSound", "1", "noticeInvitationSound", "1");
        JsonArray skills = new JsonArray(); JsonObject prefer;
        final List<JsonObject> media = new ArrayList<>(), voices = new ArrayList<>(), coinLog = new ArrayList<>(), gemLog = new ArrayList<>(),
                creditLog = new ArrayList<>(), greetings = new ArrayList<>(), appoints = new ArrayList<>();
        User(String id, JsonObject b) { this.id = id; this.b = b; }
        String g(String k) { return new P(b).s(k); }
        JsonObject ext() { return b.getAsJsonObject("ext"); }
    }

    static final class Dyn { String id, uid; long time; JsonObject pub; boolean del; final Map<String, Long> likes = new LinkedHashMap<>(); }

    static final class Chat {
        String id, type, status = "inviting", appointId = ""; User caller, callee, payer, earner; int price, cost, gifts, unlocks; long seq, start, end;
        final Set<String> joined = new HashSet<>(); final Map<String, Integer> stars = new HashMap<>();
        User other(User u) { return u == caller ? callee : caller; }
    }

    // ---- state ----
    private HttpServer http; private ExecutorService pool;
    private final Map<String, H> routes = new HashMap<>(), ops = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String[]> tokens = new HashMap<>();   // access token -> {uid, refresh token, expiry}
    private final Map<String, String> refreshes = new HashMap<>(), thirds = new HashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Set<String> ossKeys = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());
    /** What the back office puts on the pages: each banner's type (1: the match page), id, title, imageUrl and targetUrl. */
    private final List<JsonObject> banners = new ArrayList<>();
    private final List<Dyn> dyns = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>(), orders = new ArrayList<>(), records = new ArrayList<>();
    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private final Set<User> waiting = new LinkedHashSet<>();
    private long seq = 10000;
    /** Latest version number the update check offers; a request with a lower number is told to update. */
    private int latestVersion = 0;
    /** The opening ad the back office sets: screenUrl (its image) and jumpUrl; empty for none. */
    private JsonObject openingPage = new JsonObject();

    // ---- public surface for the start command and tests ----
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-standin"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    public int port() { return http.getAddress().getPort(); }
    public String lastSmsCode(String phone) { return sms.get(phone); }
    /** Makes an issued access token expire now, so the next request with it answers 1003. */
    public synchronized void expireToken(String token) { String[] t = tokens.get(token); if (t != null) t[2] = "0"; }
    public byte[] object(String path) { return objects.get(path); }
    public List<JsonObject> events() { synchronized (events) { return new ArrayList<>(events); } }
    /** A copy of what user/userinfo would answer for the user with that phone, or null. */
    public synchronized JsonObject userByPhone(String phone) { User u = find(x -> x.phone.equals(phone)); return u == null ? null : u.b.deepCopy(); }
    /** What an operator's back office does: credits gold coins to a user (payments never complete here). */
    public synchronized void grantCoins(String userId, int n) { coin(get(userId), n, "充值"); }
    /** What the operator does over this port (POST /admin/ROUTE with a JSON body, README): the answer's code. */
    public int operate(String route, String json) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + port() + "/admin/" + route).openConnection();
        c.setRequestMethod("POST"); c.setDoOutput(true);
        try (java.io.OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsInt();
    }
    /** What another phone's app sends: runs a route as the user of that phone (a new account for a new phone); the answer's data. */
    public synchronized JsonElement as(String phone, String route, String json) {
        User u = find(x -> x.phone.equals(phone));
        return api(route, login(u == null ? newUser(phone) : u)[0], JsonParser.parseString(json).getAsJsonObject()).get("data");
    }
    /** Records a server-side action for tests to read back (withdrawals, identity checks, feedback, ...). */
    public synchronized List<JsonObject> records(String kind) {
        List<JsonObject> r = new ArrayList<>(); for (JsonObject e : records) if (e.get("kind").getAsString().equals(kind)) r.add(e.deepCopy()); return r;
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        System.out.println("API stand-in listening on port " + s.port());
        Thread.currentThread().join();
    }

    // ---- HTTP ----
    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath(), m = x.getRequestMethod();
            byte[] body = x.getRequestBody().readAllBytes();
            if (m.equals("PUT")) {
                String auth = Objects.requireNonNullElse(x.getRequestHeaders().getFirst("Authorization"), "");
                // Only the access key id before the colon is matched against the keys sts/token
                // has issued. Alibaba Cloud OSS also checks the signature after the colon and the
                // STS security token; this code checks neither.
                if (!auth.startsWith("OSS ") || !ossKeys.contains(auth.substring(4).split(":")[0])) { send(x, 403, "text/plain", new byte[0]); return; }
                objects.put(path, body);
                x.getResponseHeaders().add("ETag", "\"" + hex(MessageDigest.getInstance("MD5").digest(body)) + "\"");
                x.getResponseHeaders().add("x-oss-request-id", Long.toHexString(RND.nextLong()));
                send(x, 200, "text/plain", new byte[0]);
            } else if (m.equals("GET") || m.equals("HEAD")) {
                byte[] o = objects.get(path);
                if (o == null && path.startsWith("/h5/")) send(x, 200, "text/html; charset=utf-8", ("<html><body>" + path.substring(4) + "</body></html>").getBytes(StandardCharsets.UTF_8));
                else if (o == null) send(x, 404, "text/plain", new byte[0]);
                else send(x, 200, Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(path), "application/octet-stream"), o);
            } else if (path.equals("/collect")) {
                JsonObject batch = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement e : batch.getAsJsonArray("events")) {
                    JsonObject ev = e.getAsJsonObject(); for (String k : batch.keySet()) if (!k.equals("events")) ev.add(k, batch.get(k)); events.add(ev);
                }
                send(x, 200, "application/json", "{\"code\":0}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/admin/")) {
                JsonObject out = operator(path.substring(7), params(body));
                send(x, ops.containsKey(path.substring(7)) ? 200 : 404, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject out = api(path.substring(1), x.getRequestHeaders().getFirst("access-token"), params(body));
                send(x, routes.containsKey(path.substring(1)) ? 200 : 404, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        boolean head = x.getRequestMethod().equals("HEAD");
        x.sendResponseHeaders(status, head || b.length == 0 ? -1 : b.length);
        if (!head) x.getResponseBody().write(b);
        x.close();
    }

    private static JsonObject params(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.startsWith("{")) return JsonParser.parseString(s).getAsJsonObject();
        JsonObject j = new JsonObject();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            j.addProperty(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return j;
    }

    private synchronized JsonObject api(String path, String token, JsonObject params) {
        try {
            H h = routes.get(path);
            if (h == null) throw new Fail(3500);
            User me = user(token);
            if (me == null && !open.contains(path)) throw new Fail(1003);
            Object data = h.on(me, new P(params));
            return o("code", 0, "msg", "ok", "data", data == null ? new JsonObject() : data);
        } catch (Fail f) {
            return o("code", f.code, "msg", f.getMessage(), "data", JsonNull.INSTANCE); // null, so a list answer type still parses
        } catch (RuntimeException e) { // a malformed field
            return o("code", 3501, "msg", String.valueOf(e), "data", JsonNull.INSTANCE);
        }
    }

    private synchronized JsonObject operator(String route, JsonObject params) {
        try {
            H h = ops.get(route);
            if (h == null) throw new Fail(3500);
            return o("code", 0, "msg", "ok", "data", h.on(null, new P(params)));
        } catch (Fail f) {
            return o("code", f.code, "msg", f.getMessage(), "data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            return o("code", 3501, "msg", String.valueOf(e), "data", JsonNull.INSTANCE);
        }
    }

    private User user(String token) {
        String[] t = token == null ? null : tokens.get(token);
        return t == null || Long.parseLong(t[2]) < now() ? null : users.get(t[0]);
    }

    // ---- helpers ----
    static long now() { return System.currentTimeMillis() / 1000; }
    static String ts() { return String.valueOf(now()); }
    static String hex(byte[] b) { StringBuilder s = new StringBuilder(); for (byte v : b) s.append(String.format("%02x", v)); return s.toString(); }
    static String day(long sec) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(sec * 1000)); }
    static String time(long sec) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000)); }
    String id() { return String.valueOf(++seq); }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : G.toJsonTree(kv[i + 1]));
        return j;
    }
    static JsonObject with(JsonObject j, Object... kv) { JsonObject a = o(kv); for (String k : a.keySet()) j.add(k, a.get(k)); return j; }
    static JsonArray arr(Collection<? extends JsonElement> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }
    static List<JsonObject> objs(JsonArray a) { List<JsonObject> l = new ArrayList<>(); a.forEach(e -> l.add(e.getAsJsonObject())); return l; }
    static String abs(String url) { return url.startsWith("/") ? OSS + url : url; }

    private User find(Predicate<User> p) { for (User u : users.values()) if (p.test(u)) return u; return null; }
    private User get(String id) { User u = users.get(id); if (u == null) throw new Fail(3603); return u; }
    private Chat chat(User me, String id) { Chat c = chats.get(id); if (c == null || (c.caller != me && c.callee != me)) throw new Fail(3906); return c; }

    /** Newest first; "lastId" pages by id, "first" = 1 restarts. */
    static JsonObject page(List<JsonObject> all, P p) {
        long last = p.i("first") == 1 ? 0 : p.l("lastId"); int size = p.i("pageSize") > 0 ? p.i("pageSize") : 20;
        List<JsonObject> out = new ArrayList<>(); boolean more = false;
        for (JsonObject e : all) {
            if (last > 0 && e.get("id").getAsLong() >= last) continue;
            if (out.size() == size) { more = true; break; }
            out.add(e);
        }
        return o("hasMore", more ? 1 : 0, "lastId", out.isEmpty() ? "0" : out.get(out.size() - 1).get("id").getAsString(), "list", arr(out), "isRefresh", last == 0);
    }
    static JsonObject pageNo(List<JsonObject> all, P p) {
        int size = p.i("pageSize") > 0 ? p.i("pageSize") : 20, from = Math.max(0, (Math.max(1, p.i("page")) - 1) * size);
        return o("count", all.size(), "list", arr(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
    }
    static <T> List<T> rev(List<T> l) { List<T> r = new ArrayList<>(l); Collections.reverse(r); return r; }

    private String[] login(User u) {
        String t = UUID.randomUUID().toString().replace("-", ""), r = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, new String[]{u.id, r, String.valueOf(now() + TOKEN_TTL)});
        refreshes.put(r, u.id);
        return new String[]{t, r};
    }
    private JsonObject bean(User u, String[] tok) {
        JsonObject b = u.b.deepCopy();
        if (!u.g("vipTime").isEmpty() && u.g("vipTime").compareTo(day(now())) < 0) u.b.addProperty("vip", "0");
        return with(b, "token", tok[0], "refreshToken", tok[1], "isRegister", "0".equals(u.g("sex")) ? "1" : "0", "vip", u.g("vip"), "epithet", epithet(u));
    }
    private String[] tokensOf(User u) { for (Map.Entry<String, String[]> e : tokens.entrySet()) if (e.getValue()[0].equals(u.id)) return new String[]{e.getKey(), e.getValue()[1]}; return new String[]{"", ""}; }

    private User newUser(String phone) {
        String id = id();
        JsonObject ext = o("mediaPhotoId", "", "mediaVideoId", "", "mediaVoiceId", "", "realAtes", 0, "takePhoto", 0, "takeVideo", 0, "takeVoice", 0,
                "type", 0, "isBindAliPay", 0, "realName", "", "idCard", "", "isAnchor", 0, "anchorType", 0);
        User u = new User(id, o("nickName", "用户" + id, "idCode", id, "id", id, "account", phone, "token", "", "refreshToken", "", "sex", "0",
                "headimg", "", "headimgAuth", "0", "birthYear", "", "birthMonth", "", "birthDay", "", "age", "", "region", "", "diamond", "0",
                "goldCoin", 0, "credit", 0, "vip", "0", "vipTime", "", "createTime", now(), "updateTime", now(), "CreateTime", ts(), "UpdateTime", ts(),
                "build", phone.isEmpty() ? 0 : 1, "isRegister", "1", "qqAuth", "0", "wxAuth", "0", "banMatchFlag", false, "epithet", "", "faceStatus", "0", "ext", ext));
        u.phone = phone;
        users.put(id, u);
        return u;
    }
    private void checkSms(String phone, String code) {
        String c = sms.get(phone);
        if (c == null) throw new Fail(3023);
        if (!c.equals(code)) throw new Fail(3022);
        sms.remove(phone);
    }
    private void bindInvite(User me, String code) {
        if (!me.inviteCode.isEmpty()) throw new Fail(5003);
        User v = find(x -> x.id.equals(code) && x != me);
        if (v == null) throw new Fail(5002);
        me.inviteCode = code;
    }

    // money: gold coins are spent, diamonds earned one for one; each move is logged for the record lists
    private int coins(User u) { return u.b.get("goldCoin").getAsInt(); }
    private long gems(User u) { return Long.parseLong(u.g("diamond")); }
    private void coin(User u, int n, String mark) {
        u.b.addProperty("goldCoin", coins(u) + n);
        u.coinLog.add(0, o("id", id(), "createTime", ts(), "updateTime", ts(), "gold", String.valueOf(n), "diamond", "0", "mark", mark, "type", n < 0 ? "2" : "1", "dealStatus", "1"));
    }
    private void gem(User u, long n, String mark, String kind, String deal) {
        u.b.addProperty("diamond", String.valueOf(gems(u) + n));
        u.gemLog.add(0, o("id", id(), "createTime", ts(), "updateTime", ts(), "gold", "0", "diamond", String.valueOf(n), "mark", mark, "type", kind, "dealStatus", deal));
    }
    private void pay(User from, User to, int n, String mark, String kind) {
        if (coins(from) < n) throw new Fail(3903);
        coin(from, -n, mark);
        gem(to, n, mark, kind, "1");
    }
    private String reward(User u, String task) { // first-time diamond task reward
        for (JsonObject t : objs(DIAMOND_TASKS)) if (t.get("viewController").getAsString().equals(task) && u.rewarded.add(task)) {
            gem(u, t.get("reward").getAsInt(), t.get("title").getAsString(), "4", "1"); return t.get("reward").getAsString();
        }
        return "0";
    }
    private void record(String kind, User u, JsonObject p) { records.add(with(p.deepCopy(), "kind", kind, "userId", u == null ? "" : u.id, "time", now(), "status", "pending")); }

    // ---- renderings of stored data as the app's beans ----
    private JsonObject level(User u) {
        JsonObject l = objs(LEVELS).get(0);
        for (JsonObject x : objs(LEVELS)) if (u.b.get("credit").getAsInt() >= x.get("min").getAsInt()) l = x;
        return o("id", l.get("id"), "title", l.get("title"), "icon", "", "baseColor", l.get("baseColor"));
    }
    /** The VIP tier's name while VIP lasts (the app's badges: 三天, 月度, 季度, 年度), else empty. */
    private String epithet(User u) { return "1".equals(u.g("vip")) && u.g("vipTime").compareTo(day(now())) >= 0 ? u.vipTitle : ""; }
    private String voiceUrl(User u) { return u.voices.isEmpty() ? "" : u.voices.get(0).get("link_url").getAsString(); }
    private String distance(User a, User b) {
        if (a == null || !a.located || !b.located) return "";
        double r = Math.PI / 180, d = Math.acos(Math.min(1, Math.sin(a.lat * r) * Math.sin(b.lat * r) + Math.cos(a.lat * r) * Math.cos(b.lat * r) * Math.cos((a.lon - b.lon) * r)));
        return String.format(Locale.ROOT, "%.0f", d * 6371000);
    }
    /** Whether a's saved match filter (sex, photo) lets b in. */
    private static boolean admits(User a, User b) {
        P f = new P(a.prefer == null ? new JsonObject() : a.prefer);
        return (f.i("sex") == 0 || String.valueOf(f.i("sex")).equals(b.g("sex"))) && (f.i("havePhoto") == 0 || b.media.stream().anyMatch(m -> m.get("type").getAsInt() == 1));
    }
    private int online(User u) { return u.cid.isEmpty() ? 0 : 1; }
    private JsonObject card(User v, User me) { // PersonalDetailInfo, also the base of the other user-list beans
        long likes = 0, discuss = 0;
        for (Dyn d : dyns) if (d.uid.equals(v.id) && !d.del) { likes += d.likes.size(); for (JsonObject c : comments) if (c.get("engageId").getAsString().equals(d.id)) discuss++; }
        long calls = chats.values().stream().filter(c -> (c.caller == v || c.callee == v) && c.start > 0).count();
        return o("id", v.id, "collectId", v.id, "userId", v.id, "oppoUserId", v.id, "age", v.g("age"), "commentNum", String.valueOf(discuss),
                "credit", v.g("credit"), "epithet", epithet(v), "headimg", v.g("headimg"), "idCode", v.g("idCode"), "likeNum", String.valueOf(likes),
                "mediaVoiceId", v.ext().get("mediaVoiceId"), "mediaVoiceUrl", voiceUrl(v), "nickName", v.g("nickName"), "sex", v.g("sex"),
                "throughNum", String.valueOf(calls), "isAnchor", v.ext().get("isAnchor"), "isNewer", now() - v.created < 7 * 86400 ? "1" : "0",
                "isMatching", waiting.contains(v) ? 1 : 0, "onlyOnline", online(v), "isOnline", online(v), "distance", distance(me, v),
                "createTime", v.b.get("createTime"), "isFocus", me != null && me.follows.containsKey(v.id) ? 1 : 0, "anchorInfo", level(v));
    }
    private JsonObject dyn(Dyn d, User me) { // DynamicData and AppointData
        User v = users.get(d.uid); JsonObject p = d.pub, video = p.has("video") && p.get("video").isJsonObject() ? p.getAsJsonObject("video") : new JsonObject();
        JsonArray photos = new JsonArray(); p.getAsJsonArray("photos").forEach(e -> photos.add(abs(e.getAsString())));
        P vp = new P(video);
        return with(card(v, me), "id", d.id, "userId", d.uid, "createTime", String.valueOf(d.time), "updateTime", String.valueOf(d.time),
                "type", new P(p).s("type"), "title", new P(p).s("title"), "city", new P(p).s("city"), "identityType", v.ext().get("isAnchor").getAsString(),
                "isApplaud", me != null && d.likes.containsKey(me.id) ? 1 : 0, "isDel", d.del ? "1" : "0", "lat", String.valueOf(v.lat), "lng", String.valueOf(v.lon),
                "likeNum", String.valueOf(d.likes.size()), "discussNum", String.valueOf(comments.stream().filter(c -> c.get("engageId").getAsString().equals(d.id)).count()),
                "photos", photos, "price", String.valueOf(price(v)), "reward", String.valueOf(price(v)), "skills", "", "skillsList", pick(SKILLS, p.getAsJsonArray("skills")),
                "userSkillsList", pick(SKILLS, v.skills), "wannaMeetList", pick(TITLES, p.getAsJsonArray("wannaMeet")), "choiceTime", pick(TIMINGS, p.getAsJsonArray("timing")),
                "totalSct", "0", "video", abs(vp.s("url")), "videoParameter", video.toString(), "videoTime", vp.s("times"), "videoWidth", vp.s("width"),
                "videoHigh", vp.s("high"), "voiceUrl", voiceUrl(v), "age", v.g("age"));
    }
    private static JsonArray pick(JsonArray catalog, JsonArray ids) {
        Set<String> want = new HashSet<>(); ids.forEach(e -> want.add(e.getAsString()));
        JsonArray r = new JsonArray(); for (JsonObject c : objs(catalog)) if (want.contains(c.get("id").getAsString())) r.add(c); return r;
    }
    /** A tier is open to an anchor whose credit has reached the tier's level. */
    private static boolean allowed(User u, JsonObject tier) { return u.b.get("credit").getAsInt() >= tier.get("credit").getAsInt(); }
    private int price(User earner) { for (JsonObject c : objs(PRICES)) if (c.get("id").getAsString().equals(earner.priceId)) return c.get("reward").getAsInt(); return 0; }
    private JsonObject media(JsonObject m, User me) {
        boolean own = me != null && m.get("userId").getAsString().equals(me.id);
        return with(m.deepCopy(), "unlock", own || me != null && me.unlocked.contains(m.get("id").getAsString()));
    }
    private JsonObject summary(Chat c) {
        long t = (c.end > 0 ? c.end : now()) - c.start;
        return o("talkTime", String.valueOf(c.start > 0 ? t : 0), "talkDuration", String.format("%02d:%02d", t / 60, t % 60), "costCoin", String.valueOf(c.cost),
                "getDiamod", String.valueOf(c.cost), "giftDiamond", String.valueOf(c.gifts), "unlockDiamond", String.valueOf(c.unlocks));
    }

    // ---- chat channel notifications (ImNotifiMessage) ----
    private void push(User to, int type, int subType, String content, Object ext, JsonObject obj) {
        JsonObject base = o("icon", "", "id", "", "name", "", "channelName", "", "chatId", "", "chatType", "", "appointRecordId", "", "cid", "", "content", content,
                "ext", new JsonObject(), "oppoUserId", "", "boysPhase", "", "talkTime", "", "costCoin", "0", "getDiamod", "0", "talkDuration", "", "giftDiamond", "",
                "unlockDiamond", "", "phasePayer", 0, "phaseProfit", 0, "price", 0, "reward", 0, "isSystem", "0");
        for (String k : obj.keySet()) base.add(k, obj.get(k));
        JsonObject m = o("type", type, "data", o("content", content, "ext", ext instanceof String ? ext : G.toJson(ext), "subType", subType, "obj", base));
        im.notify(to.id, m.toString());
    }
    private JsonObject from(User u, Chat c) {
        return o("icon", u.g("headimg"), "id", u.id, "name", u.g("nickName"), "cid", u.cid, "oppoUserId", u.id, "chatId", c == null ? "" : c.id,
                "channelName", c == null ? "" : c.id, "chatType", c == null ? "" : c.type, "price", c == null ? 0 : c.price, "reward", c == null ? 0 : c.price);
    }
    private Chat newChat(User caller, User callee, String type) {
        if (caller == callee) throw new Fail(3605);
        Chat c = new Chat(); c.id = "c" + id(); c.seq = seq; c.caller = caller; c.callee = callee; c.type = type;
        boolean calleeEarns = callee.ext().get("isAnchor").getAsInt() == 1 || !(caller.ext().get("isAnchor").getAsInt() == 1) && !"2".equals(caller.g("sex"));
        c.earner = calleeEarns ? callee : caller; c.payer = c.other(c.earner); c.price = price(c.earner);
        chats.put(c.id, c);
        return c;
    }
    private void connect(Chat c) {
        c.status = "connected"; c.start = now();
        for (User u : new User[]{c.caller, c.callee}) push(u, 4, 0, "匹配成功", u == c.payer ? o("price", c.price) : o("reward", c.price), from(c.other(u), c));
    }

    /** Tells one side that the other ended the call, with its summary. */
    private void ended(Chat c, User by, User to) {
        JsonObject obj = from(by, c), s = summary(c); for (String k : s.keySet()) obj.add(k, s.get(k));
        push(to, 5, 3, "通话结束", new JsonObject(), obj);
    }

    // ---- routes ----
    private void on(String path, H h) { routes.put(path, h); }
    private void op(String path, H h) { ops.put(path, (me, p) -> { h.on(me, p); return new JsonObject(); }); }
    private void pub(String path, H h) { routes.put(path, h); open.add(path); }

    {
        // account
        pub("user/sms", (me, p) -> {
            String phone = p.s("phone");
            if (phone.isEmpty()) throw new Fail(3501);
            String code = String.format("%04d", RND.nextInt(10000));
            sms.put(phone, code);
            System.out.println("[api stand-in] SMS code for " + phone + ": " + code);
            return new JsonObject();
        });
        pub("login", (me, p) -> {
            checkSms(p.s("mobile"), p.s("code"));
            User u = find(x -> x.phone.equals(p.s("mobile")));
            if (u == null) { u = newUser(p.s("mobile")); if (!p.s("inviteCode").isEmpty()) bindInvite(u, p.s("inviteCode")); }
            return bean(u, login(u));
        });
        pub("login/phoneLogin", (me, p) -> { // the carrier token of the SecVerify stand-in starts with the SIM's number
            String phone = p.s("token").contains("-") ? p.s("token").substring(0, p.s("token").indexOf('-')) : "";
            if (phone.isEmpty()) throw new Fail(1504);
            User u = find(x -> x.phone.equals(phone));
            if (u == null) u = newUser(phone);
            return bean(u, login(u));
        });
        pub("login/third", (me, p) -> {
            String key = p.s("type") + ":" + (p.s("unionid").isEmpty() ? p.s("openid") : p.s("unionid"));
            if (key.endsWith(":")) throw new Fail(1514);
            User u = users.get(thirds.getOrDefault(key, ""));
            if (u == null) { u = newUser(""); thirds.put(key, u.id); u.b.addProperty("0".equals(p.s("type")) ? "wxAuth" : "qqAuth", "1"); }
            return bean(u, login(u));
        });
        pub("build/tel", (me, p) -> {
            checkSms(p.s("phone"), p.s("code"));
            User t = me != null ? me : users.get(thirds.getOrDefault(p.s("type") + ":" + (p.s("unionid").isEmpty() ? p.s("openid") : p.s("unionid")), ""));
            User owner = find(x -> x.phone.equals(p.s("phone")));
            if (t == null && owner == null) t = newUser(p.s("phone"));
            if (owner != null && owner != t) {
                if (t != null) {
                    for (Map.Entry<String, String> e : thirds.entrySet()) if (e.getValue().equals(t.id)) { e.setValue(owner.id); owner.b.addProperty(e.getKey().startsWith("0:") ? "wxAuth" : "qqAuth", "1"); }
                    if (t.phone.isEmpty()) users.remove(t.id);
                }
                t = owner;
            }
            t.phone = p.s("phone"); t.b.addProperty("account", t.phone); t.b.addProperty("build", 1);
            return bean(t, login(t));
        });
        pub("refresh", (me, p) -> {
            User u = users.get(refreshes.getOrDefault(p.s("refreshToken"), ""));
            if (u == null) throw new Fail(1004);
            String t = UUID.randomUUID().toString().replace("-", "");
            tokens.put(t, new String[]{u.id, p.s("refreshToken"), String.valueOf(now() + TOKEN_TTL)});
            return o("token", t, "refreshToken", p.s("refreshToken"));
        });
        on("user/userinfo", (me, p) -> bean(me, tokensOf(me)));
        on("user/setUserinfo", (me, p) -> {
            for (String k : new String[]{"nickName", "birthYear", "birthMonth", "birthDay", "sex", "region"}) if (p.j.has(k)) me.b.addProperty(k, p.s(k));
            if (p.j.has("headimg")) { me.b.addProperty("headimg", abs(p.s("headimg"))); me.b.addProperty("headimgAuth", "0"); }
            if (!me.g("birthYear").isEmpty()) me.b.addProperty("age", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - new P(me.b).i("birthYear")));
            me.b.addProperty("isRegister", "0".equals(me.g("sex")) ? "1" : "0");
            me.b.addProperty("updateTime", now());
            return new JsonObject();
        });
        on("user/verifyOldMobile", (me, p) -> {
            String code = String.format("%04d", RND.nextInt(10000)); sms.put(me.phone, code);
            System.out.println("[api stand-in] SMS code for " + me.phone + ": " + code);
            return o("phone", me.phone);
        });
        on("user/verifyOldMobileCode", (me, p) -> { checkSms(me.phone, p.s("code")); me.oldVerified = true; return new JsonObject(); });
        on("user/changeMobile", (me, p) -> {
            if (!me.oldVerified) throw new Fail(3022);
            checkSms(p.s("mobile"), p.s("code"));
            if (find(x -> x.phone.equals(p.s("mobile")) && x != me) != null) throw new Fail(3602);
            me.phone = p.s("mobile"); me.b.addProperty("account", me.phone); me.b.addProperty("build", 1); me.oldVerified = false;
            return new JsonObject();
        });
        on("user/build", (me, p) -> {
            thirds.put(p.s("type") + ":" + (p.s("unionid").isEmpty() ? p.s("openid") : p.s("unionid")), me.id);
            me.b.addProperty("0".equals(p.s("type")) ? "wxAuth" : "qqAuth", "1");
            return new JsonObject();
        });
        on("bind/cancel", (me, p) -> {
            thirds.entrySet().removeIf(e -> e.getValue().equals(me.id) && e.getKey().startsWith(p.s("type") + ":"));
            me.b.addProperty("0".equals(p.s("type")) ? "wxAuth" : "qqAuth", "0");
            return new JsonObject();
        });
        on("push/bind", (me, p) -> { record("pushBind", me, p.j); return new JsonObject(); });
        on("push/msg", (me, p) -> { record("pushMsg", me, p.j); return new JsonObject(); });
        on("push/cancel", (me, p) -> { String[] t = tokensOf(me); return o("token", t[0], "refreshToken", t[1]); });
        on("chat/bindCid", (me, p) -> { me.cid = p.s("cid"); return new JsonObject(); });
        on("chat/cancel", (me, p) -> { me.cid = ""; String[] t = tokensOf(me); return o("token", t[0], "refreshToken", t[1]); });
        on("cacncelAccount", (me, p) -> {
            users.remove(me.id); tokens.values().removeIf(t -> t[0].equals(me.id)); refreshes.values().removeIf(me.id::equals); thirds.values().removeIf(me.id::equals);
            waiting.remove(me);
            return new JsonObject();
        });
        on("agent/bindInviteCode", (me, p) -> { bindInvite(me, p.s("inviteCode")); return new JsonObject(); });
        on("agent/queryMyBindInviteCode", (me, p) -> o("bindCode", me.inviteCode));
        on("usermisc/uploadLocation", (me, p) -> { me.lon = Double.parseDouble(p.s("lon")); me.lat = Double.parseDouble(p.s("lat")); me.located = true; return new JsonObject(); });
        on("usermisc/queryConversionReceiveStatus", (me, p) -> me.notice);
        on("usermisc/changeConversionReceiveStatus", (me, p) -> { for (String k : p.j.keySet()) if (me.notice.has(k)) me.notice.addProperty(k, p.s(k)); return me.notice; });
        on("feedback/subFeedback", (me, p) -> { record("feedback", me, p.j); return new JsonObject(); });
        pub("user/getAgreement", (me, p) -> {
            JsonObject r = new JsonObject();
            for (String k : new String[]{"serviceAgreement", "privacyAgreement", "manRechargeUrl", "commonProblem", "vipCenter", "womanDrawUrl", "userAuthentication",
                    "aboutCardiac", "improveCreditLink", "cancellationAccount", "gemExchangeCenter", "inviteFriendsMan", "manGuideLink", "womanGuideLink", "officialWebsiteLink"})
                r.addProperty(k, H5 + k);
            return r;
        });
        pub("globConfig/appGlobConfig", (me, p) -> o("cancelAccountQQ", "10000"));
        pub("globConfig/openingPage", (me, p) -> openingPage);
        pub("globConfig/versionUpdate", (me, p) -> {
            boolean newest = p.i("versionNumber") >= latestVersion;
            return o("description", newest ? "" : "新版本", "downloadUrl", H5 + "download", "forceUpdate", "0", "newest", newest ? 1 : 0,
                    "totalSize", "0", "versionName", String.valueOf(Math.max(latestVersion, p.i("versionNumber"))), "versionNumber", Math.max(latestVersion, p.i("versionNumber")));
        });

        // profile, media, labels, skills
        on("ext/personalHome", (me, p) -> {
            User v = get(p.s("uid").isEmpty() ? me.id : p.s("uid"));
            List<JsonObject> labels = new ArrayList<>();
            for (JsonObject l : objs(LABELS)) if (v.labels.has(l.get("key").getAsString())) labels.add(with(l.deepCopy(), "val", v.labels.get(l.get("key").getAsString())));
            return o("basicInformation", card(v, me), "interestLabel", arr(labels));
        });
        on("ext/userAnchorInfo", (me, p) -> level(p.s("uid").isEmpty() ? me : get(p.s("uid"))));
        on("glob/interestLabel", (me, p) -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject l : objs(LABELS)) r.add(with(l.deepCopy(), "val", me.labels.has(l.get("key").getAsString()) ? me.labels.get(l.get("key").getAsString()).getAsString() : ""));
            return arr(r);
        });
        on("glob/setLabel", (me, p) -> {
            JsonObject m = JsonParser.parseString(p.s("interestLabel").isEmpty() ? "{}" : p.s("interestLabel")).getAsJsonObject();
            for (String k : m.keySet()) me.labels.add(k, m.get(k));
            return o("gemReward", me.labels.size() > 0 ? reward(me, "AddTagLabelVC") : "0");
        });
        on("glob/voiceTemplate", (me, p) -> VOICE_TEMPLATES);
        on("user/uploadVoice", (me, p) -> {
            String id = id();
            me.voices.removeIf(v -> v.get("type").getAsInt() == p.i("speechType"));
            me.voices.add(0, o("id", id, "type", p.i("speechType"), "link_url", abs(p.s("voiceSignUrl")), "second", p.i("second"), "second_type", p.s("type"), "content", ""));
            me.ext().addProperty("mediaVoiceId", id); me.ext().addProperty("takeVoice", 1);
            return o("voiceId", id, "gemReward", reward(me, "AddVoiceTagVC"));
        });
        on("user/videoPhoto", (me, p) -> o("voice", arr(me.voices)));
        on("mediaPhoto/getUserMedia", (me, p) -> {
            User v = get(p.s("uid").isEmpty() ? me.id : p.s("uid"));
            List<JsonObject> l = new ArrayList<>(); for (JsonObject m : v.media) l.add(media(m, me));
            return page(l, p);
        });
        on("mediaPhoto/uploadPhoto", (me, p) -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : p.a("photos")) {
                String id = id(); ids.add(id);
                me.media.add(0, o("id", id, "type", 1, "userId", me.id, "isAuth", "0", "isAudit", "1", "linkUrl", abs(e.getAsString()), "path", e.getAsString(),
                        "compressPath", "", "unlockNum", "0", "income", "0", "parameter", ""));
                me.ext().addProperty("mediaPhotoId", id);
            }
            if (!ids.isEmpty()) me.ext().addProperty("takePhoto", 1);
            return o("photoIds", String.join(",", ids), "gemReward", ids.isEmpty() ? "0" : reward(me, "AddUserPhotoVC"));
        });
        on("mediaPhoto/delPhoto", (me, p) -> {
            Set<String> ids = new HashSet<>(); p.a("photosId").forEach(e -> ids.add(e.getAsString()));
            me.media.removeIf(m -> ids.contains(m.get("id").getAsString()));
            return new JsonObject();
        });
        on("mediaVideo/uploadVideo", (me, p) -> {
            String id = id();
            me.media.add(0, o("id", id, "type", 2, "userId", me.id, "isAuth", "0", "isAudit", "1", "linkUrl", abs(p.s("videoUrl")), "path", p.s("videoUrl"),
                    "compressPath", "", "unlockNum", "0", "income", "0", "images", "", "parameter", o("width", p.s("width"), "high", p.s("high"), "time", p.s("time")).toString()));
            me.ext().addProperty("mediaVideoId", id); me.ext().addProperty("takeVideo", 1);
            return o("videoId", id, "gemReward", "0");
        });
        on("mediaVideo/myVideo", (me, p) -> { List<JsonObject> l = new ArrayList<>(); for (JsonObject m : me.media) if (m.get("type").getAsInt() == 2) l.add(m); return arr(l); });
        on("mediaVideo/delVideo", (me, p) -> { me.media.removeIf(m -> m.get("id").getAsString().equals(p.s("videoId"))); return new JsonObject(); });
        on("sts/token", (me, p) -> { // upload credentials for the object store on this machine
            String key = "STS" + id() + Long.toHexString(RND.nextLong());
            ossKeys.add(key);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return o("accessKey", key, "accessSecret", Long.toHexString(RND.nextLong()), "token", UUID.randomUUID().toString(), "domain", OSS,
                    "regionId", "dev", "overtime", f.format(new Date((now() + 3600) * 1000)));
        });
        on("imageAuth/imageAttestation", (me, p) -> { record("imageAuth", me, p.j); return o("status", "0"); });
        on("skillCard/querySkillList", (me, p) -> SKILLS);
        on("skillCard/getSpeciality", (me, p) -> pick(SKILLS, me.skills));
        on("skillCard/setSpeciality", (me, p) -> { me.skills = p.a("skills"); return new JsonObject(); });
        on("usermisc/getVerifiedList", (me, p) -> {
            List<JsonObject> r = new ArrayList<>(); for (JsonObject c : objs(PRICES)) r.add(with(c.deepCopy(), "isChoose", allowed(me, c) ? 1 : 0));
            return arr(r);
        });
        on("usermisc/setPersonReward", (me, p) -> {
            JsonArray tier = pick(PRICES, arr(List.of(G.toJsonTree(p.s("verifiedId")))));
            if (tier.size() == 0 || !allowed(me, tier.get(0).getAsJsonObject())) throw new Fail(5016);
            me.priceId = p.s("verifiedId"); return new JsonObject();
        });
        on("usermisc/getPersonReward", (me, p) -> o("reward", String.valueOf(price(me))));
        on("user/creditRecord", (me, p) -> pageNo(me.creditLog, p));
        on("unreadMsg/getUnreadMsgCount", (me, p) -> {
            int n = 0; for (JsonObject c : comments) if (!c.get("userId").getAsString().equals(me.id) && !c.get("read").getAsBoolean() && me.id.equals(c.get("ownerId").getAsString())) n++;
            return o("unreadComments", n);
        });
        on("usermisc/bannerList", (me, p) -> {
            JsonArray a = new JsonArray(); for (JsonObject b : banners) if (b.get("type").getAsInt() == p.i("type")) a.add(b); return a;
        });
        on("usermisc/floatingIcon", (me, p) -> new JsonArray());

        // people, follows, matching and calls
        for (String path : new String[]{"usersList/electUser", "usersList/ordinaryUser", "usersList/geoElectUserList", "usersList/geoUserList", "usersList/searchUser"}) on(path, (me, p) -> {
            boolean elect = path.contains("lect"), geo = path.contains("geo"), search = path.endsWith("searchUser");
            List<User> l = new ArrayList<>();
            for (User v : rev(new ArrayList<>(users.values()))) if (v != me && !"0".equals(v.g("sex")) && (!elect || v.ext().get("isAnchor").getAsInt() == 1)
                    && (!search || v.g("nickName").contains(p.s("keyWords")) || v.g("idCode").equals(p.s("keyWords")))) l.add(v);
            if (geo) { l.removeIf(v -> !v.located); l.sort(Comparator.comparingDouble(v -> Double.parseDouble(distance(me, v).isEmpty() ? "1e9" : distance(me, v)))); }
            List<JsonObject> cards = new ArrayList<>(); for (User v : l) cards.add(card(v, me));
            int size = p.i("pageSize") > 0 ? p.i("pageSize") : 20, from = p.i("first") == 1 ? 0 : p.i("lastId");
            List<JsonObject> out = cards.subList(Math.min(from, cards.size()), Math.min(from + size, cards.size()));
            return o("hasMore", from + size < cards.size() ? 1 : 0, "lastId", String.valueOf(from + out.size()), "list", arr(out));
        });
        on("mappHeadimg/list", (me, p) -> {
            List<JsonObject> r = new ArrayList<>();
            for (User v : users.values()) if (v != me && !v.g("headimg").isEmpty() && r.size() < Math.max(1, p.i("much"))) r.add(o("img_url", v.g("headimg")));
            return arr(r);
        });
        on("UserColt/favor", (me, p) -> {
            User v = get(p.s("collectId"));
            if (p.i("type") == 1) me.follows.put(v.id, now()); else me.follows.remove(v.id);
            return new JsonObject();
        });
        on("UserColt/findMyColt", (me, p) -> o("totalNum", String.valueOf(me.follows.size()),
                "onlineNum", String.valueOf(me.follows.keySet().stream().filter(id -> users.containsKey(id) && online(users.get(id)) == 1).count())));
        on("UserColt/myColtUserList", (me, p) -> {
            List<JsonObject> l = new ArrayList<>(); long i = me.follows.size();
            for (String id : rev(new ArrayList<>(me.follows.keySet()))) if (users.containsKey(id)) l.add(with(card(users.get(id), me), "id", String.valueOf(i--), "userId", id));
            return page(l, p);
        });
        on("user/star", (me, p) -> {
            List<JsonObject> r = new ArrayList<>();
            for (User v : users.values()) if (v != me && !"0".equals(v.g("sex")) && !v.g("sex").equals(me.g("sex")))
                r.add(o("favor", me.follows.containsKey(v.id) ? 1 : 0, "headimg", v.g("headimg"), "nickName", v.g("nickName"), "epithet", epithet(v),
                        "id", v.id, "onlyOnline", online(v), "isOnline", online(v)));
            return arr(r);
        });
        on("star/hintList", (me, p) -> {
            List<JsonObject> l = new ArrayList<>();
            for (User v : users.values()) if (v.follows.containsKey(me.id) && !me.dropped.contains(String.valueOf(v.follows.get(me.id))))
                l.add(with(card(v, me), "id", String.valueOf(v.follows.get(me.id)), "userId", v.id, "type", "1", "createTime", String.valueOf(v.follows.get(me.id))));
            l.sort((a, c) -> Long.compare(c.get("id").getAsLong(), a.get("id").getAsLong()));
            return page(l, p);
        });
        on("user/getUserPrefer", (me, p) -> me.prefer != null ? me.prefer : o("ageMax", 60, "ageMin", 18, "creditRange", 0, "havePhoto", 0, "haveVideo", 0,
                "haveVoice", 0, "isCityLocal", 0, "realAuth", 0, "sex", 0, "skills", new JsonArray(), "reset", 0));
        on("user/setUserPrefer", (me, p) -> { me.prefer = p.i("reset") == 1 ? null : p.j; return new JsonObject(); });
        on("matching/addUserMappMsg", (me, p) -> { record("mappMsg", me, p.j); return new JsonObject(); });
        on("mapping/begin", (me, p) -> {
            User peer = null;
            for (User w : waiting) if (w != me && admits(me, w) && admits(w, me) && (peer == null || !w.g("sex").equals(me.g("sex")))) peer = w;
            if (peer == null) { waiting.add(me); return o("status", "waiting"); }
            waiting.remove(peer); waiting.remove(me);
            Chat c = newChat(peer, me, "0"); connect(c);
            return o("status", "matched", "chatId", c.id);
        });
        on("mapping/exit", (me, p) -> { waiting.remove(me); return new JsonObject(); });
        on("matching/sendInvitMsg", (me, p) -> {
            User v = get(p.s("oppoUserId").isEmpty() ? p.s("userId") : p.s("oppoUserId"));
            Chat c = newChat(me, v, p.s("chatType"));
            JsonObject appoint = p.s("appointId").isEmpty() ? null : o("appoint_id", p.s("appointId"), "type", p.s("appointType"));
            String m = distance(v, me);
            JsonObject ext = o("headimg", me.g("headimg"), "sex", me.g("sex"), "nickname", me.g("nickName"), "distance", m.isEmpty() ? "" : String.format(Locale.ROOT, "%.1fkm", Double.parseDouble(m) / 1000), "uid", me.id,
                    "isSystem", "0", "chatType", c.type, "chatId", c.id);
            if (appoint != null) ext.add("appoint", appoint);
            push(v, 7, 0, "邀请你通话", ext, from(me, c));
            if ("2".equals(c.type) && dyns.stream().anyMatch(d -> d.id.equals(p.s("appointId")) && d.uid.equals(v.id) && !d.del)) { // called from her appointment card: she is asked out
                c.appointId = p.s("appointId");
                v.appoints.add(0, with(card(me, v), "id", id(), "appointTime", ts(), "choiceId", "", "engageId", c.appointId, "invitation", "0", "oppoUserId", me.id,
                        "price", String.valueOf(c.price), "reward", String.valueOf(c.price), "skillsList", pick(SKILLS, me.skills), "timing", "", "isTop", "0"));
                push(v, 1, 5, me.g("nickName") + "约你", new JsonObject(), from(me, c));
            }
            return o("chatId", c.id);
        });
        on("matching/checkInviting", (me, p) -> {
            String caller = p.s("id").isEmpty() ? p.s("uid") : p.s("id");
            boolean inviting = chats.values().stream().anyMatch(c -> c.callee == me && c.caller.id.equals(caller) && c.status.equals("inviting"));
            return o("status", inviting ? "1" : "0");
        });
        on("matching/callInvitStatus", (me, p) -> {
            Chat c = chats.get(p.s("chatId"));
            if (c == null) for (Chat x : chats.values()) if (x.status.equals("inviting") && (x.caller == me || x.callee == me) && x.other(me).id.equals(p.s("uid"))) c = x;
            if (c == null || !c.status.equals("inviting")) throw new Fail(3904);
            if (p.i("status") == 1 && c.callee == me) connect(c);
            else { c.status = p.i("status") == 2 ? "refused" : "cancelled"; push(c.other(me), 7, p.i("status") == 2 ? 2 : 3, c.status, o("chatId", c.id, "nickname", me.g("nickName")), from(me, c)); } // the app closes the invitation shown under this nickname
            if (c.status.equals("cancelled") && c.caller == me && !c.appointId.isEmpty()) // she missed his call from her appointment: she may call him back
                push(c.callee, 1, 6, me.g("nickName") + "约你未接通", o("age", me.g("age"), "appointId", c.appointId, "appoint_time", now(), "credit", me.g("credit"),
                        "epithet", epithet(me), "name", me.g("nickName"), "price", String.valueOf(c.price), "region", me.g("region"), "reward", String.valueOf(c.price),
                        "sex", me.g("sex"), "skillsList", pick(SKILLS, me.skills)), from(me, c));
            return new JsonObject();
        });
        on("mapp/converseConnect", (me, p) -> {
            User v = get(p.s("userId"));
            Chat c = newChat(me, v, p.s("type")); c.status = "connected"; c.start = now();
            push(v, 4, 0, "匹配成功", v == c.payer ? o("price", c.price) : o("reward", c.price), from(me, c));
            return o("headimg", v.g("headimg"), "nickName", v.g("nickName"), "oppoToken", "", "cid", v.cid, "chatId", c.id, "chatType", c.type, "userId", v.id,
                    "role", me == c.payer ? 1 : 2);
        });
        on("agora/getAgoraToken", (me, p) -> {
            Chat c = chat(me, p.s("chatId"));
            // This token is only the hex of the chat id followed by the user id, whereas Agora
            // issues tokens signed with the project's app certificate.
            return o("channelName", c.id, "channelUserId", me.id, "role", me == c.payer ? 1 : 2, "token", hex(c.id.concat(me.id).getBytes(StandardCharsets.UTF_8)));
        });
        on("chatStatus/joinChatRoom", (me, p) -> {
            Chat c = chat(me, p.s("chatId")); c.joined.add(me.id);
            if (c.status.equals("closed")) ended(c, c.other(me), me); // closed before this side's call screen listened: it is told now
            return new JsonObject();
        });
        on("chatStatus/checkChatRoomStatus", (me, p) -> {
            Chat c = chat(me, p.s("chatId"));
            return o("oppoJoinStatus", c.joined.contains(c.other(me).id) ? "1" : "0", "status", c.status);
        });
        on("globConfig/engageDeductConf", (me, p) -> DEDUCT);
        on("globConfig/chatTopic", (me, p) -> TOPICS);
        on("StartDeduct", (me, p) -> {
            Chat c = chat(me, p.s("chatId"));
            if (!c.status.equals("connected")) throw new Fail(3905);
            if (me != c.payer) return o("balance", String.valueOf(coins(me)), "code", 0, "check", true);
            if (coins(me) < c.price) return o("balance", String.valueOf(coins(me)), "code", 3903, "check", false);
            pay(me, c.earner, c.price, "通话扣费", "1"); c.cost += c.price;
            return o("balance", String.valueOf(coins(me)), "code", 0, "check", true);
        });
        on("mapp/closeConverse", (me, p) -> {
            Chat c = chat(me, p.s("chatId"));
            if (!c.status.equals("closed")) {
                c.status = "closed"; c.end = now();
                ended(c, me, c.other(me));
            }
            return summary(c);
        });
        on("callEvaluation", (me, p) -> {
            User v = get(p.s("userId"));
            v.b.addProperty("credit", v.b.get("credit").getAsInt() + p.i("starNum"));
            v.creditLog.add(0, o("id", id(), "createTime", time(now()), "credit", String.valueOf(p.i("starNum")), "mark", "通话评价"));
            Chat c = chats.get(p.s("chatId")); if (c != null && c.other(me) == v) c.stars.put(me.id, p.i("starNum"));
            return new JsonObject();
        });
        on("callRecord/list", (me, p) -> {
            List<JsonObject> l = new ArrayList<>();
            for (Chat c : rev(new ArrayList<>(chats.values()))) if ((c.caller == me || c.callee == me) && c.start > 0 && !me.hiddenCalls.contains(c.id)) {
                User v = c.other(me); JsonObject s = summary(c);
                l.add(with(card(v, me), "id", String.valueOf(c.seq), "chatId", c.id, "chatType", c.type, "createTime", String.valueOf(c.start), "duration", s.get("talkTime"),
                        "talkDuration", s.get("talkDuration"), "getCredit", "0", "getDiamod", me == c.earner ? s.get("getDiamod") : G.toJsonTree("0"),
                        "chatStatus", c.status.equals("closed") ? "1" : "0", "role", v.g("vip")));
            }
            JsonObject r = page(l, p); r.addProperty("lastId", r.get("lastId").getAsLong());
            return r;
        });
        on("callRecord/delRecord", (me, p) -> { for (Chat c : chats.values()) if (String.valueOf(c.seq).equals(p.s("id"))) me.hiddenCalls.add(c.id); return new JsonObject(); });
        on("BoysCollectionList", (me, p) -> {
            Map<String, JsonObject> peers = new LinkedHashMap<>(); Map<String, String> rated = new HashMap<>(); // the stars each gave me last
            for (Chat c : chats.values()) if ((c.caller == me || c.callee == me) && c.stars.containsKey(c.other(me).id)) rated.put(c.other(me).id, String.valueOf(c.stars.get(c.other(me).id)));
            for (Chat c : rev(new ArrayList<>(chats.values()))) if ((c.caller == me || c.callee == me) && c.start > 0) {
                User v = c.other(me);
                peers.putIfAbsent(v.id, with(card(v, me), "discuss", rated.getOrDefault(v.id, ""), "ownToken", "", "isResourceUp", v.media.isEmpty() ? 0 : 1,
                        "distance", (int) Double.parseDouble(distance(me, v).isEmpty() ? "0" : distance(me, v)), "skillsList", pick(SKILLS, v.skills)));
            }
            return pageNo(new ArrayList<>(peers.values()), p);
        });
        on("engage/secretInfo", (me, p) -> {
            User v = get(p.s("oppoUserId"));
            List<JsonObject> photos = new ArrayList<>(), videos = new ArrayList<>(), tags = new ArrayList<>();
            for (JsonObject m : v.media) {
                JsonObject x = media(m, me);
                if (m.get("type").getAsInt() == 1) photos.add(o("id", x.get("id"), "isAuth", x.get("isAuth"), "unlockNum", x.get("unlockNum"), "linkUrl", x.get("linkUrl"), "unlock", x.get("unlock")));
                else videos.add(o("id", x.get("id"), "unlockNum", x.get("unlockNum"), "linkUrl", x.get("linkUrl"), "parameter", x.get("parameter"), "cover", "", "unlock", x.get("unlock")));
            }
            for (JsonObject l : objs(LABELS)) if (v.labels.has(l.get("key").getAsString()))
                tags.add(o("key", l.get("key"), "title", l.get("title"), "val", v.labels.get(l.get("key").getAsString()), "unlock", me.unlocked.contains(v.id + ":" + l.get("key").getAsString())));
            return o("secretPhoto", arr(photos), "label", arr(tags), "secretVideo", arr(videos), "headimg", v.g("headimg"), "headimgAuth", v.g("headimgAuth"));
        });
        on("mediaUnlock/unlockInfo", (me, p) -> {
            User v = get(p.s("oppoUserId"));
            String key = p.i("type") == 3 ? v.id + ":" + p.s("mediaId") : p.s("mediaId");
            if (me.unlocked.contains(key)) return new JsonObject();
            JsonObject m = v.media.stream().filter(x -> x.get("id").getAsString().equals(p.s("mediaId"))).findFirst().orElse(null);
            if (p.i("type") != 3 && m == null) throw new Fail(1006);
            int price = new P(DEDUCT.getAsJsonObject("deductConfig")).i(p.i("type") == 1 ? "unlockVideo" : p.i("type") == 2 ? "unlockPictures" : "unlockLabel");
            pay(me, v, price, "解锁", "3");
            me.unlocked.add(key);
            if (m != null) { m.addProperty("unlockNum", String.valueOf(new P(m).i("unlockNum") + 1)); m.addProperty("income", String.valueOf(new P(m).i("income") + price)); }
            Chat c = chats.get(p.s("chatId")); if (c != null) c.unlocks += price;
            return o("balance", String.valueOf(coins(me)));
        });
        objects.put("/30s-static/gift/heart.svga", svga(750, 1334, 20, 40));
        on("gift/giftPanel", (me, p) -> {
            List<JsonObject> r = new ArrayList<>(); for (JsonObject g : objs(GIFTS)) if (p.s("type").isEmpty() || g.get("type").getAsString().equals(p.s("type"))) r.add(g);
            return arr(r);
        });
        on("gift/quantityOfGifts", (me, p) -> QUANTITIES);
        for (String path : new String[]{"gift/giftGiving", "gift/giftMeeting"}) on(path, (me, p) -> {
            User v = get(p.s("oppoUserId"));
            JsonObject g = objs(GIFTS).stream().filter(x -> x.get("id").getAsString().equals(p.s("giftId"))).findFirst().orElseThrow(() -> new Fail(5013));
            int n = Math.max(1, p.i("num")), cost = g.get("price").getAsInt() * n;
            if (coins(me) < cost) return o("code", "3903", "balance", String.valueOf(coins(me)));
            pay(me, v, cost, "礼物", "2");
            String rid = id();
            records.add(o("kind", "gift", "id", rid, "giftId", g.get("id"), "num", n, "from", me.id, "to", v.id, "time", now()));
            Chat c = chats.get(p.s("chatId"));
            if (c != null) { c.gifts += cost; push(v, 8, 3, "礼物", new JsonObject(), with(from(me, c), "ext", with(g.deepCopy(), "giftNum", n, "sendUserId", me.id, "sendUserName", me.g("nickName"), "sendUserPic", me.g("headimg")))); }
            if (path.endsWith("giftMeeting")) v.greetings.add(0, with(card(me, v), "id", rid, "createTime", ts(), "giftId", g.get("id"), "giftNum", String.valueOf(n), "giftType", g.get("type"),
                    "imgUrl", g.get("imgUrl"), "name", g.get("name"), "price", g.get("price"), "reward", String.valueOf(cost), "sound", g.get("sound"),
                    "dynamicEffect", g.get("dynamicEffect"), "title", g.get("name"), "type", "1", "isReceive", "0", "engageId", p.s("engageId")));
            if (path.endsWith("giftMeeting")) push(v, 8, 6, me.g("nickName") + "向你打招呼", new JsonObject(), from(me, null));
            return o("code", "200", "balance", String.valueOf(coins(me)));
        });
        on("gift/giftWall", (me, p) -> {
            String uid = p.s("uid").isEmpty() ? me.id : p.s("uid");
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject g : objs(GIFTS)) {
                int n = 0; for (JsonObject e : records) if (e.get("kind").getAsString().equals("gift") && e.get("to").getAsString().equals(uid) && e.get("giftId").equals(g.get("id"))) n += e.get("num").getAsInt();
                if (n > 0) r.add(o("giftId", g.get("id"), "id", g.get("id"), "imgUrl", g.get("imgUrl"), "isOnly", 0, "name", g.get("name"), "num", String.valueOf(n), "reward", g.get("price")));
            }
            return arr(r);
        });
        on("gift/giftRecord", (me, p) -> {
            String uid = p.s("uid").isEmpty() ? me.id : p.s("uid");
            JsonObject g = objs(GIFTS).stream().filter(x -> x.get("id").getAsString().equals(p.s("giftId"))).findFirst().orElseThrow(() -> new Fail(5013));
            List<JsonObject> l = new ArrayList<>(); int total = 0;
            for (JsonObject e : rev(records)) if (e.get("kind").getAsString().equals("gift") && e.get("to").getAsString().equals(uid) && e.get("giftId").equals(g.get("id")) && users.containsKey(e.get("from").getAsString())) {
                total += e.get("num").getAsInt();
                l.add(with(card(users.get(e.get("from").getAsString()), me), "id", e.get("id"), "giftId", g.get("id"), "num", e.get("num").getAsString(),
                        "reward", String.valueOf(g.get("price").getAsInt() * e.get("num").getAsInt()), "type", "1", "createTime", e.get("time").getAsString()));
            }
            return with(page(l, p), "gift", o("giftId", g.get("id"), "imgUrl", g.get("imgUrl"), "name", g.get("name"), "num", String.valueOf(total), "reward", g.get("price")));
        });
        on("gift/checkDailySignStatus", (me, p) -> o("dailySignIn", me.signDay == now() / 86400 ? "1" : "0"));
        on("gift/dailySign", (me, p) -> {
            if (me.signDay == now() / 86400) throw new Fail(5015);
            me.signDay = now() / 86400;
            coin(me, SIGN_BONUS, "签到");
            User v = users.get(p.s("oppoUserId"));
            if (v != null) { gem(v, SIGN_BONUS, "签到", "2", "1"); push(v, 8, 1, "签到", new JsonObject(), o("ext", o("content", "签到", "desc", String.valueOf(SIGN_BONUS)))); }
            return o("bonus", String.valueOf(SIGN_BONUS));
        });
        on("getMeeting/meetingList", (me, p) -> page(me.greetings, p));
        on("getMeeting/receiveMeeting", (me, p) -> { for (JsonObject g : me.greetings) if (g.get("id").getAsString().equals(p.s("id"))) g.addProperty("isReceive", "1"); return new JsonObject(); });
        on("systemMessage/messageList", (me, p) -> o("content", new JsonArray(), "lastId", "0"));
        on("systemMessage/messageUnread", (me, p) -> o("unread", String.valueOf(me.greetings.stream().filter(g -> g.get("isReceive").getAsString().equals("0")).count())));
        on("engageRecord/recordList", (me, p) -> {
            List<JsonObject> r = new ArrayList<>(); for (JsonObject a : me.appoints) if (users.containsKey(a.get("oppoUserId").getAsString())) r.add(a); return arr(r);
        });
        on("engageRecord/delRecord", (me, p) -> { // type 2 deletes a record of the 约会, greeting or star-tag page
            if (p.i("type") != 2) return new JsonObject();
            me.appoints.removeIf(a -> a.get("id").getAsString().equals(p.s("id"))); me.greetings.removeIf(g -> g.get("id").getAsString().equals(p.s("id"))); me.dropped.add(p.s("id"));
            return new JsonObject();
        });

        // dynamics
        on("engage/pubEngage", (me, p) -> {
            Dyn d = new Dyn(); d.id = id(); d.uid = me.id; d.time = now(); d.pub = p.j;
            for (String k : new String[]{"photos", "skills", "timing", "wannaMeet"}) if (!p.j.has(k) || !p.j.get(k).isJsonArray()) p.j.add(k, new JsonArray());
            dyns.add(d);
            return o("engageId", d.id);
        });
        on("engage/dynamicList", (me, p) -> {
            List<Dyn> l = rev(dyns); l.removeIf(d -> d.del || p.i("type") == 3 && !"3".equals(new P(d.pub).s("type")) || p.i("type") == 4 && !me.follows.containsKey(d.uid));
            if (p.i("type") == 2) l.sort((a, b) -> b.likes.size() - a.likes.size());
            List<JsonObject> r = new ArrayList<>(); for (Dyn d : l) r.add(dyn(d, me));
            return p.i("type") == 2 ? with(pageNo(r, p), "hasMore", p.i("page") * Math.max(1, p.i("pageSize")) < r.size() ? 1 : 0, "lastId", "0", "isRefresh", p.i("page") <= 1) : page(r, p);
        });
        on("engage/getEngageList", (me, p) -> {
            List<JsonObject> r = new ArrayList<>(); for (Dyn d : rev(dyns)) if (!d.del && "2".equals(new P(d.pub).s("type"))) r.add(dyn(d, me));
            return page(r, p);
        });
        on("engage/getMyEngage", (me, p) -> {
            String uid = p.s("uid").isEmpty() ? me.id : p.s("uid");
            List<JsonObject> r = new ArrayList<>(); for (Dyn d : rev(dyns)) if (!d.del && d.uid.equals(uid)) r.add(dyn(d, me));
            return page(r, p);
        });
        on("engage/engageDetail", (me, p) -> dyn(dyn(p.s("engageId")), me));
        on("engage/applaudEngage", (me, p) -> { Dyn d = dyn(p.s("engageId")); if (p.i("type") == 1) d.likes.put(me.id, now()); else d.likes.remove(me.id); return new JsonObject(); });
        on("engage/delEngage", (me, p) -> { Dyn d = dyn(p.s("engageId")); if (!d.uid.equals(me.id)) throw new Fail(3605); d.del = true; return new JsonObject(); });
        on("comments/discussing", (me, p) -> {
            Dyn d = dyn(p.s("engageId"));
            if (p.s("content").trim().isEmpty()) throw new Fail(3501);
            String id = id();
            comments.add(0, o("id", id, "engageId", d.id, "ownerId", d.uid, "userId", me.id, "content", p.s("content"), "replyUserId", p.s("replyUserId"),
                    "replyDissId", p.s("replyDissId"), "createTime", ts(), "read", false));
            return o("id", id);
        });
        on("comments/commentsList", (me, p) -> {
            // Oldest first, as the app's server lists a dynamic's comments; a page goes on after lastId.
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject c : rev(comments)) if (c.get("engageId").getAsString().equals(p.s("engageId")) && users.containsKey(c.get("userId").getAsString())
                    && c.get("id").getAsLong() > p.l("lastId")) r.add(comment(c, me));
            p.j.addProperty("lastId", 0);
            return page(r, p);
        });
        on("comments/dynamicCommentsList", (me, p) -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject c : comments) if (c.get("ownerId").getAsString().equals(me.id) && !c.get("userId").getAsString().equals(me.id) && users.containsKey(c.get("userId").getAsString())) {
                c.addProperty("read", true); r.add(with(comment(c, me), "createTime", c.get("createTime").getAsLong()));
            }
            return page(r, p);
        });
        on("comments/dynamicLikeList", (me, p) -> {
            List<JsonObject> r = new ArrayList<>();
            for (Dyn d : dyns) if (d.uid.equals(me.id) && !d.del) for (Map.Entry<String, Long> e : d.likes.entrySet()) if (!e.getKey().equals(me.id) && users.containsKey(e.getKey())) {
                JsonObject x = dyn(d, me);
                r.add(with(card(users.get(e.getKey()), me), "id", String.valueOf(e.getValue() * 100000 + r.size()), "engageId", d.id, "content", x.get("title"), "createTime", e.getValue(),
                        "photos", x.getAsJsonArray("photos").size() > 0 ? x.getAsJsonArray("photos").get(0) : G.toJsonTree(""), "video", x.get("video"),
                        "videoParameter", x.get("videoParameter"), "replyDissId", "", "replyName", "", "replyUserId", ""));
            }
            r.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            return page(r, p);
        });
        on("engage/getEngageTiming", (me, p) -> TIMINGS);
        on("engage/userTitle", (me, p) -> TITLES);

        // money: packages, orders (never paid here), VIP gift, tasks, diamonds and withdrawals
        on("prepaid/iteraPrepaidList", (me, p) -> {
            String type = p.s("type").isEmpty() ? "2" : p.s("type");
            List<JsonObject> r = new ArrayList<>(); for (JsonObject x : objs(PACKAGES)) if (x.get("type").getAsString().equals(type)) r.add(x);
            return arr(r);
        });
        on("OrderUp/create", (me, p) -> {
            JsonObject pk = objs(PACKAGES).stream().filter(x -> x.get("id").getAsString().equals(p.s("prepaid"))).findFirst().orElseThrow(() -> new Fail(3709));
            String no = "O" + id() + now();
            // For WeChat Pay (payType 2), sign is only the hex of the order number, whereas WeChat
            // computes it over the other fields with the merchant key. The Alipay string puts
            // out_trade_no and total_amount at the top level and has no biz_content and no sign,
            // unlike Alipay's signed order string.
            JsonElement details = p.i("payType") == 2
                    ? o("appid", "wx-dev", "mch_id", "dev", "prepay_id", no, "nonce_str", Long.toHexString(RND.nextLong()), "timestamp", ts(), "package", "Sign=WXPay", "sign", hex(no.getBytes(StandardCharsets.UTF_8)))
                    : G.toJsonTree("app_id=dev&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + pk.get("price").getAsString());
            orders.add(o("order_id", no, "userId", me.id, "prepaid", pk.get("id"), "payType", p.i("payType"), "paid", false, "time", now()));
            record("order", me, with(p.j.deepCopy(), "order_id", no));
            return o("orderDetails", o("order_details", details, "order_id", no), "orderNumber", no);
        });
        on("alipay/payQueryOrder", (me, p) -> {
            JsonObject ord = orders.stream().filter(x -> x.get("order_id").getAsString().equals(p.s("order")) && x.get("userId").getAsString().equals(me.id)).findFirst().orElseThrow(() -> new Fail(3801));
            return o("order_id", ord.get("order_id"), "payStatus", ord.get("paid").getAsBoolean() ? "1" : "0");
        });
        on("order/clientAutoOrder", (me, p) -> o("unpaid", orders.stream().filter(x -> x.get("userId").getAsString().equals(me.id) && !x.get("paid").getAsBoolean()).count()));
        on("welfare/checkNewUserGiveVip", (me, p) -> o("switch", 1, "isPopUp", !me.vipGiven && "0".equals(me.g("vip")) ? 1 : 0, "isReceive", me.vipGiven ? 1 : 0,
                "isExpireDue", me.vipGiven && "0".equals(bean(me, tokensOf(me)).get("vip").getAsString()) ? 1 : 0));
        on("welfare/getNewUserGiveVip", (me, p) -> {
            if (me.vipGiven) throw new Fail(4001);
            me.vipGiven = true; me.vipTitle = "三天"; me.b.addProperty("vip", "1"); me.b.addProperty("vipTime", day(now() + 3 * 86400));
            return o("vipTime", me.g("vipTime"));
        });
        on("order/coinRecord", (me, p) -> pageNo(me.coinLog, p));
        on("order/diamodList", (me, p) -> pageNo(me.gemLog, p));
        on("mission/goldTaskList", (me, p) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : objs(GOLD_TASKS)) l.add(with(t.deepCopy(), "state", me.claimed.contains(t.get("viewController").getAsString()) ? 1 : goldTaskDone(me, t) ? 0 : 2));
            return o("count", l.size(), "list", arr(l), "vipList", new JsonArray());
        });
        on("mission/receiveGoldTask", (me, p) -> {
            JsonObject t = objs(GOLD_TASKS).stream().filter(x -> x.get("id").getAsInt() == p.i("id")).findFirst().orElseThrow(() -> new Fail(5016));
            if (!goldTaskDone(me, t)) throw new Fail(7001);
            if (!me.claimed.add(t.get("viewController").getAsString())) throw new Fail(7002);
            coin(me, t.get("reward").getAsInt(), t.get("title").getAsString());
            return o("goldCoin", coins(me));
        });
        on("mission/misdiaList", (me, p) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : objs(DIAMOND_TASKS)) l.add(with(t.deepCopy(), "state", me.rewarded.contains(t.get("viewController").getAsString()) ? 1 : 2));
            return o("count", l.size(), "list", arr(l), "vipList", new JsonArray());
        });
        on("user/profitUserTaskProgress", (me, p) -> {
            int cost = objs(WITHDRAW.get(0).getAsJsonObject().getAsJsonArray("drawList")).get(0).get("costDiamod").getAsInt();
            return o("completeInterlabel", me.labels.size() > 0 ? 1 : 0, "isWithdrawal", records("withdrawal").stream().anyMatch(r -> r.get("userId").getAsString().equals(me.id)) ? 1 : 0,
                    "realAtes", me.ext().get("realAtes"), "takePhoto", me.ext().get("takePhoto"), "takeVideo", me.ext().get("takeVideo"), "takeVoice", me.ext().get("takeVoice"),
                    "withdrawProgress", (int) Math.min(100, gems(me) * 100 / cost), "diamond", me.g("diamond"), "costDiamod", String.valueOf(cost));
        });
        on("user/freeze", (me, p) -> o("freeze", String.valueOf(me.freeze)));
        on("diamodWithdraw/reputationList", (me, p) -> WITHDRAW);
        on("diamodWithdraw/wtDrawDmod", (me, p) -> {
            JsonObject pk = objs(WITHDRAW.get(0).getAsJsonObject().getAsJsonArray("drawList")).stream().filter(x -> x.get("id").getAsString().equals(p.s("diamodId"))).findFirst().orElseThrow(() -> new Fail(3801));
            int cost = pk.get("costDiamod").getAsInt();
            if (gems(me) < cost) return o("status", "3", "errorCode", "101", "errorMsg", "宝石不足");
            gem(me, -cost, "提现", "5", "0"); me.freeze += cost;
            record("withdrawal", me, with(p.j.deepCopy(), "costDiamod", cost, "withdrawAmount", pk.get("withdrawAmount")));
            return o("status", "2", "errorCode", "", "errorMsg", "");
        });
        on("userBusiness/diamondData", (me, p) -> {
            String dayKey = p.s("selectDay").isEmpty() ? day(now()) : p.s("selectDay"), month = (p.s("selectMonth").isEmpty() ? day(now()) : p.s("selectMonth")).substring(0, 7);
            JsonObject last = diamonds(me, c -> false);
            for (Chat c : rev(new ArrayList<>(chats.values()))) if (c.earner == me && c.start > 0) { last = diamonds(me, x -> x == c); break; }
            return o("dayCallData", diamonds(me, c -> day(c.start).equals(dayKey)), "monthCallData", diamonds(me, c -> day(c.start).startsWith(month)), "lastCallData", last,
                    "totalEarnings", String.valueOf(me.gemLog.stream().mapToLong(x -> Math.max(0, x.get("diamond").getAsLong())).sum()));
        });
        on("auth/idAuth", (me, p) -> {
            if (p.s("name").isEmpty() || p.s("number").isEmpty()) throw new Fail(3501);
            me.ext().addProperty("realName", p.s("name")); me.ext().addProperty("idCard", p.s("number"));
            record("idAuth", me, p.j);
            return o("status", "pending");
        });
        on("faceauth/faceAuthenticat", (me, p) -> {
            String token = "v" + id(); record("faceAuth", me, with(p.j.deepCopy(), "verificationToken", token));
            return o("Data", o("VerificationToken", token), "RequestId", token, "Success", true);
        });
        on("faceauth/getRperVercat", (me, p) -> {
            boolean issued = records.stream().anyMatch(r -> r.get("kind").getAsString().equals("faceAuth") && r.get("userId").getAsString().equals(me.id) && r.get("verificationToken").getAsString().equals(p.s("verificationToken")));
            boolean passed = issued && !me.ext().get("idCard").getAsString().isEmpty() && p.s("materialHash").matches("[0-9a-f]{32}");
            if (passed) { me.b.addProperty("faceStatus", "1"); me.ext().addProperty("realAtes", 1); }
            record("faceResult", me, with(p.j.deepCopy(), "result", passed));
            return o("result", passed, "certifyId", p.s("verificationToken"));
        });
        on("alipay/authorization", (me, p) -> {
            // Alipay's auth info is a signed parameter string, whereas this returns its fields as
            // a JSON object with no sign.
            JsonObject r = o("apiname", "com.alipay.account.auth", "app_id", "dev", "biz_type", "openservice", "target_id", me.id + now(), "auth_type", "AUTHACCOUNT");
            record("aliAuth", me, r);
            return r;
        });
        on("alipay/bindAlipay", (me, p) -> {
            if (!p.s("alipayUserId").matches("2088\\d{12}") || records.stream().noneMatch(r -> r.get("kind").getAsString().equals("aliAuth") && r.get("userId").getAsString().equals(me.id))) throw new Fail(3501);
            me.ext().addProperty("isBindAliPay", 1); record("bindAlipay", me, p.j); return new JsonObject();
        });
        on("ext/applyToAnchor", (me, p) -> { me.anchorApply = "0"; record("anchorApply", me, p.j); return new JsonObject(); });
        on("ext/checkAuthorApply", (me, p) -> o("status", me.ext().get("isAnchor").getAsInt() == 1 ? "1" : me.anchorApply.isEmpty() ? "2" : me.anchorApply));

        // the back office's acts, at /admin/ROUTE on this port (README); none credits coins or marks an order paid
        op("approveAnchor", (me, p) -> {
            User u = get(p.s("userId"));
            if (!"0".equals(u.anchorApply)) throw new Fail(3604);
            u.anchorApply = "1"; u.ext().addProperty("isAnchor", 1);
            return null;
        });
        op("publishVersion", (me, p) -> { latestVersion = p.i("versionNumber"); return null; });
        op("banners", (me, p) -> {
            banners.removeIf(b -> b.get("type").getAsInt() == p.i("type"));
            for (JsonObject b : objs(p.a("banners"))) banners.add(with(b, "type", p.i("type")));
            return null;
        });
        op("openingPage", (me, p) -> { openingPage = p.s("screenUrl").isEmpty() ? new JsonObject() : o("screenUrl", p.s("screenUrl"), "jumpUrl", p.s("jumpUrl")); return null; });
    }

    private Dyn dyn(String id) { for (Dyn d : dyns) if (d.id.equals(id)) { if (d.del) throw new Fail(5017); return d; } throw new Fail(5017); }
    private JsonObject comment(JsonObject c, User me) {
        User v = users.get(c.get("userId").getAsString()), r = users.get(c.get("replyUserId").getAsString());
        return with(card(v, me), "id", c.get("id"), "engageId", c.get("engageId"), "content", c.get("content"), "createTime", c.get("createTime").getAsString(),
                "replyDissId", c.get("replyDissId"), "replyUserId", c.get("replyUserId"), "replyName", r == null ? "" : r.g("nickName"), "userId", v.id, "photos", "", "video", "", "videoParameter", "");
    }
    private boolean goldTaskDone(User me, JsonObject t) {
        switch (t.get("viewController").getAsString()) {
            case "publishAppoint": return dyns.stream().anyMatch(d -> d.uid.equals(me.id));
            case "matchCall": return chats.values().stream().anyMatch(c -> (c.caller == me || c.callee == me) && c.start > 0);
            case "recordVoice": return !me.voices.isEmpty();
            case "callTwoMinute": return chats.values().stream().anyMatch(c -> (c.caller == me || c.callee == me) && c.end - c.start >= 120 && c.start > 0);
            default: return orders.stream().anyMatch(o -> o.get("userId").getAsString().equals(me.id) && o.get("paid").getAsBoolean());
        }
    }
    private JsonObject diamonds(User me, Predicate<Chat> which) { // DiamondBean over the calls this user earned from
        long t = 0, call = 0, media = 0, gifts = 0, valid = 0;
        for (Chat c : chats.values()) if (c.earner == me && c.start > 0 && which.test(c)) {
            long d = (c.end > 0 ? c.end : now()) - c.start; t += d; call += c.cost; media += c.unlocks; gifts += c.gifts; if (c.cost > 0) valid += d;
        }
        return o("duration", String.valueOf(t), "mediaIncome", String.valueOf(media), "presentIncome", String.valueOf(gifts), "totalIncome", String.valueOf(call + media + gifts),
                "validCallTime", String.valueOf(valid));
    }

    // ---- the server's own catalogue (what an operator configures) ----
    static final int SIGN_BONUS = 10;
    static final JsonArray SKILLS = G.toJsonTree(List.of(o("id", "1", "name", "唱歌", "icon", "", "baseColor", "#FF7A9B"), o("id", "2", "name", "游戏", "icon", "", "baseColor", "#7A9BFF"),
            o("id", "3", "name", "聊天", "icon", "", "baseColor", "#FFB27A"))).getAsJsonArray();
    static final JsonArray TITLES = G.toJsonTree(List.of(o("id", "1", "name", "学生", "icon", "", "baseColor", "#7AC8FF"), o("id", "2", "name", "白领", "icon", "", "baseColor", "#B07AFF"))).getAsJsonArray();
    static final JsonArray TIMINGS = G.toJsonTree(List.of(o("id", "1", "timing", "工作日晚上", "isSelected", 0), o("id", "2", "timing", "周末", "isSelected", 0))).getAsJsonArray();
    static final JsonArray LABELS = G.toJsonTree(List.of(o("title", "职业", "key", "job", "val", "", "color", "#FF7A9B"), o("title", "爱好", "key", "hobby", "val", "", "color", "#7A9BFF"),
            o("title", "身高", "key", "height", "val", "", "color", "#FFB27A"))).getAsJsonArray();
    static final JsonArray VOICE_TEMPLATES = G.toJsonTree(List.of(o("type", 1, "title", "介绍一下你自己"), o("type", 2, "title", "唱一句你喜欢的歌"))).getAsJsonArray();
    static final JsonArray LEVELS = G.toJsonTree(List.of(o("id", "1", "title", "新人", "baseColor", "#999999", "min", 0), o("id", "2", "title", "达人", "baseColor", "#FF7A9B", "min", 50),
            o("id", "3", "title", "红人", "baseColor", "#FFB27A", "min", 200))).getAsJsonArray();
    static final JsonArray PRICES = G.toJsonTree(List.of(o("id", "1", "reward", "10", "credit", "0", "msg", "", "title", "新人", "level", "1", "isChoose", 0, "userTitle", "新人"),
            o("id", "2", "reward", "20", "credit", "50", "msg", "", "title", "达人", "level", "2", "isChoose", 0, "userTitle", "达人"))).getAsJsonArray();
    static final JsonObject DEDUCT = o("deductConfig", o("unlockPictures", "20", "unlockVideo", "30", "unlockLabel", "10"), "systemMsg", "请文明聊天", "systemMsgTitle", "系统消息");
    static final JsonArray TOPICS = G.toJsonTree(List.of("最近在看什么电影？", "周末一般做什么？", "你去过最喜欢的城市是哪里？")).getAsJsonArray();
    static final JsonArray GIFTS = G.toJsonTree(List.of(o("id", "1", "type", 1, "name", "玫瑰", "imgUrl", "", "price", "10", "sound", "", "dynamicEffect", "", "giftNum", 1),
            o("id", "2", "type", 1, "name", "爱心", "imgUrl", "", "price", "50", "sound", "", "dynamicEffect", OSS + "/gift/heart.svga", "giftNum", 1),
            o("id", "3", "type", 2, "name", "啤酒", "imgUrl", "", "price", "20", "sound", "", "dynamicEffect", "", "giftNum", 1),
            o("id", "4", "type", 2, "name", "跑车", "imgUrl", "", "price", "500", "sound", "", "dynamicEffect", "", "giftNum", 1))).getAsJsonArray();
    /** An effect in the .svga form: a deflated MovieEntity holding only its MovieParams (field 2). */
    static byte[] svga(float w, float h, int fps, int frames) {
        try {
            java.io.ByteArrayOutputStream params = new java.io.ByteArrayOutputStream(), out = new java.io.ByteArrayOutputStream();
            com.google.protobuf.CodedOutputStream p = com.google.protobuf.CodedOutputStream.newInstance(params);
            p.writeFloat(1, w); p.writeFloat(2, h); p.writeInt32(3, fps); p.writeInt32(4, frames); p.flush();
            try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(out)) {
                com.google.protobuf.CodedOutputStream m = com.google.protobuf.CodedOutputStream.newInstance(z); m.writeByteArray(2, params.toByteArray()); m.flush();
            }
            return out.toByteArray();
        } catch (IOException e) { throw new java.io.UncheckedIOException(e); }
    }
    static final JsonArray QUANTITIES = G.toJsonTree(List.of(o("quantity", "1"), o("quantity", "10"), o("quantity", "99"))).getAsJsonArray();
    static final JsonArray PACKAGES = G.toJsonTree(List.of(
            o("id", 1, "type", 1, "title", "60金币", "price", 6.0, "coin", 60, "givingGold", 0, "createTime", "", "updateTime", "", "isChecked", false, "vipDay", "0", "msg", "", "label", ""),
            o("id", 2, "type", 1, "title", "300金币", "price", 30.0, "coin", 300, "givingGold", 30, "createTime", "", "updateTime", "", "isChecked", false, "vipDay", "0", "msg", "", "label", "热门"),
            o("id", 3, "type", 2, "title", "月卡", "price", 30.0, "coin", 0, "givingGold", 0, "createTime", "", "updateTime", "", "isChecked", false, "vipDay", "30", "msg", "", "label", ""),
            o("id", 4, "type", 2, "title", "年卡", "price", 198.0, "coin", 0, "givingGold", 0, "createTime", "", "updateTime", "", "isChecked", false, "vipDay", "365", "msg", "", "label", "超值"))).getAsJsonArray();
    static final JsonArray GOLD_TASKS = G.toJsonTree(List.of(task(1, "发布一条动态", 10, "publishAppoint"), task(2, "完成一次通话", 10, "matchCall"), task(3, "录制语音签名", 10, "recordVoice"),
            task(4, "通话满两分钟", 20, "callTwoMinute"), task(5, "首次充值", 50, "rechargeGold"))).getAsJsonArray();
    static final JsonArray DIAMOND_TASKS = G.toJsonTree(List.of(task(11, "上传私照", 10, "AddUserPhotoVC"), task(12, "上传语音标签", 10, "AddVoiceTagVC"),
            task(13, "填写标签", 5, "AddTagLabelVC"), task(14, "提现认证", 0, "ReflectsCertificationController"), task(15, "提现", 0, "WithdrawalStoneVC"))).getAsJsonArray();
    static final JsonArray WITHDRAW = G.toJsonTree(List.of(o("creditTsv", "0", "drawList", G.toJsonTree(List.of(o("costDiamod", "100", "id", 1, "withdrawAmount", "10"),
            o("costDiamod", "500", "id", 2, "withdrawAmount", "50")))))).getAsJsonArray();
    static JsonObject task(int id, String title, int reward, String vc) {
        return o("id", id, "type", 1, "title", title, "tag", "", "reward", reward, "createTime", "", "updateTime", "", "viewController", vc, "state", 2, "label", "");
    }
}
