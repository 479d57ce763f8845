package com.cb.router.provider

/** The store as the other screens see it. */
object StoreServiceProvider {
    /** Releases what the store holds for the screen that goes; it holds nothing yet. */
    fun delete() {
    }
}
