package com.cb.mineui

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.cb.main.MainActivity
import com.cb.mineui.activity.ChatCardActivity
import com.cb.mineui.activity.LevelActivity
import com.cb.mineui.activity.ProfileActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.social.AppHost
import com.cb.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private lateinit var mine: View

    /** Signs in, opens the main screen and its Me tab. */
    private fun openMeTab(prepare: (backend.StubBackend.Account) -> Unit = {}): backend.StubBackend.Account {
        val account = AppHost.signIn()
        prepare(account)
        val main = AppHost.open(MainActivity::class.java)
        main.bottomBinding.rlMine.performClick()
        AppHost.await { main.supportFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        mine = main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
        return account
    }

    private fun text(id: Int) = mine.findViewById<TextView>(id).text.toString()

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The backend's switches off, the My cards row and the VIP banner hide. */
    @Test
    fun summaryFromUserInfo() {
        val account = openMeTab {
            it.nickname = "Mia"
            it.diamonds = 120
            it.cards = 3
            it.level = 2
            AppHost.backend.cardEntry = false
            AppHost.backend.vipEntry = false
        }
        AppHost.await { text(R.id.tv_coin_num) == "120" }
        assertEquals("Mia", text(R.id.tv_user_name))
        assertEquals("ID: ${account.id}", text(R.id.tv_user_id))
        assertEquals("3", text(R.id.tv_card_num))
        assertEquals(View.INVISIBLE, mine.findViewById<View>(R.id.rl_my_card).visibility)
        assertEquals(View.INVISIBLE, mine.findViewById<View>(R.id.ll_charge_top).visibility)
    }

    @Test
    fun myAdBannerOpensItsLink() {
        openMeTab {
            it.adImage = AppHost.backend.url() + "h5/ad.png"
            it.adLink = AppHost.backend.url() + "h5/terms_of_service.html"
        }
        val banner = mine.findViewById<View>(R.id.ad_info_img)
        AppHost.await { banner.visibility == View.VISIBLE }
        banner.performClick()
        AppHost.await { true }
        val web = nextStarted()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(AppHost.backend.url() + "h5/terms_of_service.html", web.getStringExtra("webUrl"))
    }

    /** ME3: the entries open their screens; My cards and the VIP banner show (the backend's switches), to a user who is not VIP too. */
    @Test
    fun rowsOpenTheirScreens() {
        openMeTab { it.cards = 4 }
        AppHost.await { text(R.id.tv_card_num) == "4" }
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.rl_my_card).visibility)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.ll_charge_top).visibility)
        mine.findViewById<View>(R.id.mine_user_info_layout).performClick()
        AppHost.await { true }
        assertEquals(ProfileActivity::class.java.name, nextStarted().component!!.className)
        mine.findViewById<View>(R.id.rl_setting).performClick()
        assertEquals(SettingActivity::class.java.name, nextStarted().component!!.className)
        mine.findViewById<View>(R.id.rl_level).performClick()
        assertEquals(LevelActivity::class.java.name, nextStarted().component!!.className)
        mine.findViewById<View>(R.id.rl_my_card).performClick()
        val cards = nextStarted()
        assertEquals(ChatCardActivity::class.java.name, cards.component!!.className)
        assertEquals("4", cards.getStringExtra("card_num"))
        AppHost.await { com.library.common.user.ConfigCenter.instance.peerId().isNotEmpty() }
        mine.findViewById<View>(R.id.rl_customer_service).performClick()
        val chat = nextStarted()
        assertEquals(com.cb.chat.ui.ChattingActivity::class.java.name, chat.component!!.className)
        assertEquals(AppHost.backend.im.service.id.toString(), chat.getStringExtra("peerId"))
    }

    @Test
    fun accountDialogShowsAndCopiesIdAndPassword() {
        val account = openMeTab()
        mine.findViewById<View>(R.id.rl_account_info).performClick()
        AppHost.await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_user_pwd)?.text?.isNotEmpty() == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("ID: ${account.id}", dialog.findViewById<TextView>(R.id.tv_user_id)!!.text.toString())
        assertEquals("Password: secret", dialog.findViewById<TextView>(R.id.tv_user_pwd)!!.text.toString())
        dialog.findViewById<View>(R.id.tv_copy_pwd)!!.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("secret", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }
}
