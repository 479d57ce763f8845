package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An anchor's profile page: the profile, the call price, comments, likes, the album unlock and view reports. */
final class AnchorEndpoints {
    private AnchorEndpoints() {
    }

    private static StubBackend.Anchor anchor(StubBackend backend, int id) {
        StubBackend.Anchor anchor = backend.anchor(id);
        if (anchor == null) {
            throw new StubBackend.ApiError("404", "No such anchor");
        }
        return anchor;
    }

    static void register(StubBackend backend) {
        backend.on("/v1/user/newProfile", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            int id = body.get("be_like").getAsInt();
            List<Map<String, Object>> news = new ArrayList<>();
            for (Object[] item : CallEndpoints.CHANNEL_NEWS) {
                news.add(Map.of("delay", item[0], "text", item[1]));
            }
            StubBackend.Anchor anchor = anchor(backend, id);
            Map<String, Object> bean = anchor.bean();
            bean.put("introduction", anchor.introduction);
            Map<String, Object> profile = new LinkedHashMap<>();
            profile.put("like", anchor.likedBy.size());
            List<Map<String, Object>> album = new ArrayList<>();
            boolean unlocked = account.unlockedAlbums.contains(anchor.id);
            for (int i = 0; i < anchor.album.size(); i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                // past the first picture the album is the anchor's paid part
                item.put("url", i == 0 || unlocked ? anchor.album.get(i)[0] : "");
                item.put("is_photo", anchor.album.get(i)[1]);
                album.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("anchor", bean);
            data.put("profile", profile);
            data.put("checkLike", anchor.likedBy.contains(account.id) ? 1 : 0);
            data.put("album", album);
            data.put("album_locked", !unlocked && anchor.album.size() > 1);
            data.put("call_config", Map.of("channel_news", news));
            return data;
        });
        backend.on("/v1/user/profile/marks", (user, body) -> {
            StubBackend.signedIn(user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] comment : anchor(backend, body.get("anchor_id").getAsInt()).comments) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("nickname", comment[0]);
                item.put("content", comment[1]);
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
        backend.on("/v1/profile/like", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            StubBackend.Anchor anchor = anchor(backend, body.get("be_like").getAsInt());
            if (!anchor.likedBy.remove(account.id)) {
                anchor.likedBy.add(account.id);
            }
            return null;
        });
        backend.on("/v1/user/album/unlock", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            StubBackend.Anchor anchor = anchor(backend, body.get("be_like").getAsInt());
            if (account.diamonds < anchor.albumPrice) {
                throw new StubBackend.ApiError("8201", "Not enough coins");
            }
            account.diamonds -= anchor.albumPrice;
            account.unlockedAlbums.add(anchor.id);
            return null;
        });
        backend.on("/v1/user/report/event", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            account.events.add(UserEndpoints.str(body, "event") + ":" + (body.has("be_like") ? body.get("be_like").getAsInt() : ""));
            return null;
        });
    }
}
