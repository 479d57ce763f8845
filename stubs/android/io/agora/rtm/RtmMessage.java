package io.agora.rtm;

/** Stand-in for Agora RTM's RtmMessage (part of the RTM stand-in, see RtmClient): a text message. */
public class RtmMessage {
    private final String text;

    RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
