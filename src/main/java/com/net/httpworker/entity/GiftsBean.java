/*
 * Holds one gift: its catalog fields, its animation in Dynamic, and fields about the message that
 * carries it. Every field is plain data with a getter and setter and no checks. ints start at 0,
 * and Strings and dynamic start at null until something fills them.
 */
package com.net.httpworker.entity;

/** One gift; sent to the server as the gift_content JSON of a gift message. */
public class GiftsBean {
    private int id;
    private String name;
    private String mid_pic;
    private int state;
    private int sortv;
    /**
     * The price is a whole number; the gift's total cost is not worked out here.
     */
    private int price;
    private int pallocate;
    private int app_id;
    /**
     * The timestamps are kept as text and never parsed in this class.
     */
    private String created_at;
    private String updated_at;
    /**
     * Stays null until set, so the gift's animation settings are only there when something fills
     * them.
     */
    private Dynamic dynamic;
    /**
     * Starts at 0 like the other ints, so a gift never given a send type carries 0.
     */
    private int sendType;
    /**
     * A message id held as text beside messageId; the two fields are set separately.
     */
    private String ask_message_id;
    private String scene;
    private String messageId;
    /**
     * Starts at 0, not 1, so a gift sent without a set count carries 0.
     */
    private int count;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMid_pic() { return mid_pic; }
    public void setMid_pic(String mid_pic) { this.mid_pic = mid_pic; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getSortv() { return sortv; }
    public void setSortv(int sortv) { this.sortv = sortv; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public int getPallocate() { return pallocate; }
    public void setPallocate(int pallocate) { this.pallocate = pallocate; }
    public int getApp_id() { return app_id; }
    public void setApp_id(int app_id) { this.app_id = app_id; }
    public String getCreated_at() { return created_at; }
    public void setCreated_at(String created_at) { this.created_at = created_at; }
    public String getUpdated_at() { return updated_at; }
    public void setUpdated_at(String updated_at) { this.updated_at = updated_at; }
    public Dynamic getDynamic() { return dynamic; }
    public void setDynamic(Dynamic dynamic) { this.dynamic = dynamic; }
    public int getSendType() { return sendType; }
    public void setSendType(int sendType) { this.sendType = sendType; }
    public String getAsk_message_id() { return ask_message_id; }
    public void setAsk_message_id(String ask_message_id) { this.ask_message_id = ask_message_id; }
    public String getScene() { return scene; }
    public void setScene(String scene) { this.scene = scene; }
    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }

    /** The gift's animation: how long it stays on screen and its effect image. */
    public static class Dynamic {
        /**
         * The on-screen time is an int and 0 until set; no unit is fixed in this class.
         */
        private int stay_time;
        private String effect_img;

        public int getStay_time() { return stay_time; }
        public void setStay_time(int stay_time) { this.stay_time = stay_time; }
        public String getEffect_img() { return effect_img; }
        public void setEffect_img(String effect_img) { this.effect_img = effect_img; }
    }
}
