package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's backend: a small HTTP server on this machine that keeps its state in memory
 * and answers the endpoints the app calls, computed from the requests. Replies use the app's envelope
 * {"code": "0" | error code, "msg": ..., "data": ...}; a signed-in user sends the token that login
 * returned in the "token" header.
 */
public class StubBackend {
    /** An error reply: the code and message the app shows or acts on. */
    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Endpoint {
        Object answer(Account user, JsonObject body);
    }

    public static class Account {
        public long id;
        public String pwd;
        public String nickname;
        public String avatar = "";
        public int diamonds;
        public int cards;
        public boolean vip;
        /** Messages a user who is not VIP may still send (ChatEndpoints). */
        public int freeMessages = 3;
        public boolean closed;
        public String favLanguage;
        public Integer gender;
        public String introduction;
        public String birthday;
        public String city;
        public int level;
        public int experience;
        /** The user's own ad banner ("my ad"): shown when an image is set. */
        public String adImage;
        public String adLink;
        public boolean adOutside;
        /** When the next daily box opens (ms). */
        public long nextBoxAt;
        /** Anchors the user has said hello to. */
        public final Set<Integer> greeted = new HashSet<>();
        /** Anchors whose album the user has unlocked. */
        public final Set<Integer> unlockedAlbums = new HashSet<>();
        /** The user's reported events: event name and the anchor's id. */
        public final List<String> events = new ArrayList<>();
        /** The users the user has reported: where from (type) and the reported id. */
        public final List<String> reports = new ArrayList<>();
        /** The users this user has blocked, in the order blocked. */
        public final Set<Long> blocked = new LinkedHashSet<>();
    }

    /** An anchor (host) of the app; online is 1 offline, 2 busy, 3 online. */
    public static class Anchor {
        public int id;
        public String nickname;
        public String avatar = "";
        public String country;
        public int online;
        public int levels;
        public long weekIncome;
        public long monthIncome;
        public String introduction = "";
        /** Coins a minute of a call with the anchor costs. */
        public int price = 60;
        /** Coins that unlocking the anchor's album costs. */
        public int albumPrice = 100;
        /** The album's pictures and videos: url and whether it is a photo. */
        public final List<Object[]> album = new ArrayList<>();
        /** Users' comments: nickname and text. */
        public final List<String[]> comments = new ArrayList<>();
        public final Set<Long> likedBy = new HashSet<>();

        Map<String, Object> bean() {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("nickname", nickname);
            bean.put("avatar", avatar);
            bean.put("country_icon", "");
            bean.put("levels", levels);
            bean.put("online", online);
            return bean;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Object[]> pages = new HashMap<>();
    final Map<Long, Account> accounts = new HashMap<>();
    /** The anchors, as the backend's operators set them up (seedAnchors gives a fresh server's). */
    public final List<Anchor> anchors = new ArrayList<>();
    /** The anchors that matching hands out (MatchEndpoints.ANCHORS), not in the feed; anchor(id) knows both. */
    public final List<Anchor> matchAnchors = new ArrayList<>();
    /** The operators' switches of the Me tab's My cards row and VIP banner (is_card_flag, is_vip_flag). */
    public boolean cardEntry = true, vipEntry = true;
    /** Gift events shown as broadcasts, oldest first. */
    public final List<String> broadcasts = new ArrayList<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, Long> socialAccounts = new HashMap<>();
    private long nextId = 100001;
    /** Messages and IM (ImEndpoints): anchors, RTM delivery, friends. */
    public final ImEndpoints im;
    /** The store's state: orders, ads watched, declines (a test may mark an order paid). */
    public final StoreEndpoints store;
    /** The chat screen's (ChatEndpoints): sending to anchors, VIP limit, intimacy, gifts. */
    public final ChatEndpoints chat;
    /** Programmes per anchor and their orders (ProgramEndpoints). */
    public final ProgramEndpoints programs;
    /** The chat's cards (CardEndpoints): unlocking blurred messages and videos, the video history. */
    public final CardEndpoints cards;
    /** Files uploaded (ChatEndpoints' /v1/message/upload), served at their path. */
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    public StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        pages.put("/h5/privacy_policy.html", new Object[]{"Privacy Policy", "What we keep about you and why."});
        pages.put("/h5/terms_of_service.html", new Object[]{"Terms of Service", "The rules of using the app."});
        UserEndpoints.register(this);
        FeedEndpoints.register(this);
        AnchorEndpoints.register(this);
        store = StoreEndpoints.register(this);
        seedAnchors();
        MatchEndpoints.register(this);
        im = new ImEndpoints(this);
        CallEndpoints.register(this);
        chat = new ChatEndpoints(this);
        programs = new ProgramEndpoints(this);
        cards = new CardEndpoints(this);
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public StubBackend start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's setting takes, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Forgets every account and session, as a new server would. */
    public synchronized void reset() {
        accounts.clear();
        broadcasts.clear();
        cardEntry = vipEntry = true;
        seedAnchors();
        sessions.clear();
        socialAccounts.clear();
        im.reset();
        store.reset();
        chat.reset();
        programs.reset();
        cards.reset();
        files.clear();
    }

    /** The anchors a new server starts with: twelve, in three countries, some online. */
    private void seedAnchors() {
        anchors.clear();
        String[] countries = {"US", "BR", "IN"};
        for (int i = 0; i < 12; i++) {
            Anchor anchor = new Anchor();
            anchor.id = 1001 + i;
            anchor.nickname = "Anchor" + (i + 1);
            anchor.country = countries[i % 3];
            anchor.online = i % 4 == 0 ? 1 : i % 4 == 1 ? 2 : 3;
            anchor.levels = 1 + i % 5;
            anchor.weekIncome = (i * 37) % 100;
            anchor.monthIncome = (i * 53) % 400;
            anchors.add(anchor);
        }
        matchAnchors.clear();
        for (Object[] seed : MatchEndpoints.ANCHORS) {
            Anchor anchor = new Anchor();
            anchor.id = (int) seed[0];
            anchor.nickname = (String) seed[1];
            anchor.online = (int) seed[2];
            matchAnchors.add(anchor);
        }
    }

    /** The anchor (of the feed or of matching) with this id, or null. */
    public synchronized Anchor anchor(int id) {
        for (Anchor anchor : anchors) {
            if (anchor.id == id) {
                return anchor;
            }
        }
        for (Anchor anchor : matchAnchors) {
            if (anchor.id == id) {
                return anchor;
            }
        }
        return null;
    }

    /** Opens an account with this password, as the backend's own sign-up does; returns its id. */
    public synchronized long createAccount(String pwd) {
        Account account = new Account();
        account.id = nextId++;
        account.pwd = pwd;
        account.nickname = "User" + account.id;
        accounts.put(account.id, account);
        return account.id;
    }

    public synchronized Account account(long id) {
        return accounts.get(id);
    }

    Account socialAccount(String token) {
        Long id = socialAccounts.get(token);
        if (id == null) {
            id = createAccount(UUID.randomUUID().toString().substring(0, 8));
            socialAccounts.put(token, id);
        }
        return accounts.get(id);
    }

    /** Signs the account out everywhere. */
    void endSessions(Account account) {
        sessions.values().removeIf(id -> id == account.id);
    }

    String newSession(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account.id);
        return token;
    }

    private synchronized JsonObject dispatch(String path, String token, JsonObject body) {
        JsonObject reply = new JsonObject();
        try {
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                throw new ApiError("404", "No such endpoint: " + path);
            }
            Long uid = token == null ? null : sessions.get(token);
            Object data = endpoint.answer(uid == null ? null : accounts.get(uid), body);
            reply.addProperty("code", "0");
            reply.addProperty("msg", "ok");
            reply.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        }
        return reply;
    }

    static Account signedIn(Account user) {
        if (user == null) {
            throw new ApiError("401", "Please log in again");
        }
        return user;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        String type;
        Object[] page = pages.get(path);
        byte[] file = files.get(path);
        if (file != null) {
            out = file;
            type = "application/octet-stream";
        } else if (page != null) {
            out = ("<html><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = contentType != null && contentType.startsWith("multipart/");
            JsonElement parsed = text.isEmpty() || multipart ? new JsonObject() : JsonParser.parseString(text);
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            if (multipart) {
                // the form as sent (one char a byte), for the upload endpoint to read
                body.addProperty("multipart", new String(raw, StandardCharsets.ISO_8859_1));
            }
            String query = exchange.getRequestURI().getQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    body.addProperty(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
            out = gson.toJson(dispatch(path, exchange.getRequestHeaders().getFirst("token"), body)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs the stand-in on the given port (default 8090, the app's setting) until stopped. */
    public static void main(String[] args) throws IOException {
        StubBackend backend = new StubBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8090).start();
        System.out.println("Stand-in backend at " + backend.url());
    }
}
