package com.ui.view.rollingtextview.strategy

/** Which way the characters roll: up through their order, or down. */
enum class Direction {
    SCROLL_UP, SCROLL_DOWN
}
