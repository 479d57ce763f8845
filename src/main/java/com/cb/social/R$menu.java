/*
 * Four menu identifiers held as compile-time int constants, 2131623936 through 2131623939, in a
 * class that cannot be instantiated.
 */
package com.cb.social;

public final class R$menu {
    private R$menu() {}

    public static final int example_menu = 2131623936;

    public static final int example_menu2 = 2131623937;

    public static final int mediation_debugger_activity_menu = 2131623938;

    public static final int ucrop_menu_activity = 2131623939;

}
