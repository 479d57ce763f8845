/*
 * Holds the generated IDs of the app's array resources, each resolved at run time through
 * Resources, for example getStringArray or getIntArray.
 */
package com.cb.chat;

public final class R$array {
  public static final int al_exo_playback_speeds = 0x7f030000;

  public static final int al_exo_speed_multiplied_by_100 = 0x7f030001;

  public static final int exo_playback_speeds = 0x7f030002;

  public static final int exo_speed_multiplied_by_100 = 0x7f030003;

  private R$array() {}
}
