/*
 * Holds the generated IDs of menu resources, which code passes to MenuInflater.inflate to build an
 * options or popup menu.
 */
package com.cb.chat;

public final class R$menu {
  public static final int example_menu = 0x7f0e0000;

  public static final int example_menu2 = 0x7f0e0001;

  public static final int mediation_debugger_activity_menu = 0x7f0e0002;

  public static final int ucrop_menu_activity = 0x7f0e0003;

  private R$menu() {}
}
