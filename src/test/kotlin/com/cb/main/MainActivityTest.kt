package com.cb.main

import android.content.Intent
import com.cb.router.provider.MainServiceProvider
import com.cb.social.AppHost
import com.net.httpworker.entity.LifeEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun tapSwitchesTab() {
        AppHost.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = main.bottomBinding
        assertEquals(0, main.currentTab)
        assertTrue(bar.rlHome.isSelected && bar.lottieViewHome.isSelected)
        bar.rlMine.performClick()
        assertEquals(4, main.currentTab)
        assertTrue(bar.rlMine.isSelected && bar.lottieViewMine.isSelected)
        assertFalse(bar.rlHome.isSelected || bar.lottieViewHome.isSelected)
    }

    @Test
    fun creationDeliversOnCreate() {
        AppHost.start()
        val events = mutableListOf<LifeEvent?>()
        MainServiceProvider.onInit { events.add(it) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(listOf(LifeEvent.ON_CREATE), events)
    }

    @Test
    fun mainActionOpensMain() {
        val app = RuntimeEnvironment.getApplication()
        val resolved = app.packageManager.resolveActivity(Intent("com.cb.homeui.main"), 0)
        assertEquals(MainActivity::class.java.name, resolved!!.activityInfo.name)
    }
}
