package com.net.httpworker.entity.ad;

/** Payload of /v1/user/ad/my_info: the banner on the Me tab; is_out opens link_url outside the app. */
public class MyAdInfo {
    private boolean is_display;
    private String img;
    private boolean is_out;
    private String link_url;

    public boolean getIs_display() { return is_display; }
    public void setIs_display(boolean is_display) { this.is_display = is_display; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public boolean getIs_out() { return is_out; }
    public void setIs_out(boolean is_out) { this.is_out = is_out; }
    public String getLink_url() { return link_url; }
    public void setLink_url(String link_url) { this.link_url = link_url; }
}
