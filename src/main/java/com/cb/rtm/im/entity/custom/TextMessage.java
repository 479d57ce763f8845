/*
 * Holds the typed text, and its digest is that text.
 */
package com.cb.rtm.im.entity.custom;

import chat.CustomMessage;

/** A text message (msg_type 1). */
public class TextMessage extends CustomMessage {
    private String message_content;

    public String getMessage_content() { return message_content; }
    public void setMessage_content(String message_content) { this.message_content = message_content; }

    /**
     * A null text gives "" rather than null.
     */
    @Override
    public String digest() {
        return message_content == null ? "" : message_content;
    }
}
