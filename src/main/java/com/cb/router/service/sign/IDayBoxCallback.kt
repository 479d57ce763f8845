package com.cb.router.service.sign

/** Told when the daily box changed (it was opened), so its state is loaded again. */
interface IDayBoxCallback {
    fun onRefreshDayBoxConfig()
}
