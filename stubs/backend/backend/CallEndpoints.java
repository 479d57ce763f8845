package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Video calls: an anchor's price and profile with the messages it sends in a call, placing a call (refused
 * when the user's diamonds do not pay a minute), its start (the first minute is charged) and its end (every
 * further minute begun is charged), and the chat messages the user sends.
 */
public final class CallEndpoints {
    /** A call the backend placed. */
    public static class Call {
        public final long user;
        public final int anchor;
        public final String channel;
        public long startedAt;
        public boolean ended;
        public String closeReason;
        public int charged;

        Call(long user, int anchor, String channel) {
            this.user = user;
            this.anchor = anchor;
            this.channel = channel;
        }
    }

    /** Diamonds a minute of a call costs. */
    public static final int PRICE_PER_MINUTE = 60;
    /** The messages each anchor sends in a call: seconds after the previous one, text. */
    public static final Object[][] CHANNEL_NEWS = {{2, "Hi, nice to see you!"}, {1, "Where are you from?"}, {1, "What do you like to do?"}};
    /** The calls, the first placed first. */
    public static final List<Call> calls = new ArrayList<>();

    private CallEndpoints() {
    }

    static void register(StubBackend backend) {
        backend.on("/v2/call/price_config", (user, body) -> {
            StubBackend.signedIn(user);
            return Map.of("anchor_id", anchor(backend, body, "anchor_id"), "price", PRICE_PER_MINUTE);
        });
        backend.on("/v2/call/invited", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            int anchor = anchor(backend, body, "anchor_id");
            if (account.diamonds < PRICE_PER_MINUTE) {
                throw new StubBackend.ApiError("8004", "Not enough diamonds for a call");
            }
            Call call = new Call(account.id, anchor, "call_" + account.id + "_" + anchor + "_" + (calls.size() + 1));
            calls.add(call);
            return Map.of("channel", call.channel);
        });
        backend.on("/v2/call/start", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            Call call = call(account, body);
            if (call.startedAt == 0) {
                if (account.diamonds < PRICE_PER_MINUTE) {
                    throw new StubBackend.ApiError("8004", "Not enough diamonds for a call");
                }
                account.diamonds -= PRICE_PER_MINUTE;
                call.charged += PRICE_PER_MINUTE;
                call.startedAt = System.currentTimeMillis();
            }
            return Map.of();
        });
        backend.on("/v2/call/stop", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            Call call = call(account, body);
            if (!call.ended) {
                call.ended = true;
                call.closeReason = body.has("close_reason") ? body.get("close_reason").getAsString() : "";
                if (call.startedAt != 0) {
                    long minutes = Math.max(1, (System.currentTimeMillis() - call.startedAt + 59999) / 60000);
                    int more = (int) Math.min(account.diamonds, (minutes - 1) * PRICE_PER_MINUTE);
                    account.diamonds -= more;
                    call.charged += more;
                }
            }
            return Map.of("charged", call.charged);
        });
    }

    /** The anchor the request names; one the backend does not know is refused. */
    private static int anchor(StubBackend backend, JsonObject body, String key) {
        int id = body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsInt() : 0;
        if (backend.anchor(id) == null) {
            throw new StubBackend.ApiError("404", "No such anchor");
        }
        return id;
    }

    /** The user's call on the channel the request names. */
    private static Call call(StubBackend.Account account, JsonObject body) {
        String channel = body.has("channel_name") ? body.get("channel_name").getAsString() : "";
        for (Call call : calls) {
            if (call.channel.equals(channel) && call.user == account.id) {
                return call;
            }
        }
        throw new StubBackend.ApiError("404", "No such call");
    }
}
