/*
 * Holds the logged-in user's reply: token, balances, flags, the nested User account and the
 * UserLevelsInfo level. toTrackMap flattens these parts into one ordered map for analytics. It
 * reads the nested objects' private fields directly, which is allowed because they are nested
 * classes, and it skips any part that is null.
 */
package com.net.httpworker.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Payload of login and /v1/user/info: the user, balances, level and flags. */
public class UserData {
    /** The session token that login returns; later requests send it. */
    private String token;
    /**
     * Ints default to 0, so a reply without balances reads as zero diamonds and zero cards.
     */
    private int diamonds;
    private int card_num;
    /**
     * Kept apart from User.vip_state; nothing here keeps the two in step.
     */
    private boolean is_vip_flag;
    private boolean is_card_flag;
    private User user;
    private UserLevelsInfo user_levels_info;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public int getDiamonds() { return diamonds; }
    public void setDiamonds(int diamonds) { this.diamonds = diamonds; }
    public int getCard_num() { return card_num; }
    public void setCard_num(int card_num) { this.card_num = card_num; }
    public boolean isIs_vip_flag() { return is_vip_flag; }
    public void setIs_vip_flag(boolean is_vip_flag) { this.is_vip_flag = is_vip_flag; }
    public boolean isIs_card_flag() { return is_card_flag; }
    public void setIs_card_flag(boolean is_card_flag) { this.is_card_flag = is_card_flag; }
    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public UserLevelsInfo getUser_levels_info() { return user_levels_info; }
    public void setUser_levels_info(UserLevelsInfo user_levels_info) { this.user_levels_info = user_levels_info; }

    /** User properties for analytics. */
    public Map<String, Object> toTrackMap() {
        // LinkedHashMap keeps insertion order, so the keys come out as user_id, nickname,
        // vip_state, diamonds, card_num, user_levels.
        Map<String, Object> map = new LinkedHashMap<>();
        // With no User the three account keys are left out entirely rather than put as null. A map
        // from an empty UserData holds only diamonds and card_num, both 0.
        if (user != null) {
            // Primitives are boxed on put: id becomes a Long and vip_state an Integer.
            map.put("user_id", user.id);
            map.put("nickname", user.nickname);
            map.put("vip_state", user.vip_state);
        }
        // Balances are put in every case, since ints can't be null.
        map.put("diamonds", diamonds);
        map.put("card_num", card_num);
        // user_levels appears only when level info was set.
        if (user_levels_info != null) {
            map.put("user_levels", user_levels_info.user_levels);
        }
        return map;
    }

    /** The account; vip_state is 1 lifetime VIP, 2 VIP until vip_expire_at, 3 not VIP. */
    public static class User {
        /**
         * A long id, while AnchorBean uses int ids.
         */
        private long id;
        private String nickname;
        private String avatar;
        private String avatar_verify;
        private int vip_state;
        /**
         * Kept as text; it matters only when vip_state is 2.
         */
        private String vip_expire_at;
        /**
         * Integer rather than int, so null means no value was given. Unboxing a null into an int
         * throws NullPointerException.
         */
        private Integer gender;
        private Integer age;
        private String introduction;
        private String city;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getAvatar_verify() { return avatar_verify; }
        public void setAvatar_verify(String avatar_verify) { this.avatar_verify = avatar_verify; }
        public int getVip_state() { return vip_state; }
        public void setVip_state(int vip_state) { this.vip_state = vip_state; }
        public String getVip_expire_at() { return vip_expire_at; }
        public void setVip_expire_at(String vip_expire_at) { this.vip_expire_at = vip_expire_at; }
        public Integer getGender() { return gender; }
        /**
         * Returns the boxed value as it is, so check for null before doing arithmetic with it.
         */
        public Integer getAge() { return age; }
        public String getIntroduction() { return introduction; }
        public String getCity() { return city; }
    }

    /** The user's level: experience empirical_value out of empirical_cur (a number as text) for the next level. */
    public static class UserLevelsInfo {
        private int user_levels;
        /**
         * empirical_value is a float but empirical_cur is a String, so progress needs
         * Float.parseFloat(empirical_cur) first, e.g. 250 of "1000" gives 0.25. Text that is not a
         * number makes that call throw NumberFormatException.
         */
        private float empirical_value;
        private String empirical_cur;

        public int getUser_levels() { return user_levels; }
        public void setUser_levels(int user_levels) { this.user_levels = user_levels; }
        public float getEmpirical_value() { return empirical_value; }
        public void setEmpirical_value(float empirical_value) { this.empirical_value = empirical_value; }
        public String getEmpirical_cur() { return empirical_cur; }
        public void setEmpirical_cur(String empirical_cur) { this.empirical_cur = empirical_cur; }
    }
}
