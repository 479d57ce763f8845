/*
 * Holds integer IDs for menu resources with type byte 0x0e, passed to MenuInflater.inflate to
 * build menus.
 */
package com.cb.homeui;

public final class R$menu {
  public static final int example_menu = 0x7f0e0000;

  public static final int example_menu2 = 0x7f0e0001;

  public static final int mediation_debugger_activity_menu = 0x7f0e0002;

  public static final int ucrop_menu_activity = 0x7f0e0003;

  private R$menu() {}
}
