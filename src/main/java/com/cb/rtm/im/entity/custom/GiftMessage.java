/*
 * Keeps a gift's fields as public fields, and toGiftBean turns them back into a GiftsBean. Through
 * digest, the conversation list shows every gift message as "[Gift]".
 */
package com.cb.rtm.im.entity.custom;

import chat.CustomMessage;

import com.net.httpworker.entity.GiftsBean;

/** The gift a gift message carries (GiftSendMessage); toGiftBean rebuilds the gift to send it again. */
public abstract class GiftMessage extends CustomMessage {
    public long id;
    public String name;
    public String mid_pic;
    public int state;
    public int sortv;
    public int price;
    public int pallocate;
    public int app_id;
    public String created_at;
    public String updated_at;
    public int stay_time;
    public String effect_img;
    public int count;
    public int type;
    public String ask_message_id;

    /**
     * Builds a new GiftsBean on each call. The flat stay_time and effect_img go into a nested
     * Dynamic object, and type becomes the bean's send type.
     */
    public GiftsBean toGiftBean() {
        GiftsBean bean = new GiftsBean();
        bean.setId((int) id);
        bean.setName(name);
        bean.setMid_pic(mid_pic);
        bean.setState(state);
        bean.setSortv(sortv);
        bean.setPrice(price);
        bean.setPallocate(pallocate);
        bean.setApp_id(app_id);
        bean.setCreated_at(created_at);
        bean.setUpdated_at(updated_at);
        GiftsBean.Dynamic dynamic = new GiftsBean.Dynamic();
        dynamic.setStay_time(stay_time);
        dynamic.setEffect_img(effect_img);
        bean.setDynamic(dynamic);
        bean.setSendType(type);
        bean.setAsk_message_id(ask_message_id);
        bean.setCount(count);
        return bean;
    }

    @Override
    public String digest() {
        return "[Gift]";
    }
}
