/*
 * Holds the generated IDs of XML resources, which code reads with Resources.getXml or names in the
 * manifest and in library configuration.
 */
package com.cb.chat;

public final class R$xml {
  public static final int appsflyer_backup_rules = 0x7f160000;

  public static final int file_paths = 0x7f160001;

  public static final int image_share_filepaths = 0x7f160002;

  /**
   * The sequence skips 0x7f160003, so these IDs are not contiguous, and no code should derive one
   * from another by offset.
   */
  public static final int standalone_badge = 0x7f160004;

  public static final int standalone_badge_gravity_bottom_end = 0x7f160005;

  public static final int standalone_badge_gravity_bottom_start = 0x7f160006;

  public static final int standalone_badge_gravity_top_start = 0x7f160007;

  public static final int standalone_badge_offset = 0x7f160008;

  private R$xml() {}
}
