/*
 * Carries only MediaMessage's file; lists show it as "[Video]".
 */
package com.cb.rtm.im.entity.custom;

/** A video (msg_type 4). */
public class VideoMessage extends MediaMessage {
    @Override
    public String digest() { return "[Video]"; }
}
