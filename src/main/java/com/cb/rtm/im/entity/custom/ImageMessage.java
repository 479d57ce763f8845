/*
 * Carries only MediaMessage's file; lists show it as "[Image]".
 */
package com.cb.rtm.im.entity.custom;

/** A picture (msg_type 2). */
public class ImageMessage extends MediaMessage {
    @Override
    public String digest() { return "[Image]"; }
}
