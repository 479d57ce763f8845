package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat's cards: blurred messages and anchors' videos that a user unlocks, and the user's video history.
 * Unlocking (add_coins) spends one of the user's cards (Account.cards), or without a card the unlock price in
 * coins; a user with neither is told so (8101, the coin store). Asking to unlock (add_order) answers the pop
 * code of the unlock dialog (9003 for a contact, 9001 otherwise) unless the card is unlocked already. Their
 * replies, and unlock_video_list, list the anchors' videos the user has still to unlock. The history (list_order)
 * is the videos the user has unlocked, newest first.
 */
public final class CardEndpoints {
    /** A video of an anchor: locked until a user unlocks it. */
    public static final class Video {
        public int id;
        public long anchorId;
        public String url;
    }

    private static final int PAGE = 20;

    private final StubBackend backend;
    private final List<Video> videos = new ArrayList<>();
    /** What each user has unlocked: "video:id" or card type and message id. */
    private final Map<Long, Set<String>> unlocked = new HashMap<>();
    /** The videos each user has unlocked, newest first. */
    private final Map<Long, List<Video>> history = new HashMap<>();
    private int nextVideo;

    CardEndpoints(StubBackend backend) {
        this.backend = backend;
        reset();
        backend.on("/v1/user/card/add_order", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            String type = UserEndpoints.str(body, "card_type");
            if ("video".equals(type) && body.has("video_id") && isUnlocked(account, "video:" + body.get("video_id").getAsInt())) {
                return cards(account, type);
            }
            throw new StubBackend.ApiError("contact_info".equals(type) ? "9003" : "9001", "Unlock it");
        });
        backend.on("/v1/user/card/add_coins", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            String type = UserEndpoints.str(body, "card_type");
            Video video = "video".equals(type) && body.has("video_id") ? video(body.get("video_id").getAsInt()) : null;
            String key = video != null ? "video:" + video.id : type + ":" + UserEndpoints.str(body, "message_id");
            if (!isUnlocked(account, key)) {
                if (account.cards > 0) {
                    account.cards--;
                } else if (account.diamonds >= StoreEndpoints.UNLOCK_PRICE) {
                    account.diamonds -= StoreEndpoints.UNLOCK_PRICE;
                } else {
                    throw new StubBackend.ApiError("8101", "Not enough cards");
                }
                unlock(account, key, video);
            }
            return cards(account, type);
        });
        backend.on("/v1/user/card/unlock_video_list", (user, body) ->
                cards(StubBackend.signedIn(user), UserEndpoints.str(body, "card_type")));
        backend.on("/v1/user/card/list_order", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            int page = body.has("page") ? body.get("page").getAsInt() : 1;
            List<Video> watched = history.getOrDefault(account.id, List.of());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Video video : watched.subList(Math.min(watched.size(), (page - 1) * PAGE), Math.min(watched.size(), page * PAGE))) {
                ImEndpoints.Anchor anchor = backend.im.anchor(video.anchorId);
                StubBackend.Anchor feed = backend.anchor((int) video.anchorId);
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("anchor_id", video.anchorId);
                record.put("video_id", video.id);
                record.put("avatar", anchor == null ? "" : anchor.avatar);
                record.put("nickname", anchor == null ? "" : anchor.nickname);
                record.put("like_count", feed == null ? 0 : feed.likedBy.size());
                record.put("isLiked", feed != null && feed.likedBy.contains(account.id));
                record.put("play_count", plays(video));
                record.put("extra_url", video.url);
                list.add(record);
            }
            return Map.of("total", watched.size(), "list", list);
        });
    }

    void reset() {
        videos.clear();
        unlocked.clear();
        history.clear();
        nextVideo = 1;
    }

    private void unlock(StubBackend.Account account, String key, Video video) {
        unlocked.computeIfAbsent(account.id, id -> new HashSet<>()).add(key);
        if (video != null) {
            history.computeIfAbsent(account.id, id -> new ArrayList<>()).add(0, video);
        }
    }

    /** The user has unlocked (and watched) the video before. */
    public void unlock(StubBackend.Account account, int videoId) {
        synchronized (backend) {
            unlock(account, "video:" + videoId, video(videoId));
        }
    }

    private boolean isUnlocked(StubBackend.Account account, String key) {
        return unlocked.getOrDefault(account.id, Set.of()).contains(key);
    }

    private Video video(int id) {
        for (Video video : videos) {
            if (video.id == id) return video;
        }
        throw new StubBackend.ApiError("404", "No such video");
    }

    private int plays(Video video) {
        int plays = 0;
        for (List<Video> watched : history.values()) {
            if (watched.contains(video)) plays++;
        }
        return plays;
    }

    /** The reply of the card endpoints: the card type and, for videos, the anchors' videos the user has still to unlock. */
    private Map<String, Object> cards(StubBackend.Account account, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        if ("video".equals(type)) {
            for (Video video : videos) {
                if (isUnlocked(account, "video:" + video.id)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", video.id);
                item.put("content", video.url);
                item.put("anchorId", String.valueOf(video.anchorId));
                item.put("isFree", false);
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("card_type", type);
        data.put("list", list);
        return data;
    }

    /** The anchor publishes a video (locked for every user); returns its id. */
    public int addVideo(long anchorId, String url) {
        synchronized (backend) {
            Video video = new Video();
            video.id = nextVideo++;
            video.anchorId = anchorId;
            video.url = url;
            videos.add(video);
            return video.id;
        }
    }

    /** The videos the user has unlocked (the history), newest first. */
    public List<Integer> watched(StubBackend.Account account) {
        synchronized (backend) {
            List<Integer> ids = new ArrayList<>();
            for (Video video : history.getOrDefault(account.id, List.of())) ids.add(video.id);
            return ids;
        }
    }
}
