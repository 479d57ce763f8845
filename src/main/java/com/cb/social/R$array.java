/*
 * Four int constants for array entries, numbered 2130903040 to 2130903043 in name order, in a
 * class whose private constructor blocks instantiation.
 */
package com.cb.social;

public final class R$array {
    private R$array() {}

    public static final int al_exo_playback_speeds = 2130903040;

    public static final int al_exo_speed_multiplied_by_100 = 2130903041;

    public static final int exo_playback_speeds = 2130903042;

    public static final int exo_speed_multiplied_by_100 = 2130903043;

}
