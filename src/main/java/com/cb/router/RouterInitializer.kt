package com.cb.router

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * androidx.startup initializer that starts ARouter with the route tables of the app (module "app") and of
 * arouter-api itself ("arouterapi": its interceptor and autowired services). They are registered first,
 * as the arouter-register plugin does at build time, because ARouter's own scan of the APK's dex files
 * finds nothing without it.
 */
class RouterInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in listOf("arouterapi", "app")) for (table in listOf("Root", "Providers", "Interceptors")) {
            val name = "com.alibaba.android.arouter.routes.ARouter\$\$$table\$\$$module"
            // a table is generated only when the module has routes of its kind
            if (runCatching { Class.forName(name) }.isSuccess) register.invoke(null, name)
        }
        ARouter.init(context.applicationContext as Application)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
