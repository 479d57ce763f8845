package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Programmes (paid performances) per anchor: the anchor's list (program_guides) and orders, from a chat
 * (add_order) or in a call (add_order_n). An order charges the programme's price in coins (diamonds) and is
 * refused with the store's code 8201 when the coins do not cover it. Every anchor of the feed and of
 * matching starts with two programmes; a test may give any anchor its own (add).
 */
public final class ProgramEndpoints {
    /** An order: who ordered which programme of which anchor, in which call ("" from a chat). */
    public static class Order {
        public final long user;
        public final int anchor;
        public final int program;
        public final String call;

        Order(long user, int anchor, int program, String call) {
            this.user = user;
            this.anchor = anchor;
            this.program = program;
            this.call = call;
        }
    }

    private final StubBackend backend;
    /** Per anchor id: its programmes, each id, name and price. */
    private final Map<Integer, List<Map<String, Object>>> programs = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    private int nextId;

    ProgramEndpoints(StubBackend backend) {
        this.backend = backend;
        reset();
        backend.on("/v1/anchor/list/program_guides", (user, body) -> {
            StubBackend.signedIn(user);
            return of(body.get("anchor_id").getAsInt());
        });
        backend.on("/v1/user/program/add_order", (user, body) -> order(StubBackend.signedIn(user), body, ""));
        backend.on("/v1/user/program/add_order_n", (user, body) -> order(StubBackend.signedIn(user), body, UserEndpoints.str(body, "project")));
    }

    void reset() {
        programs.clear();
        orders.clear();
        nextId = 1;
    }

    /** Gives the anchor a programme; returns its id. */
    public synchronized int add(long anchorId, String name, int price) {
        Map<String, Object> program = new LinkedHashMap<>();
        program.put("programId", nextId++);
        program.put("programName", name);
        program.put("programPrice", price);
        programs.computeIfAbsent((int) anchorId, id -> new ArrayList<>()).add(program);
        return (int) program.get("programId");
    }

    private List<Map<String, Object>> of(int anchorId) {
        if (!programs.containsKey(anchorId) && backend.anchor(anchorId) != null) {
            add(anchorId, "Dance", 100);
            add(anchorId, "Song", 200);
        }
        return programs.getOrDefault(anchorId, List.of());
    }

    private Object order(StubBackend.Account account, JsonObject body, String call) {
        int anchorId = body.get("anchor_id").getAsInt();
        int id = body.get("program_id").getAsInt();
        Map<String, Object> program = of(anchorId).stream().filter(p -> (int) p.get("programId") == id).findFirst()
                .orElseThrow(() -> new StubBackend.ApiError("404", "No such programme"));
        int price = (int) program.get("programPrice");
        if (account.diamonds < price) {
            throw new StubBackend.ApiError("8201", "Not enough coins");
        }
        account.diamonds -= price;
        orders.add(new Order(account.id, anchorId, id, call == null ? "" : call));
        return null;
    }
}
