/*
 * Holds the bought programme's id, name and price as plain fields. The conversation list shows
 * every such message as "[Program]", because addOrUpdateConversation stores the digest as the last
 * message.
 */
package com.cb.rtm.im.entity.custom;

import chat.CustomMessage;

/** A programme the user bought for the anchor (msg_type 6). */
public class ProgramMessage extends CustomMessage {
    private int programId;
    private String programName;
    private int programPrice;
    public int getProgramId() { return programId; }
    public void setProgramId(int programId) { this.programId = programId; }
    public String getProgramName() { return programName; }
    public void setProgramName(String programName) { this.programName = programName; }
    public int getProgramPrice() { return programPrice; }
    public void setProgramPrice(int programPrice) { this.programPrice = programPrice; }

    @Override
    public String digest() { return "[Program]"; }
}
