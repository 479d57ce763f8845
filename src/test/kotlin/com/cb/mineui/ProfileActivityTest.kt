/*
 * Robolectric tests of the profile screen. Each test signs in through AppHost against the stub
 * backend, builds ProfileActivity, drives its views by id, and then checks the screen together
 * with the backend account or the local album table. profile() prepares the account and builds the
 * activity. galleryPicture writes real PNG files into the public Pictures folder. pickFromGallery
 * answers the profile's start-for-result by running the picture selector on the same intent and
 * handing its result back. Replies come from the backend's thread, so every wait goes through
 * AppHost.await, which idles the main looper until a condition holds or 15 s pass.
 */
package com.cb.mineui

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.mineui.activity.EditProfileActivity
import com.cb.mineui.activity.PhotoPreviewActivity
import com.cb.mineui.activity.ProfileActivity
import com.cb.main.MainActivity
import com.cb.social.AppHost
import com.library.common.user.ConfigCenter
import com.luck.picture.lib.PictureSelectorActivity
import datepicker.BirthdayDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.UserSession
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    /** Signs in (the main screen opened when withMain, which loads the backend's config) and opens the profile. */
    private fun profile(withMain: Boolean = false, prepare: (backend.StubBackend.Account) -> Unit = {}): ActivityController<ProfileActivity> {
        // prepare edits the new account before the password login runs, so the values it sets are
        // the ones the login and profile read from the backend.
        AppHost.signIn(prepare)
        if (withMain) {
            AppHost.open(MainActivity::class.java)
            // A non-empty officialId is taken as the sign that the main screen finished loading
            // the backend's config. The album tip text in localAlbumIsKeptOnTheDevice depends on
            // that config.
            AppHost.await { ConfigCenter.officialId.isNotEmpty() }
        } else {
            // signIn leaves the MainActivity start queued. Taking it here means later
            // nextStartedActivity calls, such as those in AppHost.open or pickFromGallery, see the
            // profile's own starts instead.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        // Granted before the activity is built, so camera or storage checks made during creation
        // or on the portrait and album clicks find the permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(ProfileActivity::class.java).setup()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** A picture in the device's gallery (the shared Pictures folder). */
    private fun galleryPicture(name: String): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        return File(dir, name).apply {
            // A 40x80 bitmap saved as PNG (the quality 100 is ignored for PNG). The avatar test
            // later expects the upload to be a PNG data URL.
            FileOutputStream(this).use { Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Answers the gallery the profile opened for result by picking the named file, or its first. */
    private fun pickFromGallery(profile: ProfileActivity, requestCode: Int, name: String? = null) {
        // Takes the most recent start-for-result and checks its request code, so a test fails here
        // if the click opened something other than the expected picker.
        val request = shadowOf(profile).nextStartedActivityForResult
        assertEquals(requestCode, request.requestCode)
        // The selector is built with the profile's own intent, so it sees the same extras the
        // profile passed.
        val gallery = Robolectric.buildActivity(PictureSelectorActivity::class.java, request.intent).setup().get()
        // Finds the selector's list by android.R.id.list, or else as the first child of the
        // content view.
        val list = gallery.window.decorView.findViewById<ListView>(android.R.id.list) ?: (gallery.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as ListView
        // With a name, clicks the first position whose item equals it; first() throws if no item
        // matches. With no name, clicks position 0.
        list.performItemClick(null, name?.let { (0 until list.count).first { list.getItemAtPosition(it) == name } } ?: 0, 0)
        // Delivers the selector's result code and data to the profile as its activity result.
        shadowOf(profile).receiveResult(request.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
    }

    /** P1: after a new login the profile shows what the backend holds for the user; the nickname editor saves to it. */
    @Test
    fun storedFieldsAndNicknameEdit() {
        // The birthday is 6 May, thirty calendar years back. The screen is expected to show 31.
        val year = Calendar.getInstance()[Calendar.YEAR] - 30
        // Gender 2 is expected to show as the girl string.
        val controller = profile { it.gender = 2; it.birthday = "$year-05-06"; it.introduction = "Hello there"; it.city = "Lisbon" }
        val profile = controller.get()
        assertEquals("31", text(profile, R.id.tv_age))
        assertEquals(profile.getString(R.string.girl), text(profile, R.id.tv_gender))
        assertEquals("Hello there", text(profile, R.id.tv_introduction))
        assertEquals("Lisbon", text(profile, R.id.tv_location))
        profile.findViewById<View>(R.id.rl_nick_name).performClick()
        // The nickname row starts EditProfileActivity; open() builds it from that queued intent.
        val edit = AppHost.open(EditProfileActivity::class.java)
        edit.findViewById<EditText>(R.id.et_content).setText("Nova")
        edit.toolbarRightText.performClick()
        AppHost.await { edit.isFinishing }
        // The saved nickname is read straight from the backend account of the signed-in uid.
        assertEquals("Nova", AppHost.backend.account(UserSession.getInstance().uid.toLong()).nickname)
        // The profile only shows the new nickname after this pause and resume.
        controller.pause().resume()
        assertEquals("Nova", text(profile, R.id.tv_nick_name))
    }

    @Test
    fun avatarIsPickedCroppedAndUploaded() {
        val profile = profile().get()
        galleryPicture("me.png")
        profile.findViewById<View>(R.id.rl_portrait).performClick()
        // 188 is the request code the portrait row is expected to use for its gallery.
        pickFromGallery(profile, 188)
        // The success toast marks the end of the upload.
        AppHost.await { ShadowToast.getTextOfLatestToast() == profile.getString(R.string.success) }
        // the loading dialog showed while the upload ran, and is gone
        val loading = ShadowDialog.getShownDialogs().single { it.findViewById<View>(R.id.tv_loading) != null }
        assertTrue(!loading.isShowing)
        // The PNG written by galleryPicture reaches the backend as a base64 data URL.
        assertTrue(AppHost.backend.account(UserSession.getInstance().uid.toLong()).avatar.startsWith("data:image/png;base64,"))
        // The session's avatar path must name a file that exists on the device.
        assertTrue(File(UserSession.getInstance().avatarUrl!!).exists())
    }

    @Test
    fun genderAndBirthdayStayAfterResume() {
        val controller = profile()
        val profile = controller.get()
        // nothing set yet: the defaults
        assertEquals("23", text(profile, R.id.tv_age))
        profile.findViewById<View>(R.id.rl_gender).performClick()
        AppHost.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_girl)!!.performClick()
        AppHost.await { AppHost.backend.account(UserSession.getInstance().uid.toLong()).gender == 2 }
        AppHost.await { ShadowToast.getTextOfLatestToast() == profile.getString(R.string.success) }

        profile.findViewById<View>(R.id.rl_age).performClick()
        val birthday = ShadowDialog.getLatestDialog() as BirthdayDialog
        // 1 January of the current year must be refused with the date_error toast.
        birthday.datePicker.updateDate(Calendar.getInstance()[Calendar.YEAR], 0, 1)
        (birthday.findViewById<View>(android.R.id.content) as android.view.ViewGroup).let { it.getChildAt(0) as android.view.ViewGroup }.getChildAt(1).performClick()
        assertEquals(profile.getString(R.string.date_error), ShadowToast.getTextOfLatestToast())
        val year = Calendar.getInstance()[Calendar.YEAR] - 30
        // The month argument is zero-based, so 4 is May, matching "$year-05-06" below.
        birthday.datePicker.updateDate(year, 4, 6)
        // The dialog is shown again before the second confirm.
        birthday.show()
        (birthday.findViewById<View>(android.R.id.content) as android.view.ViewGroup).let { it.getChildAt(0) as android.view.ViewGroup }.getChildAt(1).performClick()
        AppHost.await { AppHost.backend.account(UserSession.getInstance().uid.toLong()).birthday == "$year-05-06" }
        AppHost.await { text(profile, R.id.tv_age) == "31" }

        // Both gender and age must survive a pause and resume.
        controller.pause().resume()
        assertEquals(profile.getString(R.string.girl), text(profile, R.id.tv_gender))
        assertEquals("31", text(profile, R.id.tv_age))
    }

    @Test
    fun localAlbumIsKeptOnTheDevice() {
        // withMain loads the backend config, which supplies the tip dialog's text checked below.
        var profile = profile(withMain = true).get()
        val picture = galleryPicture("album.png")
        val grid = profile.findViewById<RecyclerView>(R.id.recycler_view)
        // RecyclerView creates no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null.
        fun layout() { grid.measure(0, 0); grid.layout(0, 0, 1000, 3000) }
        layout()
        // A single item is expected: the add slot, with no photos yet.
        assertEquals(1, grid.adapter!!.itemCount)
        // first time: the album tip must be accepted
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.iv_check) != null }
        val tip = ShadowDialog.getLatestDialog()
        // the backend's words (its config)
        assertEquals(AppHost.backend.im.infoDialog, tip.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        tip.findViewById<View>(R.id.iv_check)!!.performClick()
        tip.findViewById<View>(R.id.tv_confirm)!!.performClick()
        pickFromGallery(profile, ProfileActivity.RESULT_ALBUM_CODE)
        layout()
        // Expected count is two: the picked photo plus the add slot.
        assertEquals(2, grid.adapter!!.itemCount)
        // Position 0 is now the photo. Tapping it opens the preview with the album list, whose
        // first resource is the picture's path.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val preview = AppHost.open(PhotoPreviewActivity::class.java)
        assertEquals(picture.absolutePath, preview.intent.getParcelableArrayListExtra<com.net.httpworker.entity.anchor.AlbumBean>("album")!![0].resource)
        // a second photo goes in before the "add" slot, and the grid is told of each change as it is
        var told = grid.adapter!!.itemCount
        grid.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })
        galleryPicture("album2.png")
        // With one photo in place, the add slot is at position 1.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        pickFromGallery(profile, ProfileActivity.RESULT_ALBUM_CODE, "album2.png")
        layout()
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals(3, told)
        profile.finish()
        // After finish, two photo rows are expected in the database. The add slot is not among
        // them.
        AppHost.await { database.DatabaseHolder.daoSession.profileAlbumDao.loadAll().size == 2 }

        // opened again, the album is still there; delete removes it
        profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val again = profile.findViewById<RecyclerView>(R.id.recycler_view)
        again.measure(0, 0); again.layout(0, 0, 1000, 3000)
        // A fresh activity shows the two stored photos plus the add slot.
        assertEquals(3, again.adapter!!.itemCount)
        again.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete_btn).performClick()
        assertEquals(2, again.adapter!!.itemCount)
        // Deleting the first photo leaves one stored row.
        AppHost.await { database.DatabaseHolder.daoSession.profileAlbumDao.loadAll().size == 1 }
    }

    /** A second loading, while the first still shows, takes its place on screen. */
    @Test
    fun aSecondLoadingShows() {
        val profile = profile().get()
        // The first loading dialog is shown and awaited.
        LoadingDialogHelper.showLoadingForActivity(profile)
        AppHost.await { LoadingDialogHelper.loadingDialog?.dialog?.isShowing == true }
        LoadingDialogHelper.showLoadingForActivity(profile)
        // Idles the main looper once so the second show is processed before the check.
        AppHost.await { true }
        assertTrue(LoadingDialogHelper.loadingDialog!!.dialog!!.isShowing)
    }
}
