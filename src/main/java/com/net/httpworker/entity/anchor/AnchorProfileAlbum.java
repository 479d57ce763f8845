package com.net.httpworker.entity.anchor;

/** One photo or video (is_photo false) of an anchor's profile album. */
public class AnchorProfileAlbum {
    private String url;
    private boolean is_photo;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean getIs_photo() { return is_photo; }
    public void setIs_photo(boolean is_photo) { this.is_photo = is_photo; }
}
