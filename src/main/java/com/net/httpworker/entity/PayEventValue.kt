package com.net.httpworker.entity

/** The app's current PayEvent, kept for the store's reports; read and set as a property or by get/set functions. */
@Volatile
var payEventValue: PayEvent = PayEvent()

@JvmName("readPayEventValue")
fun getPayEventValue(): PayEvent = payEventValue

@JvmName("writePayEventValue")
fun setPayEventValue(value: PayEvent) {
    payEventValue = value
}
