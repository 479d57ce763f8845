/*
 * Holds the int identifiers of raw resources, which code uses to open those files by identifier.
 * The values run from 0x7f120000 to 0x7f120005.
 */
package com.cb.programkit;

public final class R$raw {
  public static final int call_notification_sound = 0x7f120000;
  public static final int call_ring = 0x7f120001;
  public static final int keep = 0x7f120002;
  public static final int omsdk_v_1_0 = 0x7f120003;
  public static final int picture_music = 0x7f120004;
  public static final int vip_video = 0x7f120005;

  private R$raw() {}
}
