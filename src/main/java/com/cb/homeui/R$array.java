/*
 * Holds integer IDs for four array resources, type byte 0x03 and indexes 0 through 3, read through
 * Resources array lookups.
 */
package com.cb.homeui;

public final class R$array {
  public static final int al_exo_playback_speeds = 0x7f030000;

  public static final int al_exo_speed_multiplied_by_100 = 0x7f030001;

  public static final int exo_playback_speeds = 0x7f030002;

  public static final int exo_speed_multiplied_by_100 = 0x7f030003;

  private R$array() {}
}
