package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Messages and IM: the app config (RTM app key, official and service accounts), RTM tokens and the delivery of
 * chat messages to the RTM stand-in (it logs in with the token and polls the user's inbox), the anchors'
 * profiles, and the user's intimate friends and new-friend log. Anchors send their messages through
 * [send], as the backend relays them.
 */
public final class ImEndpoints {
    /** A user on the anchors' side: whom the app's users chat with. online is 1 offline, 2 busy, 3 online. */
    public static class Anchor {
        public long id;
        public String nickname;
        public String avatar = "";
        public String countryIcon = "";
        public int online = 3;
        public int levels;
        /** The intimacy of the anchor with the app's users. */
        public int intimateValue;
        /** Takes chat messages from the user's friends only (ChatEndpoints answers others 10001). */
        public boolean friendsOnly;
    }

    public static final int TEXT = 1;

    private final StubBackend backend;
    private final Gson gson = new Gson();
    private final Map<Long, Anchor> anchors = new LinkedHashMap<>();
    private final Map<String, Long> rtmTokens = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> inboxes = new HashMap<>();
    private final Map<Long, List<Anchor>> friends = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> newFriends = new HashMap<>();
    private long nextAnchorId;
    private int nextLogId;
    /** The official account and the customer-service account that the config names; the ad-top account. */
    public Anchor official;
    public Anchor service;
    public Anchor adTop;
    /** The config's words: the album tip's text, the match searching page's rolling lines and the match tab's tips (JSON lists as text). */
    public String infoDialog, matchingRotationWord, matchingBottomWord;

    ImEndpoints(StubBackend backend) {
        this.backend = backend;
        reset();
        backend.on("/v1/config", (user, body) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("agora", "stand-in-rtm-app");
            data.put("official_id", String.valueOf(official.id));
            data.put("service_uid", String.valueOf(service.id));
            data.put("info_dialog", infoDialog);
            data.put("matching_rotation_word", matchingRotationWord);
            data.put("matching_bottom_word", matchingBottomWord);
            return data;
        });
        backend.on("/v1/token/rtm", (user, body) -> {
            String token = UUID.randomUUID().toString();
            rtmTokens.put(token, StubBackend.signedIn(user).id);
            return Map.of("rtm", token);
        });
        backend.on("/v1/rtm/login", (user, body) -> {
            StubBackend.Account account = rtmAccount(body);
            if (!String.valueOf(account.id).equals(UserEndpoints.str(body, "uid"))) {
                throw new StubBackend.ApiError("401", "The token is not this user's");
            }
            return null;
        });
        backend.on("/v1/rtm/poll", (user, body) -> {
            List<Map<String, Object>> inbox = inboxes.remove(rtmAccount(body).id);
            return inbox == null ? new ArrayList<>() : inbox;
        });
        backend.on("/v1/user/profile", (user, body) -> {
            StubBackend.signedIn(user);
            Anchor anchor = body.has("be_like") ? anchor(body.get("be_like").getAsLong()) : null;
            if (anchor == null) {
                throw new StubBackend.ApiError("404", "No such user");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", anchor.id);
            data.put("nickname", anchor.nickname);
            data.put("avatar", anchor.avatar);
            data.put("country_icon", anchor.countryIcon);
            data.put("online", anchor.online);
            data.put("levels", anchor.levels);
            data.put("intimate_value", anchor.intimateValue);
            // one of the feed's anchors: its likes too
            StubBackend.Anchor feed = backend.anchor((int) anchor.id);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("anchor", data);
            reply.put("profile", Map.of("like", feed == null ? 0 : feed.likedBy.size()));
            reply.put("checkLike", feed != null && feed.likedBy.contains(user.id) ? 1 : 0);
            return reply;
        });
        backend.on("/v1/user/intimate_friends_list", (user, body) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Anchor anchor : friends.getOrDefault(StubBackend.signedIn(user).id, List.of())) {
                Map<String, Object> friend = new LinkedHashMap<>();
                friend.put("anchor_id", anchor.id);
                friend.put("anchor_avatar", anchor.avatar);
                friend.put("nickname", anchor.nickname);
                friend.put("country_img", anchor.countryIcon);
                friend.put("online", anchor.online);
                friend.put("intimate_value", anchor.intimateValue);
                friend.put("intimate_levels", anchor.levels);
                friend.put("is_subscribe", false);
                list.add(friend);
            }
            return Map.of("list", list);
        });
        backend.on("/v1/user/new_friends_list", (user, body) ->
                Map.of("list", newFriends.getOrDefault(StubBackend.signedIn(user).id, List.of())));
        backend.on("/v1/user/new_friends_del", (user, body) -> {
            List<Map<String, Object>> log = newFriends.getOrDefault(StubBackend.signedIn(user).id, new ArrayList<>());
            int minId = body.get("min_id").getAsInt();
            int maxId = body.get("max_id").getAsInt();
            log.removeIf(entry -> (int) entry.get("id") >= Math.min(minId, maxId) && (int) entry.get("id") <= Math.max(minId, maxId));
            return null;
        });
    }

    /** Forgets everything but the two accounts of the config, as a new server would. */
    void reset() {
        anchors.clear();
        rtmTokens.clear();
        inboxes.clear();
        friends.clear();
        newFriends.clear();
        nextAnchorId = 10000;
        nextLogId = 1;
        official = addAnchor("Official");
        service = addAnchor("Customer Service");
        adTop = addAnchor(85857470, "Ads");
        infoDialog = "Photos and videos you add stay on this device; they are shown on your profile.";
        matchingRotationWord = "[\"Looking for someone to talk to\",\"Say hello when you meet\"]";
        matchingBottomWord = "[\"Tap to meet someone new\"]";
    }

    private StubBackend.Account rtmAccount(JsonObject body) {
        Long id = rtmTokens.get(UserEndpoints.str(body, "token"));
        StubBackend.Account account = id == null ? null : backend.accounts.get(id);
        if (account == null) {
            throw new StubBackend.ApiError("401", "Unknown RTM token");
        }
        return account;
    }

    /** The anchor of this id, or null; one of the feed's anchors (or a matched one) joins the IM side on first use. */
    public Anchor anchor(long id) {
        synchronized (backend) {
            Anchor anchor = anchors.get(id);
            StubBackend.Anchor feed = anchor == null && id == (int) id ? backend.anchor((int) id) : null;
            if (feed != null) {
                anchor = addAnchor(id, feed.nickname);
                anchor.avatar = feed.avatar;
                anchor.online = feed.online;
                anchor.levels = feed.levels;
            }
            return anchor;
        }
    }

    public Anchor addAnchor(String nickname) {
        synchronized (backend) {
            return addAnchor(nextAnchorId++, nickname);
        }
    }

    /** An anchor with this id (accounts the app knows by id, such as the ad-top one). */
    public Anchor addAnchor(long id, String nickname) {
        synchronized (backend) {
            Anchor anchor = new Anchor();
            anchor.id = id;
            anchor.nickname = nickname;
            anchors.put(anchor.id, anchor);
            return anchor;
        }
    }

    /**
     * The anchor sends the user a chat message: msgType names its payload, given as JSON, and time is when it
     * was sent (ms). The user's RTM connection receives it at its next poll. Returns the message id.
     */
    public String send(Anchor from, StubBackend.Account to, int msgType, Map<String, Object> payload, long time) {
        synchronized (backend) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("msg_id", UUID.randomUUID().toString());
            message.put("sender_id", String.valueOf(from.id));
            message.put("receiverId", String.valueOf(to.id));
            message.put("msg_type", msgType);
            message.put("content", gson.toJson(payload));
            message.put("time", time);
            Map<String, Object> delivery = new LinkedHashMap<>();
            delivery.put("peer", String.valueOf(from.id));
            delivery.put("text", gson.toJson(message));
            inboxes.computeIfAbsent(to.id, id -> new ArrayList<>()).add(delivery);
            return (String) message.get("msg_id");
        }
    }

    /** A text message of the anchor to the user, sent now. */
    public String sendText(Anchor from, StubBackend.Account to, String text) {
        return send(from, to, TEXT, Map.of("message_content", text), System.currentTimeMillis());
    }

    /** Whether the user's RTM inbox has been emptied (its messages handed to the app). */
    public boolean delivered(StubBackend.Account to) {
        synchronized (backend) {
            return !inboxes.containsKey(to.id);
        }
    }

    /** The anchor becomes an intimate friend of the user. */
    public void addFriend(StubBackend.Account account, Anchor anchor) {
        synchronized (backend) {
            friends.computeIfAbsent(account.id, id -> new ArrayList<>()).add(anchor);
        }
    }

    public boolean isFriend(StubBackend.Account account, Anchor anchor) {
        synchronized (backend) {
            return friends.getOrDefault(account.id, List.of()).contains(anchor);
        }
    }

    public void removeFriend(StubBackend.Account account, Anchor anchor) {
        synchronized (backend) {
            friends.getOrDefault(account.id, new ArrayList<>()).remove(anchor);
        }
    }

    /** A new entry of the user's new-friend log (the newest first), now. */
    public void logNewFriend(StubBackend.Account account, Anchor anchor, String content) {
        synchronized (backend) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", nextLogId++);
            entry.put("anchor_id", anchor.id);
            entry.put("nickname", anchor.nickname);
            entry.put("avatar", anchor.avatar);
            entry.put("content", content);
            entry.put("created_time", System.currentTimeMillis() / 1000);
            entry.put("online", String.valueOf(anchor.online));
            newFriends.computeIfAbsent(account.id, id -> new ArrayList<>()).add(0, entry);
        }
    }

    public int newFriendCount(StubBackend.Account account) {
        synchronized (backend) {
            return newFriends.getOrDefault(account.id, List.of()).size();
        }
    }
}
