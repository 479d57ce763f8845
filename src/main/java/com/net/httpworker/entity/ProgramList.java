/*
 * Program entry with camelCase keys, unlike the snake_case entities around it. It has plain fields
 * and accessors only.
 */
package com.net.httpworker.entity;

/** One program (paid performance) an anchor offers, from /v1/anchor/list/program_guides. */
public class ProgramList {
    private int programId;
    private String programName;
    /**
     * An int price; this class does no conversion or checks on it.
     */
    private int programPrice;

    public int getProgramId() { return programId; }
    public void setProgramId(int programId) { this.programId = programId; }
    public String getProgramName() { return programName; }
    public void setProgramName(String programName) { this.programName = programName; }
    public int getProgramPrice() { return programPrice; }
    public void setProgramPrice(int programPrice) { this.programPrice = programPrice; }
}
