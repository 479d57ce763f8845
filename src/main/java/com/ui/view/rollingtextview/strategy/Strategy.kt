package com.ui.view.rollingtextview.strategy

/** How one character rolls to another: the characters it shows on the way, first to last. */
fun interface CharOrderStrategy {
    fun path(from: Char, to: Char, order: List<Char>): List<Char>
}

object Strategy {
    /**
     * Every character rolls the same way through the character order, wrapping round its end; a character
     * outside the order changes at once.
     */
    @JvmStatic
    fun SameDirectionAnimation(direction: Direction): CharOrderStrategy = CharOrderStrategy { from, to, order ->
        val start = order.indexOf(from)
        val end = order.indexOf(to)
        if (from == to || start < 0 || end < 0) {
            listOf(from, to).distinct()
        } else {
            val step = if (direction == Direction.SCROLL_UP) 1 else -1
            val path = mutableListOf(from)
            var i = start
            while (i != end) {
                i = (i + step + order.size) % order.size
                path.add(order[i])
            }
            path
        }
    }
}
