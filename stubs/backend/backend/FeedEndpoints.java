package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The home feed: countries, anchors by country, the daily box, broadcasts, the ranking and say-hi. */
final class FeedEndpoints {
    static final int PAGE_SIZE = 10;
    static final long BOX_INTERVAL_SECONDS = 3600;
    static final int BOX_COINS = 10;

    private FeedEndpoints() {
    }

    static void register(StubBackend backend) {
        backend.on("/v1/index/languages", (user, body) -> {
            List<Map<String, Object>> countries = new ArrayList<>();
            for (String code : backend.anchors.stream().map(a -> a.country).distinct().sorted().collect(Collectors.toList())) {
                Map<String, Object> country = new LinkedHashMap<>();
                country.put("code", code);
                country.put("name", code);
                countries.add(country);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("languages", countries);
            data.put("new_languages", countries);
            return data;
        });
        backend.on("/v1/anchor/list/v3", (user, body) -> {
            StubBackend.signedIn(user);
            int page = body.has("page") ? body.get("page").getAsInt() : 1;
            String country = UserEndpoints.str(body, "user_country_code");
            List<StubBackend.Anchor> chosen = backend.anchors.stream()
                    .filter(a -> country == null || "ALL".equals(country) || a.country.equals(country))
                    .collect(Collectors.toList());
            boolean recommend = chosen.isEmpty();
            if (recommend) {
                chosen = new ArrayList<>(backend.anchors);
            }
            chosen.sort(Comparator.comparingInt((StubBackend.Anchor a) -> -a.online).thenComparingInt(a -> a.id));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(chosen.size(), page * PAGE_SIZE); i++) {
                list.add(chosen.get(i).bean());
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("is_recommend", recommend);
            return data;
        });
        backend.on("/v1/user/task/box_config", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("left_seconds", Math.max(0, (account.nextBoxAt - System.currentTimeMillis()) / 1000));
            data.put("total_seconds", BOX_INTERVAL_SECONDS);
            return data;
        });
        backend.on("/v1/user/task/open_box", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            if (account.nextBoxAt > System.currentTimeMillis()) {
                throw new StubBackend.ApiError("1003", "The box is not ready yet");
            }
            account.diamonds += BOX_COINS;
            account.nextBoxAt = System.currentTimeMillis() + BOX_INTERVAL_SECONDS * 1000;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coins", BOX_COINS);
            return data;
        });
        backend.on("/v1/user/broadcast/list", (user, body) -> {
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (String text : backend.broadcasts.subList(Math.max(0, backend.broadcasts.size() - 10), backend.broadcasts.size())) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("content", text);
                gifts.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            // a type with no broadcasts is left out
            data.put("gift", gifts.isEmpty() ? null : gifts);
            return data;
        });
        backend.on("/v1/anchor/list/income_ranking", (user, body) -> {
            boolean week = "week".equals(UserEndpoints.str(body, "type"));
            List<Map<String, Object>> list = new ArrayList<>();
            backend.anchors.stream()
                    .sorted(Comparator.comparingLong((StubBackend.Anchor a) -> -(week ? a.weekIncome : a.monthIncome)).thenComparingInt(a -> a.id))
                    .forEach(a -> {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", a.id);
                        row.put("nickname", a.nickname);
                        row.put("avatar", a.avatar);
                        row.put("value", week ? a.weekIncome : a.monthIncome);
                        list.add(row);
                    });
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
        backend.on("/v1/anchor/index/new_say_hi", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            List<Map<String, Object>> list = backend.anchors.stream()
                    .filter(a -> a.online == 3 && !account.greeted.contains(a.id))
                    .limit(6).map(StubBackend.Anchor::bean).collect(Collectors.toList());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
        backend.on("/v1/anchor/index/say_hi_do", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            if (body.has("anchor_id_list")) {
                for (JsonElement id : body.getAsJsonArray("anchor_id_list")) {
                    account.greeted.add(id.getAsInt());
                }
            }
            return null;
        });
    }
}
