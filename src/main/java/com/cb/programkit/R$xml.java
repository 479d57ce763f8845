/*
 * Holds the int identifiers of XML resources as compile-time constants, in the same way as the
 * other resource holders.
 */
package com.cb.programkit;

public final class R$xml {
  public static final int appsflyer_backup_rules = 0x7f160000;
  public static final int file_paths = 0x7f160001;
  public static final int image_share_filepaths = 0x7f160002;
  /**
   * The value jumps from 0x7f160002 to 0x7f160004, so no identifier here can be found by adding an
   * offset to another one.
   */
  public static final int standalone_badge = 0x7f160004;
  public static final int standalone_badge_gravity_bottom_end = 0x7f160005;
  public static final int standalone_badge_gravity_bottom_start = 0x7f160006;
  public static final int standalone_badge_gravity_top_start = 0x7f160007;
  public static final int standalone_badge_offset = 0x7f160008;

  private R$xml() {}
}
