package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Matching and games: the anchors online to be matched with, each user's match history, the games and
 * the games each user has played.
 */
final class MatchEndpoints {
    private MatchEndpoints() {
    }

    /** The anchors: id, nickname, online (1 offline, 3 online). */
    static final Object[][] ANCHORS = {
            {200001, "Lina", 3}, {200002, "Sofia", 3}, {200003, "Maya", 1}, {200004, "Aisha", 3},
            {200005, "Elena", 3}, {200006, "Noor", 1}, {200007, "Camila", 3}};

    /** The games: id, name, page. */
    static final String[][] GAMES = {
            {"1", "Ludo", "ludo"}, {"2", "Lucky Wheel", "wheel"}, {"3", "Fruit Slots", "slots"}, {"4", "Bingo", "bingo"}};

    /** Per account: the anchors matched, the most recent first. */
    private static final Map<Long, List<Integer>> history = new HashMap<>();
    /** Per account: the games played, the most recent first. */
    private static final Map<Long, List<String>> played = new HashMap<>();

    static void register(StubBackend backend) {
        backend.on("/v1/constellation/start_constellation_list", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            List<Object[]> online = new ArrayList<>();
            for (Object[] anchor : ANCHORS) {
                if ((int) anchor[2] == 3) {
                    online.add(anchor);
                }
            }
            // the match is the online anchor after the one matched last (the first one for a first match)
            List<Integer> matched = history.computeIfAbsent(account.id, id -> new ArrayList<>());
            int start = 0;
            if (!matched.isEmpty()) {
                for (int i = 0; i < online.size(); i++) {
                    if (online.get(i)[0].equals(matched.get(0))) {
                        start = (i + 1) % online.size();
                    }
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < online.size(); i++) {
                list.add(anchor(online.get((start + i) % online.size())));
            }
            Integer match = (Integer) online.get(start)[0];
            matched.remove(match);
            matched.add(0, match);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("config", new LinkedHashMap<>());
            return data;
        });
        backend.on("/v1/constellation/my_constellation_list", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer id : history.getOrDefault(account.id, new ArrayList<>())) {
                for (Object[] anchor : ANCHORS) {
                    if (anchor[0].equals(id)) {
                        list.add(anchor(anchor));
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
        backend.on("/v1/user/game/game_list", (user, body) -> {
            StubBackend.signedIn(user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] game : GAMES) {
                list.add(game(backend, game));
            }
            return gameList(list);
        });
        backend.on("/v1/user/game/my_game", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : played.getOrDefault(account.id, new ArrayList<>())) {
                for (String[] game : GAMES) {
                    if (game[0].equals(id)) {
                        list.add(game(backend, game));
                    }
                }
            }
            return gameList(list);
        });
        backend.on("/v1/user/game/report", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            String id = UserEndpoints.str(body, "game_id");
            boolean known = false;
            for (String[] game : GAMES) {
                known |= game[0].equals(id);
            }
            if (!known) {
                throw new StubBackend.ApiError("404", "No such game");
            }
            List<String> games = played.computeIfAbsent(account.id, key -> new ArrayList<>());
            games.remove(id);
            games.add(0, id);
            return null;
        });
    }

    private static Map<String, Object> anchor(Object[] anchor) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", anchor[0]);
        item.put("nickname", anchor[1]);
        item.put("avatar", "");
        item.put("online", anchor[2]);
        return item;
    }

    private static Map<String, Object> game(StubBackend backend, String[] game) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("game_id", game[0]);
        item.put("game_name", game[1]);
        item.put("link_url", backend.url() + "h5/games/" + game[2] + ".html");
        return item;
    }

    private static Map<String, Object> gameList(List<Map<String, Object>> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("game_list", list);
        return data;
    }
}
