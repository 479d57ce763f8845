/*
 * Assigns int IDs to six raw resources in type 0x12, indexes 0 through 5; the private constructor
 * blocks instances.
 */
package com.cb.storeui;

public final class R$raw {
    public static final int call_notification_sound = 0x7f120000;
    public static final int call_ring = 0x7f120001;
    public static final int keep = 0x7f120002;
    public static final int omsdk_v_1_0 = 0x7f120003;
    public static final int picture_music = 0x7f120004;
    public static final int vip_video = 0x7f120005;

    private R$raw() {}
}
