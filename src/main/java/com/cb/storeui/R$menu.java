/*
 * Assigns int IDs to four menu resources, all in type 0x0e with indexes 0 through 3.
 */
package com.cb.storeui;

public final class R$menu {
    public static final int example_menu = 0x7f0e0000;
    public static final int example_menu2 = 0x7f0e0001;
    public static final int mediation_debugger_activity_menu = 0x7f0e0002;
    public static final int ucrop_menu_activity = 0x7f0e0003;

    private R$menu() {}
}
