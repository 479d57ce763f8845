/*
 * Assigns int IDs to four array resources in type 0x03, indexes 0 through 3, equal to
 * com.cb.storeui.R$array.
 */
package com.cb.videocall;

public final class R$array {
    public static final int al_exo_playback_speeds = 0x7f030000;
    public static final int al_exo_speed_multiplied_by_100 = 0x7f030001;
    public static final int exo_playback_speeds = 0x7f030002;
    public static final int exo_speed_multiplied_by_100 = 0x7f030003;

    private R$array() {}
}
