/*
 * Holds the int identifiers of menu resources as constants, for passing to Android menu inflation
 * by identifier.
 */
package com.cb.programkit;

public final class R$menu {
  public static final int example_menu = 0x7f0e0000;
  public static final int example_menu2 = 0x7f0e0001;
  public static final int mediation_debugger_activity_menu = 0x7f0e0002;
  public static final int ucrop_menu_activity = 0x7f0e0003;

  private R$menu() {}
}
