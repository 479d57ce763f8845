package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Store and ads: the balance, the ads for coins or VIP (config, report, watched seconds, the ad gate),
 * the unlock price, the decline of a pop-up, the products, orders and their payment. Payment is not
 * made here: an order stays unpaid unless its number is in paidOrders (which only a test fills).
 */
public final class StoreEndpoints {
    /** Ads to watch per day for each reward, and the coins one ad for coins gives. */
    static final int COIN_ADS = 5, VIP_ADS = 10, COINS_PER_AD = 20;
    /** The unlock price of a blurred message, in coins, and the reward of each carousel row. */
    static final int UNLOCK_PRICE = 30;

    /** A product: what it costs and what it gives (coins, or VIP when vip is set). */
    static final class Product {
        final int id;
        final String name, price, sign;
        final int coins;
        final boolean vip;

        Product(int id, String name, String price, String sign, int coins, boolean vip) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.sign = sign;
            this.coins = coins;
            this.vip = vip;
        }

        Map<String, Object> bean() {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("name", name);
            bean.put("price", price);
            bean.put("sign", sign);
            return bean;
        }
    }

    static final List<Product> VIP = List.of(
            new Product(1, "VIP 1 month", "$9.99", "1", 0, true),
            new Product(2, "VIP 3 months", "$19.99", "2", 0, true));
    static final List<Product> COINS = List.of(
            new Product(11, "100 coins", "$0.99", "1", 100, false),
            new Product(12, "600 coins", "$4.99", "2", 600, false));
    static final Product FIRST_CHARGE = new Product(21, "First recharge: 300 coins", "$0.99", "1", 300, false);

    /** Orders by number: the account and the product. */
    private final Map<String, Object[]> orders = new HashMap<>();
    /** The orders a test marked paid. */
    public final Set<String> paidOrders = Collections.synchronizedSet(new HashSet<>());
    /** Ads watched per account and type ("coins", "vip"). */
    private final Map<String, Integer> adViews = new HashMap<>();
    /** Seconds of ads watched per account (add_coins). */
    public final Map<Long, Long> adSeconds = new HashMap<>();
    /** Pop-ups shown per account and kind (vipPopupTimes, diamondPopupTimes). */
    public final Map<String, Integer> popupShows = new HashMap<>();
    /** The decline of each pop code, as the server last answered it. */
    public final List<String> declines = new ArrayList<>();
    /** The accounts that were sent the first-charge card or bought the first-charge product. */
    private final Set<Long> firstChargeOffered = new HashSet<>();
    private int nextOrder = 1;

    void reset() {
        orders.clear();
        paidOrders.clear();
        adViews.clear();
        adSeconds.clear();
        popupShows.clear();
        declines.clear();
        firstChargeOffered.clear();
    }

    /** At sign-in the official account sends the first-charge card (msg_type 21) once, to an account that has not bought it. */
    void offerFirstCharge(StubBackend backend, StubBackend.Account account) {
        if (firstChargeOffered.add(account.id)) {
            backend.im.send(backend.im.official, account, 21, Map.of("gift_id", FIRST_CHARGE.id,
                    "content", FIRST_CHARGE.name + " for " + FIRST_CHARGE.price + ", once only"), System.currentTimeMillis());
        }
    }

    static StoreEndpoints register(StubBackend backend) {
        StoreEndpoints store = new StoreEndpoints();
        backend.on("/v1/user/account", (user, body) -> Map.of("diamonds", StubBackend.signedIn(user).diamonds));
        backend.on("/v1/user/ad/adminConfig", (user, body) -> Map.of(
                "reward_ids", List.of("reward_unit"), "interstitial_ids", List.of("interstitial_unit")));
        backend.on("/v1/user/ad/viewConfig", (user, body) -> store.viewConfig(StubBackend.signedIn(user), type(body)));
        backend.on("/v1/user/ad/report", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            String type = type(body);
            int total = "vip".equals(type) ? VIP_ADS : COIN_ADS;
            String key = account.id + ":" + type;
            int counts = store.adViews.getOrDefault(key, 0);
            if (counts >= total) {
                throw new StubBackend.ApiError("8504", "No more ads today");
            }
            store.adViews.put(key, ++counts);
            if ("vip".equals(type)) {
                if (counts == total) account.vip = true;
            } else {
                account.diamonds += COINS_PER_AD;
            }
            return null;
        });
        backend.on("/v1/user/ad/add_coins", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            store.adSeconds.merge(account.id, body.get("count_down").getAsLong(), Long::sum);
            return null;
        });
        backend.on("/v1/user/ad/view", (user, body) -> {
            // the ad gate: code 1000 lets the app show an ad; VIP members see none
            if (!StubBackend.signedIn(user).vip) {
                throw new StubBackend.ApiError("1000", "Show an ad");
            }
            return null;
        });
        backend.on("/v1/user/card/vague_config", (user, body) -> {
            StubBackend.signedIn(user);
            List<Map<String, Object>> carousel = new ArrayList<>();
            for (int coins : new int[]{5, 10}) {
                carousel.add(Map.of("price", UNLOCK_PRICE, "coins", coins));
            }
            return Map.of("price", UNLOCK_PRICE, "carousel_info", carousel);
        });
        backend.on("/v1/user/card/no_thank", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            int code = body.get("code").getAsInt();
            // a declined ad pop-up offers an ad; a declined unlock, the VIP store (or, to VIP members, coins)
            String type = code == 8503 || code == 8201 || code == 8202 ? "ad" : account.vip ? "diamond" : "vip";
            store.declines.add(code + ":" + type);
            return Map.of("type", type);
        });
        backend.on("/v1/payment/product/vipStore", (user, body) -> list(VIP));
        backend.on("/v1/payment/product/vipPopup", (user, body) -> list(VIP));
        backend.on("/v1/payment/product/vipWill", (user, body) -> list(VIP.subList(1, 2)));
        backend.on("/v1/payment/product/diamondStore", (user, body) -> list(COINS));
        backend.on("/v1/payment/product/diamondPopup", (user, body) -> list(COINS));
        backend.on("/v1/payment/product/diamondWill", (user, body) -> list(COINS.subList(1, 2)));
        backend.on("/v1/payment/product/newUserProductList", (user, body) -> list(List.of(FIRST_CHARGE)));
        backend.on("/v1/payment/product/vipPopupTimes", (user, body) -> store.countPopup(user, "vip"));
        backend.on("/v1/payment/product/diamondPopupTimes", (user, body) -> store.countPopup(user, "diamond"));
        backend.on("/v1/payment/pay", (user, body) -> {
            StubBackend.Account account = StubBackend.signedIn(user);
            Product product = product(body.get("product_id").getAsInt());
            String orderNo = "order" + store.nextOrder++;
            store.orders.put(orderNo, new Object[]{account, product});
            return Map.of("order_no", orderNo);
        });
        backend.on("/v1/payment/query", (user, body) -> {
            StubBackend.signedIn(user);
            String orderNo = body.has("order_no") && !body.get("order_no").isJsonNull() ? body.get("order_no").getAsString() : "";
            Object[] order = store.orders.get(orderNo);
            if (order == null) {
                throw new StubBackend.ApiError("404", "No such order");
            }
            boolean paid = store.paidOrders.contains(orderNo);
            if (paid && order[1] != null) {
                // the purchase is delivered once
                StubBackend.Account account = (StubBackend.Account) order[0];
                Product product = (Product) order[1];
                if (product.vip) account.vip = true;
                account.diamonds += product.coins;
                if (product == FIRST_CHARGE) store.firstChargeOffered.add(account.id);
                order[1] = null;
            }
            return Map.of("status", paid ? 1 : 0);
        });
        return store;
    }

    private Map<String, Object> viewConfig(StubBackend.Account account, String type) {
        int total = "vip".equals(type) ? VIP_ADS : COIN_ADS;
        int counts = adViews.getOrDefault(account.id + ":" + type, 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("counts", counts);
        data.put("total_counts", total);
        data.put("coins", COINS_PER_AD);
        // every ad for coins of the day watched: the app hands over to pop code 8504
        data.put("code", "coins".equals(type) && counts >= total ? 8504 : 0);
        return data;
    }

    private Object countPopup(StubBackend.Account user, String kind) {
        popupShows.merge(StubBackend.signedIn(user).id + ":" + kind, 1, Integer::sum);
        return null;
    }

    private static String type(JsonObject body) {
        return body.has("type") ? body.get("type").getAsString() : "coins";
    }

    private static Product product(int id) {
        for (List<Product> list : List.of(VIP, COINS, List.of(FIRST_CHARGE))) {
            for (Product product : list) {
                if (product.id == id) return product;
            }
        }
        throw new StubBackend.ApiError("404", "No such product");
    }

    private static Map<String, Object> list(List<Product> products) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product product : products) list.add(product.bean());
        return Map.of("list", list);
    }
}
