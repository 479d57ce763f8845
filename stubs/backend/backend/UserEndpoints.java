package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Accounts: login by password or by a social token, the user's data, the favourite language, reports of users, the user's blocks. */
final class UserEndpoints {
    private UserEndpoints() {
    }

    /** The content languages users can pick as favourite: code, own name, English name. */
    static final String[][] LANGUAGES = {
            {"en", "English", "English"}, {"es", "Español", "Spanish"}, {"pt", "Português", "Portuguese"},
            {"ar", "العربية", "Arabic"}, {"hi", "हिन्दी", "Hindi"}, {"id", "Bahasa Indonesia", "Indonesian"},
            {"fr", "Français", "French"}, {"tr", "Türkçe", "Turkish"}};

    static void register(StubBackend backend) {
        backend.on("/v1/user/accountLogin", (user, body) -> {
            StubBackend.Account account = body.has("id") ? backend.account(body.get("id").getAsLong()) : null;
            if (account == null || !account.pwd.equals(str(body, "pwd"))) {
                throw new StubBackend.ApiError("1001", "Wrong ID or password");
            }
            return login(backend, account);
        });
        backend.on("/v1/user/socialLogin", (user, body) -> {
            int type = body.has("type_id") ? body.get("type_id").getAsInt() : 0;
            String token = str(body, "third_token");
            String prefix = type == 1 ? "google:" : type == 2 ? "facebook:" : "";
            if (token == null || token.isEmpty() || !token.startsWith(prefix)) {
                throw new StubBackend.ApiError("1002", "Sign-in was not accepted");
            }
            return login(backend, backend.socialAccount(type + "/" + token));
        });
        backend.on("/v1/user/info", (user, body) -> userData(backend, StubBackend.signedIn(user), null));
        backend.on("/v1/user/language/getNew", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_set", account.favLanguage != null);
            data.put("selectLanguage", account.favLanguage);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] language : LANGUAGES) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("code", language[0]);
                item.put("name", language[1]);
                item.put("en_name", language[2]);
                item.put("describe", "Chat with people who speak " + language[2]);
                list.add(item);
            }
            data.put("list", list);
            return data;
        });
        backend.on("/v1/user/pwd", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", account.id);
            data.put("pwd", account.pwd);
            return data;
        });
        backend.on("/v1/user/update", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            if (body.has("nickname")) account.nickname = str(body, "nickname");
            if (body.has("gender")) account.gender = body.get("gender").getAsInt();
            if (body.has("introduction")) account.introduction = str(body, "introduction");
            if (body.has("birthday")) account.birthday = str(body, "birthday");
            if (body.has("pic")) account.avatar = str(body, "pic");
            return null;
        });
        backend.on("/v1/user/destroy", (user, body) -> {
            StubBackend.signedIn(user).closed = true;
            backend.endSessions(user);
            return null;
        });
        backend.on("/v1/user/ad/my_info", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_display", account.adImage != null);
            data.put("img", account.adImage);
            data.put("is_out", account.adOutside);
            data.put("link_url", account.adLink);
            return data;
        });
        backend.on("/v1/user/block", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            long id = blockId(backend, body);
            if (!account.blocked.remove(id)) account.blocked.add(id);
            return null;
        });
        backend.on("/v1/user/block/check", (user, body) ->
                Map.of("block", StubBackend.signedIn(user).blocked.contains(blockId(backend, body))));
        backend.on("/v1/user/block/list", (user, body) -> {
            List<Long> ids = new ArrayList<>(StubBackend.signedIn(user).blocked);
            int page = body.has("page") ? body.get("page").getAsInt() : 1;
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * FeedEndpoints.PAGE_SIZE; i < Math.min(ids.size(), page * FeedEndpoints.PAGE_SIZE); i++) {
                ImEndpoints.Anchor anchor = backend.im.anchor(ids.get(i));
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", anchor.id);
                bean.put("nickname", anchor.nickname);
                bean.put("avatar", anchor.avatar);
                list.add(bean);
            }
            return Map.of("list", list);
        });
        backend.on("/v1/user/language/set", (user, body) -> {
            StubBackend.signedIn(user).favLanguage = str(body, "favorite_language");
            return null;
        });
        backend.on("/v1/user/report/user", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            account.reports.add(body.get("type").getAsInt() + ":" + str(body, "be_report"));
            return null;
        });
    }

    /** The user that block_id names: one the messages or the feed know. */
    private static long blockId(StubBackend backend, JsonObject body) {
        if (!body.has("block_id") || backend.im.anchor(body.get("block_id").getAsLong()) == null) {
            throw new StubBackend.ApiError("404", "No such user");
        }
        return body.get("block_id").getAsLong();
    }

    static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static Map<String, Object> login(StubBackend backend, StubBackend.Account account) {
        if (account.closed) {
            throw new StubBackend.ApiError("7000", "This account has been closed");
        }
        backend.store.offerFirstCharge(backend, account);
        return userData(backend, account, backend.newSession(account));
    }

    /** UserData as the app reads it. */
    static Map<String, Object> userData(StubBackend backend, StubBackend.Account account, String token) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("nickname", account.nickname);
        user.put("avatar", account.avatar);
        user.put("vip_state", account.vip ? 1 : 3);
        user.put("gender", account.gender);
        // the age counts the birth year as one, as the app does
        user.put("age", account.birthday == null ? null : java.time.Year.now().getValue() - Integer.parseInt(account.birthday.split("-")[0]) + 1);
        user.put("introduction", account.introduction);
        user.put("city", account.city);
        Map<String, Object> data = new LinkedHashMap<>();
        if (token != null) {
            data.put("token", token);
        }
        data.put("user", user);
        data.put("diamonds", account.diamonds);
        data.put("card_num", account.cards);
        data.put("is_vip_flag", backend.vipEntry);
        data.put("is_card_flag", backend.cardEntry);
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("user_levels", account.level);
        level.put("empirical_value", account.experience);
        level.put("empirical_cur", String.valueOf((account.level + 1) * 100));
        data.put("user_levels_info", level);
        return data;
    }
}
