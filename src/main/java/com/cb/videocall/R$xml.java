/*
 * Assigns int IDs to xml resources in type 0x16, with values equal to those in
 * com.cb.storeui.R$xml.
 */
package com.cb.videocall;

public final class R$xml {
    public static final int appsflyer_backup_rules = 0x7f160000;
    public static final int file_paths = 0x7f160001;
    public static final int image_share_filepaths = 0x7f160002;
    /**
     * The index goes from 2 straight to 4, so IDs here must be read by name, not computed from a
     * position.
     */
    public static final int standalone_badge = 0x7f160004;
    public static final int standalone_badge_gravity_bottom_end = 0x7f160005;
    public static final int standalone_badge_gravity_bottom_start = 0x7f160006;
    public static final int standalone_badge_gravity_top_start = 0x7f160007;
    public static final int standalone_badge_offset = 0x7f160008;

    private R$xml() {}
}
