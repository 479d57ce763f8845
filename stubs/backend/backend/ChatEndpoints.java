package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat screen's endpoints: sending a message to an anchor (kept in the anchor's inbox), the VIP limit of
 * chatting, the account balance, the intimacy task of a chat, read reports, and the gifts a user sends.
 * A user who is not VIP has a few free messages (StubBackend.Account.freeMessages); once they are used up,
 * sending answers 8003, VIP needed, and the VIP check 8001 (the VIP charge). A message to a user who is no anchor,
 * or to an anchor who takes messages from friends only (ImEndpoints.Anchor.friendsOnly) from a user who is not
 * one, answers 10001.
 * A picture, video or voice of a message is uploaded first and served at the URL the upload answers; adding
 * the peer as a friend makes the anchor one of the user's intimate friends.
 */
public final class ChatEndpoints {
    public static final int MESSAGE_TASK = 10;

    private final StubBackend backend;
    /** What each anchor has received, by anchor id: the messages' JSON as sent. */
    private final Map<Long, List<JsonObject>> received = new HashMap<>();
    private final List<Map<String, Object>> gifts = new ArrayList<>();
    /** The senders whose messages the app reported read, in order. */
    private final List<Long> reads = new ArrayList<>();

    ChatEndpoints(StubBackend backend) {
        this.backend = backend;
        reset();
        backend.on("/v1/message/sendV1", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            JsonObject message = JsonParser.parseString(UserEndpoints.str(body, "payload")).getAsJsonObject();
            ImEndpoints.Anchor anchor = backend.im.anchor(Long.parseLong(message.get("receiverId").getAsString()));
            if (anchor == null || anchor.friendsOnly && !backend.im.isFriend(account, anchor)) {
                throw new StubBackend.ApiError("10001", "This user cannot receive messages");
            }
            checkVipLimit(account);
            if (!account.vip) {
                account.freeMessages--;
            }
            received.computeIfAbsent(anchor.id, id -> new ArrayList<>()).add(message);
            return null;
        });
        backend.on("/v1/user/viplimit_check", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            try {
                checkVipLimit(account);
            } catch (StubBackend.ApiError e) {
                // the chat's VIP bar: its code opens the VIP charge (8001)
                throw new StubBackend.ApiError("8001", e.getMessage());
            }
            return null;
        });
        backend.on("/v1/user/account", (user, body) -> Map.of("diamonds", StubBackend.signedIn(user).diamonds));
        backend.on("/v1/user/intimacy_explain", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            long peer = body.get("peer_id").getAsLong();
            List<Map<String, Object>> steps = new ArrayList<>();
            steps.add(Map.of("doing_count", Math.min(MESSAGE_TASK, received(peer).size()), "count", MESSAGE_TASK));
            steps.add(Map.of("doing_count", 0, "count", 1));
            steps.add(Map.of("doing_count", 0, "count", 1));
            return Map.of("free_message", String.valueOf(account.vip ? 0 : account.freeMessages), "detail_info", steps);
        });
        backend.on("/v1/message/read", (user, body) -> {
            StubBackend.signedIn(user);
            reads.add(body.get("send_id").getAsLong());
            return null;
        });
        backend.on("/v1/message/upload", (user, body) -> {
            StubBackend.signedIn(user);
            String form = UserEndpoints.str(body, "multipart");
            int name = form == null ? -1 : form.indexOf("filename=\"");
            if (name < 0) {
                throw new StubBackend.ApiError("400", "No file");
            }
            String fileName = form.substring(name + 10, form.indexOf('"', name + 10));
            int start = form.indexOf("\r\n\r\n", name) + 4;
            String boundary = form.substring(0, form.indexOf("\r\n"));
            byte[] content = form.substring(start, form.indexOf("\r\n" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
            String path = "/files/" + (backend.files.size() + 1) + "/" + fileName;
            backend.files.put(path, content);
            return Map.of("url", backend.url() + path.substring(1));
        });
        backend.on("/v1/user/add_friends", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            ImEndpoints.Anchor anchor = body.has("anchor_id") ? backend.im.anchor(body.get("anchor_id").getAsLong()) : null;
            if (anchor == null) {
                throw new StubBackend.ApiError("404", "No such user");
            }
            if (!backend.im.isFriend(account, anchor)) {
                backend.im.addFriend(account, anchor);
            }
            return null;
        });
        backend.on("/v1/gifts/demandList", (user, body) -> {
            StubBackend.signedIn(user);
            return Map.of("list", gifts);
        });
        backend.on("/v1/gifts/send", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            int id = body.get("gift_id").getAsInt();
            Map<String, Object> gift = gifts.stream().filter(g -> (int) g.get("id") == id).findFirst()
                    .orElseThrow(() -> new StubBackend.ApiError("404", "No such gift"));
            int cost = (int) gift.get("price") * body.get("count").getAsInt();
            if (account.diamonds < cost) {
                throw new StubBackend.ApiError("8101", "Not enough coins");
            }
            account.diamonds -= cost;
            return gift;
        });
    }

    void reset() {
        received.clear();
        reads.clear();
        gifts.clear();
        gifts.add(gift(1, "Rose", 10));
        gifts.add(gift(2, "Kiss", 50));
        gifts.add(gift(3, "Car", 500));
    }

    private static Map<String, Object> gift(int id, String name, int price) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("id", id);
        gift.put("name", name);
        gift.put("price", price);
        gift.put("mid_pic", "");
        gift.put("dynamic", Map.of("stay_time", 3, "effect_img", ""));
        return gift;
    }

    private static void checkVipLimit(StubBackend.Account account) {
        if (!account.vip && account.freeMessages <= 0) {
            throw new StubBackend.ApiError("8003", "Become VIP to keep chatting");
        }
    }

    /** The messages the anchor has received from the app's users, oldest first. */
    public List<JsonObject> received(long anchorId) {
        synchronized (backend) {
            return new ArrayList<>(received.getOrDefault(anchorId, List.of()));
        }
    }

    /** The anchors whose messages the app has reported read, once per report. */
    public List<Long> readReports() {
        synchronized (backend) {
            return new ArrayList<>(reads);
        }
    }
}
