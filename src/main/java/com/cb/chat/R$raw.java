/*
 * Holds the generated IDs of raw resources, which are files kept byte for byte. Code reads them
 * through Resources.openRawResource or hands them to players such as MediaPlayer.create.
 */
package com.cb.chat;

public final class R$raw {
  public static final int call_notification_sound = 0x7f120000;

  public static final int call_ring = 0x7f120001;

  public static final int keep = 0x7f120002;

  public static final int omsdk_v_1_0 = 0x7f120003;

  public static final int picture_music = 0x7f120004;

  public static final int vip_video = 0x7f120005;

  private R$raw() {}
}
