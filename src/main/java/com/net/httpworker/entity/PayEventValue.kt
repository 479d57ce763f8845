package com.net.httpworker.entity

/** Kotlin access to the current PayEvent held by PayEventKt, as a property or as get/set functions. */
var payEventValue: PayEvent
    get() = PayEventKt.getPayEventValue()
    set(value) = PayEventKt.setPayEventValue(value)

@JvmName("readPayEventValue")
fun getPayEventValue(): PayEvent = PayEventKt.getPayEventValue()

@JvmName("writePayEventValue")
fun setPayEventValue(value: PayEvent) = PayEventKt.setPayEventValue(value)
