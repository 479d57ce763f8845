/*
 * Holds int constants that identify XML resources by name, one per field, for lookup elsewhere in
 * the program.
 */
package com.cb.matching;

public final class R$xml
{

    /**
     * The private constructor stops instances, so the class serves only as a holder of its static
     * fields.
     */
    private R$xml()
    {
    }

    public static final int appsflyer_backup_rules = 2132148224;
    public static final int file_paths = 2132148225;
    public static final int standalone_badge = 2132148228;
    public static final int standalone_badge_gravity_bottom_end = 2132148229;
    public static final int standalone_badge_gravity_bottom_start = 2132148230;
    public static final int standalone_badge_gravity_top_start = 2132148231;
    public static final int standalone_badge_offset = 2132148232;
}
