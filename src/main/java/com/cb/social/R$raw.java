/*
 * Six raw-entry identifiers, 2131886080 to 2131886085, held as compile-time constants. Referencing
 * classes inline these values, so an edit here only reaches them once they are recompiled.
 */
package com.cb.social;

public final class R$raw {
    private R$raw() {}

    public static final int call_notification_sound = 2131886080;

    public static final int call_ring = 2131886081;

    public static final int keep = 2131886082;

    public static final int omsdk_v_1_0 = 2131886083;

    public static final int picture_music = 2131886084;

    public static final int vip_video = 2131886085;

}
