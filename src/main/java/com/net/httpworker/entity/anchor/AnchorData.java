package com.net.httpworker.entity.anchor;

import com.net.httpworker.entity.ProfileBean;

import java.util.List;

/**
 * Payload of the profile endpoints: the anchor, its counters, whether I like it (checkLike 1), its call script and
 * its album (locked past the first item until unlocked).
 */
public class AnchorData {
    private AnchorBean anchor;
    private ProfileBean profile;
    private int checkLike;
    private CallConfig call_config;
    private boolean album_locked;
    private List<AnchorProfileAlbum> album;

    public AnchorBean getAnchor() { return anchor; }
    public void setAnchor(AnchorBean anchor) { this.anchor = anchor; }
    public ProfileBean getProfile() { return profile; }
    public void setProfile(ProfileBean profile) { this.profile = profile; }
    public int getCheckLike() { return checkLike; }
    public void setCheckLike(int checkLike) { this.checkLike = checkLike; }
    public CallConfig getCall_config() { return call_config; }
    public void setCall_config(CallConfig call_config) { this.call_config = call_config; }
    public boolean isAlbum_locked() { return album_locked; }
    public void setAlbum_locked(boolean album_locked) { this.album_locked = album_locked; }
    public List<AnchorProfileAlbum> getAlbum() { return album; }
    public void setAlbum(List<AnchorProfileAlbum> album) { this.album = album; }

    /** Messages the anchor sends during a call, in order. */
    public static class CallConfig {
        private List<ChannelNews> channel_news;

        public List<ChannelNews> getChannel_news() { return channel_news; }
        public void setChannel_news(List<ChannelNews> channel_news) { this.channel_news = channel_news; }
    }

    /** One scripted call message: text, sent delay seconds after the previous one. */
    public static class ChannelNews {
        private int delay;
        private String text;

        public int getDelay() { return delay; }
        public void setDelay(int delay) { this.delay = delay; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }
}
