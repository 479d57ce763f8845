/*
 * Holds the int identifiers of four array resources as compile-time constants, running from
 * 0x7f030000 to 0x7f030003.
 */
package com.cb.programkit;

public final class R$array {
  public static final int al_exo_playback_speeds = 0x7f030000;
  public static final int al_exo_speed_multiplied_by_100 = 0x7f030001;
  public static final int exo_playback_speeds = 0x7f030002;
  public static final int exo_speed_multiplied_by_100 = 0x7f030003;

  private R$array() {}
}
