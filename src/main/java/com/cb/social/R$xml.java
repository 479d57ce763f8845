/*
 * Nine xml-entry identifiers held as static final ints in a class that cannot be instantiated,
 * numbered consecutively from 2132148224.
 */
package com.cb.social;

public final class R$xml {
    private R$xml() {}

    public static final int appsflyer_backup_rules = 2132148224;

    public static final int file_paths = 2132148225;

    public static final int image_share_filepaths = 2132148226;

    public static final int provider_path = 2132148227;

    public static final int standalone_badge = 2132148228;

    public static final int standalone_badge_gravity_bottom_end = 2132148229;

    public static final int standalone_badge_gravity_bottom_start = 2132148230;

    public static final int standalone_badge_gravity_top_start = 2132148231;

    /**
     * The range ends here at 2132148232. It does not overlap the anim, array, menu or raw ranges
     * in the sibling classes, so no value here repeats one of theirs.
     */
    public static final int standalone_badge_offset = 2132148232;

}
