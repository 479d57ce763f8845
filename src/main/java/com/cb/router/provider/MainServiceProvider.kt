package com.cb.router.provider

import com.net.httpworker.entity.LifeEvent

/** Tells the parts of the app that wait for the main screen where it is in its life. */
object MainServiceProvider {
    private val listeners = mutableListOf<(LifeEvent?) -> Unit>()

    fun onInit(listener: (LifeEvent?) -> Unit) {
        listeners.add(listener)
    }

    fun notifyLifeEvent(event: LifeEvent) {
        listeners.toList().forEach { it(event) }
    }
}
